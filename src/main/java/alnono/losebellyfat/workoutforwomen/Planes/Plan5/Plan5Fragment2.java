/*
 * Shows seven plan days as rows, each with a check box saved under keys Plan5dia15 to Plan5dia21
 * in the Plan05 preferences, and opens an exercise screen when a row is tapped. onCreateView picks
 * one of three layouts from the 4Dias, 5Dias and 6Dias flags, restores the check boxes, and
 * attaches listeners that save each change and then call one of the two update methods. Those
 * methods rebuild 28 day counters from the stored keys, turn the count into a percentage and days
 * left, push both to static views on Plan5Act, and save them as Plan5Percent and Plan5Dias. Each
 * tap first tries to show an interstitial ad that onCreateView started loading. The ad is skipped
 * when any purchase or subscription flag in a second preferences file is set, and the tap then
 * picks a screen from the same day-count flags. onCreateView must run before any listener or tap,
 * since it sets planPrefs and the two editors that those paths use.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan5;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.uniquestudio.library.CircleCheckBox;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

import exercise01.ExerciseScreen01;
import exercise02.ExerciseScreen02;
import exercise03.ExerciseScreen03;
import exercise04.ExerciseScreen04;
import exercise05.ExerciseScreen05;
import exercise06.ExerciseScreen06;
import app.planes.ExerciseActivity05;

/**
 * Its views, preferences, editors and counters are fields that onCreateView fills in, and the
 * check box listeners and onClick depend on them already being set.
 */
public class Plan5Fragment2 extends Fragment implements View.OnClickListener {

    /**
     * These are the seven tappable day rows. Every layout chosen in onCreateView must contain ids
     * Button01 to Button07, because a null result from findViewById would make setOnClickListener
     * throw.
     */
    LinearLayout button01, button02, button03, button04, button05, button06, button07;

    /**
     * Box n shows day key Plan5dia(14+n), so box 01 is Plan5dia15 and box 07 is Plan5dia21. These
     * seven are the only day keys this class writes.
     */
    CircleCheckBox circleCheckBox01, circleCheckBox02, circleCheckBox03, circleCheckBox04, circleCheckBox05, circleCheckBox06, circleCheckBox07;

    /**
     * Points to the Plan05 preferences file and is set in onCreateView. It holds the layout flags,
     * the 28 day keys and the saved progress values.
     */
    SharedPreferences planPrefs;
    /**
     * Stays null until the asynchronous load started in onCreateView succeeds, and goes back to
     * null when a load fails. While it is null, showInterstitialAd shows nothing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Holds one counter per plan day, set to 1 when the matching key Plan5dia01 to Plan5dia28 is
     * true and 0 otherwise. Their sum, from 0 to 28, drives every progress number.
     */
    int plan5Dia01Done = 0, plan5Dia02Done = 0, plan5Dia03Done = 0, plan5Dia04Done = 0, plan5Dia05Done = 0,
            plan5Dia06Done = 0, plan5Dia07Done = 0, plan5Dia08Done = 0, plan5Dia09Done = 0,
            plan5Dia10Done = 0, plan5Dia11Done = 0, plan5Dia12Done = 0, plan5Dia13Done = 0,
            plan5Dia14Done = 0, plan5Dia15Done = 0, plan5Dia16Done = 0, plan5Dia17Done = 0,
            plan5Dia18Done = 0, plan5Dia19Done = 0, plan5Dia20Done = 0, plan5Dia21Done = 0,
            plan5Dia22Done = 0, plan5Dia23Done = 0, plan5Dia24Done = 0, plan5Dia25Done = 0,
            plan5Dia26Done = 0, plan5Dia27Done = 0, plan5Dia28Done = 0;
    /**
     * These editors write the two progress values. onCreateView creates them before any listener
     * is registered, and every update after that reuses them.
     */
    SharedPreferences.Editor percentEditor = null, diasEditor = null;

