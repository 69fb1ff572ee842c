/*
 * Shows one week of the fourth workout plan, lets the user tick days 22 to 28 as done, and keeps
 * the plan's overall progress up to date. onCreateView picks one of three layouts from the 4Dias,
 * 5Dias and 6Dias flags in the "Plan04" preferences. It wires seven day rows to onClick and seven
 * check boxes to listeners, and starts loading an interstitial ad. Each check box change writes
 * its Plan4dia flag, then recounts all 28 flags, pushes the percentage and days left into
 * Plan4Act's static views and stores both values back. onClick may show the ad, then builds the
 * screen tied to the clicked row and the current day mode. onCreateView must run before any
 * listener or update method, because it sets planPrefs and both editors.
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

import app.equipment.EquipmentDialog;
import app.planes.ExerciseActivity05;
import exercise06.ExerciseActivity06;
import exercise07.ExerciseActivity07;
import exercise01.ExerciseActivity01;
import exercise02.ExerciseActivity02;
import exercise03.ExerciseActivity03;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Serves as the click listener for all seven rows itself, instead of one listener object per row.
 */
public class PlanFourWorkoutFragment extends Fragment implements View.OnClickListener {

    /**
     * Clickable rows for the seven days on this page; all of them share this fragment as listener,
     * so onClick tells them apart by view id.
     */
    LinearLayout button01Layout;
    LinearLayout button02Layout;
    LinearLayout button03Layout;
    LinearLayout button04Layout;
    LinearLayout button05Layout;
    LinearLayout button06Layout;
    LinearLayout button07Layout;
    /**
     * The "Plan04" preferences, holding the day-mode flags, the 28 Plan4dia done flags and the
     * stored percentage and days left. It is set in onCreateView, so every other method that reads
     * it must run after that.
     */
    SharedPreferences planPrefs;

    /**
     * Check boxes for days 22 to 28 in order: box 01 maps to key Plan4dia22 and box 07 to
     * Plan4dia28.
     */
    CircleCheckBox dayCheckBox01;
    CircleCheckBox dayCheckBox02;
    CircleCheckBox dayCheckBox03;
    CircleCheckBox dayCheckBox04;
    CircleCheckBox dayCheckBox05;
    CircleCheckBox dayCheckBox06;
    CircleCheckBox dayCheckBox07;
    /**
     * One 0/1 counter per day of the 28-day plan, mirroring flags Plan4dia01 to Plan4dia28. Both
     * update methods rebuild every counter from preferences before summing, so no counter carries
     * an old value into the total.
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
     * Holds the most recently loaded interstitial; it is null before the first load completes and
     * after a failed load.
     */
    private InterstitialAd interstitialAd;
    /**
     * Both editors are created in onCreateView and used by the update methods, so those methods
     * need the view to have been created first.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;

    /**
     * Opens the "MyPrf2023_1" preferences that hold the subscription and purchase flags; it goes
     * through getActivity(), so the fragment must be attached when it is called.
     */
    private SharedPreferences getAppPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * The interstitial is shown only when no subscription flag and no premium flag is set. It is
     * also skipped while the field is null, which holds until onAdLoaded stores a loaded ad.
     */
    private void showInterstitialIfNeeded() {
        // Each flag is read again from preferences on every call, so a purchase stored elsewhere
        // takes effect on the next click without recreating the fragment.
        if (!hasSubscriptionFlag(SubsActivity.firstSubscriptionKey) && !hasSubscriptionFlag(SubsActivity.secondSubscriptionKey) && !hasSubscriptionFlag(SubsActivity.thirdSubscriptionKey) && !hasPremiumFlag(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Layout A is inflated first so there is a view even when none of the three day-mode flags
        // is set; the blocks below replace it only when a flag is true.
        int fragmentLayout = R.layout.fragment_planes_w_a;

        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(fragmentLayout, container, false);

        // The empty callback means nothing waits for initialization; the ad load below is issued
        // straight away.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // A single request with default settings, used for the one load below.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous; until a callback runs, the field keeps its previous value, so
        // a click right after the first view opens finds it null and shows nothing.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError interstitialAd) {
                        // onAdFailedToLoad drops any earlier ad, so a later click shows nothing
                        // rather than a stale ad.
                        PlanFourWorkoutFragment.this.interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Storing the ad here is what lets showInterstitialIfNeeded show it on a
                        // later click.
                        PlanFourWorkoutFragment.this.interstitialAd = ad;
                    }
                });

