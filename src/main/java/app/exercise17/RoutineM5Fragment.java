/*
 * Shows a single-column list of nineteen fixed exercises. When one is tapped, it saves that
 * exercise's fields to the "spWords" preferences and opens WordActivity. onCreateView starts ad
 * initialization, requests an interstitial ad in the background, creates the exercise list, wires
 * it into a RoutineAdapter with this fragment as click listener, and then fills the list. The load
 * callback writes the interstitial field and each click reads it. The ad is shown after the
 * activity launch only when it has loaded and none of four flags in the "MyPrf2023_1" preferences
 * is true.
 */
package app.exercise17;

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

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Acts as its own item-click listener, so onItemClick receives positions from the adapter created
 * in onCreateView; the three fields hold usable values only once onCreateView has run.
 */
public class RoutineM5Fragment extends Fragment implements RoutineAdapter.OnItemClickListener{

    /**
     * The same list object is handed to the adapter and filled after the adapter is attached, so a
     * position passed to onItemClick matches the insertion order in loadExercises.
     */
    private List<ExerciseItem> exercises;
    /**
     * Holds "spWords", the store for the last tapped exercise, which is a different file from
     * "MyPrf2023_1" where the subscription flags are read.
     */
    private SharedPreferences progressPrefs;
    /**
     * Null until the load callback delivers an ad, and set back to null when loading fails;
     * showInterstitialIfUnsubscribed checks for null before use.
     */
    private InterstitialAd interstitialAd;

