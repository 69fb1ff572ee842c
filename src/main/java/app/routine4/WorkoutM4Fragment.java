/*
 * Shows a fixed single-column list of eleven exercises and, on a tap, copies the chosen exercise's
 * fields into the "spWords" preferences before opening WordActivity. onCreateView must run before
 * any tap, because it creates the list, the "spWords" handle and the interstitial load request
 * that onItemClick relies on. After each tap an interstitial ad may be shown. It is skipped when
 * any of four boolean flags in the separate "MyPrf2023_1" file is true, and it is also skipped
 * while no ad has finished loading.
 */
package app.routine4;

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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;
import app.routine3.RoutineAdapter;
import app.routine3.RoutineAdapter.OnItemClickListener;

public class WorkoutM4Fragment extends Fragment implements OnItemClickListener {

    /**
     * Handle to the "spWords" file, set in onCreateView; onItemClick writes the tapped exercise
     * here, so a tap before onCreateView would fail on null.
     */
    private SharedPreferences prefs;
    /**
     * Created empty in onCreateView and filled by loadExercises; a list index here is the adapter
     * position that onItemClick receives.
     */
    private List<ExerciseItem> exercises;

    /**
     * Stays null until the load callback delivers an ad, and is set back to null if loading fails.
     */
    private InterstitialAd interstitialAd;

