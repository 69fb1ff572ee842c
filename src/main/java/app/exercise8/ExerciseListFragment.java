/*
 * Shows a fixed list of exercise items in a single-column RecyclerView and, when a row is tapped,
 * writes that item's fields into the "spWords" preferences and starts WordActivity. While the view
 * is being created, an interstitial ad is loaded in the background. After a tap the ad is shown,
 * unless any subscription or purchase flag stored in "MyPrf2023_1" is true. The exercises list is
 * the state the methods share: onCreateView creates it, hands it to the adapter and then fills it
 * through loadExercises, and onItemClick later indexes into it by the adapter position.
 */
package app.exercise8;

import static exercisedata.ExerciseImages.*;
import static exercisedata.ExerciseTokens.*;

import android.content.Context;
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

import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * The adapter calls back into onItemClick with the tapped row's position, because the fragment
 * registers itself as the adapter's click listener.
 */
public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Null until onCreateView runs. The adapter holds this same instance, so list indexes and
     * adapter positions stay aligned.
     */
    private List<ExerciseItem> exercises;
    /**
     * Assigned in onCreateView and only written to in onItemClick.
     */
    private SharedPreferences wordPrefs;


    /**
     * A key that is absent reads as false, so any feature that was never stored counts as locked.
     * This gives the same result as isPrefEnabled.
     */
    public boolean isFeatureUnlocked(String featureKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(featureKey, false);
    }
    /**
     * getActivity() returns null when the fragment is detached, so this throws
     * NullPointerException if it is called outside an attached state.
     */
    private SharedPreferences getPrefs() {

        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    public boolean isPrefEnabled(String pref) {
        return getPrefs().getBoolean(pref, false);
    }

    /**
     * Stays null until the load callback delivers an ad, and is set back to null if loading fails.
     */
    private InterstitialAd interstitialAd;

    // Subscribers and premium users see no interstitial ads
    private void showInterstitialIfAllowed() {
        // A single true flag is enough to skip the ad. All four flags default to false when they
        // were never stored.
        if (isPrefEnabled(SubsActivity.firstSubscriptionKey) ||
                isPrefEnabled(SubsActivity.secondSubscriptionKey) ||
                isPrefEnabled(SubsActivity.thirdSubscriptionKey) ||
                isFeatureUnlocked(SubsActivity.purchaseFlagKey)) {
            return;
        }

        // A tap made before the asynchronous load finishes, or after it fails, shows no ad.
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // The completion listener does nothing, and the load below starts at once without waiting
        // for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });



        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();

        // The load runs asynchronously and sets the field later from the callback. Every call to
        // onCreateView starts a fresh load that replaces the earlier result.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), request, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }
        });

        // A preference file separate from "MyPrf2023_1"; it holds only the details of the item
        // tapped last.
        wordPrefs = getActivity().getSharedPreferences("spWords",getActivity().MODE_PRIVATE);

        exercises = new ArrayList<>();
        RecyclerView reciclador = (RecyclerView) view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty. The items are added before the
        // view is returned, so they are in place when the list is first laid out.
        RoutineAdapter adaptador = new RoutineAdapter(getContext(),exercises);
        reciclador.setHasFixedSize(true);
        adaptador.setOnItemClickListener(this);
        reciclador.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 puts exactly one item on each row.
        reciclador.setLayoutManager(new GridLayoutManager(getContext(),1));
        reciclador.setAdapter(adaptador);
        // Must run after exercises has been created, otherwise add() fails on null.
        loadExercises();
        return view;
    }

    /**
     * Adds 18 items, and their order of insertion sets their list positions, 0 to 17. Every item
     * passes the same string resource as its second and fifth argument, and all of them share
     * R.string.musculo_5.
     */
    private void loadExercises() {

        // The four trailing strings share one pattern, differing only in the middle counter (01 to
        // 18) and the trailing counter (55 to 72). Each item therefore gets its own set of four
        // keys.
        ExerciseItem ejercicio1 = new ExerciseItem(
                tokenBosu01, R.string.bosu_01, R.string.musculo_5,
                imageBosu01, R.string.bosu_01, "D3_M4_07_01_Notas_55","D3_M4_07_01_Reps_55", "D3_M4_07_01_Series_55", "D3_M4_07_01_Peso_55"

        );
        exercises.add(ejercicio1);

        ExerciseItem ejercicio2 = new ExerciseItem(
                tokenBosu02, R.string.bosu_02, R.string.musculo_5,
                imageBosu02, R.string.bosu_02, "D3_M4_07_02_Notas_56", "D3_M4_07_02_Reps_56", "D3_M4_07_02_Series_56", "D3_M4_07_02_Peso_56"

        );
        exercises.add(ejercicio2);

        // No ejercicio3 variable exists, yet the key counters continue at 03 and 57. The keys
        // follow list position, not the variable name.
        ExerciseItem ejercicio4 = new ExerciseItem(
                tokenBosu05, R.string.bosu_05, R.string.musculo_5,
                imageBosu05, R.string.bosu_05, "D3_M4_07_03_Notas_57","D3_M4_07_03_Reps_57", "D3_M4_07_03_Series_57", "D3_M4_07_03_Peso_57"

        );
        exercises.add(ejercicio4);

        ExerciseItem ejercicio5 = new ExerciseItem(
                tokenBosu06, R.string.bosu_06, R.string.musculo_5,
                imageBosu06, R.string.bosu_06, "D3_M4_07_04_Notas_58","D3_M4_07_04_Reps_58", "D3_M4_07_04_Series_58", "D3_M4_07_04_Peso_58"
        );
        exercises.add(ejercicio5);

        ExerciseItem ejercicio6 = new ExerciseItem(
                tokenBosu07, R.string.bosu_07, R.string.musculo_5,
                imageBosu07, R.string.bosu_07, "D3_M4_07_05_Notas_59","D3_M4_07_05_Reps_59", "D3_M4_07_05_Series_59", "D3_M4_07_05_Peso_59"
        );
        exercises.add(ejercicio6);

        ExerciseItem ejercicio7 = new ExerciseItem(
                tokenBosu10, R.string.bosu_10, R.string.musculo_5,
                imageBosu10, R.string.bosu_10, "D3_M4_07_06_Notas_60","D3_M4_07_06_Reps_60", "D3_M4_07_06_Series_60", "D3_M4_07_06_Peso_60"
        );
        exercises.add(ejercicio7);

        ExerciseItem ejercicio8 = new ExerciseItem(
                tokenBosu19, R.string.bosu_19, R.string.musculo_5,
                imageBosu19, R.string.bosu_19, "D3_M4_07_07_Notas_61","D3_M4_07_07_Reps_61", "D3_M4_07_07_Series_61", "D3_M4_07_07_Peso_61"
        );
        exercises.add(ejercicio8);

        ExerciseItem ejercicio9 = new ExerciseItem(
                tokenBosu27, R.string.bosu_27, R.string.musculo_5,
                imageBosu27, R.string.bosu_27, "D3_M4_07_08_Notas_62","D3_M4_07_08_Reps_62", "D3_M4_07_08_Series_62", "D3_M4_07_08_Peso_62"
        );
        exercises.add(ejercicio9);

        ExerciseItem ejercicio10 = new ExerciseItem(
                tokenBosu35, R.string.bosu_35, R.string.musculo_5,
                imageBosu35, R.string.bosu_35, "D3_M4_07_09_Notas_63","D3_M4_07_09_Reps_63", "D3_M4_07_09_Series_63", "D3_M4_07_09_Peso_63"
        );
        exercises.add(ejercicio10);

        ExerciseItem ejercicio11 = new ExerciseItem(
                tokenBosu38, R.string.bosu_38, R.string.musculo_5,
                imageBosu38, R.string.bosu_38, "D3_M4_07_10_Notas_64","D3_M4_07_10_Reps_64", "D3_M4_07_10_Series_64", "D3_M4_07_10_Peso_64"
        );
        exercises.add(ejercicio11);

        // The middle counter moves to two digits here (07_11), while the trailing counter simply
        // keeps counting up (65).
        ExerciseItem ejercicio12 = new ExerciseItem(
                tokenBosu40, R.string.bosu_40, R.string.musculo_5,
                imageBosu40, R.string.bosu_40, "D3_M4_07_11_Notas_65","D3_M4_07_11_Reps_65", "D3_M4_07_11_Series_65", "D3_M4_07_11_Peso_65"
        );
        exercises.add(ejercicio12);

        ExerciseItem ejercicio13 = new ExerciseItem(
                tokenBosu41, R.string.bosu_41, R.string.musculo_5,
                imageBosu41, R.string.bosu_41, "D3_M4_07_12_Notas_66","D3_M4_07_12_Reps_66", "D3_M4_07_12_Series_66", "D3_M4_07_12_Peso_66"
        );
        exercises.add(ejercicio13);

        ExerciseItem ejercicio14 = new ExerciseItem(
                tokenBosu42, R.string.bosu_42, R.string.musculo_5,
                imageBosu42, R.string.bosu_42, "D3_M4_07_13_Notas_67","D3_M4_07_13_Reps_67", "D3_M4_07_13_Series_67", "D3_M4_07_13_Peso_67"
        );
        exercises.add(ejercicio14);

        ExerciseItem ejercicio15 = new ExerciseItem(
                tokenBosu46, R.string.bosu_46, R.string.musculo_5,
                imageBosu46, R.string.bosu_46, "D3_M4_07_14_Notas_68","D3_M4_07_14_Reps_68", "D3_M4_07_14_Series_68", "D3_M4_07_14_Peso_68"
        );
        exercises.add(ejercicio15);

        ExerciseItem ejercicio16 = new ExerciseItem(
                tokenBosu47, R.string.bosu_47, R.string.musculo_5,
                imageBosu47, R.string.bosu_47, "D3_M4_07_15_Notas_69","D3_M4_07_15_Reps_69", "D3_M4_07_15_Series_69", "D3_M4_07_15_Peso_69"
        );
        exercises.add(ejercicio16);

        ExerciseItem ejercicio17 = new ExerciseItem(
                tokenBosu48, R.string.bosu_48, R.string.musculo_5,
                imageBosu48, R.string.bosu_48, "D3_M4_07_16_Notas_70","D3_M4_07_16_Reps_70", "D3_M4_07_16_Series_70", "D3_M4_07_16_Peso_70"
        );
        exercises.add(ejercicio17);

        ExerciseItem ejercicio18 = new ExerciseItem(
                tokenBosu49, R.string.bosu_49, R.string.musculo_5,
                imageBosu49, R.string.bosu_49, "D3_M4_07_17_Notas_71","D3_M4_07_17_Reps_71", "D3_M4_07_17_Series_71", "D3_M4_07_17_Peso_71"
        );
        exercises.add(ejercicio18);

        ExerciseItem ejercicio19 = new ExerciseItem(
                tokenBosu52, R.string.bosu_52, R.string.musculo_5,
                imageBosu52, R.string.bosu_52, "D3_M4_07_18_Notas_72","D3_M4_07_18_Reps_72", "D3_M4_07_18_Series_72", "D3_M4_07_18_Peso_72"
        );
        // The last item, at list position 17.
        exercises.add(ejercicio19);
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position comes straight from the adapter and is used as a list index. It stays valid
        // only while the list is never changed after loading.
        ExerciseItem exercise = exercises.get(position);

        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif= exercise.getGif();
        int texto = exercise.getTexto();
        String notas= exercise.getNotas();
        String video= exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // All nine values go through one editor. With apply(), the in-memory preferences update at
        // once and the disk write happens in the background, so the values are already visible
        // when the next screen starts.
        SharedPreferences.Editor editWord = wordPrefs.edit();
        // Each key is overwritten on every tap, so only the latest selection is kept.
        editWord.putInt("word",word);
        editWord.putInt("pos",pos);
        editWord.putString("gif",gif);
        editWord.putInt("texto",texto);
        editWord.putString("notas",notas);
        editWord.putString("video", video);
        editWord.putString("reps", reps);
        editWord.putString("series", series);
        editWord.putString("peso", peso);
        editWord.apply();

        // The new activity is launched first, and the ad check runs only after the launch.
        Intent regresaPalabra = new Intent(getContext(), WordActivity.class);
        startActivity(regresaPalabra);

        // Runs on every tap, so the same loaded ad object may be passed to show() more than once.
        showInterstitialIfAllowed();
    }
}
