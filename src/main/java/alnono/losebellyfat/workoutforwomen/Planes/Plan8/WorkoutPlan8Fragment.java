/*
 * Shows seven day tiles of a 28-day workout plan, using a 4-, 5- or 6-day layout picked from
 * boolean flags in the "Plan08" preferences, with round check boxes that record days 15 to 21 as
 * done. onCreateView builds the view, starts loading an interstitial ad, restores the boxes and
 * fills 28 day fields from the stored "Plan8dia01".."Plan8dia28" flags. Toggling a box writes its
 * flag. A sync method then rebuilds the fields, derives percent complete and days left out of 28,
 * pushes them to static views on Plan8Act and stores them back as ints. A click shows the
 * interstitial unless a subscription or purchase flag is set in a second preferences file, then
 * constructs the exercise screen mapped to that button for the active layout. prefs, percentEditor
 * and daysEditor are assigned only in onCreateView, so the sync methods and onClick depend on it
 * having run first.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan8;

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

import exercise01.ExerciseScreen01;
import exercise02.ExerciseScreen02;
import exercise03.ExerciseScreen03;
import exercise04.ExerciseScreen04;
import exercise05.ExerciseScreen05;
import exercise06.ExerciseScreen06;
import app.planes.ExerciseActivity05;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Acts as its own click listener for all seven day tiles, so a single onClick dispatches on the
 * clicked view's id.
 */
public class WorkoutPlan8Fragment extends Fragment implements View.OnClickListener {

    /**
     * Each of these 28 fields mirrors one stored day flag as 0 or 1, so a sync method can sum them
     * into a completed-day count; they are rebuilt from storage on every sync.
     */
    int day01Done = 0; //1 done, 0 undone
    int day02Done = 0;
    int day03Done = 0;
    int day04Done = 0;
    int day05Done = 0;
    int day06Done = 0;
    int day07Done = 0;
    int day08Done = 0;
    int day09Done = 0;
    int day10Done = 0;
    int day11Done = 0;
    int day12Done = 0;
    int day13Done = 0;
    int day14Done = 0;
    int day15Done = 0;
    int day16Done = 0;
    int day17Done = 0;
    int day18Done = 0;
    int day19Done = 0;
    int day20Done = 0;
    int day21Done = 0;
    int day22Done = 0;
    int day23Done = 0;
    int day24Done = 0;
    int day25Done = 0;
    int day26Done = 0;
    int day27Done = 0;
    int day28Done = 0;

    /**
     * Both editors come from the same "Plan08" preferences in onCreateView and stay null until
     * then; percentEditor writes "Plan8Percent" and daysEditor writes "Plan8Dias".
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;
    /**
     * The "Plan08" preferences hold the layout choice and every per-day flag; this is assigned in
     * onCreateView and read by the sync methods and onClick.
     */
    SharedPreferences prefs;

    /**
     * These are the day tiles for the seven positions of whichever layout was inflated, and each
     * one routes its click to onClick.
     */
    LinearLayout button1;
    LinearLayout button2;
    LinearLayout button3;
    LinearLayout button4;
    LinearLayout button5;
    LinearLayout button6;
    LinearLayout button7;

    /**
     * Check boxes 1 to 7 are bound to days 15 to 21 ("Plan8dia15".."Plan8dia21"), not to days 1 to
     * 7.
     */
    CircleCheckBox checkBox1;
    CircleCheckBox checkBox2;
    CircleCheckBox checkBox3;
    CircleCheckBox checkBox4;
    CircleCheckBox checkBox5;
    CircleCheckBox checkBox6;
    CircleCheckBox checkBox7;


