/*
 * Shows five fixed items in a single-column list and, on a tap, copies that item's fields into the
 * "spWords" preferences, opens WordActivity and may then show an interstitial ad. onCreateView
 * starts an asynchronous interstitial load, builds the RecyclerView and fills the exercises list
 * through loadExercises. onItemClick resolves the tapped position against that same list, so the
 * list's order is what links a row to its stored data. The ad field is written by the load
 * callback and read by showInterstitialIfNeeded, which also checks four boolean flags in the
 * "MyPrf2023_1" preferences.
 */
package app.exercises4;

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
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseModuleOneFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Created empty and filled in onCreateView; the index of each add is the position onItemClick
     * receives, so reordering the adds changes which item a tap resolves to.
     */
    private List<ExerciseItem> exercises;
    /**
     * Set only by the load callback: it holds the ad after a successful load and is null before
     * the load finishes or after it fails, and a null value means no ad is shown.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    private SharedPreferences wordPrefs;

    /**
     * Goes through the host activity, so the fragment must be attached when either flag reader
     * calls it.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // The interstitial is shown only when none of the stored subscription or purchase flags is set.
    private void showInterstitialIfNeeded() {
        // Keys that were never written read as false, so with no flags stored every check passes
        // and the outcome depends only on whether an ad has loaded.
        if (!isFlagSet(SubsActivity.firstSubscriptionKey)
                && !isFlagSet(SubsActivity.secondSubscriptionKey)
                && !isFlagSet(SubsActivity.thirdSubscriptionKey)
                && !isPrefEnabled(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends five items in a fixed order; each item's four string keys differ only in their
     * middle segment, and their trailing number rises with the item index, from 55 for the first
     * to 59 for the fifth.
     */
    private void loadExercises() {
        ExerciseItem item = new ExerciseItem(StringTokens.tokenSwiss15,
                R.string.swiss_15,
                R.string.musculo_1,
                ExerciseImageUrls.imageSwiss15,
                R.string.swiss_15,
                "D5_M1_05_01_Notas_55",
                "D5_M1_05_01_Reps_55",
                "D5_M1_05_01_Series_55",
                "D5_M1_05_01_Peso_55");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss16,
                R.string.swiss_16,
                R.string.musculo_1,
                ExerciseImageUrls.imageSwiss16,
                R.string.swiss_16,
                "D5_M1_05_02_Notas_56",
                "D5_M1_05_02_Reps_56",
                "D5_M1_05_02_Series_56",
                "D5_M1_05_02_Peso_56");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss24,
                R.string.swiss_24,
                R.string.musculo_1,
                ExerciseImageUrls.imageSwiss24,
                R.string.swiss_24,
                "D5_M1_05_03_Notas_57",
                "D5_M1_05_03_Reps_57",
                "D5_M1_05_03_Series_57",
                "D5_M1_05_03_Peso_57");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss28,
                R.string.swiss_28,
                R.string.musculo_1,
                ExerciseImageUrls.imageSwiss28,
                R.string.swiss_28,
                "D5_M1_05_04_Notas_58",
                "D5_M1_05_04_Reps_58",
                "D5_M1_05_04_Series_58",
                "D5_M1_05_04_Peso_58");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss33,
                R.string.swiss_33,
                R.string.musculo_1,
                ExerciseImageUrls.imageSwiss33,
                R.string.swiss_33,
                "D5_M1_05_05_Notas_59",
                "D5_M1_05_05_Reps_59",
                "D5_M1_05_05_Series_59",
                "D5_M1_05_05_Peso_59");
        exercises.add(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The call returns at once and the ad arrives later through the callback, so a tap before
        // then finds interstitialAd null.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // The list is created empty, handed to the adapter, and only then filled by loadExercises
        // before the view is returned.
        exercises = new ArrayList<>();

        RecyclerView rv = (RecyclerView) v.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        rv.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadExercises();
        return v;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must lie in 0..4; for example, position 2 gives the third item, built from
        // tokenSwiss24 with keys ending in _57.
        ExerciseItem word = exercises.get(position);
        int clavePalabra = word.getWord();
        int pos = word.getPos();
        String gif = word.getGif();
        int texto = word.getTexto();
        String notas = word.getNotas();
        String video = word.getVideo();
        String reps = word.getReps();
        String series = word.getSeries();
        String peso = word.getPeso();

        SharedPreferences.Editor wordEditor = wordPrefs.edit();
        wordEditor.putInt("word", clavePalabra);
        wordEditor.putInt("pos", pos);
        wordEditor.putString("gif", gif);
        wordEditor.putInt("texto", texto);
        wordEditor.putString("notas", notas);
        wordEditor.putString("video", video);
        wordEditor.putString("reps", reps);
        wordEditor.putString("series", series);
        wordEditor.putString("peso", peso);
        // apply() updates the in-memory preferences immediately and writes to disk in the
        // background, so the new values can already be read from the same preferences in this
        // process when startActivity runs.
        wordEditor.apply();

        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);

        showInterstitialIfNeeded();
    }

    /**
     * Returns false when the key is absent; its body is the same as isFlagSet, and it is used here
     * only for the purchase flag.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences sharedPref = getPrefs();
        return sharedPref.getBoolean(key, false);
    }

    public boolean isFlagSet(String key) {
        SharedPreferences sharedPref = getPrefs();
        return sharedPref.getBoolean(key, false);
    }
}
