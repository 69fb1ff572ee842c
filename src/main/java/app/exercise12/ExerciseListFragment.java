/*
 * Shows a one-column list of 27 fixed exercise entries. When an entry is tapped, its fields are
 * written into the "spWords" preferences file and WordActivity is opened. The Intent carries no
 * extras, so the selection reaches WordActivity only through those preferences. The exercises list
 * is filled in onCreateView and then read by index on each click. An interstitial ad is requested
 * when the view is created; the load callback stores it in a field, and a click shows it unless
 * any of four booleans in the "MyPrf2023_1" preferences file is true.
 */
package app.exercise12;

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

import app.routine3.RoutineAdapter;
import app.exercise.res.ImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Receives adapter taps because onCreateView registers this fragment with
 * adapter.setOnItemClickListener(this).
 */
public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener{

    /**
     * Stays null until the asynchronous load callback succeeds, and is set back to null on
     * failure; showInterstitialIfNeeded does nothing while it is null.
     */
    private InterstitialAd interstitialAd;
    /**
     * A new list is created on each onCreateView. The click position from the adapter is used
     * directly as an index into this list, so its order must match what the adapter displays.
     */
    private List<ExerciseItem> exercises;
    /**
     * Holds the "spWords" file that onItemClick writes to, which is a different file from the one
     * getPrefs reads.
     */
    private SharedPreferences prefs;
    /**
     * Opens "MyPrf2023_1" again on every call rather than caching it. It needs an attached
     * activity, because getActivity() returns null after the fragment is detached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key has never been stored, so a missing flag counts as not set.
     */
    public boolean isOptionSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same file with the same false default as isOptionSet.
     */
    public boolean isFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    // The interstitial is only shown when none of the subscription flags is set
    private void showInterstitialIfNeeded() {
        // If all four values are false or missing, the ad is shown when one has loaded. If any one
        // of them is true, for example only the third key, nothing is shown.
        if (!isOptionSet(SubsActivity.firstSubscriptionKey) && !isOptionSet(SubsActivity.secondSubscriptionKey) && !isOptionSet(SubsActivity.thirdSubscriptionKey) && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends 27 entries in the order they will be listed, and that order fixes each entry's
     * position. Each call appends to whatever the list already holds, so it relies on onCreateView
     * creating an empty list first.
     */
    private void loadExercises() {

        // Every entry shares the same second resource argument, and its four string keys are
        // unique. The two-digit group after "07_" runs 01 to 27 in list order, and the trailing
        // number runs 55 to 81.
        ExerciseItem exercise = new ExerciseItem(StringTokens.tokenBosu01, R.string.bosu_01, R.string.musculo_12, ImageUrls.imageBosu01, R.string.bosu_01, "D5_M3_07_01_Notas_55", "D5_M3_07_01_Reps_55", "D5_M3_07_01_Series_55", "D5_M3_07_01_Peso_55");
        exercises.add(exercise);


        exercise = new ExerciseItem(StringTokens.tokenBosu02, R.string.bosu_02, R.string.musculo_12, ImageUrls.imageBosu02, R.string.bosu_02, "D5_M3_07_02_Notas_56", "D5_M3_07_02_Reps_56", "D5_M3_07_02_Series_56", "D5_M3_07_02_Peso_56");
        exercises.add(exercise);



        exercise = new ExerciseItem(StringTokens.tokenBosu08, R.string.bosu_08, R.string.musculo_12, ImageUrls.imageBosu08, R.string.bosu_08, "D5_M3_07_03_Notas_57", "D5_M3_07_03_Reps_57", "D5_M3_07_03_Series_57", "D5_M3_07_03_Peso_57");
        exercises.add(exercise);



        exercise = new ExerciseItem(StringTokens.tokenBosu10, R.string.bosu_10, R.string.musculo_12, ImageUrls.imageBosu10, R.string.bosu_10, "D5_M3_07_04_Notas_58", "D5_M3_07_04_Reps_58", "D5_M3_07_04_Series_58", "D5_M3_07_04_Peso_58");
        exercises.add(exercise);



        exercise = new ExerciseItem(StringTokens.tokenBosu16, R.string.bosu_16, R.string.musculo_12, ImageUrls.imageBosu16, R.string.bosu_16, "D5_M3_07_05_Notas_59", "D5_M3_07_05_Reps_59", "D5_M3_07_05_Series_59", "D5_M3_07_05_Peso_59");
        exercises.add(exercise);



        exercise = new ExerciseItem(StringTokens.tokenBosu27, R.string.bosu_27, R.string.musculo_12, ImageUrls.imageBosu27, R.string.bosu_27, "D5_M3_07_06_Notas_60", "D5_M3_07_06_Reps_60", "D5_M3_07_06_Series_60", "D5_M3_07_06_Peso_60");
        exercises.add(exercise);



        exercise = new ExerciseItem(StringTokens.tokenBosu34, R.string.bosu_34, R.string.musculo_12, ImageUrls.imageBosu34, R.string.bosu_34, "D5_M3_07_07_Notas_61", "D5_M3_07_07_Reps_61", "D5_M3_07_07_Series_61", "D5_M3_07_07_Peso_61");
        exercises.add(exercise);



        exercise = new ExerciseItem(StringTokens.tokenBosu35, R.string.bosu_35, R.string.musculo_12, ImageUrls.imageBosu35, R.string.bosu_35, "D5_M3_07_08_Notas_62", "D5_M3_07_08_Reps_62", "D5_M3_07_08_Series_62", "D5_M3_07_08_Peso_62");
        exercises.add(exercise);


        exercise = new ExerciseItem(StringTokens.tokenBosu37, R.string.bosu_37, R.string.musculo_12, ImageUrls.imageBosu37, R.string.bosu_37, "D5_M3_07_09_Notas_63", "D5_M3_07_09_Reps_63", "D5_M3_07_09_Series_63", "D5_M3_07_09_Peso_63");
        exercises.add(exercise);


        exercise = new ExerciseItem(StringTokens.tokenBosu38, R.string.bosu_38, R.string.musculo_12, ImageUrls.imageBosu38, R.string.bosu_38, "D5_M3_07_10_Notas_64", "D5_M3_07_10_Reps_64", "D5_M3_07_10_Series_64", "D5_M3_07_10_Peso_64");
        exercises.add(exercise);


        exercise = new ExerciseItem(StringTokens.tokenBosu39, R.string.bosu_39, R.string.musculo_12, ImageUrls.imageBosu39, R.string.bosu_39, "D5_M3_07_11_Notas_65", "D5_M3_07_11_Reps_65", "D5_M3_07_11_Series_65", "D5_M3_07_11_Peso_65");
        exercises.add(exercise);



        exercise = new ExerciseItem(StringTokens.tokenBosu40, R.string.bosu_40, R.string.musculo_12, ImageUrls.imageBosu40, R.string.bosu_40, "D5_M3_07_12_Notas_66", "D5_M3_07_12_Reps_66", "D5_M3_07_12_Series_66", "D5_M3_07_12_Peso_66");
        exercises.add(exercise);



        exercise = new ExerciseItem(StringTokens.tokenBosu41, R.string.bosu_41, R.string.musculo_12, ImageUrls.imageBosu41, R.string.bosu_41, "D5_M3_07_13_Notas_67", "D5_M3_07_13_Reps_67", "D5_M3_07_13_Series_67", "D5_M3_07_13_Peso_67");
        exercises.add(exercise);


        exercise = new ExerciseItem(StringTokens.tokenBosu42, R.string.bosu_42, R.string.musculo_12, ImageUrls.imageBosu42, R.string.bosu_42, "D5_M3_07_14_Notas_68", "D5_M3_07_14_Reps_68", "D5_M3_07_14_Series_68", "D5_M3_07_14_Peso_68");
        exercises.add(exercise);


        exercise = new ExerciseItem(StringTokens.tokenBosu43, R.string.bosu_43, R.string.musculo_12, ImageUrls.imageBosu43, R.string.bosu_43, "D5_M3_07_15_Notas_69", "D5_M3_07_15_Reps_69", "D5_M3_07_15_Series_69", "D5_M3_07_15_Peso_69");
        exercises.add(exercise);


        exercise = new ExerciseItem(StringTokens.tokenBosu46, R.string.bosu_46, R.string.musculo_12, ImageUrls.imageBosu46, R.string.bosu_46, "D5_M3_07_16_Notas_70", "D5_M3_07_16_Reps_70", "D5_M3_07_16_Series_70", "D5_M3_07_16_Peso_70");
        exercises.add(exercise);


        exercise = new ExerciseItem(StringTokens.tokenBosu47, R.string.bosu_47, R.string.musculo_12, ImageUrls.imageBosu47, R.string.bosu_47, "D5_M3_07_17_Notas_71", "D5_M3_07_17_Reps_71", "D5_M3_07_17_Series_71", "D5_M3_07_17_Peso_71");
        exercises.add(exercise);



        exercise = new ExerciseItem(StringTokens.tokenBosu48, R.string.bosu_48, R.string.musculo_12, ImageUrls.imageBosu48, R.string.bosu_48, "D5_M3_07_18_Notas_72", "D5_M3_07_18_Reps_72", "D5_M3_07_18_Series_72", "D5_M3_07_18_Peso_72");
        exercises.add(exercise);



        exercise = new ExerciseItem(StringTokens.tokenBosu49, R.string.bosu_49, R.string.musculo_12, ImageUrls.imageBosu49, R.string.bosu_49, "D5_M3_07_19_Notas_73", "D5_M3_07_19_Reps_73", "D5_M3_07_19_Series_73", "D5_M3_07_19_Peso_73");
        exercises.add(exercise);



        exercise = new ExerciseItem(StringTokens.tokenBosu50, R.string.bosu_50, R.string.musculo_12, ImageUrls.imageBosu50, R.string.bosu_50, "D5_M3_07_20_Notas_74", "D5_M3_07_20_Reps_74", "D5_M3_07_20_Series_74", "D5_M3_07_20_Peso_74");
        exercises.add(exercise);



        exercise = new ExerciseItem(StringTokens.tokenBosu51, R.string.bosu_51, R.string.musculo_12, ImageUrls.imageBosu51, R.string.bosu_51, "D5_M3_07_21_Notas_75", "D5_M3_07_21_Reps_75", "D5_M3_07_21_Series_75", "D5_M3_07_21_Peso_75");
        exercises.add(exercise);


        exercise = new ExerciseItem(StringTokens.tokenBosu52, R.string.bosu_52, R.string.musculo_12, ImageUrls.imageBosu52, R.string.bosu_52, "D5_M3_07_22_Notas_76", "D5_M3_07_22_Reps_76", "D5_M3_07_22_Series_76", "D5_M3_07_22_Peso_76");
        exercises.add(exercise);


        exercise = new ExerciseItem(StringTokens.tokenBosu53, R.string.bosu_53, R.string.musculo_12, ImageUrls.imageBosu53, R.string.bosu_53, "D5_M3_07_23_Notas_77", "D5_M3_07_23_Reps_77", "D5_M3_07_23_Series_77", "D5_M3_07_23_Peso_77");
        exercises.add(exercise);



        exercise = new ExerciseItem(StringTokens.tokenBosu56, R.string.bosu_56, R.string.musculo_12, ImageUrls.imageBosu56, R.string.bosu_56, "D5_M3_07_24_Notas_78", "D5_M3_07_24_Reps_78", "D5_M3_07_24_Series_78", "D5_M3_07_24_Peso_78");
        exercises.add(exercise);



        exercise = new ExerciseItem(StringTokens.tokenBosu57, R.string.bosu_57, R.string.musculo_12, ImageUrls.imageBosu57, R.string.bosu_57, "D5_M3_07_25_Notas_79", "D5_M3_07_25_Reps_79", "D5_M3_07_25_Series_79", "D5_M3_07_25_Peso_79");
        exercises.add(exercise);


        // The 44 and 45 tokens are added after 57, so they sit at positions 25 and 26 at the end
        // rather than in token order; position 25 reads the "_26_" keys.
        exercise = new ExerciseItem(StringTokens.tokenBosu44, R.string.bosu_44, R.string.musculo_12, ImageUrls.imageBosu44, R.string.bosu_44, "D5_M3_07_26_Notas_80", "D5_M3_07_26_Reps_80", "D5_M3_07_26_Series_80", "D5_M3_07_26_Peso_80");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenBosu45, R.string.bosu_45, R.string.musculo_12, ImageUrls.imageBosu45, R.string.bosu_45, "D5_M3_07_27_Notas_81", "D5_M3_07_27_Reps_81", "D5_M3_07_27_Series_81", "D5_M3_07_27_Peso_81");
        exercises.add(exercise);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback is empty, and the interstitial load below starts immediately
        // without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, so a tap that arrives before onAdLoaded runs finds
        // interstitialAd still null and shows no ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

        // Assigned before the view is returned, so it is already set by the time any item click
        // can call prefs.edit().
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; loadExercises fills it further
        // down, after setAdapter.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);


        //RECYCLER INCERTAR
        loadExercises();


        return view;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Relies on the adapter position being within 0 to 26; a position outside the list would
        // throw IndexOutOfBoundsException.
        ExerciseItem exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();


        Intent intent;
        // Each click overwrites the same nine keys, so the file only ever holds the most recently
        // tapped exercise.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);;
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an activity started right after it reads the new values from the same file.
        editor.apply();

        // The Intent has no extras; WordActivity depends on the keys written just above.
        intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // This call runs after startActivity, so the ad, if one is shown, is requested once the
        // new activity has already been launched.
        showInterstitialIfNeeded();
    }



}
