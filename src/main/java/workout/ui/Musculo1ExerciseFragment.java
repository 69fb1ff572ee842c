/*
 * Shows a fixed list of five exercises in a single-column RecyclerView. On a tap it stores the
 * chosen exercise's fields in the "spWords" preferences, opens WordActivity and may show an
 * interstitial ad. onCreateView does the wiring: it starts the Mobile Ads SDK, begins an
 * asynchronous interstitial load whose callback fills the interstitialAd field, builds the adapter
 * over the exercises list, and then fills that list. The ad is shown only when the load has
 * already succeeded and four boolean flags in the "MyPrf2023_1" preferences are all false or
 * absent.
 */
package workout.ui;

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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Musculo1ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Opened from the "spWords" file. onItemClick writes the tapped exercise's fields here,
     * replacing the previous selection under the same keys.
     */
    private SharedPreferences wordPrefs;
    /**
     * Null until the asynchronous load succeeds, and set back to null if it fails;
     * showAdIfNotSubscribed checks for null before use.
     */
    private InterstitialAd interstitialAd;
    /**
     * onItemClick indexes this list directly by the tapped position.
     */
    private List<ExerciseItem> exercises;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, so nothing waits for initialization and the ad load
        // below is issued right away.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        loadInterstitialAd();

        // Mode 0 is Context.MODE_PRIVATE.
        wordPrefs = getActivity().getSharedPreferences("spWords", 0);

        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the items out as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // This runs while the list is still empty; loadExercises adds the items afterwards into
        // the same list instance the adapter was given.
        adapter.notifyDataSetChanged();

        // Must come after the list is created, because loadExercises adds to the exercises field
        // and would throw a NullPointerException on a null list.
        loadExercises();

        return view;
    }

    /**
     * Requests one interstitial using the ad unit ID from the string resources. The result arrives
     * later through the callback, so the field stays null until then.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAr) {
                        interstitialAd = interstitialAr;
                    }
                });
    }

    /**
     * A missing key reads as false, so a fresh install with no flags stored counts as not
     * subscribed and sees the ad once one has loaded.
     */
    private void showAdIfNotSubscribed() {
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey) && !isFlagEnabled(SubsActivity.secondSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.thirdSubscriptionKey) && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    private void loadExercises() {
        // Each item takes a token, a name string passed twice, the shared musculo_1 label, an
        // image URL and four strings. The strings follow one pattern: item n gets "05_0n" and the
        // number 54+n, so item 3 gets "D2_M1_05_03_..._57", and no two items share them.
        ExerciseItem item1 = new ExerciseItem(StringTokens.tokenSwiss15, R.string.swiss_15, R.string.musculo_1, ExerciseImageUrls.imageSwiss15, R.string.swiss_15, "D2_M1_05_01_Notas_55", "D2_M1_05_01_Reps_55", "D2_M1_05_01_Series_55", "D2_M1_05_01_Peso_55");
        exercises.add(item1);

        ExerciseItem item2 = new ExerciseItem(StringTokens.tokenSwiss16, R.string.swiss_16, R.string.musculo_1, ExerciseImageUrls.imageSwiss16, R.string.swiss_16, "D2_M1_05_02_Notas_56", "D2_M1_05_02_Reps_56", "D2_M1_05_02_Series_56", "D2_M1_05_02_Peso_56");
        exercises.add(item2);

        ExerciseItem item3 = new ExerciseItem(StringTokens.tokenSwiss24, R.string.swiss_24, R.string.musculo_1, ExerciseImageUrls.imageSwiss24, R.string.swiss_24, "D2_M1_05_03_Notas_57", "D2_M1_05_03_Reps_57", "D2_M1_05_03_Series_57", "D2_M1_05_03_Peso_57");
        exercises.add(item3);

        ExerciseItem item4 = new ExerciseItem(StringTokens.tokenSwiss28, R.string.swiss_28, R.string.musculo_1, ExerciseImageUrls.imageSwiss28, R.string.swiss_28, "D2_M1_05_04_Notas_58", "D2_M1_05_04_Reps_58", "D2_M1_05_04_Series_58", "D2_M1_05_04_Peso_58");
        exercises.add(item4);

        ExerciseItem item5 = new ExerciseItem(StringTokens.tokenSwiss33, R.string.swiss_33, R.string.musculo_1, ExerciseImageUrls.imageSwiss33, R.string.swiss_33, "D2_M1_05_05_Notas_59", "D2_M1_05_05_Reps_59", "D2_M1_05_05_Series_59", "D2_M1_05_05_Peso_59");
        exercises.add(item5);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must be a valid index into exercises, or get throws IndexOutOfBoundsException.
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

        // All nine values go through one editor. apply() updates the in-memory preferences at once
        // and writes to disk in the background, so the values are already readable when
        // WordActivity starts.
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

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Runs after the activity start is requested; if no ad has loaded or any flag is set,
        // nothing more happens.
        showAdIfNotSubscribed();
    }

    /**
     * The subscription and purchase flags live in the separate "MyPrf2023_1" file, which is opened
     * in private mode on each call.
     */
    private SharedPreferences getAppPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Reads a boolean with a default of false. The body is identical to isFlagEnabled, so the two
     * return the same result for any key.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences sharedPreferences = getAppPrefs();
        return sharedPreferences.getBoolean(flag, false);
    }

    public boolean isFlagEnabled(String flag) {
        SharedPreferences sharedPreferences = getAppPrefs();
        return sharedPreferences.getBoolean(flag, false);
    }
}
