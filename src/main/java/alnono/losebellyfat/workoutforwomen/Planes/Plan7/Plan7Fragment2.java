/*
 * Shows one week of a workout plan as seven tappable rows with round check boxes, and keeps the
 * plan's overall progress in step with what the user ticks. onCreateView picks one of three
 * layouts from stored plan flags, starts loading an interstitial ad, restores the ticks for days
 * 08 to 14 and wires a listener to each box. Each listener saves its day's flag and then calls one
 * of the two sync methods. Those methods recount all 28 day flags, push the percentage and days
 * left into Plan7Act's static views, and store both numbers. onClick may show the ad, then builds
 * the exercise object for the tapped row using the same plan flags.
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
 * One click handler serves all seven rows, and onClick tells them apart by view id, so every row's
 * layout id must appear in its switches.
 */
public class Plan7Fragment2 extends Fragment implements View.OnClickListener {

    /**
     * Stays null until the load callback in onCreateView delivers an ad, and goes back to null if
     * loading fails, so showInterstitialAd must check for null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Row containers looked up by the ids Button01 to Button07; onClick compares the clicked
     * view's id against those same ids.
     */
    LinearLayout button01, button02, button03, button04, button05, button06, button07;

    /**
     * Each counter is only ever 0 or 1, mirroring the stored flag "Plan7diaNN", so their sum is
     * the number of finished days out of 28.
     */
    int day01Done = 0;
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
     * Box 01 stands for day 08 and box 07 for day 14; the other 21 day flags are only read by this
     * fragment, never written.
     */
    CircleCheckBox checkBox01,checkBox02,checkBox03,checkBox04,checkBox05,checkBox06,checkBox07;
    /**
     * Assigned in onCreateView; the sync methods and onClick read it, so they can only run after
     * the view has been created.
     */
    SharedPreferences prefs;
    /**
     * Both editors stay null until onCreateView creates them, and the sync methods write through
     * them without a null check.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;

    /**
     * Opens a preference file separate from the "Plan07" file used for plan progress;
     * getActivity() returns null once the fragment is detached, so callers need an attached
     * fragment.
     */
    private SharedPreferences getPrefs() {
        final SharedPreferences p = getActivity().getSharedPreferences(
                "MyPrf2023_1",
                Context.MODE_PRIVATE);
        return p;
    }
    /**
     * Reads a boolean that defaults to false when absent, so a missing key counts as not set.
     */
    public boolean isPrefFlagSet(String key) {
        SharedPreferences p = getPrefs();
        return p.getBoolean(key, false);
    }
    /**
     * Reads the same file, with the same false default, as isPrefFlagSet.
     */
    public boolean isSubFlagSet(String key) {
        SharedPreferences p = getPrefs();
        return p.getBoolean(key, false);
    }

