/*
 * Lists the sixth day's exercises in a single-column RecyclerView and, on a tap, passes the chosen
 * exercise to WordActivity through the "spWords" shared preferences. onCreateView starts an
 * interstitial ad load, opens the preferences, attaches a RoutineAdapter with this fragment as its
 * listener and fills the list through loadExercises. onItemClick stores the tapped item's nine
 * fields, launches WordActivity and then shows the ad unless a subscription or purchase flag under
 * MY_SHARED_PREF is true.
 */
package workout.ui;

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

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import java.util.ArrayList;
import java.util.List;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseDaySixFragment extends Fragment implements RoutineAdapter.OnItemClickListener{

    private SharedPreferences wordPrefs;

    /**
     * Indexed by the tap position in onItemClick, which must stay within 0 to 7 once loadExercises
     * has added its eight items.
     */
    private List<ExerciseItem> exercises;

    private static final String MY_SHARED_PREF = "MyPrf2023_1";

    /**
     * Stays null until the load callback supplies an ad, and returns to null if loading fails;
     * showInterstitialAd skips showing while it is null.
     */
    private InterstitialAd interstitialAd;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // AdMob
        MobileAds.initialize(
                requireContext(), new OnInitializationCompleteListener() {
                    // Nothing waits on this callback; the interstitial load below starts right
                    // away.
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                    }
                });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The result arrives asynchronously in interstitialAd, so taps made before it lands show
        // no ad.
        InterstitialAd.load(
                requireContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ia) {
                        interstitialAd = ia;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
        wordPrefs = requireActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Rebuilt on each view creation so that loadExercises never appends onto items left from
        // an earlier view.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);

        RoutineAdapter adapter = new RoutineAdapter(requireContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);


        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        // One span per row makes the grid a simple vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));

        recyclerView.setAdapter(adapter);


        // fill the exercise list
        loadExercises();
        return rootView;
    }

    /**
     * Adds eight items in a fixed order, all with musculo_7 and each passing its swiss string
     * resource twice. Key strings use the D2_M6_05_ prefix with suffixes 55 to 62, so their
     * suffixes repeat those of the fifth-day fragment while the M6 part keeps them distinct from
     * its D2_M5 keys.
     */
    private void loadExercises() {

        ExerciseItem exercise06_01 = new ExerciseItem(
                StringTokens.tokenSwiss03,
                R.string.swiss_03,
                R.string.musculo_7,
                ExerciseImageUrls.imageSwiss03,
                R.string.swiss_03,
                "D2_M6_05_01_Notas_55",
                "D2_M6_05_01_Reps_55",
                "D2_M6_05_01_Series_55",
                "D2_M6_05_01_Peso_55");
        exercises.add(exercise06_01);
        ExerciseItem exercise06_02 = new ExerciseItem(
                StringTokens.tokenSwiss16,
                R.string.swiss_16,
                R.string.musculo_7,
                ExerciseImageUrls.imageSwiss16,
                R.string.swiss_16,
                "D2_M6_05_02_Notas_56",
                "D2_M6_05_02_Reps_56",
                "D2_M6_05_02_Series_56",
                "D2_M6_05_02_Peso_56");
        exercises.add(exercise06_02);
        ExerciseItem exercise06_03 = new ExerciseItem(
                StringTokens.tokenSwiss24,
                R.string.swiss_24,
                R.string.musculo_7,
                ExerciseImageUrls.imageSwiss24,
                R.string.swiss_24,
                "D2_M6_05_03_Notas_57",
                "D2_M6_05_03_Reps_57",
                "D2_M6_05_03_Series_57",
                "D2_M6_05_03_Peso_57");
        exercises.add(exercise06_03);
        ExerciseItem exercise06_04 = new ExerciseItem(
                StringTokens.tokenSwiss09,
                R.string.swiss_09,
                R.string.musculo_7,
                ExerciseImageUrls.imageSwiss09,
                R.string.swiss_09,
                "D2_M6_05_04_Notas_58",
                "D2_M6_05_04_Reps_58",
                "D2_M6_05_04_Series_58",
                "D2_M6_05_04_Peso_58");
        exercises.add(exercise06_04);
        ExerciseItem exercise06_05 = new ExerciseItem(
                StringTokens.tokenSwiss33,
                R.string.swiss_33,
                R.string.musculo_7,
                ExerciseImageUrls.imageSwiss33,
                R.string.swiss_33,
                "D2_M6_05_05_Notas_59",
                "D2_M6_05_05_Reps_59",
                "D2_M6_05_05_Series_59",
                "D2_M6_05_05_Peso_59");
        exercises.add(exercise06_05);
        ExerciseItem exercise06_06 = new ExerciseItem(
                StringTokens.tokenSwiss34,
                R.string.swiss_34,
                R.string.musculo_7,
                ExerciseImageUrls.imageSwiss34,
                R.string.swiss_34,
                "D2_M6_05_06_Notas_60",
                "D2_M6_05_06_Reps_60",
                "D2_M6_05_06_Series_60",
                "D2_M6_05_06_Peso_60");
        exercises.add(exercise06_06);
        ExerciseItem exercise06_07 = new ExerciseItem(
                StringTokens.tokenSwiss51,
                R.string.swiss_51,
                R.string.musculo_7,
                ExerciseImageUrls.imageSwiss51,
                R.string.swiss_51,
                "D2_M6_05_07_Notas_61",
                "D2_M6_05_07_Reps_61",
                "D2_M6_05_07_Series_61",
                "D2_M6_05_07_Peso_61");
        exercises.add(exercise06_07);
        ExerciseItem exercise06_08 = new ExerciseItem(
                StringTokens.tokenSwiss52,
                R.string.swiss_52,
                R.string.musculo_7,
                ExerciseImageUrls.imageSwiss52,
                R.string.swiss_52,
                "D2_M6_05_08_Notas_62",
                "D2_M6_05_08_Reps_62",
                "D2_M6_05_08_Series_62",
                "D2_M6_05_08_Peso_62");
        exercises.add(exercise06_08);

    }
    /**
     * Shows the ad only if none of the three subscription keys and not the purchase flag reads
     * true, counting missing keys as false, and only once an ad has loaded.
     */
    private void showInterstitialAd() {
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey) && !isFlagEnabled(SubsActivity.secondSubscriptionKey) && !isFlagEnabled(SubsActivity.thirdSubscriptionKey) && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(requireActivity());
            }
        }
    }
    @Override
    public void onItemClick(View v, int position) {
        // A tap at position 7 selects exercise06_08, the item with the Swiss52 token and keys
        // ending in _62.
        ExerciseItem clickedItem = exercises.get(position);

        int word = clickedItem.getWord();
        int posicion = clickedItem.getPos();
        String gif = clickedItem.getGif();
        int texto = clickedItem.getTexto();
        String notas = clickedItem.getNotas();
        String reps = clickedItem.getReps();
        String series = clickedItem.getSeries();
        String peso = clickedItem.getPeso();
        String video = clickedItem.getVideo();



        // One editor carries all nine values, so they are committed as a single change.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", posicion);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // apply updates memory immediately and persists later, so the values are readable by the
        // time WordActivity starts.
        editor.apply();

        Intent intent = new Intent(requireContext(), WordActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }
    /**
     * Fetched again on every flag check, which therefore needs the fragment attached to an
     * activity.
     */
    private SharedPreferences prefs() {
        return requireActivity().getSharedPreferences(MY_SHARED_PREF, Context.MODE_PRIVATE);
    }
    /**
     * False when the key is missing; used for the purchase flag.
     */
    public boolean isFlagSet(String flag) {
        return prefs().getBoolean(flag, false);
    }
    /**
     * Same lookup and false default as isFlagSet; used for the three subscription keys.
     */
    public boolean isFlagEnabled(String clave) {
        return prefs().getBoolean(clave, false);
    }
}
