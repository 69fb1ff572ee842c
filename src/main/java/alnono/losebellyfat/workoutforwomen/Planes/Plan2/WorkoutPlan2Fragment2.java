/*
 * Shows one page of seven workout-day buttons and seven check circles for a 28-day plan, and keeps
 * the plan's overall progress in step with the check circles. At view creation it picks one of
 * three layouts from the "4Dias", "5Dias" and "6Dias" flags, restores circles 1–7 from the stored
 * keys for days 15–21, and starts loading an interstitial ad. Toggling a circle writes that day's
 * key, then re-reads all 28 day keys to recompute the percentage and days left, push them to
 * Plan2Act's static views and save them. A button click may show the ad, then constructs the
 * exercise class chosen by the plan flags and the button id.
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

import com.google.android.gms.ads.MobileAds;
import com.uniquestudio.library.CircleCheckBox;

import exercise01.ExerciseScreen01;
import exercise02.ExerciseScreen02;
import exercise03.ExerciseScreen03;
import exercise04.ExerciseScreen04;
import exercise05.ExerciseScreen05;
import exercise06.ExerciseScreen06;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import app.planes.ExerciseActivity05;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * A fragment that also serves as the click listener for all seven day buttons, so onClick tells
 * them apart by view id. Most state is in package-private fields set in onCreateView, so the
 * methods that use them need the view to be created first.
 */
public class WorkoutPlan2Fragment2 extends Fragment implements View.OnClickListener {
    /**
     * Check circles 01–07 stand for plan days 15–21, in that order. Each writes its own
     * "Plan2diaNN" key in the "Plan02" preferences.
     */
    CircleCheckBox circleCheckBox01, circleCheckBox02, circleCheckBox03, circleCheckBox04, circleCheckBox05, circleCheckBox06, circleCheckBox07;
    /**
     * Day buttons found by ids Button01–Button07. Each one has this fragment as its click
     * listener.
     */
    LinearLayout button01, button02, button03, button04, button05, button06, button07;
    /**
     * Each field is 1 when the matching "Plan2diaNN" key is true and 0 when it is not. The sum of
     * all 28 is the number of completed days that the progress math uses. This fragment writes
     * only days 15–21, but it reads all 28 keys.
     */
    int dayCompleted01 = 0,
            dayCompleted02 = 0,
            dayCompleted03 = 0,
            dayCompleted04 = 0,
            dayCompleted05 = 0,
            dayCompleted06 = 0,
            dayCompleted07 = 0,
            dayCompleted08 = 0,
            dayCompleted09 = 0,
            dayCompleted10 = 0,
            dayCompleted11 = 0,
            dayCompleted12 = 0,
            dayCompleted13 = 0,
            dayCompleted14 = 0,
            dayCompleted15 = 0,
            dayCompleted16 = 0,
            dayCompleted17 = 0,
            dayCompleted18 = 0,
            dayCompleted19 = 0,
            dayCompleted20 = 0,
            dayCompleted21 = 0,
            dayCompleted22 = 0,
            dayCompleted23 = 0,
            dayCompleted24 = 0,
            dayCompleted25 = 0,
            dayCompleted26 = 0,
            dayCompleted27 = 0,
            dayCompleted28 = 0;
    /**
     * The "Plan02" store. It holds the day-count flags, the 28 day keys and the saved percent and
     * days-left values. It is assigned only in onCreateView.
     */
    SharedPreferences preferences;
    /**
     * Editors for the saved percent and days-left values. They stay null until onCreateView, so
     * the recompute methods would throw a NullPointerException if called earlier.
     */
    SharedPreferences.Editor percentEditor = null, daysEditor = null;
    /**
     * Set only by the load callback. It stays null until a load succeeds and is reset to null when
     * a load fails, so it may still be null when a click happens.
     */
    private InterstitialAd interstitialAd;

    /**
     * Reads the separate "MyPrf2023_1" store that holds the purchase and subscription flags.
     * getActivity() must be non-null, so this only works while the fragment is attached.
     */
    private SharedPreferences getProgressPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Shows the loaded interstitial unless any purchase or subscription flag is set. If no ad has
     * loaded yet, the call does nothing.
     */
    private void showInterstitialAd() {
        // Any one of the three subscription keys or the purchase key being true skips the ad. All
        // four are read from "MyPrf2023_1" with a default of false.
        if (isSubscriptionFlagSet(SubsActivity.firstSubscriptionKey) || isSubscriptionFlagSet(SubsActivity.secondSubscriptionKey) || isSubscriptionFlagSet(SubsActivity.thirdSubscriptionKey) || isFlagSet(SubsActivity.purchaseFlagKey))
            return;
        // Needed because loading is asynchronous. A click that comes before onAdLoaded, or after a
        // failed load, finds the field null.
        if (interstitialAd != null) interstitialAd.show(getActivity());
    }

