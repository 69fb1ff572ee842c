/*
 * Shows a fixed list of seven exercises in a one-column RecyclerView, and on a tap stores the
 * chosen exercise in the "spWords" preferences before opening WordActivity. onCreateView first
 * starts the Mobile Ads SDK and requests an interstitial, then opens the preferences. It then
 * attaches a RoutineAdapter to a new empty list and last of all fills that list with
 * loadExercises. The ad callback fills the interstitialAd field later, on its own schedule.
 * onItemClick shows the ad only when that field is set and none of the subscription or purchase
 * flags in "MyPrf2023_1" is true.
 */
package app.exercise5;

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

import app.exercise.res.StringTokens;
import app.exercise.res.ExerciseImageUrls;
import exercisemodel.ExerciseItem;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Acts as the adapter's click listener; the adapter hands back row positions that index
 * exerciseList.
 */
public class Module2ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener{

    /**
     * Rebuilt each time the view is created; the order of its items is the order of the rows.
     */
    private List<ExerciseItem> exerciseList;
    private SharedPreferences wordPrefs;

    /**
     * Set by onAdLoaded, cleared by onAdFailedToLoad. It stays null while the request is still
     * pending.
     */
    private InterstitialAd interstitialAd;
    public Module2ExerciseFragment() {
    }

