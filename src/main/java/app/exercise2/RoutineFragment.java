/*
 * Lists four exercise entries in a single-column grid and loads an interstitial ad when the view
 * is created. When an entry is tapped, it saves that entry's fields to "spWords", opens
 * WordActivity, then shows the ad unless a subscription or purchase flag is set. The flags come
 * from a separate "MyPrf2023_1" file through getPrefs. The ad arrives asynchronously: the load
 * callback stores it in interstitialAd, and a tap before loading finishes, or after it fails,
 * opens the activity with no ad.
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

public class RoutineFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    private List<ExerciseItem> exercises;

    private SharedPreferences prefs;

    private SharedPreferences getPrefs() {
        // Looked up again on every call through getActivity(), so the fragment must be attached
        // whenever a flag check runs.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    public boolean hasPurchased(String s) {
        // A key that was never written reads as false, so an absent flag counts as not set.
        return getPrefs().getBoolean(s, false);
    }

    public boolean hasSubscribed(String s) {
        return getPrefs().getBoolean(s, false);
    }

    private InterstitialAd interstitialAd;

    // Have this method to show the Interstitial ad
    private void showInterstitialIfUnlocked() {
        // All four checks must come out false for the ad to be considered; any single flag set to
        // true skips it. Three keys go through hasSubscribed and one through hasPurchased, and
        // both read the same file.
        if(!hasSubscribed(SubsActivity.firstSubscriptionKey) && !hasSubscribed(SubsActivity.secondSubscriptionKey)
                && !hasSubscribed(SubsActivity.thirdSubscriptionKey)
                && !hasPurchased(SubsActivity.purchaseFlagKey)) {
            // Shown only while none of the subscription or purchase flags is set
            if (interstitialAd != null) {
                // The null check covers an ad that has not finished loading yet or whose load
                // failed.
                interstitialAd.show(getActivity());
            }
        }
    }

    private void addExercises() {
        // Four entries are appended in display order, all with the same muscle string resource;
        // their key strings share one pattern whose middle group and trailing number advance
        // together, 01/55 up to 04/58.
        ExerciseItem e = new ExerciseItem(StringTokens.tokenBosu29, R.string.bosu_29, R.string.musculo_1, ExerciseImageUrls.imageBosu29,
                R.string.bosu_29, "D1_M1_07_01_Notas_55", "D1_M1_07_01_Reps_55", "D1_M1_07_01_Series_55",
                "D1_M1_07_01_Peso_55");
        exercises.add(e);

        e = new ExerciseItem(StringTokens.tokenBosu30, R.string.bosu_30, R.string.musculo_1, ExerciseImageUrls.imageBosu30,
                R.string.bosu_30, "D1_M1_07_02_Notas_56", "D1_M1_07_02_Reps_56", "D1_M1_07_02_Series_56",
                "D1_M1_07_02_Peso_56");
        exercises.add(e);

        e = new ExerciseItem(StringTokens.tokenBosu31, R.string.bosu_31, R.string.musculo_1, ExerciseImageUrls.imageBosu31,
                R.string.bosu_31, "D1_M1_07_03_Notas_57", "D1_M1_07_03_Reps_57", "D1_M1_07_03_Series_57",
                "D1_M1_07_03_Peso_57");
        exercises.add(e);

        e = new ExerciseItem(StringTokens.tokenBosu66, R.string.bosu_66, R.string.musculo_1, ExerciseImageUrls.imageBosu66,
                R.string.bosu_66, "D1_M1_07_04_Notas_58", "D1_M1_07_04_Reps_58", "D1_M1_07_04_Series_58",
                "D1_M1_07_04_Peso_58");
        exercises.add(e);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, and the ad load below starts at once instead of
        // waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad is loaded with an interstitial ID
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Leaving the field null makes every later tap skip the ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // May run after the user has already tapped an entry; until then taps find
                        // the field null.
                        interstitialAd = ad;
                    }
                });

        // Click data goes to "spWords", a different file from "MyPrf2023_1", which holds the
        // flags.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the entries out as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Entries are appended after the adapter is attached, into the same list object passed to
        // RoutineAdapter.
        addExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes this fragment's list directly; with four entries it is valid from 0 to
        // 3.
        ExerciseItem clickedExercise = exercises.get(position);
        int clickedWordId = clickedExercise.getWord();
        int clickedPosition = clickedExercise.getPos();
        String clickedGif = clickedExercise.getGif();
        int clickedTexto = clickedExercise.getTexto();
        String clickedNotas = clickedExercise.getNotas();
        String clickedVideo = clickedExercise.getVideo();
        String clickedReps = clickedExercise.getReps();
        String clickedSeries = clickedExercise.getSeries();
        String clickedPeso = clickedExercise.getPeso();

        SharedPreferences.Editor ed = prefs.edit();

        ed.putInt("word", clickedWordId);
        ed.putInt("pos", clickedPosition);
        ed.putString("gif", clickedGif);
        ed.putInt("texto", clickedTexto);
        ed.putString("notas", clickedNotas);
        ed.putString("video", clickedVideo);
        ed.putString("reps", clickedReps);
        ed.putString("series", clickedSeries);
        ed.putString("peso", clickedPeso);
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // readers of the same file in this process see them right away.
        ed.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Called after startActivity on every tap; whether an ad appears depends on the flags and
        // on whether a load has succeeded.
        showInterstitialIfUnlocked();
    }
}
