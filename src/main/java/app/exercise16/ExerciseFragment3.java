/*
 * Shows a fixed, single-column list of exercises and, when one is tapped, hands its fields to
 * WordActivity through the "spWords" preferences file and may then show an interstitial ad.
 * onCreateView starts the ad load, binds the exercises list to a RoutineAdapter and fills it. The
 * adapter calls onItemClick with a position into that same list. The ad field is filled
 * asynchronously by the load callback, so a tap before loading finishes shows no ad. Premium flags
 * are read from the separate "MyPrf2023_1" file, and any flag set to true suppresses the ad.
 */
package app.exercise16;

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

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registered with the adapter as its click listener, so taps on a row come back here with that
 * row's adapter position.
 */
public class ExerciseFragment3 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Shares one list instance with the adapter, so list order is display order and the position
     * passed to onItemClick indexes straight into it.
     */
    private List<ExerciseItem> exercises;
    /**
     * Stays null until onCreateView runs, so onItemClick depends on the view having been created
     * first.
     */
    private SharedPreferences wordPrefs;
    /**
     * Null until a load succeeds, and set back to null when a load fails.
     */
    private InterstitialAd interstitialAd;

    /**
     * Reads through getActivity(), so it only works while the fragment is attached to an activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Only shows the ad and opens nothing itself; onItemClick starts WordActivity just before
     * calling this.
     */
    private void showInterstitialThenOpen(
    ) {
        // isPremium and isUnlocked read the same preferences file with a default of false. With
        // none of the four keys stored, all are false, removeAds is false and a loaded ad is
        // shown.
        boolean premiumAll = isPremium(SubsActivity.firstSubscriptionKey);
        boolean premiumOne = isPremium(SubsActivity.secondSubscriptionKey);
        boolean premiumTwo = isPremium(SubsActivity.thirdSubscriptionKey);
        boolean premiumFour = isUnlocked(SubsActivity.purchaseFlagKey);

        // Any purchased subscription removes the interstitial
        boolean removeAds  = premiumAll || premiumOne || premiumTwo
                || premiumFour;

        // Skips without error when no ad has loaded yet or the last load failed.
        if (!removeAds && interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback is empty, and the ad load below starts without waiting for
        // initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(
                    InitializationStatus initializationStatus
            ) {}
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous and its result arrives only through the callback, which writes
        // the interstitialAd field.
        InterstitialAd.load(
                getContext(), // contexto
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
                }
        );

        // Para que de aqui, tome datos para WordActivity:
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on each view creation, so a recreated view holds 18 items rather than
        // appending a second copy to an old list.
        exercises = new ArrayList<>();

        // Configuración del RecyclerView
        RecyclerView reciclador = view.findViewById(R.id.reciclador);
        // The adapter keeps a reference to exercises rather than a snapshot, which is why
        // loadExercises can fill the list after setAdapter without a separate hand-off.
        RoutineAdapter adaptador = new RoutineAdapter(getContext(), exercises);
        reciclador.setHasFixedSize(true);
        adaptador.setOnItemClickListener(this);
        reciclador.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid lay out as a plain vertical list.
        reciclador.setLayoutManager(new GridLayoutManager(getContext(), 1));
        reciclador.setAdapter(adaptador);

        // Agrega tus datos al RecyclerView
        loadExercises();


        return view;
    }

    /**
     * Appends 18 items in a fixed order. Each item repeats its kett string resource in two
     * arguments and uses musculo_6. Its four preference keys follow D2_M5_03_NN_Field_MM, where NN
     * is the 1-based position and MM is 54 plus NN. For example, index 0 uses 01 and 55, and index
     * 17 uses 18 and 72, so every item's keys are distinct.
     */
    private void loadExercises(
    ) {
        ExerciseItem exercise4 = new ExerciseItem(
                StringTokens.tokenLowerX4,
                R.string.kett_04,
                R.string.musculo_6,
                ExerciseImageUrls.urlLowerX4,
                R.string.kett_04,
                "D2_M5_03_01_Notas_55",
                "D2_M5_03_01_Reps_55",
                "D2_M5_03_01_Series_55",
                "D2_M5_03_01_Peso_55"
        );
        // Added first, so this item is at position 0 in the list and in the adapter.
        exercises.add(exercise4);

        ExerciseItem exercise5 = new ExerciseItem(
                StringTokens.tokenLowerY4,
                R.string.kett_05,
                R.string.musculo_6,
                ExerciseImageUrls.urlLowerY4,
                R.string.kett_05,
                "D2_M5_03_02_Notas_56",
                "D2_M5_03_02_Reps_56",
                "D2_M5_03_02_Series_56",
                "D2_M5_03_02_Peso_56"
        );
        exercises.add(exercise5);

        ExerciseItem exercise13 = new ExerciseItem(
                StringTokens.tokenG4,
                R.string.kett_13,
                R.string.musculo_6,
                ExerciseImageUrls.urlG4,
                R.string.kett_13,
                "D2_M5_03_03_Notas_57",
                "D2_M5_03_03_Reps_57",
                "D2_M5_03_03_Series_57",
                "D2_M5_03_03_Peso_57"
        );
        exercises.add(exercise13);

        ExerciseItem exercise15 = new ExerciseItem(
                StringTokens.tokenI4,
                R.string.kett_15,
                R.string.musculo_6,
                ExerciseImageUrls.urlI4,
                R.string.kett_15,
                "D2_M5_03_04_Notas_58",
                "D2_M5_03_04_Reps_58",
                "D2_M5_03_04_Series_58",
                "D2_M5_03_04_Peso_58"
        );
        exercises.add(exercise15);

        ExerciseItem exercise24 = new ExerciseItem(
                StringTokens.tokenR4,
                R.string.kett_24,
                R.string.musculo_6,
                ExerciseImageUrls.urlR4,
                R.string.kett_24,
                "D2_M5_03_05_Notas_59",
                "D2_M5_03_05_Reps_59",
                "D2_M5_03_05_Series_59",
                "D2_M5_03_05_Peso_59"
        );
        exercises.add(exercise24);

        ExerciseItem exercise25 = new ExerciseItem(
                StringTokens.tokenS4,
                R.string.kett_25,
                R.string.musculo_6,
                ExerciseImageUrls.urlS4,
                R.string.kett_25,
                "D2_M5_03_06_Notas_60",
                "D2_M5_03_06_Reps_60",
                "D2_M5_03_06_Series_60",
                "D2_M5_03_06_Peso_60"
        );
        exercises.add(exercise25);

        ExerciseItem exercise26 = new ExerciseItem(
                StringTokens.tokenT4,
                R.string.kett_26,
                R.string.musculo_6,
                ExerciseImageUrls.urlT4,
                R.string.kett_26,
                "D2_M5_03_07_Notas_61",
                "D2_M5_03_07_Reps_61",
                "D2_M5_03_07_Series_61",
                "D2_M5_03_07_Peso_61"
        );
        exercises.add(exercise26);

        ExerciseItem exercise27 = new ExerciseItem(
                StringTokens.tokenU4,
                R.string.kett_27,
                R.string.musculo_6,
                ExerciseImageUrls.urlU4,
                R.string.kett_27,
                "D2_M5_03_08_Notas_62",
                "D2_M5_03_08_Reps_62",
                "D2_M5_03_08_Series_62",
                "D2_M5_03_08_Peso_62"
        );
        exercises.add(exercise27);

        ExerciseItem exercise28 = new ExerciseItem(
                StringTokens.tokenV4,
                R.string.kett_28,
                R.string.musculo_6,
                ExerciseImageUrls.urlV4,
                R.string.kett_28,
                "D2_M5_03_09_Notas_63",
                "D2_M5_03_09_Reps_63",
                "D2_M5_03_09_Series_63",
                "D2_M5_03_09_Peso_63"
        );
        exercises.add(exercise28);

        ExerciseItem exercise29 = new ExerciseItem(
                StringTokens.tokenW4,
                R.string.kett_29,
                R.string.musculo_6,
                ExerciseImageUrls.urlW4,
                R.string.kett_29,
                "D2_M5_03_10_Notas_64",
                "D2_M5_03_10_Reps_64",
                "D2_M5_03_10_Series_64",
                "D2_M5_03_10_Peso_64"
        );
        exercises.add(exercise29);

        ExerciseItem exercise30 = new ExerciseItem(
                StringTokens.tokenX4,
                R.string.kett_30,
                R.string.musculo_6,
                ExerciseImageUrls.urlX4,
                R.string.kett_30,
                "D2_M5_03_11_Notas_65",
                "D2_M5_03_11_Reps_65",
                "D2_M5_03_11_Series_65",
                "D2_M5_03_11_Peso_65"
        );
        exercises.add(exercise30);

        ExerciseItem exercise32 = new ExerciseItem(
                StringTokens.tokenZ4,
                R.string.kett_32,
                R.string.musculo_6,
                ExerciseImageUrls.urlZ4,
                R.string.kett_32,
                "D2_M5_03_12_Notas_66",
                "D2_M5_03_12_Reps_66",
                "D2_M5_03_12_Series_66",
                "D2_M5_03_12_Peso_66"
        );
        exercises.add(exercise32);

        ExerciseItem exercise33 = new ExerciseItem(
                StringTokens.tokenLowerA5,
                R.string.kett_33,
                R.string.musculo_6,
                ExerciseImageUrls.urlLowerA5,
                R.string.kett_33,
                "D2_M5_03_13_Notas_67",
                "D2_M5_03_13_Reps_67",
                "D2_M5_03_13_Series_67",
                "D2_M5_03_13_Peso_67"
        );
        exercises.add(exercise33);

        ExerciseItem exercise34 = new ExerciseItem(
                StringTokens.tokenLowerB5,
                R.string.kett_34,
                R.string.musculo_6,
                ExerciseImageUrls.urlLowerB5,
                R.string.kett_34,
                "D2_M5_03_14_Notas_68",
                "D2_M5_03_14_Reps_68",
                "D2_M5_03_14_Series_68",
                "D2_M5_03_14_Peso_68"
        );
        exercises.add(exercise34);

        ExerciseItem exercise35 = new ExerciseItem(
                StringTokens.tokenLowerC5,
                R.string.kett_35,
                R.string.musculo_6,
                ExerciseImageUrls.urlLowerC5,
                R.string.kett_35,
                "D2_M5_03_15_Notas_69",
                "D2_M5_03_15_Reps_69",
                "D2_M5_03_15_Series_69",
                "D2_M5_03_15_Peso_69"
        );
        exercises.add(exercise35);

        ExerciseItem exercise36 = new ExerciseItem(
                StringTokens.tokenLowerD5,
                R.string.kett_36,
                R.string.musculo_6,
                ExerciseImageUrls.urlLowerD5,
                R.string.kett_36,
                "D2_M5_03_16_Notas_70",
                "D2_M5_03_16_Reps_70",
                "D2_M5_03_16_Series_70",
                "D2_M5_03_16_Peso_70"
        );
        exercises.add(exercise36);

        ExerciseItem exercise51 = new ExerciseItem(
                StringTokens.tokenLowerS5,
                R.string.kett_51,
                R.string.musculo_6,
                ExerciseImageUrls.urlLowerS5,
                R.string.kett_51,
                "D2_M5_03_17_Notas_71",
                "D2_M5_03_17_Reps_71",
                "D2_M5_03_17_Series_71",
                "D2_M5_03_17_Peso_71"
        );
        exercises.add(exercise51);

        ExerciseItem exercise58 = new ExerciseItem(
                StringTokens.tokenLowerZ5,
                R.string.kett_58,
                R.string.musculo_6,
                ExerciseImageUrls.urlLowerZ5,
                R.string.kett_58,
                "D2_M5_03_18_Notas_72",
                "D2_M5_03_18_Reps_72",
                "D2_M5_03_18_Series_72",
                "D2_M5_03_18_Peso_72"
                );
        // Last item, at position 17. Adding an item means continuing both key counters, here to 19
        // and 73.
        exercises.add(exercise58);
    }

    @Override
    public void onItemClick(
            View view,
            int position
    ) {
        // position comes from the adapter, which shares this list, so it maps to the same
        // ExerciseItem shown in the tapped row.
        int word = exercises.get(position).getWord();
        int pos = exercises.get(position).getPos();
        String gif = exercises.get(position).getGif();
        int texto = exercises.get(position).getTexto();
        String notas = exercises.get(position).getNotas();
        String video = exercises.get(position).getVideo();
        String reps = exercises.get(position).getReps();
        String series = exercises.get(position).getSeries();
        String peso = exercises.get(position).getPeso();

        // Guarda datos en SharedPreferences
        SharedPreferences.Editor editorWord = wordPrefs.edit();
        // The file holds one set of nine keys, so each tap overwrites the previous selection
        // instead of adding to it.
        editorWord.putInt("word", word);
        editorWord.putInt("pos", pos);
        editorWord.putString("gif", gif);
        editorWord.putInt("texto", texto);
        editorWord.putString("notas", notas);
        editorWord.putString("video", video);
        editorWord.putString("reps", reps);
        editorWord.putString("series", series);
        editorWord.putString("peso", peso);

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Any later read of "spWords" in this process therefore sees the new values, even though
        // nothing waits for the write.
        editorWord.apply();

        // Inicia WordActivity
        Intent intent = new Intent(getContext(), WordActivity.class);
        // Starting the activity comes before the ad call, so the ad, when shown, is launched after
        // WordActivity has been requested.
        startActivity(intent);

        // Whether the ad appears depends on the premium flags and on whether the asynchronous load
        // has completed by now.
        showInterstitialThenOpen();
    }

    /**
     * Returns false when the key is absent. getBoolean throws ClassCastException if the key holds
     * a non-boolean value.
     */
    public boolean isUnlocked(String key) {
        SharedPreferences unlockPrefs = getPrefs();
        return unlockPrefs.getBoolean(key, false);
    }

    /**
     * Same lookup as isUnlocked, in the same "MyPrf2023_1" file with the same false default; the
     * two differ only in name.
     */
    public boolean isPremium(String key) {
        SharedPreferences checkPrefs = getPrefs();
        return checkPrefs.getBoolean(key, false);
    }
}
