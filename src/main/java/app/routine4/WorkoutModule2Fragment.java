/*
 * Presents seven fixed exercises in one column and turns a tap into a hand-off: the chosen item's
 * fields go into the "spWords" preferences, WordActivity is started, and an interstitial ad may
 * follow. During onCreateView, an ad load starts in the background, the adapter is attached to an
 * empty list, and loadExercises then fills that list. The ad field is shared between the load
 * callback, which writes it, and the tap handler, which reads it. Whether the ad shows depends on
 * four boolean flags read from the workout preferences file, plus a loaded ad being present.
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

public class WorkoutModule2Fragment extends Fragment
        implements RoutineAdapter.OnItemClickListener {

    /**
     * Written only by the load callbacks: set to the loaded ad on success and cleared on failure.
     * showInterstitialAd reads it and skips showing while it is null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opened once per view creation in private mode, so only this app can read the keys written in
     * onItemClick.
     */
    private SharedPreferences wordPrefs;

    /**
     * Created empty in onCreateView. Positions reported by the adapter index straight into it, so
     * the order of the add calls in loadExercises is the on-screen order.
     */
    private List<ExerciseItem> exercises;

    /**
     * Looked up on every call. This file holds the purchase flags that are tested before an ad is
     * shown.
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

        // The completion listener is empty, so nothing waits for initialization; the ad load below
        // is requested right after.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit comes from a string resource, so changing it needs no code change.
        String adUnitId = getResources().getString(R.string.interstitial_ad_unit_id);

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

        // Declares that changes to row content do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        // Registers this fragment so that taps reach onItemClick with the adapter position.
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // The list is filled after setAdapter but before the view is returned.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Example: position 5 is the sixth row, the item built from tokenTrx22 and
        // R.string.trx_22. A position outside 0 to 6 would throw IndexOutOfBoundsException.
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

        // All nine keys are overwritten together, so values from an earlier tap never mix with
        // this one.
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
        // apply writes to disk asynchronously but updates the in-memory copy immediately, so the
        // next screen in this process sees these values.
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Called after the activity launch; when the check fails, only the ad is skipped.
        showInterstitialAd();
    }

    /** Dispara el interstitial solo si el usuario no tiene acceso Premium. */
    private void showInterstitialAd() {
        // Any true flag ends the check early. With all four flags false or absent, an ad is shown
        // only if one has loaded.
        if (!hasSubscriptionFlag(SubsActivity.firstSubscriptionKey)
                && !hasSubscriptionFlag(SubsActivity.secondSubscriptionKey)
                && !hasSubscriptionFlag(SubsActivity.thirdSubscriptionKey)
                && !hasGlobalFlag(SubsActivity.purchaseFlagKey)
                && interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    public boolean hasSubscriptionFlag(String pref) {
        return getWorkoutPrefs().getBoolean(pref, false);
    }

    /**
     * Performs the same lookup as hasSubscriptionFlag, with a false default; the callers differ
     * only in which key they pass.
     */
    public boolean hasGlobalFlag(String pref) {
        return getWorkoutPrefs().getBoolean(pref, false);
    }

    private void loadExercises() {

        // Seven rows, all tagged R.string.musculo_2. The four trailing strings use the "D3_M2_06"
        // prefix, with counters 01 to 07 and suffix numbers 55 to 61.
        exercises.add(new ExerciseItem(StringTokens.tokenTrx02 , R.string.trx_02, R.string.musculo_2, ExerciseImageUrls.imageTrx02, R.string.trx_02,"D3_M2_06_01_Notas_55","D3_M2_06_01_Reps_55","D3_M2_06_01_Series_55","D3_M2_06_01_Peso_55"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx06 , R.string.trx_06, R.string.musculo_2, ExerciseImageUrls.imageTrx06, R.string.trx_06,"D3_M2_06_02_Notas_56","D3_M2_06_02_Reps_56","D3_M2_06_02_Series_56","D3_M2_06_02_Peso_56"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx12 , R.string.trx_12, R.string.musculo_2, ExerciseImageUrls.imageTrx12, R.string.trx_12,"D3_M2_06_03_Notas_57","D3_M2_06_03_Reps_57","D3_M2_06_03_Series_57","D3_M2_06_03_Peso_57"));
        // tokenTrx13 also appears in the first module's list, but here it carries M2 strings, so
        // each module's row has its own set.
        exercises.add(new ExerciseItem(StringTokens.tokenTrx13 , R.string.trx_13, R.string.musculo_2, ExerciseImageUrls.imageTrx13, R.string.trx_13,"D3_M2_06_04_Notas_58","D3_M2_06_04_Reps_58","D3_M2_06_04_Series_58","D3_M2_06_04_Peso_58"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx14 , R.string.trx_14, R.string.musculo_2, ExerciseImageUrls.imageTrx14, R.string.trx_14,"D3_M2_06_05_Notas_59","D3_M2_06_05_Reps_59","D3_M2_06_05_Series_59","D3_M2_06_05_Peso_59"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx22 , R.string.trx_22, R.string.musculo_2, ExerciseImageUrls.imageTrx22, R.string.trx_22,"D3_M2_06_06_Notas_60","D3_M2_06_06_Reps_60","D3_M2_06_06_Series_60","D3_M2_06_06_Peso_60"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx24 , R.string.trx_24, R.string.musculo_2, ExerciseImageUrls.imageTrx24, R.string.trx_24,"D3_M2_06_07_Notas_61","D3_M2_06_07_Reps_61","D3_M2_06_07_Series_61","D3_M2_06_07_Peso_61"));

    }
}
