/*
 * Shows a single-column list of thirteen fixed exercise entries. Tapping one copies that entry's
 * fields into the "spWords" preferences and starts WordActivity. onCreateView inflates the layout,
 * starts the ads SDK and an interstitial load, then wires an adapter over the exercises list
 * before filling it. onItemClick relies on that list keeping the same order as the adapter
 * positions. The interstitial appears after the activity starts, but only when a load has finished
 * successfully and the "MyPrf2023_1" preferences hold no true value for any of the three
 * subscription keys or the purchase flag.
 */
package app.routine2;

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
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Acts as its own RoutineAdapter click listener, so each row tap calls onItemClick with the row's
 * adapter position.
 */
public class Routine3Fragment extends Fragment implements RoutineAdapter.OnItemClickListener{

    /**
     * Handle to the "spWords" preferences, set in onCreateView; every tap rewrites the same nine
     * keys in it.
     */
    private SharedPreferences wordPrefs;

    /**
     * Remains null until the asynchronous load reports success, and is reset to null if a load
     * fails.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created empty in each onCreateView and then filled by populateExercises; index i here is the
     * item shown at row i.
     */
    private List<ExerciseItem> exercises;

    /**
     * Reopens "MyPrf2023_1" on each call instead of caching it; this needs an attached fragment,
     * because getActivity() is null otherwise.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Any true value among the four stored booleans skips the ad. Since every read defaults to
     * false, no ad is blocked until one of these keys has been stored as true.
     */
    private void showInterstitialIfAllowed()
    {
        if (!isSubscriptionActive(SubsActivity.firstSubscriptionKey) &&
                !isSubscriptionActive(SubsActivity.secondSubscriptionKey) &&
                !isSubscriptionActive(SubsActivity.thirdSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.purchaseFlagKey))
        {
            // A tap before the load completes, or after it failed, finds null here and shows
            // nothing.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Builds thirteen items, A6 through L8, in display order. Their key strings use the "M3"
     * segment and run from "_01_" to "_13_" with suffixes 55 to 67, so none collides with
     * Routine2Fragment's "M2" keys.
     */
    private void populateExercises() {

        // Every item passes R.string.musculo_12 third and repeats its second resource id in fifth
        // place; only the token, resource id and image vary between items.
        ExerciseItem A6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenB6,R.string.trx_01, R.string.musculo_12,app.exercise.res.ExerciseImageUrls.imageTrx01, R.string.trx_01,
                "D6_M3_06_01_Notas_55","D6_M3_06_01_Reps_55","D6_M3_06_01_Series_55","D6_M3_06_01_Peso_55");
        exercises.add(A6);
        ExerciseItem B6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenG6,R.string.trx_06, R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageTrx06,R.string.trx_06,
                "D6_M3_06_02_Notas_56","D6_M3_06_02_Reps_56","D6_M3_06_02_Series_56","D6_M3_06_02_Peso_56");
        exercises.add(B6);
        ExerciseItem E6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenH6,R.string.trx_07, R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageTrx07, R.string.trx_07,
                "D6_M3_06_03_Notas_57","D6_M3_06_03_Reps_57","D6_M3_06_03_Series_57","D6_M3_06_03_Peso_57"); 
        exercises.add(E6);
        ExerciseItem F6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenI6,R.string.trx_08, R.string.musculo_12,app.exercise.res.ExerciseImageUrls.imageTrx08, R.string.trx_08,
                "D6_M3_06_04_Notas_58","D6_M3_06_04_Reps_58","D6_M3_06_04_Series_58","D6_M3_06_04_Peso_58");
        exercises.add(F6);
        ExerciseItem G6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenJ6,R.string.trx_09, R.string.musculo_12,app.exercise.res.ExerciseImageUrls.imageTrx09, R.string.trx_09,
                "D6_M3_06_05_Notas_59","D6_M3_06_05_Reps_59","D6_M3_06_05_Series_59","D6_M3_06_05_Peso_59");
        exercises.add(G6);
        ExerciseItem H6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenK6,R.string.trx_10, R.string.musculo_12,app.exercise.res.ExerciseImageUrls.imageTrx10, R.string.trx_10,
                "D6_M3_06_06_Notas_60","D6_M3_06_06_Reps_60","D6_M3_06_06_Series_60","D6_M3_06_06_Peso_60");
        exercises.add(H6);
        ExerciseItem I6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenL6,R.string.trx_11, R.string.musculo_12,app.exercise.res.ExerciseImageUrls.imageTrx11, R.string.trx_11,
                "D6_M3_06_07_Notas_61","D6_M3_06_07_Reps_61","D6_M3_06_07_Series_61","D6_M3_06_07_Peso_61");
        exercises.add(I6);
        // Items J6 to L8 continue the sequence with keys "_08_" to "_13_"; adding or reordering an
        // item shifts the position that onItemClick maps to each row.
        ExerciseItem J6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenM6,R.string.trx_12, R.string.musculo_12,app.exercise.res.ExerciseImageUrls.imageTrx12, R.string.trx_12,
                "D6_M3_06_08_Notas_62","D6_M3_06_08_Reps_62","D6_M3_06_08_Series_62","D6_M3_06_08_Peso_62");
        exercises.add(J6);
        ExerciseItem K6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenO6,R.string.trx_14, R.string.musculo_12,app.exercise.res.ExerciseImageUrls.imageTrx14, R.string.trx_14,
                "D6_M3_06_09_Notas_63","D6_M3_06_09_Reps_63","D6_M3_06_09_Series_63","D6_M3_06_09_Peso_63");
        exercises.add(K6);
        ExerciseItem L6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenP6,R.string.trx_15, R.string.musculo_12,app.exercise.res.ExerciseImageUrls.imageTrx15, R.string.trx_15,
                "D6_M3_06_10_Notas_64","D6_M3_06_10_Reps_64","D6_M3_06_10_Series_64","D6_M3_06_10_Peso_64");
        exercises.add(L6);
        ExerciseItem L7 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenU6,R.string.trx_20, R.string.musculo_12,app.exercise.res.ExerciseImageUrls.imageTrx20, R.string.trx_20,
                "D6_M3_06_11_Notas_65","D6_M3_06_11_Reps_65","D6_M3_06_11_Series_65","D6_M3_06_11_Peso_65");
        exercises.add(L7);
        ExerciseItem LT7 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenV6,R.string.trx_21, R.string.musculo_12,app.exercise.res.ExerciseImageUrls.imageTrx21, R.string.trx_21,
                "D6_M3_06_12_Notas_66","D6_M3_06_12_Reps_66","D6_M3_06_12_Series_66","D6_M3_06_12_Peso_66");
        exercises.add(LT7);
        // L8, the last item, sits at position 12, so it is what a tap on the final row reads.
        ExerciseItem L8 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenLowerA7,R.string.trx_26, R.string.musculo_12,app.exercise.res.ExerciseImageUrls.imageTrx26, R.string.trx_26,
                "D6_M3_06_13_Notas_67","D6_M3_06_13_Reps_67","D6_M3_06_13_Series_67","D6_M3_06_13_Peso_67");
        exercises.add(L8);

    }

    /**
     * A new ad load and a new list are made each time the view is created, so a rebuilt view drops
     * any previously loaded ad held in the field only once the new load reports.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_ejercicio_mirutina, viewGroup, false);

        //Ads
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Builds a default request with no targeting options; the ad unit id comes from the
        // interstitial_ad_unit_id string resource.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field ensures a failed reload cannot leave an older ad to
                        // be shown.
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd mInterstitialAd) {
                        // The loaded ad is kept only in this field, and showInterstitialIfAllowed
                        // reads it on the next tap.
                        interstitialAd = mInterstitialAd;
                    }
                });

        // Must run before any tap, because onItemClick calls wordPrefs.edit() without a null
        // check.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter routine3Adapter = new RoutineAdapter(getContext(), exercises);
        // Declares that the view's size does not depend on the adapter's contents, so content
        // changes need not remeasure the view.
        recyclerView.setHasFixedSize(true);

        routine3Adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span makes the grid act as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(routine3Adapter);

        // Filling happens after setAdapter, on the same list object the adapter received.
        populateExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position maps directly onto exercises. For example, position 0 is A6 and position 12 is
        // L8; anything from 13 upward throws IndexOutOfBoundsException.
        ExerciseItem exerciseItem = exercises.get(position);

        // get ejercicios seleccionado values
        int Word = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String Gif = exerciseItem.getGif();
        int texto = exerciseItem.getTexto();
        String Reps = exerciseItem.getReps();
        String Series = exerciseItem.getSeries();
        String Peso = exerciseItem.getPeso();
        String Notas = exerciseItem.getNotas();
        String Video = exerciseItem.getVideo();

        // save data
        SharedPreferences.Editor editor = wordPrefs.edit();
        // Overwrites the previous selection under fixed keys, so only the latest tapped exercise
        // is kept.
        editor.putInt("word",Word);
        editor.putInt("pos",pos);
        editor.putString("gif",Gif);
        editor.putInt("texto",texto);
        editor.putString("notas",Notas);
        editor.putString("video", Video);
        editor.putString("reps", Reps);
        editor.putString("series",Series);
        editor.putString("peso",Peso);
        // apply() returns without waiting for the disk write, but the in-memory values are already
        // updated for readers of "spWords" in this process.
        editor.apply();

        // start activity
        Intent toEjercicioActivity= new Intent(getContext(), WordActivity.class);
        // startActivity comes first, then the ad check, which passes the fragment's activity to
        // show().
        startActivity(toEjercicioActivity);
        showInterstitialIfAllowed();
    }

    /**
     * Reads a boolean from "MyPrf2023_1" with false as the default; here it checks only the
     * purchase flag key.
     */
    public boolean isFlagEnabled(String variableName) {
        SharedPreferences sharedPref = getPrefs();
        return sharedPref.getBoolean(variableName, false);
    }
    /**
     * Identical to isFlagEnabled in behavior: a missing subscription key counts as inactive.
     */
    public boolean isSubscriptionActive(String purchaseKey) {
        SharedPreferences sharedPref = getPrefs();
        return sharedPref.getBoolean(purchaseKey, false);
    }
}
