/*
 * Shows a fixed list of 27 exercise entries in a single-column RecyclerView. A tap on an entry
 * writes that entry's fields into the "spWords" preferences, starts WordActivity, and then may
 * show an interstitial ad. onCreateView starts the ad load, creates the list, attaches the adapter
 * and fills the list, in that order. The ad load runs in the background and sets the
 * interstitialAd field from its callbacks. The ad is shown only while no subscription or purchase
 * flag is true in the separate "MyPrf2023_1" preferences.
 */
package app.workout6;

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
 * Acts as its own RoutineAdapter click listener, so taps on list rows arrive in onItemClick with
 * the row's adapter position.
 */
public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Created anew in each onCreateView and handed to the adapter before loadExercises fills it;
     * onItemClick indexes it by adapter position, so list order must match row order.
     */
    private List<ExerciseItem> exercises;
    /**
     * Assigned only in onCreateView, and onItemClick writes to it, so taps depend on the view
     * having been created first.
     */
    private SharedPreferences prefs;
    /**
     * Stays null until the ad load succeeds and is set back to null if the load fails;
     * showInterstitial skips showing while it is null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens the "MyPrf2023_1" store on each call instead of caching it; getActivity() must return
     * an attached activity or this call fails.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Shows the ad only when all four flags read false; a key that was never stored reads as
     * false, so an install with no stored flags shows the ad once one has loaded.
     */
    private void showInterstitial() {
        if (!isPurchased(SubsActivity.firstSubscriptionKey) && !isPurchased(SubsActivity.secondSubscriptionKey) && !isPurchased(SubsActivity.thirdSubscriptionKey) && !isUnlocked(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Only appends, so calling it twice on the same list would duplicate every row. Each entry
     * passes the same string id as its second and fifth arguments and shares musculo_12 as its
     * third argument. Each entry also gets four key strings ending in Notas, Reps, Series and
     * Peso, which carry two counters: entry 1 uses 01 with 55, and entry 27 uses 27 with 81.
     */
    private void loadExercises() {
        ExerciseItem item = new ExerciseItem(StringTokens.tokenBosu01, R.string.bosu_01, R.string.musculo_12, ExerciseImageUrls.imageBosu01, R.string.bosu_01, "D4_M3_07_01_Notas_55", "D4_M3_07_01_Reps_55", "D4_M3_07_01_Series_55", "D4_M3_07_01_Peso_55");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu02, R.string.bosu_02, R.string.musculo_12, ExerciseImageUrls.imageBosu02, R.string.bosu_02, "D4_M3_07_02_Notas_56", "D4_M3_07_02_Reps_56", "D4_M3_07_02_Series_56", "D4_M3_07_02_Peso_56");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu08, R.string.bosu_08, R.string.musculo_12, ExerciseImageUrls.imageBosu08, R.string.bosu_08, "D4_M3_07_03_Notas_57", "D4_M3_07_03_Reps_57", "D4_M3_07_03_Series_57", "D4_M3_07_03_Peso_57");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu10, R.string.bosu_10, R.string.musculo_12, ExerciseImageUrls.imageBosu10, R.string.bosu_10, "D4_M3_07_04_Notas_58", "D4_M3_07_04_Reps_58", "D4_M3_07_04_Series_58", "D4_M3_07_04_Peso_58");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu16, R.string.bosu_16, R.string.musculo_12, ExerciseImageUrls.imageBosu16, R.string.bosu_16, "D4_M3_07_05_Notas_59", "D4_M3_07_05_Reps_59", "D4_M3_07_05_Series_59", "D4_M3_07_05_Peso_59");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu27, R.string.bosu_27, R.string.musculo_12, ExerciseImageUrls.imageBosu27, R.string.bosu_27, "D4_M3_07_06_Notas_60", "D4_M3_07_06_Reps_60", "D4_M3_07_06_Series_60", "D4_M3_07_06_Peso_60");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu34, R.string.bosu_34, R.string.musculo_12, ExerciseImageUrls.imageBosu34, R.string.bosu_34, "D4_M3_07_07_Notas_61", "D4_M3_07_07_Reps_61", "D4_M3_07_07_Series_61", "D4_M3_07_07_Peso_61");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu35, R.string.bosu_35, R.string.musculo_12, ExerciseImageUrls.imageBosu35, R.string.bosu_35, "D4_M3_07_08_Notas_62", "D4_M3_07_08_Reps_62", "D4_M3_07_08_Series_62", "D4_M3_07_08_Peso_62");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu37, R.string.bosu_37, R.string.musculo_12, ExerciseImageUrls.imageBosu37, R.string.bosu_37, "D4_M3_07_09_Notas_63", "D4_M3_07_09_Reps_63", "D4_M3_07_09_Series_63", "D4_M3_07_09_Peso_63");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu38, R.string.bosu_38, R.string.musculo_12, ExerciseImageUrls.imageBosu38, R.string.bosu_38, "D4_M3_07_10_Notas_64", "D4_M3_07_10_Reps_64", "D4_M3_07_10_Series_64", "D4_M3_07_10_Peso_64");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu39, R.string.bosu_39, R.string.musculo_12, ExerciseImageUrls.imageBosu39, R.string.bosu_39, "D4_M3_07_11_Notas_65", "D4_M3_07_11_Reps_65", "D4_M3_07_11_Series_65", "D4_M3_07_11_Peso_65");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu40, R.string.bosu_40, R.string.musculo_12, ExerciseImageUrls.imageBosu40, R.string.bosu_40, "D4_M3_07_12_Notas_66", "D4_M3_07_12_Reps_66", "D4_M3_07_12_Series_66", "D4_M3_07_12_Peso_66");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu41, R.string.bosu_41, R.string.musculo_12, ExerciseImageUrls.imageBosu41, R.string.bosu_41, "D4_M3_07_13_Notas_67", "D4_M3_07_13_Reps_67", "D4_M3_07_13_Series_67", "D4_M3_07_13_Peso_67");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu42, R.string.bosu_42, R.string.musculo_12, ExerciseImageUrls.imageBosu42, R.string.bosu_42, "D4_M3_07_14_Notas_68", "D4_M3_07_14_Reps_68", "D4_M3_07_14_Series_68", "D4_M3_07_14_Peso_68");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu43, R.string.bosu_43, R.string.musculo_12, ExerciseImageUrls.imageBosu43, R.string.bosu_43, "D4_M3_07_15_Notas_69", "D4_M3_07_15_Reps_69", "D4_M3_07_15_Series_69", "D4_M3_07_15_Peso_69");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu46, R.string.bosu_46, R.string.musculo_12, ExerciseImageUrls.imageBosu46, R.string.bosu_46, "D4_M3_07_16_Notas_70", "D4_M3_07_16_Reps_70", "D4_M3_07_16_Series_70", "D4_M3_07_16_Peso_70");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu47, R.string.bosu_47, R.string.musculo_12, ExerciseImageUrls.imageBosu47, R.string.bosu_47, "D4_M3_07_17_Notas_71", "D4_M3_07_17_Reps_71", "D4_M3_07_17_Series_71", "D4_M3_07_17_Peso_71");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu48, R.string.bosu_48, R.string.musculo_12, ExerciseImageUrls.imageBosu48, R.string.bosu_48, "D4_M3_07_18_Notas_72", "D4_M3_07_18_Reps_72", "D4_M3_07_18_Series_72", "D4_M3_07_18_Peso_72");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu49, R.string.bosu_49, R.string.musculo_12, ExerciseImageUrls.imageBosu49, R.string.bosu_49, "D4_M3_07_19_Notas_73", "D4_M3_07_19_Reps_73", "D4_M3_07_19_Series_73", "D4_M3_07_19_Peso_73");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu50, R.string.bosu_50, R.string.musculo_12, ExerciseImageUrls.imageBosu50, R.string.bosu_50, "D4_M3_07_20_Notas_74", "D4_M3_07_20_Reps_74", "D4_M3_07_20_Series_74", "D4_M3_07_20_Peso_74");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu51, R.string.bosu_51, R.string.musculo_12, ExerciseImageUrls.imageBosu51, R.string.bosu_51, "D4_M3_07_21_Notas_75", "D4_M3_07_21_Reps_75", "D4_M3_07_21_Series_75", "D4_M3_07_21_Peso_75");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu52, R.string.bosu_52, R.string.musculo_12, ExerciseImageUrls.imageBosu52, R.string.bosu_52, "D4_M3_07_22_Notas_76", "D4_M3_07_22_Reps_76", "D4_M3_07_22_Series_76", "D4_M3_07_22_Peso_76");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu53, R.string.bosu_53, R.string.musculo_12, ExerciseImageUrls.imageBosu53, R.string.bosu_53, "D4_M3_07_23_Notas_77", "D4_M3_07_23_Reps_77", "D4_M3_07_23_Series_77", "D4_M3_07_23_Peso_77");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu56, R.string.bosu_56, R.string.musculo_12, ExerciseImageUrls.imageBosu56, R.string.bosu_56, "D4_M3_07_24_Notas_78", "D4_M3_07_24_Reps_78", "D4_M3_07_24_Series_78", "D4_M3_07_24_Peso_78");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu57, R.string.bosu_57, R.string.musculo_12, ExerciseImageUrls.imageBosu57, R.string.bosu_57, "D4_M3_07_25_Notas_79", "D4_M3_07_25_Reps_79", "D4_M3_07_25_Series_79", "D4_M3_07_25_Peso_79");
        exercises.add(item);

        // The Bosu44 and Bosu45 entries come last, at positions 25 and 26, after Bosu57. Row order
        // and tap positions follow this call order, not the token number.
        item = new ExerciseItem(StringTokens.tokenBosu44, R.string.bosu_44, R.string.musculo_12, ExerciseImageUrls.imageBosu44, R.string.bosu_44, "D4_M3_07_26_Notas_80", "D4_M3_07_26_Reps_80", "D4_M3_07_26_Series_80", "D4_M3_07_26_Peso_80");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenBosu45, R.string.bosu_45, R.string.musculo_12, ExerciseImageUrls.imageBosu45, R.string.bosu_45, "D4_M3_07_27_Notas_81", "D4_M3_07_27_Reps_81", "D4_M3_07_27_Series_81", "D4_M3_07_27_Peso_81");
        exercises.add(item);

    }

    /**
     * Builds the view, starts the ad load, and wires the list to the adapter before filling it, so
     * the adapter already holds the list it will display.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback is empty and InterstitialAd.load below runs right away without
        // waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Runs in the background, so a tap made before onAdLoaded fires finds interstitialAd null
        // and no ad is shown for that tap.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {

                        interstitialAd = ad;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        interstitialAd = null;
                    }
                });

        // This is the store that onItemClick writes the chosen exercise into. It is separate from
        // "MyPrf2023_1", which getPrefs reads the subscription and purchase flags from.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Must exist before the RoutineAdapter constructor receives it on the next lines.
        exercises = new ArrayList<>(); // Inicializar la lista de ejercicios
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this); // Establecer el listener del adaptador
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter. A new list is created on every onCreateView, so a recreated view
        // starts from an empty list rather than doubling the rows.
        loadExercises(); // Cargar la lista de ejercicios


        return view;
    }

    /**
     * Looks up the tapped entry by position, so a position outside 0 to 26 throws. For example,
     * position 0 selects the tokenBosu01 entry, whose notes key is "D4_M3_07_01_Notas_55".
     */
    @Override
    public void onItemClick(View view, int position) {
        // Obtener la información del ejercicio seleccionado
        ExerciseItem exercise = exercises.get(position);

        // Obtener los datos de la lista de ejercicios para la posición dada
        int wordId = exercise.getWord();
        // Every value is stored under the same fixed keys ("word", "pos", "gif" and so on), so
        // each tap replaces the previous selection instead of adding to it.
        int pos = exercise.getPos();
        String gifName = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        SharedPreferences.Editor editor = prefs.edit();

        // Guardar los datos
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gifName);
        editor.putInt("texto", texto);
        editor.putString("notas",notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Readers in the same process therefore see the new values when the activity below starts.
        editor.apply();

        // Crear la intención de iniciar WordActivity
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The activity launch is requested before the ad is shown, so the interstitial appears on
        // top of the launch rather than holding it back.
        startActivity(intent);

        // The loaded ad is not cleared or reloaded here, so later taps reuse the same
        // interstitialAd object.
        showInterstitial();

    }

    /**
     * Reads the flag from "MyPrf2023_1" with a default of false. showInterstitial uses it for the
     * purchase flag key.
     */
    public boolean isUnlocked(String unlockKey) {
        return getPrefs().getBoolean(unlockKey, false);
    }

    /**
     * Performs the same read as isUnlocked, a boolean from "MyPrf2023_1" that defaults to false.
     * showInterstitial calls it once for each of the three subscription keys.
     */
    public boolean isPurchased(String purchaseKey) {
        return getPrefs().getBoolean(purchaseKey, false);
    }

}
