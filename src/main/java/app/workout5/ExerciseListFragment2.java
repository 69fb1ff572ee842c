/*
 * Fragment that shows five fixed exercise items in a single-column RecyclerView through
 * RoutineAdapter. When an item is tapped, it copies that item's fields into the "spWords"
 * preferences and opens WordActivity. onCreateView initialises the ads SDK, starts loading an
 * interstitial in the background, and creates the empty list. It then binds the adapter to that
 * list and only afterward fills it with loadExercises. After a tap, the interstitial is shown only
 * if it has finished loading and none of the three subscription flags nor the purchase flag in
 * "MyPrf2023_1" is true.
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
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * The fragment registers itself with the adapter in onCreateView, so RoutineAdapter delivers taps
 * to onItemClick with the tapped position.
 */
public class ExerciseListFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener {


    /**
     * Stays null until the load callback succeeds and is set back to null on failure.
     * showInterstitialAd checks it before showing anything.
     */
    private InterstitialAd interstitialAd;

    /**
     * Assigned in onCreateView; onItemClick depends on that having run first.
     */
    private SharedPreferences wordPrefs;

    /**
     * Created in onCreateView and handed to the adapter before it is filled. onItemClick looks
     * items up here by the position the adapter reports.
     */
    private List<ExerciseItem> exercises;

    /**
     * Only usable while the fragment is attached, because getActivity() returns null when it is
     * not, and the call would then throw.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * All four lookups must return false for the ad to be considered. Missing keys read as false,
     * so a user with no stored flags gets the ad. For example, if secondSubscriptionKey is stored
     * as true, the condition fails and nothing is shown.
     */
    private void showInterstitialAd() {
        if (!isSubscriptionActive(SubsActivity.firstSubscriptionKey) && !isSubscriptionActive(SubsActivity.secondSubscriptionKey)
                && !isSubscriptionActive(SubsActivity.thirdSubscriptionKey) && !isProductBought(SubsActivity.purchaseFlagKey)) {
            // A tap that comes before loading has finished, or after loading failed, shows nothing
            // and does not retry.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends five items in display order. Each one gets nine arguments: a StringTokens constant,
     * a name string id, R.string.musculo_13, an ExerciseImageUrls constant, the name id again, and
     * four key strings ending in _Notas, _Reps, _Series and _Peso. The numeric suffixes run from
     * 55 to 59.
     */
    private void loadExercises() {

        ExerciseItem item1 = new ExerciseItem(StringTokens.tokenBosu03,
                R.string.bosu_03, R.string.musculo_13, ExerciseImageUrls.imageBosu03,
                R.string.bosu_03, "D7_M7_07_01_Notas_55", "D7_M7_07_01_Reps_55", "D7_M7_07_01_Series_55", "D7_M7_07_01_Peso_55");
        exercises.add(item1);

        // Add more exercises to the list

        ExerciseItem item2 = new ExerciseItem(StringTokens.tokenBosu29,
                R.string.bosu_29, R.string.musculo_13, ExerciseImageUrls.imageBosu29,
                R.string.bosu_29, "D7_M7_07_02_Notas_56", "D7_M7_07_02_Reps_56", "D7_M7_07_02_Series_56", "D7_M7_07_02_Peso_56");
        exercises.add(item2);

        ExerciseItem item3 = new ExerciseItem(StringTokens.tokenBosu30,
                R.string.bosu_30, R.string.musculo_13, ExerciseImageUrls.imageBosu30,
                R.string.bosu_30, "D7_M7_07_03_Notas_57", "D7_M7_07_03_Reps_57", "D7_M7_07_03_Series_57", "D7_M7_07_03_Peso_57");
        exercises.add(item3);

        ExerciseItem item4 = new ExerciseItem(StringTokens.tokenBosu31,
                R.string.bosu_31, R.string.musculo_13, ExerciseImageUrls.imageBosu31,
                R.string.bosu_31, "D7_M7_07_04_Notas_58", "D7_M7_07_04_Reps_58", "D7_M7_07_04_Series_58", "D7_M7_07_04_Peso_58");
        exercises.add(item4);

        ExerciseItem item5 = new ExerciseItem(StringTokens.tokenBosu33,
                R.string.bosu_33, R.string.musculo_13, ExerciseImageUrls.imageBosu33,
                R.string.bosu_33, "D7_M7_07_05_Notas_59", "D7_M7_07_05_Reps_59", "D7_M7_07_05_Series_59", "D7_M7_07_05_Peso_59");
        exercises.add(item5);



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {



        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // SDK Google Ads
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {

            // Nothing waits for initialization to complete; the interstitial load below is issued
            // straight away.
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }

        });

        // Solicita ads
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous: the field is set only when a callback runs, which may be after
        // the user has already tapped an item.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {

                    // Cuando no esté listo el ad
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        interstitialAd = null;
                    }

                    // Cuando esté listo el ad
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });


        // Opened before the list is built, because onItemClick writes the tapped item's fields
        // into this file.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Initialize the RecyclerView and adapter
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);

        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        // Set the layout manager and item animator
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The adapter is attached while the list is still empty. loadExercises fills it just below
        // without any notify call, which relies on the first layout pass running after
        // onCreateView returns.
        recyclerView.setAdapter(adapter);



        // Load the exercises data
        loadExercises();



        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A position outside the five loaded items would throw IndexOutOfBoundsException here.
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

        // All nine values go through one editor, so the single apply below publishes them
        // together. A reader of "spWords" therefore sees one consistent item, never a mix of two
        // taps.
        SharedPreferences.Editor editor = wordPrefs.edit();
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

        // The activity is started first and the ad is attempted afterward, so the interstitial may
        // appear above WordActivity.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Ver ad
        showInterstitialAd();
    }

    /**
     * Reads the flag from "MyPrf2023_1" and defaults to false when the key has never been written.
     */
    public boolean isProductBought(String sku) {
        return getPrefs().getBoolean(sku, false);
    }

    /**
     * Performs the same lookup as isProductBought, against the same file and with the same false
     * default; the two methods differ only in the key the caller passes.
     */
    public boolean isSubscriptionActive(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

}
