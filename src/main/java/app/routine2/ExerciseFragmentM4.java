/*
 * Shows a single-column list of eleven fixed exercise entries. On a tap, it records the chosen
 * entry's fields in the "spWords" preferences file and opens WordActivity. onCreateView starts the
 * Google Mobile Ads SDK, requests one interstitial asynchronously, opens the preferences file,
 * wires the RecyclerView with this fragment as its click listener, and then fills the list. The
 * interstitial field is shared between the load callback and onItemClick. The ad is shown after
 * the activity launch only when four boolean keys in the "MyPrf2023_1" file are all false or
 * absent.
 */
package app.routine2;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseFragmentM4 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Filled once by loadExercises and indexed by adapter position in onItemClick, so positions 0
     * to 10 are the valid range; a new list is created on every onCreateView call.
     */
    private List<ExerciseItem> exercises;

    /**
     * Stays null until onAdLoaded stores a value. onItemClick checks for null, so a tap before
     * then just skips the ad step.
     */
    private InterstitialAd interstitialAd;
    /**
     * Handle to the "spWords" file, assigned in onCreateView before the click listener is
     * registered, so it is non-null by the time any tap can reach onItemClick.
     */
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // The completion listener does nothing, and the load below is issued without waiting for
        // it, so the ad request runs alongside SDK startup.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) { }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous: onCreateView returns before either callback runs, and a fresh
        // request is made each time the view is created.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {

                        ExerciseFragmentM4.this.interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // After a failure onItemClick finds null and shows nothing until a later
                        // onCreateView makes a successful request.
                        ExerciseFragmentM4.this.interstitialAd = null;
                    }
                });

        // Needs the fragment to be attached, since getActivity supplies the Context that opens the
        // file.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);


        exercises = new ArrayList<>();

        RecyclerView recycler = rootView.findViewById(R.id.reciclador);
        // The adapter receives the still-empty list; entries are added by loadExercises further
        // down, before rootView is returned.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);


        // Declares that the RecyclerView's own size does not depend on adapter contents; the list
        // is only filled here and not changed afterwards in this code.
        recycler.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recycler.setItemAnimator(new DefaultItemAnimator());

        // A grid with span count 1 lays items out in one column; the LinearLayoutManager type is
        // allowed because GridLayoutManager extends it.
        LinearLayoutManager manager = new GridLayoutManager(getContext(), 1);

        recycler.setLayoutManager(manager);

        recycler.setAdapter(adapter);

        // Cargo informacion recycler
        loadExercises();

        return rootView;
    }

    /**
     * Both flag readers use this file, which is kept apart from the "spWords" file that holds the
     * selected exercise.
     */
    private SharedPreferences getAppPreferences(){
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false for a key that was never written, so an absent flag counts the same as false
     * and keeps the ad eligible.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences sharedPreferences = getAppPreferences();
        return sharedPreferences.getBoolean(flag, false);
    }


    /**
     * Same lookup as isFlagSet, with the same file and the same false default, so either method
     * gives the same answer for any key.
     */
    public boolean isFlagOn(String flag) {
        SharedPreferences sharedPreferences = getAppPreferences();
        return sharedPreferences.getBoolean(flag, false);
    }


    /**
     * The order of the add calls sets each entry's list position, starting at 0. Every entry
     * passes its trx string resource twice, along with the shared musculo_5 resource.
     */
    private void loadExercises() {

        // Within the four key strings, the two-digit entry index (01 to 11) and the trailing
        // number (55 to 65) rise together, and the M4 segment keeps these keys apart from the M5
        // fragment's keys.
        ExerciseItem ex = new ExerciseItem(StringTokens.tokenTrx01, R.string.trx_01,
                R.string.musculo_5, ExerciseImageUrls.imageTrx01, R.string.trx_01,
                "D6_M4_06_01_Notas_55", "D6_M4_06_01_Reps_55", "D6_M4_06_01_Series_55",
                "D6_M4_06_01_Peso_55");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx07, R.string.trx_07,
                R.string.musculo_5, ExerciseImageUrls.imageTrx07, R.string.trx_07,
                "D6_M4_06_02_Notas_56", "D6_M4_06_02_Reps_56", "D6_M4_06_02_Series_56",
                "D6_M4_06_02_Peso_56");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx08, R.string.trx_08,
                R.string.musculo_5, ExerciseImageUrls.imageTrx08, R.string.trx_08,
                "D6_M4_06_03_Notas_57", "D6_M4_06_03_Reps_57", "D6_M4_06_03_Series_57",
                "D6_M4_06_03_Peso_57");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx09, R.string.trx_09,
                R.string.musculo_5, ExerciseImageUrls.imageTrx09, R.string.trx_09,
                "D6_M4_06_04_Notas_58", "D6_M4_06_04_Reps_58", "D6_M4_06_04_Series_58",
                "D6_M4_06_04_Peso_58");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx10, R.string.trx_10,
                R.string.musculo_5, ExerciseImageUrls.imageTrx10, R.string.trx_10,
                "D6_M4_06_05_Notas_59", "D6_M4_06_05_Reps_59", "D6_M4_06_05_Series_59",
                "D6_M4_06_05_Peso_59");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx11, R.string.trx_11,
                R.string.musculo_5, ExerciseImageUrls.imageTrx11, R.string.trx_11,
                "D6_M4_06_06_Notas_60", "D6_M4_06_06_Reps_60", "D6_M4_06_06_Series_60",
                "D6_M4_06_06_Peso_60");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12,
                R.string.musculo_5, ExerciseImageUrls.imageTrx12, R.string.trx_12,
                "D6_M4_06_07_Notas_61", "D6_M4_06_07_Reps_61", "D6_M4_06_07_Series_61",
                "D6_M4_06_07_Peso_61");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx15, R.string.trx_15,
                R.string.musculo_5, ExerciseImageUrls.imageTrx15, R.string.trx_15,
                "D6_M4_06_08_Notas_62", "D6_M4_06_08_Reps_62", "D6_M4_06_08_Series_62",
                "D6_M4_06_08_Peso_62");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx20, R.string.trx_20,
                R.string.musculo_5, ExerciseImageUrls.imageTrx20, R.string.trx_20,
                "D6_M4_06_09_Notas_63", "D6_M4_06_09_Reps_63", "D6_M4_06_09_Series_63",
                "D6_M4_06_09_Peso_63");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx21, R.string.trx_21,
                R.string.musculo_5, ExerciseImageUrls.imageTrx21, R.string.trx_21,
                "D6_M4_06_10_Notas_64", "D6_M4_06_10_Reps_64", "D6_M4_06_10_Series_64",
                "D6_M4_06_10_Peso_64");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx26, R.string.trx_26,
                R.string.musculo_5, ExerciseImageUrls.imageTrx26, R.string.trx_26,
                "D6_M4_06_11_Notas_65", "D6_M4_06_11_Reps_65", "D6_M4_06_11_Series_65",
                "D6_M4_06_11_Peso_65");

        // This last entry lands at position 10, the highest index onItemClick can accept.
        exercises.add(ex);

    }


    @Override
    public void onItemClick(View view, int position) {

        // A position outside 0 to 10 would make ArrayList.get throw IndexOutOfBoundsException.
        final ExerciseItem ex = exercises.get(position);

        int word      = ex.getWord();
        int pos       = ex.getPos();
        String gif    = ex.getGif();
        int texto     = ex.getTexto();
        String notas  = ex.getNotas();
        String video  = ex.getVideo();
        String reps   = ex.getReps();
        String series = ex.getSeries();
        String peso   = ex.getPeso();

        // All nine values go into one edit so they are published together, and each key overwrites
        // whatever the previous tap stored.
        SharedPreferences.Editor editor = preferences.edit();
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
        // a reader of "spWords" started next already sees these values.
        editor.apply();

        // The launch happens whether or not an ad is shown; the check below does not gate it.
        startActivity(new Intent(getContext(), WordActivity.class));

        // Show the interstitial only when none of the ad-free flags is set
        if (!isFlagOn(SubsActivity.firstSubscriptionKey)
                && !isFlagOn(SubsActivity.secondSubscriptionKey)
                && !isFlagOn(SubsActivity.thirdSubscriptionKey)
                && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            // Nothing here clears the field after show is called. The same value is passed again on
            // later taps until onAdFailedToLoad resets it.
            if (interstitialAd != null) {
                // The hosting activity is passed so the SDK has an Activity to present the
                // full-screen ad from.
                interstitialAd.show(getActivity());
            }
        }
    }
}
