/*
 * Shows eighteen fixed exercise items in a single-column RecyclerView and opens WordActivity when
 * one is tapped. onCreateView starts the mobile ads SDK, requests an interstitial ad, opens the
 * "spWords" preferences, creates the empty list, attaches it to a RoutineAdapter and then fills
 * it. A tap copies the chosen item's fields into "spWords", starts WordActivity and then shows the
 * interstitial unless any subscription or purchase flag in "MyPrf2023_1" is true. The ad field is
 * written later by the load callback and read on each tap, so a tap made before loading finishes
 * shows no ad.
 */
package app.exercise14;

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
import exercisemodel.ExerciseItem;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the adapter's click listener, so taps come back through onItemClick with a
 * row position that is used directly as an index into exercises.
 */
public class ExerciseListFragment3  extends Fragment implements RoutineAdapter.OnItemClickListener {


    /**
     * Created in onCreateView and passed to RoutineAdapter before populateExercises fills it, so
     * it is null until the view is first created.
     */
    private List<ExerciseItem> exercises;
    /**
     * The "spWords" store that onItemClick overwrites with the tapped item's fields just before
     * starting WordActivity.
     */
    private SharedPreferences prefs;
    /**
     * Null until the load callback succeeds, and set back to null if a load fails, so every read
     * must handle null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Reads a boolean from "MyPrf2023_1" with a default of false, so a key that was never written
     * counts as not set.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Does the same lookup as isFlagSet against the same file and default.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, and requireActivity throws IllegalStateException when the
     * fragment is not attached, so both flag checks only work while it is attached.
     */
    private SharedPreferences getPrefs() {
        return requireActivity().getSharedPreferences(
                "MyPrf2023_1",
                0
        );
    }


    private void showInterstitialIfAllowed() {
        // The ad is allowed only when all four flags are false, and any single true flag
        // suppresses it, e.g. only the second subscription key true means no ad.
        if (!isFlagSet(SubsActivity.firstSubscriptionKey) &&
                !isFlagSet(SubsActivity.secondSubscriptionKey) &&
                !isFlagSet(SubsActivity.thirdSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.purchaseFlagKey)) {
            // A tap that arrives before the load callback has stored an ad, or after a failed
            // load, does nothing here.
            if (interstitialAd != null) {
                interstitialAd.show(requireActivity());
            }
        }
    }
    /**
     * Each call appends all eighteen items again in this fixed order, so a second call on the same
     * list would duplicate every row.
     */
    private void populateExercises() {
        // Every item reuses its title resource in the fifth argument, shares musculo_5, and gets
        // four preference key strings whose middle counter matches its row (01 to 18) and whose
        // trailing number runs 55 to 72.
        ExerciseItem bosu_01 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu01,
                R.string.bosu_01,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu01,
                R.string.bosu_01,
                "D2_M4_07_01_Notas_55",
                "D2_M4_07_01_Reps_55",
                "D2_M4_07_01_Series_55",
                "D2_M4_07_01_Peso_55"
        );
        exercises.add(bosu_01);

