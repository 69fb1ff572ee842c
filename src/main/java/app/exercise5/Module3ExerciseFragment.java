/*
 * Lists thirteen exercises in a one-column RecyclerView, and on a tap writes the chosen one into
 * the "spWords" preferences and opens WordActivity. onCreateView does its work in a fixed order.
 * It starts the Mobile Ads SDK and asks for an interstitial, opens the preferences, attaches a
 * RoutineAdapter to a fresh empty list and finally fills the list through loadExercises. The
 * interstitialAd field receives the loaded ad asynchronously. onItemClick shows it after starting
 * the activity, but only if none of the subscription or purchase flags in "MyPrf2023_1" is set.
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
 * Passed to the adapter as its click listener; onItemClick gets the position of the tapped row.
 */
public class Module3ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener{

    /**
     * A new list on each onCreateView. Positions map onto it in the order loadExercises appends.
     */
    private List<ExerciseItem> exerciseList;
    private SharedPreferences wordPrefs;

    /**
     * Holds the loaded ad or null: null before the load completes and after a failed load.
     */
    private InterstitialAd interstitialAd;

    public Module3ExerciseFragment() {
    }

    /**
     * Opens the flag preferences on every call through getActivity(). The fragment must be
     * attached, and a change stored elsewhere shows up on the next check.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * All five conditions must hold for the ad to show. Absent flags count as false, so a fresh
     * install sees ads until one of the four keys is stored as true.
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
     * Appends thirteen items in display order. Each key is a prefix plus a suffix, e.g.
     * "D4_M3_06_13_Peso_" + "67" gives "D4_M3_06_13_Peso_67". The item number n runs 01..13 and
     * its suffix is 54 + n, giving 55..67. Modules 1 and 2 reuse suffixes 55..61, but their M1 and
     * M2 prefixes keep every key distinct from this module's.
     */
    private void loadExercises() {
        // Every item in this module uses musculo_12 and passes the same trx string id in both
        // resource positions.
        ExerciseItem ejercicio1 = new ExerciseItem(StringTokens.tokenTrx01,
                R.string.trx_01,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx01,
                R.string.trx_01,
                "D4_M3_06_01_Notas_" + "55", "D4_M3_06_01_Reps_" + "55", "D4_M3_06_01_Series_" + "55", "D4_M3_06_01_Peso_" + "55"
        );
        exerciseList.add(ejercicio1);

        // Item 02 uses trx_06, which module 2 also lists; its keys still differ because the prefix
        // is D4_M3.
        ExerciseItem ejercicio2 = new ExerciseItem(StringTokens.tokenTrx06,
                R.string.trx_06,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx06,
                R.string.trx_06,
                "D4_M3_06_02_Notas_" + "56", "D4_M3_06_02_Reps_" + "56", "D4_M3_06_02_Series_" + "56", "D4_M3_06_02_Peso_" + "56"
        );
        exerciseList.add(ejercicio2);

        ExerciseItem ejercicio3 = new ExerciseItem(StringTokens.tokenTrx07,
                R.string.trx_07,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx07,
                R.string.trx_07,
                "D4_M3_06_03_Notas_" + "57", "D4_M3_06_03_Reps_" + "57", "D4_M3_06_03_Series_" + "57", "D4_M3_06_03_Peso_" + "57"
        );
        exerciseList.add(ejercicio3);

        ExerciseItem ejercicio4 = new ExerciseItem(StringTokens.tokenTrx08,
                R.string.trx_08,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx08,
                R.string.trx_08,
                "D4_M3_06_04_Notas_" + "58", "D4_M3_06_04_Reps_" + "58", "D4_M3_06_04_Series_" + "58", "D4_M3_06_04_Peso_" + "58"
        );
        exerciseList.add(ejercicio4);

        ExerciseItem ejercicio5 = new ExerciseItem(StringTokens.tokenTrx09,
                R.string.trx_09,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx09,
                R.string.trx_09,
                "D4_M3_06_05_Notas_" + "59", "D4_M3_06_05_Reps_" + "59", "D4_M3_06_05_Series_" + "59", "D4_M3_06_05_Peso_" + "59"
        );
        exerciseList.add(ejercicio5);

        ExerciseItem ejercicio6 = new ExerciseItem(StringTokens.tokenTrx10,
                R.string.trx_10,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx10,
                R.string.trx_10,
                "D4_M3_06_06_Notas_" + "60", "D4_M3_06_06_Reps_" + "60", "D4_M3_06_06_Series_" + "60", "D4_M3_06_06_Peso_" + "60"
        );
        exerciseList.add(ejercicio6);

        ExerciseItem ejercicio7 = new ExerciseItem(StringTokens.tokenTrx11,
                R.string.trx_11,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx11,
                R.string.trx_11,
                "D4_M3_06_07_Notas_" + "61", "D4_M3_06_07_Reps_" + "61", "D4_M3_06_07_Series_" + "61", "D4_M3_06_07_Peso_" + "61"
        );
        exerciseList.add(ejercicio7);

        // Item 08 uses trx_12, also shown in module 2, and gets the suffix 62 (54 + 8).
        ExerciseItem ejercicio8 = new ExerciseItem(StringTokens.tokenTrx12,
                R.string.trx_12,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx12,
                R.string.trx_12,
                "D4_M3_06_08_Notas_" + "62", "D4_M3_06_08_Reps_" + "62", "D4_M3_06_08_Series_" + "62", "D4_M3_06_08_Peso_" + "62"
        );
        exerciseList.add(ejercicio8);

        // Item 09 uses trx_14, also shown in modules 1 and 2 under other prefixes; its suffix is
        // 63.
        ExerciseItem ejercicio9 = new ExerciseItem(StringTokens.tokenTrx14,
                R.string.trx_14,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx14,
                R.string.trx_14,
                "D4_M3_06_09_Notas_" + "63", "D4_M3_06_09_Reps_" + "63", "D4_M3_06_09_Series_" + "63", "D4_M3_06_09_Peso_" + "63"
        );
        exerciseList.add(ejercicio9);

        ExerciseItem ejercicio10 = new ExerciseItem(StringTokens.tokenTrx15,
                R.string.trx_15,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx15,
                R.string.trx_15,
                "D4_M3_06_10_Notas_" + "64", "D4_M3_06_10_Reps_" + "64", "D4_M3_06_10_Series_" + "64", "D4_M3_06_10_Peso_" + "64"
        );
        exerciseList.add(ejercicio10);

        ExerciseItem ejercicio11 = new ExerciseItem(StringTokens.tokenTrx20,
                R.string.trx_20,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx20,
                R.string.trx_20,
                "D4_M3_06_11_Notas_" + "65", "D4_M3_06_11_Reps_" + "65", "D4_M3_06_11_Series_" + "65", "D4_M3_06_11_Peso_" + "65"
        );
        exerciseList.add(ejercicio11);

        ExerciseItem ejercicio12 = new ExerciseItem(StringTokens.tokenTrx21,
                R.string.trx_21,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx21,
                R.string.trx_21,
                "D4_M3_06_12_Notas_" + "66", "D4_M3_06_12_Reps_" + "66", "D4_M3_06_12_Series_" + "66", "D4_M3_06_12_Peso_" + "66"
        );
        exerciseList.add(ejercicio12);

        // The last item: number 13, suffix 67. It becomes row position 12 in onItemClick.
        ExerciseItem ejercicio13 = new ExerciseItem(StringTokens.tokenTrx26,
                R.string.trx_26,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx26,
                R.string.trx_26,
                "D4_M3_06_13_Notas_" + "67", "D4_M3_06_13_Reps_" + "67", "D4_M3_06_13_Series_" + "67", "D4_M3_06_13_Peso_" + "67"
        );
        exerciseList.add(ejercicio13);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //infinte the fragment layout
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The listener does nothing, so the ad request that follows does not wait for
        // initialization.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request completes asynchronously through the callbacks below, which are the only
        // places interstitialAd is assigned.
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
        // The file onItemClick writes into before it starts WordActivity.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exerciseList = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        // Built over the still-empty list; loadExercises appends the thirteen items at the end of
        // this method.
        RoutineAdapter adaptador = new RoutineAdapter(requireContext(), exerciseList);
        recyclerView.setHasFixedSize(true);
        adaptador.setOnItemClickListener(Module3ExerciseFragment.this);
        // Animacion de carga
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1, so the grid shows one column.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        recyclerView.setAdapter(adaptador);

        //Llama al metodo que llena los items con los datos de cada ejercicio
        loadExercises();

        return rootView;
    }


    @Override
    public void onItemClick(View view, int position) {
        // Valid positions are 0..12. Anything else throws IndexOutOfBoundsException.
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

        // Each field is written under a fixed key, so each tap replaces the stored exercise.
        // apply() commits in the background, while reads from the same preferences see the new
        // values right away.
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

        // Checked after WordActivity has been started, on every tap.
        showInterstitialIfAllowed();
    }

    /**
     * Returns the flag's stored boolean from "MyPrf2023_1", or false if the key is unset. The
     * lookup matches hasFlag.
     */
    public boolean readFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
    /**
     * Same lookup as readFlag; showInterstitialIfAllowed uses it for the three subscription keys.
     */
    public boolean hasFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
}
