/*
 * Shows one block of seven days of a 28-day plan kept in the "Plan04" preferences. It picks one of
 * three layouts from the 4Dias/5Dias/6Dias flags, binds seven buttons and seven check boxes, and
 * starts loading an interstitial ad. Each check box stores its day flag (Plan4dia08 to Plan4dia14)
 * and then calls syncCheckedDays or clearUncheckedDays. Those re-read all 28 day flags, recompute
 * the completion percent and days left, push them to static views on Plan4Act and save them as
 * Plan4Percent and Plan4Dias. A button click first tries to show the ad, then constructs an
 * exercise or equipment object chosen by button id and day flags. onCreateView must run before any
 * listener or onClick, since it sets prefs and both editors.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan4;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.uniquestudio.library.CircleCheckBox;

import app.equipment.EquipmentDialog;
import exercise01.ExerciseActivity01;
import exercise02.ExerciseActivity02;
import exercise03.ExerciseActivity03;
import exercise06.ExerciseActivity06;
import exercise07.ExerciseActivity07;
import app.planes.ExerciseActivity05;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registered as the click listener of all seven buttons, so one onClick routes every button by its
 * view id.
 */
public class Plan4Fragment2 extends Fragment implements View.OnClickListener {

    /**
     * Handle to the "Plan04" file, set in onCreateView; every day-flag read and write in this
     * class goes through it, so the update routines and onClick throw a NullPointerException if
     * called before the view is created.
     */
    SharedPreferences prefs;

    /**
     * Found by ids Button01 to Button07 in whichever layout was inflated; kept only to register
     * this fragment as their listener.
     */
    LinearLayout planButton01;
    LinearLayout planButton02;
    LinearLayout planButton03;
    LinearLayout planButton04;
    LinearLayout planButton05;
    LinearLayout planButton06;
    LinearLayout planButton07;

    /**
     * Set asynchronously by the load callback in onCreateView; it stays null until an ad loads and
     * is set back to null when loading fails, which is why showInterstitialAd checks it before
     * use.
     */
    private InterstitialAd interstitialAd;


