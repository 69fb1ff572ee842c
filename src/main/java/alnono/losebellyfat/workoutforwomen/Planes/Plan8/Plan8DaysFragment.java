/*
 * Shows a seven-day grid for one workout plan, restores each day's completion from the "Plan08"
 * preferences, and keeps a progress percentage and days-left count in step as days are ticked.
 * onCreateView picks one of three layouts from the 4Dias, 5Dias and 6Dias flags, wires seven day
 * buttons and seven round checkboxes, and starts loading an interstitial ad. Ticking or unticking
 * a box stores that day's flag, then an update method re-reads all 28 day flags, recomputes
 * progress over 28 days, pushes it to Plan8Act's static views and saves it. Tapping a day shows
 * the ad unless a subscription flag is set, then builds that day's exercise screen according to
 * the day-count flags.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan8;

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
 * The fragment is itself the click listener for all seven day buttons, so onClick tells them apart
 * only by view id.
 */
public class Plan8DaysFragment extends Fragment implements View.OnClickListener {

    /**
     * Preferences file "Plan08", assigned in onCreateView; every later method reads it, so none of
     * them may run before the view has been created.
     */
    SharedPreferences prefs;
    LinearLayout dayButton01, dayButton02, dayButton03, dayButton04, dayButton05, dayButton06, dayButton07;
    CircleCheckBox dayCheckBox01, dayCheckBox02, dayCheckBox03, dayCheckBox04, dayCheckBox05, dayCheckBox06, dayCheckBox07;
    /**
     * Twenty-eight 0/1 counters, one per plan day, each mirroring the stored Plan8dia key with the
     * same number; the update methods add them up to get the completed days. Only days 01 to 07
     * have a checkbox in this fragment.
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
     * Both editors are created in onCreateView and reused by the two update methods for
     * Plan8Percent and Plan8Dias; they stay null until then, so an earlier update call would throw
     * a NullPointerException.
     */
    SharedPreferences.Editor progressEditor = null;
    SharedPreferences.Editor daysEditor = null;

