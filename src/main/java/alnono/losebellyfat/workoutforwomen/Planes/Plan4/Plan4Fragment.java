/*
 * Lets the user tick off days of a 28-day plan and starts a workout when one of seven day rows is
 * tapped. onCreateView picks one of three layouts from the 4Dias, 5Dias and 6Dias keys in the
 * "Plan04" preferences, binds seven rows and seven tick circles, and seeds the tick states and 28
 * day flags from keys Plan4dia01 to Plan4dia28. Each tick change writes its key, then onDayChecked
 * or onDayUnchecked recounts all 28 keys, pushes the percent and days left to static views on
 * Plan4Act and stores both numbers. A tap first offers an interstitial ad, unless a purchase key
 * is set in a second preference file, and then constructs the workout class for that row.
 * onCreateView must run before any tick or tap, because it sets planPrefs and the editors.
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
 * Registered as the click listener of all seven rows, so onClick tells the rows apart only by view
 * id.
 */
public class Plan4Fragment extends Fragment implements View.OnClickListener {

    LinearLayout button01;
    LinearLayout button02;
    LinearLayout button03;
    LinearLayout button04;
    LinearLayout button05;
    LinearLayout button06;
    LinearLayout button07;

    /**
     * Tick circles for rows 1 to 7; these seven are the only day keys this fragment ever writes.
     */
    CircleCheckBox circleCheckBox01;
    CircleCheckBox circleCheckBox02;
    CircleCheckBox circleCheckBox03;
    CircleCheckBox circleCheckBox04;
    CircleCheckBox circleCheckBox05;
    CircleCheckBox circleCheckBox06;
    CircleCheckBox circleCheckBox07;

    /**
     * Null until the asynchronous load succeeds, and set back to null if it fails;
     * showInterstitialAd shows nothing while it is null.
     */
    private InterstitialAd interstitialAd;


    /**
     * One 0/1 flag per plan day, mirroring keys Plan4dia01 to Plan4dia28, so their sum is the
     * number of days done. Flags 08 to 28 have no circle here and are only read from storage.
     */
    int dayFlag01 = 0;
    int dayFlag02 = 0;
    int dayFlag03 = 0;
    int dayFlag04 = 0;
    int dayFlag05 = 0;
    int dayFlag06 = 0;
    int dayFlag07 = 0;
    int dayFlag08 = 0;
    int dayFlag09 = 0;
    int dayFlag10 = 0;
    int dayFlag11 = 0;
    int dayFlag12 = 0;
    int dayFlag13 = 0;
    int dayFlag14 = 0;
    int dayFlag15 = 0;
    int dayFlag16 = 0;
    int dayFlag17 = 0;
    int dayFlag18 = 0;
    int dayFlag19 = 0;
    int dayFlag20 = 0;
    int dayFlag21 = 0;
    int dayFlag22 = 0;
    int dayFlag23 = 0;
    int dayFlag24 = 0;
    int dayFlag25 = 0;
    int dayFlag26 = 0;
    int dayFlag27 = 0;
    int dayFlag28 = 0;

