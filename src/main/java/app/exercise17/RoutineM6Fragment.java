/*
 * Shows a single-column list of eight fixed exercises; a tap stores the chosen exercise's fields
 * in the "spWords" preferences and opens WordActivity. onCreateView begins ad initialization,
 * requests an interstitial in the background, builds the list and adapter with this fragment as
 * click listener, and fills the list last. The interstitial is shown after each launch only when
 * it has loaded and none of four flags in "MyPrf2023_1" is true.
 */
package app.exercise17;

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

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class RoutineM6Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Shared with the adapter, so positions from onItemClick index it in the order loadExercises
     * adds items.
     */
    private List<ExerciseItem> exercises;
    private SharedPreferences progressPrefs;
    private InterstitialAd interstitialAd;

    /**
     * Looked up on each call, and it throws NullPointerException when the fragment is not attached
     * because getActivity() then returns null.
     */
    private SharedPreferences getProgressPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The ad shows only if every flag reads false (absent keys count as false) and loading has
     * finished; otherwise nothing happens.
     */
    private void showInterstitialIfUnsubscribed() {
        if (!isPremiumFlagSet(SubsActivity.firstSubscriptionKey) && !isPremiumFlagSet(SubsActivity.secondSubscriptionKey)&& !isPremiumFlagSet(SubsActivity.thirdSubscriptionKey) &&!isFeatureUnlocked(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Adds eight items that all use musculo_7. The keys follow "D7_M6_05_" plus the two-digit
     * position, a field name, and 54 + position, so item 1 ends "_55" and item 8 ends "_62". The
     * swiss numbers are not ascending, and the list keeps this insertion order.
     */
    private void loadExercises() {
        ExerciseItem exercise1 = new ExerciseItem(
                StringTokens.tokenSwiss03, R.string.swiss_03, R.string.musculo_7, ExerciseImageUrls.imageSwiss03, R.string.swiss_03,
                "D7_M6_05_01_Notas_55", "D7_M6_05_01_Reps_55", "D7_M6_05_01_Series_55", "D7_M6_05_01_Peso_55"
        );
        exercises.add(exercise1);

        ExerciseItem exercise2 = new ExerciseItem(
                StringTokens.tokenSwiss16, R.string.swiss_16, R.string.musculo_7, ExerciseImageUrls.imageSwiss16, R.string.swiss_16,
                "D7_M6_05_02_Notas_56", "D7_M6_05_02_Reps_56", "D7_M6_05_02_Series_56", "D7_M6_05_02_Peso_56"
        );
        exercises.add(exercise2);

        ExerciseItem exercise3 = new ExerciseItem(
                StringTokens.tokenSwiss24, R.string.swiss_24, R.string.musculo_7, ExerciseImageUrls.imageSwiss24, R.string.swiss_24,
                "D7_M6_05_03_Notas_57", "D7_M6_05_03_Reps_57", "D7_M6_05_03_Series_57", "D7_M6_05_03_Peso_57"
        );
        exercises.add(exercise3);

        ExerciseItem exercise4 = new ExerciseItem(
                StringTokens.tokenSwiss09, R.string.swiss_09, R.string.musculo_7, ExerciseImageUrls.imageSwiss09, R.string.swiss_09,
                "D7_M6_05_04_Notas_58", "D7_M6_05_04_Reps_58", "D7_M6_05_04_Series_58", "D7_M6_05_04_Peso_58"
        );
        exercises.add(exercise4);

        ExerciseItem exercise5 = new ExerciseItem(
                StringTokens.tokenSwiss33, R.string.swiss_33, R.string.musculo_7, ExerciseImageUrls.imageSwiss33, R.string.swiss_33,
                "D7_M6_05_05_Notas_59", "D7_M6_05_05_Reps_59", "D7_M6_05_05_Series_59", "D7_M6_05_05_Peso_59"
        );
        exercises.add(exercise5);

        ExerciseItem exercise6 = new ExerciseItem(
                StringTokens.tokenSwiss34, R.string.swiss_34, R.string.musculo_7, ExerciseImageUrls.imageSwiss34, R.string.swiss_34,
                "D7_M6_05_06_Notas_60", "D7_M6_05_06_Reps_60", "D7_M6_05_06_Series_60", "D7_M6_05_06_Peso_60"
        );
        exercises.add(exercise6);

        ExerciseItem exercise7 = new ExerciseItem(
                StringTokens.tokenSwiss51, R.string.swiss_51, R.string.musculo_7, ExerciseImageUrls.imageSwiss51, R.string.swiss_51,
                "D7_M6_05_07_Notas_61", "D7_M6_05_07_Reps_61", "D7_M6_05_07_Series_61", "D7_M6_05_07_Peso_61"
        );
        exercises.add(exercise7);

        ExerciseItem exercise8 = new ExerciseItem(
                StringTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_7, ExerciseImageUrls.imageSwiss52, R.string.swiss_52,
                "D7_M6_05_08_Notas_62", "D7_M6_05_08_Reps_62", "D7_M6_05_08_Series_62", "D7_M6_05_08_Peso_62"
        );
        exercises.add(exercise8);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Qualified because the callback parameter shadows the field name.
                RoutineM6Fragment.this.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No shadowing here, so this resets the fragment's field and later clicks skip the
                // ad.
                interstitialAd = null;
            }
        });



        // Must be set before any click, since onItemClick writes through it unguarded.
        progressPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list for each view creation, so items are not doubled when the view is rebuilt.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 gives one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        // Runs after exercises is assigned; called earlier, it would throw NullPointerException.
        loadExercises();
        return view;
    }


    /**
     * Returns false for an unwritten key, so by default the ad remains eligible.
     */
    public boolean isFeatureUnlocked(String key) {
        return getProgressPrefs().getBoolean(key, false);
    }

    public boolean isPremiumFlagSet(String flag) {
        SharedPreferences prefs = getProgressPrefs();
        return prefs.getBoolean(flag, false);
    }

    @Override
    public void onItemClick(View v, int p) {
        // Valid positions are 0 to 7, and anything else throws IndexOutOfBoundsException.
        ExerciseItem exercise = exercises.get(p);

        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // Fixed keys mean each tap overwrites the previous selection. apply() makes the values
        // visible in memory immediately and saves them to disk in the background.
        SharedPreferences.Editor editor = progressPrefs.edit();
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

        Intent intent = new Intent(getContext(), WordActivity.class);
        // Launched before the ad check, and the interstitial is then shown over this fragment's
        // activity.
        startActivity(intent);
        showInterstitialIfUnsubscribed();
    }

}
