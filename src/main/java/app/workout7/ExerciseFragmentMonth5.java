/*
 * Shows a fixed, single-column list of 21 exercise entries. When one is tapped, it stores that
 * entry's fields in the "spWords" preferences, opens WordActivity and may show a full-screen
 * interstitial ad. onCreateView starts an asynchronous ad load, wires the RecyclerView with this
 * fragment as its click listener, then fills the shared exercises list through loadExercises.
 * onItemClick depends on that list and on the interstitialAd field, which the load callback sets.
 * showInterstitialAd shows the ad only when an ad has arrived and none of four purchase flags in
 * "MyPrf2023_1" is true.
 */
package app.workout7;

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
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Implements the adapter's click callback, so row taps come back to onItemClick with the tapped
 * row's position.
 */
public class ExerciseFragmentMonth5 extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Created empty in onCreateView and handed by reference to RoutineAdapter. onItemClick indexes
     * it by row position, so the order of adds in loadExercises is the lookup order.
     */
    private List<ExerciseItem> exercises;
    /**
     * Bound in onCreateView. It holds the nine values of the most recently tapped exercise, and
     * each tap overwrites the previous ones.
     */
    private SharedPreferences wordPrefs;
    /**
     * Stays null until the load callback delivers an ad, and is set back to null if loading fails.
     * showInterstitialAd checks it before use.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens the "MyPrf2023_1" file on each call. The fragment must be attached, because
     * getActivity() returns null otherwise.
     */
    private SharedPreferences getMyPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, so a fresh install counts as having no purchase flag set and
     * ads are allowed.
     */
    public boolean isFlagSet(String flag) {
        return getMyPrefs().getBoolean(flag, false);
    }
    /**
     * Performs the same read as isFlagSet against the same file; the two methods differ only in
     * name.
     */
    public boolean isSubsFlagSet(String flag) {
        // Leemos el valor de la bandera específica
        return getMyPrefs().getBoolean(flag, false);
    }
    /**
     * Any one of the four flags being true suppresses the ad. For example, with only the third
     * subscription flag true, the combined condition is false and nothing is shown even if an ad
     * is loaded.
     */
    private void showInterstitialAd() {
        // Obtener el estado de las banderas
        boolean noAdsPayed = isSubsFlagSet(SubsActivity.firstSubscriptionKey);
        boolean oneTimePayment = isSubsFlagSet(SubsActivity.secondSubscriptionKey);
        boolean annualPayment = isSubsFlagSet(SubsActivity.thirdSubscriptionKey);
        boolean restorePurchase = isFlagSet(SubsActivity.purchaseFlagKey);

        // Mostrar el anuncio solo si no se cumple ninguna de las condiciones
        if (!noAdsPayed && !oneTimePayment && !annualPayment && !restorePurchase) {
            // No ad may be present yet if the user taps soon after the screen opens, or if the
            // load failed. In either case the tap still proceeds, just without an ad.
            if (interstitialAd != null) {
                // The ad is shown on the hosting activity; the show call comes after startActivity
                // in onItemClick.
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * The third inflate argument is false, so the view is returned unattached and the fragment
     * framework attaches it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion listener is empty. The ad load below does not wait for it and starts
        // right after this call.
        MobileAds.initialize(getContext(),
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: onCreateView returns before either callback runs, and the
        // result lands only in the interstitialAd field. The ad unit id comes from a string
        // resource.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Manejar el caso de error al cargar el anuncio
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Anuncio cargado con éxito
                        interstitialAd = ad;
                    }
                });

        // Inicializar la preferencia compartida
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Inicializar la lista de ejercicios
        exercises = new ArrayList<>();

        // Configuración del RecyclerView
        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        // The adapter receives the same list object that loadExercises fills a few lines later.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Tells the RecyclerView that changes to adapter content do not change its own size, so it
        // need not re-measure itself for them.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, with one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Cargar datos de ejercicios
        loadExercises();

        // By this point the list holds every entry, while the ad may still be loading.
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes exercises directly. For example, tapping the third row (position 2)
        // selects item42.
        ExerciseItem exercise = exercises.get(position);
        int wordId = exercise.getWord();
        int imageResId = exercise.getPos();
        String gifUrl = exercise.getGif();
        int INRRtToken = exercise.getTexto();
        String INRRtNotas = exercise.getNotas();
        String INRRtVideo = exercise.getVideo();
        String INRRtReps = exercise.getReps();
        String INRRtSeries = exercise.getSeries();
        String INRRtPeso = exercise.getPeso();

        // Guardar en SharedPreferences
        SharedPreferences.Editor editor = wordPrefs.edit();
        // All nine keys are rewritten on every tap, so values from an earlier tap do not linger
        // alongside the new ones.
        editor.putInt("word", wordId);
        editor.putInt("pos", imageResId);
        editor.putString("gif", gifUrl);
        editor.putInt("texto", INRRtToken);
        editor.putString("notas", INRRtNotas);
        editor.putString("video", INRRtVideo);
        editor.putString("reps", INRRtReps);
        editor.putString("series", INRRtSeries);
        editor.putString("peso", INRRtPeso);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // The new values are therefore visible to any read of "spWords" in this process before the
        // activity below starts.
        editor.apply();

        // Crear Intent para la actividad de palabras
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The Intent carries no extras; the chosen exercise reaches WordActivity only through the
        // "spWords" entries written above.
        startActivity(intent);
        // Mostrar el anuncio intersticial
        showInterstitialAd();
    }

    /**
     * Adds 21 entries in a fixed order: item, then item41 through item60. Each entry passes the
     * same bosu string resource as its second and fifth argument and R.string.musculo_6 as its
     * third. The last four arguments are literals whose trailing numbers run from 55 to 75 in step
     * with the order.
     */
    private void loadExercises() {
        // Cargar ejercicios en la lista
        ExerciseItem item = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu07, R.string.bosu_07, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu07, R.string.bosu_07, "D6_M5_07_01_Notas_55", "D6_M5_07_01_Reps_55", "D6_M5_07_01_Series_55", "D6_M5_07_01_Peso_55");
        // Index 0, reached by a tap at position 0.
        exercises.add(item);