    /**
     * The "Plan04" file, assigned in onCreateView; it holds the layout choice keys, the day keys
     * and the stored percent and days left.
     */
    SharedPreferences planPrefs;
    /**
     * Both editors stay null until onCreateView, so the two recount methods must not be called
     * before it.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // This first inflation is kept when none of 4Dias, 5Dias or 6Dias is true, which makes
        // layout a the default.
        View view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);


        // Inicializar Mobile Ads SDK
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Inicialización completa
            }
        });

        // Cargar el anuncio intersticial
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load finishes later on a callback, so interstitialAd is still null for a tap made
        // before onAdLoaded fires, and no ad is shown then.
        InterstitialAd.load(getContext(), getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad; // Asignar se carga con éxito
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null; // No se pudo cargar el anuncio
                    }
                });



        planPrefs = getActivity().getSharedPreferences("Plan04", Context.MODE_PRIVATE);
        // The keys are tested in this order and the first true one wins; for example 4Dias and
        // 6Dias both true gives layout a.
        if (planPrefs.getBoolean("4Dias", false)) {
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (planPrefs.getBoolean("5Dias", false)) {
            view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (planPrefs.getBoolean("6Dias", false)) {
            view = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }
        // Every layout must contain Button01 to Button07 and the seven circle ids, because the
        // lookups are used with no null check and a missing id would fail here.
        button01 = (LinearLayout) view.findViewById(R.id.Button01);
        button01.setOnClickListener(this);
        button02 = (LinearLayout) view.findViewById(R.id.Button02);
        button02.setOnClickListener(this);
        button03 = (LinearLayout) view.findViewById(R.id.Button03);
        button03.setOnClickListener(this);
        button04 = (LinearLayout) view.findViewById(R.id.Button04);
        button04.setOnClickListener(this);
        button05 = (LinearLayout) view.findViewById(R.id.Button05);
        button05.setOnClickListener(this);
        button06 = (LinearLayout) view.findViewById(R.id.Button06);
        button06.setOnClickListener(this);
        button07 = (LinearLayout) view.findViewById(R.id.Button07);
        button07.setOnClickListener(this);


        circleCheckBox01 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_01);
        circleCheckBox02 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_02);
        circleCheckBox03 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_03);
        circleCheckBox04 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_04);
        circleCheckBox05 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_05);
        circleCheckBox06 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_06);
        circleCheckBox07 = (CircleCheckBox) view.findViewById(R.id.circle_check_box_07);

        // Saved ticks are restored before any listener is attached below, so restoring them cannot
        // trigger a recount or rewrite a key.
        circleCheckBox01.setChecked(planPrefs.getBoolean("Plan4dia01", false));
        circleCheckBox02.setChecked(planPrefs.getBoolean("Plan4dia02", false));
        circleCheckBox03.setChecked(planPrefs.getBoolean("Plan4dia03", false));
        circleCheckBox04.setChecked(planPrefs.getBoolean("Plan4dia04", false));
        circleCheckBox05.setChecked(planPrefs.getBoolean("Plan4dia05", false));
        circleCheckBox06.setChecked(planPrefs.getBoolean("Plan4dia06", false));
        circleCheckBox07.setChecked(planPrefs.getBoolean("Plan4dia07", false));


        // Separate editors on the same file, one per circle; each listener writes only its own day
        // key through its own editor.
        final SharedPreferences.Editor editor01 = planPrefs.edit();
        final SharedPreferences.Editor editor02 = planPrefs.edit();
        final SharedPreferences.Editor editor03 = planPrefs.edit();
        final SharedPreferences.Editor editor04 = planPrefs.edit();
        final SharedPreferences.Editor editor05 = planPrefs.edit();
        final SharedPreferences.Editor editor06 = planPrefs.edit();
        final SharedPreferences.Editor editor07 = planPrefs.edit();
        // Shared by onDayChecked and onDayUnchecked to store Plan4Percent and Plan4Dias.
        percentEditor = planPrefs.edit();
        daysEditor = planPrefs.edit();




        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The key is applied before the recount because apply updates the in-memory values
                // at once, and the recount reads them straight back with getBoolean.
                editor01.putBoolean("Plan4dia01", isChecked);
                editor01.apply();

                // Both branches give the same count, since each method rebuilds all 28 flags from
                // the stored keys rather than adjusting one flag.
                if (isChecked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }
            }
        });

        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor02.putBoolean("Plan4dia02", isChecked);
                editor02.apply();

                if (isChecked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }
            }
        });

        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor03.putBoolean("Plan4dia03", isChecked);
                editor03.apply();

                if (isChecked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }
            }
        });

        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor04.putBoolean("Plan4dia04", isChecked);
                editor04.apply();

                if (isChecked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }
            }
        });

        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor05.putBoolean("Plan4dia05", isChecked);
                editor05.apply();

                if (isChecked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }
            }
        });

        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor06.putBoolean("Plan4dia06", isChecked);
                editor06.apply();

                if (isChecked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }
            }
        });

        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor07.putBoolean("Plan4dia07", isChecked);
                editor07.apply();

                if (isChecked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }
            }
        });





        // Seeds the flags at view creation; the next recount rebuilds every flag from storage, so
        // these values are only a starting state.
        if (planPrefs.getBoolean("Plan4dia01", false)) {
            dayFlag01 = 1;
        } else {
            dayFlag01 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia02", false)) {
            dayFlag02 = 1;
        } else {
            dayFlag02 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia03", false)) {
            dayFlag03 = 1;
        } else {
            dayFlag03 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia04", false)) {
            dayFlag04 = 1;
        } else {
            dayFlag04 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia05", false)) {
            dayFlag05 = 1;
        } else {
            dayFlag05 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia06", false)) {
            dayFlag06 = 1;
        } else {
            dayFlag06 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia07", false)) {
            dayFlag07 = 1;
        } else {
            dayFlag07 = 0;
        }

        // Keys 08 to 28 are never written in this fragment; if nothing sets them, the highest
        // count reachable from these seven circles is 7, which is 25 percent.
        if (planPrefs.getBoolean("Plan4dia08", false)) {
            dayFlag08 = 1;
        } else {
            dayFlag08 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia09", false)) {
            dayFlag09 = 1;
        } else {
            dayFlag09 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia10", false)) {
            dayFlag10 = 1;
        } else {
            dayFlag10 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia11", false)) {
            dayFlag11 = 1;
        } else {
            dayFlag11 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia12", false)) {
            dayFlag12 = 1;
        } else {
            dayFlag12 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia13", false)) {
            dayFlag13 = 1;
        } else {
            dayFlag13 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia14", false)) {
            dayFlag14 = 1;
        } else {
            dayFlag14 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia15", false)) {
            dayFlag15 = 1;
        } else {
            dayFlag15 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia16", false)) {
            dayFlag16 = 1;
        } else {
            dayFlag16 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia17", false)) {
            dayFlag17 = 1;
        } else {
            dayFlag17 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia18", false)) {
            dayFlag18 = 1;
        } else {
            dayFlag18 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia19", false)) {
            dayFlag19 = 1;
        } else {
            dayFlag19 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia20", false)) {
            dayFlag20 = 1;
        } else {
            dayFlag20 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia21", false)) {
            dayFlag21 = 1;
        } else {
            dayFlag21 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia22", false)) {
            dayFlag22 = 1;
        } else {
            dayFlag22 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia23", false)) {
            dayFlag23 = 1;
        } else {
            dayFlag23 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia24", false)) {
            dayFlag24 = 1;
        } else {
            dayFlag24 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia25", false)) {
            dayFlag25 = 1;
        } else {
            dayFlag25 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia26", false)) {
            dayFlag26 = 1;
        } else {
            dayFlag26 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia27", false)) {
            dayFlag27 = 1;
        } else {
            dayFlag27 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia28", false)) {
            dayFlag28 = 1;
        } else {
            dayFlag28 = 0;
        }
        return view;
    }

    /**
     * Reads a boolean from the "MyPrf2023_1" file, false when the key is absent; the lookup is the
     * same as isPurchaseActive.
     */
    public boolean isSubscriptionActive(String subscriptionId) {
        SharedPreferences sharedPreferences = getPlanPrefs();
        return sharedPreferences.getBoolean(subscriptionId, false);
    }