    /**
     * Holds the last ad that loaded successfully, or null while loading or after a failed load;
     * checkSubsAndShowAd reads it.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Layout a is the default view, kept as the result when none of the three day-count flags
        // is set.
        int layoutFileName = R.layout.fragment_planes_w_a;
        View rootView = inflater.inflate(layoutFileName, container, false);


        // The completion listener is empty, so nothing waits on initialization and the ad load
        // below starts at once.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous: the field stays null until onAdLoaded runs, so a tap before
        // that simply shows no ad.
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves nothing to show; no retry is made here.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

        // Mode 0 is private access. The plan's day flags, the day-count flags and the saved
        // progress values all live in this one file.
        prefs = getActivity().getSharedPreferences("Plan08", 0);
        //update days
        boolean[] fourDays = new boolean[]{prefs.getBoolean("4Dias", false)};
        // Each flag is wrapped in a one-element array and only element 0 is read. All three
        // default to false here, whereas the 4Dias lookup in onClick defaults to true.
        boolean[] fiveDays = new boolean[]{prefs.getBoolean("5Dias", false)};
        boolean[] sixDays = new boolean[]{prefs.getBoolean("6Dias", false)};

        // The checks run in the order 4, 5, 6 and the first set flag decides: with 4Dias and 6Dias
        // both true, layout a is used. Each branch inflates a fresh view that replaces the default
        // one.
        if (fourDays[0] != false) {
            int layoutFileName4 = R.layout.fragment_planes_w_a;
            View rootView4 = inflater.inflate(layoutFileName4, container, false);
            rootView = rootView4;
        } else if (fiveDays[0] != false) {
            int layoutFileName5 = R.layout.fragment_planes_w_b;
            View rootView5 = inflater.inflate(layoutFileName5, container, false);
            rootView = rootView5;
        } else if (sixDays[0] != false) {
            int layoutFileName6 = R.layout.fragment_planes_w_c;
            View rootView6 = inflater.inflate(layoutFileName6, container, false);
            rootView = rootView6;
        }

//BUTTONS

        dayButton01 = (LinearLayout) rootView.findViewById(R.id.Button01);
        // These casts assume every chosen layout has Button01 to Button07 as LinearLayouts; a
        // missing id yields null and setOnClickListener then throws.
        dayButton01.setOnClickListener(this);

        dayButton02 = (LinearLayout) rootView.findViewById(R.id.Button02);
        dayButton02.setOnClickListener(this);

        dayButton03 = (LinearLayout) rootView.findViewById(R.id.Button03);
        dayButton03.setOnClickListener(this);

        dayButton04 = (LinearLayout) rootView.findViewById(R.id.Button04);
        dayButton04.setOnClickListener(this);

        dayButton05 = (LinearLayout) rootView.findViewById(R.id.Button05);
        dayButton05.setOnClickListener(this);

        dayButton06 = (LinearLayout) rootView.findViewById(R.id.Button06);
        dayButton06.setOnClickListener(this);

        dayButton07 = (LinearLayout) rootView.findViewById(R.id.Button07);
        dayButton07.setOnClickListener(this);


        // CheckBox

        dayCheckBox01 = (CircleCheckBox) rootView.findViewById(R.id.circle_check_box_01);
        // Checkbox ids 01 to 07 must exist in all three layouts as well, since the setChecked
        // calls below would fail on null.
        dayCheckBox02 = (CircleCheckBox) rootView.findViewById(R.id.circle_check_box_02);
        dayCheckBox03 = (CircleCheckBox) rootView.findViewById(R.id.circle_check_box_03);
        dayCheckBox04 = (CircleCheckBox) rootView.findViewById(R.id.circle_check_box_04);
        dayCheckBox05 = (CircleCheckBox) rootView.findViewById(R.id.circle_check_box_05);
        dayCheckBox06 = (CircleCheckBox) rootView.findViewById(R.id.circle_check_box_06);
        dayCheckBox07 = (CircleCheckBox) rootView.findViewById(R.id.circle_check_box_07);

        // CheckBox Check

        dayCheckBox01.setChecked(prefs.getBoolean("Plan8dia01", false));
        // State is restored before any listener is attached, so these setChecked calls cannot
        // trigger a preference write or a progress update.
        dayCheckBox02.setChecked(prefs.getBoolean("Plan8dia02", false));
        dayCheckBox03.setChecked(prefs.getBoolean("Plan8dia03", false));
        dayCheckBox04.setChecked(prefs.getBoolean("Plan8dia04", false));
        dayCheckBox05.setChecked(prefs.getBoolean("Plan8dia05", false));
        dayCheckBox06.setChecked(prefs.getBoolean("Plan8dia06", false));
        dayCheckBox07.setChecked(prefs.getBoolean("Plan8dia07", false));



        // CheckBox Listeners
        final SharedPreferences.Editor editor = prefs.edit();
        // One editor per checkbox, each captured as final by its own listener. Because apply
        // updates the in-memory preferences at once, the update method called right after it
        // already sees the new flag.
        final SharedPreferences.Editor editor2 = prefs.edit();
        final SharedPreferences.Editor editor3 = prefs.edit();
        final SharedPreferences.Editor editor4 = prefs.edit();
        final SharedPreferences.Editor editor5 = prefs.edit();
        final SharedPreferences.Editor editor6 = prefs.edit();
        final SharedPreferences.Editor editor7 = prefs.edit();

        //progress
        progressEditor = prefs.edit();
        // These two editors are shared by both update methods and write only the two progress
        // values.
        daysEditor = prefs.edit();

        // Each of the seven listeners keeps the same order: store the day's flag first, then
        // recompute; reversing it would count the old value of that day.
        dayCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Example: ticking box 01 while days 02 and 03 are already stored puts Plan8dia01
                // to true, and updateProgressAfterCheck then counts 3 days.
                editor.putBoolean("Plan8dia01", isChecked);
                editor.apply();
                if (isChecked) {
                    updateProgressAfterCheck();

                } else {
                    // Both update methods end with the same counters, one per stored flag, so this
                    // choice only changes how the counters are reset before they are re-read.
                    updateProgressAfterUncheck();
                }
            }
        });


        dayCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor2.putBoolean("Plan8dia02", isChecked);
                editor2.apply();
                if (isChecked) {
                    updateProgressAfterCheck();
                } else {
                    updateProgressAfterUncheck();
                }
            }
        });
        // Days 03 to 07 repeat this wiring with their own editor and key; each key must match the
        // one read in onCreateView and in both update methods.
        dayCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor3.putBoolean("Plan8dia03", isChecked);
                editor3.apply();
                if (isChecked) {
                    updateProgressAfterCheck();
                } else {
                    updateProgressAfterUncheck();
                }
            }
        });


        dayCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor4.putBoolean("Plan8dia04", isChecked);
                editor4.apply();
                if (isChecked) {
                    updateProgressAfterCheck();
                } else {
                    updateProgressAfterUncheck();
                }
            }
        });
        dayCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor5.putBoolean("Plan8dia05", isChecked);
                editor5.apply();
                if (isChecked) {
                    updateProgressAfterCheck();
                } else {
                    updateProgressAfterUncheck();
                }
            }
        });
        dayCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor6.putBoolean("Plan8dia06", isChecked);
                editor6.apply();
                if (isChecked) {
                    updateProgressAfterCheck();
                } else {
                    updateProgressAfterUncheck();
                }
            }
        });

        dayCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Day 07 is the last box in this fragment; its key still counts toward the total
                // over 28 days.
                editor7.putBoolean("Plan8dia07", isChecked);
                editor7.apply();
                if (isChecked) {
                    updateProgressAfterCheck();
                } else {
                    updateProgressAfterUncheck();
                }
            }
        });

        // Loads every counter from prefs.
        if (prefs.getBoolean("Plan8dia01", false)) {
            // This pass only fills the counters so they match storage before any box is ticked; it
            // neither redraws nor saves progress.
            day01Done = 1;
        } else {
            day01Done = 0 ;
        }
        if (prefs.getBoolean("Plan8dia02", false)) {
            day02Done = 1;
        } else {
            day02Done = 0;
        }
        if (prefs.getBoolean("Plan8dia03", false)) {
            day03Done = 1;
        } else {
            day03Done = 0;
        }
        if (prefs.getBoolean("Plan8dia04", false)) {
            day04Done = 1;
        } else {
            day04Done = 0;
        }
        if (prefs.getBoolean("Plan8dia05", false)) {
            day05Done = 1;
        } else {
            day05Done = 0;
        }
        if (prefs.getBoolean("Plan8dia06", false)) {
            day06Done = 1;
        } else {
            day06Done = 0;
        }
        if (prefs.getBoolean("Plan8dia07", false)) {
            day07Done = 1;
        } else {
            day07Done = 0;
        }
        // Keys 08 to 28 have no checkbox in this fragment; they are only read, so each counts as
        // whatever is stored under it, or 0 if it was never written.
        if (prefs.getBoolean("Plan8dia08", false)) {
            day08Done = 1;
        } else {
            day08Done = 0;
        }
        if (prefs.getBoolean("Plan8dia09", false)) {
            day09Done = 1;
        } else {
            day09Done = 0;
        }
        if (prefs.getBoolean("Plan8dia10", false)) {
            day10Done = 1;
        } else {
            day10Done = 0;
        }
        if (prefs.getBoolean("Plan8dia11", false)) {
            day11Done = 1;
        } else {
            day11Done = 0;
        }
        if (prefs.getBoolean("Plan8dia12", false)) {
            day12Done = 1;
        } else {
            day12Done = 0;
        }
        if (prefs.getBoolean("Plan8dia13", false)) {
            day13Done = 1;
        } else {
            day13Done = 0;
        }
        if (prefs.getBoolean("Plan8dia14", false)) {
            day14Done = 1;
        } else {
            day14Done = 0;
        }
        if (prefs.getBoolean("Plan8dia15", false)) {
            day15Done = 1;
        } else {
            day15Done = 0;
        }
        if (prefs.getBoolean("Plan8dia16", false)) {
            day16Done = 1;
        } else {
            day16Done = 0;
        }
        if (prefs.getBoolean("Plan8dia17", false)) {
            day17Done = 1;
        } else {
            day17Done = 0;
        }
        if (prefs.getBoolean("Plan8dia18", false)) {
            day18Done = 1;
        } else {
            day18Done = 0;
        }
        if (prefs.getBoolean("Plan8dia19", false)) {
            day19Done = 1;
        } else {
            day19Done = 0;
        }
        if (prefs.getBoolean("Plan8dia20", false)) {
            day20Done = 1;
        } else {
            day20Done = 0;
        }
        if (prefs.getBoolean("Plan8dia21", false)) {
            day21Done = 1;
        } else {
            day21Done = 0;
        }
        if (prefs.getBoolean("Plan8dia22", false)) {
            day22Done = 1;
        } else {
            day22Done = 0;
        }
        if (prefs.getBoolean("Plan8dia23", false)) {
            day23Done = 1;
        } else {
            day23Done = 0;
        }
        if (prefs.getBoolean("Plan8dia24", false)) {
            day24Done = 1;
        } else {
            day24Done = 0;
        }
        if (prefs.getBoolean("Plan8dia25", false)) {
            day25Done = 1;
        } else {
            day25Done = 0;
        }
        if (prefs.getBoolean("Plan8dia26", false)) {
            day26Done = 1;
        } else {
            day26Done = 0;
        }
        if (prefs.getBoolean("Plan8dia27", false)) {
            day27Done = 1;
        } else {
            day27Done = 0;
        }
        if (prefs.getBoolean("Plan8dia28", false)) {
            day28Done = 1;
        } else {
            day28Done = 0;
        }


        // The returned view is whichever layout was inflated last above, the same one the buttons
        // and boxes were looked up in.
        return rootView;
    }

    private SharedPreferences getSubsPrefs() {
        // Subscription flags live in a separate preferences file, opened again on each call.
        return getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }

    //method to show an interstitial ad, skipped when a subscription is active
    private void checkSubsAndShowAd() {
        // The ad is skipped as soon as any of the four flags is true; the three subscription keys
        // go through isPlanUnlocked and the purchase flag through isSubsUnlocked, both reading the
        // same file with default false.
        if (!isPlanUnlocked(SubsActivity.firstSubscriptionKey) && !isPlanUnlocked(SubsActivity.secondSubscriptionKey)
                && !isPlanUnlocked(SubsActivity.thirdSubscriptionKey) && !isSubsUnlocked(SubsActivity.purchaseFlagKey)) {
            // Nothing is shown if no ad has loaded yet or the last load failed.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Returns the boolean stored under the given key, or false when the key is absent; the
     * parameter is a preference key, not a count of days.
     */
    public boolean isSubsUnlocked(String days) {
        SharedPreferences subsPrefs = getSubsPrefs();
        return subsPrefs.getBoolean(days, false);
    }

