/*
 * Shows one week of a 28-day workout plan, days 22 to 28, as seven tappable rows, each paired with
 * a round check box, and keeps the plan's overall progress in step with those boxes. onCreateView
 * picks one of three layouts from the "Plan05" preferences, restores each box from its stored day
 * flag, and attaches listeners that write the flag back and then recount all 28 day flags. Either
 * recount method turns the count into a percentage and days remaining, pushes both into static
 * views on Plan5Act, and stores them as ints in the same preferences. Tapping a row first offers
 * an interstitial ad when no subscription or purchase flag is set, then constructs the screen or
 * dialog tied to that row for the active 4-, 5- or 6-day variant. The ad is loaded asynchronously
 * when the view is created, so it can only be shown once loading has finished.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan5;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import workout.plan2.dialog.Plan2EquipmentDialog;
import app.planes.ExerciseActivity05;
import app.planes.dialog.PlanChoiceDialog;
import app.workout.dialog.PlanOptionsDialog;
import plan5day01.Plan5Day01Activity;
import plan5day02.Plan5Day02Activity;
import plan5day05.Plan5Day05Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.uniquestudio.library.CircleCheckBox;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * The fragment itself is the click listener for all seven row layouts, so onClick tells them apart
 * by view ID rather than through separate listener objects.
 */
public class Plan5Fragment3 extends Fragment implements View.OnClickListener {

    /**
     * Tappable rows looked up by the IDs Button01 to Button07; each one gets this fragment as its
     * click listener.
     */
    LinearLayout button01Layout, button02Layout, button03Layout, button04Layout, button05Layout, button06Layout, button07Layout;
    /**
     * The "Plan05" preferences, assigned in onCreateView; every read and write of day flags,
     * layout flags and progress goes through it, so the recount methods rely on onCreateView
     * having run first.
     */
    SharedPreferences prefs;
    /**
     * Box n reflects and updates the stored flag for plan day 21 + n, so box 01 is day 22 and box
     * 07 is day 28.
     */
    CircleCheckBox circleCheckBox01, circleCheckBox02, circleCheckBox03, circleCheckBox04, circleCheckBox05, circleCheckBox06, circleCheckBox07;
    /**
     * One 0-or-1 counter per plan day, mirroring whether the matching Plan5diaNN flag is true; the
     * recount methods rebuild all of them and add them up, so their sum is the number of completed
     * days.
     */
    int day01Done = 0, day02Done = 0, day03Done = 0, day04Done = 0, day05Done = 0, day06Done = 0, day07Done = 0, day08Done = 0, day09Done = 0,
            day10Done = 0, day11Done = 0, day12Done = 0, day13Done = 0, day14Done = 0, day15Done = 0, day16Done = 0, day17Done = 0, day18Done = 0, day19Done = 0,
            day20Done = 0, day21Done = 0, day22Done = 0, day23Done = 0, day24Done = 0, day25Done = 0, day26Done = 0, day27Done = 0, day28Done = 0;

    /**
     * Editors on prefs that the recount methods use to store the percentage and days left; they
     * stay null until onCreateView assigns them.
     */
    SharedPreferences.Editor progressEditor = null, daysEditor = null;

