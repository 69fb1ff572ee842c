/*
 * Shows the final week of a 28-day workout plan as seven tappable rows with completion circles,
 * and keeps the plan's progress in step with those circles. Building the view starts an
 * interstitial ad load, picks one of three layouts from the plan's day-count flags, restores days
 * 22 to 28 from the plan preferences and attaches listeners. Each circle toggle writes its day
 * key, then recounts all 28 day keys and pushes the percentage and days left to Plan7Act's static
 * widgets and back into preferences. A row tap may first show the ad, unless a subscription or
 * purchase flag is set, and then creates the object for that row according to the same day-count
 * flags. The plan preferences, the two shared editors and the 28 counters are state shared by
 * these steps, so onCreateView must run before any toggle or tap.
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

import com.google.android.gms.ads.MobileAds;
import com.uniquestudio.library.CircleCheckBox;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.equipment.EquipmentDialog;
import exercise01.ExerciseActivity01;
import exercise02.ExerciseActivity02;
import exercise03.ExerciseActivity03;
import app.planes.ExerciseActivity05;
import exercise06.ExerciseActivity06;
import exercise07.ExerciseActivity07;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * The fragment is itself the click listener for all seven rows, so onClick tells the rows apart
 * only by view id.
 */
public class Plan7DaysFragment extends Fragment implements View.OnClickListener{

    /**
     * Row containers Button01 to Button07; each one gets this fragment as its click listener.
     */
    LinearLayout button01Layout, button02Layout, button03Layout,
            button04Layout, button05Layout, button06Layout, button07Layout;
    /**
     * The "Plan07" preferences file, assigned in onCreateView and read by every later method; the
     * day completion keys, the day-count flags and the stored progress values all live in it.
     */
    SharedPreferences prefs;
    /**
     * Null until the load callback delivers an ad, and set back to null when loading fails;
     * showInterstitialAd does nothing with it while it is null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Circles for days 22 to 28: checkBox01 mirrors key Plan7dia22, and so on up to checkBox07 and
     * Plan7dia28.
     */
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07;
    /**
     * One counter per plan day, each 0 or 1, so their sum is the number of completed days out of
     * 28. onCreateView seeds them from the plan keys, and both refresh methods rebuild every one
     * before summing, so they hold current values only right after one of those runs.
     */
    int day01Completed = 0, day02Completed = 0, day03Completed = 0, day04Completed = 0, day05Completed = 0, day06Completed = 0, day07Completed = 0,
            day08Completed = 0, day09Completed = 0, day10Completed = 0, day11Completed = 0, day12Completed = 0, day13Completed = 0, day14Completed = 0,
            day15Completed = 0, day16Completed = 0, day17Completed = 0, day18Completed = 0, day19Completed = 0, day20Completed = 0, day21Completed = 0,
            day22Completed = 0, day23Completed = 0, day24Completed = 0, day25Completed = 0, day26Completed = 0, day27Completed = 0, day28Completed = 0;
    /**
     * Editors for the two progress values, created in onCreateView; both refresh methods use them,
     * so calling either refresh method before the view is built throws a NullPointerException.
     */
    SharedPreferences.Editor percentEditor = null, diasEditor = null;