    /**
     * Looks up the file again on each call through getActivity(), so it needs the fragment to be
     * attached to an activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The || chain stops at the first flag that reads true, and a missing key counts as false. A
     * user with none of the four flags set is therefore treated as unpaid.
     */
    private void showInterstitialIfNeeded() {
        boolean paid = hasPurchaseFlag(SubsActivity.firstSubscriptionKey)
                || hasPurchaseFlag(SubsActivity.secondSubscriptionKey)
                || hasPurchaseFlag(SubsActivity.thirdSubscriptionKey)
                || hasSubsFlag(SubsActivity.purchaseFlagKey);

        if (paid) return;                     // nunca anuncios a pagados

        // A tap that comes before the asynchronous load has finished, or after it failed, shows no
        // ad and does not retry.
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Adds the items in display order, so the first item created sits at position 0 and the last
     * at position 10. Each item gets the same muscle string resource and four fixed string keys,
     * whose numeric suffixes run from 55 to 65.
     */
    private void loadExercises() {
        ExerciseItem D3_M4_01_01 = new ExerciseItem(StringTokens.tokenTrx01, R.string.trx_01, R.string.musculo_5, ExerciseImageUrls.imageTrx01, R.string.trx_01, "D3_M4_06_01_Notas_55", "D3_M4_06_01_Reps_55", "D3_M4_06_01_Series_55", "D3_M4_06_01_Peso_55");
        exercises.add(D3_M4_01_01);

        ExerciseItem D3_M4_01_02 = new ExerciseItem(StringTokens.tokenTrx07, R.string.trx_07, R.string.musculo_5, ExerciseImageUrls.imageTrx07, R.string.trx_07, "D3_M4_06_02_Notas_56", "D3_M4_06_02_Reps_56", "D3_M4_06_02_Series_56", "D3_M4_06_02_Peso_56");
        exercises.add(D3_M4_01_02);

        ExerciseItem D3_M4_01_03 = new ExerciseItem(StringTokens.tokenTrx08, R.string.trx_08, R.string.musculo_5, ExerciseImageUrls.imageTrx08, R.string.trx_08, "D3_M4_06_03_Notas_57", "D3_M4_06_03_Reps_57", "D3_M4_06_03_Series_57", "D3_M4_06_03_Peso_57");
        exercises.add(D3_M4_01_03);

        ExerciseItem D3_M4_01_04 = new ExerciseItem(StringTokens.tokenTrx09, R.string.trx_09, R.string.musculo_5, ExerciseImageUrls.imageTrx09, R.string.trx_09, "D3_M4_06_04_Notas_58", "D3_M4_06_04_Reps_58", "D3_M4_06_04_Series_58", "D3_M4_06_04_Peso_58");
        exercises.add(D3_M4_01_04);

        ExerciseItem D3_M4_01_05 = new ExerciseItem(StringTokens.tokenTrx10, R.string.trx_10, R.string.musculo_5, ExerciseImageUrls.imageTrx10, R.string.trx_10, "D3_M4_06_05_Notas_59", "D3_M4_06_05_Reps_59", "D3_M4_06_05_Series_59", "D3_M4_06_05_Peso_59");
        exercises.add(D3_M4_01_05);

        ExerciseItem D3_M4_01_06 = new ExerciseItem(StringTokens.tokenTrx11, R.string.trx_11, R.string.musculo_5, ExerciseImageUrls.imageTrx11, R.string.trx_11, "D3_M4_06_06_Notas_60", "D3_M4_06_06_Reps_60", "D3_M4_06_06_Series_60", "D3_M4_06_06_Peso_60");
        exercises.add(D3_M4_01_06);

        ExerciseItem D3_M4_01_07 = new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12, R.string.musculo_5, ExerciseImageUrls.imageTrx12, R.string.trx_12, "D3_M4_06_07_Notas_61", "D3_M4_06_07_Reps_61", "D3_M4_06_07_Series_61", "D3_M4_06_07_Peso_61");
        exercises.add(D3_M4_01_07);

        ExerciseItem D3_M4_02_07 = new ExerciseItem(StringTokens.tokenTrx15, R.string.trx_15, R.string.musculo_5, ExerciseImageUrls.imageTrx15, R.string.trx_15, "D3_M4_06_08_Notas_62", "D3_M4_06_08_Reps_62", "D3_M4_06_08_Series_62", "D3_M4_06_08_Peso_62");
        exercises.add(D3_M4_02_07);

        ExerciseItem D3_M4_02_08 = new ExerciseItem(StringTokens.tokenTrx20, R.string.trx_20, R.string.musculo_5, ExerciseImageUrls.imageTrx20, R.string.trx_20, "D3_M4_06_09_Notas_63", "D3_M4_06_09_Reps_63", "D3_M4_06_09_Series_63", "D3_M4_06_09_Peso_63");
        exercises.add(D3_M4_02_08);

        ExerciseItem D3_M4_02_09 = new ExerciseItem(StringTokens.tokenTrx21, R.string.trx_21, R.string.musculo_5, ExerciseImageUrls.imageTrx21, R.string.trx_21, "D3_M4_06_10_Notas_64", "D3_M4_06_10_Reps_64", "D3_M4_06_10_Series_64", "D3_M4_06_10_Peso_64");
        exercises.add(D3_M4_02_09);

        ExerciseItem D3_M4_02_10 = new ExerciseItem(StringTokens.tokenTrx26, R.string.trx_26, R.string.musculo_5, ExerciseImageUrls.imageTrx26, R.string.trx_26, "D3_M4_06_11_Notas_65", "D3_M4_06_11_Reps_65", "D3_M4_06_11_Series_65", "D3_M4_06_11_Peso_65");
        exercises.add(D3_M4_02_10);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, and the ad load below is started right away without
        // waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The callbacks run later, once loading ends; until then interstitialAd keeps its previous
        // value.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ia) {
                interstitialAd = ia;
            }
        });

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Must be assigned before loadExercises runs, because loadExercises adds straight into
        // this list.
        exercises = new ArrayList<ExerciseItem>();

        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        RoutineAdapter adapterEx = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapterEx.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the items out as a single vertical column.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapterEx);

        // Runs after the adapter is attached but before the view is returned, so the items are in
        // the list before the first layout pass.
        loadExercises();

        return rootView;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Throws IndexOutOfBoundsException if position is outside 0 to 10.
        ExerciseItem currentExercise = exercises.get(position);

        int Word = currentExercise.getWord();
        int Pos = currentExercise.getPos();
        String Gif = currentExercise.getGif();
        int Text = currentExercise.getTexto();
        String Notas = currentExercise.getNotas();
        String Video = currentExercise.getVideo();
        String Reps = currentExercise.getReps();
        String Series = currentExercise.getSeries();
        String Peso = currentExercise.getPeso();

        // All nine values go under fixed keys, so each tap overwrites the previous exercise. apply
        // updates the in-memory preferences at once and writes to disk in the background, so later
        // reads of "spWords" in this process see the new values.
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("word", Word);
        editor.putInt("pos", Pos);
        editor.putString("gif", Gif);
        editor.putInt("texto", Text);
        editor.putString("notas", Notas);
        editor.putString("video", Video);
        editor.putString("reps", Reps);
        editor.putString("series", Series);
        editor.putString("peso", Peso);

        editor.apply();

        // The activity is started first and the ad check runs after it, so any ad is shown once
        // the new screen has been launched.
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);
        showInterstitialIfNeeded();
    }

    /**
     * Reads a boolean from "MyPrf2023_1" with false as the default; hasPurchaseFlag has the same
     * body.
     */
    public boolean hasSubsFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean hasPurchaseFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }
}
