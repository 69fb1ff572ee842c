/*
 * Presents thirteen exercises for a third muscle group as a single-column list and passes the
 * tapped one to WordActivity through shared preferences. When the view is created, the fragment
 * starts Mobile Ads, asynchronously requests an interstitial, builds the RecyclerView around a
 * RoutineAdapter and then populates the exercises list the adapter shares. A tap reads the item at
 * that position, writes its nine fields into "spWords", opens WordActivity and afterwards tries to
 * show the interstitial. Showing it requires that the load has already succeeded and that none of
 * the four premium flags in "MyPrf2023_1" is true.
 */
package app.workout;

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

public class Module3Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {


    /**
     * Hand-off store for the selected exercise. It is assigned in onCreateView and then written on
     * every tap, each write replacing the previous selection's values.
     */
    private SharedPreferences wordPrefs;
    /**
     * The list the adapter renders. It is created empty in onCreateView and filled in place, so
     * the adapter sees every appended entry.
     */
    private List<ExerciseItem> exercises;
    /**
     * Holds the ad once loaded, or null before loading finishes and after a failed load.
     * showAdIfAllowed checks it for null before showing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Every call opens the flag file through getActivity(), which is non-null only while the
     * fragment is attached to its activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // The interstitial is only shown when none of the premium flags is set.
    private void showAdIfAllowed() {
        // The four checks are joined with &&, so the first flag found true stops evaluation and no
        // ad is shown.
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.secondSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.thirdSubscriptionKey) &&
                !isFlagSet(SubsActivity.purchaseFlagKey) &&
                interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Thirteen fixed entries, added in the order shown on screen. Each one shares the same muscle
     * resource, and its four name strings advance the index segment from 01 to 13 together with
     * the trailing number from 55 to 67; the tenth entry, for instance, uses 10 and 64.
     */
    private void loadExercises() {
        exercises.add(new ExerciseItem(StringTokens.tokenTrx01, R.string.trx_01, R.string.musculo_12, ExerciseImageUrls.imageTrx01, R.string.trx_01, "D2_M3_06_01_Notas_55", "D2_M3_06_01_Reps_55", "D2_M3_06_01_Series_55", "D2_M3_06_01_Peso_55"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx06, R.string.trx_06, R.string.musculo_12, ExerciseImageUrls.imageTrx06, R.string.trx_06, "D2_M3_06_02_Notas_56", "D2_M3_06_02_Reps_56", "D2_M3_06_02_Series_56", "D2_M3_06_02_Peso_56"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx07, R.string.trx_07, R.string.musculo_12, ExerciseImageUrls.imageTrx07, R.string.trx_07, "D2_M3_06_03_Notas_57", "D2_M3_06_03_Reps_57", "D2_M3_06_03_Series_57", "D2_M3_06_03_Peso_57"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx08, R.string.trx_08, R.string.musculo_12, ExerciseImageUrls.imageTrx08, R.string.trx_08, "D2_M3_06_04_Notas_58", "D2_M3_06_04_Reps_58", "D2_M3_06_04_Series_58", "D2_M3_06_04_Peso_58"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx09, R.string.trx_09, R.string.musculo_12, ExerciseImageUrls.imageTrx09, R.string.trx_09, "D2_M3_06_05_Notas_59", "D2_M3_06_05_Reps_59", "D2_M3_06_05_Series_59", "D2_M3_06_05_Peso_59"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx10, R.string.trx_10, R.string.musculo_12, ExerciseImageUrls.imageTrx10, R.string.trx_10, "D2_M3_06_06_Notas_60", "D2_M3_06_06_Reps_60", "D2_M3_06_06_Series_60", "D2_M3_06_06_Peso_60"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx11, R.string.trx_11, R.string.musculo_12, ExerciseImageUrls.imageTrx11, R.string.trx_11, "D2_M3_06_07_Notas_61", "D2_M3_06_07_Reps_61", "D2_M3_06_07_Series_61", "D2_M3_06_07_Peso_61"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12, R.string.musculo_12, ExerciseImageUrls.imageTrx12, R.string.trx_12, "D2_M3_06_08_Notas_62", "D2_M3_06_08_Reps_62", "D2_M3_06_08_Series_62", "D2_M3_06_08_Peso_62"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx14, R.string.trx_14, R.string.musculo_12, ExerciseImageUrls.imageTrx14, R.string.trx_14, "D2_M3_06_09_Notas_63", "D2_M3_06_09_Reps_63", "D2_M3_06_09_Series_63", "D2_M3_06_09_Peso_63"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx15, R.string.trx_15, R.string.musculo_12, ExerciseImageUrls.imageTrx15, R.string.trx_15, "D2_M3_06_10_Notas_64", "D2_M3_06_10_Reps_64", "D2_M3_06_10_Series_64", "D2_M3_06_10_Peso_64"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx20, R.string.trx_20, R.string.musculo_12, ExerciseImageUrls.imageTrx20, R.string.trx_20, "D2_M3_06_11_Notas_65", "D2_M3_06_11_Reps_65", "D2_M3_06_11_Series_65", "D2_M3_06_11_Peso_65"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx21, R.string.trx_21, R.string.musculo_12, ExerciseImageUrls.imageTrx21, R.string.trx_21, "D2_M3_06_12_Notas_66", "D2_M3_06_12_Reps_66", "D2_M3_06_12_Series_66", "D2_M3_06_12_Peso_66"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx26, R.string.trx_26, R.string.musculo_12, ExerciseImageUrls.imageTrx26, R.string.trx_26, "D2_M3_06_13_Notas_67", "D2_M3_06_13_Reps_67", "D2_M3_06_13_Series_67", "D2_M3_06_13_Peso_67"));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The empty listener means initialization completion triggers nothing. The ad request that
        // follows does not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests an interstitial for the ad unit id taken from resources. Because the request is
        // asynchronous, interstitialAd stays null until onAdLoaded runs.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {

                        // Stores the loaded ad for later taps. Nothing is shown at load time;
                        // showing happens only from onItemClick.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves the field null, so later taps open the detail
                        // screen without an ad.
                        interstitialAd = null;
                    }
                });
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Fixed size means changes to the items do not make the RecyclerView remeasure itself.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span per row makes the grid behave as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached, still before any layout has happened, so the first
        // layout pass shows all thirteen entries.
        loadExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter position is used as a direct list index, valid from 0 to 12 here. Each tap
        // re-reads the item, so the stored values always match the row that was tapped.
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
        // Writes nine values, including three resource ids stored as ints and six strings, into
        // "spWords". apply makes them visible in memory immediately, before WordActivity is
        // started on the next lines.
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

        // Launches the detail screen first. showAdIfAllowed then runs in the same call, so any ad
        // appears on the fragment's activity after the launch has been requested.
        startActivity(new Intent(getContext(), WordActivity.class));
        showAdIfAllowed();
    }


    /**
     * Returns the boolean stored under key in the premium-flag file, or false when the key does
     * not exist.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Identical lookup to isFlagSet on the same file. It is used for the three subscription keys,
     * while isFlagSet handles the purchase key.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
}
