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
import dayfive.DayFiveWorkout;
import dayone.DayOneWorkout;
import daytwo.DayTwoWorkout;
import workout.plan2.dialog.Plan2EquipmentDialog;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Screen for days 22 to 28 of plan 8. Its seven check boxes map to the stored flags "Plan8dia22"
 * to "Plan8dia28", while the progress figures count all 28 days of the plan.
 */
public class Plan8Fragment2 extends Fragment implements View.OnClickListener {
    private InterstitialAd interstitialAd;
    LinearLayout button1;
    LinearLayout button2;
    LinearLayout button3;
    LinearLayout button4;
    LinearLayout button5;
    LinearLayout button6;
    LinearLayout button7;

    CircleCheckBox checkBox1;
    CircleCheckBox checkBox2;
    CircleCheckBox checkBox3;
    CircleCheckBox checkBox4;
    CircleCheckBox checkBox5;
    CircleCheckBox checkBox6;
    CircleCheckBox checkBox7;

    /**
     * One counter per plan day, kept at exactly 0 or 1 so that their sum is the number of finished
     * days. Days 01 to 21 are counted here even though this screen has no boxes for them.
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
     * Both stay null until onCreateView runs. The progress methods call them without a check, so
     * those methods must not run before the view is created.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;
    SharedPreferences prefs;


    /**
     * Purchase and subscription flags live in a separate preferences file from the plan data in
     * "Plan08".
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when no subscription or purchase is active
    private void showInterstitialAd() {
        // Any one of the three subscription flags or the purchase flag is enough to suppress the
        // ad.
        boolean hasPurchase = hasSubscriptionFlag(SubsActivity.firstSubscriptionKey) || hasSubscriptionFlag(SubsActivity.secondSubscriptionKey) || hasSubscriptionFlag(SubsActivity.thirdSubscriptionKey) || hasPurchaseFlag(SubsActivity.purchaseFlagKey);
        if (!hasPurchase) {
            // The field is null until the load callback succeeds, and again after a failed load. A
            // click in that window shows no ad and is not retried.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This first inflation is what gets returned when none of "4Dias", "5Dias" or "6Dias" is
        // stored as true.
        int resource = R.layout.fragment_planes_w_a;
        View view = inflater.inflate(resource, container, false);

        // The completion listener is empty and the ad load below does not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous. The result only reaches the field through the callback, so the
        // field is still null when onCreateView returns.
        InterstitialAd.load(
            getContext(),
            getResources().getString(R.string.interstitial_ad_unit_id),
            adRequest,
            new InterstitialAdLoadCallback() {
                @Override public void onAdFailedToLoad(LoadAdError loadAdError) { interstitialAd = null; }
                @Override public void onAdLoaded(InterstitialAd ad) { interstitialAd = ad; }
            }
        );

        // This file holds the layout choice flags, the per-day completion flags and the saved
        // percent and days-left values.
        prefs = getActivity().getSharedPreferences("Plan08", Context.MODE_PRIVATE);
        boolean days4 = prefs.getBoolean("4Dias", false);
        boolean days5 = prefs.getBoolean("5Dias", false);
        boolean days6 = prefs.getBoolean("6Dias", false);

        // Checked in this order, so if several flags are true, "4Dias" wins over "5Dias", and
        // "5Dias" wins over "6Dias".
        if (days4) {
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (days5) {
            view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (days6) {
            view = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Every layout chosen above must contain Button01 to Button07 and circle_check_box_01 to
        // _07. Otherwise findViewById returns null and the listener calls throw.
        button1 = (LinearLayout) view.findViewById(R.id.Button01);
        button1.setOnClickListener(this);

        button2 = (LinearLayout) view.findViewById(R.id.Button02);
        button2.setOnClickListener(this);

        button3 = (LinearLayout) view.findViewById(R.id.Button03);
        button3.setOnClickListener(this);

        button4 = (LinearLayout) view.findViewById(R.id.Button04);
        button4.setOnClickListener(this);

        button5 = (LinearLayout) view.findViewById(R.id.Button05);
        button5.setOnClickListener(this);

        button6 = (LinearLayout) view.findViewById(R.id.Button06);
        button6.setOnClickListener(this);

        button7 = (LinearLayout) view.findViewById(R.id.Button07);
        button7.setOnClickListener(this);

        checkBox1 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_01);
        checkBox2 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_02);
        checkBox3 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_03);
        checkBox4 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_04);
        checkBox5 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_05);
        checkBox6 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_06);
        checkBox7 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_07);

        // Box 1 shows day 22, and so on up to box 7, which shows day 28.
        checkBox1.setChecked(prefs.getBoolean("Plan8dia22", false));
        checkBox2.setChecked(prefs.getBoolean("Plan8dia23", false));
        checkBox3.setChecked(prefs.getBoolean("Plan8dia24", false));
        checkBox4.setChecked(prefs.getBoolean("Plan8dia25", false));
        checkBox5.setChecked(prefs.getBoolean("Plan8dia26", false));
        checkBox6.setChecked(prefs.getBoolean("Plan8dia27", false));
        checkBox7.setChecked(prefs.getBoolean("Plan8dia28", false));

        // The listeners capture these editors. Each editor only ever writes its own day's key.
        final SharedPreferences.Editor day22Completed = prefs.edit();
        final SharedPreferences.Editor day23Completed = prefs.edit();
        final SharedPreferences.Editor day24Completed = prefs.edit();
        final SharedPreferences.Editor day25Completed = prefs.edit();
        final SharedPreferences.Editor day26Completed = prefs.edit();
        final SharedPreferences.Editor day27Completed = prefs.edit();
        final SharedPreferences.Editor day28Completed = prefs.edit();
        // These two editors are shared by both progress methods and reused on every toggle.
        percentEditor = prefs.edit();
        daysEditor = prefs.edit();

        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
            // The flag is written before the recount because both progress methods read the flags
            // back from prefs. apply() updates the in-memory preferences at once, so the recount
            // sees the new state.
            day22Completed.putBoolean("Plan8dia22", isChecked);
            day22Completed.apply();
            if (isChecked) {
                updateProgressChecked();
                } else {
                updateProgressUnchecked();
                }
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                day23Completed.putBoolean("Plan8dia23", isChecked);
                day23Completed.apply();
                if (isChecked) {
                    updateProgressChecked();
                } else {
                    updateProgressUnchecked();
                }
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                day24Completed.putBoolean("Plan8dia24", isChecked);
                day24Completed.apply();
                if (isChecked) {
                    updateProgressChecked();
                } else {
                    updateProgressUnchecked();
                }
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                day25Completed.putBoolean("Plan8dia25", isChecked);
                day25Completed.apply();
                if (isChecked) {
                    updateProgressChecked();
                } else {
                    updateProgressUnchecked();
                }
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                day26Completed.putBoolean("Plan8dia26", isChecked);
                day26Completed.apply();
                if (isChecked) {
                    updateProgressChecked();
                } else {
                    updateProgressUnchecked();
                }
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                day27Completed.putBoolean("Plan8dia27", isChecked);
                day27Completed.apply();
                if (isChecked) {
                    updateProgressChecked();
                } else {
                    updateProgressUnchecked();
                }
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                day28Completed.putBoolean("Plan8dia28", isChecked);
                day28Completed.apply();
                if (isChecked) {
                    updateProgressChecked();
                } else {
                    updateProgressUnchecked();
                }
            }
        });

        // Seeds every counter from the stored flags, including days 01 to 21 that other screens
        // set. Without this, the first toggle would count only the days seen by the progress
        // methods.
        if (prefs.getBoolean("Plan8dia01", false)) {
            day01Done = 1;
        } else {
            day01Done = 0;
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

        return view;
    }

    public boolean hasPurchaseFlag(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    public boolean hasSubscriptionFlag(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Runs after a box is cleared. This pass sets every counter to 1, then lowers to 0 those whose
     * key is false.
     */
    public void updateProgressUnchecked() {
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 1;
        if (prefs.getBoolean("Plan8dia01", false)) {
        } else {
            day01Done = 0;
        }

        if (prefs.getBoolean("Plan8dia02", false)) {
        } else {
            day02Done = 0;
        }

        if (prefs.getBoolean("Plan8dia03", false)) {
        } else {
            day03Done = 0;
        }

        if (prefs.getBoolean("Plan8dia04", false)) {
        } else {
            day04Done = 0;
        }

        if (prefs.getBoolean("Plan8dia05", false)) {
        } else {
            day05Done = 0;
        }

        if (prefs.getBoolean("Plan8dia06", false)) {
        } else {
            day06Done = 0;
        }

        if (prefs.getBoolean("Plan8dia07", false)) {
        } else {
            day07Done = 0;
        }

        if (prefs.getBoolean("Plan8dia08", false)) {
        } else {
            day08Done = 0;
        }

        if (prefs.getBoolean("Plan8dia09", false)) {
        } else {
            day09Done = 0;
        }

        if (prefs.getBoolean("Plan8dia10", false)) {
        } else {
            day10Done = 0;
        }

        if (prefs.getBoolean("Plan8dia11", false)) {
        } else {
            day11Done = 0;
        }

        if (prefs.getBoolean("Plan8dia12", false)) {
        } else {
            day12Done = 0;
        }

        if (prefs.getBoolean("Plan8dia13", false)) {
        } else {
            day13Done = 0;
        }

        if (prefs.getBoolean("Plan8dia14", false)) {
        } else {
            day14Done = 0;
        }

        if (prefs.getBoolean("Plan8dia15", false)) {
        } else {
            day15Done = 0;
        }

        if (prefs.getBoolean("Plan8dia16", false)) {
        } else {
            day16Done = 0;
        }

        if (prefs.getBoolean("Plan8dia17", false)) {
        } else {
            day17Done = 0;
        }

        if (prefs.getBoolean("Plan8dia18", false)) {
        } else {
            day18Done = 0;
        }

        if (prefs.getBoolean("Plan8dia19", false)) {
        } else {
            day19Done = 0;
        }

        if (prefs.getBoolean("Plan8dia20", false)) {
        } else {
            day20Done = 0;
        }

        if (prefs.getBoolean("Plan8dia21", false)) {
        } else {
            day21Done = 0;
        }

        if (prefs.getBoolean("Plan8dia22", false)) {
        } else {
            day22Done = 0;
        }

        if (prefs.getBoolean("Plan8dia23", false)) {
        } else {
            day23Done = 0;
        }

        if (prefs.getBoolean("Plan8dia24", false)) {
        } else {
            day24Done = 0;
        }

        if (prefs.getBoolean("Plan8dia25", false)) {
        } else {
            day25Done = 0;
        }

        if (prefs.getBoolean("Plan8dia26", false)) {
        } else {
            day26Done = 0;
        }

        if (prefs.getBoolean("Plan8dia27", false)) {
        } else {
            day27Done = 0;
        }

        if (prefs.getBoolean("Plan8dia28", false)) {
        } else {
            day28Done = 0;
        }

        // Between 0 and 28, because each counter is 0 or 1.
        double absoluteProgress = day01Done + day02Done + day03Done + day04Done + day05Done
                + day06Done + day07Done + day08Done + day09Done + day10Done
                + day11Done + day12Done + day13Done + day14Done + day15Done
                + day16Done + day17Done + day18Done + day19Done + day20Done
                + day21Done + day22Done + day23Done + day24Done + day25Done
                + day26Done + day27Done + day28Done;
        // With 7 days done, progress is 7 * 100 / 28 = 25 and 21 days are left. With 10 days done
        // it is 35.71...: the bar and the stored value truncate this to 35, while "%.0f" rounds
        // the text to "36".
        double progress = absoluteProgress * 100 / 28;
        double daysLeft = 28 - absoluteProgress;
        // Static fields of Plan8Act. They must be set before any box is toggled, or these calls
        // throw.
        Plan8Act.progressBar.setProgress((int) progress);
        Plan8Act.percentText.setText(String.format("%.0f", progress));
        Plan8Act.daysLeftText.setText(String.format("%.0f", daysLeft));
        // The percent is stored truncated, as on the bar. The days left are always a whole number,
        // so the cast loses nothing.
        percentEditor.putInt("Plan8Percent", (int) progress);
        percentEditor.apply();
        daysEditor.putInt("Plan8Dias", (int) daysLeft);
        daysEditor.apply();
    }

