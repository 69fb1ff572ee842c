/*
 * Shows seven fixed exercise entries in a single-column RecyclerView and hands the tapped one to
 * WordActivity through the "spWords" preferences. The flow matches Module5ExercisesFragment:
 * onCreateView builds the list and requests an interstitial, onItemClick saves the selection and
 * navigates, and the ad is shown only when no purchase or subscription flag is stored as true.
 */
package app.workout6;

import android.app.Activity;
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import exercisemodel.ExerciseItem;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Module6ExercisesFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Stays null until the load callback delivers an ad and is reset to null on failure, so the
     * show step is skipped silently in both cases.
     */
    private InterstitialAd interstitialAd;
    private SharedPreferences wordsPrefs;
    /**
     * Filled by loadExercises and indexed by adapter position in onItemClick.
     */
    private List<ExerciseItem> exercises;

    private SharedPreferences getSettingsPrefs() {
        // Requires an attached fragment, because getActivity() returns null otherwise.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when none of the purchase or subscription flags is stored.
    private void showInterstitialIfAllowed() {
        // A missing key counts as false, so only a stored true value under one of the four keys
        // suppresses the ad.
        if (!hasPurchase(SubsActivity.firstSubscriptionKey) && !hasPurchase(SubsActivity.secondSubscriptionKey) &&
                !hasPurchase(SubsActivity.thirdSubscriptionKey) && !hasSubscription(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null)
                interstitialAd.show(getActivity());
        }
    }

    /**
     * Seven entries in display order. Their preference keys contain "M6" where the module 5 list
     * uses "M5", so the numeric suffixes 55 to 61 repeat between the lists without any key
     * colliding.
     */
    private void loadExercises() {
        exercises.add(new ExerciseItem(StringTokens.tokenBosu14, R.string.bosu_14, R.string.musculo_7, ExerciseImageUrls.imageBosu14, R.string.bosu_14, "D4_M6_07_01_Notas_55", "D4_M6_07_01_Reps_55", "D4_M6_07_01_Series_55", "D4_M6_07_01_Peso_55"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu17, R.string.bosu_17, R.string.musculo_7, ExerciseImageUrls.imageBosu17, R.string.bosu_17, "D4_M6_07_02_Notas_56", "D4_M6_07_02_Reps_56", "D4_M6_07_02_Series_56", "D4_M6_07_02_Peso_56"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu20, R.string.bosu_20, R.string.musculo_7, ExerciseImageUrls.imageBosu20, R.string.bosu_20, "D4_M6_07_03_Notas_57", "D4_M6_07_03_Reps_57", "D4_M6_07_03_Series_57", "D4_M6_07_03_Peso_57"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu21, R.string.bosu_21, R.string.musculo_7, ExerciseImageUrls.imageBosu21, R.string.bosu_21, "D4_M6_07_04_Notas_58", "D4_M6_07_04_Reps_58", "D4_M6_07_04_Series_58", "D4_M6_07_04_Peso_58"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu29, R.string.bosu_29, R.string.musculo_7, ExerciseImageUrls.imageBosu29, R.string.bosu_29, "D4_M6_07_05_Notas_59", "D4_M6_07_05_Reps_59", "D4_M6_07_05_Series_59", "D4_M6_07_05_Peso_59"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu55, R.string.bosu_55, R.string.musculo_7, ExerciseImageUrls.imageBosu55, R.string.bosu_55, "D4_M6_07_06_Notas_60", "D4_M6_07_06_Reps_60", "D4_M6_07_06_Series_60", "D4_M6_07_06_Peso_60"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu58, R.string.bosu_58, R.string.musculo_7, ExerciseImageUrls.imageBosu58, R.string.bosu_58, "D4_M6_07_07_Notas_61", "D4_M6_07_07_Reps_61", "D4_M6_07_07_Series_61", "D4_M6_07_07_Peso_61"));
    }

    @Override
    public View onCreateView(LayoutInflater inflador, ViewGroup contenedor, Bundle savedInstanceState){
        View v = inflador.inflate(R.layout.fragment_ejercicio_mirutina, contenedor, false);

        //Init Ads.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loaded asynchronously on each onCreateView; a tap before the callback fires finds
        // interstitialAd still null.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
        wordsPrefs = getActivity().getSharedPreferences("spWords", Activity.MODE_PRIVATE);

        // Created before the adapter so both share this one instance; loadExercises fills it after
        // setAdapter.
        exercises = new ArrayList<>();
        RecyclerView recycler = (RecyclerView) v.findViewById(R.id.reciclador);
        RoutineAdapter adaptador = new RoutineAdapter(getContext(), exercises);
        recycler.setHasFixedSize(true);
        adaptador.setOnItemClickListener(Module6ExercisesFragment.this);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        recycler.setItemAnimator(animator);
        // One span gives a single column.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recycler.setAdapter(adaptador);

        loadExercises();
        return v;
    }

    @Override
    public void onItemClick(View v, int position) {
        // position must lie within 0 to 6; otherwise get throws IndexOutOfBoundsException.
        ExerciseItem exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int text = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // All nine values are rewritten on every tap, replacing the earlier selection; apply()
        // makes them visible in memory before the activity launch below.
        SharedPreferences.Editor editor = wordsPrefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", text);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        // No extras are attached, so the detail screen depends entirely on the preferences written
        // above.
        Intent i = new Intent(getContext(), WordActivity.class);

        startActivity(i);
        showInterstitialIfAllowed();
    }

    /**
     * Reads the same boolean from the settings file as hasPurchase does, returning false when the
     * key is missing.
     */
    public boolean hasSubscription(String entitlement_id) {
        return getSettingsPrefs().getBoolean(entitlement_id, false);
    }
    public boolean hasPurchase(String subscription_id) {
        return getSettingsPrefs().getBoolean(subscription_id, false);
    }
}
