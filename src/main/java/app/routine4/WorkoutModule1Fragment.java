/*
 * Shows a fixed single-column list of five exercises. When a row is tapped, it copies that
 * exercise's fields into the "spWords" preferences, opens WordActivity and may then show a
 * full-screen interstitial ad. onCreateView starts an interstitial load whose callback stores the
 * ad in interstitialAd, builds the RecyclerView around the exercises list and then fills that
 * list. onItemClick looks up the tapped item by position in the same list, so the order of the add
 * calls is the order of the rows. An ad is shown only when none of the four purchase flags in the
 * workout preferences file is true and a loaded ad is present.
 */
package app.routine4;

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

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class WorkoutModule1Fragment extends Fragment
        implements RoutineAdapter.OnItemClickListener {

    /**
     * Null until the background load succeeds, and reset to null if it fails. showInterstitialAd
     * treats null as nothing to show, so a tap before loading finishes opens the exercise with no
     * ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Receives the tapped exercise's values for WordActivity. onItemClick overwrites the same nine
     * keys on every tap, so only the last tapped exercise is kept.
     */
    private SharedPreferences wordPrefs;

    /**
     * Serves both as the row source for the adapter and as the lookup table for taps: index i here
     * is adapter position i.
     */
    private List<ExerciseItem> exercises;

    /**
     * Opened again on every flag check rather than cached, so a flag written elsewhere is seen on
     * the next tap. getActivity is dereferenced, so the fragment must be attached.
     */
    private SharedPreferences getWorkoutPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        RecyclerView recyclerView;
        RoutineAdapter adapter;

        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = getResources().getString(R.string.interstitial_ad_unit_id);

        // The load runs in the background and its callback may arrive after the list is on screen;
        // only then does interstitialAd become usable.
        InterstitialAd.load(getContext(), adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                interstitialAd = null;
            }
        });

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out in one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Fills the list object that was already handed to the adapter, still inside onCreateView
        // and before the view is returned.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Example: tapping the third row gives position 2, which is the item built from tokenTrx16
        // and R.string.trx_16 in loadExercises.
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
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values are readable in this process as soon as the next activity starts.
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // The ad check comes after the launch request. When the check fails, only the ad is
        // skipped; the exercise screen opens either way.
        showInterstitialAd();
    }

    /** Dispara el interstitial solo si el usuario no tiene acceso Premium. */
    private void showInterstitialAd() {
        // Evaluated left to right with short-circuiting. If, say, the second subscription key is
        // true, the third key and the purchase flag are not read and no ad is shown. A missing key
        // reads as false, so a user with no stored flags counts as not having purchased.
        if (!hasSubscriptionFlag(SubsActivity.firstSubscriptionKey)
                && !hasSubscriptionFlag(SubsActivity.secondSubscriptionKey)
                && !hasSubscriptionFlag(SubsActivity.thirdSubscriptionKey)
                && !hasGlobalFlag(SubsActivity.purchaseFlagKey)
                && interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Returns false when the key is absent. It reads the same file as hasGlobalFlag and behaves
     * identically; the two differ only in which keys their callers pass.
     */
    public boolean hasSubscriptionFlag(String pref) {
        return getWorkoutPrefs().getBoolean(pref, false);
    }

    public boolean hasGlobalFlag(String pref) {
        return getWorkoutPrefs().getBoolean(pref, false);
    }

    private void loadExercises() {

        // Five rows, all with R.string.musculo_1. The trailing four strings of each row share the
        // "D3_M1_06" prefix, with a counter running 01 to 05 and a suffix number running 55 to 59.
        exercises.add(new ExerciseItem(StringTokens.tokenTrx03 , R.string.trx_03, R.string.musculo_1, ExerciseImageUrls.imageTrx03, R.string.trx_03,"D3_M1_06_01_Notas_55","D3_M1_06_01_Reps_55","D3_M1_06_01_Series_55","D3_M1_06_01_Peso_55"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx13 , R.string.trx_13, R.string.musculo_1, ExerciseImageUrls.imageTrx13, R.string.trx_13,"D3_M1_06_02_Notas_56","D3_M1_06_02_Reps_56","D3_M1_06_02_Series_56","D3_M1_06_02_Peso_56"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx16 , R.string.trx_16, R.string.musculo_1, ExerciseImageUrls.imageTrx16, R.string.trx_16,"D3_M1_06_03_Notas_57","D3_M1_06_03_Reps_57","D3_M1_06_03_Series_57","D3_M1_06_03_Peso_57"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx17 , R.string.trx_17, R.string.musculo_1, ExerciseImageUrls.imageTrx17, R.string.trx_17,"D3_M1_06_04_Notas_58","D3_M1_06_04_Reps_58","D3_M1_06_04_Series_58","D3_M1_06_04_Peso_58"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx18 , R.string.trx_18, R.string.musculo_1, ExerciseImageUrls.imageTrx18, R.string.trx_18,"D3_M1_06_05_Notas_59","D3_M1_06_05_Reps_59","D3_M1_06_05_Series_59","D3_M1_06_05_Peso_59"));
    }
}
