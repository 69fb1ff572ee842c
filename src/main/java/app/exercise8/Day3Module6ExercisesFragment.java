/*
 * Shows a single-column list of seven fixed exercise entries. A tap stores the entry's values in
 * the "spWords" preferences file, starts WordActivity and may then show an interstitial ad. The ad
 * is loaded asynchronously in onCreateView, and the ad is suppressed by any true subscription or
 * purchase flag in "MyPrf2023_1". The exercises list and the interstitialAd field are shared
 * between onCreateView, which sets both, and onItemClick, which reads both.
 */
package app.exercise8;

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

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the adapter's click listener, so adapter positions arrive in onItemClick and
 * index straight into exercises.
 */
public class Day3Module6ExercisesFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Null until the callback taking an InterstitialAd stores one, and reset to null by the callback taking
     * a LoadAdError. The null check below then skips the ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Filled by loadExercises in insertion order; that order is what click positions refer to.
     */
    private List<ExerciseItem> exercises;
    /**
     * Target of the per-tap writes in onItemClick, opened once in onCreateView.
     */
    private SharedPreferences wordPrefs;

    private SharedPreferences getPrefs() {
        // Needs an attached fragment, since getActivity() provides the Context for the lookup.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // The interstitial is shown only when none of the subscription or purchase flags is set.
    private void showInterstitialIfNeeded() {
        // A single true flag is enough to suppress the ad. If, say, only the purchase flag is
        // true, the OR is true and canShowAd is false. Missing keys count as false.
        boolean canShowAd = !(isFlagStored(SubsActivity.firstSubscriptionKey)
                || isFlagStored(SubsActivity.secondSubscriptionKey)
                || isFlagStored(SubsActivity.thirdSubscriptionKey)
                || isFlagEnabled(SubsActivity.purchaseFlagKey));
        // The ad can only show once the load callback has stored an ad; until then, or after a
        // failed load, nothing is shown.
        if (canShowAd && interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Adds seven items, ex0 through ex6, so valid click positions are 0..6. All seven share
     * R.string.musculo_7 as the third argument, and each has four string keys of its own.
     */
    private void loadExercises() {
        ExerciseItem ex0  = new ExerciseItem(StringTokens.tokenBosu14, R.string.bosu_14, R.string.musculo_7, ExerciseImageUrls.imageBosu14, R.string.bosu_14, "D3_M6_07_01_Notas_55", "D3_M6_07_01_Reps_55", "D3_M6_07_01_Series_55", "D3_M6_07_01_Peso_55");
        exercises.add(ex0);
        ExerciseItem ex1  = new ExerciseItem(StringTokens.tokenBosu17, R.string.bosu_17, R.string.musculo_7, ExerciseImageUrls.imageBosu17, R.string.bosu_17, "D3_M6_07_02_Notas_56", "D3_M6_07_02_Reps_56", "D3_M6_07_02_Series_56", "D3_M6_07_02_Peso_56");
        exercises.add(ex1);
        ExerciseItem ex2  = new ExerciseItem(StringTokens.tokenBosu20, R.string.bosu_20, R.string.musculo_7, ExerciseImageUrls.imageBosu20, R.string.bosu_20, "D3_M6_07_03_Notas_57", "D3_M6_07_03_Reps_57", "D3_M6_07_03_Series_57", "D3_M6_07_03_Peso_57");
        exercises.add(ex2);
        ExerciseItem ex3  = new ExerciseItem(StringTokens.tokenBosu21, R.string.bosu_21, R.string.musculo_7, ExerciseImageUrls.imageBosu21, R.string.bosu_21, "D3_M6_07_04_Notas_58", "D3_M6_07_04_Reps_58", "D3_M6_07_04_Series_58", "D3_M6_07_04_Peso_58");
        exercises.add(ex3);
        ExerciseItem ex4  = new ExerciseItem(StringTokens.tokenBosu29, R.string.bosu_29, R.string.musculo_7, ExerciseImageUrls.imageBosu29, R.string.bosu_29, "D3_M6_07_05_Notas_59", "D3_M6_07_05_Reps_59", "D3_M6_07_05_Series_59", "D3_M6_07_05_Peso_59");
        exercises.add(ex4);
        ExerciseItem ex5  = new ExerciseItem(StringTokens.tokenBosu55, R.string.bosu_55, R.string.musculo_7, ExerciseImageUrls.imageBosu55, R.string.bosu_55, "D3_M6_07_06_Notas_60", "D3_M6_07_06_Reps_60", "D3_M6_07_06_Series_60", "D3_M6_07_06_Peso_60");
        exercises.add(ex5);
        ExerciseItem ex6  = new ExerciseItem(StringTokens.tokenBosu58, R.string.bosu_58, R.string.musculo_7, ExerciseImageUrls.imageBosu58, R.string.bosu_58, "D3_M6_07_07_Notas_61", "D3_M6_07_07_Reps_61", "D3_M6_07_07_Series_61", "D3_M6_07_07_Peso_61");
        exercises.add(ex6);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The initialization result is ignored, and the load below does not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // The callbacks run later, so interstitialAd may still be null for early taps.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interAd) {
                        interstitialAd = interAd;
                    }
                });

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // The list starts empty, is handed to the adapter, and gets filled by loadExercises just
        // before the view is returned.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column of rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A position outside 0..6 would make get throw IndexOutOfBoundsException.
        ExerciseItem exerciseItem = exercises.get(position);
        int wordId = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int texto = exerciseItem.getTexto();
        String notas = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();
        // Each tap overwrites the same nine keys, leaving only the last tapped item in "spWords".
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply makes the values visible in memory immediately and persists them in the
        // background.
        editor.apply();
        startActivity(new Intent(getContext(), WordActivity.class));
        // Runs after the WordActivity launch has been requested, so the ad check never holds up
        // that launch.
        showInterstitialIfNeeded();
    }

    /**
     * Reads flag from "MyPrf2023_1", defaulting to false; showInterstitialIfNeeded uses it for the
     * purchase key.
     */
    public boolean isFlagEnabled(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Performs the same default-false lookup, here applied to the three subscription keys.
     */
    public boolean isFlagStored(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

}
