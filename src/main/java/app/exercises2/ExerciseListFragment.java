/*
 * Shows a single-column list of five fixed exercise entries and, when one is tapped, passes that
 * entry's details to WordActivity through shared preferences before starting it. onCreateView
 * starts Mobile Ads, begins loading an interstitial in the background, builds the RecyclerView
 * with an adapter over exerciseList, and only then fills the list through loadExercises.
 * onItemClick writes the tapped entry's fields to the "spWords" store, starts WordActivity and
 * then calls showInterstitialAd. That method reads four flags from the app preferences file
 * through isFlagEnabled and isFlagSet.
 */
package app.exercises2;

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
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * onItemClick reads entry pos straight from this list, so the order in which loadExercises
     * adds entries is the order taps resolve to.
     */
    private List<ExerciseItem> exerciseList;
    /**
     * Set in onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences wordPrefs;

    /**
     * Stays null until the load callback succeeds and is reset to null on failure;
     * showInterstitialAd checks for null, so a tap before loading finishes simply shows no ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Preferences file that holds the subscription and purchase flags read by isFlagSet and
     * isFlagEnabled.
     */
    private static final String APP_PREFS_NAME = "MyPrf2023_1";

    /**
     * Goes through the host activity, so it needs the fragment to be attached when called.
     */
    private SharedPreferences getAppPrefs() {
        return getActivity().getSharedPreferences(APP_PREFS_NAME, Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when none of the purchase or unlock flags is set
    private void showInterstitialAd() {
        // Each flag defaults to false when its key is absent, so a user with no stored flags sees
        // the ad once it has loaded.
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey) && !isFlagEnabled(SubsActivity.secondSubscriptionKey)
                && !isFlagEnabled(SubsActivity.thirdSubscriptionKey) && !isFlagSet(SubsActivity.purchaseFlagKey)
                && interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, and the interstitial load below starts at once without
        // waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
        });

        String adUnitId = getResources().getString(R.string.interstitial_ad_unit_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, and interstitialAd is filled in only when this callback fires.
        InterstitialAd.load(getContext(), adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                interstitialAd = null;
            }
        });

        // Mode 0 is Context.MODE_PRIVATE.
        wordPrefs = getActivity().getSharedPreferences("spWords", 0);
        exerciseList = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exerciseList);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter and fills the same list object that was passed to the adapter.
        loadExercises();
        return view;
    }

    private void loadExercises() {
        // The five entries are added in the order 26, 15, 16, 24, 25, so position 0 is swiss26 and
        // position 4 is ball25; each also gets four key strings ending in Notas, Reps, Series and
        // Peso.
        ExerciseItem swiss26 = new ExerciseItem(StringTokens.tokenSwiss26, R.string.swiss_26, R.string.musculo_8,
                ExerciseImageUrls.imageSwiss26, R.string.swiss_26, "D4_M7_05_05_Notas_59", "D4_M7_05_05_Reps_59",
                "D4_M7_05_05_Series_59", "D4_M7_05_05_Peso_59");
        exerciseList.add(swiss26);

        ExerciseItem ball15 = new ExerciseItem(StringTokens.tokenSwiss15, R.string.swiss_15, R.string.musculo_9,
                ExerciseImageUrls.imageSwiss15, R.string.swiss_15, "D4_M7_05_01_Notas_55", "D4_M7_05_01_Reps_55",
                "D4_M7_05_01_Series_55", "D4_M7_05_01_Peso_55");
        exerciseList.add(ball15);

        ExerciseItem ball16 = new ExerciseItem(StringTokens.tokenSwiss16, R.string.swiss_16, R.string.musculo_9,
                ExerciseImageUrls.imageSwiss16, R.string.swiss_16, "D4_M7_05_02_Notas_56", "D4_M7_05_02_Reps_56",
                "D4_M7_05_02_Series_56", "D4_M7_05_02_Peso_56");
        exerciseList.add(ball16);

        ExerciseItem ball24 = new ExerciseItem(StringTokens.tokenSwiss24, R.string.swiss_24, R.string.musculo_9,
                ExerciseImageUrls.imageSwiss24, R.string.swiss_24, "D4_M7_05_03_Notas_57", "D4_M7_05_03_Reps_57",
                "D4_M7_05_03_Series_57", "D4_M7_05_03_Peso_57");
        exerciseList.add(ball24);

        ExerciseItem ball25 = new ExerciseItem(StringTokens.tokenSwiss25, R.string.swiss_25, R.string.musculo_9,
                ExerciseImageUrls.imageSwiss25, R.string.swiss_25, "D4_M7_05_04_Notas_58", "D4_M7_05_04_Reps_58",
                "D4_M7_05_04_Series_58", "D4_M7_05_04_Peso_58");
        exerciseList.add(ball25);
    }

    @Override
    public void onItemClick(View view, int pos) {
        // A position outside 0–4 would throw IndexOutOfBoundsException here.
        ExerciseItem item = exerciseList.get(pos);

        int wordId = item.getWord();
        int position = item.getPos();
        String gifUrl = item.getGif();
        int textId = item.getTexto();
        String notes = item.getNotas();
        String videoUrl = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String weight = item.getPeso();

        // All nine values go into one edit under fixed keys, so each tap overwrites the previous
        // entry's values and only the last tapped entry is kept.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", position);
        editor.putString("gif", gifUrl);
        editor.putInt("texto", textId);
        editor.putString("notas", notes);
        editor.putString("video", videoUrl);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", weight);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // readers of the same file in this process see the values as soon as it returns.
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // The ad check happens after the new activity has been requested.
        showInterstitialAd();
    }

    /**
     * Returns false when the key is absent from the app preferences file.
     */
    public boolean isFlagSet(String flagKey) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flagKey, false);
    }

    /**
     * Reads the same file with the same false default as isFlagSet.
     */
    public boolean isFlagEnabled(String flagKey) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flagKey, false);
    }
}
