/*
 * Shows one muscle group's list of seven workouts and locks six of them behind a subscription
 * state read from SharedPreferences. onCreate fills the layout with this group's image and title,
 * starts loading an interstitial ad, and hides the premium badges on rows two to seven when any of
 * four boolean preference keys is true. onClick picks a branch by which row was tapped. Row one
 * opens freely and is followed by an interstitial. Rows two and three offer non-subscribers a
 * dialog with a rewarded ad, and rows four to seven send them to SubsActivity. The two inner
 * dialog classes each load their own rewarded ad and open the matching workout only when the
 * reward callback fires.
 */
package alnono.losebellyfat.workoutforwomen.Rut.PorMusculo.M7;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

import fifthworkout.FifthWorkout;
import firstworkout.FirstWorkout;
import fourthworkout.FourthWorkout;
import app.exercise.res.MenuDialog;
import secondworkout.SecondWorkout;
import seventhworkout.SeventhWorkout;
import sixthworkout.SixthWorkout;
import thirdworkout.ThirdWorkout;

import alnono.losebellyfat.workoutforwomen.MainActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Implements View.OnClickListener so one onClick method serves all seven workout rows, which
 * register this activity as their listener.
 */
public class M7Act extends AppCompatActivity implements View.OnClickListener {
    /**
     * The seven workout rows; onClick matches the tapped view against these by reference, so each
     * one must be assigned before its listener is set.
     */
    LinearLayout wb1, wb2, wb3, wb4, wb5, wb6, wb7;
    /**
     * Holds the loaded interstitial; it stays null until the load callback succeeds and is set
     * back to null on failure, so a tap before loading finishes shows no ad.
     */
    private InterstitialAd interstitialAd;
    SharedPreferences wordsPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_m_rutinas);
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );

        // The completion callback is empty, and the interstitial load below is issued without
        // waiting for it.
        MobileAds.initialize(M7Act.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; the ad lands in the field only when one of the callbacks below
        // runs, possibly after the user has already tapped a row.
        InterstitialAd.load(M7Act.this,getResources().getString(R.string.interstitial_ad_unit_id),adRequest,new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the field lets showInterstitial skip showing instead of calling show on
                // a missing ad.
                interstitialAd = null;
            }
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }
        });

        // Mode 0 has the same value as Context.MODE_PRIVATE.
        wordsPreferences = getSharedPreferences("spWords", 0);

        // Screen-specific content: the image, title and tabata picture are what set this screen
        // apart when it shares its layout with other muscle-group screens.
        ImageView imagenVideo = findViewById(R.id.muscle_image);
        imagenVideo.setImageResource(R.drawable.musculo9);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(R.string.musculo_13);

        ImageView img = findViewById(R.id.image);
        img.setImageResource(R.drawable.tabata_08);

        //**********    BOTÓN CERRAR     **********
        ImageView cerrar = findViewById(R.id.buttonClose);
        // The close button goes through onBackPressed, so it also returns to MainActivity rather
        // than just finishing.
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onBackPressed();
            }
        });

        //**********    BOTÓN MENU     **********
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                new MenuDialog(M7Act.this);
            }
        });

        //**********    EXERCISES LINKS     **********
        wb1 = findViewById(R.id.Wb1);
        // Each row passes this activity as its listener, sending every tap into the shared onClick
        // below.
        wb1.setOnClickListener(this);

        wb2 = findViewById(R.id.Wb2);
        wb2.setOnClickListener(this);

        wb3 = findViewById(R.id.Wb3);
        wb3.setOnClickListener(this);

        wb4 = findViewById(R.id.Wb4);
        wb4.setOnClickListener(this);

        wb5 = findViewById(R.id.Wb5);
        wb5.setOnClickListener(this);

        wb6 = findViewById(R.id.Wb6);
        wb6.setOnClickListener(this);

        wb7 = findViewById(R.id.Wb7);
        wb7.setOnClickListener(this);


        //**********    BOTONES PARA WORKOUTS PREMIUM     **********
        LinearLayout linearWb2 = findViewById(R.id.linearPro2);
        LinearLayout linearWb3 = findViewById(R.id.linearPro3);
        LinearLayout linearWb4 = findViewById(R.id.linearPro4);
        LinearLayout linearWb5 = findViewById(R.id.linearPro5);
        LinearLayout linearWb6 = findViewById(R.id.linearPro6);
        LinearLayout linearWb7 = findViewById(R.id.linearPro7);

        // Subscriber test: any one of the three subscription keys or the purchase flag being true
        // counts as a subscriber. The same four-key test is repeated in showInterstitial and in
        // each premium branch of onClick, so changing which keys count means editing every copy.
        // It runs once here, so badges stay visible after a purchase until the activity is created
        // again.
        if (hasSubscriptionPref(SubsActivity.firstSubscriptionKey) || hasSubscriptionPref(SubsActivity.secondSubscriptionKey)||
            hasSubscriptionPref(SubsActivity.thirdSubscriptionKey) || hasSubscriptionFlag(SubsActivity.purchaseFlagKey)){
            // Only rows two to seven carry a premium badge; row one has none to hide.
            linearWb2.setVisibility(View.GONE);
            linearWb3.setVisibility(View.GONE);
            linearWb4.setVisibility(View.GONE);
            linearWb5.setVisibility(View.GONE);
            linearWb6.setVisibility(View.GONE);
            linearWb7.setVisibility(View.GONE);
        }

    } //*** ON CREATE ***

    /**
     * Shows the interstitial after the free workout, but only for non-subscribers and only if an
     * ad has finished loading. The ad is loaded once in onCreate and never reloaded here.
     */
    private void showInterstitial() {
        if (hasSubscriptionPref(SubsActivity.firstSubscriptionKey) || hasSubscriptionPref(SubsActivity.secondSubscriptionKey)||
            hasSubscriptionPref(SubsActivity.thirdSubscriptionKey) || hasSubscriptionFlag(SubsActivity.purchaseFlagKey)) {
            // Subscribers see no ads
        } else {
            if (interstitialAd != null) {
                interstitialAd.show(M7Act.this);
            }
        }
    }

    /**
     * Returns the private preferences file that all subscription lookups read.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Reads a boolean key from the subscription preferences and returns false when the key is
     * absent. On a fresh install with no keys stored, every check therefore treats the user as a
     * non-subscriber.
     */
    public boolean hasSubscriptionFlag(String subscription) {
        return getPrefs().getBoolean(subscription, false);
    }
    /**
     * Reads the same file and applies the same false default as hasSubscriptionFlag, so the two
     * give identical answers for any key.
     */
    public boolean hasSubscriptionPref(String subscription) {
        SharedPreferences pref = getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return pref.getBoolean(subscription, false);
    }

    /**
     * Finishes this screen and then starts MainActivity, so back always lands on the main screen
     * whatever the back stack holds.
     */
    @Override public void onBackPressed() {
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Dispatches on which row was tapped; a view that is none of the seven rows falls through
     * every branch and does nothing.
     */
    @Override public void onClick(View view) {
        if(view==wb1){
            // Row one needs no subscription. The workout is constructed first and the interstitial
            // shown after it, on every tap by a non-subscriber.
            new FirstWorkout(M7Act.this);
            showInterstitial();
        }//*** WB1 ***//

        else if(view==wb2){
            if (hasSubscriptionPref(SubsActivity.firstSubscriptionKey) || hasSubscriptionPref(SubsActivity.secondSubscriptionKey)||
                hasSubscriptionPref(SubsActivity.thirdSubscriptionKey) || hasSubscriptionFlag(SubsActivity.purchaseFlagKey)) {
                new SecondWorkout(M7Act.this);
            }else {
                // A non-subscriber gets a dialog offering a rewarded video or a subscription;
                // SecondWorkout opens only from that dialog's reward callback.
                new BandasDialog(M7Act.this);
            }
        }//*** WB2 ***//

        else if(view==wb3){
            if (hasSubscriptionPref(SubsActivity.firstSubscriptionKey) || hasSubscriptionPref(SubsActivity.secondSubscriptionKey)||
                hasSubscriptionPref(SubsActivity.thirdSubscriptionKey) || hasSubscriptionFlag(SubsActivity.purchaseFlagKey)) {
                new ThirdWorkout(M7Act.this);
            }else {
                // Same pattern as row two, but the dialog unlocks ThirdWorkout.
                new MedBallDialog(M7Act.this);
            }
        }//*** WB3 ***//

        else if(view==wb4){
            if (hasSubscriptionPref(SubsActivity.firstSubscriptionKey) || hasSubscriptionPref(SubsActivity.secondSubscriptionKey)||
                hasSubscriptionPref(SubsActivity.thirdSubscriptionKey) || hasSubscriptionFlag(SubsActivity.purchaseFlagKey)) {
                new FourthWorkout(M7Act.this);
            }else {
                // Rows four to seven offer no ad-based unlock; a non-subscriber goes straight to
                // the subscription screen.
                startActivity(new Intent(M7Act.this, SubsActivity.class));
            }} //*** WB4 ***//

        else if(view==wb5){
            if (hasSubscriptionPref(SubsActivity.firstSubscriptionKey) || hasSubscriptionPref(SubsActivity.secondSubscriptionKey)||
                hasSubscriptionPref(SubsActivity.thirdSubscriptionKey) || hasSubscriptionFlag(SubsActivity.purchaseFlagKey)) {
                new FifthWorkout(M7Act.this);
            }else {
                startActivity(new Intent(M7Act.this, SubsActivity.class));
            }} //*** WB5 ***//

        else if(view==wb6){
            if (hasSubscriptionPref(SubsActivity.firstSubscriptionKey) || hasSubscriptionPref(SubsActivity.secondSubscriptionKey)||
                hasSubscriptionPref(SubsActivity.thirdSubscriptionKey) || hasSubscriptionFlag(SubsActivity.purchaseFlagKey)) {
                new SixthWorkout(M7Act.this);
            }else {
                startActivity(new Intent(M7Act.this, SubsActivity.class));
            }} //*** WB6 ***//

        else if(view==wb7){
            if (hasSubscriptionPref(SubsActivity.firstSubscriptionKey) || hasSubscriptionPref(SubsActivity.secondSubscriptionKey)||
                hasSubscriptionPref(SubsActivity.thirdSubscriptionKey) || hasSubscriptionFlag(SubsActivity.purchaseFlagKey)) {
                new SeventhWorkout(M7Act.this);
            }else {
                startActivity(new Intent(M7Act.this, SubsActivity.class));
            }} //*** WB7 ***//

    } //*** ON CLICK BUTON M7 ***//

    /**
     * A new instance is built on each tap of row three. It has its own rewardedAd field, so an ad
     * loaded for one dialog is never reused by a later one.
     */
    private class MedBallDialog {
        private RewardedAd rewardedAd;
        public MedBallDialog(Context context) {
            //Creando dialog
            final Dialog dialog = new Dialog(context);
            // The title feature has to be requested before setContentView; requesting it
            // afterwards raises an exception.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_videorec);
            // The width and height are set after the content view so the dialog fills the screen
            // width; together with the bottom gravity below, it appears as a bottom sheet.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            MobileAds.initialize(M7Act.this, new OnInitializationCompleteListener() {
                @Override public void onInitializationComplete(InitializationStatus initializationStatus) { } });

            // Loading starts before the dialog is shown, so the ad can be ready by the time the
            // user taps the video row. If it is not, showAd shows a toast instead.
            loadAd(); // Cargamos el Reward Ad

            final ImageView cerrarVideoRec = dialog.findViewById(R.id.buttonCerrar);
            final LinearLayout base_premium = dialog.findViewById(R.id.linear_premium);
            final LinearLayout base_videorec = dialog.findViewById(R.id.linear_videoRec);

            TextView title = dialog.findViewById(R.id.textTitle);
            title.setText(R.string.musculo_13);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(R.string.medBall);

            // The video row is the ad-based unlock path; it does nothing more than call showAd.
            base_videorec.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
                    showAd();//Reward Ad
            } });

            // Opens the subscription screen while leaving this dialog open behind it.
            base_premium.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
                startActivity(new Intent(M7Act.this, SubsActivity.class));
            } });

            cerrarVideoRec.setOnClickListener( new View.OnClickListener() { @Override public void onClick(View view) {
                // Dismisses only the dialog; the workout list underneath stays as it was.
                dialog.dismiss();
            } });

            dialog.show();

        } // Anuncio Dialog

        /**
         * Requests one rewarded ad asynchronously and stores the result in this dialog's field; a
         * failure leaves the field null.
         */
        private void loadAd() {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(M7Act.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    adRequest, new RewardedAdLoadCallback() {
                        @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            rewardedAd = null;
                        }
                        @Override public void onAdLoaded(@NonNull RewardedAd ad) {
                            super.onAdLoaded(ad);
                            rewardedAd = ad;
                            // Every full-screen callback only delegates to super, so dismissal or
                            // failure to show changes no state here.
                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override public void onAdClicked() { super.onAdClicked(); }
                                @Override public void onAdDismissedFullScreenContent() { super.onAdDismissedFullScreenContent(); }
                                @Override public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) { super.onAdFailedToShowFullScreenContent(adError); }
                                @Override public void onAdImpression() { super.onAdImpression(); }
                                @Override public void onAdShowedFullScreenContent() { super.onAdShowedFullScreenContent(); }
                            });
                        }
                    });
        }

        /**
         * Shows the rewarded ad if one has loaded, otherwise a short toast. ThirdWorkout opens
         * only inside onUserEarnedReward, so closing the ad early unlocks nothing.
         */
        private void showAd(){
            if (rewardedAd != null) {
                rewardedAd.show(M7Act.this, new OnUserEarnedRewardListener() {
                    @Override public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Handle the reward.
                        new ThirdWorkout(M7Act.this);
                    }
                });
            } else { Toast.makeText(M7Act.this, "Ads is not ready yet", Toast.LENGTH_SHORT).show(); }
        }
    } // MedaBal Dialog
    /**
     * Mirrors MedBallDialog line for line, differing only in the description text and in unlocking
     * SecondWorkout on reward.
     */
    private class BandasDialog {
        private RewardedAd rewardedAd;
        public BandasDialog(Context context) {
            //Creando dialog
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_videorec);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Called on every dialog creation, in addition to the call made in onCreate.
            MobileAds.initialize(M7Act.this, new OnInitializationCompleteListener() {
                @Override public void onInitializationComplete(InitializationStatus initializationStatus) { } });

            loadAd(); // Cargamos el Reward Ad

            final ImageView cerrarVideoRec = dialog.findViewById(R.id.buttonCerrar);
            final LinearLayout base_premium = dialog.findViewById(R.id.linear_premium);
            final LinearLayout base_videorec = dialog.findViewById(R.id.linear_videoRec);

            TextView title = dialog.findViewById(R.id.textTitle);
            title.setText(R.string.musculo_13);
            TextView desc = dialog.findViewById(R.id.textDesc);
            // The description text is the only visible difference from the medicine-ball dialog.
            desc.setText(R.string.bandas);

            base_videorec.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
                showAd();//Reward Ad
            } });

            base_premium.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
                startActivity(new Intent(M7Act.this, SubsActivity.class));
            } });

            cerrarVideoRec.setOnClickListener( new View.OnClickListener() { @Override public void onClick(View view) {
                dialog.dismiss();
            } });

            dialog.show();

        } // Anuncio Dialog

        /**
         * Like the other dialog's loadAd, this stores the loaded ad in BandasDialog's own field,
         * so the two dialogs never share an ad.
         */
        private void loadAd() {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(M7Act.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    adRequest, new RewardedAdLoadCallback() {
                        @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            rewardedAd = null;
                        }
                        @Override public void onAdLoaded(@NonNull RewardedAd ad) {
                            super.onAdLoaded(ad);
                            rewardedAd = ad;
                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override public void onAdClicked() { super.onAdClicked(); }
                                @Override public void onAdDismissedFullScreenContent() { super.onAdDismissedFullScreenContent(); }
                                @Override public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) { super.onAdFailedToShowFullScreenContent(adError); }
                                @Override public void onAdImpression() { super.onAdImpression(); }
                                @Override public void onAdShowedFullScreenContent() { super.onAdShowedFullScreenContent(); }
                            });
                        }
                    });
        }

        /**
         * SecondWorkout is built only when the reward is earned; with no ad loaded yet, the user
         * sees the toast and can tap again later.
         */
        private void showAd(){
            if (rewardedAd != null) {
                rewardedAd.show(M7Act.this, new OnUserEarnedRewardListener() {
                    @Override public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Handle the reward.
                        new SecondWorkout(M7Act.this);
                    }
                });
            } else { Toast.makeText(M7Act.this, "Ads is not ready yet", Toast.LENGTH_SHORT).show(); }
        }
    } // Bandas Dialog
} //*** M7 ACT ***//
