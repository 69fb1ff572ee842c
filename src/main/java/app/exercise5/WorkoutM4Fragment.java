/*
 * Shows a fixed single-column list of eleven TRX exercise entries and, when one is tapped, hands
 * that entry's details to WordActivity through the "spWords" SharedPreferences file. onCreateView
 * must run first. It creates the exercise list, wires it to a RoutineAdapter with this fragment as
 * click listener, fills it through loadExercises, and starts loading an interstitial ad.
 * onItemClick then copies the tapped item's fields into preferences and launches WordActivity. It
 * shows the interstitial only if one has loaded and none of four subscription flags in a second
 * preferences file is true.
 */
package app.exercise5;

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
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself with RoutineAdapter so that taps on list rows arrive in onItemClick with the
 * row's adapter position.
 */
public class WorkoutM4Fragment extends Fragment implements RoutineAdapter.OnItemClickListener{

    /**
     * Created in onCreateView and shared by reference with the adapter. Its order is the row
     * order, so index 0 is the first item added in loadExercises.
     */
    private List<ExerciseItem> exercises;
    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails.
     * showAdIfNotSubscribed checks for null before using it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Assigned in onCreateView and written in onItemClick, so clicks depend on the view having
     * been created first.
     */
    private SharedPreferences wordPrefs;
    /**
     * Looks up the preferences file that holds the subscription and purchase flags. Both flag
     * readers call it, so it is looked up again on every flag check.
     */
    private SharedPreferences getSubsPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Shows the ad only when all four flags read false, and a missing flag reads false, so a user
     * with no stored flags sees it. For example, if only the second subscription key is true, the
     * second test fails, the whole condition is false and nothing is shown.
     */
    private void showAdIfNotSubscribed() {
        if (!isPurchaseFlagSet(SubsActivity.firstSubscriptionKey) &&
                !isPurchaseFlagSet(SubsActivity.secondSubscriptionKey) &&
                !isPurchaseFlagSet(SubsActivity.thirdSubscriptionKey) &&
                !isSubsFlagSet(SubsActivity.purchaseFlagKey)) {
            // The ad may still be loading or may have failed to load. In that case the tap simply
            // goes ahead without an ad.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }
    /**
     * Appends eleven items in display order. It needs exercises to be non-null, so it must run
     * after onCreateView creates the list. Each item gets its own four key strings, and the same
     * four local variables are reassigned for every item.
     */
    private void loadExercises() {
        // Each set of four strings follows one pattern: a two-digit counter running 01 to 11 and a
        // trailing number running 55 to 65, both rising by one per item.
        String notaEx = "D4_M4_06_01_Notas_55";
        String repsEx = "D4_M4_06_01_Reps_55";
        String seriesEx = "D4_M4_06_01_Series_55";
        String pesoEx = "D4_M4_06_01_Peso_55";
        // The second and fifth arguments are both R.string.trx_01, and every item in this routine
        // shares R.string.musculo_5.
        ExerciseItem exerciseItem66101 = new ExerciseItem(StringTokens.tokenTrx01, R.string.trx_01, R.string.musculo_5, ExerciseImageUrls.IMAGE_TRX_01, R.string.trx_01, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem66101);

        notaEx = "D4_M4_06_02_Notas_56";
        repsEx = "D4_M4_06_02_Reps_56";
        seriesEx = "D4_M4_06_02_Series_56";
        pesoEx = "D4_M4_06_02_Peso_56";
        ExerciseItem exerciseItem66102 = new ExerciseItem(StringTokens.tokenTrx07, R.string.trx_07, R.string.musculo_5, ExerciseImageUrls.IMAGE_TRX_07, R.string.trx_07, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem66102);

        notaEx = "D4_M4_06_03_Notas_57";
        repsEx = "D4_M4_06_03_Reps_57";
        seriesEx = "D4_M4_06_03_Series_57";
        pesoEx = "D4_M4_06_03_Peso_57";
        ExerciseItem exerciseItem66103 = new ExerciseItem(StringTokens.tokenTrx08, R.string.trx_08, R.string.musculo_5, ExerciseImageUrls.IMAGE_TRX_08, R.string.trx_08, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem66103);

        notaEx = "D4_M4_06_04_Notas_58";
        repsEx = "D4_M4_06_04_Reps_58";
        seriesEx = "D4_M4_06_04_Series_58";
        pesoEx = "D4_M4_06_04_Peso_58";
        ExerciseItem exerciseItem66104 = new ExerciseItem(StringTokens.tokenTrx09, R.string.trx_09, R.string.musculo_5, ExerciseImageUrls.IMAGE_TRX_09, R.string.trx_09, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem66104);

        notaEx = "D4_M4_06_05_Notas_59";
        repsEx = "D4_M4_06_05_Reps_59";
        seriesEx = "D4_M4_06_05_Series_59";
        pesoEx = "D4_M4_06_05_Peso_59";
        ExerciseItem exerciseItem66105 = new ExerciseItem(StringTokens.tokenTrx10, R.string.trx_10, R.string.musculo_5, ExerciseImageUrls.IMAGE_TRX_10, R.string.trx_10, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem66105);

        notaEx = "D4_M4_06_06_Notas_60";
        repsEx = "D4_M4_06_06_Reps_60";
        seriesEx = "D4_M4_06_06_Series_60";
        pesoEx = "D4_M4_06_06_Peso_60";
        ExerciseItem exerciseItem66106 = new ExerciseItem(StringTokens.tokenTrx11, R.string.trx_11, R.string.musculo_5, ExerciseImageUrls.IMAGE_TRX_11, R.string.trx_11, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem66106);

        notaEx = "D4_M4_06_07_Notas_61";
        repsEx = "D4_M4_06_07_Reps_61";
        seriesEx = "D4_M4_06_07_Series_61";
        pesoEx = "D4_M4_06_07_Peso_61";
        ExerciseItem exerciseItem66107 = new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12, R.string.musculo_5, ExerciseImageUrls.IMAGE_TRX_12, R.string.trx_12, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem66107);

        notaEx = "D4_M4_06_08_Notas_62";
        repsEx = "D4_M4_06_08_Reps_62";
        seriesEx = "D4_M4_06_08_Series_62";
        pesoEx = "D4_M4_06_08_Peso_62";
        ExerciseItem exerciseItem66108 = new ExerciseItem(StringTokens.tokenTrx15, R.string.trx_15, R.string.musculo_5, ExerciseImageUrls.IMAGE_TRX_15, R.string.trx_15, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem66108);

        notaEx = "D4_M4_06_09_Notas_63";
        repsEx = "D4_M4_06_09_Reps_63";
        seriesEx = "D4_M4_06_09_Series_63";
        pesoEx = "D4_M4_06_09_Peso_63";
        ExerciseItem exerciseItem66109 = new ExerciseItem(StringTokens.tokenTrx20, R.string.trx_20, R.string.musculo_5, ExerciseImageUrls.IMAGE_TRX_20, R.string.trx_20, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem66109);

        notaEx = "D4_M4_06_10_Notas_64";
        repsEx = "D4_M4_06_10_Reps_64";
        seriesEx = "D4_M4_06_10_Series_64";
        pesoEx = "D4_M4_06_10_Peso_64";
        ExerciseItem exerciseItem66110 = new ExerciseItem(StringTokens.tokenTrx21, R.string.trx_21, R.string.musculo_5, ExerciseImageUrls.IMAGE_TRX_21, R.string.trx_21, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem66110);

        notaEx = "D4_M4_06_11_Notas_65";
        repsEx = "D4_M4_06_11_Reps_65";
        seriesEx = "D4_M4_06_11_Series_65";
        pesoEx = "D4_M4_06_11_Peso_65";
        ExerciseItem exerciseItem66111 = new ExerciseItem(StringTokens.tokenTrx26, R.string.trx_26, R.string.musculo_5, ExerciseImageUrls.IMAGE_TRX_26, R.string.trx_26, notaEx, repsEx, seriesEx, pesoEx);
        // This is the last of eleven items. Adding or removing an entry changes the row count and
        // shifts the positions that onItemClick indexes.
        exercises.add(exerciseItem66111);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachment because the fragment machinery attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
		// The completion listener is empty, so nothing waits for initialization and the ad load
		// below is issued straight away.
		MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Loads the interstitial that is shown after an exercise is opened
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from string resources. Loading is asynchronous, so interstitialAd
        // may still be null for taps made soon after the view appears.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Keeps the loaded ad for a later tap. Only this one load per onCreateView
                        // happens; nothing here reloads the ad after it is shown.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        // Clearing the field makes a failed load behave like no ad at all.
                        interstitialAd = null;
                    }
                });
        // onItemClick overwrites the same nine keys in this file on every tap, so only the most
        // recent selection is kept.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView rv = rootView.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        rv.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        rv.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rv.setAdapter(adapter);
        // Runs after setAdapter but before the view is returned, so the rows are already in the
        // shared list when the RecyclerView first lays out.
        loadExercises();

        return rootView;
    }


    @Override
    public void onItemClick(View view, int position) {
        // position indexes exercises directly. For example, position 0 gives the item built with
        // tokenTrx01, and position 10 gives the one built with tokenTrx26.
        ExerciseItem selectedExercise = exercises.get(position);
        int wordId = selectedExercise.getWord();
        int pos = selectedExercise.getPos();
        String gif = selectedExercise.getGif();
        int texto = selectedExercise.getTexto();
        String notas = selectedExercise.getNotas();
        String video = selectedExercise.getVideo();
        String reps = selectedExercise.getReps();
        String series = selectedExercise.getSeries();
        String peso = selectedExercise.getPeso();

        // Each value is stored under a fixed key. SharedPreferences throws ClassCastException if a
        // reader fetches a key as a different type, so the int and String choices here must match
        // how the keys are read.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values are visible to code that reads these preferences right after this call.
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // The ad check runs after WordActivity is requested, so subscribers and users with no
        // loaded ad still reach the exercise.
        showAdIfNotSubscribed();
    }
    /**
     * Reads one boolean from the subscription file and returns false when the key is absent. Here
     * it is used only for the purchase flag key.
     */
    public boolean isSubsFlagSet(String flagName) {
        SharedPreferences prefs = getSubsPrefs();
        return prefs.getBoolean(flagName, false);
    }
    /**
     * Does the same lookup as isSubsFlagSet against the same file. Here it is used for the three
     * subscription keys.
     */
    public boolean isPurchaseFlagSet(String flagName) {
        SharedPreferences prefs = getSubsPrefs();
        return prefs.getBoolean(flagName, false);
    }
}
