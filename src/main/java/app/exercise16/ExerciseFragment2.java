/*
 * Shows a one-column list of exercise items that are built in code, and passes the tapped item to
 * a detail screen through shared preferences. onCreateView initializes the mobile ads SDK, starts
 * loading an interstitial ad, wires a RecyclerView adapter to the exercises list, and then fills
 * that list with loadExercises. On a tap, onItemClick writes the item's fields to the "spWords"
 * preferences and starts WordActivity. It then shows the loaded interstitial unless a subscription
 * or purchase flag in a second preferences file is true. The ad field is shared between the load
 * callback and the click handler.
 */
package app.exercise16;

import android.app.Activity;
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
 * The adapter calls back into this class for clicks because it implements
 * RoutineAdapter.OnItemClickListener and registers itself.
 */
public class ExerciseFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Assigned in onCreateView and read in onItemClick, so it holds the "spWords" file for as long
     * as the view exists.
     */
    private SharedPreferences wordPrefs;
    /**
     * Positions reported by the adapter index into this list, so its order is the order in which
     * loadExercises adds the items.
     */
    private List<ExerciseItem> exercises;

    /**
     * Stays null until a load succeeds and is reset to null when a load fails; onItemClick checks
     * for null before showing.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public ExerciseFragment2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, and the ad load below starts at once without waiting
        // for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //anuncio

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so the ad is only usable after onAdLoaded has stored it in the
        // field.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Keeps the loaded ad so a later click can show it.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // Clearing the field makes the click handler skip the ad instead of using
                        // a failed load.
                        mInterstitialAd = null;
                    }
                });
        //FIN anuncio

        wordPrefs = getActivity().getSharedPreferences("spWords", Activity.MODE_PRIVATE);

        // A fresh list each time the view is created keeps the items from being added twice when
        // the view is rebuilt.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(this.getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter has been given this same list, filling it with the 17 fixed
        // items.
        loadExercises();
        return view;
    }
    
    @Override
    public void onItemClick(View view, int position) {
        // Position comes from the adapter and is used directly as an index into exercises.
        ExerciseItem exerciseItem = exercises.get(position);

        int idStrWord = exerciseItem.getWord();
        int wordPos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int notas = exerciseItem.getTexto();
        String notas2 = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String repeticiones = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();

        // All nine fields are stored under fixed keys before the activity starts. apply updates
        // the in-memory preferences at once and writes to disk in the background.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", idStrWord);
        editor.putInt("pos", wordPos);
        editor.putString("gif", gif);
        editor.putInt("texto", notas);
        editor.putString("notas", notas2);
        editor.putString("video", video);
        editor.putString("reps", repeticiones);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();
        // The detail screen is started without extras; its data travels only through the "spWords"
        // preferences written above.
        Intent intent = new Intent(this.getContext(), WordActivity.class);
        startActivity(intent);

        // subscribers see no interstitial
        if ((isSubscriptionFlagSet(SubsActivity.firstSubscriptionKey)) ||
                (isSubscriptionFlagSet(SubsActivity.secondSubscriptionKey)) ||
                (isSubscriptionFlagSet(SubsActivity.thirdSubscriptionKey)) ||
                (isKeyEnabled(SubsActivity.purchaseFlagKey))) {

        } else {

            // The ad is shown after startActivity, so it appears over the newly started screen. It
            // is skipped while no ad has loaded or after a failed load.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            }
        }

    }
    /**
     * Reads a boolean from the "MyPrf2023_1" file and returns false when the key is absent.
     */
    public boolean isKeyEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * Works the same way as isKeyEnabled: it returns the stored boolean, or false when the key has
     * never been written.
     */
    public boolean isSubscriptionFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * Both flag checks read from this file, which is separate from the "spWords" file used for the
     * tapped item.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Activity.MODE_PRIVATE);
    }

    //region LoadExercises
    private void loadExercises() {
        // Every item uses R.string.musculo_5 and passes the same name resource twice. Its four
        // trailing keys share a pattern in which only the running index (01 to 17) and the suffix
        // (55 to 71) change.
        ExerciseItem exercise = new ExerciseItem(StringTokens.tokenKett01,R.string.kett_01,R.string.musculo_5,  ExerciseImageUrls.imageKett01,  R.string.kett_01, "D2_M4_03_01_Notas_55", "D2_M4_03_01_Reps_55","D2_M4_03_01_Series_55", "D2_M4_03_01_Peso_55");
        exercises.add(exercise);

        // Each item is added right after it is built, so the add order fixes its list position;
        // this one is at index 1.
        exercise = new ExerciseItem(StringTokens.tokenKett02,R.string.kett_02,R.string.musculo_5,  ExerciseImageUrls.imageKett02,  R.string.kett_02, "D2_M4_03_02_Notas_56", "D2_M4_03_02_Reps_56","D2_M4_03_02_Series_56", "D2_M4_03_02_Peso_56");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenKett03,R.string.kett_03,R.string.musculo_5,  ExerciseImageUrls.imageKett03,  R.string.kett_03, "D2_M4_03_03_Notas_57", "D2_M4_03_03_Reps_57","D2_M4_03_03_Series_57", "D2_M4_03_03_Peso_57");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenKett07,R.string.kett_07,R.string.musculo_5,  ExerciseImageUrls.imageKett07,  R.string.kett_07, "D2_M4_03_04_Notas_58", "D2_M4_03_04_Reps_58","D2_M4_03_04_Series_58", "D2_M4_03_04_Peso_58");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenKett08,R.string.kett_08,R.string.musculo_5,  ExerciseImageUrls.imageKett08,  R.string.kett_08, "D2_M4_03_05_Notas_59", "D2_M4_03_05_Reps_59","D2_M4_03_05_Series_59", "D2_M4_03_05_Peso_59");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenKett09,R.string.kett_09,R.string.musculo_5,  ExerciseImageUrls.imageKett09,  R.string.kett_09, "D2_M4_03_06_Notas_60", "D2_M4_03_06_Reps_60","D2_M4_03_06_Series_60", "D2_M4_03_06_Peso_60");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenKett10,R.string.kett_10,R.string.musculo_5,  ExerciseImageUrls.imageKett10,  R.string.kett_10, "D2_M4_03_07_Notas_61", "D2_M4_03_07_Reps_61","D2_M4_03_07_Series_61", "D2_M4_03_07_Peso_61");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenKett11,R.string.kett_11,R.string.musculo_5,  ExerciseImageUrls.imageKett11,  R.string.kett_11, "D2_M4_03_08_Notas_62", "D2_M4_03_08_Reps_62","D2_M4_03_08_Series_62", "D2_M4_03_08_Peso_62");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenKett12,R.string.kett_12,R.string.musculo_5,  ExerciseImageUrls.imageKett12,  R.string.kett_12, "D2_M4_03_09_Notas_63", "D2_M4_03_09_Reps_63","D2_M4_03_09_Series_63", "D2_M4_03_09_Peso_63");
        exercises.add(exercise);

        // The kettlebell tokens skip numbers (12 is followed by 14), while the key index keeps
        // counting 09, 10.
        exercise = new ExerciseItem(StringTokens.tokenKett14,R.string.kett_14,R.string.musculo_5,  ExerciseImageUrls.imageKett14,  R.string.kett_14, "D2_M4_03_10_Notas_64", "D2_M4_03_10_Reps_64","D2_M4_03_10_Series_64", "D2_M4_03_10_Peso_64");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenKett15,R.string.kett_15,R.string.musculo_5,  ExerciseImageUrls.imageKett15,  R.string.kett_15, "D2_M4_03_11_Notas_65", "D2_M4_03_11_Reps_65","D2_M4_03_11_Series_65", "D2_M4_03_11_Peso_65");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenKett18,R.string.kett_18,R.string.musculo_5,  ExerciseImageUrls.imageKett18,  R.string.kett_18, "D2_M4_03_12_Notas_66", "D2_M4_03_12_Reps_66","D2_M4_03_12_Series_66", "D2_M4_03_12_Peso_66");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenKett19,R.string.kett_19,R.string.musculo_5,  ExerciseImageUrls.imageKett19,  R.string.kett_19, "D2_M4_03_13_Notas_67", "D2_M4_03_13_Reps_67","D2_M4_03_13_Series_67", "D2_M4_03_13_Peso_67");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenKett22,R.string.kett_22,R.string.musculo_5,  ExerciseImageUrls.imageKett22,  R.string.kett_22, "D2_M4_03_14_Notas_68", "D2_M4_03_14_Reps_68","D2_M4_03_14_Series_68", "D2_M4_03_14_Peso_68");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenKett25,R.string.kett_25,R.string.musculo_5,  ExerciseImageUrls.imageKett25,  R.string.kett_25, "D2_M4_03_15_Notas_69", "D2_M4_03_15_Reps_69","D2_M4_03_15_Series_69", "D2_M4_03_15_Peso_69");
        exercises.add(exercise);

        exercise = new ExerciseItem(StringTokens.tokenKett26,R.string.kett_26,R.string.musculo_5,  ExerciseImageUrls.imageKett26,  R.string.kett_26, "D2_M4_03_16_Notas_70", "D2_M4_03_16_Reps_70","D2_M4_03_16_Series_70", "D2_M4_03_16_Peso_70");
        exercises.add(exercise);

        // This is the last of the 17 items, with key index 17 and suffix 71; a new item would
        // continue at 18 and 72 to keep the pattern.
        exercise = new ExerciseItem(StringTokens.tokenKett33,R.string.kett_33,R.string.musculo_5,  ExerciseImageUrls.imageKett33,  R.string.kett_33, "D2_M4_03_17_Notas_71", "D2_M4_03_17_Reps_71","D2_M4_03_17_Series_71", "D2_M4_03_17_Peso_71");
        exercises.add(exercise);
    }
    //endregion
}
