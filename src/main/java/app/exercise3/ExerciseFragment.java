/*
 * Shows a single-column list of thirteen fixed exercise items and, when one is tapped, opens
 * WordActivity with that item's data. onCreateView starts the ad SDK, requests an interstitial in
 * the background, opens the "spWords" preferences, attaches a RoutineAdapter to the RecyclerView
 * and then fills the shared list. On a tap, onItemClick copies the selected item's nine values
 * into "spWords" under fixed keys, starts WordActivity and then shows the interstitial, but only
 * if it has loaded and no unlock flag in "MyPrf2023_1" is true.
 */
package app.exercise3;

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
 * Registers itself with the adapter as the tap handler, so adapter positions index straight into
 * the exercises list.
 */
public class ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * The one list shared by the adapter and onItemClick; a new one is built on every
     * onCreateView, so recreating the view never duplicates entries.
     */
    private List<ExerciseItem> exercises;
    /**
     * Null until the load callback delivers an ad, and reset to null when loading fails; it is
     * read only in showInterstitialAd.
     */
    private InterstitialAd interstitialAd;
    /**
     * The "spWords" store, assigned in onCreateView; onItemClick relies on it, so taps must come
     * after the view is created.
     */
    private SharedPreferences prefs;

    /**
     * Opens the "MyPrf2023_1" store anew on each call; it goes through getActivity(), so the
     * fragment must be attached.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The four checks are joined with ||, so lookups stop at the first true flag; for example, if
     * secondSubscriptionKey is set, the third key and the purchase flag are never read and no ad
     * is shown.
     */
    private void showInterstitialAd() {
        // Verifica si algún producto está desbloqueado
        boolean isAnyProductUnlocked =
                isFeatureUnlocked(SubsActivity.firstSubscriptionKey) ||
                        isFeatureUnlocked(SubsActivity.secondSubscriptionKey) ||
                        isFeatureUnlocked(SubsActivity.thirdSubscriptionKey) ||
                        isProductOwned(SubsActivity.purchaseFlagKey);

        // Si algún producto está desbloqueado, no se muestra el anuncio
        if (isAnyProductUnlocked) {
            return;
        }

        // Si no hay producto desbloqueado, se muestra el anuncio
        if (interstitialAd != null) {
            // If the load has not finished yet, or it failed, nothing is shown and no new load is
            // started here.
            interstitialAd.show(getActivity());
        }
    }

    @Override
    public View onCreateView(  LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false );
        /************* ANUNCIOS ************/
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // Completion needs no action; the interstitial load below is issued at once without
            // waiting for it.
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, and its result arrives only through the callback, which sets
        // or clears interstitialAd; a tap before then shows no ad.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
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
        // almacena los datos
        prefs =  getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);

        // Created before the adapter so that the adapter and this fragment hold the same list
        // instance.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.reciclador);

        RoutineAdapter exerciseAdapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays the items out as one vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);
        // Fills the list only after the adapter is set, and no change notification is sent
        // afterwards.
        loadExercises();

        return v;
    }
    /**
     * Appends the items in a fixed order, and that order defines each adapter position. Every item
     * takes the same muscle string, repeats its name resource in two arguments and gets four key
     * strings; the index and suffix in those strings rise together, so the third item uses 03 and
     * 57.
     */
    private void loadExercises() {

        // Position 0.
        exercises.add(new ExerciseItem(StringTokens.tokenKett03,
                R.string.kett_03, R.string.musculo_2,
                ExerciseImageUrls.imageKett03, R.string.kett_03,
                "D6_M2_03_01_Notas_55", "D6_M2_03_01_Reps_55",
                "D6_M2_03_01_Series_55", "D6_M2_03_01_Peso_55"));

        exercises.add(new ExerciseItem(StringTokens.tokenKett04,
                R.string.kett_04, R.string.musculo_2,
                ExerciseImageUrls.imageKett04, R.string.kett_04,
                "D6_M2_03_02_Notas_56", "D6_M2_03_02_Reps_56",
                "D6_M2_03_02_Series_56", "D6_M2_03_02_Peso_56"));

        exercises.add(new ExerciseItem(StringTokens.tokenKett05,
                R.string.kett_05, R.string.musculo_2,
                ExerciseImageUrls.imageKett05, R.string.kett_05,
                "D6_M2_03_03_Notas_57", "D6_M2_03_03_Reps_57",
                "D6_M2_03_03_Series_57", "D6_M2_03_03_Peso_57"));

        exercises.add(new ExerciseItem(StringTokens.tokenKett32,
                R.string.kett_32, R.string.musculo_2,
                ExerciseImageUrls.imageKett32, R.string.kett_32,
                "D6_M2_03_04_Notas_58", "D6_M2_03_04_Reps_58",
                "D6_M2_03_04_Series_58", "D6_M2_03_04_Peso_58"));

        exercises.add(new ExerciseItem(StringTokens.tokenKett33,
                R.string.kett_33, R.string.musculo_2,
                ExerciseImageUrls.imageKett33, R.string.kett_33,
                "D6_M2_03_05_Notas_59", "D6_M2_03_05_Reps_59",
                "D6_M2_03_05_Series_59", "D6_M2_03_05_Peso_59"));

        exercises.add(new ExerciseItem(StringTokens.tokenKett44,
                R.string.kett_44, R.string.musculo_2,
                ExerciseImageUrls.imageKett44, R.string.kett_44,
                "D6_M2_03_06_Notas_60", "D6_M2_03_06_Reps_60",
                "D6_M2_03_06_Series_60", "D6_M2_03_06_Peso_60"));

        exercises.add(new ExerciseItem(StringTokens.tokenKett45,
                R.string.kett_45, R.string.musculo_2,
                ExerciseImageUrls.imageKett45, R.string.kett_45,
                "D6_M2_03_07_Notas_61", "D6_M2_03_07_Reps_61",
                "D6_M2_03_07_Series_61", "D6_M2_03_07_Peso_61"));

        exercises.add(new ExerciseItem(StringTokens.tokenKett48,
                R.string.kett_48, R.string.musculo_2,
                ExerciseImageUrls.imageKett48, R.string.kett_48,
                "D6_M2_03_08_Notas_62", "D6_M2_03_08_Reps_62",
                "D6_M2_03_08_Series_62", "D6_M2_03_08_Peso_62"));

        exercises.add(new ExerciseItem(StringTokens.tokenKett51,
                R.string.kett_51, R.string.musculo_2,
                ExerciseImageUrls.imageKett51, R.string.kett_51,
                "D6_M2_03_09_Notas_63", "D6_M2_03_09_Reps_63",
                "D6_M2_03_09_Series_63", "D6_M2_03_09_Peso_63"));

        exercises.add(new ExerciseItem(StringTokens.tokenKett52,
                R.string.kett_52, R.string.musculo_2,
                ExerciseImageUrls.imageKett52, R.string.kett_52,
                "D6_M2_03_10_Notas_64", "D6_M2_03_10_Reps_64",
                "D6_M2_03_10_Series_64", "D6_M2_03_10_Peso_64"));

        exercises.add(new ExerciseItem(StringTokens.tokenKett53,
                R.string.kett_53, R.string.musculo_2,
                ExerciseImageUrls.imageKett53, R.string.kett_53,
                "D6_M2_03_11_Notas_65", "D6_M2_03_11_Reps_65",
                "D6_M2_03_11_Series_65", "D6_M2_03_11_Peso_65"));

        exercises.add(new ExerciseItem(StringTokens.tokenKett55,
                R.string.kett_55, R.string.musculo_2,
                ExerciseImageUrls.imageKett55, R.string.kett_55,
                "D6_M2_03_12_Notas_66", "D6_M2_03_12_Reps_66",
                "D6_M2_03_12_Series_66", "D6_M2_03_12_Peso_66"));

        // Position 12, the last; valid tap positions are 0 through 12.
        exercises.add(new ExerciseItem(StringTokens.tokenKett58,
                R.string.kett_58, R.string.musculo_2,
                ExerciseImageUrls.imageKett58, R.string.kett_58,
                "D6_M2_03_13_Notas_67", "D6_M2_03_13_Reps_67",
                "D6_M2_03_13_Series_67", "D6_M2_03_13_Peso_67"));
    }

    @Override
    public void onItemClick(View view, int position) {
        // A position outside 0..12 would make get throw IndexOutOfBoundsException.
        ExerciseItem selectedExercise = exercises.get(position);

        int exerciseId = selectedExercise.getWord();
        int localizador = selectedExercise.getPos();
        String gif = selectedExercise.getGif();
        int textoE = selectedExercise.getTexto();
        String notas = selectedExercise.getNotas();
        String video = selectedExercise.getVideo();
        String reps = selectedExercise.getReps();
        String series = selectedExercise.getSeries();
        String peso = selectedExercise.getPeso();

        // apply updates the in-memory preferences at once and writes to disk later, so
        // WordActivity sees these values even though it starts right after.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", exerciseId);
        editor.putInt("pos", localizador);
        editor.putString("gif", gif);
        editor.putInt("texto", textoE);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        // The activity is started before the ad is shown, so the interstitial is offered after
        // navigation has begun, not instead of it.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialAd();
    }
    /**
     * Reads a boolean from the "MyPrf2023_1" store and returns false when the key is absent.
     */
    public boolean isProductOwned(String productId) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(productId, false); // Obtiene el estado desde SharedPreferences
    }
    /**
     * Uses the same lookup as isProductOwned against the same store, also defaulting to false.
     */
    public boolean isFeatureUnlocked(String featureKey) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(featureKey, false);
    }
}
