/*
 * Shows a one-column list of 29 fixed exercise entries and, when one is tapped, passes that
 * entry's values to WordActivity through the "spWords" preferences file before opening it.
 * onCreateView starts the ads SDK and begins an asynchronous interstitial load whose callbacks set
 * the interstitialAd field. It then creates exerciseList, binds it to a RoutineAdapter and fills
 * it with loadExercises. onItemClick looks up the tapped entry by position, writes its nine
 * values, launches the activity and then calls showInterstitialAd. That method shows the ad only
 * when one has loaded and none of four boolean flags in the separate "MyPrf2023_1" file is true.
 */
package app.workout4;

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

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the adapter's click listener, so a tap on any row arrives in onItemClick
 * with that row's adapter position.
 */
public class WordListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Stays null until onAdLoaded runs and is set back to null when a load fails, so
     * showInterstitialAd skips the ad in both cases.
     */
    private InterstitialAd interstitialAd;
    /**
     * Holds the adapter's entries and serves as the lookup table for onItemClick. It is created in
     * onCreateView, so the methods that use it assume the view already exists. A row's position
     * equals its insertion order in loadExercises.
     */
    private List<ExerciseItem> exerciseList;
    /**
     * Points to the "spWords" file, which receives the tapped entry's values; it is a different
     * file from "MyPrf2023_1", which getWordPrefs reads.
     */
    private SharedPreferences wordPrefs;

    /**
     * Looks the file up again on every call instead of caching it; getActivity() is dereferenced,
     * so the fragment must be attached when a flag is checked.
     */
    private SharedPreferences getWordPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Uses false as the default, so a flag that was never written counts as not set.
     */
    public boolean isSubscriptionFlagSet(String key) {
        return getWordPrefs().getBoolean(key, false);
    }

    /**
     * Does the same lookup as isSubscriptionFlagSet and is used here for the purchase flag; an
     * absent key again yields false.
     */
    public boolean isFlagStored(String key) {
        return getWordPrefs().getBoolean(key, false);
    }

    /**
     * Any one of the four flags being true suppresses the ad. Example: if only the second
     * subscription key is true, the second clause fails, and nothing is shown even when an ad has
     * loaded.
     */
    private void showInterstitialAd() {
        if (!isSubscriptionFlagSet(SubsActivity.firstSubscriptionKey) &&
                !isSubscriptionFlagSet(SubsActivity.secondSubscriptionKey) &&
                !isSubscriptionFlagSet(SubsActivity.thirdSubscriptionKey) &&
                !isFlagStored(SubsActivity.purchaseFlagKey)) {
            // Covers both a load that is still in flight and a load that failed, so a tap in
            // either state opens the activity with no ad.
            if (this.interstitialAd != null) {
                this.interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends 29 entries in a fixed order: first 12 that share R.string.musculo_8, then 17 that
     * share R.string.musculo_9. Each entry passes its name resource twice, plus four string keys
     * with one shared stem that differ only in the middle word. Insertion order, not the numbers
     * inside the keys, decides row positions. For example, tempKett06, whose keys end in 57, sits
     * at position 12, after tempKett53, whose keys end in 78.
     */
    private void loadExercises() {

        ExerciseItem tempKett04 = new ExerciseItem(StringTokens.tokenKett04,
                R.string.kett_04,
                R.string.musculo_8,
                ExerciseImageUrls.imageKett04,
                R.string.kett_04,
                "D5_M7_03_01_Notas_55",
                "D5_M7_03_01_Reps_55",
                "D5_M7_03_01_Series_55",
                "D5_M7_03_01_Peso_55");
        // First append, so this entry is row 0 and the one onItemClick receives for position 0.
        exerciseList.add(tempKett04);

        ExerciseItem tempKett05 = new ExerciseItem(StringTokens.tokenKett05,
                R.string.kett_05,
                R.string.musculo_8,
                ExerciseImageUrls.imageKett05,
                R.string.kett_05,
                "D5_M7_03_02_Notas_56",
                "D5_M7_03_02_Reps_56",
                "D5_M7_03_02_Series_56",
                "D5_M7_03_02_Peso_56");
        exerciseList.add(tempKett05);

        ExerciseItem tempKett24 = new ExerciseItem(StringTokens.tokenKett24,
                R.string.kett_24,
                R.string.musculo_8,
                ExerciseImageUrls.imageKett24,
                R.string.kett_24,
                "D5_M7_03_05_Notas_59",
                "D5_M7_03_05_Reps_59",
                "D5_M7_03_05_Series_59",
                "D5_M7_03_05_Peso_59");
        exerciseList.add(tempKett24);

        ExerciseItem tempKett38 = new ExerciseItem(StringTokens.tokenKett38,
                R.string.kett_38,
                R.string.musculo_8,
                ExerciseImageUrls.imageKett38,
                R.string.kett_38,
                "D5_M7_03_09_Notas_63",
                "D5_M7_03_09_Reps_63",
                "D5_M7_03_09_Series_63",
                "D5_M7_03_09_Peso_63");
        exerciseList.add(tempKett38);

        ExerciseItem tempKett39 = new ExerciseItem(StringTokens.tokenKett39,
                R.string.kett_39,
                R.string.musculo_8,
                ExerciseImageUrls.imageKett39,
                R.string.kett_39,
                "D5_M7_03_10_Notas_64",
                "D5_M7_03_10_Reps_64",
                "D5_M7_03_10_Series_64",
                "D5_M7_03_10_Peso_64");
        exerciseList.add(tempKett39);

        ExerciseItem tempKett40 = new ExerciseItem(StringTokens.tokenKett40,
                R.string.kett_40,
                R.string.musculo_8,
                ExerciseImageUrls.imageKett40,
                R.string.kett_40,
                "D5_M7_03_11_Notas_65",
                "D5_M7_03_11_Reps_65",
                "D5_M7_03_11_Series_65",
                "D5_M7_03_11_Peso_65");
        exerciseList.add(tempKett40);

        ExerciseItem tempKett43 = new ExerciseItem(StringTokens.tokenKett43,
                R.string.kett_43,
                R.string.musculo_8,
                ExerciseImageUrls.imageKett43,
                R.string.kett_43,
                "D5_M7_03_14_Notas_68",
                "D5_M7_03_14_Reps_68",
                "D5_M7_03_14_Series_68",
                "D5_M7_03_14_Peso_68");
        exerciseList.add(tempKett43);

        ExerciseItem tempKett44 = new ExerciseItem(StringTokens.tokenKett44,
                R.string.kett_44,
                R.string.musculo_8,
                ExerciseImageUrls.imageKett44,
                R.string.kett_44,
                "D5_M7_03_15_Notas_69",
                "D5_M7_03_15_Reps_69",
                "D5_M7_03_15_Series_69",
                "D5_M7_03_15_Peso_69");
        exerciseList.add(tempKett44);

        ExerciseItem tempKett45 = new ExerciseItem(StringTokens.tokenKett45,
                R.string.kett_45,
                R.string.musculo_8,
                ExerciseImageUrls.imageKett45,
                R.string.kett_45,
                "D5_M7_03_16_Notas_70",
                "D5_M7_03_16_Reps_70",
                "D5_M7_03_16_Series_70",
                "D5_M7_03_16_Peso_70");
        exerciseList.add(tempKett45);

        ExerciseItem tempKett47 = new ExerciseItem(StringTokens.tokenKett47,
                R.string.kett_47,
                R.string.musculo_8,
                ExerciseImageUrls.imageKett47,
                R.string.kett_47,
                "D5_M7_03_18_Notas_72",
                "D5_M7_03_18_Reps_72",
                "D5_M7_03_18_Series_72",
                "D5_M7_03_18_Peso_72");
        exerciseList.add(tempKett47);

        ExerciseItem tempKett52 = new ExerciseItem(StringTokens.tokenKett52,
                R.string.kett_52,
                R.string.musculo_8,
                ExerciseImageUrls.imageKett52,
                R.string.kett_52,
                "D5_M7_03_23_Notas_77",
                "D5_M7_03_23_Reps_77",
                "D5_M7_03_23_Series_77",
                "D5_M7_03_23_Peso_77");
        exerciseList.add(tempKett52);

        ExerciseItem tempKett53 = new ExerciseItem(StringTokens.tokenKett53,
                R.string.kett_53,
                R.string.musculo_8,
                ExerciseImageUrls.imageKett53,
                R.string.kett_53,
                "D5_M7_03_24_Notas_78",
                "D5_M7_03_24_Reps_78",
                "D5_M7_03_24_Series_78",
                "D5_M7_03_24_Peso_78");
        exerciseList.add(tempKett53);

        // Starts the R.string.musculo_9 group, which fills positions 12 through 28.
        ExerciseItem tempKett06 = new ExerciseItem(StringTokens.tokenKett06,
                R.string.kett_06,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett06,
                R.string.kett_06,
                "D5_M7_03_03_Notas_57",
                "D5_M7_03_03_Reps_57",
                "D5_M7_03_03_Series_57",
                "D5_M7_03_03_Peso_57");
        exerciseList.add(tempKett06);

        ExerciseItem tempKett13 = new ExerciseItem(StringTokens.tokenKett13,
                R.string.kett_13,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett13,
                R.string.kett_13,
                "D5_M7_03_04_Notas_58",
                "D5_M7_03_04_Reps_58",
                "D5_M7_03_04_Series_58",
                "D5_M7_03_04_Peso_58");
        exerciseList.add(tempKett13);

        ExerciseItem tempKett31 = new ExerciseItem(StringTokens.tokenKett31,
                R.string.kett_31,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett31,
                R.string.kett_31,
                "D5_M7_03_06_Notas_60",
                "D5_M7_03_06_Reps_60",
                "D5_M7_03_06_Series_60",
                "D5_M7_03_06_Peso_60");
        exerciseList.add(tempKett31);

        ExerciseItem tempKett36 = new ExerciseItem(StringTokens.tokenKett36,
                R.string.kett_36,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett36,
                R.string.kett_36,
                "D5_M7_03_07_Notas_61",
                "D5_M7_03_07_Reps_61",
                "D5_M7_03_07_Series_61",
                "D5_M7_03_07_Peso_61");
        exerciseList.add(tempKett36);

        ExerciseItem tempKett37 = new ExerciseItem(StringTokens.tokenKett37,
                R.string.kett_37,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett37,
                R.string.kett_37,
                "D5_M7_03_08_Notas_62",
                "D5_M7_03_08_Reps_62",
                "D5_M7_03_08_Series_62",
                "D5_M7_03_08_Peso_62");
        exerciseList.add(tempKett37);

        ExerciseItem tempKett41 = new ExerciseItem(StringTokens.tokenKett41,
                R.string.kett_41,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett41,
                R.string.kett_41,
                "D5_M7_03_12_Notas_66",
                "D5_M7_03_12_Reps_66",
                "D5_M7_03_12_Series_66",
                "D5_M7_03_12_Peso_66");
        exerciseList.add(tempKett41);

        ExerciseItem tempKett42 = new ExerciseItem(StringTokens.tokenKett42,
                R.string.kett_42,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett42,
                R.string.kett_42,
                "D5_M7_03_13_Notas_67",
                "D5_M7_03_13_Reps_67",
                "D5_M7_03_13_Series_67",
                "D5_M7_03_13_Peso_67");
        exerciseList.add(tempKett42);

        ExerciseItem tempKett48 = new ExerciseItem(StringTokens.tokenKett48,
                R.string.kett_48,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett48,
                R.string.kett_48,
                "D5_M7_03_19_Notas_73",
                "D5_M7_03_19_Reps_73",
                "D5_M7_03_19_Series_73",
                "D5_M7_03_19_Peso_73");
        exerciseList.add(tempKett48);

        ExerciseItem tempKett49 = new ExerciseItem(StringTokens.tokenKett49,
                R.string.kett_49,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett49,
                R.string.kett_49,
                "D5_M7_03_20_Notas_74",
                "D5_M7_03_20_Reps_74",
                "D5_M7_03_20_Series_74",
                "D5_M7_03_20_Peso_74");
        exerciseList.add(tempKett49);

        ExerciseItem tempKett50 = new ExerciseItem(StringTokens.tokenKett50,
                R.string.kett_50,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett50,
                R.string.kett_50,
                "D5_M7_03_21_Notas_75",
                "D5_M7_03_21_Reps_75",
                "D5_M7_03_21_Series_75",
                "D5_M7_03_21_Peso_75");
        exerciseList.add(tempKett50);

        ExerciseItem tempKett51 = new ExerciseItem(StringTokens.tokenKett51,
                R.string.kett_51,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett51,
                R.string.kett_51,
                "D5_M7_03_22_Notas_76",
                "D5_M7_03_22_Reps_76",
                "D5_M7_03_22_Series_76",
                "D5_M7_03_22_Peso_76");
        exerciseList.add(tempKett51);

        ExerciseItem tempKett54 = new ExerciseItem(StringTokens.tokenKett54,
                R.string.kett_54,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett54,
                R.string.kett_54,
                "D5_M7_03_25_Notas_79",
                "D5_M7_03_25_Reps_79",
                "D5_M7_03_25_Series_79",
                "D5_M7_03_25_Peso_79");
        exerciseList.add(tempKett54);

        ExerciseItem tempKett55 = new ExerciseItem(StringTokens.tokenKett55,
                R.string.kett_55,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett55,
                R.string.kett_55,
                "D5_M7_03_26_Notas_80",
                "D5_M7_03_26_Reps_80",
                "D5_M7_03_26_Series_80",
                "D5_M7_03_26_Peso_80");
        exerciseList.add(tempKett55);

        ExerciseItem tempKett56 = new ExerciseItem(StringTokens.tokenKett56,
                R.string.kett_56,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett56,
                R.string.kett_56,
                "D5_M7_03_27_Notas_81",
                "D5_M7_03_27_Reps_81",
                "D5_M7_03_27_Series_81",
                "D5_M7_03_27_Peso_81");
        exerciseList.add(tempKett56);

        ExerciseItem tempKett58 = new ExerciseItem(StringTokens.tokenKett58,
                R.string.kett_58,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett58,
                R.string.kett_58,
                "D5_M7_03_28_Notas_82",
                "D5_M7_03_28_Reps_82",
                "D5_M7_03_28_Series_82",
                "D5_M7_03_28_Peso_82");
        exerciseList.add(tempKett58);

        ExerciseItem tempKett59 = new ExerciseItem(StringTokens.tokenKett59,
                R.string.kett_59,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett59,
                R.string.kett_59,
                "D5_M7_03_29_Notas_83",
                "D5_M7_03_29_Reps_83",
                "D5_M7_03_29_Series_83",
                "D5_M7_03_29_Peso_83");
        exerciseList.add(tempKett59);

        ExerciseItem tempKett60 = new ExerciseItem(StringTokens.tokenKett60,
                R.string.kett_60,
                R.string.musculo_9,
                ExerciseImageUrls.imageKett60,
                R.string.kett_60,
                "D5_M7_03_30_Notas_84",
                "D5_M7_03_30_Reps_84",
                "D5_M7_03_30_Series_84",
                "D5_M7_03_30_Peso_84");
        // Last append, giving index 28 and a list size of 29; inserting an entry anywhere above
        // shifts every later position that onItemClick resolves.
        exerciseList.add(tempKett60);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot set to false because the fragment manager attaches the
        // returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Inicializar los anuncios
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // Does nothing on completion; the ad load below is issued right away without waiting
            // for initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Implementación de la interfaz obligatoria
            }
        });

        // Solicitar anuncio intersticial
        AdRequest adRequest = new AdRequest.Builder().build();
        // Runs asynchronously, and its result reaches the field only through the callbacks below,
        // so taps made before it completes show no ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                WordListFragment.this.interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Drops any ad kept from an earlier onCreateView, so only a successful load leaves
                // an ad for showInterstitialAd.
                interstitialAd = null;
            }
        });

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Must exist before the adapter is built with it and before loadExercises appends to it,
        // since both use this same field.
        exerciseList = new ArrayList<ExerciseItem>();

        RecyclerView exerciseListRecyclerView = (RecyclerView) rootView.findViewById(R.id.reciclador);
        final RoutineAdapter exerciseAdapter = new RoutineAdapter(getContext(), exerciseList);
        // Tells RecyclerView that its own size does not depend on adapter content, so item changes
        // need not trigger a full relayout of the view.
        exerciseListRecyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        exerciseListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, so it lays out like a vertical list.
        exerciseListRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        exerciseListRecyclerView.setAdapter(exerciseAdapter);

        loadExercises();

        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {

        // position must lie in 0..28 to match the list built by loadExercises; any other value
        // makes get throw IndexOutOfBoundsException.
        ExerciseItem item = exerciseList.get(position);
        // getWord, getPos and getTexto return ints and are stored with putInt; the other six
        // values are strings, giving nine keys in all.
        int exerciseId = item.getWord();
        int positionId = item.getPos();
        String gifUrlExercise = item.getGif();
        int wordTextId = item.getTexto();
        String notesExercise = item.getNotas();
        String videoExercise = item.getVideo();
        String repsExercise = item.getReps();
        String setsExercise = item.getSeries();
        String weightExercise = item.getPeso();

        // Writes to "spWords" under fixed key names. The Intent below carries no extras, so these
        // keys are the only route for the entry's values, and any reader must use the same names.
        SharedPreferences.Editor editorPreferences = wordPrefs.edit();

        editorPreferences.putInt("word", exerciseId);
        editorPreferences.putInt("pos", positionId);
        editorPreferences.putString("gif", gifUrlExercise);
        editorPreferences.putInt("texto", wordTextId);
        editorPreferences.putString("notas", notesExercise);
        editorPreferences.putString("video", videoExercise);
        editorPreferences.putString("reps", repsExercise);
        editorPreferences.putString("series", setsExercise);
        editorPreferences.putString("peso", weightExercise);
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // reads of this file later in the same process already see them.
        editorPreferences.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Runs after startActivity, so the new screen is already requested; when no ad is shown,
        // the tap only launches the activity.
        showInterstitialAd();
    }


}
