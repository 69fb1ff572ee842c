/*
 * Shows a fixed list of eleven exercise entries in a one-column RecyclerView. When an entry is
 * tapped, it saves that entry's fields to the "spWords" preferences and opens WordActivity.
 * onCreateView sets things up in order: it starts an interstitial ad load, binds the preferences,
 * creates the shared exercises list, attaches the adapter with this fragment as its click
 * listener, then fills the list. The ad reference arrives later through the load callback. After
 * each tap, showAdIfAllowed reads it, but only after checking purchase flags kept in a separate
 * preferences file.
 */
package app.exercise2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public class ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    private SharedPreferences prefs;
    /**
     * Filled once per onCreateView, and onItemClick uses the adapter position as an index into it,
     * so its order must match the order shown.
     */
    private List<ExerciseItem> exercises;

    /**
     * Null until the load callback delivers an ad, and reset to null if loading fails. A tap
     * before loading finishes therefore opens the detail screen with no ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Reads the "MyPrf2023_1" file, not the "spWords" file held in prefs, so the purchase flags
     * and the tapped-exercise data live in separate stores.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when none of the premium flags is stored.
    private void showAdIfAllowed() {
        if (isSubFlagEnabled(SubsActivity.firstSubscriptionKey)) {
            return;
        }
        if (isSubFlagEnabled(SubsActivity.secondSubscriptionKey)) {
            return;
        }
        if (isSubFlagEnabled(SubsActivity.thirdSubscriptionKey)) {
            return;
        }
        if (isSubFlagSet(SubsActivity.purchaseFlagKey)) {
            return;
        }
        // Reaching here means all four flag lookups returned false. A null reference means no ad
        // has loaded yet or the last load failed.
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Adds eleven entries, each built from a token, a name resource, the shared muscle resource
     * musculo_2, an image URL and four preference key strings. The keys follow one pattern: the
     * two-digit slot after "07_" runs 01 to 11 and the trailing number runs 55 to 65, so the third
     * entry (item3) uses slot 03 and suffix 57. The list is not cleared here, so a second call
     * would append duplicates.
     */
    private void loadExercises() {
        ExerciseItem item = new ExerciseItem(StringTokens.tokenBosu04, R.string.bosu_04, R.string.musculo_2, ExerciseImageUrls.imageBosu04, R.string.bosu_04, "D1_M2_07_01_Notas_55", "D1_M2_07_01_Reps_55", "D1_M2_07_01_Series_55", "D1_M2_07_01_Peso_55");
        exercises.add(item);

        ExerciseItem item1 = new ExerciseItem(StringTokens.tokenBosu09, R.string.bosu_09, R.string.musculo_2, ExerciseImageUrls.imageBosu09, R.string.bosu_09, "D1_M2_07_02_Notas_56", "D1_M2_07_02_Reps_56", "D1_M2_07_02_Series_56", "D1_M2_07_02_Peso_56");
        exercises.add(item1);

        ExerciseItem item3 = new ExerciseItem(StringTokens.tokenBosu14, R.string.bosu_14, R.string.musculo_2, ExerciseImageUrls.imageBosu14, R.string.bosu_14, "D1_M2_07_03_Notas_57", "D1_M2_07_03_Reps_57", "D1_M2_07_03_Series_57", "D1_M2_07_03_Peso_57");
        exercises.add(item3);

        ExerciseItem item4 = new ExerciseItem(StringTokens.tokenBosu15, R.string.bosu_15, R.string.musculo_2, ExerciseImageUrls.imageBosu15, R.string.bosu_15, "D1_M2_07_04_Notas_58", "D1_M2_07_04_Reps_58", "D1_M2_07_04_Series_58", "D1_M2_07_04_Peso_58");
        exercises.add(item4);

        ExerciseItem item5 = new ExerciseItem(StringTokens.tokenBosu18, R.string.bosu_18, R.string.musculo_2, ExerciseImageUrls.imageBosu18, R.string.bosu_18, "D1_M2_07_05_Notas_59", "D1_M2_07_05_Reps_59", "D1_M2_07_05_Series_59", "D1_M2_07_05_Peso_59");
        exercises.add(item5);

        ExerciseItem item6 = new ExerciseItem(StringTokens.tokenBosu20, R.string.bosu_20, R.string.musculo_2, ExerciseImageUrls.imageBosu20, R.string.bosu_20, "D1_M2_07_06_Notas_60", "D1_M2_07_06_Reps_60", "D1_M2_07_06_Series_60", "D1_M2_07_06_Peso_60");
        exercises.add(item6);

        ExerciseItem item7 = new ExerciseItem(StringTokens.tokenBosu23, R.string.bosu_23, R.string.musculo_2, ExerciseImageUrls.imageBosu23, R.string.bosu_23, "D1_M2_07_07_Notas_61", "D1_M2_07_07_Reps_61", "D1_M2_07_07_Series_61", "D1_M2_07_07_Peso_61");
        exercises.add(item7);

        ExerciseItem item8 = new ExerciseItem(StringTokens.tokenBosu39, R.string.bosu_39, R.string.musculo_2, ExerciseImageUrls.imageBosu39, R.string.bosu_39, "D1_M2_07_08_Notas_62", "D1_M2_07_08_Reps_62", "D1_M2_07_08_Series_62", "D1_M2_07_08_Peso_62");
        exercises.add(item8);

        ExerciseItem item9 = new ExerciseItem(StringTokens.tokenBosu54, R.string.bosu_54, R.string.musculo_2, ExerciseImageUrls.imageBosu54, R.string.bosu_54, "D1_M2_07_09_Notas_63", "D1_M2_07_09_Reps_63", "D1_M2_07_09_Series_63", "D1_M2_07_09_Peso_63");
        exercises.add(item9);

        ExerciseItem item10 = new ExerciseItem(StringTokens.tokenBosu55, R.string.bosu_55, R.string.musculo_2, ExerciseImageUrls.imageBosu55, R.string.bosu_55, "D1_M2_07_10_Notas_64", "D1_M2_07_10_Reps_64", "D1_M2_07_10_Series_64", "D1_M2_07_10_Peso_64");
        exercises.add(item10);

        ExerciseItem item11 = new ExerciseItem(StringTokens.tokenBosu58, R.string.bosu_58, R.string.musculo_2, ExerciseImageUrls.imageBosu58, R.string.bosu_58,"D1_M2_07_11_Notas_65", "D1_M2_07_11_Reps_65", "D1_M2_07_11_Series_65", "D1_M2_07_11_Peso_65");
        exercises.add(item11);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener does nothing, and the ad load below is issued right away without
        // waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous; the callback below only stores or clears the reference, and
        // nothing is shown here.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

        // Holds the last tapped exercise's fields under fixed keys such as "word" and "gif", and
        // each tap overwrites the previous values.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Created before the adapter because the adapter receives this list in its constructor.
        exercises = new ArrayList<>();

        RecyclerView rv = (RecyclerView) view.findViewById(R.id.reciclador);
        RoutineAdapter ra = new RoutineAdapter(getContext(), exercises);
        rv.setHasFixedSize(true);

        // Passing this routes every item tap to onItemClick below.
        ra.setOnItemClickListener(this);
        rv.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so the grid behaves as a vertical list.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rv.setAdapter(ra);

        // Runs after the adapter is attached and before the view is returned to the framework.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is used directly as an index, so it must lie between 0 and 10 for the
        // eleven entries; get throws IndexOutOfBoundsException otherwise.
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

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values are already set when startActivity runs below.
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt("word", word);
        prefsEditor.putInt("pos", pos);
        prefsEditor.putString("gif", gif);
        prefsEditor.putInt("texto", texto);
        prefsEditor.putString("notas", notas);
        prefsEditor.putString("video", video);
        prefsEditor.putString("reps", reps);
        prefsEditor.putString("series", series);
        prefsEditor.putString("peso", peso);
        prefsEditor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Called only after the detail screen has been started. It shows nothing when any purchase
        // flag is stored or no ad has loaded.
        showAdIfAllowed();
    }

    /**
     * Returns false when the key is absent. It reads the same file the same way as
     * isSubFlagEnabled, so both give the same result for a given key.
     */
    public boolean isSubFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean isSubFlagEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }
}
