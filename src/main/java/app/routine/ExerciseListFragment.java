/*
 * Shows a fixed, one-column list of eighteen exercises. When one is tapped, it stores that
 * exercise's fields in the "spWords" preferences, opens WordActivity and may show an interstitial
 * ad. onCreateView starts ad SDK setup and an asynchronous interstitial load, wires the adapter to
 * the shared exerciseList and then fills that list. The ad load callback writes the interstitialAd
 * field that showInterstitialIfAllowed reads on later taps. The ad is skipped when any of four
 * boolean flags in the "MyPrf2023_1" preferences is true.
 */
package app.routine;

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
import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Receives taps from RoutineAdapter; it registers itself as the listener in onCreateView.
 */
public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Null until onAdLoaded runs, and set back to null by onAdFailedToLoad, so a tap before
     * loading finishes shows no ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * The "spWords" preferences file, assigned in onCreateView; onItemClick writes the tapped
     * exercise into it under fixed keys.
     */
    private SharedPreferences prefs;
    /**
     * The same instance is handed to the adapter, so items added by loadExercises are the ones
     * displayed. It is created in onCreateView, so onItemClick depends on the view having been
     * built.
     */
    private List<ExerciseItem> exerciseList;

    /**
     * Opens "MyPrf2023_1" on each call; requireActivity throws IllegalStateException if the
     * fragment is not attached to an activity.
     */
    private SharedPreferences getPrefs() {
        return requireActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * An ad is shown only when all four flags read false and an ad has finished loading. For
     * example, if the monthly key holds true, the check fails and nothing is shown. Missing keys
     * default to false, so they count as not purchased.
     */
    private void showInterstitialIfAllowed() {
        boolean isMonthly = isSubscribedFlag(SubsActivity.firstSubscriptionKey);
        boolean isTrimester = isSubscribedFlag(SubsActivity.secondSubscriptionKey);
        boolean isYearly = isSubscribedFlag(SubsActivity.thirdSubscriptionKey);
        boolean isPack = isPurchasedFlag(SubsActivity.purchaseFlagKey);

        if (!isMonthly && !isTrimester && !isYearly && !isPack && interstitialAd != null) {
            interstitialAd.show(requireActivity());
        }
    }

    /**
     * Appends eighteen items in a fixed order, and list index is the adapter position used by
     * onItemClick. Each item passes the same name resource in the second and fifth arguments and
     * shares the muscle resource musculo_12. Across items, the four key strings step their middle
     * index from 01 to 18 and their suffix from 55 to 72. No change notification is sent, because
     * this runs before onCreateView returns and so before the RecyclerView's first layout.
     */
    private void loadExercises() {
        ExerciseItem item;

        item = new ExerciseItem(StringTokens.tokenSwiss01, R.string.swiss_01, R.string.musculo_12, ExerciseImageUrls.imageSwiss01, R.string.swiss_01,
                "D6_M3_05_01_Notas_55", "D6_M3_05_01_Reps_55",
                "D6_M3_05_01_Series_55", "D6_M3_05_01_Peso_55");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss06, R.string.swiss_06, R.string.musculo_12, ExerciseImageUrls.imageSwiss06, R.string.swiss_06,
                "D6_M3_05_02_Notas_56", "D6_M3_05_02_Reps_56",
                "D6_M3_05_02_Series_56", "D6_M3_05_02_Peso_56");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss07, R.string.swiss_07, R.string.musculo_12, ExerciseImageUrls.imageSwiss07, R.string.swiss_07,
                "D6_M3_05_03_Notas_57", "D6_M3_05_03_Reps_57",
                "D6_M3_05_03_Series_57", "D6_M3_05_03_Peso_57");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss08, R.string.swiss_08, R.string.musculo_12, ExerciseImageUrls.imageSwiss08, R.string.swiss_08,
                "D6_M3_05_04_Notas_58", "D6_M3_05_04_Reps_58",
                "D6_M3_05_04_Series_58", "D6_M3_05_04_Peso_58");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss12, R.string.swiss_12, R.string.musculo_12, ExerciseImageUrls.imageSwiss12, R.string.swiss_12,
                "D6_M3_05_05_Notas_59", "D6_M3_05_05_Reps_59",
                "D6_M3_05_05_Series_59", "D6_M3_05_05_Peso_59");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss13, R.string.swiss_13, R.string.musculo_12, ExerciseImageUrls.imageSwiss13, R.string.swiss_13,
                "D6_M3_05_06_Notas_60", "D6_M3_05_06_Reps_60",
                "D6_M3_05_06_Series_60", "D6_M3_05_06_Peso_60");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss14, R.string.swiss_14, R.string.musculo_12, ExerciseImageUrls.imageSwiss14, R.string.swiss_14,
                "D6_M3_05_07_Notas_61", "D6_M3_05_07_Reps_61",
                "D6_M3_05_07_Series_61", "D6_M3_05_07_Peso_61");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss32, R.string.swiss_32, R.string.musculo_12, ExerciseImageUrls.imageSwiss32, R.string.swiss_32,
                "D6_M3_05_08_Notas_62", "D6_M3_05_08_Reps_62",
                "D6_M3_05_08_Series_62", "D6_M3_05_08_Peso_62");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss34, R.string.swiss_34, R.string.musculo_12, ExerciseImageUrls.imageSwiss34, R.string.swiss_34,
                "D6_M3_05_09_Notas_63", "D6_M3_05_09_Reps_63",
                "D6_M3_05_09_Series_63", "D6_M3_05_09_Peso_63");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss35, R.string.swiss_35, R.string.musculo_12, ExerciseImageUrls.imageSwiss35, R.string.swiss_35,
                "D6_M3_05_10_Notas_64", "D6_M3_05_10_Reps_64",
                "D6_M3_05_10_Series_64", "D6_M3_05_10_Peso_64");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss36, R.string.swiss_36, R.string.musculo_12, ExerciseImageUrls.imageSwiss36, R.string.swiss_36,
                "D6_M3_05_11_Notas_65", "D6_M3_05_11_Reps_65",
                "D6_M3_05_11_Series_65", "D6_M3_05_11_Peso_65");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss37, R.string.swiss_37, R.string.musculo_12, ExerciseImageUrls.imageSwiss37, R.string.swiss_37,
                "D6_M3_05_12_Notas_66", "D6_M3_05_12_Reps_66",
                "D6_M3_05_12_Series_66", "D6_M3_05_12_Peso_66");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss38, R.string.swiss_38, R.string.musculo_12, ExerciseImageUrls.imageSwiss38, R.string.swiss_38,
                "D6_M3_05_13_Notas_67", "D6_M3_05_13_Reps_67",
                "D6_M3_05_13_Series_67", "D6_M3_05_13_Peso_67");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss45, R.string.swiss_45, R.string.musculo_12, ExerciseImageUrls.imageSwiss45, R.string.swiss_45,
                "D6_M3_05_14_Notas_68", "D6_M3_05_14_Reps_68",
                "D6_M3_05_14_Series_68", "D6_M3_05_14_Peso_68");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss47, R.string.swiss_47, R.string.musculo_12, ExerciseImageUrls.imageSwiss47, R.string.swiss_47,
                "D6_M3_05_15_Notas_69", "D6_M3_05_15_Reps_69",
                "D6_M3_05_15_Series_69", "D6_M3_05_15_Peso_69");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss49, R.string.swiss_49, R.string.musculo_12, ExerciseImageUrls.imageSwiss49, R.string.swiss_49,
                "D6_M3_05_16_Notas_70", "D6_M3_05_16_Reps_70",
                "D6_M3_05_16_Series_70", "D6_M3_05_16_Peso_70");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss50, R.string.swiss_50, R.string.musculo_12, ExerciseImageUrls.imageSwiss50, R.string.swiss_50,
                "D6_M3_05_17_Notas_71", "D6_M3_05_17_Reps_71",
                "D6_M3_05_17_Series_71", "D6_M3_05_17_Peso_71");
        exerciseList.add(item);

        item = new ExerciseItem(StringTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_12, ExerciseImageUrls.imageSwiss52, R.string.swiss_52,
                "D6_M3_05_18_Notas_72", "D6_M3_05_18_Reps_72",
                "D6_M3_05_18_Series_72", "D6_M3_05_18_Peso_72");
        exerciseList.add(item);
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle s) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        final View v = i.inflate(R.layout.fragment_ejercicio_mirutina, c, false);

        // The completion listener is empty, so the ad load below starts without waiting for setup
        // to finish.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load returns at once and reports its result later through the callback. Each
        // onCreateView call starts a new load that replaces the field's value.
        InterstitialAd.load(
                requireContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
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

        // Must be assigned before any tap, since onItemClick writes through this reference.
        prefs = requireActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list on each view creation; loadExercises fills it after the adapter is
        // attached.
        exerciseList = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(requireContext(), exerciseList);

        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the items out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter; this works because the adapter holds this same list reference.
        loadExercises();

        return v;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter position indexes exerciseList directly, which holds because the adapter
        // displays this very list.
        ExerciseItem exerciseItem = exerciseList.get(position);

        int word = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int texto = exerciseItem.getTexto();
        String notas = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();

        // Writes all nine fields under fixed keys, overwriting the previous selection. apply
        // updates the in-memory values at once and writes to disk in the background.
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
        editor.apply();

        // The activity is started before the ad check, so the preferences are already written when
        // it launches.
        startActivity(new Intent(requireContext(), WordActivity.class));
        showInterstitialIfAllowed();
    }

    /**
     * Reads a boolean from "MyPrf2023_1", returning false when the key is absent.
     */
    public boolean isPurchasedFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as isPurchasedFlag; the two are kept separate only for the subscription keys
     * versus the purchase key.
     */
    public boolean isSubscribedFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }
}
