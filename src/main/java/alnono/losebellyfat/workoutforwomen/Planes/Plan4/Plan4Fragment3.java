/*
 * Shows one page of a 28-day plan: seven tappable day rows and seven circle check boxes bound to
 * the stored flags "Plan4dia15" to "Plan4dia21" in the "Plan04" preferences file. onCreateView
 * chooses one of three layouts from the saved days-per-week flags, restores the check boxes,
 * attaches their listeners and starts loading an interstitial ad. Toggling a check box writes its
 * flag. It then calls markDaysAndRefresh or unmarkDaysAndRefresh, which rebuild 28 int counters
 * from all 28 flags. From those counters they compute the percent done and the days left, push
 * both to static views on Plan4Act and store both as ints. Tapping a day row may first show the
 * ad, then builds the workout object mapped to that row for the saved days-per-week choice.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan4;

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

import app.planes.ExerciseActivity05;
import dayone.DayOneWorkout;
import daytwo.DayTwoWorkout;
import daythree.DayThreeWorkout;
import dayfour.DayFourWorkout;
import dayfive.DayFiveWorkout;
import daysix.DaySixWorkout;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * The fields below are filled in onCreateView, so the refresh methods and onClick rely on it
 * having run first; before that, planPreferences and both editors are null.
 */
public class Plan4Fragment3 extends Fragment implements View.OnClickListener {



    /**
     * Points at the "Plan04" file, which holds the days-per-week flags, the 28 day flags and the
     * two stored progress ints.
     */
    SharedPreferences planPreferences;

    /**
     * Stays null until onAdLoaded runs, and goes back to null if loading fails; showInterstitialAd
     * reads it on every tap.
     */
    private InterstitialAd interstitialAd;