        planPrefs = getActivity().getSharedPreferences("Plan04", Context.MODE_PRIVATE);
        // Each day-mode flag sits in a one-element array and only index 0 is read. Here a missing
        // flag reads as false, unlike onClick, where 4Dias defaults to true.
        boolean[] is4Days = {planPrefs.getBoolean("4Dias", false)};
        boolean[] is5Days = {planPrefs.getBoolean("5Dias", false)};
        boolean[] is6Days = {planPrefs.getBoolean("6Dias", false)};

//Vista por días
        if (is4Days[0]) {
            // The flags are tested in the order 4, 5, 6, and the first true one wins. For example,
            // with 4Dias false and both 5Dias and 6Dias true, layout B is used.
            fragmentLayout = R.layout.fragment_planes_w_a;

            // Inflate the layout for this fragment
            fragmentView = inflater.inflate(fragmentLayout, container, false);
        } else {
            if (is5Days[0]) {
                fragmentLayout = R.layout.fragment_planes_w_b;
                // Inflate the layout for this fragment
                fragmentView = inflater.inflate(fragmentLayout, container, false);
            } else {
                if (is6Days[0]) {
                    fragmentLayout = R.layout.fragment_planes_w_c;

                    // Inflate the layout for this fragment
                    fragmentView = inflater.inflate(fragmentLayout, container, false);
                }
            }
        }

        //Botones para clic
        button01Layout = (LinearLayout) fragmentView.findViewById(R.id.Button01);
        // All seven rows share one listener; onClick picks the action from the clicked view's id.
        button01Layout.setOnClickListener(this);
        button02Layout = (LinearLayout) fragmentView.findViewById(R.id.Button02);
        button02Layout.setOnClickListener(this);
        button03Layout = (LinearLayout) fragmentView.findViewById(R.id.Button03);
        button03Layout.setOnClickListener(this);
        button04Layout = (LinearLayout) fragmentView.findViewById(R.id.Button04);
        button04Layout.setOnClickListener(this);
        button05Layout = (LinearLayout) fragmentView.findViewById(R.id.Button05);
        button05Layout.setOnClickListener(this);
        button06Layout = (LinearLayout) fragmentView.findViewById(R.id.Button06);
        button06Layout.setOnClickListener(this);
        button07Layout = (LinearLayout) fragmentView.findViewById(R.id.Button07);
        button07Layout.setOnClickListener(this);

        //definir los checkbox para marcar los días hechos
        dayCheckBox01 = (CircleCheckBox) fragmentView.findViewById(R.id.circle_check_box_01);
        dayCheckBox02 = (CircleCheckBox) fragmentView.findViewById(R.id.circle_check_box_02);
        dayCheckBox03 = (CircleCheckBox) fragmentView.findViewById(R.id.circle_check_box_03);
        dayCheckBox04 = (CircleCheckBox) fragmentView.findViewById(R.id.circle_check_box_04);
        dayCheckBox05 = (CircleCheckBox) fragmentView.findViewById(R.id.circle_check_box_05);
        dayCheckBox06 = (CircleCheckBox) fragmentView.findViewById(R.id.circle_check_box_06);
        dayCheckBox07 = (CircleCheckBox) fragmentView.findViewById(R.id.circle_check_box_07);

        // AJustar checkboxes de acuerdo al progreso de los días
        dayCheckBox01.setChecked(planPrefs.getBoolean("Plan4dia22", false));
        // States are restored before any listener is attached, so these setChecked calls cannot
        // reach the listeners below and write nothing back.
        dayCheckBox02.setChecked(planPrefs.getBoolean("Plan4dia23", false));
        dayCheckBox03.setChecked(planPrefs.getBoolean("Plan4dia24", false));
        dayCheckBox04.setChecked(planPrefs.getBoolean("Plan4dia25", false));
        dayCheckBox05.setChecked(planPrefs.getBoolean("Plan4dia26", false));
        dayCheckBox06.setChecked(planPrefs.getBoolean("Plan4dia27", false));
        dayCheckBox07.setChecked(planPrefs.getBoolean("Plan4dia28", false));

