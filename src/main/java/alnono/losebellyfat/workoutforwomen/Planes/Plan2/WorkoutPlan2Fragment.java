/*
 * Shows one week of a 28-day workout plan whose completion is kept as boolean flags Plan2dia01 to
 * Plan2dia28 in the Plan02 preferences file. onCreateView picks one of three layouts from the
 * 4Dias, 5Dias and 6Dias flags. It restores seven check boxes from flags 08 to 14 and attaches
 * listeners that write a toggled flag and then recount all 28 flags. Both recount methods push the
 * percentage and days left into Plan2Act's static views and save them as Plan2Percent and
 * Plan2Dias, so they can only run after onCreateView has set planPreferences and the two editors.
 * A button click first shows a loaded interstitial ad to users with no subscription or purchase
 * flag, then constructs a day screen or dialog chosen by the button and the stored plan length.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan2;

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

import app.planes.ExerciseActivity05;
import workout.plan2.dialog.Plan2EquipmentDialog;
import plan5day01.Plan5Day01Activity;
import plan5day02.Plan5Day02Activity;
import plan5day05.Plan5Day05Activity;
import app.planes.dialog.PlanChoiceDialog;
import app.workout.dialog.PlanOptionsDialog;

import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Acts as the click listener for all seven day buttons, so onClick tells them apart by view id.
 */
public class WorkoutPlan2Fragment extends Fragment implements View.OnClickListener {

    /**
     * Day buttons, looked up by the ids Button01 to Button07 in whichever layout onCreateView
     * inflates.
     */
    LinearLayout layoutButton01;
    LinearLayout layoutButton02;
    LinearLayout layoutButton03;
    LinearLayout layoutButton04;
    LinearLayout layoutButton05;
    LinearLayout layoutButton06;
    LinearLayout layoutButton07;

    /**
     * The Plan02 preferences file, holding the plan-length flags and the per-day completion flags.
     * It is set in onCreateView and read by onClick and both recount methods.
     */
    SharedPreferences planPreferences;
    /**
     * Null until a load succeeds, and set back to null when a load fails;
     * showInterstitialIfNotSubscribed skips the ad while it is null.
     */
    private InterstitialAd interstitialAd;


    /**
     * Check boxes 01 to 07 stand for plan days 08 to 14: box 01 mirrors flag Plan2dia08 and box 07
     * mirrors Plan2dia14.
     */
    CircleCheckBox circleCheckBox01;
    CircleCheckBox circleCheckBox02;
    CircleCheckBox circleCheckBox03;
    CircleCheckBox circleCheckBox04;
    CircleCheckBox circleCheckBox05;
    CircleCheckBox circleCheckBox06;
    CircleCheckBox circleCheckBox07;

