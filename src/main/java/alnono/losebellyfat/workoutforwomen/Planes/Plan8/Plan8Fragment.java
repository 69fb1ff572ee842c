/*
 * Shows one week of a 28-day plan as seven day buttons and seven completion check boxes, and keeps
 * the plan's progress in the "Plan08" preferences file. onCreateView starts an interstitial ad
 * load and picks a layout from the day-count flags. It restores the seven boxes from keys
 * Plan8dia08 to Plan8dia14 and attaches listeners that save a changed box and then recompute
 * progress. Both refresh methods recount all 28 day keys, turn the count into a percentage and a
 * days-left figure, push these into Plan8Act's static views and store them back as ints. onClick
 * offers the ad to non-subscribers, then constructs the screen or dialog mapped to the tapped
 * button under the active day-count flag.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.uniquestudio.library.CircleCheckBox;

import app.planes.ExerciseActivity05;
import app.planes.dialog.PlanChoiceDialog;
import app.workout.dialog.PlanOptionsDialog;
import workout.plan2.dialog.Plan2EquipmentDialog;
import plan5day01.Plan5Day01Activity;
import plan5day02.Plan5Day02Activity;
import plan5day05.Plan5Day05Activity;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Acts as the click listener for its own seven day buttons. The view and counter fields declared
 * further down are first filled in onCreateView, and the listeners that lead to onClick and to the
 * refresh methods are attached there as well.
 */
public class Plan8Fragment extends Fragment implements View.OnClickListener {

