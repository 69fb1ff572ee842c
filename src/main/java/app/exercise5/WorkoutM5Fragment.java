/*
 * Fills a single-column RecyclerView with twelve TRX exercise entries and, on a tap, stores the
 * chosen entry's fields in the "spWords" preferences before opening WordActivity. onCreateView
 * sets everything up in order: ad initialization, an asynchronous interstitial load, the
 * preferences handle, the list and its RoutineAdapter, and finally loadExercises. onItemClick
 * relies on that state. It indexes the shared list, writes nine keys and starts the activity. It
 * then shows the interstitial only if one loaded and none of the four flags in the subscription
 * preferences file is true.
 */
package app.exercise5;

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
 * Acts as the adapter's click listener, so each row tap is delivered to onItemClick with that
 * row's position.
 */
public class WorkoutM5Fragment extends Fragment implements RoutineAdapter.OnItemClickListener{

    /**
     * Created in onCreateView and handed by reference to RoutineAdapter. Items are appended
     * afterwards, and index order equals row order.
     */
    private List<ExerciseItem> exercises;
    /**
     * Stays null until onAdLoaded runs and returns to null on a failed load. Every use is guarded
     * by a null check.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set in onCreateView. onItemClick writes the selected exercise here, so it must not be called
     * before the view exists.
     */
    private SharedPreferences wordPrefs;
    /**
     * Returns the preferences file holding the purchase and subscription flags. Every flag check
     * fetches it again through this method.
     */
    private SharedPreferences getSubsPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * The ad appears only if every one of the four flags is false, and absent keys count as false.
     * For example, with only the purchase flag key true, the fourth test fails and the ad is
     * skipped, even though the three subscription keys are false.
     */
    private void showAdIfNotSubscribed() {
        if (!isPurchaseFlagSet(SubsActivity.firstSubscriptionKey) &&
                !isPurchaseFlagSet(SubsActivity.secondSubscriptionKey) &&
                !isPurchaseFlagSet(SubsActivity.thirdSubscriptionKey) &&
                !isSubsFlagSet(SubsActivity.purchaseFlagKey)) {
            // When no ad has loaded yet, or the load failed, the tap completes without showing
            // anything.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }
    /**
     * Appends twelve items in the order they appear on screen. exercises must already exist, which
     * is why onCreateView calls this last. The four key variables are reassigned before each new
     * item.
     */
    private void loadExercises() {
        // The key strings follow a pattern where a two-digit counter goes from 01 to 12 and the
        // trailing number from 55 to 66, each increasing by one per item.
        String notaEx = "D4_M5_06_01_Notas_55";
        String repsEx = "D4_M5_06_01_Reps_55";
        String seriesEx = "D4_M5_06_01_Series_55";
        String pesoEx = "D4_M5_06_01_Peso_55";
        // R.string.trx_06 fills both the second and fifth arguments, and all twelve items use
        // R.string.musculo_6.
        ExerciseItem exerciseItem65101 = new ExerciseItem(StringTokens.tokenTrx06, R.string.trx_06, R.string.musculo_6, ExerciseImageUrls.IMAGE_TRX_06, R.string.trx_06, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem65101);

        notaEx = "D4_M5_06_02_Notas_56";
        repsEx = "D4_M5_06_02_Reps_56";
        seriesEx = "D4_M5_06_02_Series_56";
        pesoEx = "D4_M5_06_02_Peso_56";
        ExerciseItem exerciseItem65102 = new ExerciseItem(StringTokens.tokenTrx07, R.string.trx_07, R.string.musculo_6, ExerciseImageUrls.IMAGE_TRX_07, R.string.trx_07, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem65102);

        notaEx = "D4_M5_06_03_Notas_57";
        repsEx = "D4_M5_06_03_Reps_57";
        seriesEx = "D4_M5_06_03_Series_57";
        pesoEx = "D4_M5_06_03_Peso_57";
        ExerciseItem exerciseItem65103 = new ExerciseItem(StringTokens.tokenTrx08, R.string.trx_08, R.string.musculo_6, ExerciseImageUrls.IMAGE_TRX_08, R.string.trx_08, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem65103);

        notaEx = "D4_M5_06_04_Notas_58";
        repsEx = "D4_M5_06_04_Reps_58";
        seriesEx = "D4_M5_06_04_Series_58";
        pesoEx = "D4_M5_06_04_Peso_58";
        ExerciseItem exerciseItem65104 = new ExerciseItem(StringTokens.tokenTrx09, R.string.trx_09, R.string.musculo_6, ExerciseImageUrls.IMAGE_TRX_09, R.string.trx_09, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem65104);

        notaEx = "D4_M5_06_05_Notas_59";
        repsEx = "D4_M5_06_05_Reps_59";
        seriesEx = "D4_M5_06_05_Series_59";
        pesoEx = "D4_M5_06_05_Peso_59";
        ExerciseItem exerciseItem65105 = new ExerciseItem(StringTokens.tokenTrx10, R.string.trx_10, R.string.musculo_6, ExerciseImageUrls.IMAGE_TRX_10, R.string.trx_10, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem65105);

        notaEx = "D4_M5_06_06_Notas_60";
        repsEx = "D4_M5_06_06_Reps_60";
        seriesEx = "D4_M5_06_06_Series_60";
        pesoEx = "D4_M5_06_06_Peso_60";
        ExerciseItem exerciseItem65106 = new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12, R.string.musculo_6, ExerciseImageUrls.IMAGE_TRX_12, R.string.trx_12, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem65106);

        notaEx = "D4_M5_06_07_Notas_61";
        repsEx = "D4_M5_06_07_Reps_61";
        seriesEx = "D4_M5_06_07_Series_61";
        pesoEx = "D4_M5_06_07_Peso_61";
        ExerciseItem exerciseItem65107 = new ExerciseItem(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_6, ExerciseImageUrls.IMAGE_TRX_13, R.string.trx_13, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem65107);

        notaEx = "D4_M5_06_08_Notas_62";
        repsEx = "D4_M5_06_08_Reps_62";
        seriesEx = "D4_M5_06_08_Series_62";
        pesoEx = "D4_M5_06_08_Peso_62";
        ExerciseItem exerciseItem65108 = new ExerciseItem(StringTokens.tokenTrx14, R.string.trx_14, R.string.musculo_6, ExerciseImageUrls.IMAGE_TRX_14, R.string.trx_14, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem65108);

        notaEx = "D4_M5_06_09_Notas_63";
        repsEx = "D4_M5_06_09_Reps_63";
        seriesEx = "D4_M5_06_09_Series_63";
        pesoEx = "D4_M5_06_09_Peso_63";
        ExerciseItem exerciseItem65109 = new ExerciseItem(StringTokens.tokenTrx15, R.string.trx_15, R.string.musculo_6, ExerciseImageUrls.IMAGE_TRX_15, R.string.trx_15, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem65109);

        notaEx = "D4_M5_06_10_Notas_64";
        repsEx = "D4_M5_06_10_Reps_64";
        seriesEx = "D4_M5_06_10_Series_64";
        pesoEx = "D4_M5_06_10_Peso_64";
        ExerciseItem exerciseItem65110 = new ExerciseItem(StringTokens.tokenTrx16, R.string.trx_16, R.string.musculo_6, ExerciseImageUrls.IMAGE_TRX_16, R.string.trx_16, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem65110);

        notaEx = "D4_M5_06_11_Notas_65";
        repsEx = "D4_M5_06_11_Reps_65";
        seriesEx = "D4_M5_06_11_Series_65";
        pesoEx = "D4_M5_06_11_Peso_65";
        ExerciseItem exerciseItem65111 = new ExerciseItem(StringTokens.tokenTrx25, R.string.trx_25, R.string.musculo_6, ExerciseImageUrls.IMAGE_TRX_25, R.string.trx_25, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem65111);

        notaEx = "D4_M5_06_12_Notas_66";
        repsEx = "D4_M5_06_12_Reps_66";
        seriesEx = "D4_M5_06_12_Series_66";
        pesoEx = "D4_M5_06_12_Peso_66";
        // This is the twelfth and final item. Changing the number of entries here changes which
        // item each tap position resolves to.
        ExerciseItem exerciseItem65112 = new ExerciseItem(StringTokens.tokenTrx26, R.string.trx_26, R.string.musculo_6, ExerciseImageUrls.IMAGE_TRX_26, R.string.trx_26, notaEx, repsEx, seriesEx, pesoEx);
        exercises.add(exerciseItem65112);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container because the fragment manager attaches the
        // returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
		// The completion callback does nothing, so the ad request below is sent without waiting
		// for initialization to finish.
		MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Loads the interstitial that is shown after an exercise is opened
        AdRequest adRequest = new AdRequest.Builder().build();
        // The unit id is read from string resources. Because the load is asynchronous, early taps
        // can find interstitialAd still null.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Stores the ad for the next qualifying tap. The fragment issues no new
                        // load after the ad is shown, only this one per onCreateView.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        // A failed load leaves the field null, so taps behave as if no ad exists.
                        interstitialAd = null;
                    }
                });
        // Every tap rewrites the same nine keys in this file, so it only ever holds the latest
        // selection.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Must be created before loadExercises runs and before RoutineAdapter receives it, because
        // both use this same instance.
        exercises = new ArrayList<>();
        RecyclerView rv = rootView.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        rv.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        rv.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one item per row, a plain vertical list.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rv.setAdapter(adapter);
        // The rows are added after the adapter is attached but before the view is returned, so
        // they are present when the list is first laid out.
        loadExercises();

        return rootView;
    }


    @Override
    public void onItemClick(View view, int position) {
        // The adapter position maps straight onto the list. For example, position 0 is the
        // tokenTrx06 item, and position 11 is the tokenTrx26 item.
        ExerciseItem selectedExercise = exercises.get(position);
        int wordId = selectedExercise.getWord();
        int pos = selectedExercise.getPos();
        String gif = selectedExercise.getGif();
        int texto = selectedExercise.getTexto();
        String notas = selectedExercise.getNotas();
        String video = selectedExercise.getVideo();
        String reps = selectedExercise.getReps();
        String series = selectedExercise.getSeries();
        String peso = selectedExercise.getPeso();

        // Writes the fields under fixed keys. SharedPreferences raises ClassCastException if a key
        // is read back as another type, so readers must use getInt for word, pos and texto and
        // getString for the rest.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply makes the new values visible in memory immediately and persists them
        // asynchronously, so the launched activity does not wait on a disk write.
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Runs after startActivity, so the exercise screen is requested whether or not an ad is
        // shown.
        showAdIfNotSubscribed();
    }
    /**
     * Returns the stored boolean for flagName from the subscription file, or false when the key is
     * missing. It is used only for the purchase flag key.
     */
    public boolean isSubsFlagSet(String flagName) {
        SharedPreferences prefs = getSubsPrefs();
        return prefs.getBoolean(flagName, false);
    }
    /**
     * Performs the same read as isSubsFlagSet on the same file, and is used for the three
     * subscription keys.
     */
    public boolean isPurchaseFlagSet(String flagName) {
        SharedPreferences prefs = getSubsPrefs();
        return prefs.getBoolean(flagName, false);
    }
}
