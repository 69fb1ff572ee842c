/*
 * Shows a single-column list of seventeen exercise entries split across two muscle groups. When
 * one is tapped, it saves that entry's fields to the "spWords" preferences, opens WordActivity and
 * may show a full-screen ad. onCreateView starts an asynchronous interstitial load and binds
 * RoutineAdapter to the exercises list with this fragment as listener. It then fills the list,
 * which onItemClick later indexes by the tapped position. The ad is suppressed when any purchase
 * or subscription flag in the "MyPrf2023_1" preferences is true, and it also does not appear if
 * the load has not succeeded.
 */
package app.exercise18;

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
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registered as the adapter's click listener in onCreateView, so taps arrive here with the row
 * position.
 */
public class Week7ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Written only by the load callbacks: set on success and cleared to null on failure, so it may
     * still be null when the first tap comes in.
     */
    private InterstitialAd interstitialAd;
    /**
     * Handle to "spWords", assigned in onCreateView; onItemClick writes the tapped entry here and
     * would fail if called before the view existed.
     */
    private SharedPreferences prefs;
    /**
     * Both the adapter and onItemClick use this list, so its order defines which entry a given
     * position refers to.
     */
    private List<ExerciseItem> exercises;

    /**
     * Looks up "MyPrf2023_1" on each call; all four flag checks in showInterstitialIfNeeded read
     * from this file.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // The interstitial is only shown when none of the subscription or premium flags is set.
    private void showInterstitialIfNeeded() {
        // The checks are joined with && and short-circuit, so the first true flag stops any
        // further preference reads and no ad is shown.
        if (!hasSubscriptionFlag(SubsActivity.firstSubscriptionKey)
                && !hasSubscriptionFlag(SubsActivity.secondSubscriptionKey)
                && !hasSubscriptionFlag(SubsActivity.thirdSubscriptionKey)
                && !hasFlag(SubsActivity.purchaseFlagKey)) {
            // Guards against the ad not having loaded yet, or having failed, in which case the tap
            // just opens WordActivity.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Builds seventeen entries: the first eight use musculo_8 and the last nine use musculo_9. The
     * number embedded in each string literal does not follow list order. For example, position 1
     * is trx_04, whose literals carry "_03" and "_57", and position 8 is trx_03, carrying "_02"
     * and "_56". Any edit to the order changes which entry a tap at a given position opens.
     */
    private void loadExercises() {
        ExerciseItem exercise;

        exercise = new ExerciseItem(StringTokens.tokenTrx02, R.string.trx_02,
                R.string.musculo_8, ExerciseImageUrls.imageTrx02, R.string.trx_02,
                "D7_M7_06_01_Notas_55", "D7_M7_06_01_Reps_55",
                "D7_M7_06_01_Series_55", "D7_M7_06_01_Peso_55");
        exercises.add(exercise);

        // Each entry passes the same trx string resource twice, together with four string literals
        // that share one numeric suffix.
        exercise = new ExerciseItem(StringTokens.tokenTrx04, R.string.trx_04,
                R.string.musculo_8, ExerciseImageUrls.imageTrx04, R.string.trx_04,
                "D7_M7_06_03_Notas_57", "D7_M7_06_03_Reps_57",
                "D7_M7_06_03_Series_57", "D7_M7_06_03_Peso_57");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenTrx06, R.string.trx_06,
                R.string.musculo_8, ExerciseImageUrls.imageTrx06, R.string.trx_06,
                "D7_M7_06_05_Notas_59", "D7_M7_06_05_Reps_59",
                "D7_M7_06_05_Series_59", "D7_M7_06_05_Peso_59");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12,
                R.string.musculo_8, ExerciseImageUrls.imageTrx12, R.string.trx_12,
                "D7_M7_06_07_Notas_61", "D7_M7_06_07_Reps_61",
                "D7_M7_06_07_Series_61", "D7_M7_06_07_Peso_61");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenTrx14, R.string.trx_14,
                R.string.musculo_8, ExerciseImageUrls.imageTrx14, R.string.trx_14,
                "D7_M7_06_09_Notas_63", "D7_M7_06_09_Reps_63",
                "D7_M7_06_09_Series_63", "D7_M7_06_09_Peso_63");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenTrx22, R.string.trx_22,
                R.string.musculo_8, ExerciseImageUrls.imageTrx22, R.string.trx_22,
                "D7_M7_06_15_Notas_69", "D7_M7_06_15_Reps_69",
                "D7_M7_06_15_Series_69", "D7_M7_06_15_Peso_69");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenTrx23, R.string.trx_23,
                R.string.musculo_8, ExerciseImageUrls.imageTrx23, R.string.trx_23,
                "D7_M7_06_16_Notas_70", "D7_M7_06_16_Reps_70",
                "D7_M7_06_16_Series_70", "D7_M7_06_16_Peso_70");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenTrx24, R.string.trx_24,
                R.string.musculo_8, ExerciseImageUrls.imageTrx24, R.string.trx_24,
                "D7_M7_06_17_Notas_71", "D7_M7_06_17_Reps_71",
                "D7_M7_06_17_Series_71", "D7_M7_06_17_Peso_71");
        exercises.add(exercise);

        // The muscle resource switches to musculo_9 here, so this and the following eight entries
        // fill positions 8 to 16.
        exercise = new ExerciseItem(StringTokens.tokenTrx03, R.string.trx_03,
                R.string.musculo_9, ExerciseImageUrls.imageTrx03, R.string.trx_03,
                "D7_M7_06_02_Notas_56", "D7_M7_06_02_Reps_56",
                "D7_M7_06_02_Series_56", "D7_M7_06_02_Peso_56");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenTrx05, R.string.trx_05,
                R.string.musculo_9, ExerciseImageUrls.imageTrx05, R.string.trx_05,
                "D7_M7_06_04_Notas_58", "D7_M7_06_04_Reps_58",
                "D7_M7_06_04_Series_58", "D7_M7_06_04_Peso_58");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenTrx07, R.string.trx_07,
                R.string.musculo_9, ExerciseImageUrls.imageTrx07, R.string.trx_07,
                "D7_M7_06_06_Notas_60", "D7_M7_06_06_Reps_60",
                "D7_M7_06_06_Series_60", "D7_M7_06_06_Peso_60");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenTrx13, R.string.trx_13,
                R.string.musculo_9, ExerciseImageUrls.imageTrx13, R.string.trx_13,
                "D7_M7_06_08_Notas_62", "D7_M7_06_08_Reps_62",
                "D7_M7_06_08_Series_62", "D7_M7_06_08_Peso_62");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenTrx15, R.string.trx_15,
                R.string.musculo_9, ExerciseImageUrls.imageTrx15, R.string.trx_15,
                "D7_M7_06_10_Notas_64", "D7_M7_06_10_Reps_64",
                "D7_M7_06_10_Series_64", "D7_M7_06_10_Peso_64");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenTrx16, R.string.trx_16,
                R.string.musculo_9, ExerciseImageUrls.imageTrx16, R.string.trx_16,
                "D7_M7_06_11_Notas_65", "D7_M7_06_11_Reps_65",
                "D7_M7_06_11_Series_65", "D7_M7_06_11_Peso_65");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenTrx17, R.string.trx_17,
                R.string.musculo_9, ExerciseImageUrls.imageTrx17, R.string.trx_17,
                "D7_M7_06_12_Notas_66", "D7_M7_06_12_Reps_66",
                "D7_M7_06_12_Series_66", "D7_M7_06_12_Peso_66");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenTrx18, R.string.trx_18,
                R.string.musculo_9, ExerciseImageUrls.imageTrx18, R.string.trx_18,
                "D7_M7_06_13_Notas_67", "D7_M7_06_13_Reps_67",
                "D7_M7_06_13_Series_67", "D7_M7_06_13_Peso_67");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenTrx19, R.string.trx_19,
                R.string.musculo_9, ExerciseImageUrls.imageTrx19, R.string.trx_19,
                "D7_M7_06_14_Notas_68", "D7_M7_06_14_Reps_68",
                "D7_M7_06_14_Series_68", "D7_M7_06_14_Peso_68");
        exercises.add(exercise);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is returned unattached; the fragment framework adds it to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Initialization completes in the background, and the empty callback means nothing here
        // waits for it before loading the ad.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource, and the result arrives later through the
        // callback below rather than from this call.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd loadedInterstitialAd) {
                        interstitialAd = loadedInterstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Must exist before the adapter is constructed, because the same instance is passed to
        // RoutineAdapter and filled afterwards.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        // Makes this fragment the receiver of row taps, which is what routes them to onItemClick.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so each exercise fills a full-width row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Called after the adapter is set but before the view is returned, so the rows are in
        // place before the first layout.
        loadExercises();
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter position is used directly as the list index, so it must fall in 0 to 16 for
        // this list.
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
        // Nine values are saved under fixed keys; apply updates the in-memory copy immediately, so
        // they can be read in-process before WordActivity starts.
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
        editor.apply();
        startActivity(new Intent(getContext(), WordActivity.class));
        // Runs only after the entry is saved and WordActivity is started; the flags and the load
        // state then decide whether the ad appears.
        showInterstitialIfNeeded();
    }

    /**
     * Uses a false default, so a missing flag is read as not purchased and leaves the ad eligible
     * to show.
     */
    public boolean hasFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }
/**
 * Same lookup and default as hasFlag; the callers use it for the three subscription keys.
 */
public boolean hasSubscriptionFlag(String key) {
    return getPrefs().getBoolean(key, false);
}

}