    /**
     * Opens the "MyPrf2023_1" file on each call and dereferences getActivity(), so callers must
     * run while the fragment is attached.
     */
    private SharedPreferences getSubsPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    // The interstitial is only shown when no subscription or purchase is active.
    private void showInterstitialAd() {
        // A key that was never written reads as false, so with nothing stored in "MyPrf2023_1" all
        // four checks pass and the ad is eligible.
        if (!isSubscriptionFlagSet(SubsActivity.firstSubscriptionKey) && !isSubscriptionFlagSet(SubsActivity.secondSubscriptionKey) && !isSubscriptionFlagSet(SubsActivity.thirdSubscriptionKey) && !isPurchaseFlagSet(SubsActivity.purchaseFlagKey) ) {
            // A tap that comes before the load callback, or after a failed load, simply skips the
            // ad and carries on to the workout below.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }


    }

    /**
     * Returns the stored boolean for the key, or false when the key is absent; the read is the
     * same as in isSubscriptionFlagSet.
     */
    public boolean isPurchaseFlagSet(String key) {
        SharedPreferences sharedPreferences = getSubsPreferences();

        return sharedPreferences.getBoolean(key, false);


    }

    /**
     * Same lookup as isPurchaseFlagSet, used for the three subscription keys read from
     * SubsActivity.
     */
    public boolean isSubscriptionFlagSet(String key) {
        SharedPreferences sharedPreferences = getSubsPreferences();

        return sharedPreferences.getBoolean(key, false);



    }

    /**
     * Tap targets for the seven day rows; every one uses this fragment as its listener, so all
     * taps arrive in onClick.
     */
    LinearLayout button01Layout;
    LinearLayout button02Layout;
    LinearLayout button03Layout;
    LinearLayout button04Layout;
    LinearLayout button05Layout;
    LinearLayout button06Layout;
    LinearLayout button07Layout;



    /**
     * In order, these map to the flags "Plan4dia15" through "Plan4dia21"; box 01 is day 15 and box
     * 07 is day 21.
     */
    CircleCheckBox circleCheckBox01;
    CircleCheckBox circleCheckBox02;
    CircleCheckBox circleCheckBox03;
    CircleCheckBox circleCheckBox04;
    CircleCheckBox circleCheckBox05;
    CircleCheckBox circleCheckBox06;
    CircleCheckBox circleCheckBox07;


    /**
     * Each counter is 0 or 1 and mirrors flag "Plan4diaNN" for the same NN. They are ints so that
     * their sum is the exact count of finished days, from 0 to 28.
     */
    int plan4Day01Done = 0;
    int plan4Day02Done = 0;
    int plan4Day03Done = 0;
    int plan4Day04Done = 0;
    int plan4Day05Done = 0;
    int plan4Day06Done = 0;
    int plan4Day07Done = 0;
    int plan4Day08Done = 0;
    int plan4Day09Done = 0;
    int plan4Day10Done = 0;
    int plan4Day11Done = 0;

    int plan4Day12Done = 0;
    int plan4Day13Done = 0;
    int plan4Day14Done = 0;
    int plan4Day15Done = 0;
    int plan4Day16Done = 0;
    int plan4Day17Done = 0;
    int plan4Day18Done = 0;
    int plan4Day19Done = 0;
    int plan4Day20Done = 0;
    int plan4Day21Done = 0;
    int plan4Day22Done = 0;
    int plan4Day23Done = 0;
    int plan4Day24Done = 0;
    int plan4Day25Done = 0;
    int plan4Day26Done = 0;
    int plan4Day27Done = 0;
    int plan4Day28Done = 0;



    /**
     * Both editors are created in onCreateView and reused by the two refresh methods to store
     * "Plan4Percent" and "Plan4Dias".
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This view is kept only when none of "4Dias", "5Dias" or "6Dias" is true; otherwise a
        // branch below replaces it with a fresh inflation.
        View view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // The completion callback is empty, and the ad load below is issued right away without
        // waiting for it.
        MobileAds.initialize(getContext(), new
                OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        // A default request with nothing added; the same object is passed to the load call below.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The result arrives later through the callback: onAdLoaded() stores the loaded ad, and onAdFailedToLoad() clears
        // it after a load error.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Leaving the field null makes showInterstitialAd skip showing for the rest of
                // this fragment's life unless another load succeeds.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd2) {
                // The callback can fire after the user has already tapped rows; those earlier taps
                // found the field null and showed nothing.
                interstitialAd = interstitialAd2;
            }
        });






        // Must be assigned before any listener or click handler runs, since all of them read this
        // field.
        planPreferences = getActivity().getSharedPreferences("Plan04", Context.MODE_PRIVATE);

        // Missing keys read as false. The if-chain below checks them in order, so four days wins
        // over five, and five wins over six, when more than one is true.
        boolean fourDays = planPreferences.getBoolean("4Dias", false);
        boolean fiveDays = planPreferences.getBoolean("5Dias", false);
        boolean sixDays = planPreferences.getBoolean("6Dias", false);

        // The layout depends on how many training days per week were chosen.
        if (fourDays) {
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (fiveDays) {
            view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (sixDays) {
            view = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

            // Each of the three layouts must contain ids Button01 to Button07; a missing one makes
            // findViewById return null and setOnClickListener throw.
            button01Layout = view.findViewById(R.id.Button01);
            button01Layout.setOnClickListener(this);
            button02Layout = view.findViewById(R.id.Button02);
            button02Layout.setOnClickListener(this);
            button03Layout = view.findViewById(R.id.Button03);
            button03Layout.setOnClickListener(this);
            button04Layout = view.findViewById(R.id.Button04);
            button04Layout.setOnClickListener(this);
            button05Layout = view.findViewById(R.id.Button05);
            button05Layout.setOnClickListener(this);
            button06Layout = view.findViewById(R.id.Button06);
            button06Layout.setOnClickListener(this);
            button07Layout = view.findViewById(R.id.Button07);
            button07Layout.setOnClickListener(this);




            // The same holds for circle_check_box_01 to _07; a null here fails at setChecked just
            // below.
            circleCheckBox01 = view.findViewById(R.id.circle_check_box_01);
            circleCheckBox02 = view.findViewById(R.id.circle_check_box_02);
            circleCheckBox03 = view.findViewById(R.id.circle_check_box_03);
            circleCheckBox04 = view.findViewById(R.id.circle_check_box_04);
            circleCheckBox05 = view.findViewById(R.id.circle_check_box_05);
            circleCheckBox06= view.findViewById(R.id.circle_check_box_06);
            circleCheckBox07= view.findViewById(R.id.circle_check_box_07);



        // Restoring the states before any listener is attached means this restore neither writes
        // flags nor triggers a refresh.
        circleCheckBox01.setChecked(planPreferences.getBoolean("Plan4dia15", false));
        circleCheckBox02.setChecked(planPreferences.getBoolean("Plan4dia16", false));
        circleCheckBox03.setChecked(planPreferences.getBoolean("Plan4dia17", false));
        circleCheckBox04.setChecked(planPreferences.getBoolean("Plan4dia18", false));
        circleCheckBox05.setChecked(planPreferences.getBoolean("Plan4dia19", false));
        circleCheckBox06.setChecked(planPreferences.getBoolean("Plan4dia20", false));
        circleCheckBox07.setChecked(planPreferences.getBoolean("Plan4dia21", false));
        // One editor per box, each captured by its own listener; as locals they must stay
        // effectively final for the anonymous classes to use them.
        SharedPreferences.Editor circleCheckBox01Editor = planPreferences.edit();
        SharedPreferences.Editor circleCheckBox02Editor = planPreferences.edit();
        SharedPreferences.Editor circleCheckBox03Editor = planPreferences.edit();
        SharedPreferences.Editor circleCheckBox04Editor = planPreferences.edit();
        SharedPreferences.Editor circleCheckBox05Editor = planPreferences.edit();
        SharedPreferences.Editor circleCheckBox06Editor = planPreferences.edit();
        SharedPreferences.Editor circleCheckBox07Editor = planPreferences.edit();


        // Created once and shared by both refresh methods, so each refresh puts and applies on the
        // same two editors.
        percentEditor =
                planPreferences.edit();
        daysEditor = planPreferences.edit();

        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // apply() updates the in-memory preferences at once and writes to disk later. That
                // is why the refresh call right after it already reads the new value of
                // "Plan4dia15"; calling the refresh first would count the old state.
                circleCheckBox01Editor.putBoolean("Plan4dia15", isChecked);
                circleCheckBox01Editor.apply();

                // Both paths bring every counter in line with its stored flag before
                // recalculating.
                if (isChecked) {
                    markDaysAndRefresh();
                } else {
                    unmarkDaysAndRefresh();
                }

            }
        });

        // The listeners for boxes 02 to 07 repeat the pattern of box 01, differing only in the key
        // they write, "Plan4dia16" to "Plan4dia21".
        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                circleCheckBox02Editor.putBoolean("Plan4dia16", isChecked);
                circleCheckBox02Editor.apply();

                if (isChecked) {
                    markDaysAndRefresh();
                } else {
                    unmarkDaysAndRefresh();
                }

            }
        });

        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                circleCheckBox03Editor.putBoolean("Plan4dia17", isChecked);
                circleCheckBox03Editor.apply();

                if (isChecked) {
                    markDaysAndRefresh();
                } else {
                    unmarkDaysAndRefresh();
                }

            }
        });

        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                circleCheckBox04Editor.putBoolean("Plan4dia18", isChecked);
                circleCheckBox04Editor.apply();

                if (isChecked) {
                    markDaysAndRefresh();
                } else {
                    unmarkDaysAndRefresh();
                }

            }
        });

        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                circleCheckBox05Editor.putBoolean("Plan4dia19", isChecked);
                circleCheckBox05Editor.apply();

                if (isChecked) {
                    markDaysAndRefresh();
                } else {
                    unmarkDaysAndRefresh();
                }

            }
        });

        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                circleCheckBox06Editor.putBoolean("Plan4dia20", isChecked);
                circleCheckBox06Editor.apply();

                if (isChecked) {
                    markDaysAndRefresh();
                } else {
                    unmarkDaysAndRefresh();
                }

            }
        });

        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                circleCheckBox07Editor.putBoolean("Plan4dia21", isChecked);
                circleCheckBox07Editor.apply();

                if (isChecked) {
                    markDaysAndRefresh();
                } else {
                    unmarkDaysAndRefresh();
                }

            }
        });




        // Loads all 28 counters from their flags, the same values a refresh would produce. The
        // percent and days-left views are not updated here; they change only when a check box
        // toggles.
        if (planPreferences.getBoolean("Plan4dia01", false)) {
            plan4Day01Done= 1;
        } else {
            plan4Day01Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia02", false)) {
            plan4Day02Done= 1;
        } else {
            plan4Day02Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia03", false)) {
            plan4Day03Done= 1;
        } else {
            plan4Day03Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia04", false)) {
            plan4Day04Done= 1;
        } else {
            plan4Day04Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia05", false)) {
            plan4Day05Done= 1;
        } else {
            plan4Day05Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia06", false)) {
            plan4Day06Done= 1;
        } else {
            plan4Day06Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia07", false)) {
            plan4Day07Done= 1;
        } else {
            plan4Day07Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia08", false)) {
            plan4Day08Done= 1;
        } else {
            plan4Day08Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia09", false)) {
            plan4Day09Done= 1;
        } else {
            plan4Day09Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia10", false)) {
            plan4Day10Done= 1;
        } else {
            plan4Day10Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia11", false)) {
            plan4Day11Done= 1;
        } else {
            plan4Day11Done= 0;
        }

        if (planPreferences.getBoolean("Plan4dia12", false)) {
            plan4Day12Done= 1;
        } else {
            plan4Day12Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia13", false)) {
            plan4Day13Done= 1;
        } else {
            plan4Day13Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia14", false)) {
            plan4Day14Done= 1;
        } else {
            plan4Day14Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia15", false)) {
            plan4Day15Done= 1;
        } else {
            plan4Day15Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia16", false)) {
            plan4Day16Done= 1;
        } else {
            plan4Day16Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia17", false)) {
            plan4Day17Done= 1;
        } else {
            plan4Day17Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia18", false)) {
            plan4Day18Done= 1;
        } else {
            plan4Day18Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia19", false)) {
            plan4Day19Done= 1;
        } else {
            plan4Day19Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia20", false)) {
            plan4Day20Done= 1;
        } else {
            plan4Day20Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia21", false)) {
            plan4Day21Done= 1;
        } else {
            plan4Day21Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia22", false)) {
            plan4Day22Done= 1;
        } else {
            plan4Day22Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia23", false)) {
            plan4Day23Done= 1;
        } else {
            plan4Day23Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia24", false)) {
            plan4Day24Done= 1;
        } else {
            plan4Day24Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia25", false)) {
            plan4Day25Done= 1;
        } else {
            plan4Day25Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia26", false)) {
            plan4Day26Done= 1;
        } else {
            plan4Day26Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia27", false)) {
            plan4Day27Done= 1;
        } else {
            plan4Day27Done= 0;
        }
        if (planPreferences.getBoolean("Plan4dia28", false)) {
            plan4Day28Done= 1;
        } else {
            plan4Day28Done= 0;
        }


        // Returns whichever view the days-per-week chain settled on, the one whose buttons and
        // boxes were just bound.
        return view;
    }

    /**
     * Sets every counter to 1, then to 0 wherever its flag is false, and recomputes and stores the
     * progress.
     */
    public void unmarkDaysAndRefresh() {
        // A chained assignment evaluated right to left, so all 28 counters end up as 1 in one
        // statement.
        plan4Day01Done = plan4Day02Done = plan4Day03Done = plan4Day04Done = plan4Day05Done =
                plan4Day06Done = plan4Day07Done = plan4Day08Done = plan4Day09Done = plan4Day10Done =
                plan4Day11Done = plan4Day12Done = plan4Day13Done = plan4Day14Done = plan4Day15Done =
                plan4Day16Done = plan4Day17Done = plan4Day18Done = plan4Day19Done = plan4Day20Done =
                plan4Day21Done = plan4Day22Done = plan4Day23Done = plan4Day24Done = plan4Day25Done =
                plan4Day26Done = plan4Day27Done = plan4Day28Done = 1;
        // A missing key and an explicit false both reset the counter to 0, so only flags stored as
        // true remain counted.
        if (!planPreferences.getBoolean("Plan4dia01", false)) {
            plan4Day01Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia02", false)) {
            plan4Day02Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia03", false)) {
            plan4Day03Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia04", false)) {
            plan4Day04Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia05", false)) {
            plan4Day05Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia06", false)) {
            plan4Day06Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia07", false)) {
            plan4Day07Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia08", false)) {
            plan4Day08Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia09", false)) {
            plan4Day09Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia10", false)) {
            plan4Day10Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia11", false)) {
            plan4Day11Done = 0;
        }

        if (!planPreferences.getBoolean("Plan4dia12", false)) {
            plan4Day12Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia13", false)) {
            plan4Day13Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia14", false)) {
            plan4Day14Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia15", false)) {
            plan4Day15Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia16", false)) {
            plan4Day16Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia17", false)) {
            plan4Day17Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia18", false)) {
            plan4Day18Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia19", false)) {
            plan4Day19Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia20", false)) {
            plan4Day20Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia21", false)) {
            plan4Day21Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia22", false)) {
            plan4Day22Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia23", false)) {
            plan4Day23Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia24", false)) {
            plan4Day24Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia25", false)) {
            plan4Day25Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia26", false)) {
            plan4Day26Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia27", false)) {
            plan4Day27Done = 0;
        }
        if (!planPreferences.getBoolean("Plan4dia28", false)) {
            plan4Day28Done = 0;
        }

        // The int sum widens to double here; it lies between 0 and 28, one per day whose flag is
        // true.
        double allPercents =  plan4Day01Done + plan4Day02Done + plan4Day03Done + plan4Day04Done + plan4Day05Done + plan4Day06Done + plan4Day07Done + plan4Day08Done + plan4Day09Done + plan4Day10Done + plan4Day11Done +
                plan4Day12Done + plan4Day13Done + plan4Day14Done + plan4Day15Done + plan4Day16Done + plan4Day17Done + plan4Day18Done +  plan4Day19Done + plan4Day20Done + plan4Day21Done + plan4Day22Done + plan4Day23Done + plan4Day24Done + plan4Day25Done + plan4Day26Done + plan4Day27Done + plan4Day28Done;
        // The divisor is fixed at 28 whatever the days-per-week choice, so percent always means
        // days done out of 28.
        double allDays = 28;

        double percent;
        double remainingPercent;

        // Example: with 10 flags true, percent = 10 * 100 / 28 = 35.714..., and the days left are
        // 28 - 10 = 18. All 28 true gives 100 and 0; none gives 0 and 28.
        percent = (allPercents * 100)/allDays;
        remainingPercent = allDays - allPercents;




        // These are static fields on Plan4Act, and they must hold live views whenever a box
        // toggles, or the calls throw. With 10 days done, the int cast gives the bar 35, while
        // "%.0f" rounds half up, so the text shows "36" and the days left show "18".
        Plan4Act.progressBar.setProgress((int) percent);
        Plan4Act.percentText.setText(String.format("%.0f", percent));
        Plan4Act.daysLeftText.setText(String.format("%.0f", remainingPercent));

        // Stored as an int, truncated the same way as the bar. The keys are "Plan4Percent" and
        // "Plan4Dias" inside the "Plan04" file.
        percentEditor.putInt("Plan4Percent", (int)
                (percent));
        percentEditor.apply();

        // With 10 days done this stores 18; the value is already whole, so the cast loses nothing.
        daysEditor.putInt("Plan4Dias", (int) (remainingPercent));
        daysEditor.apply();
    }

    /**
     * The mirror image of unmarkDaysAndRefresh. It clears every counter, then sets one to 1
     * wherever its flag is true, and recomputes and stores the same values.
     */
    public void markDaysAndRefresh() {
        // Chained right to left as well, clearing all 28 counters to 0 before only the true flags
        // are counted back in.
        plan4Day01Done = plan4Day02Done = plan4Day03Done = plan4Day04Done = plan4Day05Done =
                plan4Day06Done = plan4Day07Done = plan4Day08Done = plan4Day09Done = plan4Day10Done =
                plan4Day11Done = plan4Day12Done = plan4Day13Done = plan4Day14Done = plan4Day15Done =
                plan4Day16Done = plan4Day17Done = plan4Day18Done = plan4Day19Done = plan4Day20Done =
                plan4Day21Done = plan4Day22Done = plan4Day23Done = plan4Day24Done = plan4Day25Done =
                plan4Day26Done = plan4Day27Done = plan4Day28Done = 0;
        // Only a flag stored as true raises a counter; missing keys leave it at 0, which gives the
        // same counts as unmarkDaysAndRefresh.
        if (planPreferences.getBoolean("Plan4dia01", false)) {
            plan4Day01Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia02", false)) {
            plan4Day02Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia03", false)) {
            plan4Day03Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia04", false)) {
            plan4Day04Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia05", false)) {
            plan4Day05Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia06", false)) {
            plan4Day06Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia07", false)) {
            plan4Day07Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia08", false)) {
            plan4Day08Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia09", false)) {
            plan4Day09Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia10", false)) {
            plan4Day10Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia11", false)) {
            plan4Day11Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia12", false)) {
            plan4Day12Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia13", false)) {
            plan4Day13Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia14", false)) {
            plan4Day14Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia15", false)) {
            plan4Day15Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia16", false)) {
            plan4Day16Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia17", false)) {
            plan4Day17Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia18", false)) {
            plan4Day18Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia19", false)) {
            plan4Day19Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia20", false)) {
            plan4Day20Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia21", false)) {
            plan4Day21Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia22", false)) {
            plan4Day22Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia23", false)) {
            plan4Day23Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia24", false)) {
            plan4Day24Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia25", false)) {
            plan4Day25Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia26", false)) {
            plan4Day26Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia27", false)) {
            plan4Day27Done = 1;
        }
        if (planPreferences.getBoolean("Plan4dia28", false)) {
            plan4Day28Done = 1;
        }

        double allPercents =  plan4Day01Done + plan4Day02Done + plan4Day03Done + plan4Day04Done + plan4Day05Done + plan4Day06Done + plan4Day07Done + plan4Day08Done + plan4Day09Done + plan4Day10Done + plan4Day11Done +
                plan4Day12Done + plan4Day13Done + plan4Day14Done + plan4Day15Done + plan4Day16Done + plan4Day17Done + plan4Day18Done +  plan4Day19Done + plan4Day20Done + plan4Day21Done + plan4Day22Done + plan4Day23Done + plan4Day24Done + plan4Day25Done + plan4Day26Done + plan4Day27Done + plan4Day28Done;
        double allDays = 28;

        double percent;
        double remainingPercent;

        // Same formulas as in unmarkDaysAndRefresh, so 14 of 28 done gives 50 percent and 14 days
        // left on either path.
        percent = (allPercents * 100)/allDays;
        remainingPercent = allDays - allPercents;




        // Same static Plan4Act views and the same truncate-versus-round split between the bar and
        // the text.
        Plan4Act.progressBar.setProgress((int) percent);
        Plan4Act.percentText.setText(String.format("%.0f", percent));
        Plan4Act.daysLeftText.setText(String.format("%.0f", remainingPercent));

        // Overwrites the previous "Plan4Percent" on every toggle, so the stored value always
        // matches the last refresh.
        percentEditor.putInt("Plan4Percent", (int)
                (percent));
        percentEditor.apply();

        daysEditor.putInt("Plan4Dias", (int) (remainingPercent));
        daysEditor.apply();
    }

    @Override
    public void onClick(View view) {
        // Runs on every tap of any of the seven rows, before the workout object is built, subject
        // to the subscription and purchase checks.
        showInterstitialAd();

        // Here "4Dias" defaults to true, while onCreateView defaults it to false. With nothing
        // saved, taps therefore use the four-day mapping, which matches the fallback layout
        // fragment_planes_w_a.
        boolean[] fourDays = {planPreferences.getBoolean("4Dias", true)};
        boolean[] fiveDays = {planPreferences.getBoolean("5Dias", false)};
        boolean[] sixDays = {planPreferences.getBoolean("6Dias", false)};


        // In the four-day mapping, rows 1 to 4 get their own day workouts and rows 5 to 7 all
        // build ExerciseActivity05.
        if (fourDays[0]) {
            switch (view.getId()) {
                case R.id.Button01:
                    // Each object is built with the fragment's context and never stored, so any
                    // effect comes from its constructor alone.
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

        // This is a separate if, not an else-if of the four-day check, so when "4Dias" and "5Dias"
        // are both true both switches run for one tap.
        if (fiveDays[0]) {

            // In the five-day mapping, rows 1 to 5 get day workouts and rows 6 and 7 build
            // ExerciseActivity05.
            switch (view.getId()) {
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
        } else if (sixDays[0]) {
            // An id outside Button01 to Button07 matches no case, so nothing is built for it,
            // though the ad may already have been shown.
            switch (view.getId()) {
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
