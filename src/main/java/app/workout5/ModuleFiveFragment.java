/*
 * Shows a fixed list of twenty-one exercise entries in a single-column RecyclerView. When one is
 * tapped, it writes that entry's nine values into the "spWords" preferences and opens
 * WordActivity. onCreateView starts the Google Mobile Ads SDK, begins loading an interstitial in
 * the background, creates the exercise list, wires the adapter with this fragment as click
 * listener, and only then fills the list. The interstitial field is shared between the load
 * callbacks and the tap path, so a tap before loading finishes, or after a failed load, shows no
 * ad. Purchase state is read again from the "MyPrf2023_1" preferences on every tap.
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
 * The fragment is its own row-click listener, registered on the adapter in onCreateView, so each
 * tap arrives in onItemClick with the row position.
 */
public class ModuleFiveFragment extends Fragment implements OnItemClickListener {

    /**
     * Stays null until the asynchronous load succeeds and is set back to null when a load fails;
     * it is read only through showInterstitialIfNeeded, which skips showing while it is null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created empty in onCreateView and filled by loadExercises; onItemClick uses the tapped
     * position as an index into it, so its order must match the row order.
     */
    private List<ExerciseItem> exercises;
    /**
     * Receives the nine values written on each tap; it is assigned in onCreateView, so it is null
     * before that method runs.
     */
    private SharedPreferences wordPrefs;

