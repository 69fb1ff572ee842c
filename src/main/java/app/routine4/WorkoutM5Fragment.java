/*
 * Shows a fixed single-column list of twelve exercises; tapping one stores its fields in the
 * "spWords" preferences under fixed keys and opens WordActivity. The list, the "spWords" handle
 * and the ad load request are all set up in onCreateView, so taps depend on that having run. After
 * each tap an interstitial is shown only if one has loaded and none of four boolean flags in
 * "MyPrf2023_1" is true.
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

public class WorkoutM5Fragment extends Fragment implements OnItemClickListener {

    /**
     * Set in onCreateView; onItemClick writes through it without a null check.
     */
    private SharedPreferences prefs;
    /**
     * Filled by loadExercises in creation order; positions passed to onItemClick index straight
     * into it.
     */
    private List<ExerciseItem> exercises;

    /**
     * Written only by the load callbacks: the loaded ad on success, null on failure.
     */
    private InterstitialAd interstitialAd;

    /**
     * Goes through getActivity() on every call, which requires the fragment to still be attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Example: if the second key reads true, the third and fourth keys are never read and the
     * method returns without showing anything. If all four keys are absent, each read gives false
     * and an ad is shown when one has loaded.
     */
    private void showInterstitialIfNeeded() {
        boolean paid = hasPurchaseFlag(SubsActivity.firstSubscriptionKey)
                || hasPurchaseFlag(SubsActivity.secondSubscriptionKey)
                || hasPurchaseFlag(SubsActivity.thirdSubscriptionKey)
                || hasSubsFlag(SubsActivity.purchaseFlagKey);

        if (paid) return;                     // nunca anuncios a pagados

        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Twelve items, from position 0 to position 11. All share one muscle string resource, and each
     * carries four fixed string keys whose numeric suffixes run from 55 to 66.
     */
    private void loadExercises() {
        ExerciseItem D3_M5_01_01 = new ExerciseItem(StringTokens.tokenTrx06, R.string.trx_06, R.string.musculo_6, ExerciseImageUrls.imageTrx06, R.string.trx_06, "D3_M5_06_01_Notas_55", "D3_M5_06_01_Reps_55", "D3_M5_06_01_Series_55", "D3_M5_06_01_Peso_55");
        exercises.add(D3_M5_01_01);

        ExerciseItem D3_M5_01_02 = new ExerciseItem(StringTokens.tokenTrx07, R.string.trx_07, R.string.musculo_6, ExerciseImageUrls.imageTrx07, R.string.trx_07, "D3_M5_06_02_Notas_56", "D3_M5_06_02_Reps_56", "D3_M5_06_02_Series_56", "D3_M5_06_02_Peso_56");
        exercises.add(D3_M5_01_02);

        ExerciseItem D3_M5_01_03 = new ExerciseItem(StringTokens.tokenTrx08, R.string.trx_08, R.string.musculo_6, ExerciseImageUrls.imageTrx08, R.string.trx_08, "D3_M5_06_03_Notas_57", "D3_M5_06_03_Reps_57", "D3_M5_06_03_Series_57", "D3_M5_06_03_Peso_57");
        exercises.add(D3_M5_01_03);

        ExerciseItem D3_M5_01_04 = new ExerciseItem(StringTokens.tokenTrx09, R.string.trx_09, R.string.musculo_6, ExerciseImageUrls.imageTrx09, R.string.trx_09, "D3_M5_06_04_Notas_58", "D3_M5_06_04_Reps_58", "D3_M5_06_04_Series_58", "D3_M5_06_04_Peso_58");
        exercises.add(D3_M5_01_04);

        ExerciseItem D3_M5_01_05 = new ExerciseItem(StringTokens.tokenTrx10, R.string.trx_10, R.string.musculo_6, ExerciseImageUrls.imageTrx10, R.string.trx_10, "D3_M5_06_05_Notas_59", "D3_M5_06_05_Reps_59", "D3_M5_06_05_Series_59", "D3_M5_06_05_Peso_59");
        exercises.add(D3_M5_01_05);

        ExerciseItem D3_M5_01_06 = new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12, R.string.musculo_6, ExerciseImageUrls.imageTrx12, R.string.trx_12, "D3_M5_06_06_Notas_60", "D3_M5_06_06_Reps_60", "D3_M5_06_06_Series_60", "D3_M5_06_06_Peso_60");
        exercises.add(D3_M5_01_06);

        ExerciseItem D3_M5_01_07 = new ExerciseItem(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_6, ExerciseImageUrls.imageTrx13, R.string.trx_13, "D3_M5_06_07_Notas_61", "D3_M5_06_07_Reps_61", "D3_M5_06_07_Series_61", "D3_M5_06_07_Peso_61");
        exercises.add(D3_M5_01_07);

        ExerciseItem D3_M5_01_08 = new ExerciseItem(StringTokens.tokenTrx14, R.string.trx_14, R.string.musculo_6, ExerciseImageUrls.imageTrx14, R.string.trx_14, "D3_M5_06_08_Notas_62", "D3_M5_06_08_Reps_62", "D3_M5_06_08_Series_62", "D3_M5_06_08_Peso_62");
        exercises.add(D3_M5_01_08);

        ExerciseItem D3_M5_01_09 = new ExerciseItem(StringTokens.tokenTrx15, R.string.trx_15, R.string.musculo_6, ExerciseImageUrls.imageTrx15, R.string.trx_15, "D3_M5_06_09_Notas_63", "D3_M5_06_09_Reps_63", "D3_M5_06_09_Series_63", "D3_M5_06_09_Peso_63");
        exercises.add(D3_M5_01_09);

        ExerciseItem D3_M5_01_10 = new ExerciseItem(StringTokens.tokenTrx16, R.string.trx_16, R.string.musculo_6, ExerciseImageUrls.imageTrx16, R.string.trx_16, "D3_M5_06_10_Notas_64", "D3_M5_06_10_Reps_64", "D3_M5_06_10_Series_64", "D3_M5_06_10_Peso_64");
        exercises.add(D3_M5_01_10);

        ExerciseItem D3_M5_02_11 = new ExerciseItem(StringTokens.tokenTrx25, R.string.trx_25, R.string.musculo_6, ExerciseImageUrls.imageTrx25, R.string.trx_25, "D3_M5_06_11_Notas_65", "D3_M5_06_11_Reps_65", "D3_M5_06_11_Series_65", "D3_M5_06_11_Peso_65");
        exercises.add(D3_M5_02_11);

        ExerciseItem D3_M5_02_12 = new ExerciseItem(StringTokens.tokenTrx26, R.string.trx_26, R.string.musculo_6, ExerciseImageUrls.imageTrx26, R.string.trx_26, "D3_M5_06_12_Notas_66", "D3_M5_06_12_Reps_66", "D3_M5_06_12_Series_66", "D3_M5_06_12_Peso_66");
        exercises.add(D3_M5_02_12);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The initialization callback does nothing, and the ad load below does not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; until one of these callbacks runs, interstitialAd stays null.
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

        // Kept in a field because onItemClick needs the "spWords" editor later.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh empty list on each onCreateView, so recreating the view rebuilds all twelve
        // items rather than adding duplicates.
        exercises = new ArrayList<ExerciseItem>();

        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        RoutineAdapter adapterEx = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapterEx.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Grid with one span, which gives a plain one-column list.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapterEx);

        // Must come after the list is created at the earlier step, otherwise the adds would hit a
        // null reference.
        loadExercises();

        return rootView;
    }

    @Override
    public void onItemClick(View v, int position) {
        // A position outside 0 to 11 throws IndexOutOfBoundsException.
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

        // Three int values and six String values are written under fixed keys, replacing those
        // from any earlier tap. apply makes them visible in memory at once and saves them
        // asynchronously.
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

        // The ad check runs only after the activity start has been requested, so the ad follows
        // the launch of the new screen.
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);
        showInterstitialIfNeeded();
    }

    /**
     * Returns the stored boolean for key in "MyPrf2023_1", or false if the key is absent.
     */
    public boolean hasSubsFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as hasSubsFlag, reading the same file with the same false default.
     */
    public boolean hasPurchaseFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }
}
