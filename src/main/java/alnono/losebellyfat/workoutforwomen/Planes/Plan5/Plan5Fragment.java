/*
 * Shows a seven-day workout plan screen with one button and one round checkbox per day, and keeps
 * plan progress in the "Plan05" preferences file. When the view is created, the stored
 * "4Dias"/"5Dias"/"6Dias" flags choose the layout, each checkbox is restored from its "Plan5diaNN"
 * key, and a listener is attached to each one. Ticking or unticking a box stores its key and then
 * recounts all 28 day keys, which updates the static progress views on Plan5Act and saves the
 * percentage and days left. A day button click first shows a preloaded interstitial ad, unless a
 * subscription or purchase flag is set, and then builds the exercise screen for that day.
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
 * Implements View.OnClickListener so that all seven day buttons share the one onClick, which tells
 * them apart by view id.
 */
public class Plan5Fragment extends Fragment implements View.OnClickListener {

    /**
     * Day buttons 04 to 07; 01 to 03 are declared further down and are filled in the same way in
     * onCreateView.
     */
    LinearLayout dayButton04;
    LinearLayout dayButton05;
    LinearLayout dayButton06;
    LinearLayout dayButton07;
    /**
     * Handle to the "Plan05" file that holds the layout flags, the per-day completion keys and the
     * saved progress totals; it is set in onCreateView, so each refresh method needs onCreateView
     * to have run first.
     */
    SharedPreferences prefs;
    /**
     * Stays null until the ad load callback succeeds, and is set back to null if loading fails;
     * checkAdAndSaveProgress checks for null before showing it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Seven round checkboxes, one per day; each one's listener writes the matching Plan5dia01 to
     * Plan5dia07 key.
     */
    CircleCheckBox dayCheckBox01;
    CircleCheckBox dayCheckBox02;
    CircleCheckBox dayCheckBox03;
    CircleCheckBox dayCheckBox04;
    CircleCheckBox dayCheckBox05;
    CircleCheckBox dayCheckBox06;
    CircleCheckBox dayCheckBox07;
    LinearLayout dayButton01;
    LinearLayout dayButton02;
    LinearLayout dayButton03;
    /**
     * Each of the 28 counters is kept at 0 or 1 so that summing them gives the number of completed
     * days; the refresh methods rebuild all of them from preferences before each sum.
     */
    int dayDone01 = 0;
    int dayDone02 = 0;
    int dayDone03 = 0;
    int dayDone04 = 0;
    int dayDone05 = 0;
    int dayDone06 = 0;
    int dayDone07 = 0;
    int dayDone08 = 0;
    int dayDone09 = 0;
    int dayDone10 = 0;
    int dayDone11 = 0;
    int dayDone12 = 0;
    int dayDone13 = 0;
    int dayDone14 = 0;
    int dayDone15 = 0;
    int dayDone16 = 0;
    int dayDone17 = 0;
    int dayDone18 = 0;
    int dayDone19 = 0;
    int dayDone20 = 0;
    int dayDone21 = 0;
    int dayDone22 = 0;
    int dayDone23 = 0;
    int dayDone24 = 0;
    int dayDone25 = 0;
    int dayDone26 = 0;
    int dayDone27 = 0;
    int dayDone28 = 0;
    /**
     * Editors for the two progress totals, created in onCreateView; each apply() call writes only
     * the value put on that editor just before it.
     */
    SharedPreferences.Editor progressEditor = null;
    SharedPreferences.Editor daysEditor = null;

