/*
 * Shows a one-column list of eleven exercises for a second muscle group. When one is tapped, it
 * stores that exercise's fields in the "spWords" preferences and opens WordActivity. onCreateView
 * starts the ad SDK and an interstitial load, attaches a RoutineAdapter to an empty list and then
 * fills that list through loadExercises. onItemClick looks up the tapped item by position, writes
 * its fields under fixed keys, starts the activity and afterwards may show the interstitial. The
 * ad is skipped if any of four boolean flags in "MyPrf2023_1" is true or no ad has loaded yet.
 */
package app.workout6;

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

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * The adapter calls back into onItemClick because onCreateView registers this fragment as its
 * click listener.
 */
public class MuscleGroupTwoFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * The adapter shares this list, and a clicked position is used directly as an index into it.
     * Reordering the add calls in loadExercises therefore changes what each row opens.
     */
    private List<ExerciseItem> exercises;
    /**
     * Null until onAdLoaded stores an ad, and reset to null if loading fails. The show call is
     * guarded by a null check.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set only in onCreateView, and onItemClick uses it without a null check.
     */
    private SharedPreferences wordPrefs;

    /**
     * Calls getActivity() each time, so the fragment must be attached whenever the ad check runs.
     */
    private SharedPreferences getAppPrefs() {
        // Aquí pasamos directamente el modo de acceso (MODE_PRIVATE = 0).
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Three flags come from isPurchasedFlag and one from isSubscribedFlag, all read from the same
     * file with default false. A single true flag suppresses the ad, and a null ad also suppresses
     * it.
     */
    private void showInterstitialIfAllowed() {
        boolean c_napp = this.isPurchasedFlag(SubsActivity.firstSubscriptionKey);
        boolean t_napp = this.isPurchasedFlag(SubsActivity.secondSubscriptionKey);
        boolean c_aapp = this.isPurchasedFlag(SubsActivity.thirdSubscriptionKey);
        boolean f_aapp = this.isSubscribedFlag(SubsActivity.purchaseFlagKey);
        if (!c_napp && !t_napp && !c_aapp && !f_aapp && this.interstitialAd != null)
            this.interstitialAd.show(getActivity());
    }

    /**
     * Appends eleven items with group resource musculo_2, passing each item's string resource
     * twice. The key strings follow one pattern: the item at position p uses index segment p+1
     * with two digits and trailing number 55+p, so position 0 gives 01 and 55.
     */
    private void loadExercises() {
        ExerciseItem item1 = new ExerciseItem(StringTokens.tokenBosu04,
                R.string.bosu_04,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu04,
                R.string.bosu_04,
                "D4_M2_07_01_Notas_55",
                "D4_M2_07_01_Reps_55",
                "D4_M2_07_01_Series_55",
                "D4_M2_07_01_Peso_55");
        exercises.add(item1);

        ExerciseItem item2 = new ExerciseItem(StringTokens.tokenBosu09,
                R.string.bosu_09,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu09,
                R.string.bosu_09,
                "D4_M2_07_02_Notas_56",
                "D4_M2_07_02_Reps_56",
                "D4_M2_07_02_Series_56",
                "D4_M2_07_02_Peso_56");
        exercises.add(item2);


        // Position 2: following the pattern, its segment is 03 and its trailing number is 57.
        ExerciseItem item3 = new ExerciseItem(StringTokens.tokenBosu14,
                R.string.bosu_14,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu14,
                R.string.bosu_14,
                "D4_M2_07_03_Notas_57",
                "D4_M2_07_03_Reps_57",
                "D4_M2_07_03_Series_57",
                "D4_M2_07_03_Peso_57");
        exercises.add(item3);

        ExerciseItem item4 = new ExerciseItem(StringTokens.tokenBosu15,
                R.string.bosu_15,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu15,
                R.string.bosu_15,
                "D4_M2_07_04_Notas_58",
                "D4_M2_07_04_Reps_58",
                "D4_M2_07_04_Series_58",
                "D4_M2_07_04_Peso_58");
        exercises.add(item4);


        // Position 4, so segment 05 and trailing number 59.
        ExerciseItem item5 = new ExerciseItem(StringTokens.tokenBosu18,
                R.string.bosu_18,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu18,
                R.string.bosu_18,
                "D4_M2_07_05_Notas_59",
                "D4_M2_07_05_Reps_59",
                "D4_M2_07_05_Series_59",
                "D4_M2_07_05_Peso_59");
        exercises.add(item5);


        ExerciseItem item6 = new ExerciseItem(StringTokens.tokenBosu20,
                R.string.bosu_20,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu20,
                R.string.bosu_20,
                "D4_M2_07_06_Notas_60",
                "D4_M2_07_06_Reps_60",
                "D4_M2_07_06_Series_60",
                "D4_M2_07_06_Peso_60");
        exercises.add(item6);


        // Position 6, so segment 07 and trailing number 61.
        ExerciseItem item7 = new ExerciseItem(StringTokens.tokenBosu23,
                R.string.bosu_23,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu23,
                R.string.bosu_23,
                "D4_M2_07_07_Notas_61",
                "D4_M2_07_07_Reps_61",
                "D4_M2_07_07_Series_61",
                "D4_M2_07_07_Peso_61");
        exercises.add(item7);


        ExerciseItem item8 = new ExerciseItem(StringTokens.tokenBosu39,
                R.string.bosu_39,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu39,
                R.string.bosu_39,
                "D4_M2_07_08_Notas_62",
                "D4_M2_07_08_Reps_62",
                "D4_M2_07_08_Series_62",
                "D4_M2_07_08_Peso_62");
        exercises.add(item8);


        // Position 8, so segment 09 and trailing number 63.
        ExerciseItem item9 = new ExerciseItem(StringTokens.tokenBosu54,
                R.string.bosu_54,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu54,
                R.string.bosu_54,
                "D4_M2_07_09_Notas_63",
                "D4_M2_07_09_Reps_63",
                "D4_M2_07_09_Series_63",
                "D4_M2_07_09_Peso_63");
        exercises.add(item9);


        ExerciseItem item10 = new ExerciseItem(StringTokens.tokenBosu55,
                R.string.bosu_55,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu55,
                R.string.bosu_55,
                "D4_M2_07_10_Notas_64",
                "D4_M2_07_10_Reps_64",
                "D4_M2_07_10_Series_64",
                "D4_M2_07_10_Peso_64");
        exercises.add(item10);


        // Last item, at position 10, with segment 11 and trailing number 65. A new item added
        // after it would take segment 12 and number 66.
        ExerciseItem item11 = new ExerciseItem(StringTokens.tokenBosu58,
                R.string.bosu_58,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu58,
                R.string.bosu_58,
                "D4_M2_07_11_Notas_65",
                "D4_M2_07_11_Reps_65",
                "D4_M2_07_11_Series_65",
                "D4_M2_07_11_Peso_65");
        exercises.add(item11);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Initialization completion is ignored, and the interstitial load starts right away.
        MobileAds.initialize(this.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The result arrives asynchronously, and each callback writes this fragment's field
        // through the outer-class reference.
        InterstitialAd.load(this.getContext(), this.getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                MuscleGroupTwoFragment.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                MuscleGroupTwoFragment.this.interstitialAd = interstitialAd;
            }
        });
        // Mode 0 equals MODE_PRIVATE. This is a different file from the one getAppPrefs reads.
        this.wordPrefs = this.getActivity().getSharedPreferences("spWords", 0);
        this.exercises = new ArrayList<>();
        RecyclerView recyclerView = root.findViewById(R.id.reciclador);
        RoutineAdapter exerciseAdapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);
        // Items are added after setAdapter to the list object the adapter already holds.
        this.loadExercises();
        return root;
    }

    @Override
    public void onItemClick(View v, int pos) {
        // pos comes from the adapter and must be below the list size, which is eleven after
        // loadExercises.
        ExerciseItem exercise = exercises.get(pos);
        int word = exercise.getWord();
        int post = exercise.getPos();
        String gif = exercise.getGif();
        int text = exercise.getTexto();
        String notas= exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        // Every field is written under the same fixed key on each tap, so only the most recent
        // tap's values remain.
        SharedPreferences.Editor spEditor = wordPrefs.edit();
        spEditor.putInt("word", word);
        spEditor.putInt("pos", post);
        spEditor.putString("gif", gif);
        spEditor.putInt("texto", text);
        spEditor.putString("notas", notas);
        spEditor.putString("video", video);
        spEditor.putString("reps", reps);
        spEditor.putString("series", series);
        spEditor.putString("peso", peso);
        // apply() makes the values visible in memory immediately, while the disk write finishes in
        // the background.
        spEditor.apply();
        Intent intent = new Intent(this.getContext(), WordActivity.class);
        this.startActivity(intent);
        // The ad check runs after the new activity has been requested.
        this.showInterstitialIfAllowed();
    }
    /**
     * A key that was never stored reads as false, meaning the ad is not blocked by this flag.
     */
    public boolean isSubscribedFlag(String flagId) {
        return getAppPrefs().getBoolean(flagId, false);
    }

    /**
     * Same lookup and default as isSubscribedFlag on the same file.
     */
    public boolean isPurchasedFlag(String flagId) {
        return getAppPrefs().getBoolean(flagId, false);
    }
}