        ExerciseItem bosu_02 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu02,
                R.string.bosu_02,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu02,
                R.string.bosu_02,
                "D2_M4_07_02_Notas_56",
                "D2_M4_07_02_Reps_56",
                "D2_M4_07_02_Series_56",
                "D2_M4_07_02_Peso_56"
        );
        exercises.add(bosu_02);

        ExerciseItem bosu_05 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu05,
                R.string.bosu_05,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu05,
                R.string.bosu_05,
                "D2_M4_07_03_Notas_57",
                "D2_M4_07_03_Reps_57",
                "D2_M4_07_03_Series_57",
                "D2_M4_07_03_Peso_57"
        );
        // Third row, so its keys carry counter 03 and suffix 57, even though its resources are
        // numbered 05; the resource numbers skip values and do not follow row order.
        exercises.add(bosu_05);

        ExerciseItem bosu_06 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu06,
                R.string.bosu_06,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu06,
                R.string.bosu_06,
                "D2_M4_07_04_Notas_58",
                "D2_M4_07_04_Reps_58",
                "D2_M4_07_04_Series_58",
                "D2_M4_07_04_Peso_58"
        );
        exercises.add(bosu_06);

        ExerciseItem bosu_07 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu07,
                R.string.bosu_07,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu07,
                R.string.bosu_07,
                "D2_M4_07_05_Notas_59",
                "D2_M4_07_05_Reps_59",
                "D2_M4_07_05_Series_59",
                "D2_M4_07_05_Peso_59"
        );
        exercises.add(bosu_07);

        ExerciseItem bosu_10 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu10,
                R.string.bosu_10,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu10,
                R.string.bosu_10,
                "D2_M4_07_06_Notas_60",
                "D2_M4_07_06_Reps_60",
                "D2_M4_07_06_Series_60",
                "D2_M4_07_06_Peso_60"
        );
        exercises.add(bosu_10);

        ExerciseItem bosu_19 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu19,
                R.string.bosu_19,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu19,
                R.string.bosu_19,
                "D2_M4_07_07_Notas_61",
                "D2_M4_07_07_Reps_61",
                "D2_M4_07_07_Series_61",
                "D2_M4_07_07_Peso_61"
        );
        exercises.add(bosu_19);

        ExerciseItem bosu_27 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu27,
                R.string.bosu_27,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu27,
                R.string.bosu_27,
                "D2_M4_07_08_Notas_62",
                "D2_M4_07_08_Reps_62",
                "D2_M4_07_08_Series_62",
                "D2_M4_07_08_Peso_62"
        );
        exercises.add(bosu_27);

        ExerciseItem bosu_35 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu35,
                R.string.bosu_35,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu35,
                R.string.bosu_35,
                "D2_M4_07_09_Notas_63",
                "D2_M4_07_09_Reps_63",
                "D2_M4_07_09_Series_63",
                "D2_M4_07_09_Peso_63"
        );
        exercises.add(bosu_35);

        ExerciseItem bosu_38 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu38,
                R.string.bosu_38,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu38,
                R.string.bosu_38,
                "D2_M4_07_10_Notas_64",
                "D2_M4_07_10_Reps_64",
                "D2_M4_07_10_Series_64",
                "D2_M4_07_10_Peso_64"
        );
        exercises.add(bosu_38);

        ExerciseItem bosu_40 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu40,
                R.string.bosu_40,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu40,
                R.string.bosu_40,
                "D2_M4_07_11_Notas_65",
                "D2_M4_07_11_Reps_65",
                "D2_M4_07_11_Series_65",
                "D2_M4_07_11_Peso_65"
        );
        exercises.add(bosu_40);

        ExerciseItem bosu_41 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu41,
                R.string.bosu_41,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu41,
                R.string.bosu_41,
                "D2_M4_07_12_Notas_66",
                "D2_M4_07_12_Reps_66",
                "D2_M4_07_12_Series_66",
                "D2_M4_07_12_Peso_66"
        );
        exercises.add(bosu_41);

        ExerciseItem bosu_42 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu42,
                R.string.bosu_42,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu42,
                R.string.bosu_42,
                "D2_M4_07_13_Notas_67",
                "D2_M4_07_13_Reps_67",
                "D2_M4_07_13_Series_67",
                "D2_M4_07_13_Peso_67"
        );
        exercises.add(bosu_42);

        ExerciseItem bosu_46 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu46,
                R.string.bosu_46,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu46,
                R.string.bosu_46,
                "D2_M4_07_14_Notas_68",
                "D2_M4_07_14_Reps_68",
                "D2_M4_07_14_Series_68",
                "D2_M4_07_14_Peso_68"
        );
        exercises.add(bosu_46);

        ExerciseItem bosu_47 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu47,
                R.string.bosu_47,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu47,
                R.string.bosu_47,
                "D2_M4_07_15_Notas_69",
                "D2_M4_07_15_Reps_69",
                "D2_M4_07_15_Series_69",
                "D2_M4_07_15_Peso_69"
        );
        exercises.add(bosu_47);

        ExerciseItem bosu_48 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu48,
                R.string.bosu_48,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu48,
                R.string.bosu_48,
                "D2_M4_07_16_Notas_70",
                "D2_M4_07_16_Reps_70",
                "D2_M4_07_16_Series_70",
                "D2_M4_07_16_Peso_70"
        );
        exercises.add(bosu_48);

        ExerciseItem bosu_49 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu49,
                R.string.bosu_49,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu49,
                R.string.bosu_49,
                "D2_M4_07_17_Notas_71",
                "D2_M4_07_17_Reps_71",
                "D2_M4_07_17_Series_71",
                "D2_M4_07_17_Peso_71"
        );
        exercises.add(bosu_49);

        ExerciseItem bosu_52 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenBosu52,
                R.string.bosu_52,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageBosu52,
                R.string.bosu_52,
                "D2_M4_07_18_Notas_72",
                "D2_M4_07_18_Reps_72",
                "D2_M4_07_18_Series_72",
                "D2_M4_07_18_Peso_72"
        );
        // Last row: counter 18 with suffix 72, and 72 minus 55 plus 1 gives 18, matching the item
        // count.
        exercises.add(bosu_52);
    }



    /**
     * The order is ads first, then prefs, then the list and adapter, then filling; prefs must be
     * assigned before any row can be tapped, and that holds because the list is filled here before
     * the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(alnono.losebellyfat.workoutforwomen.R.layout.fragment_ejercicio_mirutina, container, false);

        // Inicializar el SDK de anuncios
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // No es necesario implementar este método en este caso
            }
        });

        // Crear una solicitud de anuncio intersticial
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from string resources; the load runs in the background and its
        // result lands in interstitialAd through the callback below, each new view creation
        // starting another load.
        InterstitialAd.load(requireContext(),  getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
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

        // Mode 0 again means private; this file is separate from "MyPrf2023_1", which holds the
        // subscription flags.
        prefs = requireActivity().getSharedPreferences(
                "spWords",
                0
        );

        // A new list is made every time the view is created, so recreating the view starts from an
        // empty list rather than appending to the old one.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(requireContext(), exercises);

        // Tells RecyclerView that adapter changes will not alter its own size, letting it skip a
        // full relayout when items change.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid lay out one item per row, like a vertical list.
        GridLayoutManager glm = new GridLayoutManager(requireContext(), 1);
        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(adapter);

        // Poblar la lista de ejercicios
        populateExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter and is used without a bounds check; a value outside
        // 0 to 17 throws IndexOutOfBoundsException.
        ExerciseItem exerciseItem = exercises.get(position);

        int word = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int texto = exerciseItem.getTexto();
        String notas = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();

        // All nine values go under fixed keys, so each tap overwrites whatever the previous tap
        // stored.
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

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a reader of the same preferences in this process sees the new values right away.
        editor.apply();

        // The activity is started first, and the ad check runs after it.
        Intent progresos_04 = new Intent(requireContext(), WordActivity.class);
        startActivity(progresos_04);

        // Uses the ad loaded in onCreateView; this method never requests another one.
        showInterstitialIfAllowed();
    }




}
