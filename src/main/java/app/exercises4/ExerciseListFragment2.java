/*
 * Shows a fixed list of five exercises in a single-column RecyclerView and, on a tap, passes the
 * chosen exercise to WordActivity through shared preferences. onCreateView starts the Mobile Ads
 * SDK, begins loading an interstitial in the background and opens the "spWords" store. It then
 * wires the adapter with this fragment as click listener, and only after that fills the list
 * through loadExercises. onItemClick copies the tapped item's fields into "spWords", starts
 * WordActivity and may then show the interstitial. The ad shows only when four boolean flags in a
 * second private preferences store are all false and an ad has finished loading.
 */
package app.exercises4;

import android.app.Activity;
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

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;
import java.util.List;

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseListFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Assigned in onCreateView; onItemClick writes the selected exercise here.
     */
    private SharedPreferences wordPrefs;
    /**
     * Backing list for the adapter, indexed by click position; created empty in onCreateView and
     * filled by loadExercises.
     */
    private List<ExerciseItem> exercises;

    /**
     * Null until the asynchronous load in onCreateView succeeds, and set back to null if the load
     * fails; showAdIfNeeded checks for null before showing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Both flag readers go through this; getActivity() must be non-null, so it can only be used
     * while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for the key, or false when the key was never written.
     */
    public boolean isPremiumUnlocked(String entitlementId) {
        return getPrefs().getBoolean(entitlementId, false);
    }

    // The interstitial is only shown when no subscription or premium flag is stored.
    private void showAdIfNeeded() {
        // Every flag must be false and an ad must already be loaded; a single stored true flag, or
        // an ad still loading, skips the show without any message.
        if (!isSubscriptionActive(SubsActivity.firstSubscriptionKey) &&
                !isSubscriptionActive(SubsActivity.secondSubscriptionKey) &&
                !isSubscriptionActive(SubsActivity.thirdSubscriptionKey) &&
                !isPremiumUnlocked(SubsActivity.purchaseFlagKey) &&
                interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Reads the same store with the same false default as isPremiumUnlocked; the two differ only
     * in which SubsActivity keys callers pass.
     */
    public boolean isSubscriptionActive(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Appends five items in a fixed display order. Each call passes the same string resource
     * twice, plus four key strings that differ only in their Notas, Reps, Series and Peso part.
     * Nothing clears the list first, so a second call would add the five items again.
     */
    private void loadExercises() {

        ExerciseItem ex1 = new ExerciseItem(StringTokens.b6,
                R.string.swiss_26, R.string.musculo_8, ExerciseImageUrls.b6, R.string.swiss_26, "D5_M7_05_05_Notas_59", "D5_M7_05_05_Reps_59", "D5_M7_05_05_Series_59", "D5_M7_05_05_Peso_59");

        exercises.add(ex1);

        ExerciseItem ex2 = new ExerciseItem(StringTokens.Q5,
                R.string.swiss_15, R.string.musculo_9, ExerciseImageUrls.Q5, R.string.swiss_15, "D5_M7_05_01_Notas_55", "D5_M7_05_01_Reps_55", "D5_M7_05_01_Series_55", "D5_M7_05_01_Peso_55");

        exercises.add(ex2);

        ExerciseItem ex3 = new ExerciseItem(StringTokens.R5,
                R.string.swiss_16, R.string.musculo_9, ExerciseImageUrls.R5, R.string.swiss_16, "D5_M7_05_02_Notas_56", "D5_M7_05_02_Reps_56", "D5_M7_05_02_Series_56", "D5_M7_05_02_Peso_56");

        exercises.add(ex3);

        ExerciseItem ex4 = new ExerciseItem(StringTokens.Z5,
                R.string.swiss_24, R.string.musculo_9, ExerciseImageUrls.Z5, R.string.swiss_24, "D5_M7_05_03_Notas_57", "D5_M7_05_03_Reps_57", "D5_M7_05_03_Series_57", "D5_M7_05_03_Peso_57");

        exercises.add(ex4);

        ExerciseItem ex5 = new ExerciseItem(StringTokens.a6,
                R.string.swiss_25, R.string.musculo_9, ExerciseImageUrls.a6, R.string.swiss_25, "D5_M7_05_04_Notas_58", "D5_M7_05_04_Reps_58", "D5_M7_05_04_Series_58", "D5_M7_05_04_Peso_58");

        exercises.add(ex5);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialization runs asynchronously and the empty callback ignores the result; the ad
        // load below is issued without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource; the callback only stores or clears the
        // field and never shows the ad itself.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }
        });

        // A separate store from getPrefs: this one carries the selected exercise to WordActivity.
        wordPrefs = getActivity().getSharedPreferences("spWords", Activity.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView exercisesRecycler = (RecyclerView) view.findViewById(R.id.reciclador);

        // The adapter receives the list while it is still empty; loadExercises fills it after the
        // wiring below.
        RoutineAdapter exercisesAdapter = new RoutineAdapter(getContext(), exercises);
        exercisesRecycler.setHasFixedSize(true);
        exercisesAdapter.setOnItemClickListener(this);
        exercisesRecycler.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single-column list.
        exercisesRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        exercisesRecycler.setAdapter(exercisesAdapter);

        loadExercises();// load exercises
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position comes from the adapter and indexes this same list; a value outside it
        // throws IndexOutOfBoundsException.
        ExerciseItem exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // Nine fields go under fixed keys and overwrite whatever the previous tap stored, so only
        // the last selected exercise is kept.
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

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the values are readable in this process before the new activity starts.
        editor.apply();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Called after startActivity, so the interstitial is shown while WordActivity is
        // launching; nothing happens for subscribers or when no ad has loaded.
        showAdIfNeeded();




    }

}
