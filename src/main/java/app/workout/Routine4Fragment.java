/*
 * Shows eleven fixed exercises in a single-column list and, when one is tapped, saves that
 * exercise's fields to the "spWords" preferences and opens WordActivity. onCreateView starts the
 * Mobile Ads SDK, requests an interstitial ad in the background, wires the RecyclerView to a
 * RoutineAdapter and fills the shared list through loadExercises. The ad callback sets or clears
 * the interstitialAd field, and onItemClick reads it later. After the detail screen is launched,
 * an ad is shown only when four boolean flags in "MyPrf2023_1" are all false and an ad has
 * finished loading.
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
 * Acts as its own item click listener; it registers itself with the adapter in onCreateView, so
 * taps reach onItemClick with the adapter position.
 */
public class Routine4Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Created fresh on each onCreateView and handed to the adapter; onItemClick indexes it by
     * adapter position, so list order must match what the adapter shows.
     */
    private List<ExerciseItem> exerciseItems;
    /**
     * Stays null until the load callback delivers an ad and is reset to null on failure, so
     * readers must check for null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Holds the "spWords" preferences that onItemClick writes the tapped exercise into before
     * starting WordActivity.
     */
    private SharedPreferences wordPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, so nothing waits on initialization; the ad load below
        // is issued right away.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        String adUnitId=getString(R.string.interstitial_ad_unit_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: a tap before onAdLoaded runs finds interstitialAd still null
        // and shows no ad.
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

        // getActivity() must be non-null here, which holds while onCreateView runs on an attached
        // fragment.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exerciseItems = new ArrayList<>();

        RecyclerView recyclerView = root.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; loadExercises fills this same
        // list after the adapter is set.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exerciseItems);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        loadExercises();

        return root;
    }

    @Override
    public void onItemClick(View v, int position) {

        // Position 0 maps to the first item added in loadExercises, position 10 to the last.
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

        // Each tap overwrites all nine keys, so only the most recently tapped exercise is kept.
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the activity started next can read the new values.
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

        // The detail screen is started before the ad check, so an interstitial that is shown
        // appears on top of the flow the tap began.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Every flag lookup defaults to false, so with none of the four keys stored an ad is
        // shown; if any one key, say thirdSubscriptionKey, is stored as true, the whole condition
        // is false and no ad appears.
        if (!hasFlagSet(SubsActivity.firstSubscriptionKey)&&!hasFlagSet(SubsActivity.secondSubscriptionKey)&&!hasFlagSet(SubsActivity.thirdSubscriptionKey)&&!hasFlag(SubsActivity.purchaseFlagKey)) {
    // Mostrar el anuncio intersticial
            if (interstitialAd != null) interstitialAd.show(getActivity());
        }

    }

    /**
     * Appends eleven items on every call; onCreateView calls it once right after creating a new
     * list, so items are not duplicated. Each item passes the same trx string resource twice,
     * musculo_5 for all, and key strings numbered 01 to 11 with suffixes 55 to 65.
     */
    private void loadExercises(){
        exerciseItems.add(new ExerciseItem(StringTokens.tokenB6, R.string.trx_01, R.string.musculo_5,
                ExerciseImageUrls.imageTrx01,R.string.trx_01, "D2_M4_06_01_Notas_55",
                "D2_M4_06_01_Reps_55", "D2_M4_06_01_Series_55", "D2_M4_06_01_Peso_55"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenH6, R.string.trx_07, R.string.musculo_5,
                ExerciseImageUrls.imageTrx07,R.string.trx_07, "D2_M4_06_02_Notas_56",
                "D2_M4_06_02_Reps_56", "D2_M4_06_02_Series_56", "D2_M4_06_02_Peso_56"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenI6, R.string.trx_08, R.string.musculo_5,
                ExerciseImageUrls.imageTrx08,R.string.trx_08, "D2_M4_06_03_Notas_57",
                "D2_M4_06_03_Reps_57", "D2_M4_06_03_Series_57", "D2_M4_06_03_Peso_57"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenJ6, R.string.trx_09, R.string.musculo_5,
                ExerciseImageUrls.imageTrx09,R.string.trx_09, "D2_M4_06_04_Notas_58",
                "D2_M4_06_04_Reps_58", "D2_M4_06_04_Series_58", "D2_M4_06_04_Peso_58"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenK6, R.string.trx_10, R.string.musculo_5,
                ExerciseImageUrls.imageTrx10,R.string.trx_10, "D2_M4_06_05_Notas_59",
                "D2_M4_06_05_Reps_59", "D2_M4_06_05_Series_59", "D2_M4_06_05_Peso_59"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenL6, R.string.trx_11, R.string.musculo_5,
                ExerciseImageUrls.imageTrx11,R.string.trx_11, "D2_M4_06_06_Notas_60",
                "D2_M4_06_06_Reps_60", "D2_M4_06_06_Series_60", "D2_M4_06_06_Peso_60"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenM6, R.string.trx_12, R.string.musculo_5,
                ExerciseImageUrls.imageTrx12,R.string.trx_12, "D2_M4_06_07_Notas_61",
                "D2_M4_06_07_Reps_61", "D2_M4_06_07_Series_61", "D2_M4_06_07_Peso_61"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenP6, R.string.trx_15, R.string.musculo_5,
                ExerciseImageUrls.imageTrx15,R.string.trx_15, "D2_M4_06_08_Notas_62",
                "D2_M4_06_08_Reps_62", "D2_M4_06_08_Series_62", "D2_M4_06_08_Peso_62"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenU6, R.string.trx_20, R.string.musculo_5,
                ExerciseImageUrls.imageTrx20,R.string.trx_20, "D2_M4_06_09_Notas_63",
                "D2_M4_06_09_Reps_63", "D2_M4_06_09_Series_63", "D2_M4_06_09_Peso_63"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenV6, R.string.trx_21, R.string.musculo_5,
                ExerciseImageUrls.imageTrx21,R.string.trx_21, "D2_M4_06_10_Notas_64",
                "D2_M4_06_10_Reps_64", "D2_M4_06_10_Series_64", "D2_M4_06_10_Peso_64"));
        exerciseItems.add(new ExerciseItem(StringTokens.tokenLowerA7, R.string.trx_26, R.string.musculo_5,
                ExerciseImageUrls.imageTrx26,R.string.trx_26, "D2_M4_06_11_Notas_65",
                "D2_M4_06_11_Reps_65", "D2_M4_06_11_Series_65", "D2_M4_06_11_Peso_65"));
    }

    /**
     * Looks up the "MyPrf2023_1" file on each call, so it needs an attached activity whenever the
     * flag checks run.
     */
    private SharedPreferences prefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key was never stored.
     */
    public boolean hasFlag(String flag) {
        return prefs().getBoolean(flag, false);
    }

    /**
     * Runs the same lookup as hasFlag, with the same false default.
     */
    public boolean hasFlagSet(String flag) {
        return prefs().getBoolean(flag, false);
    }



}
