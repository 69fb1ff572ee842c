/*
 * Shows a fixed list of seventeen exercise entries in a one-column RecyclerView and reacts to taps
 * on them. onCreateView starts the mobile ads SDK and an interstitial load, both asynchronous,
 * then connects the adapter with this fragment as its click listener and fills the exercise list.
 * A tap copies the chosen entry's fields into the "spWords" preferences file, starts WordActivity
 * with no extras, and then may show the interstitial. The ad is skipped when any subscription or
 * purchase flag in the "MyPrf2023_1" file is true, or when no ad has loaded yet.
 */
package app.workout4;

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

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class  ExerciseFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Handle to the "spWords" file, set in onCreateView; onItemClick writes through it, so taps
     * depend on onCreateView having run first.
     */
    private SharedPreferences wordPrefs;

    /**
     * Backing list whose indexes match the adapter positions passed to onItemClick; it is created
     * empty and filled by loadExercises.
     */
    private List<exercisemodel.ExerciseItem> exercises;

    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails;
     * showInterstitial checks for null before showing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Order matters: the layout is inflated first, then the ads work is started, the preferences
     * handle is opened, the RecyclerView is wired up, and the list is filled last.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflar el diseño del fragmento
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        //ADs init
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // Empty callback: nothing waits for initialization, and the interstitial load below is
            // issued right away.
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        //Interstitial
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load returns at once and the result arrives later through the callback, so a tap
        // that comes before onAdLoaded finds interstitialAd still null and shows nothing.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    // On failure the field is cleared; nothing in this class requests another ad
                    // afterwards.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }

                    // Keeps the loaded ad for showInterstitial, which runs on the next tap.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
        // getActivity() must be non-null here, which holds while the fragment is attached during
        // onCreateView.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Configurar RecyclerView
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter receives the same list object that loadExercises fills further down.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Declares that the RecyclerView's own size does not depend on the adapter's contents.
        recyclerView.setHasFixedSize(true);

        // The adapter calls back into onItemClick with the tapped position.
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays entries out in a single column, like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter, appending the seventeen entries in the order A to Q.
        loadExercises();

        return view;
    }

    /**
     * position indexes exercises directly; a value outside 0 to 16 would make exercises.get throw
     * IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Obtener el ejercicio correspondiente al ítem clicado
        exercisemodel.ExerciseItem exercise = exercises.get(position);

        // Datos del ejercicio
        int word = exercise.getWord();
        // Each getter is read into a local so that it can be written under its own key below.
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();


        // Guardar datos adicionales en SharedPreferences
        SharedPreferences.Editor editor = wordPrefs.edit();
        // The keys "word", "pos", "gif", "texto", "notas", "video", "reps", "series" and "peso"
        // are the only channel to the next screen, so any reader of "spWords" must use the same
        // names. Each tap overwrites the values from the previous tap.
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
        // so the values are already readable in-process when the activity starts.
        editor.apply();

        // Navegar a la pantalla de detalles
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The Intent carries no extras; all exercise data travels through the "spWords" file
        // written above.
        startActivity(intent);
        // Called after startActivity, so any ad opens on top of the screen being launched.
        showInterstitial();
    }

    /**
     * Each entry is built from nine constructor arguments: a token, a string resource,
     * R.string.musculo_5 (the same for all seventeen), an image URL, the same string resource
     * again, and four string keys. The keys follow the pattern D5_M4_03_NN_Field_MM, where NN runs
     * from 01 to 17 and MM from 55 to 71. For example, entry A uses 01 and 55, and entry Q uses 17
     * and 71.
     */
    private void loadExercises() {
        //A
        exercisemodel.ExerciseItem singleExercise1 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett01,
                R.string.kett_01,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett01,
                R.string.kett_01,
                "D5_M4_03_01_Notas_55",
                "D5_M4_03_01_Reps_55",
                "D5_M4_03_01_Series_55",
                "D5_M4_03_01_Peso_55");

        // The order of the add calls sets adapter positions: entry A is position 0.
        exercises.add(singleExercise1);

        //B
        exercisemodel.ExerciseItem singleExercise2 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett02,
                R.string.kett_02,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett02,
                R.string.kett_02,
                "D5_M4_03_02_Notas_56",
                "D5_M4_03_02_Reps_56",
                "D5_M4_03_02_Series_56",
                "D5_M4_03_02_Peso_56");

        exercises.add(singleExercise2);

        //C
        exercisemodel.ExerciseItem singleExercise3 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett03,
                R.string.kett_03,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett03,
                R.string.kett_03,
                "D5_M4_03_03_Notas_57",
                "D5_M4_03_03_Reps_57",
                "D5_M4_03_03_Series_57",
                "D5_M4_03_03_Peso_57");

        exercises.add(singleExercise3);


        //D
        exercisemodel.ExerciseItem singleExercise4 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett07,
                R.string.kett_07,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett07,
                R.string.kett_07,
                "D5_M4_03_04_Notas_58",
                "D5_M4_03_04_Reps_58",
                "D5_M4_03_04_Series_58",
                "D5_M4_03_04_Peso_58");

        // Entry D, the fourth, uses the kett 07 token, resource and image, because the kett
        // numbers skip values (01, 02, 03, 07, ...) while the key numbers stay consecutive (04,
        // 58).
        exercises.add(singleExercise4);

        //E
        exercisemodel.ExerciseItem singleExercise5 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett08,
                R.string.kett_08,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett08,
                R.string.kett_08,
                "D5_M4_03_05_Notas_59",
                "D5_M4_03_05_Reps_59",
                "D5_M4_03_05_Series_59",
                "D5_M4_03_05_Peso_59");

        exercises.add(singleExercise5);

        //F
        exercisemodel.ExerciseItem singleExercise6 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett09,
                R.string.kett_09,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett09,
                R.string.kett_09,
                "D5_M4_03_06_Notas_60",
                "D5_M4_03_06_Reps_60",
                "D5_M4_03_06_Series_60",
                "D5_M4_03_06_Peso_60");

        exercises.add(singleExercise6);

        //G
        exercisemodel.ExerciseItem singleExercise7 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett10,
                R.string.kett_10,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett10,
                R.string.kett_10,
                "D5_M4_03_07_Notas_61",
                "D5_M4_03_07_Reps_61",
                "D5_M4_03_07_Series_61",
                "D5_M4_03_07_Peso_61");

        exercises.add(singleExercise7);

        //H
        exercisemodel.ExerciseItem singleExercise8 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett11,
                R.string.kett_11,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett11,
                R.string.kett_11,
                "D5_M4_03_08_Notas_62",
                "D5_M4_03_08_Reps_62",
                "D5_M4_03_08_Series_62",
                "D5_M4_03_08_Peso_62");

        exercises.add(singleExercise8);

        //I
        exercisemodel.ExerciseItem singleExercise9 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett12,
                R.string.kett_12,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett12,
                R.string.kett_12,
                "D5_M4_03_09_Notas_63",
                "D5_M4_03_09_Reps_63",
                "D5_M4_03_09_Series_63",
                "D5_M4_03_09_Peso_63");

        exercises.add(singleExercise9);

        //J
        exercisemodel.ExerciseItem singleExercise10 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett14,
                R.string.kett_14,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett14,
                R.string.kett_14,
                "D5_M4_03_10_Notas_64",
                "D5_M4_03_10_Reps_64",
                "D5_M4_03_10_Series_64",
                "D5_M4_03_10_Peso_64");

        exercises.add(singleExercise10);

        //K
        exercisemodel.ExerciseItem singleExercise11 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett15,
                R.string.kett_15,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett15,
                R.string.kett_15,
                "D5_M4_03_11_Notas_65",
                "D5_M4_03_11_Reps_65",
                "D5_M4_03_11_Series_65",
                "D5_M4_03_11_Peso_65");

        exercises.add(singleExercise11);

        //L
        exercisemodel.ExerciseItem singleExercise12 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett18,
                R.string.kett_18,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett18,
                R.string.kett_18,
                "D5_M4_03_12_Notas_66",
                "D5_M4_03_12_Reps_66",
                "D5_M4_03_12_Series_66",
                "D5_M4_03_12_Peso_66");

        exercises.add(singleExercise12);

        //M
        exercisemodel.ExerciseItem singleExercise13 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett19,
                R.string.kett_19,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett19,
                R.string.kett_19,
                "D5_M4_03_13_Notas_67",
                "D5_M4_03_13_Reps_67",
                "D5_M4_03_13_Series_67",
                "D5_M4_03_13_Peso_67");

        exercises.add(singleExercise13);

        //N
        exercisemodel.ExerciseItem singleExercise14 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett22,
                R.string.kett_22,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett22,
                R.string.kett_22,
                "D5_M4_03_14_Notas_68",
                "D5_M4_03_14_Reps_68",
                "D5_M4_03_14_Series_68",
                "D5_M4_03_14_Peso_68");

        exercises.add(singleExercise14);

        //O
        exercisemodel.ExerciseItem singleExercise15 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett25,
                R.string.kett_25,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett25,
                R.string.kett_25,
                "D5_M4_03_15_Notas_69",
                "D5_M4_03_15_Reps_69",
                "D5_M4_03_15_Series_69",
                "D5_M4_03_15_Peso_69");

        exercises.add(singleExercise15);

        //P
        exercisemodel.ExerciseItem singleExercise16 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett26,
                R.string.kett_26,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett26,
                R.string.kett_26,
                "D5_M4_03_16_Notas_70",
                "D5_M4_03_16_Reps_70",
                "D5_M4_03_16_Series_70",
                "D5_M4_03_16_Peso_70");

        exercises.add(singleExercise16);

        //Q
        exercisemodel.ExerciseItem singleExercise17 = new exercisemodel.ExerciseItem(
                app.exercise.res.StringTokens.tokenKett33,
                R.string.kett_33,
                R.string.musculo_5,
                app.exercise.res.ExerciseImageUrls.imageKett33,
                R.string.kett_33,
                "D5_M4_03_17_Notas_71",
                "D5_M4_03_17_Reps_71",
                "D5_M4_03_17_Series_71",
                "D5_M4_03_17_Peso_71");

        // The last entry appended, so it sits at position 16, giving seventeen entries in all.
        exercises.add(singleExercise17);

    }

    //Interstitial AD
    private void showInterstitial() {
        //banderas de subs y rewarded o campana
        boolean isSubs0 = isSubscribed(SubsActivity.firstSubscriptionKey);
        // All four flags are read from "MyPrf2023_1" with a default of false, so a key that was
        // never stored counts as not subscribed and not purchased.
        boolean isSubs1 = isSubscribed(SubsActivity.secondSubscriptionKey);
        boolean isSubs2 = isSubscribed(SubsActivity.thirdSubscriptionKey);
        boolean isFreeAd = isUnlocked(SubsActivity.purchaseFlagKey);

        // The ad is shown only when all four flags are false. For example, if
        // secondSubscriptionKey is stored as true, isSubs1 is true, the condition fails and no ad
        // appears.
        if (!isSubs0 && !isSubs1 && !isSubs2 && !isFreeAd) {
            // Null when loading failed or has not finished; the tap then just proceeds without an
            // ad. The field is not cleared after show.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }

    }

    /**
     * A different file from "spWords", and like it this requires an attached activity, because
     * getActivity() is dereferenced directly.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for key, or false when the key is absent.
     */
    public boolean isUnlocked(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    // SUBS
    public boolean isSubscribed(String key) {
        // Performs the same lookup as isUnlocked on the same file; the two methods differ only in
        // name.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

}
