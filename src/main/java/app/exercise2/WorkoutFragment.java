/*
 * Shows a fixed, single-column list of eighteen bosu exercises. When one is tapped, it copies that
 * exercise's fields into the "spWords" preferences and opens WordActivity. onCreateView starts an
 * interstitial ad load, creates the list, registers this fragment as the adapter's click listener
 * and only then fills the list, so the adapter and onItemClick share one exerciseList instance.
 * The ad that loads is held in a field by the load callback. It is shown after each tap unless any
 * of four boolean flags in the "MyPrf2023_1" preferences is true.
 */
package app.exercise2;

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

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.routine3.RoutineAdapter;
import media.ExerciseGifUrls;
import app.exercise.res.ExerciseImageUrls;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Implementing RoutineAdapter.OnItemClickListener lets the adapter call onItemClick with the
 * tapped position, which is used directly as an index into exerciseList.
 */
public class WorkoutFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Created in onCreateView and passed to the adapter by reference, so the insertion order in
     * populateExercises is the on-screen order and the position numbering that onItemClick relies
     * on.
     */
    private List<ExerciseItem> exerciseList;
    /**
     * Receives the selected exercise's fields under fixed keys just before WordActivity starts;
     * each tap overwrites the same keys, so only the most recent selection is held.
     */
    private SharedPreferences wordPrefs;
    /**
     * Null until the asynchronous load succeeds, and set back to null if it fails; written by the
     * load callback and read by showInterstitialAd.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens the "MyPrf2023_1" file on every call; getActivity() returns null when the fragment is
     * detached, so callers must run while it is attached.
     */
    private SharedPreferences getSharedPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1",
                Context.MODE_PRIVATE);
    }

    /**
     * The ad appears only when all four flags read false; a key that was never written counts as
     * false through the default in the two flag readers. If the ad has not finished loading or
     * failed to load, nothing is shown and no new load is started here.
     */
    private void showInterstitialAd() {
        // Only show the ad when none of the subscription flags is set
        if (!isFlagSet(SubsActivity.firstSubscriptionKey) && !isFlagSet(SubsActivity.secondSubscriptionKey)
                && !isFlagSet(SubsActivity.thirdSubscriptionKey) && !isFlagEnabled(SubsActivity.purchaseFlagKey)) {
            // Reads the field once so the null check and the show call use the same reference even
            // if the load callback replaces it in between.
            InterstitialAd ad = interstitialAd;
            if (ad != null) {
                ad.show(getActivity());
            }
        }
    }

    /**
     * Each item receives a GIF URL, a name string resource, the shared R.string.musculo_5
     * resource, an image URL, the name resource again, and four preference key strings. The keys
     * use a running item number 01–18 and a suffix 55–72. For example, the first item uses "_01_"
     * with 55 and the last uses "_18_" with 72, which keeps every item's keys distinct.
     */
    private void populateExercises() {
        ExerciseItem bosu01 = new ExerciseItem(
                ExerciseGifUrls.gifBosu01,
                R.string.bosu_01,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu01,
                R.string.bosu_01,
                "D1_M4_07_01_Notas_55",
                "D1_M4_07_01_Reps_55",
                "D1_M4_07_01_Series_55",
                "D1_M4_07_01_Peso_55"
        );
        // First add, so this item is position 0 in the adapter and in onItemClick.
        exerciseList.add(bosu01);

        ExerciseItem bosu02 = new ExerciseItem(
                ExerciseGifUrls.gifBosu02,
                R.string.bosu_02,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu02,
                R.string.bosu_02,
                "D1_M4_07_02_Notas_56",
                "D1_M4_07_02_Reps_56",
                "D1_M4_07_02_Series_56",
                "D1_M4_07_02_Peso_56"
        );
        exerciseList.add(bosu02);

        ExerciseItem bosu05 = new ExerciseItem(
                ExerciseGifUrls.gifBosu05,
                R.string.bosu_05,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu05,
                R.string.bosu_05,
                "D1_M4_07_03_Notas_57",
                "D1_M4_07_03_Reps_57",
                "D1_M4_07_03_Series_57",
                "D1_M4_07_03_Peso_57"
        );
        exerciseList.add(bosu05);

        ExerciseItem bosu06 = new ExerciseItem(
                ExerciseGifUrls.gifBosu06,
                R.string.bosu_06,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu06,
                R.string.bosu_06,
                "D1_M4_07_04_Notas_58",
                "D1_M4_07_04_Reps_58",
                "D1_M4_07_04_Series_58",
                "D1_M4_07_04_Peso_58"
        );
        exerciseList.add(bosu06);

        ExerciseItem bosu07 = new ExerciseItem(
                ExerciseGifUrls.gifBosu07,
                R.string.bosu_07,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu07,
                R.string.bosu_07,
                "D1_M4_07_05_Notas_59",
                "D1_M4_07_05_Reps_59",
                "D1_M4_07_05_Series_59",
                "D1_M4_07_05_Peso_59"
        );
        exerciseList.add(bosu07);

        // The numbers in the variable names skip values, but the keys do not: bosu10 is the sixth
        // item, so its keys carry "_06_" and suffix 60.
        ExerciseItem bosu10 = new ExerciseItem(
                ExerciseGifUrls.gifBosu10,
                R.string.bosu_10,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu10,
                R.string.bosu_10,
                "D1_M4_07_06_Notas_60",
                "D1_M4_07_06_Reps_60",
                "D1_M4_07_06_Series_60",
                "D1_M4_07_06_Peso_60"
        );
        exerciseList.add(bosu10);

        ExerciseItem bosu19 = new ExerciseItem(
                ExerciseGifUrls.gifBosu19,
                R.string.bosu_19,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu19,
                R.string.bosu_19,
                "D1_M4_07_07_Notas_61",
                "D1_M4_07_07_Reps_61",
                "D1_M4_07_07_Series_61",
                "D1_M4_07_07_Peso_61"
        );
        exerciseList.add(bosu19);

        ExerciseItem bosu27 = new ExerciseItem(
                ExerciseGifUrls.gifBosu27,
                R.string.bosu_27,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu27,
                R.string.bosu_27,
                "D1_M4_07_08_Notas_62",
                "D1_M4_07_08_Reps_62",
                "D1_M4_07_08_Series_62",
                "D1_M4_07_08_Peso_62"
        );
        exerciseList.add(bosu27);

        ExerciseItem bosu35 = new ExerciseItem(
                ExerciseGifUrls.gifBosu35,
                R.string.bosu_35,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu35,
                R.string.bosu_35,
                "D1_M4_07_09_Notas_63",
                "D1_M4_07_09_Reps_63",
                "D1_M4_07_09_Series_63",
                "D1_M4_07_09_Peso_63"
        );
        exerciseList.add(bosu35);

        ExerciseItem bosu38 = new ExerciseItem(
                ExerciseGifUrls.gifBosu38,
                R.string.bosu_38,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu38,
                R.string.bosu_38,
                "D1_M4_07_10_Notas_64",
                "D1_M4_07_10_Reps_64",
                "D1_M4_07_10_Series_64",
                "D1_M4_07_10_Peso_64"
        );
        exerciseList.add(bosu38);

        ExerciseItem bosu40 = new ExerciseItem(
                ExerciseGifUrls.gifBosu40,
                R.string.bosu_40,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu40,
                R.string.bosu_40,
                "D1_M4_07_11_Notas_65",
                "D1_M4_07_11_Reps_65",
                "D1_M4_07_11_Series_65",
                "D1_M4_07_11_Peso_65"
        );
        exerciseList.add(bosu40);

        ExerciseItem bosu41 = new ExerciseItem(
                ExerciseGifUrls.gifBosu41,
                R.string.bosu_41,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu41,
                R.string.bosu_41,
                "D1_M4_07_12_Notas_66",
                "D1_M4_07_12_Reps_66",
                "D1_M4_07_12_Series_66",
                "D1_M4_07_12_Peso_66"
        );
        exerciseList.add(bosu41);

        ExerciseItem bosu42 = new ExerciseItem(
                ExerciseGifUrls.gifBosu42,
                R.string.bosu_42,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu42,
                R.string.bosu_42,
                "D1_M4_07_13_Notas_67",
                "D1_M4_07_13_Reps_67",
                "D1_M4_07_13_Series_67",
                "D1_M4_07_13_Peso_67"
        );
        exerciseList.add(bosu42);

        ExerciseItem bosu46 = new ExerciseItem(
                ExerciseGifUrls.gifBosu46,
                R.string.bosu_46,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu46,
                R.string.bosu_46,
                "D1_M4_07_14_Notas_68",
                "D1_M4_07_14_Reps_68",
                "D1_M4_07_14_Series_68",
                "D1_M4_07_14_Peso_68"
        );
        exerciseList.add(bosu46);

        ExerciseItem bosu47 = new ExerciseItem(
                ExerciseGifUrls.gifBosu47,
                R.string.bosu_47,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu47,
                R.string.bosu_47,
                "D1_M4_07_15_Notas_69",
                "D1_M4_07_15_Reps_69",
                "D1_M4_07_15_Series_69",
                "D1_M4_07_15_Peso_69"
        );
        exerciseList.add(bosu47);

        ExerciseItem bosu48 = new ExerciseItem(
                ExerciseGifUrls.gifBosu48,
                R.string.bosu_48,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu48,
                R.string.bosu_48,
                "D1_M4_07_16_Notas_70",
                "D1_M4_07_16_Reps_70",
                "D1_M4_07_16_Series_70",
                "D1_M4_07_16_Peso_70"
        );
        exerciseList.add(bosu48);

        ExerciseItem bosu49 = new ExerciseItem(
                ExerciseGifUrls.gifBosu49,
                R.string.bosu_49,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu49,
                R.string.bosu_49,
                "D1_M4_07_17_Notas_71",
                "D1_M4_07_17_Reps_71",
                "D1_M4_07_17_Series_71",
                "D1_M4_07_17_Peso_71"
        );
        exerciseList.add(bosu49);

        ExerciseItem bosu52 = new ExerciseItem(
                ExerciseGifUrls.gifBosu52,
                R.string.bosu_52,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu52,
                R.string.bosu_52,
                "D1_M4_07_18_Notas_72",
                "D1_M4_07_18_Reps_72",
                "D1_M4_07_18_Series_72",
                "D1_M4_07_18_Peso_72"
        );
        // Last add, position 17; a new item appended after it would continue the key pattern with
        // "_19_" and suffix 73.
        exerciseList.add(bosu52);
    }


    /**
     * Order matters here: wordPrefs and exerciseList are assigned before onItemClick can run, and
     * the adapter receives the list before it is filled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstState) {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Inicialización del Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Load an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs asynchronously, so a tap that arrives before onAdLoaded finds
        // interstitialAd still null and shows no ad; the ad unit id comes from a string resource.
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

        // onItemClick writes to this file, so it depends on onCreateView having run first.
        wordPrefs = getActivity().getSharedPreferences("spWords",
                Context.MODE_PRIVATE);

        // A fresh list each time the view is created means a recreated view rebuilds the eighteen
        // items instead of appending a second copy to an old list.
        exerciseList = new ArrayList<ExerciseItem>();

        RecyclerView rv = rootView.findViewById(R.id.reciclador);
        RoutineAdapter rvAdapter = new RoutineAdapter(getContext(), exerciseList);
        // Declares that item changes do not alter the RecyclerView's own size, which lets it skip
        // some relayout work.
        rv.setHasFixedSize(true);

        rvAdapter.setOnItemClickListener(this);

        //Animación en la lista
        rv.setItemAnimator(new DefaultItemAnimator());

        // A grid with a span count of 1 lays items out as a single vertical column.
        rv.setLayoutManager(new GridLayoutManager(getContext(),1));
        rv.setAdapter(rvAdapter);

        // Items are added after setAdapter but before the fragment's view is laid out, so the
        // first layout pass already sees all eighteen.
        populateExercises();
        return rootView;
    }

    /**
     * position comes from the adapter and must lie within 0–17; exerciseList.get throws
     * IndexOutOfBoundsException otherwise.
     */
    @Override
    public void onItemClick(View view, int position) {
// Obtener el ejercicio seleccionado
        ExerciseItem selectedExercise = exerciseList.get(position);

// Obtener la información del ejercicio seleccionado
        int word = selectedExercise.getWord();
        // The getters are read into locals so each value is written below under a fixed key:
        // "word", "pos", "texto", "gif", "notas", "video", "reps", "series" and "peso".
        int pos = selectedExercise.getPos();
        String gif = selectedExercise.getGif();
        int texto = selectedExercise.getTexto();
        String notas = selectedExercise.getNotas();
        String video = selectedExercise.getVideo();
        String repeticiones = selectedExercise.getReps();
        String series = selectedExercise.getSeries();
        String peso = selectedExercise.getPeso();

// Guardar la información en las preferencias compartidas
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", repeticiones);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // code in the same process reading "spWords" after this line sees the new values.
        editor.apply();

// Iniciar la actividad WordActivity
        startActivity(new Intent(getContext(), WordActivity.class));
        // Mostrar el anuncio
        showInterstitialAd();
    }

    /**
     * Used for the purchase flag; returns false when the key is absent.
     */
    public boolean isFlagEnabled(String flagKey) {
        SharedPreferences sharedPreferences = getSharedPrefs();
        return sharedPreferences.getBoolean(flagKey, false);
    }

    /**
     * Used for the three subscription keys; reads the same file in the same way as isFlagEnabled,
     * with false as the default.
     */
    public boolean isFlagSet(String flagKey) {
        SharedPreferences sharedPreferences = getSharedPrefs();
        return sharedPreferences.getBoolean(flagKey, false);
    }

}
