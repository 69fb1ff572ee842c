/*
 * Shows a single-column list of eleven exercises for the second muscle group and passes the tapped
 * one to WordActivity through the shared "spWords" preferences. The flow matches the first-level
 * fragment. onCreateView starts the ad SDK, requests an interstitial, opens the preferences and
 * fills the list. onItemClick then writes the chosen item's nine values, starts the activity, and
 * shows the interstitial unless a purchase flag in "MyPrf2023_1" is set. Both fragments write the
 * same nine preference keys, so a tap in either one replaces what the other stored.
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

import java.util.ArrayList;
import java.util.List;

import app.routine3.RoutineAdapter;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Level2ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Filled only by the asynchronous load callback. It is null before the load finishes and after
     * a failed load, and showAdIfNotSubscribed handles both cases by skipping the ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Backing list shared with RoutineAdapter. It is allocated in onCreateView, so onItemClick
     * cannot run before the view has been created.
     */
    private List<ExerciseItem> exercises;
    private SharedPreferences prefs;

    /**
     * Each call opens the settings file through the host activity. The fragment must therefore be
     * attached, or getActivity() yields null.
     */
    private SharedPreferences getSettingsPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when none of the purchase flags is set
    private void showAdIfNotSubscribed() {
        // All four flags must be false for the ad to show; any single true flag suppresses it.
        // Three subscription keys and one purchase key are read from SubsActivity's constants.
        if (!isSubscriptionFlagSet(SubsActivity.firstSubscriptionKey)
                && !isSubscriptionFlagSet(SubsActivity.secondSubscriptionKey) &&
                !isSubscriptionFlagSet(SubsActivity.thirdSubscriptionKey)
                && !isExtraFlagSet(SubsActivity.purchaseFlagKey)) {

            // Guards against a load that has not finished or that failed. The reference is kept
            // after show, so later taps reach show on the same object.
            if (interstitialAd!=null) {
                interstitialAd.show(getActivity());

            }
        }
    }

    /**
     * Appends eleven items whose keys follow D7_M2_07_NN_<field>_<n>, with NN running 01 to 11 and
     * n running 55 to 65. The numeric suffixes overlap the first level's 55 to 58, but the M2
     * segment keeps every key distinct from the M1 keys there. Each constructor call passes the
     * same string resource twice and the same muscle resource, R.string.musculo_2.
     */
    private void addExercises(){
        ExerciseItem item;

        // To extend the list, follow the key pattern: the next item would use NN 12 and n 66.
        item = new ExerciseItem(StringTokens.tokenLowerE7, R.string.bosu_04,
                R.string.musculo_2, ExerciseImageUrls.imageBosu04,
                R.string.bosu_04, "D7_M2_07_01_Notas_55",
                "D7_M2_07_01_Reps_55", "D7_M2_07_01_Series_55",
                "D7_M2_07_01_Peso_55");
        exercises.add(item);
        item = new ExerciseItem(StringTokens.tokenLowerJ7, R.string.bosu_09,
                R.string.musculo_2, ExerciseImageUrls.imageBosu09,
                R.string.bosu_09, "D7_M2_07_02_Notas_56", "D7_M2_07_02_Reps_56",
                "D7_M2_07_02_Series_56", "D7_M2_07_02_Peso_56");
        exercises.add(item);
        item = new ExerciseItem(StringTokens.tokenLowerO7, R.string.bosu_14,
                R.string.musculo_2, ExerciseImageUrls.imageBosu14,
                R.string.bosu_14, "D7_M2_07_03_Notas_57", "D7_M2_07_03_Reps_57",
                "D7_M2_07_03_Series_57", "D7_M2_07_03_Peso_57");
        exercises.add(item);
        item = new ExerciseItem(StringTokens.tokenLowerP7, R.string.bosu_15,
                R.string.musculo_2, ExerciseImageUrls.imageBosu15,
                R.string.bosu_15, "D7_M2_07_04_Notas_58", "D7_M2_07_04_Reps_58",
                "D7_M2_07_04_Series_58", "D7_M2_07_04_Peso_58");
        exercises.add(item);
        item = new ExerciseItem(StringTokens.tokenLowerS7, R.string.bosu_18,
                R.string.musculo_2, ExerciseImageUrls.imageBosu18,
                R.string.bosu_18, "D7_M2_07_05_Notas_59", "D7_M2_07_05_Reps_59",
                "D7_M2_07_05_Series_59", "D7_M2_07_05_Peso_59");
        exercises.add(item);
        item = new ExerciseItem(StringTokens.tokenLowerU7, R.string.bosu_20,
                R.string.musculo_2, ExerciseImageUrls.imageBosu20,
                R.string.bosu_20, "D7_M2_07_06_Notas_60", "D7_M2_07_06_Reps_60",
                "D7_M2_07_06_Series_60", "D7_M2_07_06_Peso_60");
        exercises.add(item);
        item = new ExerciseItem(StringTokens.tokenLowerX7, R.string.bosu_23,
                R.string.musculo_2, ExerciseImageUrls.imageBosu23,
                R.string.bosu_23, "D7_M2_07_07_Notas_61", "D7_M2_07_07_Reps_61",
                "D7_M2_07_07_Series_61", "D7_M2_07_07_Peso_61");
        exercises.add(item);
        item = new ExerciseItem(StringTokens.tokenM7, R.string.bosu_39,
                R.string.musculo_2, ExerciseImageUrls.imageBosu39,
                R.string.bosu_39, "D7_M2_07_08_Notas_62", "D7_M2_07_08_Reps_62",
                "D7_M2_07_08_Series_62", "D7_M2_07_08_Peso_62");
        exercises.add(item);
        item = new ExerciseItem(StringTokens.tokenLowerB8, R.string.bosu_54,
                R.string.musculo_2, ExerciseImageUrls.imageBosu54,
                R.string.bosu_54, "D7_M2_07_09_Notas_63", "D7_M2_07_09_Reps_63",
                "D7_M2_07_09_Series_63", "D7_M2_07_09_Peso_63");
        exercises.add(item);
        item = new ExerciseItem(StringTokens.tokenLowerC8, R.string.bosu_55,
                R.string.musculo_2, ExerciseImageUrls.imageBosu55,
                R.string.bosu_55, "D7_M2_07_10_Notas_64", "D7_M2_07_10_Reps_64",
                "D7_M2_07_10_Series_64", "D7_M2_07_10_Peso_64");
        exercises.add(item);
        item = new ExerciseItem(StringTokens.tokenLowerF8, R.string.bosu_58,
                R.string.musculo_2, ExerciseImageUrls.imageBosu58,
                R.string.bosu_58, "D7_M2_07_11_Notas_65", "D7_M2_07_11_Reps_65",
                "D7_M2_07_11_Series_65", "D7_M2_07_11_Peso_65");
        exercises.add(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina,container,false);

        // Repeated every time the view is rebuilt. The empty completion callback means the ad
        // request below is not ordered after initialization.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource, and the result is delivered later through
        // the callback. The view is already returned by then.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });

        // This file holds the values the tapped item hands off. It is opened here, so prefs is
        // null until onCreateView has run.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        // The layout is the same one the first-level fragment inflates, so both fragments rely on
        // the R.id.reciclador view being present.
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(),exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        // The items are added after setAdapter, into the same list object the adapter was given.
        addExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the eleven-item list, from 0 to 10. An index outside that range
        // would throw from List.get.
        ExerciseItem item =  exercises.get(position);

        int word = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

        // Nine values go under the keys word, pos, gif, texto, notas, video, reps, series and
        // peso. They are exactly the same keys the first-level fragment writes.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // apply() is asynchronous on disk but updates memory immediately. The values are therefore
        // visible in this process before startActivity below.
        editor.apply();

        Intent portIntent = new Intent(getContext(), WordActivity.class);
        startActivity(portIntent);
        // Runs only after the activity launch has been requested. The purchase flags are re-read
        // from preferences on every tap.
        showAdIfNotSubscribed();
    }

    /**
     * Reads a boolean with default false from "MyPrf2023_1", so a missing key never suppresses the
     * ad.
     */
    public boolean isExtraFlagSet(String flag) {
        return getSettingsPrefs().getBoolean(flag, false);
    }
    /**
     * Same lookup as isExtraFlagSet, against the same file and with the same default.
     */
    public boolean isSubscriptionFlagSet(String flag) {
        return getSettingsPrefs().getBoolean(flag, false);
    }
}
