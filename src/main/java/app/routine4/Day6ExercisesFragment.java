/*
 * Builds a one-column list of nine exercise items for one day; tapping an item writes that item's
 * fields into the spWords preferences and opens WordActivity. onCreateView must run first, because
 * it creates the exercises list, hands that list to RoutineAdapter, registers this fragment as the
 * click listener and only then fills the list through loadExercises. An interstitial ad is
 * requested once each time the view is created and kept in a field. After each tap the ad is shown
 * only when none of the four purchase flags in the subscription preferences is true.
 */
package app.routine4;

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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Day6ExercisesFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Opened in onCreateView; onItemClick overwrites the same nine keys on every tap, so only the
     * latest selection is kept.
     */
    private SharedPreferences wordPrefs;
    /**
     * Only the load callbacks set this field: the loaded ad on success, null on failure. It stays
     * null until loading finishes, so taps before then show no ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Created in onCreateView and shared with the adapter; click positions index into it, so its
     * order is the displayed order.
     */
    private List<ExerciseItem> exercises;

    /**
     * Looked up anew on every flag read through getActivity(), so it needs the fragment to be
     * attached.
     */
    private SharedPreferences getSubscriptionPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Any key that reads true skips the ad, and a key that was never written counts as false. For
     * example, if only the second subscription key is true, the second test fails and nothing is
     * shown. If all four are false, the ad still appears only if loading has already succeeded.
     */
    private void showInterstitialIfNeeded() {
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey)
                && !isFlagEnabled(SubsActivity.secondSubscriptionKey)
                && !isFlagEnabled(SubsActivity.thirdSubscriptionKey)
                && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends nine items in display order, each with a StringTokens token, the same trx string id
     * in two places, the shared musculo_7 id and an image URL. Each item also gets four key
     * strings "D3_M6_06_NN_<Notas|Reps|Series|Peso>_M", where NN runs 01 to 09 and M runs 55 to
     * 63. The list is never cleared, so a second call would duplicate every row.
     */
    private void loadExercises() {
        ExerciseItem exer_trx02 = new ExerciseItem(StringTokens.tokenTrx02, R.string.trx_02, R.string.musculo_7, ExerciseImageUrls.imageTrx02, R.string.trx_02, "D3_M6_06_01_Notas_55", "D3_M6_06_01_Reps_55", "D3_M6_06_01_Series_55", "D3_M6_06_01_Peso_55");
        exercises.add(exer_trx02);

        ExerciseItem exer_trx03 = new ExerciseItem(StringTokens.tokenTrx03, R.string.trx_03, R.string.musculo_7, ExerciseImageUrls.imageTrx03, R.string.trx_03, "D3_M6_06_02_Notas_56", "D3_M6_06_02_Reps_56", "D3_M6_06_02_Series_56", "D3_M6_06_02_Peso_56");
        exercises.add(exer_trx03);

        ExerciseItem exer_trx13 = new ExerciseItem(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_7, ExerciseImageUrls.imageTrx13, R.string.trx_13, "D3_M6_06_03_Notas_57", "D3_M6_06_03_Reps_57", "D3_M6_06_03_Series_57", "D3_M6_06_03_Peso_57");
        exercises.add(exer_trx13);

        ExerciseItem exer_trx14 = new ExerciseItem(StringTokens.tokenTrx14, R.string.trx_14, R.string.musculo_7, ExerciseImageUrls.imageTrx14, R.string.trx_14, "D3_M6_06_04_Notas_58", "D3_M6_06_04_Reps_58", "D3_M6_06_04_Series_58", "D3_M6_06_04_Peso_58");
        exercises.add(exer_trx14);

        ExerciseItem exer_trx16 = new ExerciseItem(StringTokens.tokenTrx16, R.string.trx_16, R.string.musculo_7, ExerciseImageUrls.imageTrx16, R.string.trx_16, "D3_M6_06_05_Notas_59", "D3_M6_06_05_Reps_59", "D3_M6_06_05_Series_59", "D3_M6_06_05_Peso_59");
        exercises.add(exer_trx16);

        ExerciseItem exer_trx17 = new ExerciseItem(StringTokens.tokenTrx17, R.string.trx_17, R.string.musculo_7, ExerciseImageUrls.imageTrx17, R.string.trx_17, "D3_M6_06_06_Notas_60", "D3_M6_06_06_Reps_60", "D3_M6_06_06_Series_60", "D3_M6_06_06_Peso_60");
        exercises.add(exer_trx17);

        ExerciseItem exer_trx18 = new ExerciseItem(StringTokens.tokenTrx18, R.string.trx_18, R.string.musculo_7, ExerciseImageUrls.imageTrx18, R.string.trx_18, "D3_M6_06_07_Notas_61", "D3_M6_06_07_Reps_61", "D3_M6_06_07_Series_61", "D3_M6_06_07_Peso_61");
        exercises.add(exer_trx18);

        ExerciseItem exer_trx22 = new ExerciseItem(StringTokens.tokenTrx22, R.string.trx_22, R.string.musculo_7, ExerciseImageUrls.imageTrx22, R.string.trx_22, "D3_M6_06_08_Notas_62", "D3_M6_06_08_Reps_62", "D3_M6_06_08_Series_62", "D3_M6_06_08_Peso_62");
        exercises.add(exer_trx22);

        ExerciseItem exer_trx24 = new ExerciseItem(StringTokens.tokenTrx24, R.string.trx_24, R.string.musculo_7, ExerciseImageUrls.imageTrx24, R.string.trx_24, "D3_M6_06_09_Notas_63", "D3_M6_06_09_Reps_63", "D3_M6_06_09_Series_63", "D3_M6_06_09_Peso_63");
        exercises.add(exer_trx24);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialize AdMob
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The completion callback is empty, and the ad load below starts right away without
            // waiting for initialization.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Load Interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: one of the two callbacks later stores the result in the field,
        // and the ad unit id comes from string resources.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the field makes showInterstitialIfNeeded skip showing.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The parameter shadows the field, so the enclosing instance is named explicitly.
                Day6ExercisesFragment.this.interstitialAd = interstitialAd;
            }
        });

        // Mode 0 is Context.MODE_PRIVATE.
        wordPrefs = getActivity().getSharedPreferences("spWords", 0);

        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter receives this same list object while it is still empty.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        // The list is filled after the adapter is attached, but still before the view is returned.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {

        // position comes from the adapter and must lie within the list, or get throws
        // IndexOutOfBoundsException.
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

        // Save the selected word and position in SharedPreferences
        SharedPreferences.Editor wordEditor = wordPrefs.edit();
        wordEditor.putInt("word", word);
        wordEditor.putInt("pos", pos);
        wordEditor.putString("gif", gif);
        wordEditor.putInt("texto", texto);
        wordEditor.putString("notas", notas);
        wordEditor.putString("video",video);
        wordEditor.putString("reps",reps);
        wordEditor.putString("series",series);
        wordEditor.putString("peso",peso);
        // apply() updates the in-memory preferences at once and saves to disk in the background,
        // so readers of spWords in this process see the new values even though the activity starts
        // immediately after.
        wordEditor.apply();

        // Open the WordActivity
        Intent wordIntent = new Intent(getContext(), WordActivity.class);
        // The activity is started first; the ad attempt follows on every tap.
        startActivity(wordIntent);

        // Nothing here requests a new ad, so each tap uses whatever the load callback last stored.
        showInterstitialIfNeeded();
    }

    /**
     * Returns false when the key is absent; here it is used for the purchase flag.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getSubscriptionPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Performs the same lookup as isFlagSet and is used for the three subscription keys; a
     * non-boolean value stored under the key makes getBoolean throw ClassCastException.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getSubscriptionPrefs();
        return prefs.getBoolean(flag, false);
    }

}