    /**
     * Same lookup as isSubsUnlocked, used here for the three subscription keys.
     */
    public boolean isPlanUnlocked(String days) {
        SharedPreferences subsPrefs = getSubsPrefs();
        return subsPrefs.getBoolean(days, false);
    }

    /**
     * Sets every day counter to 1, then clears those whose stored key is now false. It then
     * recomputes progress over all
     * 28 days and writes Plan8Percent and Plan8Dias.
     */
    public void updateProgressAfterUncheck() {
        // -------------- Reset the days that are no longer checked
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 1;
        // After this pass each counter equals its stored flag: 1 if true, 0 if false or absent.
        if (!prefs.getBoolean("Plan8dia01", false)) {
            day01Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia02", false)) {
            day02Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia03", false)) {
            day03Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia04", false)) {
            day04Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia05", false)) {
            day05Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia06", false)) {
            day06Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia07", false)) {
            day07Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia08", false)) {
            day08Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia09", false)) {
            day09Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia10", false)) {
            day10Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia11", false)) {
            day11Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia12", false)) {
            day12Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia13", false)) {
            day13Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia14", false)) {
            day14Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia15", false)) {
            day15Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia16", false)) {
            day16Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia17", false)) {
            day17Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia18", false)) {
            day18Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia19", false)) {
            day19Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia20", false)) {
            day20Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia21", false)) {
            day21Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia22", false)) {
            day22Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia23", false)) {
            day23Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia24", false)) {
            day24Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia25", false)) {
            day25Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia26", false)) {
            day26Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia27", false)) {
            day27Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia28", false)) {
            day28Done = 0;
        }

        //Todos os dias somados
        double TotalValue = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done; // todos os dias somados
        // TotalValue ranges from 0 to 28 and is held as a double, so the percentage below is not
        // cut short by integer division.
        int progressValue = 0;
        int daysLeft = 0;
        double CurrentProgress;
        double ProgressToLoadBar = 0;

        //Formula de progresso

        final double TotalDays = 28.0; //Valor total de dias do plano
        // Worked example with 5 days done: CurrentProgress is 500 / 28 = 17.857..., displayed as
        // "18" after %.0f rounding, and daysLeft is 23.
        CurrentProgress = (100 * TotalValue) / TotalDays;
        daysLeft = (int) (TotalDays - TotalValue);
        // The cast applies to 100 * TotalValue before dividing by the int 28, so this is integer
        // division that truncates: 5 days give 500 / 28 = 17, not 18. With all 28 days it gives
        // exactly 100.
        progressValue = (int) (100 * TotalValue) / 28;
        // Same value as CurrentProgress, but truncated by the int cast when handed to the bar: 17
        // for 5 days, so the bar and the saved percent can sit one below the displayed text.
        ProgressToLoadBar = 100 * TotalValue;
        ProgressToLoadBar = ProgressToLoadBar / TotalDays;


        //Progresso no Plano DE TREINOS (usuario)
        Plan8Act.progressBar.setProgress((int) ProgressToLoadBar);
        // These views are static fields of Plan8Act and must already be set, or these lines throw.
        Plan8Act.percentText.setText(String.format("%.0f", CurrentProgress));
        Plan8Act.daysLeftText.setText(String.format("%.0f", TotalDays - TotalValue));
        // Stored as ints in the plan file: Plan8Percent holds 0 to 100 and Plan8Dias holds 28 down
        // to 0.
        progressEditor.putInt("Plan8Percent", progressValue);
        progressEditor.apply();
        // A second editor on the same file; both apply calls update memory at once, so later reads
        // see the two values together.
        daysEditor.putInt("Plan8Dias", daysLeft);
        daysEditor.apply();
    }


