/*
 * Shows a single-column list of four fixed exercises and, on a tap, saves that exercise's fields
 * to the spWords preferences and opens WordActivity. onCreateView starts the Mobile Ads SDK,
 * begins loading an interstitial that a callback stores in a field, wires the RecyclerView with
 * this fragment as its click listener, and then fills the list. After each tap, showInterstitial
 * may display the loaded ad. It does so only when the three subscription keys and the purchase key
 * from SubsActivity all read false in a second preferences file.
 */
package app.exercise12;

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

import exercisedata.ExerciseImages;
import exercisedata.ExerciseTokens;

import exercisemodel.ExerciseItem;

import app.routine3.RoutineAdapter;

import java.util.ArrayList;
import java.util.List;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class RoutineOneFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Null until the load callback in onCreateView delivers an ad, and set back to null if loading
     * fails; showInterstitial skips display while it is null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Filled by loadExercises in insertion order, so a tap at position n reads the n-th item
     * added.
     */
    private List<ExerciseItem> exerciseList;
    /**
     * The spWords file that onItemClick writes into; it is assigned in onCreateView, before any
     * row exists to be tapped.
     */
    private SharedPreferences prefs;

    /**
     * Opens the file holding the subscription and purchase flags, which is separate from the
     * spWords file in prefs and is fetched again on every call.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, so a device with no stored flags sees the ad as soon as one
     * has loaded.
     */
    private void showInterstitial() {
        // Solo se muestra el anuncio si ninguna de estas suscripciones está activa
        if (!isFeatureEnabled(SubsActivity.firstSubscriptionKey) &&
                !isFeatureEnabled(SubsActivity.secondSubscriptionKey) &&
                !isFeatureEnabled(SubsActivity.thirdSubscriptionKey) &&
                !isOptionEnabled(SubsActivity.purchaseFlagKey)) {
            // Si el anuncio no es nulo, mostrarlo
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, viewGroup, false);

        // Inicializa el SDK de Google Mobile Ads
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // The ad load starts without waiting for SDK initialization, whose completion callback is
        // empty; the result arrives later through the callback below.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The qualified this is needed because the parameter shadows the field of the same
                // name.
                RoutineOneFragment.this.interstitialAd = interstitialAd;
            }
        });

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        exerciseList = new ArrayList<>();

        RoutineAdapter recyclerViewAdapter = new RoutineAdapter(getContext(), exerciseList);
        recyclerView.setHasFixedSize(true);
        recyclerViewAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.notifyDataSetChanged();

        // Carga de los ejercicios
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Obtiene el ejercicio correspondiente a la posición
        ExerciseItem exercise = exerciseList.get(position);
        // The same nine keys are overwritten on every tap, so the file keeps only the most
        // recently chosen exercise.
        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int tv = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // Guardamos el valor en SharedPreferences
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", tv);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and saves to disk in the background, so
        // readers of the same file see these values immediately.
        editor.apply();

        // Inicia una nueva actividad
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The intent carries no extras; the chosen exercise is passed only through the preferences
        // written above.
        startActivity(intent);
        // Mostrar anuncios
        showInterstitial();
    }

    /**
     * Builds this tab's four exercises from tokens, string resources, images and four string keys
     * each, and appends them in display order.
     */
    private void loadExercises() {
        ExerciseItem item = new ExerciseItem(ExerciseTokens.tokenBosu29,
                R.string.bosu_29,
                R.string.musculo_1,
                ExerciseImages.imageBosu29,
                R.string.bosu_29,
                "D5_M1_07_01_Notas_55",
                "D5_M1_07_01_Reps_55",
                "D5_M1_07_01_Series_55",
                "D5_M1_07_01_Peso_55");
        exerciseList.add(item);

        ExerciseItem item1 = new ExerciseItem(ExerciseTokens.tokenBosu30,
                R.string.bosu_30,
                R.string.musculo_1,
                ExerciseImages.imageBosu30,
                R.string.bosu_30,
                "D5_M1_07_02_Notas_56",
                "D5_M1_07_02_Reps_56",
                "D5_M1_07_02_Series_56",
                "D5_M1_07_02_Peso_56");
        exerciseList.add(item1);

        ExerciseItem item2 = new ExerciseItem(ExerciseTokens.tokenBosu31,
                R.string.bosu_31,
                R.string.musculo_1,
                ExerciseImages.imageBosu31,
                R.string.bosu_31,
                "D5_M1_07_03_Notas_57",
                "D5_M1_07_03_Reps_57",
                "D5_M1_07_03_Series_57",
                "D5_M1_07_03_Peso_57");
        exerciseList.add(item2);

        ExerciseItem item4 = new ExerciseItem(ExerciseTokens.tokenBosu66,
                R.string.bosu_66,
                R.string.musculo_1,
                ExerciseImages.imageBosu66,
                R.string.bosu_66,
                "D5_M1_07_04_Notas_58",
                "D5_M1_07_04_Reps_58",
                "D5_M1_07_04_Series_58",
                "D5_M1_07_04_Peso_58");
        exerciseList.add(item4);
    }

    public boolean isOptionEnabled(String optionKey) {
        return getPrefs().getBoolean(optionKey, false);
    }

    public boolean isFeatureEnabled(String featureKey) {
        return getPrefs().getBoolean(featureKey, false);
    }
}