    /**
     * Called at the start of every tap. If any of the four flags is true, no ad is shown.
     * Otherwise the loaded ad, if there is one, is shown over the current activity.
     */
    private void showInterstitialAd() {
        // Verificar si alguna de las banderas de compra o suscripción es verdadera
        if (hasPurchaseFlag(SubsActivity.firstSubscriptionKey) ||
                hasPurchaseFlag(SubsActivity.secondSubscriptionKey) ||
                hasPurchaseFlag(SubsActivity.thirdSubscriptionKey) ||
                hasSubscriptionFlag(SubsActivity.purchaseFlagKey)) {
            // Si alguna bandera es verdadera, no mostrar el anuncio intersticial
            return;
        }

        // Mostrar el anuncio intersticial
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Opens the preferences file that holds the purchase and subscription flags, which is separate
     * from Plan05. getActivity() must return an activity, so call this only while the fragment is
     * attached.
     */
    private SharedPreferences getMyPrefs(){
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A key that was never written reads as false, so an unset flag never suppresses the ad.
     */
    public boolean hasSubscriptionFlag(String flagName) {
        SharedPreferences myPrefs = getMyPrefs();
        return myPrefs.getBoolean(flagName, false);
    }

    /**
     * Does the same lookup as hasSubscriptionFlag: both read a boolean from the same file with
     * default false, so either gives the same answer for any key.
     */
    public boolean hasPurchaseFlag(String flagName) {
        SharedPreferences myPrefs = getMyPrefs();
        return myPrefs.getBoolean(flagName, false);
    }

    /**
     * Builds the view and starts the ad load, then wires up the rows and boxes. The boxes are
     * restored from storage before their listeners are attached.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This first layout is the fallback and is kept when none of the three day-count flags is
        // true.
        View view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // Starts the Mobile Ads SDK with an empty completion callback, so nothing here waits for
        // initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() { @Override public void onInitializationComplete(InitializationStatus status) { } });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load finishes later on a callback. A tap made before onAdLoaded fires still finds
        // interstitialAd null and shows no ad.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override public void onAdFailedToLoad(LoadAdError error) { interstitialAd = null; }
                    @Override public void onAdLoaded(InterstitialAd ad) { interstitialAd = ad; }});

        // All plan state that follows is read from and written to this file.
        planPrefs = getActivity().getSharedPreferences("Plan05", Context.MODE_PRIVATE);

        // Here a missing flag reads as false, whereas onClick gives 4Dias a default of true.
        Boolean bool4dias = planPrefs.getBoolean("4Dias", false);
        Boolean bool5dias = planPrefs.getBoolean("5Dias", false);
        Boolean bool6dias = planPrefs.getBoolean("6Dias", false);

        // The flags are tested in the order 4, 5, 6, and the first true one wins; for example,
        // with 5Dias and 6Dias both true the result is layout b. When 4Dias is true, the same
        // layout as the fallback is inflated again.
        if (bool4dias){
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        }else if (bool5dias){
            view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        }else if (bool6dias) {
            view = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Every row sends its clicks to this fragment's onClick, which tells the rows apart by
        // view id.
        button01 = view.findViewById(R.id.Button01);
        button01.setOnClickListener(this);
        button02 = view.findViewById(R.id.Button02);
        button02.setOnClickListener(this);
        button03 = view.findViewById(R.id.Button03);
        button03.setOnClickListener(this);
        button04 = view.findViewById(R.id.Button04);
        button04.setOnClickListener(this);
        button05 = view.findViewById(R.id.Button05);
        button05.setOnClickListener(this);
        button06 = view.findViewById(R.id.Button06);
        button06.setOnClickListener(this);
        button07 = view.findViewById(R.id.Button07);
        button07.setOnClickListener(this);

        circleCheckBox01 = view.findViewById(R.id.circle_check_box_01);
        circleCheckBox02 = view.findViewById(R.id.circle_check_box_02);
        circleCheckBox03 = view.findViewById(R.id.circle_check_box_03);
        circleCheckBox04 = view.findViewById(R.id.circle_check_box_04);
        circleCheckBox05= view.findViewById(R.id.circle_check_box_05);
        circleCheckBox06= view.findViewById(R.id.circle_check_box_06);
        circleCheckBox07 = view.findViewById(R.id.circle_check_box_07);

        // The checked states are restored before any listener is attached, so these calls cannot
        // set off the writes and progress updates below.
        circleCheckBox01.setChecked(planPrefs.getBoolean("Plan5dia15", false));
        circleCheckBox02.setChecked(planPrefs.getBoolean("Plan5dia16", false));
        circleCheckBox03.setChecked(planPrefs.getBoolean("Plan5dia17", false));
        circleCheckBox04.setChecked(planPrefs.getBoolean("Plan5dia18", false));
        circleCheckBox05.setChecked(planPrefs.getBoolean("Plan5dia19", false));
        circleCheckBox06.setChecked(planPrefs.getBoolean("Plan5dia20", false));
        circleCheckBox07.setChecked(planPrefs.getBoolean("Plan5dia21", false));

        // Each box gets its own editor, which its listener captures and uses to write and apply a
        // single key.
        final SharedPreferences.Editor editor01 = planPrefs.edit();
        final SharedPreferences.Editor editor02 = planPrefs.edit();
        final SharedPreferences.Editor editor03 = planPrefs.edit();
        final SharedPreferences.Editor editor04 = planPrefs.edit();
        final SharedPreferences.Editor editor05 = planPrefs.edit();
        final SharedPreferences.Editor editor06 = planPrefs.edit();
        final SharedPreferences.Editor editor07 = planPrefs.edit();

        // These are set here, before any listener exists, because both update methods write
        // through them.
        percentEditor = planPrefs.edit();
        diasEditor = planPrefs.edit();

        // The listener saves the new state before recomputing. apply changes the in-memory
        // preferences at once, so the recompute sees the new Plan5dia15 value; swapping the two
        // steps would count the old state.
        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor01.putBoolean("Plan5dia15", checked);
                editor01.apply();
                // Both branches end with every counter matching its stored key, so the numbers
                // shown are the same whichever method runs.
                if (checked){
                    updateProgressAfterCheck();
                }else{
                    updateProgressAfterUncheck();
                }
            }
        });

        // Boxes 02 to 07 follow the same pattern with keys Plan5dia16 to Plan5dia21. A new box
        // would need its own key, editor and listener in the same order: save, apply, then
        // recompute.
        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor02.putBoolean("Plan5dia16", checked);
                editor02.apply();
                if (checked){
                    updateProgressAfterCheck();
                }else{
                    updateProgressAfterUncheck();
                }
            }
        });

        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor03.putBoolean("Plan5dia17", checked);
                editor03.apply();
                if (checked){
                    updateProgressAfterCheck();
                }else{
                    updateProgressAfterUncheck();
                }
            }
        });

        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor04.putBoolean("Plan5dia18", checked);
                editor04.apply();
                if (checked){
                    updateProgressAfterCheck();
                }else{
                    updateProgressAfterUncheck();
                }
            }
        });

        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor05.putBoolean("Plan5dia19", checked);
                editor05.apply();
                if (checked){
                    updateProgressAfterCheck();
                }else{
                    updateProgressAfterUncheck();
                }
            }
        });

        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor06.putBoolean("Plan5dia20", checked);
                editor06.apply();
                if (checked){
                    updateProgressAfterCheck();
                }else{
                    updateProgressAfterUncheck();
                }
            }
        });

        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor07.putBoolean("Plan5dia21", checked);
                editor07.apply();
                if (checked){
                    updateProgressAfterCheck();
                }else{
                    updateProgressAfterUncheck();
                }
            }
        });

        //Chequear si fueron completados
        if (planPrefs.getBoolean("Plan5dia01", false)){
            // Sets each counter to 1 or 0 from its key. Both update methods rebuild all 28
            // counters from storage before summing, so these values are reloaded on the next box
            // change.
            plan5Dia01Done = 1;
        } else {
            plan5Dia01Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia02", false)){
            plan5Dia02Done = 1;
        } else {
            plan5Dia02Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia03", false)){
            plan5Dia03Done = 1;
        } else {
            plan5Dia03Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia04", false)){
            plan5Dia04Done = 1;
        } else {
            plan5Dia04Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia05", false)){
            plan5Dia05Done = 1;
        } else {
            plan5Dia05Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia06", false)){
            plan5Dia06Done = 1;
        } else {
            plan5Dia06Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia07", false)){
            plan5Dia07Done = 1;
        } else {
            plan5Dia07Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia08", false)){
            plan5Dia08Done = 1;
        } else {
            plan5Dia08Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia09", false)){
            plan5Dia09Done = 1;
        } else {
            plan5Dia09Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia10", false)){
            plan5Dia10Done = 1;
        } else {
            plan5Dia10Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia11", false)){
            plan5Dia11Done = 1;
        } else {
            plan5Dia11Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia12", false)){
            plan5Dia12Done = 1;
        } else {
            plan5Dia12Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia13", false)){
            plan5Dia13Done = 1;
        } else {
            plan5Dia13Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia14", false)){
            plan5Dia14Done = 1;
        } else {
            plan5Dia14Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia15", false)){
            plan5Dia15Done = 1;
        } else {
            plan5Dia15Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia16", false)){
            plan5Dia16Done = 1;
        } else {
            plan5Dia16Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia17", false)){
            plan5Dia17Done = 1;
        } else {
            plan5Dia17Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia18", false)){
            plan5Dia18Done = 1;
        } else {
            plan5Dia18Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia19", false)){
            plan5Dia19Done = 1;
        } else {
            plan5Dia19Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia20", false)){
            plan5Dia20Done = 1;
        } else {
            plan5Dia20Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia21", false)){
            plan5Dia21Done = 1;
        } else {
            plan5Dia21Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia22", false)){
            plan5Dia22Done = 1;
        } else {
            plan5Dia22Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia23", false)){
            plan5Dia23Done = 1;
        } else {
            plan5Dia23Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia24", false)){
            plan5Dia24Done = 1;
        } else {
            plan5Dia24Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia25", false)){
            plan5Dia25Done = 1;
        } else {
            plan5Dia25Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia26", false)){
            plan5Dia26Done = 1;
        } else {
            plan5Dia26Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia27", false)){
            plan5Dia27Done = 1;
        } else {
            plan5Dia27Done = 0;
        }

        if (planPrefs.getBoolean("Plan5dia28", false)){
            plan5Dia28Done = 1;
        } else {
            plan5Dia28Done = 0;
        }

        // When a day-count flag was set, the view returned is the chosen layout, not the fallback
        // inflated first.
        return view;
    }

    /**
     * This method first sets every counter to 1 and then lowers counters to 0 for keys that are
     * now false, so each counter matches its stored key.
     */
    public void updateProgressAfterUncheck(){
        //Chequear si fueron completados
        plan5Dia01Done = plan5Dia02Done = plan5Dia03Done = plan5Dia04Done = plan5Dia05Done =
                plan5Dia06Done = plan5Dia07Done = plan5Dia08Done = plan5Dia09Done =
                plan5Dia10Done = plan5Dia11Done = plan5Dia12Done = plan5Dia13Done =
                plan5Dia14Done = plan5Dia15Done = plan5Dia16Done = plan5Dia17Done =
                plan5Dia18Done = plan5Dia19Done = plan5Dia20Done = plan5Dia21Done =
                plan5Dia22Done = plan5Dia23Done = plan5Dia24Done = plan5Dia25Done =
                plan5Dia26Done = plan5Dia27Done = plan5Dia28Done = 1;

        // Days 01 to 14 and 22 to 28 have no box in this class, but they still count toward the
        // total according to whatever their keys hold.
        if (!planPrefs.getBoolean("Plan5dia01", false)){
            plan5Dia01Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia02", false)){
            plan5Dia02Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia03", false)){
            plan5Dia03Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia04", false)){
            plan5Dia04Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia05", false)){
            plan5Dia05Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia06", false)){
            plan5Dia06Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia07", false)){
            plan5Dia07Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia08", false)){
            plan5Dia08Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia09", false)){
            plan5Dia09Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia10", false)){
            plan5Dia10Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia11", false)){
            plan5Dia11Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia12", false)){
            plan5Dia12Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia13", false)){
            plan5Dia13Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia14", false)){
            plan5Dia14Done = 0;
        }

        // Keys 15 to 21 are the ones the boxes write, so the box that triggered this call is
        // already counted here.
        if (!planPrefs.getBoolean("Plan5dia15", false)){
            plan5Dia15Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia16", false)){
            plan5Dia16Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia17", false)){
            plan5Dia17Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia18", false)){
            plan5Dia18Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia19", false)){
            plan5Dia19Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia20", false)){
            plan5Dia20Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia21", false)){
            plan5Dia21Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia22", false)){
            plan5Dia22Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia23", false)){
            plan5Dia23Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia24", false)){
            plan5Dia24Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia25", false)){
            plan5Dia25Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia26", false)){
            plan5Dia26Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia27", false)){
            plan5Dia27Done = 0;
        }

        if (!planPrefs.getBoolean("Plan5dia28", false)){
            plan5Dia28Done = 0;
        }

        // Sums the 28 counters into a whole number from 0 to 28, stored as a double so that the
        // division below keeps its fraction.
        double nroDiasCompletos = plan5Dia01Done + plan5Dia02Done + plan5Dia03Done + plan5Dia04Done +
                plan5Dia05Done + plan5Dia06Done + plan5Dia07Done + plan5Dia08Done +
                + plan5Dia09Done + plan5Dia10Done + plan5Dia11Done + plan5Dia12Done +
                plan5Dia13Done + plan5Dia14Done + plan5Dia15Done + plan5Dia16Done +
                plan5Dia17Done + plan5Dia18Done + plan5Dia19Done + plan5Dia20Done +
                plan5Dia21Done + plan5Dia22Done + plan5Dia23Done + plan5Dia24Done +
                plan5Dia25Done + plan5Dia26Done + plan5Dia27Done + plan5Dia28Done;

        // The total is 28 days whichever day-count flag is set. For example, 7 completed days give
        // 7*100/28 = 25 percent and 21 days left.
        double nroDiasTotales = 28.0;
        // A result that is not whole is truncated for the bar and the saved value but rounded for
        // the text. For example, 5 days gives 17.857..., so the bar and Plan5Percent get 17 while
        // the text shows 18.
        double percentPlan = (nroDiasCompletos*100/nroDiasTotales);
        double diasResantes = nroDiasTotales - nroDiasCompletos;
        // These static views on Plan5Act must already be assigned when a box changes; if any is
        // null, this line throws NullPointerException.
        Plan5Act.progressBar.setProgress((int)percentPlan);
        Plan5Act.percentText.setText(String.format("%.0f", percentPlan));
        Plan5Act.daysLeftText.setText(String.format("%.0f", diasResantes));

        // Both values are saved to Plan05 through separate editors, so they persist after the
        // fragment is gone. apply returns at once and writes to disk in the background.
        percentEditor.putInt("Plan5Percent", (int)percentPlan);
        percentEditor.apply();

        // Days left is always a whole number because the count is whole, so the cast loses
        // nothing.
        diasEditor.putInt("Plan5Dias", (int)diasResantes);
        diasEditor.apply();
    }

    /**
     * This method first clears every counter and then raises counters to 1 for keys that are now
     * true, so each counter matches its stored key. It is used after a check.
     */
    public void updateProgressAfterCheck(){
        //Chequear si fueron completados
        plan5Dia01Done = plan5Dia02Done = plan5Dia03Done = plan5Dia04Done = plan5Dia05Done =
                plan5Dia06Done = plan5Dia07Done = plan5Dia08Done = plan5Dia09Done =
                plan5Dia10Done = plan5Dia11Done = plan5Dia12Done = plan5Dia13Done =
                plan5Dia14Done = plan5Dia15Done = plan5Dia16Done = plan5Dia17Done =
                plan5Dia18Done = plan5Dia19Done = plan5Dia20Done = plan5Dia21Done =
                plan5Dia22Done = plan5Dia23Done = plan5Dia24Done = plan5Dia25Done =
                plan5Dia26Done = plan5Dia27Done = plan5Dia28Done = 0;
        // Every counter was cleared first, so any key that is false or missing leaves its counter
        // at 0.
        if (planPrefs.getBoolean("Plan5dia01", false)){
            plan5Dia01Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia02", false)){
            plan5Dia02Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia03", false)){
            plan5Dia03Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia04", false)){
            plan5Dia04Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia05", false)){
            plan5Dia05Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia06", false)){
            plan5Dia06Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia07", false)){
            plan5Dia07Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia08", false)){
            plan5Dia08Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia09", false)){
            plan5Dia09Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia10", false)){
            plan5Dia10Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia11", false)){
            plan5Dia11Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia12", false)){
            plan5Dia12Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia13", false)){
            plan5Dia13Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia14", false)){
            plan5Dia14Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia15", false)){
            plan5Dia15Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia16", false)){
            plan5Dia16Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia17", false)){
            plan5Dia17Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia18", false)){
            plan5Dia18Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia19", false)){
            plan5Dia19Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia20", false)){
            plan5Dia20Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia21", false)){
            plan5Dia21Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia22", false)){
            plan5Dia22Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia23", false)){
            plan5Dia23Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia24", false)){
            plan5Dia24Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia25", false)){
            plan5Dia25Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia26", false)){
            plan5Dia26Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia27", false)){
            plan5Dia27Done = 1;
        }

        if (planPrefs.getBoolean("Plan5dia28", false)){
            plan5Dia28Done = 1;
        }

        // Uses the same sum, bar, text and saved values as updateProgressAfterUncheck, so both
        // methods give identical results for the same stored keys.
        double nroDiasCompletos = plan5Dia01Done + plan5Dia02Done + plan5Dia03Done + plan5Dia04Done +
                plan5Dia05Done + plan5Dia06Done + plan5Dia07Done + plan5Dia08Done +
                + plan5Dia09Done + plan5Dia10Done + plan5Dia11Done + plan5Dia12Done +
                plan5Dia13Done + plan5Dia14Done + plan5Dia15Done + plan5Dia16Done +
                plan5Dia17Done + plan5Dia18Done + plan5Dia19Done + plan5Dia20Done +
                plan5Dia21Done + plan5Dia22Done + plan5Dia23Done + plan5Dia24Done +
                plan5Dia25Done + plan5Dia26Done + plan5Dia27Done + plan5Dia28Done;

        // With all 28 keys true this gives 100 percent and 0 days left; with none true it gives 0
        // percent and 28 days left.
        double nroDiasTotales = 28.0;
        double percentPlan = (nroDiasCompletos*100/nroDiasTotales);
        double diasResantes = nroDiasTotales - nroDiasCompletos;
        Plan5Act.progressBar.setProgress((int)percentPlan);
        Plan5Act.percentText.setText(String.format("%.0f", percentPlan));
        Plan5Act.daysLeftText.setText(String.format("%.0f", diasResantes));

        percentEditor.putInt("Plan5Percent", (int)percentPlan);
        percentEditor.apply();

        diasEditor.putInt("Plan5Dias", (int)diasResantes);
        diasEditor.apply();
    }

    /**
     * Runs the ad check first and then opens the exercise for the tapped row, so a single tap can
     * start both.
     */
    @Override
    public void onClick(View v) {

        showInterstitialAd();

        // The flags are read fresh on every tap, so a change to them takes effect without
        // rebuilding the view. Because 4Dias defaults to true here, the 4-day mapping is used when
        // no flags are stored.
        Boolean[] bool4dias = {planPrefs.getBoolean("4Dias", true)};
        Boolean[] bool5dias = {planPrefs.getBoolean("5Dias", false)};
        Boolean[] bool6dias = {planPrefs.getBoolean("6Dias", false)};

        // Los botones que pasan del número de días del plan abren la misma pantalla
        if (bool4dias[0]){
            switch (v.getId()) {
                // Each screen object is built with the fragment's context and not kept; its
                // constructor is the only call made on it.
                case R.id.Button01: new ExerciseScreen01(getContext()); break;
                case R.id.Button02: new ExerciseScreen02(getContext()); break;
                case R.id.Button03: new ExerciseScreen03(getContext()); break;
                case R.id.Button04: new ExerciseScreen04(getContext()); break;
                case R.id.Button05: new ExerciseActivity05(getContext()); break;
                case R.id.Button06: new ExerciseActivity05(getContext()); break;
                case R.id.Button07: new ExerciseActivity05(getContext()); break;
            }

        }

        // This is a separate if, not an else of the 4Dias block, so it is tested even after the
        // 4Dias switch has run. Between 5Dias and 6Dias, only one branch runs, and 5Dias wins.
        if (bool5dias[0]){
            switch (v.getId()) {
                case R.id.Button01: new ExerciseScreen01(getContext()); break;
                case R.id.Button02: new ExerciseScreen02(getContext()); break;
                case R.id.Button03: new ExerciseScreen03(getContext()); break;
                case R.id.Button04: new ExerciseScreen04(getContext()); break;
                // With 5 days, row 5 opens its own screen and only rows 6 and 7 open
                // ExerciseActivity05.
                case R.id.Button05: new ExerciseScreen05(getContext()); break;
                case R.id.Button06: new ExerciseActivity05(getContext()); break;
                case R.id.Button07: new ExerciseActivity05(getContext()); break;
            }

        } else if (bool6dias[0]) {
            // This branch runs only when 5Dias is false. For example, with 6Dias alone true, row 6
            // opens ExerciseScreen06 and row 7 opens ExerciseActivity05.
            switch (v.getId()) {
                case R.id.Button01: new ExerciseScreen01(getContext()); break;
                case R.id.Button02: new ExerciseScreen02(getContext()); break;
                case R.id.Button03: new ExerciseScreen03(getContext()); break;
                case R.id.Button04: new ExerciseScreen04(getContext()); break;
                case R.id.Button05: new ExerciseScreen05(getContext()); break;
                case R.id.Button06: new ExerciseScreen06(getContext()); break;
                case R.id.Button07: new ExerciseActivity05(getContext()); break;
            }
        }
    }
}
