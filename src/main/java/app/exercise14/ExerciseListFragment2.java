/*
 * Shows a fixed list of exercise entries in a single-column RecyclerView. When an entry is tapped,
 * its fields are copied into the "spWords" preferences file, WordActivity is started, and an
 * interstitial ad may be shown on top. onCreateView sets up all shared state: the list (handed to
 * RoutineAdapter and filled only after the adapter is attached), the "spWords" preferences and an
 * ad load that fills interstitialAd later through a callback. The ad is skipped when any of four
 * boolean flags in the "MyPrf2023_1" preferences is true. onItemClick depends on that setup, so it
 * only works once onCreateView has run.
 */
package app.exercise14;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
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

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the adapter's click listener, so taps on rows arrive in onItemClick with the
 * row's adapter position.
 */
public class ExerciseListFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Opened in onCreateView and null before then. onItemClick overwrites its keys on every tap,
     * so it only ever holds the most recently tapped entry.
     */
    private SharedPreferences wordPrefs;
    /**
     * Set asynchronously by the load callback in onCreateView. It stays null until a load succeeds
     * and is reset to null when a load fails; showAdIfUnlocked checks for that.
     */
    private InterstitialAd interstitialAd;

    /**
     * The same list instance is given to RoutineAdapter, so entries added here are what the
     * adapter shows. Click positions index straight into it.
     */
    private List<ExerciseItem> exercises;

    /**
     * Looks the preferences up again on each call rather than caching them. This needs the
     * fragment to be attached, because getActivity() is dereferenced directly.
     */
    private SharedPreferences prefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The flag checks short-circuit, so the first true flag ends the method without showing
     * anything. For example, with all four flags false and a loaded ad, the ad is shown. With all
     * flags false but a failed load, nothing happens.
     */
    private void showAdIfUnlocked() {
        if (hasSubFlag(SubsActivity.firstSubscriptionKey) || hasSubFlag(SubsActivity.secondSubscriptionKey) ||
            hasSubFlag(SubsActivity.thirdSubscriptionKey) || hasUnlockFlag(SubsActivity.purchaseFlagKey)) {
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Appends 27 entries in display order and never clears the list first. Calling it twice on the
     * same list would duplicate every row; onCreateView avoids that by creating a new list just
     * before the call.
     */
    private void loadExercises() {


        // Every entry passes the same string resource in the second and fifth positions and the
        // same musculo_12 resource in the third. The last four strings share a prefix, differ only
        // by Notas, Reps, Series or Peso, and end in a running pair of numbers (01 with 55, up to
        // 27 with 81).
        ExerciseItem ejercicio1_1 = new ExerciseItem(StringTokens.tokenBosu01, R.string.bosu_01, R.string.musculo_12,
                ExerciseImageUrls.imageBosu01, R.string.bosu_01,
                "D2_M3_07_01_Notas_55", "D2_M3_07_01_Reps_55", "D2_M3_07_01_Series_55", "D2_M3_07_01_Peso_55");

        exercises.add(ejercicio1_1);


        ExerciseItem ejercicio1_2 = new ExerciseItem(StringTokens.tokenBosu02, R.string.bosu_02, R.string.musculo_12,
                ExerciseImageUrls.imageBosu02, R.string.bosu_02,
                "D2_M3_07_02_Notas_56", "D2_M3_07_02_Reps_56", "D2_M3_07_02_Series_56", "D2_M3_07_02_Peso_56");

        exercises.add(ejercicio1_2);

        ExerciseItem ejercicio1_4 = new ExerciseItem(StringTokens.tokenBosu08, R.string.bosu_08, R.string.musculo_12,
                ExerciseImageUrls.imageBosu08, R.string.bosu_08,
                "D2_M3_07_03_Notas_57", "D2_M3_07_03_Reps_57", "D2_M3_07_03_Series_57", "D2_M3_07_03_Peso_57");

        exercises.add(ejercicio1_4);


        ExerciseItem ejercicio1_5 = new ExerciseItem(StringTokens.tokenBosu10, R.string.bosu_10, R.string.musculo_12,
                ExerciseImageUrls.imageBosu10, R.string.bosu_10,
                "D2_M3_07_04_Notas_58", "D2_M3_07_04_Reps_58", "D2_M3_07_04_Series_58", "D2_M3_07_04_Peso_58");

        exercises.add(ejercicio1_5);

        ExerciseItem ejercicio1_6 = new ExerciseItem(StringTokens.tokenBosu16, R.string.bosu_16, R.string.musculo_12,
                ExerciseImageUrls.imageBosu16, R.string.bosu_16,
                "D2_M3_07_05_Notas_59", "D2_M3_07_05_Reps_59", "D2_M3_07_05_Series_59", "D2_M3_07_05_Peso_59");

        exercises.add(ejercicio1_6);


        ExerciseItem ejercicio1_7 = new ExerciseItem(StringTokens.tokenBosu27, R.string.bosu_27, R.string.musculo_12,
                ExerciseImageUrls.imageBosu27, R.string.bosu_27,
                "D2_M3_07_06_Notas_60", "D2_M3_07_06_Reps_60", "D2_M3_07_06_Series_60", "D2_M3_07_06_Peso_60");

        exercises.add(ejercicio1_7);

        ExerciseItem ejercicio1_8 = new ExerciseItem(StringTokens.tokenBosu34, R.string.bosu_34, R.string.musculo_12,
                ExerciseImageUrls.imageBosu34, R.string.bosu_34,
                "D2_M3_07_07_Notas_61", "D2_M3_07_07_Reps_61", "D2_M3_07_07_Series_61", "D2_M3_07_07_Peso_61");

        exercises.add(ejercicio1_8);

        ExerciseItem ejercicio1_9 = new ExerciseItem(StringTokens.tokenBosu35, R.string.bosu_35, R.string.musculo_12,
                ExerciseImageUrls.imageBosu35, R.string.bosu_35,
                "D2_M3_07_08_Notas_62", "D2_M3_07_08_Reps_62", "D2_M3_07_08_Series_62", "D2_M3_07_08_Peso_62");

        exercises.add(ejercicio1_9);


        ExerciseItem ejercicio1_10 = new ExerciseItem(StringTokens.tokenBosu37, R.string.bosu_37, R.string.musculo_12,
                ExerciseImageUrls.imageBosu37, R.string.bosu_37,
                "D2_M3_07_09_Notas_63", "D2_M3_07_09_Reps_63", "D2_M3_07_09_Series_63", "D2_M3_07_09_Peso_63");

        exercises.add(ejercicio1_10);


        ExerciseItem ejercicio1_11 = new ExerciseItem(StringTokens.tokenBosu38, R.string.bosu_38, R.string.musculo_12,
                ExerciseImageUrls.imageBosu38, R.string.bosu_38,
                "D2_M3_07_10_Notas_64", "D2_M3_07_10_Reps_64", "D2_M3_07_10_Series_64", "D2_M3_07_10_Peso_64");

        exercises.add(ejercicio1_11);

        ExerciseItem ejercicio1_12 = new ExerciseItem(StringTokens.tokenBosu39, R.string.bosu_39,R.string.musculo_12,
                ExerciseImageUrls.imageBosu39, R.string.bosu_39,
                "D2_M3_07_11_Notas_65", "D2_M3_07_11_Reps_65", "D2_M3_07_11_Series_65", "D2_M3_07_11_Peso_65");

        exercises.add(ejercicio1_12);


        ExerciseItem ejercicio1_13 = new ExerciseItem(StringTokens.tokenBosu40, R.string.bosu_40, R.string.musculo_12,
                ExerciseImageUrls.imageBosu40, R.string.bosu_40,
                "D2_M3_07_12_Notas_66", "D2_M3_07_12_Reps_66", "D2_M3_07_12_Series_66", "D2_M3_07_12_Peso_66");

        exercises.add(ejercicio1_13);


        ExerciseItem ejercicio1_14 = new ExerciseItem(StringTokens.tokenBosu41, R.string.bosu_41, R.string.musculo_12,
                ExerciseImageUrls.imageBosu41, R.string.bosu_41,
                "D2_M3_07_13_Notas_67", "D2_M3_07_13_Reps_67", "D2_M3_07_13_Series_67", "D2_M3_07_13_Peso_67");

        exercises.add(ejercicio1_14);


        ExerciseItem ejercicio1_15 = new ExerciseItem(StringTokens.tokenBosu42, R.string.bosu_42, R.string.musculo_12,
                ExerciseImageUrls.imageBosu42, R.string.bosu_42,
                "D2_M3_07_14_Notas_68", "D2_M3_07_14_Reps_68", "D2_M3_07_14_Series_68", "D2_M3_07_14_Peso_68");

        exercises.add(ejercicio1_15);


        ExerciseItem ejercicio1_16 = new ExerciseItem(StringTokens.tokenBosu43, R.string.bosu_43, R.string.musculo_12,
                ExerciseImageUrls.imageBosu43, R.string.bosu_43,
                "D2_M3_07_15_Notas_69", "D2_M3_07_15_Reps_69", "D2_M3_07_15_Series_69", "D2_M3_07_15_Peso_69");

        exercises.add(ejercicio1_16);


        ExerciseItem ejercicio1_17 = new ExerciseItem(StringTokens.tokenBosu46, R.string.bosu_46, R.string.musculo_12,
                ExerciseImageUrls.imageBosu46, R.string.bosu_46,
                "D2_M3_07_16_Notas_70", "D2_M3_07_16_Reps_70", "D2_M3_07_16_Series_70", "D2_M3_07_16_Peso_70");

        exercises.add(ejercicio1_17);

        ExerciseItem ejercicio1_18 = new ExerciseItem(StringTokens.tokenBosu47, R.string.bosu_47, R.string.musculo_12,
                ExerciseImageUrls.imageBosu47, R.string.bosu_47,
                "D2_M3_07_17_Notas_71", "D2_M3_07_17_Reps_71", "D2_M3_07_17_Series_71", "D2_M3_07_17_Peso_71");

        exercises.add(ejercicio1_18);


        ExerciseItem ejercicio1_19 = new ExerciseItem(StringTokens.tokenBosu48, R.string.bosu_48, R.string.musculo_12,
                ExerciseImageUrls.imageBosu48, R.string.bosu_48,
                "D2_M3_07_18_Notas_72", "D2_M3_07_18_Reps_72", "D2_M3_07_18_Series_72", "D2_M3_07_18_Peso_72");

        exercises.add(ejercicio1_19);


        ExerciseItem ejercicio1_20 = new ExerciseItem(StringTokens.tokenBosu49, R.string.bosu_49, R.string.musculo_12,
                ExerciseImageUrls.imageBosu49, R.string.bosu_49,
                "D2_M3_07_19_Notas_73", "D2_M3_07_19_Reps_73", "D2_M3_07_19_Series_73", "D2_M3_07_19_Peso_73");

        exercises.add(ejercicio1_20);


        ExerciseItem ejercicio1_21 = new ExerciseItem(StringTokens.tokenBosu50, R.string.bosu_50, R.string.musculo_12,
                ExerciseImageUrls.imageBosu50, R.string.bosu_50,
                "D2_M3_07_20_Notas_74", "D2_M3_07_20_Reps_74", "D2_M3_07_20_Series_74", "D2_M3_07_20_Peso_74");

        exercises.add(ejercicio1_21);

        ExerciseItem ejercicio1_22 = new ExerciseItem(StringTokens.tokenBosu51, R.string.bosu_51, R.string.musculo_12,
                ExerciseImageUrls.imageBosu51, R.string.bosu_51,
                "D2_M3_07_21_Notas_75", "D2_M3_07_21_Reps_75", "D2_M3_07_21_Series_75", "D2_M3_07_21_Peso_75");

        exercises.add(ejercicio1_22);


        ExerciseItem ejercicio1_23 = new ExerciseItem(StringTokens.tokenBosu52, R.string.bosu_52, R.string.musculo_12,
                ExerciseImageUrls.imageBosu52, R.string.bosu_52,
                "D2_M3_07_22_Notas_76", "D2_M3_07_22_Reps_76", "D2_M3_07_22_Series_76", "D2_M3_07_22_Peso_76");

        exercises.add(ejercicio1_23);


        ExerciseItem ejercicio1_24 = new ExerciseItem(StringTokens.tokenBosu53, R.string.bosu_53, R.string.musculo_12,
                ExerciseImageUrls.imageBosu53, R.string.bosu_53,
                "D2_M3_07_23_Notas_77", "D2_M3_07_23_Reps_77", "D2_M3_07_23_Series_77", "D2_M3_07_23_Peso_77");

        exercises.add(ejercicio1_24);


        ExerciseItem ejercicio1_25 = new ExerciseItem(StringTokens.tokenBosu56, R.string.bosu_56, R.string.musculo_12,
                ExerciseImageUrls.imageBosu56, R.string.bosu_56,
                "D2_M3_07_24_Notas_78", "D2_M3_07_24_Reps_78", "D2_M3_07_24_Series_78", "D2_M3_07_24_Peso_78");

        exercises.add(ejercicio1_25);


        ExerciseItem ejercicio1_26 = new ExerciseItem(StringTokens.tokenBosu57, R.string.bosu_57, R.string.musculo_12,
                ExerciseImageUrls.imageBosu57, R.string.bosu_57,
                "D2_M3_07_25_Notas_79", "D2_M3_07_25_Reps_79", "D2_M3_07_25_Series_79", "D2_M3_07_25_Peso_79");

        exercises.add(ejercicio1_26);


        // bosu_44 and bosu_45 come last even though their resource numbers fall earlier. They
        // still take the next running numbers (26/80 and 27/81), so the numbering follows list
        // position, not the resource number.
        ExerciseItem ejercicio1_27 = new ExerciseItem(StringTokens.tokenBosu44, R.string.bosu_44, R.string.musculo_12,
                ExerciseImageUrls.imageBosu44, R.string.bosu_44,
                "D2_M3_07_26_Notas_80", "D2_M3_07_26_Reps_80", "D2_M3_07_26_Series_80", "D2_M3_07_26_Peso_80");

        exercises.add(ejercicio1_27);


        ExerciseItem ejercicio1_28 = new ExerciseItem(StringTokens.tokenBosu45, R.string.bosu_45, R.string.musculo_12,
                ExerciseImageUrls.imageBosu45, R.string.bosu_45,
                "D2_M3_07_27_Notas_81", "D2_M3_07_27_Reps_81", "D2_M3_07_27_Series_81", "D2_M3_07_27_Peso_81");

        exercises.add(ejercicio1_28);




    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // The layout must contain a RecyclerView with id reciclador; the cast in findViewById
        // depends on it.
        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, and the ad load below is requested straight away
        // without waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load runs asynchronously, and the ad unit id comes from a string resource. A tap
        // that arrives before onAdLoaded fires finds interstitialAd still null, so no ad is shown
        // for that tap.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list is created on every onCreateView. This means a recreated view does not
        // carry over entries from an earlier one.
        exercises = new ArrayList<>();

        RecyclerView recyclador = (RecyclerView) v.findViewById(R.id.reciclador);

        // The adapter receives the list while it is still empty. loadExercises fills it at the end
        // of this method, before the view is returned and laid out, which is why no change
        // notification is sent.
        RoutineAdapter adaptador = new RoutineAdapter(getContext(), exercises);
        recyclador.setHasFixedSize(true);

        adaptador.setOnItemClickListener(this);
        recyclador.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // A span count of 1 turns the grid into a single column.
        recyclador.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclador.setAdapter(adaptador);
        loadExercises();

        return v; //DEVOLVER LA VISTA
    }


    /**
     * posicion must be a valid index into exercises. It comes from the adapter that wraps this
     * same list, so the two stay in step as long as the list is only changed in loadExercises.
     */
    @Override
    public void onItemClick(View view, int posicion) {

        ExerciseItem ej = exercises.get(posicion);

        // Reads all nine fields from the tapped entry. Some are resource ids stored as ints and
        // the rest are strings.
        int palabra = ej.getWord();
        int pos = ej.getPos();
        String imagen = ej.getGif();
        int texto = ej.getTexto();
        String notas = ej.getNotas();
        String video = ej.getVideo();
        String reps = ej.getReps();
        String series = ej.getSeries();
        String peso = ej.getPeso();


        // Writes the fields under fixed key names, replacing whatever the previous tap stored.
        // apply() saves to disk in the background but updates the in-memory preferences at once,
        // so code reading "spWords" in the same process sees the new values straight away.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", palabra);
        editor.putInt("pos", pos);
        editor.putString("gif", imagen);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();


        // The activity is started only after the editor has been applied, so the new screen opens
        // with this entry's values already in place.
        Intent nw = new Intent(getContext(), WordActivity.class);
        startActivity(nw);

        // Called after startActivity, so any ad that is shown appears over the newly started
        // screen.
        showAdIfUnlocked();


    }

    /**
     * Returns false when the key has never been written, so a missing flag counts as not set.
     */
    public boolean hasUnlockFlag(String key) {
        return prefs().getBoolean(key, false);
    }

    /**
     * Has the same body as hasUnlockFlag and reads the same preferences file. The two names only
     * separate how showAdIfUnlocked uses them.
     */
    public boolean hasSubFlag(String key) {
        return prefs().getBoolean(key, false);
    }

}
