/*
 * Shows a one-column list of five exercises for one muscle group and, on a tap, passes the chosen
 * exercise to a detail screen through shared preferences. onCreateView starts an interstitial ad
 * load, attaches a RoutineAdapter over the exercises list to the RecyclerView, and then fills that
 * list. onItemClick copies the tapped item's fields into the "spWords" preferences, starts
 * WordActivity and then may show the ad. Whether the ad shows depends on premium flags read from
 * the "MyPrf2023_1" preferences through isFlagSet and isFlagEnabled. The interstitialAd field is
 * written by the asynchronous load callback and read when an item is tapped.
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

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;
import java.util.List;

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Module1Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {


    /**
     * Points to the "spWords" preferences file that onItemClick writes into. It is set in
     * onCreateView, before any item can be tapped.
     */
    private SharedPreferences wordPrefs;
    /**
     * The adapter holds this same list instance, and loadExercises appends to it. Assigning a new
     * list here would cut the adapter off from the data.
     */
    private List<ExerciseItem> exercises;
    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails. A tap
     * before the load completes therefore shows no ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens the preferences file holding the premium flags. getActivity() must be non-null, so
     * this only works while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // The interstitial is only shown when none of the premium flags is set.
    private void showAdIfAllowed() {
        // Each flag read defaults to false, so a key that was never written counts as not
        // purchased and leaves the ad allowed.
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.secondSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.thirdSubscriptionKey) &&
                !isFlagSet(SubsActivity.purchaseFlagKey) &&
                interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Appends five fixed entries in display order. The four trailing name strings of each entry
     * share one pattern in which the index segment and the final number rise together: the third
     * entry uses 03 and 57, so a sixth entry following the pattern would use 06 and 60.
     */
    private void loadExercises() {
        exercises.add(new ExerciseItem(StringTokens.tokenTrx03, R.string.trx_03, R.string.musculo_1, ExerciseImageUrls.imageTrx03, R.string.trx_03, "D2_M1_06_01_Notas_55", "D2_M1_06_01_Reps_55", "D2_M1_06_01_Series_55", "D2_M1_06_01_Peso_55"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_1, ExerciseImageUrls.imageTrx13, R.string.trx_13, "D2_M1_06_02_Notas_56", "D2_M1_06_02_Reps_56", "D2_M1_06_02_Series_56", "D2_M1_06_02_Peso_56"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx16, R.string.trx_16, R.string.musculo_1, ExerciseImageUrls.imageTrx16, R.string.trx_16, "D2_M1_06_03_Notas_57", "D2_M1_06_03_Reps_57", "D2_M1_06_03_Series_57", "D2_M1_06_03_Peso_57"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx17, R.string.trx_17, R.string.musculo_1, ExerciseImageUrls.imageTrx17, R.string.trx_17, "D2_M1_06_04_Notas_58", "D2_M1_06_04_Reps_58", "D2_M1_06_04_Series_58", "D2_M1_06_04_Peso_58"));
        exercises.add(new ExerciseItem(StringTokens.tokenTrx18, R.string.trx_18, R.string.musculo_1, ExerciseImageUrls.imageTrx18, R.string.trx_18, "D2_M1_06_05_Notas_59", "D2_M1_06_05_Reps_59", "D2_M1_06_05_Series_59", "D2_M1_06_05_Peso_59"));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback does nothing, and the ad load below is issued without waiting
        // for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous. Its result arrives later through the callback, which stores
        // the ad in the field that showAdIfAllowed reads.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {

                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Tells the RecyclerView that changes to its items do not alter its own dimensions.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a single span lays the items out as one vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        // The list is filled after the adapter is attached. No layout pass has run yet inside
        // onCreateView, so the first layout reads all five items.
        loadExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the exercises list directly, so it must lie in 0..size-1. With five
        // entries, the last valid tap is position 4.
        ExerciseItem exerciseItem = exercises.get(position);
        int word = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int texto = exerciseItem.getTexto();
        String notas = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();
        // Nine values are copied under fixed names into "spWords". apply updates the in-memory
        // preferences at once and writes to disk later, so the activity started next already sees
        // the new values.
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
        editor.apply();
        startActivity(new Intent(getContext(), WordActivity.class));
        // Runs after startActivity, so the ad check happens only once the detail screen has been
        // requested.
        showAdIfAllowed();
    }


    /**
     * Reads a boolean from the premium-flag file and returns false when the key is missing.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Performs the same lookup as isFlagSet against the same file. showAdIfAllowed uses this
     * method for the three subscription keys and isFlagSet for the purchase key.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
}
