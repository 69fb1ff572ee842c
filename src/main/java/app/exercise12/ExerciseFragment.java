/*
 * Builds a single-column list of eighteen fixed exercise entries and, when one is tapped, copies
 * that entry's fields into the "spWords" preferences, launches WordActivity and then may show an
 * interstitial ad. onCreateView does the setup in a fixed order: it starts the Mobile Ads SDK,
 * requests an ad asynchronously, wires a RoutineAdapter over an empty list, and then fills that
 * list through loadExercises. Two preference files are involved: "spWords" carries the tapped
 * exercise to the next screen, and "MyPrf2023_1" holds the purchase flags that suppress the ad.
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

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Shows a list of exercises; tapping one stores its data and opens {@link WordActivity}.
 */
public class ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener{

    /**
     * Handle to the "spWords" file written by onItemClick; it is assigned in onCreateView, so a
     * click handled before the view exists would find it null.
     */
    private SharedPreferences prefs;
    /**
     * Backing list whose order defines adapter positions; onItemClick indexes it directly with the
     * clicked position, so entries must be added in display order.
     */
    private List<ExerciseItem> exercises;
    /**
     * Stays null until the load callback delivers an ad and is set back to null if loading fails;
     * showInterstitialAd relies on that null check to skip showing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Reads a separate preference file from the one in prefs, and calls getActivity on every
     * lookup, so it only works while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Any one of the four flags being true suppresses the ad. The flags default to false when
     * absent, so a device with none of these keys stored counts as unpaid and gets the ad if one
     * has loaded.
     */
    private void showInterstitialAd() {
        if (isSubscriptionActive(SubsActivity.firstSubscriptionKey) ||
                isSubscriptionActive(SubsActivity.secondSubscriptionKey) ||
                isSubscriptionActive(SubsActivity.thirdSubscriptionKey) ||
                isProductPurchased(SubsActivity.purchaseFlagKey)) {
            return;
        }

        // Show the ad if it has been loaded
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }


