/*
 * Shows a single-column list of twelve fixed exercises. Tapping one hands its details to
 * WordActivity and may show an interstitial ad. onCreateView starts loading the ad, opens the
 * "spWords" preferences, attaches a RoutineAdapter with this fragment as click listener, and only
 * then fills the exercise list. onItemClick reads the tapped item by position, writes its fields
 * to "spWords", starts WordActivity, and shows the ad only when no subscription or purchase flag
 * in "MyPrf2023_1" is true. The exercises, adController and wordPrefs fields are set during
 * onCreateView and read on click, so clicks rely on the view having been created first.
 */
package app.workout3;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Module5Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Same list instance that the adapter receives, so a clicked position is an index into it. The
     * index follows the order in which loadExercises appends items.
     */
    private List<ExerciseItem> exercises;
    /**
     * Null until the asynchronous ad load succeeds, and set back to null if it fails.
     * showInterstitialIfNotSubscribed checks for null before showing.
     */
    private InterstitialAd adController;
    /**
     * Assigned in onCreateView, so onItemClick depends on that having run first.
     */
    private SharedPreferences wordPrefs;

    /**
     * Calls getActivity(), so every flag lookup below needs the fragment to be attached to an
     * activity.
     */
    private SharedPreferences getMyPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key was never stored, so an absent key counts as not purchased.
     */
    public boolean isPrefEnabled(String prefKey) {
        SharedPreferences prefs = getMyPreferences();
        return prefs.getBoolean(prefKey, false);
    }

    /**
     * Does the same boolean lookup in the same file as isPrefEnabled, with false for a missing
     * key.
     */
    public boolean isFlagEnabled(String flagKey) {
        SharedPreferences prefs = getMyPreferences();
        return prefs.getBoolean(flagKey, false);
    }

    /**
     * Does nothing when any flag is true or no ad has loaded yet. For example, if only
     * secondSubscriptionKey is true, isSubscribed is true and the ad stays hidden even when one is
     * loaded.
     */
    private void showInterstitialIfNotSubscribed() {
        // The || chain stops at the first true value, so later keys are read only while all
        // earlier ones are false or absent.
        boolean isSubscribed =
                isFlagEnabled(SubsActivity.firstSubscriptionKey)
                        || isFlagEnabled(SubsActivity.secondSubscriptionKey)
                        || isFlagEnabled(SubsActivity.thirdSubscriptionKey)
                        || isPrefEnabled(SubsActivity.purchaseFlagKey);
        // The null check covers a click that arrives before the load callback has fired, or after
        // a failed load.
        if (!isSubscribed && adController != null) {
            adController.show(getActivity());
        }
    }

    /**
     * Appends without clearing, so each call adds twelve more items. Every item shares
     * R.string.musculo_6 and passes its own name resource twice, once in the second and once in
     * the fifth argument, along with four key strings of its own.
     */
    private void loadExercises() {
        ExerciseItem trx06 =
                new ExerciseItem(
                        StringTokens.tokenTrx06,
                        R.string.trx_06,
                        R.string.musculo_6,
                        ExerciseImageUrls.imageTrx06,
                        R.string.trx_06,
                        "D1_M5_06_01_Notas_55",
                        "D1_M5_06_01_Reps_55",
                        "D1_M5_06_01_Series_55",
                        "D1_M5_06_01_Peso_55");
        // trx06 is the first item added, so it sits at position 0 in the list.
        exercises.add(trx06);

        ExerciseItem trx07 =
                new ExerciseItem(
                        StringTokens.tokenTrx07,
                        R.string.trx_07,
                        R.string.musculo_6,
                        ExerciseImageUrls.imageTrx07,
                        R.string.trx_07,
                        "D1_M5_06_02_Notas_56",
                        "D1_M5_06_02_Reps_56",
                        "D1_M5_06_02_Series_56",
                        "D1_M5_06_02_Peso_56");
        exercises.add(trx07);

        ExerciseItem trx08 =
                new ExerciseItem(
                        StringTokens.tokenTrx08,
                        R.string.trx_08,
                        R.string.musculo_6,
                        ExerciseImageUrls.imageTrx08,
                        R.string.trx_08,
                        "D1_M5_06_03_Notas_57",
                        "D1_M5_06_03_Reps_57",
                        "D1_M5_06_03_Series_57",
                        "D1_M5_06_03_Peso_57");
        exercises.add(trx08);

        ExerciseItem trx09 =
                new ExerciseItem(
                        StringTokens.tokenTrx09,
                        R.string.trx_09,
                        R.string.musculo_6,
                        ExerciseImageUrls.imageTrx09,
                        R.string.trx_09,
                        "D1_M5_06_04_Notas_58",
                        "D1_M5_06_04_Reps_58",
                        "D1_M5_06_04_Series_58",
                        "D1_M5_06_04_Peso_58");
        exercises.add(trx09);

        ExerciseItem trx10 =
                new ExerciseItem(
                        StringTokens.tokenTrx10,
                        R.string.trx_10,
                        R.string.musculo_6,
                        ExerciseImageUrls.imageTrx10,
                        R.string.trx_10,
                        "D1_M5_06_05_Notas_59",
                        "D1_M5_06_05_Reps_59",
                        "D1_M5_06_05_Series_59",
                        "D1_M5_06_05_Peso_59");
        exercises.add(trx10);

        ExerciseItem trx12 =
                new ExerciseItem(
                        StringTokens.tokenTrx12,
                        R.string.trx_12,
                        R.string.musculo_6,
                        ExerciseImageUrls.imageTrx12,
                        R.string.trx_12,
                        "D1_M5_06_06_Notas_60",
                        "D1_M5_06_06_Reps_60",
                        "D1_M5_06_06_Series_60",
                        "D1_M5_06_06_Peso_60");
        exercises.add(trx12);

        ExerciseItem trx13 =
                new ExerciseItem(
                        StringTokens.tokenTrx13,
                        R.string.trx_13,
                        R.string.musculo_6,
                        ExerciseImageUrls.imageTrx13,
                        R.string.trx_13,
                        "D1_M5_06_07_Notas_61",
                        "D1_M5_06_07_Reps_61",
                        "D1_M5_06_07_Series_61",
                        "D1_M5_06_07_Peso_61");
        exercises.add(trx13);

        ExerciseItem trx14 =
                new ExerciseItem(
                        StringTokens.tokenTrx14,
                        R.string.trx_14,
                        R.string.musculo_6,
                        ExerciseImageUrls.imageTrx14,
                        R.string.trx_14,
                        "D1_M5_06_08_Notas_62",
                        "D1_M5_06_08_Reps_62",
                        "D1_M5_06_08_Series_62",
                        "D1_M5_06_08_Peso_62");
        exercises.add(trx14);

        ExerciseItem trx15 =
                new ExerciseItem(
                        StringTokens.tokenTrx15,
                        R.string.trx_15,
                        R.string.musculo_6,
                        ExerciseImageUrls.imageTrx15,
                        R.string.trx_15,
                        "D1_M5_06_09_Notas_63",
                        "D1_M5_06_09_Reps_63",
                        "D1_M5_06_09_Series_63",
                        "D1_M5_06_09_Peso_63");
        exercises.add(trx15);

        ExerciseItem trx16 =
                new ExerciseItem(
                        StringTokens.tokenTrx16,
                        R.string.trx_16,
                        R.string.musculo_6,
                        ExerciseImageUrls.imageTrx16,
                        R.string.trx_16,
                        "D1_M5_06_10_Notas_64",
                        "D1_M5_06_10_Reps_64",
                        "D1_M5_06_10_Series_64",
                        "D1_M5_06_10_Peso_64");
        exercises.add(trx16);

        // trx25 follows trx16, so it takes position 10.
        ExerciseItem trx25 =
                new ExerciseItem(
                        StringTokens.tokenTrx25,
                        R.string.trx_25,
                        R.string.musculo_6,
                        ExerciseImageUrls.imageTrx25,
                        R.string.trx_25,
                        "D1_M5_06_11_Notas_65",
                        "D1_M5_06_11_Reps_65",
                        "D1_M5_06_11_Series_65",
                        "D1_M5_06_11_Peso_65");
        exercises.add(trx25);

        ExerciseItem trx26 =
                new ExerciseItem(
                        StringTokens.tokenTrx26,
                        R.string.trx_26,
                        R.string.musculo_6,
                        ExerciseImageUrls.imageTrx26,
                        R.string.trx_26,
                        "D1_M5_06_12_Notas_66",
                        "D1_M5_06_12_Reps_66",
                        "D1_M5_06_12_Series_66",
                        "D1_M5_06_12_Peso_66");
        // trx26 is the last item added, at position 11, leaving the list with 12 entries.
        exercises.add(trx26);
    }

    /**
     * Runs each time the view is created. Each run starts a new ad load, rebuilds the list from
     * scratch and reattaches the click listener.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, so nothing waits for initialization before the ad load
        // below starts.
        MobileAds.initialize(
                getContext(),
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous. Its result arrives only through the callback, which sets
        // adController, so the ad cannot be shown until then.
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Stores the loaded ad for later use by showInterstitialIfNotSubscribed.
                        adController = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure makes the show step skip the ad instead of
                        // using a stale reference.
                        adController = null;
                    }
                });

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on every view creation keeps items from an earlier view out of the new
        // adapter.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty, and loadExercises fills that same
        // instance further down.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter, filling the list instance that was handed to the adapter.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must be between 0 and 11; otherwise List.get throws IndexOutOfBoundsException.
        ExerciseItem selectedExercise = exercises.get(position);

        int nameRes = selectedExercise.getWord();
        int musclesRes = selectedExercise.getPos();
        String imageUrl = selectedExercise.getGif();
        int typeRes = selectedExercise.getTexto();
        String notesKey = selectedExercise.getNotas();
        String videoUrl = selectedExercise.getVideo();
        String repsKey = selectedExercise.getReps();
        String seriesKey = selectedExercise.getSeries();
        String weightKey = selectedExercise.getPeso();

        // The selected exercise is handed to WordActivity through these preferences.
        SharedPreferences.Editor wordPrefsEditor = wordPrefs.edit();
        // Three of the values go in as ints and six as strings, each under a fixed key name in
        // "spWords".
        wordPrefsEditor.putInt("word", nameRes);
        wordPrefsEditor.putInt("pos", musclesRes);
        wordPrefsEditor.putString("gif", imageUrl);
        wordPrefsEditor.putInt("texto", typeRes);
        wordPrefsEditor.putString("notas", notesKey);
        wordPrefsEditor.putString("video", videoUrl);
        wordPrefsEditor.putString("reps", repsKey);
        wordPrefsEditor.putString("series", seriesKey);
        wordPrefsEditor.putString("peso", weightKey);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity started next can read the same file and see these values.
        wordPrefsEditor.apply();

        // The activity is started before the ad check, so the interstitial is requested right
        // after launching WordActivity from this fragment's activity.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialIfNotSubscribed();
    }
}
