/*
 * Shows one group of seven days from a 28-day plan as seven buttons, each with a circle check box;
 * the boxes are bound to the keys Plan1dia08 to Plan1dia14 in the Plan01 preferences. onCreateView
 * picks a layout from the stored 4Dias, 5Dias and 6Dias flags, restores the boxes, attaches
 * listeners and starts loading an interstitial ad. Ticking or clearing a box saves its key.
 * setDayFlagsAndUpdate or clearDayFlagsAndUpdate then recount all 28 keys, push the percentage and
 * days left to the static views on Plan1Act, and store them as Plan1Percent and Plan1Dias. onClick
 * may show the ad unless a subscription or purchase flag is set, then builds the exercise screen
 * or dialog that the active plan variant maps to the tapped button.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan1;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.uniquestudio.library.CircleCheckBox;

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
 * The fragment is the single click listener for all seven buttons, and onClick tells them apart by
 * view id.
 */
public class Plan1Fragment2 extends Fragment implements View.OnClickListener {

    /**
     * These views are found in onCreateView; checkBox01 is bound to Plan1dia08 and so on up to
     * checkBox07, which is bound to Plan1dia14.
     */
    LinearLayout button01, button02, button03, button04, button05, button06, button07;
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07;
    /**
     * The Plan01 preferences are assigned in onCreateView, and every method below reads them, so
     * none of those methods may run before the view has been created.
     */
    SharedPreferences prefs;

