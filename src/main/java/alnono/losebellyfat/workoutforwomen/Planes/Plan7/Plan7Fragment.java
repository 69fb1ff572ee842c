/*
 * Shows one week of a 28-day workout plan as seven day buttons with completion checkboxes, tracks
 * progress over the whole plan, and shows an interstitial ad on day taps unless a subscription or
 * purchase flag is stored. onCreateView picks one of three layouts from the day-count flags in the
 * Plan07 preferences, restores each checkbox from its Plan7diaNN key, and starts loading the ad.
 * Each checkbox change stores its own flag, then calls markCheckedDays or clearUncheckedDays.
 * Those methods rebuild the 28 dayDone fields from preferences, push the percent and days left to
 * static views on Plan7Act, and save both numbers back to Plan07. onClick uses the same day-count
 * flags to choose which workout class to construct. onCreateView must run before either progress
 * method, because both use editors it creates.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan7;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.uniquestudio.library.CircleCheckBox;

import dayfive.DayFiveWorkout;
import dayfour.DayFourWorkout;
import dayone.DayOneWorkout;
import daysix.DaySixWorkout;
import daythree.DayThreeWorkout;
import daytwo.DayTwoWorkout;
import app.planes.ExerciseActivity05;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registered as the click listener of all seven day buttons, so onClick tells the taps apart by
 * view id.
 */
public class Plan7Fragment extends Fragment implements View.OnClickListener{
    LinearLayout dayButton01, dayButton02, dayButton03, dayButton04, dayButton05, dayButton06, dayButton07;
    /**
     * Seven checkboxes per layout; checkbox n is mirrored by preference key Plan7dia0n, for n from
     * 1 to 7.
     */
    CircleCheckBox dayCheckBox01, dayCheckBox02, dayCheckBox03, dayCheckBox04, dayCheckBox05, dayCheckBox06, dayCheckBox07;
    /**
     * Set in onCreateView to the Plan07 store, which holds the day-count choice, each day's done
     * flag and the saved progress numbers; every other method reads it, so it must not be used
     * before then.
     */
    SharedPreferences planPrefs;
    /**
     * One int per plan day, 1 when the matching Plan7diaNN key is true and 0 otherwise, so their
     * sum is the number of finished days out of 28.
     */
    int dayDone01 = 0, dayDone02 = 0, dayDone03 = 0, dayDone04 = 0, dayDone05 = 0, dayDone06 = 0, dayDone07 = 0, dayDone08 = 0;
    int dayDone09 = 0, dayDone10 = 0, dayDone11 = 0, dayDone12 = 0, dayDone13 = 0, dayDone14 = 0, dayDone15 = 0, dayDone16 = 0;
    int dayDone17 = 0, dayDone18 = 0, dayDone19 = 0, dayDone20 = 0, dayDone21 = 0, dayDone22 = 0, dayDone23 = 0, dayDone24 = 0;
    int dayDone25 = 0, dayDone26 = 0, dayDone27 = 0, dayDone28 = 0;
    /**
     * Both stay null until onCreateView assigns them; the progress methods call putInt on them, so
     * calling those methods earlier throws NullPointerException.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;
    /**
     * Null until a load succeeds and set back to null when a load fails; showInterstitialAd only
     * shows it when non-null.
     */
    private InterstitialAd interstitialAd;