    /**
     * Returns the "MyPrf2023_1" file, not the "Plan04" file held in planPrefs; getActivity is null
     * once the fragment is detached, so call this only while attached.
     */
    private SharedPreferences getPlanPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * showInterstitialAd passes the three subscription keys here; a key that was never stored
     * counts as not purchased.
     */
    public boolean isPurchaseActive(String purchaseId) {
        SharedPreferences sharedPreferences = getPlanPrefs();
        return sharedPreferences.getBoolean(purchaseId, false);
    }


    /**
     * Mirror of onDayChecked for an untick: it sets every flag to 1, then lowers those whose
     * stored key is false. Both methods use planPrefs, percentEditor and daysEditor, which are set in
     * onCreateView, so neither may run before it.
     */
    public void onDayUnchecked(){
        // Starting every flag at 1 and lowering it on a false key lands on exactly the flags
        // onDayChecked builds by starting at 0.
        dayFlag01 = dayFlag02 = dayFlag03 = dayFlag04 = dayFlag05 = dayFlag06 = dayFlag07 =
                dayFlag08 = dayFlag09 = dayFlag10 = dayFlag11 = dayFlag12 = dayFlag13 = dayFlag14 =
                dayFlag15 = dayFlag16 = dayFlag17 = dayFlag18 = dayFlag19 = dayFlag20 = dayFlag21 =
                dayFlag22 = dayFlag23 = dayFlag24 = dayFlag25 = dayFlag26 = dayFlag27 =
                dayFlag28 = 1;
        if (planPrefs.getBoolean("Plan4dia01", false)) {

        } else {
            dayFlag01 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia02", false)) {

        } else {
            dayFlag02 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia03", false)) {

        } else {
            dayFlag03 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia04", false)) {

        } else {
            dayFlag04 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia05", false)) {

        } else {
            dayFlag05 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia06", false)) {

        } else {
            dayFlag06 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia07", false)) {

        } else {
            dayFlag07 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia08", false)) {

        } else {
            dayFlag08 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia09", false)) {

        } else {
            dayFlag09 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia10", false)) {

        } else {
            dayFlag10 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia11", false)) {

        } else {
            dayFlag11 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia12", false)) {

        } else {
            dayFlag12 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia13", false)) {

        } else {
            dayFlag13 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia14", false)) {

        } else {
            dayFlag14 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia15", false)) {

        } else {
            dayFlag15 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia16", false)) {

        } else {
            dayFlag16 = 0;
        }


        if (planPrefs.getBoolean("Plan4dia17", false)) {

        } else {
            dayFlag17 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia18", false)) {

        } else {
            dayFlag18 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia19", false)) {

        } else {
            dayFlag19 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia20", false)) {

        } else {
            dayFlag20 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia21", false)) {

        } else {
            dayFlag21 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia22", false)) {

        } else {
            dayFlag22 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia23", false)) {

        } else {
            dayFlag23 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia24", false)) {

        } else {
            dayFlag24 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia25", false)) {

        } else {
            dayFlag25 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia26", false)) {

        } else {
            dayFlag26 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia27", false)) {

        } else {
            dayFlag27 = 0;
        }

        if (planPrefs.getBoolean("Plan4dia28", false)) {

        } else {
            dayFlag28 = 0;
        }

        // Each flag is 0 or 1, so dias is a whole number from 0 to 28.
        double dias = (double) dayFlag01 + (double) dayFlag02 + (double) dayFlag03 + (double) dayFlag04 + (double) dayFlag05 + (double) dayFlag06 + (double) dayFlag07 + (double) dayFlag08 + (double) dayFlag09 + (double) dayFlag10 + (double) dayFlag11 + (double) dayFlag12 + (double) dayFlag13 + (double) dayFlag14 + (double) dayFlag15 + (double) dayFlag16 + (double) dayFlag17 + (double) dayFlag18 + (double) dayFlag19 + (double) dayFlag20 + (double) dayFlag21 + (double) dayFlag22 + (double) dayFlag23 + (double) dayFlag24 + (double) dayFlag25 + (double) dayFlag26+ (double) dayFlag27+ (double) dayFlag28;
        // The bar and the text round differently: with 3 days, 100 * 3 / 28 = 10.71, so the cast
        // gives the bar and Plan4Percent 10 while %.0f shows 11.
        double porcentaje = 100 * dias / 28;
        // With 3 days this is 25; being whole, its int cast and formatted text always agree.
        double faltan = 28 - dias;


        // These are static fields on Plan4Act, so this fragment updates the host screen's widgets
        // directly.
        Plan4Act.progressBar.setProgress((int) porcentaje);
        Plan4Act.percentText.setText(String.format("%.0f", porcentaje));
        Plan4Act.daysLeftText.setText(String.format("%.0f", faltan));


        // Stored as ints in the same "Plan04" file that holds the day keys, using the truncated
        // percent rather than the rounded text.
        percentEditor.putInt("Plan4Percent", (int) porcentaje);
        percentEditor.apply();

        daysEditor.putInt("Plan4Dias", (int) faltan);
        daysEditor.apply();
    }

