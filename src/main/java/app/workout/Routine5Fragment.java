/*
 * Lists twelve fixed exercises in a one-column RecyclerView and, on a tap, copies that item's nine
 * fields into "spWords" before opening WordActivity. onCreateView starts the Mobile Ads SDK and
 * begins an asynchronous interstitial load whose callback sets or clears the interstitialAd field.
 * It then binds a RoutineAdapter to the list and calls loadExercises. onItemClick launches the
 * detail screen first, then shows the loaded ad only if four flags in the "MyPrf2023_1"
 * preferences all read false.
 */
package app.workout;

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
 * Registers itself as the adapter's click listener in onCreateView, so onItemClick receives the
 * tapped adapter position.
 */
public class Routine5Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Rebuilt in each onCreateView; positions from the adapter index straight into it, so its
     * order is the displayed order.
     */
    private List<ExerciseItem> exerciseItems;
    /**
     * Null until onAdLoaded assigns it, and set back to null by onAdFailedToLoad; onItemClick
     * shows an ad only when it is non-null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Target of onItemClick's writes, read under the same "spWords" name by whatever opens next.
     */
    private SharedPreferences wordPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching because the fragment manager inserts the returned view into
        // the container.
        View root = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The empty listener means no step waits for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        String adUnitId=getString(R.string.interstitial_ad_unit_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The result arrives later through the callback, so taps made before it arrives show no
        // ad.
        InterstitialAd.load(getContext(),adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });

        // Relies on getActivity() being non-null, which holds during onCreateView.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exerciseItems = new ArrayList<>();

        RecyclerView recyclerView = root.findViewById(R.id.reciclador);
        // The adapter is built around the still-empty list; loadExercises adds to this same
        // instance afterward.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exerciseItems);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 gives one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        loadExercises();

        return root;
    }

    @Override
    public void onItemClick(View v, int position) {

        // A position outside 0 to 11 would throw from get, so the adapter's count must match this
        // list.
        ExerciseItem item = exerciseItems.get(position);

        int wordId = item.getWord();
        int posText = item.getPos();
        String gif = item.getGif();
        int descripcionId = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String Reps = item.getReps();
        String Series = item.getSeries();
        String Peso = item.getPeso();

        // All nine keys are rewritten on each tap, replacing the previous exercise's values.
        // apply() makes them visible in memory immediately and persists them in the background.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", posText);
        editor.putString("gif", gif);
        editor.putInt("texto", descripcionId);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", Reps);
        editor.putString("series", Series);
        editor.putString("peso", Peso);
        editor.apply();

        // The activity is started before the ad decision, so a shown interstitial appears over the
        // flow this tap opened.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Missing keys read as false, so a device with none of the four keys set sees an ad; one
        // true flag, such as purchaseFlagKey, makes the condition false and suppresses it.
        if (!hasFlagSet(SubsActivity.firstSubscriptionKey)&&!hasFlagSet(SubsActivity.secondSubscriptionKey)&&!hasFlagSet(SubsActivity.thirdSubscriptionKey)&&!hasFlag(SubsActivity.purchaseFlagKey)) {
            // Mostrar el anuncio intersticial
            if (interstitialAd != null) interstitialAd.show(getActivity());
        }

    }

    /**
     * Adds twelve items with musculo_6 for each and key strings numbered 01 to 12 with suffixes 55
     * to 66. It is called once per onCreateView on a freshly created list, so repeated view
     * creation does not stack duplicates.
     */
    private void loadExercises() {

        exerciseItems.add(new ExerciseItem(StringTokens.tokenG6, R.string.trx_06, R.string.musculo_6,
                ExerciseImageUrls.imageTrx06,R.string.trx_06, "D2_M5_06_01_Notas_55",
                "D2_M5_06_01_Reps_55", "D2_M5_06_01_Series_55", "D2_M5_06_01_Peso_55"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenH6, R.string.trx_07, R.string.musculo_6,
                ExerciseImageUrls.imageTrx07,R.string.trx_07, "D2_M5_06_02_Notas_56",
                "D2_M5_06_02_Reps_56", "D2_M5_06_02_Series_56", "D2_M5_06_02_Peso_56"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenI6, R.string.trx_08, R.string.musculo_6,
                ExerciseImageUrls.imageTrx08,R.string.trx_08, "D2_M5_06_03_Notas_57",
                "D2_M5_06_03_Reps_57", "D2_M5_06_03_Series_57", "D2_M5_06_03_Peso_57"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenJ6, R.string.trx_09, R.string.musculo_6,
                ExerciseImageUrls.imageTrx09,R.string.trx_09, "D2_M5_06_04_Notas_58",
                "D2_M5_06_04_Reps_58", "D2_M5_06_04_Series_58", "D2_M5_06_04_Peso_58"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenK6, R.string.trx_10, R.string.musculo_6,
                ExerciseImageUrls.imageTrx10,R.string.trx_10, "D2_M5_06_05_Notas_59",
                "D2_M5_06_05_Reps_59", "D2_M5_06_05_Series_59", "D2_M5_06_05_Peso_59"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenM6, R.string.trx_12, R.string.musculo_6,
                ExerciseImageUrls.imageTrx12,R.string.trx_12, "D2_M5_06_06_Notas_60",
                "D2_M5_06_06_Reps_60", "D2_M5_06_06_Series_60", "D2_M5_06_06_Peso_60"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenN6, R.string.trx_13, R.string.musculo_6,
                ExerciseImageUrls.imageTrx13,R.string.trx_13, "D2_M5_06_07_Notas_61",
                "D2_M5_06_07_Reps_61", "D2_M5_06_07_Series_61", "D2_M5_06_07_Peso_61"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenO6, R.string.trx_14, R.string.musculo_6,
                ExerciseImageUrls.imageTrx14,R.string.trx_14, "D2_M5_06_08_Notas_62",
                "D2_M5_06_08_Reps_62", "D2_M5_06_08_Series_62", "D2_M5_06_08_Peso_62"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenP6, R.string.trx_15, R.string.musculo_6,
                ExerciseImageUrls.imageTrx15,R.string.trx_15, "D2_M5_06_09_Notas_63",
                "D2_M5_06_09_Reps_63", "D2_M5_06_09_Series_63", "D2_M5_06_09_Peso_63"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenQ6, R.string.trx_16, R.string.musculo_6,
                ExerciseImageUrls.imageTrx16,R.string.trx_16, "D2_M5_06_10_Notas_64",
                "D2_M5_06_10_Reps_64", "D2_M5_06_10_Series_64", "D2_M5_06_10_Peso_64"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenZ6, R.string.trx_25, R.string.musculo_6,
                ExerciseImageUrls.imageTrx25,R.string.trx_25, "D2_M5_06_11_Notas_65",
                "D2_M5_06_11_Reps_65", "D2_M5_06_11_Series_65", "D2_M5_06_11_Peso_65"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenLowerA7, R.string.trx_26, R.string.musculo_6,
                ExerciseImageUrls.imageTrx26,R.string.trx_26, "D2_M5_06_12_Notas_66",
                "D2_M5_06_12_Reps_66", "D2_M5_06_12_Series_66", "D2_M5_06_12_Peso_66"));
    }
    

    /**
     * Opens "MyPrf2023_1" on every call and needs the fragment attached to an activity.
     */
    private SharedPreferences prefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Yields false for a key that was never written.
     */
    public boolean hasFlag(String flag) {
        return prefs().getBoolean(flag, false);
    }

    /**
     * Same lookup and false default as hasFlag, so both return the same value for a given key.
     */
    public boolean hasFlagSet(String flag) {
        return prefs().getBoolean(flag, false);
    }



}