    /**
     * There is one 0/1 counter per key, from Plan1dia01 to Plan1dia28; their sum counts ticked
     * days across all 28 keys, not only the seven this fragment shows.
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
     * Both editors are taken from prefs in onCreateView and stay null until then; the update
     * methods reuse them to write Plan1Percent and Plan1Dias.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;

    /**
     * Subscription and purchase flags live in a separate file, MyPrf2023_1, not in Plan01, and
     * requireActivity throws IllegalStateException when the fragment is not attached, so these
     * helpers only work while it is attached.
     */
    private SharedPreferences getProgressPrefs() { return requireActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE); }
    /**
     * Both helpers read the same file with a false default, so a key that was never written counts
     * as not subscribed.
     */
    public boolean isSubFlagSet(String key) { return getProgressPrefs().getBoolean(key, false); }
    public boolean isPrefFlagSet(String key) { return getProgressPrefs().getBoolean(key, false); }
    /**
     * Nothing is shown when any of the four flags is true; otherwise the ad is shown only if the
     * load callback has already delivered one.
     */
    private void showInterstitialIfNotSubscribed() {
        if (isSubFlagSet(SubsActivity.firstSubscriptionKey) || isSubFlagSet(SubsActivity.secondSubscriptionKey) || isSubFlagSet(SubsActivity.thirdSubscriptionKey) || isPrefFlagSet(SubsActivity.purchaseFlagKey)) return;
        if (interstitialAd != null) interstitialAd.show(requireActivity());
    }

    /**
     * The ad is null until onAdLoaded runs and is set back to null by onAdFailedToLoad, so a click
     * that comes before the callback finds null and shows nothing.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState )
    {

        // This first inflation is the fallback, and it stays as the returned view when none of
        // 4Dias, 5Dias or 6Dias is stored as true.
        View view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        // The initialization result is ignored, and the ad load below is issued straight away
        // without waiting for initialization to finish.
        MobileAds.initialize(requireContext(), (@NonNull InitializationStatus initializationStatus) -> {});

        AdRequest adRequest = new AdRequest.Builder().build();
        // The callback only stores or clears the ad; showing it is left to onClick.
        InterstitialAd.load(requireContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) { interstitialAd = ad; }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) { interstitialAd = null; }
                });

        // Layout choice, check box state, day keys and the stored totals all use this one
        // preferences file.
        prefs = requireActivity().getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        //4 DÍAS
        int number4Dias = 0;
        // 4Dias takes precedence: when it is true, the 5Dias and 6Dias flags are not consulted for
        // the layout.
        if (prefs.getBoolean("4Dias", false))
            number4Dias = 1;
        //CONFIGURA EL LAYOUT DEPENDIENDO DE LOS DÍAS DEL PLAN
        if (number4Dias == 1) {
            // This re-inflates the same layout as the fallback and replaces the earlier view.
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false); }
        else {
            // Of the two remaining flags, 5Dias wins over 6Dias, and when neither is true the
            // fallback view is kept.
            if (prefs.getBoolean("5Dias", false))
                view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
            else if (prefs.getBoolean("6Dias", false))
                view = inflater.inflate(R.layout.fragment_planes_w_c, container, false); }


        // Every layout that can be chosen above must contain Button01 to Button07 and the seven
        // check box ids, because the results are used without null checks.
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

        checkBox01 = view.findViewById(R.id.circle_check_box_01);
        checkBox02 = view.findViewById(R.id.circle_check_box_02);
        checkBox03 = view.findViewById(R.id.circle_check_box_03);
        checkBox04 = view.findViewById(R.id.circle_check_box_04);
        checkBox05 = view.findViewById(R.id.circle_check_box_05);
        checkBox06 = view.findViewById(R.id.circle_check_box_06);
        checkBox07 = view.findViewById(R.id.circle_check_box_07);

        // State is restored before any listener is attached, so these calls cannot reach the
        // save-and-recount listeners below.
        checkBox01.setChecked(prefs.getBoolean("Plan1dia08", false));
        checkBox02.setChecked(prefs.getBoolean("Plan1dia09", false));
        checkBox03.setChecked(prefs.getBoolean("Plan1dia10", false));
        checkBox04.setChecked(prefs.getBoolean("Plan1dia11", false));
        checkBox05.setChecked(prefs.getBoolean("Plan1dia12", false));
        checkBox06.setChecked(prefs.getBoolean("Plan1dia13", false));
        checkBox07.setChecked(prefs.getBoolean("Plan1dia14", false));

        // Each listener gets its own editor from prefs. apply updates the in-memory preferences at
        // once and writes to disk in the background, so the recount that follows already sees the
        // new key.
        SharedPreferences.Editor editor01 = prefs.edit();
        SharedPreferences.Editor editor02 = prefs.edit();
        SharedPreferences.Editor editor03 = prefs.edit();
        SharedPreferences.Editor editor04 = prefs.edit();
        SharedPreferences.Editor editor05 = prefs.edit();
        SharedPreferences.Editor editor06 = prefs.edit();
        SharedPreferences.Editor editor07 = prefs.edit();
        percentEditor = prefs.edit();
        daysEditor = prefs.edit();
        // Each listener repeats this pattern for its own key: save the new state, then recount
        // through setDayFlagsAndUpdate when ticked or clearDayFlagsAndUpdate when cleared. For the
        // same stored keys, either path produces the same counters.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean isChecked) {
                editor01.putBoolean("Plan1dia08", isChecked);
                editor01.apply();
                if(isChecked) {
                    setDayFlagsAndUpdate();
                } else { clearDayFlagsAndUpdate(); }
            }
        });
        // Same save-then-recount pattern, bound to Plan1dia09.
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean isChecked) {
                editor02.putBoolean("Plan1dia09", isChecked);
                editor02.apply();
                if(isChecked) {
                    setDayFlagsAndUpdate();
                } else { clearDayFlagsAndUpdate(); }
            }
        });
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean isChecked) {
                editor03.putBoolean("Plan1dia10", isChecked);
                editor03.apply();
                if(isChecked) {
                    setDayFlagsAndUpdate();
                } else { clearDayFlagsAndUpdate(); }
            }
        });
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean isChecked) {
                editor04.putBoolean("Plan1dia11", isChecked);
                editor04.apply();
                if(isChecked) {
                    setDayFlagsAndUpdate();
                } else { clearDayFlagsAndUpdate(); }
            }
        });
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean isChecked) {
                editor05.putBoolean("Plan1dia12", isChecked);
                editor05.apply();
                if(isChecked) {
                    setDayFlagsAndUpdate();
                } else { clearDayFlagsAndUpdate(); }
            }
        });
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean isChecked) {
                editor06.putBoolean("Plan1dia13", isChecked);
                editor06.apply();
                if(isChecked) {
                    setDayFlagsAndUpdate();
                } else { clearDayFlagsAndUpdate(); }
            }
        });
        // The last box writes Plan1dia14, which is the highest key this fragment touches; the
        // other 21 keys are only read here.
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean isChecked) {
                editor07.putBoolean("Plan1dia14", isChecked);
                editor07.apply();
                if(isChecked) {
                    setDayFlagsAndUpdate();
                } else { clearDayFlagsAndUpdate(); }
            }
        });

        // All 28 counters are loaded from their keys, so the fields mirror stored progress at
        // creation. The update methods rebuild every counter themselves before summing, so these
        // starting values never feed a total.
        if(prefs.getBoolean("Plan1dia01", false))
            day01Done = 1;
        else
            day01Done = 0;
        if(prefs.getBoolean("Plan1dia02", false))
            day02Done = 1;
        else
            day02Done = 0;
        if(prefs.getBoolean("Plan1dia03", false))
            day03Done = 1;
        else
            day03Done = 0;
        if(prefs.getBoolean("Plan1dia04", false))
            day04Done = 1;
        else
            day04Done = 0;
        if(prefs.getBoolean("Plan1dia05", false))
            day05Done = 1;
        else
            day05Done = 0;
        if(prefs.getBoolean("Plan1dia06", false))
            day06Done = 1;
        else
            day06Done = 0;
        if(prefs.getBoolean("Plan1dia07", false))
            day07Done = 1;
        else
            day07Done = 0;
        if(prefs.getBoolean("Plan1dia08", false))
            day08Done = 1;
        else
            day08Done = 0;
        if(prefs.getBoolean("Plan1dia09", false))
            day09Done = 1;
        else
            day09Done = 0;
        if(prefs.getBoolean("Plan1dia10", false))
            day10Done = 1;
        else
            day10Done = 0;
        if(prefs.getBoolean("Plan1dia11", false))
            day11Done = 1;
        else
            day11Done = 0;
        if(prefs.getBoolean("Plan1dia12", false))
            day12Done = 1;
        else
            day12Done = 0;
        if(prefs.getBoolean("Plan1dia13", false))
            day13Done = 1;
        else
            day13Done = 0;
        if(prefs.getBoolean("Plan1dia14", false))
            day14Done = 1;
        else
            day14Done = 0;
        if(prefs.getBoolean("Plan1dia15", false))
            day15Done = 1;
        else
            day15Done = 0;
        if(prefs.getBoolean("Plan1dia16", false))
            day16Done = 1;
        else
            day16Done = 0;
        if(prefs.getBoolean("Plan1dia17", false))
            day17Done = 1;
        else
            day17Done = 0;
        if(prefs.getBoolean("Plan1dia18", false))
            day18Done = 1;
        else
            day18Done = 0;
        if(prefs.getBoolean("Plan1dia19", false))
            day19Done = 1;
        else
            day19Done = 0;
        if(prefs.getBoolean("Plan1dia20", false))
            day20Done = 1;
        else
            day20Done = 0;
        if(prefs.getBoolean("Plan1dia21", false))
            day21Done = 1;
        else
            day21Done = 0;
        if(prefs.getBoolean("Plan1dia22", false))
            day22Done = 1;
        else
            day22Done = 0;
        if(prefs.getBoolean("Plan1dia23", false))
            day23Done = 1;
        else
            day23Done = 0;
        if(prefs.getBoolean("Plan1dia24", false))
            day24Done = 1;
        else
            day24Done = 0;
        if(prefs.getBoolean("Plan1dia25", false))
            day25Done = 1;
        else
            day25Done = 0;
        if(prefs.getBoolean("Plan1dia26", false))
            day26Done = 1;
        else
            day26Done = 0;
        if(prefs.getBoolean("Plan1dia27", false))
            day27Done = 1;
        else
            day27Done = 0;
        if(prefs.getBoolean("Plan1dia28", false))
            day28Done = 1;
        else
            day28Done = 0;

        // Returns whichever layout was chosen, with all seven buttons and boxes wired.
        return view;
    }   //#end onCreateView



    /**
     * Runs after a check box is cleared. It first sets every counter to 1, then lowers those whose
     * day key is now false, so every counter matches the stored day keys.
     */
    public void clearDayFlagsAndUpdate() {
        // Worked example: with Plan1dia01 to Plan1dia10 true and the rest false, the lowering
        // steps below leave exactly ten counters at 1.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 1;
        if(!prefs.getBoolean("Plan1dia01", false))
            day01Done = 0;
        if(!prefs.getBoolean("Plan1dia02", false))
            day02Done = 0;
        if(!prefs.getBoolean("Plan1dia03", false))
            day03Done = 0;
        if(!prefs.getBoolean("Plan1dia04", false))
            day04Done = 0;
        if(!prefs.getBoolean("Plan1dia05", false))
            day05Done = 0;
        if(!prefs.getBoolean("Plan1dia06", false))
            day06Done = 0;
        if(!prefs.getBoolean("Plan1dia07", false))
            day07Done = 0;
        if(!prefs.getBoolean("Plan1dia08", false))
            day08Done = 0;
        if(!prefs.getBoolean("Plan1dia09", false))
            day09Done = 0;
        if(!prefs.getBoolean("Plan1dia10", false))
            day10Done = 0;
        if(!prefs.getBoolean("Plan1dia11", false))
            day11Done = 0;
        if(!prefs.getBoolean("Plan1dia12", false))
            day12Done = 0;
        if(!prefs.getBoolean("Plan1dia13", false))
            day13Done = 0;
        if(!prefs.getBoolean("Plan1dia14", false))
            day14Done = 0;
        if(!prefs.getBoolean("Plan1dia15", false))
            day15Done = 0;
        if(!prefs.getBoolean("Plan1dia16", false))
            day16Done = 0;
        if(!prefs.getBoolean("Plan1dia17", false))
            day17Done = 0;
        if(!prefs.getBoolean("Plan1dia18", false))
            day18Done = 0;
        if(!prefs.getBoolean("Plan1dia19", false))
            day19Done = 0;
        if(!prefs.getBoolean("Plan1dia20", false))
            day20Done = 0;
        if(!prefs.getBoolean("Plan1dia21", false))
            day21Done = 0;
        if(!prefs.getBoolean("Plan1dia22", false))
            day22Done = 0;
        if(!prefs.getBoolean("Plan1dia23", false))
            day23Done = 0;
        if(!prefs.getBoolean("Plan1dia24", false))
            day24Done = 0;
        if(!prefs.getBoolean("Plan1dia25", false))
            day25Done = 0;
        if(!prefs.getBoolean("Plan1dia26", false))
            day26Done = 0;
        if(!prefs.getBoolean("Plan1dia27", false))
            day27Done = 0;
        if(!prefs.getBoolean("Plan1dia28", false))
            day28Done = 0;

        // The sum ranges from 0 to 28 and is held as a double for the percentage and days-left
        // arithmetic.
        double totalDias = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done +
                day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done +
                day15Done + day16Done + day17Done + day18Done + day19Done + day20Done +
                day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;
        // With 10 days done this gives 100 * 10 / 28.0 = 35.714..., and the next line gives 28 -
        // 10 = 18 days left.
        double totalPercent = 100 * totalDias / 28.0;
        double totalDiasFaltantes = 28 - totalDias;

        //ProgressBar
        Plan1Act.progressBar.setProgress((int)totalPercent);
        // Plan1Act's static progressBar, percentText and daysLeftText are dereferenced without
        // checks, so they must already be set. The bar above got the truncated value, 35 in the
        // example, while %.0f rounds half up, so this text shows 36; at 0 and 28 days both give 0
        // and 100.
        Plan1Act.percentText.setText(String.format("%.0f", totalPercent));
        // Days left is always a whole number, so formatting only drops the decimal point: 18.0
        // shows as 18.
        Plan1Act.daysLeftText.setText(String.format("%.0f", totalDiasFaltantes));
        // The stored percentage is the truncated value, 35 in the example, which matches the
        // progress bar rather than the text.
        percentEditor.putInt("Plan1Percent", (int)totalPercent);
        percentEditor.apply();
        int totalNumero = (int) totalDiasFaltantes;
        // Days left is stored under Plan1Dias in Plan01, next to Plan1Percent.
        daysEditor.putInt("Plan1Dias", totalNumero);
        daysEditor.apply();
    }

    /**
     * Runs after a check box is ticked. It first clears every counter, then raises those whose
     * day key is now true, so every counter matches the stored day keys.
     */
    public void setDayFlagsAndUpdate() {
        // Starting from zero and raising only the true keys gives the same counters as the
        // clearing variant; for example, with keys 01 to 08 true it yields eight ones.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;
        if(prefs.getBoolean("Plan1dia01", false))
            day01Done = 1;
        if(prefs.getBoolean("Plan1dia02", false))
            day02Done = 1;
        if(prefs.getBoolean("Plan1dia03", false))
            day03Done = 1;
        if(prefs.getBoolean("Plan1dia04", false))
            day04Done = 1;
        if(prefs.getBoolean("Plan1dia05", false))
            day05Done = 1;
        if(prefs.getBoolean("Plan1dia06", false))
            day06Done = 1;
        if(prefs.getBoolean("Plan1dia07", false))
            day07Done = 1;
        if(prefs.getBoolean("Plan1dia08", false))
            day08Done = 1;
        if(prefs.getBoolean("Plan1dia09", false))
            day09Done = 1;
        if(prefs.getBoolean("Plan1dia10", false))
            day10Done = 1;
        if(prefs.getBoolean("Plan1dia11", false))
            day11Done = 1;
        if(prefs.getBoolean("Plan1dia12", false))
            day12Done = 1;
        if(prefs.getBoolean("Plan1dia13", false))
            day13Done = 1;
        if(prefs.getBoolean("Plan1dia14", false))
            day14Done = 1;
        if(prefs.getBoolean("Plan1dia15", false))
            day15Done = 1;
        if(prefs.getBoolean("Plan1dia16", false))
            day16Done = 1;
        if(prefs.getBoolean("Plan1dia17", false))
            day17Done = 1;
        if(prefs.getBoolean("Plan1dia18", false))
            day18Done = 1;
        if(prefs.getBoolean("Plan1dia19", false))
            day19Done = 1;
        if(prefs.getBoolean("Plan1dia20", false))
            day20Done = 1;
        if(prefs.getBoolean("Plan1dia21", false))
            day21Done = 1;
        if(prefs.getBoolean("Plan1dia22", false))
            day22Done = 1;
        if(prefs.getBoolean("Plan1dia23", false))
            day23Done = 1;
        if(prefs.getBoolean("Plan1dia24", false))
            day24Done = 1;
        if(prefs.getBoolean("Plan1dia25", false))
            day25Done = 1;
        if(prefs.getBoolean("Plan1dia26", false))
            day26Done = 1;
        if(prefs.getBoolean("Plan1dia27", false))
            day27Done = 1;
        if(prefs.getBoolean("Plan1dia28", false))
            day28Done = 1;

        double totalDias = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done +
                day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done +
                day15Done + day16Done + day17Done + day18Done + day19Done + day20Done +
                day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;
        // Worked example: 8 days give 800 / 28.0 = 28.571..., so the bar gets 28, the text shows
        // 29, 28 is stored and 20 days are left.
        double totalPercent = 100.0 * totalDias / 28.0;
        double totalDiasFaltantes = 28.0 - totalDias;

        //ProgressBar
        Plan1Act.progressBar.setProgress((int)totalPercent);
        // The text views and both editors are shared with the clearing variant, so whichever
        // method ran last decides what is displayed and stored.
        Plan1Act.percentText.setText(String.format("%.0f", totalPercent));
        Plan1Act.daysLeftText.setText(String.format("%.0f", totalDiasFaltantes));
        // Both editors were taken from prefs, so these two values are written to Plan01.
        percentEditor.putInt("Plan1Percent", (int)totalPercent);
        percentEditor.apply();
        int totalNumero = (int) totalDiasFaltantes;
        daysEditor.putInt("Plan1Dias", totalNumero);
        daysEditor.apply();
    }


    @Override
    public void onClick(View v) {
        // The ad, when shown, is requested before the button's target is built, so both happen on
        // the same click.
        showInterstitialIfNotSubscribed();

        //DETERMINA QUÉ CARD CORRESPONDE PARA CADA DÍA (BOOLEAN TRUE)
        boolean[] day4Dias = {prefs.getBoolean("4Dias", true)};
        // 4Dias is read here with a default of true, unlike onCreateView's default of false. With
        // no plan flag stored, the 4-day table below is used, which matches the fallback layout
        // fragment_planes_w_a.
        boolean[] day5Dias = {prefs.getBoolean("5Dias", false)};
        boolean[] day6Dias = {prefs.getBoolean("6Dias", false)};

        // This check stands on its own, outside the 5Dias and 6Dias chain below, so when 4Dias and
        // 5Dias are both true a single click runs two switches.
        if(day4Dias[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    // The constructed objects are not kept, so any effect of a click comes from
                    // running the constructor with the current context.
                    ExerciseActivity01 plan1Dia8 = new ExerciseActivity01(requireContext());
                    break;
                case R.id.Button02:
                    ExerciseActivity02 plan1Dia9 = new ExerciseActivity02(requireContext());
                    break;
                case R.id.Button03:
                    ExerciseActivity03 plan1Dia10 = new ExerciseActivity03(requireContext());
                    break;
                case R.id.Button04:
                    // Button04 maps to EquipmentDialog in all three tables.
                    EquipmentDialog plan1Dia11ED = new EquipmentDialog(requireContext());
                    break;
                case R.id.Button05:
                    // In the 4-day table, Button05, Button06 and Button07 all map to
                    // ExerciseActivity05.
                    ExerciseActivity05 plan1Dia12 = new ExerciseActivity05(requireContext());
                    break;
                case R.id.Button06:
                    ExerciseActivity05 plan1Dia13 = new ExerciseActivity05(requireContext());
                    break;
                case R.id.Button07:
                    ExerciseActivity05 plan1Dia14 = new ExerciseActivity05(requireContext());
                    break;
                // An id outside Button01 to Button07 does nothing beyond the earlier ad attempt.
                default:
                    break;
            }
        }
        // The 5-day table differs from the 4-day one only at Button05, which uses
        // ExerciseActivity06.
        if(day5Dias[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    ExerciseActivity01 plan1Dia8 = new ExerciseActivity01(requireContext());
                    break;
                case R.id.Button02:
                    ExerciseActivity02 plan1Dia9 = new ExerciseActivity02(requireContext());
                    break;
                case R.id.Button03:
                    ExerciseActivity03 plan1Dia10 = new ExerciseActivity03(requireContext());
                    break;
                case R.id.Button04:
                    EquipmentDialog plan1Dia11ED = new EquipmentDialog(requireContext());
                    break;
                case R.id.Button05:
                    // This is the only entry of the 5-day table that differs from the 4-day table.
                    ExerciseActivity06 plan1Dia12 = new ExerciseActivity06(requireContext());
                    break;
                case R.id.Button06:
                    ExerciseActivity05 plan1Dia13 = new ExerciseActivity05(requireContext());
                    break;
                case R.id.Button07:
                    ExerciseActivity05 plan1Dia14 = new ExerciseActivity05(requireContext());
                    break;
                default:
                    break;
            }
        }
        else if (day6Dias[0]) {
            // This table is reached only when 5Dias is false. It uses ExerciseActivity06 for
            // Button05 and ExerciseActivity07 for Button06, and keeps ExerciseActivity05 for
            // Button07.
            switch (v.getId()) {
                case R.id.Button01:
                    ExerciseActivity01 plan1Dia8 = new ExerciseActivity01(requireContext());
                    break;
                case R.id.Button02:
                    ExerciseActivity02 plan1Dia9 = new ExerciseActivity02(requireContext());
                    break;
                case R.id.Button03:
                    ExerciseActivity03 plan1Dia10 = new ExerciseActivity03(requireContext());
                    break;
                case R.id.Button04:
                    EquipmentDialog plan1Dia11ED = new EquipmentDialog(requireContext());
                    break;
                case R.id.Button05:
                    ExerciseActivity06 plan1Dia12 = new ExerciseActivity06(requireContext());
                    break;
                case R.id.Button06:
                    // ExerciseActivity07 appears only in the 6-day table.
                    ExerciseActivity07 plan1Dia13 = new ExerciseActivity07(requireContext());
                    break;
                case R.id.Button07:
                    ExerciseActivity05 plan1Dia14 = new ExerciseActivity05(requireContext());
                    break;
                default:
                    break; } }
    }
}   //#end Plan1Fragment2 class
