/*
 * Shows a fixed list of eighteen kettlebell exercises in a single-column RecyclerView and opens a
 * detail screen when one is tapped. onCreateView starts the ads SDK, requests an interstitial,
 * wires the list to a RoutineAdapter and then fills the list. A tap copies the chosen item's
 * fields into the "spWords" preferences, starts WordActivity and may show the interstitial. Two
 * preference files are involved: "spWords" carries the tapped item to the next screen, and
 * "MyPrf2023_1" holds the purchase flags that decide whether the ad appears.
 */
package app.workout4;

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
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the adapter's click listener, so onItemClick receives taps on any row.
 */
public class ExerciseFragment3 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Set asynchronously by the load callback; stays null until an ad arrives and is reset to null
     * on a failed load.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created in onCreateView before the adapter is built; onItemClick indexes into it by adapter
     * position, so its order must match the rows shown.
     */
    private List<ExerciseItem> exercises;
    /**
     * Only assigned in onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences prefs;

    /**
     * Reads the "MyPrf2023_1" file, which is separate from the "spWords" file held in prefs; it
     * needs an attached activity, because getActivity() returns null otherwise.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when none of the purchase flags is set
    private void showInterstitialAd() {
        // All four keys must be false or absent for the ad to show, so any single stored true
        // suppresses it; a missing key counts as false.
        if (!hasFlag(SubsActivity.firstSubscriptionKey)
                && !hasFlag(SubsActivity.secondSubscriptionKey)
                && !hasFlag(SubsActivity.thirdSubscriptionKey)
                && !isUnlocked(SubsActivity.purchaseFlagKey)) {
            // Guards the case where no ad has loaded yet or loading failed, in which case the tap
            // simply shows nothing.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Each item gets the same muscle resource, reuses its name resource as the fifth argument, and
     * carries four storage key strings. Items are appended, so a second call would duplicate all
     * eighteen rows.
     */
    private void loadExercises() {
        ExerciseItem item1 = new ExerciseItem(StringTokens.tokenKett04, R.string.kett_04, R.string.musculo_6, ExerciseImageUrls.imageKett04, R.string.kett_04,"D5_M5_03_01_Notas_55","D5_M5_03_01_Reps_55","D5_M5_03_01_Series_55","D5_M5_03_01_Peso_55");
        exercises.add(item1);
        ExerciseItem item2 = new ExerciseItem(StringTokens.tokenKett05, R.string.kett_05, R.string.musculo_6, ExerciseImageUrls.imageKett05, R.string.kett_05,"D5_M5_03_02_Notas_56","D5_M5_03_02_Reps_56","D5_M5_03_02_Series_56","D5_M5_03_02_Peso_56");
        exercises.add(item2);
        ExerciseItem item3 = new ExerciseItem(StringTokens.tokenKett13, R.string.kett_13, R.string.musculo_6, ExerciseImageUrls.imageKett13, R.string.kett_13,"D5_M5_03_03_Notas_57","D5_M5_03_03_Reps_57","D5_M5_03_03_Series_57","D5_M5_03_03_Peso_57");
        exercises.add(item3);
        ExerciseItem item4 = new ExerciseItem(StringTokens.tokenKett15, R.string.kett_15, R.string.musculo_6, ExerciseImageUrls.imageKett15, R.string.kett_15,"D5_M5_03_04_Notas_58","D5_M5_03_04_Reps_58","D5_M5_03_04_Series_58","D5_M5_03_04_Peso_58");
        exercises.add(item4);
        ExerciseItem item5 = new ExerciseItem(StringTokens.tokenKett24, R.string.kett_24, R.string.musculo_6, ExerciseImageUrls.imageKett24, R.string.kett_24,"D5_M5_03_05_Notas_59","D5_M5_03_05_Reps_59","D5_M5_03_05_Series_59","D5_M5_03_05_Peso_59");
        exercises.add(item5);
        ExerciseItem item6 = new ExerciseItem(StringTokens.tokenKett25, R.string.kett_25, R.string.musculo_6, ExerciseImageUrls.imageKett25, R.string.kett_25,"D5_M5_03_06_Notas_60","D5_M5_03_06_Reps_60","D5_M5_03_06_Series_60","D5_M5_03_06_Peso_60");
        exercises.add(item6);
        ExerciseItem item7 = new ExerciseItem(StringTokens.tokenKett26, R.string.kett_26, R.string.musculo_6, ExerciseImageUrls.imageKett26, R.string.kett_26,"D5_M5_03_07_Notas_61","D5_M5_03_07_Reps_61","D5_M5_03_07_Series_61","D5_M5_03_07_Peso_61");
        exercises.add(item7);
        ExerciseItem item8 = new ExerciseItem(StringTokens.tokenKett27, R.string.kett_27, R.string.musculo_6, ExerciseImageUrls.imageKett27, R.string.kett_27,"D5_M5_03_08_Notas_62","D5_M5_03_08_Reps_62","D5_M5_03_08_Series_62","D5_M5_03_08_Peso_62");
        exercises.add(item8);
        ExerciseItem item9 = new ExerciseItem(StringTokens.tokenKett28, R.string.kett_28, R.string.musculo_6, ExerciseImageUrls.imageKett28, R.string.kett_28,"D5_M5_03_09_Notas_63","D5_M5_03_09_Reps_63","D5_M5_03_09_Series_63","D5_M5_03_09_Peso_63");
        exercises.add(item9);
        ExerciseItem item10 = new ExerciseItem(StringTokens.tokenKett29, R.string.kett_29, R.string.musculo_6, ExerciseImageUrls.imageKett29, R.string.kett_29,"D5_M5_03_10_Notas_64","D5_M5_03_10_Reps_64","D5_M5_03_10_Series_64","D5_M5_03_10_Peso_64");
        exercises.add(item10);
        ExerciseItem item11 = new ExerciseItem(StringTokens.tokenKett30, R.string.kett_30, R.string.musculo_6, ExerciseImageUrls.imageKett30, R.string.kett_30,"D5_M5_03_11_Notas_65","D5_M5_03_11_Reps_65","D5_M5_03_11_Series_65","D5_M5_03_11_Peso_65");
        exercises.add(item11);
        ExerciseItem item12 = new ExerciseItem(StringTokens.tokenKett32, R.string.kett_32, R.string.musculo_6, ExerciseImageUrls.imageKett32, R.string.kett_32,"D5_M5_03_12_Notas_66","D5_M5_03_12_Reps_66","D5_M5_03_12_Series_66","D5_M5_03_12_Peso_66");
        exercises.add(item12);
        ExerciseItem item13 = new ExerciseItem(StringTokens.tokenKett33, R.string.kett_33, R.string.musculo_6, ExerciseImageUrls.imageKett33, R.string.kett_33,"D5_M5_03_13_Notas_67","D5_M5_03_13_Reps_67","D5_M5_03_13_Series_67","D5_M5_03_13_Peso_67");
        exercises.add(item13);
        ExerciseItem item14 = new ExerciseItem(StringTokens.tokenKett34, R.string.kett_34, R.string.musculo_6, ExerciseImageUrls.imageKett34, R.string.kett_34,"D5_M5_03_14_Notas_68","D5_M5_03_14_Reps_68","D5_M5_03_14_Series_68","D5_M5_03_14_Peso_68");
        exercises.add(item14);
        ExerciseItem item15 = new ExerciseItem(StringTokens.tokenKett35, R.string.kett_35, R.string.musculo_6, ExerciseImageUrls.imageKett35, R.string.kett_35,"D5_M5_03_15_Notas_69","D5_M5_03_15_Reps_69","D5_M5_03_15_Series_69","D5_M5_03_15_Peso_69");
        exercises.add(item15);
        ExerciseItem item16 = new ExerciseItem(StringTokens.tokenKett36, R.string.kett_36, R.string.musculo_6, ExerciseImageUrls.imageKett36, R.string.kett_36,"D5_M5_03_16_Notas_70","D5_M5_03_16_Reps_70","D5_M5_03_16_Series_70","D5_M5_03_16_Peso_70");
        exercises.add(item16);
        ExerciseItem item17 = new ExerciseItem(StringTokens.tokenKett51, R.string.kett_51, R.string.musculo_6, ExerciseImageUrls.imageKett51, R.string.kett_51,"D5_M5_03_17_Notas_71","D5_M5_03_17_Reps_71","D5_M5_03_17_Series_71","D5_M5_03_17_Peso_71");
        exercises.add(item17);
        ExerciseItem item18 = new ExerciseItem(StringTokens.tokenKett58, R.string.kett_58, R.string.musculo_6, ExerciseImageUrls.imageKett58, R.string.kett_58,"D5_M5_03_18_Notas_72","D5_M5_03_18_Reps_72","D5_M5_03_18_Series_72","D5_M5_03_18_Peso_72");
        exercises.add(item18);
    }

    /**
     * Builds the list screen; the ad request and the list setup run on every view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, viewGroup, false);

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(getContext(),new OnInitializationCompleteListener() {
            // Left empty, so nothing waits for initialization before the interstitial load below
            // is issued.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // A default request with no extra targeting options.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource; the result arrives later through the
        // callback, not as a return value.
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The interstitialAd reference will be null until an ad is loaded.
                        interstitialAd = null;
                    }

                    // Keeps the loaded ad so showInterstitialAd can display it on a later tap.
                    @Override
                    public void onAdLoaded(InterstitialAd ads) {
                        interstitialAd = ads;
                    }
                });

        // This handle is what onItemClick writes the tapped exercise's fields into.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh empty list on each view creation, so rebuilding the view does not stack
        // duplicates from a previous load.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Declares that item changes will not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(ExerciseFragment3.this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as one column, one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached and before the view is returned, so the rows exist by
        // the time the view is first laid out.
        loadExercises();

        return view;
    }

    /**
     * Position comes from the adapter and is used directly as an index into exercises.
     */
    @Override
    public void onItemClick(View view, int position) {
        // A position outside 0..17 would throw IndexOutOfBoundsException here.
        ExerciseItem item = exercises.get(position);
        int wordId = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

        // Overwrites the same nine keys on every tap, so only the most recently tapped exercise is
        // kept.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video",video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() writes to memory immediately and to disk in the background.
        editor.apply();

        // The detail screen is started before the ad is considered; reversing the order would
        // change which screen the ad appears over.
        startActivity(new Intent(getContext(), WordActivity.class)); // Start the new activity
        // Shows the ad only if it loaded and no purchase flag is set.
        showInterstitialAd();
    }
    /**
     * Returns the boolean stored under the given key in "MyPrf2023_1", or false when the key is
     * absent.
     */
    public boolean isUnlocked(String packName) {
        return getPrefs().getBoolean(packName, false);
    }
    /**
     * Performs the same lookup as isUnlocked against the same file; showInterstitialAd uses it for
     * the three subscription keys.
     */
    public boolean hasFlag(String flag) {
        return getPrefs()
                .getBoolean(flag, false);
    }
}