    /**
     * Builds the view. Order matters here: the layout must be chosen before views are looked up,
     * and the listeners are attached only after the circles are restored.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Default layout. It is kept when none of the three day-count flags is true.
        int fragmentLayout = R.layout.fragment_planes_w_a;

        // First inflation with the default layout. It may be replaced below. Whichever view is
        // assigned last is the one returned.
        View v2 = inflater.inflate(fragmentLayout, group, false);
        // Starts the Mobile Ads SDK with an empty completion callback. The ad load below does not
        // wait for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Requests an interstitial with the unit id from string resources. The result comes back
        // later through the callback, which sets the interstitialAd field.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves no ad to show, so later clicks skip the ad until a later
                // load succeeds.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Save a reference to the ad so you can show it later.
                interstitialAd = ad;
            }
});

        /* Define days workout */
        preferences = getActivity().getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        // The flags are checked in a fixed order, and the first true one wins. For example, with
        // both "5Dias" and "6Dias" true, layout b is used. The extra inflate for "4Dias" gives the
        // same layout as the default.
        if (preferences.getBoolean("4Dias", false)) {
            fragmentLayout = R.layout.fragment_planes_w_a;
            v2 = inflater.inflate(fragmentLayout, group, false);

        } else if (preferences.getBoolean("5Dias", false)) {
            fragmentLayout = R.layout.fragment_planes_w_b;
            v2 = inflater.inflate(fragmentLayout, group, false);

        } else if (preferences.getBoolean("6Dias", false)) {
            fragmentLayout = R.layout.fragment_planes_w_c;
            v2 = inflater.inflate(fragmentLayout, group, false);

        }
        // findViewById returns null for an id the layout lacks. Each of the three layouts
        // therefore needs Button01–Button07, or the setOnClickListener calls throw.
        button01 = ((LinearLayout) v2.findViewById(R.id.Button01));
        button01.setOnClickListener(this);
        button02 = ((LinearLayout) v2.findViewById(R.id.Button02));
        button02.setOnClickListener(this);
        button03 = ((LinearLayout) v2.findViewById(R.id.Button03));
        button03.setOnClickListener(this);
        button04 = ((LinearLayout) v2.findViewById(R.id.Button04));
        button04.setOnClickListener(this);
        button05 = ((LinearLayout) v2.findViewById(R.id.Button05));
        button05.setOnClickListener(this);
        button06 = ((LinearLayout) v2.findViewById(R.id.Button06));
        button06.setOnClickListener(this);
        button07 = ((LinearLayout) v2.findViewById(R.id.Button07));
        button07.setOnClickListener(this);

        // The circle ids, too, must exist in whichever layout was chosen, because every circle is
        // used right after this without a null check.
        circleCheckBox01 = v2.findViewById(R.id.circle_check_box_01);
        circleCheckBox02 = v2.findViewById(R.id.circle_check_box_02);
        circleCheckBox03 = v2.findViewById(R.id.circle_check_box_03);
        circleCheckBox04 = v2.findViewById(R.id.circle_check_box_04);
        circleCheckBox05 = v2.findViewById(R.id.circle_check_box_05);
        circleCheckBox06 = v2.findViewById(R.id.circle_check_box_06);
        circleCheckBox07 = v2.findViewById(R.id.circle_check_box_07);


        // Restores each circle from its stored day key. Circle 01 maps to day 15, and circle 07 to
        // day 21. No listener is attached yet, so restoring state does not save or recompute
        // anything.
        circleCheckBox01.setChecked(preferences.getBoolean("Plan2dia15", false));
        circleCheckBox02.setChecked(preferences.getBoolean("Plan2dia16", false));
        circleCheckBox03.setChecked(preferences.getBoolean("Plan2dia17", false));
        circleCheckBox04.setChecked(preferences.getBoolean("Plan2dia18", false));
        circleCheckBox05.setChecked(preferences.getBoolean("Plan2dia19", false));
        circleCheckBox06.setChecked(preferences.getBoolean("Plan2dia20", false));
        circleCheckBox07.setChecked(preferences.getBoolean("Plan2dia21", false));

