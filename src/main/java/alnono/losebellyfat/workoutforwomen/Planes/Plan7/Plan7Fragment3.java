/*
 * Tracks and shows progress for plan days 15 to 21 of a 28-day plan kept in the "Plan07"
 * preferences. onCreateView picks one of three layouts from the 4Dias, 5Dias and 6Dias flags,
 * restores seven circle checkboxes from Plan7dia15 to Plan7dia21, and starts loading an
 * interstitial ad. Each checkbox change writes its flag and then calls onDayChecked or
 * onDayUnchecked, which recount all 28 Plan7dia flags, push percent and days left to static views
 * on Plan7Act, and save them as Plan7Percent and Plan7Dias. A button click may show the ad, then
 * constructs the workout object matched to that button and the day count. onCreateView must run
 * first, because the recount methods use the prefs and editors it sets.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan7;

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
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.uniquestudio.library.CircleCheckBox;

import dayone.DayOneWorkout;
import daytwo.DayTwoWorkout;
import daythree.DayThreeWorkout;
import dayfour.DayFourWorkout;
import dayfive.DayFiveWorkout;
import daysix.DaySixWorkout;
import app.planes.ExerciseActivity05;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Plan7Fragment3 extends Fragment implements View.OnClickListener {

    /**
     * Seven tappable rows, all routed to onClick, where each row's id picks the workout in the
     * switch statements.
     */
    LinearLayout
            Button01,
            Button02,
            Button03,
            Button04,
            Button05,
            Button06,
            Button07;
    /**
     * Checkbox n mirrors flag Plan7dia(14+n), so box 1 is Plan7dia15 and box 7 is Plan7dia21.
     */
    CircleCheckBox
            global_check_box1,
            global_check_box2,
            global_check_box3,
            global_check_box4,
            global_check_box5,
            global_check_box6,
            global_check_box7;
    /**
     * Each dayNNChecked holds 0 or 1 for the flag Plan7diaNN; the recount methods add all 28 to
     * get the number of days done.
     */
    int day01Checked = 0;
    int day02Checked = 0;
    int day03Checked = 0;
    int day04Checked = 0;
    int day05Checked = 0;
    int day06Checked = 0;
    int day07Checked = 0;
    int day08Checked = 0;
    int day09Checked = 0;
    int day10Checked = 0;
    int day11Checked = 0;
    int day12Checked = 0;
    int day13Checked = 0;
    int day14Checked = 0;
    int day15Checked = 0;
    int day16Checked = 0;
    int day17Checked = 0;
    int day18Checked = 0;
    int day19Checked = 0;
    int day20Checked = 0;
    int day21Checked = 0;
    int day22Checked = 0;
    int day23Checked = 0;
    int day24Checked = 0;
    int day25Checked = 0;
    int day26Checked = 0;
    int day27Checked = 0;
    int day28Checked = 0;
    /**
     * Both editors stay null until onCreateView creates them; editor writes Plan7Percent and
     * daysediti writes Plan7Dias.
     */
    SharedPreferences.Editor editor = null;
    SharedPreferences.Editor daysediti = null;

    /**
     * The "Plan07" store, assigned in onCreateView and read by every recount and every click.
     */
    SharedPreferences prefs;

    /**
     * Null until the load callback in onCreateView delivers an ad, and set back to null if loading
     * fails.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Purchase flags live in a separate "MyPrf2023_1" store; getActivity() must be non-null, so
     * this works only while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, so a user with no stored purchase counts as not purchased.
     */
    public boolean isPurchasedKey(String key) {
        return getPrefs().getBoolean(key, false);
    }
    /**
     * Same store and same false default as isPurchasedKey; used here for the purchase flag key.
     */
    public boolean isPremiumKey(String key) {return getPrefs().getBoolean(key, false);}

    // Shows the interstitial only when none of the purchase flags is set
    private void showAdIfNeeded() {
        // All four keys must read false and an ad must already have loaded, so a click that comes
        // before the load callback shows nothing.
        if (!isPurchasedKey(SubsActivity.firstSubscriptionKey) && !isPurchasedKey(SubsActivity.secondSubscriptionKey) && !isPurchasedKey(SubsActivity.thirdSubscriptionKey) && !isPremiumKey(SubsActivity.purchaseFlagKey) && mInterstitialAd != null) {
            mInterstitialAd.show(getActivity());
        }
    }

    /**
     * Steps run in a set order: layout choice, view lookups, restoring checkbox state, attaching
     * listeners, then loading all 28 counters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // Inflated unconditionally so root is never null; when none of 4Dias, 5Dias or 6Dias is
        // true, this is the layout returned.
        View root = inflater.inflate(R.layout.fragment_planes_w_a, viewGroup, false);

        // The listener is empty, so nothing waits for initialization and the ad load below starts
        // at once.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // A default request with nothing added, used for the single load below.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous, so mInterstitialAd is filled in later by one of these
        // callbacks, not before this method returns.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A null field makes showAdIfNeeded skip the show call.
                mInterstitialAd = null;
            }
        });

        // Holds the day flags, the layout choice and the saved totals; every missing key in this
        // method defaults to false.
        prefs = getActivity().getSharedPreferences("Plan07", Context.MODE_PRIVATE);

        // The layout depends on how many training days per week were chosen
        if (prefs.getBoolean("4Dias", false))
        {
            // Tested first, so 4Dias wins when more than one flag is true; it re-inflates the same
            // layout as the default.
            root = inflater.inflate(R.layout.fragment_planes_w_a, viewGroup, false);
        } else
        if (prefs.getBoolean("5Dias", false))
        {
            // Reached only when 4Dias is false.
            root = inflater.inflate(R.layout.fragment_planes_w_b, viewGroup, false);
        } else
        if (prefs.getBoolean("6Dias", false))
        {
            // Reached only when both 4Dias and 5Dias are false.
            root = inflater.inflate(R.layout.fragment_planes_w_c, viewGroup, false);
        }

        // Every layout variant must contain Button01 to Button07 and circle_check_box_01 to
        // circle_check_box_07, or these calls throw a NullPointerException.
        Button01 = root.findViewById(R.id.Button01);
        Button01.setOnClickListener(this);

        Button02 = root.findViewById(R.id.Button02);
        Button02.setOnClickListener(this);

        Button03 = root.findViewById(R.id.Button03);
        Button03.setOnClickListener(this);

        Button04 = root.findViewById(R.id.Button04);
        Button04.setOnClickListener(this);

        Button05 = root.findViewById(R.id.Button05);
        Button05.setOnClickListener(this);

        Button06 = root.findViewById(R.id.Button06);
        Button06.setOnClickListener(this);

        Button07 = root.findViewById(R.id.Button07);
        Button07.setOnClickListener(this);

        global_check_box1 = root.findViewById(R.id.circle_check_box_01);
        global_check_box2 = root.findViewById(R.id.circle_check_box_02);
        global_check_box3 = root.findViewById(R.id.circle_check_box_03);
        global_check_box4 = root.findViewById(R.id.circle_check_box_04);
        global_check_box5 = root.findViewById(R.id.circle_check_box_05);
        global_check_box6 = root.findViewById(R.id.circle_check_box_06);
        global_check_box7 = root.findViewById(R.id.circle_check_box_07);

        // State is restored before any listener is attached, so these calls cannot reach the
        // listeners below.
        global_check_box1.setChecked(prefs.getBoolean("Plan7dia15", false));
        global_check_box2.setChecked(prefs.getBoolean("Plan7dia16", false));
        global_check_box3.setChecked(prefs.getBoolean("Plan7dia17", false));
        global_check_box4.setChecked(prefs.getBoolean("Plan7dia18", false));
        global_check_box5.setChecked(prefs.getBoolean("Plan7dia19", false));
        global_check_box6.setChecked(prefs.getBoolean("Plan7dia20", false));
        global_check_box7.setChecked(prefs.getBoolean("Plan7dia21", false));

        // Each listener gets its own editor from a separate prefs.edit() call, and the last two
        // editors are kept in fields for the recount methods.
        SharedPreferences.Editor global_editor1 = prefs.edit();
        SharedPreferences.Editor global_editor2 = prefs.edit();
        SharedPreferences.Editor global_editor3 = prefs.edit();
        SharedPreferences.Editor global_editor4 = prefs.edit();
        SharedPreferences.Editor global_editor5 = prefs.edit();
        SharedPreferences.Editor global_editor6 = prefs.edit();
        SharedPreferences.Editor global_editor7 = prefs.edit();
        editor = prefs.edit();
        daysediti = prefs.edit();

        global_check_box1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                global_editor1.putBoolean("Plan7dia15", checked);
                // apply() updates the in-memory preferences at once, so the recount that follows
                // already sees the new flag, while the disk write happens in the background.
                global_editor1.apply();
                // Example: checking box 1 stores Plan7dia15 as true, and onDayChecked then counts
                // it among the 28 flags.
                if (checked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }
            }
        });

        // Same pattern as box 1, bound to Plan7dia16.
        global_check_box2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                global_editor2.putBoolean("Plan7dia16", checked);
                global_editor2.apply();
                if (checked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }
            }
        });

        // Bound to Plan7dia17.
        global_check_box3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                global_editor3.putBoolean("Plan7dia17", checked);
                global_editor3.apply();
                if (checked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }
            }
        });

        // Bound to Plan7dia18.
        global_check_box4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                global_editor4.putBoolean("Plan7dia18", checked);
                global_editor4.apply();
                if (checked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }
            }
        });

        // Bound to Plan7dia19.
        global_check_box5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                global_editor5.putBoolean("Plan7dia19", checked);
                global_editor5.apply();
                if (checked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }
            }
        });

        // Bound to Plan7dia20.
        global_check_box6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                global_editor6.putBoolean("Plan7dia20", checked);
                global_editor6.apply();
                if (checked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }
            }
        });

        // Last box, bound to Plan7dia21, the final day this fragment shows.
        global_check_box7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                global_editor7.putBoolean("Plan7dia21", checked);
                global_editor7.apply();
                if (checked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }
            }
        });

        // Loads all 28 counters, not only the seven days shown here, so they match the stored
        // flags from the start; a missing key counts as 0.
        if (prefs.getBoolean("Plan7dia01", false))
        {
            day01Checked = 1;
        } else
        {
            day01Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia02", false))
        {
            day02Checked = 1;
        } else
        {
            day02Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia03", false))
        {
            day03Checked = 1;
        } else
        {
            day03Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia04", false))
        {
            day04Checked = 1;
        } else
        {
            day04Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia05", false))
        {
            day05Checked = 1;
        } else
        {
            day05Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia06", false))
        {
            day06Checked = 1;
        } else
        {
            day06Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia07", false))
        {
            day07Checked = 1;
        } else
        {
            day07Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia08", false))
        {
            day08Checked = 1;
        } else
        {
            day08Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia09", false))
        {
            day09Checked = 1;
        } else
        {
            day09Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia10", false))
        {
            day10Checked = 1;
        } else
        {
            day10Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia11", false))
        {
            day11Checked = 1;
        } else
        {
            day11Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia12", false))
        {
            day12Checked = 1;
        } else
        {
            day12Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia13", false))
        {
            day13Checked = 1;
        } else
        {
            day13Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia14", false))
        {
            day14Checked = 1;
        } else
        {
            day14Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia15", false))
        {
            day15Checked = 1;
        } else
        {
            day15Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia16", false))
        {
            day16Checked = 1;
        } else
        {
            day16Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia17", false))
        {
            day17Checked = 1;
        } else
        {
            day17Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia18", false))
        {
            day18Checked = 1;
        } else
        {
            day18Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia19", false))
        {
            day19Checked = 1;
        } else
        {
            day19Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia20", false))
        {
            day20Checked = 1;
        } else
        {
            day20Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia21", false))
        {
            day21Checked = 1;
        } else
        {
            day21Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia22", false))
        {
            day22Checked = 1;
        } else
        {
            day22Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia23", false))
        {
            day23Checked = 1;
        } else
        {
            day23Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia24", false))
        {
            day24Checked = 1;
        } else
        {
            day24Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia25", false))
        {
            day25Checked = 1;
        } else
        {
            day25Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia26", false))
        {
            day26Checked = 1;
        } else
        {
            day26Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia27", false))
        {
            day27Checked = 1;
        } else
        {
            day27Checked = 0;
        }
        if (prefs.getBoolean("Plan7dia28", false))
        {
            day28Checked = 1;
        } else
        {
            day28Checked = 0;
        }

        // Returns whichever layout the day-count flags selected.
        return root;
    }

    /**
     * Sets every counter to 1, then clears those whose flags are now false, so the sum matches the
     * stored flags.
     */
    public void onDayUnchecked() {
        day01Checked = day02Checked = day03Checked = day04Checked = day05Checked = day06Checked =
                day07Checked = day08Checked = day09Checked = day10Checked = day11Checked =
                day12Checked = day13Checked = day14Checked = day15Checked = day16Checked =
                day17Checked = day18Checked = day19Checked = day20Checked = day21Checked =
                day22Checked = day23Checked = day24Checked = day25Checked = day26Checked =
                day27Checked = day28Checked = 1;
        if (!prefs.getBoolean("Plan7dia01", false))
        {
            day01Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia02", false))
        {
            day02Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia03", false))
        {
            day03Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia04", false))
        {
            day04Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia05", false))
        {
            day05Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia06", false))
        {
            day06Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia07", false))
        {
            day07Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia08", false))
        {
            day08Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia09", false))
        {
            day09Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia10", false))
        {
            day10Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia11", false))
        {
            day11Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia12", false))
        {
            day12Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia13", false))
        {
            day13Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia14", false))
        {
            day14Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia15", false))
        {
            day15Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia16", false))
        {
            day16Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia17", false))
        {
            day17Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia18", false))
        {
            day18Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia19", false))
        {
            day19Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia20", false))
        {
            day20Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia21", false))
        {
            day21Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia22", false))
        {
            day22Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia23", false))
        {
            day23Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia24", false))
        {
            day24Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia25", false))
        {
            day25Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia26", false))
        {
            day26Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia27", false))
        {
            day27Checked = 0;
        }
        if (!prefs.getBoolean("Plan7dia28", false))
        {
            day28Checked = 0;
        }

        // The plan length is fixed at 28 days, whichever days-per-week layout was chosen.
        double totaldaysA = 28;
        // A sum of 0-or-1 counters, so it ranges from 0 to 28.
        double checkeddaysA =
                day01Checked +
                day02Checked +
                day03Checked +
                day04Checked +
                day05Checked +
                day06Checked +
                day07Checked +
                day08Checked +
                day09Checked +
                day10Checked +
                day11Checked +
                day12Checked +
                day13Checked +
                day14Checked +
                day15Checked +
                day16Checked +
                day17Checked +
                day18Checked +
                day19Checked +
                day20Checked +
                day21Checked +
                day22Checked +
                day23Checked +
                day24Checked +
                day25Checked +
                day26Checked +
                day27Checked +
                day28Checked;
        double checkeddays = checkeddaysA;
        double totaldays = totaldaysA;

        // Example: 7 flags true gives 100 * 7 / 28 = 25.0 percent and 28 - 7 = 21 days left.
        double pass = 100 * checkeddays / totaldays;
        double total = totaldaysA - checkeddaysA;
        // Writes through static fields on Plan7Act, so those views must already exist when a
        // checkbox changes.
        Plan7Act.progressBar.setProgress((int)pass);
        // %.0f rounds while the int cast truncates: with 10 days done pass is 35.71..., so the
        // text reads "36" but the bar is set to 35.
        Plan7Act.percentText.setText(String.format("%.0f", pass));
        Plan7Act.daysLeftText.setText(String.format("%.0f", total));

        // Stored truncated, matching the progress bar value rather than the rounded text.
        editor.putInt("Plan7Percent", (int)pass);
        editor.apply();

        // total is always a whole number here, so the cast loses nothing.
        daysediti.putInt("Plan7Dias", (int)total);
        daysediti.apply();

    }

    /**
     * Mirror of onDayUnchecked: it clears every counter, sets those whose flags are true, then
     * recomputes and stores the same values.
     */
    public void onDayChecked() {
        // Every counter is cleared first, then only flags already true raise a counter.
        day01Checked = day02Checked = day03Checked = day04Checked = day05Checked = day06Checked = day07Checked = 0;
        day08Checked = day09Checked = day10Checked = day11Checked = day12Checked = day13Checked = day14Checked = 0;
        day15Checked = day16Checked = day17Checked = day18Checked = day19Checked = day20Checked = day21Checked = 0;
        day22Checked = day23Checked = day24Checked = day25Checked = day26Checked = day27Checked = day28Checked = 0;
        if (prefs.getBoolean("Plan7dia01", false))
        {
            day01Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia02", false))
        {
            day02Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia03", false))
        {
            day03Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia04", false))
        {
            day04Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia05", false))
        {
            day05Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia06", false))
        {
            day06Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia07", false))
        {
            day07Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia08", false))
        {
            day08Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia09", false))
        {
            day09Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia10", false))
        {
            day10Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia11", false))
        {
            day11Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia12", false))
        {
            day12Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia13", false))
        {
            day13Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia14", false))
        {
            day14Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia15", false))
        {
            day15Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia16", false))
        {
            day16Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia17", false))
        {
            day17Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia18", false))
        {
            day18Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia19", false))
        {
            day19Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia20", false))
        {
            day20Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia21", false))
        {
            day21Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia22", false))
        {
            day22Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia23", false))
        {
            day23Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia24", false))
        {
            day24Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia25", false))
        {
            day25Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia26", false))
        {
            day26Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia27", false))
        {
            day27Checked = 1;
        }
        if (prefs.getBoolean("Plan7dia28", false))
        {
            day28Checked = 1;
        }

        // Same 28-day total as onDayUnchecked, so both methods give the same results for the same
        // stored flags.
        double totaldaysA = 28;
        double checkeddaysA =
                day01Checked +
                day02Checked +
                day03Checked +
                day04Checked +
                day05Checked +
                day06Checked +
                day07Checked +
                day08Checked +
                day09Checked +
                day10Checked +
                day11Checked +
                day12Checked +
                day13Checked +
                day14Checked +
                day15Checked +
                day16Checked +
                day17Checked +
                day18Checked +
                day19Checked +
                day20Checked +
                day21Checked +
                day22Checked +
                day23Checked +
                day24Checked +
                day25Checked +
                day26Checked +
                day27Checked +
                day28Checked;
        double checkeddays = checkeddaysA;
        double totaldays = totaldaysA;

        // Edge cases: no flags true gives 0 percent and 28 days left; all 28 true gives 100
        // percent and 0 days left.
        double pass = 100 * checkeddays / totaldays;
        double total = totaldaysA - checkeddaysA;
        // The bar and both texts are updated before the values are saved, using the same pass and
        // total.
        Plan7Act.progressBar.setProgress((int)pass);
        Plan7Act.percentText.setText(String.format("%.0f", pass));
        Plan7Act.daysLeftText.setText(String.format("%.0f", total));

        // Both editors write into the "Plan07" store, each under its own key.
        editor.putInt("Plan7Percent", (int)pass);
        editor.apply();

        daysediti.putInt("Plan7Dias", (int)total);
        daysediti.apply();

    }

    /**
     * The parameter is the clicked view, not the fragment layout; its id selects the workout.
     */
    @Override
    public void onClick(View root) {

        // Runs on every button click, before any workout object is constructed.
        showAdIfNeeded();

        // 4Dias defaults to true here but to false in onCreateView, so with no stored choice the
        // four-day mapping handles the click.
        boolean isDays4 = prefs.getBoolean("4Dias", true);
        boolean isDays5 = prefs.getBoolean("5Dias", false);
        boolean isDays6 = prefs.getBoolean("6Dias", false);

        if (isDays4)
        {
            // Buttons 1 to 4 construct the four day workouts, while buttons 5, 6 and 7 all
            // construct ExerciseActivity05; an id matching no case constructs nothing.
            switch (root.getId()) {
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

        // This test stands apart from the 4Dias test, so it is checked whatever isDays4 was.
        if (isDays5)
        {
            // Five-day mapping: Button05 gets DayFiveWorkout, and only buttons 6 and 7 construct
            // ExerciseActivity05.
            switch (root.getId()) {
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
                    new ExerciseActivity05(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;
            }
        }
        else if (isDays6)
        {
            // Reached only when 5Dias is false; Button06 gets DaySixWorkout and only Button07
            // constructs ExerciseActivity05.
            switch (root.getId()) {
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
