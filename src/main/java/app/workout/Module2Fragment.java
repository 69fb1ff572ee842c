/*
 * Lists seven exercises for a second muscle group in one column and, when one is tapped, stores
 * its fields in shared preferences before opening WordActivity. onCreateView requests an
 * interstitial ad, wires a RoutineAdapter to the exercises list, and appends the entries through
 * loadExercises. onItemClick reads the item at the tapped position, writes its nine fields to
 * "spWords", launches the detail screen and then calls showAdIfAllowed. The ad is shown only when
 * a loaded ad exists and every premium flag in "MyPrf2023_1" reads false.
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

public class Module2Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {


    /**
     * Preferences file "spWords", opened in onCreateView and used by onItemClick as the hand-off
     * store for the selected exercise.
     */
    private SharedPreferences wordPrefs;
    /**
     * Shared by reference with the adapter. Entries appended by loadExercises become the rows, and
     * a tapped position indexes straight into this list.
     */
    private List<ExerciseItem> exercises;
    /**
     * Written only by the load callback, either with the loaded ad or with null on failure. Clicks
     * that arrive before the callback find null and skip the ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Resolves the premium-flag preferences through the host activity, so the fragment must be
     * attached when this is called.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // The interstitial is only shown when none of the premium flags is set.
    private void showAdIfAllowed() {
        // All four flag reads default to false when their key is absent. The ad is therefore
        // allowed unless one of them was explicitly stored as true.
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.secondSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.thirdSubscriptionKey) &&
                !isFlagSet(SubsActivity.purchaseFlagKey) &&
                interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Adds seven fixed entries in the order they appear on screen. Each entry carries four name
     * strings whose index segment runs 01 to 07 while the trailing number runs 55 to 61; the last
     * entry, for example, pairs 07 with 61.
     */
    private void loadExercises() {
        exercises.add(new ExerciseItem(StringTokens.tokenTrx02, R.string.trx_02, R.string.musculo_2, ExerciseImageUrls.imageTrx02, R.string.trx_02, "D2_M2_06_01_Notas_55", "D2_M2_06_01_Reps_55", "D2_M2_06_01_Series_55", "D2_M2_06_01_Peso_55"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx06, R.string.trx_06, R.string.musculo_2, ExerciseImageUrls.imageTrx06, R.string.trx_06, "D2_M2_06_02_Notas_56", "D2_M2_06_02_Reps_56", "D2_M2_06_02_Series_56", "D2_M2_06_02_Peso_56"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12, R.string.musculo_2, ExerciseImageUrls.imageTrx12, R.string.trx_12, "D2_M2_06_03_Notas_57", "D2_M2_06_03_Reps_57", "D2_M2_06_03_Series_57", "D2_M2_06_03_Peso_57"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_2, ExerciseImageUrls.imageTrx13, R.string.trx_13, "D2_M2_06_04_Notas_58", "D2_M2_06_04_Reps_58", "D2_M2_06_04_Series_58", "D2_M2_06_04_Peso_58"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx14, R.string.trx_14, R.string.musculo_2, ExerciseImageUrls.imageTrx14, R.string.trx_14, "D2_M2_06_05_Notas_59", "D2_M2_06_05_Reps_59", "D2_M2_06_05_Series_59", "D2_M2_06_05_Peso_59"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx22, R.string.trx_22, R.string.musculo_2, ExerciseImageUrls.imageTrx22, R.string.trx_22, "D2_M2_06_06_Notas_60", "D2_M2_06_06_Reps_60", "D2_M2_06_06_Series_60", "D2_M2_06_06_Peso_60"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx24, R.string.trx_24, R.string.musculo_2, ExerciseImageUrls.imageTrx24, R.string.trx_24, "D2_M2_06_07_Notas_61", "D2_M2_06_07_Reps_61", "D2_M2_06_07_Series_61", "D2_M2_06_07_Peso_61"));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialization is started without handling its result, and the interstitial request
        // follows immediately rather than from the completion callback.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Uses the ad unit id from string resources. The callback below runs later, after
        // onCreateView has returned.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {

                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure keeps showAdIfAllowed from showing
                        // anything when no ad is available.
                        interstitialAd = null;
                    }
                });
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Declares that the RecyclerView's own size does not depend on how many items it holds.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, with one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Called after setAdapter, but before the first layout pass, so all seven entries are
        // present when the list is first drawn.
        loadExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and must be within 0..6 for this seven-entry list; a
        // larger value would make get throw.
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
        // One editor collects all nine values so that a single apply publishes them together.
        // Because apply updates memory immediately, WordActivity reads the new selection even if
        // the disk write has not finished.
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

        startActivity(new Intent(getContext(), WordActivity.class));
        // Called after the activity launch, so the ad decision never delays opening the detail
        // screen.
        showAdIfAllowed();
    }


    /**
     * Returns the stored boolean for key from "MyPrf2023_1", or false when it is missing.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Reads exactly as isFlagSet does. showAdIfAllowed calls it for the three subscription keys.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
}
