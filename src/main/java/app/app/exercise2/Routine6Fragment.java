/*
 * Shows a one-column list of seven bosu exercises, all tagged with the musculo_7 resource, where a
 * tap stores the item's fields in the "spWords" preferences, opens WordActivity and then may show
 * an interstitial ad. onCreateView starts the ad load, builds the empty list, hands that same list
 * to a RoutineAdapter and fills it afterwards with loadExercises. The ad is shown only once it has
 * loaded and none of the four boolean flags read from "MyPrf2023_1" is true.
 */
package app.exercise2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Receives row taps from the adapter it creates and registers in onCreateView.
 */
public class Routine6Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Stays null until the asynchronous load succeeds and is set back to null on failure, so taps
     * before a successful load show no ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Shared with the adapter, so the position handed to onItemClick indexes the same order that
     * loadExercises built.
     */
    private List<ExerciseItem> exercises;
    private SharedPreferences wordPrefs;

    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when none of the subscription flags is set
    private void showInterstitialIfNeeded() {
        if (!isFlagChecked(SubsActivity.firstSubscriptionKey) && !isFlagChecked(SubsActivity.secondSubscriptionKey) &&
                !isFlagChecked(SubsActivity.thirdSubscriptionKey) && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            // Guards against a tap arriving before the load callback has run, or after a failed
            // load.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends seven items; their preference key strings reuse the trailing numbers 55 to 61 from
     * Routine5Fragment but carry M6 in place of M5, so the two screens' key strings stay distinct.
     */
    private void loadExercises() {
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu14, R.string.bosu_14, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageBosu14, R.string.bosu_14,
                "D1_M6_07_01_Notas_55", "D1_M6_07_01_Reps_55", "D1_M6_07_01_Series_55", "D1_M6_07_01_Peso_55");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu17, R.string.bosu_17, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageBosu17, R.string.bosu_17,
                "D1_M6_07_02_Notas_56", "D1_M6_07_02_Reps_56", "D1_M6_07_02_Series_56", "D1_M6_07_02_Peso_56");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu20, R.string.bosu_20, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageBosu20, R.string.bosu_20,
                "D1_M6_07_03_Notas_57", "D1_M6_07_03_Reps_57", "D1_M6_07_03_Series_57", "D1_M6_07_03_Peso_57");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu21, R.string.bosu_21, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageBosu21, R.string.bosu_21,
                "D1_M6_07_04_Notas_58", "D1_M6_07_04_Reps_58", "D1_M6_07_04_Series_58", "D1_M6_07_04_Peso_58");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu29, R.string.bosu_29, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageBosu29, R.string.bosu_29,
                "D1_M6_07_05_Notas_59", "D1_M6_07_05_Reps_59", "D1_M6_07_05_Series_59", "D1_M6_07_05_Peso_59");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu55, R.string.bosu_55, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageBosu55, R.string.bosu_55,
                "D1_M6_07_06_Notas_60", "D1_M6_07_06_Reps_60", "D1_M6_07_06_Series_60", "D1_M6_07_06_Peso_60");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu58, R.string.bosu_58, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageBosu58, R.string.bosu_58,
                "D1_M6_07_07_Notas_61", "D1_M6_07_07_Reps_61", "D1_M6_07_07_Series_61", "D1_M6_07_07_Peso_61");
    }

    /**
     * Depends on exercises already existing, which onCreateView ensures by creating the list
     * before calling loadExercises.
     */
    private void exerciseAdd(String token, int word, int pos, String gif,
                             int texto, String notas, String reps, String series, String peso) {
        ExerciseItem item = new ExerciseItem(token, word, pos, gif, texto, notas, reps, series, peso);
        exercises.add(item);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The onAdLoaded parameter shadows the field, hence the qualified Routine6Fragment.this
        // assignment to keep the loaded ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Routine6Fragment.this.interstitialAd = interstitialAd;
            }
        });

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Created before the adapter because the adapter is constructed with this list.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = root.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Fills the list after setAdapter but before the view is returned, so the rows are present
        // by the first layout pass.
        loadExercises();

        return root;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must lie within 0 to 6 here; for example the last row, 6, reads the bosu_58
        // item.
        ExerciseItem exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // Overwrites the previous exercise's values under the same nine keys; apply makes them
        // visible in memory at once, before WordActivity starts reading them.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // The ad check runs after the launch request; users with any subscription or purchase flag
        // set never see the ad from here.
        showInterstitialIfNeeded();
    }

    /**
     * Both flag readers return false for a missing key, so with an empty "MyPrf2023_1" file every
     * check passes and the ad is eligible to show.
     */
    public boolean isFlagSet(String flagKey) {
        return getPrefs().getBoolean(flagKey, false);
    }

    public boolean isFlagChecked(String settingKey) {
        return getPrefs().getBoolean(settingKey, false);
    }
}
