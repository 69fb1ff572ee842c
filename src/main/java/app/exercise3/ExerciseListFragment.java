/*
 * Builds a one-column list of eleven exercises, loads an interstitial ad, and on each tap saves
 * the tapped exercise to shared preferences before opening WordActivity. onCreateView must run
 * first: it creates the list, hands it to RoutineAdapter, registers this fragment for clicks and
 * then fills the list through loadExercises. onItemClick reads the list by adapter position,
 * writes to the "spWords" preferences, starts the next screen and then calls showInterstitialAd,
 * which checks stored flags in a second preferences file before showing any ad the load callback
 * has stored.
 */
package app.exercise3;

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
import exercisedata.ExerciseIds;
import app.exercise.res.ExerciseImageUrls;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    private SharedPreferences prefs;
    /**
     * onItemClick treats an adapter position as an index into this list, so the adapter's order
     * and this list's order must stay the same.
     */
    private List<ExerciseItem> exercises;
    /**
     * Null until the asynchronous load succeeds and set back to null if it fails, so
     * showInterstitialAd shows nothing in either case.
     */
    private InterstitialAd interstitialAd;

    /**
     * Reads from a file separate from "spWords" and calls getActivity on each use, so the fragment
     * must still be attached.
     */
    private SharedPreferences getPrefs(){
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // The interstitial is only shown when none of the subscription or ad-free flags is set.
    private void showInterstitialAd(){

        // Missing keys read as false, so with no stored flags at all the check falls through to
        // the ad.
        if (!isPurchasedFlag(SubsActivity.firstSubscriptionKey) && !isPurchasedFlag(SubsActivity.secondSubscriptionKey) && !isPurchasedFlag(SubsActivity.thirdSubscriptionKey)) {
            if (!isAdFreeFlag(SubsActivity.purchaseFlagKey)) {

                // The load started in onCreateView is asynchronous; a tap before it finishes, or
                // after it failed, skips the ad.
                if (interstitialAd != null){
                    interstitialAd.show(getActivity());
                }
            }
        }
    }
    /**
     * Appends in fixed display order; each item gets an id from ExerciseIds, the same string
     * resource in two slots, the shared musculo_1 resource, an image URL and four string keys
     * whose two counters step together, from 03_01 with 55 up to 03_11 with 65.
     */
    private void loadExercises() {
        ExerciseItem exercise13 = new ExerciseItem(ExerciseIds.PRES_BANCA16_ID,R.string.kett_13, R.string.musculo_1, ExerciseImageUrls.imageKett13, R.string.kett_13, "D6_M1_03_01_Notas_55",
                "D6_M1_03_01_Reps_55","D6_M1_03_01_Series_55", "D6_M1_03_01_Peso_55");
        exercises.add(exercise13);
        ExerciseItem exercise31 = new ExerciseItem(ExerciseIds.DIPS17_ID,R.string.kett_31, R.string.musculo_1, ExerciseImageUrls.imageKett31, R.string.kett_31, "D6_M1_03_02_Notas_56",
                "D6_M1_03_02_Reps_56","D6_M1_03_02_Series_56", "D6_M1_03_02_Peso_56");
        exercises.add(exercise31);
        ExerciseItem exercise42 = new ExerciseItem(ExerciseIds.PUSHUPVAR1_ID,R.string.kett_42, R.string.musculo_1, ExerciseImageUrls.imageKett42, R.string.kett_42, "D6_M1_03_03_Notas_57",
                "D6_M1_03_03_Reps_57","D6_M1_03_03_Series_57", "D6_M1_03_03_Peso_57");
        exercises.add(exercise42);
        ExerciseItem exercise43 = new ExerciseItem(ExerciseIds.PUSHUPVAR6_ID,R.string.kett_43, R.string.musculo_1, ExerciseImageUrls.imageKett43, R.string.kett_43, "D6_M1_03_04_Notas_58",
                "D6_M1_03_04_Reps_58","D6_M1_03_04_Series_58", "D6_M1_03_04_Peso_58");
        exercises.add(exercise43);
        ExerciseItem exercise49 = new ExerciseItem(ExerciseIds.PUSHUPVAR8_ID,R.string.kett_49, R.string.musculo_1, ExerciseImageUrls.imageKett49, R.string.kett_49, "D6_M1_03_05_Notas_59",
                "D6_M1_03_05_Reps_59","D6_M1_03_05_Series_59", "D6_M1_03_05_Peso_59");
        exercises.add(exercise49);
        ExerciseItem exercise55 = new ExerciseItem(ExerciseIds.PUSHUPVAR11_ID,R.string.kett_55, R.string.musculo_1, ExerciseImageUrls.imageKett55, R.string.kett_55, "D6_M1_03_06_Notas_60",
                "D6_M1_03_06_Reps_60","D6_M1_03_06_Series_60", "D6_M1_03_06_Peso_60");
        exercises.add(exercise55);
        ExerciseItem exercise56 = new ExerciseItem(ExerciseIds.PUSHUPVAR12_ID,R.string.kett_56, R.string.musculo_1, ExerciseImageUrls.imageKett56, R.string.kett_56, "D6_M1_03_07_Notas_61",
                "D6_M1_03_07_Reps_61","D6_M1_03_07_Series_61", "D6_M1_03_07_Peso_61");
        exercises.add(exercise56);
        ExerciseItem exercise57 = new ExerciseItem(ExerciseIds.PULLUP1_ID,R.string.kett_57, R.string.musculo_1, ExerciseImageUrls.imageKett57, R.string.kett_57, "D6_M1_03_08_Notas_62",
                "D6_M1_03_08_Reps_62","D6_M1_03_08_Series_62", "D6_M1_03_08_Peso_62");
        exercises.add(exercise57);
        ExerciseItem exercise58 = new ExerciseItem(ExerciseIds.PULLUP8_ID,R.string.kett_58, R.string.musculo_1, ExerciseImageUrls.imageKett58, R.string.kett_58, "D6_M1_03_09_Notas_63",
                "D6_M1_03_09_Reps_63","D6_M1_03_09_Series_63", "D6_M1_03_09_Peso_63");
        exercises.add(exercise58);
        ExerciseItem exercise59 = new ExerciseItem(ExerciseIds.REVBIGW1_ID,R.string.kett_59, R.string.musculo_1, ExerciseImageUrls.imageKett59, R.string.kett_59, "D6_M1_03_10_Notas_64",
                "D6_M1_03_10_Reps_64","D6_M1_03_10_Series_64", "D6_M1_03_10_Peso_64");
        exercises.add(exercise59);
        ExerciseItem exercise60 = new ExerciseItem(ExerciseIds.REVBIGW5_ID,R.string.kett_60, R.string.musculo_1, ExerciseImageUrls.imageKett60, R.string.kett_60, "D6_M1_03_11_Notas_65",
                "D6_M1_03_11_Reps_65","D6_M1_03_11_Series_65", "D6_M1_03_11_Peso_65");
        exercises.add(exercise60);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Initialization runs asynchronously with an empty callback; the load below does not wait
        // for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from string resources, and the callback is the only place that sets
        // the interstitialAd field.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });

        // This is the file onItemClick writes to, distinct from the "MyPrf2023_1" file that
        // getPrefs reads.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list is created on every onCreateView, so recreating the view does not add the
        // eleven items twice.
        exercises = new ArrayList<>();
        RecyclerView myRecyclerView = (RecyclerView) rootView.findViewById(R.id.reciclador);
        RoutineAdapter exerciseAdapter = new RoutineAdapter(getContext(), exercises);
        myRecyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        myRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as a single column.
        myRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        myRecyclerView.setAdapter(exerciseAdapter);
        exerciseAdapter.notifyDataSetChanged();
        loadExercises();

        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter and indexes exercises directly, so it must fall
        // within 0 to 10.
        ExerciseItem exerciseItem = exercises.get(position);
        int word = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int text = exerciseItem.getTexto();
        String notes = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String weight = exerciseItem.getPeso();
        // Each field goes under a fixed key, so every tap overwrites the values saved by the
        // previous one.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", text);
        editor.putString("notas", notes);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", weight);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values are already readable in this process when WordActivity starts.
        editor.apply();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // The ad check comes after the navigation request, so the exercise screen is opened
        // whether or not an ad is shown.
        showInterstitialAd();
    }

    /**
     * Returns the stored boolean for the key in the getPrefs file, or false when the key is
     * absent.
     */
    public boolean isPurchasedFlag(String productID){
        return getPrefs().getBoolean(productID, false);
    }

    /**
     * Same lookup as isPurchasedFlag; showInterstitialAd uses it only for the ad-free key.
     */
    public boolean isAdFreeFlag(String productID) {
        return getPrefs().getBoolean(productID, false);
    }

}
