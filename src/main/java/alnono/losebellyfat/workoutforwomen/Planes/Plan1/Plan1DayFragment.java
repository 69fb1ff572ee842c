/*
 * Shows one week of the first plan as seven day buttons and seven round check boxes, and keeps the
 * plan's overall progress in step with them. onCreateView picks one of three layouts from the
 * stored plan-length flags, restores the boxes from the "Plan01" preferences and wires each box to
 * write its own day key there. Every check change recounts all 28 stored day keys, then pushes the
 * percentage and days left into static views on Plan1Act and back into "Plan01". A button tap may
 * first show an interstitial ad to users with no stored subscription flag, then builds the workout
 * object that the stored plan length assigns to that button.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.uniquestudio.library.CircleCheckBox;

import dayfive.DayFiveWorkout;
import dayfour.DayFourWorkout;
import dayone.DayOneWorkout;
import daysix.DaySixWorkout;
import daythree.DayThreeWorkout;
import daytwo.DayTwoWorkout;
import app.planes.ExerciseActivity05;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * All seven day buttons share this one listener, and the single onClick below tells them apart by
 * view id.
 */
public class Plan1DayFragment extends Fragment implements View.OnClickListener {

    /**
     * These are the boxes for plan days 15 to 21. They are bound to circle_check_box_01 to 07 of
     * whichever layout was inflated and saved under the keys Plan1dia15 to Plan1dia21.
     */
    CircleCheckBox day15CheckBox;
    CircleCheckBox day16CheckBox;
    CircleCheckBox day17CheckBox;
    CircleCheckBox day18CheckBox;
    CircleCheckBox day19CheckBox;
    CircleCheckBox day20CheckBox;
    CircleCheckBox day21CheckBox;
    /**
     * The "Plan01" preferences hold the plan-length flags, one Plan1diaNN boolean per day, and the
     * derived Plan1Percent and Plan1Dias. The field is assigned in onCreateView, so both recount
     * methods need that to have run first.
     */
    SharedPreferences planPrefs;
    LinearLayout button01Layout, button02Layout, button03Layout, button04Layout,
            button05Layout, button06Layout, button07Layout;
    /**
     * There is one counter per plan day: 1 when the matching Plan1diaNN key is true, 0 otherwise.
     * Their sum is the number of finished days. Both recount methods rebuild every counter from
     * storage before summing, so a stale value here never reaches the total.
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
     * These editors for the two derived values are created in onCreateView and reused by every
     * recount. Each recount puts and applies again, overwriting the previous numbers.
     */
    SharedPreferences.Editor progressEditor = null;
    SharedPreferences.Editor daysEditor = null;
    /**
     * The load callback in onCreateView fills this field asynchronously. It stays null until an ad
     * has loaded and is set back to null when loading fails, and the null test before show relies
     * on that.
     */
    private InterstitialAd interstitialAd;