    /**
     * Null until the asynchronous load started in onCreateView succeeds, and set back to null if
     * that load fails. showInterstitialIfFree skips showing while it is null, so taps that arrive
     * before loading finishes show no ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Subscription state lives in its own private file, "MyPrf2023_1", kept apart from the plan's
     * "Plan08" file. Because it goes through getActivity(), it works only while the fragment is
     * attached.
     */
    private SharedPreferences getSubsPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * An ad is requested only when all four subscription keys read false and an ad has loaded. A
     * key that was never stored defaults to false, so a fresh install counts as not subscribed.
     * onClick calls this before it constructs the tapped button's target.
     */
    private void showInterstitialIfFree() {
        // Only show interstitial if not a subscriber
        if (!isPurchaseFlagSet(SubsActivity.firstSubscriptionKey) &&
                !isPurchaseFlagSet(SubsActivity.secondSubscriptionKey) &&
                !isPurchaseFlagSet(SubsActivity.thirdSubscriptionKey) &&
                !isStoredFlagSet(SubsActivity.purchaseFlagKey) &&
                interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Default layout, kept when none of the three day-count flags is set and replaced below
        // when one is.
        View myInflatedView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        // The completion listener is empty, and the ad load below starts right away without
        // waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: the callback fills interstitialAd later, so onCreateView
        // returns before any ad is ready. The ad unit id comes from a string resource.
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) { interstitialAd = ad; }
                    @Override
                    public void onAdFailedToLoad(LoadAdError e) { interstitialAd = null; }
                }
        );

        // planPrefs holds both the day-count flags and the per-day completion keys. The refresh
        // methods and onClick read it too, so it has to be set before any listener can fire.
        planPrefs = getActivity().getSharedPreferences("Plan08", Context.MODE_PRIVATE);

        // The flags are tested in the order 4, 5, 6 and the first true one wins; with "4Dias" and
        // "6Dias" both true, fragment_planes_w_a is used. The four-day case and the no-flag case
        // end up with the same layout.
        if (planPrefs.getBoolean("4Dias", false)) {
            View myInflatedView4Days = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
            myInflatedView = myInflatedView4Days;
        } else if (planPrefs.getBoolean("5Dias", false)) {
            View myInflatedView5Days = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
            myInflatedView = myInflatedView5Days;
        } else if (planPrefs.getBoolean("6Dias", false)) {
            View myInflatedView6Days = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
            myInflatedView = myInflatedView6Days;
        }

        // Every layout chosen above must contain Button01 to Button07 and circle_check_box_01 to
        // circle_check_box_07. A missing id yields null, and the following setOnClickListener or
        // setChecked call then throws a NullPointerException.
        button01Layout = myInflatedView.findViewById(R.id.Button01);
        button01Layout.setOnClickListener(this);
        button02Layout = myInflatedView.findViewById(R.id.Button02);
        button02Layout.setOnClickListener(this);
        button03Layout = myInflatedView.findViewById(R.id.Button03);
        button03Layout.setOnClickListener(this);
        button04Layout = myInflatedView.findViewById(R.id.Button04);
        button04Layout.setOnClickListener(this);
        button05Layout = myInflatedView.findViewById(R.id.Button05);
        button05Layout.setOnClickListener(this);
        button06Layout = myInflatedView.findViewById(R.id.Button06);
        button06Layout.setOnClickListener(this);
        button07Layout = myInflatedView.findViewById(R.id.Button07);
        button07Layout.setOnClickListener(this);

        circleCheckBox01 = myInflatedView.findViewById(R.id.circle_check_box_01);
        circleCheckBox02 = myInflatedView.findViewById(R.id.circle_check_box_02);
        circleCheckBox03 = myInflatedView.findViewById(R.id.circle_check_box_03);
        circleCheckBox04 = myInflatedView.findViewById(R.id.circle_check_box_04);
        circleCheckBox05 = myInflatedView.findViewById(R.id.circle_check_box_05);
        circleCheckBox06 = myInflatedView.findViewById(R.id.circle_check_box_06);
        circleCheckBox07 = myInflatedView.findViewById(R.id.circle_check_box_07);


        // Box 01 reads "Plan8dia08" and box 07 reads "Plan8dia14", so the boxes stand for plan
        // days 8 to 14. The listeners are attached only further down, so restoring the state here
        // neither writes back nor triggers a refresh.
        circleCheckBox01.setChecked(planPrefs.getBoolean("Plan8dia08", false));
        circleCheckBox02.setChecked(planPrefs.getBoolean("Plan8dia09", false));
        circleCheckBox03.setChecked(planPrefs.getBoolean("Plan8dia10", false));
        circleCheckBox04.setChecked(planPrefs.getBoolean("Plan8dia11", false));
        circleCheckBox05.setChecked(planPrefs.getBoolean("Plan8dia12", false));
        circleCheckBox06.setChecked(planPrefs.getBoolean("Plan8dia13", false));
        circleCheckBox07.setChecked(planPrefs.getBoolean("Plan8dia14", false));


        // Used to save values in the app
        final SharedPreferences.Editor editor01 = planPrefs.edit();
        // Each box gets its own editor, which its listener captures and reuses on every change.
        // They are declared final so the anonymous listeners below can capture them.
        final SharedPreferences.Editor editor02 = planPrefs.edit();
        final SharedPreferences.Editor editor03 = planPrefs.edit();
        final SharedPreferences.Editor editor04 = planPrefs.edit();
        final SharedPreferences.Editor editor05 = planPrefs.edit();
        final SharedPreferences.Editor editor06 = planPrefs.edit();
        final SharedPreferences.Editor editor07 = planPrefs.edit();

        // These are fields so both refresh methods can reuse them. progressEditor writes
        // "Plan8Percent" and daysEditor writes "Plan8Dias", both in the "Plan08" file.
        progressEditor = planPrefs.edit();
        daysEditor = planPrefs.edit();


        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean checkedView) {
                // The new state is applied before the refresh runs. apply updates the in-memory
                // preferences at once, so the recount already sees this box's new value.
                editor01.putBoolean("Plan8dia08", checkedView);
                editor01.apply();
                // The branch follows the direction of the change, but the two refresh methods end
                // with the same counters and the same figures.
                if (checkedView) {
                    refreshProgressAfterCheck();
                } else {
                    refreshProgressAfterUncheck();
                }
            }
        });
        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean checkedView) {
                // Same pattern as box 01, here for plan day 9.
                editor02.putBoolean("Plan8dia09", checkedView);
                editor02.apply();
                if (checkedView) {
                    refreshProgressAfterCheck();
                } else {
                    refreshProgressAfterUncheck();
                }
            }
        });
        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean checkedView) {
                editor03.putBoolean("Plan8dia10", checkedView);
                editor03.apply();
                if (checkedView) {
                    refreshProgressAfterCheck();
                } else {
                    refreshProgressAfterUncheck();
                }
            }
        });
        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean checkedView) {
                editor04.putBoolean("Plan8dia11", checkedView);
                editor04.apply();
                if (checkedView) {
                    refreshProgressAfterCheck();
                } else {
                    refreshProgressAfterUncheck();
                }
            }
        });
        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean checkedView) {
                editor05.putBoolean("Plan8dia12", checkedView);
                editor05.apply();
                if (checkedView) {
                    refreshProgressAfterCheck();
                } else {
                    refreshProgressAfterUncheck();
                }
            }
        });
        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean checkedView) {
                editor06.putBoolean("Plan8dia13", checkedView);
                editor06.apply();
                if (checkedView) {
                    refreshProgressAfterCheck();
                } else {
                    refreshProgressAfterUncheck();
                }
            }
        });
        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean checkedView) {
                // Last box of the week, plan day 14. Checking it while the other 27 keys are true
                // gives 28 of 28: 100 percent and 0 days left.
                editor07.putBoolean("Plan8dia14", checkedView);
                editor07.apply();
                if (checkedView) {
                    refreshProgressAfterCheck();
                } else {
                    refreshProgressAfterUncheck();
                }
            }
        });


        // Here we check the stored values
        if (planPrefs.getBoolean("Plan8dia01", false)) {
            // Every counter is set from its own key, Plan8dia01 to Plan8dia28. This fragment
            // writes only keys 08 to 14, so the counts for days 1 to 7 and 15 to 28 reflect
            // whatever the store already holds.
            dayDone01 = 1;
        } else {
            dayDone01 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia02", false)) {
            dayDone02 = 1;
        } else {
            dayDone02 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia03", false)) {
            dayDone03 = 1;
        } else {
            dayDone03 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia04", false)) {
            dayDone04 = 1;
        } else {
            dayDone04 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia05", false)) {
            dayDone05 = 1;
        } else {
            dayDone05 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia06", false)) {
            dayDone06 = 1;
        } else {
            dayDone06 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia07", false)) {
            dayDone07 = 1;
        } else {
            dayDone07 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia08", false)) {
            dayDone08 = 1;
        } else {
            dayDone08 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia09", false)) {
            dayDone09 = 1;
        } else {
            dayDone09 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia10", false)) {
            dayDone10 = 1;
        } else {
            dayDone10 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia11", false)) {
            dayDone11 = 1;
        } else {
            dayDone11 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia12", false)) {
            dayDone12 = 1;
        } else {
            dayDone12 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia13", false)) {
            dayDone13 = 1;
        } else {
            dayDone13 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia14", false)) {
            dayDone14 = 1;
        } else {
            dayDone14 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia15", false)) {
            dayDone15 = 1;
        } else {
            dayDone15 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia16", false)) {
            dayDone16 = 1;
        } else {
            dayDone16 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia17", false)) {
            dayDone17 = 1;
        } else {
            dayDone17 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia18", false)) {
            dayDone18 = 1;
        } else {
            dayDone18 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia19", false)) {
            dayDone19 = 1;
        } else {
            dayDone19 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia20", false)) {
            dayDone20 = 1;
        } else {
            dayDone20 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia21", false)) {
            dayDone21 = 1;
        } else {
            dayDone21 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia22", false)) {
            dayDone22 = 1;
        } else {
            dayDone22 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia23", false)) {
            dayDone23 = 1;
        } else {
            dayDone23 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia24", false)) {
            dayDone24 = 1;
        } else {
            dayDone24 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia25", false)) {
            dayDone25 = 1;
        } else {
            dayDone25 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia26", false)) {
            dayDone26 = 1;
        } else {
            dayDone26 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia27", false)) {
            dayDone27 = 1;
        } else {
            dayDone27 = 0;
        }
        if (planPrefs.getBoolean("Plan8dia28", false)) {
            dayDone28 = 1;
        } else {
            dayDone28 = 0;
        }

        // The counters set above do not reach the screen here; the progress views change only when
        // a box changes and a refresh runs.
        return myInflatedView;
    }

    /**
     * Reads a key from the subscription file, defaulting to false when it is absent. A detached
     * fragment makes getActivity() return null, so the lookup then throws.
     */
    public boolean isStoredFlagSet(String key) {
        SharedPreferences prefs = getSubsPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * Gives exactly the same result as isStoredFlagSet for the same key, since it reads the same
     * file with the same default.
     */
    public boolean isPurchaseFlagSet(String key) {
        SharedPreferences prefs = getSubsPrefs();
        return prefs.getBoolean(key, false);
    }


    /**
     * Box n shows plan day n + 7, in the same order as Button01 to Button07.
     */
    CircleCheckBox circleCheckBox01, circleCheckBox02, circleCheckBox03, circleCheckBox04, circleCheckBox05, circleCheckBox06, circleCheckBox07;

    /**
     * Used only as tap targets; onClick tells them apart by view id, not by field.
     */
    LinearLayout button01Layout, button02Layout, button03Layout, button04Layout, button05Layout, button06Layout, button07Layout;


    SharedPreferences planPrefs;
    /**
     * One 0 or 1 flag per plan day 1 to 28, mirroring key Plan8diaNN. The refresh methods add them
     * up to get the days done, so any other value would skew the sum.
     */
    int dayDone01 = 0, dayDone02 = 0, dayDone03 = 0, dayDone04 = 0, dayDone05 = 0, dayDone06 = 0, dayDone07 = 0,
            dayDone08 = 0, dayDone09 = 0, dayDone10 = 0, dayDone11 = 0, dayDone12 = 0, dayDone13 = 0, dayDone14 = 0,
            dayDone15 = 0, dayDone16 = 0, dayDone17 = 0, dayDone18 = 0, dayDone19 = 0, dayDone20 = 0, dayDone21 = 0,
            dayDone22 = 0, dayDone23 = 0, dayDone24 = 0, dayDone25 = 0, dayDone26 = 0, dayDone27 = 0, dayDone28 = 0;
    /**
     * Both stay null until onCreateView, so a refresh before then would throw a
     * NullPointerException.
     */
    SharedPreferences.Editor progressEditor = null;
    SharedPreferences.Editor daysEditor = null;

    /**
     * This sets every counter to 1, then lowers to 0 those whose key is false. The stored keys,
     * not the counters, are the source of truth.
     */
    public void refreshProgressAfterUncheck() {
        // Here we check and save the values in real time
        dayDone01 = dayDone02 = dayDone03 = dayDone04 = dayDone05 = dayDone06 = dayDone07 =
                dayDone08 = dayDone09 = dayDone10 = dayDone11 = dayDone12 = dayDone13 = dayDone14 =
                dayDone15 = dayDone16 = dayDone17 = dayDone18 = dayDone19 = dayDone20 = dayDone21 =
                dayDone22 = dayDone23 = dayDone24 = dayDone25 = dayDone26 = dayDone27 =
                dayDone28 = 1;
        // The starting value of 1 is corrected by each check below, so every counter ends as 1
        // exactly where its key is true, as in refreshProgressAfterCheck. If only days 8 and 9 are
        // stored, for example, 26 counters drop back to 0 and the sum is 2.
        if (!planPrefs.getBoolean("Plan8dia01", false)) {
            dayDone01 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia02", false)) {
            dayDone02 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia03", false)) {
            dayDone03 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia04", false)) {
            dayDone04 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia05", false)) {
            dayDone05 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia06", false)) {
            dayDone06 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia07", false)) {
            dayDone07 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia08", false)) {
            dayDone08 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia09", false)) {
            dayDone09 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia10", false)) {
            dayDone10 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia11", false)) {
            dayDone11 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia12", false)) {
            dayDone12 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia13", false)) {
            dayDone13 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia14", false)) {
            dayDone14 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia15", false)) {
            dayDone15 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia16", false)) {
            dayDone16 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia17", false)) {
            dayDone17 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia18", false)) {
            dayDone18 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia19", false)) {
            dayDone19 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia20", false)) {
            dayDone20 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia21", false)) {
            dayDone21 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia22", false)) {
            dayDone22 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia23", false)) {
            dayDone23 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia24", false)) {
            dayDone24 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia25", false)) {
            dayDone25 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia26", false)) {
            dayDone26 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia27", false)) {
            dayDone27 = 0;
        }
        if (!planPrefs.getBoolean("Plan8dia28", false)) {
            dayDone28 = 0;
        }
        //----------------------------------------------------------------------------
        double getDoneDays = dayDone01 + dayDone02 + dayDone03 + dayDone04 + dayDone05 + dayDone06 + dayDone07 +
                dayDone08 + dayDone09 + dayDone10 + dayDone11 + dayDone12 + dayDone13 + dayDone14 +
                dayDone15 + dayDone16 + dayDone17 + dayDone18 + dayDone19 + dayDone20 + dayDone21 +
                dayDone22 + dayDone23 + dayDone24 + dayDone25 + dayDone26 + dayDone27 + dayDone28;
        //----------------------------------------------------------------------------
        double percent = (100.00 * getDoneDays) / 28.00;
        // Worked example: 10 days done gives 100 * 10 / 28 = 35.714..., and 28 - 10 = 18 days
        // left. With every counter at 0 or 1, percent stays between 0 and 100 and days left
        // between 0 and 28.
        double countDays = 28.00 - getDoneDays;
        //----------------------------------------------------------------------------
        Plan8Act.progressBar.setProgress((int) percent);
        // The bar and the stored value take (int) percent, which truncates 35.714 to 35, while
        // %.0f rounds, so the text shows "36". Plan8Act's static views must already be set when a
        // box changes, or these calls throw a NullPointerException.
        Plan8Act.percentText.setText(String.format("%.0f", percent));
        Plan8Act.daysLeftText.setText(String.format("%.0f", countDays));
        // Both editors write to the "Plan08" file, one key each, and each apply queues its own
        // write.
        progressEditor.putInt("Plan8Percent", (int) percent);
        progressEditor.apply();
        daysEditor.putInt("Plan8Dias", (int) countDays);
        daysEditor.apply();
    }

    /**
     * This clears every counter, then raises to 1 those whose key is true.
     */
    public void refreshProgressAfterCheck() {
        // Here we check and save the values in real time
        dayDone01 = dayDone02 = dayDone03 = dayDone04 = dayDone05 = dayDone06 = dayDone07 =
                dayDone08 = dayDone09 = dayDone10 = dayDone11 = dayDone12 = dayDone13 = dayDone14 =
                dayDone15 = dayDone16 = dayDone17 = dayDone18 = dayDone19 = dayDone20 = dayDone21 =
                dayDone22 = dayDone23 = dayDone24 = dayDone25 = dayDone26 = dayDone27 =
                dayDone28 = 0;
        // Starting from all zeros, only days whose key is true are raised to 1. All 28 keys true
        // gives a sum of 28, so 100 percent and 0 days left; no key true gives 0 percent and 28
        // days left.
        if (planPrefs.getBoolean("Plan8dia01", false)) {
            dayDone01 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia02", false)) {
            dayDone02 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia03", false)) {
            dayDone03 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia04", false)) {
            dayDone04 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia05", false)) {
            dayDone05 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia06", false)) {
            dayDone06 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia07", false)) {
            dayDone07 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia08", false)) {
            dayDone08 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia09", false)) {
            dayDone09 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia10", false)) {
            dayDone10 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia11", false)) {
            dayDone11 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia12", false)) {
            dayDone12 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia13", false)) {
            dayDone13 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia14", false)) {
            dayDone14 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia15", false)) {
            dayDone15 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia16", false)) {
            dayDone16 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia17", false)) {
            dayDone17 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia18", false)) {
            dayDone18 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia19", false)) {
            dayDone19 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia20", false)) {
            dayDone20 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia21", false)) {
            dayDone21 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia22", false)) {
            dayDone22 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia23", false)) {
            dayDone23 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia24", false)) {
            dayDone24 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia25", false)) {
            dayDone25 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia26", false)) {
            dayDone26 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia27", false)) {
            dayDone27 = 1;
        }
        if (planPrefs.getBoolean("Plan8dia28", false)) {
            dayDone28 = 1;
        }
        //----------------------------------------------------------------------------
        double getDoneDays = dayDone01 + dayDone02 + dayDone03 + dayDone04 + dayDone05 + dayDone06 + dayDone07 +
                dayDone08 + dayDone09 + dayDone10 + dayDone11 + dayDone12 + dayDone13 + dayDone14 +
                dayDone15 + dayDone16 + dayDone17 + dayDone18 + dayDone19 + dayDone20 + dayDone21 +
                dayDone22 + dayDone23 + dayDone24 + dayDone25 + dayDone26 + dayDone27 + dayDone28;
        //----------------------------------------------------------------------------
        double percent = (100.00 * getDoneDays) / 28.00;
        // Same formulas as refreshProgressAfterUncheck: for example, 7 days done gives 25 percent
        // and 21 days left.
        double countDays = 28.00 - getDoneDays;
        //----------------------------------------------------------------------------
        Plan8Act.progressBar.setProgress((int) percent);
        // The display and storage steps match the other refresh method exactly, so the bar, the
        // texts and the stored ints agree whichever direction the box changed.
        Plan8Act.percentText.setText(String.format("%.0f", percent));
        Plan8Act.daysLeftText.setText(String.format("%.0f", countDays));
        progressEditor.putInt("Plan8Percent", (int) percent);
        progressEditor.apply();
        daysEditor.putInt("Plan8Dias", (int) countDays);
        daysEditor.apply();
    }

    /**
     * Every tap passes through here. The ad check runs first, then the table for the active
     * day-count flag decides what to construct.
     */
    @Override
    public void onClick(View v) {
        // 1) Show interstitial if user is not subscribed
        showInterstitialIfFree();

        // Record which Days option is set
        boolean[] fourDays = {planPrefs.getBoolean("4Dias", true)};
        boolean[] fiveDays = {planPrefs.getBoolean("5Dias", false)};
        boolean[] sixDays = {planPrefs.getBoolean("6Dias", false)};
        // When no flag is stored, the default of true for "4Dias" sends the tap through this
        // four-day table, which matches the layout onCreateView keeps in that case; "5Dias" and
        // "6Dias" default to false. In this table Button05 to Button07 all lead to
        // ExerciseActivity05.
        if (fourDays[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    // Each case constructs its target with the fragment's context and keeps no
                    // reference to it. Button01 to Button04 map to the same four classes in all
                    // three tables.
                    new Plan5Day01Activity(getContext());
                    break;
                case R.id.Button02:
                    new Plan5Day02Activity(getContext());
                    break;
                case R.id.Button03:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button04:
                    new Plan2EquipmentDialog(getContext());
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
                // Any other view id constructs nothing.
                default:
                    break;
            }
        }

        // This test does not depend on the four-day one, so with "4Dias" and "5Dias" both true a
        // single tap runs both tables. The five-day table differs from the four-day one only at
        // Button05, which uses Plan5Day05Activity.
        if (fiveDays[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    new Plan5Day01Activity(getContext());
                    break;
                case R.id.Button02:
                    new Plan5Day02Activity(getContext());
                    break;
                case R.id.Button03:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button04:
                    new Plan2EquipmentDialog(getContext());
                    break;
                case R.id.Button05:
                    new Plan5Day05Activity(getContext());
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

        } else if (sixDays[0]) {
            // Reached only when "5Dias" is false. This table matches the five-day one except
            // Button06, which constructs PlanOptionsDialog.
            switch (v.getId()) {
                case R.id.Button01:
                    new Plan5Day01Activity(getContext());
                    break;
                case R.id.Button02:
                    new Plan5Day02Activity(getContext());
                    break;
                case R.id.Button03:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button04:
                    new Plan2EquipmentDialog(getContext());
                    break;
                case R.id.Button05:
                    new Plan5Day05Activity(getContext());
                    break;
                case R.id.Button06:
                    new PlanOptionsDialog(getContext());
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
