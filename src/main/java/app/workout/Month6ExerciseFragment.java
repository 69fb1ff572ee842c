/*
 * Shows one routine's exercises as a single-column RecyclerView list and, on a tap, passes the
 * tapped exercise's fields through the "spWords" preferences file before opening WordActivity.
 * onCreateView must run first: it starts an interstitial ad load, opens the preferences, builds
 * the list and registers this fragment as the adapter's click listener. onItemClick then picks the
 * item by position, stores its fields, starts the activity and shows the ad only if one has loaded
 * and no subscription key or purchase flag in "MyPrf2023_1" is true. The exercises list and the ad
 * field are the state these steps share.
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

public class Month6ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * onItemClick uses the click position as an index into this list, so it is null until
     * onCreateView has run.
     */
    private List<ExerciseItem> exercises;
    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails;
     * showInterstitialIfUnlocked skips showing while it is null.
     */
    private InterstitialAd interstitialAd;
    private SharedPreferences wordPrefs;

    /**
     * getActivity() is called on each use, so callers need the fragment to be attached to an
     * activity at that moment.
     */
    private SharedPreferences prefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The ad shows only when all three subscription keys and the purchase flag read false; absent
     * keys default to false, so having no stored purchase data counts as not subscribed.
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
     * Adds nine items, all with musculo_7 as the muscle resource; their key strings run from
     * D2_M6_06_01 to D2_M6_06_09 with trailing numbers 55 to 63, so no two items share a key.
     */
    private void loadExercises() {
        exercises.add(new ExerciseItem(StringTokens.tokenTrx02, R.string.trx_02, R.string.musculo_7, ExerciseImageUrls.imageTrx02, R.string.trx_02, "D2_M6_06_01_Notas_55", "D2_M6_06_01_Reps_55", "D2_M6_06_01_Series_55", "D2_M6_06_01_Peso_55"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx03, R.string.trx_03, R.string.musculo_7, ExerciseImageUrls.imageTrx03, R.string.trx_03, "D2_M6_06_02_Notas_56", "D2_M6_06_02_Reps_56", "D2_M6_06_02_Series_56", "D2_M6_06_02_Peso_56"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_7, ExerciseImageUrls.imageTrx13, R.string.trx_13, "D2_M6_06_03_Notas_57", "D2_M6_06_03_Reps_57", "D2_M6_06_03_Series_57", "D2_M6_06_03_Peso_57"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx14, R.string.trx_14, R.string.musculo_7, ExerciseImageUrls.imageTrx14, R.string.trx_14, "D2_M6_06_04_Notas_58", "D2_M6_06_04_Reps_58", "D2_M6_06_04_Series_58", "D2_M6_06_04_Peso_58"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx16, R.string.trx_16, R.string.musculo_7, ExerciseImageUrls.imageTrx16, R.string.trx_16, "D2_M6_06_05_Notas_59", "D2_M6_06_05_Reps_59", "D2_M6_06_05_Series_59", "D2_M6_06_05_Peso_59"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx17, R.string.trx_17, R.string.musculo_7, ExerciseImageUrls.imageTrx17, R.string.trx_17, "D2_M6_06_06_Notas_60", "D2_M6_06_06_Reps_60", "D2_M6_06_06_Series_60", "D2_M6_06_06_Peso_60"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx18, R.string.trx_18, R.string.musculo_7, ExerciseImageUrls.imageTrx18, R.string.trx_18, "D2_M6_06_07_Notas_61", "D2_M6_06_07_Reps_61", "D2_M6_06_07_Series_61", "D2_M6_06_07_Peso_61"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx22, R.string.trx_22, R.string.musculo_7, ExerciseImageUrls.imageTrx22, R.string.trx_22, "D2_M6_06_08_Notas_62", "D2_M6_06_08_Reps_62", "D2_M6_06_08_Series_62", "D2_M6_06_08_Peso_62"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx24, R.string.trx_24, R.string.musculo_7, ExerciseImageUrls.imageTrx24, R.string.trx_24, "D2_M6_06_09_Notas_63", "D2_M6_06_09_Reps_63", "D2_M6_06_09_Series_63", "D2_M6_06_09_Peso_63"));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_ejercicio_mirutina, viewGroup, false);
        // Starts Mobile Ads initialization with a listener that does nothing; the ad load below is
        // issued straight after, without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, so a tap that comes before a callback arrives opens
        // WordActivity without any ad.
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        // Kept for the next tap that passes the subscription check.
                        interstitialAd = loadedAd;
                        // Code to be executed when an ad finishes loading.
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field makes showInterstitialIfUnlocked skip the ad on later
                        // taps.
                        interstitialAd = null;
                    }
                });
        //GUARDADO DE DATOS
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE); //nombre al archivo
        // The same list object is handed to the adapter and is only filled by loadExercises after
        // setAdapter has been called.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = root.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        loadExercises();
        return root;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes straight into exercises; for example, position 2 selects the third
        // item, trx_13, whose keys begin D2_M6_06_03.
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
        // Writes nine values under fixed key names, replacing whatever an earlier tap stored, so
        // "spWords" only ever holds the last tapped exercise.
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
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so readers of "spWords" in this process see the new values immediately.
        wordsEditor.apply();
        Intent wordIntent = new Intent(getContext(), WordActivity.class);
        startActivity(wordIntent);
        // The ad check runs after the activity start is requested and has no effect on whether
        // WordActivity opens.
        showInterstitialIfUnlocked();
    }

    /**
     * Performs the same read as isSubscribed, a boolean from "MyPrf2023_1" that is false when the
     * key is missing; the two differ only in name.
     */
    public boolean isFlagSet(String key) {
        return prefs().getBoolean(key, false);
    }

    public boolean isSubscribed(String key) {
        return prefs().getBoolean(key, false);
    }
}