    /**
     * Mirror of updateProgressAfterUncheck. It clears every counter, then raises those whose
     * stored key is true.
     */
    public void updateProgressAfterCheck() {
        // -------------- All days count until value is checked
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 0;
        // After this pass each counter again equals its stored flag, the same result the
        // reset-and-clear pass in updateProgressAfterUncheck reaches.
        if (prefs.getBoolean("Plan8dia01", false)) {
            day01Done = 1;

        }
        if (prefs.getBoolean("Plan8dia02", false)) {
            day02Done = 1;

        }
        if (prefs.getBoolean("Plan8dia03", false)) {
            day03Done = 1;

        }
        if (prefs.getBoolean("Plan8dia04", false)) {
            day04Done = 1;

        }
        if (prefs.getBoolean("Plan8dia05", false)) {
            day05Done = 1;

        }
        if (prefs.getBoolean("Plan8dia06", false)) {
            day06Done = 1;

        }
        if (prefs.getBoolean("Plan8dia07", false)) {
            day07Done = 1;

        }
        if (prefs.getBoolean("Plan8dia08", false)) {
            day08Done = 1;

        }
        if (prefs.getBoolean("Plan8dia09", false)) {
            day09Done = 1;

        }
        if (prefs.getBoolean("Plan8dia10", false)) {
            day10Done = 1;

        }
        if (prefs.getBoolean("Plan8dia11", false)) {
            day11Done = 1;

        }
        if (prefs.getBoolean("Plan8dia12", false)) {
            day12Done = 1;

        }
        if (prefs.getBoolean("Plan8dia13", false)) {
            day13Done = 1;

        }
        if (prefs.getBoolean("Plan8dia14", false)) {
            day14Done = 1;

        }
        if (prefs.getBoolean("Plan8dia15", false)) {
            day15Done = 1;

        }
        if (prefs.getBoolean("Plan8dia16", false)) {
            day16Done = 1;

        }
        if (prefs.getBoolean("Plan8dia17", false)) {
            day17Done = 1;

        }
        if (prefs.getBoolean("Plan8dia18", false)) {
            day18Done = 1;

        }
        if (prefs.getBoolean("Plan8dia19", false)) {
            day19Done = 1;

        }
        if (prefs.getBoolean("Plan8dia20", false)) {
            day20Done = 1;

        }
        if (prefs.getBoolean("Plan8dia21", false)) {
            day21Done = 1;

        }
        if (prefs.getBoolean("Plan8dia22", false)) {
            day22Done = 1;

        }
        if (prefs.getBoolean("Plan8dia23", false)) {
            day23Done = 1;

        }
        if (prefs.getBoolean("Plan8dia24", false)) {
            day24Done = 1;

        }
        if (prefs.getBoolean("Plan8dia25", false)) {
            day25Done = 1;

        }
        if (prefs.getBoolean("Plan8dia26", false)) {
            day26Done = 1;

        }
        if (prefs.getBoolean("Plan8dia27", false)) {
            day27Done = 1;

        }
        if (prefs.getBoolean("Plan8dia28", false)) {
            day28Done = 1;

        }

        //Todos os dias somados
        double TotalValue = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;// todos os dias somados
        // From here on the arithmetic, display and saving match updateProgressAfterUncheck step
        // for step, so a change to the formula has to be made in both methods.
        int progressValue = 0;
        int daysLeft = 0;
        double CurrentProgress;
        double ProgressToLoadBar = 0;

        //Formula de progresso

        final double TotalDays = 28.0;
        CurrentProgress = (100 * TotalValue) / TotalDays;
        daysLeft = (int) (TotalDays - TotalValue);
        // Example with 14 days: 1400 / 28 = 50 exactly, so the bar, the text and the saved percent
        // all agree at 50, and daysLeft is 14.
        progressValue = (int) (100 * TotalValue) / 28;
        ProgressToLoadBar = 100 * TotalValue;
        ProgressToLoadBar = ProgressToLoadBar / TotalDays;


        //Progresso no Plano DE TREINOS (usuario)
        Plan8Act.progressBar.setProgress((int) ProgressToLoadBar);
        Plan8Act.percentText.setText(String.format("%.0f", CurrentProgress));
        Plan8Act.daysLeftText.setText(String.format("%.0f", TotalDays - TotalValue));
        progressEditor.putInt("Plan8Percent", progressValue);
        progressEditor.apply();
        daysEditor.putInt("Plan8Dias", daysLeft);
        daysEditor.apply();
    }