    /**
     * Subscription state lives in a separate preferences file from the plan progress; the lookup
     * goes through getActivity(), so it needs the fragment to be attached.
     */
    private SharedPreferences getSubsPreferences(){
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Reads a boolean that defaults to false when the key has never been written, so a fresh
     * install counts as not purchased.
     */
    public boolean hasSubsFlag(String flag){
        return getSubsPreferences().getBoolean(flag, false) ;
    }
    /**
     * Same lookup on the same file as hasSubsFlag, used here for the three subscription keys.
     */
    public boolean hasSubsKey(String key){
        return getSubsPreferences().getBoolean(key, false) ;

    }
    /**
     * Set by the load callback in onCreateView; it stays null until loading succeeds and is reset
     * to null when loading fails.
     */
    private InterstitialAd interstitialAd;
    /**
     * Shows the ad only when none of the three subscription keys and not the purchase flag is
     * true, and an ad has finished loading; otherwise it returns without doing anything.
     */
    private void showInterstitialIfAllowed() {
        // The subscription checks come first, so a subscriber never reaches the ad even when one
        // is loaded.
        if (hasSubsKey(SubsActivity.firstSubscriptionKey)) return;
        if (hasSubsKey(SubsActivity.secondSubscriptionKey)) return;
        if (hasSubsKey(SubsActivity.thirdSubscriptionKey)) return;
        if (hasSubsFlag(SubsActivity.purchaseFlagKey) ) return;
        // The null check covers both a load still in progress and a failed load, so a tap at
        // either time simply skips the ad.
        if (interstitialAd != null) interstitialAd.show(getActivity());
    }


    /**
     * Builds the view, starts ad loading and wires the boxes; the counters set at the end reflect
     * the stored flags at the moment the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Anuncios
        View rootView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        // Starts Mobile Ads SDK initialization with a listener that does nothing on completion;
        // the interstitial load below is issued without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // A default request with no extra targeting or parameters.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs asynchronously with the ad unit ID from the string resource; the result
        // arrives later through the callback, not as a return value.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interAd) {
                // Keeping the loaded ad in the field is what lets showInterstitialIfAllowed find
                // it on a later click.
                interstitialAd = interAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the field on failure makes later clicks skip the ad.
                interstitialAd = null;
            }
        });
        // obtenemos los valores preferenciales asignados a cada dia
        prefs = getActivity().getSharedPreferences("Plan05", Context.MODE_PRIVATE);

        // verificamos si el plan es de 4, 5 o 6 dias
        if (prefs.getBoolean("4Dias", false)) {
            // cargamos el layout que le corresponde
            rootView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (prefs.getBoolean("5Dias", false)) {
            // cargamos el layout que le corresponde
            rootView = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (prefs.getBoolean("6Dias", false)) {
            // cargamos el layout que le corresponde
            rootView = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // If none of 4Dias, 5Dias or 6Dias is true, rootView is still the first inflation of
        // layout A, so every layout used here must define Button01 to Button07 and the seven box
        // IDs; a missing ID makes findViewById return null and the setOnClickListener call throw.
        button01Layout = rootView.findViewById(R.id.Button01);
        button01Layout.setOnClickListener(this);
        button02Layout = rootView.findViewById(R.id.Button02);
        button02Layout.setOnClickListener(this);
        button03Layout = rootView.findViewById(R.id.Button03);
        button03Layout.setOnClickListener(this);
        button04Layout = rootView.findViewById(R.id.Button04);
        button04Layout.setOnClickListener(this);
        button05Layout = rootView.findViewById(R.id.Button05);
        button05Layout.setOnClickListener(this);
        button06Layout = rootView.findViewById(R.id.Button06);
        button06Layout.setOnClickListener(this);
        button07Layout = rootView.findViewById(R.id.Button07);
        button07Layout.setOnClickListener(this);

        // Boxes map to days with an offset of 21, so box 01 reads Plan5dia22. Their state is
        // restored before any listener is attached, so restoring does not trigger writes or
        // recounts.
        circleCheckBox01 = rootView.findViewById(R.id.circle_check_box_01);
        circleCheckBox02 = rootView.findViewById(R.id.circle_check_box_02);
        circleCheckBox03 = rootView.findViewById(R.id.circle_check_box_03);
        circleCheckBox04 = rootView.findViewById(R.id.circle_check_box_04);
        circleCheckBox05 = rootView.findViewById(R.id.circle_check_box_05);
        circleCheckBox06 = rootView.findViewById(R.id.circle_check_box_06);
        circleCheckBox07 = rootView.findViewById(R.id.circle_check_box_07);

        // Consultamos los preferences
        circleCheckBox01.setChecked(prefs.getBoolean("Plan5dia22", false));
        circleCheckBox02.setChecked(prefs.getBoolean("Plan5dia23", false));
        circleCheckBox03.setChecked(prefs.getBoolean("Plan5dia24", false));
        circleCheckBox04.setChecked(prefs.getBoolean("Plan5dia25", false));
        circleCheckBox05.setChecked(prefs.getBoolean("Plan5dia26", false));
        circleCheckBox06.setChecked(prefs.getBoolean("Plan5dia27", false));
        circleCheckBox07.setChecked(prefs.getBoolean("Plan5dia28", false));

        // Each box gets its own editor that writes only its own day key; apply updates the
        // in-memory preferences at once and writes to disk later, so the recount that follows
        // already sees the new value.
        final SharedPreferences.Editor editor01 = prefs.edit();
        final SharedPreferences.Editor editor02 = prefs.edit();
        final SharedPreferences.Editor editor03 = prefs.edit();
        final SharedPreferences.Editor editor04 = prefs.edit();
        final SharedPreferences.Editor editor05 = prefs.edit();
        final SharedPreferences.Editor editor06 = prefs.edit();
        final SharedPreferences.Editor editor07 = prefs.edit();
        // These two editors are kept in fields so that both recount methods can store the
        // percentage and days left with them.
        progressEditor = prefs.edit();
        daysEditor = prefs.edit();

        // Every box listener follows the same order, storing the new state for its day and then
        // recounting; the recount reads the flag back from prefs, so the write has to come first.
        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Writes this box's own day key, day 22 for box 01.
                editor01.putBoolean("Plan5dia22", isChecked);
                editor01.apply();
                // Checking uses the count-up recount and unchecking the count-down one; both reach
                // the same total because each rebuilds every counter from prefs.
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        // Same pattern for box 02 and day 23.
        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor02.putBoolean("Plan5dia23", isChecked);
                editor02.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        // Same pattern for box 03 and day 24.
        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor03.putBoolean("Plan5dia24", isChecked);
                editor03.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        // Same pattern for box 04 and day 25.
        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor04.putBoolean("Plan5dia25", isChecked);
                editor04.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        // Same pattern for box 05 and day 26.
        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor05.putBoolean("Plan5dia26", isChecked);
                editor05.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        // Same pattern for box 06 and day 27.
        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor06.putBoolean("Plan5dia27", isChecked);
                editor06.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        // Last box of the week, day 28; checking it when all earlier days are set brings the total
        // to 28, which is 100 percent and 0 days left.
        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor07.putBoolean("Plan5dia28", isChecked);
                editor07.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        // Loads the 0/1 counters for all 28 days, not only this week, so they match the whole
        // plan's stored progress when the view appears; no totals are computed or shown here.
        if (prefs.getBoolean("Plan5dia01", false)) {
            day01Done = 1;
        } else {
            day01Done = 0;
        }
        if (prefs.getBoolean("Plan5dia02", false)) {
            day02Done = 1;
        } else {
            day02Done = 0;
        }
        if (prefs.getBoolean("Plan5dia03", false)) {
            day03Done = 1;
        } else {
            day03Done = 0;
        }
        if (prefs.getBoolean("Plan5dia04", false)) {
            day04Done = 1;
        } else {
            day04Done = 0;
        }
        if (prefs.getBoolean("Plan5dia05", false)) {
            day05Done = 1;
        } else {
            day05Done = 0;
        }
        if (prefs.getBoolean("Plan5dia06", false)) {
            day06Done = 1;
        } else {
            day06Done = 0;
        }
        if (prefs.getBoolean("Plan5dia07", false)) {
            day07Done = 1;
        } else {
            day07Done = 0;
        }
        if (prefs.getBoolean("Plan5dia08", false)) {
            day08Done = 1;
        } else {
            day08Done = 0;
        }
        if (prefs.getBoolean("Plan5dia09", false)) {
            day09Done = 1;
        } else {
            day09Done = 0;
        }
        if (prefs.getBoolean("Plan5dia10", false)) {
            day10Done = 1;
        } else {
            day10Done = 0;
        }
        if (prefs.getBoolean("Plan5dia11", false)) {
            day11Done = 1;
        } else {
            day11Done = 0;
        }
        if (prefs.getBoolean("Plan5dia12", false)) {
            day12Done = 1;
        } else {
            day12Done = 0;
        }
        if (prefs.getBoolean("Plan5dia13", false)) {
            day13Done = 1;
        } else {
            day13Done = 0;
        }
        if (prefs.getBoolean("Plan5dia14", false)) {
            day14Done = 1;
        } else {
            day14Done = 0;
        }
        if (prefs.getBoolean("Plan5dia15", false)) {
            day15Done = 1;
        } else {
            day15Done = 0;
        }
        if (prefs.getBoolean("Plan5dia16", false)) {
            day16Done = 1;
        } else {
            day16Done = 0;
        }
        if (prefs.getBoolean("Plan5dia17", false)) {
            day17Done = 1;
        } else {
            day17Done = 0;
        }
        if (prefs.getBoolean("Plan5dia18", false)) {
            day18Done = 1;
        } else {
            day18Done = 0;
        }
        if (prefs.getBoolean("Plan5dia19", false)) {
            day19Done = 1;
        } else {
            day19Done = 0;
        }
        if (prefs.getBoolean("Plan5dia20", false)) {
            day20Done = 1;
        } else {
            day20Done = 0;
        }
        if (prefs.getBoolean("Plan5dia21", false)) {
            day21Done = 1;
        } else {
            day21Done = 0;
        }
        // From here on the counters cover this fragment's own week, the same keys that the seven
        // boxes are restored from above.
        if (prefs.getBoolean("Plan5dia22", false)) {
            day22Done = 1;
        } else {
            day22Done = 0;
        }
        if (prefs.getBoolean("Plan5dia23", false)) {
            day23Done = 1;
        } else {
            day23Done = 0;
        }
        if (prefs.getBoolean("Plan5dia24", false)) {
            day24Done = 1;
        } else {
            day24Done = 0;
        }
        if (prefs.getBoolean("Plan5dia25", false)) {
            day25Done = 1;
        } else {
            day25Done = 0;
        }
        if (prefs.getBoolean("Plan5dia26", false)) {
            day26Done = 1;
        } else {
            day26Done = 0;
        }
        if (prefs.getBoolean("Plan5dia27", false)) {
            day27Done = 1;
        } else {
            day27Done = 0;
        }
        if (prefs.getBoolean("Plan5dia28", false)) {
            day28Done = 1;
        } else {
            day28Done = 0;
        }

        // The returned view is whichever layout the 4-, 5- or 6-day flags selected.
        return rootView;
    }

    /**
     * Recomputes progress after a box is unchecked. All counters start at 1 and those whose key
     * is now false are dropped, so every day is recounted from prefs.
     */
    public void clearUncheckedDays() {

        // With every counter set to 1 first, a day whose key is true keeps its 1, and only days
        // with false or missing keys are dropped below.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = day08Done = day09Done =
                day10Done = day11Done = day12Done = day13Done = day14Done = day15Done = day16Done = day17Done = day18Done = day19Done =
                day20Done = day21Done = day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;
        // A day key that was never written reads as false here and counts as not done.
        if (!prefs.getBoolean("Plan5dia01", false)) {
            day01Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia02", false)) {
            day02Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia03", false)) {
            day03Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia04", false)) {
            day04Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia05", false)) {
            day05Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia06", false)) {
            day06Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia07", false)) {
            day07Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia08", false)) {
            day08Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia09", false)) {
            day09Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia10", false)) {
            day10Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia11", false)) {
            day11Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia12", false)) {
            day12Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia13", false)) {
            day13Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia14", false)) {
            day14Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia15", false)) {
            day15Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia16", false)) {
            day16Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia17", false)) {
            day17Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia18", false)) {
            day18Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia19", false)) {
            day19Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia20", false)) {
            day20Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia21", false)) {
            day21Done = 0;
        }
        // Days 22 to 28 are the ones this fragment's boxes change; the other 21 keys are only read
        // here and never written.
        if (!prefs.getBoolean("Plan5dia22", false)) {
            day22Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia23", false)) {
            day23Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia24", false)) {
            day24Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia25", false)) {
            day25Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia26", false)) {
            day26Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia27", false)) {
            day27Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia28", false)) {
            day28Done = 0;
        }

        // Summing in double keeps the later division from being integer division; the sum always
        // lies between 0 and 28.
        double daysDone = (double) day01Done + (double) day02Done + (double) day03Done + (double) day04Done + (double) day05Done + (double) day06Done + (double) day07Done + (double) day08Done +
                (double) day09Done + (double) day10Done + (double) day11Done + (double) day12Done + (double) day13Done + (double) day14Done + (double) day15Done + (double) day16Done +
                (double) day17Done + (double) day18Done + (double) day19Done + (double) day20Done + (double) day21Done + (double) day22Done + (double) day23Done + (double) day24Done +
                (double) day25Done + (double) day26Done + (double) day27Done + (double) day28Done;
        // Worked example: with 10 days done, 10 × 100 / 28 ≈ 35.71, so the progress bar gets 35
        // after the int cast, while the text, rounded by the format, shows 36.
        double percentDone = daysDone * 100F / 28F;
        // With 10 days done this is 18; the value is always a whole number, so the format and the
        // int cast agree.
        double daysLeft = 28D - daysDone;

        // These are static views on Plan5Act; they must be non-null when a box changes, or the
        // call throws a NullPointerException.
        Plan5Act.progressBar.setProgress((int) percentDone);
        // The "%.0f" format rounds to no decimals and uses the default locale.
        Plan5Act.percentText.setText(String.format("%.0f", percentDone));
        Plan5Act.daysLeftText.setText(String.format("%.0f", daysLeft));

        // The stored percentage is the truncated int, so it matches the bar rather than the
        // rounded text.
        progressEditor.putInt("Plan5Percent", (int) percentDone);
        progressEditor.apply();
        daysEditor.putInt("Plan5Dias", (int) daysLeft);
        daysEditor.apply();
    }

    /**
     * Recomputes progress after a box is checked. All counters start at 0 and those whose key is
     * now true are raised, so every day is recounted from prefs.
     */
    public void markCheckedDays() {

        // Starting every counter at 0 means only days whose key is true are raised, which gives
        // the same count as clearUncheckedDays for the same stored flags.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = day08Done = day09Done =
                day10Done = day11Done = day12Done = day13Done = day14Done = day15Done = day16Done = day17Done = day18Done = day19Done =
                day20Done = day21Done = day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;
        if (prefs.getBoolean("Plan5dia01", false)) {
            day01Done = 1;
        }
        if (prefs.getBoolean("Plan5dia02", false)) {
            day02Done = 1;
        }
        if (prefs.getBoolean("Plan5dia03", false)) {
            day03Done = 1;
        }
        if (prefs.getBoolean("Plan5dia04", false)) {
            day04Done = 1;
        }
        if (prefs.getBoolean("Plan5dia05", false)) {
            day05Done = 1;
        }
        if (prefs.getBoolean("Plan5dia06", false)) {
            day06Done = 1;
        }
        if (prefs.getBoolean("Plan5dia07", false)) {
            day07Done = 1;
        }
        if (prefs.getBoolean("Plan5dia08", false)) {
            day08Done = 1;
        }
        if (prefs.getBoolean("Plan5dia09", false)) {
            day09Done = 1;
        }
        if (prefs.getBoolean("Plan5dia10", false)) {
            day10Done = 1;
        }
        if (prefs.getBoolean("Plan5dia11", false)) {
            day11Done = 1;
        }
        if (prefs.getBoolean("Plan5dia12", false)) {
            day12Done = 1;
        }
        if (prefs.getBoolean("Plan5dia13", false)) {
            day13Done = 1;
        }
        if (prefs.getBoolean("Plan5dia14", false)) {
            day14Done = 1;
        }
        if (prefs.getBoolean("Plan5dia15", false)) {
            day15Done = 1;
        }
        if (prefs.getBoolean("Plan5dia16", false)) {
            day16Done = 1;
        }
        if (prefs.getBoolean("Plan5dia17", false)) {
            day17Done = 1;
        }
        if (prefs.getBoolean("Plan5dia18", false)) {
            day18Done = 1;
        }
        if (prefs.getBoolean("Plan5dia19", false)) {
            day19Done = 1;
        }
        if (prefs.getBoolean("Plan5dia20", false)) {
            day20Done = 1;
        }
        if (prefs.getBoolean("Plan5dia21", false)) {
            day21Done = 1;
        }
        // The day flag just written by a box listener is read back here and counted, because apply
        // has already updated the in-memory values.
        if (prefs.getBoolean("Plan5dia22", false)) {
            day22Done = 1;
        }
        if (prefs.getBoolean("Plan5dia23", false)) {
            day23Done = 1;
        }
        if (prefs.getBoolean("Plan5dia24", false)) {
            day24Done = 1;
        }
        if (prefs.getBoolean("Plan5dia25", false)) {
            day25Done = 1;
        }
        if (prefs.getBoolean("Plan5dia26", false)) {
            day26Done = 1;
        }
        if (prefs.getBoolean("Plan5dia27", false)) {
            day27Done = 1;
        }
        if (prefs.getBoolean("Plan5dia28", false)) {
            day28Done = 1;
        }

        // Same sum as in clearUncheckedDays; for example, all 28 flags true gives 28.
        double daysDone = (double) day01Done + (double) day02Done + (double) day03Done + (double) day04Done + (double) day05Done + (double) day06Done + (double) day07Done + (double) day08Done +
                (double) day09Done + (double) day10Done + (double) day11Done + (double) day12Done + (double) day13Done + (double) day14Done + (double) day15Done + (double) day16Done +
                (double) day17Done + (double) day18Done + (double) day19Done + (double) day20Done + (double) day21Done + (double) day22Done + (double) day23Done + (double) day24Done +
                (double) day25Done + (double) day26Done + (double) day27Done + (double) day28Done;
        // With 28 days done this gives exactly 100, and the next line gives 0 days left; with none
        // done, it gives 0 and 28.
        double percentDone = daysDone * 100F / 28F;
        double daysLeft = 28D - daysDone;

        // Updates the same static views as clearUncheckedDays, so whichever method ran last
        // decides what is shown.
        Plan5Act.progressBar.setProgress((int) percentDone);
        Plan5Act.percentText.setText(String.format("%.0f", percentDone));
        Plan5Act.daysLeftText.setText(String.format("%.0f", daysLeft));

        // Both values go into the "Plan05" file under Plan5Percent and Plan5Dias and replace the
        // previous totals.
        progressEditor.putInt("Plan5Percent", (int) percentDone);
        progressEditor.apply();
        daysEditor.putInt("Plan5Dias", (int) daysLeft);
        daysEditor.apply();
    }

    /**
     * Handles taps on all seven rows; the ad check runs first, for every row.
     */
    @Override
    public void onClick(View v) {
        // Runs before the switch, so the ad and the next screen are both requested from the same
        // tap.
        showInterstitialIfAllowed();

        // The layout flags are read fresh on each tap; here 4Dias defaults to true when the key
        // has never been written, so with no plan length stored the first block handles the tap.
        final boolean[] fourDays = {prefs.getBoolean("4Dias", true)};
        final boolean[] fiveDays = {prefs.getBoolean("5Dias", false)};
        final boolean[] sixDays = {prefs.getBoolean("6Dias", false)};

        // llamamos al activity que le corresponde
        if (fourDays[0]){
            // Rows 1 to 4 lead to the same targets in all three variants; the variants differ only
            // in rows 5 to 7.
            switch (v.getId()) {
                case R.id.Button01:
                    // Each case constructs its target with the fragment's context and keeps no
                    // reference to the new object.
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
                    // In the 4-day variant, rows 5, 6 and 7 all lead to ExerciseActivity05.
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

        // This check runs after the 4-day block whatever that block did; the 6-day block below
        // runs only when 5Dias is false.
        if (fiveDays[0] ){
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
                    // Row 5 gets its own day screen in the 5- and 6-day variants.
                    new Plan5Day05Activity(getContext());
                    break;
                case R.id.Button06:
                    new ExerciseActivity05(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;
            }
        }else if (sixDays[0]){
            // Only the 6-day variant gives row 6 a target of its own, PlanOptionsDialog; row 7
            // still leads to ExerciseActivity05.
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
                    // Row 6 in the 6-day variant opens PlanOptionsDialog, constructed with the
                    // fragment's context like the other targets.
                    new PlanOptionsDialog(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;
            }
        }
    }
}
