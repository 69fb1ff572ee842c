/*
 * Shows a fixed, single-column list of exercises and hands the tapped one to WordActivity.
 * onCreateView builds the list, starts an asynchronous interstitial load and registers this
 * fragment as the adapter's click listener. On a tap, onItemClick copies the item's fields into
 * the "spWords" preferences, starts WordActivity, then tries to show the ad. The ad is skipped
 * when any flag in the separate "MyPrf2023_1" preferences is true.
 */
package app.exercises2;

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
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Implements the adapter's click callback so that onItemClick receives the tapped row's position,
 * which indexes directly into exercises.
 */
public class ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Stays null until onAdLoaded fires, and is set back to null if loading fails;
     * showInterstitial depends on that null check.
     */
    private InterstitialAd interstitialAd;
    /**
     * Its order matches the adapter's positions: index 0 is the first item added in loadExercises.
     */
    private List<ExerciseItem> exercises;
    /**
     * Points at "spWords", the handoff store for the selected exercise, not at the file that holds
     * the purchase flags.
     */
    private SharedPreferences preferences;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // initialize AdMob and interstitial
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous and runs once per onCreateView, so a tap before onAdLoaded finds
        // interstitialAd still null and shows no ad.
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field means a failed load makes showInterstitial do
                        // nothing, rather than showing an earlier ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

        // getActivity() is used here without a null check, so this runs only while the fragment is
        // attached.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter exerciseAdapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 puts each exercise in its own full-width row, like a plain vertical
        // list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);

        // The adapter is built from exercises before this fills it, and no change notification
        // follows; keep this call before the return so the items are present before the first
        // layout pass.
        loadExercises();

        return view;
    }

    /**
     * Reads a different preferences file from the field above, and fetches it again on every call;
     * the purchase flag checks use it.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes straight from the adapter, so it must stay within the 18 items that
        // loadExercises adds.
        ExerciseItem item = exercises.get(position);
        int wordId = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

        // Every key is rewritten on each tap, so the stored values always describe the most recent
        // selection and never mix two items.
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("word", wordId);
        edit.putInt("pos", pos);
        edit.putString("gif", gif);
        edit.putInt("texto", texto);
        edit.putString("notas", notas);
        edit.putString("video", video);
        edit.putString("reps", reps);
        edit.putString("series", series);
        edit.putString("peso", peso);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later reads in this process already see the new values.
        edit.apply();

        // The ad check runs only after the activity launch is requested; a missing or unloaded ad
        // never blocks navigation.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitial();
    }

    // Shows the interstitial only when none of the subscription flags is set
    private void showInterstitial() {
        // The || chain short-circuits, so the first true flag ends the checks. Each missing key
        // counts as false, so a device with no stored flags gets the ad.
        if (isFlagSet(SubsActivity.firstSubscriptionKey)
                || isFlagSet(SubsActivity.secondSubscriptionKey)
                || isFlagSet(SubsActivity.thirdSubscriptionKey)
                || isFlagEnabled(SubsActivity.purchaseFlagKey)) {
            return;
        }
        // The ad is shown at most once per load here, and nothing in this file requests a new one
        // afterwards.
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Appends 18 items in a fixed order to the list the adapter was built with. Calling it a
     * second time would append duplicates, because the list is never cleared.
     */
    private void loadExercises() {
        // Each item repeats one swiss_NN string resource in two argument slots and passes
        // musculo_5 for every entry. Its four string keys share a prefix ending in a running
        // counter; here that counter is 01 for the first item and 55 at the end.
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss01, R.string.swiss_01, R.string.musculo_5, ExerciseImageUrls.imageSwiss01, R.string.swiss_01, "D4_M4_05_01_Notas_55", "D4_M4_05_01_Reps_55", "D4_M4_05_01_Series_55", "D4_M4_05_01_Peso_55"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss06, R.string.swiss_06, R.string.musculo_5, ExerciseImageUrls.imageSwiss06, R.string.swiss_06, "D4_M4_05_02_Notas_56", "D4_M4_05_02_Reps_56", "D4_M4_05_02_Series_56", "D4_M4_05_02_Peso_56"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss07, R.string.swiss_07, R.string.musculo_5, ExerciseImageUrls.imageSwiss07, R.string.swiss_07, "D4_M4_05_03_Notas_57", "D4_M4_05_03_Reps_57", "D4_M4_05_03_Series_57", "D4_M4_05_03_Peso_57"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss08, R.string.swiss_08, R.string.musculo_5, ExerciseImageUrls.imageSwiss08, R.string.swiss_08, "D4_M4_05_04_Notas_58", "D4_M4_05_04_Reps_58", "D4_M4_05_04_Series_58", "D4_M4_05_04_Peso_58"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss12, R.string.swiss_12, R.string.musculo_5, ExerciseImageUrls.imageSwiss12, R.string.swiss_12, "D4_M4_05_05_Notas_59", "D4_M4_05_05_Reps_59", "D4_M4_05_05_Series_59", "D4_M4_05_05_Peso_59"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss13, R.string.swiss_13, R.string.musculo_5, ExerciseImageUrls.imageSwiss13, R.string.swiss_13, "D4_M4_05_06_Notas_60", "D4_M4_05_06_Reps_60", "D4_M4_05_06_Series_60", "D4_M4_05_06_Peso_60"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss14, R.string.swiss_14, R.string.musculo_5, ExerciseImageUrls.imageSwiss14, R.string.swiss_14, "D4_M4_05_07_Notas_61", "D4_M4_05_07_Reps_61", "D4_M4_05_07_Series_61", "D4_M4_05_07_Peso_61"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss32, R.string.swiss_32, R.string.musculo_5, ExerciseImageUrls.imageSwiss32, R.string.swiss_32, "D4_M4_05_08_Notas_62", "D4_M4_05_08_Reps_62", "D4_M4_05_08_Series_62", "D4_M4_05_08_Peso_62"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss34, R.string.swiss_34, R.string.musculo_5, ExerciseImageUrls.imageSwiss34, R.string.swiss_34, "D4_M4_05_09_Notas_63", "D4_M4_05_09_Reps_63", "D4_M4_05_09_Series_63", "D4_M4_05_09_Peso_63"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss35, R.string.swiss_35, R.string.musculo_5, ExerciseImageUrls.imageSwiss35, R.string.swiss_35, "D4_M4_05_10_Notas_64", "D4_M4_05_10_Reps_64", "D4_M4_05_10_Series_64", "D4_M4_05_10_Peso_64"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss36, R.string.swiss_36, R.string.musculo_5, ExerciseImageUrls.imageSwiss36, R.string.swiss_36, "D4_M4_05_11_Notas_65", "D4_M4_05_11_Reps_65", "D4_M4_05_11_Series_65", "D4_M4_05_11_Peso_65"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss37, R.string.swiss_37, R.string.musculo_5, ExerciseImageUrls.imageSwiss37, R.string.swiss_37, "D4_M4_05_12_Notas_66", "D4_M4_05_12_Reps_66", "D4_M4_05_12_Series_66", "D4_M4_05_12_Peso_66"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss38, R.string.swiss_38, R.string.musculo_5, ExerciseImageUrls.imageSwiss38, R.string.swiss_38, "D4_M4_05_13_Notas_67", "D4_M4_05_13_Reps_67", "D4_M4_05_13_Series_67", "D4_M4_05_13_Peso_67"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss45, R.string.swiss_45, R.string.musculo_5, ExerciseImageUrls.imageSwiss45, R.string.swiss_45, "D4_M4_05_14_Notas_68", "D4_M4_05_14_Reps_68", "D4_M4_05_14_Series_68", "D4_M4_05_14_Peso_68"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss47, R.string.swiss_47, R.string.musculo_5, ExerciseImageUrls.imageSwiss47, R.string.swiss_47, "D4_M4_05_15_Notas_69", "D4_M4_05_15_Reps_69", "D4_M4_05_15_Series_69", "D4_M4_05_15_Peso_69"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss49, R.string.swiss_49, R.string.musculo_5, ExerciseImageUrls.imageSwiss49, R.string.swiss_49, "D4_M4_05_16_Notas_70", "D4_M4_05_16_Reps_70", "D4_M4_05_16_Series_70", "D4_M4_05_16_Peso_70"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss50, R.string.swiss_50, R.string.musculo_5, ExerciseImageUrls.imageSwiss50, R.string.swiss_50, "D4_M4_05_17_Notas_71", "D4_M4_05_17_Reps_71", "D4_M4_05_17_Series_71", "D4_M4_05_17_Peso_71"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_5, ExerciseImageUrls.imageSwiss52, R.string.swiss_52, "D4_M4_05_18_Notas_72", "D4_M4_05_18_Reps_72", "D4_M4_05_18_Series_72", "D4_M4_05_18_Peso_72"));
    }

    /**
     * Reads a boolean from "MyPrf2023_1" with false as the default, exactly as isFlagSet does; the
     * two names call the same lookup.
     */
    public boolean isFlagEnabled(String key) {
        return getPreferences().getBoolean(key, false);
    }

    /**
     * Returns false when the key is absent, so an unset flag never suppresses the ad on its own.
     */
    public boolean isFlagSet(String key) {
        return getPreferences().getBoolean(key, false);
    }
}
