/*
 * Lists twelve exercise items in one column. A tap copies the item's fields into the "spWords"
 * preferences, opens WordActivity and, unless a subscription or purchase flag is set, shows an
 * interstitial ad if one has loaded. onCreateView is the required entry point: it begins the ad
 * load and assigns the preferences field. It also builds the list and adapter and then fills the
 * list, so onItemClick can index it by the adapter's positions. The ad decision reads four
 * booleans from "MyPrf2023_1" each time it runs.
 */
package app.workout.ui;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;
import java.util.List;

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself with the adapter, so every row tap lands in onItemClick with that row's
 * position.
 */
public class Routine5ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /** Anuncio - **/
    private InterstitialAd mInterstitialAd;
    /**
     * Created in onCreateView and filled by loadExercises; a tap at position n reads the nth item
     * added.
     */
    private List<ExerciseItem> exercises;
    /**
     * The "spWords" file written by onItemClick; null before onCreateView.
     */
    private SharedPreferences preferences;
    /**
     * Not cached, so a flag changed elsewhere takes effect on the next check; it relies on
     * getActivity(), so it needs an attached fragment.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    private void showInterstitialIfAllowed() {
        // Any one true flag ends the check early with no ad. Absent keys default to false, so with
        // none stored the code continues to the show step.
        if (isPrefEnabled(SubsActivity.firstSubscriptionKey) || isPrefEnabled(SubsActivity.secondSubscriptionKey) || isPrefEnabled(SubsActivity.thirdSubscriptionKey) || isFlagEnabled(SubsActivity.purchaseFlagKey)) {
            return;
        }
        // The field is still null if loading has not finished or has failed; in both cases no ad
        // is shown and nothing else changes.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(getActivity());
        }
    }
    /**
     * Adds twelve items in the order they appear. The four key strings of each entry share an
     * ordinal from 01 to 12 and a trailing number from 55 to 66, so an added entry would take 13
     * and 67. The list is never cleared, so calling this again would double the entries.
     */
    private void loadExercises() {
        exercises.add(new ExerciseItem(StringTokens.tokenTrx06, R.string.trx_06, R.string.musculo_6,
                ExerciseImageUrls.imageTrx06, R.string.trx_06,
                "D5_M5_06_01_Notas_55", "D5_M5_06_01_Reps_55",
                "D5_M5_06_01_Series_55", "D5_M5_06_01_Peso_55"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx07, R.string.trx_07, R.string.musculo_6,
                ExerciseImageUrls.imageTrx07, R.string.trx_07,
                "D5_M5_06_02_Notas_56", "D5_M5_06_02_Reps_56",
                "D5_M5_06_02_Series_56", "D5_M5_06_02_Peso_56"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx08, R.string.trx_08, R.string.musculo_6,
                ExerciseImageUrls.imageTrx08, R.string.trx_08,
                "D5_M5_06_03_Notas_57", "D5_M5_06_03_Reps_57",
                "D5_M5_06_03_Series_57", "D5_M5_06_03_Peso_57"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx09, R.string.trx_09, R.string.musculo_6,
                ExerciseImageUrls.imageTrx09, R.string.trx_09,
                "D5_M5_06_04_Notas_58", "D5_M5_06_04_Reps_58",
                "D5_M5_06_04_Series_58", "D5_M5_06_04_Peso_58"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx10, R.string.trx_10, R.string.musculo_6,
                ExerciseImageUrls.imageTrx10, R.string.trx_10,
                "D5_M5_06_05_Notas_59","D5_M5_06_05_Reps_59",
                "D5_M5_06_05_Series_59", "D5_M5_06_05_Peso_59"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12, R.string.musculo_6,
                ExerciseImageUrls.imageTrx12, R.string.trx_12,
                "D5_M5_06_06_Notas_60", "D5_M5_06_06_Reps_60",
                "D5_M5_06_06_Series_60", "D5_M5_06_06_Peso_60"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_6,
                ExerciseImageUrls.imageTrx13, R.string.trx_13,
                "D5_M5_06_07_Notas_61", "D5_M5_06_07_Reps_61",
                "D5_M5_06_07_Series_61", "D5_M5_06_07_Peso_61"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx14, R.string.trx_14, R.string.musculo_6,
                ExerciseImageUrls.imageTrx14, R.string.trx_14,
                "D5_M5_06_08_Notas_62", "D5_M5_06_08_Reps_62",
                "D5_M5_06_08_Series_62", "D5_M5_06_08_Peso_62"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx15, R.string.trx_15, R.string.musculo_6,
                ExerciseImageUrls.imageTrx15, R.string.trx_15,
                "D5_M5_06_09_Notas_63", "D5_M5_06_09_Reps_63",
                "D5_M5_06_09_Series_63", "D5_M5_06_09_Peso_63"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx16, R.string.trx_16, R.string.musculo_6,
                ExerciseImageUrls.imageTrx16, R.string.trx_16,
                "D5_M5_06_10_Notas_64", "D5_M5_06_10_Reps_64",
                "D5_M5_06_10_Series_64", "D5_M5_06_10_Peso_64"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx25, R.string.trx_25, R.string.musculo_6,
                ExerciseImageUrls.imageTrx25, R.string.trx_25,
                "D5_M5_06_11_Notas_65", "D5_M5_06_11_Reps_65",
                "D5_M5_06_11_Series_65", "D5_M5_06_11_Peso_65"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx26, R.string.trx_26, R.string.musculo_6,
                ExerciseImageUrls.imageTrx26, R.string.trx_26,
                "D5_M5_06_12_Notas_66", "D5_M5_06_12_Reps_66",
                "D5_M5_06_12_Series_66", "D5_M5_06_12_Peso_66"));
    }
    /**
     * Order of steps: ads first, then preferences, then the list and adapter, and finally
     * loadExercises before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Ad
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load completes asynchronously and one of the callbacks below sets or clears the
        // field, so an early tap can see it still null.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves the field null, which showInterstitialIfAllowed
                        // treats as no ad.
                        mInterstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }
                });

        // Assigned here because onItemClick calls edit() on it and would fail if it were still
        // null.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //RecyclerView onitem click
        exercises = new ArrayList<>();
        RecyclerView recyclerView = v.findViewById(R.id.reciclador);
        // Given the same list field that onItemClick reads, so adapter positions and list indexes
        // agree.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // The list is populated only after the adapter is attached, and no change notification
        // follows.
        loadExercises();

        return v;
    }
    @Override
    public void onItemClick(View view, int position) {
        // Positions come from the adapter; one outside the list would throw
        // IndexOutOfBoundsException.
        ExerciseItem item = exercises.get(position);
        int uno = item.getWord();
        int dos = item.getPos();
        String tres = item.getGif();
        int cuatro = item.getTexto();
        String cinco = item.getNotas();
        String seis = item.getVideo();
        String siete = item.getReps();
        String ocho = item.getSeries();
        String nueve = item.getPeso();

        // Pasamos la información por medio de SharedPreferences
        SharedPreferences.Editor editor = preferences.edit();
        // Keys and types here must match what the reader expects: word, pos and texto as ints, the
        // other six as strings.
        editor.putInt("word", uno);
        editor.putInt("pos", dos);
        editor.putString("gif", tres);
        editor.putInt("texto", cuatro);
        editor.putString("notas", cinco);
        editor.putString("video", seis);
        editor.putString("reps", siete);
        editor.putString("series", ocho);
        editor.putString("peso", nueve);
        // apply() commits to memory immediately and to disk in the background, so the next
        // activity in this process reads the new values.
        editor.apply();

        // No extras are attached; WordActivity's data comes only from the preferences written
        // above.
        Intent intent = new Intent(getContext(), WordActivity.class);

        startActivity(intent);
        // Called after startActivity, so the ad decision is made once the new activity has been
        // requested.
        showInterstitialIfAllowed();
    }

    /**
     * Reads key from "MyPrf2023_1" with default false, the same lookup isPrefEnabled makes.
     */
    public boolean isFlagEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }
}
