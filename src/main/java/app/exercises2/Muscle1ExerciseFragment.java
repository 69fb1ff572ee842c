/*
 * Shows a single-column list of five exercises built in code, and opens WordActivity for the
 * tapped one. onCreateView starts an asynchronous interstitial ad load, opens the "spWords"
 * preferences, attaches a RoutineAdapter to the exercises list and then fills that list through
 * loadExercises. A tap copies the chosen item's fields into "spWords" under fixed keys, starts
 * WordActivity, and then shows the interstitial if one has loaded and no subscription or purchase
 * flag in "MyPrf2023_1" is true. Both prefs and exercises are set only in onCreateView, so
 * onItemClick depends on that having run first.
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

public class Muscle1ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    //declaracion variables
    private List<ExerciseItem> exercises;
    /**
     * Handle to the "spWords" store, opened in onCreateView with mode 0, the same value as
     * Context.MODE_PRIVATE. onItemClick writes the selection here, so the field is still null if a
     * click arrives before the view exists.
     */
    private SharedPreferences prefs;

    /**
     * Null until the load in onCreateView succeeds, and reset to null if it fails.
     * showInterstitialAd skips showing while it is null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens "MyPrf2023_1", which holds the subscription and purchase flags and is separate from
     * the "spWords" store in prefs. getActivity() returns an activity only while the fragment is
     * attached.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // the interstitial is only shown to users without any subscription or purchase
    private void showInterstitialAd() {
        // All four reads default to false, so a key that was never written counts as not
        // subscribed. The && chain stops at the first true flag; for example, a user with only the
        // first subscription key set never reaches the null check.
        if (!isFlagSet(SubsActivity.firstSubscriptionKey) && !isFlagSet(SubsActivity.secondSubscriptionKey) && !isFlagSet(SubsActivity.thirdSubscriptionKey) && !isFlagEnabled(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Returns the stored boolean for flagName, or false when the key is absent. The local prefs
     * shadows the field and points at "MyPrf2023_1", not at "spWords".
     */
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(flagName, false);
    }

    public boolean isFlagSet(String flagName) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(flagName, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        //AD
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The callback is empty, and the load below is issued without waiting for
            // initialization to finish.
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous: the callbacks run later and only store their result in
        // interstitialAd, so a tap before onAdLoaded shows no ad. The ad unit id comes from a
        // string resource.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Muscle1ExerciseFragment.this.interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        Muscle1ExerciseFragment.this.interstitialAd = ad;
                    }
                });

        //preferences
        prefs = getActivity().getSharedPreferences("spWords", 0);

        //recyclerView
        exercises = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);

        // The adapter is handed the exercises list itself while it is still empty, and
        // loadExercises fills it later in this method.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays the rows out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs while exercises is still empty, because the five items are added by loadExercises
        // afterwards.
        adapter.notifyDataSetChanged();

        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes exercises in insertion order, so position 0 is the first item added in
        // loadExercises and position 4 is the fifth.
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

        // Every tap overwrites the same nine keys, so "spWords" holds only the most recent
        // selection. apply() updates the in-memory values at once and writes them to disk in the
        // background.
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

        // The activity is started before the ad check, so WordActivity opens whether or not an ad
        // is ready or the user is subscribed.
        startActivity(new Intent(getContext(), WordActivity.class));

        showInterstitialAd();
    }

    //metodo add exercises
    private void loadExercises() {

        // Bloque de Ejercicios
        ExerciseItem blockItem = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss15, //token
                R.string.swiss_15, //int ejercicio nombre
                R.string.musculo_1, //int musculo
                app.exercise.res.ExerciseImageUrls.imageSwiss15, //imagenUrl
                R.string.swiss_15, //texto
                "D4_M1_05_01_Notas_55", // notas
                "D4_M1_05_01_Reps_55", // reps
                "D4_M1_05_01_Series_55", // series
                "D4_M1_05_01_Peso_55" // peso
        );
        // Each add appends to the list, so the order here is the on-screen order and also the
        // index that onItemClick receives.
        exercises.add(blockItem);

        ExerciseItem blockItem2 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss16, //token
                R.string.swiss_16, //int ejercicio nombre
                R.string.musculo_1, //int musculo
                app.exercise.res.ExerciseImageUrls.imageSwiss16, //imagenUrl
                R.string.swiss_16, //texto
                "D4_M1_05_02_Notas_56", // notas
                "D4_M1_05_02_Reps_56", // reps
                "D4_M1_05_02_Series_56", // series
                "D4_M1_05_02_Peso_56" // peso
        );
        exercises.add(blockItem2);

        ExerciseItem blockItem3 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss24, //token
                R.string.swiss_24, //int ejercicio nombre
                R.string.musculo_1, //int musculo
                app.exercise.res.ExerciseImageUrls.imageSwiss24, //imagenUrl
                R.string.swiss_24, //texto
                "D4_M1_05_03_Notas_57", // notas
                "D4_M1_05_03_Reps_57", // reps
                "D4_M1_05_03_Series_57", // series
                "D4_M1_05_03_Peso_57" // peso
        );
        exercises.add(blockItem3);

        ExerciseItem blockItem4 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss28, //token
                R.string.swiss_28, //int ejercicio nombre
                R.string.musculo_1, //int musculo
                app.exercise.res.ExerciseImageUrls.imageSwiss28, //imagenUrl
                R.string.swiss_28, //texto
                "D4_M1_05_04_Notas_58", // notas
                "D4_M1_05_04_Reps_58", // reps
                "D4_M1_05_04_Series_58", // series
                "D4_M1_05_04_Peso_58" // peso
        );
        exercises.add(blockItem4);

        ExerciseItem blockItem5 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss33, //token
                R.string.swiss_33, //int ejercicio nombre
                R.string.musculo_1, //int musculo
                app.exercise.res.ExerciseImageUrls.imageSwiss33, //imagenUrl
                R.string.swiss_33, //texto
                "D4_M1_05_05_Notas_59", // notas
                "D4_M1_05_05_Reps_59", // reps
                "D4_M1_05_05_Series_59", // series
                "D4_M1_05_05_Peso_59" // peso
        );
        // Five items in total, so valid click positions run from 0 to 4.
        exercises.add(blockItem5);
    }
}