    /**
     * Ad loading starts here on every view creation, in parallel with building the list, so the
     * first taps may happen before any ad is ready.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_ejercicio_mirutina,
                container, false);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The initialization result is ignored, and the ad load below is issued right away
            // without waiting for this callback.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an interstitial ad
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    // Runs asynchronously after the request completes; until then interstitialAd
                    // keeps its previous value (null on first creation), so an early tap shows no
                    // ad.
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field on failure keeps showInterstitialAd from showing an
                        // ad left over from an earlier successful load.
                        interstitialAd = null;
                    }
                });

        // Opened once per view creation and reused by every click.
        prefs = getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);


        // A fresh list per onCreateView means a recreated view gets exactly eighteen entries
        // rather than appending duplicates to an old list.
        exercises = new ArrayList<>();

        RecyclerView reciclador = view.findViewById(R.id.reciclador);
        // The adapter receives the same list object that loadExercises fills afterwards, and the
        // fill happens before the view is returned.
        RoutineAdapter adaptador = new RoutineAdapter(getContext(), exercises);
        reciclador.setHasFixedSize(true);
        // Routes row taps back to onItemClick in this fragment.
        adaptador.setOnItemClickListener(this);

        reciclador.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // A span count of 1 makes the grid behave as a plain vertical list.
        reciclador.setLayoutManager(new GridLayoutManager(getContext(), 1));

        reciclador.setAdapter(adaptador);

        loadExercises();

        return view;
    }


    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter and is used as an index into exercises, which holds
        // only when both use the same order.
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

        // These nine keys ("word", "pos", "gif", "texto", "notas", "video", "reps", "series",
        // "peso") form the hand-off to whatever reads "spWords"; renaming one here without
        // changing the reader breaks it. Each tap overwrites the previous values.
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("word",word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences immediately and writes to disk in the
        // background, so an activity in the same process reading "spWords" right after sees the
        // new values.
        editor.apply();

        Intent ll = new Intent(getContext(), WordActivity.class);
        // The activity is started before the ad is shown, so the ad appears in addition to the
        // navigation rather than blocking it.
        startActivity(ll);

        // Show interstitial ad unless a subscription or purchase is active
        showInterstitialAd();

    }

    /**
     * Adds eighteen entries, all with R.string.musculo_5 as the third argument and the same string
     * resource as the second and fifth arguments. The four string keys of each entry share one
     * pattern: the segment after "07_" runs 01 to 18 and the trailing number runs 55 to 72, both
     * increasing by one per entry. For example, list position 2 holds the entry built from
     * tokenBosu05 with keys ending "_03_..._57".
     */
    private void loadExercises() {
        ExerciseItem newitem1 = new ExerciseItem(StringTokens.tokenBosu01, R.string.bosu_01,
        R.string.musculo_5, ExerciseImageUrls.imageBosu01, R.string.bosu_01,
                "D5_M4_07_01_Notas_55",
                "D5_M4_07_01_Reps_55", "D5_M4_07_01_Series_55", "D5_M4_07_01_Peso_55");

        // Each add fixes that entry's list position, and onItemClick depends on it; inserting a
        // new entry in the middle shifts every later position.
        exercises.add(newitem1);

        ExerciseItem newitem2 = new ExerciseItem(StringTokens.tokenBosu02, R.string.bosu_02,
                R.string.musculo_5, ExerciseImageUrls.imageBosu02, R.string.bosu_02,
                "D5_M4_07_02_Notas_56",
                "D5_M4_07_02_Reps_56", "D5_M4_07_02_Series_56", "D5_M4_07_02_Peso_56");

        exercises.add(newitem2);

        ExerciseItem newitem3 = new ExerciseItem(StringTokens.tokenBosu05, R.string.bosu_05,
                R.string.musculo_5, ExerciseImageUrls.imageBosu05, R.string.bosu_05,
                "D5_M4_07_03_Notas_57",
                "D5_M4_07_03_Reps_57", "D5_M4_07_03_Series_57", "D5_M4_07_03_Peso_57");

        exercises.add(newitem3);

        ExerciseItem newitem4 = new ExerciseItem(StringTokens.tokenBosu06, R.string.bosu_06,
                R.string.musculo_5, ExerciseImageUrls.imageBosu06, R.string.bosu_06,
                "D5_M4_07_04_Notas_58",
                "D5_M4_07_04_Reps_58", "D5_M4_07_04_Series_58", "D5_M4_07_04_Peso_58");

        exercises.add(newitem4);

        ExerciseItem newitem5 = new ExerciseItem(StringTokens.tokenBosu07, R.string.bosu_07,
                R.string.musculo_5, ExerciseImageUrls.imageBosu07, R.string.bosu_07,
                "D5_M4_07_05_Notas_59",
                "D5_M4_07_05_Reps_59", "D5_M4_07_05_Series_59", "D5_M4_07_05_Peso_59");

        exercises.add(newitem5);

        ExerciseItem newitem6 = new ExerciseItem(StringTokens.tokenBosu10, R.string.bosu_10,
                R.string.musculo_5, ExerciseImageUrls.imageBosu10, R.string.bosu_10,
                "D5_M4_07_06_Notas_60",
                "D5_M4_07_06_Reps_60", "D5_M4_07_06_Series_60", "D5_M4_07_06_Peso_60");

        exercises.add(newitem6);

        ExerciseItem newitem7 = new ExerciseItem(StringTokens.tokenBosu19, R.string.bosu_19,
                R.string.musculo_5, ExerciseImageUrls.imageBosu19, R.string.bosu_19,
                "D5_M4_07_07_Notas_61",
                "D5_M4_07_07_Reps_61", "D5_M4_07_07_Series_61", "D5_M4_07_07_Peso_61");

        exercises.add(newitem7);

        ExerciseItem newitem8 = new ExerciseItem(StringTokens.tokenBosu27, R.string.bosu_27,
                R.string.musculo_5, ExerciseImageUrls.imageBosu27, R.string.bosu_27,
                "D5_M4_07_08_Notas_62",
                "D5_M4_07_08_Reps_62", "D5_M4_07_08_Series_62", "D5_M4_07_08_Peso_62");

        exercises.add(newitem8);

        ExerciseItem newitem9 = new ExerciseItem(StringTokens.tokenBosu35, R.string.bosu_35,
                R.string.musculo_5, ExerciseImageUrls.imageBosu35, R.string.bosu_35,
                "D5_M4_07_09_Notas_63",
                "D5_M4_07_09_Reps_63", "D5_M4_07_09_Series_63", "D5_M4_07_09_Peso_63");

        exercises.add(newitem9);

        ExerciseItem newitem10 = new ExerciseItem(StringTokens.tokenBosu38, R.string.bosu_38,
                R.string.musculo_5, ExerciseImageUrls.imageBosu38, R.string.bosu_38,
                "D5_M4_07_10_Notas_64",
                "D5_M4_07_10_Reps_64", "D5_M4_07_10_Series_64", "D5_M4_07_10_Peso_64");

        exercises.add(newitem10);

        ExerciseItem newitem11 = new ExerciseItem(StringTokens.tokenBosu40, R.string.bosu_40,
                R.string.musculo_5, ExerciseImageUrls.imageBosu40, R.string.bosu_40,
                "D5_M4_07_11_Notas_65",
                "D5_M4_07_11_Reps_65", "D5_M4_07_11_Series_65", "D5_M4_07_11_Peso_65");

        exercises.add(newitem11);

        ExerciseItem newitem12 = new ExerciseItem(StringTokens.tokenBosu41, R.string.bosu_41,
                R.string.musculo_5, ExerciseImageUrls.imageBosu41, R.string.bosu_41,
                "D5_M4_07_12_Notas_66",
                "D5_M4_07_12_Reps_66", "D5_M4_07_12_Series_66", "D5_M4_07_12_Peso_66");

        exercises.add(newitem12);

        ExerciseItem newitem13 = new ExerciseItem(StringTokens.tokenBosu42, R.string.bosu_42,
                R.string.musculo_5, ExerciseImageUrls.imageBosu42, R.string.bosu_42,
                "D5_M4_07_13_Notas_67",
                "D5_M4_07_13_Reps_67", "D5_M4_07_13_Series_67", "D5_M4_07_13_Peso_67");

        exercises.add(newitem13);

        ExerciseItem newitem14 = new ExerciseItem(StringTokens.tokenBosu46, R.string.bosu_46,
                R.string.musculo_5, ExerciseImageUrls.imageBosu46, R.string.bosu_46,
                "D5_M4_07_14_Notas_68",
                "D5_M4_07_14_Reps_68", "D5_M4_07_14_Series_68", "D5_M4_07_14_Peso_68");

        exercises.add(newitem14);

        ExerciseItem newitem15 = new ExerciseItem(StringTokens.tokenBosu47, R.string.bosu_47,
                R.string.musculo_5, ExerciseImageUrls.imageBosu47, R.string.bosu_47,
                "D5_M4_07_15_Notas_69",
                "D5_M4_07_15_Reps_69", "D5_M4_07_15_Series_69", "D5_M4_07_15_Peso_69");

        exercises.add(newitem15);

        ExerciseItem newitem16 = new ExerciseItem(StringTokens.tokenBosu48, R.string.bosu_48,
                R.string.musculo_5, ExerciseImageUrls.imageBosu48, R.string.bosu_48,
                "D5_M4_07_16_Notas_70",
                "D5_M4_07_16_Reps_70", "D5_M4_07_16_Series_70", "D5_M4_07_16_Peso_70");

        exercises.add(newitem16);

        ExerciseItem newitem17 = new ExerciseItem(StringTokens.tokenBosu49, R.string.bosu_49,
                R.string.musculo_5, ExerciseImageUrls.imageBosu49, R.string.bosu_49,
                "D5_M4_07_17_Notas_71",
                "D5_M4_07_17_Reps_71", "D5_M4_07_17_Series_71", "D5_M4_07_17_Peso_71");

        exercises.add(newitem17);

        ExerciseItem newitem18 = new ExerciseItem(StringTokens.tokenBosu52, R.string.bosu_52,
                R.string.musculo_5, ExerciseImageUrls.imageBosu52, R.string.bosu_52,
                "D5_M4_07_18_Notas_72",
                "D5_M4_07_18_Reps_72", "D5_M4_07_18_Series_72", "D5_M4_07_18_Peso_72");

        // After this last add the list holds eighteen entries, at positions 0 to 17.
        exercises.add(newitem18);

    }

    /**
     * Returns false when the key was never stored, so an absent purchase record counts as not
     * purchased.
     */
    public boolean isProductPurchased(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    /**
     * Uses the same boolean lookup as isProductPurchased; the two methods differ only in the key
     * they are given.
     */
    public boolean isSubscriptionActive(String subscriptionId) {
        return getPrefs().getBoolean(subscriptionId, false);
    }
}
