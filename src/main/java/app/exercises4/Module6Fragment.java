/*
 * Shows a one-column list of eight exercises and, on a tap, writes the chosen item's fields to the
 * "spWords" preferences before opening WordActivity with an empty Intent. onCreateView starts
 * Mobile Ads, begins an asynchronous interstitial load, attaches a RoutineAdapter to the exercises
 * list, then fills that list. After navigating, the interstitial is shown only if it has loaded
 * and the four flags read from "MyPrf2023_1" are all false or absent.
 */
package app.exercises4;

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

import java.util.ArrayList;
import java.util.List;

import exercisemodel.ExerciseItem;
import app.routine3.RoutineAdapter;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Receives adapter taps as positions that index directly into exercises.
 */
public class Module6Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Created in onCreateView and given to the adapter; its order defines both display order and
     * click positions.
     */
    private List<ExerciseItem> exercises;
    private SharedPreferences prefs;
    /**
     * Set only by the load callback, set back to null on failure, and checked for null before
     * showing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Looks up the file on every call, which requires the fragment to be attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when none of the subscription flags is set.
    private void showInterstitialAd() {
        // Absent keys count as false, so ads show until one of the four flags is stored as true;
        // any single true flag stops the ad.
        if (!isFlagSet(SubsActivity.firstSubscriptionKey)&&!isFlagSet(SubsActivity.secondSubscriptionKey)&&!isFlagSet(SubsActivity.thirdSubscriptionKey)&&!isFlagOn(SubsActivity.purchaseFlagKey)) {
            // If the load is still pending or has failed, the tap proceeds without an ad, because
            // loading happens only in onCreateView.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    public boolean isFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Adds eight entries using musculo_7, each with the same swiss string resource passed twice
     * and keys of the form D5_M6_05_NN_<field>_MM, where NN runs 01 to 08 and MM runs 55 to 62.
     * The list order here is the click-position order used by onItemClick.
     */
    private void loadExercises() {

        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss03,R.string.swiss_03, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageSwiss03,R.string.swiss_03, "D5_M6_05_01_Notas_55",
                "D5_M6_05_01_Reps_55", "D5_M6_05_01_Series_55", "D5_M6_05_01_Peso_55"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss16,R.string.swiss_16, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageSwiss16,R.string.swiss_16, "D5_M6_05_02_Notas_56",
                "D5_M6_05_02_Reps_56", "D5_M6_05_02_Series_56", "D5_M6_05_02_Peso_56"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss24,R.string.swiss_24, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageSwiss24,R.string.swiss_24, "D5_M6_05_03_Notas_57",
                "D5_M6_05_03_Reps_57", "D5_M6_05_03_Series_57", "D5_M6_05_03_Peso_57"));

        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss09,R.string.swiss_09, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageSwiss09,R.string.swiss_09, "D5_M6_05_04_Notas_58",
                "D5_M6_05_04_Reps_58", "D5_M6_05_04_Series_58", "D5_M6_05_04_Peso_58"));

        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss33,R.string.swiss_33, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageSwiss33,R.string.swiss_33, "D5_M6_05_05_Notas_59",
                "D5_M6_05_05_Reps_59", "D5_M6_05_05_Series_59", "D5_M6_05_05_Peso_59"));

        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss34,R.string.swiss_34, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageSwiss34,R.string.swiss_34, "D5_M6_05_06_Notas_60",
                "D5_M6_05_06_Reps_60", "D5_M6_05_06_Series_60", "D5_M6_05_06_Peso_60"));

        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss51,R.string.swiss_51, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageSwiss51,R.string.swiss_51, "D5_M6_05_07_Notas_61",
                "D5_M6_05_07_Reps_61", "D5_M6_05_07_Series_61", "D5_M6_05_07_Peso_61"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss52,R.string.swiss_52, R.string.musculo_7, app.exercise.res.ExerciseImageUrls.imageSwiss52,R.string.swiss_52, "D5_M6_05_08_Notas_62",
                "D5_M6_05_08_Reps_62", "D5_M6_05_08_Series_62", "D5_M6_05_08_Peso_62"));

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The empty completion listener means nothing waits for initialization; the load below
        // starts right away.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // A failed load leaves the field null, so later taps show no ad.
                        interstitialAd = null;
                    }
                });

        // Must be bound before any click, since onItemClick uses it without a null check.
        prefs = getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);

        // A new list each time the view is built, so a rebuilt view does not get duplicate
        // entries.
        exercises = new ArrayList<>();
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        RoutineAdapter mAdapter = new RoutineAdapter(getContext(), exercises);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mAdapter);

        // The list is filled after the adapter is attached and before the view is returned, so no
        // notify call is needed for the first layout.
        loadExercises();


        return view;
    }

    /**
     * Saves all nine fields of the tapped item to "spWords" and opens WordActivity; a position
     * outside 0 to 7 would throw in exercises.get.
     */
    @Override
    public void onItemClick(View view, int position) {
        ExerciseItem item = exercises.get(position);
        int word = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() makes the values visible in memory at once, before the activity started below
        // runs.
        editor.apply();

        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);

        // Runs after startActivity, so navigation does not depend on whether an ad is available.
        showInterstitialAd();
    }

    /**
     * Same lookup as isFlagSet; showInterstitialAd uses it only for purchaseFlagKey.
     */
    public boolean isFlagOn(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

}