    /**
     * Opens the "MyPrf2023_1" file, which is separate from the plan's "Plan04" file; both flag
     * readers go through it. getActivity() must be non-null, so this is only usable while the
     * fragment is attached.
     */
    private SharedPreferences planPrefs(){
        return getActivity().getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE
        );
    }

    // The interstitial is shown only when none of the subscription flags is set
    private void showInterstitialAd() {
        // Three of the keys are read with readPrefFlagAlt and one with readPrefFlag, all
        // defaulting to false, so a key that was never stored counts as not set; each empty branch
        // ends the chain without showing anything.
        if (!readPrefFlagAlt(SubsActivity.firstSubscriptionKey)){
            if (readPrefFlagAlt(SubsActivity.secondSubscriptionKey)){
            } else {
                if (readPrefFlagAlt(SubsActivity.thirdSubscriptionKey)){
                } else {
                    if (readPrefFlag(SubsActivity.purchaseFlagKey)) {
                    } else {
                        // The ad is shown over the hosting activity; when none has loaded yet, the
                        // caller simply continues without an ad.
                        if (interstitialAd != null) {
                            interstitialAd.show(getActivity());
                        }
                    }
                }
            }
        }
    }

    /**
     * Box n mirrors key Plan4dia(07+n): box 1 is Plan4dia08 and box 7 is Plan4dia14.
     */
    CircleCheckBox dayCheckBox1;
    CircleCheckBox dayCheckBox2;
    CircleCheckBox dayCheckBox3;
    CircleCheckBox dayCheckBox4;
    CircleCheckBox dayCheckBox5;
    CircleCheckBox dayCheckBox6;
    CircleCheckBox dayCheckBox7;

    /**
     * One 0/1 field per plan day: plan4Day01 to plan4Day19 and plan1Day20 to plan1Day28 hold keys
     * Plan4dia01 to Plan4dia28 in order. Their sum is the number of finished days that both update
     * routines turn into a percent and days left.
     */
    int plan4Day01 = 0;
    int plan4Day02 = 0;
    int plan4Day03 = 0;
    int plan4Day04 = 0;
    int plan4Day05 = 0;
    int plan4Day06 = 0;
    int plan4Day07 = 0;
    int plan4Day08 = 0;
    int plan4Day09 = 0;
    int plan4Day10 = 0;
    int plan4Day11 = 0;
    int plan4Day12 = 0;
    int plan4Day13 = 0;
    int plan4Day14 = 0;
    int plan4Day15 = 0;
    int plan4Day16 = 0;
    int plan4Day17 = 0;
    int plan4Day18 = 0;
    int plan4Day19 = 0;
    int plan1Day20 = 0;
    int plan1Day21 = 0;
    int plan1Day22 = 0;
    int plan1Day23 = 0;
    int plan1Day24 = 0;
    int plan1Day25 = 0;
    int plan1Day26 = 0;
    int plan1Day27 = 0;
    int plan1Day28 = 0;

    /**
     * Editors for the Plan4Percent and Plan4Dias totals, created in onCreateView and reused by
     * both update routines; those routines fail if called before the view exists.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Layout a is the default; this first inflated view is the one returned when no day-count
        // flag is true.
        int id = R.layout.fragment_planes_w_a;
        View v = inflater.inflate(id, container ,false);

        // Starts the ads SDK; the completion callback is empty, so the load below is issued
        // straight away without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Requests one interstitial for the unit id in string resources; the result arrives later
        // on the callback, so the field may still be null on early clicks.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        interstitialAd = null;
                    }
                });

                // From here on prefs is the plan file used by every read below, by the listeners
                // and by both update routines.
                prefs = getActivity().getSharedPreferences("Plan04", Context.MODE_PRIVATE);

                // Layout choice, each flag defaulting to false: 4Dias true inflates layout a
                // again; otherwise 5Dias picks b, then 6Dias picks c, and with none true the first
                // view of a stays. For example 4Dias false, 5Dias false, 6Dias true gives layout
                // c.
                if (!prefs.getBoolean("4Dias", false)) {
                    if (prefs.getBoolean("5Dias", false)) {
                        id = R.layout.fragment_planes_w_b;
                        v = inflater.inflate(id, container, false);
                    } else if (prefs.getBoolean("6Dias", false)) {
                        id = R.layout.fragment_planes_w_c;
                        v = inflater.inflate(id, container, false);
                    }
                } else {
                    v = inflater.inflate(id, container ,false);
                }

            // Every selectable layout must contain Button01 to Button07 and circle_check_box_01 to
            // 07; findViewById returns null for a missing id, and the setOnClickListener or
            // setChecked call would then throw.
            planButton01 = v.findViewById(R.id.Button01);
            planButton01.setOnClickListener(this);
            planButton02 = v.findViewById(R.id.Button02);
            planButton02.setOnClickListener(this);
            planButton03 = v.findViewById(R.id.Button03);
            planButton03.setOnClickListener(this);
            planButton04 = v.findViewById(R.id.Button04);
            planButton04.setOnClickListener(this);
            planButton05 = v.findViewById(R.id.Button05);
            planButton05.setOnClickListener(this);
            planButton06 = v.findViewById(R.id.Button06);
            planButton06.setOnClickListener(this);
            planButton07 = v.findViewById(R.id.Button07);
            planButton07.setOnClickListener(this);

            dayCheckBox1 = v.findViewById(R.id.circle_check_box_01);
            dayCheckBox2 = v.findViewById(R.id.circle_check_box_02);
            dayCheckBox3 = v.findViewById(R.id.circle_check_box_03);
            dayCheckBox4 = v.findViewById(R.id.circle_check_box_04);
            dayCheckBox5 = v.findViewById(R.id.circle_check_box_05);
            dayCheckBox6 = v.findViewById(R.id.circle_check_box_06);
            dayCheckBox7 = v.findViewById(R.id.circle_check_box_07);

            // Boxes start from the stored flags. This runs before any listener is attached, so
            // restoring the state neither writes to prefs nor recomputes the totals.
            dayCheckBox1.setChecked(prefs.getBoolean("Plan4dia08", false));
            dayCheckBox2.setChecked(prefs.getBoolean("Plan4dia09", false));
            dayCheckBox3.setChecked(prefs.getBoolean("Plan4dia10", false));
            dayCheckBox4.setChecked(prefs.getBoolean("Plan4dia11", false));
            dayCheckBox5.setChecked(prefs.getBoolean("Plan4dia12", false));
            dayCheckBox6.setChecked(prefs.getBoolean("Plan4dia13", false));
            dayCheckBox7.setChecked(prefs.getBoolean("Plan4dia14", false));

            // A separate editor per box, each used only by its own listener. apply updates the
            // in-memory values at once, so the routine called right after already reads the new
            // flag.
            final SharedPreferences.Editor editor0 = prefs.edit();
            final SharedPreferences.Editor editor1 = prefs.edit();
            final SharedPreferences.Editor editor2 = prefs.edit();
            final SharedPreferences.Editor editor3 = prefs.edit();
            final SharedPreferences.Editor editor4 = prefs.edit();
            final SharedPreferences.Editor editor5 = prefs.edit();
            final SharedPreferences.Editor editor6 = prefs.edit();

            // Shared by both update routines, one editor per total.
            percentEditor = prefs.edit();
            daysEditor = prefs.edit();

            dayCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    // The flag is written and applied before the update routine runs, because that
                    // routine re-reads this key from prefs; in the other order the totals would
                    // miss this change.
                    editor0.putBoolean("Plan4dia08", isChecked);
                    editor0.apply();
                    // Both routines end with each day field equal to 1 exactly when its key is
                    // stored true, so either call gives the same totals for the same stored flags.
                    if (isChecked)
                        syncCheckedDays();
                    else
                        clearUncheckedDays();
                }
            });

            dayCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    editor1.putBoolean("Plan4dia09", isChecked);
                    editor1.apply();
                    if (isChecked)
                        syncCheckedDays();
                    else
                        clearUncheckedDays();
                }
            });

            dayCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    editor2.putBoolean("Plan4dia10", isChecked);
                    editor2.apply();
                    if (isChecked)
                        syncCheckedDays();
                    else
                        clearUncheckedDays();
                }
            });

            dayCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    editor3.putBoolean("Plan4dia11", isChecked);
                    editor3.apply();
                    if (isChecked)
                        syncCheckedDays();
                    else
                        clearUncheckedDays();
                }
            });

            dayCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    editor4.putBoolean("Plan4dia12", isChecked);
                    editor4.apply();
                    if (isChecked)
                        syncCheckedDays();
                    else
                        clearUncheckedDays();
                }
            });

            dayCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    editor5.putBoolean("Plan4dia13", isChecked);
                    editor5.apply();
                    if (isChecked)
                        syncCheckedDays();
                    else
                        clearUncheckedDays();
                }
            });

            // Last box, key Plan4dia14; the seven listeners differ only in key and editor.
            dayCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    editor6.putBoolean("Plan4dia14", isChecked);
                    editor6.apply();
                    if (isChecked)
                        syncCheckedDays();
                    else
                        clearUncheckedDays();
                }
            });

            // Seeds all 28 day fields from the stored flags, including days with no box in this
            // layout. Nothing on this path updates the progress views or the saved totals; those
            // change only when a box is toggled.
            if (prefs.getBoolean("Plan4dia01", false))
                plan4Day01=1;
            else
                plan4Day01=0;

            if (prefs.getBoolean("Plan4dia02", false))
                plan4Day02=1;
            else
                plan4Day02=0;

            if (prefs.getBoolean("Plan4dia03", false))
                plan4Day03=1;
            else
                plan4Day03=0;

            if (prefs.getBoolean("Plan4dia04", false))
                plan4Day04=1;
            else
                plan4Day04=0;

            if (prefs.getBoolean("Plan4dia05", false))
                plan4Day05=1;
            else
                plan4Day05=0;

            if (prefs.getBoolean("Plan4dia06", false))
                plan4Day06=1;
            else
                plan4Day06=0;

            if (prefs.getBoolean("Plan4dia07", false))
                plan4Day07=1;
            else
                plan4Day07=0;

            if (prefs.getBoolean("Plan4dia08", false))
                plan4Day08=1;
            else
                plan4Day08=0;

            if (prefs.getBoolean("Plan4dia09", false))
                plan4Day09=1;
            else
                plan4Day09=0;

            if (prefs.getBoolean("Plan4dia10", false))
                plan4Day10=1;
            else
                plan4Day10=0;

            if (prefs.getBoolean("Plan4dia11", false))
                plan4Day11=1;
            else
                plan4Day11=0;

            if (prefs.getBoolean("Plan4dia12", false))
                plan4Day12=1;
            else
                plan4Day12=0;

            if (prefs.getBoolean("Plan4dia13", false))
                plan4Day13=1;
            else
                plan4Day13=0;

            if (prefs.getBoolean("Plan4dia14", false))
                plan4Day14=1;
            else
                plan4Day14=0;

            if (prefs.getBoolean("Plan4dia15", false))
                plan4Day15=1;
            else
                plan4Day15=0;

            if (prefs.getBoolean("Plan4dia16", false))
                plan4Day16=1;
            else
                plan4Day16=0;

            if (prefs.getBoolean("Plan4dia17", false))
                plan4Day17=1;
            else
                plan4Day17=0;

            if (prefs.getBoolean("Plan4dia18", false))
                plan4Day18=1;
            else
                plan4Day18=0;

            if (prefs.getBoolean("Plan4dia19", false))
                plan4Day19=1;
            else
                plan4Day19=0;

            // The day 20 to 28 fields are named plan1Day but read the Plan4dia20 to Plan4dia28
            // keys of this same file.
            if (prefs.getBoolean("Plan4dia20", false))
                plan1Day20=1;
            else
                plan1Day20=0;

            if (prefs.getBoolean("Plan4dia21", false))
                plan1Day21=1;
            else
                plan1Day21=0;

            if (prefs.getBoolean("Plan4dia22", false))
                plan1Day22=1;
            else
                plan1Day22=0;

            if (prefs.getBoolean("Plan4dia23", false))
                plan1Day23=1;
            else
                plan1Day23=0;

            if (prefs.getBoolean("Plan4dia24", false))
                plan1Day24=1;
            else
                plan1Day24=0;

            if (prefs.getBoolean("Plan4dia25", false))
                plan1Day25=1;
            else
                plan1Day25=0;

            if (prefs.getBoolean("Plan4dia26", false))
                plan1Day26=1;
            else
                plan1Day26=0;

            if (prefs.getBoolean("Plan4dia27", false))
                plan1Day27=1;
            else
                plan1Day27=0;

            if (prefs.getBoolean("Plan4dia28", false))
                plan1Day28=1;
            else
                plan1Day28=0;

            // Returns whichever view the layout choice left in v; an earlier inflated view is
            // dropped once a later inflate replaces it.
            return v;
        }

    /**
     * Returns the boolean stored under key in MyPrf2023_1, false when the key is absent.
     */
    public boolean readPrefFlag(String key){
        return planPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same file with the same default, so it returns exactly what readPrefFlag returns
     * for the same key.
     */
    public boolean readPrefFlagAlt(String key){
        return planPrefs().getBoolean(key, false);
    }

    /**
     * Sets every day field to 1, then lowers to 0 those whose key is false. The check box
     * listeners call it when a box is unchecked.
     */
    public void clearUncheckedDays() {
        // Starting every field at 1 means a day counts as done unless its key is false or missing.
        plan4Day01 = plan4Day02 = plan4Day03 = plan4Day04 = plan4Day05 = plan4Day06 = plan4Day07 =
                plan4Day08 = plan4Day09 = plan4Day10 = plan4Day11 = plan4Day12 = plan4Day13 =
                plan4Day14 = plan4Day15 = plan4Day16 = plan4Day17 = plan4Day18 = plan4Day19 =
                plan1Day20 = plan1Day21 = plan1Day22 = plan1Day23 = plan1Day24 = plan1Day25 =
                plan1Day26 = plan1Day27 = plan1Day28 = 1;
        if (!prefs.getBoolean("Plan4dia01", false))
            plan4Day01 = 0;
        if (!prefs.getBoolean("Plan4dia02", false))
            plan4Day02 = 0;
        if (!prefs.getBoolean("Plan4dia03", false))
            plan4Day03 = 0;
        if (!prefs.getBoolean("Plan4dia04", false))
            plan4Day04 = 0;
        if (!prefs.getBoolean("Plan4dia05", false))
            plan4Day05 = 0;
        if (!prefs.getBoolean("Plan4dia06", false))
            plan4Day06 = 0;
        if (!prefs.getBoolean("Plan4dia07", false))
            plan4Day07 = 0;
        if (!prefs.getBoolean("Plan4dia08", false))
            plan4Day08 = 0;
        if (!prefs.getBoolean("Plan4dia09", false))
            plan4Day09 = 0;
        if (!prefs.getBoolean("Plan4dia10", false))
            plan4Day10 = 0;
        if (!prefs.getBoolean("Plan4dia11", false))
            plan4Day11 = 0;
        if (!prefs.getBoolean("Plan4dia12", false))
            plan4Day12 = 0;
        if (!prefs.getBoolean("Plan4dia13", false))
            plan4Day13 = 0;
        if (!prefs.getBoolean("Plan4dia14", false))
            plan4Day14 = 0;
        if (!prefs.getBoolean("Plan4dia15", false))
            plan4Day15 = 0;
        if (!prefs.getBoolean("Plan4dia16", false))
            plan4Day16 = 0;
        if (!prefs.getBoolean("Plan4dia17", false))
            plan4Day17 = 0;
        if (!prefs.getBoolean("Plan4dia18", false))
            plan4Day18 = 0;
        if (!prefs.getBoolean("Plan4dia19", false))
            plan4Day19 = 0;
        if (!prefs.getBoolean("Plan4dia20", false))
            plan1Day20 = 0;
        if (!prefs.getBoolean("Plan4dia21", false))
            plan1Day21 = 0;
        if (!prefs.getBoolean("Plan4dia22", false))
            plan1Day22 = 0;
        if (!prefs.getBoolean("Plan4dia23", false))
            plan1Day23 = 0;
        if (!prefs.getBoolean("Plan4dia24", false))
            plan1Day24 = 0;
        if (!prefs.getBoolean("Plan4dia25", false))
            plan1Day25 = 0;
        if (!prefs.getBoolean("Plan4dia26", false))
            plan1Day26 = 0;
        if (!prefs.getBoolean("Plan4dia27", false))
            plan1Day27 = 0;
        if (!prefs.getBoolean("Plan4dia28", false))
            plan1Day28 = 0;
        // Worked example: with 10 of the 28 keys true the sum is 10, percent is 100*10/28 =
        // 35.714..., and daysLeft is 28-10 = 18. A sum of 0 gives 0 and 28; all 28 true gives 100
        // and 0.
        double percent = 100.0 * (plan4Day01 + plan4Day02 + plan4Day03 + plan4Day04 + plan4Day05 + plan4Day06 + plan4Day07 + plan4Day08 + plan4Day09 + plan4Day10 + plan4Day11 + plan4Day12 + plan4Day13 + plan4Day14 + plan4Day15 + plan4Day16 + plan4Day17 + plan4Day18 + plan4Day19 + plan1Day20
                + plan1Day21 + plan1Day22 + plan1Day23 + plan1Day24 + plan1Day25 + plan1Day26 + plan1Day27 + plan1Day28) / 28.0;
        // Held as a double only for the %.0f format; it is always a whole number from 0 to 28.
        double daysLeft = 28 - (plan4Day01 + plan4Day02 + plan4Day03 + plan4Day04 + plan4Day05 + plan4Day06 + plan4Day07 + plan4Day08 + plan4Day09 + plan4Day10 + plan4Day11 + plan4Day12 + plan4Day13 + plan4Day14 + plan4Day15 + plan4Day16 + plan4Day17 + plan4Day18 + plan4Day19 + plan1Day20
                + plan1Day21 + plan1Day22 + plan1Day23 + plan1Day24 + plan1Day25 + plan1Day26 + plan1Day27 + plan1Day28);
        // The progress bar and the saved Plan4Percent take the int cast, which truncates, while
        // the label uses %.0f, which rounds: for 35.714 the bar gets 35 and the label shows 36.
        // Plan4Act's static views must already be set, or these calls throw.
        Plan4Act.progressBar.setProgress((int) percent);
        Plan4Act.percentText.setText(String.format("%.0f", percent));
        Plan4Act.daysLeftText.setText(String.format("%.0f", daysLeft));
        // Each total goes through its own editor under its own key; each apply writes only the
        // value put on that editor since its last apply.
        percentEditor.putInt("Plan4Percent", (int) percent);
        percentEditor.apply();
        daysEditor.putInt("Plan4Dias", (int) daysLeft);
        daysEditor.apply();
    }

    /**
     * The mirror of clearUncheckedDays: it clears every day field, then raises to 1 those whose
     * key is true. The listeners call it when a box is checked.
     */
    public void syncCheckedDays()
    {
        // Starting every field at 0 means a day counts only when its key is stored true.
        plan4Day01 = plan4Day02 = plan4Day03 = plan4Day04 = plan4Day05 = plan4Day06 = plan4Day07 =
                plan4Day08 = plan4Day09 = plan4Day10 = plan4Day11 = plan4Day12 = plan4Day13 =
                plan4Day14 = plan4Day15 = plan4Day16 = plan4Day17 = plan4Day18 = plan4Day19 =
                plan1Day20 = plan1Day21 = plan1Day22 = plan1Day23 = plan1Day24 = plan1Day25 =
                plan1Day26 = plan1Day27 = plan1Day28 = 0;
        if (prefs.getBoolean("Plan4dia01", false))
            plan4Day01=1;
        if (prefs.getBoolean("Plan4dia02", false))
            plan4Day02=1;
        if (prefs.getBoolean("Plan4dia03", false))
            plan4Day03=1;
        if (prefs.getBoolean("Plan4dia04", false))
            plan4Day04=1;
        if (prefs.getBoolean("Plan4dia05", false))
            plan4Day05=1;
        if (prefs.getBoolean("Plan4dia06", false))
            plan4Day06=1;
        if (prefs.getBoolean("Plan4dia07", false))
            plan4Day07=1;
        if (prefs.getBoolean("Plan4dia08", false))
            plan4Day08=1;
        if (prefs.getBoolean("Plan4dia09", false))
            plan4Day09=1;
        if (prefs.getBoolean("Plan4dia10", false))
            plan4Day10=1;
        if (prefs.getBoolean("Plan4dia11", false))
            plan4Day11=1;
        if (prefs.getBoolean("Plan4dia12", false))
            plan4Day12=1;
        if (prefs.getBoolean("Plan4dia13", false))
            plan4Day13=1;
        if (prefs.getBoolean("Plan4dia14", false))
            plan4Day14=1;
        if (prefs.getBoolean("Plan4dia15", false))
            plan4Day15=1;
        if (prefs.getBoolean("Plan4dia16", false))
            plan4Day16=1;
        if (prefs.getBoolean("Plan4dia17", false))
            plan4Day17=1;
        if (prefs.getBoolean("Plan4dia18", false))
            plan4Day18=1;
        if (prefs.getBoolean("Plan4dia19", false))
            plan4Day19=1;
        if (prefs.getBoolean("Plan4dia20", false))
            plan1Day20=1;
        if (prefs.getBoolean("Plan4dia21", false))
            plan1Day21=1;
        if (prefs.getBoolean("Plan4dia22", false))
            plan1Day22=1;
        if (prefs.getBoolean("Plan4dia23", false))
            plan1Day23=1;
        if (prefs.getBoolean("Plan4dia24", false))
            plan1Day24=1;
        if (prefs.getBoolean("Plan4dia25", false))
            plan1Day25=1;
        if (prefs.getBoolean("Plan4dia26", false))
            plan1Day26=1;
        if (prefs.getBoolean("Plan4dia27", false))
            plan1Day27=1;
        if (prefs.getBoolean("Plan4dia28", false))
            plan1Day28=1;
        // Same totals as in clearUncheckedDays: for example 7 true keys give 100*7/28 = 25 percent
        // and 21 days left.
        double percent = 100.0 * (plan4Day01 + plan4Day02 + plan4Day03 + plan4Day04 + plan4Day05 + plan4Day06 + plan4Day07 + plan4Day08 + plan4Day09 + plan4Day10 + plan4Day11 + plan4Day12 + plan4Day13 + plan4Day14 + plan4Day15 + plan4Day16 + plan4Day17 + plan4Day18 + plan4Day19 + plan1Day20
                + plan1Day21 + plan1Day22 + plan1Day23 + plan1Day24 + plan1Day25 + plan1Day26 + plan1Day27 + plan1Day28) / 28.0;
        double daysLeft = 28 - (plan4Day01 + plan4Day02 + plan4Day03 + plan4Day04 + plan4Day05 + plan4Day06 + plan4Day07 + plan4Day08 + plan4Day09 + plan4Day10 + plan4Day11 + plan4Day12 + plan4Day13 + plan4Day14 + plan4Day15 + plan4Day16 + plan4Day17 + plan4Day18 + plan4Day19 + plan1Day20
                + plan1Day21 + plan1Day22 + plan1Day23 + plan1Day24 + plan1Day25 + plan1Day26 + plan1Day27 + plan1Day28);
        // The display and save steps repeat here, so each routine updates the views and prefs on
        // its own.
        Plan4Act.progressBar.setProgress((int) percent);
        Plan4Act.percentText.setText(String.format("%.0f", percent));
        Plan4Act.daysLeftText.setText(String.format("%.0f", daysLeft));
        percentEditor.putInt("Plan4Percent", (int) percent);
        percentEditor.apply();
        daysEditor.putInt("Plan4Dias", (int) daysLeft);
        daysEditor.apply();
    }



        /**
         * Runs for every registered button; the ad attempt comes first, before the id is checked,
         * so it happens even when no case below matches.
         */
        public void onClick(View v){
            showInterstitialAd();
            // Here 4Dias defaults to true, while the layout choice in onCreateView defaults it to
            // false. With no key stored, layout a is shown and the clicks use the four-day
            // mapping.
            boolean [] fourDays = {prefs.getBoolean("4Dias", true)};
            boolean [] fiveDays = {prefs.getBoolean("5Dias", false)};
            boolean [] sixDays = {prefs.getBoolean("6Dias", false)};

            // Only element 0 of each one-element array is read; the final names point to the same
            // arrays.
            final boolean [] selPlan04 = fourDays;
            final boolean [] selPlan05 = fiveDays;
            final boolean [] selPlan06 = sixDays;

            // The four-day check is a plain if, not chained to the next one, so when 4Dias and
            // 5Dias are both true, one click runs both switches and constructs two objects.
            if (selPlan04[0]){
                switch (v.getId()){

                    // Each case builds a new object from the current context and keeps no
                    // reference to it.
                    case R.id.Button01:
                        new ExerciseActivity01(getContext());
                        break;
                    case R.id.Button02:
                        new ExerciseActivity02(getContext());
                        break;
                    case R.id.Button03:
                        new ExerciseActivity03(getContext());
                        break;
                    // Button04 builds an EquipmentDialog in all three mappings.
                    case R.id.Button04:
                        new EquipmentDialog(getContext());
                        break;
                    // In the four-day mapping, Buttons 05, 06 and 07 all build ExerciseActivity05.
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

            // The five-day mapping differs from the four-day one only at Button05, which builds
            // ExerciseActivity06.
            if (selPlan05[0]){
                switch (v.getId()){

                    case R.id.Button01:
                        new ExerciseActivity01(getContext());
                        break;
                    case R.id.Button02:
                        new ExerciseActivity02(getContext());
                        break;
                    case R.id.Button03:
                        new ExerciseActivity03(getContext());
                        break;
                    case R.id.Button04:
                        new EquipmentDialog(getContext());
                        break;
                    case R.id.Button05:
                        new ExerciseActivity06(getContext());
                        break;
                    case R.id.Button06:
                        new ExerciseActivity05(getContext());
                        break;
                    case R.id.Button07:
                        new ExerciseActivity05(getContext());
                        break;
                }
            }else if (selPlan06[0]){
                // Reached only when 5Dias is false; it differs from the five-day mapping only at
                // Button06. When 4Dias, 5Dias and 6Dias are all false, no case runs, though the ad
                // attempt has already happened.
                switch (v.getId()) {

                    case R.id.Button01:
                        new ExerciseActivity01(getContext());
                        break;
                    case R.id.Button02:
                        new ExerciseActivity02(getContext());
                        break;
                    case R.id.Button03:
                        new ExerciseActivity03(getContext());
                        break;
                    case R.id.Button04:
                        new EquipmentDialog(getContext());
                        break;
                    case R.id.Button05:
                        new ExerciseActivity06(getContext());
                        break;
                    // ExerciseActivity07 is built only here, in the six-day mapping.
                    case R.id.Button06:
                        new ExerciseActivity07(getContext());
                        break;
                    // Button07 builds ExerciseActivity05 in every mapping.
                    case R.id.Button07:
                        new ExerciseActivity05(getContext());
                        break;
                }
            }
        }
    }