        // A separate editor for each circle. Each listener's put and apply touch only its own day
        // key.
        SharedPreferences.Editor editor01 = preferences.edit();
        SharedPreferences.Editor editor02 = preferences.edit();
        SharedPreferences.Editor editor03 = preferences.edit();
        SharedPreferences.Editor editor04 = preferences.edit();
        SharedPreferences.Editor editor05 = preferences.edit();
        SharedPreferences.Editor editor06 = preferences.edit();
        SharedPreferences.Editor editor07 = preferences.edit();
        // Both editors are stored in fields so the two recompute methods can save "Plan2Percent"
        // and "Plan2Dias" through them.
        percentEditor = preferences.edit();
        daysEditor = preferences.edit();
        // The key is written and applied before the recompute runs. apply updates the in-memory
        // store at once, so the re-read in syncCheckedDays or clearUncheckedDays already sees this
        // toggle.
        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor01.putBoolean("Plan2dia15", isChecked);
                editor01.apply();
                if (isChecked) {
                    syncCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        // Same pattern for circle 02 and day key 16. Checking and unchecking both end in a full
        // recount of all 28 days.
        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor02.putBoolean("Plan2dia16", isChecked);
                editor02.apply();
                if (isChecked) {
                    syncCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor03.putBoolean("Plan2dia17", isChecked);
                editor03.apply();
                if (isChecked) {
                    syncCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor04.putBoolean("Plan2dia18", isChecked);
                editor04.apply();
                if (isChecked) {
                    syncCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor05.putBoolean("Plan2dia19", isChecked);
                editor05.apply();
                if (isChecked) {
                    syncCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor06.putBoolean("Plan2dia20", isChecked);
                editor06.apply();
                if (isChecked) {
                    syncCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        // The last circle, day key 21, closes the range of days this page owns.
        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor07.putBoolean("Plan2dia21", isChecked);
                editor07.apply();
                if (isChecked) {
                    syncCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        // Loads the 0/1 day fields from storage. These values are overwritten by the next
        // recompute, which re-reads every key anyway.
        if (preferences.getBoolean("Plan2dia01", false))
            dayCompleted01 = 1;
        else dayCompleted01 = 0;

        if (preferences.getBoolean("Plan2dia02", false))
            dayCompleted02 = 1;
        else dayCompleted02 = 0;

        if (preferences.getBoolean("Plan2dia03", false))
            dayCompleted03 = 1;
        else dayCompleted03 = 0;

        if (preferences.getBoolean("Plan2dia04", false))
            dayCompleted04 = 1;
        else dayCompleted04 = 0;

        if (preferences.getBoolean("Plan2dia05", false))
            dayCompleted05 = 1;
        else dayCompleted05 = 0;

        if (preferences.getBoolean("Plan2dia06", false))
            dayCompleted06 = 1;
        else dayCompleted06 = 0;

        if (preferences.getBoolean("Plan2dia07", false))
            dayCompleted07 = 1;
        else dayCompleted07 = 0;

        if (preferences.getBoolean("Plan2dia08", false))
            dayCompleted08 = 1;
        else dayCompleted08 = 0;

        if (preferences.getBoolean("Plan2dia09", false))
            dayCompleted09 = 1;

        else dayCompleted09 = 0;
        if (preferences.getBoolean("Plan2dia10", false))
            dayCompleted10 = 1;

        else dayCompleted10 = 0;
        if (preferences.getBoolean("Plan2dia11", false))
            dayCompleted11 = 1;

        else dayCompleted11 = 0;
        if (preferences.getBoolean("Plan2dia12", false))
            dayCompleted12 = 1;

        else dayCompleted12 = 0;
        if (preferences.getBoolean("Plan2dia13", false))
            dayCompleted13 = 1;

        else dayCompleted13 = 0;
        if (preferences.getBoolean("Plan2dia14", false))
            dayCompleted14 = 1;

        else dayCompleted14 = 0;
        if (preferences.getBoolean("Plan2dia15", false))
            dayCompleted15 = 1;

        else dayCompleted15 = 0;
        if (preferences.getBoolean("Plan2dia16", false))
            dayCompleted16 = 1;

        else dayCompleted16 = 0;
        if (preferences.getBoolean("Plan2dia17", false))
            dayCompleted17 = 1;

        else dayCompleted17 = 0;
        if (preferences.getBoolean("Plan2dia18", false))
            dayCompleted18 = 1;

        else dayCompleted18 = 0;
        if (preferences.getBoolean("Plan2dia19", false))
            dayCompleted19 = 1;

        else dayCompleted19 = 0;
        if (preferences.getBoolean("Plan2dia20", false))
            dayCompleted20 = 1;

        else dayCompleted20 = 0;
        if (preferences.getBoolean("Plan2dia21", false))
            dayCompleted21 = 1;

        else dayCompleted21 = 0;
        if (preferences.getBoolean("Plan2dia22", false))
            dayCompleted22 = 1;

        else dayCompleted22 = 0;
        if (preferences.getBoolean("Plan2dia23", false))
            dayCompleted23 = 1;

        else dayCompleted23 = 0;
        if (preferences.getBoolean("Plan2dia24", false))
            dayCompleted24 = 1;

        else dayCompleted24 = 0;
        if (preferences.getBoolean("Plan2dia25", false))
            dayCompleted25 = 1;

        else dayCompleted25 = 0;
        if (preferences.getBoolean("Plan2dia26", false))
            dayCompleted26 = 1;

        else dayCompleted26 = 0;
        if (preferences.getBoolean("Plan2dia27", false))
            dayCompleted27 = 1;

        else dayCompleted27 = 0;
        if (preferences.getBoolean("Plan2dia28", false))
            dayCompleted28 = 1;

        else dayCompleted28 = 0;

        // Returns the view that matches the selected layout, and the buttons and circles bound
        // above live in it.
        return v2;
    }

    /**
     * Reads a boolean from the "MyPrf2023_1" store, defaulting to false when the key is absent.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences progressPreferences = getProgressPreferences();
        return progressPreferences.getBoolean(flag, false);
    }

    /**
     * Same store and same default as isFlagSet. It is used here for the three subscription keys.
     */
    public boolean isSubscriptionFlagSet(String flag) {
        SharedPreferences progressPreferences = getProgressPreferences();
        return progressPreferences.getBoolean(flag, false);
    }

    /**
     * Recomputes progress after a day is unchecked. It sets every flag to 1, then turns it to 0
     * where the stored key is false.
     */
    public void clearUncheckedDays() {
        // Starts with every day marked done. Each day whose stored key is false or missing is then
        // cleared below.
        dayCompleted01 = dayCompleted02 = dayCompleted03 = dayCompleted04 = dayCompleted05 =
                dayCompleted06 = dayCompleted07 = dayCompleted08 = dayCompleted09 = dayCompleted10 =
                dayCompleted11 = dayCompleted12 = dayCompleted13 = dayCompleted14 = dayCompleted15 =
                dayCompleted16 = dayCompleted17 = dayCompleted18 = dayCompleted19 = dayCompleted20 =
                dayCompleted21 = dayCompleted22 = dayCompleted23 = dayCompleted24 = dayCompleted25 =
                dayCompleted26 = dayCompleted27 = dayCompleted28 = 1;
        // A day stays 1 only if its key is stored as true. The result is therefore the same as the
        // set-to-zero approach in syncCheckedDays.
        if (!preferences.getBoolean("Plan2dia01", false))
            dayCompleted01 = 0;
        if (!preferences.getBoolean("Plan2dia02", false))
            dayCompleted02 = 0;
        if (!preferences.getBoolean("Plan2dia03", false))
            dayCompleted03 = 0;
        if (!preferences.getBoolean("Plan2dia04", false))
            dayCompleted04 = 0;
        if (!preferences.getBoolean("Plan2dia05", false))
            dayCompleted05 = 0;
        if (!preferences.getBoolean("Plan2dia06", false))
            dayCompleted06 = 0;
        if (!preferences.getBoolean("Plan2dia07", false))
            dayCompleted07 = 0;
        if (!preferences.getBoolean("Plan2dia08", false))
            dayCompleted08 = 0;
        if (!preferences.getBoolean("Plan2dia09", false))
            dayCompleted09 = 0;
        if (!preferences.getBoolean("Plan2dia10", false))
            dayCompleted10 = 0;
        if (!preferences.getBoolean("Plan2dia11", false))
            dayCompleted11 = 0;
        if (!preferences.getBoolean("Plan2dia12", false))
            dayCompleted12 = 0;
        if (!preferences.getBoolean("Plan2dia13", false))
            dayCompleted13 = 0;
        if (!preferences.getBoolean("Plan2dia14", false))
            dayCompleted14 = 0;
        if (!preferences.getBoolean("Plan2dia15", false))
            dayCompleted15 = 0;
        if (!preferences.getBoolean("Plan2dia16", false))
            dayCompleted16 = 0;
        if (!preferences.getBoolean("Plan2dia17", false))
            dayCompleted17 = 0;
        if (!preferences.getBoolean("Plan2dia18", false))
            dayCompleted18 = 0;
        if (!preferences.getBoolean("Plan2dia19", false))
            dayCompleted19 = 0;
        if (!preferences.getBoolean("Plan2dia20", false))
            dayCompleted20 = 0;
        if (!preferences.getBoolean("Plan2dia21", false))
            dayCompleted21 = 0;
        if (!preferences.getBoolean("Plan2dia22", false))
            dayCompleted22 = 0;
        if (!preferences.getBoolean("Plan2dia23", false))
            dayCompleted23 = 0;
        if (!preferences.getBoolean("Plan2dia24", false))
            dayCompleted24 = 0;
        if (!preferences.getBoolean("Plan2dia25", false))
            dayCompleted25 = 0;
        if (!preferences.getBoolean("Plan2dia26", false))
            dayCompleted26 = 0;
        if (!preferences.getBoolean("Plan2dia27", false))
            dayCompleted27 = 0;
        if (!preferences.getBoolean("Plan2dia28", false))
            dayCompleted28 = 0;

        // Percentage of the 28 days done. For example, 10 true keys give 10 × 100.0 / 28 ≈ 35.71.
        // With no keys the result is 0, and with all 28 it is 100.
        double newPercent = (dayCompleted01 + dayCompleted02 + dayCompleted03 + dayCompleted04
                + dayCompleted05 + dayCompleted06 + dayCompleted07 + dayCompleted08
                + dayCompleted09 + dayCompleted10 + dayCompleted11 + dayCompleted12
                + dayCompleted13 + dayCompleted14 + dayCompleted15 + dayCompleted16
                + dayCompleted17 + dayCompleted18 + dayCompleted19 + dayCompleted20
                + dayCompleted21 + dayCompleted22 + dayCompleted23 + dayCompleted24
                + dayCompleted25 + dayCompleted26 + dayCompleted27 + dayCompleted28) * 100.0 / 28;

        // Days left is 28 minus the done count. For example, 10 done gives 18. The value stays in
        // the range 0 to 28.
        double newDays = 28 - (dayCompleted01 + dayCompleted02 + dayCompleted03 + dayCompleted04
                + dayCompleted05 + dayCompleted06 + dayCompleted07 + dayCompleted08
                + dayCompleted09 + dayCompleted10 + dayCompleted11 + dayCompleted12
                + dayCompleted13 + dayCompleted14 + dayCompleted15 + dayCompleted16
                + dayCompleted17 + dayCompleted18 + dayCompleted19 + dayCompleted20
                + dayCompleted21 + dayCompleted22 + dayCompleted23 + dayCompleted24
                + dayCompleted25 + dayCompleted26 + dayCompleted27 + dayCompleted28);
        // The cast truncates, but "%.0f" rounds. At 35.71 the bar and the saved int get 35, while
        // the percent text shows "36". Plan2Act's static views must already be set, or this
        // throws.
        Plan2Act.progressBar.setProgress((int) newPercent);

        /* UI */
        Plan2Act.percentText.setText(String.format("%.0f", newPercent));
        // newDays is always a whole number, so its formatted text matches the int saved below.
        Plan2Act.daysLeftText.setText(String.format("%.0f", newDays));

        /* Save percentage and remaining days */
        percentEditor.putInt("Plan2Percent", (int) newPercent);
        // Each apply saves asynchronously. The two values go through separate editors of the same
        // store.
        percentEditor.apply();
        daysEditor.putInt("Plan2Dias", (int) newDays);
        daysEditor.apply();

    }

    /**
     * Counterpart of clearUncheckedDays for a newly checked day: every flag is cleared, then set
     * to 1 where the stored key is true.
     * Both methods use preferences, percentEditor and daysEditor, which are assigned only in
     * onCreateView, so neither may run before the view is created.
     */
    public void syncCheckedDays() {
        // Starts with every day cleared. Each day whose key is stored true is then marked as 1
        // below.
        dayCompleted01 = dayCompleted02 = dayCompleted03 = dayCompleted04 = dayCompleted05 =
                dayCompleted06 = dayCompleted07 = dayCompleted08 = dayCompleted09 = dayCompleted10 =
                dayCompleted11 = dayCompleted12 = dayCompleted13 = dayCompleted14 = dayCompleted15 =
                dayCompleted16 = dayCompleted17 = dayCompleted18 = dayCompleted19 = dayCompleted20 =
                dayCompleted21 = dayCompleted22 = dayCompleted23 = dayCompleted24 = dayCompleted25 =
                dayCompleted26 = dayCompleted27 = dayCompleted28 = 0;
        // The default false treats a missing key as not done, the same as an explicit false.
        if (preferences.getBoolean("Plan2dia01", false))
            dayCompleted01 = 1;
        if (preferences.getBoolean("Plan2dia02", false))
            dayCompleted02 = 1;
        if (preferences.getBoolean("Plan2dia03", false))
            dayCompleted03 = 1;
        if (preferences.getBoolean("Plan2dia04", false))
            dayCompleted04 = 1;
        if (preferences.getBoolean("Plan2dia05", false))
            dayCompleted05 = 1;
        if (preferences.getBoolean("Plan2dia06", false))
            dayCompleted06 = 1;
        if (preferences.getBoolean("Plan2dia07", false))
            dayCompleted07 = 1;
        if (preferences.getBoolean("Plan2dia08", false))
            dayCompleted08 = 1;
        if (preferences.getBoolean("Plan2dia09", false))
            dayCompleted09 = 1;
        if (preferences.getBoolean("Plan2dia10", false))
            dayCompleted10 = 1;
        if (preferences.getBoolean("Plan2dia11", false))
            dayCompleted11 = 1;
        if (preferences.getBoolean("Plan2dia12", false))
            dayCompleted12 = 1;
        if (preferences.getBoolean("Plan2dia13", false))
            dayCompleted13 = 1;
        if (preferences.getBoolean("Plan2dia14", false))
            dayCompleted14 = 1;
        if (preferences.getBoolean("Plan2dia15", false))
            dayCompleted15 = 1;
        if (preferences.getBoolean("Plan2dia16", false))
            dayCompleted16 = 1;
        if (preferences.getBoolean("Plan2dia17", false))
            dayCompleted17 = 1;
        if (preferences.getBoolean("Plan2dia18", false))
            dayCompleted18 = 1;
        if (preferences.getBoolean("Plan2dia19", false))
            dayCompleted19 = 1;
        if (preferences.getBoolean("Plan2dia20", false))
            dayCompleted20 = 1;
        if (preferences.getBoolean("Plan2dia21", false))
            dayCompleted21 = 1;
        if (preferences.getBoolean("Plan2dia22", false))
            dayCompleted22 = 1;
        if (preferences.getBoolean("Plan2dia23", false))
            dayCompleted23 = 1;
        if (preferences.getBoolean("Plan2dia24", false))
            dayCompleted24 = 1;
        if (preferences.getBoolean("Plan2dia25", false))
            dayCompleted25 = 1;
        if (preferences.getBoolean("Plan2dia26", false))
            dayCompleted26 = 1;
        if (preferences.getBoolean("Plan2dia27", false))
            dayCompleted27 = 1;
        if (preferences.getBoolean("Plan2dia28", false))
            dayCompleted28 = 1;

        // Same formula as in clearUncheckedDays. For example, 7 done days give exactly 25.0, so
        // the truncated and rounded forms agree here.
        double newPercent = (dayCompleted01 + dayCompleted02 + dayCompleted03 + dayCompleted04
                + dayCompleted05 + dayCompleted06 + dayCompleted07 + dayCompleted08
                + dayCompleted09 + dayCompleted10 + dayCompleted11 + dayCompleted12
                + dayCompleted13 + dayCompleted14 + dayCompleted15 + dayCompleted16
                + dayCompleted17 + dayCompleted18 + dayCompleted19 + dayCompleted20
                + dayCompleted21 + dayCompleted22 + dayCompleted23 + dayCompleted24
                + dayCompleted25 + dayCompleted26 + dayCompleted27 + dayCompleted28) * 100.0 / 28;

        // For example, 7 done days leave 21 days.
        double newDays = 28 - (dayCompleted01 + dayCompleted02 + dayCompleted03 + dayCompleted04
                + dayCompleted05 + dayCompleted06 + dayCompleted07 + dayCompleted08
                + dayCompleted09 + dayCompleted10 + dayCompleted11 + dayCompleted12
                + dayCompleted13 + dayCompleted14 + dayCompleted15 + dayCompleted16
                + dayCompleted17 + dayCompleted18 + dayCompleted19 + dayCompleted20
                + dayCompleted21 + dayCompleted22 + dayCompleted23 + dayCompleted24
                + dayCompleted25 + dayCompleted26 + dayCompleted27 + dayCompleted28);
        // Updates the shared progress bar. Like the text views below, it is a static field of
        // Plan2Act.
        Plan2Act.progressBar.setProgress((int) newPercent);

        /* UI */
        Plan2Act.percentText.setText(String.format("%.0f", newPercent));
        Plan2Act.daysLeftText.setText(String.format("%.0f", newDays));

        /* Save percentage and remaining days */
        percentEditor.putInt("Plan2Percent", (int) newPercent);
        // Saves the recomputed values so they are available the next time this store is read.
        percentEditor.apply();
        daysEditor.putInt("Plan2Dias", (int) newDays);
        daysEditor.apply();

    }

    /**
     * Handles every day button. The ad may show first, then the routing depends on the stored
     * day-count flags.
     */
    @Override
    public void onClick(View v) {
        // Shown before routing, so a non-subscriber sees the ad on each click once one has loaded.
        showInterstitialAd();
        // Each flag is held in a one-element array and read from the "Plan02" store.
        boolean[] xDays, datError, datError2;
        xDays = new boolean[]{true};
        datError = new boolean[]{false};
        datError2 = new boolean[]{false};
        // Unlike the other two flags, "4Dias" defaults to true. When that key is absent, the first
        // switch runs.
        xDays[0] = preferences.getBoolean("4Dias", true);
        datError[0] = preferences.getBoolean("5Dias", false);
        datError2[0] = preferences.getBoolean("6Dias", false);

        /*Main Code*/
        if (xDays[0]) {
            // In this branch Button01–04 map to ExerciseScreen01–04, and Button05–07 all construct
            // ExerciseActivity05. The new object is not kept.
            switch (v.getId()) {
                case R.id.Button01:
                    new ExerciseScreen01(getContext());
                    break;
                case R.id.Button02:
                    new ExerciseScreen02(getContext());
                    break;
                case R.id.Button03:
                    new ExerciseScreen03(getContext());
                    break;
                case R.id.Button04:
                    new ExerciseScreen04(getContext());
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
        // A separate if, not else-if. When "4Dias" is true or absent and "5Dias" is true, this
        // switch also runs, and one click constructs two objects.
        if (datError[0]) {
            // Same mapping as above, except that Button05 constructs ExerciseScreen05. Button06
            // and Button07 construct ExerciseActivity05.
            switch (v.getId()) {
                case R.id.Button01:
                    new ExerciseScreen01(getContext());
                    break;
                case R.id.Button02:
                    new ExerciseScreen02(getContext());
                    break;
                case R.id.Button03:
                    new ExerciseScreen03(getContext());
                    break;
                case R.id.Button04:
                    new ExerciseScreen04(getContext());
                    break;
                case R.id.Button05:
                    new ExerciseScreen05(getContext());
                    break;
                case R.id.Button06:
                    new ExerciseActivity05(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;
            }
        } else if (datError2[0]) {
            // Reached only when "5Dias" is false. Buttons 01–06 map to ExerciseScreen01–06, and
            // only Button07 constructs ExerciseActivity05.
            switch (v.getId()) {
                case R.id.Button01:
                    new ExerciseScreen01(getContext());
                    break;
                case R.id.Button02:
                    new ExerciseScreen02(getContext());
                    break;
                case R.id.Button03:
                    new ExerciseScreen03(getContext());
                    break;
                case R.id.Button04:
                    new ExerciseScreen04(getContext());
                    break;
                case R.id.Button05:
                    new ExerciseScreen05(getContext());
                    break;
                case R.id.Button06:
                    // Button06 is the one id whose target differs across the three branches:
                    // ExerciseActivity05 in the first two branches, ExerciseScreen06 in this one.
                    new ExerciseScreen06(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;
            }
        }
    }

}