    /**
     * Looked up again on every call rather than cached; getActivity() returns null when the
     * fragment is detached, so a call then throws NullPointerException.
     */
    private SharedPreferences getProgressPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * All four checks must read false (a key never written reads as false) for the ad to show. The
     * && chain stops at the first true flag, and if the ad has not finished loading nothing
     * happens either.
     */
    private void showInterstitialIfUnsubscribed() {
        if (!isPremiumFlagSet(SubsActivity.firstSubscriptionKey) && !isPremiumFlagSet(SubsActivity.secondSubscriptionKey) && !isPremiumFlagSet(SubsActivity.thirdSubscriptionKey) && !isFeatureUnlocked(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends nineteen items in a fixed order, all with the same musculo_6 string. The four key
     * strings follow one pattern: item n uses "D7_M5_05_" plus n as two digits, a field name, then
     * 54 + n, so item 1 ends "_01_..._55" and item 19 ends "_19_..._73". Must run after exercises
     * is assigned, or add throws NullPointerException.
     */
    private void loadExercises() {
        ExerciseItem exercise1 = new ExerciseItem(
                StringTokens.tokenSwiss02, R.string.swiss_02, R.string.musculo_6, ExerciseImageUrls.imageSwiss02, R.string.swiss_02,
                "D7_M5_05_01_Notas_55", "D7_M5_05_01_Reps_55", "D7_M5_05_01_Series_55", "D7_M5_05_01_Peso_55"
        );
        exercises.add(exercise1);

        ExerciseItem exercise2 = new ExerciseItem(
                StringTokens.tokenSwiss10, R.string.swiss_10, R.string.musculo_6, ExerciseImageUrls.imageSwiss10, R.string.swiss_10,
                "D7_M5_05_02_Notas_56", "D7_M5_05_02_Reps_56", "D7_M5_05_02_Series_56", "D7_M5_05_02_Peso_56"
        );
        exercises.add(exercise2);

        ExerciseItem exercise3 = new ExerciseItem(
                StringTokens.tokenSwiss11, R.string.swiss_11, R.string.musculo_6, ExerciseImageUrls.imageSwiss11, R.string.swiss_11,
                "D7_M5_05_03_Notas_57", "D7_M5_05_03_Reps_57", "D7_M5_05_03_Series_57", "D7_M5_05_03_Peso_57"
        );
        exercises.add(exercise3);

        ExerciseItem exercise4 = new ExerciseItem(
                StringTokens.tokenSwiss20, R.string.swiss_20, R.string.musculo_6, ExerciseImageUrls.imageSwiss20, R.string.swiss_20,
                "D7_M5_05_04_Notas_58", "D7_M5_05_04_Reps_58", "D7_M5_05_04_Series_58", "D7_M5_05_04_Peso_58"
        );
        exercises.add(exercise4);

        ExerciseItem exercise5 = new ExerciseItem(
                StringTokens.tokenSwiss21, R.string.swiss_21, R.string.musculo_6, ExerciseImageUrls.imageSwiss21, R.string.swiss_21,
                "D7_M5_05_05_Notas_59", "D7_M5_05_05_Reps_59", "D7_M5_05_05_Series_59", "D7_M5_05_05_Peso_59"
        );
        exercises.add(exercise5);

        ExerciseItem exercise6 = new ExerciseItem(
                StringTokens.tokenSwiss22, R.string.swiss_22, R.string.musculo_6, ExerciseImageUrls.imageSwiss22, R.string.swiss_22,
                "D7_M5_05_06_Notas_60", "D7_M5_05_06_Reps_60", "D7_M5_05_06_Series_60", "D7_M5_05_06_Peso_60"
        );
        exercises.add(exercise6);

        ExerciseItem exercise7 = new ExerciseItem(
                StringTokens.tokenSwiss23, R.string.swiss_23, R.string.musculo_6, ExerciseImageUrls.imageSwiss23, R.string.swiss_23,
                "D7_M5_05_07_Notas_61", "D7_M5_05_07_Reps_61", "D7_M5_05_07_Series_61", "D7_M5_05_07_Peso_61"
        );
        exercises.add(exercise7);

        ExerciseItem exercise8 = new ExerciseItem(
                StringTokens.tokenSwiss27, R.string.swiss_27, R.string.musculo_6, ExerciseImageUrls.imageSwiss27, R.string.swiss_27,
                "D7_M5_05_08_Notas_62", "D7_M5_05_08_Reps_62", "D7_M5_05_08_Series_62", "D7_M5_05_08_Peso_62"
        );
        exercises.add(exercise8);

        ExerciseItem exercise9 = new ExerciseItem(
                StringTokens.tokenSwiss30, R.string.swiss_30, R.string.musculo_6, ExerciseImageUrls.imageSwiss30, R.string.swiss_30,
                "D7_M5_05_09_Notas_63", "D7_M5_05_09_Reps_63", "D7_M5_05_09_Series_63", "D7_M5_05_09_Peso_63"
        );
        exercises.add(exercise9);

        ExerciseItem exercise10 = new ExerciseItem(
                StringTokens.tokenSwiss31, R.string.swiss_31, R.string.musculo_6, ExerciseImageUrls.imageSwiss31, R.string.swiss_31,
                "D7_M5_05_10_Notas_64", "D7_M5_05_10_Reps_64", "D7_M5_05_10_Series_64", "D7_M5_05_10_Peso_64"
        );
        exercises.add(exercise10);

        ExerciseItem exercise11 = new ExerciseItem(
                StringTokens.tokenSwiss39, R.string.swiss_39, R.string.musculo_6, ExerciseImageUrls.imageSwiss39, R.string.swiss_39,
                "D7_M5_05_11_Notas_65", "D7_M5_05_11_Reps_65", "D7_M5_05_11_Series_65", "D7_M5_05_11_Peso_65"
        );
        exercises.add(exercise11);

        ExerciseItem exercise12 = new ExerciseItem(
                StringTokens.tokenSwiss40, R.string.swiss_40, R.string.musculo_6, ExerciseImageUrls.imageSwiss40, R.string.swiss_40,
                "D7_M5_05_12_Notas_66", "D7_M5_05_12_Reps_66", "D7_M5_05_12_Series_66", "D7_M5_05_12_Peso_66"
        );
        exercises.add(exercise12);

        ExerciseItem exercise13 = new ExerciseItem(
                StringTokens.tokenSwiss41, R.string.swiss_41, R.string.musculo_6, ExerciseImageUrls.imageSwiss41, R.string.swiss_41,
                "D7_M5_05_13_Notas_67", "D7_M5_05_13_Reps_67", "D7_M5_05_13_Series_67", "D7_M5_05_13_Peso_67"
        );
        exercises.add(exercise13);

        ExerciseItem exercise14 = new ExerciseItem(
                StringTokens.tokenSwiss42, R.string.swiss_42, R.string.musculo_6, ExerciseImageUrls.imageSwiss42, R.string.swiss_42,
                "D7_M5_05_14_Notas_68", "D7_M5_05_14_Reps_68", "D7_M5_05_14_Series_68", "D7_M5_05_14_Peso_68"
        );
        exercises.add(exercise14);

        ExerciseItem exercise15 = new ExerciseItem(
                StringTokens.tokenSwiss43, R.string.swiss_43, R.string.musculo_6, ExerciseImageUrls.imageSwiss43, R.string.swiss_43,
                "D7_M5_05_15_Notas_69", "D7_M5_05_15_Reps_69", "D7_M5_05_15_Series_69", "D7_M5_05_15_Peso_69"
        );
        exercises.add(exercise15);

        ExerciseItem exercise16 = new ExerciseItem(
                StringTokens.tokenSwiss44, R.string.swiss_44, R.string.musculo_6, ExerciseImageUrls.imageSwiss44, R.string.swiss_44,
                "D7_M5_05_16_Notas_70", "D7_M5_05_16_Reps_70", "D7_M5_05_16_Series_70", "D7_M5_05_16_Peso_70"
        );
        exercises.add(exercise16);

        ExerciseItem exercise17 = new ExerciseItem(
                StringTokens.tokenSwiss48, R.string.swiss_48, R.string.musculo_6, ExerciseImageUrls.imageSwiss48, R.string.swiss_48,
                "D7_M5_05_17_Notas_71", "D7_M5_05_17_Reps_71", "D7_M5_05_17_Series_71", "D7_M5_05_17_Peso_71"
        );
        exercises.add(exercise17);

        ExerciseItem exercise18 = new ExerciseItem(
                StringTokens.tokenSwiss50, R.string.swiss_50, R.string.musculo_6, ExerciseImageUrls.imageSwiss50, R.string.swiss_50,
                "D7_M5_05_18_Notas_72", "D7_M5_05_18_Reps_72", "D7_M5_05_18_Series_72", "D7_M5_05_18_Peso_72"
        );
        exercises.add(exercise18);

        ExerciseItem exercise19 = new ExerciseItem(
                StringTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_6, ExerciseImageUrls.imageSwiss52, R.string.swiss_52,
                "D7_M5_05_19_Notas_73", "D7_M5_05_19_Reps_73", "D7_M5_05_19_Series_73", "D7_M5_05_19_Peso_73"
        );
        // Last item, at index 18, the highest position onItemClick can accept.
        exercises.add(exercise19);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialization runs asynchronously and the listener is empty, so nothing waits for it
        // and the ad load below is issued at once.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: taps that arrive before onAdLoaded find interstitialAd null
        // and show no ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Qualified with RoutineM5Fragment.this because the callback parameter has the
                // same name and shadows the field.
                RoutineM5Fragment.this.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No parameter shadows the name here, so this clears the fragment's field.
                interstitialAd = null;
            }
        });



        // Must be assigned before any click, since onItemClick writes through it without a null
        // check.
        progressPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list each time the view is created, so rebuilding the view does not double the
        // items from an earlier loadExercises call.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter is given the list while it is still empty; loadExercises adds the items
        // afterward.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with span count 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        // Called last because it needs exercises to be non-null.
        loadExercises();
        return view;
    }
    @Override
    public void onItemClick(View v, int p) {
        // p indexes exercises, and a value outside 0..18 throws IndexOutOfBoundsException.
        ExerciseItem exercise = exercises.get(p);

        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // All nine values go under fixed keys, so each tap overwrites the previous selection
        // rather than adding to it. apply() updates the in-memory preferences at once and writes
        // to disk in the background.
        SharedPreferences.Editor editor = progressPrefs.edit();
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

        // The activity is launched first, and the interstitial is shown afterward using this
        // fragment's activity.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        showInterstitialIfUnsubscribed();
    }



    /**
     * Reads a boolean from "MyPrf2023_1". An unwritten key yields false, so by default the feature
     * counts as locked and the ad stays eligible.
     */
    public boolean isFeatureUnlocked(String key) {
        return getProgressPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup and same file as isFeatureUnlocked, and it also returns false for absent keys.
     */
    public boolean isPremiumFlagSet(String flag) {
        SharedPreferences prefs = getProgressPrefs();
        return prefs.getBoolean(flag, false);
    }


}
