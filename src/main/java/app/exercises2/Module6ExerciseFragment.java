/*
 * Shows a fixed, single-column list of eight exercises. A tap stores the chosen exercise's fields
 * in the "spWords" preferences and opens WordActivity. onCreateView requests an interstitial
 * asynchronously, attaches a RoutineAdapter to the exercises list and then fills it. onItemClick
 * maps the row position to a list entry, writes its values under fixed keys, starts the activity
 * and then shows the ad only if it has loaded and no purchase flag in "MyPrf2023_1" is true.
 */
package app.exercises2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Acts as the adapter's click listener, so each tap arrives here with the row index.
 */
public class Module6ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * List order defines row positions; onItemClick indexes into it directly.
     */
    private List<ExerciseItem> exercises;
    private SharedPreferences wordPrefs;
    /**
     * Set asynchronously by the load callback, and null both before loading finishes and after a
     * failure.
     */
    private InterstitialAd interstitialAd;

    /**
     * Requires an attached fragment, because getActivity() is dereferenced on every call.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", android.content.Context.MODE_PRIVATE);
    }

    /**
     * Four boolean lookups that each default to false; if any one is true, no ad is shown.
     */
    private void showInterstitialIfNotPurchased() {
        boolean isPurchased = hasPurchasedKey(SubsActivity.firstSubscriptionKey) || hasPurchasedKey(SubsActivity.secondSubscriptionKey) ||
                hasPurchasedKey(SubsActivity.thirdSubscriptionKey) || hasUnlockedKey(SubsActivity.purchaseFlagKey);

        if (!isPurchased && interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Inicialización de AdMob
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Cargar anuncio intersticial
        AdRequest adRequest = new AdRequest.Builder().build();
        // Runs without waiting for MobileAds initialization to complete; until onAdLoaded fires,
        // clicks proceed without an ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

        // Mode 0 equals Context.MODE_PRIVATE.
        wordPrefs = getActivity().getSharedPreferences("spWords", 0);

        // Creación del ArrayList para los ejercicios
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return view;
    }

    /**
     * Eight entries sharing musculo_7. The swiss numbers are not ascending (03, 16, 24, 09, …), so
     * display order is exactly this add order. Position 7 (exercise8) uses swiss_52, which
     * Module5ExerciseFragment lists with musculo_6 instead.
     */
    private void loadExercises() {

        ExerciseItem exercise1 = new ExerciseItem(StringTokens.tokenSwiss03, R.string.swiss_03, R.string.musculo_7, ExerciseImageUrls.imageSwiss03, R.string.swiss_03, "D4_M6_05_01_Notas_55", "D4_M6_05_01_Reps_55", "D4_M6_05_01_Series_55", "D4_M6_05_01_Peso_55");
        exercises.add(exercise1);
        ExerciseItem exercise2 = new ExerciseItem(StringTokens.tokenSwiss16, R.string.swiss_16, R.string.musculo_7, ExerciseImageUrls.imageSwiss16, R.string.swiss_16, "D4_M6_05_02_Notas_56", "D4_M6_05_02_Reps_56", "D4_M6_05_02_Series_56", "D4_M6_05_02_Peso_56");
        exercises.add(exercise2);
        ExerciseItem exercise3 = new ExerciseItem(StringTokens.tokenSwiss24, R.string.swiss_24, R.string.musculo_7, ExerciseImageUrls.imageSwiss24, R.string.swiss_24, "D4_M6_05_03_Notas_57", "D4_M6_05_03_Reps_57", "D4_M6_05_03_Series_57", "D4_M6_05_03_Peso_57");
        exercises.add(exercise3);
        ExerciseItem exercise4 = new ExerciseItem(StringTokens.tokenSwiss09, R.string.swiss_09, R.string.musculo_7, ExerciseImageUrls.imageSwiss09, R.string.swiss_09, "D4_M6_05_04_Notas_58", "D4_M6_05_04_Reps_58", "D4_M6_05_04_Series_58", "D4_M6_05_04_Peso_58");
        exercises.add(exercise4);
        ExerciseItem exercise5 = new ExerciseItem(StringTokens.tokenSwiss33, R.string.swiss_33, R.string.musculo_7, ExerciseImageUrls.imageSwiss33, R.string.swiss_33, "D4_M6_05_05_Notas_59", "D4_M6_05_05_Reps_59", "D4_M6_05_05_Series_59", "D4_M6_05_05_Peso_59");
        exercises.add(exercise5);
        ExerciseItem exercise6 = new ExerciseItem(StringTokens.tokenSwiss34, R.string.swiss_34, R.string.musculo_7, ExerciseImageUrls.imageSwiss34, R.string.swiss_34, "D4_M6_05_06_Notas_60", "D4_M6_05_06_Reps_60", "D4_M6_05_06_Series_60", "D4_M6_05_06_Peso_60");
        exercises.add(exercise6);
        ExerciseItem exercise7 = new ExerciseItem(StringTokens.tokenSwiss51, R.string.swiss_51, R.string.musculo_7, ExerciseImageUrls.imageSwiss51, R.string.swiss_51, "D4_M6_05_07_Notas_61", "D4_M6_05_07_Reps_61", "D4_M6_05_07_Series_61", "D4_M6_05_07_Peso_61");
        exercises.add(exercise7);
        ExerciseItem exercise8 = new ExerciseItem(StringTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_7, ExerciseImageUrls.imageSwiss52, R.string.swiss_52, "D4_M6_05_08_Notas_62", "D4_M6_05_08_Reps_62", "D4_M6_05_08_Series_62", "D4_M6_05_08_Peso_62");
        exercises.add(exercise8);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Valid positions are 0–7; position 3, for example, yields exercise4 built from
        // tokenSwiss09.
        ExerciseItem exerciseItem = exercises.get(position);

        int wordIdentifier = exerciseItem.getWord();
        int positionIdentifier = exerciseItem.getPos();
        String gifImageUrl = exerciseItem.getGif();
        int textIdentifier = exerciseItem.getTexto();
        String descriptionText = exerciseItem.getNotas();
        String videoUrl = exerciseItem.getVideo();
        String repeticionesText = exerciseItem.getReps();
        String seriesText = exerciseItem.getSeries();
        String pesoText = exerciseItem.getPeso();

        // These nine keys are the only hand-off to the next screen, since the Intent carries no
        // extras; each tap replaces the previous selection.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", wordIdentifier);
        editor.putInt("pos", positionIdentifier);
        editor.putString("gif", gifImageUrl);
        editor.putInt("texto", textIdentifier);
        editor.putString("notas", descriptionText);
        editor.putString("video", videoUrl);
        editor.putString("reps", repeticionesText);
        editor.putString("series", seriesText);
        editor.putString("peso", pesoText);
        editor.apply();

        // Launches the activity first, then decides on the ad, so the ad check never blocks
        // navigation.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialIfNotPurchased();
    }

    /**
     * Reads the same file and default as hasPurchasedKey, so the two differ only in name.
     */
    public boolean hasUnlockedKey(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public boolean hasPurchasedKey(String productId) {
        return getPreferences().getBoolean(productId, false);
    }
}
