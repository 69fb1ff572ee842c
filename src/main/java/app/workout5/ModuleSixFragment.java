/*
 * Shows a fixed list of seven exercise entries in a single-column RecyclerView; tapping one stores
 * its nine values in the "spWords" preferences and opens WordActivity. onCreateView starts the
 * Google Mobile Ads SDK, begins an asynchronous interstitial load into a shared field, builds the
 * list and adapter, and then fills the list. onItemClick writes the tapped entry, launches
 * WordActivity, and shows the interstitial only if one has loaded and no purchase key in
 * "MyPrf2023_1" reads true. The flow matches ModuleFiveFragment; only the items differ.
 */
package app.workout5;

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

import app.routine3.RoutineAdapter;
import app.routine3.RoutineAdapter.OnItemClickListener;
import exercisedata.ExerciseImages;
import exercisedata.ExerciseTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registered as the adapter's click listener in onCreateView, so taps arrive in onItemClick.
 */
public class ModuleSixFragment extends Fragment implements OnItemClickListener {

    /**
     * Null until a load succeeds, and reset to null on a failed load; a null value means no ad is
     * shown for that tap.
     */
    private InterstitialAd interstitialAd;
    /**
     * Row positions from the adapter index into this list, so its order is the on-screen order.
     */
    private List<ExerciseItem> exercises;
    /**
     * Assigned in onCreateView; onItemClick writes through it, so a tap needs that method to have
     * run first.
     */
    private SharedPreferences wordPrefs;

    /**
     * Needs an attached fragment, since getActivity() is dereferenced directly.
     */
    private SharedPreferences getAppPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Missing keys read as false; this returns the same result as isPrefSet.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }

    public boolean isPrefSet(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    // The interstitial is shown only when none of the purchase flags is set.
    private void showInterstitialIfNeeded() {
        // Any one of the three subscription keys being true is enough to skip the ad.
        if (isPrefSet(SubsActivity.firstSubscriptionKey) || isPrefSet(SubsActivity.secondSubscriptionKey) || isPrefSet(SubsActivity.thirdSubscriptionKey)) {
            return;
        }
        // The separate purchase flag is checked only after all three subscription keys read false.
        if (isPrefEnabled(SubsActivity.purchaseFlagKey)) {
            return;
        }
        // The ad is skipped quietly when nothing has loaded yet; no retry is made.
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Adds seven items, all with R.string.musculo_7, and each call appends them again. The key
     * index after "07_" runs from 01 to 07, with the trailing number equal to the index plus 54.
     * For example, the 5th item (bosu29) uses "_05_" and "_59".
     */
    private void loadExercises() {

        ExerciseItem ejercicio = new ExerciseItem(ExerciseTokens.bosu14,
                R.string.bosu_14, R.string.musculo_7,
                ExerciseImages.bosu14, R.string.bosu_14,
                "D7_M6_07_01_Notas_55",
                "D7_M6_07_01_Reps_55",
                "D7_M6_07_01_Series_55",
                "D7_M6_07_01_Peso_55");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu17,
                R.string.bosu_17, R.string.musculo_7,
                ExerciseImages.bosu17, R.string.bosu_17,
                "D7_M6_07_02_Notas_56",
                "D7_M6_07_02_Reps_56",
                "D7_M6_07_02_Series_56",
                "D7_M6_07_02_Peso_56");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu20,
                R.string.bosu_20, R.string.musculo_7,
                ExerciseImages.bosu20, R.string.bosu_20,
                "D7_M6_07_03_Notas_57",
                "D7_M6_07_03_Reps_57",
                "D7_M6_07_03_Series_57",
                "D7_M6_07_03_Peso_57");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu21,
                R.string.bosu_21, R.string.musculo_7,
                ExerciseImages.bosu21, R.string.bosu_21,
                "D7_M6_07_04_Notas_58",
                "D7_M6_07_04_Reps_58",
                "D7_M6_07_04_Series_58",
                "D7_M6_07_04_Peso_58");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu29,
                R.string.bosu_29, R.string.musculo_7,
                ExerciseImages.bosu29, R.string.bosu_29,
                "D7_M6_07_05_Notas_59",
                "D7_M6_07_05_Reps_59",
                "D7_M6_07_05_Series_59",
                "D7_M6_07_05_Peso_59");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu55,
                R.string.bosu_55, R.string.musculo_7,
                ExerciseImages.bosu55, R.string.bosu_55,
                "D7_M6_07_06_Notas_60",
                "D7_M6_07_06_Reps_60",
                "D7_M6_07_06_Series_60",
                "D7_M6_07_06_Peso_60");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu58,
                R.string.bosu_58, R.string.musculo_7,
                ExerciseImages.bosu58, R.string.bosu_58,
                "D7_M6_07_07_Notas_61",
                "D7_M6_07_07_Reps_61",
                "D7_M6_07_07_Series_61",
                "D7_M6_07_07_Peso_61");
        // This is the last entry, at index 6, so tap positions run from 0 to 6.
        exercises.add(ejercicio);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The callbacks below fire later and write the shared field; a tap before then finds it
        // null.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

        // Assigned here, before any tap can reach onItemClick.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list per view creation keeps loadExercises from adding duplicate rows when the
        // view is recreated.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        RoutineAdapter exerciseAdapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(exerciseAdapter);

        // Runs after the list exists, since it calls add on exercises, which is the object passed
        // to the adapter.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any position outside 0 to 6 throws IndexOutOfBoundsException.
        ExerciseItem selected = exercises.get(position);

        int imageResId = selected.getWord();
        int titleResId = selected.getPos();
        String imageUrl = selected.getGif();
        int descResId = selected.getTexto();
        String notesToken = selected.getNotas();
        String videoTitle = selected.getVideo();
        String repsToken = selected.getReps();
        String seriesToken = selected.getSeries();
        String pesoToken = selected.getPeso();

        // A single apply() makes all nine values visible in memory at once before WordActivity is
        // started below.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", imageResId);
        editor.putInt("pos", titleResId);
        editor.putString("gif", imageUrl);
        editor.putInt("texto", descResId);
        editor.putString("notas", notesToken);
        editor.putString("video", videoTitle);
        editor.putString("reps", repsToken);
        editor.putString("series", seriesToken);
        editor.putString("peso", pesoToken);
        editor.apply();

        // Navigation happens on every tap, whatever the purchase state; only the ad depends on it.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialIfNeeded();
    }
}
