/*
 * Shows a one-column list of 24 fixed exercise entries. Tapping one copies that entry's fields
 * into the "spWords" preferences, opens WordActivity, and then may show an interstitial ad.
 * onCreateView starts the ad SDK, asks for an ad, builds the list and wires this fragment in as
 * the adapter's click listener. The ad arrives later through a load callback, so the
 * interstitialAd field is shared between that callback and the click handler. A tap made before
 * the ad has loaded shows no ad. Whether ads show at all depends on four boolean flags read from
 * the "MyPrf2023_1" preferences.
 */
package app.exercise19;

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

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Implements the adapter's click interface, so the adapter hands each row tap to onItemClick along
 * with the row's position in the exercises list.
 */
public class ExerciseFragment4 extends Fragment implements RoutineAdapter.OnItemClickListener{


    /**
     * Stays null until the load callback delivers an ad, and is set back to null if loading fails;
     * showInterstitial checks for null before using it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Carries the chosen exercise over to WordActivity. It is assigned in onCreateView, so
     * onItemClick depends on the view having been created first.
     */
    private SharedPreferences wordPrefs;
    /**
     * The same list is passed to the adapter, so an adapter position indexes straight into it; the
     * order of the add calls in loadExercises is the order shown on screen.
     */
    private List<ExerciseItem> exercises;


