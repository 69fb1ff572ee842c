/*
 * Shows a single-column list of eleven fixed exercises; a tap copies the chosen exercise's fields
 * into the spWords preferences and opens WordActivity. onCreateView starts the Mobile Ads SDK,
 * requests an interstitial that is stored when its load callback fires, attaches a RoutineAdapter
 * that reports taps back to this fragment, and then fills the list. Each tap ends with
 * showInterstitial. That call shows the ad only if it has loaded and none of the three
 * subscription keys or the purchase key from SubsActivity is set to true in a separate preferences
 * file.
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

/**
 * Acts as the listener for its own adapter, so taps arrive in onItemClick together with the row
 * position.
 */
public class RoutineTwoFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Holds the loaded interstitial; it stays null until onAdLoaded runs and becomes null again
     * after a failed load.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created empty in onCreateView and filled by loadExercises; its order is the on-screen order
     * that onItemClick relies on.
     */
    private List<ExerciseItem> exerciseList;
    /**
     * Points at the spWords file that receives the tapped exercise's data.
     */
    private SharedPreferences prefs;

    /**
     * Returns the preferences file with the subscription and purchase flags, looked up again on
     * every call rather than cached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * All four checks must be false to show the ad; because absent keys default to false, the ad
     * is shown unless one of these flags has been stored as true.
     */
    private void showInterstitial() {
        // Solo se muestra el anuncio si ninguna de estas suscripciones está activa
        if (!isFeatureEnabled(SubsActivity.firstSubscriptionKey) &&
                !isFeatureEnabled(SubsActivity.secondSubscriptionKey) &&
                !isFeatureEnabled(SubsActivity.thirdSubscriptionKey) &&
                !isOptionEnabled(SubsActivity.purchaseFlagKey)) {
            // Si el anuncio no es nulo, mostrarlo
            if (interstitialAd != null) {
                // Reached only after onAdLoaded has stored an ad; a tap made while the load is
                // still pending shows nothing.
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

        // The interstitial request is issued right after initialize is called, without waiting for
        // its empty completion callback.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the field keeps showInterstitial from using an ad that never loaded.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The outer class name is needed to reach the field, which the callback parameter
                // shadows.
                RoutineTwoFragment.this.interstitialAd = interstitialAd;
            }
        });

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        exerciseList = new ArrayList<>();

        // The adapter receives the list while it is still empty; loadExercises adds the rows a few
        // lines later.
        RoutineAdapter recyclerViewAdapter = new RoutineAdapter(getContext(), exerciseList);
        recyclerView.setHasFixedSize(true);
        recyclerViewAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(recyclerViewAdapter);

        // Carga de los ejercicios
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Obtiene el ejercicio correspondiente a la posición
        ExerciseItem exercise = exerciseList.get(position);
        // For example, a tap on the third row gives position 2, the item built with tokenBosu14,
        // and each of its nine values goes to the matching key below.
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
        // apply changes the in-memory copy at once and writes to disk asynchronously, so the
        // values are in place before the activity below is started.
        editor.apply();

        // Inicia una nueva actividad
        Intent intent = new Intent(getContext(), WordActivity.class);
        // No data travels in the intent itself; the exercise reaches the next screen only through
        // the spWords keys written above.
        startActivity(intent);
        // Mostrar anuncios
        showInterstitial();
    }

    /**
     * Adds eleven exercises, each built from a token, string resources, an image and four string
     * keys, in the order the rows appear; positions run from 0 to 10.
     */
    private void loadExercises() {
        ExerciseItem item = new ExerciseItem(ExerciseTokens.tokenBosu04,
                R.string.bosu_04,
                R.string.musculo_2,
                ExerciseImages.imageBosu04,
                R.string.bosu_04,
                "D5_M2_07_01_Notas_55",
                "D5_M2_07_01_Reps_55",
                "D5_M2_07_01_Series_55",
                "D5_M2_07_01_Peso_55");
        exerciseList.add(item);

        ExerciseItem item1 = new ExerciseItem(ExerciseTokens.tokenBosu09,
                R.string.bosu_09,
                R.string.musculo_2,
                ExerciseImages.imageBosu09,
                R.string.bosu_09,
                "D5_M2_07_02_Notas_56",
                "D5_M2_07_02_Reps_56",
                "D5_M2_07_02_Series_56",
                "D5_M2_07_02_Peso_56");
        exerciseList.add(item1);

        ExerciseItem item2 = new ExerciseItem(ExerciseTokens.tokenBosu14,
                R.string.bosu_14,
                R.string.musculo_2,
                ExerciseImages.imageBosu14,
                R.string.bosu_14,
                "D5_M2_07_03_Notas_57",
                "D5_M2_07_03_Reps_57",
                "D5_M2_07_03_Series_57",
                "D5_M2_07_03_Peso_57");
        exerciseList.add(item2);

        ExerciseItem item3 = new ExerciseItem(ExerciseTokens.tokenBosu15,
                R.string.bosu_15,
                R.string.musculo_2,
                ExerciseImages.imageBosu15,
                R.string.bosu_15,
                "D5_M2_07_04_Notas_58",
                "D5_M2_07_04_Reps_58",
                "D5_M2_07_04_Series_58",
                "D5_M2_07_04_Peso_58");
        exerciseList.add(item3);

        ExerciseItem item4 = new ExerciseItem(ExerciseTokens.tokenBosu18,
                R.string.bosu_18,
                R.string.musculo_2,
                ExerciseImages.imageBosu18,
                R.string.bosu_18,
                "D5_M2_07_05_Notas_59",
                "D5_M2_07_05_Reps_59",
                "D5_M2_07_05_Series_59",
                "D5_M2_07_05_Peso_59");
        exerciseList.add(item4);

        ExerciseItem item5 = new ExerciseItem(ExerciseTokens.tokenBosu20,
                R.string.bosu_20,
                R.string.musculo_2,
                ExerciseImages.imageBosu20,
                R.string.bosu_20,
                "D5_M2_07_06_Notas_60",
                "D5_M2_07_06_Reps_60",
                "D5_M2_07_06_Series_60",
                "D5_M2_07_06_Peso_60");
        exerciseList.add(item5);

        ExerciseItem item6 = new ExerciseItem(ExerciseTokens.tokenBosu23,
                R.string.bosu_23,
                R.string.musculo_2,
                ExerciseImages.imageBosu23,
                R.string.bosu_23,
                "D5_M2_07_07_Notas_61",
                "D5_M2_07_07_Reps_61",
                "D5_M2_07_07_Series_61",
                "D5_M2_07_07_Peso_61");
        exerciseList.add(item6);

        ExerciseItem item7 = new ExerciseItem(ExerciseTokens.tokenBosu39,
                R.string.bosu_39,
                R.string.musculo_2,
                ExerciseImages.imageBosu39,
                R.string.bosu_39,
                "D5_M2_07_08_Notas_62",
                "D5_M2_07_08_Reps_62",
                "D5_M2_07_08_Series_62",
                "D5_M2_07_08_Peso_62");
        exerciseList.add(item7);

        ExerciseItem item8 = new ExerciseItem(ExerciseTokens.tokenBosu54,
                R.string.bosu_54,
                R.string.musculo_2,
                ExerciseImages.imageBosu54,
                R.string.bosu_54,
                "D5_M2_07_09_Notas_63",
                "D5_M2_07_09_Reps_63",
                "D5_M2_07_09_Series_63",
                "D5_M2_07_09_Peso_63");
        exerciseList.add(item8);

        ExerciseItem item9 = new ExerciseItem(ExerciseTokens.tokenBosu55,
                R.string.bosu_55,
                R.string.musculo_2,
                ExerciseImages.imageBosu55,
                R.string.bosu_55,
                "D5_M2_07_10_Notas_64",
                "D5_M2_07_10_Reps_64",
                "D5_M2_07_10_Series_64",
                "D5_M2_07_10_Peso_64");
        exerciseList.add(item9);

        ExerciseItem item10 = new ExerciseItem(ExerciseTokens.tokenBosu58,
                R.string.bosu_58,
                R.string.musculo_2,
                ExerciseImages.imageBosu58,
                R.string.bosu_58,
                "D5_M2_07_11_Notas_65",
                "D5_M2_07_11_Reps_65",
                "D5_M2_07_11_Series_65",
                "D5_M2_07_11_Peso_65");
        exerciseList.add(item10);
    }

    /**
     * Returns the stored boolean for the key, or false when the key is missing; isFeatureEnabled
     * below performs the identical read.
     */
    public boolean isOptionEnabled(String optionKey) {
        return getPrefs().getBoolean(optionKey, false);
    }

    public boolean isFeatureEnabled(String featureKey) {
        return getPrefs().getBoolean(featureKey, false);
    }
}
