/*
 * Shows one week of a 28-day plan as seven day rows, each with a round checkbox, and keeps the
 * plan's progress in step with those checkboxes. onCreateView reads the stored 4, 5 or 6 day
 * choice from the "Plan01" preferences to pick one of three layouts. It restores the seven
 * checkboxes from the keys for days 22 to 28 and starts loading an interstitial ad. Each checkbox
 * change saves its day key, then rereads all 28 day keys and recounts them. The new percent and
 * days left go to the static views of Plan1Act and back into preferences. A row tap may show the
 * ad, unless a subscription or purchase flag is set, and then builds the exercise or equipment
 * screen chosen by the button and the day-count setting.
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

import app.equipment.EquipmentDialog;
import exercise01.ExerciseActivity01;
import exercise02.ExerciseActivity02;
import exercise03.ExerciseActivity03;
import app.planes.ExerciseActivity05;
import exercise06.ExerciseActivity06;
import exercise07.ExerciseActivity07;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * The fragment is the click listener for all seven rows. Its state lives in the view fields set by
 * onCreateView and in the "Plan01" preferences.
 */
public class Plan1WeekFourFragment extends Fragment implements View.OnClickListener {

    /**
     * Null until the load started in onCreateView succeeds, and set back to null if that load
     * fails. showInterstitialAd skips showing while it is null, so taps made before loading
     * finishes show no ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * The seven checkboxes of this page: circleCheckBoxN stands for plan day 21 + N, so
     * circleCheckBox01 is day 22 and circleCheckBox07 is day 28.
     */
    CircleCheckBox circleCheckBox01;
    CircleCheckBox circleCheckBox02;
    CircleCheckBox circleCheckBox03;
    CircleCheckBox circleCheckBox04;
    CircleCheckBox circleCheckBox05;
    CircleCheckBox circleCheckBox06;
    CircleCheckBox circleCheckBox07;

    /**
     * Row views Button01 to Button07 of the chosen layout. All share this fragment as their click
     * listener, and onClick tells them apart by view id.
     */
    LinearLayout button01;
    LinearLayout button02;
    LinearLayout button03;
    LinearLayout button04;
    LinearLayout button05;
    LinearLayout button06;
    LinearLayout button07;

    /**
     * Set in onCreateView. It holds the 4Dias, 5Dias and 6Dias choice flags, the 28 Plan1dia day
     * flags, and the Plan1Percent and Plan1Dias totals written by the refresh methods.
     */
    SharedPreferences preferences;

    /**
     * One field per plan day, 1 when that day's Plan1dia key is true and 0 otherwise. Only their
     * sum is used, to get the percent done and the days left. The default of 0 holds until
     * onCreateView or a refresh reads preferences.
     */
    int dayState01 = 0;
    int dayState02 = 0;
    int dayState03 = 0;
    int dayState04 = 0;
    int dayState05 = 0;
    int dayState06 = 0;
    int dayState07 = 0;

    int dayState08 = 0;
    int dayState09 = 0;
    int dayState10 = 0;
    int dayState11 = 0;
    int dayState12 = 0;
    int dayState13 = 0;
    int dayState14 = 0;

    int dayState15 = 0;
    int dayState16 = 0;
    int dayState17 = 0;
    int dayState18 = 0;
    int dayState19 = 0;
    int dayState20 = 0;
    int dayState21 = 0;

    int dayState22 = 0;
    int dayState23 = 0;
    int dayState24 = 0;
    int dayState25 = 0;
    int dayState26 = 0;
    int dayState27 = 0;
    int dayState28 = 0;


    /**
     * Editors for the two totals, used only by the refresh methods. They stay null until
     * onCreateView runs, so a refresh must not be called before it.
     */
    SharedPreferences.Editor eP = null;
    SharedPreferences.Editor eD = null;


    /**
     * Subscription and purchase flags are kept in a preferences file separate from the "Plan01"
     * progress file. This calls getActivity, so it only works while the fragment is attached.
     */
    private SharedPreferences getPlanPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A key that was never written reads as false, so a fresh install counts as locked for every
     * key.
     */
    public boolean isPlanUnlocked(String planKey) {
        return getPlanPrefs().getBoolean(planKey, false);
    }