    /**
     * Reads the entitlement flags from the hosting activity's private preferences, so it needs the
     * fragment to be attached (getActivity() non-null).
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Only shows the interstitial when no subscription or purchase is active
    private void showInterstitial() {
        // A flag that was never stored reads as false, so with no stored flags all four checks
        // pass and the ad is shown; if, for example, only the second subscription flag is true,
        // the condition is false and no ad appears.
        if (!isSubscribed(SubsActivity.firstSubscriptionKey) &&
                !isSubscribed(SubsActivity.secondSubscriptionKey) &&
                !isSubscribed(SubsActivity.thirdSubscriptionKey) &&
                !isPurchased(SubsActivity.purchaseFlagKey)) {
            // The load may still be in flight or may have failed, and in both cases the tap simply
            // gets no ad.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Runs the ad setup first and the list setup second, and returns the inflated view only after
     * the list has been filled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // The completion listener is empty, and the ad load below is sent straight away without
        // waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, so its result reaches one of the two callbacks only after
        // onCreateView has returned.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The qualified this is needed because the callback parameter has the same
                        // name as the field and hides it.
                        ExerciseFragment4.this.interstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the stored ad here makes showInterstitial skip the show call
                        // after a failed load.
                        interstitialAd = null;
                    }
                });


        //INICIALIZO MIS VARIABLES
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // A grid with one column lays the rows out as a single vertical list.
        int NUMBER_OF_COLUMNS = 1;
        //creamos el Adapter
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        // Registering this fragment is what sends row taps to onItemClick.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), NUMBER_OF_COLUMNS));
        recyclerView.setAdapter(adapter);
        // The list is filled after the adapter has been attached but before the view is returned.
        loadExercises();

        return view;
    }

    /**
     * Appends 24 entries in a fixed order; the list is never cleared, so a second call would add
     * the same 24 entries again. Each entry uses one kett string resource twice, the shared
     * musculo_7 resource, a matching token and image URL, and four key strings. Entry n (counting
     * from 1) gets the group "D4_M6_03_" plus n as two digits and the suffix 54 + n; for example,
     * the first entry gets 01 and 55 and the last gets 24 and 78. These keys differ from entry to
     * entry, and adding an entry means continuing both counters.
     */
    private void loadExercises() {
        ExerciseItem exercise = new ExerciseItem(StringTokens.tokenKett02, R.string.kett_02, R.string.musculo_7, ExerciseImageUrls.imageKett02, R.string.kett_02, "D4_M6_03_01_Notas_55", "D4_M6_03_01_Reps_55", "D4_M6_03_01_Series_55", "D4_M6_03_01_Peso_55");
        exercises.add(exercise);
        ExerciseItem exercise1 = new ExerciseItem(StringTokens.tokenKett05, R.string.kett_05, R.string.musculo_7, ExerciseImageUrls.imageKett05, R.string.kett_05, "D4_M6_03_02_Notas_56", "D4_M6_03_02_Reps_56", "D4_M6_03_02_Series_56", "D4_M6_03_02_Peso_56");
        exercises.add(exercise1);
        ExerciseItem exercise3 = new ExerciseItem(StringTokens.tokenKett06, R.string.kett_06, R.string.musculo_7, ExerciseImageUrls.imageKett06, R.string.kett_06, "D4_M6_03_03_Notas_57", "D4_M6_03_03_Reps_57", "D4_M6_03_03_Series_57", "D4_M6_03_03_Peso_57");
        exercises.add(exercise3);
        ExerciseItem exercise4 = new ExerciseItem(StringTokens.tokenKett13, R.string.kett_13, R.string.musculo_7, ExerciseImageUrls.imageKett13, R.string.kett_13, "D4_M6_03_04_Notas_58", "D4_M6_03_04_Reps_58", "D4_M6_03_04_Series_58", "D4_M6_03_04_Peso_58");
        exercises.add(exercise4);
        ExerciseItem exercise5 = new ExerciseItem(StringTokens.tokenKett20, R.string.kett_20, R.string.musculo_7, ExerciseImageUrls.imageKett20, R.string.kett_20, "D4_M6_03_05_Notas_59", "D4_M6_03_05_Reps_59", "D4_M6_03_05_Series_59", "D4_M6_03_05_Peso_59");
        exercises.add(exercise5);
        ExerciseItem exercise6 = new ExerciseItem(StringTokens.tokenKett21, R.string.kett_21, R.string.musculo_7, ExerciseImageUrls.imageKett21, R.string.kett_21, "D4_M6_03_06_Notas_60", "D4_M6_03_06_Reps_60", "D4_M6_03_06_Series_60", "D4_M6_03_06_Peso_60");
        exercises.add(exercise6);
        ExerciseItem exercise7 = new ExerciseItem(StringTokens.tokenKett23, R.string.kett_23, R.string.musculo_7, ExerciseImageUrls.imageKett23, R.string.kett_23, "D4_M6_03_07_Notas_61", "D4_M6_03_07_Reps_61", "D4_M6_03_07_Series_61", "D4_M6_03_07_Peso_61");
        exercises.add(exercise7);
        ExerciseItem exercise8 = new ExerciseItem(StringTokens.tokenKett24, R.string.kett_24, R.string.musculo_7, ExerciseImageUrls.imageKett24, R.string.kett_24, "D4_M6_03_08_Notas_62", "D4_M6_03_08_Reps_62", "D4_M6_03_08_Series_62", "D4_M6_03_08_Peso_62");
        exercises.add(exercise8);
        ExerciseItem exercise9 = new ExerciseItem(StringTokens.tokenKett25, R.string.kett_25, R.string.musculo_7, ExerciseImageUrls.imageKett25, R.string.kett_25, "D4_M6_03_09_Notas_63", "D4_M6_03_09_Reps_63", "D4_M6_03_09_Series_63", "D4_M6_03_09_Peso_63");
        exercises.add(exercise9);
        ExerciseItem exercise10 = new ExerciseItem(StringTokens.tokenKett26, R.string.kett_26, R.string.musculo_7, ExerciseImageUrls.imageKett26, R.string.kett_26, "D4_M6_03_10_Notas_64", "D4_M6_03_10_Reps_64", "D4_M6_03_10_Series_64", "D4_M6_03_10_Peso_64");
        exercises.add(exercise10);
        ExerciseItem exercise11 = new ExerciseItem(StringTokens.tokenKett30, R.string.kett_30, R.string.musculo_7, ExerciseImageUrls.imageKett30, R.string.kett_30, "D4_M6_03_11_Notas_65", "D4_M6_03_11_Reps_65", "D4_M6_03_11_Series_65", "D4_M6_03_11_Peso_65");
        exercises.add(exercise11);
        ExerciseItem exercise12 = new ExerciseItem(StringTokens.tokenKett31, R.string.kett_31, R.string.musculo_7, ExerciseImageUrls.imageKett31, R.string.kett_31, "D4_M6_03_12_Notas_66", "D4_M6_03_12_Reps_66", "D4_M6_03_12_Series_66", "D4_M6_03_12_Peso_66");
        exercises.add(exercise12);
        ExerciseItem exercise13 = new ExerciseItem(StringTokens.tokenKett32, R.string.kett_32, R.string.musculo_7, ExerciseImageUrls.imageKett32, R.string.kett_32, "D4_M6_03_13_Notas_67", "D4_M6_03_13_Reps_67", "D4_M6_03_13_Series_67", "D4_M6_03_13_Peso_67");
        exercises.add(exercise13);
        ExerciseItem exercise14 = new ExerciseItem(StringTokens.tokenKett33, R.string.kett_33, R.string.musculo_7, ExerciseImageUrls.imageKett33, R.string.kett_33, "D4_M6_03_14_Notas_68", "D4_M6_03_14_Reps_68", "D4_M6_03_14_Series_68", "D4_M6_03_14_Peso_68");
        exercises.add(exercise14);
        ExerciseItem exercise15 = new ExerciseItem(StringTokens.tokenKett36, R.string.kett_36, R.string.musculo_7, ExerciseImageUrls.imageKett36, R.string.kett_36, "D4_M6_03_15_Notas_69", "D4_M6_03_15_Reps_69", "D4_M6_03_15_Series_69", "D4_M6_03_15_Peso_69");
        exercises.add(exercise15);
        ExerciseItem exercise16 = new ExerciseItem(StringTokens.tokenKett40, R.string.kett_40, R.string.musculo_7, ExerciseImageUrls.imageKett40, R.string.kett_40, "D4_M6_03_16_Notas_70", "D4_M6_03_16_Reps_70", "D4_M6_03_16_Series_70", "D4_M6_03_16_Peso_70");
        exercises.add(exercise16);
        ExerciseItem exercise17 = new ExerciseItem(StringTokens.tokenKett43, R.string.kett_43, R.string.musculo_7, ExerciseImageUrls.imageKett43, R.string.kett_43, "D4_M6_03_17_Notas_71", "D4_M6_03_17_Reps_71", "D4_M6_03_17_Series_71", "D4_M6_03_17_Peso_71");
        exercises.add(exercise17);
        ExerciseItem exercise18 = new ExerciseItem(StringTokens.tokenKett48, R.string.kett_48, R.string.musculo_7, ExerciseImageUrls.imageKett48, R.string.kett_48, "D4_M6_03_18_Notas_72", "D4_M6_03_18_Reps_72", "D4_M6_03_18_Series_72", "D4_M6_03_18_Peso_72");
        exercises.add(exercise18);
        ExerciseItem exercise19 = new ExerciseItem(StringTokens.tokenKett49, R.string.kett_49, R.string.musculo_7, ExerciseImageUrls.imageKett49, R.string.kett_49, "D4_M6_03_19_Notas_73", "D4_M6_03_19_Reps_73", "D4_M6_03_19_Series_73", "D4_M6_03_19_Peso_73");
        exercises.add(exercise19);
        ExerciseItem exercise20 = new ExerciseItem(StringTokens.tokenKett50, R.string.kett_50, R.string.musculo_7, ExerciseImageUrls.imageKett50, R.string.kett_50, "D4_M6_03_20_Notas_74", "D4_M6_03_20_Reps_74", "D4_M6_03_20_Series_74", "D4_M6_03_20_Peso_74");
        exercises.add(exercise20);
        ExerciseItem exercise21 = new ExerciseItem(StringTokens.tokenKett51, R.string.kett_51, R.string.musculo_7, ExerciseImageUrls.imageKett51, R.string.kett_51, "D4_M6_03_21_Notas_75", "D4_M6_03_21_Reps_75", "D4_M6_03_21_Series_75", "D4_M6_03_21_Peso_75");
        exercises.add(exercise21);
        ExerciseItem exercise22 = new ExerciseItem(StringTokens.tokenKett58, R.string.kett_58, R.string.musculo_7, ExerciseImageUrls.imageKett58, R.string.kett_58, "D4_M6_03_22_Notas_76", "D4_M6_03_22_Reps_76", "D4_M6_03_22_Series_76", "D4_M6_03_22_Peso_76");
        exercises.add(exercise22);
        ExerciseItem exercise23 = new ExerciseItem(StringTokens.tokenKett59, R.string.kett_59, R.string.musculo_7, ExerciseImageUrls.imageKett59, R.string.kett_59, "D4_M6_03_23_Notas_77", "D4_M6_03_23_Reps_77", "D4_M6_03_23_Series_77", "D4_M6_03_23_Peso_77");
        exercises.add(exercise23);
        ExerciseItem exercise24 = new ExerciseItem(StringTokens.tokenKett60, R.string.kett_60, R.string.musculo_7, ExerciseImageUrls.imageKett60, R.string.kett_60, "D4_M6_03_24_Notas_78", "D4_M6_03_24_Reps_78", "D4_M6_03_24_Series_78", "D4_M6_03_24_Peso_78");
        exercises.add(exercise24);
    }


    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter, which is backed by this same list, so it falls
        // within 0 to 23; nothing here checks the bounds.
        ExerciseItem exercise = exercises.get(position);
        int WORD = exercise.getWord();
        int pos = exercise.getPos();
        String GIF = exercise.getGif();
        int TEXTO = exercise.getTexto();
        String NOTAS = exercise.getNotas();
        String VIDEO = exercise.getVideo();
        String REPS = exercise.getReps();
        String SERIES = exercise.getSeries();
        String PESO = exercise.getPeso();
        // Writes nine values under fixed keys that WordActivity is expected to read from the same
        // "spWords" store. Renaming a key here breaks that handoff unless the reader is changed to
        // match.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", WORD);
        editor.putInt("pos", pos);
        editor.putString("gif", GIF);
        editor.putInt("texto", TEXTO);
        editor.putString("notas", NOTAS);
        editor.putString("video", VIDEO);
        editor.putString("reps", REPS);
        editor.putString("series", SERIES);
        editor.putString("peso", PESO);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity started on the next line already sees the new values.
        editor.apply();
        // The activity is started before the ad is shown, so any interstitial appears on top of
        // WordActivity.
        startActivity(new Intent(getContext(), WordActivity.class));

        showInterstitial();
    }

    /**
     * Both lookups read the same preferences with a default of false; the two methods differ only
     * in which key the caller passes.
     */
    public boolean isPurchased(String ImArUn_Debes) {
        SharedPreferences sp = getPreferences();
        return sp.getBoolean(ImArUn_Debes, false);
    }

    /**
     * Returns false for a key that was never stored, so a missing subscription flag counts as not
     * subscribed.
     */
    public boolean isSubscribed(String ImArDo_Debes) {
        SharedPreferences sp = getPreferences();
        return sp.getBoolean(ImArDo_Debes, false);
    }

}