    /**
     * Called after a checkbox is ticked and its key already applied. It clears every flag, then
     * raises those whose stored key is true. It then recomputes the 28-day total, updates the static views in Plan4Act and stores the
     * percent and the days left.
     */
    public void onDayChecked(){
        // Cleared first so that a key which became false since the last count does not leave its
        // flag at 1.
        dayFlag01 = dayFlag02 = dayFlag03 = dayFlag04 = dayFlag05 = dayFlag06 = dayFlag07 =
                dayFlag08 = dayFlag09 = dayFlag10 = dayFlag11 = dayFlag12 = dayFlag13 = dayFlag14 =
                dayFlag15 = dayFlag16 = dayFlag17 = dayFlag18 = dayFlag19 = dayFlag20 = dayFlag21 =
                dayFlag22 = dayFlag23 = dayFlag24 = dayFlag25 = dayFlag26 = dayFlag27 =
                dayFlag28 = 0;
        if (planPrefs.getBoolean("Plan4dia01", false)) {
            dayFlag01 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia02", false)) {
            dayFlag02 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia03", false)) {
            dayFlag03 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia04", false)) {
            dayFlag04 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia05", false)) {
            dayFlag05 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia06", false)) {
            dayFlag06 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia07", false)) {
            dayFlag07 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia08", false)) {
            dayFlag08 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia09", false)) {
            dayFlag09 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia10", false)) {
            dayFlag10 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia11", false)) {
            dayFlag11 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia12", false)) {
            dayFlag12 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia13", false)) {
            dayFlag13 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia14", false)) {
            dayFlag14 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia15", false)) {
            dayFlag15 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia16", false)) {
            dayFlag16 = 1;
        }


        if (planPrefs.getBoolean("Plan4dia17", false)) {
            dayFlag17 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia18", false)) {
            dayFlag18 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia19", false)) {
            dayFlag19 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia20", false)) {
            dayFlag20 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia21", false)) {
            dayFlag21 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia22", false)) {
            dayFlag22 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia23", false)) {
            dayFlag23 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia24", false)) {
            dayFlag24 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia25", false)) {
            dayFlag25 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia26", false)) {
            dayFlag26 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia27", false)) {
            dayFlag27 = 1;
        }

        if (planPrefs.getBoolean("Plan4dia28", false)) {
            dayFlag28 = 1;
        }

        // For example, all 28 keys true gives 28, so 100 percent and 0 days left; none true gives
        // 0 percent and 28 days left.
        double dias = (double) dayFlag01 + (double) dayFlag02 + (double) dayFlag03 + (double) dayFlag04 + (double) dayFlag05 + (double) dayFlag06 + (double) dayFlag07 + (double) dayFlag08 + (double) dayFlag09 + (double) dayFlag10 + (double) dayFlag11 + (double) dayFlag12 + (double) dayFlag13 + (double) dayFlag14 + (double) dayFlag15 + (double) dayFlag16 + (double) dayFlag17 + (double) dayFlag18 + (double) dayFlag19 + (double) dayFlag20 + (double) dayFlag21 + (double) dayFlag22 + (double) dayFlag23 + (double) dayFlag24 + (double) dayFlag25 + (double) dayFlag26+ (double) dayFlag27+ (double) dayFlag28;
        double porcentaje = 100 * dias / 28;
        double faltan = 28 - dias;


        // Same display update as in onDayUnchecked: the bar takes the truncated percent and both
        // texts are rounded by %.0f.
        Plan4Act.progressBar.setProgress((int) porcentaje);
        Plan4Act.percentText.setText(String.format("%.0f", porcentaje));
        Plan4Act.daysLeftText.setText(String.format("%.0f", faltan));


        // apply writes to disk in the background, but the new values can be read from planPrefs
        // right away.
        percentEditor.putInt("Plan4Percent", (int) porcentaje);
        percentEditor.apply();

        daysEditor.putInt("Plan4Dias", (int) faltan);
        daysEditor.apply();

    }

