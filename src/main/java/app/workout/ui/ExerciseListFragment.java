/*
 * Shows a single-column list of nine exercise entries and, when one is tapped, stores that entry's
 * fields in the spWords preferences and opens WordActivity. onCreateView does the setup in order:
 * it starts the Mobile Ads SDK, begins loading one interstitial ad into a field, opens spWords,
 * wires a RoutineAdapter to the list and fills the list with loadExercises. onItemClick reads the
 * tapped entry from that same list, so it relies on onCreateView having run. After requesting the
 * next screen it shows the loaded interstitial unless one of four boolean flags in the file opened
 * by getAppPrefs is true.
 */
package app.workout.ui;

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
import alnono.losebellyfat.workoutforwomen.R;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Acts as the adapter's click listener, so taps arrive in onItemClick along with the adapter
 * position.
 */
public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    //Propiedades---------------------------------------------
    private InterstitialAd interstitialAd;
    /**
     * Opened in onCreateView; onItemClick writes the tapped entry into it.
     */
    private SharedPreferences wordPrefs;
    /**
     * Backing list for the adapter; the order of entries here is the position order onItemClick
     * indexes into.
     */
    private List<ExerciseItem> exercises;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View vistamirutinam6s2 = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialization finishes asynchronously and the empty callback ignores its result; the ad
        // load below starts without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = getResources().getString(R.string.interstitial_ad_unit_id);
        // Loading is asynchronous: interstitialAd stays null until a callback runs, so a tap made
        // before then shows no ad.
        InterstitialAd.load(getContext(), adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the field on failure means the null check in onItemClick is the only
                // guard needed before show.
                interstitialAd = null;
            }
        });

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        final RecyclerView reciclador  = vistamirutinam6s2.findViewById(R.id.reciclador);
        RoutineAdapter adaptadorPost = new RoutineAdapter(getContext(), exercises);
        // Tells RecyclerView that changes to the items never change its own size, so it can skip
        // re-measuring itself.
        reciclador.setHasFixedSize(true);
        adaptadorPost.setOnItemClickListener(this);
        reciclador.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 turns the grid into a single vertical column.
        reciclador.setLayoutManager(new GridLayoutManager(getContext(), 1)); // columns=1;
        reciclador.setAdapter(adaptadorPost);

        //Lista-----------------------------------------------
        loadExercises();

        return vistamirutinam6s2;
    }

    @Override
    public void onItemClick(View v, int pos) {
        // pos indexes the same list the adapter was given. For example, pos 2 yields the third
        // entry added in loadExercises, the tokenTrx13 item.
        ExerciseItem nombrePadre = exercises.get(pos);

        int word   = nombrePadre.getWord();
        int pos_   = nombrePadre.getPos();
        String gif = nombrePadre.getGif();
        int texto  = nombrePadre.getTexto();
        String notas  = nombrePadre.getNotas();
        String video  = nombrePadre.getVideo();
        String reps  = nombrePadre.getReps();
        String series  = nombrePadre.getSeries();
        String peso  = nombrePadre.getPeso();

        // All nine values go through one editor and are applied together under fixed key names, so
        // each tap overwrites the values of the previous one.
        SharedPreferences.Editor prefsEditor = wordPrefs.edit();

        prefsEditor.putInt("word", word);
        prefsEditor.putInt("pos", pos_);
        prefsEditor.putString("gif", gif);
        prefsEditor.putInt("texto", texto);
        prefsEditor.putString("notas", notas);
        prefsEditor.putString("video", video);
        prefsEditor.putString("reps", reps);
        prefsEditor.putString("series", series);
        prefsEditor.putString("peso", peso);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // any later reader of spWords in this process sees these values.
        prefsEditor.apply();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Interstitial only for users without any purchase flag set
        if (!isPurchaseFlagSet(SubsActivity.firstSubscriptionKey) &&
                !isPurchaseFlagSet(SubsActivity.secondSubscriptionKey)
                && !isPurchaseFlagSet(SubsActivity.thirdSubscriptionKey)
                && !isFeatureUnlocked(SubsActivity.purchaseFlagKey)
        ) {
            // An ad is shown only when all four flags read false (a missing key counts as false)
            // and an ad has loaded. For example, if secondSubscriptionKey is stored as true, this
            // block is skipped.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    //Cargar datos en una lista
    private void loadExercises() {

        // Builds the entries in display order. Each call passes the same trx string resource twice
        // and the shared musculo_7 resource, plus four literal strings whose numeric suffix runs
        // from 55 through 63 in list order.
        ExerciseItem item;

        final String tokenTrx02 = StringTokens.tokenTrx02;
        item = new ExerciseItem(tokenTrx02, R.string.trx_02, R.string.musculo_7,
                ExerciseImageUrls.imageTrx02, R.string.trx_02,
                "D5_M6_06_01_Notas_55", "D5_M6_06_01_Reps_55",
                "D5_M6_06_01_Series_55", "D5_M6_06_01_Peso_55");
        // The order of the add calls sets adapter positions, so inserting an entry here shifts the
        // position of every entry after it.
        exercises.add(item);

        final String tokenTrx03 = StringTokens.tokenTrx03;
        item = new ExerciseItem(tokenTrx03, R.string.trx_03, R.string.musculo_7,
                ExerciseImageUrls.imageTrx03, R.string.trx_03,
                "D5_M6_06_02_Notas_56", "D5_M6_06_02_Reps_56",
                "D5_M6_06_02_Series_56", "D5_M6_06_02_Peso_56");
        exercises.add(item);

        final String tokenTrx13 = StringTokens.tokenTrx13;
        item = new ExerciseItem(tokenTrx13, R.string.trx_13, R.string.musculo_7,
                ExerciseImageUrls.imageTrx13, R.string.trx_13,
                "D5_M6_06_03_Notas_57", "D5_M6_06_03_Reps_57",
                "D5_M6_06_03_Series_57", "D5_M6_06_03_Peso_57");
        exercises.add(item);

        final String tokenTrx14 = StringTokens.tokenTrx14;
        item = new ExerciseItem(tokenTrx14, R.string.trx_14, R.string.musculo_7,
                ExerciseImageUrls.imageTrx14, R.string.trx_14,
                "D5_M6_06_04_Notas_58", "D5_M6_06_04_Reps_58",
                "D5_M6_06_04_Series_58","D5_M6_06_04_Peso_58");
        exercises.add(item);

        final String tokenTrx16 = StringTokens.tokenTrx16;
        item = new ExerciseItem(tokenTrx16, R.string.trx_16, R.string.musculo_7,
                ExerciseImageUrls.imageTrx16, R.string.trx_16,
                "D5_M6_06_05_Notas_59", "D5_M6_06_05_Reps_59",
                "D5_M6_06_05_Series_59", "D5_M6_06_05_Peso_59");
        exercises.add(item);

        final String tokenTrx17 = StringTokens.tokenTrx17;
        item = new ExerciseItem(tokenTrx17, R.string.trx_17, R.string.musculo_7,
                ExerciseImageUrls.imageTrx17, R.string.trx_17,
                "D5_M6_06_06_Notas_60", "D5_M6_06_06_Reps_60",
                "D5_M6_06_06_Series_60", "D5_M6_06_06_Peso_60");
        exercises.add(item);

        final String tokenTrx18 = StringTokens.tokenTrx18;
        item = new ExerciseItem(tokenTrx18, R.string.trx_18, R.string.musculo_7,
                ExerciseImageUrls.imageTrx18, R.string.trx_18,
                "D5_M6_06_07_Notas_61", "D5_M6_06_07_Reps_61",
                "D5_M6_06_07_Series_61", "D5_M6_06_07_Peso_61");
        exercises.add(item);

        final String tokenTrx22 = StringTokens.tokenTrx22;
        item = new ExerciseItem(tokenTrx22, R.string.trx_22, R.string.musculo_7,
                ExerciseImageUrls.imageTrx22, R.string.trx_22,
                "D5_M6_06_08_Notas_62", "D5_M6_06_08_Reps_62",
                "D5_M6_06_08_Series_62", "D5_M6_06_08_Peso_62");
        exercises.add(item);

        final String tokenTrx24 = StringTokens.tokenTrx24;
        item = new ExerciseItem(tokenTrx24, R.string.trx_24, R.string.musculo_7,
                ExerciseImageUrls.imageTrx24, R.string.trx_24,
                "D5_M6_06_09_Notas_63", "D5_M6_06_09_Reps_63",
                "D5_M6_06_09_Series_63", "D5_M6_06_09_Peso_63");
        exercises.add(item);

    }

    /**
     * Goes through getActivity(), so the fragment must be attached when this is called.
     */
    private SharedPreferences getAppPrefs() {
        return getActivity().getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for the key, or false when the key was never written.
     */
    public boolean isFeatureUnlocked(String cadenaComparar) {
        SharedPreferences misPrefs = getAppPrefs();
        Boolean is = misPrefs.getBoolean(cadenaComparar,
                false);
        return is;
    }

    /**
     * Performs the same lookup against the same file as isFeatureUnlocked; onItemClick calls it
     * for the three subscription keys.
     */
    public boolean isPurchaseFlagSet(String cadenaComparar) {
        SharedPreferences misPrefs = getAppPrefs();
        Boolean b = misPrefs.getBoolean(cadenaComparar,
                false);
        return b;
    }

}
