/*
 * Shows a single-column list of eleven exercises built in code, and opens WordActivity for the
 * tapped one. onCreateView starts an asynchronous interstitial ad load, opens the "spWords"
 * preferences, attaches a RoutineAdapter to the exercises list and then fills that list through
 * loadExercises. A tap copies the chosen item's fields into "spWords" under fixed keys, starts
 * WordActivity, and then shows the interstitial only if one has loaded and none of the three
 * subscription keys or the purchase key in "MyPrf2023_1" is true. The prefs, exercises and
 * interstitialAd fields are all filled during or after onCreateView, so clicks depend on that
 * method having run.
 */
package app.exercises2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * The fragment registers itself as the adapter's click listener, so taps on rows arrive in
 * onItemClick with the row's position.
 */
public class Muscle2ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    //declaracion variables
    private List<ExerciseItem> exercises;
    /**
     * Handle to the "spWords" store, assigned in onCreateView with mode 0, the same value as
     * Context.MODE_PRIVATE. onItemClick writes into it, so it must be set before any click is
     * handled.
     */
    private SharedPreferences prefs;

    /**
     * Stays null until onAdLoaded assigns it, and is set back to null by onAdFailedToLoad.
     * showInterstitialAd treats null as "nothing to show".
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens "MyPrf2023_1", the store for subscription and purchase flags, which is separate from
     * "spWords". It calls getActivity(), which returns an activity only while the fragment is
     * attached.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // the interstitial is only shown to users without any subscription or purchase
    private void showInterstitialAd() {
        // Each flag read defaults to false, so on a fresh install with no keys written, all four
        // checks pass and the ad is shown if loaded. Any single true flag ends the && chain before
        // the null check.
        if (!isFlagSet(SubsActivity.firstSubscriptionKey) && !isFlagSet(SubsActivity.secondSubscriptionKey) && !isFlagSet(SubsActivity.thirdSubscriptionKey) && !isFlagEnabled(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Returns the boolean stored under flagName, or false when the key is missing. The local prefs
     * hides the field of the same name and reads "MyPrf2023_1".
     */
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(flagName, false);
    }

    /**
     * Does the same lookup as isFlagEnabled and is used here for the three subscription keys.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(flagName, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // AdMob
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The completion callback does nothing, and the load below does not wait for it.
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Asynchronous request using the ad unit id from a string resource. The result only
        // reaches the fragment through the interstitialAd field set in the callbacks below.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // On failure the field is cleared, and within this class only another run
                        // of onCreateView issues a new load, so no ad is shown until then.
                        Muscle2ExerciseFragment.this.interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        Muscle2ExerciseFragment.this.interstitialAd = ad;
                    }
                });

        //preferences
        prefs = getActivity().getSharedPreferences("spWords", 0);

        //recyclerView
        exercises = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);

        // The adapter receives the exercises list itself while it is empty. loadExercises fills it
        // after setAdapter and before the view is returned.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes exercises in the order loadExercises added them, so position 0 is the
        // first item and position 10 is the last of the eleven.
        ExerciseItem exerciseItem = exercises.get(position);

        int word = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gifxml = exerciseItem.getGif();
        int tex = exerciseItem.getTexto();
        String notas = exerciseItem.getNotas();
        String videoxml = exerciseItem.getVideo();
        String repeticiones = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();

        // The nine fixed keys are overwritten on every tap, so only the latest selection survives.
        // apply() makes the new values visible in memory immediately and persists them
        // asynchronously.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gifxml);
        editor.putInt("texto", tex);
        editor.putString("notas", notas);
        editor.putString("video", videoxml);
        editor.putString("reps", repeticiones);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        // The activity is started before the ad check, so WordActivity opens for every tap, and
        // the ad, if shown, is requested afterwards on the fragment's activity.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialAd();
    }

    //metodo add exercises
    private void loadExercises() {

        // Bloque de Ejercicios
        ExerciseItem blockItem = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss03, //token
                R.string.swiss_03, //int ejercicio nombre
                R.string.musculo_2, //int musculo
                app.exercise.res.ExerciseImageUrls.imageSwiss03, //imagenUrl
                R.string.swiss_03, //texto
                "D4_M2_05_01_Notas_55", // notas
                "D4_M2_05_01_Reps_55", // reps
                "D4_M2_05_01_Series_55", // series
                "D4_M2_05_01_Peso_55" // peso
        );
        // Each add appends, so the list order here is both the display order and the position that
        // onItemClick receives.
        exercises.add(blockItem);

        ExerciseItem blockItem1 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss04, //token
                R.string.swiss_04, //int ejercicio nombre
                R.string.musculo_2, //int musculo
                app.exercise.res.ExerciseImageUrls.imageSwiss04, //imagenUrl
                R.string.swiss_04, //texto
                "D4_M2_05_02_Notas_56", // notas
                "D4_M2_05_02_Reps_56", // reps
                "D4_M2_05_02_Series_56", // series
                "D4_M2_05_02_Peso_56" // peso
        );
        exercises.add(blockItem1);

        // The variable names skip blockItem2, but this add still comes directly after the second
        // one, so this item is the third row, at position 2.
        ExerciseItem blockItem3 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss05, //token
                R.string.swiss_05, //int ejercicio nombre
                R.string.musculo_2, //int musculo
                app.exercise.res.ExerciseImageUrls.imageSwiss05, //imagenUrl
                R.string.swiss_05, //texto
                "D4_M2_05_03_Notas_57", // notas
                "D4_M2_05_03_Reps_57", // reps
                "D4_M2_05_03_Series_57", // series
                "D4_M2_05_03_Peso_57" // peso
        );
        exercises.add(blockItem3);

        ExerciseItem blockItem4 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss09, //token
                R.string.swiss_09, //int ejercicio nombre
                R.string.musculo_2, //int musculo
                app.exercise.res.ExerciseImageUrls.imageSwiss09, //imagenUrl
                R.string.swiss_09, //texto
                "D4_M2_05_04_Notas_58", // notas
                "D4_M2_05_04_Reps_58", // reps
                "D4_M2_05_04_Series_58", // series
                "D4_M2_05_04_Peso_58" // peso
        );
        exercises.add(blockItem4);

        ExerciseItem blockItem5 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss17, //token
                R.string.swiss_17, //int ejercicio nombre
                R.string.musculo_2, //int musculo
                app.exercise.res.ExerciseImageUrls.imageSwiss17, //imagenUrl
                R.string.swiss_17, //texto
                "D4_M2_05_05_Notas_59", // notas
                "D4_M2_05_05_Reps_59", // reps
                "D4_M2_05_05_Series_59", // series
                "D4_M2_05_05_Peso_59" // peso
        );
        exercises.add(blockItem5);

        ExerciseItem blockItem6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss18, //token
                R.string.swiss_18, //int ejercicio nombre
                R.string.musculo_2, //int musculo
                app.exercise.res.ExerciseImageUrls.imageSwiss18, //imagenUrl
                R.string.swiss_18, //texto
                "D4_M2_05_06_Notas_60", // notas
                "D4_M2_05_06_Reps_60", // reps
                "D4_M2_05_06_Series_60", // series
                "D4_M2_05_06_Peso_60" // peso
        );
        exercises.add(blockItem6);

        ExerciseItem blockItem7 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss19, //token
                R.string.swiss_19, //int ejercicio nombre
                R.string.musculo_2, //int musculo
                app.exercise.res.ExerciseImageUrls.imageSwiss19, //imagenUrl
                R.string.swiss_19, //texto
                "D4_M2_05_07_Notas_61", // notas
                "D4_M2_05_07_Reps_61", // reps
                "D4_M2_05_07_Series_61", // series
                "D4_M2_05_07_Peso_61" // peso
        );
        exercises.add(blockItem7);

        ExerciseItem blockItem8 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss29, //token
                R.string.swiss_29, //int ejercicio nombre
                R.string.musculo_2, //int musculo
                app.exercise.res.ExerciseImageUrls.imageSwiss29, //imagenUrl
                R.string.swiss_29, //texto
                "D4_M2_05_08_Notas_62", // notas
                "D4_M2_05_08_Reps_62", // reps
                "D4_M2_05_08_Series_62", // series
                "D4_M2_05_08_Peso_62" // peso
        );
        // Seven items were added before this one, so blockItem8 lands at position 7.
        exercises.add(blockItem8);

        ExerciseItem blockItem9 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss39, //token
                R.string.swiss_39, //int ejercicio nombre
                R.string.musculo_2, //int musculo
                app.exercise.res.ExerciseImageUrls.imageSwiss39, //imagenUrl
                R.string.swiss_39, //texto
                "D4_M2_05_09_Notas_63", // notas
                "D4_M2_05_09_Reps_63", // reps
                "D4_M2_05_09_Series_63", // series
                "D4_M2_05_09_Peso_63" // peso
        );
        exercises.add(blockItem9);

        ExerciseItem blockItem10 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss40, //token
                R.string.swiss_40, //int ejercicio nombre
                R.string.musculo_2, //int musculo
                app.exercise.res.ExerciseImageUrls.imageSwiss40, //imagenUrl
                R.string.swiss_40, //texto
                "D4_M2_05_10_Notas_64", // notas
                "D4_M2_05_10_Reps_64", // reps
                "D4_M2_05_10_Series_64", // series
                "D4_M2_05_10_Peso_64" // peso
        );
        exercises.add(blockItem10);

        ExerciseItem blockItem11 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss41, //token
                R.string.swiss_41, //int ejercicio nombre
                R.string.musculo_2, //int musculo
                app.exercise.res.ExerciseImageUrls.imageSwiss41, //imagenUrl
                R.string.swiss_41, //texto
                "D4_M2_05_11_Notas_65", // notas
                "D4_M2_05_11_Reps_65", // reps
                "D4_M2_05_11_Series_65", // series
                "D4_M2_05_11_Peso_65" // peso
        );
        // Eleven items in total, so onItemClick receives positions 0 to 10.
        exercises.add(blockItem11);
    }
}
