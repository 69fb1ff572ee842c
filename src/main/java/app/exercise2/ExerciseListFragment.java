/*
 * Shows a one-column list of 27 fixed exercise entries. When one is tapped, it stores that entry's
 * fields in the "spWords" preferences and opens WordActivity. onCreateView inflates the layout,
 * starts ad setup and an interstitial load, creates an empty list, gives it to a RoutineAdapter,
 * and then fills it through loadExercises. onItemClick reads from that same list by position, so
 * adapter positions and list indices must stay aligned. After starting the activity, it shows the
 * interstitial only if an ad has loaded and none of four boolean flags in the "MyPrf2023_1"
 * preferences is true.
 */
package app.exercise2;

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
 * Acts as its own click listener for the adapter, so each tap lands in onItemClick with the tapped
 * row's position.
 */
public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Created in onCreateView and filled by loadExercises. It is null until onCreateView runs, and
     * onItemClick indexes into it directly.
     */
    private List<ExerciseItem> exercises;
    /**
     * Written from the ad load callback at some later time. It stays null until loading succeeds
     * and is set back to null on failure, so every reader must check for null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Holds the "spWords" file that carries the selected exercise to WordActivity under fixed
     * keys.
     */
    private SharedPreferences prefs;

    /**
     * Reads the "MyPrf2023_1" file, which is separate from "spWords" and holds the purchase flags.
     * It is looked up again on each call rather than cached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The && chain short-circuits on the first flag that is true. For example, if
     * secondSubscriptionKey is stored as true, the third and fourth lookups are skipped and no ad
     * is shown. Missing keys read as false, so a user with no stored flags does see the ad.
     */
    private void showInterstitialAd() {

        if (!isFlagActive(SubsActivity.firstSubscriptionKey) && !isFlagActive(SubsActivity.secondSubscriptionKey) && !isFlagActive(SubsActivity.thirdSubscriptionKey) && !isFlagEnabled(SubsActivity.purchaseFlagKey)) {
            // Covers both an ad that is still loading and one that failed to load.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends entries in a fixed order, and that order sets the click position of each exercise.
     * There is no clear step, so a second call on the same list would duplicate all entries. Each
     * entry takes a token, the same string resource in two argument slots, the shared
     * R.string.musculo_12 resource, an image URL and four preference key strings.
     */
    private void loadExercises() {

        // The key strings follow the pattern D1_M3_07_NN_<field>_K. NN runs from 01 to 27 and K
        // from 55 to 81. For this first entry, NN is 01 and K is 55.
        ExerciseItem e1 = new ExerciseItem(StringTokens.tokenBosu01, R.string.bosu_01, R.string.musculo_12, ExerciseImageUrls.imageBosu01, R.string.bosu_01, "D1_M3_07_01_Notas_55", "D1_M3_07_01_Reps_55", "D1_M3_07_01_Series_55", "D1_M3_07_01_Peso_55");
        exercises.add(e1);

        ExerciseItem e2 = new ExerciseItem(StringTokens.tokenBosu02, R.string.bosu_02, R.string.musculo_12, ExerciseImageUrls.imageBosu02, R.string.bosu_02, "D1_M3_07_02_Notas_56", "D1_M3_07_02_Reps_56", "D1_M3_07_02_Series_56", "D1_M3_07_02_Peso_56");
        exercises.add(e2);

        ExerciseItem e3 = new ExerciseItem(StringTokens.tokenBosu08, R.string.bosu_08, R.string.musculo_12, ExerciseImageUrls.imageBosu08, R.string.bosu_08, "D1_M3_07_03_Notas_57", "D1_M3_07_03_Reps_57", "D1_M3_07_03_Series_57", "D1_M3_07_03_Peso_57");
        exercises.add(e3);

        ExerciseItem e4 = new ExerciseItem(StringTokens.tokenBosu10, R.string.bosu_10, R.string.musculo_12, ExerciseImageUrls.imageBosu10, R.string.bosu_10, "D1_M3_07_04_Notas_58", "D1_M3_07_04_Reps_58", "D1_M3_07_04_Series_58", "D1_M3_07_04_Peso_58");
        exercises.add(e4);

        ExerciseItem e5 = new ExerciseItem(StringTokens.tokenBosu16, R.string.bosu_16, R.string.musculo_12, ExerciseImageUrls.imageBosu16, R.string.bosu_16, "D1_M3_07_05_Notas_59", "D1_M3_07_05_Reps_59", "D1_M3_07_05_Series_59", "D1_M3_07_05_Peso_59");
        exercises.add(e5);

        ExerciseItem e6 = new ExerciseItem(StringTokens.tokenBosu27, R.string.bosu_27, R.string.musculo_12, ExerciseImageUrls.imageBosu27, R.string.bosu_27, "D1_M3_07_06_Notas_60", "D1_M3_07_06_Reps_60", "D1_M3_07_06_Series_60", "D1_M3_07_06_Peso_60");
        exercises.add(e6);

        ExerciseItem e7 = new ExerciseItem(StringTokens.tokenBosu34, R.string.bosu_34, R.string.musculo_12, ExerciseImageUrls.imageBosu34, R.string.bosu_34, "D1_M3_07_07_Notas_61", "D1_M3_07_07_Reps_61", "D1_M3_07_07_Series_61", "D1_M3_07_07_Peso_61");
        exercises.add(e7);

        ExerciseItem e8 = new ExerciseItem(StringTokens.tokenBosu35, R.string.bosu_35, R.string.musculo_12, ExerciseImageUrls.imageBosu35, R.string.bosu_35, "D1_M3_07_08_Notas_62", "D1_M3_07_08_Reps_62", "D1_M3_07_08_Series_62", "D1_M3_07_08_Peso_62");
        exercises.add(e8);

        ExerciseItem e9 = new ExerciseItem(StringTokens.tokenBosu37, R.string.bosu_37, R.string.musculo_12, ExerciseImageUrls.imageBosu37, R.string.bosu_37, "D1_M3_07_09_Notas_63", "D1_M3_07_09_Reps_63", "D1_M3_07_09_Series_63", "D1_M3_07_09_Peso_63");
        exercises.add(e9);

        ExerciseItem e10 = new ExerciseItem(StringTokens.tokenBosu38, R.string.bosu_38, R.string.musculo_12, ExerciseImageUrls.imageBosu38, R.string.bosu_38, "D1_M3_07_10_Notas_64", "D1_M3_07_10_Reps_64", "D1_M3_07_10_Series_64", "D1_M3_07_10_Peso_64");
        exercises.add(e10);

        ExerciseItem e11 = new ExerciseItem(StringTokens.tokenBosu39, R.string.bosu_39, R.string.musculo_12, ExerciseImageUrls.imageBosu39, R.string.bosu_39, "D1_M3_07_11_Notas_65", "D1_M3_07_11_Reps_65", "D1_M3_07_11_Series_65", "D1_M3_07_11_Peso_65");
        exercises.add(e11);

        ExerciseItem e12 = new ExerciseItem(StringTokens.tokenBosu40, R.string.bosu_40, R.string.musculo_12, ExerciseImageUrls.imageBosu40, R.string.bosu_40, "D1_M3_07_12_Notas_66", "D1_M3_07_12_Reps_66", "D1_M3_07_12_Series_66", "D1_M3_07_12_Peso_66");
        exercises.add(e12);

        ExerciseItem e13 = new ExerciseItem(StringTokens.tokenBosu41, R.string.bosu_41, R.string.musculo_12, ExerciseImageUrls.imageBosu41, R.string.bosu_41, "D1_M3_07_13_Notas_67", "D1_M3_07_13_Reps_67", "D1_M3_07_13_Series_67", "D1_M3_07_13_Peso_67");
        exercises.add(e13);

        ExerciseItem e14 = new ExerciseItem(StringTokens.tokenBosu42, R.string.bosu_42, R.string.musculo_12, ExerciseImageUrls.imageBosu42, R.string.bosu_42, "D1_M3_07_14_Notas_68", "D1_M3_07_14_Reps_68", "D1_M3_07_14_Series_68", "D1_M3_07_14_Peso_68");
        exercises.add(e14);

        ExerciseItem e15 = new ExerciseItem(StringTokens.tokenBosu43, R.string.bosu_43, R.string.musculo_12, ExerciseImageUrls.imageBosu43, R.string.bosu_43, "D1_M3_07_15_Notas_69", "D1_M3_07_15_Reps_69", "D1_M3_07_15_Series_69", "D1_M3_07_15_Peso_69");
        exercises.add(e15);

        ExerciseItem e16 = new ExerciseItem(StringTokens.tokenBosu46, R.string.bosu_46, R.string.musculo_12, ExerciseImageUrls.imageBosu46, R.string.bosu_46, "D1_M3_07_16_Notas_70", "D1_M3_07_16_Reps_70", "D1_M3_07_16_Series_70", "D1_M3_07_16_Peso_70");
        exercises.add(e16);

        ExerciseItem e17 = new ExerciseItem(StringTokens.tokenBosu47, R.string.bosu_47, R.string.musculo_12, ExerciseImageUrls.imageBosu47, R.string.bosu_47, "D1_M3_07_17_Notas_71", "D1_M3_07_17_Reps_71", "D1_M3_07_17_Series_71", "D1_M3_07_17_Peso_71");
        exercises.add(e17);

        ExerciseItem e18 = new ExerciseItem(StringTokens.tokenBosu48, R.string.bosu_48, R.string.musculo_12, ExerciseImageUrls.imageBosu48, R.string.bosu_48, "D1_M3_07_18_Notas_72", "D1_M3_07_18_Reps_72", "D1_M3_07_18_Series_72", "D1_M3_07_18_Peso_72");
        exercises.add(e18);

        ExerciseItem e19 = new ExerciseItem(StringTokens.tokenBosu49, R.string.bosu_49, R.string.musculo_12, ExerciseImageUrls.imageBosu49, R.string.bosu_49, "D1_M3_07_19_Notas_73", "D1_M3_07_19_Reps_73", "D1_M3_07_19_Series_73", "D1_M3_07_19_Peso_73");
        exercises.add(e19);

        ExerciseItem e20 = new ExerciseItem(StringTokens.tokenBosu50, R.string.bosu_50, R.string.musculo_12, ExerciseImageUrls.imageBosu50, R.string.bosu_50, "D1_M3_07_20_Notas_74", "D1_M3_07_20_Reps_74", "D1_M3_07_20_Series_74", "D1_M3_07_20_Peso_74");
        exercises.add(e20);

        ExerciseItem e21 = new ExerciseItem(StringTokens.tokenBosu51, R.string.bosu_51, R.string.musculo_12, ExerciseImageUrls.imageBosu51, R.string.bosu_51, "D1_M3_07_21_Notas_75", "D1_M3_07_21_Reps_75", "D1_M3_07_21_Series_75", "D1_M3_07_21_Peso_75");
        exercises.add(e21);

        ExerciseItem e22 = new ExerciseItem(StringTokens.tokenBosu52, R.string.bosu_52, R.string.musculo_12, ExerciseImageUrls.imageBosu52, R.string.bosu_52, "D1_M3_07_22_Notas_76", "D1_M3_07_22_Reps_76", "D1_M3_07_22_Series_76", "D1_M3_07_22_Peso_76");
        exercises.add(e22);

        ExerciseItem e23 = new ExerciseItem(StringTokens.tokenBosu53, R.string.bosu_53, R.string.musculo_12, ExerciseImageUrls.imageBosu53, R.string.bosu_53, "D1_M3_07_23_Notas_77", "D1_M3_07_23_Reps_77", "D1_M3_07_23_Series_77", "D1_M3_07_23_Peso_77");
        exercises.add(e23);

        ExerciseItem e24 = new ExerciseItem(StringTokens.tokenBosu56, R.string.bosu_56, R.string.musculo_12, ExerciseImageUrls.imageBosu56, R.string.bosu_56, "D1_M3_07_24_Notas_78", "D1_M3_07_24_Reps_78", "D1_M3_07_24_Series_78", "D1_M3_07_24_Peso_78");
        exercises.add(e24);

        ExerciseItem e25 = new ExerciseItem(StringTokens.tokenBosu57, R.string.bosu_57, R.string.musculo_12, ExerciseImageUrls.imageBosu57, R.string.bosu_57, "D1_M3_07_25_Notas_79", "D1_M3_07_25_Reps_79", "D1_M3_07_25_Series_79", "D1_M3_07_25_Peso_79");
        exercises.add(e25);

        // The list is not ordered by token number: entry 26 (index 25) uses tokenBosu44, and
        // tokenBosu45 follows it, after tokenBosu57.
        ExerciseItem e26 = new ExerciseItem(StringTokens.tokenBosu44, R.string.bosu_44, R.string.musculo_12, ExerciseImageUrls.imageBosu44, R.string.bosu_44, "D1_M3_07_26_Notas_80", "D1_M3_07_26_Reps_80", "D1_M3_07_26_Series_80", "D1_M3_07_26_Peso_80");
        exercises.add(e26);

        ExerciseItem e27 = new ExerciseItem(StringTokens.tokenBosu45, R.string.bosu_45, R.string.musculo_12, ExerciseImageUrls.imageBosu45, R.string.bosu_45, "D1_M3_07_27_Notas_81", "D1_M3_07_27_Reps_81", "D1_M3_07_27_Series_81", "D1_M3_07_27_Peso_81");
        exercises.add(e27);

    }


    @Nullable
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses attachToRoot false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback is empty, so the interstitial load below starts without waiting
        // for initialization to finish.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource. The callback runs asynchronously, so a tap
        // that arrives before it fires finds interstitialAd still null.
        InterstitialAd.load(requireContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {

                        // Keeps the loaded ad so showInterstitialAd can present it after a tap.
                        interstitialAd = ad;

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // Nothing retries the load here, so the ad stays null for the rest of this
                        // view's life.
                        interstitialAd = null;
                    }
                });

        // Uses the same file name that the click handler writes into, and the receiving activity
        // reads these keys from it.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list is built on every view creation, replacing any earlier one. It must exist
        // before the adapter is constructed, because the adapter receives this reference.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(requireContext(), exercises);


        // Declares that item changes will not alter the RecyclerView's own size, so it can skip
        // some layout passes.
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter but before the view is returned, so the first layout pass sees all
        // 27 entries.
        loadExercises();


        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Relies on the adapter position matching the list index. For example, position 0 gives
        // the tokenBosu01 entry and position 26 gives tokenBosu45.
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


        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so WordActivity reading the same file in this process sees the new values.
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


        Intent intent = new Intent(requireContext(), WordActivity.class);
        startActivity(intent);
        // The ad is requested only after startActivity, so the exercise screen opens whether or
        // not an ad is shown.
        showInterstitialAd();

    }

    /**
     * Returns false when the key is absent, which counts as no purchase in showInterstitialAd.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Behaves like isFlagEnabled: it reads the same "MyPrf2023_1" file with a default of false.
     */
    public boolean isFlagActive(String key) {
        // Obtener las preferencias compartidas
        SharedPreferences prefs = getPrefs();

        // Devolver el valor de la bandera
        return prefs.getBoolean(key, false);
    }
}