    /**
     * Subscription state lives in a different preferences file from the plan progress. Each call
     * fetches it again from the activity, so the fragment must be attached.
     */
    private SharedPreferences sharedPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void showInterstitialIfUnsubscribed() {
        // The ad shows only when all three subscription keys and the purchase key read false and a
        // loaded ad is present; missing keys count as false. A single stored true value suppresses
        // it.
        if (
                (!isPrefFlagOn(SubsActivity.firstSubscriptionKey)) &&
                        (!isPrefFlagOn(SubsActivity.secondSubscriptionKey)) &&
                        (!isPrefFlagOn(SubsActivity.thirdSubscriptionKey)) &&
                        (!isPrefFlagSet(SubsActivity.purchaseFlagKey)) &&
                        (interstitialAd != null)) {
            interstitialAd.show(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Layout a is inflated first so that view is non-null even when none of the three
        // plan-length flags is set. In that case this first inflation is the one used.
        View view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);


        // The completion listener is empty, so the ad load below starts right away without waiting
        // for initialisation to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();


        // Loading is asynchronous, so a button tapped before onAdLoaded runs finds interstitialAd
        // still null and gets no ad.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                }
        );




        planPrefs = getActivity().getSharedPreferences("Plan01", Context.MODE_PRIVATE);

        // The flags are tested in the order 4, 5, 6, so if several are stored true the first one
        // wins. For example, 5Dias and 6Dias both true gives layout b.
        boolean plan1_4 = planPrefs.getBoolean("4Dias", false);
        boolean plan1_5 = planPrefs.getBoolean("5Dias", false);
        boolean plan1_6 = planPrefs.getBoolean("6Dias", false);

        // The layout depends on how many training days per week the plan uses
        if (plan1_4) {
            // Inflating again replaces the first view. Only the view returned at the end is
            // attached, and every findViewById below runs against it.
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (plan1_5) {
            view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (plan1_6) {
            view = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Each of the three layouts must contain Button01 to Button07 and circle_check_box_01 to
        // 07, because the results are cast and used without a null check.
        button01Layout = (LinearLayout) view.findViewById(R.id.Button01);
        button01Layout.setOnClickListener(this);

        button02Layout = (LinearLayout) view.findViewById(R.id.Button02);
        button02Layout.setOnClickListener(this);

        button03Layout = (LinearLayout) view.findViewById(R.id.Button03);
        button03Layout.setOnClickListener(this);

        button04Layout = (LinearLayout) view.findViewById(R.id.Button04);
        button04Layout.setOnClickListener(this);

        button05Layout = (LinearLayout) view.findViewById(R.id.Button05);
        button05Layout.setOnClickListener(this);

        button06Layout = (LinearLayout) view.findViewById(R.id.Button06);
        button06Layout.setOnClickListener(this);

        button07Layout = (LinearLayout) view.findViewById(R.id.Button07);
        button07Layout.setOnClickListener(this);

        day15CheckBox = (CircleCheckBox) view.findViewById(R.id.circle_check_box_01);
        day16CheckBox = (CircleCheckBox) view.findViewById(R.id.circle_check_box_02);
        day17CheckBox = (CircleCheckBox) view.findViewById(R.id.circle_check_box_03);
        day18CheckBox = (CircleCheckBox) view.findViewById(R.id.circle_check_box_04);
        day19CheckBox = (CircleCheckBox) view.findViewById(R.id.circle_check_box_05);
        day20CheckBox = (CircleCheckBox) view.findViewById(R.id.circle_check_box_06);
        day21CheckBox = (CircleCheckBox) view.findViewById(R.id.circle_check_box_07);

        // Each box is restored from storage, and a missing key counts as unchecked. Listeners are
        // attached only afterwards, so no listener is registered while these setChecked calls run.
        day15CheckBox.setChecked(planPrefs.getBoolean("Plan1dia15", false));
        day16CheckBox.setChecked(planPrefs.getBoolean("Plan1dia16", false));
        day17CheckBox.setChecked(planPrefs.getBoolean("Plan1dia17", false));
        day18CheckBox.setChecked(planPrefs.getBoolean("Plan1dia18", false));
        day19CheckBox.setChecked(planPrefs.getBoolean("Plan1dia19", false));
        day20CheckBox.setChecked(planPrefs.getBoolean("Plan1dia20", false));
        day21CheckBox.setChecked(planPrefs.getBoolean("Plan1dia21", false));

        // There is one editor per box, and each listener writes only its own day key through its
        // own editor.
        final SharedPreferences.Editor editor0 = planPrefs.edit();
        final SharedPreferences.Editor editor1 = planPrefs.edit();
        final SharedPreferences.Editor editor2 = planPrefs.edit();
        final SharedPreferences.Editor editor3 = planPrefs.edit();
        final SharedPreferences.Editor editor4 = planPrefs.edit();
        final SharedPreferences.Editor editor5 = planPrefs.edit();
        final SharedPreferences.Editor editor6 = planPrefs.edit();

        progressEditor = planPrefs.edit();

        daysEditor = planPrefs.edit();

        day15CheckBox.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // recount just below already reads the new value of this key. Writing before
                // recounting is what makes the new tick or untick count.
                editor0.putBoolean("Plan1dia15", checked);
                editor0.apply();
                // Both branches end with the same recount over the stored keys; the choice only
                // changes the counters' starting value.
                if(checked)
                    markSetDaysAndRefresh();
                else
                    clearUnsetDaysAndRefresh();
            }
        });
        // Same pattern as day 15, for key Plan1dia16 through editor1.
        day16CheckBox.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor1.putBoolean("Plan1dia16", checked);
                editor1.apply();
                if(checked)
                    markSetDaysAndRefresh();
                else
                    clearUnsetDaysAndRefresh();
            }
        });
        day17CheckBox.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor2.putBoolean("Plan1dia17", checked);
                editor2.apply();
                if(checked)
                    markSetDaysAndRefresh();
                else
                    clearUnsetDaysAndRefresh();
            }
        });
        day18CheckBox.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor3.putBoolean("Plan1dia18", checked);
                editor3.apply();
                if(checked)
                    markSetDaysAndRefresh();
                else
                    clearUnsetDaysAndRefresh();
            }
        });
        day19CheckBox.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor4.putBoolean("Plan1dia19", checked);
                editor4.apply();
                if(checked)
                    markSetDaysAndRefresh();
                else
                    clearUnsetDaysAndRefresh();
            }
        });
        day20CheckBox.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor5.putBoolean("Plan1dia20", checked);
                editor5.apply();
                if(checked)
                    markSetDaysAndRefresh();
                else
                    clearUnsetDaysAndRefresh();
            }
        });
        // This is the last box of the week. Days 1 to 14 and 22 to 28 are never written here, but
        // they still count in the totals because the recount reads their keys too.
        day21CheckBox.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor6.putBoolean("Plan1dia21", checked);
                editor6.apply();
                if(checked)
                    markSetDaysAndRefresh();
                else
                    clearUnsetDaysAndRefresh();
            }
        });

        // This seeds the counters from storage. Nothing sums them here; the first check change
        // recomputes all of them before use.
        if (planPrefs.getBoolean("Plan1dia01", false)) {
            day01Done = 1;
        } else day01Done = 0;

        if (planPrefs.getBoolean("Plan1dia02", false)) {
            day02Done = 1;
        } else day02Done = 0;

        if (planPrefs.getBoolean("Plan1dia03", false)) {
            day03Done = 1;
        } else day03Done = 0;

        if (planPrefs.getBoolean("Plan1dia04", false)) {
            day04Done = 1;
        } else day04Done = 0;

        if (planPrefs.getBoolean("Plan1dia05", false)) {
            day05Done = 1;
        } else day05Done = 0;

        if (planPrefs.getBoolean("Plan1dia06", false)) {
            day06Done = 1;
        } else day06Done = 0;

        if (planPrefs.getBoolean("Plan1dia07", false)) {
            day07Done = 1;
        } else day07Done = 0;

        if (planPrefs.getBoolean("Plan1dia08", false)) {
            day08Done = 1;
        } else day08Done = 0;

        if (planPrefs.getBoolean("Plan1dia09", false)) {
            day09Done = 1;
        } else day09Done = 0;

        if (planPrefs.getBoolean("Plan1dia10", false)) {
            day10Done = 1;
        } else day10Done = 0;

        if (planPrefs.getBoolean("Plan1dia11", false)) {
            day11Done = 1;
        } else day11Done = 0;

        if (planPrefs.getBoolean("Plan1dia12", false)) {
            day12Done = 1;
        } else day12Done = 0;

        if (planPrefs.getBoolean("Plan1dia13", false)) {
            day13Done = 1;
        } else day13Done = 0;

        if (planPrefs.getBoolean("Plan1dia14", false)) {
            day14Done = 1;
        } else day14Done = 0;

        if (planPrefs.getBoolean("Plan1dia15", false)) {
            day15Done = 1;
        } else day15Done = 0;

        if (planPrefs.getBoolean("Plan1dia16", false)) {
            day16Done = 1;
        } else day16Done = 0;

        if (planPrefs.getBoolean("Plan1dia17", false)) {
            day17Done = 1;
        } else day17Done = 0;

        if (planPrefs.getBoolean("Plan1dia18", false)) {
            day18Done = 1;
        } else day18Done = 0;

        if (planPrefs.getBoolean("Plan1dia19", false)) {
            day19Done = 1;
        } else day19Done = 0;

        if (planPrefs.getBoolean("Plan1dia20", false)) {
            day20Done = 1;
        } else day20Done = 0;

        if (planPrefs.getBoolean("Plan1dia21", false)) {
            day21Done = 1;
        } else day21Done = 0;

        if (planPrefs.getBoolean("Plan1dia22", false)) {
            day22Done = 1;
        } else day22Done = 0;

        if (planPrefs.getBoolean("Plan1dia23", false)) {
            day23Done = 1;
        } else day23Done = 0;

        if (planPrefs.getBoolean("Plan1dia24", false)) {
            day24Done = 1;
        } else day24Done = 0;

        if (planPrefs.getBoolean("Plan1dia25", false)) {
            day25Done = 1;
        } else day25Done = 0;

        if (planPrefs.getBoolean("Plan1dia26", false)) {
            day26Done = 1;
        } else day26Done = 0;

        if (planPrefs.getBoolean("Plan1dia27", false)) {
            day27Done = 1;
        } else day27Done = 0;

        if (planPrefs.getBoolean("Plan1dia28", false)) {
            day28Done = 1;
        } else day28Done = 0;

        return view;
    }

    /**
     * Reads a boolean from the subscription file, or false when the key is absent. isPrefFlagOn
     * below does exactly the same read; the two differ only in name.
     */
    public boolean isPrefFlagSet(String pref_name) {
        return sharedPrefs().getBoolean(pref_name, false);
    }
    public boolean isPrefFlagOn(String pref_name) {
        return sharedPrefs().getBoolean(pref_name,false);
    }

    /**
     * Sets every counter to 1, then lowers those of days stored as not done. Called after a check
     * box is cleared. It ends with the same recount over all 28 days as markSetDaysAndRefresh.
     */
    public void clearUnsetDaysAndRefresh() {
        // After this reset, each test below zeroes one day whose key is false or absent. For
        // example, with only Plan1dia15 and Plan1dia16 true, 26 counters drop to 0 and tot becomes
        // 2.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 1;
        if (!planPrefs.getBoolean("Plan1dia01", false)) {
            day01Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia02", false)) {
            day02Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia03", false)) {
            day03Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia04", false)) {
            day04Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia05", false)) {
            day05Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia06", false)) {
            day06Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia07", false)) {
            day07Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia08", false)) {
            day08Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia09", false)) {
            day09Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia10", false)) {
            day10Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia11", false)) {
            day11Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia12", false)) {
            day12Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia13", false)) {
            day13Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia14", false)) {
            day14Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia15", false)) {
            day15Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia16", false)) {
            day16Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia17", false)) {
            day17Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia18", false)) {
            day18Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia19", false)) {
            day19Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia20", false)) {
            day20Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia21", false)) {
            day21Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia22", false)) {
            day22Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia23", false)) {
            day23Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia24", false)) {
            day24Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia25", false)) {
            day25Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia26", false)) {
            day26Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia27", false)) {
            day27Done = 0;
        }

        if (!planPrefs.getBoolean("Plan1dia28", false)) {
            day28Done = 0;
        }

        // tot is the number of stored finished days, from 0 to 28. It is held as a double so the
        // division below is not integer division.
        double tot =
                day01Done + day02Done + day03Done + day04Done +
                        day05Done + day06Done + day07Done +
                        day08Done + day09Done + day10Done + day11Done +
                        day12Done + day13Done + day14Done +
                        day15Done + day16Done + day17Done +
                        day18Done + day19Done + day20Done +
                        day21Done + day22Done + day23Done + day24Done +
                        day25Done + day26Done + day27Done +
                        day28Done;

        // With tot 10 the result is 35.714..., so the bar and the stored Plan1Percent get the
        // truncated 35 while the %.0f text rounds to 36. tot 7 gives exactly 25 everywhere.
        // daysLeft is 28 minus tot, so 10 done leaves 18.
        double progressPercent = (100. * tot) / 28.;
        double daysLeft = 28. - tot;

        // Plan1Act's static progressBar, percentText and daysLeftText are dereferenced directly,
        // so they must point at live views whenever a box changes.
        Plan1Act.progressBar.setProgress((int) progressPercent);
        Plan1Act.percentText.setText(String.format("%.0f", progressPercent));
        Plan1Act.daysLeftText.setText(String.format("%.0f", daysLeft));

        // Stores the truncated percentage and the whole days left so they can be read later
        // without recounting. apply makes them visible in memory at once.
        progressEditor.putInt("Plan1Percent", (int) progressPercent);
        progressEditor.apply();
        daysEditor.putInt("Plan1Dias", (int) daysLeft);
        daysEditor.apply();
    }

    /**
     * Clears every counter, then raises those of days stored as done. Called after a check box is
     * ticked.
     */
    public void markSetDaysAndRefresh() {

        // This starts from the opposite end to clearUnsetDaysAndRefresh: all counters at 0, then
        // each true key raises one. The counters end identical either way, because each is set
        // purely from its own key.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 0;
        if(planPrefs.getBoolean("Plan1dia01", false))
            day01Done = 1;

        if(planPrefs.getBoolean("Plan1dia02", false))
            day02Done = 1;

        if(planPrefs.getBoolean("Plan1dia03", false))
            day03Done = 1;

        if(planPrefs.getBoolean("Plan1dia04", false))
            day04Done = 1;

        if(planPrefs.getBoolean("Plan1dia05", false))
            day05Done = 1;

        if(planPrefs.getBoolean("Plan1dia06", false))
            day06Done = 1;

        if(planPrefs.getBoolean("Plan1dia07", false))
            day07Done = 1;

        if(planPrefs.getBoolean("Plan1dia08", false))
            day08Done = 1;

        if(planPrefs.getBoolean("Plan1dia09", false))
            day09Done = 1;

        if(planPrefs.getBoolean("Plan1dia10", false))
            day10Done = 1;

        if(planPrefs.getBoolean("Plan1dia11", false))
            day11Done = 1;

        if(planPrefs.getBoolean("Plan1dia12", false))
            day12Done = 1;

        if(planPrefs.getBoolean("Plan1dia13", false))
            day13Done = 1;

        if(planPrefs.getBoolean("Plan1dia14", false))
            day14Done = 1;

        if(planPrefs.getBoolean("Plan1dia15", false))
            day15Done = 1;

        if(planPrefs.getBoolean("Plan1dia16", false))
            day16Done = 1;

        if(planPrefs.getBoolean("Plan1dia17", false))
            day17Done = 1;

        if(planPrefs.getBoolean("Plan1dia18", false))
            day18Done = 1;

        if(planPrefs.getBoolean("Plan1dia19", false))
            day19Done = 1;

        if(planPrefs.getBoolean("Plan1dia20", false))
            day20Done = 1;

        if(planPrefs.getBoolean("Plan1dia21", false))
            day21Done = 1;

        if(planPrefs.getBoolean("Plan1dia22", false))
            day22Done = 1;

        if(planPrefs.getBoolean("Plan1dia23", false))
            day23Done = 1;

        if(planPrefs.getBoolean("Plan1dia24", false))
            day24Done = 1;

        if(planPrefs.getBoolean("Plan1dia25", false))
            day25Done = 1;

        if(planPrefs.getBoolean("Plan1dia26", false))
            day26Done = 1;

        if(planPrefs.getBoolean("Plan1dia27", false))
            day27Done = 1;

        if(planPrefs.getBoolean("Plan1dia28", false))
            day28Done = 1;

        // This is the same sum as in clearUnsetDaysAndRefresh. With all 28 keys true, tot is 28,
        // the percent is 100 and days left is 0.
        double tot =
                day01Done + day02Done + day03Done + day04Done +
                        day05Done + day06Done + day07Done +
                        day08Done + day09Done + day10Done + day11Done +
                        day12Done + day13Done + day14Done +
                        day15Done + day16Done + day17Done +
                        day18Done + day19Done + day20Done +
                        day21Done + day22Done + day23Done + day24Done +
                        day25Done + day26Done + day27Done +
                        day28Done;

        double progressPercent = (100. * tot) / 28.;
        double daysLeft = 28. - tot;

        // The views are updated on every recount, even when the total did not change.
        Plan1Act.progressBar.setProgress((int) progressPercent);
        Plan1Act.percentText.setText(String.format("%.0f", progressPercent));
        Plan1Act.daysLeftText.setText(String.format("%.0f", daysLeft));

        progressEditor.putInt("Plan1Percent", (int) progressPercent);
        progressEditor.apply();
        daysEditor.putInt("Plan1Dias", (int) daysLeft);
        daysEditor.apply();
    }

    @Override
    public void onClick(View v) {
        // The ad request comes before the workout is built, so a loaded ad and the workout both
        // start from the same tap.
        showInterstitialIfUnsubscribed();

        boolean fourDays[];
        // The default here is true for 4Dias, unlike onCreateView where it is false. With no
        // length flag stored, layout a was kept there and the four-day mapping is chosen here, so
        // the two stay paired.
        fourDays = new boolean[]{planPrefs.getBoolean("4Dias", true)};
        boolean fiveDays[];
        fiveDays = new boolean[]{planPrefs.getBoolean("5Dias", false)};
        boolean sixDays[];
        sixDays = new boolean[]{planPrefs.getBoolean("6Dias", false)};

        // Each plan length maps the day buttons to its own set of workouts
        if (fourDays[0]) {
            // In the four-day plan, Button05 to Button07 all build ExerciseActivity05; only the
            // first four buttons get their own day workout.
            switch (v.getId()) {
                case R.id.Button01:
                    // Only the constructor is called and the object is not kept, so whatever the
                    // workout does happens from that constructor.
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
                default:
                    break;
            }

        }
        // 5Dias is tested before 6Dias, so with both stored true the five-day mapping is used.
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
                    // From five days on, Button05 gets DayFiveWorkout, while Button06 and Button07
                    // still build ExerciseActivity05.
                    new DayFiveWorkout(getContext());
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
            // In the six-day mapping, Button01 to Button06 each get their own day class, and only
            // Button07 falls back to ExerciseActivity05.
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
                // Any other view id does nothing. Only the seven buttons are registered with this
                // listener in this fragment.
                default:
                    break;
            }
        }
    }
}
