/*
 * A fragment that shows a fixed list of exercises in a one-column RecyclerView and opens
 * WordActivity when one is tapped. onCreateView inflates the layout, starts loading an
 * interstitial ad in the background, wires a RoutineAdapter to the exercises list and then fills
 * that list. On a tap, onItemClick copies the chosen item's fields into the "spWords" preferences,
 * starts WordActivity and then calls showInterstitialAd. That method reads four boolean flags from
 * a second preference file, "MyPrf2023_1", and shows the ad only when none of them is true.
 */
package app.workout5;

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
 * RoutineAdapter reports taps through onItemClick, which is registered in onCreateView; the
 * position it passes is used directly as an index into exercises.
 */
public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {


    /**
     * Created in onCreateView and handed to the adapter, then filled by loadExercises; it stays
     * null until onCreateView runs, so onItemClick depends on the view having been created.
     */
    private List<ExerciseItem> exercises;
    /**
     * Handle to the "spWords" file, set in onCreateView and written by onItemClick; it is a
     * different file from the one getPrefs reads.
     */
    private SharedPreferences prefs;

    /**
     * Opens "MyPrf2023_1" with mode 0 (private to the app) on every call; getActivity() must be
     * non-null, so the fragment has to be attached when the flag checks run.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }



    /**
     * Null until the asynchronous load in onCreateView succeeds, and set back to null if that load
     * fails.
     */
    private InterstitialAd interstitialAd;


    // Shows the interstitial ad only when no subscription flag is set.
    private void showInterstitialAd() {
        // purchaseFlagKey is read through isFlagEnabled and the three subscription keys through
        // isFlagSet, but both read the same file with a default of false. A key that was never
        // written therefore counts as not set: if only secondSubscriptionKey is true, the whole
        // condition is false and no ad is shown.
        if (!isFlagSet(SubsActivity.firstSubscriptionKey) && !isFlagSet(SubsActivity.secondSubscriptionKey) && !isFlagSet(SubsActivity.thirdSubscriptionKey) && !isFlagEnabled(SubsActivity.purchaseFlagKey)) {

            // The ad loads in the background, so a tap that comes before onAdLoaded, or after a
            // failed load, skips the ad instead of calling show on null.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }


    /**
     * Appends 27 items in a fixed order, and that order is the row order. Every item uses
     * R.string.musculo_12, and each one passes the same string resource twice. Each item also gets
     * four key strings that share one index and one trailing number, with the number equal to the
     * index plus 54: item 01 uses 55, and item 27 uses 81.
     */
    private void loadExercises() {

        // The arguments run as follows: a token from StringTokens, the name resource, the muscle
        // resource, an image URL from ExerciseImageUrls, the name resource again, and four strings
        // that differ only in the word before the number (Notas, Reps, Series, Peso).
        ExerciseItem exercise1 = new ExerciseItem(StringTokens.tokenBosu01, R.string.bosu_01, R.string.musculo_12, ExerciseImageUrls.imageBosu01, R.string.bosu_01, "D7_M3_07_01_Notas_55", "D7_M3_07_01_Reps_55", "D7_M3_07_01_Series_55", "D7_M3_07_01_Peso_55");
        exercises.add(exercise1);
        ExerciseItem exercise2 = new ExerciseItem(StringTokens.tokenBosu02, R.string.bosu_02, R.string.musculo_12, ExerciseImageUrls.imageBosu02, R.string.bosu_02, "D7_M3_07_02_Notas_56", "D7_M3_07_02_Reps_56", "D7_M3_07_02_Series_56", "D7_M3_07_02_Peso_56");
        exercises.add(exercise2);
        ExerciseItem exercise3 = new ExerciseItem(StringTokens.tokenBosu08, R.string.bosu_08, R.string.musculo_12, ExerciseImageUrls.imageBosu08, R.string.bosu_08, "D7_M3_07_03_Notas_57", "D7_M3_07_03_Reps_57", "D7_M3_07_03_Series_57", "D7_M3_07_03_Peso_57");
        exercises.add(exercise3);
        ExerciseItem exercise4 = new ExerciseItem(StringTokens.tokenBosu10, R.string.bosu_10, R.string.musculo_12, ExerciseImageUrls.imageBosu10, R.string.bosu_10, "D7_M3_07_04_Notas_58", "D7_M3_07_04_Reps_58", "D7_M3_07_04_Series_58", "D7_M3_07_04_Peso_58");
        exercises.add(exercise4);
        ExerciseItem exercise5 = new ExerciseItem(StringTokens.tokenBosu16, R.string.bosu_16, R.string.musculo_12, ExerciseImageUrls.imageBosu16, R.string.bosu_16, "D7_M3_07_05_Notas_59", "D7_M3_07_05_Reps_59", "D7_M3_07_05_Series_59", "D7_M3_07_05_Peso_59");
        exercises.add(exercise5);
        ExerciseItem exercise6 = new ExerciseItem(StringTokens.tokenBosu27, R.string.bosu_27, R.string.musculo_12, ExerciseImageUrls.imageBosu27, R.string.bosu_27, "D7_M3_07_06_Notas_60", "D7_M3_07_06_Reps_60", "D7_M3_07_06_Series_60", "D7_M3_07_06_Peso_60");
        exercises.add(exercise6);
        ExerciseItem exercise7 = new ExerciseItem(StringTokens.tokenBosu34, R.string.bosu_34, R.string.musculo_12, ExerciseImageUrls.imageBosu34, R.string.bosu_34, "D7_M3_07_07_Notas_61", "D7_M3_07_07_Reps_61", "D7_M3_07_07_Series_61", "D7_M3_07_07_Peso_61");
        exercises.add(exercise7);
        ExerciseItem exercise8 = new ExerciseItem(StringTokens.tokenBosu35, R.string.bosu_35, R.string.musculo_12, ExerciseImageUrls.imageBosu35, R.string.bosu_35, "D7_M3_07_08_Notas_62", "D7_M3_07_08_Reps_62", "D7_M3_07_08_Series_62", "D7_M3_07_08_Peso_62");
        exercises.add(exercise8);
        ExerciseItem exercise9 = new ExerciseItem(StringTokens.tokenBosu37, R.string.bosu_37, R.string.musculo_12, ExerciseImageUrls.imageBosu37, R.string.bosu_37, "D7_M3_07_09_Notas_63", "D7_M3_07_09_Reps_63", "D7_M3_07_09_Series_63", "D7_M3_07_09_Peso_63");
        exercises.add(exercise9);
        ExerciseItem exercise10 = new ExerciseItem(StringTokens.tokenBosu38, R.string.bosu_38, R.string.musculo_12, ExerciseImageUrls.imageBosu38, R.string.bosu_38, "D7_M3_07_10_Notas_64", "D7_M3_07_10_Reps_64", "D7_M3_07_10_Series_64", "D7_M3_07_10_Peso_64");
        exercises.add(exercise10);
        ExerciseItem exercise11 = new ExerciseItem(StringTokens.tokenBosu39, R.string.bosu_39, R.string.musculo_12, ExerciseImageUrls.imageBosu39, R.string.bosu_39, "D7_M3_07_11_Notas_65", "D7_M3_07_11_Reps_65", "D7_M3_07_11_Series_65", "D7_M3_07_11_Peso_65");
        exercises.add(exercise11);
        ExerciseItem exercise12 = new ExerciseItem(StringTokens.tokenBosu40, R.string.bosu_40, R.string.musculo_12, ExerciseImageUrls.imageBosu40, R.string.bosu_40, "D7_M3_07_12_Notas_66", "D7_M3_07_12_Reps_66", "D7_M3_07_12_Series_66", "D7_M3_07_12_Peso_66");
        exercises.add(exercise12);
        ExerciseItem exercise13 = new ExerciseItem(StringTokens.tokenBosu41, R.string.bosu_41, R.string.musculo_12, ExerciseImageUrls.imageBosu41, R.string.bosu_41, "D7_M3_07_13_Notas_67", "D7_M3_07_13_Reps_67", "D7_M3_07_13_Series_67", "D7_M3_07_13_Peso_67");
        exercises.add(exercise13);
        ExerciseItem exercise14 = new ExerciseItem(StringTokens.tokenBosu42, R.string.bosu_42, R.string.musculo_12, ExerciseImageUrls.imageBosu42, R.string.bosu_42, "D7_M3_07_14_Notas_68", "D7_M3_07_14_Reps_68", "D7_M3_07_14_Series_68", "D7_M3_07_14_Peso_68");
        exercises.add(exercise14);
        ExerciseItem exercise15 = new ExerciseItem(StringTokens.tokenBosu43, R.string.bosu_43, R.string.musculo_12, ExerciseImageUrls.imageBosu43, R.string.bosu_43, "D7_M3_07_15_Notas_69", "D7_M3_07_15_Reps_69", "D7_M3_07_15_Series_69", "D7_M3_07_15_Peso_69");
        exercises.add(exercise15);
        ExerciseItem exercise16 = new ExerciseItem(StringTokens.tokenBosu46, R.string.bosu_46, R.string.musculo_12, ExerciseImageUrls.imageBosu46, R.string.bosu_46, "D7_M3_07_16_Notas_70", "D7_M3_07_16_Reps_70", "D7_M3_07_16_Series_70", "D7_M3_07_16_Peso_70");
        exercises.add(exercise16);
        ExerciseItem exercise17 = new ExerciseItem(StringTokens.tokenBosu47, R.string.bosu_47, R.string.musculo_12, ExerciseImageUrls.imageBosu47, R.string.bosu_47, "D7_M3_07_17_Notas_71", "D7_M3_07_17_Reps_71", "D7_M3_07_17_Series_71", "D7_M3_07_17_Peso_71");
        exercises.add(exercise17);
        ExerciseItem exercise18 = new ExerciseItem(StringTokens.tokenBosu48, R.string.bosu_48, R.string.musculo_12, ExerciseImageUrls.imageBosu48, R.string.bosu_48, "D7_M3_07_18_Notas_72", "D7_M3_07_18_Reps_72", "D7_M3_07_18_Series_72", "D7_M3_07_18_Peso_72");
        exercises.add(exercise18);
        ExerciseItem exercise19 = new ExerciseItem(StringTokens.tokenBosu49, R.string.bosu_49, R.string.musculo_12, ExerciseImageUrls.imageBosu49, R.string.bosu_49, "D7_M3_07_19_Notas_73", "D7_M3_07_19_Reps_73", "D7_M3_07_19_Series_73", "D7_M3_07_19_Peso_73");
        exercises.add(exercise19);
        ExerciseItem exercise20 = new ExerciseItem(StringTokens.tokenBosu50, R.string.bosu_50, R.string.musculo_12, ExerciseImageUrls.imageBosu50, R.string.bosu_50, "D7_M3_07_20_Notas_74", "D7_M3_07_20_Reps_74", "D7_M3_07_20_Series_74", "D7_M3_07_20_Peso_74");
        exercises.add(exercise20);
        ExerciseItem exercise21 = new ExerciseItem(StringTokens.tokenBosu51, R.string.bosu_51, R.string.musculo_12, ExerciseImageUrls.imageBosu51, R.string.bosu_51, "D7_M3_07_21_Notas_75", "D7_M3_07_21_Reps_75", "D7_M3_07_21_Series_75", "D7_M3_07_21_Peso_75");
        exercises.add(exercise21);
        ExerciseItem exercise22 = new ExerciseItem(StringTokens.tokenBosu52, R.string.bosu_52, R.string.musculo_12, ExerciseImageUrls.imageBosu52, R.string.bosu_52, "D7_M3_07_22_Notas_76", "D7_M3_07_22_Reps_76", "D7_M3_07_22_Series_76", "D7_M3_07_22_Peso_76");
        exercises.add(exercise22);
        ExerciseItem exercise23 = new ExerciseItem(StringTokens.tokenBosu53, R.string.bosu_53, R.string.musculo_12, ExerciseImageUrls.imageBosu53, R.string.bosu_53, "D7_M3_07_23_Notas_77", "D7_M3_07_23_Reps_77", "D7_M3_07_23_Series_77", "D7_M3_07_23_Peso_77");
        exercises.add(exercise23);
        ExerciseItem exercise24 = new ExerciseItem(StringTokens.tokenBosu56, R.string.bosu_56, R.string.musculo_12, ExerciseImageUrls.imageBosu56, R.string.bosu_56, "D7_M3_07_24_Notas_78", "D7_M3_07_24_Reps_78", "D7_M3_07_24_Series_78", "D7_M3_07_24_Peso_78");
        exercises.add(exercise24);
        ExerciseItem exercise25 = new ExerciseItem(StringTokens.tokenBosu57, R.string.bosu_57, R.string.musculo_12, ExerciseImageUrls.imageBosu57, R.string.bosu_57, "D7_M3_07_25_Notas_79", "D7_M3_07_25_Reps_79", "D7_M3_07_25_Series_79", "D7_M3_07_25_Peso_79");
        exercises.add(exercise25);
        // The last two rows use bosu 44 and 45, after bosu 57. Inserting a new row between
        // existing ones would shift every later position and leave its numbered key strings out of
        // step with the index-plus-54 pattern.
        ExerciseItem exercise26 = new ExerciseItem(StringTokens.tokenBosu44, R.string.bosu_44, R.string.musculo_12, ExerciseImageUrls.imageBosu44, R.string.bosu_44, "D7_M3_07_26_Notas_80", "D7_M3_07_26_Reps_80", "D7_M3_07_26_Series_80", "D7_M3_07_26_Peso_80");
        exercises.add(exercise26);
        ExerciseItem exercise27 = new ExerciseItem(StringTokens.tokenBosu45, R.string.bosu_45, R.string.musculo_12, ExerciseImageUrls.imageBosu45, R.string.bosu_45, "D7_M3_07_27_Notas_81", "D7_M3_07_27_Reps_81", "D7_M3_07_27_Series_81", "D7_M3_07_27_Peso_81");
        exercises.add(exercise27);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The attachToRoot argument is false because the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, and the ad load below is issued right away without
        // waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous, so interstitialAd is still null when onCreateView returns. The
        // ad unit id comes from a string resource.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the field on failure makes showInterstitialAd skip the ad rather than
                // show a stale or missing one.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAds) {
                interstitialAd = interstitialAds;

            }
        });

        // Mode 0 is private to the app. The tapped exercise's details are passed to WordActivity
        // through this file rather than through Intent extras.
        prefs = getActivity().getSharedPreferences("spWords", 0);

        // A new, empty list is created on each view creation, so items from an earlier view are
        // not carried over when the view is rebuilt.
        exercises = new ArrayList<ExerciseItem>();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        // The adapter receives the list reference before it is filled. The fragment registers
        // itself as the click listener, so taps reach onItemClick.
        RoutineAdapter adaptador = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adaptador.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 makes the grid a single vertical column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adaptador);

        // The list is filled after the adapter is attached and no notify call follows, so the rows
        // appear only because the adapter reads this same list when it first lays out.
        loadExercises();

        return view;
    }




    @Override
    public void onItemClick(View view, int position) {
        // The position comes straight from the adapter. An out-of-range position throws
        // IndexOutOfBoundsException, and a tap that arrives before onCreateView would find
        // exercises null.
        ExerciseItem exercises1 = exercises.get(position);

        int wordId = exercises1.getWord();
        int pos = exercises1.getPos();
        String gif = exercises1.getGif();
        int texto = exercises1.getTexto();
        String notas = exercises1.getNotas();
        String video = exercises1.getVideo();
        String reps = exercises1.getReps();
        String series = exercises1.getSeries();
        String peso = exercises1.getPeso();



        // These nine keys overwrite the previous tap's values in "spWords", so the file only ever
        // holds the most recently tapped exercise.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background. A
        // reader of the same file in this process sees the new values even though startActivity
        // follows immediately.
        editor.apply();




        // The activity launch is requested first and the ad is shown afterwards, using this
        // fragment's activity. An ad therefore appears only after a tap, and only when it has
        // loaded and no subscription flag is set.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialAd();
    }


    /**
     * Reads the flag from "MyPrf2023_1" and returns false when the key is absent.
     */
    public boolean isFlagEnabled(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Has the same body as isFlagEnabled, so both give the same result for the same key and either
     * one can be used for any of the four flags.
     */
    public boolean isFlagSet(String sub) {
        return getPrefs().getBoolean(sub, false);
    }
}
