/*
 * Shows a fixed list of kettlebell exercises in a one-column RecyclerView and, when one is tapped,
 * hands its details to WordActivity. A list of ExerciseItem objects is shared between the adapter
 * and the click handler, so an adapter position maps directly to an index in that list. The tap
 * handler copies the item's fields into the "spWords" preferences file and then starts
 * WordActivity. An interstitial ad is loaded when the view is created and may be shown after the
 * activity starts, but only if no subscription or purchase flag is set in a second preferences
 * file.
 */
package app.exercise3;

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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the adapter's click listener, so onItemClick receives the adapter position
 * of each tapped row.
 */
public class ExerciseListFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Holds the "spWords" file, assigned in onCreateView, so onItemClick must not run before the
     * view is created.
     */
    private SharedPreferences prefs;
    /**
     * Is both the adapter's data and the lookup table for onItemClick, so the two must keep the
     * same order.
     */
    private List<ExerciseItem> ejercicioList;
    /**
     * Stays null until the load callback delivers an ad, and is set back to null if loading fails.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Reads the subscription flag file, not the "spWords" file in prefs, and needs the fragment to
     * be attached because getActivity() is dereferenced.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when no subscription or purchase flag is set
    private void mostrarAd() {
        // All four checks read booleans that default to false, so a missing key counts as not
        // subscribed and lets the ad through.
        if (!isFlagSet(SubsActivity.firstSubscriptionKey) &&
                !isFlagSet(SubsActivity.secondSubscriptionKey) &&
                !isFlagSet(SubsActivity.thirdSubscriptionKey) &&
                !isUnlocked(SubsActivity.purchaseFlagKey)) {
            // Tapping before the load callback has fired shows nothing and raises no error.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends 17 items in a fixed order, so adapter positions run from 0 to 16. Each item passes
     * its exercise resource twice and the same muscle resource, plus four strings. Their middle
     * index runs from 01 to 17 and their trailing number from 55 to 71, in list order. For
     * example, the sixth item, at position 5, uses index 06 and number 60.
     */
    private void loadExercises() {
        // Rutina

        ExerciseItem kett29 = new ExerciseItem(StringTokens.tokenKett01, R.string.kett_01,
                R.string.musculo_5, ExerciseImageUrls.imageKett01, R.string.kett_01,
                "D6_M4_03_01_Notas_55", "D6_M4_03_01_Reps_55", "D6_M4_03_01_Series_55",
                "D6_M4_03_01_Peso_55");
        // Adding to the shared list makes the item visible to both the adapter and onItemClick
        // without copying it.
        this.ejercicioList.add(kett29);

        ExerciseItem kett30 = new ExerciseItem(StringTokens.tokenKett02, R.string.kett_02,
                R.string.musculo_5, ExerciseImageUrls.imageKett02, R.string.kett_02,
                "D6_M4_03_02_Notas_56", "D6_M4_03_02_Reps_56", "D6_M4_03_02_Series_56",
                "D6_M4_03_02_Peso_56");
        this.ejercicioList.add(kett30);

        ExerciseItem kett31 = new ExerciseItem(StringTokens.tokenKett03, R.string.kett_03,
                R.string.musculo_5, ExerciseImageUrls.imageKett03, R.string.kett_03,
                "D6_M4_03_03_Notas_57", "D6_M4_03_03_Reps_57", "D6_M4_03_03_Series_57",
                "D6_M4_03_03_Peso_57");
        this.ejercicioList.add(kett31);

        ExerciseItem kett32 = new ExerciseItem(StringTokens.tokenKett07, R.string.kett_07,
                R.string.musculo_5, ExerciseImageUrls.imageKett07, R.string.kett_07,
                "D6_M4_03_04_Notas_58", "D6_M4_03_04_Reps_58", "D6_M4_03_04_Series_58",
                "D6_M4_03_04_Peso_58");
        this.ejercicioList.add(kett32);

        ExerciseItem kett33 = new ExerciseItem(StringTokens.tokenKett08, R.string.kett_08,
                R.string.musculo_5, ExerciseImageUrls.imageKett08, R.string.kett_08,
                "D6_M4_03_05_Notas_59", "D6_M4_03_05_Reps_59", "D6_M4_03_05_Series_59",
                "D6_M4_03_05_Peso_59");
        this.ejercicioList.add(kett33);

        ExerciseItem kett34 = new ExerciseItem(StringTokens.tokenKett09, R.string.kett_09,
                R.string.musculo_5, ExerciseImageUrls.imageKett09, R.string.kett_09,
                "D6_M4_03_06_Notas_60", "D6_M4_03_06_Reps_60", "D6_M4_03_06_Series_60",
                "D6_M4_03_06_Peso_60");
        this.ejercicioList.add(kett34);

        ExerciseItem kett35 = new ExerciseItem(StringTokens.tokenKett10, R.string.kett_10,
                R.string.musculo_5, ExerciseImageUrls.imageKett10, R.string.kett_10,
                "D6_M4_03_07_Notas_61", "D6_M4_03_07_Reps_61", "D6_M4_03_07_Series_61",
                "D6_M4_03_07_Peso_61");
        this.ejercicioList.add(kett35);

        ExerciseItem kett36 = new ExerciseItem(StringTokens.tokenKett11, R.string.kett_11,
                R.string.musculo_5, ExerciseImageUrls.imageKett11, R.string.kett_11,
                "D6_M4_03_08_Notas_62", "D6_M4_03_08_Reps_62", "D6_M4_03_08_Series_62",
                "D6_M4_03_08_Peso_62");
        this.ejercicioList.add(kett36);

        ExerciseItem kett37 = new ExerciseItem(StringTokens.tokenKett12, R.string.kett_12,
                R.string.musculo_5, ExerciseImageUrls.imageKett12, R.string.kett_12,
                "D6_M4_03_09_Notas_63", "D6_M4_03_09_Reps_63", "D6_M4_03_09_Series_63",
                "D6_M4_03_09_Peso_63");
        this.ejercicioList.add(kett37);

        ExerciseItem kett38 = new ExerciseItem(StringTokens.tokenKett14, R.string.kett_14,
                R.string.musculo_5, ExerciseImageUrls.imageKett14, R.string.kett_14,
                "D6_M4_03_10_Notas_64", "D6_M4_03_10_Reps_64", "D6_M4_03_10_Series_64",
                "D6_M4_03_10_Peso_64");
        this.ejercicioList.add(kett38);

        ExerciseItem kett39 = new ExerciseItem(StringTokens.tokenKett15, R.string.kett_15,
                R.string.musculo_5, ExerciseImageUrls.imageKett15, R.string.kett_15,
                "D6_M4_03_11_Notas_65", "D6_M4_03_11_Reps_65", "D6_M4_03_11_Series_65",
                "D6_M4_03_11_Peso_65");
        this.ejercicioList.add(kett39);

        ExerciseItem kett40 = new ExerciseItem(StringTokens.tokenKett18, R.string.kett_18,
                R.string.musculo_5, ExerciseImageUrls.imageKett18, R.string.kett_18,
                "D6_M4_03_12_Notas_66", "D6_M4_03_12_Reps_66", "D6_M4_03_12_Series_66",
                "D6_M4_03_12_Peso_66");
        this.ejercicioList.add(kett40);

        ExerciseItem kett41 = new ExerciseItem(StringTokens.tokenKett19, R.string.kett_19,
                R.string.musculo_5, ExerciseImageUrls.imageKett19, R.string.kett_19,
                "D6_M4_03_13_Notas_67", "D6_M4_03_13_Reps_67", "D6_M4_03_13_Series_67",
                "D6_M4_03_13_Peso_67");
        this.ejercicioList.add(kett41);

        ExerciseItem kett43 = new ExerciseItem(StringTokens.tokenKett22, R.string.kett_22,
                R.string.musculo_5, ExerciseImageUrls.imageKett22, R.string.kett_22,
                "D6_M4_03_14_Notas_68", "D6_M4_03_14_Reps_68", "D6_M4_03_14_Series_68",
                "D6_M4_03_14_Peso_68");
        this.ejercicioList.add(kett43);

        ExerciseItem kett46 = new ExerciseItem(StringTokens.tokenKett25, R.string.kett_25,
                R.string.musculo_5, ExerciseImageUrls.imageKett25, R.string.kett_25,
                "D6_M4_03_15_Notas_69", "D6_M4_03_15_Reps_69", "D6_M4_03_15_Series_69",
                "D6_M4_03_15_Peso_69");
        this.ejercicioList.add(kett46);

        ExerciseItem kett47 = new ExerciseItem(StringTokens.tokenKett26, R.string.kett_26,
                R.string.musculo_5, ExerciseImageUrls.imageKett26, R.string.kett_26,
                "D6_M4_03_16_Notas_70", "D6_M4_03_16_Reps_70", "D6_M4_03_16_Series_70",
                "D6_M4_03_16_Peso_70");
        this.ejercicioList.add(kett47);

        ExerciseItem kett52 = new ExerciseItem(StringTokens.tokenKett33, R.string.kett_33,
                R.string.musculo_5, ExerciseImageUrls.imageKett33, R.string.kett_33,
                "D6_M4_03_17_Notas_71", "D6_M4_03_17_Reps_71", "D6_M4_03_17_Series_71",
                "D6_M4_03_17_Peso_71");
        this.ejercicioList.add(kett52);
    }

    /**
     * Order matters here: the ad load starts first, the list is created before the adapter
     * receives it, and loadExercises runs only after the adapter has been attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup contenedor, Bundle state) {

        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, contenedor, false);

        // The completion listener is empty, so nothing waits for initialization before the ad load
        // below starts.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous: the ad arrives later through one of the callbacks, and any tap
        // before then finds mInterstitialAd still null.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // This callback is the only place a usable ad reference is stored, and
                        // mostrarAd reads it from there.
                        mInterstitialAd = interstitialAd;
                    }
                });

        // The selected exercise is handed over through this file rather than through Intent
        // extras.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list is created on each view creation, so recreating the view starts from an empty
        // list before loadExercises refills it.
        ejercicioList = new ArrayList<ExerciseItem>();

        RecyclerView recyclerView =  view.findViewById(R.id.reciclador);
        // The adapter gets the list while it is still empty and no notify call follows
        // loadExercises. The items therefore reach the screen only because the list is filled
        // before this method returns the view.
        RoutineAdapter exerciseAdapter3 = new RoutineAdapter(getContext(), ejercicioList);

        // Fixed size tells RecyclerView that changes in its contents won't change its own
        // dimensions.
        recyclerView.setHasFixedSize(true);
        exerciseAdapter3.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(exerciseAdapter3);

        // Runs after the adapter is attached but before the view is returned.
        loadExercises();

        return view;
    }

    /**
     * The position comes from RoutineAdapter and is used directly as a list index. Any position
     * outside 0 to 16 would throw from List.get.
     */
    @Override
    public void onItemClick(View view, int position) {

        // The position indexes the same list that loadExercises filled, so the row that was tapped
        // and the item read here are the same one.
        ExerciseItem exerciseItem = ejercicioList.get(position);

        int word = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int texto = exerciseItem.getTexto();
        String notas = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();

        // Nine values are written under fixed key names, and each tap overwrites the previous
        // selection.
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
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the activity started next already reads the new values.
        editor.apply();

        // The activity is started before the ad is shown, so the interstitial appears over the
        // activity that has just been launched.
        startActivity(new Intent(getContext(), WordActivity.class));
        // Runs after every tap, so the same loaded ad reference is offered again on later taps.
        mostrarAd();
    }

    /**
     * Returns false when the key is absent, so a user counts as locked until the flag is stored as
     * true.
     */
    public boolean isUnlocked(String tag) {
        return getPrefs().getBoolean(tag, false);
    }

    /**
     * Same lookup as isUnlocked: it reads a boolean from the subscription flag file and defaults
     * to false.
     */
    public boolean isFlagSet(String tag) {
        return getPrefs().getBoolean(tag, false);
    }
}
