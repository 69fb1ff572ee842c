/*
 * Shows a single-column list of nine fixed exercises. Tapping one stores its details in the
 * "spWords" preferences and opens WordActivity, and an interstitial ad may appear. onCreateView
 * starts an asynchronous ad load, wires a RoutineAdapter to the exercises list with this fragment
 * as click listener, and fills the list afterwards. The click handler looks up the tapped item by
 * position, writes its fields, launches the activity, and shows the ad unless a subscription or
 * purchase flag in "MyPrf2023_1" is true. Fields set during view creation are read on click, so
 * the view must exist before items can be tapped.
 */
package app.workout3;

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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Module6Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * The adapter gets this same instance, and click positions index into it in the order
     * loadExercises adds items.
     */
    private List<ExerciseItem> exercises;
    /**
     * Stays null until onAdLoaded, and returns to null on a failed load.
     */
    private InterstitialAd adController;
    /**
     * Opened in onCreateView and used only by onItemClick to pass the chosen exercise on.
     */
    private SharedPreferences wordPrefs;

    /**
     * Uses getActivity(), so flag lookups need the fragment to be attached.
     */
    private SharedPreferences getMyPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Treats a missing key as false.
     */
    public boolean isPrefEnabled(String prefKey) {
        SharedPreferences prefs = getMyPreferences();
        return prefs.getBoolean(prefKey, false);
    }

    /**
     * Performs the same false-by-default boolean lookup on the same file.
     */
    public boolean isFlagEnabled(String flagKey) {
        SharedPreferences prefs = getMyPreferences();
        return prefs.getBoolean(flagKey, false);
    }

    /**
     * Skips the ad when any flag is set or nothing has loaded. For example, if all flags are false
     * and the load succeeded, the ad is shown.
     */
    private void showInterstitialIfNotSubscribed() {
        // Evaluation stops at the first true flag, so remaining keys are not read.
        boolean isSubscribed =
                isFlagEnabled(SubsActivity.firstSubscriptionKey)
                        || isFlagEnabled(SubsActivity.secondSubscriptionKey)
                        || isFlagEnabled(SubsActivity.thirdSubscriptionKey)
                        || isPrefEnabled(SubsActivity.purchaseFlagKey);
        if (!isSubscribed && adController != null) {
            adController.show(getActivity());
        }
    }

    /**
     * Appends nine items, all with R.string.musculo_7, each passing its name resource twice and
     * four key strings of its own. Nothing clears the list first, so a repeated call would add
     * duplicates.
     */
    private void loadExercises() {
        ExerciseItem trx02 =
                new ExerciseItem(
                        StringTokens.tokenTrx02,
                        R.string.trx_02,
                        R.string.musculo_7,
                        ExerciseImageUrls.imageTrx02,
                        R.string.trx_02,
                        "D1_M6_06_01_Notas_55",
                        "D1_M6_06_01_Reps_55",
                        "D1_M6_06_01_Series_55",
                        "D1_M6_06_01_Peso_55");
        // trx02 is added first, at position 0.
        exercises.add(trx02);

        ExerciseItem trx03 =
                new ExerciseItem(
                        StringTokens.tokenTrx03,
                        R.string.trx_03,
                        R.string.musculo_7,
                        ExerciseImageUrls.imageTrx03,
                        R.string.trx_03,
                        "D1_M6_06_02_Notas_56",
                        "D1_M6_06_02_Reps_56",
                        "D1_M6_06_02_Series_56",
                        "D1_M6_06_02_Peso_56");
        exercises.add(trx03);

        ExerciseItem trx13 =
                new ExerciseItem(
                        StringTokens.tokenTrx13,
                        R.string.trx_13,
                        R.string.musculo_7,
                        ExerciseImageUrls.imageTrx13,
                        R.string.trx_13,
                        "D1_M6_06_03_Notas_57",
                        "D1_M6_06_03_Reps_57",
                        "D1_M6_06_03_Series_57",
                        "D1_M6_06_03_Peso_57");
        exercises.add(trx13);

        ExerciseItem trx14 =
                new ExerciseItem(
                        StringTokens.tokenTrx14,
                        R.string.trx_14,
                        R.string.musculo_7,
                        ExerciseImageUrls.imageTrx14,
                        R.string.trx_14,
                        "D1_M6_06_04_Notas_58",
                        "D1_M6_06_04_Reps_58",
                        "D1_M6_06_04_Series_58",
                        "D1_M6_06_04_Peso_58");
        exercises.add(trx14);

        ExerciseItem trx16 =
                new ExerciseItem(
                        StringTokens.tokenTrx16,
                        R.string.trx_16,
                        R.string.musculo_7,
                        ExerciseImageUrls.imageTrx16,
                        R.string.trx_16,
                        "D1_M6_06_05_Notas_59",
                        "D1_M6_06_05_Reps_59",
                        "D1_M6_06_05_Series_59",
                        "D1_M6_06_05_Peso_59");
        exercises.add(trx16);

        ExerciseItem trx17 =
                new ExerciseItem(
                        StringTokens.tokenTrx17,
                        R.string.trx_17,
                        R.string.musculo_7,
                        ExerciseImageUrls.imageTrx17,
                        R.string.trx_17,
                        "D1_M6_06_06_Notas_60",
                        "D1_M6_06_06_Reps_60",
                        "D1_M6_06_06_Series_60",
                        "D1_M6_06_06_Peso_60");
        exercises.add(trx17);

        ExerciseItem trx18 =
                new ExerciseItem(
                        StringTokens.tokenTrx18,
                        R.string.trx_18,
                        R.string.musculo_7,
                        ExerciseImageUrls.imageTrx18,
                        R.string.trx_18,
                        "D1_M6_06_07_Notas_61",
                        "D1_M6_06_07_Reps_61",
                        "D1_M6_06_07_Series_61",
                        "D1_M6_06_07_Peso_61");
        exercises.add(trx18);

        ExerciseItem trx22 =
                new ExerciseItem(
                        StringTokens.tokenTrx22,
                        R.string.trx_22,
                        R.string.musculo_7,
                        ExerciseImageUrls.imageTrx22,
                        R.string.trx_22,
                        "D1_M6_06_08_Notas_62",
                        "D1_M6_06_08_Reps_62",
                        "D1_M6_06_08_Series_62",
                        "D1_M6_06_08_Peso_62");
        exercises.add(trx22);

        ExerciseItem trx24 =
                new ExerciseItem(
                        StringTokens.tokenTrx24,
                        R.string.trx_24,
                        R.string.musculo_7,
                        ExerciseImageUrls.imageTrx24,
                        R.string.trx_24,
                        "D1_M6_06_09_Notas_63",
                        "D1_M6_06_09_Reps_63",
                        "D1_M6_06_09_Series_63",
                        "D1_M6_06_09_Peso_63");
        // trx24 is the last item, at position 8, leaving nine entries.
        exercises.add(trx24);
    }

    /**
     * Each view creation repeats the ad load, rebuilds the list and reattaches the listener.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The empty completion listener means the ad load below does not wait for initialization.
        MobileAds.initialize(
                getContext(),
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load result comes back only through the callback; until it does, adController stays
        // null and no ad can be shown.
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        adController = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        adController = null;
                    }
                });

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list per view keeps items from an earlier view from piling up.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter gets the list before it is filled by loadExercises.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Fills the list that was already handed to the adapter.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // List.get throws IndexOutOfBoundsException unless position is between 0 and 8.
        ExerciseItem selectedExercise = exercises.get(position);

        int nameRes = selectedExercise.getWord();
        int musclesRes = selectedExercise.getPos();
        String imageUrl = selectedExercise.getGif();
        int typeRes = selectedExercise.getTexto();
        String notesKey = selectedExercise.getNotas();
        String videoUrl = selectedExercise.getVideo();
        String repsKey = selectedExercise.getReps();
        String seriesKey = selectedExercise.getSeries();
        String weightKey = selectedExercise.getPeso();

        // The selected exercise is handed to WordActivity through these preferences.
        SharedPreferences.Editor wordPrefsEditor = wordPrefs.edit();
        wordPrefsEditor.putInt("word", nameRes);
        wordPrefsEditor.putInt("pos", musclesRes);
        wordPrefsEditor.putString("gif", imageUrl);
        wordPrefsEditor.putInt("texto", typeRes);
        wordPrefsEditor.putString("notas", notesKey);
        wordPrefsEditor.putString("video", videoUrl);
        wordPrefsEditor.putString("reps", repsKey);
        wordPrefsEditor.putString("series", seriesKey);
        wordPrefsEditor.putString("peso", weightKey);
        // apply makes the new values visible in memory right away and writes them to disk in the
        // background, so WordActivity can read them from the same file when it starts.
        wordPrefsEditor.apply();

        // WordActivity is started first, and the ad check follows immediately in this fragment.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialIfNotSubscribed();
    }
}
