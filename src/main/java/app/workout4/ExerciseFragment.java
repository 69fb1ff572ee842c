/*
 * Shows a fixed list of thirteen kettlebell exercise items in a single-column RecyclerView and, on
 * a tap, copies the chosen item's fields into the "spWords" preferences and opens WordActivity. An
 * interstitial ad is requested while the view is created, and the load callback stores it in a
 * field. The click handler reads that field later and shows the ad only when a loaded ad exists
 * and four boolean flags in a second preference file are all false. The exercises list is shared
 * state: the adapter receives it and the click handler indexes it by the tapped position.
 */
package app.workout4;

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

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import exercisemodel.ExerciseItem;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the adapter's click listener, so taps on rows arrive in onItemClick with the
 * row position.
 */
public class ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Opened in onCreateView, so onItemClick must not run before the view is created; each click
     * overwrites the previous exercise's values under the same keys.
     */
    private SharedPreferences wordPrefs;

    /**
     * The same list object is handed to the adapter and indexed in onItemClick, so adapter
     * positions map directly onto this list's order.
     */
    private List<ExerciseItem> exercises;

    /**
     * Null until a load succeeds and set back to null on failure, which is why the click handler
     * checks it before showing.
     */
    private InterstitialAd interstitialAd;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // The completion listener is empty, and the ad load below is issued right away without
        // waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: the fragment keeps building its view, and the field is filled
        // later by one of the two callbacks.
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                    }
                });


        // Initialize SharedPreferences
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Initialize exercises list
        exercises = new ArrayList<>();

        // Initialize RecyclerView and Adapter
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter gets the list while it is still empty; loadExercises fills this same object
        // afterwards.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        // Set RecyclerView properties
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid lay items out as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);



        // Runs after the adapter is attached, adding items to the list the adapter already holds.
        loadExercises();

        return view;
    }


    /**
     * Appends thirteen items in fixed order; each call appends again, so a second call on the same
     * list would duplicate every entry.
     */
    private void loadExercises() {



        // The four key strings per item share one pattern in which both numbers advance by one per
        // item, from 01 and 55 here to 13 and 67 for the last.
        ExerciseItem kett03 = new ExerciseItem(StringTokens.tokenKett03, R.string.kett_03, R.string.musculo_2, ExerciseImageUrls.imageKett03, R.string.kett_03, "D5_M2_03_01_Notas_55", "D5_M2_03_01_Reps_55", "D5_M2_03_01_Series_55", "D5_M2_03_01_Peso_55");
        exercises.add(kett03);
        ExerciseItem kett04 = new ExerciseItem(StringTokens.tokenKett04, R.string.kett_04, R.string.musculo_2, ExerciseImageUrls.imageKett04, R.string.kett_04, "D5_M2_03_02_Notas_56", "D5_M2_03_02_Reps_56", "D5_M2_03_02_Series_56", "D5_M2_03_02_Peso_56");
        exercises.add(kett04);
        ExerciseItem kett05 = new ExerciseItem(StringTokens.tokenKett05, R.string.kett_05, R.string.musculo_2, ExerciseImageUrls.imageKett05, R.string.kett_05, "D5_M2_03_03_Notas_57", "D5_M2_03_03_Reps_57", "D5_M2_03_03_Series_57", "D5_M2_03_03_Peso_57");
        exercises.add(kett05);

        ExerciseItem kett32 = new ExerciseItem(StringTokens.tokenKett32, R.string.kett_32, R.string.musculo_2, ExerciseImageUrls.imageKett32, R.string.kett_32, "D5_M2_03_04_Notas_58", "D5_M2_03_04_Reps_58", "D5_M2_03_04_Series_58", "D5_M2_03_04_Peso_58");
        exercises.add(kett32);
        ExerciseItem kett33 = new ExerciseItem(StringTokens.tokenKett33, R.string.kett_33, R.string.musculo_2, ExerciseImageUrls.imageKett33, R.string.kett_33, "D5_M2_03_05_Notas_59", "D5_M2_03_05_Reps_59", "D5_M2_03_05_Series_59", "D5_M2_03_05_Peso_59");
        exercises.add(kett33);
        ExerciseItem kett44 = new ExerciseItem(StringTokens.tokenKett44, R.string.kett_44, R.string.musculo_2, ExerciseImageUrls.imageKett44, R.string.kett_44, "D5_M2_03_06_Notas_60", "D5_M2_03_06_Reps_60", "D5_M2_03_06_Series_60", "D5_M2_03_06_Peso_60");
        exercises.add(kett44);

        ExerciseItem kett45 = new ExerciseItem(StringTokens.tokenKett45, R.string.kett_45, R.string.musculo_2, ExerciseImageUrls.imageKett45, R.string.kett_45, "D5_M2_03_07_Notas_61", "D5_M2_03_07_Reps_61", "D5_M2_03_07_Series_61", "D5_M2_03_07_Peso_61");
        exercises.add(kett45);
        ExerciseItem kett48 = new ExerciseItem(StringTokens.tokenKett48, R.string.kett_48, R.string.musculo_2, ExerciseImageUrls.imageKett48, R.string.kett_48, "D5_M2_03_08_Notas_62", "D5_M2_03_08_Reps_62", "D5_M2_03_08_Series_62", "D5_M2_03_08_Peso_62");
        exercises.add(kett48);
        ExerciseItem kett51 = new ExerciseItem(StringTokens.tokenKett51, R.string.kett_51, R.string.musculo_2, ExerciseImageUrls.imageKett51, R.string.kett_51, "D5_M2_03_09_Notas_63", "D5_M2_03_09_Reps_63", "D5_M2_03_09_Series_63", "D5_M2_03_09_Peso_63");
        exercises.add(kett51);
        ExerciseItem kett52 = new ExerciseItem(StringTokens.tokenKett52, R.string.kett_52, R.string.musculo_2, ExerciseImageUrls.imageKett52, R.string.kett_52, "D5_M2_03_10_Notas_64", "D5_M2_03_10_Reps_64", "D5_M2_03_10_Series_64", "D5_M2_03_10_Peso_64");
        exercises.add(kett52);
        ExerciseItem kett53 = new ExerciseItem(StringTokens.tokenKett53, R.string.kett_53, R.string.musculo_2, ExerciseImageUrls.imageKett53, R.string.kett_53, "D5_M2_03_11_Notas_65", "D5_M2_03_11_Reps_65", "D5_M2_03_11_Series_65", "D5_M2_03_11_Peso_65");
        exercises.add(kett53);
        ExerciseItem kett55 = new ExerciseItem(StringTokens.tokenKett55, R.string.kett_55, R.string.musculo_2, ExerciseImageUrls.imageKett55, R.string.kett_55, "D5_M2_03_12_Notas_66", "D5_M2_03_12_Reps_66", "D5_M2_03_12_Series_66", "D5_M2_03_12_Peso_66");
        exercises.add(kett55);
        ExerciseItem kett58 = new ExerciseItem(StringTokens.tokenKett58, R.string.kett_58, R.string.musculo_2, ExerciseImageUrls.imageKett58, R.string.kett_58, "D5_M2_03_13_Notas_67", "D5_M2_03_13_Reps_67", "D5_M2_03_13_Series_67", "D5_M2_03_13_Peso_67");
        exercises.add(kett58);




    }

    /**
     * The position must be a valid index into exercises, which holds when the adapter was built on
     * this same list.
     */
    @Override
    public void onItemClick(View view, int position) {

        // Retrieve the ExerciseItem object from the exercises list
        ExerciseItem exercise = exercises.get(position);

        // Get the necessary data from the ExerciseItem object
        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // Save the data in the SharedPreferences
        SharedPreferences.Editor editor = wordPrefs.edit();
        // These key names form the hand-off to WordActivity, so any reader of "spWords" has to use
        // the same names.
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
        // the values are already readable when the next activity starts.
        editor.apply();

        // Launch the WordActivity
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The activity is launched first, and the ad, if any, is shown afterwards over the current
        // activity.
        startActivity(intent);

        // The ad is skipped if any one of the four flags is true; since a missing flag reads as
        // false, a fresh install with no flags stored shows the ad.
        if (!isFlagSet(SubsActivity.firstSubscriptionKey) && !isFlagSet(SubsActivity.secondSubscriptionKey) && !isFlagSet(SubsActivity.thirdSubscriptionKey) && !isFlagEnabled(SubsActivity.purchaseFlagKey)) {
            // Display the interstitial ad if it's not disabled
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }

    }


    /**
     * A separate preference file from "spWords"; this one holds only the flags read below, and it
     * needs the fragment attached to an activity.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Returns the stored boolean, or false when the key is absent.
     */
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(flagName, false);
    }

    /**
     * Reads the same file and key type as isFlagEnabled, so both give the same result for the same
     * name.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(flagName, false);
    }


}
