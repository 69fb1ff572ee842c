/*
 * Shows a fixed, single-column list of thirteen exercise entries. When one is tapped, it stores
 * that entry's fields in the "spWords" preferences and opens WordActivity. While the view is being
 * created, it also starts the Mobile Ads SDK and requests an interstitial, whose load callback
 * stores the ad in a field, so an ad exists only once loading has finished. After each tap the ad
 * is shown only if no subscription or purchase flag is true in a second preferences file, which
 * isFlagSet and isFlagEnabled both read with a default of false. onCreateView must run before
 * onItemClick, because it creates the list and the preferences handle that the click handler uses.
 */
package app.workout3;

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

import exercisemodel.ExerciseItem;
import app.exercise.res.ExerciseImages;
import app.exercise.res.ExerciseTokens;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the adapter's click listener in onCreateView, so taps arrive at onItemClick
 * with the adapter position.
 */
public class ExerciseGridFragmentMonth3 extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Backing list for the adapter, created empty in onCreateView and filled by loadExercises, so
     * its indices are the positions passed to onItemClick.
     */
    private List<ExerciseItem> exercises;
    /**
     * Handle to the "spWords" file that onItemClick writes the tapped exercise into.
     */
    private SharedPreferences wordPrefs;
    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails;
     * showAdIfAllowed checks it before use.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens the same private preferences file on every call, and both flag checks read from it; it
     * goes through getActivity(), so the fragment must be attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Método para verificar si la bandera está activada en las preferencias
    public boolean isFlagEnabled(String flagKey) {
        SharedPreferences prefs = getPrefs();
        // A missing key reads as false, so a flag that was never stored counts as not set.
        return prefs.getBoolean(flagKey, false);
    }
    /**
     * All four checks must read false for the ad to show, so any single true subscription or
     * purchase flag suppresses it; if the tap comes before the load callback has run, the field is
     * still null and nothing is shown.
     */
    private void showAdIfAllowed() {
        if (!isFlagSet(SubsActivity.firstSubscriptionKey) && !isFlagSet(SubsActivity.secondSubscriptionKey) && !isFlagSet(SubsActivity.thirdSubscriptionKey) && !isFlagEnabled(SubsActivity.purchaseFlagKey)) {
            // Mostrar el anuncio
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }
    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so this
     * one must stay and take no arguments.
     */
    public ExerciseGridFragmentMonth3() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflar el layout
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Inicializar el SDK de anuncios
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // Empty callback, so nothing waits for initialization and the ad load below starts at
            // once.
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Crear una solicitud de carga de anuncios
        AdRequest adRequest = new AdRequest.Builder().build();

        // Cargar el anuncio intersticial
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // After a failed load no ad exists, and later taps simply skip the ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Runs asynchronously, after onCreateView has returned; taps made before
                        // this point find the field still null.
                        interstitialAd = ad;
                    }
                });

        // Obtener la referencia de las preferencias
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list on each onCreateView, so recreating the view rebuilds the same thirteen
        // entries instead of adding them again.
        exercises = new ArrayList<>();

        // Obtener referencia al RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // Crear el adaptador y asignarlo al RecyclerView
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so the grid lays the items out as one vertical
        // list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Cargar los datos de los ejercicios
        loadExercises();

        return view;

    }

    /**
     * Adds thirteen entries in display order, and that order fixes the positions used by
     * onItemClick. Every entry passes R.string.musculo_12 as its third argument. Each entry also
     * gets its own four key strings, which differ between entries only in the two-digit index (01
     * to 13) and the trailing counter (55 to 67).
     */
    private void loadExercises() {
        // Each call passes the same trx string resource as both the second and the fifth argument.
        ExerciseItem exercise_1 = new ExerciseItem(ExerciseTokens.tokenTrx01, R.string.trx_01, R.string.musculo_12, ExerciseImages.imageTrx01, R.string.trx_01,  "D1_M3_06_01_Notas_55","D1_M3_06_01_Reps_55", "D1_M3_06_01_Series_55", "D1_M3_06_01_Peso_55");
        exercises.add(exercise_1);

        ExerciseItem exercise_2 = new ExerciseItem(ExerciseTokens.tokenTrx06, R.string.trx_06, R.string.musculo_12, ExerciseImages.imageTrx06, R.string.trx_06, "D1_M3_06_02_Notas_56","D1_M3_06_02_Reps_56", "D1_M3_06_02_Series_56", "D1_M3_06_02_Peso_56");
        exercises.add(exercise_2);

        ExerciseItem exercise_3 = new ExerciseItem(ExerciseTokens.tokenTrx07, R.string.trx_07, R.string.musculo_12, ExerciseImages.imageTrx07, R.string.trx_07, "D1_M3_06_03_Notas_57","D1_M3_06_03_Reps_57", "D1_M3_06_03_Series_57", "D1_M3_06_03_Peso_57");
        exercises.add(exercise_3);

        ExerciseItem exercise_4 = new ExerciseItem(ExerciseTokens.tokenTrx08, R.string.trx_08, R.string.musculo_12, ExerciseImages.imageTrx08, R.string.trx_08, "D1_M3_06_04_Notas_58","D1_M3_06_04_Reps_58", "D1_M3_06_04_Series_58", "D1_M3_06_04_Peso_58");
        exercises.add(exercise_4);

        ExerciseItem exercise_5 = new ExerciseItem(ExerciseTokens.tokenTrx09, R.string.trx_09, R.string.musculo_12, ExerciseImages.imageTrx09, R.string.trx_09, "D1_M3_06_05_Notas_59","D1_M3_06_05_Reps_59", "D1_M3_06_05_Series_59", "D1_M3_06_05_Peso_59");
        exercises.add(exercise_5);

        ExerciseItem exercise_6 = new ExerciseItem(ExerciseTokens.tokenTrx10, R.string.trx_10, R.string.musculo_12, ExerciseImages.imageTrx10, R.string.trx_10, "D1_M3_06_06_Notas_60","D1_M3_06_06_Reps_60", "D1_M3_06_06_Series_60", "D1_M3_06_06_Peso_60");
        exercises.add(exercise_6);

        ExerciseItem exercise_7 = new ExerciseItem(ExerciseTokens.tokenTrx11, R.string.trx_11, R.string.musculo_12, ExerciseImages.imageTrx11, R.string.trx_11, "D1_M3_06_07_Notas_61","D1_M3_06_07_Reps_61", "D1_M3_06_07_Series_61", "D1_M3_06_07_Peso_61");
        exercises.add(exercise_7);

        ExerciseItem exercise_8 = new ExerciseItem(ExerciseTokens.tokenTrx12, R.string.trx_12, R.string.musculo_12, ExerciseImages.imageTrx12, R.string.trx_12, "D1_M3_06_08_Notas_62","D1_M3_06_08_Reps_62", "D1_M3_06_08_Series_62", "D1_M3_06_08_Peso_62");
        exercises.add(exercise_8);

        ExerciseItem exercise_9 = new ExerciseItem(ExerciseTokens.tokenTrx14, R.string.trx_14, R.string.musculo_12, ExerciseImages.imageTrx14, R.string.trx_14, "D1_M3_06_09_Notas_63","D1_M3_06_09_Reps_63", "D1_M3_06_09_Series_63", "D1_M3_06_09_Peso_63");
        exercises.add(exercise_9);

        ExerciseItem exercise_10 = new ExerciseItem(ExerciseTokens.tokenTrx15, R.string.trx_15, R.string.musculo_12, ExerciseImages.imageTrx15, R.string.trx_15, "D1_M3_06_10_Notas_64","D1_M3_06_10_Reps_64", "D1_M3_06_10_Series_64", "D1_M3_06_10_Peso_64");
        exercises.add(exercise_10);

        ExerciseItem exercise_11 = new ExerciseItem(ExerciseTokens.tokenTrx20, R.string.trx_20, R.string.musculo_12, ExerciseImages.imageTrx20, R.string.trx_20, "D1_M3_06_11_Notas_65","D1_M3_06_11_Reps_65", "D1_M3_06_11_Series_65", "D1_M3_06_11_Peso_65");
        exercises.add(exercise_11);

        ExerciseItem exercise_12 = new ExerciseItem(ExerciseTokens.tokenTrx21, R.string.trx_21, R.string.musculo_12, ExerciseImages.imageTrx21, R.string.trx_21, "D1_M3_06_12_Notas_66","D1_M3_06_12_Reps_66", "D1_M3_06_12_Series_66", "D1_M3_06_12_Peso_66");
        exercises.add(exercise_12);

        ExerciseItem exercise_13 = new ExerciseItem(ExerciseTokens.tokenTrx26, R.string.trx_26, R.string.musculo_12, ExerciseImages.imageTrx26, R.string.trx_26, "D1_M3_06_13_Notas_67","D1_M3_06_13_Reps_67", "D1_M3_06_13_Series_67", "D1_M3_06_13_Peso_67");
        // Last entry, at position 12, so valid positions run from 0 to 12.
        exercises.add(exercise_13);

    }

    /**
     * Receives the tapped position. exercises.get throws IndexOutOfBoundsException for any
     * position outside 0 to 12.
     */
    @Override
    public void onItemClick(View view, int position) {
        ExerciseItem exercise = exercises.get(position);
        // Obtén los datos del ejercicio y guárdalos en las preferencias compartidas
        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // All nine values go through one editor and one apply, so they are replaced together. Each
        // tap overwrites the previous exercise under the same fixed keys.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // readers in this process see the new values right away.
        editor.apply();

        // Inicia la actividad del ejercicio
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The ad check runs only after startActivity, so the exercise screen is launched whether
        // or not an ad is shown.
        startActivity(intent);
        // Mostrar el anuncio intersticial si se cumplen las condiciones
        showAdIfAllowed();

    }

    /**
     * Same lookup as isFlagEnabled: reads the boolean from the flags file and returns false when
     * the key is absent.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }
}