        // Seven editors on the same preferences, one per check box; each listener captures its own
        // editor, which is why they are final. All of them write to the same file, under keys
        // Plan4dia22 to Plan4dia28.
        final SharedPreferences.Editor editor01 = planPrefs.edit();
        final SharedPreferences.Editor editor02 = planPrefs.edit();
        final SharedPreferences.Editor editor03 = planPrefs.edit();
        final SharedPreferences.Editor editor04 = planPrefs.edit();
        final SharedPreferences.Editor editor05 = planPrefs.edit();
        final SharedPreferences.Editor editor06 = planPrefs.edit();
        final SharedPreferences.Editor editor07 = planPrefs.edit();

        // Kept as fields because both update methods reuse them to store Plan4Percent and
        // Plan4Dias.
        percentEditor = planPrefs.edit();
        daysEditor = planPrefs.edit();

        // Establecer escuchadores para los checkbox
        dayCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the recount that follows already reads the new value of this key.
                editor01.putBoolean("Plan4dia22", checked);
                editor01.apply();
                // Either branch recounts all 28 flags; the choice only decides which of the two
                // passes runs. Example: ticking this box when 6 other days are done gives 7 done,
                // 25 percent and 21 days left.
                if (checked) {
                    updateProgressAfterCheck();
                } else {
                    updateProgressAfterUncheck();
                }
            }

        });
        dayCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor02.putBoolean("Plan4dia23", checked);
                editor02.apply();
                if (checked) {
                    updateProgressAfterCheck();
                } else {
                    updateProgressAfterUncheck();
                }
            }
        });

        dayCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor03.putBoolean("Plan4dia24", checked);
                editor03.apply();
                if (checked) {
                    updateProgressAfterCheck();
                } else {
                    updateProgressAfterUncheck();
                }
            }
        });

        dayCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor04.putBoolean("Plan4dia25", checked);
                editor04.apply();
                if (checked) {
                    updateProgressAfterCheck();
                } else {
                    updateProgressAfterUncheck();
                }
            }
        });

        dayCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor05.putBoolean("Plan4dia26", checked);
                editor05.apply();
                if (checked) {
                    updateProgressAfterCheck();
                } else {
                    updateProgressAfterUncheck();
                }
            }
        });

        dayCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor06.putBoolean("Plan4dia27", checked);
                editor06.apply();
                if (checked) {
                    updateProgressAfterCheck();
                } else {
                    updateProgressAfterUncheck();
                }
            }
        });

        // Last box, for day 28. Unchecking it when all 28 days were done leaves 27 done, 96.43
        // percent shown as 96 on both the bar and the text, and 1 day left.
        dayCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor07.putBoolean("Plan4dia28", checked);
                editor07.apply();
                if (checked) {
                    updateProgressAfterCheck();
                } else {
                    updateProgressAfterUncheck();
                }
            }
        });

        // Verificar sies Done y se actualiza el valor
        if (planPrefs.getBoolean("Plan4dia01", false)) {
            // Seeds all 28 counters from the stored flags when the view is created. Plan4Act's
            // views are not refreshed here, so the displayed progress is only recomputed once a
            // box changes.
            dayDone01 = 1;
        } else {
            dayDone01 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia02", false)) {
            dayDone02 = 1;
        } else {
            dayDone02 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia03", false)) {
            dayDone03 = 1;
        } else {
            dayDone03 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia04", false)) {
            dayDone04 = 1;
        } else {
            dayDone04 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia05", false)) {
            dayDone05 = 1;
        } else {
            dayDone05 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia06", false)) {
            dayDone06 = 1;
        } else {
            dayDone06 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia07", false)) {
            dayDone07 = 1;
        } else {
            dayDone07 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia08", false)) {
            dayDone08 = 1;
        } else {
            dayDone08 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia09", false)) {
            dayDone09 = 1;
        } else {
            dayDone09 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia10", false)) {
            dayDone10 = 1;
        } else {
            dayDone10 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia11", false)) {
            dayDone11 = 1;
        } else {
            dayDone11 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia12", false)) {
            dayDone12 = 1;
        } else {
            dayDone12 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia13", false)) {
            dayDone13 = 1;
        } else {
            dayDone13 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia14", false)) {
            dayDone14 = 1;
        } else {
            dayDone14 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia15", false)) {
            dayDone15 = 1;
        } else {
            dayDone15 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia16", false)) {
            dayDone16 = 1;
        } else {
            dayDone16 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia17", false)) {
            dayDone17 = 1;
        } else {
            dayDone17 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia18", false)) {
            dayDone18 = 1;
        } else {
            dayDone18 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia19", false)) {
            dayDone19 = 1;
        } else {
            dayDone19 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia20", false)) {
            dayDone20 = 1;
        } else {
            dayDone20 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia21", false)) {
            dayDone21 = 1;
        } else {
            dayDone21 = 0;
        }
        // Counters 22 to 28 match the check boxes on this page; counters 01 to 21 come only from
        // flags already in the same file, since nothing in this class writes those keys.
        if (planPrefs.getBoolean("Plan4dia22", false)) {
            dayDone22 = 1;
        } else {
            dayDone22 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia23", false)) {
            dayDone23 = 1;
        } else {
            dayDone23 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia24", false)) {
            dayDone24 = 1;
        } else {
            dayDone24 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia25", false)) {
            dayDone25 = 1;
        } else {
            dayDone25 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia26", false)) {
            dayDone26 = 1;
        } else {
            dayDone26 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia27", false)) {
            dayDone27 = 1;
        } else {
            dayDone27 = 0;
        }
        if (planPrefs.getBoolean("Plan4dia28", false)) {
            dayDone28 = 1;
        } else {
            dayDone28 = 0;
        }
        // Returns whichever layout the day-mode flags selected.
        return fragmentView;
    }

    /**
     * Reads one purchase flag from the app-wide preferences, false when the key is absent. It
     * reads the same file in the same way as hasSubscriptionFlag; only the keys passed in differ.
     */
    public boolean hasPremiumFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }


    /**
     * Returns true only when the given key is stored as true in the "MyPrf2023_1" file.
     */
    public boolean hasSubscriptionFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * This pass sets every counter to 1, then lowers to 0 those whose flag now reads false.
     */
    public void updateProgressAfterUncheck() {
        // update done value
        dayDone01 = dayDone02 = dayDone03 = dayDone04 = dayDone05 = dayDone06 = dayDone07 =
                dayDone08 = dayDone09 = dayDone10 = dayDone11 = dayDone12 = dayDone13 = dayDone14 =
                dayDone15 = dayDone16 = dayDone17 = dayDone18 = dayDone19 = dayDone20 = dayDone21 =
                dayDone22 = dayDone23 = dayDone24 = dayDone25 = dayDone26 = dayDone27 =
                dayDone28 = 1;
        // A missing flag reads as false and clears the counter, so days never recorded count as
        // not done.
        if (!planPrefs.getBoolean("Plan4dia01", false)) {
            dayDone01 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia02", false)) {
            dayDone02 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia03", false)) {
            dayDone03 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia04", false)) {
            dayDone04 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia05", false)) {
            dayDone05 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia06", false)) {
            dayDone06 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia07", false)) {
            dayDone07 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia08", false)) {
            dayDone08 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia09", false)) {
            dayDone09 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia10", false)) {
            dayDone10 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia11", false)) {
            dayDone11 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia12", false)) {
            dayDone12 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia13", false)) {
            dayDone13 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia14", false)) {
            dayDone14 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia15", false)) {
            dayDone15 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia16", false)) {
            dayDone16 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia17", false)) {
            dayDone17 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia18", false)) {
            dayDone18 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia19", false)) {
            dayDone19 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia20", false)) {
            dayDone20 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia21", false)) {
            dayDone21 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia22", false)) {
            dayDone22 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia23", false)) {
            dayDone23 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia24", false)) {
            dayDone24 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia25", false)) {
            dayDone25 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia26", false)) {
            dayDone26 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia27", false)) {
            dayDone27 = 0;
        }

        if (!planPrefs.getBoolean("Plan4dia28", false)) {
            dayDone28 = 0;
        }

        //update percentDone right after uncheck
        double DaysDone = dayDone01 + dayDone02 + dayDone03+ dayDone04 + dayDone05 + dayDone06 + dayDone07 + dayDone08+ dayDone09 + dayDone10 + dayDone11 + dayDone12 + dayDone13 + dayDone14 +
                dayDone15 + dayDone16 + dayDone17 + dayDone18 + dayDone19 + dayDone20 + dayDone21 + dayDone22 +
                dayDone23 + dayDone24 + dayDone25 + dayDone26 + dayDone27 + dayDone28;
        // The sum is a double, so there is no integer division. Example: 10 done days give 35.714,
        // the bar gets the truncated 35 and the text rounds to 36.
        double workDone = 100 * DaysDone / 28;
        // Equals 28 minus the done count and stays between 0 and 28, since each counter is 0 or 1.
        double daysLeft = 28 - DaysDone;

        // update progress bar
        Plan4Act.progressBar.setProgress((int) workDone);
        // progressBar, percentText and daysLeftText are static fields of Plan4Act; they must
        // already hold views when this runs.
        Plan4Act.percentText.setText(String.format("%.0f",workDone));
        Plan4Act.daysLeftText.setText(String.format("%.0f",daysLeft));

        //Actualizar los datos guardados en prefs
        percentEditor.putInt("Plan4Percent", (int) workDone);
        // The stored percentage is the same truncated int given to the bar, not the rounded text
        // value.
        percentEditor.apply();

        // Days left is always a whole number here, so the int cast loses nothing.
        daysEditor.putInt("Plan4Dias", (int) daysLeft);
        daysEditor.apply();
    }

    /**
     * This is the mirror of the uncheck pass: it clears every counter, then raises to 1 those
     * whose flag reads true. The total is then recomputed from all 28 counters.
     */
    public void updateProgressAfterCheck() {

        // Starting from 0 and raising only the true flags gives the same counters as the uncheck
        // pass, so both methods produce equal results for the same stored flags.
        dayDone01 = dayDone02 = dayDone03 = dayDone04 = dayDone05 = dayDone06 = dayDone07 =
                dayDone08 = dayDone09 = dayDone10 = dayDone11 = dayDone12 = dayDone13 = dayDone14 =
                dayDone15 = dayDone16 = dayDone17 = dayDone18 = dayDone19 = dayDone20 = dayDone21 =
                dayDone22 = dayDone23 = dayDone24 = dayDone25 = dayDone26 = dayDone27 =
                dayDone28 = 0;
        // A key that was never stored reads as false and leaves the counter at 0.
        if (planPrefs.getBoolean("Plan4dia01", false)) {
            dayDone01 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia02", false)) {
            dayDone02 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia03", false)) {
            dayDone03 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia04", false)) {
            dayDone04 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia05", false)) {
            dayDone05 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia06", false)) {
            dayDone06 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia07", false)) {
            dayDone07 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia08", false)) {
            dayDone08 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia09", false)) {
            dayDone09 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia10", false)) {
            dayDone10 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia11", false)) {
            dayDone11 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia12", false)) {
            dayDone12 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia13", false)) {
            dayDone13 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia14", false)) {
            dayDone14 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia15", false)) {
            dayDone15 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia16", false)) {
            dayDone16 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia17", false)) {
            dayDone17 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia18", false)) {
            dayDone18 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia19", false)) {
            dayDone19 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia20", false)) {
            dayDone20 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia21", false)) {
            dayDone21 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia22", false)) {
            dayDone22 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia23", false)) {
            dayDone23 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia24", false)) {
            dayDone24 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia25", false)) {
            dayDone25 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia26", false)) {
            dayDone26 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia27", false)) {
            dayDone27 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia28", false)) {
            dayDone28 = 1;
        }

        //update percentDone right after check
        double DaysDone = dayDone01 + dayDone02 + dayDone03+ dayDone04 + dayDone05 + dayDone06 + dayDone07 + dayDone08+ dayDone09 + dayDone10 + dayDone11 + dayDone12 + dayDone13 + dayDone14 +
                dayDone15 + dayDone16 + dayDone17 + dayDone18 + dayDone19 + dayDone20 + dayDone21 + dayDone22 +
                dayDone23 + dayDone24 + dayDone25 + dayDone26 + dayDone27 + dayDone28;
        // Example: 14 done days give exactly 50.0, so the bar, the text and the stored value all
        // show 50, with 14 days left.
        double workDone = 100 * DaysDone / 28;
        double daysLeft = 28 - DaysDone;

        // update progress bar
        Plan4Act.progressBar.setProgress((int) workDone);
        Plan4Act.percentText.setText(String.format("%.0f",workDone));
        Plan4Act.daysLeftText.setText(String.format("%.0f",daysLeft));

        //Actualizar los datos guardados en prefs
        percentEditor.putInt("Plan4Percent", (int) workDone);
        // Both stored values are overwritten on every change, so they only reflect the latest
        // recount.
        percentEditor.apply();

        daysEditor.putInt("Plan4Dias", (int) daysLeft);
        daysEditor.apply();
    }