    /**
     * Reopens the "MyPrf2023_1" file on each call rather than caching it; getActivity() must be
     * non-null, so callers need the fragment to be attached.
     */
    private SharedPreferences getAppPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A key that was never stored reads as false, so a fresh install counts as not purchased;
     * gives the same result as isPrefSet.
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
        // The three subscription keys are checked with short-circuit OR, so reading stops at the
        // first one found true.
        if (isPrefSet(SubsActivity.firstSubscriptionKey) || isPrefSet(SubsActivity.secondSubscriptionKey) || isPrefSet(SubsActivity.thirdSubscriptionKey)) {
            return;
        }
        // A separate purchase flag also suppresses the ad; the code reaches the ad only when all
        // four keys read false.
        if (isPrefEnabled(SubsActivity.purchaseFlagKey)) {
            return;
        }
        // Null means the load has not finished yet or has failed; the tap then goes ahead with no
        // ad and no new load attempt.
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Appends twenty-one items in fixed order, and each call adds them again, so calling it twice
     * would duplicate every row. Every item passes R.string.musculo_6 and repeats its own bosu
     * string resource in the second and fifth arguments. Its four string keys follow one pattern:
     * the two-digit index after "07_" runs from 01 to 21, and the trailing number is that index
     * plus 54. For example, the 13th item (bosu50) uses "_13_" and "_67".
     */
    private void loadExercises() {
        ExerciseItem ejercicio = new ExerciseItem(ExerciseTokens.bosu07,
                R.string.bosu_07, R.string.musculo_6,
                ExerciseImages.bosu07, R.string.bosu_07,
                "D7_M5_07_01_Notas_55",
                "D7_M5_07_01_Reps_55",
                "D7_M5_07_01_Series_55",
                "D7_M5_07_01_Peso_55");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu12,
                R.string.bosu_12, R.string.musculo_6,
                ExerciseImages.bosu12, R.string.bosu_12,
                "D7_M5_07_02_Notas_56",
                "D7_M5_07_02_Reps_56",
                "D7_M5_07_02_Series_56",
                "D7_M5_07_02_Peso_56");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu22,
                R.string.bosu_22, R.string.musculo_6,
                ExerciseImages.bosu22, R.string.bosu_22,
                "D7_M5_07_03_Notas_57",
                "D7_M5_07_03_Reps_57",
                "D7_M5_07_03_Series_57",
                "D7_M5_07_03_Peso_57");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu25,
                R.string.bosu_25, R.string.musculo_6,
                ExerciseImages.bosu25, R.string.bosu_25,
                "D7_M5_07_04_Notas_58",
                "D7_M5_07_04_Reps_58",
                "D7_M5_07_04_Series_58",
                "D7_M5_07_04_Peso_58");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu26,
                R.string.bosu_26, R.string.musculo_6,
                ExerciseImages.bosu26, R.string.bosu_26,
                "D7_M5_07_05_Notas_59",
                "D7_M5_07_05_Reps_59",
                "D7_M5_07_05_Series_59",
                "D7_M5_07_05_Peso_59");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu28,
                R.string.bosu_28, R.string.musculo_6,
                ExerciseImages.bosu28, R.string.bosu_28,
                "D7_M5_07_06_Notas_60",
                "D7_M5_07_06_Reps_60",
                "D7_M5_07_06_Series_60",
                "D7_M5_07_06_Peso_60");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu32,
                R.string.bosu_32, R.string.musculo_6,
                ExerciseImages.bosu32, R.string.bosu_32,
                "D7_M5_07_07_Notas_61",
                "D7_M5_07_07_Reps_61",
                "D7_M5_07_07_Series_61",
                "D7_M5_07_07_Peso_61");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu33,
                R.string.bosu_33, R.string.musculo_6,
                ExerciseImages.bosu33, R.string.bosu_33,
                "D7_M5_07_08_Notas_62",
                "D7_M5_07_08_Reps_62",
                "D7_M5_07_08_Series_62",
                "D7_M5_07_08_Peso_62");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu34,
                R.string.bosu_34, R.string.musculo_6,
                ExerciseImages.bosu34, R.string.bosu_34,
                "D7_M5_07_09_Notas_63",
                "D7_M5_07_09_Reps_63",
                "D7_M5_07_09_Series_63",
                "D7_M5_07_09_Peso_63");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu35,
                R.string.bosu_35, R.string.musculo_6,
                ExerciseImages.bosu35, R.string.bosu_35,
                "D7_M5_07_10_Notas_64",
                "D7_M5_07_10_Reps_64",
                "D7_M5_07_10_Series_64",
                "D7_M5_07_10_Peso_64");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu36,
                R.string.bosu_36, R.string.musculo_6,
                ExerciseImages.bosu36, R.string.bosu_36,
                "D7_M5_07_11_Notas_65",
                "D7_M5_07_11_Reps_65",
                "D7_M5_07_11_Series_65",
                "D7_M5_07_11_Peso_65");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu37,
                R.string.bosu_37, R.string.musculo_6,
                ExerciseImages.bosu37, R.string.bosu_37,
                "D7_M5_07_12_Notas_66",
                "D7_M5_07_12_Reps_66",
                "D7_M5_07_12_Series_66",
                "D7_M5_07_12_Peso_66");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu50,
                R.string.bosu_50, R.string.musculo_6,
                ExerciseImages.bosu50, R.string.bosu_50,
                "D7_M5_07_13_Notas_67",
                "D7_M5_07_13_Reps_67",
                "D7_M5_07_13_Series_67",
                "D7_M5_07_13_Peso_67");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu59,
                R.string.bosu_59, R.string.musculo_6,
                ExerciseImages.bosu59, R.string.bosu_59,
                "D7_M5_07_14_Notas_68",
                "D7_M5_07_14_Reps_68",
                "D7_M5_07_14_Series_68",
                "D7_M5_07_14_Peso_68");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu60,
                R.string.bosu_60, R.string.musculo_6,
                ExerciseImages.bosu60, R.string.bosu_60,
                "D7_M5_07_15_Notas_69",
                "D7_M5_07_15_Reps_69",
                "D7_M5_07_15_Series_69",
                "D7_M5_07_15_Peso_69");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu61,
                R.string.bosu_61, R.string.musculo_6,
                ExerciseImages.bosu61, R.string.bosu_61,
                "D7_M5_07_16_Notas_70",
                "D7_M5_07_16_Reps_70",
                "D7_M5_07_16_Series_70",
                "D7_M5_07_16_Peso_70");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu62,
                R.string.bosu_62, R.string.musculo_6,
                ExerciseImages.bosu62, R.string.bosu_62,
                "D7_M5_07_17_Notas_71",
                "D7_M5_07_17_Reps_71",
                "D7_M5_07_17_Series_71",
                "D7_M5_07_17_Peso_71");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu63,
                R.string.bosu_63, R.string.musculo_6,
                ExerciseImages.bosu63, R.string.bosu_63,
                "D7_M5_07_18_Notas_72",
                "D7_M5_07_18_Reps_72",
                "D7_M5_07_18_Series_72",
                "D7_M5_07_18_Peso_72");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu64,
                R.string.bosu_64, R.string.musculo_6,
                ExerciseImages.bosu64, R.string.bosu_64,
                "D7_M5_07_19_Notas_73",
                "D7_M5_07_19_Reps_73",
                "D7_M5_07_19_Series_73",
                "D7_M5_07_19_Peso_73");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu65,
                R.string.bosu_65, R.string.musculo_6,
                ExerciseImages.bosu65, R.string.bosu_65,
                "D7_M5_07_20_Notas_74",
                "D7_M5_07_20_Reps_74",
                "D7_M5_07_20_Series_74",
                "D7_M5_07_20_Peso_74");
        exercises.add(ejercicio);

        ejercicio = new ExerciseItem(ExerciseTokens.bosu66,
                R.string.bosu_66, R.string.musculo_6,
                ExerciseImages.bosu66, R.string.bosu_66,
                "D7_M5_07_21_Notas_75",
                "D7_M5_07_21_Reps_75",
                "D7_M5_07_21_Series_75",
                "D7_M5_07_21_Peso_75");
        // This is the last entry, at list index 20, so valid tap positions run from 0 to 20.
        exercises.add(ejercicio);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated with attachToRoot false; the fragment's returned view is attached by the
        // fragment manager, not here.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialization is requested on every view creation, and the completion listener is
        // empty, so nothing here waits for it before the ad load below starts.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous and reports back through the callbacks below, which write the
        // shared interstitialAd field; until one of them fires, the field keeps whatever value it
        // had before.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure makes showInterstitialIfNeeded skip the ad
                        // rather than reuse an ad object from an earlier load.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

        // This must be assigned before any tap can happen, since onItemClick writes through it.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list on each view creation, so recreating the view does not append a second set of
        // rows through loadExercises.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        RoutineAdapter exerciseAdapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(exerciseAdapter);

        // Must run after the list is created above, since it calls add on exercises; it fills the
        // same list object that was passed to the adapter.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Throws IndexOutOfBoundsException for any position outside 0 to 20.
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

        // All nine values go through one editor and one apply(), which updates the in-memory
        // preferences at once and writes to disk in the background, so code in the same process
        // that reads them next sees the new values.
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

        // The launch comes first and does not depend on the purchase check or on whether an ad has
        // loaded.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialIfNeeded();
    }
}