    /**
     * One counter per plan day, set only to 0 or 1 by every assignment in this class, so their sum
     * is the number of finished days out of 28.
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
     * Null until onCreateView. The recount methods write Plan2Percent and Plan2Dias through these
     * two editors, so calling either method earlier fails.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;

    /**
     * Subscription and purchase flags live in a separate preferences file, MyPrf2023_1, not in
     * Plan02.
     */
    private SharedPreferences getSettingsPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void showInterstitialIfNotSubscribed() {
        // The ad is skipped when any one of the three subscription keys or the purchase key is
        // true. A missing key reads as false, so with nothing stored the ad is shown whenever one
        // has loaded.
        if (!isSubFlagSet(SubsActivity.firstSubscriptionKey) && !isSubFlagSet(SubsActivity.secondSubscriptionKey) && !isSubFlagSet(SubsActivity.thirdSubscriptionKey) && !isExtraFlagSet(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }


    /**
     * Runs in a fixed order: ad setup, layout choice, view lookup, check-box restore, listener
     * wiring, then loading the 28 counters. The counters are filled here, but the progress views
     * are only updated once a box is toggled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // This first inflation is kept only when none of the three plan-length flags is true;
        // otherwise it is replaced below and discarded.
        View Aview = inflater.inflate(alnono.losebellyfat.workoutforwomen.R.layout.fragment_planes_w_a, container, false);
        // The completion listener is empty, and the ad load below does not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();


        // Loading is asynchronous, so interstitialAd stays null until onAdLoaded runs; a click
        // before then shows no ad.
        InterstitialAd.load(getContext(), getResources().getString(alnono.losebellyfat.workoutforwomen.R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // If the ad fails to load, clear the reference so later code sees it's null.
                interstitialAd = null;
            }



            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {

                // The callback parameter has the same name as the field, so the qualified this is
                // needed to store the ad in the field rather than in the parameter.
                WorkoutPlan2Fragment.this.interstitialAd = interstitialAd;
            }
        });


        //Detect sharedPreferences and inflate accordingly
        planPreferences = getActivity().getSharedPreferences("Plan02", Context.MODE_PRIVATE);

        //Check to see if sharedPreferences key equals true, and inflate the appropiate Layout
        if (planPreferences.getBoolean("4Dias", false)) {
            // 4Dias maps to the same layout as the default inflation above. The flags are tested
            // in the order 4Dias, 5Dias, 6Dias, so if several are true the first one wins.
            Aview = inflater.inflate(alnono.losebellyfat.workoutforwomen.R.layout.fragment_planes_w_a, container, false);
        } else if (planPreferences.getBoolean("5Dias", false)) {
            //5 Day key equals true, inflate respective layout
            Aview = inflater.inflate(alnono.losebellyfat.workoutforwomen.R.layout.fragment_planes_w_b, container, false);
        } else if (planPreferences.getBoolean("6Dias", false)) {
            //6 Day key equals true, inflate respective layout
            Aview = inflater.inflate(alnono.losebellyfat.workoutforwomen.R.layout.fragment_planes_w_c, container, false);
        }



        // Every layout that can be inflated above must define Button01 to Button07. The lookup
        // result is used at once, so a missing id would make setOnClickListener fail on null.
        layoutButton01 = (LinearLayout) Aview.findViewById(alnono.losebellyfat.workoutforwomen.R.id.Button01);
        layoutButton01.setOnClickListener(this);

        layoutButton02 = (LinearLayout) Aview.findViewById(alnono.losebellyfat.workoutforwomen.R.id.Button02);
        layoutButton02.setOnClickListener(this);

        layoutButton03 = (LinearLayout) Aview.findViewById(alnono.losebellyfat.workoutforwomen.R.id.Button03);
        layoutButton03.setOnClickListener(this);

        layoutButton04 = (LinearLayout) Aview.findViewById(alnono.losebellyfat.workoutforwomen.R.id.Button04);
        layoutButton04.setOnClickListener(this);

        layoutButton05 = (LinearLayout) Aview.findViewById(alnono.losebellyfat.workoutforwomen.R.id.Button05);
        layoutButton05.setOnClickListener(this);

        layoutButton06 = (LinearLayout) Aview.findViewById(alnono.losebellyfat.workoutforwomen.R.id.Button06);
        layoutButton06.setOnClickListener(this);

        layoutButton07 = (LinearLayout) Aview.findViewById(alnono.losebellyfat.workoutforwomen.R.id.Button07);
        layoutButton07.setOnClickListener(this);



        // The same rule as for the buttons holds here: each possible layout needs
        // circle_check_box_01 to circle_check_box_07.
        circleCheckBox01 = Aview.findViewById(alnono.losebellyfat.workoutforwomen.R.id.circle_check_box_01);
        circleCheckBox02 = Aview.findViewById(alnono.losebellyfat.workoutforwomen.R.id.circle_check_box_02);
        circleCheckBox03 = Aview.findViewById(alnono.losebellyfat.workoutforwomen.R.id.circle_check_box_03);
        circleCheckBox04 = Aview.findViewById(alnono.losebellyfat.workoutforwomen.R.id.circle_check_box_04);
        circleCheckBox05 = Aview.findViewById(alnono.losebellyfat.workoutforwomen.R.id.circle_check_box_05);
        circleCheckBox06 = Aview.findViewById(alnono.losebellyfat.workoutforwomen.R.id.circle_check_box_06);
        circleCheckBox07 = Aview.findViewById(alnono.losebellyfat.workoutforwomen.R.id.circle_check_box_07);

        // States are restored before any listener is attached, so restoring them cannot trigger
        // the write-and-recount logic below. For example, with Plan2dia08 true, box 01 starts
        // checked.
        circleCheckBox01.setChecked(planPreferences.getBoolean("Plan2dia08", false));
        circleCheckBox02.setChecked(planPreferences.getBoolean("Plan2dia09", false));
        circleCheckBox03.setChecked(planPreferences.getBoolean("Plan2dia10", false));
        circleCheckBox04.setChecked(planPreferences.getBoolean("Plan2dia11", false));
        circleCheckBox05.setChecked(planPreferences.getBoolean("Plan2dia12", false));
        circleCheckBox06.setChecked(planPreferences.getBoolean("Plan2dia13", false));
        circleCheckBox07.setChecked(planPreferences.getBoolean("Plan2dia14", false));


        // Each edit() call gives a separate editor. Each box listener uses its own, and the two
        // recount methods share percentEditor and daysEditor.
        final SharedPreferences.Editor editor01 = planPreferences.edit();
        final SharedPreferences.Editor editor02 = planPreferences.edit();
        final SharedPreferences.Editor editor03 = planPreferences.edit();
        final SharedPreferences.Editor editor04 = planPreferences.edit();
        final SharedPreferences.Editor editor05 = planPreferences.edit();
        final SharedPreferences.Editor editor06 = planPreferences.edit();
        final SharedPreferences.Editor editor07 = planPreferences.edit();
        percentEditor = planPreferences.edit();
        daysEditor = planPreferences.edit();

        // A check runs markFinishedDays and an uncheck runs resetUnfinishedDays. Each reloads
        // every counter from its flag.
        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // The flag is applied before recounting because apply updates the in-memory
                // preferences at once, so the recount reads the new value. Recounting first would
                // miss this toggle.
                editor01.putBoolean("Plan2dia08", checked);
                editor01.apply();
                if (checked) {
                    markFinishedDays();
                } else {
                    resetUnfinishedDays();
                }

            }
        });

        // Box 02 follows the same pattern for day 09, and boxes 03 to 07 below do the same for
        // days 10 to 14.
        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor02.putBoolean("Plan2dia09", checked);
                editor02.apply();
                if (checked) {
                    markFinishedDays();
                } else {
                    resetUnfinishedDays();
                }

            }
        });

        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor03.putBoolean("Plan2dia10", checked);
                editor03.apply();
                if (checked) {
                    markFinishedDays();
                } else {
                    resetUnfinishedDays();
                }
            }
        });
        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor04.putBoolean("Plan2dia11", checked);
                editor04.apply();
                if (checked) {
                    markFinishedDays();
                } else {
                    resetUnfinishedDays();
                }
            }
        });


        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor05.putBoolean("Plan2dia12", checked);
                editor05.apply();
                if (checked) {
                    markFinishedDays();
                } else {
                    resetUnfinishedDays();
                }
            }
        });


        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor06.putBoolean("Plan2dia13", checked);
                editor06.apply();
                if (checked) {
                    markFinishedDays();
                } else {
                    resetUnfinishedDays();
                }
            }
        });


        // Box 07 is the last box and writes Plan2dia14. Flags 01 to 07 and 15 to 28 are read by
        // the recount but never written in this class.
        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor07.putBoolean("Plan2dia14", checked);
                editor07.apply();
                if (checked) {
                    markFinishedDays();
                } else {
                    resetUnfinishedDays();
                }
            }
        });


        //Set progress value on Create of the Fragment
        if (planPreferences.getBoolean("Plan2dia01", false)) {
            // A counter becomes 1 only when its flag is true, so a missing key counts as not done.
            day01Done = 1;
        } else day01Done = 0;


        if (planPreferences.getBoolean("Plan2dia02", false)) {
            day02Done = 1;
        } else day02Done = 0;


        if (planPreferences.getBoolean("Plan2dia03", false)) {
            day03Done = 1;
        } else day03Done = 0;


        if (planPreferences.getBoolean("Plan2dia04", false)) {
            day04Done = 1;
        } else day04Done = 0;


        if (planPreferences.getBoolean("Plan2dia05", false)) {
            day05Done = 1;
        } else day05Done = 0;


        if (planPreferences.getBoolean("Plan2dia06", false)) {
            day06Done = 1;
        } else day06Done = 0;


        if (planPreferences.getBoolean("Plan2dia07", false)) {
            day07Done = 1;
        } else day07Done = 0;


        if (planPreferences.getBoolean("Plan2dia08", false)) {
            day08Done = 1;
        } else day08Done = 0;


        if (planPreferences.getBoolean("Plan2dia09", false)) {
            day09Done = 1;
        } else day09Done = 0;



        if (planPreferences.getBoolean("Plan2dia10", false)) {
            day10Done = 1;
        } else day10Done = 0;



        if (planPreferences.getBoolean("Plan2dia11", false)) {
            day11Done = 1;
        } else day11Done = 0;



        if (planPreferences.getBoolean("Plan2dia12", false)) {
            day12Done = 1;
        } else day12Done = 0;



        if (planPreferences.getBoolean("Plan2dia13", false)) {
            day13Done = 1;
        } else day13Done = 0;



        if (planPreferences.getBoolean("Plan2dia14", false)) {
            day14Done = 1;
        } else day14Done = 0;



        if (planPreferences.getBoolean("Plan2dia15", false)) {
            day15Done = 1;
        } else day15Done = 0;



        if (planPreferences.getBoolean("Plan2dia16", false)) {
            day16Done = 1;
        } else day16Done = 0;



        if (planPreferences.getBoolean("Plan2dia17", false)) {
            day17Done = 1;
        } else day17Done = 0;



        if (planPreferences.getBoolean("Plan2dia18", false)) {
            day18Done = 1;
        } else day18Done = 0;



        if (planPreferences.getBoolean("Plan2dia19", false)) {
            day19Done = 1;
        } else day19Done = 0;



        if (planPreferences.getBoolean("Plan2dia20", false)) {
            day20Done = 1;
        } else day20Done = 0;



        if (planPreferences.getBoolean("Plan2dia21", false)) {
            day21Done = 1;
        } else day21Done = 0;



        if (planPreferences.getBoolean("Plan2dia22", false)) {
            day22Done = 1;
        } else day22Done = 0;



        if (planPreferences.getBoolean("Plan2dia23", false)) {
            day23Done = 1;
        } else day23Done = 0;



        if (planPreferences.getBoolean("Plan2dia24", false)) {
            day24Done = 1;
        } else day24Done = 0;



        if (planPreferences.getBoolean("Plan2dia25", false)) {
            day25Done = 1;
        } else day25Done = 0;



        if (planPreferences.getBoolean("Plan2dia26", false)) {
            day26Done = 1;
        } else day26Done = 0;



        if (planPreferences.getBoolean("Plan2dia27", false)) {
            day27Done = 1;
        } else day27Done = 0;



        if (planPreferences.getBoolean("Plan2dia28", false)) {
            day28Done = 1;
        } else day28Done = 0;


        // The returned view is the one chosen by the plan-length flags, which may differ from the
        // first inflation.
        return Aview;
    }

    /**
     * Reads a key from MyPrf2023_1 and returns false when it is absent; here it is called for the
     * purchase key.
     */
    public boolean isExtraFlagSet(String key) {
        return getSettingsPreferences().getBoolean(key, false);
    }

    /**
     * Does the same lookup as isExtraFlagSet; here it is called for the three subscription keys.
     */
    public boolean isSubFlagSet(String key) {

        return getSettingsPreferences().getBoolean(key, false);
    }


    /**
     * Sets every counter to 1, then clears those whose flag is now false.
     */
    public void resetUnfinishedDays() {

        // Starting from 1 and clearing the unset flags ends with the same counters as
        // markFinishedDays, which starts from 0 and sets the true ones, because each counter
        // depends only on its own flag. For example, with only Plan2dia03 and Plan2dia08 true,
        // both methods end with day03Done and day08Done at 1 and the other 26 at 0.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 1;
        // A missing key reads as false, so a day that was never set is counted as unfinished.
        if (!(planPreferences.getBoolean("Plan2dia01", false))) {
            day01Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia02", false))) {
            day02Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia03", false))) {
            day03Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia04", false))) {
            day04Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia05", false))) {
            day05Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia06", false))) {
            day06Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia07", false))) {
            day07Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia08", false))) {
            day08Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia09", false))) {
            day09Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia10", false))) {
            day10Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia11", false))) {
            day11Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia12", false))) {
            day12Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia13", false))) {
            day13Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia14", false))) {
            day14Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia15", false))) {
            day15Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia16", false))) {
            day16Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia17", false))) {
            day17Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia18", false))) {
            day18Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia19", false))) {
            day19Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia20", false))) {
            day20Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia21", false))) {
            day21Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia22", false))) {
            day22Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia23", false))) {
            day23Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia24", false))) {
            day24Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia25", false))) {
            day25Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia26", false))) {
            day26Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia27", false))) {
            day27Done = 0;

        }

        if (!(planPreferences.getBoolean("Plan2dia28", false))) {
            day28Done = 0;

        }




        //Number of finished days out of 28
        double finishedDays = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;
        // The division is done in double. For example, 10 finished days gives 100 * 10 / 28 =
        // 35.714 and 28 - 10 = 18 days left, while 7 days gives exactly 25 and 21.
        double planProgress = 100.0 * finishedDays / 28.0;
        double planDays = 28.0 - finishedDays;


        // The bar gets the truncated value while the text is rounded by %.0f, so 35.714 sets the
        // bar to 35 and the label to 36. Plan2Act's static views must already exist when a box is
        // toggled.
        Plan2Act.progressBar.setProgress((int) planProgress);
        Plan2Act.percentText.setText(String.format("%.0f" , planProgress));
        Plan2Act.daysLeftText.setText(String.format("%.0f" , planDays));


        // The stored percent is truncated, so 35.714 is saved as 35. Days left is always a whole
        // number, so its cast loses nothing and 18 is saved.
        percentEditor.putInt("Plan2Percent", (int) planProgress);
        percentEditor.apply();
        daysEditor.putInt("Plan2Dias", (int) planDays);
        daysEditor.apply();
    }



    /**
     * Clears every counter, then sets those whose flag is now true to 1. Its calculation
     * below must stay identical to the one in resetUnfinishedDays, or the two paths will show
     * different progress for the same flags.
     */
    public void markFinishedDays() {

        // All 28 counters are cleared first, so a day whose flag was turned off does not keep a 1
        // from an earlier count.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 0;
        // Only true flags set a counter; absent keys leave it at 0.
        if (planPreferences.getBoolean("Plan2dia01", false)) {
            day01Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia02", false)) {
            day02Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia03", false)) {
            day03Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia04", false)) {
            day04Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia05", false)) {
            day05Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia06", false)) {
            day06Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia07", false)) {
            day07Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia08", false)) {
            day08Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia09", false)) {
            day09Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia10", false)) {
            day10Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia11", false)) {
            day11Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia12", false)) {
            day12Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia13", false)) {
            day13Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia14", false)) {
            day14Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia15", false)) {
            day15Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia16", false)) {
            day16Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia17", false)) {
            day17Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia18", false)) {
            day18Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia19", false)) {
            day19Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia20", false)) {
            day20Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia21", false)) {
            day21Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia22", false)) {
            day22Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia23", false)) {
            day23Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia24", false)) {
            day24Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia25", false)) {
            day25Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia26", false)) {
            day26Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia27", false)) {
            day27Done = 1;
        }
        if (planPreferences.getBoolean("Plan2dia28", false)) {
            day28Done = 1;
        }



        //Number of finished days out of 28
        double finishedDays = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;
        // This is the same formula as in resetUnfinishedDays: 14 finished days gives 50 percent
        // and 14 days left.
        double planProgress = 100.0 * finishedDays / 28.0;
        double planDays = 28.0 - finishedDays;


        // Updates Plan2Act's static views as resetUnfinishedDays does, with the bar taking the
        // truncated percentage and the labels the rounded ones.
        Plan2Act.progressBar.setProgress((int) planProgress);
        Plan2Act.percentText.setText(String.format("%.0f" , planProgress));
        Plan2Act.daysLeftText.setText(String.format("%.0f" , planDays));

        // Saved under the same keys as the other path, so whichever method runs last decides the
        // stored values.
        percentEditor.putInt("Plan2Percent", (int) planProgress);
        percentEditor.apply();
        daysEditor.putInt("Plan2Dias", (int) planDays);
        daysEditor.apply();
    }


    /**
     * A click on any day button first tries the interstitial, then constructs the item mapped to
     * that button for the stored plan length.
     */
    @Override
    public void onClick(View view) {
        showInterstitialIfNotSubscribed();
        // 4Dias defaults to true here but to false in onCreateView. With no length flag stored,
        // the default layout and this four-day mapping are both used.
        boolean[] fourDays = new boolean[]{planPreferences.getBoolean("4Dias", true)};
        boolean[] fiveDays = new boolean[]{planPreferences.getBoolean("5Dias", false)};
        boolean[] sixDays = new boolean[]{planPreferences.getBoolean("6Dias", false)};
        // In the four-day mapping, Button05 to Button07 all construct ExerciseActivity05. Button01
        // to Button04 map the same way in all three mappings.
        if (fourDays[0] == true) {
            switch (view.getId()) {
                case alnono.losebellyfat.workoutforwomen.R.id.Button01:
                    new Plan5Day01Activity(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button02:
                    new Plan5Day02Activity(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button03:
                    new PlanChoiceDialog(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button04:
                    new Plan2EquipmentDialog(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button05:
                    new ExerciseActivity05(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button06:
                    new ExerciseActivity05(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;

            }
        }
        // This test does not depend on the four-day one above, so when 4Dias and 5Dias are both
        // true a click runs both switches. The five-day mapping differs from the four-day one only
        // at Button05, which constructs Plan5Day05Activity.
        if (fiveDays[0] == true) {
            switch (view.getId()) {
                case alnono.losebellyfat.workoutforwomen.R.id.Button01:
                    new Plan5Day01Activity(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button02:
                    new Plan5Day02Activity(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button03:
                    new PlanChoiceDialog(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button04:
                    new Plan2EquipmentDialog(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button05:
                    new Plan5Day05Activity(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button06:
                    new ExerciseActivity05(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;

            }
        } else if (sixDays[0] == true) {
            // Reached only when 5Dias is false and 6Dias is true. The six-day mapping also sends
            // Button06 to PlanOptionsDialog.
            switch (view.getId()) {

                case alnono.losebellyfat.workoutforwomen.R.id.Button01:
                    new Plan5Day01Activity(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button02:
                    new Plan5Day02Activity(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button03:
                    new PlanChoiceDialog(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button04:
                    new Plan2EquipmentDialog(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button05:
                    new Plan5Day05Activity(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button06:
                    new PlanOptionsDialog(getContext());
                    break;

                case alnono.losebellyfat.workoutforwomen.R.id.Button07:
                    // Button07 constructs ExerciseActivity05 in all three mappings.
                    new ExerciseActivity05(getContext());
                    break;

            }

        }
    }


}