    /**
     * Does the same lookup as isPlanUnlocked. showInterstitialAd uses it for the purchase flag.
     */
    public boolean isExtraPlanUnlocked(String planKey) {
        SharedPreferences sharedPreferences = getPlanPrefs();
        return sharedPreferences.getBoolean(planKey, false);
    }

    /**
     * Skips the ad when any of the three subscription keys or the purchase flag is true. Otherwise
     * it shows the ad over the current activity, but only if one has finished loading.
     */
    private void showInterstitialAd() {
        if (!isPlanUnlocked(SubsActivity.firstSubscriptionKey) && !isPlanUnlocked(SubsActivity.secondSubscriptionKey)
                && !isPlanUnlocked(SubsActivity.thirdSubscriptionKey)
                && !isExtraPlanUnlocked(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Builds the view, starts the ad load, restores the checkboxes and seeds the dayState fields.
     * eP and eD are created here before any checkbox listener can fire, because the refresh
     * methods need them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Layout A is the fallback. It is used when 4Dias is true, and also when none of the three
        // flags is true.
        int layoutResId = R.layout.fragment_planes_w_a;

        // This first inflation stays as the result when 4Dias is false and neither 5Dias nor 6Dias
        // is true. The branches below replace it in every other case.
        View rootView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous. Its callbacks only replace the interstitialAd field, which
        // showInterstitialAd reads later when a row is tapped.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });


        // Plan progress and the day-count choice come from this file, kept apart from the
        // subscription flags that getPlanPrefs reads.
        preferences = getActivity().getSharedPreferences("Plan01", Context.MODE_PRIVATE);

        // 5Dias is checked before 6Dias, so layout B wins if both are true. A missing 4Dias key
        // reads as false here, unlike in onClick, where it defaults to true.
        if (!preferences.getBoolean("4Dias", false)) {
            if (preferences.getBoolean("5Dias", false)) {
                layoutResId = R.layout.fragment_planes_w_b;
                rootView = inflater.inflate(layoutResId, container, false);
            } else if (preferences.getBoolean("6Dias", false)) {
                layoutResId = R.layout.fragment_planes_w_c;
                rootView = inflater.inflate(layoutResId, container, false);
            }
        } else {
            rootView = inflater.inflate(layoutResId, container, false);
        }

        // Each of the three layouts must contain ids Button01 to Button07 and circle_check_box_01
        // to circle_check_box_07. A missing id returns null, and the next setOnClickListener or
        // setChecked call on it fails.
        button01 = rootView.findViewById(R.id.Button01);
        button01.setOnClickListener(this);
        button02 = rootView.findViewById(R.id.Button02);
        button02.setOnClickListener(this);
        button03 = rootView.findViewById(R.id.Button03);
        button03.setOnClickListener(this);
        button04 = rootView.findViewById(R.id.Button04);
        button04.setOnClickListener(this);
        button05 = rootView.findViewById(R.id.Button05);
        button05.setOnClickListener(this);
        button06 = rootView.findViewById(R.id.Button06);
        button06.setOnClickListener(this);
        button07 = rootView.findViewById(R.id.Button07);
        button07.setOnClickListener(this);

        circleCheckBox01 = rootView.findViewById(R.id.circle_check_box_01);
        circleCheckBox02 = rootView.findViewById(R.id.circle_check_box_02);
        circleCheckBox03 = rootView.findViewById(R.id.circle_check_box_03);
        circleCheckBox04 = rootView.findViewById(R.id.circle_check_box_04);
        circleCheckBox05 = rootView.findViewById(R.id.circle_check_box_05);
        circleCheckBox06 = rootView.findViewById(R.id.circle_check_box_06);
        circleCheckBox07 = rootView.findViewById(R.id.circle_check_box_07);

        // The checkboxes of this page stand for days 22 to 28 of the plan
        circleCheckBox01.setChecked(preferences.getBoolean("Plan1dia22", false));
        circleCheckBox02.setChecked(preferences.getBoolean("Plan1dia23", false));
        circleCheckBox03.setChecked(preferences.getBoolean("Plan1dia24", false));
        circleCheckBox04.setChecked(preferences.getBoolean("Plan1dia25", false));
        circleCheckBox05.setChecked(preferences.getBoolean("Plan1dia26", false));
        circleCheckBox06.setChecked(preferences.getBoolean("Plan1dia27", false));
        circleCheckBox07.setChecked(preferences.getBoolean("Plan1dia28", false));

        // Seven editors, one per checkbox listener; each listener writes and applies only its own
        // day key. The anonymous classes can capture them because these locals are never
        // reassigned.
        SharedPreferences.Editor e01 = preferences.edit();
        SharedPreferences.Editor e02 = preferences.edit();
        SharedPreferences.Editor e03 = preferences.edit();
        SharedPreferences.Editor e04 = preferences.edit();
        SharedPreferences.Editor e05 = preferences.edit();
        SharedPreferences.Editor e06 = preferences.edit();
        SharedPreferences.Editor e07 = preferences.edit();

        // Created here so the refresh methods, which run from any checkbox listener, have editors
        // ready for the two totals.
        eP = preferences.edit();
        eD = preferences.edit();

        // The put and apply come before the refresh, so the recount that follows sees this day's
        // new state.
        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                e01.putBoolean("Plan1dia22", isChecked);
                e01.apply();
                // Both branches end in the same recount, so which one runs does not change the
                // totals. For example, ticking day 22 with days 1 to 9 already done gives 10 of
                // 28.
                if (isChecked) {
                    refreshProgressChecked();
                } else
                    refreshProgressUnchecked();
            }
        });

        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                e02.putBoolean("Plan1dia23", isChecked);
                e02.apply();
                if (isChecked) {
                    refreshProgressChecked();
                } else
                    refreshProgressUnchecked();
            }
        });

        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                e03.putBoolean("Plan1dia24", isChecked);
                e03.apply();
                if (isChecked) {
                    refreshProgressChecked();
                } else
                    refreshProgressUnchecked();
            }
        });

        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                e04.putBoolean("Plan1dia25", isChecked);
                e04.apply();
                if (isChecked) {
                    refreshProgressChecked();
                } else
                    refreshProgressUnchecked();
            }
        });

        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                e05.putBoolean("Plan1dia26", isChecked);
                e05.apply();
                if (isChecked) {
                    refreshProgressChecked();
                } else
                    refreshProgressUnchecked();
            }
        });

        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                e06.putBoolean("Plan1dia27", isChecked);
                e06.apply();
                if (isChecked) {
                    refreshProgressChecked();
                } else
                    refreshProgressUnchecked();
            }
        });

        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                e07.putBoolean("Plan1dia28", isChecked);
                e07.apply();
                if (isChecked) {
                    refreshProgressChecked();
                } else
                    refreshProgressUnchecked();
            }
        });

        // Copies the stored flags of all 28 days into the dayState fields: 1 for true, 0 for false
        // or a missing key.
        if (preferences.getBoolean("Plan1dia01", false)) {
            dayState01 = 1;
        } else {
            dayState01 = 0;
        }
        if (preferences.getBoolean("Plan1dia02", false)) {
            dayState02 = 1;

        } else {
            dayState02 = 0;
        }
        if (preferences.getBoolean("Plan1dia03", false)) {
            dayState03 = 1;
        } else {
            dayState03 = 0;
        }
        if (preferences.getBoolean("Plan1dia04", false)) {
            dayState04 = 1;
        } else {
            dayState04 = 0;
        }
        if (preferences.getBoolean("Plan1dia05", false)) {
            dayState05 = 1;
        } else {
            dayState05 = 0;
        }
        if (preferences.getBoolean("Plan1dia06", false)) {
            dayState06 = 1;
        } else {
            dayState06 = 0;
        }
        if (preferences.getBoolean("Plan1dia07", false)) {
            dayState07 = 1;
        } else {
            dayState07 = 0;
        }

        if (preferences.getBoolean("Plan1dia08", false)) {
            dayState08 = 1;
        } else {
            dayState08 = 0;
        }
        if (preferences.getBoolean("Plan1dia09", false)) {
            dayState09 = 1;
        } else {
            dayState09 = 0;
        }
        if (preferences.getBoolean("Plan1dia10", false)) {
            dayState10 = 1;
        } else {
            dayState10 = 0;
        }
        if (preferences.getBoolean("Plan1dia11", false)) {
            dayState11 = 1;
        } else {
            dayState11 = 0;
        }
        if (preferences.getBoolean("Plan1dia12", false)) {
            dayState12 = 1;
        } else {
            dayState12 = 0;
        }
        if (preferences.getBoolean("Plan1dia13", false)) {
            dayState13 = 1;
        } else {
            dayState13 = 0;
        }
        if (preferences.getBoolean("Plan1dia14", false)) {
            dayState14 = 1;
        } else {
            dayState14 = 0;
        }

        if (preferences.getBoolean("Plan1dia15", false)) {
            dayState15 = 1;
        } else {
            dayState15 = 0;
        }
        if (preferences.getBoolean("Plan1dia16", false)) {
            dayState16 = 1;
        } else {
            dayState16 = 0;
        }
        if (preferences.getBoolean("Plan1dia17", false)) {
            dayState17 = 1;
        } else {
            dayState17 = 0;
        }
        if (preferences.getBoolean("Plan1dia18", false)) {
            dayState18 = 1;
        } else {
            dayState18 = 0;
        }
        if (preferences.getBoolean("Plan1dia19", false)) {
            dayState19 = 1;
        } else {
            dayState19 = 0;
        }
        if (preferences.getBoolean("Plan1dia20", false)) {
            dayState20 = 1;
        } else {
            dayState20 = 0;
        }
        if (preferences.getBoolean("Plan1dia21", false)) {
            dayState21 = 1;
        } else {
            dayState21 = 0;
        }

        // Days 22 to 28 are the days this page's checkboxes edit. Their fields match the checkbox
        // states restored above.
        if (preferences.getBoolean("Plan1dia22", false)) {
            dayState22 = 1;
        } else {
            dayState22 = 0;
        }
        if (preferences.getBoolean("Plan1dia23", false)) {
            dayState23 = 1;
        } else {
            dayState23 = 0;
        }
        if (preferences.getBoolean("Plan1dia24", false)) {
            dayState24 = 1;
        } else {
            dayState24 = 0;
        }
        if (preferences.getBoolean("Plan1dia25", false)) {
            dayState25 = 1;
        } else {
            dayState25 = 0;
        }
        if (preferences.getBoolean("Plan1dia26", false)) {
            dayState26 = 1;
        } else {
            dayState26 = 0;
        }
        if (preferences.getBoolean("Plan1dia27", false)) {
            dayState27 = 1;
        } else {
            dayState27 = 0;
        }
        if (preferences.getBoolean("Plan1dia28", false)) {
            dayState28 = 1;
        } else {
            dayState28 = 0;
        }
        // The returned view is whichever layout the day-count flags selected.
        return rootView;
    }

    /**
     * This pass sets every day to 1, then clears days whose stored flag is false. The key just
     * written by the listener is visible here because apply updates the in-memory preferences at
     * once.
     */
    public void refreshProgressUnchecked() {

        // Starting from 1 means a day counts as undone only when its key reads false. A missing
        // key also reads as false, so it clears that day too.
        dayState01 = dayState02 = dayState03 = dayState04 = dayState05 = dayState06 = dayState07 =
                dayState08 = dayState09 = dayState10 = dayState11 = dayState12 = dayState13 =
                dayState14 = dayState15 = dayState16 = dayState17 = dayState18 = dayState19 =
                dayState20 = dayState21 = dayState22 = dayState23 = dayState24 = dayState25 =
                dayState26 = dayState27 = dayState28 = 1;
        if (!preferences.getBoolean("Plan1dia01", false)) {
            dayState01 = 0;
        }
        if (!preferences.getBoolean("Plan1dia02", false)) {
            dayState02 = 0;
        }
        if (!preferences.getBoolean("Plan1dia03", false)) {
            dayState03 = 0;
        }
        if (!preferences.getBoolean("Plan1dia04", false)) {
            dayState04 = 0;
        }
        if (!preferences.getBoolean("Plan1dia05", false)) {
            dayState05 = 0;
        }
        if (!preferences.getBoolean("Plan1dia06", false)) {
            dayState06 = 0;
        }
        if (!preferences.getBoolean("Plan1dia07", false)) {
            dayState07 = 0;
        }
        if (!preferences.getBoolean("Plan1dia08", false)) {
            dayState08 = 0;
        }
        if (!preferences.getBoolean("Plan1dia09", false)) {
            dayState09 = 0;
        }
        if (!preferences.getBoolean("Plan1dia10", false)) {
            dayState10 = 0;
        }
        if (!preferences.getBoolean("Plan1dia11", false)) {
            dayState11 = 0;
        }
        if (!preferences.getBoolean("Plan1dia12", false)) {
            dayState12 = 0;
        }
        if (!preferences.getBoolean("Plan1dia13", false)) {
            dayState13 = 0;
        }
        if (!preferences.getBoolean("Plan1dia14", false)) {
            dayState14 = 0;
        }
        if (!preferences.getBoolean("Plan1dia15", false)) {
            dayState15 = 0;
        }
        if (!preferences.getBoolean("Plan1dia16", false)) {
            dayState16 = 0;
        }
        if (!preferences.getBoolean("Plan1dia17", false)) {
            dayState17 = 0;
        }
        if (!preferences.getBoolean("Plan1dia18", false)) {
            dayState18 = 0;
        }
        if (!preferences.getBoolean("Plan1dia19", false)) {
            dayState19 = 0;
        }
        if (!preferences.getBoolean("Plan1dia20", false)) {
            dayState20 = 0;
        }
        if (!preferences.getBoolean("Plan1dia21", false)) {
            dayState21 = 0;
        }
        if (!preferences.getBoolean("Plan1dia22", false)) {
            dayState22 = 0;
        }
        if (!preferences.getBoolean("Plan1dia23", false)) {
            dayState23 = 0;
        }
        if (!preferences.getBoolean("Plan1dia24", false)) {
            dayState24 = 0;
        }
        if (!preferences.getBoolean("Plan1dia25", false)) {
            dayState25 = 0;
        }
        if (!preferences.getBoolean("Plan1dia26", false)) {
            dayState26 = 0;
        }
        if (!preferences.getBoolean("Plan1dia27", false)) {
            dayState27 = 0;
        }
        if (!preferences.getBoolean("Plan1dia28", false)) {
            dayState28 = 0;
        }


        // A sum of 28 values, each 0 or 1, so dayResult lies between 0 and 28. It is a double so
        // the division below keeps its fraction.
        double dayResult = (dayState01 + dayState02 + dayState03 + dayState04 + dayState05 + dayState06 + dayState07 +
                dayState08 + dayState09 + dayState10 + dayState11 + dayState12 + dayState13 + dayState14 +
                dayState15 + dayState16 + dayState17 + dayState18 + dayState19 + dayState20 +
                dayState21 + dayState22 + dayState23 + dayState24 + dayState25 + dayState26 +
                dayState27 + dayState28);

        // With 10 days done, pr = 1000 / 28 = 35.71..., and di = 18. With all 28 done, pr = 100
        // and di = 0; with none done, pr = 0 and di = 28.
        double pr = (100 * dayResult / 28);
        double di = (28 - dayResult);

        // Writes straight into the static views of Plan1Act, which must already exist. The int
        // cast truncates, so 35.71 sets the bar to 35, while %.0f rounds the text to 36.
        Plan1Act.progressBar.setProgress((int) (pr));
        Plan1Act.percentText.setText(String.format("%.0f", pr));

        Plan1Act.daysLeftText.setText(String.format("%.0f", di));

        // The stored percent is truncated like the bar, so with 10 days done it is 35, even though
        // the text reads 36.
        eP.putInt("Plan1Percent", (int) pr);
        eP.apply();

        // dayResult is always a whole count, so the cast to int loses nothing here.
        eD.putInt("Plan1Dias", (int) di);
        eD.apply();
    }

    /**
     * This pass clears every day, then raises days whose stored flag is true. It is the
     * counterpart of refreshProgressUnchecked, and both then recompute the same totals.
     */
    public void refreshProgressChecked() {


        // Starting from 0 means a day counts as done only when its key reads true. Any missing key
        // leaves its day at 0.
        dayState01 = dayState02 = dayState03 = dayState04 = dayState05 = dayState06 = dayState07 =
                dayState08 = dayState09 = dayState10 = dayState11 = dayState12 = dayState13 =
                dayState14 = dayState15 = dayState16 = dayState17 = dayState18 = dayState19 =
                dayState20 = dayState21 = dayState22 = dayState23 = dayState24 = dayState25 =
                dayState26 = dayState27 = dayState28 = 0;
        if (preferences.getBoolean("Plan1dia01", false)) {
            dayState01 = 1;
        }
        if (preferences.getBoolean("Plan1dia02", false)) {
            dayState02 = 1;
        }
        if (preferences.getBoolean("Plan1dia03", false)) {
            dayState03 = 1;
        }
        if (preferences.getBoolean("Plan1dia04", false)) {
            dayState04 = 1;
        }
        if (preferences.getBoolean("Plan1dia05", false)) {
            dayState05 = 1;
        }
        if (preferences.getBoolean("Plan1dia06", false)) {
            dayState06 = 1;
        }
        if (preferences.getBoolean("Plan1dia07", false)) {
            dayState07 = 1;
        }
        if (preferences.getBoolean("Plan1dia08", false)) {
            dayState08 = 1;
        }
        if (preferences.getBoolean("Plan1dia09", false)) {
            dayState09 = 1;
        }
        if (preferences.getBoolean("Plan1dia10", false)) {
            dayState10 = 1;
        }
        if (preferences.getBoolean("Plan1dia11", false)) {
            dayState11 = 1;
        }
        if (preferences.getBoolean("Plan1dia12", false)) {
            dayState12 = 1;
        }
        if (preferences.getBoolean("Plan1dia13", false)) {
            dayState13 = 1;
        }
        if (preferences.getBoolean("Plan1dia14", false)) {
            dayState14 = 1;
        }
        if (preferences.getBoolean("Plan1dia15", false)) {
            dayState15 = 1;
        }
        if (preferences.getBoolean("Plan1dia16", false)) {
            dayState16 = 1;
        }
        if (preferences.getBoolean("Plan1dia17", false)) {
            dayState17 = 1;
        }
        if (preferences.getBoolean("Plan1dia18", false)) {
            dayState18 = 1;
        }
        if (preferences.getBoolean("Plan1dia19", false)) {
            dayState19 = 1;
        }
        if (preferences.getBoolean("Plan1dia20", false)) {
            dayState20 = 1;
        }
        if (preferences.getBoolean("Plan1dia21", false)) {
            dayState21 = 1;
        }
        if (preferences.getBoolean("Plan1dia22", false)) {
            dayState22 = 1;
        }
        if (preferences.getBoolean("Plan1dia23", false)) {
            dayState23 = 1;
        }
        if (preferences.getBoolean("Plan1dia24", false)) {
            dayState24 = 1;
        }
        if (preferences.getBoolean("Plan1dia25", false)) {
            dayState25 = 1;
        }
        if (preferences.getBoolean("Plan1dia26", false)) {
            dayState26 = 1;
        }
        if (preferences.getBoolean("Plan1dia27", false)) {
            dayState27 = 1;
        }
        if (preferences.getBoolean("Plan1dia28", false)) {
            dayState28 = 1;
        }

        // The same sum and totals as in refreshProgressUnchecked, so after either pass the shown
        // and stored values depend only on the 28 keys.
        double dayResult = (dayState01 + dayState02 + dayState03 + dayState04 + dayState05 + dayState06 + dayState07 +
                dayState08 + dayState09 + dayState10 + dayState11 + dayState12 + dayState13 + dayState14 +
                dayState15 + dayState16 + dayState17 + dayState18 + dayState19 + dayState20 +
                dayState21 + dayState22 + dayState23 + dayState24 + dayState25 + dayState26 +
                dayState27 + dayState28);

        double pr = (100 * dayResult / 28);
        double di = (28 - dayResult);

        Plan1Act.progressBar.setProgress((int) (pr));
        Plan1Act.percentText.setText(String.format("%.0f", pr));

        Plan1Act.daysLeftText.setText(String.format("%.0f", di));

        eP.putInt("Plan1Percent", (int) pr);
        eP.apply();

        eD.putInt("Plan1Dias", (int) di);
        eD.apply();
    }

    /**
     * Shows the ad first, whichever row was hit, then picks the screen to build from the button id
     * and the day-count flags.
     */
    @Override
    public void onClick(View view) {
        showInterstitialAd();
        // Each flag sits in a one-element array. Here a missing 4Dias key reads as true, so when
        // no choice was ever saved the 4-day mapping runs, matching layout A from onCreateView.
        boolean[] is4DiasSelected = {preferences.getBoolean("4Dias", true)};
        boolean[] is5DiasSelected = {preferences.getBoolean("5Dias", false)};
        boolean[] is6DiasSelected = {preferences.getBoolean("6Dias", false)};

        // If 4Dias is stored false and neither 5Dias nor 6Dias is true, no switch runs and a tap
        // can only show the ad. In the 4-day mapping, Button05 to Button07 all build
        // ExerciseActivity05.
        if (is4DiasSelected[0]) {
            switch (view.getId()) {

                case R.id.Button01:
                    new ExerciseActivity01(getContext());
                    break;

                case R.id.Button02:
                    new ExerciseActivity02(getContext());
                    break;

                case R.id.Button03:
                    new ExerciseActivity03(getContext());
                    break;

                // Button04 builds an EquipmentDialog in all three mappings, rather than an
                // exercise class.
                case R.id.Button04:
                    new EquipmentDialog(getContext());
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
        // This is a separate if, not an else. If 4Dias and 5Dias are both true, one tap runs both
        // switches and builds two objects. The 5-day mapping differs from the 4-day one only at
        // Button05, which builds ExerciseActivity06.
        if (is5DiasSelected[0]) {
            switch (view.getId()) {

                case R.id.Button01:
                    new ExerciseActivity01(getContext());
                    break;

                case R.id.Button02:
                    new ExerciseActivity02(getContext());
                    break;

                case R.id.Button03:
                    new ExerciseActivity03(getContext());
                    break;

                case R.id.Button04:
                    new EquipmentDialog(getContext());
                    break;

                case R.id.Button05:
                    new ExerciseActivity06(getContext());
                    break;

                case R.id.Button06:
                    new ExerciseActivity05(getContext());
                    break;

                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;
            }


        } else if (is6DiasSelected[0]) {
            // Reached only when 5Dias is false. Compared with the 5-day mapping, Button06 builds
            // ExerciseActivity07 instead of ExerciseActivity05, and Button07 still builds
            // ExerciseActivity05.
            switch (view.getId()) {

                case R.id.Button01:
                    new ExerciseActivity01(getContext());
                    break;

                case R.id.Button02:
                    new ExerciseActivity02(getContext());
                    break;

                case R.id.Button03:
                    new ExerciseActivity03(getContext());
                    break;

                case R.id.Button04:
                    new EquipmentDialog(getContext());
                    break;

                case R.id.Button05:
                    new ExerciseActivity06(getContext());
                    break;

                case R.id.Button06:
                    new ExerciseActivity07(getContext());
                    break;

                case R.id.Button07:
                    new ExerciseActivity05(getContext());
                    break;

            }
        }
    }

}