// Ejercicio adicional
        ExerciseItem item41 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu12, R.string.bosu_12, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu12, R.string.bosu_12, "D6_M5_07_02_Notas_56", "D6_M5_07_02_Reps_56", "D6_M5_07_02_Series_56", "D6_M5_07_02_Peso_56");
        // Index 1; its literals end in 56, one more than the first entry's.
        exercises.add(item41);

// Ejercicio adicional
        ExerciseItem item42 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu22, R.string.bosu_22, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu22, R.string.bosu_22, "D6_M5_07_03_Notas_57", "D6_M5_07_03_Reps_57", "D6_M5_07_03_Series_57", "D6_M5_07_03_Peso_57");
        exercises.add(item42);

// Ejercicio adicional
        ExerciseItem item43 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu25, R.string.bosu_25, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu25, R.string.bosu_25, "D6_M5_07_04_Notas_58", "D6_M5_07_04_Reps_58", "D6_M5_07_04_Series_58", "D6_M5_07_04_Peso_58");
        exercises.add(item43);

// Ejercicio adicional
        ExerciseItem item44 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu26, R.string.bosu_26, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu26, R.string.bosu_26, "D6_M5_07_05_Notas_59", "D6_M5_07_05_Reps_59", "D6_M5_07_05_Series_59", "D6_M5_07_05_Peso_59");
        exercises.add(item44);

// Ejercicio adicional
        ExerciseItem item45 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu28, R.string.bosu_28, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu28, R.string.bosu_28, "D6_M5_07_06_Notas_60", "D6_M5_07_06_Reps_60", "D6_M5_07_06_Series_60", "D6_M5_07_06_Peso_60");
        exercises.add(item45);

// Ejercicio adicional
        ExerciseItem item46 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu32, R.string.bosu_32, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu32, R.string.bosu_32, "D6_M5_07_07_Notas_61", "D6_M5_07_07_Reps_61", "D6_M5_07_07_Series_61", "D6_M5_07_07_Peso_61");
        // Index 7; its literals end in 62.
        exercises.add(item46);

// Ejercicio adicional
        ExerciseItem item47 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu33, R.string.bosu_33, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu33, R.string.bosu_33, "D6_M5_07_08_Notas_62", "D6_M5_07_08_Reps_62", "D6_M5_07_08_Series_62", "D6_M5_07_08_Peso_62");
        exercises.add(item47);

