/*
 * Shows a fixed, single-column list of 24 exercise items and, when one is tapped, hands its
 * details to WordActivity through the "spWords" preferences. onCreateView starts the Mobile Ads
 * SDK, begins an asynchronous interstitial load whose callback fills the interstitialAd field, and
 * wires a RoutineAdapter to the exercises list, which loadExercises then fills. Each tap writes
 * the chosen item's fields to "spWords", starts WordActivity, and then calls showAdThenOpenWord.
 * showAdThenOpenWord reads four boolean flags from the "MyPrf2023_1" preferences and shows the
 * interstitial only if none is set and an ad has finished loading.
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

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself with the adapter as the row-click listener, so taps arrive in onItemClick with
 * the adapter position of the tapped row.
 */
public class ExerciseFragment4 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Row source for the adapter, where position N in the list is the item drawn at row N.
     * onItemClick indexes it directly with the adapter position, so its order must match what the
     * adapter shows.
     */
    private List<exercisemodel.ExerciseItem> exercises;
    /**
     * Preferences named "spWords", opened in onCreateView and written in onItemClick to carry the
     * tapped item's fields to the next screen.
     */
    private SharedPreferences wordPrefs;
    /**
     * Holds the loaded interstitial. It stays null until the load callback succeeds and is set
     * back to null if loading fails, so any code that reads it must handle null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Fetches the "MyPrf2023_1" store on every call through getActivity(), so callers must run
     * while the fragment is attached to an activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when none of the ad-free flags is set
    private void showAdThenOpenWord() {

        // Four flags are checked in turn, and the first one found true ends the method without
        // showing an ad. A missing key reads as false, so on a device where none has been stored
        // all four checks fall through to the ad.
        if (isSubscribed(SubsActivity.firstSubscriptionKey)) return;

        if (isSubscribed(SubsActivity.secondSubscriptionKey)) return;

        if (isSubscribed(SubsActivity.thirdSubscriptionKey)) {
            return;
        }

        // This last flag is read through isUnlocked rather than isSubscribed. Both read the same
        // preferences file with the same false default, so the outcome is the same.
        if (isUnlocked(SubsActivity.purchaseFlagKey)) return;

        // The ad is null when the tap comes before the asynchronous load has finished or after a
        // failed load, and then nothing is shown. No new ad is requested here; onCreateView is the
        // only place a load starts.
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }

    }








    /**
     * Builds the view and starts two independent setups. One is the ad load, which finishes later
     * through its callback. The other is the list, which is ready before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty and the ad load below does not wait for it, so
        // initialization and the first load run side by side.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous. The callback runs later and stores the result in
        // interstitialAd, so taps made before it arrives find the field still null.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
        // Mode 0 is the value of Context.MODE_PRIVATE. This store is separate from the
        // "MyPrf2023_1" store that getPrefs reads.
        wordPrefs = getActivity().getSharedPreferences("spWords", 0);

        // A fresh list is made each time the view is created, so recreating the view rebuilds the
        // 24 items instead of appending another 24 to an existing list.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);

        // INICIALIZAR EL ADAPTADOR AQUÍ
        RoutineAdapter exerciseAdapter = new RoutineAdapter(getContext(), exercises);

        // Declares that the RecyclerView's own size does not change when its item contents change.
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, so each row holds one item.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);

        // Aquí cargas los datos en la lista
        loadExercises();

        return view;
    }
    /**
     * The adapter position must be between 0 and 23, because the list holds exactly 24 items. A
     * position outside that range makes exercises.get throw IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        // obtiene el ejercicio en la posición correcta
        exercisemodel.ExerciseItem clickedExercise = exercises.get(position);

        // obtenemos los datos about el ejercicio seleccionado
        int word = clickedExercise.getWord();
        // Three fields are int values and six are Strings. The same nine values are written below,
        // each under its own key.
        int pos = clickedExercise.getPos();
        String gif = clickedExercise.getGif();
        int texto = clickedExercise.getTexto();
        String notas = clickedExercise.getNotas();
        String videoUrl = clickedExercise.getVideo();
        String reps = clickedExercise.getReps();
        String series = clickedExercise.getSeries();
        String peso = clickedExercise.getPeso();

        // The keys are fixed literals. Each tap overwrites the previous tap's values under the
        // same nine keys rather than adding new entries.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", videoUrl);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Code in this process that reads "spWords" after this line therefore sees the new values
        // even if the disk write is not finished.
        editor.apply();
        // The activity is started before the ad check runs. When an ad is shown, that happens
        // after this start request has been made.
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);

        // Runs after startActivity on every tap. On each tap it either returns early because a
        // flag is set or the ad is missing, or it shows the loaded ad.
        showAdThenOpenWord();

    }

    /**
     * Appends 24 items in a fixed order, so exercise1 ends up at position 0 and exercise24 at
     * position 23. In each constructor call, the kett resource id appears as both the second and
     * fifth argument, and R.string.musculo_7 is the third argument for every item. The four string
     * keys follow the pattern D5_M6_03_NN_Field_MM, where NN runs from 01 to 24 and MM equals NN
     * plus 54. For example, the first item uses 01 and 55 and the last uses 24 and 78.
     */
    private void loadExercises() {
        // Datos del primer item
        exercisemodel.ExerciseItem exercise1 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett02,
                R.string.kett_02,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett02,
                R.string.kett_02,
                "D5_M6_03_01_Notas_55",
                "D5_M6_03_01_Reps_55",
                "D5_M6_03_01_Series_55",
                "D5_M6_03_01_Peso_55");
        // Nothing notifies the adapter after these adds. The rows come from this list being filled
        // before the RecyclerView first lays out, since loadExercises runs inside onCreateView
        // before the view is returned.
        exercises.add(exercise1);
        exercisemodel.ExerciseItem exercise2 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett05,
                R.string.kett_05,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett05,
                R.string.kett_05,
                "D5_M6_03_02_Notas_56",
                "D5_M6_03_02_Reps_56",
                "D5_M6_03_02_Series_56",
                "D5_M6_03_02_Peso_56");
        exercises.add(exercise2);
        exercisemodel.ExerciseItem exercise3 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett06,
                R.string.kett_06,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett06,
                R.string.kett_06,
                "D5_M6_03_03_Notas_57",
                "D5_M6_03_03_Reps_57",
                "D5_M6_03_03_Series_57",
                "D5_M6_03_03_Peso_57");
        exercises.add(exercise3);
        exercisemodel.ExerciseItem exercise4 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett13,
                R.string.kett_13,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett13,
                R.string.kett_13,
                "D5_M6_03_04_Notas_58",
                "D5_M6_03_04_Reps_58",
                "D5_M6_03_04_Series_58",
                "D5_M6_03_04_Peso_58");
        exercises.add(exercise4);
        exercisemodel.ExerciseItem exercise5 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett20,
                R.string.kett_20,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett20,
                R.string.kett_20,
                "D5_M6_03_05_Notas_59",
                "D5_M6_03_05_Reps_59",
                "D5_M6_03_05_Series_59",
                "D5_M6_03_05_Peso_59");
        exercises.add(exercise5);
        exercisemodel.ExerciseItem exercise6 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett21,
                R.string.kett_21,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett21,
                R.string.kett_21,
                "D5_M6_03_06_Notas_60",
                "D5_M6_03_06_Reps_60",
                "D5_M6_03_06_Series_60",
                "D5_M6_03_06_Peso_60");
        exercises.add(exercise6);
        exercisemodel.ExerciseItem exercise7 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett23,
                R.string.kett_23,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett23,
                R.string.kett_23,
                "D5_M6_03_07_Notas_61",
                "D5_M6_03_07_Reps_61",
                "D5_M6_03_07_Series_61",
                "D5_M6_03_07_Peso_61");
        exercises.add(exercise7);
        exercisemodel.ExerciseItem exercise8 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett24,
                R.string.kett_24,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett24,
                R.string.kett_24,
                "D5_M6_03_08_Notas_62",
                "D5_M6_03_08_Reps_62",
                "D5_M6_03_08_Series_62",
                "D5_M6_03_08_Peso_62");
        exercises.add(exercise8);
        // The numbering goes on as before: item 9 uses 09 and 63, which is 9 plus 54.
        exercisemodel.ExerciseItem exercise9 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett25,
                R.string.kett_25,
                R.string.musculo_7,
        app.exercise.res.ExerciseImageUrls.imageKett25,
                R.string.kett_25,
                "D5_M6_03_09_Notas_63",
                "D5_M6_03_09_Reps_63",
                "D5_M6_03_09_Series_63",
                "D5_M6_03_09_Peso_63");
        exercises.add(exercise9);
        exercisemodel.ExerciseItem exercise10 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett26,
                R.string.kett_26,
                R.string.musculo_7,
        app.exercise.res.ExerciseImageUrls.imageKett26,
                R.string.kett_26,
                "D5_M6_03_10_Notas_64",
                "D5_M6_03_10_Reps_64",
                "D5_M6_03_10_Series_64",
                "D5_M6_03_10_Peso_64");
        exercises.add(exercise10);
        exercisemodel.ExerciseItem exercise11 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett30,
                R.string.kett_30,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett30,
                R.string.kett_30,
                "D5_M6_03_11_Notas_65",
                "D5_M6_03_11_Reps_65",
                "D5_M6_03_11_Series_65",
                "D5_M6_03_11_Peso_65");
        exercises.add(exercise11);
        exercisemodel.ExerciseItem exercise12 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett31,
                R.string.kett_31,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett31,
                R.string.kett_31,
                "D5_M6_03_12_Notas_66",
                "D5_M6_03_12_Reps_66",
                "D5_M6_03_12_Series_66",
                "D5_M6_03_12_Peso_66");
        exercises.add(exercise12);
        exercisemodel.ExerciseItem exercise13 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett32,
                R.string.kett_32,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett32,
                R.string.kett_32,
                "D5_M6_03_13_Notas_67",
                "D5_M6_03_13_Reps_67",
                "D5_M6_03_13_Series_67",
                "D5_M6_03_13_Peso_67");
        exercises.add(exercise13);
        exercisemodel.ExerciseItem exercise14 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett33,
                R.string.kett_33,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett33,
                R.string.kett_33,
                "D5_M6_03_14_Notas_68",
                "D5_M6_03_14_Reps_68",
                "D5_M6_03_14_Series_68",
                "D5_M6_03_14_Peso_68");
        exercises.add(exercise14);
        exercisemodel.ExerciseItem exercise15 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett36,
                R.string.kett_36,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett36,
                R.string.kett_36,
                "D5_M6_03_15_Notas_69",
                "D5_M6_03_15_Reps_69",
                "D5_M6_03_15_Series_69",
                "D5_M6_03_15_Peso_69");
        exercises.add(exercise15);
        exercisemodel.ExerciseItem exercise16 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett40,
                R.string.kett_40,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett40,
                R.string.kett_40,
                "D5_M6_03_16_Notas_70",
                "D5_M6_03_16_Reps_70",
                "D5_M6_03_16_Series_70",
                "D5_M6_03_16_Peso_70");
        exercises.add(exercise16);
        exercisemodel.ExerciseItem exercise17 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett43,
                R.string.kett_43,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett43,
                R.string.kett_43,
                "D5_M6_03_17_Notas_71",
                "D5_M6_03_17_Reps_71",
                "D5_M6_03_17_Series_71",
                "D5_M6_03_17_Peso_71");
        exercises.add(exercise17);
        exercisemodel.ExerciseItem exercise18 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett48,
                R.string.kett_48,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett48,
                R.string.kett_48,
                "D5_M6_03_18_Notas_72",
                "D5_M6_03_18_Reps_72",
                "D5_M6_03_18_Series_72",
                "D5_M6_03_18_Peso_72");
        exercises.add(exercise18);
        exercisemodel.ExerciseItem exercise19 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett49,
                R.string.kett_49,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett49,
                R.string.kett_49,
                "D5_M6_03_19_Notas_73",
                "D5_M6_03_19_Reps_73",
                "D5_M6_03_19_Series_73",
                "D5_M6_03_19_Peso_73");
        exercises.add(exercise19);
        exercisemodel.ExerciseItem exercise20 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett50,
                R.string.kett_50,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett50,
                R.string.kett_50,
                "D5_M6_03_20_Notas_74",
                "D5_M6_03_20_Reps_74",
                "D5_M6_03_20_Series_74",
                "D5_M6_03_20_Peso_74");
        exercises.add(exercise20);
        exercisemodel.ExerciseItem exercise21 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett51,
                R.string.kett_51,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett51,
                R.string.kett_51,
                "D5_M6_03_21_Notas_75",
                "D5_M6_03_21_Reps_75",
                "D5_M6_03_21_Series_75",
                "D5_M6_03_21_Peso_75");
        exercises.add(exercise21);
        exercisemodel.ExerciseItem exercise22 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett58,
                R.string.kett_58,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett58,
                R.string.kett_58,
                "D5_M6_03_22_Notas_76",
                "D5_M6_03_22_Reps_76",
                "D5_M6_03_22_Series_76",
                "D5_M6_03_22_Peso_76");
        exercises.add(exercise22);
        exercisemodel.ExerciseItem exercise23 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett59,
                R.string.kett_59,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett59,
                R.string.kett_59,
                "D5_M6_03_23_Notas_77",
                "D5_M6_03_23_Reps_77",
                "D5_M6_03_23_Series_77",
                "D5_M6_03_23_Peso_77");
        exercises.add(exercise23);
        exercisemodel.ExerciseItem exercise24 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett60,
                R.string.kett_60,
                R.string.musculo_7,
                app.exercise.res.ExerciseImageUrls.imageKett60,
                R.string.kett_60,
                "D5_M6_03_24_Notas_78",
                "D5_M6_03_24_Reps_78",
                "D5_M6_03_24_Series_78",
                "D5_M6_03_24_Peso_78");
        // This is the last add. It brings the list to 24 entries, which bounds the positions
        // onItemClick can accept.
        exercises.add(exercise24);
    }

    /**
     * Reads a boolean from "MyPrf2023_1", returning false when the key is absent. Because getPrefs
     * goes through getActivity(), this must be called while the fragment is attached.
     */
    public boolean isUnlocked(String keyName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(keyName, false);
    }

    /**
     * Has the same body as isUnlocked: it reads the same file with the same false default. The two
     * methods differ only in which keys callers pass them.
     */
    public boolean isSubscribed(String keyName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(keyName, false);
    }

}