    /**
     * Opens a preferences file separate from the plan file, holding the subscription and purchase
     * flags; it goes through getActivity(), so the fragment must be attached when this is called.
     */
    private SharedPreferences getPrefs(){
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    private void showInterstitialAd() {
        // The ad may show only when all four flags are false; any one subscription flag or the
        // purchase flag suppresses it. Missing keys read as false, so a user with no stored flags
        // is eligible for the ad.
        if (!isSubFlagSet(SubsActivity.firstSubscriptionKey) && !isSubFlagSet(SubsActivity.secondSubscriptionKey)
                && !isSubFlagSet(SubsActivity.thirdSubscriptionKey) && !isPlanFlagSet(SubsActivity.purchaseFlagKey)) {
            // A failed or still-pending load leaves the field null, and then the tap goes on with
            // no ad shown.
            if (interstitialAd != null) interstitialAd.show(getActivity());
        }
    }

    /**
     * Builds the view in a fixed order: ad setup, layout choice, view lookups, checkbox restore,
     * listener wiring, then seeding the counters. The listeners are attached only after setChecked
     * has restored the stored state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Default layout, kept as is when none of the three day-count flags is true.
        View v = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // Starts Mobile Ads setup; the completion callback is empty, and the interstitial load
        // below is issued right away without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}


        });

        AdRequest adRequest_ = new AdRequest.Builder().build();

        // The ad unit id comes from string resources. The load result arrives later on the
        // callback and is stored in the field that showInterstitialAd reads, so a tap made before
        // it arrives finds no ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest_, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

        // Every plan read and write in this fragment goes through this instance, including the
        // editors created below.
        prefs = getActivity().getSharedPreferences("Plan07", Context.MODE_PRIVATE);


        // Flags are tested in the order 4, 5, 6, and the first true one wins; with default false,
        // a user with no stored flags keeps the layout inflated above. Example: 4Dias false and
        // 5Dias true gives fragment_planes_w_b. For 4Dias the same layout is inflated again and
        // replaces the first view.
        if (prefs.getBoolean("4Dias", false)){
            v = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        }else if (prefs.getBoolean("5Dias", false)){
            v = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        }else if (prefs.getBoolean("6Dias", false)){
            v = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Every layout variant must contain the ids Button01 to Button07 and circle_check_box_01
        // to circle_check_box_07, since each lookup is used at once: a missing id gives null here
        // and a NullPointerException on the next call.
        button01Layout = (LinearLayout) v.findViewById(R.id.Button01);
        button01Layout.setOnClickListener(this);
        button02Layout = (LinearLayout) v.findViewById(R.id.Button02);
        button02Layout.setOnClickListener(this);
        button03Layout = (LinearLayout) v.findViewById(R.id.Button03);
        button03Layout.setOnClickListener(this);
        button04Layout = (LinearLayout) v.findViewById(R.id.Button04);
        button04Layout.setOnClickListener(this);
        button05Layout = (LinearLayout) v.findViewById(R.id.Button05);
        button05Layout.setOnClickListener(this);
        button06Layout = (LinearLayout) v.findViewById(R.id.Button06);
        button06Layout.setOnClickListener(this);
        button07Layout = (LinearLayout) v.findViewById(R.id.Button07);
        button07Layout.setOnClickListener(this);
        checkBox01 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_01);
        checkBox02 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_02);
        checkBox03 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_03);
        checkBox04 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_04);
        checkBox05 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_05);
        checkBox06 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_06);
        checkBox07 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_07);

        // Restores days 22 to 28, reading a missing key as unchecked; this runs before any
        // listener from this fragment is attached.
        checkBox01.setChecked(prefs.getBoolean("Plan7dia22", false));
        checkBox02.setChecked(prefs.getBoolean("Plan7dia23", false));
        checkBox03.setChecked(prefs.getBoolean("Plan7dia24", false));
        checkBox04.setChecked(prefs.getBoolean("Plan7dia25", false));
        checkBox05.setChecked(prefs.getBoolean("Plan7dia26", false));
        checkBox06.setChecked(prefs.getBoolean("Plan7dia27", false));
        checkBox07.setChecked(prefs.getBoolean("Plan7dia28", false));

        //Para saber si se ha seleccionado el Button
        final SharedPreferences.Editor checkBox01Editor = prefs.edit();
        // One editor per circle, each captured by that circle's listener, and apply on an editor
        // commits what was put into that editor.
        final SharedPreferences.Editor checkBox02Editor = prefs.edit();
        final SharedPreferences.Editor checkBox03Editor = prefs.edit();
        final SharedPreferences.Editor checkBox04Editor = prefs.edit();
        final SharedPreferences.Editor checkBox05Editor = prefs.edit();
        final SharedPreferences.Editor checkBox06Editor = prefs.edit();
        final SharedPreferences.Editor checkBox07Editor = prefs.edit();


        // Both refresh methods share these for the Plan7Percent and Plan7Dias values.
        percentEditor = prefs.edit();
        diasEditor = prefs.edit();


        // checkBox01 owns day 22. Each listener below follows the same steps for its own day:
        // write the key, apply it, then recount.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            public void onCheckedChanged(boolean checked) {
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // recount that follows already reads this key's new value. Recounting before the
                // put would count the old state.
                checkBox01Editor.putBoolean("Plan7dia22", checked);
                checkBox01Editor.apply();
                // Both branches end with each counter equal to its stored key, so the totals come
                // out the same whichever method runs.
                if (checked) {
                    refreshProgressAfterCheck();
                }else{
                    refreshProgressAfterUncheck();
                }

            }
        });

        // Day 23, with the same write-then-recount steps as the listener for day 22.
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean checked) {
                checkBox02Editor.putBoolean("Plan7dia23", checked);
                checkBox02Editor.apply();

                if (checked) {
                    refreshProgressAfterCheck();
                }else{
                    refreshProgressAfterUncheck();
                }
            }
        });

        // Day 24, written under Plan7dia24 before the recount.
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean checked) {
                checkBox03Editor.putBoolean("Plan7dia24", checked);
                checkBox03Editor.apply();

                if (checked) {
                    refreshProgressAfterCheck();
                }else{
                    refreshProgressAfterUncheck();
                }
            }
        });

        // Day 25, written under Plan7dia25 before the recount.
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkBox04Editor.putBoolean("Plan7dia25", checked);
                checkBox04Editor.apply();

                if (checked) {
                    refreshProgressAfterCheck();
                }else{
                    refreshProgressAfterUncheck();
                }
            }
        });

        // Day 26, written under Plan7dia26 before the recount.
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean checked) {
                checkBox05Editor.putBoolean("Plan7dia26", checked);
                checkBox05Editor.apply();

                if (checked) {
                    refreshProgressAfterCheck();
                }else{
                    refreshProgressAfterUncheck();
                }
            }
        });

        // Day 27, written under Plan7dia27 before the recount.
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean checked) {
                checkBox06Editor.putBoolean("Plan7dia27", checked);
                checkBox06Editor.apply();

                if (checked) {
                    refreshProgressAfterCheck();
                }else{
                    refreshProgressAfterUncheck();
                }
            }
        });

        // Day 28, the last of the 28 days counted by the refresh methods.
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean checked) {
                checkBox07Editor.putBoolean("Plan7dia28", checked);
                checkBox07Editor.apply();

                if (checked) {
                    refreshProgressAfterCheck();
                }else{
                    refreshProgressAfterUncheck();
                }
            }
        });

        // Seeds all 28 counters from keys Plan7dia01 to Plan7dia28, reading a missing key as not
        // completed. Days 1 to 21 have no circle in this fragment, but they still count toward the
        // total.
        if (prefs.getBoolean("Plan7dia01", false)){
            day01Completed = 1;
        } else {
            day01Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia02", false)){
            day02Completed = 1;
        } else {
            day02Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia03", false)){
            day03Completed = 1;
        } else {
            day03Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia04", false)){
            day04Completed = 1;
        } else {
            day04Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia05", false)){
            day05Completed = 1;
        } else {
            day05Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia06", false)){
            day06Completed = 1;
        } else {
            day06Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia07", false)){
            day07Completed = 1;
        } else {
            day07Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia08", false)){
            day08Completed = 1;
        } else {
            day08Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia09", false)){
            day09Completed = 1;
        } else {
            day09Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia10", false)){
            day10Completed = 1;
        } else {
            day10Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia11", false)){
            day11Completed = 1;
        } else {
            day11Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia12", false)){
            day12Completed = 1;
        } else {
            day12Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia13", false)){
            day13Completed = 1;
        } else {
            day13Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia14", false)){
            day14Completed = 1;
        } else {
            day14Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia15", false)){
            day15Completed = 1;
        } else {
            day15Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia16", false)){
            day16Completed = 1;
        } else {
            day16Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia17", false)){
            day17Completed = 1;
        } else {
            day17Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia18", false)){
            day18Completed = 1;
        } else {
            day18Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia19", false)){
            day19Completed = 1;
        } else {
            day19Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia20", false)){
            day20Completed = 1;
        } else {
            day20Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia21", false)){
            day21Completed = 1;
        } else {
            day21Completed = 0;
        }
        // Days 22 to 28 use the same keys as the seven circles restored above.
        if (prefs.getBoolean("Plan7dia22", false)){
            day22Completed = 1;
        } else {
            day22Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia23", false)){
            day23Completed = 1;
        } else {
            day23Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia24", false)){
            day24Completed = 1;
        } else {
            day24Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia25", false)){
            day25Completed = 1;
        } else {
            day25Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia26", false)){
            day26Completed = 1;
        } else {
            day26Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia27", false)){
            day27Completed = 1;
        } else {
            day27Completed = 0;
        }
        if (prefs.getBoolean("Plan7dia28", false)){
            day28Completed = 1;
        } else {
            day28Completed = 0;
        }

        // Returns whichever layout the day-count flags selected, with its row and circle listeners
        // attached.
        return v;
    }

    /**
     * Reads one flag from the purchase file, giving false when the key is absent.
     */
    public boolean isPlanFlagSet(String flag){
        SharedPreferences sp = getPrefs();
        return sp.getBoolean(flag, false);
    }

    /**
     * Performs the same read as isPlanFlagSet against the same file; the two differ only in name.
     */
    public boolean isSubFlagSet(String flag){
        SharedPreferences sp = getPrefs();
        return sp.getBoolean(flag, false);
    }


    /**
     * Sets every counter to 1, then clears those whose key is now false.
     */
    public void refreshProgressAfterUncheck(){
        //Check si se esta desmarcando un checked de la lista
        day01Completed = day02Completed = day03Completed = day04Completed = day05Completed =
                day06Completed = day07Completed = day08Completed = day09Completed = day10Completed =
                day11Completed = day12Completed = day13Completed = day14Completed = day15Completed =
                day16Completed = day17Completed = day18Completed = day19Completed = day20Completed =
                day21Completed = day22Completed = day23Completed = day24Completed = day25Completed =
                day26Completed = day27Completed = day28Completed = 1;
        // Because a key missing from the file reads as false, every day without a stored true is
        // cleared here, so after this block each counter equals its key.
        if (!prefs.getBoolean("Plan7dia01", false)){
            day01Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia02", false)){
            day02Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia03", false)){
            day03Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia04", false)){
            day04Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia05", false)){
            day05Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia06", false)){
            day06Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia07", false)){
            day07Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia08", false)){
            day08Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia09", false)){
            day09Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia10", false)){
            day10Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia11", false)){
            day11Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia12", false)){
            day12Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia13", false)){
            day13Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia14", false)){
            day14Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia15", false)){
            day15Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia16", false)){
            day16Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia17", false)){
            day17Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia18", false)){
            day18Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia19", false)){
            day19Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia20", false)){
            day20Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia21", false)){
            day21Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia22", false)){
            day22Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia23", false)){
            day23Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia24", false)){
            day24Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia25", false)){
            day25Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia26", false)){
            this.day26Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia27", false)){
            day27Completed = 0;
        }
        if (!prefs.getBoolean("Plan7dia28", false)){
            day28Completed = 0;
        }

        // Sum of the 28 counters, a whole number from 0 to 28.
        double totalCheckBoxes = day01Completed + day02Completed + day03Completed + day04Completed +
                day05Completed + day06Completed + day07Completed + day08Completed + day09Completed +
                day10Completed + day11Completed + day12Completed + day13Completed + day14Completed +
                day15Completed + day16Completed + day17Completed + day18Completed + day19Completed +
                day20Completed + day21Completed + day22Completed + day23Completed + day24Completed +
                day25Completed + day26Completed + day27Completed + day28Completed;


        // Worked example: 10 completed days give 100.0 * 10 / 28 = 35.71 percent and 18 days left;
        // 28 days give exactly 100 and 0.
        double percentage = (100.0 * totalCheckBoxes) / 28.0; //%
        double daysLeft = 28.0 - totalCheckBoxes; //Dias restantes

        // Plan7Act holds these widgets in static fields that this method writes directly, so they
        // must be assigned before any circle is toggled. The cast truncates, so 35.71 sets the bar
        // to 35, while the text below, formatted with %.0f, rounds to 36.
        Plan7Act.progressBar.setProgress((int) percentage); //ProgressBar (0-100%)

        //Textviews con Progreso y días restantes
        Plan7Act.percentText.setText(String.format("%.0f", percentage));
        // daysLeft is always a whole number here, so the format only drops the decimal part.
        Plan7Act.daysLeftText.setText(String.format("%.0f", daysLeft));


        // Stores the truncated values, 35 and 18 in the example, under Plan7Percent and Plan7Dias
        // in the plan file.
        percentEditor.putInt("Plan7Percent", (int) percentage);
        percentEditor.apply();

        diasEditor.putInt("Plan7Dias", (int) daysLeft);
        diasEditor.apply();
    }

    /**
     * Mirror of refreshProgressAfterUncheck: it clears every counter and sets to 1 those whose
     * key is now true, then recomputes and stores the same values.
     */
    public void refreshProgressAfterCheck(){
        // Clearing first and then setting only the days whose key is true leaves each counter
        // equal to its key, the same end state refreshProgressAfterUncheck reaches from the other
        // side.
        day01Completed = day02Completed = day03Completed = day04Completed = day05Completed =
                day06Completed = day07Completed = day08Completed = day09Completed = day10Completed =
                day11Completed = day12Completed = day13Completed = day14Completed = day15Completed =
                day16Completed = day17Completed = day18Completed = day19Completed = day20Completed =
                day21Completed = day22Completed = day23Completed = day24Completed = day25Completed =
                day26Completed = day27Completed = day28Completed = 0;
        if (prefs.getBoolean("Plan7dia01", false)){
            day01Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia02", false)){
            day02Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia03", false)){
            day03Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia04", false)){
            day04Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia05", false)){
            day05Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia06", false)){
            day06Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia07", false)){
            day07Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia08", false)){
            day08Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia09", false)){
            day09Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia10", false)){
            day10Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia11", false)){
            day11Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia12", false)){
            day12Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia13", false)){
            day13Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia14", false)){
            day14Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia15", false)){
            day15Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia16", false)){
            day16Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia17", false)){
            day17Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia18", false)){
            day18Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia19", false)){
            day19Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia20", false)){
            day20Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia21", false)){
            day21Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia22", false)){
            day22Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia23", false)){
            day23Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia24", false)){
            day24Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia25", false)){
            day25Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia26", false)){
            this.day26Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia27", false)){
            day27Completed = 1;
        }
        if (prefs.getBoolean("Plan7dia28", false)){
            day28Completed = 1;
        }

        // Uses the same sum and formulas as refreshProgressAfterUncheck. For example, checking day
        // 22 with days 1 to 21 already done gives 22: that is 78.57 percent, a bar of 78, text of
        // 79 and 6 days left.
        double totalCheckBoxes = day01Completed + day02Completed + day03Completed + day04Completed +
                day05Completed + day06Completed + day07Completed + day08Completed + day09Completed +
                day10Completed + day11Completed + day12Completed + day13Completed + day14Completed +
                day15Completed + day16Completed + day17Completed + day18Completed + day19Completed +
                day20Completed + day21Completed + day22Completed + day23Completed + day24Completed +
                day25Completed + day26Completed + day27Completed + day28Completed;


        double percentage = (100.0 * totalCheckBoxes) / 28.0; //%
        double daysLeft = 28.0 - totalCheckBoxes; //Dias restantes

        // Writes the same static Plan7Act widgets as the other refresh method.
        Plan7Act.progressBar.setProgress((int) percentage); //ProgressBar (0-100%)

        //Textviews con Progreso y días restantes
        Plan7Act.percentText.setText(String.format("%.0f", percentage));
        Plan7Act.daysLeftText.setText(String.format("%.0f", daysLeft));


        // Overwrites the stored values, so the most recent toggle sets Plan7Percent and Plan7Dias.
        percentEditor.putInt("Plan7Percent", (int) percentage);
        percentEditor.apply();

        diasEditor.putInt("Plan7Dias", (int) daysLeft);
        diasEditor.apply();
    }

    /**
     * Handles every row tap. The ad check runs first on each tap, before the row's target object
     * is created.
     */
    public void onClick(View v) {
        showInterstitialAd();


        // Here a missing 4Dias key reads as true, unlike in onCreateView where it reads false;
        // with no flags stored, the view uses layout a and taps follow the 4-day mapping below.
        // Each array holds a single flag, and only index 0 is read.
        boolean[] _4Dias = { prefs.getBoolean("4Dias", true)};
        boolean[] _5Dias = { prefs.getBoolean("5Dias", false)};
        boolean[] _6Dias = { prefs.getBoolean("6Dias", false)};


        // 4-day mapping: rows 1 to 3 create ExerciseActivity01 to ExerciseActivity03, row 4 an
        // EquipmentDialog, and rows 5 to 7 all create ExerciseActivity05.
        if (_4Dias[0]) {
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
                    // Row 4 maps to the equipment dialog in all three mappings; the created object
                    // is not stored in any field.
                    new EquipmentDialog(getContext());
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
        // This test is not chained to the 4-day test by else, so it is evaluated even after the
        // 4-day switch has run; only the 6-day test is an else branch of it. The 5-day mapping
        // differs from the 4-day one only at row 5, which creates ExerciseActivity06.
        if (_5Dias[0]) {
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
                case R.id.Button06:
                    new ExerciseActivity05(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;
            }
        }else if (_6Dias[0]) {
                // Reached only when 5Dias is false. The 6-day mapping sends row 5 to
                // ExerciseActivity06, row 6 to ExerciseActivity07 and row 7 to ExerciseActivity05.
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
                    case R.id.Button06:
                        new ExerciseActivity07(getContext());
                        break;
                    case R.id.Button07:
                        new ExerciseActivity05(getContext());
                        break;
                }
            }
        }
    }