// Ejercicio adicional
        ExerciseItem item48 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu34, R.string.bosu_34, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu34, R.string.bosu_34, "D6_M5_07_09_Notas_63", "D6_M5_07_09_Reps_63", "D6_M5_07_09_Series_63", "D6_M5_07_09_Peso_63");
        exercises.add(item48);

// Ejercicio adicional
        ExerciseItem item49 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu35, R.string.bosu_35, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu35, R.string.bosu_35, "D6_M5_07_10_Notas_64", "D6_M5_07_10_Reps_64", "D6_M5_07_10_Series_64", "D6_M5_07_10_Peso_64");
        exercises.add(item49);

// Ejercicio adicional
        ExerciseItem item50 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu36, R.string.bosu_36, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu36, R.string.bosu_36, "D6_M5_07_11_Notas_65", "D6_M5_07_11_Reps_65", "D6_M5_07_11_Series_65", "D6_M5_07_11_Peso_65");
        // Index 11; its literals end in 66.
        exercises.add(item50);

// Ejercicio adicional
        ExerciseItem item51 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu37, R.string.bosu_37, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu37, R.string.bosu_37, "D6_M5_07_12_Notas_66", "D6_M5_07_12_Reps_66", "D6_M5_07_12_Series_66", "D6_M5_07_12_Peso_66");
        exercises.add(item51);

// Ejercicio adicional
        ExerciseItem item52 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu50, R.string.bosu_50, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu50, R.string.bosu_50, "D6_M5_07_13_Notas_67", "D6_M5_07_13_Reps_67", "D6_M5_07_13_Series_67", "D6_M5_07_13_Peso_67");
        exercises.add(item52);

// Ejercicio adicional
        ExerciseItem item53 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu59, R.string.bosu_59, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu59, R.string.bosu_59, "D6_M5_07_14_Notas_68", "D6_M5_07_14_Reps_68", "D6_M5_07_14_Series_68", "D6_M5_07_14_Peso_68");
        exercises.add(item53);

// Ejercicio adicional
        ExerciseItem item54 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu60, R.string.bosu_60, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu60, R.string.bosu_60, "D6_M5_07_15_Notas_69", "D6_M5_07_15_Reps_69", "D6_M5_07_15_Series_69", "D6_M5_07_15_Peso_69");
        // Index 15; its literals end in 70.
        exercises.add(item54);

// Ejercicio adicional
        ExerciseItem item55 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu61, R.string.bosu_61, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu61, R.string.bosu_61, "D6_M5_07_16_Notas_70", "D6_M5_07_16_Reps_70", "D6_M5_07_16_Series_70", "D6_M5_07_16_Peso_70");
        exercises.add(item55);

// Ejercicio adicional
        ExerciseItem item56 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu62, R.string.bosu_62, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu62, R.string.bosu_62, "D6_M5_07_17_Notas_71", "D6_M5_07_17_Reps_71", "D6_M5_07_17_Series_71", "D6_M5_07_17_Peso_71");
        exercises.add(item56);

// Ejercicio adicional
        ExerciseItem item57 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu63, R.string.bosu_63, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu63, R.string.bosu_63, "D6_M5_07_18_Notas_72", "D6_M5_07_18_Reps_72", "D6_M5_07_18_Series_72", "D6_M5_07_18_Peso_72");
        exercises.add(item57);

// Ejercicio adicional
        ExerciseItem item58 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu64, R.string.bosu_64, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu64, R.string.bosu_64, "D6_M5_07_19_Notas_73", "D6_M5_07_19_Reps_73", "D6_M5_07_19_Series_73", "D6_M5_07_19_Peso_73");
        exercises.add(item58);

// Ejercicio adicional
        ExerciseItem item59 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu65, R.string.bosu_65, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu65, R.string.bosu_65, "D6_M5_07_20_Notas_74", "D6_M5_07_20_Reps_74", "D6_M5_07_20_Series_74", "D6_M5_07_20_Peso_74");
        exercises.add(item59);

// Ejercicio adicional
        ExerciseItem item60 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu66, R.string.bosu_66, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu66, R.string.bosu_66, "D6_M5_07_21_Notas_75", "D6_M5_07_21_Reps_75", "D6_M5_07_21_Series_75", "D6_M5_07_21_Peso_75");
        // Last entry, index 20. With 21 entries, the valid positions in onItemClick run from 0 to
        // 20.
        exercises.add(item60);

    }
}
