/*
 * Shows a one-column list of four exercises for one muscle group. When one is tapped, it saves
 * that exercise's fields to the "spWords" preferences and opens WordActivity. onCreateView starts
 * the ad SDK and an interstitial load, builds the RecyclerView around an empty list, and then
 * fills that same list through loadExercises. onItemClick reads the tapped item by index, writes
 * its fields, starts the activity and then may show the interstitial. The ad is skipped when any
 * of four flags in "MyPrf2023_1" is true or when no ad has loaded.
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
 * Registers itself with the adapter through setOnItemClickListener(this), so taps on list rows
 * come back to onItemClick below.
 */
public class MuscleGroupOneFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Created in onCreateView and handed to the adapter before any items are added. The click
     * position indexes straight into it, so the order of the add calls in loadExercises is the
     * order of positions.
     */
    private List<ExerciseItem> exercises;
    /**
     * Stays null until onAdLoaded runs and is set back to null when loading fails.
     * showInterstitialIfAllowed checks it, so a tap before the load finishes shows no ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Assigned only in onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences wordPrefs;

    /**
     * Looked up through getActivity() on every call, so it works only while the fragment is
     * attached to an activity.
     */
    private SharedPreferences getAppPrefs() {
        // Aquí pasamos directamente el modo de acceso (MODE_PRIVATE = 0).
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * An ad is shown only when all four flags are false and an ad has loaded. For example, if the
     * purchaseFlagKey entry is true, then f_aapp is true and nothing is shown, even with a loaded
     * ad.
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
     * Appends four items whose group resource is musculo_1. Each item passes its own string
     * resource twice, and its four key strings differ only in the field word, the index segment 01
     * to 04 and the trailing number 55 to 58.
     */
    private void loadExercises() {
        ExerciseItem item1 = new ExerciseItem(StringTokens.tokenBosu29,
                R.string.bosu_29,
                R.string.musculo_1,
                ExerciseImageUrls.imageBosu29,
                R.string.bosu_29,
                "D4_M1_07_01_Notas_55",
                "D4_M1_07_01_Reps_55",
                "D4_M1_07_01_Series_55",
                "D4_M1_07_01_Peso_55");
        exercises.add(item1);

        ExerciseItem item2 = new ExerciseItem(StringTokens.tokenBosu30,
                R.string.bosu_30,
                R.string.musculo_1,
                ExerciseImageUrls.imageBosu30,
                R.string.bosu_30,
                "D4_M1_07_02_Notas_56",
                "D4_M1_07_02_Reps_56",
                "D4_M1_07_02_Series_56",
                "D4_M1_07_02_Peso_56");
        exercises.add(item2);

        ExerciseItem item3 = new ExerciseItem(StringTokens.tokenBosu31,
                R.string.bosu_31,
                R.string.musculo_1,
                ExerciseImageUrls.imageBosu31,
                R.string.bosu_31,
                "D4_M1_07_03_Notas_57",
                "D4_M1_07_03_Reps_57",
                "D4_M1_07_03_Series_57",
                "D4_M1_07_03_Peso_57");
        exercises.add(item3);

        ExerciseItem item4 = new ExerciseItem(StringTokens.tokenBosu66,
                R.string.bosu_66,
                R.string.musculo_1,
                ExerciseImageUrls.imageBosu66,
                R.string.bosu_66,
                "D4_M1_07_04_Notas_58",
                "D4_M1_07_04_Reps_58",
                "D4_M1_07_04_Series_58",
                "D4_M1_07_04_Peso_58");
        exercises.add(item4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The listener is empty, and the load below is started without waiting for initialization
        // to finish.
        MobileAds.initialize(this.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs asynchronously, and its callbacks store either the loaded ad or null in
        // the field.
        InterstitialAd.load(this.getContext(), this.getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                MuscleGroupOneFragment.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                MuscleGroupOneFragment.this.interstitialAd = interstitialAd;
            }
        });
        // Mode 0 is the same value as Context.MODE_PRIVATE.
        this.wordPrefs = this.getActivity().getSharedPreferences("spWords", 0);
        this.exercises = new ArrayList<>();
        RecyclerView recyclerView = root.findViewById(R.id.reciclador);
        RoutineAdapter exerciseAdapter =new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);
        exerciseAdapter.notifyDataSetChanged();
        // Runs after the adapter is attached and appends to the very list the adapter was
        // constructed with.
        this.loadExercises();
        return root;
    }

    @Override
    public void onItemClick(View v, int pos) {
        // pos must be a valid index into exercises, which holds four items once loadExercises has
        // run.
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
        // The keys are fixed names, so each tap overwrites the values stored by the previous tap.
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
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the new values are already visible in this process when the activity starts on the
        // next line.
        spEditor.apply();
        Intent intent = new Intent(this.getContext(), WordActivity.class);
        this.startActivity(intent);
        // Runs after startActivity, so any ad is shown on top of the screen that was just opened.
        this.showInterstitialIfAllowed();
    }
    /**
     * A missing key reads as false, so a flag that was never written counts as not set.
     */
    public boolean isSubscribedFlag(String flagId) {
        return getAppPrefs().getBoolean(flagId, false);
    }

    /**
     * Reads the same file with the same default as isSubscribedFlag. The two methods differ only
     * in name.
     */
    public boolean isPurchasedFlag(String flagId) {
        return getAppPrefs().getBoolean(flagId, false);
    }
}
