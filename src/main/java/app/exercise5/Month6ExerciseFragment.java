/*
 * Shows a one-column list of nine fixed exercise entries and, when one is tapped, writes that
 * entry's details to the "spWords" preferences and then starts WordActivity. onCreateView sets
 * this fragment as the RecyclerView adapter's click listener and starts loading an interstitial
 * ad, whose callbacks fill or clear the interstitialAd field. It fills the exercises list last.
 * onItemClick reads the tapped entry from that same list, stores it, starts the activity and
 * finally calls showAdIfNotSubscribed, which checks four boolean flags in the "MyPrf2023_1"
 * preferences and the ad field.
 */
package app.exercise5;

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
import exercisemodel.ExerciseItem;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Pantalla que muestra una lista de ejercicios
 */
public class Month6ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Set only by the load callbacks started in onCreateView. It stays null until a load succeeds
     * and is reset to null on failure, which showAdIfNotSubscribed treats as no ad to show.
     */
    private InterstitialAd interstitialAd;
    /**
     * The adapter's list and the list onItemClick indexes by adapter position, so the order
     * loadExercises gives decides which entry a tap opens.
     */
    private List<ExerciseItem> exercises;
    /**
     * Handle to the "spWords" file that onItemClick writes the tapped exercise into. It is
     * assigned in onCreateView, so onItemClick depends on that having run.
     */
    private SharedPreferences wordPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflater2 = inflater.inflate(alnono.losebellyfat.workoutforwomen.R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion callback is empty, so nothing waits on initialization and the ad load
        // below starts right away.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: a tap before onAdLoaded runs finds the field still null and
        // shows no ad.
        InterstitialAd.load(requireContext(), getResources().getString(alnono.losebellyfat.workoutforwomen.R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Month6ExerciseFragment.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Month6ExerciseFragment.this.interstitialAd = interstitialAd;
            }
        });
        // Mode 0 is Context.MODE_PRIVATE; onItemClick stores the chosen entry here under fixed
        // keys.
        this.wordPrefs = getActivity().getSharedPreferences("spWords", 0);
        // Passed to the adapter while empty and filled only by loadExercises at the end of this
        // method.
        this.exercises = new ArrayList();
        RecyclerView recyclerView = inflater2.findViewById(alnono.losebellyfat.workoutforwomen.R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(requireContext(), this.exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a plain one-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter and before the view is returned, so the entries are present before
        // the first layout pass.
        loadExercises();
        return inflater2;
    }

    @Override // app.routine3.RoutineAdapter.OnItemClickListener
    public void onItemClick(View view, int position) {
        // The position comes from the adapter; a position outside 0 to 8 throws
        // IndexOutOfBoundsException.
        ExerciseItem exerciseItem = exercises.get(position);
        int wordId = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int textId = exerciseItem.getTexto();
        String notas = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();

        // Each tap overwrites the same nine keys, so only the latest chosen exercise is kept;
        // nothing is removed.
        SharedPreferences.Editor wordPrefsEditor = wordPrefs.edit();
        wordPrefsEditor.putInt("word", wordId);
        wordPrefsEditor.putInt("pos", pos);
        wordPrefsEditor.putString("gif", gif);
        wordPrefsEditor.putInt("texto", textId);
        wordPrefsEditor.putString("notas", notas);
        wordPrefsEditor.putString("video", video);
        wordPrefsEditor.putString("reps", reps);
        wordPrefsEditor.putString("series", series);
        wordPrefsEditor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // code reading this file sees the new values before the disk write finishes.
        wordPrefsEditor.apply();

        Intent intent = new Intent(requireContext(), WordActivity.class);
        startActivity(intent);
        // Called after startActivity, so the new screen is already launching when any interstitial
        // is shown.
        showAdIfNotSubscribed();
    }

    /**
     * A missing key reads as false, so a user with no stored flag counts as not subscribed.
     */
    public boolean isSubscribedFlag(String clave) {
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrf2023_1", 0);
        return prefs.getBoolean(clave, false);
    }

    /**
     * Reads the same file with the same false default as isSubscribedFlag; showAdIfNotSubscribed
     * uses it for the purchase key.
     */
    public boolean isPremiumFlag(String clave) {
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrf2023_1", 0);
        return prefs.getBoolean(clave, false);
    }

    private void showAdIfNotSubscribed() {
        // The ad is shown only when all three subscription keys and the purchase key read false
        // and an ad has loaded; any one true flag suppresses it.
        if (!isSubscribedFlag(SubsActivity.firstSubscriptionKey) && !isSubscribedFlag(SubsActivity.secondSubscriptionKey) && !isSubscribedFlag(SubsActivity.thirdSubscriptionKey)) {
            if (!isPremiumFlag(SubsActivity.purchaseFlagKey) && interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    private void loadExercises() {
        // Every entry here passes musculo_7 as the third argument and the same trx string resource
        // second and fifth. The four trailing strings are per-entry keys whose middle index runs
        // 01 to 09 in list order, with a trailing number equal to that index plus 54 (01 gives
        // 55).
        ExerciseItem exerciseItem1 = new ExerciseItem(StringTokens.tokenTrx02, alnono.losebellyfat.workoutforwomen.R.string.trx_02, alnono.losebellyfat.workoutforwomen.R.string.musculo_7, ExerciseImageUrls.imageTrx02, alnono.losebellyfat.workoutforwomen.R.string.trx_02, "D4_M6_06_01_Notas_55", "D4_M6_06_01_Reps_55", "D4_M6_06_01_Series_55", "D4_M6_06_01_Peso_55");
        exercises.add(exerciseItem1);

        ExerciseItem exerciseItem2 = new ExerciseItem(StringTokens.tokenTrx03, alnono.losebellyfat.workoutforwomen.R.string.trx_03, alnono.losebellyfat.workoutforwomen.R.string.musculo_7, ExerciseImageUrls.imageTrx03, alnono.losebellyfat.workoutforwomen.R.string.trx_03, "D4_M6_06_02_Notas_56", "D4_M6_06_02_Reps_56", "D4_M6_06_02_Series_56", "D4_M6_06_02_Peso_56");
        exercises.add(exerciseItem2);

        ExerciseItem exerciseItem3 = new ExerciseItem(StringTokens.tokenTrx13, alnono.losebellyfat.workoutforwomen.R.string.trx_13, alnono.losebellyfat.workoutforwomen.R.string.musculo_7, ExerciseImageUrls.imageTrx13, alnono.losebellyfat.workoutforwomen.R.string.trx_13, "D4_M6_06_03_Notas_57", "D4_M6_06_03_Reps_57", "D4_M6_06_03_Series_57", "D4_M6_06_03_Peso_57");
        exercises.add(exerciseItem3);

        ExerciseItem exerciseItem4 = new ExerciseItem(StringTokens.tokenTrx14, alnono.losebellyfat.workoutforwomen.R.string.trx_14, alnono.losebellyfat.workoutforwomen.R.string.musculo_7, ExerciseImageUrls.imageTrx14, alnono.losebellyfat.workoutforwomen.R.string.trx_14, "D4_M6_06_04_Notas_58", "D4_M6_06_04_Reps_58", "D4_M6_06_04_Series_58", "D4_M6_06_04_Peso_58");
        exercises.add(exerciseItem4);

        ExerciseItem exerciseItem5 = new ExerciseItem(StringTokens.tokenTrx16, alnono.losebellyfat.workoutforwomen.R.string.trx_16, alnono.losebellyfat.workoutforwomen.R.string.musculo_7, ExerciseImageUrls.imageTrx16, alnono.losebellyfat.workoutforwomen.R.string.trx_16, "D4_M6_06_05_Notas_59", "D4_M6_06_05_Reps_59", "D4_M6_06_05_Series_59", "D4_M6_06_05_Peso_59");
        exercises.add(exerciseItem5);

        ExerciseItem exerciseItem6 = new ExerciseItem(StringTokens.tokenTrx17, alnono.losebellyfat.workoutforwomen.R.string.trx_17, alnono.losebellyfat.workoutforwomen.R.string.musculo_7, ExerciseImageUrls.imageTrx17, alnono.losebellyfat.workoutforwomen.R.string.trx_17, "D4_M6_06_06_Notas_60", "D4_M6_06_06_Reps_60", "D4_M6_06_06_Series_60", "D4_M6_06_06_Peso_60");
        exercises.add(exerciseItem6);

        ExerciseItem exerciseItem7 = new ExerciseItem(StringTokens.tokenTrx18, alnono.losebellyfat.workoutforwomen.R.string.trx_18, alnono.losebellyfat.workoutforwomen.R.string.musculo_7, ExerciseImageUrls.imageTrx18, alnono.losebellyfat.workoutforwomen.R.string.trx_18, "D4_M6_06_07_Notas_61", "D4_M6_06_07_Reps_61", "D4_M6_06_07_Series_61", "D4_M6_06_07_Peso_61");
        exercises.add(exerciseItem7);

        ExerciseItem exerciseItem8 = new ExerciseItem(StringTokens.tokenTrx22, alnono.losebellyfat.workoutforwomen.R.string.trx_22, alnono.losebellyfat.workoutforwomen.R.string.musculo_7, ExerciseImageUrls.imageTrx22, alnono.losebellyfat.workoutforwomen.R.string.trx_22, "D4_M6_06_08_Notas_62", "D4_M6_06_08_Reps_62", "D4_M6_06_08_Series_62", "D4_M6_06_08_Peso_62");
        exercises.add(exerciseItem8);

        // Ninth and last entry, so valid positions for onItemClick are 0 to 8.
        ExerciseItem exerciseItem9 = new ExerciseItem(StringTokens.tokenTrx24, alnono.losebellyfat.workoutforwomen.R.string.trx_24, alnono.losebellyfat.workoutforwomen.R.string.musculo_7, ExerciseImageUrls.imageTrx24, alnono.losebellyfat.workoutforwomen.R.string.trx_24, "D4_M6_06_09_Notas_63", "D4_M6_06_09_Reps_63", "D4_M6_06_09_Series_63", "D4_M6_06_09_Peso_63");
        exercises.add(exerciseItem9);
    }
}
