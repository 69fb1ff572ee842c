/*
 * Shows a fixed one-column list of 24 exercise items and, on a tap, stores the chosen item's data
 * in a preference file before opening WordActivity. onCreateView starts loading an interstitial
 * ad, opens the spWords preference file, binds an ExerciseItem list to a RoutineAdapter and then
 * fills that list through loadExercises. The fragment registers itself as the adapter's click
 * listener, so onItemClick receives the tapped row position, copies that item's fields into
 * spWords and starts the next screen. After that it shows the loaded ad only when four boolean
 * flags in a second preference file are all unset.
 */
package app.workout2;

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

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * All three fields are set up in onCreateView, so onItemClick relies on that method having run
 * first; before then wordPrefs and exercises are still null.
 */
public class RoutineExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Handle to the spWords file; every tap overwrites the same nine keys here, so the file holds
     * only the latest selection.
     */
    private SharedPreferences wordPrefs;
    /**
     * Data behind the adapter; the order of insertion in loadExercises is the row order, and
     * onItemClick indexes this list by adapter position.
     */
    private List<ExerciseItem> exercises;
    /**
     * Stays null until the asynchronous load callback delivers an ad, and is set back to null if
     * loading fails.
     */
    private InterstitialAd interstitialAd;

    /**
     * Setup runs in a fixed order: ad initialization and load, the preference file, the list and
     * adapter, and finally filling the list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina,
                container, false);
        // The completion listener does nothing, so nothing waits for initialization and the ad
        // load below is issued straight away.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // A default request with no extra options set on the builder.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous: this call returns at once and one of the callbacks later sets
        // interstitialAd, so a tap made before then finds the field null and shows no ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd newInterstitialAd) {
                        // Keeps the ad for onItemClick; this callback may arrive after the user
                        // has already tapped a row.
                        interstitialAd = newInterstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure makes the null check in onItemClick skip
                        // the ad.
                        interstitialAd = null;
                    }
                });
        // Setup the shared preferences file
        wordPrefs = getActivity().getSharedPreferences(
                "spWords", Context.MODE_PRIVATE);

        // Declare exercises
        exercises = new ArrayList<>();

        // Setup the exercise adapter
        RecyclerView recycler = view.findViewById(R.id.reciclador);
        // The adapter is handed the list while it is still empty; loadExercises fills it at the
        // end of this method, before the view is returned.
        RoutineAdapter mAdapter = new RoutineAdapter(getContext(), exercises);
        // Tells RecyclerView that changes to its items do not alter its own size, so it can skip
        // measuring itself again.
        recycler.setHasFixedSize(true);
        // Register this fragment as the adapter's click listener
        mAdapter.setOnItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 places every item in one full-width column.
        recycler.setLayoutManager(
                new GridLayoutManager(getContext(), 1));
        recycler.setAdapter(mAdapter);

        // Fill up the list with the exercises
        loadExercises();

        // The view is not yet attached to container, because inflate was called with attachToRoot
        // false; the fragment manager attaches it.
        return view;
    }


    /**
     * Popular la lista de ejercicios de la rutina
     */
    private void loadExercises() {

        // Each item takes a token, the same kett string resource twice, the shared musculo_7
        // resource, an image URL and four preference key names. The key names follow one pattern:
        // the fourth segment counts from 01 to 24 and the trailing number runs from 55 to 78, so
        // each item gets its own Notas, Reps, Series and Peso keys. For example, the third item
        // uses segment 03 and number 57.
        ExerciseItem ex1 = new ExerciseItem(StringTokens.
               tokenKett02,   R.string.kett_02,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett02,
                R.string.kett_02,
                "D3_M6_03_01_Notas_55",  "D3_M6_03_01_Reps_55",
                "D3_M6_03_01_Series_55", "D3_M6_03_01_Peso_55");
        // The order of add calls fixes the row position, so ex1 sits at position 0.
        exercises.add(ex1);

        ExerciseItem ex2 = new ExerciseItem(StringTokens.
               tokenKett05,   R.string.kett_05,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett05,
                R.string.kett_05,
                "D3_M6_03_02_Notas_56",  "D3_M6_03_02_Reps_56",
                "D3_M6_03_02_Series_56", "D3_M6_03_02_Peso_56");
        exercises.add(ex2);

        ExerciseItem ex3 = new ExerciseItem(StringTokens.
               tokenKett06,   R.string.kett_06,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett06,
                R.string.kett_06,
                "D3_M6_03_03_Notas_57",  "D3_M6_03_03_Reps_57",
                "D3_M6_03_03_Series_57", "D3_M6_03_03_Peso_57");
        exercises.add(ex3);

        ExerciseItem ex4 = new ExerciseItem(StringTokens.
               tokenKett13,   R.string.kett_13,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett13,
                R.string.kett_13,
                "D3_M6_03_04_Notas_58",  "D3_M6_03_04_Reps_58",
                "D3_M6_03_04_Series_58", "D3_M6_03_04_Peso_58");
        exercises.add(ex4);

        ExerciseItem ex5 = new ExerciseItem(StringTokens.
               tokenKett20,   R.string.kett_20,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett20,
                R.string.kett_20,
                "D3_M6_03_05_Notas_59",  "D3_M6_03_05_Reps_59",
                "D3_M6_03_05_Series_59", "D3_M6_03_05_Peso_59");
        exercises.add(ex5);

        ExerciseItem ex6 = new ExerciseItem(StringTokens.
               tokenKett21,   R.string.kett_21,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett21,
                R.string.kett_21,
                "D3_M6_03_06_Notas_60",  "D3_M6_03_06_Reps_60",
                "D3_M6_03_06_Series_60", "D3_M6_03_06_Peso_60");
        exercises.add(ex6);

        ExerciseItem ex7 = new ExerciseItem(StringTokens.
               tokenKett23,   R.string.kett_23,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett23,
                R.string.kett_23,
                "D3_M6_03_07_Notas_61",  "D3_M6_03_07_Reps_61",
                "D3_M6_03_07_Series_61", "D3_M6_03_07_Peso_61");
        exercises.add(ex7);

        ExerciseItem ex8 = new ExerciseItem(StringTokens.
               tokenKett24,   R.string.kett_24,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett24,
                R.string.kett_24,
                "D3_M6_03_08_Notas_62",  "D3_M6_03_08_Reps_62",
                "D3_M6_03_08_Series_62", "D3_M6_03_08_Peso_62");
        exercises.add(ex8);

        ExerciseItem ex9 = new ExerciseItem(StringTokens.
               tokenKett25,   R.string.kett_25,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett25,
                R.string.kett_25,
                "D3_M6_03_09_Notas_63",  "D3_M6_03_09_Reps_63",
                "D3_M6_03_09_Series_63", "D3_M6_03_09_Peso_63");
        exercises.add(ex9);

        ExerciseItem ex10 = new ExerciseItem(StringTokens.
               tokenKett26,   R.string.kett_26,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett26,
                R.string.kett_26,
                "D3_M6_03_10_Notas_64",  "D3_M6_03_10_Reps_64",
                "D3_M6_03_10_Series_64", "D3_M6_03_10_Peso_64");
        exercises.add(ex10);

        ExerciseItem ex11 = new ExerciseItem(StringTokens.
               tokenKett30,   R.string.kett_30,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett30,
                R.string.kett_30,
                "D3_M6_03_11_Notas_65",  "D3_M6_03_11_Reps_65",
                "D3_M6_03_11_Series_65", "D3_M6_03_11_Peso_65");
        exercises.add(ex11);

        ExerciseItem ex12 = new ExerciseItem(StringTokens.
               tokenKett31,   R.string.kett_31,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett31,
                R.string.kett_31,
                "D3_M6_03_12_Notas_66",  "D3_M6_03_12_Reps_66",
                "D3_M6_03_12_Series_66", "D3_M6_03_12_Peso_66");
        exercises.add(ex12);

        ExerciseItem ex13 = new ExerciseItem(StringTokens.
               tokenKett32,   R.string.kett_32,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett32,
                R.string.kett_32,
                "D3_M6_03_13_Notas_67",  "D3_M6_03_13_Reps_67",
                "D3_M6_03_13_Series_67", "D3_M6_03_13_Peso_67");
        exercises.add(ex13);

        ExerciseItem ex14 = new ExerciseItem(StringTokens.
               tokenKett33,   R.string.kett_33,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett33,
                R.string.kett_33,
                "D3_M6_03_14_Notas_68",  "D3_M6_03_14_Reps_68",
                "D3_M6_03_14_Series_68", "D3_M6_03_14_Peso_68");
        exercises.add(ex14);

        // Token numbers skip values (33, then 36, then 40) while the key segments stay
        // consecutive, so the key index follows list position rather than the token number.
        ExerciseItem ex15 = new ExerciseItem(StringTokens.
               tokenKett36,   R.string.kett_36,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett36,
                R.string.kett_36,
                "D3_M6_03_15_Notas_69",  "D3_M6_03_15_Reps_69",
                "D3_M6_03_15_Series_69", "D3_M6_03_15_Peso_69");
        exercises.add(ex15);

        ExerciseItem ex16 = new ExerciseItem(StringTokens.
               tokenKett40,   R.string.kett_40,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett40,
                R.string.kett_40,
                "D3_M6_03_16_Notas_70",  "D3_M6_03_16_Reps_70",
                "D3_M6_03_16_Series_70", "D3_M6_03_16_Peso_70");
        exercises.add(ex16);

        ExerciseItem ex17 = new ExerciseItem(StringTokens.
               tokenKett43,   R.string.kett_43,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett43,
                R.string.kett_43,
                "D3_M6_03_17_Notas_71",  "D3_M6_03_17_Reps_71",
                "D3_M6_03_17_Series_71", "D3_M6_03_17_Peso_71");
        exercises.add(ex17);

        ExerciseItem ex18 = new ExerciseItem(StringTokens.
               tokenKett48,   R.string.kett_48,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett48,
                R.string.kett_48,
                "D3_M6_03_18_Notas_72",  "D3_M6_03_18_Reps_72",
                "D3_M6_03_18_Series_72", "D3_M6_03_18_Peso_72");
        exercises.add(ex18);

        ExerciseItem ex19 = new ExerciseItem(StringTokens.
               tokenKett49,   R.string.kett_49,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett49,
                R.string.kett_49,
                "D3_M6_03_19_Notas_73",  "D3_M6_03_19_Reps_73",
                "D3_M6_03_19_Series_73", "D3_M6_03_19_Peso_73");
        exercises.add(ex19);

        ExerciseItem ex20 = new ExerciseItem(StringTokens.
               tokenKett50,   R.string.kett_50,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett50,
                R.string.kett_50,
                "D3_M6_03_20_Notas_74",  "D3_M6_03_20_Reps_74",
                "D3_M6_03_20_Series_74", "D3_M6_03_20_Peso_74");
        exercises.add(ex20);

        ExerciseItem ex21 = new ExerciseItem(StringTokens.
               tokenKett51,   R.string.kett_51,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett51,
                R.string.kett_51,
                "D3_M6_03_21_Notas_75",  "D3_M6_03_21_Reps_75",
                "D3_M6_03_21_Series_75", "D3_M6_03_21_Peso_75");
        exercises.add(ex21);

        ExerciseItem ex22 = new ExerciseItem(StringTokens.
               tokenKett58,   R.string.kett_58,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett58,
                R.string.kett_58,
                "D3_M6_03_22_Notas_76",  "D3_M6_03_22_Reps_76",
                "D3_M6_03_22_Series_76", "D3_M6_03_22_Peso_76");
        exercises.add(ex22);

        ExerciseItem ex23 = new ExerciseItem(StringTokens.
               tokenKett59,   R.string.kett_59,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett59,
                R.string.kett_59,
                "D3_M6_03_23_Notas_77",  "D3_M6_03_23_Reps_77",
                "D3_M6_03_23_Series_77", "D3_M6_03_23_Peso_77");
        exercises.add(ex23);

        ExerciseItem ex24 = new ExerciseItem(StringTokens.
               tokenKett60,   R.string.kett_60,
                R.string.musculo_7,
                ExerciseImageUrls. imageKett60,
                R.string.kett_60,
                "D3_M6_03_24_Notas_78",  "D3_M6_03_24_Reps_78",
                "D3_M6_03_24_Series_78", "D3_M6_03_24_Peso_78");
        // ex24 is the last entry, giving 24 rows, so valid positions in onItemClick are 0 to 23.
        exercises.add(ex24);

    }


    /**
     * Guarda los datos del ejercicio pulsado y abre WordActivity.
     */
    @Override
    public void onItemClick(View v, int position) {
        // Extract the information of the selected exercise
        ExerciseItem pos = exercises.get(position);
        // exercises.get throws IndexOutOfBoundsException for a position outside 0 to 23; tapping
        // the third row passes 2 and selects ex3. The nine values read here are each written below
        // under their own fixed key.
        int Word = pos.getWord();
        int Pos = pos.getPos();
        String gif = pos.getGif();
        int text = pos.getTexto();
        String notes = pos.getNotas();
        String video = pos.getVideo();
        String reps = pos.getReps();
        String series = pos.getSeries();
        String weight = pos.getPeso();

        // Get the Shared Preference editor
        SharedPreferences.Editor wordEditor = wordPrefs.edit();
        // Put the value related to the current ExerciseItem
        wordEditor.putInt("word", Word);
        // Integers and strings go through different put methods, so whoever reads a key must use
        // the matching getInt or getString, or SharedPreferences throws a ClassCastException.
        wordEditor.putInt("pos", Pos);
        wordEditor.putString("gif", gif);
        wordEditor.putInt("texto", text);
        wordEditor.putString("notas", notes);
        wordEditor.putString("video", video);
        wordEditor.putString("reps", reps);
        wordEditor.putString("series", series);
        // The apply below updates the in-memory values at once and writes to disk in the
        // background, so readers of this file in the same process see the new values before
        // WordActivity starts.
        wordEditor.putString("peso", weight);
        // Save the changes
        wordEditor.apply();
        // Create an intent to view the words
        startActivity(new Intent(getContext(), WordActivity.class));
        // Show the interstitial only when none of the subscription flags is set
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey) && !isFlagEnabled(SubsActivity.secondSubscriptionKey)
                && !isFlagEnabled(SubsActivity.thirdSubscriptionKey)
                && !isFlagSet(SubsActivity.purchaseFlagKey))
        {
            // A null field means no ad has loaded yet or loading failed, so the tap goes ahead
            // without an ad.
            if (interstitialAd  != null) {
                // The ad is shown on the hosting activity after startActivity has already been
                // called for WordActivity.
                interstitialAd.show(getActivity());

            }
        }
    }


    /**
     * Opens MyPrf2023_1, a different file from spWords; getActivity() is null while the fragment
     * is detached, and this call would then throw a NullPointerException.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the boolean stored under the key, or false when the key is missing.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();

        // Obtener el valor del flag desde SharedPreferences, por defecto es false si no está definido
        return prefs.getBoolean(flag, false);
    }

    /**
     * Does the same lookup as isFlagSet with the same false default; onItemClick uses this method
     * for the three subscription keys and isFlagSet for purchaseFlagKey.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
}
