/*
 * Lists a seventeen-exercise routine in a single-column RecyclerView and, when an item is tapped,
 * copies that exercise's fields into the "spWords" preferences before starting WordActivity.
 * onCreateView has to run before any tap: it requests an interstitial ad, opens "spWords", creates
 * the list and makes this fragment the adapter's click listener. onItemClick looks the item up by
 * position, saves it, opens the activity and then shows the ad if it has loaded and none of the
 * three subscription keys or the purchase flag in "MyPrf2023_1" is set. The ad field and the
 * exercises list carry state between these calls.
 */
package app.workout;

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

public class Month7ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Null until onCreateView creates it; click positions are used as direct indexes into it.
     */
    private List<ExerciseItem> exercises;
    /**
     * Holds the ad only after a successful load; a failed load sets it back to null, and the show
     * step does nothing while it is null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Opened in onCreateView and written on every tap; it stays null before onCreateView.
     */
    private SharedPreferences wordPrefs;

    /**
     * Fetches "MyPrf2023_1" through getActivity() on every call, so the fragment must be attached
     * to an activity when it runs.
     */
    private SharedPreferences prefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * All four reads must be false for the ad to show, and each defaults to false, so a device
     * with no stored purchase keys is treated as unsubscribed; any single true key suppresses the
     * ad.
     */
    private void showInterstitialIfUnlocked() {
        if (!isSubscribed(SubsActivity.firstSubscriptionKey) && !isSubscribed(SubsActivity.secondSubscriptionKey)
                && !isSubscribed(SubsActivity.thirdSubscriptionKey) && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Adds seventeen items, eight with musculo_8 followed by nine with musculo_9. The key numbers
     * do not follow list order: the first group uses 01, 03, 05, 07, 09, 15, 16, 17 and the second
     * uses 02, 04, 06, 08 and 10 to 14. Each key's trailing number is its middle number plus 54,
     * so 15 gives 69. The D2_M7 prefix keeps these keys apart from Month6ExerciseFragment's D2_M6
     * keys even where the numbers match.
     */
    private void loadExercises() {
        exercises.add(new ExerciseItem(StringTokens.tokenTrx02, R.string.trx_02, R.string.musculo_8, ExerciseImageUrls.imageTrx02, R.string.trx_02, "D2_M7_06_01_Notas_55","D2_M7_06_01_Reps_55","D2_M7_06_01_Series_55","D2_M7_06_01_Peso_55"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx04, R.string.trx_04, R.string.musculo_8, ExerciseImageUrls.imageTrx04, R.string.trx_04, "D2_M7_06_03_Notas_57","D2_M7_06_03_Reps_57","D2_M7_06_03_Series_57","D2_M7_06_03_Peso_57"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx06, R.string.trx_06, R.string.musculo_8, ExerciseImageUrls.imageTrx06, R.string.trx_06, "D2_M7_06_05_Notas_59","D2_M7_06_05_Reps_59","D2_M7_06_05_Series_59","D2_M7_06_05_Peso_59"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12, R.string.musculo_8, ExerciseImageUrls.imageTrx12, R.string.trx_12, "D2_M7_06_07_Notas_61","D2_M7_06_07_Reps_61","D2_M7_06_07_Series_61","D2_M7_06_07_Peso_61"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx14, R.string.trx_14, R.string.musculo_8, ExerciseImageUrls.imageTrx14, R.string.trx_14, "D2_M7_06_09_Notas_63","D2_M7_06_09_Reps_63","D2_M7_06_09_Series_63","D2_M7_06_09_Peso_63"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx22, R.string.trx_22, R.string.musculo_8, ExerciseImageUrls.imageTrx22, R.string.trx_22, "D2_M7_06_15_Notas_69","D2_M7_06_15_Reps_69","D2_M7_06_15_Series_69","D2_M7_06_15_Peso_69"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx23, R.string.trx_23, R.string.musculo_8, ExerciseImageUrls.imageTrx23, R.string.trx_23, "D2_M7_06_16_Notas_70","D2_M7_06_16_Reps_70","D2_M7_06_16_Series_70","D2_M7_06_16_Peso_70"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx24, R.string.trx_24, R.string.musculo_8, ExerciseImageUrls.imageTrx24, R.string.trx_24, "D2_M7_06_17_Notas_71","D2_M7_06_17_Reps_71","D2_M7_06_17_Series_71","D2_M7_06_17_Peso_71"));
        // The musculo_9 group starts at list position 8, so a tap on position 8 selects trx_03
        // with keys beginning D2_M7_06_02.
        exercises.add(new ExerciseItem(StringTokens.tokenTrx03, R.string.trx_03, R.string.musculo_9, ExerciseImageUrls.imageTrx03, R.string.trx_03, "D2_M7_06_02_Notas_56","D2_M7_06_02_Reps_56","D2_M7_06_02_Series_56","D2_M7_06_02_Peso_56"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx05, R.string.trx_05, R.string.musculo_9, ExerciseImageUrls.imageTrx05, R.string.trx_05, "D2_M7_06_04_Notas_58","D2_M7_06_04_Reps_58","D2_M7_06_04_Series_58","D2_M7_06_04_Peso_58"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx07, R.string.trx_07, R.string.musculo_9, ExerciseImageUrls.imageTrx07, R.string.trx_07, "D2_M7_06_06_Notas_60","D2_M7_06_06_Reps_60","D2_M7_06_06_Series_60","D2_M7_06_06_Peso_60"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_9, ExerciseImageUrls.imageTrx13, R.string.trx_13, "D2_M7_06_08_Notas_62","D2_M7_06_08_Reps_62","D2_M7_06_08_Series_62","D2_M7_06_08_Peso_62"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx15, R.string.trx_15, R.string.musculo_9, ExerciseImageUrls.imageTrx15, R.string.trx_15, "D2_M7_06_10_Notas_64","D2_M7_06_10_Reps_64","D2_M7_06_10_Series_64","D2_M7_06_10_Peso_64"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx16, R.string.trx_16, R.string.musculo_9, ExerciseImageUrls.imageTrx16, R.string.trx_16, "D2_M7_06_11_Notas_65","D2_M7_06_11_Reps_65","D2_M7_06_11_Series_65","D2_M7_06_11_Peso_65"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx17, R.string.trx_17, R.string.musculo_9, ExerciseImageUrls.imageTrx17, R.string.trx_17, "D2_M7_06_12_Notas_66","D2_M7_06_12_Reps_66","D2_M7_06_12_Series_66","D2_M7_06_12_Peso_66"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx18, R.string.trx_18, R.string.musculo_9, ExerciseImageUrls.imageTrx18, R.string.trx_18, "D2_M7_06_13_Notas_67","D2_M7_06_13_Reps_67","D2_M7_06_13_Series_67","D2_M7_06_13_Peso_67"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx19, R.string.trx_19, R.string.musculo_9, ExerciseImageUrls.imageTrx19, R.string.trx_19, "D2_M7_06_14_Notas_68","D2_M7_06_14_Reps_68","D2_M7_06_14_Series_68","D2_M7_06_14_Peso_68"));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_ejercicio_mirutina, viewGroup, false);
        // Initialization is started with an empty listener, and the ad request below is sent right
        // away rather than from inside that listener.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load completes through a callback at some later time; a tap that comes first finds
        // interstitialAd null and opens WordActivity with no ad.
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        // Saved for the next tap that passes the subscription check.
                        interstitialAd = loadedAd;
                        // Code to be executed when an ad finishes loading.
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With the field null again, later taps skip the ad.
                        interstitialAd = null;
                    }
                });
        //GUARDADO DE DATOS
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE); //nombre al archivo
        // The adapter receives this same list object, which loadExercises fills only after
        // setAdapter.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = root.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs last, after the adapter and layout manager are in place.
        loadExercises();
        return root;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position is used as the list index directly: position 0 gives trx_02 with keys
        // D2_M7_06_01, and position 16 gives the last item, trx_19 with keys D2_M7_06_14. A
        // position of 17 or more would make ArrayList.get throw IndexOutOfBoundsException.
        ExerciseItem exercise = this.exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        // Nine fixed key names are overwritten on every tap, so "spWords" keeps only the most
        // recently tapped exercise.
        SharedPreferences.Editor wordsEditor = wordPrefs.edit();
        wordsEditor.putInt("word", word);
        wordsEditor.putInt("pos", pos);
        wordsEditor.putString("gif", gif);
        wordsEditor.putInt("texto", texto);
        wordsEditor.putString("notas", notas);
        wordsEditor.putString("video", video);
        wordsEditor.putString("reps", reps);
        wordsEditor.putString("series", series);
        wordsEditor.putString("peso", peso);
        // apply() makes the values visible in memory immediately and writes them to disk in the
        // background.
        wordsEditor.apply();
        Intent wordIntent = new Intent(getContext(), WordActivity.class);
        startActivity(wordIntent);
        // Called after startActivity, so whether an ad shows never decides whether WordActivity
        // opens.
        showInterstitialIfUnlocked();
    }

    /**
     * Identical to isSubscribed: reads a boolean from "MyPrf2023_1" and returns false when the key
     * is missing.
     */
    public boolean isFlagSet(String key) {
        return prefs().getBoolean(key, false);
    }

    public boolean isSubscribed(String key) {
        return prefs().getBoolean(key, false);
    }
}
