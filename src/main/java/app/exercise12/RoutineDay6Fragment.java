/*
 * Shows a single-column list of seven exercise entries. When one is tapped, it stores that entry's
 * details in the "spWords" preferences file, starts WordActivity and may show an interstitial ad.
 * onCreateView starts the ad load, creates the list, attaches it to a RoutineAdapter and then
 * fills it through loadExercises. The ad field is set or cleared by the load callback and read on
 * each tap, while subscription and purchase flags come from a separate preferences file where
 * missing keys read as false.
 */
package app.exercise12;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registered with its own adapter as the click listener, so a tap's position indexes exercises
 * directly.
 */
public class RoutineDay6Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    private SharedPreferences wordPrefs;
    /**
     * Null until the load callback delivers an ad, and reset to null if loading fails.
     */
    private InterstitialAd interstitialAd;
    private List<ExerciseItem> exercises;

    /**
     * Uses the same file and mode as isFlagEnabled, so both flag readers see one set of keys.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // The ad is only shown when none of the subscription flags is set
    private void showInterstitialAd() {
        // All four reads default to false, so a user for whom none of these keys exists falls
        // through to the ad.
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.secondSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.thirdSubscriptionKey) &&
                !isFlagSet(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Fills positions 0 to 6 in call order. Each entry uses the same bosu number for token,
     * resources and image, musculo_7 as the second resource, and four keys differing only in the
     * word before the final number.
     */
    private void loadExercises() {
        // Keys use M6 where RoutineDay5Fragment uses M5, so no key string is shared between them
        // even though the counters 01 to 07 and trailing numbers 55 to 61 repeat.
        ExerciseItem item = new ExerciseItem(StringTokens.tokenBosu14, R.string.bosu_14,
                R.string.musculo_7, ExerciseImageUrls.imageBosu14,
                R.string.bosu_14, "D5_M6_07_01_Notas_55", "D5_M6_07_01_Reps_55", "D5_M6_07_01_Series_55", "D5_M6_07_01_Peso_55");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu17, R.string.bosu_17,
                R.string.musculo_7, ExerciseImageUrls.imageBosu17,
                R.string.bosu_17, "D5_M6_07_02_Notas_56", "D5_M6_07_02_Reps_56", "D5_M6_07_02_Series_56", "D5_M6_07_02_Peso_56");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu20, R.string.bosu_20,
                R.string.musculo_7, ExerciseImageUrls.imageBosu20,
                R.string.bosu_20, "D5_M6_07_03_Notas_57", "D5_M6_07_03_Reps_57", "D5_M6_07_03_Series_57", "D5_M6_07_03_Peso_57");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu21, R.string.bosu_21,
                R.string.musculo_7, ExerciseImageUrls.imageBosu21,
                R.string.bosu_21, "D5_M6_07_04_Notas_58", "D5_M6_07_04_Reps_58", "D5_M6_07_04_Series_58", "D5_M6_07_04_Peso_58");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu29, R.string.bosu_29,
                R.string.musculo_7, ExerciseImageUrls.imageBosu29,
                R.string.bosu_29, "D5_M6_07_05_Notas_59", "D5_M6_07_05_Reps_59", "D5_M6_07_05_Series_59", "D5_M6_07_05_Peso_59");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu55, R.string.bosu_55,
                R.string.musculo_7, ExerciseImageUrls.imageBosu55,
                R.string.bosu_55, "D5_M6_07_06_Notas_60", "D5_M6_07_06_Reps_60", "D5_M6_07_06_Series_60", "D5_M6_07_06_Peso_60");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu58, R.string.bosu_58,
                R.string.musculo_7, ExerciseImageUrls.imageBosu58,
                R.string.bosu_58, "D5_M6_07_07_Notas_61", "D5_M6_07_07_Reps_61", "D5_M6_07_07_Series_61", "D5_M6_07_07_Peso_61");
        // Final entry, index 6; following the pattern, a next entry would take counter 08 and
        // trailing number 62.
        exercises.add(item);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container receives the returned view.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The empty callback means nothing waits for initialization; the load below starts
        // immediately.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest2 = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest2,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd2) {
                        // Kept for showInterstitialAd; no ad is displayed at load time.
                        interstitialAd = interstitialAd2;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });



        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Created before the adapter is built and before loadExercises appends to it.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One column, so the grid behaves as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The index maps straight into exercises, which holds the seven entries in loadExercises
        // order.
        ExerciseItem clickedExercise = exercises.get(position);
        // Acciones a realizar al hacer clic en un ejercicio
        int wordId = clickedExercise.getWord();
        int pos = clickedExercise.getPos();
        String gif  = clickedExercise.getGif();
        int texto = clickedExercise.getTexto();
        String notas = clickedExercise.getNotas();
        String video = clickedExercise.getVideo();
        String reps = clickedExercise.getReps();
        String series = clickedExercise.getSeries();
        String peso = clickedExercise.getPeso();

        // Guardar los datos seleccionados en SharedPreferences
        SharedPreferences.Editor editor = wordPrefs.edit();
        // The same nine keys are overwritten on every tap, so spWords holds only the latest
        // selection.
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply changes the in-memory values immediately and persists them in the background, so
        // they are visible in this process when WordActivity starts.
        editor.apply();

        // Iniciar la actividad WordActivity
        Intent intent = new Intent(getContext(), WordActivity.class);
        // No extras are attached; the selection is passed only through the preferences written
        // above.
        startActivity(intent);

        // The ad check runs after the launch, so WordActivity opens regardless of subscription
        // state or ad availability.
        showInterstitialAd();
    }


    /**
     * Missing keys return false.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(flagName, false);
    }
    /**
     * Equivalent to isFlagSet: same file, same false default.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);

        return sharedPreferences.getBoolean(flag, false);
    }
}