@Override
public void onClick(View v) {

    // The ad check runs first, before the row is handled, on every click of any row.
    showInterstitialIfNeeded();

    // Here 4Dias defaults to true, so with no mode flag stored the 4-day mapping is used, which
    // matches layout A chosen in onCreateView for the same case.
    boolean[] is4Days = {planPrefs.getBoolean("4Dias", true)};
    boolean[] is5Days = {planPrefs.getBoolean("5Dias", false)};
    boolean[] is6Days = {planPrefs.getBoolean("6Dias", false)};

    // The 4-day block stands on its own; the 5-day and 6-day blocks below form a separate if/else
    // that is tested after it.
    if (is4Days[0]) {

        // In this mode rows 5 to 7 all build ExerciseActivity05, while rows 1 to 4 match the other
        // modes.
        switch (v.getId())

        {
            case R.id.Button01:
                // Each case builds its target with the fragment's context and keeps it in a local
                // that exists only inside that case.
                ExerciseActivity01 ActIntel = new ExerciseActivity01(getContext());
                break;
            case R.id.Button02:
                ExerciseActivity02 ActIntel_01 = new ExerciseActivity02(getContext());
                break;
            case R.id.Button03:
                ExerciseActivity03 ActIntel_02 = new ExerciseActivity03(getContext());
                break;
            case R.id.Button04:
                // Row 4 builds the equipment dialog in every mode.
                EquipmentDialog ActIntel_03 = new EquipmentDialog(getContext());
                break;
            case R.id.Button05:
                ExerciseActivity05 ActIntel_05 = new ExerciseActivity05(getContext());
                break;
            case R.id.Button06:
                ExerciseActivity05 ActIntel_06 = new ExerciseActivity05(getContext());
                break;
            case R.id.Button07:
                ExerciseActivity05 ActIntel_07 = new ExerciseActivity05(getContext());
                break;

            // Ids other than the seven rows fall through with no action, although the ad may
            // already have been shown above.
            default:
                break;
        }
    }

    // In 5-day mode row 5 builds ExerciseActivity06 instead of ExerciseActivity05; rows 6 and 7
    // still build ExerciseActivity05.
    if (is5Days[0]) {
        switch (v.getId())
        {
            case R.id.Button01:
                ExerciseActivity01 ActIntel = new ExerciseActivity01(getContext());
                break;
            case R.id.Button02:
                ExerciseActivity02 ActIntel_01 = new ExerciseActivity02(getContext());
                break;
            case R.id.Button03:
                ExerciseActivity03 ActIntel_02 = new ExerciseActivity03(getContext());
                break;
            case R.id.Button04:
                EquipmentDialog ActIntel_03 = new EquipmentDialog(getContext());
                break;
            case R.id.Button05:
                ExerciseActivity06 ActIntel_06 = new ExerciseActivity06(getContext());
                break;
            case R.id.Button06:
                ExerciseActivity05 ActIntel_05 = new ExerciseActivity05(getContext());
                break;
            case R.id.Button07:
                ExerciseActivity05 ActIntel_07 = new ExerciseActivity05(getContext());
                break;

            default:
                break;
        }

    } else {
        // Reached only when 5Dias is false; in 6-day mode rows 5, 6 and 7 build
        // ExerciseActivity06, ExerciseActivity07 and ExerciseActivity05.
        if (is6Days[0]) {

            switch (v.getId())

            {
                case R.id.Button01:
                    ExerciseActivity01 ActIntel = new ExerciseActivity01(getContext());
                    break;
                case R.id.Button02:
                    ExerciseActivity02 ActIntel_01 = new ExerciseActivity02(getContext());
                    break;
                case R.id.Button03:
                    ExerciseActivity03 ActIntel_02 = new ExerciseActivity03(getContext());
                    break;
                case R.id.Button04:
                    EquipmentDialog ActIntel_03 = new EquipmentDialog(getContext());
                    break;
                case R.id.Button05:
                    ExerciseActivity06 ActIntel_06 = new ExerciseActivity06(getContext());
                    break;
                case R.id.Button06:
                    ExerciseActivity07 ActIntel_07 = new ExerciseActivity07(getContext());
                    break;
                case R.id.Button07:
                    ExerciseActivity05 ActIntel_08 = new ExerciseActivity05(getContext());
                    break;

                default:
                    break;
            }
        }
    }
}
}