    @Override
    public void onClick(View v) {
        // The ad is offered on every row tap, before the workout class is constructed.
        showInterstitialAd();

        // One-element arrays; only index 0 is ever read, so each works as a plain boolean.
        boolean[] plan04dias = new boolean[1];
        // Defaults to true, unlike the false default used in onCreateView, so when none of the
        // layout keys is stored a tap uses this four-day mapping, which matches the default layout
        // a.
        plan04dias[0] = planPrefs.getBoolean("4Dias", true);

        boolean[] plan05dias = new boolean[1];
        plan05dias[0] = planPrefs.getBoolean("5Dias", false);

        boolean[] plan06dias = new boolean[1];
        plan06dias[0] = planPrefs.getBoolean("6Dias", false);

        // Four-day mapping: rows 1 to 4 build the day-one to day-four classes and rows 5 to 7 all
        // build ExerciseActivity05. Each case only constructs the object with the context and does
        // not keep it.
        if (plan04dias[0]){
            int id = v.getId();
            switch (id) {
                case R.id.Button01:
                    DayOneWorkout Job = new DayOneWorkout(getContext());
                    break;
                case R.id.Button02:
                    DayTwoWorkout Job2 = new DayTwoWorkout(getContext());
                    break;
                case R.id.Button03:
                    DayThreeWorkout Job3 = new DayThreeWorkout(getContext());
                    break;
                case R.id.Button04:
                    DayFourWorkout Job4 = new DayFourWorkout(getContext());
                    break;
                case R.id.Button05:
                    ExerciseActivity05 Job5 = new ExerciseActivity05(getContext());
                    break;
                case R.id.Button06:
                    ExerciseActivity05 Job6 = new ExerciseActivity05(getContext());
                    break;
                case R.id.Button07:
                    ExerciseActivity05 Job7 = new ExerciseActivity05(getContext());
                    break;
            }

        }

        // This test is not chained to the 4Dias test above, so when 4Dias and 5Dias are both true,
        // one tap runs both blocks. Five-day mapping: rows 1 to 5 build the day classes, and rows
        // 6 and 7 build ExerciseActivity05.
        if (plan05dias[0]){
            int id = v.getId();
            switch (id) {
                case R.id.Button01:
                    DayOneWorkout Job = new DayOneWorkout(getContext());
                    break;
                case R.id.Button02:
                    DayTwoWorkout Job2 = new DayTwoWorkout(getContext());
                    break;
                case R.id.Button03:
                    DayThreeWorkout Job3 = new DayThreeWorkout(getContext());
                    break;
                case R.id.Button04:
                    DayFourWorkout Job4 = new DayFourWorkout(getContext());
                    break;
                case R.id.Button05:
                    DayFiveWorkout Job5 = new DayFiveWorkout(getContext());
                    break;
                case R.id.Button06:
                    ExerciseActivity05 Job6 = new ExerciseActivity05(getContext());
                    break;
                case R.id.Button07:
                    ExerciseActivity05 Job7 = new ExerciseActivity05(getContext());
                    break;
            }

        } else if (plan06dias[0]){
            // Reached only when 5Dias is false. Six-day mapping: rows 1 to 6 build the day classes
            // and row 7 builds ExerciseActivity05.
            int id = v.getId();
            switch (id) {
                case R.id.Button01:
                    DayOneWorkout Job = new DayOneWorkout(getContext());
                    break;
                case R.id.Button02:
                    DayTwoWorkout Job2 = new DayTwoWorkout(getContext());
                    break;
                case R.id.Button03:
                    DayThreeWorkout Job3 = new DayThreeWorkout(getContext());
                    break;
                case R.id.Button04:
                    DayFourWorkout Job4 = new DayFourWorkout(getContext());
                    break;
                case R.id.Button05:
                    DayFiveWorkout Job5 = new DayFiveWorkout(getContext());
                    break;
                case R.id.Button06:
                    DaySixWorkout Job6 = new DaySixWorkout(getContext());
                    break;
                case R.id.Button07:
                    ExerciseActivity05 Job7 = new ExerciseActivity05(getContext());
                    break;
            }

        }

    }

    /**
     * The ad is shown only if all four keys read false in "MyPrf2023_1" and an ad has loaded; the
     * shown ad is neither cleared nor reloaded here.
     */
    private void showInterstitialAd() {
        // Verificar si el usuario no tiene una compra activa
        if (!isPurchaseActive(SubsActivity.firstSubscriptionKey) &&
                !isPurchaseActive(SubsActivity.secondSubscriptionKey) &&
                !isPurchaseActive(SubsActivity.thirdSubscriptionKey) &&
                !isSubscriptionActive(SubsActivity.purchaseFlagKey)) {
            // Covers both a load that failed and one that has not finished yet.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity()); // Mostrar el anuncio intersticial
            }
        }
    }

}
