/*
 * Shows a single-column list of eleven fixed exercise entries and, when one is tapped, hands it to
 * WordActivity through shared preferences. onCreateView starts the ad SDK, begins an asynchronous
 * interstitial load, builds the RecyclerView around the exercises list and then fills that list.
 * onItemClick copies the tapped item's values into the "spWords" preferences file, starts
 * WordActivity and then calls showInterstitial. The ad is skipped when any of four boolean flags
 * in the "MyPrf2023_1" preferences file is true.
 */
package app.exercise14;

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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import java.util.ArrayList;
import java.util.List;

import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Opened in onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences wordPrefs;
    /**
     * Stays null until the asynchronous load succeeds, and is reset to null on failure.
     */
    private InterstitialAd interstitialAd;
    /**
     * The list that both the adapter and onItemClick index into, so its order defines what each
     * click position means.
     */
    private List<ExerciseItem> exercises;

    /**
     * getActivity() must be non-null here, so callers rely on the fragment still being attached to
     * its activity.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void showInterstitial() {
        // Any one true flag suppresses the ad, and a missing key counts as false. For example, if
        // only thirdSubscriptionKey is stored as true, the method returns before showing anything.
        if (isFlagSet(SubsActivity.firstSubscriptionKey) || isFlagSet(SubsActivity.secondSubscriptionKey)
                || isFlagSet(SubsActivity.thirdSubscriptionKey) || isFlagEnabled(SubsActivity.purchaseFlagKey)) {
            return; // No se muestra el interstitial ad
        }
        // Show the ad if it is ready
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Appends the items in display order. Each item gets four string keys of the form
     * "D2_M2_07_NN_<Notas|Reps|Series|Peso>_MM". NN runs from 01 to 11 and MM from 55 to 65, so
     * the first item uses 01 and 55 and the last uses 11 and 65. A new item must keep its keys
     * distinct from those of every other item.
     */
    private void addExercises() {

        //Bosu

        ExerciseItem item01 = new ExerciseItem(
                StringTokens.tokenBosu04,
                R.string.bosu_04,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu04,
                R.string.bosu_04,
                "D2_M2_07_01_Notas_55",
                "D2_M2_07_01_Reps_55",
                "D2_M2_07_01_Series_55",
                "D2_M2_07_01_Peso_55"
        );
        // Appended to the existing list object instead of assigning a new list, so the list
        // already handed to the adapter is the one that receives the items.
        this.exercises.add(item01);

        ExerciseItem item02 = new ExerciseItem(
                StringTokens.tokenBosu09,
                R.string.bosu_09,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu09,
                R.string.bosu_09,
                "D2_M2_07_02_Notas_56",
                "D2_M2_07_02_Reps_56",
                "D2_M2_07_02_Series_56",
                "D2_M2_07_02_Peso_56"
        );
        this.exercises.add(item02);

        ExerciseItem item03 = new ExerciseItem(
                StringTokens.tokenBosu14,
                R.string.bosu_14,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu14,
                R.string.bosu_14,
                "D2_M2_07_03_Notas_57",
                "D2_M2_07_03_Reps_57",
                "D2_M2_07_03_Series_57",
                "D2_M2_07_03_Peso_57"
        );
        this.exercises.add(item03);

        ExerciseItem item04 = new ExerciseItem(
                StringTokens.tokenBosu15,
                R.string.bosu_15,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu15,
                R.string.bosu_15,
                "D2_M2_07_04_Notas_58",
                "D2_M2_07_04_Reps_58",
                "D2_M2_07_04_Series_58",
                "D2_M2_07_04_Peso_58"
        );
        this.exercises.add(item04);

        ExerciseItem item05 = new ExerciseItem(
                StringTokens.tokenBosu18,
                R.string.bosu_18,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu18,
                R.string.bosu_18,
                "D2_M2_07_05_Notas_59",
                "D2_M2_07_05_Reps_59",
                "D2_M2_07_05_Series_59",
                "D2_M2_07_05_Peso_59"
        );
        this.exercises.add(item05);

        ExerciseItem item06 = new ExerciseItem(
                StringTokens.tokenBosu20,
                R.string.bosu_20,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu20,
                R.string.bosu_20,
                "D2_M2_07_06_Notas_60",
                "D2_M2_07_06_Reps_60",
                "D2_M2_07_06_Series_60",
                "D2_M2_07_06_Peso_60"
        );
        this.exercises.add(item06);

        ExerciseItem item07 = new ExerciseItem(
                StringTokens.tokenBosu23,
                R.string.bosu_23,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu23,
                R.string.bosu_23,
                "D2_M2_07_07_Notas_61",
                "D2_M2_07_07_Reps_61",
                "D2_M2_07_07_Series_61",
                "D2_M2_07_07_Peso_61"
        );
        this.exercises.add(item07);

        ExerciseItem item08 = new ExerciseItem(
                StringTokens.tokenBosu39,
                R.string.bosu_39,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu39,
                R.string.bosu_39,
                "D2_M2_07_08_Notas_62",
                "D2_M2_07_08_Reps_62",
                "D2_M2_07_08_Series_62",
                "D2_M2_07_08_Peso_62"
        );
        this.exercises.add(item08);

        ExerciseItem item09 = new ExerciseItem(
                StringTokens.tokenBosu54,
                R.string.bosu_54,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu54,
                R.string.bosu_54,
                "D2_M2_07_09_Notas_63",
                "D2_M2_07_09_Reps_63",
                "D2_M2_07_09_Series_63",
                "D2_M2_07_09_Peso_63"
        );
        this.exercises.add(item09);

        ExerciseItem item10 = new ExerciseItem(
                StringTokens.tokenBosu55,
                R.string.bosu_55,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu55,
                R.string.bosu_55,
                "D2_M2_07_10_Notas_64",
                "D2_M2_07_10_Reps_64",
                "D2_M2_07_10_Series_64",
                "D2_M2_07_10_Peso_64"
        );
        this.exercises.add(item10);

        ExerciseItem item11 = new ExerciseItem(
                StringTokens.tokenBosu58,
                R.string.bosu_58,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu58,
                R.string.bosu_58,
                "D2_M2_07_11_Notas_65",
                "D2_M2_07_11_Reps_65",
                "D2_M2_07_11_Series_65",
                "D2_M2_07_11_Peso_65"
        );
        this.exercises.add(item11);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Create a new ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an interstitial ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

        // This is the same file that onItemClick writes, and WordActivity is the screen opened
        // right after that write.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Inicializar la lista de ejercicios
        exercises = new ArrayList<>();

        // Obtener la referencia al RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);

        // Configurar el adaptador
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Declares that item changes will not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this); // Establecer el OnItemClickListener
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Agregar los ejercicios a la lista
        addExercises();
        return view;
    }

    /**
     * position is used directly as an index into exercises, so it must match the adapter's
     * ordering of the same list.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Obtener el objeto ExerciseItem en la posición clicada
        ExerciseItem exerciseItem = exercises.get(position);

        // Actualizar los valores en wordPrefs
        int Word = exerciseItem.getWord();
        int Pos = exerciseItem.getPos();
        String Gif = exerciseItem.getGif();
        int Texto = exerciseItem.getTexto();
        String Notas = exerciseItem.getNotas();
        String Video = exerciseItem.getVideo();
        String Reps = exerciseItem.getReps();
        String Series = exerciseItem.getSeries();
        String Peso = exerciseItem.getPeso();


        // Every key is overwritten on each click, so the file only ever holds the most recently
        // tapped item.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", Word);
        editor.putInt("pos", Pos);
        editor.putString("gif", Gif);
        editor.putInt("texto", Texto);
        editor.putString("notas", Notas);
        editor.putString("video", Video);
        editor.putString("reps", Reps);
        editor.putString("series", Series);
        editor.putString("peso", Peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // WordActivity, started next, can already read the new values.
        editor.apply();

        // Realizar las acciones correspondientes al hacer clic en el item
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Called after startActivity, so the interstitial is requested once the new screen has
        // already been launched.
        showInterstitial();
    }

    /**
     * Reads the same file and default as isFlagSet, so both return false for any key that was
     * never stored.
     */
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(flagName, false);
    }

    public boolean isFlagSet(String nameSp) {
        SharedPreferences subsp = getPreferences();
        return subsp.getBoolean(nameSp, false);
    }
}
