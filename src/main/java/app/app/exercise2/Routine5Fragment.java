/*
 * Lists a fixed set of bosu exercises in a one-column RecyclerView and, when one is tapped, hands
 * its details to WordActivity through shared preferences. onCreateView starts an interstitial ad
 * load, creates the empty exercise list, gives it to a RoutineAdapter and only then fills it with
 * loadExercises, so the adapter and the fragment work on one list object. onItemClick reads the
 * tapped item, writes each field into the "spWords" file, starts WordActivity and then calls
 * showInterstitialIfNeeded. That last step reads boolean flags from a second file, "MyPrf2023_1",
 * and shows the ad only if none of them is set and the ad has finished loading.
 */
package app.exercise2;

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

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registered as the adapter's click listener in onCreateView, so a tap on any row arrives in
 * onItemClick with that row's position.
 */
public class Routine5Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Null until the asynchronous load in onCreateView succeeds, and reset to null if it fails;
     * showInterstitialIfNeeded checks it before use, so a tap that comes before loading finishes
     * simply shows no ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Created in onCreateView and passed to the adapter; onItemClick indexes into it with the
     * adapter position, so row order is the order in which loadExercises appends items.
     */
    private List<ExerciseItem> exercises;
    /**
     * The "spWords" file, opened once in onCreateView; onItemClick overwrites the same nine keys
     * on each tap, so it only ever describes the most recently tapped exercise.
     */
    private SharedPreferences wordPrefs;

    /**
     * Reopens the "MyPrf2023_1" file on every call instead of caching it; both flag readers go
     * through here, so each ad check reads the current stored values.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when none of the subscription flags is set
    private void showInterstitialIfNeeded() {
        if (!isFlagChecked(SubsActivity.firstSubscriptionKey) && !isFlagChecked(SubsActivity.secondSubscriptionKey) &&
                !isFlagChecked(SubsActivity.thirdSubscriptionKey) && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            // The load callback may not have run yet, or may have failed and left the field null.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends 21 items in display order; each call passes the same bosu string resource as both
     * word and texto, the musculo_6 resource as pos, and four preference key strings that differ
     * only by a two-digit index running 01 to 21 and a trailing number running 55 to 75.
     */
    private void loadExercises() {
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu07, R.string.bosu_07, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu07, R.string.bosu_07,
                "D1_M5_07_01_Notas_55", "D1_M5_07_01_Reps_55", "D1_M5_07_01_Series_55", "D1_M5_07_01_Peso_55");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu12, R.string.bosu_12, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu12, R.string.bosu_12,
                "D1_M5_07_02_Notas_56", "D1_M5_07_02_Reps_56", "D1_M5_07_02_Series_56", "D1_M5_07_02_Peso_56");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu22, R.string.bosu_22, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu22, R.string.bosu_22,
                "D1_M5_07_03_Notas_57", "D1_M5_07_03_Reps_57", "D1_M5_07_03_Series_57", "D1_M5_07_03_Peso_57");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu25, R.string.bosu_25, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu25, R.string.bosu_25,
                "D1_M5_07_04_Notas_58", "D1_M5_07_04_Reps_58", "D1_M5_07_04_Series_58", "D1_M5_07_04_Peso_58");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu26, R.string.bosu_26, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu26, R.string.bosu_26,
                "D1_M5_07_05_Notas_59", "D1_M5_07_05_Reps_59", "D1_M5_07_05_Series_59", "D1_M5_07_05_Peso_59");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu28, R.string.bosu_28, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu28, R.string.bosu_28,
                "D1_M5_07_06_Notas_60", "D1_M5_07_06_Reps_60", "D1_M5_07_06_Series_60", "D1_M5_07_06_Peso_60");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu32, R.string.bosu_32, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu32, R.string.bosu_32,
                "D1_M5_07_07_Notas_61", "D1_M5_07_07_Reps_61", "D1_M5_07_07_Series_61", "D1_M5_07_07_Peso_61");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu33, R.string.bosu_33, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu33, R.string.bosu_33,
                "D1_M5_07_08_Notas_62", "D1_M5_07_08_Reps_62", "D1_M5_07_08_Series_62", "D1_M5_07_08_Peso_62");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu34, R.string.bosu_34, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu34, R.string.bosu_34,
                "D1_M5_07_09_Notas_63", "D1_M5_07_09_Reps_63", "D1_M5_07_09_Series_63", "D1_M5_07_09_Peso_63");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu35, R.string.bosu_35, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu35, R.string.bosu_35,
                "D1_M5_07_10_Notas_64", "D1_M5_07_10_Reps_64", "D1_M5_07_10_Series_64", "D1_M5_07_10_Peso_64");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu36, R.string.bosu_36, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu36, R.string.bosu_36,
                "D1_M5_07_11_Notas_65", "D1_M5_07_11_Reps_65", "D1_M5_07_11_Series_65", "D1_M5_07_11_Peso_65");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu37, R.string.bosu_37, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu37, R.string.bosu_37,
                "D1_M5_07_12_Notas_66", "D1_M5_07_12_Reps_66", "D1_M5_07_12_Series_66", "D1_M5_07_12_Peso_66");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu50, R.string.bosu_50, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu50, R.string.bosu_50,
                "D1_M5_07_13_Notas_67", "D1_M5_07_13_Reps_67", "D1_M5_07_13_Series_67", "D1_M5_07_13_Peso_67");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu59, R.string.bosu_59, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu59, R.string.bosu_59,
                "D1_M5_07_14_Notas_68", "D1_M5_07_14_Reps_68", "D1_M5_07_14_Series_68", "D1_M5_07_14_Peso_68");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu60, R.string.bosu_60, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu60, R.string.bosu_60,
                "D1_M5_07_15_Notas_69", "D1_M5_07_15_Reps_69", "D1_M5_07_15_Series_69", "D1_M5_07_15_Peso_69");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu61, R.string.bosu_61, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu61, R.string.bosu_61,
                "D1_M5_07_16_Notas_70", "D1_M5_07_16_Reps_70", "D1_M5_07_16_Series_70", "D1_M5_07_16_Peso_70");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu62, R.string.bosu_62, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu62, R.string.bosu_62,
                "D1_M5_07_17_Notas_71", "D1_M5_07_17_Reps_71", "D1_M5_07_17_Series_71", "D1_M5_07_17_Peso_71");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu63, R.string.bosu_63, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu63, R.string.bosu_63,
                "D1_M5_07_18_Notas_72", "D1_M5_07_18_Reps_72", "D1_M5_07_18_Series_72", "D1_M5_07_18_Peso_72");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu64, R.string.bosu_64, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu64, R.string.bosu_64,
                "D1_M5_07_19_Notas_73", "D1_M5_07_19_Reps_73", "D1_M5_07_19_Series_73", "D1_M5_07_19_Peso_73");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu65, R.string.bosu_65, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu65, R.string.bosu_65,
                "D1_M5_07_20_Notas_74", "D1_M5_07_20_Reps_74", "D1_M5_07_20_Series_74", "D1_M5_07_20_Peso_74");
        exerciseAdd(app.exercise.res.StringTokens.tokenBosu66, R.string.bosu_66, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageBosu66, R.string.bosu_66,
                "D1_M5_07_21_Notas_75", "D1_M5_07_21_Reps_75", "D1_M5_07_21_Series_75", "D1_M5_07_21_Peso_75");
    }

    /**
     * Builds an item from its arguments in the constructor's order and appends it; exercises must
     * already be non-null, so this can only run after onCreateView has created the list.
     */
    private void exerciseAdd(String token, int word, int pos, String gif,
                             int texto, String notas, String reps, String series, String peso) {
        ExerciseItem item = new ExerciseItem(token, word, pos, gif, texto, notas, reps, series, peso);
        exercises.add(item);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener does nothing, and the ad load below does not wait for
        // initialization to complete.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The callback runs later on success or failure; in onAdLoaded the parameter shadows the
        // field, so the qualified Routine5Fragment.this form is needed to store the ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Routine5Fragment.this.interstitialAd = interstitialAd;
            }
        });

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Has to exist before the adapter is built, since the adapter is constructed with this
        // list.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = root.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 places every item in a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter but before the view is returned, so the list is already full by
        // the time the RecyclerView first lays out its rows.
        loadExercises();

        return root;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and must lie within 0 to 20 here; tapping the first row
        // gives 0 and reads the bosu_07 item.
        ExerciseItem exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // All nine values go through one editor so the receiving screen reads a set that belongs
        // to a single exercise.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity started next already sees the new values.
        editor.apply();

        // WordActivity is started without extras; the exercise reaches it only through the
        // "spWords" values written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Runs after the launch request, so a user with any flag set goes straight to WordActivity
        // while others may also get the interstitial shown from the host activity.
        showInterstitialIfNeeded();
    }

    /**
     * Returns false when the key was never written, so a fresh install counts as having no flags
     * set.
     */
    public boolean isFlagSet(String flagKey) {
        return getPrefs().getBoolean(flagKey, false);
    }

    /**
     * Reads the same file with the same default as isFlagSet, so the two give equal results;
     * showInterstitialIfNeeded uses this one for the three subscription keys and isFlagSet for the
     * purchase key.
     */
    public boolean isFlagChecked(String settingKey) {
        return getPrefs().getBoolean(settingKey, false);
    }
}