    /**
     * The ad shows only when all three subscription flags and the purchase flag are false or
     * absent; if any one is true, or no ad has loaded yet, nothing happens.
     */
    private void showInterstitialAd() {
        if (!isSubFlagSet(SubsActivity.firstSubscriptionKey) && !isSubFlagSet(SubsActivity.secondSubscriptionKey)
                && !isSubFlagSet(SubsActivity.thirdSubscriptionKey) && !isPrefFlagSet(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // The completion listener is empty and the ad load below starts at once without waiting
        // for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load finishes later on a callback, so rows tapped before then reach
        // showInterstitialAd with a null ad and simply navigate.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
        // Shared Preferences
        prefs = getActivity().getSharedPreferences("Plan07", Context.MODE_PRIVATE);
        // The flags are tested in the order 4, 5, 6 and the first true one picks the layout; if
        // none is true, the layout inflated above stays in use.
        if(prefs.getBoolean("4Dias", false)){
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        }else{
            if(prefs.getBoolean("5Dias", false)){
                view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
            }else{
                if(prefs.getBoolean("6Dias", false)){
                    view = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
                }
            }
        }
        // Each chosen layout must hold all seven Button ids and all seven check box ids, or
        // findViewById returns null and the next call throws.
        button01 = (LinearLayout) view.findViewById(R.id.Button01);
        button01.setOnClickListener(this);
        button02 = (LinearLayout) view.findViewById(R.id.Button02);
        button02.setOnClickListener(this);
        button03 = (LinearLayout) view.findViewById(R.id.Button03);
        button03.setOnClickListener(this);

        button04 = (LinearLayout) view.findViewById(R.id.Button04);
        button04.setOnClickListener(this);
        button05 = (LinearLayout) view.findViewById(R.id.Button05);
        button05.setOnClickListener(this);
        button06 = (LinearLayout) view.findViewById(R.id.Button06);
        button06.setOnClickListener(this);
        button07 = (LinearLayout) view.findViewById(R.id.Button07);
        button07.setOnClickListener(this);

        // Checks
        checkBox01 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_01);
        checkBox02 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_02);
        checkBox03 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_03);
        checkBox04 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_04);
        checkBox05 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_05);
        checkBox06 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_06);
        checkBox07 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_07);
        // The saved ticks are restored before any listener is attached, so these restores cannot
        // reach the handlers below and rewrite the flags or the progress.
        checkBox01.setChecked(prefs.getBoolean("Plan7dia08", false));
        checkBox02.setChecked(prefs.getBoolean("Plan7dia09", false));
        checkBox03.setChecked(prefs.getBoolean("Plan7dia10", false));
        checkBox04.setChecked(prefs.getBoolean("Plan7dia11", false));
        checkBox05.setChecked(prefs.getBoolean("Plan7dia12", false));
        checkBox06.setChecked(prefs.getBoolean("Plan7dia13", false));
        checkBox07.setChecked(prefs.getBoolean("Plan7dia14", false));
        // Each box gets its own editor that only ever writes that box's key. The two editors kept
        // in fields carry the progress numbers written by the sync methods.
        final SharedPreferences.Editor editor01 = prefs.edit();
        final SharedPreferences.Editor editor02 = prefs.edit();
        final SharedPreferences.Editor editor03 = prefs.edit();
        final SharedPreferences.Editor editor04 = prefs.edit();
        final SharedPreferences.Editor editor05 = prefs.edit();
        final SharedPreferences.Editor editor06 = prefs.edit();
        final SharedPreferences.Editor editor07 = prefs.edit();
        percentEditor = prefs.edit();
        daysEditor = prefs.edit();
        // checkBox listeners
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the sync call right after it already reads the new value of this key.
                editor01.putBoolean("Plan7dia08", checked);
                editor01.apply();
                // Either branch gives the same counts, since both methods rebuild every counter
                // from the stored flags.
                if(checked) {
                    syncProgressChecked();
                }else{
                    syncProgressUnchecked();
                }
            }
        });
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Same sequence as box 01, for day 09: save the flag first, then recount.
                editor02.putBoolean("Plan7dia09", checked);
                editor02.apply();
                if(checked) {
                    syncProgressChecked();
                }else{
                    syncProgressUnchecked();
                }
            }
        });
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor03.putBoolean("Plan7dia10", checked);
                editor03.apply();
                if(checked) {
                    syncProgressChecked();
                }else {
                    syncProgressUnchecked();
                }
            }
        });
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor04.putBoolean("Plan7dia11", checked);
                editor04.apply();
                if(checked) {
                    syncProgressChecked();
                }else {
                    syncProgressUnchecked();
                }
            }
        });
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor05.putBoolean("Plan7dia12", checked);
                editor05.apply();
                if(checked) {
                    syncProgressChecked();
                }else {
                    syncProgressUnchecked();
                }
            }
        });
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor06.putBoolean("Plan7dia13", checked);
                editor06.apply();
                if(checked) {
                    syncProgressChecked();
                }else {
                    syncProgressUnchecked();
                }
            }
        });
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // The last row writes day 14, the end of the range this fragment shows.
                editor07.putBoolean("Plan7dia14", checked);
                editor07.apply();
                if(checked) {
                    syncProgressChecked();
                }else {
                    syncProgressUnchecked();
                }
            }
        });
        //END CHECKS
        //INITS
        if(prefs.getBoolean("Plan7dia01", false)){day01Done = 1;}else{day01Done = 0;}
        // Loads the counters from the stored flags without updating any display; the progress
        // views first change when a box is toggled.
        if(prefs.getBoolean("Plan7dia02", false)){day02Done = 1;}else{day02Done = 0;}
        if(prefs.getBoolean("Plan7dia03", false)){day03Done = 1;}else{day03Done = 0;}
        if(prefs.getBoolean("Plan7dia04", false)){day04Done = 1;}else{day04Done = 0;}
        if(prefs.getBoolean("Plan7dia05", false)){day05Done = 1;}else{day05Done = 0;}
        if(prefs.getBoolean("Plan7dia06", false)){day06Done = 1;}else{day06Done = 0;}
        if(prefs.getBoolean("Plan7dia07", false)){day07Done = 1;}else{day07Done = 0;}
        if(prefs.getBoolean("Plan7dia08", false)){day08Done = 1;}else{day08Done = 0;}
        if(prefs.getBoolean("Plan7dia09", false)){day09Done = 1;}else{day09Done = 0;}
        if(prefs.getBoolean("Plan7dia10", false)){day10Done = 1;}else{day10Done = 0;}
        if(prefs.getBoolean("Plan7dia11", false)){day11Done = 1;}else{day11Done = 0;}
        if(prefs.getBoolean("Plan7dia12", false)){day12Done = 1;}else{day12Done = 0;}
        if(prefs.getBoolean("Plan7dia13", false)){day13Done = 1;}else{day13Done = 0;}
        if(prefs.getBoolean("Plan7dia14", false)){day14Done = 1;}else{day14Done = 0;}
        if(prefs.getBoolean("Plan7dia15", false)){day15Done = 1;}else{day15Done = 0;}
        if(prefs.getBoolean("Plan7dia16", false)){day16Done = 1;}else{day16Done = 0;}
        if(prefs.getBoolean("Plan7dia17", false)){day17Done = 1;}else{day17Done = 0;}
        if(prefs.getBoolean("Plan7dia18", false)){day18Done = 1;}else{day18Done = 0;}
        if(prefs.getBoolean("Plan7dia19", false)){day19Done = 1;}else{day19Done = 0;}
        if(prefs.getBoolean("Plan7dia20", false)){day20Done = 1;}else{day20Done = 0;}
        if(prefs.getBoolean("Plan7dia21", false)){day21Done = 1;}else{day21Done = 0;}
        if(prefs.getBoolean("Plan7dia22", false)){day22Done = 1;}else{day22Done = 0;}
        if(prefs.getBoolean("Plan7dia23", false)){day23Done = 1;}else{day23Done = 0;}
        if(prefs.getBoolean("Plan7dia24", false)){day24Done = 1;}else{day24Done = 0;}
        if(prefs.getBoolean("Plan7dia25", false)){day25Done = 1;}else{day25Done = 0;}
        if(prefs.getBoolean("Plan7dia26", false)){day26Done = 1;}else{day26Done = 0;}
        if(prefs.getBoolean("Plan7dia27", false)){day27Done = 1;}else{day27Done = 0;}
        if(prefs.getBoolean("Plan7dia28", false)){day28Done = 1;}else{day28Done = 0;}
        //END INITS

        return view;
    }
    /**
     * Sets every counter to 1, then lowers those whose key is false. Called after an uncheck.
     */
    public void syncProgressUnchecked(){
        // Starts from all 28 days done, so only flags that are false or missing pull a counter
        // back to 0.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 1;
        if(!prefs.getBoolean("Plan7dia01", false)){day01Done = 0;}
        if(!prefs.getBoolean("Plan7dia02", false)){day02Done = 0;}
        if(!prefs.getBoolean("Plan7dia03", false)){day03Done = 0;}
        if(!prefs.getBoolean("Plan7dia04", false)){day04Done = 0;}
        if(!prefs.getBoolean("Plan7dia05", false)){day05Done = 0;}
        if(!prefs.getBoolean("Plan7dia06", false)){day06Done = 0;}
        if(!prefs.getBoolean("Plan7dia07", false)){day07Done = 0;}
        if(!prefs.getBoolean("Plan7dia08", false)){day08Done = 0;}
        if(!prefs.getBoolean("Plan7dia09", false)){day09Done = 0;}
        if(!prefs.getBoolean("Plan7dia10", false)){day10Done = 0;}
        if(!prefs.getBoolean("Plan7dia11", false)){day11Done = 0;}
        if(!prefs.getBoolean("Plan7dia12", false)){day12Done = 0;}
        if(!prefs.getBoolean("Plan7dia13", false)){day13Done = 0;}
        if(!prefs.getBoolean("Plan7dia14", false)){day14Done = 0;}
        if(!prefs.getBoolean("Plan7dia15", false)){day15Done = 0;}
        if(!prefs.getBoolean("Plan7dia16", false)){day16Done = 0;}
        if(!prefs.getBoolean("Plan7dia17", false)){day17Done = 0;}
        if(!prefs.getBoolean("Plan7dia18", false)){day18Done = 0;}
        if(!prefs.getBoolean("Plan7dia19", false)){day19Done = 0;}
        if(!prefs.getBoolean("Plan7dia20", false)){day20Done = 0;}
        if(!prefs.getBoolean("Plan7dia21", false)){day21Done = 0;}
        if(!prefs.getBoolean("Plan7dia22", false)){day22Done = 0;}
        if(!prefs.getBoolean("Plan7dia23", false)){day23Done = 0;}
        if(!prefs.getBoolean("Plan7dia24", false)){day24Done = 0;}
        if(!prefs.getBoolean("Plan7dia25", false)){day25Done = 0;}
        if(!prefs.getBoolean("Plan7dia26", false)){day26Done = 0;}
        if(!prefs.getBoolean("Plan7dia27", false)){day27Done = 0;}
        if(!prefs.getBoolean("Plan7dia28", false)){day28Done = 0;}
        double SumaTotal = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;
        // With 7 flags set, 100*7/28 gives exactly 25.0; SumaTotal is a double, so the division
        // keeps its fraction.
        double Porcentaje = 100*SumaTotal/28; // There are 28 track lines in this plan
        // With no flags set, this gives 28 days left; with all 28 set, 0.
        double Dias = 28 - SumaTotal;
        // The int cast truncates while "%.0f" rounds. For 10 days done, 35.71 shows as 35 on the
        // bar and 36 in the text.
        Plan7Act.progressBar.setProgress((int) Porcentaje);
        // Requires Plan7Act's static progressBar, percentText and daysLeftText to be set before any
        // checkbox is toggled.
        Plan7Act.percentText.setText(String.format("%.0f", Porcentaje));
        Plan7Act.daysLeftText.setText(String.format("%.0f", Dias));
        // The stored percent uses the same truncated int as the bar, so 10 days done is saved as
        // 35.
        percentEditor.putInt("Plan7Percent", (int) Porcentaje);
        percentEditor.apply();
        daysEditor.putInt("Plan7Dias", (int) Dias);
        daysEditor.apply();
    }
    /**
     * Clears every counter, then raises those whose key is true. Called after a check.
     */
    public void syncProgressChecked(){
        // Starts from no days done and raises only flags stored as true, which gives the same
        // counts as syncProgressUnchecked for any stored state.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 0;
        if (prefs.getBoolean("Plan7dia01", false)){day01Done = 1;}
        if (prefs.getBoolean("Plan7dia02", false)){day02Done = 1;}
        if (prefs.getBoolean("Plan7dia03", false)){day03Done = 1;}
        if (prefs.getBoolean("Plan7dia04", false)){day04Done = 1;}
        if (prefs.getBoolean("Plan7dia05", false)){day05Done = 1;}
        if (prefs.getBoolean("Plan7dia06", false)){day06Done = 1;}
        if (prefs.getBoolean("Plan7dia07", false)){day07Done = 1;}
        if (prefs.getBoolean("Plan7dia08", false)){day08Done = 1;}
        if (prefs.getBoolean("Plan7dia09", false)){day09Done = 1;}
        if (prefs.getBoolean("Plan7dia10", false)){day10Done = 1;}
        if (prefs.getBoolean("Plan7dia11", false)){day11Done = 1;}
        if (prefs.getBoolean("Plan7dia12", false)){day12Done = 1;}
        if (prefs.getBoolean("Plan7dia13", false)){day13Done = 1;}
        if (prefs.getBoolean("Plan7dia14", false)){day14Done = 1;}
        if (prefs.getBoolean("Plan7dia15", false)){day15Done = 1;}
        if (prefs.getBoolean("Plan7dia16", false)){day16Done = 1;}
        if (prefs.getBoolean("Plan7dia17", false)){day17Done = 1;}
        if (prefs.getBoolean("Plan7dia18", false)){day18Done = 1;}
        if (prefs.getBoolean("Plan7dia19", false)){day19Done = 1;}
        if (prefs.getBoolean("Plan7dia20", false)){day20Done = 1;}
        if (prefs.getBoolean("Plan7dia21", false)){day21Done = 1;}
        if (prefs.getBoolean("Plan7dia22", false)){day22Done = 1;}
        if (prefs.getBoolean("Plan7dia23", false)){day23Done = 1;}
        if (prefs.getBoolean("Plan7dia24", false)){day24Done = 1;}
        if (prefs.getBoolean("Plan7dia25", false)){day25Done = 1;}
        if (prefs.getBoolean("Plan7dia26", false)){day26Done = 1;}
        if (prefs.getBoolean("Plan7dia27", false)){day27Done = 1;}
        if (prefs.getBoolean("Plan7dia28", false)){day28Done = 1;}

        double SumaTotal = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;
        // Same formula as syncProgressUnchecked: 14 days done gives 50.0 and 14 days left.
        double Porcentaje = 100*SumaTotal/28; // There are 28 track lines in this plan
        double Dias = 28 - SumaTotal;
        // Like the unchecked path, this needs Plan7Act's static progressBar, percentText and
        // daysLeftText to be set before any box is toggled.
        Plan7Act.progressBar.setProgress((int) Porcentaje);
        Plan7Act.percentText.setText(String.format("%.0f", Porcentaje));
        Plan7Act.daysLeftText.setText(String.format("%.0f", Dias));
        percentEditor.putInt("Plan7Percent", (int) Porcentaje);
        percentEditor.apply();
        daysEditor.putInt("Plan7Dias", (int) Dias);
        // Both editors hold only their one key, so each apply() writes just that value back to the
        // "Plan07" file.
        daysEditor.apply();
    }
    @Override
    public void onClick(View view)  {
        // Runs on every row tap before any navigation, subject to the subscription and purchase
        // checks inside it.
        showInterstitialAd();
        // Here "4Dias" defaults to true, so with no plan flag stored the four-day mapping is used,
        // which matches the fragment_planes_w_a layout left in place by onCreateView.
        boolean[] fourDays = new boolean[]{prefs.getBoolean("4Dias", true)};
        boolean[] fiveDays = new boolean[]{prefs.getBoolean("5Dias", false)};
        boolean[] sixDays = new boolean[]{prefs.getBoolean("6Dias", false)};
        // In the four-day mapping, rows 05 to 07 all construct ExerciseActivity05.
        if (fourDays[0]) {
            switch (view.getId()) {
                case R.id.Button01:
                   // Only the constructor runs, with the fragment's context; the new object is not
                   // kept.
                   new ExerciseActivity01(getContext());
                    break;
                case R.id.Button02:
                    new ExerciseActivity02(getContext());
                    break;
                case R.id.Button03:
                    new ExerciseActivity03(getContext());
                    break;
                case R.id.Button04:
                    // Row 04 builds an EquipmentDialog in every one of the three mappings.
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
        }//END OF 4DIAS
        // This test does not depend on the four-day result, while the six-day branch below runs
        // only when the five-day flag is false.
        if (fiveDays[0]) {
            switch (view.getId()) {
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
                    // Compared with four days, row 05 here builds ExerciseActivity06 instead of
                    // ExerciseActivity05.
                    new ExerciseActivity06(getContext());
                    break;
                case R.id.Button06:
                    new ExerciseActivity05(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;
            }
        }//END OF 5DIAS
        else if (sixDays[0]) {
            // Six days differs from five only in row 06, which builds ExerciseActivity07.
            switch (view.getId()) {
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
                    // ExerciseActivity07 is built only here, so it can only be reached when
                    // "6Dias" is true and "5Dias" is false.
                    new ExerciseActivity07(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;
            }
        }//END OF 6DIAS
    }//END OF ONCLICK
}
