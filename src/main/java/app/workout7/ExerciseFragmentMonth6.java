/*
 * Shows a fixed single-column list of 7 exercise entries. On a tap, it copies that entry's nine
 * fields into the "spWords" preferences, starts WordActivity and may show an interstitial ad.
 * onCreateView starts the asynchronous ad load, which fills the interstitialAd field, then wires
 * the RecyclerView and fills the exercises list that the adapter shares. The ad appears only if it
 * has loaded and all four purchase flags in "MyPrf2023_1" read false.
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
 * Receives row taps from RoutineAdapter through onItemClick, which uses the position as an index
 * into exercises.
 */
public class ExerciseFragmentMonth6 extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * The adapter and onItemClick share this list, so its add order sets which entry a position
     * selects.
     */
    private List<ExerciseItem> exercises;
    private SharedPreferences wordPrefs;
    /**
     * Set only by the load callbacks: non-null after a successful load, null before one or after a
     * failure.
     */
    private InterstitialAd interstitialAd;

    private SharedPreferences getMyPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Reads four flags, all with default false. A single true flag, such as the purchase flag
     * alone, blocks the ad.
     */
    private void showInterstitialAd() {
        // Obtener el estado de las banderas
        boolean noAdsPayed = isSubsFlagSet(SubsActivity.firstSubscriptionKey);
        boolean oneTimePayment = isSubsFlagSet(SubsActivity.secondSubscriptionKey);
        boolean annualPayment = isSubsFlagSet(SubsActivity.thirdSubscriptionKey);
        boolean restorePurchase = isFlagSet(SubsActivity.purchaseFlagKey);

        // Mostrar el anuncio solo si no se cumple ninguna de las condiciones
        if (!noAdsPayed && !oneTimePayment && !annualPayment && !restorePurchase) {
            // A tap that comes before the load finishes, or after it fails, shows no ad.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Missing keys count as unset, so without stored flags the ad path stays open.
     */
    public boolean isFlagSet(String flag) {
        return getMyPrefs().getBoolean(flag, false);
    }

    /**
     * Reads the same preferences file the same way as isFlagSet.
     */
    public boolean isSubsFlagSet(String flag) {
        // Leemos el valor de la bandera específica
        return getMyPrefs().getBoolean(flag, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The empty listener means the ad load below does not wait for initialization to finish.
        MobileAds.initialize(getContext(),
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Returns immediately; a callback later writes the outcome to interstitialAd.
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
        // Gets the list before it is filled, since loadExercises runs after setAdapter.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span gives a single column with one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Cargar datos de ejercicios
        loadExercises();

        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // For example, position 6 selects item46, the last entry.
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
        // Writes all nine keys together, replacing whatever the previous tap stored.
        editor.putInt("word", wordId);
        editor.putInt("pos", imageResId);
        editor.putString("gif", gifUrl);
        editor.putInt("texto", INRRtToken);
        editor.putString("notas", INRRtNotas);
        editor.putString("video", INRRtVideo);
        editor.putString("reps", INRRtReps);
        editor.putString("series", INRRtSeries);
        editor.putString("peso", INRRtPeso);
        // apply() makes the values visible in memory at once, before WordActivity starts, and
        // persists them in the background.
        editor.apply();

        // Crear Intent para la actividad de palabras
        Intent intent = new Intent(getContext(), WordActivity.class);
        // No extras are attached; WordActivity gets the exercise only through "spWords".
        startActivity(intent);
        // 1. Mostrar el anuncio intersticial
        showInterstitialAd();
    }

    /**
     * Adds 7 entries: item, then item41 through item46. Each uses one bosu string resource as both
     * its second and fifth argument, with R.string.musculo_7 as its third. The trailing numbers of
     * the literals run from 55 to 61.
     */
    private void loadExercises() {
        // Cargar ejercicios en la lista
        ExerciseItem item = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu14, R.string.bosu_14, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageBosu14, R.string.bosu_14, "D6_M6_07_01_Notas_55", "D6_M6_07_01_Reps_55", "D6_M6_07_01_Series_55", "D6_M6_07_01_Peso_55");
        // Index 0 in the list, matched by position 0 in onItemClick.
        exercises.add(item);

// Ejercicio adicional
        ExerciseItem item41 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu17, R.string.bosu_17, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageBosu17, R.string.bosu_17, "D6_M6_07_02_Notas_56", "D6_M6_07_02_Reps_56", "D6_M6_07_02_Series_56", "D6_M6_07_02_Peso_56");
        exercises.add(item41);

// Ejercicio adicional
        ExerciseItem item42 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu20, R.string.bosu_20, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageBosu20, R.string.bosu_20, "D6_M6_07_03_Notas_57", "D6_M6_07_03_Reps_57", "D6_M6_07_03_Series_57", "D6_M6_07_03_Peso_57");
        exercises.add(item42);

// Ejercicio adicional
        ExerciseItem item43 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu21, R.string.bosu_21, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageBosu21, R.string.bosu_21, "D6_M6_07_04_Notas_58", "D6_M6_07_04_Reps_58", "D6_M6_07_04_Series_58", "D6_M6_07_04_Peso_58");
        exercises.add(item43);

// Ejercicio adicional
        ExerciseItem item44 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu29, R.string.bosu_29, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageBosu29, R.string.bosu_29, "D6_M6_07_05_Notas_59", "D6_M6_07_05_Reps_59", "D6_M6_07_05_Series_59", "D6_M6_07_05_Peso_59");
        exercises.add(item44);

// Ejercicio adicional
        ExerciseItem item45 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu55, R.string.bosu_55, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageBosu55, R.string.bosu_55, "D6_M6_07_06_Notas_60", "D6_M6_07_06_Reps_60", "D6_M6_07_06_Series_60", "D6_M6_07_06_Peso_60");
        exercises.add(item45);

// Ejercicio adicional
        ExerciseItem item46 = new ExerciseItem(app.exercise.res.StringTokens.tokenBosu58, R.string.bosu_58, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageBosu58, R.string.bosu_58, "D6_M6_07_07_Notas_61", "D6_M6_07_07_Reps_61", "D6_M6_07_07_Series_61", "D6_M6_07_07_Peso_61");
        // Last entry, index 6, so valid tap positions run from 0 to 6.
        exercises.add(item46);

    }
}