    /**
     * Looked up on each call through getActivity(), so the fragment must be attached when a flag
     * is read.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Checks the three subscription keys and the purchase key, each defaulting to false when
     * unset. A single true value, or no loaded ad, skips the show.
     */
    private void showInterstitialIfAllowed() {
        if (!hasFlag(SubsActivity.firstSubscriptionKey)
                && !hasFlag(SubsActivity.secondSubscriptionKey)
                && !hasFlag(SubsActivity.thirdSubscriptionKey)
                && !readFlag(SubsActivity.purchaseFlagKey)
                && interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Fills the list with seven items. The key strings join a module and item prefix to a suffix,
     * e.g. "D4_M2_06_07_Reps_" + "61" gives "D4_M2_06_07_Reps_61". Item n carries the suffix 54 +
     * n, so items 01..07 get 55..61. Module 1's keys reuse these suffixes, but the M2 in the
     * prefix keeps the two modules' keys apart.
     */
    private void loadExercises() {
        // Every item here uses musculo_2 and passes the same trx string id in both resource
        // positions.
        ExerciseItem ejercicio1 = new ExerciseItem(StringTokens.tokenTrx02,
                R.string.trx_02,
                R.string.musculo_2,
                ExerciseImageUrls.imageTrx02,
                R.string.trx_02,
                "D4_M2_06_01_Notas_" + "55", "D4_M2_06_01_Reps_" + "55", "D4_M2_06_01_Series_" + "55", "D4_M2_06_01_Peso_" + "55"
        );
        exerciseList.add(ejercicio1);

        ExerciseItem ejercicio2 = new ExerciseItem(StringTokens.tokenTrx06,
                R.string.trx_06,
                R.string.musculo_2,
                ExerciseImageUrls.imageTrx06,
                R.string.trx_06,
                "D4_M2_06_02_Notas_" + "56", "D4_M2_06_02_Reps_" + "56", "D4_M2_06_02_Series_" + "56", "D4_M2_06_02_Peso_" + "56"
        );
        exerciseList.add(ejercicio2);

        ExerciseItem ejercicio3 = new ExerciseItem(StringTokens.tokenTrx12,
                R.string.trx_12,
                R.string.musculo_2,
                ExerciseImageUrls.imageTrx12,
                R.string.trx_12,
                "D4_M2_06_03_Notas_" + "57", "D4_M2_06_03_Reps_" + "57", "D4_M2_06_03_Series_" + "57", "D4_M2_06_03_Peso_" + "57"
        );
        exerciseList.add(ejercicio3);

        ExerciseItem ejercicio4 = new ExerciseItem(StringTokens.tokenTrx13,
                R.string.trx_13,
                R.string.musculo_2,
                ExerciseImageUrls.imageTrx13,
                R.string.trx_13,
                "D4_M2_06_04_Notas_" + "58", "D4_M2_06_04_Reps_" + "58", "D4_M2_06_04_Series_" + "58", "D4_M2_06_04_Peso_" + "58"
        );
        exerciseList.add(ejercicio4);

        ExerciseItem ejercicio5 = new ExerciseItem(StringTokens.tokenTrx14,
                R.string.trx_14,
                R.string.musculo_2,
                ExerciseImageUrls.imageTrx14,
                R.string.trx_14,
                "D4_M2_06_05_Notas_" + "59", "D4_M2_06_05_Reps_" + "59", "D4_M2_06_05_Series_" + "59", "D4_M2_06_05_Peso_" + "59"
        );
        exerciseList.add(ejercicio5);

        // Item 06 gets the suffix 60 (54 + 6), continuing the sequence beyond module 1's five
        // items.
        ExerciseItem ejercicio6 = new ExerciseItem(StringTokens.tokenTrx22,
                R.string.trx_22,
                R.string.musculo_2,
                ExerciseImageUrls.imageTrx22,
                R.string.trx_22,
                "D4_M2_06_06_Notas_" + "60", "D4_M2_06_06_Reps_" + "60", "D4_M2_06_06_Series_" + "60", "D4_M2_06_06_Peso_" + "60"
        );
        exerciseList.add(ejercicio6);

        ExerciseItem ejercicio7 = new ExerciseItem(StringTokens.tokenTrx24,
                R.string.trx_24,
                R.string.musculo_2,
                ExerciseImageUrls.imageTrx24,
                R.string.trx_24,
                "D4_M2_06_07_Notas_" + "61", "D4_M2_06_07_Reps_" + "61", "D4_M2_06_07_Series_" + "61", "D4_M2_06_07_Peso_" + "61"
        );
        exerciseList.add(ejercicio7);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //infinte the fragment layout
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The listener body is empty: no step waits for initialization to finish before the ad
        // request is made.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Asynchronous request. The callbacks below are the only writers of interstitialAd, so a
        // tap that comes before onAdLoaded finds it null.
        InterstitialAd.load(requireContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd loadedInterstitialAd) {
                        interstitialAd = loadedInterstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
        // The preferences file that onItemClick writes and WordActivity is opened after.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exerciseList = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        // The list is still empty here; the rows are appended by loadExercises below.
        RoutineAdapter adaptador = new RoutineAdapter(requireContext(), exerciseList);
        recyclerView.setHasFixedSize(true);
        adaptador.setOnItemClickListener(Module2ExerciseFragment.this);
        // Animacion de carga
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with one span, which gives a single column of rows.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        recyclerView.setAdapter(adaptador);

        //Llama al metodo que llena los items con los datos de cada ejercicio
        loadExercises();

        return rootView;
    }


    @Override
    public void onItemClick(View view, int position) {
        // A position outside the seven items would throw IndexOutOfBoundsException.
        ExerciseItem ejercicio = exerciseList.get(position);

        int word = ejercicio.getWord();
        int pos = ejercicio.getPos();
        String gif = ejercicio.getGif();
        int texto = ejercicio.getTexto();
        String notas = ejercicio.getNotas();
        String video = ejercicio.getVideo();
        String reps = ejercicio.getReps();
        String series = ejercicio.getSeries();
        String peso = ejercicio.getPeso();

        // The keys are fixed, so the last tapped exercise replaces the one stored before. apply()
        // saves to disk in the background, while in-memory reads see the change at once.
        SharedPreferences.Editor editorWord = wordPrefs.edit();
        editorWord.putInt("word", word);
        editorWord.putInt("pos", pos);
        editorWord.putString("gif", gif);
        editorWord.putInt("texto", texto);
        editorWord.putString("notas", notas);
        editorWord.putString("video", video);
        editorWord.putString("reps", reps);
        editorWord.putString("series", series);
        editorWord.putString("peso", peso);
        editorWord.apply();

        startActivity(new Intent(requireContext(), WordActivity.class));

        // Checked on each tap, once WordActivity has been started.
        showInterstitialIfAllowed();
    }

    /**
     * Reads a boolean from "MyPrf2023_1", false if the key was never written. hasFlag does the
     * same lookup.
     */
    public boolean readFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
    /**
     * Same body as readFlag; a missing key gives false.
     */
    public boolean hasFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
}
