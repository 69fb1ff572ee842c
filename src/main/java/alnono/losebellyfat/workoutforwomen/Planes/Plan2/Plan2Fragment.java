/*
 * Shows one week of a 28-day workout plan as seven day buttons and seven round check boxes, and
 * keeps the plan's progress totals in the "Plan02" preferences. onCreateView picks one of three
 * layouts from the 4Dias, 5Dias and 6Dias flags, restores the check boxes from the Plan2dia keys,
 * and starts loading an interstitial ad into a field that showInterstitialAd reads later. Each
 * check box change writes its flag, then calls markCheckedDays or clearUncheckedDays. Those
 * rebuild the 28 day fields from storage, push the percent and days left to static views on
 * Plan2Act, and store both numbers back. A click on a day button first offers the ad, then builds
 * the exercise object that the active day-count flag maps to that button.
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
 * Registered as the click listener of all seven day buttons, so onClick tells them apart only by
 * view id.
 */
public class Plan2Fragment extends Fragment implements View.OnClickListener {
    LinearLayout button01, button02, button03, button04, button05, button06, button07;
    CircleCheckBox circleCheckBox01, circleCheckBox02, circleCheckBox03, circleCheckBox04, circleCheckBox05, circleCheckBox06, circleCheckBox07;
    SharedPreferences plan2Prefs;
    /**
     * One 0/1 field per plan day, and their sum is the count of completed days. Only days 01 to 07
     * have check boxes here. Keys 08 to 28 are read but never written by this class, so those days
     * count only when their flags are already set in "Plan02".
     */
    int day01Done = 0, day02Done = 0, day03Done = 0, day04Done = 0, day05Done = 0, day06Done = 0, day07Done = 0, day08Done = 0, day09Done = 0, day10Done = 0,
            day11Done = 0, day12Done = 0, day13Done = 0, day14Done = 0, day15Done = 0, day16Done = 0, day17Done = 0, day18Done = 0, day19Done = 0, day20Done = 0,
            day21Done = 0, day22Done = 0, day23Done = 0, day24Done = 0, day25Done = 0, day26Done = 0, day27Done = 0, day28Done = 0;
    /**
     * Kept as fields so both recompute methods can reuse them: p2Ed stores the percent and d2Ed
     * the days left. Both are null until onCreateView runs, so neither recompute method may be
     * called before it.
     */
    SharedPreferences.Editor p2Ed = null, d2Ed = null;
    /**
     * Holds the loaded interstitial, or null while loading or after a failed load;
     * showInterstitialAd checks for null before showing.
     */
    private InterstitialAd interstitialAd;


