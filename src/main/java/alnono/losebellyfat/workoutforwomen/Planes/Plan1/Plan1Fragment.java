/*
 * Shows a week of workout-day buttons, each with a completion circle, and keeps the circle states
 * as boolean flags in the Plan01 preference file, turning them into a completion percentage and a
 * days-left count. onCreateView picks one of three layouts from the 4Dias, 5Dias and 6Dias flags,
 * restores the seven circles, attaches their listeners and seeds 28 counters from the stored
 * flags. A circle change writes its own flag; then markCheckedDays or clearUncheckedDays recounts
 * all 28 flags, pushes the result to Plan1Act's static progress views and stores it back in prefs.
 * A button click may first show a preloaded interstitial ad when no subscription or purchase flag
 * is stored, then acts on the button id and the plan's day count.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan1;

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

import dayone.DayOneWorkout;
import daytwo.DayTwoWorkout;
import daythree.DayThreeWorkout;
import dayfour.DayFourWorkout;
import dayfive.DayFiveWorkout;
import daysix.DaySixWorkout;
import app.planes.ExerciseActivity05;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * The fragment is the click listener for all seven day rows, so onClick tells them apart only by
 * view id.
 */
public class Plan1Fragment extends Fragment implements View.OnClickListener {

    LinearLayout button1Layout;
    LinearLayout button2Layout;
    LinearLayout button3Layout;
    LinearLayout button4Layout;
    LinearLayout button5Layout;
    LinearLayout button6Layout;
    LinearLayout button7Layout;

    /**
     * Completion circles, one per row; circle NN reads and writes the flag Plan1diaNN with the
     * same two-digit number.
     */
    CircleCheckBox circleCheckBox01;
    CircleCheckBox circleCheckBox02;
    CircleCheckBox circleCheckBox03;
    CircleCheckBox circleCheckBox04;
    CircleCheckBox circleCheckBox05;
    CircleCheckBox circleCheckBox06;
    CircleCheckBox circleCheckBox07;

    private InterstitialAd interstitialAd;

    /**
     * One 0/1 counter per stored flag Plan1dia01 to Plan1dia28. Each recount rebuilds all 28 from
     * prefs before summing, so the values they hold between calls do not affect the next result.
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
     * Editors on the Plan01 file, created in onCreateView and reused by both recount methods for
     * Plan1Percent and Plan1Dias. They stay null until onCreateView runs, so a recount before then
     * would throw NullPointerException.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;

    /**
     * The Plan01 file holds the day-count flags, the Plan1diaNN circle flags and the computed
     * percent and days-left values.
     */
    SharedPreferences prefs;

    /**
     * Opens a second preference file, separate from Plan01, that holds the subscription and
     * purchase flags read by isFlagEnabled and isFlagSet.
     */
    private SharedPreferences getPlanPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Shows the ad only when all three subscription keys and the purchase key are false. Each read
     * defaults to false, so a device with none of these keys stored still sees ads.
     */
    private void showInterstitialIfNotSubscribed() {
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey)
                && !isFlagEnabled(SubsActivity.secondSubscriptionKey)
                && !isFlagEnabled(SubsActivity.thirdSubscriptionKey)
                && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            // The field stays null until the asynchronous load succeeds and is set back to null on
            // failure, so a click before loading finishes shows nothing.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This first inflation is kept as the result when none of the three day-count flags is
        // true, so layout a is the fallback.
        View view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        // The completion listener is empty, and the ad load below is started right away rather
        // than from inside this callback.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