    /**
     * Reads the unlock flags from a separate preferences file, not "Plan05"; getActivity() is null
     * while the fragment is detached, so callers must run while it is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Muestra el anuncio intersticial solo si no hay ninguna suscripción o compra activa.
    private void checkAdAndSaveProgress() {
        // Any one of the three subscription flags or the purchase flag set to true skips the ad;
        // the empty branch is the unlocked case.
        if (isUnlockedFlag(SubsActivity.firstSubscriptionKey) || isUnlockedFlag(SubsActivity.secondSubscriptionKey) || isUnlockedFlag(SubsActivity.thirdSubscriptionKey) || isUnlocked(SubsActivity.purchaseFlagKey)){
        } else {
            // The ad loads asynchronously, so a click that comes before the load finishes, or
            // after a failed load, shows nothing.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        // This inflation is the layout used when none of the three plan flags is stored; the
        // branches below may replace it.
        View view = layoutInflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // The completion callback is empty, so the load below does not wait for initialization to
        // finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Starts loading the interstitial with the unit id from string resources; the result
        // arrives later through the callback and is only stored in the field.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id),adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitial) {
                        interstitialAd = interstitial;
                    }
                });

        // Assigned before the flag checks, the checkbox restore and the listeners, all of which
        // read this field.
        prefs = getActivity().getSharedPreferences("Plan05",Context.MODE_PRIVATE);

        // The flags are tested in the order 4, 5, 6, so if several are true the first one wins;
        // with none set the default layout from above is kept.
        if (prefs.getBoolean("4Dias",false)) {
            view = layoutInflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (prefs.getBoolean("5Dias",false)) {
            view = layoutInflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (prefs.getBoolean("6Dias",false)) {
            view = layoutInflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Every one of the three layouts must contain Button01 to Button07; if an id is missing,
        // findViewById returns null and the setOnClickListener call throws.
        dayButton01 = view.findViewById(R.id.Button01);dayButton01.setOnClickListener(this);
        dayButton02 = view.findViewById(R.id.Button02);dayButton02.setOnClickListener(this);
        dayButton03 = view.findViewById(R.id.Button03);dayButton03.setOnClickListener(this);
        dayButton04 = view.findViewById(R.id.Button04);dayButton04.setOnClickListener(this);
        dayButton05 = view.findViewById(R.id.Button05);dayButton05.setOnClickListener(this);
        dayButton06 = view.findViewById(R.id.Button06);dayButton06.setOnClickListener(this);
        dayButton07 = view.findViewById(R.id.Button07);dayButton07.setOnClickListener(this);

        dayCheckBox01 = view.findViewById(R.id.circle_check_box_01);
        dayCheckBox02 = view.findViewById(R.id.circle_check_box_02);
        dayCheckBox03 = view.findViewById(R.id.circle_check_box_03);
        dayCheckBox04 = view.findViewById(R.id.circle_check_box_04);
        dayCheckBox05 = view.findViewById(R.id.circle_check_box_05);
        dayCheckBox06 = view.findViewById(R.id.circle_check_box_06);
        dayCheckBox07 = view.findViewById(R.id.circle_check_box_07);

        // Restores each box from its stored key, with false when the key is absent, so a fresh
        // install shows all seven unticked.
        dayCheckBox01.setChecked(prefs.getBoolean("Plan5dia01",false));
        dayCheckBox02.setChecked(prefs.getBoolean("Plan5dia02",false));
        dayCheckBox03.setChecked(prefs.getBoolean("Plan5dia03",false));
        dayCheckBox04.setChecked(prefs.getBoolean("Plan5dia04",false));
        dayCheckBox05.setChecked(prefs.getBoolean("Plan5dia05",false));
        dayCheckBox06.setChecked(prefs.getBoolean("Plan5dia06",false));
        dayCheckBox07.setChecked(prefs.getBoolean("Plan5dia07",false));

        // One editor per checkbox listener; each listener puts only its own day key and applies it
        // straight away.
        final SharedPreferences.Editor editor0 = prefs.edit();
        final SharedPreferences.Editor editor1 = prefs.edit();
        final SharedPreferences.Editor editor2 = prefs.edit();
        final SharedPreferences.Editor editor3 = prefs.edit();
        final SharedPreferences.Editor editor4 = prefs.edit();
        final SharedPreferences.Editor editor5 = prefs.edit();
        final SharedPreferences.Editor editor6 = prefs.edit();

        progressEditor = prefs.edit();
        daysEditor = prefs.edit();


        // The key is applied before the recount because both refresh methods read completion from
        // prefs, not from the checkbox; on SharedPreferences, apply() updates the in-memory values
        // at once, so the recount sees the new state.
        dayCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor0.putBoolean("Plan5dia01",checked).apply();
                if (checked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });

        dayCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor1.putBoolean("Plan5dia02",checked).apply();
                if (checked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });

        dayCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor2.putBoolean("Plan5dia03",checked).apply();
                if (checked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });

        dayCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor3.putBoolean("Plan5dia04",checked).apply();
                if (checked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });

        dayCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor4.putBoolean("Plan5dia05",checked).apply();
                if (checked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });

        dayCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor5.putBoolean("Plan5dia06",checked).apply();
                if (checked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });

        dayCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor6.putBoolean("Plan5dia07",checked).apply();
                if (checked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });

        // Se comprueba qué días ya están hechos, para sumarlos cuando se crea el fragment.
        if (prefs.getBoolean("Plan5dia01",false)) {
            // Starts the counter from the stored key so the fields match preferences even before
            // any checkbox is touched.
            dayDone01 = 1;
        } else {
            dayDone01 = 0;
        }

        if (prefs.getBoolean("Plan5dia02",false)) {
            dayDone02 = 1;
        } else {
            dayDone02 = 0;
        }

        if (prefs.getBoolean("Plan5dia03",false)) {
            dayDone03 = 1;
        } else {
            dayDone03 = 0;
        }

        if (prefs.getBoolean("Plan5dia04",false)) {
            dayDone04 = 1;
        } else {
            dayDone04 = 0;
        }

        if (prefs.getBoolean("Plan5dia05",false)) {
            dayDone05 = 1;
        } else {
            dayDone05 = 0;
        }

        if (prefs.getBoolean("Plan5dia06",false)) {
            dayDone06 = 1;
        } else {
            dayDone06 = 0;
        }

        if (prefs.getBoolean("Plan5dia07",false)) {
            dayDone07 = 1;
        } else {
            dayDone07 = 0;
        }

        // Keys Plan5dia08 to Plan5dia28 are counted too, although this view only has checkboxes
        // for days 01 to 07, so the total also covers days stored under those keys.
        if (prefs.getBoolean("Plan5dia08",false)) {
            dayDone08 = 1;
        } else {
            dayDone08 = 0;
        }

        if (prefs.getBoolean("Plan5dia09",false)) {
            dayDone09 = 1;
        } else {
            dayDone09 = 0;
        }

        if (prefs.getBoolean("Plan5dia10",false)) {
            dayDone10 = 1;
        } else {
            dayDone10 = 0;
        }

        if (prefs.getBoolean("Plan5dia11",false)) {
            dayDone11 = 1;
        } else {
            dayDone11 = 0;
        }

        if (prefs.getBoolean("Plan5dia12",false)) {
            dayDone12 = 1;
        } else {
            dayDone12 = 0;
        }

        if (prefs.getBoolean("Plan5dia13",false)) {
            dayDone13 = 1;
        } else {
            dayDone13 = 0;
        }

        if (prefs.getBoolean("Plan5dia14",false)) {
            dayDone14 = 1;
        } else {
            dayDone14 = 0;
        }

        if (prefs.getBoolean("Plan5dia15",false)) {
            dayDone15 = 1;
        } else {
            dayDone15 = 0;
        }

        if (prefs.getBoolean("Plan5dia16",false)) {
            dayDone16 = 1;
        } else {
            dayDone16 = 0;
        }

        if (prefs.getBoolean("Plan5dia17",false)) {
            dayDone17 = 1;
        } else {
            dayDone17 = 0;
        }

        if (prefs.getBoolean("Plan5dia18",false)) {
            dayDone18 = 1;
        } else {
            dayDone18 = 0;
        }

        if (prefs.getBoolean("Plan5dia19",false)) {
            dayDone19 = 1;
        } else {
            dayDone19 = 0;
        }

        if (prefs.getBoolean("Plan5dia20",false)) {
            dayDone20 = 1;
        } else {
            dayDone20 = 0;
        }

        if (prefs.getBoolean("Plan5dia21",false)) {
            dayDone21 = 1;
        } else {
            dayDone21 = 0;
        }

        if (prefs.getBoolean("Plan5dia22",false)) {
            dayDone22 = 1;
        } else {
            dayDone22 = 0;
        }

        if (prefs.getBoolean("Plan5dia23",false)) {
            dayDone23 = 1;
        } else {
            dayDone23 = 0;
        }

        if (prefs.getBoolean("Plan5dia24",false)) {
            dayDone24 = 1;
        } else {
            dayDone24 = 0;
        }

        if (prefs.getBoolean("Plan5dia25",false)) {
            dayDone25 = 1;
        } else {
            dayDone25 = 0;
        }

        if (prefs.getBoolean("Plan5dia26",false)) {
            dayDone26 = 1;
        } else {
            dayDone26 = 0;
        }

        if (prefs.getBoolean("Plan5dia27",false)) {
            dayDone27 = 1;
        } else {
            dayDone27 = 0;
        }

        if (prefs.getBoolean("Plan5dia28",false)) {
            dayDone28 = 1;
        } else {
            dayDone28 = 0;
        }
        // The returned view is whichever layout the flag checks chose, not necessarily the one
        // inflated first.
        return view;
    }

    /**
     * Reads a boolean from the unlock preferences file with false as the default, so an absent key
     * counts as locked.
     */
    public boolean isUnlocked(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as isUnlocked: same file, same default false.
     */
    public boolean isUnlockedFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Sets every counter to 1, then clears a day when its key is false.
     */
    public void refreshProgressUnchecked() {

        // Chained assignment that starts all 28 counters at 1; the checks below then zero each day
        // whose key is false or absent, so every counter ends equal to its stored flag.
        dayDone01 = dayDone02 = dayDone03 = dayDone04 = dayDone05 = dayDone06 = dayDone07 =
                dayDone08 = dayDone09 = dayDone10 = dayDone11 = dayDone12 = dayDone13 = dayDone14 =
                dayDone15 = dayDone16 = dayDone17 = dayDone18 = dayDone19 = dayDone20 = dayDone21 =
                dayDone22 = dayDone23 = dayDone24 = dayDone25 = dayDone26 = dayDone27 =
                dayDone28 = 1;
        // Since each counter ends up matching its key, this method produces the same totals as
        // refreshProgressChecked; the checkbox listeners call one or the other depending on the
        // new state.
        if (!prefs.getBoolean("Plan5dia01",false)) {
            dayDone01 = 0;
        }

        if (!prefs.getBoolean("Plan5dia02",false)) {
            dayDone02 = 0;
        }

        if (!prefs.getBoolean("Plan5dia03",false)) {
            dayDone03 = 0;
        }

        if (!prefs.getBoolean("Plan5dia04",false)) {
            dayDone04 = 0;
        }

        if (!prefs.getBoolean("Plan5dia05",false)) {
            dayDone05 = 0;
        }

        if (!prefs.getBoolean("Plan5dia06",false)) {
            dayDone06 = 0;
        }

        if (!prefs.getBoolean("Plan5dia07",false)) {
            dayDone07 = 0;
        }

        if (!prefs.getBoolean("Plan5dia08",false)) {
            dayDone08 = 0;
        }

        if (!prefs.getBoolean("Plan5dia09",false)) {
            dayDone09 = 0;
        }

        if (!prefs.getBoolean("Plan5dia10",false)) {
            dayDone10 = 0;
        }

        if (!prefs.getBoolean("Plan5dia11",false)) {
            dayDone11 = 0;
        }

        if (!prefs.getBoolean("Plan5dia12",false)) {
            dayDone12 = 0;
        }

        if (!prefs.getBoolean("Plan5dia13",false)) {
            dayDone13 = 0;
        }

        if (!prefs.getBoolean("Plan5dia14",false)) {
            dayDone14 = 0;
        }

        if (!prefs.getBoolean("Plan5dia15",false)) {
            dayDone15 = 0;
        }

        if (!prefs.getBoolean("Plan5dia16",false)) {
            dayDone16 = 0;
        }

        if (!prefs.getBoolean("Plan5dia17",false)) {
            dayDone17 = 0;
        }

        if (!prefs.getBoolean("Plan5dia18",false)) {
            dayDone18 = 0;
        }

        if (!prefs.getBoolean("Plan5dia19",false)) {
            dayDone19 = 0;
        }

        if (!prefs.getBoolean("Plan5dia20",false)) {
            dayDone20 = 0;
        }

        if (!prefs.getBoolean("Plan5dia21",false)) {
            dayDone21 = 0;
        }

        if (!prefs.getBoolean("Plan5dia22",false)) {
            dayDone22 = 0;
        }

        if (!prefs.getBoolean("Plan5dia23",false)) {
            dayDone23 = 0;
        }

        if (!prefs.getBoolean("Plan5dia24",false)) {
            dayDone24 = 0;
        }

        if (!prefs.getBoolean("Plan5dia25",false)) {
            dayDone25 = 0;
        }

        if (!prefs.getBoolean("Plan5dia26",false)) {
            dayDone26 = 0;
        }

        if (!prefs.getBoolean("Plan5dia27",false)) {
            dayDone27 = 0;
        }

        if (!prefs.getBoolean("Plan5dia28",false)) {
            dayDone28 = 0;
        }

        // Sums the 0/1 counters as a double so that the percentage division below is not integer
        // division.
        double diasRealizados = dayDone01 + dayDone02 + dayDone03 + dayDone04 + dayDone05 + dayDone06 + dayDone07
                + dayDone08 + dayDone09 + dayDone10 + dayDone11 + dayDone12 + dayDone13 + dayDone14
                + dayDone15 + dayDone16 + dayDone17 + dayDone18 + dayDone19 + dayDone20 + dayDone21
                + dayDone22 + dayDone23 + dayDone24 + dayDone25 + dayDone26 + dayDone27 + dayDone28;
        // Worked example: with 5 days done, diasRestantes = 23 and percentage = 500 / 28 = 17.857.
        double diasRestantes = 28 - diasRealizados;
        double totalDias = 28;
        double percentage = ((100 * diasRealizados) / totalDias);

        // Plan5Act's static progressBar, percentText and daysLeftText must already be set when a
        // checkbox changes, or these calls throw. The bar gets the truncated value (17 for
        // 17.857), while "%.0f" rounds, so the text shows "18".
        Plan5Act.progressBar.setProgress((int)percentage);
        Plan5Act.percentText.setText(String.format("%.0f", percentage));
        Plan5Act.daysLeftText.setText(String.format("%.0f", diasRestantes));
        
        // Both totals are stored as truncated ints, so the saved percent for 5 days is 17 and the
        // saved days left is 23.
        progressEditor.putInt("Plan5Percent", (int)percentage).apply();
        daysEditor.putInt("Plan5Dias", (int)diasRestantes).apply();
    }

    /**
     * Clears every counter, then sets a day when its key is true.
     */
    public void refreshProgressChecked() {

        // Starts every counter at 0, then sets to 1 each day whose key is stored as true, so keys
        // that are absent count as not done.
        dayDone01 = dayDone02 = dayDone03 = dayDone04 = dayDone05 = dayDone06 = dayDone07 =
                dayDone08 = dayDone09 = dayDone10 = dayDone11 = dayDone12 = dayDone13 = dayDone14 =
                dayDone15 = dayDone16 = dayDone17 = dayDone18 = dayDone19 = dayDone20 = dayDone21 =
                dayDone22 = dayDone23 = dayDone24 = dayDone25 = dayDone26 = dayDone27 =
                dayDone28 = 0;
        // Each check reads the key just applied by the calling checkbox listener, along with every
        // other stored day.
        if (prefs.getBoolean("Plan5dia01",false)) {
            dayDone01 = 1;
        }

        if (prefs.getBoolean("Plan5dia02",false)) {
            dayDone02 = 1;
        }

        if (prefs.getBoolean("Plan5dia03",false)) {
            dayDone03 = 1;
        }

        if (prefs.getBoolean("Plan5dia04",false)) {
            dayDone04 = 1;
        }

        if (prefs.getBoolean("Plan5dia05",false)) {
            dayDone05 = 1;
        }

        if (prefs.getBoolean("Plan5dia06",false)) {
            dayDone06 = 1;
        }

        if (prefs.getBoolean("Plan5dia07",false)) {
            dayDone07 = 1;
        }

        if (prefs.getBoolean("Plan5dia08",false)) {
            dayDone08 = 1;
        }

        if (prefs.getBoolean("Plan5dia09",false)) {
            dayDone09 = 1;
        }

        if (prefs.getBoolean("Plan5dia10",false)) {
            dayDone10 = 1;
        }

        if (prefs.getBoolean("Plan5dia11",false)) {
            dayDone11 = 1;
        }

        if (prefs.getBoolean("Plan5dia12",false)) {
            dayDone12 = 1;
        }

        if (prefs.getBoolean("Plan5dia13",false)) {
            dayDone13 = 1;
        }

        if (prefs.getBoolean("Plan5dia14",false)) {
            dayDone14 = 1;
        }

        if (prefs.getBoolean("Plan5dia15",false)) {
            dayDone15 = 1;
        }

        if (prefs.getBoolean("Plan5dia16",false)) {
            dayDone16 = 1;
        }

        if (prefs.getBoolean("Plan5dia17",false)) {
            dayDone17 = 1;
        }

        if (prefs.getBoolean("Plan5dia18",false)) {
            dayDone18 = 1;
        }

        if (prefs.getBoolean("Plan5dia19",false)) {
            dayDone19 = 1;
        }

        if (prefs.getBoolean("Plan5dia20",false)) {
            dayDone20 = 1;
        }

        if (prefs.getBoolean("Plan5dia21",false)) {
            dayDone21 = 1;
        }

        if (prefs.getBoolean("Plan5dia22",false)) {
            dayDone22 = 1;
        }

        if (prefs.getBoolean("Plan5dia23",false)) {
            dayDone23 = 1;
        }

        if (prefs.getBoolean("Plan5dia24",false)) {
            dayDone24 = 1;
        }

        if (prefs.getBoolean("Plan5dia25",false)) {
            dayDone25 = 1;
        }

        if (prefs.getBoolean("Plan5dia26",false)) {
            dayDone26 = 1;
        }

        if (prefs.getBoolean("Plan5dia27",false)) {
            dayDone27 = 1;
        }

        if (prefs.getBoolean("Plan5dia28",false)) {
            dayDone28 = 1;
        }

        // Same sum as in refreshProgressUnchecked; worked example: all seven shown days ticked and
        // no other keys set gives 7, so percentage = 700 / 28 = 25 and days left = 21.
        double diasRealizados = dayDone01 + dayDone02 + dayDone03 + dayDone04 + dayDone05 + dayDone06 + dayDone07
                + dayDone08 + dayDone09 + dayDone10 + dayDone11 + dayDone12 + dayDone13 + dayDone14
                + dayDone15 + dayDone16 + dayDone17 + dayDone18 + dayDone19 + dayDone20 + dayDone21
                + dayDone22 + dayDone23 + dayDone24 + dayDone25 + dayDone26 + dayDone27 + dayDone28;
        double diasRestantes = 28 - diasRealizados;
        double totalDias = 28;
        double percentage = ((100 * diasRealizados) / totalDias);

        // Same static Plan5Act views as in the other refresh method; 25.0 shows as "25" in the
        // text and sets the bar to 25.
        Plan5Act.progressBar.setProgress((int)percentage);
        Plan5Act.percentText.setText(String.format("%.0f", percentage));
        Plan5Act.daysLeftText.setText(String.format("%.0f", diasRestantes));

        // Saves the totals under the same two keys as refreshProgressUnchecked, so whichever
        // method ran last sets the stored values.
        progressEditor.putInt("Plan5Percent", (int)percentage).apply();
        daysEditor.putInt("Plan5Dias", (int)diasRestantes).apply();
    }

    @Override
    public void onClick(View view) {

        // The ad check runs on every button click, before the exercise screen is built.
        checkAdAndSaveProgress();

        // Unlike onCreateView, this read defaults to true, so when no plan flag is stored the
        // four-day button mapping is used here.
        boolean bol04 = prefs.getBoolean("4Dias",true);
        final boolean[] plan04 = {bol04};

        boolean bol05 = prefs.getBoolean("5Dias",false);
        final boolean[] plan05 = {bol05};

        boolean bol06 = prefs.getBoolean("6Dias",false);
        final boolean[] plan06 = {bol06};

        // In this mapping, buttons 05, 06 and 07 all build ExerciseActivity05.
        if (plan04[0]) {
            switch(view.getId()) {
                // The constructed object is not kept, so any effect of opening a day comes from
                // the constructor itself.
                case R.id.Button01: new ExerciseScreen01(getContext()); break;
                case R.id.Button02: new ExerciseScreen02(getContext()); break;
                case R.id.Button03: new ExerciseScreen03(getContext()); break;
                case R.id.Button04: new ExerciseScreen04(getContext()); break;
                case R.id.Button05: new ExerciseActivity05(getContext()); break;
                case R.id.Button06: new ExerciseActivity05(getContext()); break;
                case R.id.Button07: new ExerciseActivity05(getContext()); break;
            }
        } if (plan05[0]) {
            // This test follows the four-day block as a separate if rather than an else if, so
            // when both "4Dias" and "5Dias" are true, both switches run for one click; this
            // mapping adds ExerciseScreen05 for button 05.
            switch(view.getId()) {
                case R.id.Button01: new ExerciseScreen01(getContext()); break;
                case R.id.Button02: new ExerciseScreen02(getContext()); break;
                case R.id.Button03: new ExerciseScreen03(getContext()); break;
                case R.id.Button04: new ExerciseScreen04(getContext()); break;
                case R.id.Button05: new ExerciseScreen05(getContext()); break;
                case R.id.Button06: new ExerciseActivity05(getContext()); break;
                case R.id.Button07: new ExerciseActivity05(getContext()); break;
            }
        } else if (plan06[0]) {
            // Reached only when "5Dias" is false; this mapping gives button 06 ExerciseScreen06,
            // and only button 07 builds ExerciseActivity05.
            switch(view.getId()) {
                case R.id.Button01: new ExerciseScreen01(getContext()); break;
                case R.id.Button02: new ExerciseScreen02(getContext()); break;
                case R.id.Button03: new ExerciseScreen03(getContext()); break;
                case R.id.Button04: new ExerciseScreen04(getContext()); break;
                case R.id.Button05: new ExerciseScreen05(getContext()); break;
                case R.id.Button06: new ExerciseScreen06(getContext()); break;
                case R.id.Button07: new ExerciseActivity05(getContext()); break;
            }
        }
    }
}