    /**
     * Builds the view in a fixed order: ad setup, layout choice, view binding, check box restore,
     * listeners, and then the day fields. setChecked restores the stored state before any listener
     * is attached, so restoring cannot trigger flag writes or recomputes.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState

    ) {

        // This first inflation is the fallback. When none of the three day-count flags is stored,
        // layout a stays in use; when a flag picks a layout below, this view is discarded.
        View view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // init interstitial
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The completion callback is empty, so the ad load below does not wait for
            // initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous and the callbacks fill or clear the field later. A click that
        // arrives before onAdLoaded finds the field null and shows no ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            // On failure the field goes back to null and the error object is ignored. Nothing here
            // retries, so no ad is offered until the view is created again.
            @Override
            public void onAdFailedToLoad(LoadAdError interstitialAd) {
                // Handle the error
                Plan2Fragment.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Replaces whatever ad the field held from an earlier onCreateView.
                Plan2Fragment.this.interstitialAd = ad;
            }
        });

        // Mode 0 is Context.MODE_PRIVATE. This file holds the day flags, the layout flags and the
        // stored totals, and it is a different file from the one getPlanPrefs reads.
        plan2Prefs = getActivity().getSharedPreferences("Plan02", 0);

        // The flags are tested in the order 4, 5, 6 and the first true one wins; for example, with
        // both 5Dias and 6Dias stored as true, layout b is used. A true 4Dias inflates the same
        // layout as the fallback.
        if (plan2Prefs.getBoolean("4Dias", false)) {
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (plan2Prefs.getBoolean("5Dias", false)) {
            view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);

        }else if (plan2Prefs.getBoolean("6Dias", false)) {
            view = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }


        // Every layout chosen above must contain Button01 to Button07 and circle_check_box_01 to
        // 07. A missing id makes findViewById return null, and the call on the next line then
        // throws.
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
        circleCheckBox05 = view.findViewById(R.id.circle_check_box_05);
        circleCheckBox06 = view.findViewById(R.id.circle_check_box_06);
        circleCheckBox07 = view.findViewById(R.id.circle_check_box_07);

        // The stored flag for each of the first seven days sets the box state, and a missing key
        // leaves the box unchecked.
        circleCheckBox01.setChecked(plan2Prefs.getBoolean("Plan2dia01", false));
        circleCheckBox02.setChecked(plan2Prefs.getBoolean("Plan2dia02", false));
        circleCheckBox03.setChecked(plan2Prefs.getBoolean("Plan2dia03", false));
        circleCheckBox04.setChecked(plan2Prefs.getBoolean("Plan2dia04", false));
        circleCheckBox05.setChecked(plan2Prefs.getBoolean("Plan2dia05", false));
        circleCheckBox06.setChecked(plan2Prefs.getBoolean("Plan2dia06", false));
        circleCheckBox07.setChecked(plan2Prefs.getBoolean("Plan2dia07", false));

        // Each check box listener gets its own editor and applies it right after its single put.
        final SharedPreferences.Editor plan2Ed01 = plan2Prefs.edit();
        final SharedPreferences.Editor plan2Ed02 = plan2Prefs.edit();
        final SharedPreferences.Editor plan2Ed03 = plan2Prefs.edit();
        final SharedPreferences.Editor plan2Ed04 = plan2Prefs.edit();
        final SharedPreferences.Editor plan2Ed05 = plan2Prefs.edit();
        final SharedPreferences.Editor plan2Ed06 = plan2Prefs.edit();
        final SharedPreferences.Editor plan2Ed07 = plan2Prefs.edit();

        // Created only after plan2Prefs is assigned, and reused by every later recompute instead
        // of opening a new editor per toggle.
        p2Ed = plan2Prefs.edit();
        d2Ed = plan2Prefs.edit();

        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                plan2Ed01.putBoolean("Plan2dia01", checked);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the recompute called next already reads the new value through
                // plan2Prefs.
                plan2Ed01.apply();
                // Both branches reload every day from the stored flags, then recompute and publish
                // the totals.
                if (checked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });
        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                plan2Ed02.putBoolean("Plan2dia02", checked);
                plan2Ed02.apply();
                if (checked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });
        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                plan2Ed03.putBoolean("Plan2dia03", checked);
                plan2Ed03.apply();
                if (checked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });
        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                plan2Ed04.putBoolean("Plan2dia04", checked);
                plan2Ed04.apply();
                if (checked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });
        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                plan2Ed05.putBoolean("Plan2dia05", checked);
                plan2Ed05.apply();
                if (checked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });
        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                plan2Ed06.putBoolean("Plan2dia06", checked);
                plan2Ed06.apply();
                if (checked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });
        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                plan2Ed07.putBoolean("Plan2dia07", checked);
                plan2Ed07.apply();
                if (checked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });


        // Loads all 28 fields from the stored flags, setting both 1 and 0.
        if (plan2Prefs.getBoolean("Plan2dia01", false)) {
            day01Done = 1;
        } else {
            day01Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia02", false)) {
            day02Done = 1;
        } else {
            day02Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia03", false)) {
            day03Done = 1;
        } else {
            day03Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia04", false)) {
            day04Done = 1;
        } else {
            day04Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia05", false)) {
            day05Done = 1;
        } else {
            day05Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia06", false)) {
            day06Done = 1;
        } else {
            day06Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia07", false)) {
            day07Done = 1;
        } else {
            day07Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia08", false)) {
            day08Done = 1;
        } else {
            day08Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia09", false)) {
            day09Done = 1;
        } else {
            day09Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia10", false)) {
            day10Done = 1;
        } else {
            day10Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia11", false)) {
            day11Done = 1;
        } else {
            day11Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia12", false)) {
            day12Done = 1;
        } else {
            day12Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia13", false)) {
            day13Done = 1;
        } else {
            day13Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia14", false)) {
            day14Done = 1;
        } else {
            day14Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia15", false)) {
            day15Done = 1;
        } else {
            day15Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia16", false)) {
            day16Done = 1;
        } else {
            day16Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia17", false)) {
            day17Done = 1;
        } else {
            day17Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia18", false)) {
            day18Done = 1;
        } else {
            day18Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia19", false)) {
            day19Done = 1;
        } else {
            day19Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia20", false)) {
            day20Done = 1;
        } else {
            day20Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia21", false)) {
            day21Done = 1;
        } else {
            day21Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia22", false)) {
            day22Done = 1;
        } else {
            day22Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia23", false)) {
            day23Done = 1;
        } else {
            day23Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia24", false)) {
            day24Done = 1;
        } else {
            day24Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia25", false)) {
            day25Done = 1;
        } else {
            day25Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia26", false)) {
            day26Done = 1;
        } else {
            day26Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia27", false)) {
            day27Done = 1;
        } else {
            day27Done = 0;
        }
        if (plan2Prefs.getBoolean("Plan2dia28", false)) {
            day28Done = 1;
        } else {
            day28Done = 0;
        }

        // The day fields are loaded here, but no totals are pushed to Plan2Act or stored. The
        // displayed numbers change only once a box is toggled.
        return view;

    }

    /**
     * Shows the ad only when all four flags read through getPlanPrefs are false and an ad has
     * loaded. Any one subscription key or the purchase key suppresses it, and missing keys read as
     * false.
     */
    private void showInterstitialAd() {
        if (!isSubscriptionFlagSet(SubsActivity.firstSubscriptionKey) && !isSubscriptionFlagSet(SubsActivity.secondSubscriptionKey) && !isSubscriptionFlagSet(SubsActivity.thirdSubscriptionKey) && !isPurchaseFlagSet(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }


    /**
     * Opens "MyPrf2023_1" afresh on each call through getActivity, so the fragment must be
     * attached to an activity when it runs.
     */
    private SharedPreferences getPlanPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Returns false when the key is absent. isSubscriptionFlagSet below does the same lookup on
     * the same file, so the two differ only in name.
     */
    public boolean isPurchaseFlagSet(String planFlag) {
        return getPlanPrefs().getBoolean(planFlag, false);
    }

    public boolean isSubscriptionFlagSet(String planFlag) {
        return getPlanPrefs().getBoolean(planFlag, false);
    }

    /**
     * Called after a day is unchecked. It sets every field to 1, then clears those whose stored
     * flag is false.
     */
    public void clearUncheckedDays() {
        // Both recompute methods end in the same state, with every field equal to its stored flag
        // as 0 or 1. Here each field starts at 1 and every false or missing flag lowers it to 0.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 1;
        if (!plan2Prefs.getBoolean("Plan2dia01", false)) {
            day01Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia02", false)) {
            day02Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia03", false)) {
            day03Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia04", false)) {
            day04Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia05", false)) {
            day05Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia06", false)) {
            day06Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia07", false)) {
            day07Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia08", false)) {
            day08Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia09", false)) {
            day09Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia10", false)) {
            day10Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia11", false)) {
            day11Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia12", false)) {
            day12Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia13", false)) {
            day13Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia14", false)) {
            day14Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia15", false)) {
            day15Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia16", false)) {
            day16Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia17", false)) {
            day17Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia18", false)) {
            day18Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia19", false)) {
            day19Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia20", false)) {
            day20Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia21", false)) {
            day21Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia22", false)) {
            day22Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia23", false)) {
            day23Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia24", false)) {
            day24Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia25", false)) {
            day25Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia26", false)) {
            day26Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia27", false)) {
            day27Done = 0;
        }
        if (!plan2Prefs.getBoolean("Plan2dia28", false)) {
            day28Done = 0;
        }


        // The int fields sum to an int from 0 to 28, which is widened to double, so the division
        // below is floating point.
        final double total = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done +
                day09Done + day10Done + day11Done + day12Done + day13Done + day14Done +
                day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done +
                day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;


        // With 3 days done, the percent is 300 / 28 = 10.71...; 7 days give exactly 25.0 and 28
        // days give 100.0. Days left is 28 minus done, for example 25 when 3 are done.
        double percentualPlan2 = (100 * total) / 28;
        double Plan2Dias = 28 - total;

        // The bar gets the truncated int while the label rounds with %.0f, so with 3 days the bar
        // sits at 10 and the text reads 11. These are static fields on Plan2Act and must already
        // hold views before any box is toggled, or these calls throw.
        Plan2Act.progressBar.setProgress((int) percentualPlan2);
        Plan2Act.percentText.setText(String.format("%.0f", percentualPlan2));
        Plan2Act.daysLeftText.setText(String.format("%.0f", Plan2Dias));

        // The stored percent is the same truncated value as the bar, 10 in the example above. Both
        // keys are overwritten on every toggle with the latest totals rather than added to.
        p2Ed.putInt("Plan2Percent", (int) percentualPlan2);
        p2Ed.apply();


        d2Ed.putInt("Plan2Dias", (int) Plan2Dias);
        d2Ed.apply();
    }

    /**
     * Called after a day is checked. It clears every field, then sets fields to 1 for flags that
     * are true.
     */
    public void markCheckedDays() {
        // Because both recompute methods produce identical results, the checked or unchecked
        // branch in each listener only changes the starting value. Here each field starts at 0 and
        // every true flag raises it to 1.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 0;
        if (plan2Prefs.getBoolean("Plan2dia01", false)) {
            day01Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia02", false)) {
            day02Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia03", false)) {
            day03Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia04", false)) {
            day04Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia05", false)) {
            day05Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia06", false)) {
            day06Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia07", false)) {
            day07Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia08", false)) {
            day08Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia09", false)) {
            day09Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia10", false)) {
            day10Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia11", false)) {
            day11Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia12", false)) {
            day12Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia13", false)) {
            day13Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia14", false)) {
            day14Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia15", false)) {
            day15Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia16", false)) {
            day16Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia17", false)) {
            day17Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia18", false)) {
            day18Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia19", false)) {
            day19Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia20", false)) {
            day20Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia21", false)) {
            day21Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia22", false)) {
            day22Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia23", false)) {
            day23Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia24", false)) {
            day24Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia25", false)) {
            day25Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia26", false)) {
            day26Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia27", false)) {
            day27Done = 1;
        }
        if (plan2Prefs.getBoolean("Plan2dia28", false)) {
            day28Done = 1;
        }


        // Same sum and formulas as in clearUncheckedDays. For example, with all seven shown boxes
        // checked and no later day flag stored, the total is 7, the percent 25 and the days left
        // 21.
        final double total = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done +
                day09Done + day10Done + day11Done + day12Done + day13Done + day14Done +
                day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done +
                day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;


        double percentualPlan2 = (100 * total) / 28;
        double Plan2Dias = 28 - total;


        // The views are updated before the values are stored, so the screen shows the new numbers
        // while apply is still writing to disk in the background.
        Plan2Act.progressBar.setProgress((int) percentualPlan2);
        Plan2Act.percentText.setText(String.format("%.0f", percentualPlan2));
        Plan2Act.daysLeftText.setText(String.format("%.0f", Plan2Dias));

        p2Ed.putInt("Plan2Percent", (int) percentualPlan2);
        p2Ed.apply();


        d2Ed.putInt("Plan2Dias", (int) Plan2Dias);
        d2Ed.apply();

    }

    /**
     * Each click first calls showInterstitialAd, then reads the day-count flags afresh and maps
     * the clicked id to an exercise object. The flags sit in one-element arrays but are only read,
     * never changed.
     */
    @Override
    public void onClick(View v) {
        // Show the interstitial ad (unless subscribed) before opening the selected day
        showInterstitialAd();
        // Unlike onCreateView, 4Dias defaults to true here, so with no flag stored the four-day
        // mapping runs, which matches the fallback layout a.
        boolean[] fourDays = {plan2Prefs.getBoolean("4Dias", true)};
        boolean[] fiveDays = {plan2Prefs.getBoolean("5Dias", false)};
        boolean[] sixDays = {plan2Prefs.getBoolean("6Dias", false)};
        if (fourDays[0]){
            switch (v.getId()) {
                case R.id.Button01: {
                    // The created object is not stored; whatever a click does comes from the
                    // constructor, which receives the fragment's context.
                    new ExerciseScreen01(getContext());

                    break;
                }
                case R.id.Button02: {
                    new ExerciseScreen02(getContext());

                    break;
                }
                case R.id.Button03: {
                    new ExerciseScreen03(getContext());

                    break;
                }
                case R.id.Button04: {
                    new ExerciseScreen04(getContext());

                    break;
                }
                // In the four-day mapping, buttons 05, 06 and 07 all build ExerciseActivity05.
                case R.id.Button05: {
                    new ExerciseActivity05(getContext());

                    break;
                }
                case R.id.Button06: {
                    new ExerciseActivity05(getContext());

                    break;

                }case R.id.Button07: {
                    new ExerciseActivity05(getContext());

                    break;
                }

            }

        }
        // The five-day and six-day mappings form one if/else chain checked after the four-day
        // block. With both 5Dias and 6Dias true, only the five-day switch runs.
        if (fiveDays[0]) {
            switch (v.getId()) {
                case R.id.Button01: {
                    new ExerciseScreen01(getContext());

                    break;
                }
                case R.id.Button02: {
                    new ExerciseScreen02(getContext());

                    break;
                }
                case R.id.Button03: {
                    new ExerciseScreen03(getContext());

                    break;
                }
                case R.id.Button04: {
                    new ExerciseScreen04(getContext());

                    break;
                }
                // Five days: buttons 01 to 05 build ExerciseScreen01 to 05, and buttons 06 and 07
                // build ExerciseActivity05.
                case R.id.Button05: {
                    new ExerciseScreen05(getContext());

                    break;
                }
                case R.id.Button06: {
                    new ExerciseActivity05(getContext());

                    break;

                }
                case R.id.Button07: {
                    new ExerciseActivity05(getContext());

                    break;
                }

            }
        }  else if (sixDays[0]) {
            switch (v.getId()) {
                case R.id.Button01: {
                    new ExerciseScreen01(getContext());

                    break;
                }
                case R.id.Button02: {
                    new ExerciseScreen02(getContext());

                    break;
                }
                case R.id.Button03: {
                    new ExerciseScreen03(getContext());

                    break;
                }
                case R.id.Button04: {
                    new ExerciseScreen04(getContext());

                    break;
                }
                case R.id.Button05: {
                    new ExerciseScreen05(getContext());

                    break;
                }
                // Six days: buttons 01 to 06 each build their own screen class, and only button 07
                // builds ExerciseActivity05.
                case R.id.Button06: {
                    new ExerciseScreen06(getContext());

                    break;

                }
                case R.id.Button07: {
                    new ExerciseActivity05(getContext());

                    break;
                }

            }
        }

    }

}