    /**
     * The purchase and subscription flags live in their own preferences store, separate from
     * Plan07. getActivity() must be non-null, so call this only while the fragment is attached.
     */
    private SharedPreferences getProgressPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial ad unless the user has an active subscription or purchase.
    private void showInterstitialAd() {
        if (hasSubscription(SubsActivity.firstSubscriptionKey) ||
                hasSubscription(SubsActivity.secondSubscriptionKey) ||
                hasSubscription(SubsActivity.thirdSubscriptionKey) ||
                hasPurchase(SubsActivity.purchaseFlagKey)) return;

        // Nothing waits for the ad; a tap that comes before loading finishes shows nothing and
        // goes on with the workout dispatch.
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }
    @Override
    public View onCreateView(LayoutInflater aPlanesInflater, ViewGroup aPlanesViewGroup, Bundle aSavedInstanceBundle) {

        // Default layout, kept when none of the three day-count flags is true.
        int aLayoutID = R.layout.fragment_planes_w_a;

        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View view = aPlanesInflater.inflate(aLayoutID, aPlanesViewGroup, false);

        // The completion callback is empty, and the ad load below starts without waiting for
        // initialization to finish.
        MobileAds.initialize(getContext(),
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load runs asynchronously and its callbacks only set the field. Each onCreateView
        // starts a new load, whose result replaces the field when it arrives.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

        // Read again on every checkbox change and every click, so values written through the
        // editors below are seen right away.
        planPrefs = getActivity().getSharedPreferences("Plan07", Context.MODE_PRIVATE);

        // Layout depends on the number of training days per week chosen for the plan
        if(planPrefs.getBoolean("4Dias",false)) {
            aLayoutID = R.layout.fragment_planes_w_a;
            view = aPlanesInflater.inflate(aLayoutID, aPlanesViewGroup, false);
        }else if(planPrefs.getBoolean("5Dias",false)) {
            aLayoutID = R.layout.fragment_planes_w_b;
            view = aPlanesInflater.inflate(aLayoutID, aPlanesViewGroup, false);
        }else if(planPrefs.getBoolean("6Dias",false)) {
            aLayoutID = R.layout.fragment_planes_w_c;
            view = aPlanesInflater.inflate(aLayoutID, aPlanesViewGroup, false);
        }

        // All three layouts must define Button01 to Button07; a missing id makes findViewById
        // return null and setOnClickListener throw.
        dayButton01 = (LinearLayout) view.findViewById(R.id.Button01);
        dayButton01.setOnClickListener(this);
        dayButton02 = (LinearLayout) view.findViewById(R.id.Button02);
        dayButton02.setOnClickListener(this);
        dayButton03 = (LinearLayout) view.findViewById(R.id.Button03);
        dayButton03.setOnClickListener(this);
        dayButton04 = (LinearLayout) view.findViewById(R.id.Button04);
        dayButton04.setOnClickListener(this);
        dayButton05 = (LinearLayout) view.findViewById(R.id.Button05);
        dayButton05.setOnClickListener(this);
        dayButton06 = (LinearLayout) view.findViewById(R.id.Button06);
        dayButton06.setOnClickListener(this);
        dayButton07 = (LinearLayout) view.findViewById(R.id.Button07);
        dayButton07.setOnClickListener(this);

        // Same rule for the checkbox ids circle_check_box_01 to 07 in every layout variant.
        dayCheckBox01 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_01);
        dayCheckBox02 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_02);
        dayCheckBox03 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_03);
        dayCheckBox04 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_04);
        dayCheckBox05 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_05);
        dayCheckBox06 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_06);
        dayCheckBox07 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_07);

        // No listener is attached yet at this point, so restoring the saved state cannot trigger a
        // write or a progress recompute.
        dayCheckBox01.setChecked(planPrefs.getBoolean("Plan7dia01", false));
        dayCheckBox02.setChecked(planPrefs.getBoolean("Plan7dia02", false));
        dayCheckBox03.setChecked(planPrefs.getBoolean("Plan7dia03", false));
        dayCheckBox04.setChecked(planPrefs.getBoolean("Plan7dia04", false));
        dayCheckBox05.setChecked(planPrefs.getBoolean("Plan7dia05", false));
        dayCheckBox06.setChecked(planPrefs.getBoolean("Plan7dia06", false));
        dayCheckBox07.setChecked(planPrefs.getBoolean("Plan7dia07", false));

        // One editor per checkbox, all on Plan07, so each listener writes only its own key.
        final SharedPreferences.Editor editor00;
        final SharedPreferences.Editor editor01;
        final SharedPreferences.Editor editor02;
        final SharedPreferences.Editor editor03;
        final SharedPreferences.Editor editor04;
        final SharedPreferences.Editor editor05;
        final SharedPreferences.Editor editor06;

        editor00 = planPrefs.edit();
        editor01 = planPrefs.edit();
        editor02 = planPrefs.edit();
        editor03 = planPrefs.edit();
        editor04 = planPrefs.edit();
        editor05 = planPrefs.edit();
        editor06 = planPrefs.edit();
        // These two are shared by both progress methods, which write Plan7Percent and Plan7Dias
        // through them.
        percentEditor = planPrefs.edit();
        daysEditor = planPrefs.edit();

        dayCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean aChecked){
                // The flag is stored before progress is recomputed. apply() updates the in-memory
                // preferences at once, so the getBoolean calls in the progress method already see
                // this change.
                editor00.putBoolean("Plan7dia01", aChecked);
                editor00.apply();
                // Both branches end with the same dayDone values read from the same keys. They
                // differ only in the default each starts from, so the checked state does not
                // change the outcome.
                if(aChecked == true){
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        dayCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean aChecked){
                editor01.putBoolean("Plan7dia02", aChecked);
                editor01.apply();
                if(aChecked == true){
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        dayCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean aChecked){
                editor02.putBoolean("Plan7dia03", aChecked);
                editor02.apply();
                if(aChecked == true){
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        dayCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean aChecked){
                editor03.putBoolean("Plan7dia04", aChecked);
                editor03.apply();
                if(aChecked == true){
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        dayCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean aChecked){
                editor04.putBoolean("Plan7dia05", aChecked);
                editor04.apply();
                if(aChecked == true){
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        dayCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean aChecked){
                editor05.putBoolean("Plan7dia06", aChecked);
                editor05.apply();
                if(aChecked == true){
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        // Same pattern as the six listeners above; Plan7dia07 is the highest key any checkbox in
        // this fragment writes.
        dayCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean aChecked){
                editor06.putBoolean("Plan7dia07", aChecked);
                editor06.apply();
                if(aChecked == true){
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        // Fills all 28 dayDone fields from preferences but does not touch Plan7Act's views; those
        // update only when a checkbox changes.
        if(planPrefs.getBoolean("Plan7dia01", false)) {
            dayDone01 = 1;
        }else{
            dayDone01 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia02", false)) {
            dayDone02 = 1;
        }else{
            dayDone02 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia03", false)) {
            dayDone03 = 1;
        }else{
            dayDone03 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia04", false)) {
            dayDone04 = 1;
        }else{
            dayDone04 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia05", false)) {
            dayDone05 = 1;
        }else{
            dayDone05 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia06", false)) {
            dayDone06 = 1;
        }else{
            dayDone06 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia07", false)) {
            dayDone07 = 1;
        }else{
            dayDone07 = 0;
        }
        // Days 08 to 28 are read the same way, but only keys 01 to 07 are written by this
        // fragment's checkboxes; the rest count whenever Plan07 holds true for them.
        if(planPrefs.getBoolean("Plan7dia08", false)) {
            dayDone08 = 1;
        }else{
            dayDone08 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia09", false)) {
            dayDone09 = 1;
        }else{
            dayDone09 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia10", false)) {
            dayDone10 = 1;
        }else{
            dayDone10 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia11", false)) {
            dayDone11 = 1;
        }else{
            dayDone11 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia12", false)) {
            dayDone12 = 1;
        }else{
            dayDone12 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia13", false)) {
            dayDone13 = 1;
        }else{
            dayDone13 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia14", false)) {
            dayDone14 = 1;
        }else{
            dayDone14 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia15", false)) {
            dayDone15 = 1;
        }else{
            dayDone15 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia16", false)) {
            dayDone16 = 1;
        }else{
            dayDone16 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia17", false)) {
            dayDone17 = 1;
        }else{
            dayDone17 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia18", false)) {
            dayDone18 = 1;
        }else{
            dayDone18 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia19", false)) {
            dayDone19 = 1;
        }else{
            dayDone19 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia20", false)) {
            dayDone20 = 1;
        }else{
            dayDone20 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia21", false)) {
            dayDone21 = 1;
        }else{
            dayDone21 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia22", false)) {
            dayDone22 = 1;
        }else{
            dayDone22 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia23", false)) {
            dayDone23 = 1;
        }else{
            dayDone23 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia24", false)) {
            dayDone24 = 1;
        }else{
            dayDone24 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia25", false)) {
            dayDone25 = 1;
        }else{
            dayDone25 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia26", false)) {
            dayDone26 = 1;
        }else{
            dayDone26 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia27", false)) {
            dayDone27 = 1;
        }else{
            dayDone27 = 0;
        }
        if(planPrefs.getBoolean("Plan7dia28", false)) {
            dayDone28 = 1;
        }else{
            dayDone28 = 0;
        }

        return view;

    }

    /**
     * Same lookup as hasSubscription; it returns false when the key is absent.
     */
    public boolean hasPurchase(String key) {
        return getProgressPrefs().getBoolean(key, false);
    }

    public boolean hasSubscription(String key) {
        return getProgressPrefs().getBoolean(key, false);
    }

    /**
     * Starts with all 28 days marked done, then zeroes every day whose key is false or missing.
     * The net result always equals markCheckedDays, because each field ends up 1 exactly when its
     * key is true.
     */
    public void clearUncheckedDays(){
        dayDone01 = dayDone02 = dayDone03 = dayDone04 = dayDone05 = dayDone06 = dayDone07 =
                dayDone08 = dayDone09 = dayDone10 = dayDone11 = dayDone12 = dayDone13 = dayDone14 =
                dayDone15 = dayDone16 = dayDone17 = dayDone18 = dayDone19 = dayDone20 = dayDone21 =
                dayDone22 = dayDone23 = dayDone24 = dayDone25 = dayDone26 = dayDone27 =
                dayDone28 = 1;
        // A missing key reads as false, so a day never stored counts as not done.
        if(!planPrefs.getBoolean("Plan7dia01", false)) {
            dayDone01 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia02", false)) {
            dayDone02 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia03", false)) {
            dayDone03 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia04", false)) {
            dayDone04 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia05", false)) {
            dayDone05 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia06", false)) {
            dayDone06 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia07", false)) {
            dayDone07 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia08", false)) {
            dayDone08 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia09", false)) {
            dayDone09 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia10", false)) {
            dayDone10 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia11", false)) {
            dayDone11 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia12", false)) {
            dayDone12 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia13", false)) {
            dayDone13 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia14", false)) {
            dayDone14 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia15", false)) {
            dayDone15 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia16", false)) {
            dayDone16 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia17", false)) {
            dayDone17 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia18", false)) {
            dayDone18 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia19", false)) {
            dayDone19 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia20", false)) {
            dayDone20 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia21", false)) {
            dayDone21 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia22", false)) {
            dayDone22 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia23", false)) {
            dayDone23 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia24", false)) {
            dayDone24 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia25", false)) {
            dayDone25 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia26", false)) {
            dayDone26 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia27", false)) {
            dayDone27 = 0;
        }
        if(!planPrefs.getBoolean("Plan7dia28", false)) {
            dayDone28 = 0;
        }

        // Progress over the 28 plan days: percent done and days left
        double percentageDouble = (dayDone01+dayDone02+dayDone03+dayDone04+dayDone05+dayDone06+dayDone07+dayDone08+dayDone09+
                dayDone10+dayDone11+dayDone12+dayDone13+dayDone14+dayDone15+dayDone16+dayDone17+dayDone18+dayDone19+dayDone20+
                dayDone21+dayDone22+dayDone23+dayDone24+dayDone25+dayDone26+dayDone27+dayDone28)*100.0 / 28;
        // The cast truncates: 5 of 28 done gives 500/28 = 17.857, so the bar gets 17 while
        // percentText below formats with rounding and shows 18.
        int aPercent = (int)percentageDouble;
        // Days left is 28 minus the finished days; 7 done gives 21. Every dayDone is 0 or 1, so
        // the result stays between 0 and 28.
        int aDias = (int) ((28-(dayDone01+dayDone02+dayDone03+dayDone04+dayDone05+dayDone06+dayDone07+dayDone08+dayDone09+
                dayDone10+dayDone11+dayDone12+dayDone13+dayDone14+dayDone15+dayDone16+dayDone17+dayDone18+dayDone19+dayDone20+
                dayDone21+dayDone22+dayDone23+dayDone24+dayDone25+dayDone26+dayDone27+dayDone28)));

        // These are static fields on Plan7Act and are dereferenced directly, so they must be
        // non-null whenever a checkbox changes.
        Plan7Act.progressBar.setProgress(aPercent);
        // Uses the unrounded double, so 7 done shows 25 and 5 done shows 18.
        Plan7Act.percentText.setText(String.format("%.0f", percentageDouble));
        Plan7Act.daysLeftText.setText(String.format("%.0f", 28.0-(dayDone01+dayDone02+dayDone03+dayDone04+dayDone05+dayDone06+dayDone07+dayDone08+dayDone09+
                dayDone10+dayDone11+dayDone12+dayDone13+dayDone14+dayDone15+dayDone16+dayDone17+dayDone18+dayDone19+dayDone20+
                dayDone21+dayDone22+dayDone23+dayDone24+dayDone25+dayDone26+dayDone27+dayDone28)));

        // Overwrites the previous Plan7Percent and Plan7Dias in Plan07 on every checkbox change,
        // checked or unchecked.
        percentEditor.putInt("Plan7Percent", aPercent);
        percentEditor.apply();
        daysEditor.putInt("Plan7Dias", aDias);
        daysEditor.apply();

    }

    /**
     * Resets all 28 flags to 0, then sets to 1 each day whose key is true. With Plan7dia01 to 07
     * all true this gives 7 done, 7*100.0/28 = 25 percent and 21 days left.
     */
    public void markCheckedDays(){
        dayDone01 = dayDone02 = dayDone03 = dayDone04 = dayDone05 = dayDone06 = dayDone07 =
                dayDone08 = dayDone09 = dayDone10 = dayDone11 = dayDone12 = dayDone13 = dayDone14 =
                dayDone15 = dayDone16 = dayDone17 = dayDone18 = dayDone19 = dayDone20 = dayDone21 =
                dayDone22 = dayDone23 = dayDone24 = dayDone25 = dayDone26 = dayDone27 =
                dayDone28 = 0;
        if(planPrefs.getBoolean("Plan7dia01", false)) {
            dayDone01 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia02", false)) {
            dayDone02 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia03", false)) {
            dayDone03 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia04", false)) {
            dayDone04 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia05", false)) {
            dayDone05 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia06", false)) {
            dayDone06 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia07", false)) {
            dayDone07 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia08", false)) {
            dayDone08 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia09", false)) {
            dayDone09 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia10", false)) {
            dayDone10 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia11", false)) {
            dayDone11 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia12", false)) {
            dayDone12 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia13", false)) {
            dayDone13 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia14", false)) {
            dayDone14 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia15", false)) {
            dayDone15 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia16", false)) {
            dayDone16 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia17", false)) {
            dayDone17 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia18", false)) {
            dayDone18 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia19", false)) {
            dayDone19 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia20", false)) {
            dayDone20 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia21", false)) {
            dayDone21 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia22", false)) {
            dayDone22 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia23", false)) {
            dayDone23 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia24", false)) {
            dayDone24 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia25", false)) {
            dayDone25 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia26", false)) {
            dayDone26 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia27", false)) {
            dayDone27 = 1;
        }
        if(planPrefs.getBoolean("Plan7dia28", false)) {
            dayDone28 = 1;
        }

        // Progress over the 28 plan days: percent done and days left
        double percentageDouble = (dayDone01+dayDone02+dayDone03+dayDone04+dayDone05+dayDone06+dayDone07+dayDone08+dayDone09+
                dayDone10+dayDone11+dayDone12+dayDone13+dayDone14+dayDone15+dayDone16+dayDone17+dayDone18+dayDone19+dayDone20+
                dayDone21+dayDone22+dayDone23+dayDone24+dayDone25+dayDone26+dayDone27+dayDone28)*100.0 / 28;
        // Same truncation as in clearUncheckedDays: the bar gets the whole-number part, while the
        // text shows the rounded value.
        int aPercent = (int)percentageDouble;
        int aDias = (int) ((28-(dayDone01+dayDone02+dayDone03+dayDone04+dayDone05+dayDone06+dayDone07+dayDone08+dayDone09+
                dayDone10+dayDone11+dayDone12+dayDone13+dayDone14+dayDone15+dayDone16+dayDone17+dayDone18+dayDone19+dayDone20+
                dayDone21+dayDone22+dayDone23+dayDone24+dayDone25+dayDone26+dayDone27+dayDone28)));

        // The same output steps as in clearUncheckedDays; a change to the formula or the 28-day
        // total has to be made in both.
        Plan7Act.progressBar.setProgress(aPercent);
        Plan7Act.percentText.setText(String.format("%.0f", percentageDouble));
        Plan7Act.daysLeftText.setText(String.format("%.0f", 28.0-(dayDone01+dayDone02+dayDone03+dayDone04+dayDone05+dayDone06+dayDone07+dayDone08+dayDone09+
                dayDone10+dayDone11+dayDone12+dayDone13+dayDone14+dayDone15+dayDone16+dayDone17+dayDone18+dayDone19+dayDone20+
                dayDone21+dayDone22+dayDone23+dayDone24+dayDone25+dayDone26+dayDone27+dayDone28)));

        percentEditor.putInt("Plan7Percent", aPercent);
        percentEditor.apply();
        daysEditor.putInt("Plan7Dias", aDias);
        daysEditor.apply();
    }

    /**
     * Handles taps on all seven day buttons. The ad attempt comes first, then the workout is
     * chosen from the day-count flags.
     */
    @Override
    public void onClick(View view) {

        // Called before the id switches, so every day tap may show the ad whichever workout
        // follows.
        showInterstitialAd();

        // 4Dias defaults to true here but to false in onCreateView; with no flag stored, layout a
        // is shown and the four-day mapping below applies.
        boolean[] a4Dias = new boolean[]{planPrefs.getBoolean("4Dias", true)};
        boolean[] a5Dias = new boolean[]{planPrefs.getBoolean("5Dias", false)};
        boolean[] a6Dias = new boolean[]{planPrefs.getBoolean("6Dias", false)};


        // This check stands alone, outside the else-if chain below, so when 5Dias or 6Dias is also
        // true, that block runs on the same tap as well.
        if (a4Dias[0] == true) {
            // Four-day mapping: buttons 1 to 4 construct the day-one to day-four workouts, and
            // buttons 5 to 7 all construct ExerciseActivity05.
            switch (view.getId()) {
                case R.id.Button01:
                    new DayOneWorkout(getContext());
                    break;
                case R.id.Button02:
                    new DayTwoWorkout(getContext());
                    break;
                case R.id.Button03:
                    new DayThreeWorkout(getContext());
                    break;
                case R.id.Button04:
                    new DayFourWorkout(getContext());
                    break;
                case R.id.Button05:
                    new ExerciseActivity05(getContext());
                    break;
                case R.id.Button06:
                    new ExerciseActivity05(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;
            }
        }

        // Five-day mapping: buttons 1 to 5 get day workouts and 6 to 7 get ExerciseActivity05. In
        // this chain 5Dias wins over 6Dias when both are true.
        if (a5Dias[0] == true) {
            switch (view.getId()) {
                case R.id.Button01:
                    new DayOneWorkout(getContext());
                    break;
                case R.id.Button02:
                    new DayTwoWorkout(getContext());
                    break;
                case R.id.Button03:
                    new DayThreeWorkout(getContext());
                    break;
                case R.id.Button04:
                    new DayFourWorkout(getContext());
                    break;
                case R.id.Button05:
                    new DayFiveWorkout(getContext());
                    break;
                case R.id.Button06:
                    new ExerciseActivity05(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;
            }
        } else if (a6Dias[0] == true) {
            // Six-day mapping: buttons 1 to 6 get day workouts and only button 7 constructs
            // ExerciseActivity05.
            switch (view.getId()) {
                case R.id.Button01:
                    new DayOneWorkout(getContext());
                    break;
                case R.id.Button02:
                    new DayTwoWorkout(getContext());
                    break;
                case R.id.Button03:
                    new DayThreeWorkout(getContext());
                    break;
                case R.id.Button04:
                    new DayFourWorkout(getContext());
                    break;
                case R.id.Button05:
                    new DayFiveWorkout(getContext());
                    break;
                case R.id.Button06:
                    new DaySixWorkout(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;
            }
        }
    }

}