    /**
     * Opens the "MyPrf2023_1" preferences, a different file from "Plan08", which the subscription
     * and purchase checks read; getActivity() is dereferenced, so this needs the fragment to be
     * attached.
     */
    private SharedPreferences getPrefs() {
        return  getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Filled asynchronously by the load callback in onCreateView; it stays null until an ad loads
     * and is set back to null if loading fails.
     */
    private InterstitialAd interstitialAd;

    /**
     * Skips the ad when any of the three subscription flags or the purchase flag is true;
     * otherwise it shows an ad only if one has finished loading, so an early click shows nothing.
     */
    private void showInterstitialAd() {
        if (hasSubscriptionFlag(SubsActivity.firstSubscriptionKey) ||
                hasSubscriptionFlag(SubsActivity.secondSubscriptionKey) ||
                hasSubscriptionFlag(SubsActivity.thirdSubscriptionKey) ||
                hasPurchaseFlag(SubsActivity.purchaseFlagKey)) { return; }
        if (interstitialAd != null) { interstitialAd.show(getActivity());}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int CONTENT_VIEW_ID = R.layout.fragment_planes_w_a; //Valor predeterminado para 4 días.
        // This first inflation is the view returned when none of "4Dias", "5Dias" or "6Dias" is
        // true.
        View v = inflater.inflate(CONTENT_VIEW_ID, container, false);

        // Initialization runs with an empty completion callback, and the ad load below is started
        // without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() { @Override public void onInitializationComplete(InitializationStatus initializationStatus) {} });
        AdRequest adRequest = new AdRequest.Builder().build();
        String adId = getResources().getString(R.string.interstitial_ad_unit_id);

        // The callback writes interstitialAd whenever the load finishes, which may be after this
        // method has returned the view.
        InterstitialAd.load(getContext(), adId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
            @Override
            public void onAdLoaded(InterstitialAd interAd) {
                interstitialAd = interAd;
            }
        });

            prefs = getActivity().getSharedPreferences("Plan08",  Context.MODE_PRIVATE);
            // The flags are checked in the order 4, 5, 6 days, and the first true one decides the
            // layout; for example, with "4Dias" false and both "5Dias" and "6Dias" true, the 5-day
            // layout is used.
            if (prefs.getBoolean("4Dias",false)) {
                v = inflater.inflate(CONTENT_VIEW_ID, container, false);
            } else if (prefs.getBoolean("5Dias",false)) {
                CONTENT_VIEW_ID = R.layout.fragment_planes_w_b;
                v = inflater.inflate(CONTENT_VIEW_ID, container, false);
            } else if (prefs.getBoolean("6Dias",false)) {
                CONTENT_VIEW_ID = R.layout.fragment_planes_w_c;
                v = inflater.inflate(CONTENT_VIEW_ID, container, false);
            }


            /* Mostrar botones */
            button1 = (LinearLayout) v.findViewById(R.id.Button01);
            // Every layout must define Button01..Button07 and circle_check_box_01..07, because the
            // findViewById results are dereferenced without null checks.
            button1.setOnClickListener(this);
            button2 = (LinearLayout) v.findViewById(R.id.Button02);
            button2.setOnClickListener(this);
            button3 = (LinearLayout) v.findViewById(R.id.Button03);
            button3.setOnClickListener(this);
            button4 = (LinearLayout) v.findViewById(R.id.Button04);
            button4.setOnClickListener(this);
            button5 = (LinearLayout) v.findViewById(R.id.Button05);
            button5.setOnClickListener(this);
            button6 = (LinearLayout) v.findViewById(R.id.Button06);
            button6.setOnClickListener(this);
            button7 = (LinearLayout) v.findViewById(R.id.Button07);
            button7.setOnClickListener(this);


            checkBox1 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_01);
            checkBox2 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_02);
            checkBox3 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_03);
            checkBox4 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_04);
            checkBox5 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_05);
            checkBox6 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_06);
            checkBox7 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_07);


            // Restores each box from its stored flag, with a missing key counting as unchecked;
            // this runs before any listener is attached, so restoring never triggers a sync.
            checkBox1.setChecked(prefs.getBoolean("Plan8dia15", false));
            checkBox2.setChecked(prefs.getBoolean("Plan8dia16", false));
            checkBox3.setChecked(prefs.getBoolean("Plan8dia17", false));
            checkBox4.setChecked(prefs.getBoolean("Plan8dia18", false));
            checkBox5.setChecked(prefs.getBoolean("Plan8dia19", false));
            checkBox6.setChecked(prefs.getBoolean("Plan8dia20", false));
            checkBox7.setChecked(prefs.getBoolean("Plan8dia21", false));


            // There is one editor per box; each listener captures its own final editor, because
            // anonymous classes can only use effectively final locals.
            final SharedPreferences.Editor editor15 = prefs.edit();
            final SharedPreferences.Editor editor16 = prefs.edit();
            final SharedPreferences.Editor editor17 = prefs.edit();
            final SharedPreferences.Editor editor18 = prefs.edit();
            final SharedPreferences.Editor editor19 = prefs.edit();
            final SharedPreferences.Editor editor20 = prefs.edit();
            final SharedPreferences.Editor editor21 = prefs.edit();

            // These editors are created here, so a sync method called before onCreateView would
            // fail on a null editor.
            percentEditor = prefs.edit();
            daysEditor = prefs.edit();


            checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    // apply() updates the in-memory preferences at once, so the sync call that
                    // follows already reads the new value while the disk write is still pending.
                    editor15.putBoolean("Plan8dia15", isChecked); editor15.apply();

                    // Either path reloads the 28 fields from the stored flags.
                    if(isChecked){
                        syncCheckedDays();} else {
                        syncUncheckedDays();

                    }
                }
            });

            // Boxes 2 to 7 repeat the first listener for days 16 to 21, each with its own key and
            // editor.
            checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    editor16.putBoolean("Plan8dia16", isChecked); editor16.apply();

                    if(isChecked){
                        syncCheckedDays();} else {
                        syncUncheckedDays();

                    }
                }
            });

            checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    editor17.putBoolean("Plan8dia17", isChecked); editor17.apply();

                    if(isChecked){
                        syncCheckedDays();} else {
                        syncUncheckedDays();

                    }
                }
            });

            checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    editor18.putBoolean("Plan8dia18", isChecked); editor18.apply();

                    if(isChecked){
                        syncCheckedDays();} else {
                        syncUncheckedDays();

                    }
                }
            });

            checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    editor19.putBoolean("Plan8dia19", isChecked); editor19.apply();

                    if(isChecked){
                        syncCheckedDays();} else {
                        syncUncheckedDays();

                    }
                }
            });

            checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    editor20.putBoolean("Plan8dia20", isChecked); editor20.apply();

                    if(isChecked){
                        syncCheckedDays();} else {
                        syncUncheckedDays();

                    }
                }
            });

            checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    editor21.putBoolean("Plan8dia21", isChecked); editor21.apply();

                    if(isChecked){
                        syncCheckedDays();} else {
                        syncUncheckedDays();

                    }
                }
            });


        // Fills all 28 fields from storage, with a missing key meaning not done; unlike the
        // listeners, this does not update the progress views or the stored totals.
        if (prefs.getBoolean("Plan8dia01",false)) { day01Done = 1;} else {day01Done = 0; }
        if (prefs.getBoolean("Plan8dia02",false)) { day02Done = 1;} else {day02Done = 0; }
        if (prefs.getBoolean("Plan8dia03",false)) { day03Done = 1;} else {day03Done = 0; }
        if (prefs.getBoolean("Plan8dia04",false)) { day04Done = 1;} else {day04Done = 0; }
        if (prefs.getBoolean("Plan8dia05",false)) { day05Done = 1;} else {day05Done = 0; }
        if (prefs.getBoolean("Plan8dia06",false)) { day06Done = 1;} else {day06Done = 0; }
        if (prefs.getBoolean("Plan8dia07",false)) { day07Done = 1;} else {day07Done = 0; }
        if (prefs.getBoolean("Plan8dia08",false)) { day08Done = 1;} else {day08Done = 0; }
        if (prefs.getBoolean("Plan8dia09",false)) { day09Done = 1;} else {day09Done = 0; }
        if (prefs.getBoolean("Plan8dia10",false)) { day10Done = 1;} else {day10Done = 0; }
        if (prefs.getBoolean("Plan8dia11",false)) { day11Done = 1;} else {day11Done = 0; }
        if (prefs.getBoolean("Plan8dia12",false)) { day12Done = 1;} else {day12Done = 0; }
        if (prefs.getBoolean("Plan8dia13",false)) { day13Done = 1;} else {day13Done = 0; }
        if (prefs.getBoolean("Plan8dia14",false)) { day14Done = 1;} else {day14Done = 0; }
        if (prefs.getBoolean("Plan8dia15",false)) { day15Done = 1;} else {day15Done = 0; }
        if (prefs.getBoolean("Plan8dia16",false)) { day16Done = 1;} else {day16Done = 0; }
        if (prefs.getBoolean("Plan8dia17",false)) { day17Done = 1;} else {day17Done = 0; }
        if (prefs.getBoolean("Plan8dia18",false)) { day18Done = 1;} else {day18Done = 0; }
        if (prefs.getBoolean("Plan8dia19",false)) { day19Done = 1;} else {day19Done = 0; }
        if (prefs.getBoolean("Plan8dia20",false)) { day20Done = 1;} else {day20Done = 0; }
        if (prefs.getBoolean("Plan8dia21",false)) { day21Done = 1;} else {day21Done = 0; }
        if (prefs.getBoolean("Plan8dia22",false)) { day22Done = 1;} else {day22Done = 0; }
        if (prefs.getBoolean("Plan8dia23",false)) { day23Done = 1;} else {day23Done = 0; }
        if (prefs.getBoolean("Plan8dia24",false)) { day24Done = 1;} else {day24Done = 0; }
        if (prefs.getBoolean("Plan8dia25",false)) { day25Done = 1;} else {day25Done = 0; }
        if (prefs.getBoolean("Plan8dia26",false)) { day26Done = 1;} else {day26Done = 0; }
        if (prefs.getBoolean("Plan8dia27",false)) { day27Done = 1;} else {day27Done = 0; }
        if (prefs.getBoolean("Plan8dia28",false)) { day28Done = 1;} else {day28Done = 0; }

        return v;
    }

    /**
     * Reads a boolean from the "MyPrf2023_1" file; a missing key gives false, so with no stored
     * flag the ad is shown.
     */
    public boolean hasPurchaseFlag(String sPrf) {
        SharedPreferences mPrefs = getPrefs();
        return mPrefs.getBoolean(sPrf, false);
    }

    /**
     * Does the same lookup as hasPurchaseFlag, with the same false default for a missing key.
     */
    public boolean hasSubscriptionFlag(String sPrf) {
        SharedPreferences mPrefs = getPrefs();
        return mPrefs.getBoolean(sPrf, false);

    }

    /**
     * Called after a box is cleared. Its result matches syncCheckedDays, because both leave each
     * field at 1 exactly when its stored flag is true, so either one gives correct totals after
     * any toggle.
     */
    public void syncUncheckedDays (){

        // Sets every day to 1, then clears days whose stored flag is false.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 1;
        // A missing key reads as false here, so any day never written counts as not done.
        if (!prefs.getBoolean("Plan8dia01",false)) { day01Done = 0;}
        if (!prefs.getBoolean("Plan8dia02",false)) { day02Done = 0; }
        if (!prefs.getBoolean("Plan8dia03",false)) { day03Done = 0; }
        if (!prefs.getBoolean("Plan8dia04",false)) { day04Done = 0; }
        if (!prefs.getBoolean("Plan8dia05",false)) { day05Done = 0; }
        if (!prefs.getBoolean("Plan8dia06",false)) { day06Done = 0; }
        if (!prefs.getBoolean("Plan8dia07",false)) { day07Done = 0; }
        if (!prefs.getBoolean("Plan8dia08",false)) { day08Done = 0; }
        if (!prefs.getBoolean("Plan8dia09",false)) { day09Done = 0; }
        if (!prefs.getBoolean("Plan8dia10",false)) { day10Done = 0; }
        if (!prefs.getBoolean("Plan8dia11",false)) { day11Done = 0; }
        if (!prefs.getBoolean("Plan8dia12",false)) { day12Done = 0; }
        if (!prefs.getBoolean("Plan8dia13",false)) { day13Done = 0; }
        if (!prefs.getBoolean("Plan8dia14",false)) { day14Done = 0; }
        if (!prefs.getBoolean("Plan8dia15",false)) { day15Done = 0; }
        if (!prefs.getBoolean("Plan8dia16",false)) { day16Done = 0; }
        if (!prefs.getBoolean("Plan8dia17",false)) { day17Done = 0; }
        if (!prefs.getBoolean("Plan8dia18",false)) { day18Done = 0; }
        if (!prefs.getBoolean("Plan8dia19",false)) { day19Done = 0; }
        if (!prefs.getBoolean("Plan8dia20",false)) { day20Done = 0; }
        if (!prefs.getBoolean("Plan8dia21",false)) { day21Done = 0; }
        if (!prefs.getBoolean("Plan8dia22",false)) { day22Done = 0; }
        if (!prefs.getBoolean("Plan8dia23",false)) { day23Done = 0; }
        if (!prefs.getBoolean("Plan8dia24",false)) { day24Done = 0; }
        if (!prefs.getBoolean("Plan8dia25",false)) { day25Done = 0; }
        if (!prefs.getBoolean("Plan8dia26",false)) { day26Done = 0; }
        if (!prefs.getBoolean("Plan8dia27",false)) { day27Done = 0; }
        if (!prefs.getBoolean("Plan8dia28",false)) { day28Done = 0; }


        // The sum counts completed days, from 0 to 28; it is held as a double so the percentage
        // below divides without integer truncation.
        double dayCount = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;

        // The denominator stays 28 for the 4-, 5- and 6-day layouts alike.
        double total = 28.000; // Cantidad Total de dias


        // Actualizar valor de Progreso de Barra, Texto, SharedPrefs
        double percent = (dayCount * 100) / total;
        // Worked example: 10 done days give percent 1000/28 = 35.71 and 18 days left; the bar gets
        // the truncated 35, while the text, formatted with %.0f, rounds to 36.
        double dysLeft = total - dayCount;
        // These static views on Plan8Act are dereferenced directly, so they must already be
        // assigned when a box is toggled.
        Plan8Act.progressBar.setProgress( (int) percent );
        Plan8Act.percentText.setText(String.format("%.0f", percent));
        Plan8Act.daysLeftText.setText(String.format("%.0f", dysLeft));

        // Stored values are truncated ints, for example 35 for 35.71, so they can be one lower
        // than the rounded text shown; the two editors apply separately to the same file.
        percentEditor.putInt("Plan8Percent", (int) percent);
        percentEditor.apply();
        daysEditor.putInt("Plan8Dias", (int) dysLeft);
        daysEditor.apply();


    }

    /**
     * Called after a box is checked; it zeroes every field first, so a day whose flag is false
     * also drops out of the count.
     */
    public void syncCheckedDays (){

        // Clears every day, then marks days whose stored flag is true.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 0;
        if (prefs.getBoolean("Plan8dia01",false)) { day01Done = 1;}
        if (prefs.getBoolean("Plan8dia02",false)) { day02Done = 1; }
        if (prefs.getBoolean("Plan8dia03",false)) { day03Done = 1; }
        if (prefs.getBoolean("Plan8dia04",false)) { day04Done = 1; }
        if (prefs.getBoolean("Plan8dia05",false)) { day05Done = 1; }
        if (prefs.getBoolean("Plan8dia06",false)) { day06Done = 1; }
        if (prefs.getBoolean("Plan8dia07",false)) { day07Done = 1; }
        if (prefs.getBoolean("Plan8dia08",false)) { day08Done = 1; }
        if (prefs.getBoolean("Plan8dia09",false)) { day09Done = 1; }
        if (prefs.getBoolean("Plan8dia10",false)) { day10Done = 1; }
        if (prefs.getBoolean("Plan8dia11",false)) { day11Done = 1; }
        if (prefs.getBoolean("Plan8dia12",false)) { day12Done = 1; }
        if (prefs.getBoolean("Plan8dia13",false)) { day13Done = 1; }
        if (prefs.getBoolean("Plan8dia14",false)) { day14Done = 1; }
        if (prefs.getBoolean("Plan8dia15",false)) { day15Done = 1; }
        if (prefs.getBoolean("Plan8dia16",false)) { day16Done = 1; }
        if (prefs.getBoolean("Plan8dia17",false)) { day17Done = 1; }
        if (prefs.getBoolean("Plan8dia18",false)) { day18Done = 1; }
        if (prefs.getBoolean("Plan8dia19",false)) { day19Done = 1; }
        if (prefs.getBoolean("Plan8dia20",false)) { day20Done = 1; }
        if (prefs.getBoolean("Plan8dia21",false)) { day21Done = 1; }
        if (prefs.getBoolean("Plan8dia22",false)) { day22Done = 1; }
        if (prefs.getBoolean("Plan8dia23",false)) { day23Done = 1; }
        if (prefs.getBoolean("Plan8dia24",false)) { day24Done = 1; }
        if (prefs.getBoolean("Plan8dia25",false)) { day25Done = 1; }
        if (prefs.getBoolean("Plan8dia26",false)) { day26Done = 1; }
        if (prefs.getBoolean("Plan8dia27",false)) { day27Done = 1; }
        if (prefs.getBoolean("Plan8dia28",false)) { day28Done = 1; }

        // Example: with only days 15 to 21 checked, the count is 7, which gives 25 percent and 21
        // days left.
        double dayCount = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;


        double total = 28.000; // Cantidad Total de dias


        // Actualizar valor de Progreso de Barra, Texto, SharedPrefs
        double percent = (dayCount * 100) / total;
        double dysLeft = total - dayCount;
        Plan8Act.progressBar.setProgress( (int) percent );
        Plan8Act.percentText.setText(String.format("%.0f", percent));
        Plan8Act.daysLeftText.setText(String.format("%.0f", dysLeft));

        percentEditor.putInt("Plan8Percent", (int) percent);
        percentEditor.apply();
        daysEditor.putInt("Plan8Dias", (int) dysLeft);
        daysEditor.apply();


    }



    @Override
    public void onClick(View v){


        // The ad check runs before routing, so when an ad is ready it is shown on the same click
        // that opens the exercise.
        showInterstitialAd();

        /** 4 DAYS **/

        boolean result4[] = new boolean[1];
        // Unlike onCreateView, a missing "4Dias" key defaults to true here, so when no layout is
        // stored the 4-day mapping applies, matching the default layout inflated.
        result4[0] = prefs.getBoolean("4Dias", true);

        /** 5 DAYS **/

        boolean result5[] = new boolean[1];
        result5[0] = prefs.getBoolean("5Dias", false);

        /** 6 DAYS **/

        boolean result6[] = new boolean[1];
        result6[0] = prefs.getBoolean("6Dias", false);

        // 4-day mapping: buttons 1 to 4 open screens 01 to 04, and buttons 5 to 7 all construct
        // ExerciseActivity05.
        if (result4[0]) {
            switch(v.getId()){

                case R.id.Button01:
                    // Each case constructs its target with the fragment's context and keeps no
                    // reference to it.
                    new ExerciseScreen01(getContext());
                    break;
                case R.id.Button02:
                    new ExerciseScreen02(getContext());
                    break;
                case R.id.Button03:
                    new ExerciseScreen03(getContext());
                    break;
                case R.id.Button04:
                    new ExerciseScreen04(getContext());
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

            };} if (result5[0]){
            // 5-day mapping: buttons 1 to 5 open screens 01 to 05, and buttons 6 and 7 construct
            // ExerciseActivity05.
            switch(v.getId()){

                case R.id.Button01:
                    new ExerciseScreen01(getContext());
                    break;
                case R.id.Button02:
                    new ExerciseScreen02(getContext());
                    break;
                case R.id.Button03:
                    new ExerciseScreen03(getContext());
                    break;
                case R.id.Button04:
                    new ExerciseScreen04(getContext());
                    break;
                case R.id.Button05:
                    new ExerciseScreen05(getContext());
                    break;
                case R.id.Button06:
                    new ExerciseActivity05(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;

            };} else if(result6[0]) {
            // 6-day mapping: buttons 1 to 6 open screens 01 to 06 and only button 7 constructs
            // ExerciseActivity05; an id outside Button01..Button07 matches no case and does
            // nothing.
            switch (v.getId()) {

                case R.id.Button01:
                    new ExerciseScreen01(getContext());
                    break;
                case R.id.Button02:
                    new ExerciseScreen02(getContext());
                    break;
                case R.id.Button03:
                    new ExerciseScreen03(getContext());
                    break;
                case R.id.Button04:
                    new ExerciseScreen04(getContext());
                    break;
                case R.id.Button05:
                    new ExerciseScreen05(getContext());
                    break;
                case R.id.Button06:
                    new ExerciseScreen06(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;

            }}
        } // End onClick
}