    /**
     * Runs after a box is checked. This pass clears every counter, then raises to 1 those whose
     * key is true. The recount and storage below match updateProgressUnchecked.
     */
    public void updateProgressChecked() {
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 0;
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

        double absoluteProgress = day01Done + day02Done + day03Done + day04Done + day05Done
                + day06Done + day07Done + day08Done + day09Done + day10Done
                + day11Done + day12Done + day13Done + day14Done + day15Done
                + day16Done + day17Done + day18Done + day19Done + day20Done
                + day21Done + day22Done + day23Done + day24Done + day25Done
                + day26Done + day27Done + day28Done;
        double progress = absoluteProgress * 100 / 28;
        double daysLeft = 28 - absoluteProgress;
        Plan8Act.progressBar.setProgress((int) progress);
        Plan8Act.percentText.setText(String.format("%.0f", progress));
        Plan8Act.daysLeftText.setText(String.format("%.0f", daysLeft));

        percentEditor.putInt("Plan8Percent", (int) progress);
        percentEditor.apply();
        daysEditor.putInt("Plan8Dias", (int) daysLeft);
        daysEditor.apply();
    }

    @Override
    public void onClick(View view) {

        // The ad is attempted on every button click, before the day's target is created.
        showInterstitialAd();

        // "4Dias" defaults to true here but to false in onCreateView. With no stored choice, the
        // 4-day mapping applies here while the default layout is shown.
        boolean days4[] = {prefs.getBoolean("4Dias", true)};
        boolean days5[] = {prefs.getBoolean("5Dias", false)};
        boolean days6[] = {prefs.getBoolean("6Dias", false)};

        // This check is not chained to the two below. If "4Dias" and "5Dias" are both true, both
        // switches run for a single click.
        if (days4[0]) {
            switch (view.getId()) {
                case R.id.Button01:
                    new DayOneWorkout(getContext());
                    break;
                case R.id.Button02:
                    new DayTwoWorkout(getContext());
                    break;
                case R.id.Button03:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button04:
                    new Plan2EquipmentDialog(getContext());
                    break;
                // In the 4-day mapping, Buttons 05 to 07 all create ExerciseActivity05.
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

        // "5Dias" takes precedence, so the 6-day mapping is used only when "5Dias" is false.
        if (days5[0]) {
            switch (view.getId()) {
                case R.id.Button01:
                    new DayOneWorkout(getContext());
                    break;
                case R.id.Button02:
                    new DayTwoWorkout(getContext());
                    break;
                case R.id.Button03:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button04:
                    new Plan2EquipmentDialog(getContext());
                    break;
                // From the 5-day mapping on, Button05 gets DayFiveWorkout instead of
                // ExerciseActivity05.
                case R.id.Button05:
                    new DayFiveWorkout(getContext());
                    break;
                case R.id.Button06:
                    new ExerciseActivity05(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;
            }
        } else if (days6[0]) {
            switch (view.getId()) {
                case R.id.Button01:
                    new DayOneWorkout(getContext());
                    break;
                case R.id.Button02:
                    new DayTwoWorkout(getContext());
                    break;
                case R.id.Button03:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button04:
                    new Plan2EquipmentDialog(getContext());
                    break;
                case R.id.Button05:
                    new DayFiveWorkout(getContext());
                    break;
                // Only the 6-day mapping gives Button06 a target other than ExerciseActivity05.
                case R.id.Button06:
                    new PlanOptionsDialog(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;
            }
        }
    }


}
