/*
 * Builds a one-column scrolling list of 24 fixed exercise entries and, when a row is tapped, saves
 * that entry's fields to shared preferences and opens the detail screen. onCreateView prepares an
 * interstitial ad, opens the "spWords" preferences, wires a RoutineAdapter to the exercises list
 * and then fills that list through loadExercises. onItemClick reads the tapped entry, writes its
 * fields under fixed keys, starts WordActivity and then asks showInterstitialAd to display the ad.
 * The ad is shown only when none of four subscription or purchase flags in a second preferences
 * file is set.
 */
package app.exercise7;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Acts as its own RoutineAdapter click listener, so row taps come back to onItemClick with the
 * adapter position of the tapped row.
 */
public class ExerciseFragment4 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Holds the most recently loaded interstitial; only the load callbacks assign it, and it stays
     * null until one succeeds or after a load fails.
     */
    private InterstitialAd interstitialAd;

    /**
     * Preferences file that carries the selected exercise's fields to the next screen; assigned in
     * onCreateView, so onItemClick depends on that having run first.
     */
    private SharedPreferences wordPrefs;

    /**
     * Backing data for the adapter; row position N in the list maps directly to index N here, so
     * its order is the order set in loadExercises.
     */
    private List<ExerciseItem> exercises;

    /**
     * Starts the ad load, sets up the list and populates it before returning the view, so every
     * entry is present by the time the fragment is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false for attachToRoot lets the fragment framework attach the view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener does nothing, and the ad load below is issued at once rather
        // than waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous, so a tap that comes before a callback arrives finds
        // interstitialAd still null and no ad is shown.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    // Clearing the field makes the null check in showInterstitialAd skip the
                    // display after a failed load.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }

                    // On success the ad is kept for the next tap that passes the subscription
                    // checks.
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });


        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Starts empty; the same list instance is handed to the adapter below and only filled
        // afterwards by loadExercises.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);

        // The adapter gets the list before it holds any items, so the rows come from loadExercises
        // filling this same object.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        // Tells the RecyclerView that its own size does not depend on adapter contents, so changes
        // to the items need no full relayout of the view.
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);


        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1) );
        recyclerView.setAdapter(adapter);

        // Must come after the adapter is set up with this list so that its 24 entries are the rows
        // the adapter serves.
        loadExercises();

        return view;
    }

    /**
     * Reads the subscription and purchase flags from a file separate from "spWords"; each call
     * fetches the preferences anew.
     */
    private SharedPreferences getPrefs() {
        // Obtenemos las preferencias de la aplicación
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Returns false when the key has never been written, so on a fresh install every flag reads as
     * unset.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getPrefs();
        // Recuperamos el flag especificado y retornamos su valor
        return prefs.getBoolean(flag, false);
    }

    // Método para verificar si un flag está activado
    public boolean isFlagSet(String flag) {
        // Obtenemos las preferencias de la aplicación
        SharedPreferences prefs = getPrefs();
        // Verificamos si el flag está activado y retornamos su valor
        return prefs.getBoolean(flag, false);
    }


    /**
     * Suppresses the ad unless all four flags are false. If firstSubscriptionKey is stored true,
     * the && chain stops at the first test and no later flag is read.
     */
    private void showInterstitialAd() {
        // The purchase flag goes through isFlagEnabled while the three subscription flags go
        // through isFlagSet; both read the same file with the same false default.
        if (isFlagSet(SubsActivity.firstSubscriptionKey)==false &&  isFlagSet(SubsActivity.secondSubscriptionKey)==false &&  isFlagSet(SubsActivity.thirdSubscriptionKey)==false && isFlagEnabled(SubsActivity.purchaseFlagKey)==false) {
        // Guards against a load that failed or has not finished; in that case the tap proceeds
        // with no ad.
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }}


    /**
     * Copies every field of the tapped entry into "spWords" so the next screen can read it, then
     * navigates and may show the ad.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Position comes from the adapter and indexes straight into the list; for example position
        // 3 yields the fourth entry added, built from tokenKett13.
        ExerciseItem exercise = exercises.get(position);

        int imageWord = exercise.getWord();
        int exerciseIndex = exercise.getPos();
        String exerciseImageUrl = exercise.getGif();
        int exerciseTextRes = exercise.getTexto();
        String exerciseNotes = exercise.getNotas();
        String exerciseVideoRes = exercise.getVideo();
        String exerciseReps = exercise.getReps();
        String exerciseSeries = exercise.getSeries();
        String exerciseWeight = exercise.getPeso();

        // All nine values go into one editor so they are committed together by a single apply.
        SharedPreferences.Editor editor = wordPrefs.edit();

        // These key names ("word", "pos", "gif", "texto", "notas", "video", "reps", "series",
        // "peso") are what a reader of "spWords" must use; renaming one here without the reader
        // falls back to its default.
        editor.putInt("word", imageWord);
        editor.putInt("pos", exerciseIndex);
        editor.putString("gif", exerciseImageUrl);
        editor.putInt("texto", exerciseTextRes);
        editor.putString("notas", exerciseNotes);
        editor.putString("video", exerciseVideoRes);
        editor.putString("reps", exerciseReps);
        editor.putString("series", exerciseSeries);
        editor.putString("peso", exerciseWeight);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // values are already readable when the next activity starts.
        editor.apply();


        // The activity is started before the ad is shown, so when the ad appears it is shown from
        // this fragment's activity after navigation has been requested.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialAd();


    }



    /**
     * Appends 24 entries in a fixed order that sets both what is shown and which entry each row
     * position reaches in onItemClick. Every entry uses musculo_7 as its third argument and
     * repeats its kett string resource as the second and fifth arguments. Each entry's four
     * trailing strings share one prefix and differ only in the Notas, Reps, Series or Peso word.
     */
    private void loadExercises() {

        // Exercise 1
        ExerciseItem exercise1 = new ExerciseItem(
                StringTokens.tokenKett02,
                alnono.losebellyfat.workoutforwomen.R.string.kett_02,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett02,
                alnono.losebellyfat.workoutforwomen.R.string.kett_02,
                "D1_M6_03_01_Notas_55",
                "D1_M6_03_01_Reps_55",
                "D1_M6_03_01_Series_55",
                "D1_M6_03_01_Peso_55"
        );
        // The first entry becomes position 0, so tapping the top row stores tokenKett02's data.
        exercises.add(exercise1);

        // Exercise 2
        ExerciseItem exercise2 = new ExerciseItem(
                StringTokens.tokenKett05,
                alnono.losebellyfat.workoutforwomen.R.string.kett_05,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett05,
                alnono.losebellyfat.workoutforwomen.R.string.kett_05,
                "D1_M6_03_02_Notas_56",
                "D1_M6_03_02_Reps_56",
                "D1_M6_03_02_Series_56",
                "D1_M6_03_02_Peso_56"
        );
        exercises.add(exercise2);

        // Exercise 3
        ExerciseItem exercise3 = new ExerciseItem(
                StringTokens.tokenKett06,
                alnono.losebellyfat.workoutforwomen.R.string.kett_06,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett06,
                alnono.losebellyfat.workoutforwomen.R.string.kett_06,
                "D1_M6_03_03_Notas_57",
                "D1_M6_03_03_Reps_57",
                "D1_M6_03_03_Series_57",
                "D1_M6_03_03_Peso_57"
        );
        exercises.add(exercise3);

        // Exercise 4

        ExerciseItem exercise4 = new ExerciseItem(
                StringTokens.tokenKett13,
                alnono.losebellyfat.workoutforwomen.R.string.kett_13,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett13,
                alnono.losebellyfat.workoutforwomen.R.string.kett_13,
                "D1_M6_03_04_Notas_58",
                "D1_M6_03_04_Reps_58",
                "D1_M6_03_04_Series_58",
                "D1_M6_03_04_Peso_58"
        );
        // Fourth entry, position 3; its kett_13 resource is passed twice, the same way every other
        // entry repeats its own kett id.
        exercises.add(exercise4);

        // Exercise 5
        ExerciseItem exercise5 = new ExerciseItem(
                StringTokens.tokenKett20,
                alnono.losebellyfat.workoutforwomen.R.string.kett_20,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett20,
                alnono.losebellyfat.workoutforwomen.R.string.kett_20,
                "D1_M6_03_05_Notas_59",
                "D1_M6_03_05_Reps_59",
                "D1_M6_03_05_Series_59",
                "D1_M6_03_05_Peso_59"
        );
        exercises.add(exercise5);

        // Exercise 6
        ExerciseItem exercise6 = new ExerciseItem(
                StringTokens.tokenKett21,
                alnono.losebellyfat.workoutforwomen.R.string.kett_21,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett21,
                alnono.losebellyfat.workoutforwomen.R.string.kett_21,
                "D1_M6_03_06_Notas_60",
                "D1_M6_03_06_Reps_60",
                "D1_M6_03_06_Series_60",
                "D1_M6_03_06_Peso_60"
        );
        exercises.add(exercise6);

        // Exercise 7

        ExerciseItem exercise7 = new ExerciseItem(
                StringTokens.tokenKett23,
                alnono.losebellyfat.workoutforwomen.R.string.kett_23,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett23,
                alnono.losebellyfat.workoutforwomen.R.string.kett_23,
                "D1_M6_03_07_Notas_61",
                "D1_M6_03_07_Reps_61",
                "D1_M6_03_07_Series_61",
                "D1_M6_03_07_Peso_61"
        );
        exercises.add(exercise7);

        // Exercise 8
        ExerciseItem exercise8 = new ExerciseItem(
                StringTokens.tokenKett24,
                alnono.losebellyfat.workoutforwomen.R.string.kett_24,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett24,
                alnono.losebellyfat.workoutforwomen.R.string.kett_24,
                "D1_M6_03_08_Notas_62",
                "D1_M6_03_08_Reps_62",
                "D1_M6_03_08_Series_62",
                "D1_M6_03_08_Peso_62"
        );
        exercises.add(exercise8);

        // Exercise 9

        ExerciseItem exercise9 = new ExerciseItem(
                StringTokens.tokenKett25,
                alnono.losebellyfat.workoutforwomen.R.string.kett_25,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett25,
                alnono.losebellyfat.workoutforwomen.R.string.kett_25,
                "D1_M6_03_09_Notas_63",
                "D1_M6_03_09_Reps_63",
                "D1_M6_03_09_Series_63",
                "D1_M6_03_09_Peso_63"
        );
        exercises.add(exercise9);

        // Exercise 10
        ExerciseItem exercise10 = new ExerciseItem(
                StringTokens.tokenKett26,
                alnono.losebellyfat.workoutforwomen.R.string.kett_26,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett26,
                alnono.losebellyfat.workoutforwomen.R.string.kett_26,
                "D1_M6_03_10_Notas_64",
                "D1_M6_03_10_Reps_64",
                "D1_M6_03_10_Series_64",
                "D1_M6_03_10_Peso_64"
        );
        exercises.add(exercise10);

        // Exercise 11
        ExerciseItem exercise11 = new ExerciseItem(
                StringTokens.tokenKett30,
                alnono.losebellyfat.workoutforwomen.R.string.kett_30,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett30,
                alnono.losebellyfat.workoutforwomen.R.string.kett_30,
                "D1_M6_03_11_Notas_65",
                "D1_M6_03_11_Reps_65",
                "D1_M6_03_11_Series_65",
                "D1_M6_03_11_Peso_65"
        );
        exercises.add(exercise11);

        // Exercise 12

        ExerciseItem exercise12 = new ExerciseItem(
                StringTokens.tokenKett31,
                alnono.losebellyfat.workoutforwomen.R.string.kett_31,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett31,
                alnono.losebellyfat.workoutforwomen.R.string.kett_31,
                "D1_M6_03_12_Notas_66",
                "D1_M6_03_12_Reps_66",
                "D1_M6_03_12_Series_66",
                "D1_M6_03_12_Peso_66"
        );
        // Twelfth entry, position 11; its four trailing strings use index 12 within their shared
        // prefix, matching its place in this list.
        exercises.add(exercise12);

        // Exercise 13
        ExerciseItem exercise13 = new ExerciseItem(
                StringTokens.tokenKett32,
                alnono.losebellyfat.workoutforwomen.R.string.kett_32,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett32,
                alnono.losebellyfat.workoutforwomen.R.string.kett_32,
                "D1_M6_03_13_Notas_67",
                "D1_M6_03_13_Reps_67",
                "D1_M6_03_13_Series_67",
                "D1_M6_03_13_Peso_67"
        );
        exercises.add(exercise13);

        // Exercise 14
        ExerciseItem exercise14 = new ExerciseItem(
                StringTokens.tokenKett33,
                alnono.losebellyfat.workoutforwomen.R.string.kett_33,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett33,
                alnono.losebellyfat.workoutforwomen.R.string.kett_33,
                "D1_M6_03_14_Notas_68",
                "D1_M6_03_14_Reps_68",
                "D1_M6_03_14_Series_68",
                "D1_M6_03_14_Peso_68"
        );
        exercises.add(exercise14);

        // Exercise 15

        ExerciseItem exercise15 = new ExerciseItem(
                StringTokens.tokenKett36,
                alnono.losebellyfat.workoutforwomen.R.string.kett_36,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett36,
                alnono.losebellyfat.workoutforwomen.R.string.kett_36,
                "D1_M6_03_15_Notas_69",
                "D1_M6_03_15_Reps_69",
                "D1_M6_03_15_Series_69",
                "D1_M6_03_15_Peso_69"
        );
        exercises.add(exercise15);

        // Exercise 16
        ExerciseItem exercise16 = new ExerciseItem(
                StringTokens.tokenKett40,
                alnono.losebellyfat.workoutforwomen.R.string.kett_40,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett40,
                alnono.losebellyfat.workoutforwomen.R.string.kett_40,
                "D1_M6_03_16_Notas_70",
                "D1_M6_03_16_Reps_70",
                "D1_M6_03_16_Series_70",
                "D1_M6_03_16_Peso_70"
        );
        exercises.add(exercise16);

        // Exercise 17
        ExerciseItem exercise17 = new ExerciseItem(
                StringTokens.tokenKett43,
                alnono.losebellyfat.workoutforwomen.R.string.kett_43,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett43,
                alnono.losebellyfat.workoutforwomen.R.string.kett_43,
                "D1_M6_03_17_Notas_71",
                "D1_M6_03_17_Reps_71",
                "D1_M6_03_17_Series_71",
                "D1_M6_03_17_Peso_71"
        );
        exercises.add(exercise17);

        // Exercise 18
        ExerciseItem exercise18 = new ExerciseItem(
                StringTokens.tokenKett48,
                alnono.losebellyfat.workoutforwomen.R.string.kett_48,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett48,
                alnono.losebellyfat.workoutforwomen.R.string.kett_48,
                "D1_M6_03_18_Notas_72",
                "D1_M6_03_18_Reps_72",
                "D1_M6_03_18_Series_72",
                "D1_M6_03_18_Peso_72"
        );
        exercises.add(exercise18);

        // Exercise 19

        ExerciseItem exercise19 = new ExerciseItem(
                StringTokens.tokenKett49,
                alnono.losebellyfat.workoutforwomen.R.string.kett_49,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett49,
                alnono.losebellyfat.workoutforwomen.R.string.kett_49,
                "D1_M6_03_19_Notas_73",
                "D1_M6_03_19_Reps_73",
                "D1_M6_03_19_Series_73",
                "D1_M6_03_19_Peso_73"
        );
        exercises.add(exercise19);

        // Exercise 20
        ExerciseItem exercise20 = new ExerciseItem(
                StringTokens.tokenKett50,
                alnono.losebellyfat.workoutforwomen.R.string.kett_50,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett50,
                alnono.losebellyfat.workoutforwomen.R.string.kett_50,
                "D1_M6_03_20_Notas_74",
                "D1_M6_03_20_Reps_74",
                "D1_M6_03_20_Series_74",
                "D1_M6_03_20_Peso_74"
        );
        // Twentieth entry, position 19, built from tokenKett50 and imageKett50.
        exercises.add(exercise20);

        // Exercise 21
        ExerciseItem exercise21= new ExerciseItem(
                StringTokens.tokenKett51,
                alnono.losebellyfat.workoutforwomen.R.string.kett_51,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett51,
                alnono.losebellyfat.workoutforwomen.R.string.kett_51,
                "D1_M6_03_21_Notas_75",
                "D1_M6_03_21_Reps_75",
                "D1_M6_03_21_Series_75",
                "D1_M6_03_21_Peso_75"
        );
        exercises.add(exercise21);

        // Exercise 22
        ExerciseItem exercise22 = new ExerciseItem(
                StringTokens.tokenKett58,
                alnono.losebellyfat.workoutforwomen.R.string.kett_58,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett58,
                alnono.losebellyfat.workoutforwomen.R.string.kett_58,
                "D1_M6_03_22_Notas_76",
                "D1_M6_03_22_Reps_76",
                "D1_M6_03_22_Series_76",
                "D1_M6_03_22_Peso_76"
        );
        exercises.add(exercise22);

        // Exercise 23
        ExerciseItem exercise23 = new ExerciseItem(
                StringTokens.tokenKett59,
                alnono.losebellyfat.workoutforwomen.R.string.kett_59,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett59,
                alnono.losebellyfat.workoutforwomen.R.string.kett_59,
                "D1_M6_03_23_Notas_77",
                "D1_M6_03_23_Reps_77",
                "D1_M6_03_23_Series_77",
                "D1_M6_03_23_Peso_77"
        );
        exercises.add(exercise23);

        // Exercise 24

        ExerciseItem exercise24 = new ExerciseItem(
                StringTokens.tokenKett60,
                alnono.losebellyfat.workoutforwomen.R.string.kett_60,
                alnono.losebellyfat.workoutforwomen.R.string.musculo_7,
                ExerciseImageUrls.imageKett60,
                alnono.losebellyfat.workoutforwomen.R.string.kett_60,
                "D1_M6_03_24_Notas_78",
                "D1_M6_03_24_Reps_78",
                "D1_M6_03_24_Series_78",
                "D1_M6_03_24_Peso_78"
        );
        // The last add leaves the list at 24 entries, so valid click positions run from 0 to 23.
        exercises.add(exercise24);

    }



}
