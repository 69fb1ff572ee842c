/*
 * Shows a single-column list of twenty-one exercise entries. When one is tapped, it hands that
 * entry's details to WordActivity through a preferences file and may show an interstitial ad.
 * onCreateView inflates the layout, starts an interstitial load, opens the "spWords" preferences,
 * builds the list and attaches it to a RoutineAdapter, then fills it with loadExercises. The ad
 * field is shared between the load callback, which sets or clears it, and onItemClick, which reads
 * it through showInterstitialAd, so a tap before the load finishes simply shows no ad.
 * Subscription and purchase checks read boolean keys from a second preferences file, where a
 * missing key counts as false.
 */
package app.exercise12;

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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Acts as its own item click listener for the adapter, so taps arrive in onItemClick with an index
 * into exercises.
 */
public class RoutineDay5Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Preferences file "spWords", opened in onCreateView; onItemClick writes the selected exercise
     * into it, so it is only usable after the view has been created.
     */
    private SharedPreferences wordPrefs;
    /**
     * Holds the last successfully loaded interstitial, or null before a load completes or after
     * one fails; only the load callback writes it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Backing list for the adapter; its order fixes which entry each click position maps to.
     */
    private List<ExerciseItem> exercises;

    /**
     * Opens the same file that isFlagEnabled opens, so isFlagSet and isFlagEnabled read one shared
     * set of flags.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // The ad is only shown when none of the subscription flags is set
    private void showInterstitialAd() {
        // Each check defaults to false, so a device on which none of the four keys has ever been
        // written counts as unsubscribed and reaches the ad branch.
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.secondSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.thirdSubscriptionKey) &&
                !isFlagSet(SubsActivity.purchaseFlagKey)) {
            // The load started in onCreateView may still be pending or may have failed, leaving
            // the field null; in that case the tap goes on without an ad.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends the routine's entries in display order, so positions 0 to 20 match the calls below
     * from top to bottom. Each entry passes the same bosu number to the token, both string
     * resources and the image, plus four key strings that differ only in the word before the final
     * number.
     */
    private void loadExercises() {

        // Key strings follow one pattern: the two-digit counter after 07 runs 01 to 21 and the
        // trailing number runs 55 to 75, so no two entries here share a key.
        ExerciseItem item = new ExerciseItem(StringTokens.tokenBosu07, R.string.bosu_07,
                R.string.musculo_6, ExerciseImageUrls.imageBosu07,
                R.string.bosu_07, "D5_M5_07_01_Notas_55", "D5_M5_07_01_Reps_55", "D5_M5_07_01_Series_55", "D5_M5_07_01_Peso_55");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu12, R.string.bosu_12,
                R.string.musculo_6, ExerciseImageUrls.imageBosu12,
                R.string.bosu_12, "D5_M5_07_02_Notas_56", "D5_M5_07_02_Reps_56", "D5_M5_07_02_Series_56", "D5_M5_07_02_Peso_56");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu22, R.string.bosu_22,
                R.string.musculo_6, ExerciseImageUrls.imageBosu22,
                R.string.bosu_22, "D5_M5_07_03_Notas_57", "D5_M5_07_03_Reps_57", "D5_M5_07_03_Series_57", "D5_M5_07_03_Peso_57");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu25, R.string.bosu_25,
                R.string.musculo_6, ExerciseImageUrls.imageBosu25,
                R.string.bosu_25, "D5_M5_07_04_Notas_58", "D5_M5_07_04_Reps_58", "D5_M5_07_04_Series_58", "D5_M5_07_04_Peso_58");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu26, R.string.bosu_26,
                R.string.musculo_6, ExerciseImageUrls.imageBosu26,
                R.string.bosu_26, "D5_M5_07_05_Notas_59", "D5_M5_07_05_Reps_59", "D5_M5_07_05_Series_59", "D5_M5_07_05_Peso_59");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu28, R.string.bosu_28,
                R.string.musculo_6, ExerciseImageUrls.imageBosu28,
                R.string.bosu_28, "D5_M5_07_06_Notas_60", "D5_M5_07_06_Reps_60", "D5_M5_07_06_Series_60", "D5_M5_07_06_Peso_60");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu32, R.string.bosu_32,
                R.string.musculo_6, ExerciseImageUrls.imageBosu32,
                R.string.bosu_32, "D5_M5_07_07_Notas_61", "D5_M5_07_07_Reps_61", "D5_M5_07_07_Series_61", "D5_M5_07_07_Peso_61");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu33, R.string.bosu_33,
                R.string.musculo_6, ExerciseImageUrls.imageBosu33,
                R.string.bosu_33, "D5_M5_07_08_Notas_62", "D5_M5_07_08_Reps_62", "D5_M5_07_08_Series_62", "D5_M5_07_08_Peso_62");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu34, R.string.bosu_34,
                R.string.musculo_6, ExerciseImageUrls.imageBosu34,
                R.string.bosu_34, "D5_M5_07_09_Notas_63", "D5_M5_07_09_Reps_63", "D5_M5_07_09_Series_63", "D5_M5_07_09_Peso_63");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu35, R.string.bosu_35,
                R.string.musculo_6, ExerciseImageUrls.imageBosu35,
                R.string.bosu_35, "D5_M5_07_10_Notas_64", "D5_M5_07_10_Reps_64", "D5_M5_07_10_Series_64", "D5_M5_07_10_Peso_64");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu36, R.string.bosu_36,
                R.string.musculo_6, ExerciseImageUrls.imageBosu36,
                R.string.bosu_36, "D5_M5_07_11_Notas_65", "D5_M5_07_11_Reps_65", "D5_M5_07_11_Series_65", "D5_M5_07_11_Peso_65");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu37, R.string.bosu_37,
                R.string.musculo_6, ExerciseImageUrls.imageBosu37,
                R.string.bosu_37, "D5_M5_07_12_Notas_66", "D5_M5_07_12_Reps_66", "D5_M5_07_12_Series_66", "D5_M5_07_12_Peso_66");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu50, R.string.bosu_50,
                R.string.musculo_6, ExerciseImageUrls.imageBosu50,
                R.string.bosu_50, "D5_M5_07_13_Notas_67", "D5_M5_07_13_Reps_67", "D5_M5_07_13_Series_67", "D5_M5_07_13_Peso_67");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu59, R.string.bosu_59,
                R.string.musculo_6, ExerciseImageUrls.imageBosu59,
                R.string.bosu_59, "D5_M5_07_14_Notas_68", "D5_M5_07_14_Reps_68", "D5_M5_07_14_Series_68", "D5_M5_07_14_Peso_68");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu60, R.string.bosu_60,
                R.string.musculo_6, ExerciseImageUrls.imageBosu60,
                R.string.bosu_60, "D5_M5_07_15_Notas_69", "D5_M5_07_15_Reps_69", "D5_M5_07_15_Series_69", "D5_M5_07_15_Peso_69");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu61, R.string.bosu_61,
                R.string.musculo_6, ExerciseImageUrls.imageBosu61,
                R.string.bosu_61, "D5_M5_07_16_Notas_70", "D5_M5_07_16_Reps_70", "D5_M5_07_16_Series_70", "D5_M5_07_16_Peso_70");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu62, R.string.bosu_62,
                R.string.musculo_6, ExerciseImageUrls.imageBosu62,
                R.string.bosu_62, "D5_M5_07_17_Notas_71", "D5_M5_07_17_Reps_71", "D5_M5_07_17_Series_71", "D5_M5_07_17_Peso_71");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu63, R.string.bosu_63,
                R.string.musculo_6, ExerciseImageUrls.imageBosu63,
                R.string.bosu_63, "D5_M5_07_18_Notas_72", "D5_M5_07_18_Reps_72", "D5_M5_07_18_Series_72", "D5_M5_07_18_Peso_72");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu64, R.string.bosu_64,
                R.string.musculo_6, ExerciseImageUrls.imageBosu64,
                R.string.bosu_64, "D5_M5_07_19_Notas_73", "D5_M5_07_19_Reps_73", "D5_M5_07_19_Series_73", "D5_M5_07_19_Peso_73");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu65, R.string.bosu_65,
                R.string.musculo_6, ExerciseImageUrls.imageBosu65,
                R.string.bosu_65, "D5_M5_07_20_Notas_74", "D5_M5_07_20_Reps_74", "D5_M5_07_20_Series_74", "D5_M5_07_20_Peso_74");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu66, R.string.bosu_66,
                R.string.musculo_6, ExerciseImageUrls.imageBosu66,
                R.string.bosu_66, "D5_M5_07_21_Notas_75", "D5_M5_07_21_Reps_75", "D5_M5_07_21_Series_75", "D5_M5_07_21_Peso_75");
        // Last entry, index 20; a new entry needs both the counter and the trailing number
        // continued so its keys do not collide with an existing entry's.
        exercises.add(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment's container receives the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Initialization completion is ignored; the load below is issued right away rather than
        // from inside this callback.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The resulting ad is held for a later tap rather than shown here; showInterstitialAd
        // decides whether to use it.
        AdRequest adRequest2 = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest2,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd2) {
                        // Stored so showInterstitialAd can read it on a later tap.
                        interstitialAd = interstitialAd2;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field makes showInterstitialAd skip the ad instead of using
                        // an earlier one.
                        interstitialAd = null;
                    }
                });



        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Has to be assigned before the adapter is built and before loadExercises appends to it.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; loadExercises fills it a few
        // lines later, before this method returns the view.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        // Registers this fragment, so item taps call onItemClick below.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is looked up directly in exercises, so it depends on the adapter showing
        // the list in the order loadExercises filled it.
        ExerciseItem clickedExercise = exercises.get(position);
        // Acciones a realizar al hacer clic en un ejercicio
        int wordId = clickedExercise.getWord();
        int pos = clickedExercise.getPos();
        String gif  = clickedExercise.getGif();
        int texto = clickedExercise.getTexto();
        String notas = clickedExercise.getNotas();
        String video = clickedExercise.getVideo();
        String reps = clickedExercise.getReps();
        String series = clickedExercise.getSeries();
        String peso = clickedExercise.getPeso();

        // Guardar los datos seleccionados en SharedPreferences
        SharedPreferences.Editor editor = wordPrefs.edit();
        // Each field goes under a fixed key in spWords; every tap overwrites the same nine keys,
        // so only the most recent selection is kept.
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values are already readable in this process when the activity below starts.
        editor.apply();

        // Iniciar la actividad WordActivity
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The Intent carries no extras; the selection is passed only through the preferences
        // written above.
        startActivity(intent);

        // Runs after the launch request, so the tap opens WordActivity whether or not an ad
        // follows.
        showInterstitialAd();
    }


    /**
     * Returns false for a key that was never stored in the file opened by getPrefs.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(flagName, false);
    }
    /**
     * Reads the same file with the same default as isFlagSet; the two differ only in how they
     * obtain the preferences.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);

        return sharedPreferences.getBoolean(flag, false);
    }
}
