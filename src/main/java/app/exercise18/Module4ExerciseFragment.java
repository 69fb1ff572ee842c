/*
 * Shows a one-column list of eleven exercise entries. When one is tapped, it saves that entry's
 * details to preferences, opens WordActivity and may show an interstitial ad. onCreateView starts
 * the Mobile Ads SDK, begins loading an ad in the background, opens the "spWords" store, binds an
 * empty list to a RoutineAdapter, and then fills that list in loadExercises. The ad is shown only
 * if it has loaded and four boolean flags in "MyPrf2023_1" are all false or absent.
 */
package app.exercise18;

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

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * The fragment is its own click listener for the adapter, so taps arrive in onItemClick with the
 * adapter position, which indexes exercises directly.
 */
public class Module4ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Built in onCreateView and shared with the adapter; adapter positions are used as indexes
     * into it, so its order is the row order.
     */
    private List<ExerciseItem> exercises;
    private SharedPreferences prefs;
    /**
     * Stays null until the load callback delivers an ad, and is set back to null if loading fails;
     * showAdIfNotSubscribed checks it before showing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens the "MyPrf2023_1" store, which is separate from "spWords", on every call; it goes
     * through getActivity(), so the fragment must be attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Shows the interstitial only when no subscription or purchase flag is set and an ad is ready;
     * in every other case it does nothing.
     */
    private void showAdIfNotSubscribed() {
        // A missing key reads as false, so a user with no stored flags sees ads, while any one
        // true flag suppresses the ad.
        if (!isStoredFlagB(SubsActivity.firstSubscriptionKey) && !isStoredFlagB(SubsActivity.secondSubscriptionKey) && !isStoredFlagB(SubsActivity.thirdSubscriptionKey) && !isStoredFlagA(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends eleven entries in display order, all sharing the musculo_5 resource. Each entry's
     * four key strings follow one pattern: entry 03, for example, uses "D7_M4_06_03_..._57", that
     * is, the two-digit entry number plus a trailing number that runs from 55 to 65 across entries
     * 01 to 11.
     */
    private void loadExercises() {
        ExerciseItem item;

        // 01
        item = new ExerciseItem(StringTokens.tokenB6, R.string.trx_01, R.string.musculo_5, ExerciseImageUrls.imageTrx01, R.string.trx_01, "D7_M4_06_01_Notas_55", "D7_M4_06_01_Reps_55", "D7_M4_06_01_Series_55", "D7_M4_06_01_Peso_55");
        exercises.add(item);

        // 02
        item = new ExerciseItem(StringTokens.tokenH6, R.string.trx_07, R.string.musculo_5, ExerciseImageUrls.imageTrx07, R.string.trx_07, "D7_M4_06_02_Notas_56", "D7_M4_06_02_Reps_56", "D7_M4_06_02_Series_56", "D7_M4_06_02_Peso_56");
        exercises.add(item);

        // 03
        item = new ExerciseItem(StringTokens.tokenI6, R.string.trx_08, R.string.musculo_5, ExerciseImageUrls.imageTrx08, R.string.trx_08, "D7_M4_06_03_Notas_57", "D7_M4_06_03_Reps_57", "D7_M4_06_03_Series_57", "D7_M4_06_03_Peso_57");
        exercises.add(item);

        // 04
        item = new ExerciseItem(StringTokens.tokenJ6, R.string.trx_09, R.string.musculo_5, ExerciseImageUrls.imageTrx09, R.string.trx_09, "D7_M4_06_04_Notas_58", "D7_M4_06_04_Reps_58", "D7_M4_06_04_Series_58", "D7_M4_06_04_Peso_58");
        exercises.add(item);

        // 05
        item = new ExerciseItem(StringTokens.tokenK6, R.string.trx_10, R.string.musculo_5, ExerciseImageUrls.imageTrx10, R.string.trx_10, "D7_M4_06_05_Notas_59", "D7_M4_06_05_Reps_59", "D7_M4_06_05_Series_59", "D7_M4_06_05_Peso_59");
        exercises.add(item);

        // 06
        item = new ExerciseItem(StringTokens.tokenL6, R.string.trx_11, R.string.musculo_5, ExerciseImageUrls.imageTrx11, R.string.trx_11, "D7_M4_06_06_Notas_60", "D7_M4_06_06_Reps_60", "D7_M4_06_06_Series_60", "D7_M4_06_06_Peso_60");
        exercises.add(item);

        // 07
        item = new ExerciseItem(StringTokens.tokenM6, R.string.trx_12, R.string.musculo_5, ExerciseImageUrls.imageTrx12, R.string.trx_12, "D7_M4_06_07_Notas_61", "D7_M4_06_07_Reps_61", "D7_M4_06_07_Series_61", "D7_M4_06_07_Peso_61");
        exercises.add(item);

        // 08
        item = new ExerciseItem(StringTokens.tokenP6, R.string.trx_15, R.string.musculo_5, ExerciseImageUrls.imageTrx15, R.string.trx_15, "D7_M4_06_08_Notas_62", "D7_M4_06_08_Reps_62", "D7_M4_06_08_Series_62", "D7_M4_06_08_Peso_62");
        exercises.add(item);

        // 09
        item = new ExerciseItem(StringTokens.tokenU6, R.string.trx_20, R.string.musculo_5, ExerciseImageUrls.imageTrx20, R.string.trx_20, "D7_M4_06_09_Notas_63", "D7_M4_06_09_Reps_63", "D7_M4_06_09_Series_63", "D7_M4_06_09_Peso_63");
        exercises.add(item);

        // 10
        item = new ExerciseItem(StringTokens.tokenV6, R.string.trx_21, R.string.musculo_5, ExerciseImageUrls.imageTrx21, R.string.trx_21, "D7_M4_06_10_Notas_64", "D7_M4_06_10_Reps_64", "D7_M4_06_10_Series_64", "D7_M4_06_10_Peso_64");
        exercises.add(item);

        // 11
        item = new ExerciseItem(StringTokens.tokenLowerA7, R.string.trx_26, R.string.musculo_5, ExerciseImageUrls.imageTrx26, R.string.trx_26, "D7_M4_06_11_Notas_65", "D7_M4_06_11_Reps_65", "D7_M4_06_11_Series_65", "D7_M4_06_11_Peso_65");
        exercises.add(item);


    }

    // Método onCreateView para establecer el diseño del fragmento
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, and the ad load below is issued without waiting for
        // it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The result arrives asynchronously, so a tap before loading completes finds
        // interstitialAd null and no ad is shown.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // data to populate the RecyclerView with
        exercises = new ArrayList<>();

        // Obtener referencia al RecyclerView
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);

        // Crear y configurar el adaptador
        RoutineAdapter adapter;
        // The adapter gets the exercises list while it is still empty; loadExercises adds to this
        // same list object afterwards.
        adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 lays the items out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // set adapter
        recyclerView.setAdapter(adapter);

        // Llamar al método para cargar los datos de los ejercicios
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and indexes the eleven entries, so here it falls between
        // 0 and 10.
        ExerciseItem item = exercises.get(position);
        int w = item.getWord();
        int p = item.getPos();
        String g = item.getGif();
        int t = item.getTexto();
        String n = item.getNotas();
        String vi = item.getVideo();
        String re = item.getReps();
        String se = item.getSeries();
        String pe = item.getPeso();

        // Every click overwrites all nine keys, so the store holds only the most recently tapped
        // entry.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", w);
        editor.putInt("pos", p);
        editor.putString("gif", g);
        editor.putInt("texto", t);
        editor.putString("notas", n);
        editor.putString("video", vi);
        editor.putString("reps", re);
        editor.putString("series", se);
        editor.putString("peso", pe);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values can be read before startActivity runs below.
        editor.apply();

        // The intent carries no extras; the stored preferences are the only data this method
        // passes on.
        Intent next = new Intent(getContext(), WordActivity.class);
        startActivity(next);

        // Mostrar anuncio intersticial si el usuario no está suscrito
        showAdIfNotSubscribed();
    }
    /**
     * Returns the boolean stored under key in "MyPrf2023_1", or false when the key is absent; used
     * for the purchase flag.
     */
    public boolean isStoredFlagA(String key) {
        SharedPreferences g = getPrefs();
        boolean isHidden = g.getBoolean(key, false);
        return isHidden;
    }
    /**
     * Performs the same lookup against the same store; showAdIfNotSubscribed uses it for the three
     * subscription keys.
     */
    public boolean isStoredFlagB(String key) {
        SharedPreferences h = getPrefs();
        boolean isHidden = h.getBoolean(key, false);
        return isHidden;
    }

}