            // Loads asynchronously; the callback either stores the ad for
            // showInterstitialIfNotSubscribed or clears the field.
            InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A null field makes showInterstitialIfNotSubscribed skip showing.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd1) {
                            // The parameter has a different name from the field, so this
                            // assignment writes the field the click handler reads.
                            interstitialAd = interstitialAd1;
                        }
                    });


        // Read before the layout choice because its flags decide which layout to inflate.
        prefs = getActivity().getSharedPreferences("Plan01", Context.MODE_PRIVATE);


        // The layout depends on how many training days per week the plan uses
        if (prefs.getBoolean("4Dias", false)){
            // Checked in the order 4, 5, 6, so when several flags are true the first match picks
            // the layout.
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        }
        else if (prefs.getBoolean("5Dias", false)){
            view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        }
        else if (prefs.getBoolean("6Dias", false)){
            view = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }


        // Every layout must define Button01 to Button07 and all seven circle ids. findViewById
        // returns null for an absent id, and the next call on that view would throw.
        button1Layout = (LinearLayout) view.findViewById(R.id.Button01);
        button1Layout.setOnClickListener(this);
        button2Layout = (LinearLayout) view.findViewById(R.id.Button02);
        button2Layout.setOnClickListener(this);
        button3Layout = (LinearLayout) view.findViewById(R.id.Button03);
        button3Layout.setOnClickListener(this);
        button4Layout = (LinearLayout) view.findViewById(R.id.Button04);
        button4Layout.setOnClickListener(this);
        button5Layout = (LinearLayout) view.findViewById(R.id.Button05);
        button5Layout.setOnClickListener(this);
        button6Layout = (LinearLayout) view.findViewById(R.id.Button06);
        button6Layout.setOnClickListener(this);
        button7Layout = (LinearLayout) view.findViewById(R.id.Button07);
        button7Layout.setOnClickListener(this);

        circleCheckBox01 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_01);
        circleCheckBox02 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_02);
        circleCheckBox03 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_03);
        circleCheckBox04 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_04);
        circleCheckBox05 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_05);
        circleCheckBox06 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_06);
        circleCheckBox07 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_07);



        // The circles are restored before their listeners are attached, so these setChecked calls
        // reach none of this fragment's listeners and write nothing back.
        circleCheckBox01.setChecked(prefs.getBoolean("Plan1dia01", false));
        circleCheckBox02.setChecked(prefs.getBoolean("Plan1dia02", false));
        circleCheckBox03.setChecked(prefs.getBoolean("Plan1dia03", false));
        circleCheckBox04.setChecked(prefs.getBoolean("Plan1dia04", false));
        circleCheckBox05.setChecked(prefs.getBoolean("Plan1dia05", false));
        circleCheckBox06.setChecked(prefs.getBoolean("Plan1dia06", false));
        circleCheckBox07.setChecked(prefs.getBoolean("Plan1dia07", false));



        // One editor per circle, so each listener puts and applies only its own flag.
        final SharedPreferences.Editor edit = prefs.edit();
        final SharedPreferences.Editor edit2 = prefs.edit();
        final SharedPreferences.Editor edit3 = prefs.edit();
        final SharedPreferences.Editor edit4 = prefs.edit();
        final SharedPreferences.Editor edit5 = prefs.edit();
        final SharedPreferences.Editor edit6 = prefs.edit();
        final SharedPreferences.Editor edit7 = prefs.edit();

        this.percentEditor = this.prefs.edit();
        this.daysEditor = this.prefs.edit();




        // The flag must be put and applied before the recount. apply updates the in-memory
        // preferences at once, so the recount's getBoolean already sees the new value. For
        // example, checking circle 3 with days 1 and 2 already stored gives three true flags in
        // the recount.
        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                edit.putBoolean("Plan1dia01", isChecked);
                edit.apply();
                // Both recounts end with the counters equal to the stored flags, so this branch
                // only decides which of the two methods runs.
                if (isChecked) {
                    markCheckedDays();

                } else {
                    clearUncheckedDays();

                }
            }
        });

        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                edit2.putBoolean("Plan1dia02", isChecked);
                edit2.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                edit3.putBoolean("Plan1dia03", isChecked);
                edit3.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                edit4.putBoolean("Plan1dia04", isChecked);
                edit4.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                edit5.putBoolean("Plan1dia05", isChecked);
                edit5.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                edit6.putBoolean("Plan1dia06", isChecked);
                edit6.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                edit7.putBoolean("Plan1dia07", isChecked);
                edit7.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        // Counters start equal to the stored flags.
        if (this.prefs.getBoolean("Plan1dia01", false)) {
            this.day01Done = 1;
        } else {
            this.day01Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia02", false)) {
            this.day02Done = 1;
        } else {
            this.day02Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia03", false)) {
            this.day03Done = 1;
        } else {
            this.day03Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia04", false)) {
            this.day04Done = 1;
        } else {
            this.day04Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia05", false)) {
            this.day05Done = 1;
        } else {
            this.day05Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia06", false)) {
            this.day06Done = 1;
        } else {
            this.day06Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia07", false)) {
            this.day07Done = 1;
        } else {
            this.day07Done = 0;
        }
        // Flags 08 to 28 have no circle in this fragment and are only read here, never written,
        // yet they still count toward the 28-day total.
        if (this.prefs.getBoolean("Plan1dia08", false)) {
            this.day08Done = 1;
        } else {
            this.day08Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia09", false)) {
            this.day09Done = 1;
        } else {
            this.day09Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia10", false)) {
            this.day10Done = 1;
        } else {
            this.day10Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia11", false)) {
            this.day11Done = 1;
        } else {
            this.day11Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia12", false)) {
            this.day12Done = 1;
        } else {
            this.day12Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia13", false)) {
            this.day13Done = 1;
        } else {
            this.day13Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia14", false)) {
            this.day14Done = 1;
        } else {
            this.day14Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia15", false)) {
            this.day15Done = 1;
        } else {
            this.day15Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia16", false)) {
            this.day16Done = 1;
        } else {
            this.day16Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia17", false)) {
            this.day17Done = 1;
        } else {
            this.day17Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia18", false)) {
            this.day18Done = 1;
        } else {
            this.day18Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia19", false)) {
            this.day19Done = 1;
        } else {
            this.day19Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia20", false)) {
            this.day20Done = 1;
        } else {
            this.day20Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia21", false)) {
            this.day21Done = 1;
        } else {
            this.day21Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia22", false)) {
            this.day22Done = 1;
        } else {
            this.day22Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia23", false)) {
            this.day23Done = 1;
        } else {
            this.day23Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia24", false)) {
            this.day24Done = 1;
        } else {
            this.day24Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia25", false)) {
            this.day25Done = 1;
        } else {
            this.day25Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia26", false)) {
            this.day26Done = 1;
        } else {
            this.day26Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia27", false)) {
            this.day27Done = 1;
        } else {
            this.day27Done = 0;
        }
        if (this.prefs.getBoolean("Plan1dia28", false)) {
            this.day28Done = 1;
        } else {
            this.day28Done = 0;
        }

        // The counters seeded above are recomputed from prefs at the start of each recount, so
        // this seeding does not feed into the next result.
        return view;
    }

    /**
     * Returns the stored boolean for the key in the second preference file, or false when the key
     * is absent; isFlagEnabled gives the same answer by the same read.
     */
    public boolean isFlagSet(String flag) {
        boolean result = false;
        SharedPreferences prefs = getPlanPrefs();
        if (prefs.getBoolean(flag, false)) {
            result = true;
        }
        return result;
    }

    /**
     * Same lookup as isFlagSet; showInterstitialIfNotSubscribed uses both on keys from the same
     * file.
     */
    public boolean isFlagEnabled(String flag) {
        boolean result = false;

        if (getPlanPrefs().getBoolean(flag, false)) {
            result = true;
        }
        return result;
    }

    /**
     * Runs after a box is unchecked. It sets every counter to 1 and zeroes each one whose flag is
     * false, recounts out of 28, updates Plan1Act's bar and texts, and stores the percent and
     * remaining days.
     */
    public void clearUncheckedDays() {

        // Starts with every day marked done, then clears each day whose flag is false. The result
        // is the same 0/1 set that markCheckedDays builds from the other direction.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 1;
        if (!this.prefs.getBoolean("Plan1dia01", false)) this.day01Done = 0;
        if (!this.prefs.getBoolean("Plan1dia02", false)) this.day02Done = 0;
        if (!this.prefs.getBoolean("Plan1dia03", false)) this.day03Done = 0;
        if (!this.prefs.getBoolean("Plan1dia04", false)) this.day04Done = 0;
        if (!this.prefs.getBoolean("Plan1dia05", false)) this.day05Done = 0;
        if (!this.prefs.getBoolean("Plan1dia06", false)) this.day06Done = 0;
        if (!this.prefs.getBoolean("Plan1dia07", false)) this.day07Done = 0;
        if (!this.prefs.getBoolean("Plan1dia08", false)) this.day08Done = 0;
        if (!this.prefs.getBoolean("Plan1dia09", false)) this.day09Done = 0;
        if (!this.prefs.getBoolean("Plan1dia10", false)) this.day10Done = 0;
        if (!this.prefs.getBoolean("Plan1dia11", false)) this.day11Done = 0;
        if (!this.prefs.getBoolean("Plan1dia12", false)) this.day12Done = 0;
        if (!this.prefs.getBoolean("Plan1dia13", false)) this.day13Done = 0;
        if (!this.prefs.getBoolean("Plan1dia14", false)) this.day14Done = 0;
        if (!this.prefs.getBoolean("Plan1dia15", false)) this.day15Done = 0;
        if (!this.prefs.getBoolean("Plan1dia16", false)) this.day16Done = 0;
        if (!this.prefs.getBoolean("Plan1dia17", false)) this.day17Done = 0;
        if (!this.prefs.getBoolean("Plan1dia18", false)) this.day18Done = 0;
        if (!this.prefs.getBoolean("Plan1dia19", false)) this.day19Done = 0;
        if (!this.prefs.getBoolean("Plan1dia20", false)) this.day20Done = 0;
        if (!this.prefs.getBoolean("Plan1dia21", false)) this.day21Done = 0;
        if (!this.prefs.getBoolean("Plan1dia22", false)) this.day22Done = 0;
        if (!this.prefs.getBoolean("Plan1dia23", false)) this.day23Done = 0;
        if (!this.prefs.getBoolean("Plan1dia24", false)) this.day24Done = 0;
        if (!this.prefs.getBoolean("Plan1dia25", false)) this.day25Done = 0;
        if (!this.prefs.getBoolean("Plan1dia26", false)) this.day26Done = 0;
        if (!this.prefs.getBoolean("Plan1dia27", false)) this.day27Done = 0;
        if (!this.prefs.getBoolean("Plan1dia28", false)) this.day28Done = 0;


        // The sum counts true flags across all 28 days, not only the seven circles shown. With 7
        // true flags, amountChecked is 7 and amountUnchecked is 21.
        double amountChecked = this.day01Done + this.day02Done + this.day03Done + this.day04Done + this.day05Done
                + this.day06Done + this.day07Done + this.day08Done + this.day09Done + this.day10Done + this.day11Done
                + this.day12Done + this.day13Done + this.day14Done + this.day15Done + this.day16Done + this.day17Done
                + this.day18Done + this.day19Done + this.day20Done + this.day21Done + this.day22Done + this.day23Done
                + this.day24Done + this.day25Done + this.day26Done + this.day27Done + this.day28Done;
        double amountUnchecked = 28.0d - amountChecked;


        // The cast truncates. With 5 true flags, 500/28 = 17.857, so the bar gets 17, while the
        // text below formats the same quotient with %.0f and shows 18.
        int percentage = (int) ((100.0d * amountChecked) / 28.0d);


        // These static fields on Plan1Act are dereferenced directly, so a null field would throw
        // here.
        Plan1Act.progressBar.setProgress(percentage);


        // %.0f rounds half-up rather than truncating: one true flag gives 3.57, which shows as "4"
        // while the bar holds 3.
        Plan1Act.percentText.setText(String.format("%.0f", new Object[]{Double.valueOf((100.0d * amountChecked) / 28.0d)}));


        // Days left is 28 minus the checked count: no true flags show 28, and all 28 true show 0.
        Plan1Act.daysLeftText.setText(String.format("%.0f", new Object[]{Double.valueOf(28.0d - amountChecked)}));


        // Stored as the truncated int, matching the bar rather than the text; 28 true flags store
        // 100.
        percentEditor.putInt("Plan1Percent", percentage);
        percentEditor.apply();


        // Plan1Dias holds the unchecked count; the cast is exact because the sum of 0/1 counters
        // is always a whole number.
        daysEditor.putInt("Plan1Dias", (int) amountUnchecked);
        daysEditor.apply();
    }

    /**
     * Runs after a box is checked. It clears every counter and sets each one whose flag is true to
     * 1, then does the same recount and writes as clearUncheckedDays.
     */
    public void markCheckedDays() {


        // Starts with no day marked done, then sets each day whose flag is true.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 0;
        if (this.prefs.getBoolean("Plan1dia01", false)) this.day01Done = 1;
        if (this.prefs.getBoolean("Plan1dia02", false)) this.day02Done = 1;
        if (this.prefs.getBoolean("Plan1dia03", false)) this.day03Done = 1;
        if (this.prefs.getBoolean("Plan1dia04", false)) this.day04Done = 1;
        if (this.prefs.getBoolean("Plan1dia05", false)) this.day05Done = 1;
        if (this.prefs.getBoolean("Plan1dia06", false)) this.day06Done = 1;
        if (this.prefs.getBoolean("Plan1dia07", false)) this.day07Done = 1;
        if (this.prefs.getBoolean("Plan1dia08", false)) this.day08Done = 1;
        if (this.prefs.getBoolean("Plan1dia09", false)) this.day09Done = 1;
        if (this.prefs.getBoolean("Plan1dia10", false)) this.day10Done = 1;
        if (this.prefs.getBoolean("Plan1dia11", false)) this.day11Done = 1;
        if (this.prefs.getBoolean("Plan1dia12", false)) this.day12Done = 1;
        if (this.prefs.getBoolean("Plan1dia13", false)) this.day13Done = 1;
        if (this.prefs.getBoolean("Plan1dia14", false)) this.day14Done = 1;
        if (this.prefs.getBoolean("Plan1dia15", false)) this.day15Done = 1;
        if (this.prefs.getBoolean("Plan1dia16", false)) this.day16Done = 1;
        if (this.prefs.getBoolean("Plan1dia17", false)) this.day17Done = 1;
        if (this.prefs.getBoolean("Plan1dia18", false)) this.day18Done = 1;
        if (this.prefs.getBoolean("Plan1dia19", false)) this.day19Done = 1;
        if (this.prefs.getBoolean("Plan1dia20", false)) this.day20Done = 1;
        if (this.prefs.getBoolean("Plan1dia21", false)) this.day21Done = 1;
        if (this.prefs.getBoolean("Plan1dia22", false)) this.day22Done = 1;
        if (this.prefs.getBoolean("Plan1dia23", false)) this.day23Done = 1;
        if (this.prefs.getBoolean("Plan1dia24", false)) this.day24Done = 1;
        if (this.prefs.getBoolean("Plan1dia25", false)) this.day25Done = 1;
        if (this.prefs.getBoolean("Plan1dia26", false)) this.day26Done = 1;
        if (this.prefs.getBoolean("Plan1dia27", false)) this.day27Done = 1;
        if (this.prefs.getBoolean("Plan1dia28", false)) this.day28Done = 1;


        // Same sum as in clearUncheckedDays; 14 true flags give 14 checked, 50 percent and 14 days
        // left.
        double amountChecked = this.day01Done + this.day02Done + this.day03Done + this.day04Done + this.day05Done
                + this.day06Done + this.day07Done + this.day08Done + this.day09Done + this.day10Done + this.day11Done
                + this.day12Done + this.day13Done + this.day14Done + this.day15Done + this.day16Done + this.day17Done
                + this.day18Done + this.day19Done + this.day20Done + this.day21Done + this.day22Done + this.day23Done
                + this.day24Done + this.day25Done + this.day26Done + this.day27Done + this.day28Done;
        double amountUnchecked = 28.0d - amountChecked;


        int percentage = (int) ((100.0d * amountChecked) / 28.0d);


        Plan1Act.progressBar.setProgress(percentage);


        // The double is passed directly rather than in an Object array; String.format boxes it, so
        // the text comes out the same as in clearUncheckedDays.
        Plan1Act.percentText.setText(String.format("%.0f", (100.0d * amountChecked) / 28.0d));


        Plan1Act.daysLeftText.setText(String.format("%.0f", Double.valueOf(28.0d - amountChecked)));


        // Writes the same two keys as clearUncheckedDays, so the recount that ran last decides the
        // stored values.
        this.percentEditor.putInt("Plan1Percent", percentage);
        this.percentEditor.apply();


        this.daysEditor.putInt("Plan1Dias", (int) amountUnchecked);
        this.daysEditor.apply();
    }

    @Override
    public void onClick(View v) {
        // Runs before the dispatch on every button click, so a qualifying user can be shown the
        // held ad on any tap while the field is non-null.
        showInterstitialIfNotSubscribed();


        // 4Dias defaults to true here but to false in onCreateView. With no flag stored, layout a
        // is inflated and the four-day block below also handles the click.
        final boolean[] fourDays = {prefs.getBoolean("4Dias", true)};
        final boolean[] fiveDays = {prefs.getBoolean("5Dias", false)};
        final boolean[] sixDays = {prefs.getBoolean("6Dias", false)};

        // Buttons past the plan's training days all open the same screen
        if (fourDays[0]) {
            // Four-day plan: Button01 to Button04 construct the first four day workouts with the
            // fragment's context, and Button05 to Button07 construct ExerciseActivity05.
            switch (v.getId()) {
                case R.id.Button01:
                    new DayOneWorkout(getContext());
                    break;
                case R.id.Button02:
                    new DayTwoWorkout(getContext());
                    break;
                case R.id.Button03:
                    new DayThreeWorkout(getContext());
                    break;
                case R.id.Button04:
                    new DayFourWorkout(getContext());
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
        // This block is a separate if from the four-day block, while the six-day block is its else
        // branch, so sixDays is checked only when fiveDays is false.
        if (fiveDays[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    new DayOneWorkout(getContext());
                    break;
                case R.id.Button02:
                    new DayTwoWorkout(getContext());
                    break;
                case R.id.Button03:
                    new DayThreeWorkout(getContext());
                    break;
                case R.id.Button04:
                    new DayFourWorkout(getContext());
                    break;
                case R.id.Button05:
                    // The five-day plan adds DayFiveWorkout on Button05; only Button06 and
                    // Button07 fall back to ExerciseActivity05.
                    new DayFiveWorkout(getContext());
                    break;

                case R.id.Button06:
                    new ExerciseActivity05(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;
            }
        }  else if (sixDays[0]) {
            // Six-day plan: Button06 gets DaySixWorkout, and only Button07 falls back to
            // ExerciseActivity05.
            switch (v.getId()) {
                case R.id.Button01:
                    new DayOneWorkout(getContext());
                    break;
                case R.id.Button02:
                    new DayTwoWorkout(getContext());
                    break;
                case R.id.Button03:
                    new DayThreeWorkout(getContext());
                    break;
                case R.id.Button04:
                    new DayFourWorkout(getContext());
                    break;
                case R.id.Button05:
                    new DayFiveWorkout(getContext());
                    break;
                case R.id.Button06:
                    new DaySixWorkout(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;
            }
        }
    }
}
