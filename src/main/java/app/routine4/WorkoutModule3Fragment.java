/*
 * Lists thirteen fixed exercises, all under R.string.musculo_12, in a single column, and opens
 * WordActivity for the tapped one after saving its fields to the "spWords" preferences.
 * onCreateView starts an asynchronous interstitial load, attaches the adapter to the empty
 * exercises list and then fills it. onItemClick reads the item at the tapped position, writes it
 * out and starts the activity. showInterstitialAd then shows the ad unless a purchase flag is set
 * or no ad has loaded.
 */
package app.routine4;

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

public class WorkoutModule3Fragment extends Fragment
        implements RoutineAdapter.OnItemClickListener {

    /**
     * Holds the most recent load result. It is null both before the callback runs and after a
     * failed load.
     */
    private InterstitialAd interstitialAd;

    /**
     * Shared hand-off store: each tap replaces its word, pos, gif, texto, notas, video, reps,
     * series and peso entries.
     */
    private SharedPreferences wordPrefs;

    /**
     * Index equals adapter position. loadExercises adds 13 items, so valid positions are 0 to 12.
     */
    private List<ExerciseItem> exercises;

    /**
     * Not cached: each flag check opens the file again through the attached activity.
     */
    private SharedPreferences getWorkoutPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        RecyclerView recyclerView;
        RoutineAdapter adapter;

        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Nothing depends on initialization finishing. The listener body is empty, and the load is
        // issued immediately after.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = getResources().getString(R.string.interstitial_ad_unit_id);

        // The callbacks run later and only assign the field; no ad is shown from here.
        InterstitialAd.load(getContext(), adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                interstitialAd = null;
            }
        });

        // Private mode keeps these keys readable only by this app.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);

        adapter = new RoutineAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // One span per row gives a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Adds the rows to the same list the adapter was built with, before the view leaves
        // onCreateView.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Example: tapping the ninth row gives position 8, the item built from tokenTrx14. Its
        // values then replace whatever the previous tap stored.
        ExerciseItem item = exercises.get(position);

        int word = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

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
        // The in-memory store is updated at once and the file is written in the background, so the
        // launched activity can read the new values in this process.
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // The ad logic runs only after the launch request, and a skipped ad does not stop
        // navigation.
        showInterstitialAd();
    }

    /** Dispara el interstitial solo si el usuario no tiene acceso Premium. */
    private void showInterstitialAd() {
        // Four flags are tested in order, and the first true one stops the check. Example: if all
        // four keys are absent, each reads as false, so the ad is shown when one has loaded.
        if (!hasSubscriptionFlag(SubsActivity.firstSubscriptionKey)
                && !hasSubscriptionFlag(SubsActivity.secondSubscriptionKey)
                && !hasSubscriptionFlag(SubsActivity.thirdSubscriptionKey)
                && !hasGlobalFlag(SubsActivity.purchaseFlagKey)
                && interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * A missing key reads as false, which the ad check treats as no purchase recorded.
     */
    public boolean hasSubscriptionFlag(String pref) {
        return getWorkoutPrefs().getBoolean(pref, false);
    }

    public boolean hasGlobalFlag(String pref) {
        return getWorkoutPrefs().getBoolean(pref, false);
    }

    private void loadExercises() {

        // Thirteen rows share R.string.musculo_12. The trailing strings carry the "D3_M3_06"
        // prefix, with counters 01 to 13 and suffix numbers 55 to 67; each suffix is the counter
        // plus 54.
        exercises.add(new ExerciseItem(StringTokens.tokenTrx01 , R.string.trx_01, R.string.musculo_12, ExerciseImageUrls.imageTrx01, R.string.trx_01,"D3_M3_06_01_Notas_55","D3_M3_06_01_Reps_55","D3_M3_06_01_Series_55","D3_M3_06_01_Peso_55"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx06 , R.string.trx_06, R.string.musculo_12, ExerciseImageUrls.imageTrx06, R.string.trx_06,"D3_M3_06_02_Notas_56","D3_M3_06_02_Reps_56","D3_M3_06_02_Series_56","D3_M3_06_02_Peso_56"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx07 , R.string.trx_07, R.string.musculo_12, ExerciseImageUrls.imageTrx07, R.string.trx_07,"D3_M3_06_03_Notas_57","D3_M3_06_03_Reps_57","D3_M3_06_03_Series_57","D3_M3_06_03_Peso_57"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx08 , R.string.trx_08, R.string.musculo_12, ExerciseImageUrls.imageTrx08, R.string.trx_08,"D3_M3_06_04_Notas_58","D3_M3_06_04_Reps_58","D3_M3_06_04_Series_58","D3_M3_06_04_Peso_58"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx09 , R.string.trx_09, R.string.musculo_12, ExerciseImageUrls.imageTrx09, R.string.trx_09,"D3_M3_06_05_Notas_59","D3_M3_06_05_Reps_59","D3_M3_06_05_Series_59","D3_M3_06_05_Peso_59"));
        // Counter 06 pairs with suffix 60, following the same plus-54 step.
        exercises.add(new ExerciseItem(StringTokens.tokenTrx10 , R.string.trx_10, R.string.musculo_12, ExerciseImageUrls.imageTrx10, R.string.trx_10,"D3_M3_06_06_Notas_60","D3_M3_06_06_Reps_60","D3_M3_06_06_Series_60","D3_M3_06_06_Peso_60"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx11 , R.string.trx_11, R.string.musculo_12, ExerciseImageUrls.imageTrx11, R.string.trx_11,"D3_M3_06_07_Notas_61","D3_M3_06_07_Reps_61","D3_M3_06_07_Series_61","D3_M3_06_07_Peso_61"));
        // tokenTrx12 also appears in the second module, where it has D3_M2 strings, so the same
        // token in different modules does not share strings.
        exercises.add(new ExerciseItem(StringTokens.tokenTrx12 , R.string.trx_12, R.string.musculo_12, ExerciseImageUrls.imageTrx12, R.string.trx_12,"D3_M3_06_08_Notas_62","D3_M3_06_08_Reps_62","D3_M3_06_08_Series_62","D3_M3_06_08_Peso_62"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx14 , R.string.trx_14, R.string.musculo_12, ExerciseImageUrls.imageTrx14, R.string.trx_14,"D3_M3_06_09_Notas_63","D3_M3_06_09_Reps_63","D3_M3_06_09_Series_63","D3_M3_06_09_Peso_63"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx15 , R.string.trx_15, R.string.musculo_12, ExerciseImageUrls.imageTrx15, R.string.trx_15,"D3_M3_06_10_Notas_64","D3_M3_06_10_Reps_64","D3_M3_06_10_Series_64","D3_M3_06_10_Peso_64"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx20 , R.string.trx_20, R.string.musculo_12, ExerciseImageUrls.imageTrx20, R.string.trx_20,"D3_M3_06_11_Notas_65","D3_M3_06_11_Reps_65","D3_M3_06_11_Series_65","D3_M3_06_11_Peso_65"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx21 , R.string.trx_21, R.string.musculo_12, ExerciseImageUrls.imageTrx21, R.string.trx_21,"D3_M3_06_12_Notas_66","D3_M3_06_12_Reps_66","D3_M3_06_12_Series_66","D3_M3_06_12_Peso_66"));
        // Last row, at position 12. The next row in this pattern would use counter 14 and suffix
        // 68.
        exercises.add(new ExerciseItem(StringTokens.tokenTrx26 , R.string.trx_26, R.string.musculo_12, ExerciseImageUrls.imageTrx26, R.string.trx_26,"D3_M3_06_13_Notas_67","D3_M3_06_13_Reps_67","D3_M3_06_13_Series_67","D3_M3_06_13_Peso_67"));
    }
}
