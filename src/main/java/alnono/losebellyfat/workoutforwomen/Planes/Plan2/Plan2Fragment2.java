/*
 * Shows seven day buttons and seven check circles tied to the stored keys Plan2dia22 through
 * Plan2dia28, and keeps progress over a 28-day plan in step with them. onCreateView picks one of
 * three layouts from the 4Dias, 5Dias and 6Dias flags in the "Plan02" preferences, restores the
 * circles, attaches their listeners and starts loading an interstitial ad. Toggling a circle saves
 * its key, then markDaysAndUpdate or clearDaysAndUpdate recounts all 28 day keys, writes percent
 * and days left into static views on Plan2Act and stores both numbers. A day-button click first
 * shows the ad when no subscription or purchase flag is set, then constructs the object mapped to
 * that button for the current plan length. The update methods and onClick rely on onCreateView
 * having run first, because it sets prefs and both editors.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.uniquestudio.library.CircleCheckBox;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import plan5day05.Plan5Day05Activity;
import plan5day01.Plan5Day01Activity;
import workout.plan2.dialog.Plan2EquipmentDialog;
import app.planes.ExerciseActivity05;
import plan5day02.Plan5Day02Activity;
import app.workout.dialog.PlanOptionsDialog;
import app.planes.dialog.PlanChoiceDialog;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Plan2Fragment2 extends Fragment implements View.OnClickListener{

    /**
     * Seven day buttons, bound by id in onCreateView; each layout variant must contain all seven
     * ids.
     */
    LinearLayout button1, button2, button3, button4, button5, button6, button7;

    /**
     * Check circles for the days stored under Plan2dia22 through Plan2dia28, in that order.
     */
    CircleCheckBox dayCheckBox1, dayCheckBox2, dayCheckBox3, dayCheckBox4, dayCheckBox5, dayCheckBox6, dayCheckBox7;

    /**
     * Each dayNDone is 1 when key Plan2diaNN is true and 0 otherwise, so their plain sum is the
     * number of finished days out of 28.
     */
    int day1Done = 0;
    int day2Done = 0;
    int day3Done = 0;
    int day4Done = 0;
    int day5Done = 0;
    int day6Done = 0;
    int day7Done = 0;
    int day8Done = 0;
    int day9Done = 0;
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
     * Both editors are created in onCreateView and stay null until then, so the two update methods must not
     * run before the view has been created.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;
    /**
     * Points at the "Plan02" file once onCreateView has run. onClick and both update methods read it and
     * need it set.
     */
    SharedPreferences prefs;
    /**
     * Reads a different file ("MyPrf2023_1") from prefs ("Plan02"); only the subscription and
     * purchase checks use it.
     */
    private SharedPreferences getPrefs(){
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Both flag readers work the same way: a missing key counts as false, so a flag that was never
     * stored never suppresses the ad.
     */
    public boolean isPremiumFlagSet(String flag){
        return getPrefs().getBoolean(flag, false);
    }
    public boolean isSubscriptionFlagSet(String flag){
        return getPrefs().getBoolean(flag, false);
    }
    /**
     * Stays null until the load callback in onCreateView delivers an ad, and goes back to null if
     * loading fails.
     */
    private InterstitialAd interstitialAd;

    /**
     * Reads three subscription keys and one purchase key whose names come from SubsActivity, all
     * from the "MyPrf2023_1" file.
     */
    private void showAdIfUnsubscribed(){
        boolean isFirstSubActive = isSubscriptionFlagSet(SubsActivity.firstSubscriptionKey);
        boolean isSecondSubActive = isSubscriptionFlagSet(SubsActivity.secondSubscriptionKey);
        boolean isThirdSubActive = isSubscriptionFlagSet(SubsActivity.thirdSubscriptionKey);
        boolean isPremium = isPremiumFlagSet(SubsActivity.purchaseFlagKey);

        // The ad shows only when all four flags are false and an ad has finished loading; a click
        // that comes before the load completes shows nothing.
        if (!(isFirstSubActive || isSecondSubActive || isThirdSubActive || isPremium)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Builds the view, wires the circles to storage, and loads the per-day flags that the update
     * methods also recompute.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated once up front, so if none of the day-count flags is set, the
        // fragment_planes_w_a view is the one returned.
        int resource = R.layout.fragment_planes_w_a;

        //inflate resource layout

        View v = inflater.inflate(resource, container, false);


        //AdMob logic goes here

        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The callback is empty, so the ad load below starts at once and does not wait for
            // initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs asynchronously; interstitialAd is set only from this callback, which is
        // why showAdIfUnsubscribed checks it for null.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error.
                interstitialAd = null;
            }
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });


        // Kept in a field because onClick and both update methods read it later; all day keys and
        // the day-count flags live in this file.
        prefs = getActivity().getSharedPreferences("Plan02", Context.MODE_PRIVATE);

        // choose the layout for the number of training days

        if (prefs.getBoolean("4Dias",false) == true){
            // 4Dias is tested first and wins if several flags are true; when 4Dias is true this
            // inflates the same layout again and replaces the earlier view.
            resource = R.layout.fragment_planes_w_a;
            v = inflater.inflate(resource, container, false);
        }else
            if (prefs.getBoolean("5Dias",false) == true){
                resource = R.layout.fragment_planes_w_b;
                v = inflater.inflate(resource, container, false);
            }else
                if (prefs.getBoolean("6Dias",false) == true){
                    resource = R.layout.fragment_planes_w_c;
                    v = inflater.inflate(resource, container, false);
                }

        // findViewById on the chosen view returns null if a layout lacks an id, and the following
        // setOnClickListener would then throw.
        button1 = (LinearLayout) v.findViewById(R.id.Button01);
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

        dayCheckBox1 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_01);
        dayCheckBox2 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_02);
        dayCheckBox3 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_03);
        dayCheckBox4 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_04);
        dayCheckBox5 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_05);
        dayCheckBox6 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_06);
        dayCheckBox7 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_07);

        // The circles are restored before any listener is attached, so these setChecked calls
        // cannot trigger a write or a recount.
        dayCheckBox1.setChecked(prefs.getBoolean("Plan2dia22",false));
        dayCheckBox2.setChecked(prefs.getBoolean("Plan2dia23",false));
        dayCheckBox3.setChecked(prefs.getBoolean("Plan2dia24",false));
        dayCheckBox4.setChecked(prefs.getBoolean("Plan2dia25",false));
        dayCheckBox5.setChecked(prefs.getBoolean("Plan2dia26",false));
        dayCheckBox6.setChecked(prefs.getBoolean("Plan2dia27",false));
        dayCheckBox7.setChecked(prefs.getBoolean("Plan2dia28",false));

        // Each circle's listener holds its own editor, created here once and reused on every
        // toggle of that circle.
        final SharedPreferences.Editor editor0 = prefs.edit();
        final SharedPreferences.Editor editor1 = prefs.edit();
        final SharedPreferences.Editor editor2 = prefs.edit();
        final SharedPreferences.Editor editor3 = prefs.edit();
        final SharedPreferences.Editor editor4 = prefs.edit();
        final SharedPreferences.Editor editor5 = prefs.edit();
        final SharedPreferences.Editor editor6 = prefs.edit();
        // Assigned here rather than at declaration because prefs only exists from this point; both
        // update methods write through them.
        percentEditor = prefs.edit();
        daysEditor = prefs.edit();

        dayCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The key is written and applied before the recount, because apply updates the
                // in-memory preferences at once and the recount reads this key back from prefs.
                editor0.putBoolean("Plan2dia22", isChecked);
                editor0.apply();
                // Either branch recounts all 28 keys from storage, so both lead to the same
                // totals; only the starting value of the flags differs.
                if (isChecked) {
                    markDaysAndUpdate();
                } else {
                    clearDaysAndUpdate();
                }
            }
        });

        // Same pattern for Plan2dia23 with editor1; every circle pairs its own editor with its own
        // key.
        dayCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor1.putBoolean("Plan2dia23", isChecked);
                editor1.apply();
                if (isChecked) {
                    markDaysAndUpdate();
                } else {
                    clearDaysAndUpdate();
                }
            }
        });

        dayCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor2.putBoolean("Plan2dia24", isChecked);
                editor2.apply();
                if (isChecked) {
                    markDaysAndUpdate();
                } else {
                    clearDaysAndUpdate();
                }
            }
        });

        dayCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Fourth circle, key Plan2dia25, written through editor3 before the recount.
                editor3.putBoolean("Plan2dia25", isChecked);
                editor3.apply();
                if (isChecked){
                    markDaysAndUpdate();
                }else {
                    clearDaysAndUpdate();

                }
            }
        });

        dayCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor4.putBoolean("Plan2dia26", isChecked);
                editor4.apply();
                if (isChecked){
                    markDaysAndUpdate();
                }else {
                    clearDaysAndUpdate();
                }
            }
        });

        dayCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor5.putBoolean("Plan2dia27", isChecked);
                editor5.apply();
                if (isChecked){
                    markDaysAndUpdate();
                }else {
                     clearDaysAndUpdate();
                }
            }
        });

        // Last circle on this page, key Plan2dia28, which is also the last of the 28 keys counted.
        dayCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // A separate editor per circle means each apply commits only that circle's key.
                editor6.putBoolean("Plan2dia28", isChecked);
                editor6.apply();
                if (isChecked){
                    markDaysAndUpdate();
                }else {
                    clearDaysAndUpdate();
                }
            }
        });



        // Loads all 28 flags, including those for days not shown here, but shows no progress; the
        // displayed totals change only when a circle is toggled.
        if (prefs.getBoolean("Plan2dia01",false) == true){
            day1Done = 1;
        }else
            day1Done = 0;

        if (prefs.getBoolean("Plan2dia02",false) == true){
            day2Done = 1;
        }else
            day2Done = 0;

        if (prefs.getBoolean("Plan2dia03",false) == true){
            day3Done = 1;
        }else
            day3Done = 0;

        if (prefs.getBoolean("Plan2dia04",false) == true){
            day4Done = 1;
        }else
            day4Done = 0;

        if (prefs.getBoolean("Plan2dia05",false) == true){
            day5Done = 1;
        }else
            day5Done = 0;

        if (prefs.getBoolean("Plan2dia06",false) == true){
            day6Done = 1;
        }else
            day6Done = 0;

        if (prefs.getBoolean("Plan2dia07",false) == true){
            day7Done = 1;
        }else
            day7Done = 0;

        if (prefs.getBoolean("Plan2dia08",false) == true){
            day8Done = 1;
        }else
            day8Done = 0;

        if (prefs.getBoolean("Plan2dia09",false) == true){
            day9Done = 1;
        }else
            day9Done = 0;

        if (prefs.getBoolean("Plan2dia10",false) == true){
            day10Done = 1;
        }else
            day10Done = 0;

        if (prefs.getBoolean("Plan2dia11",false) == true){
            day11Done = 1;
        }else
            day11Done = 0;

        if (prefs.getBoolean("Plan2dia12",false) == true){
            day12Done = 1;
        }else
            day12Done = 0;

        if (prefs.getBoolean("Plan2dia13",false) == true){
            day13Done = 1;
        }else
            day13Done = 0;

        if (prefs.getBoolean("Plan2dia14",false) == true){
            day14Done = 1;
        }else
            day14Done = 0;

        if (prefs.getBoolean("Plan2dia15",false) == true){
            day15Done = 1;
        }else
            day15Done = 0;

        if (prefs.getBoolean("Plan2dia16",false) == true){
            day16Done = 1;
        }else
            day16Done = 0;

        if (prefs.getBoolean("Plan2dia17",false) == true){
            day17Done = 1;
        }else
            day17Done = 0;

        if (prefs.getBoolean("Plan2dia18",false) == true){
            day18Done = 1;
        }else
            day18Done = 0;

        if (prefs.getBoolean("Plan2dia19",false) == true){
            day19Done = 1;
        }else
            day19Done = 0;

        if (prefs.getBoolean("Plan2dia20",false) == true){
            day20Done = 1;
        }else
            day20Done = 0;

        if (prefs.getBoolean("Plan2dia21",false) == true){
            day21Done = 1;
        }else
            day21Done = 0;

        if (prefs.getBoolean("Plan2dia22",false) == true){
            day22Done = 1;
        }else
            day22Done = 0;

        if (prefs.getBoolean("Plan2dia23",false) == true){
            day23Done = 1;
        }else
            day23Done = 0;

        if (prefs.getBoolean("Plan2dia24",false) == true){
            day24Done = 1;
        }else
            day24Done = 0;

        if (prefs.getBoolean("Plan2dia25",false) == true){
            day25Done = 1;
        }else
            day25Done = 0;

        if (prefs.getBoolean("Plan2dia26",false) == true){
            day26Done = 1;
        }else
            day26Done = 0;

        if (prefs.getBoolean("Plan2dia27",false) == true){
            day27Done = 1;
        }else
            day27Done = 0;

        if (prefs.getBoolean("Plan2dia28",false) == true){
            day28Done = 1;
        }else
            day28Done = 0;


        // Returns whichever view was inflated last, matching the day-count choice above.
        return v;
    }

    /**
     * Sets every day flag to 1, then lowers it to 0 where its key is false.
     */
    public void clearDaysAndUpdate() {

        // The chained assignment sets all 28 fields to 1 in one statement before the checks below
        // lower them.
        day1Done = day2Done = day3Done = day4Done = day5Done = day6Done = day7Done = day8Done =
                day9Done = day10Done = day11Done = day12Done = day13Done = day14Done = day15Done =
                day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = day22Done =
                day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;
        // A missing key reads as false, so a day never saved counts as not done.
        if (prefs.getBoolean("Plan2dia01", false) == false) {
            day1Done = 0;
        }

        if (prefs.getBoolean("Plan2dia02", false) == false) {
            day2Done = 0;
        }

        if (prefs.getBoolean("Plan2dia03", false) == false) {
            day3Done = 0;
        }

        if (prefs.getBoolean("Plan2dia04", false) == false) {
            day4Done = 0;
        }

        if (prefs.getBoolean("Plan2dia05", false) == false) {
            day5Done = 0;
        }

        if (prefs.getBoolean("Plan2dia06", false) == false) {
            day6Done = 0;
        }

        if (prefs.getBoolean("Plan2dia07", false) == false) {
            day7Done = 0;
        }

        if (prefs.getBoolean("Plan2dia08", false) == false) {
            day8Done = 0;
        }

        if (prefs.getBoolean("Plan2dia09", false) == false) {
            day9Done = 0;
        }

        if (prefs.getBoolean("Plan2dia10", false) == false) {
            day10Done = 0;
        }

        if (prefs.getBoolean("Plan2dia11", false) == false) {
            day11Done = 0;
        }

        if (prefs.getBoolean("Plan2dia12", false) == false) {
            day12Done = 0;
        }

        if (prefs.getBoolean("Plan2dia13", false) == false) {
            day13Done = 0;
        }

        if (prefs.getBoolean("Plan2dia14", false) == false) {
            day14Done = 0;
        }

        if (prefs.getBoolean("Plan2dia15", false) == false) {
            day15Done = 0;
        }

        if (prefs.getBoolean("Plan2dia16", false) == false) {
            day16Done = 0;
        }

        if (prefs.getBoolean("Plan2dia17", false) == false) {
            day17Done = 0;
        }

        if (prefs.getBoolean("Plan2dia18", false) == false) {
            day18Done = 0;
        }

        if (prefs.getBoolean("Plan2dia19", false) == false) {
            day19Done = 0;
        }

        if (prefs.getBoolean("Plan2dia20", false) == false) {
            day20Done = 0;
        }

        if (prefs.getBoolean("Plan2dia21", false) == false) {
            day21Done = 0;
        }

        // Keys 22 to 28 are the ones this page's circles write; the earlier keys are only read
        // here.
        if (prefs.getBoolean("Plan2dia22", false) == false) {
            day22Done = 0;
        }

        if (prefs.getBoolean("Plan2dia23", false) == false) {
            day23Done = 0;
        }

        if (prefs.getBoolean("Plan2dia24", false) == false) {
            day24Done = 0;
        }

        if (prefs.getBoolean("Plan2dia25", false) == false) {
            day25Done = 0;
        }

        if (prefs.getBoolean("Plan2dia26", false) == false) {
            day26Done = 0;
        }

        if (prefs.getBoolean("Plan2dia27", false) == false) {
            day27Done = 0;
        }

        if (prefs.getBoolean("Plan2dia28", false) == false) {
            day28Done = 0;
        }

        // The int fields are added as ints and the total is widened to double, so the later
        // division is not integer division.
        double percentDouble,
                daysLeftDouble,
                daysDone =  day1Done +
                day2Done +
                day3Done +
                day4Done +
                day5Done +
                day6Done +
                day7Done +
                day8Done +
                day9Done +
                day10Done +
                day11Done +
                day12Done +
                day13Done +
                day14Done +
                day15Done +
                day16Done +
                day17Done +
                day18Done +
                day19Done +
                day20Done +
                day21Done +
                day22Done +
                day23Done +
                day24Done +
                day25Done +
                day26Done +
                day27Done +
                day28Done;

        // Worked example: 10 days done gives 100 × 10 / 28 = 35.714…, and days left = 28 − 10 =
        // 18.
        percentDouble = 100.0 * daysDone / 28.0;
        daysLeftDouble = 28.0 - daysDone;


        // The progress bar gets the truncated value (35 in the example), while "%.0f" rounds the
        // text to "36", so bar and text can differ by one.
        Plan2Act.progressBar.setProgress((int) percentDouble);
        // Writes to static views held by Plan2Act, so those must already be assigned whenever a
        // circle changes on this page.
        Plan2Act.percentText.setText(String.format("%.0f", percentDouble));
        Plan2Act.daysLeftText.setText(String.format("%.0f", daysLeftDouble));

        // Update the SharedPreferences
        percentEditor.putInt("Plan2Percent", (int) percentDouble);
        // The stored percent is the truncated int, the same value the progress bar shows.
        percentEditor.apply();
        // Plan2Dias stores the days left (28 minus days done), not the number of days done.
        daysEditor.putInt("Plan2Dias", (int) daysLeftDouble);
        daysEditor.apply();
    }

    /**
     * Clears every day flag, then raises it to 1 where its key is true.
     */
    public void markDaysAndUpdate() {
        // Starts from all 0 and raises flags, the opposite of clearDaysAndUpdate, yet ends with
        // the same values for the same stored keys.
        day1Done = day2Done = day3Done = day4Done = day5Done = day6Done = day7Done = day8Done =
                day9Done = day10Done = day11Done = day12Done = day13Done = day14Done = day15Done =
                day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = day22Done =
                day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;
        // Only an explicitly stored true counts; a missing key keeps the day at 0.
        if (prefs.getBoolean("Plan2dia01", false) == true) {
            day1Done = 1;
        }

        if (prefs.getBoolean("Plan2dia02", false) == true) {
            day2Done = 1;
        }

        if (prefs.getBoolean("Plan2dia03", false) == true) {
            day3Done = 1;
        }

        if (prefs.getBoolean("Plan2dia04", false) == true) {
            day4Done = 1;
        }

        if (prefs.getBoolean("Plan2dia05", false) == true) {
            day5Done = 1;
        }

        if (prefs.getBoolean("Plan2dia06", false) == true) {
            day6Done = 1;
        }

        if (prefs.getBoolean("Plan2dia07", false) == true) {
            day7Done = 1;
        }

        if (prefs.getBoolean("Plan2dia08", false) == true) {
            day8Done = 1;
        }

        if (prefs.getBoolean("Plan2dia09", false) == true) {
            day9Done = 1;
        }

        if (prefs.getBoolean("Plan2dia10", false) == true) {
            day10Done = 1;
        }

        if (prefs.getBoolean("Plan2dia11", false) == true) {
            day11Done = 1;
        }

        if (prefs.getBoolean("Plan2dia12", false) == true) {
            day12Done = 1;
        }

        if (prefs.getBoolean("Plan2dia13", false) == true) {
            day13Done = 1;
        }

        if (prefs.getBoolean("Plan2dia14", false) == true) {
            day14Done = 1;
        }

        if (prefs.getBoolean("Plan2dia15", false) == true) {
            day15Done = 1;
        }

        if (prefs.getBoolean("Plan2dia16", false) == true) {
            day16Done = 1;
        }

        if (prefs.getBoolean("Plan2dia17", false) == true) {
            day17Done = 1;
        }

        if (prefs.getBoolean("Plan2dia18", false) == true) {
            day18Done = 1;
        }

        if (prefs.getBoolean("Plan2dia19", false) == true) {
            day19Done = 1;
        }

        if (prefs.getBoolean("Plan2dia20", false) == true) {
            day20Done = 1;
        }

        if (prefs.getBoolean("Plan2dia21", false) == true) {
            day21Done = 1;
        }

        // From here on are the keys this page's circles write, so the day just toggled is picked
        // up by these checks.
        if (prefs.getBoolean("Plan2dia22", false) == true) {
            day22Done = 1;
        }

        if (prefs.getBoolean("Plan2dia23", false) == true) {
            day23Done = 1;
        }

        if (prefs.getBoolean("Plan2dia24", false) == true) {
            day24Done = 1;
        }

        if (prefs.getBoolean("Plan2dia25", false) == true) {
            day25Done = 1;
        }

        if (prefs.getBoolean("Plan2dia26", false) == true) {
            day26Done = 1;
        }

        if (prefs.getBoolean("Plan2dia27", false) == true) {
            day27Done = 1;
        }

        if (prefs.getBoolean("Plan2dia28", false) == true) {
            day28Done = 1;
        }

        double percentDouble,
                daysLeftDouble,
                daysDone =  day1Done +
                day2Done +
                day3Done +
                day4Done +
                day5Done +
                day6Done +
                day7Done +
                day8Done +
                day9Done +
                day10Done +
                day11Done +
                day12Done +
                day13Done +
                day14Done +
                day15Done +
                day16Done +
                day17Done +
                day18Done +
                day19Done +
                day20Done +
                day21Done +
                day22Done +
                day23Done +
                day24Done +
                day25Done +
                day26Done +
                day27Done +
                day28Done;

        // Boundaries: 0 days gives 0 percent and 28 left; all 28 give 100 percent and 0 left.
        percentDouble = 100.0 * daysDone / 28.0;
        daysLeftDouble = 28.0 - daysDone;

        // Same display and storage steps as clearDaysAndUpdate; either method leaves the views and
        // the two stored ints consistent with the keys.
        Plan2Act.progressBar.setProgress((int) percentDouble);
        Plan2Act.percentText.setText(String.format("%.0f", percentDouble));
        Plan2Act.daysLeftText.setText(String.format("%.0f", daysLeftDouble));

        // Update the SharedPreferences
        percentEditor.putInt("Plan2Percent", (int) percentDouble);
        percentEditor.apply();
        daysEditor.putInt("Plan2Dias", (int) daysLeftDouble);
        daysEditor.apply();
    }

    //============ onClick listener ============================================================

    @Override
    public void onClick(View v) {

        // Runs before the button is looked up, so every click on any of the seven buttons may show
        // the ad.
        showAdIfUnsubscribed();

        // with no stored choice the four-day plan is assumed
        boolean[] fourDays = {prefs.getBoolean("4Dias",true )};
        // onClick defaults 4Dias to true, while onCreateView defaults it to false; with nothing
        // stored, the layout is the first-inflated fragment_planes_w_a and clicks follow the
        // four-day mapping.
        boolean[] fiveDays = {prefs.getBoolean("5Dias",false )};
        boolean[] sixDays = {prefs.getBoolean("6Dias",false )};

        // This block is tested on its own, not as part of the five-day/six-day chain below.
        if (fourDays[0]) {
            // Matches the clicked view's id against the seven button ids bound in onCreateView;
            // any other id matches no case.
            switch (v.getId()) {

                case R.id.Button01:
                    // Each case constructs an object from the current context; the object's class
                    // alone decides what happens next.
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
                    // In the four-day mapping, Buttons 05, 06 and 07 all construct
                    // ExerciseActivity05.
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

        // Five-day and six-day form one if/else-if chain, so the six-day mapping is used only when
        // 5Dias is false.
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

                // The five-day mapping differs from the four-day one only at Button05, which
                // constructs Plan5Day05Activity.
                case R.id.Button05:
                    new Plan5Day05Activity(getContext());
                    break;

                case R.id.Button06:
                    new ExerciseActivity05(getContext());
                    break;

                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;

            }
        }else if(sixDays[0]){
            // Reached only when 5Dias is false and 6Dias is true.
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

                // The six-day mapping adds PlanOptionsDialog at Button06; only Button07 still
                // constructs ExerciseActivity05.
                case R.id.Button06:
                    new PlanOptionsDialog(getContext());
                    break;

                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;

            }
        }


    }

    //============ end onclick listener ========================================================

}