    // Perform the desired action based on which button was clicked.
    @Override
    public void onClick(View view) {
        // The ad check runs before the day is opened, on every tap of any of the seven buttons.
        checkSubsAndShowAd();

        //update days
        boolean[] fourDays = new boolean[]{prefs.getBoolean("4Dias", true)};
        // Here 4Dias defaults to true, so when that key was never stored the four-day mapping
        // below applies.
        boolean[] fiveDays = new boolean[]{prefs.getBoolean("5Dias", false)};
        boolean[] sixDays = new boolean[]{prefs.getBoolean("6Dias", false)};

        // Four-day mapping: days 1 to 4 build ExerciseScreen01 to 04, and days 5 to 7 all build
        // ExerciseActivity05.
        if (fourDays[0] != false) {
            switch (view.getId()) {
                case R.id.Button01:
                    // Each case constructs the screen object with the fragment's context and keeps
                    // no reference to it.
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
                // Ids other than Button01 to Button07 do nothing.
                default:
                    break;
            }
        }
        // This is a separate if rather than an else-if on the four-day check, so when 4Dias and
        // 5Dias are both true both switches run for one tap. In this mapping day 5 builds
        // ExerciseScreen05 and days 6 and 7 build ExerciseActivity05.
        if (fiveDays[0] != false) {
            switch (view.getId()) {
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
                default:
                    break;
            }
        } else if (sixDays[0] != false) {
            // The six-day switch is reached only when 5Dias is false; day 6 builds
            // ExerciseScreen06 and day 7 builds ExerciseActivity05.
            switch (view.getId()) {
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
                default:
                    break;
            }
        }
    }
}
