/*
 * Shows a one-column list of five exercises and records the tapped exercise before opening the
 * detail screen. When the view is created, it starts loading an interstitial ad and fills the
 * list. On a tap, the exercise's values are written to the "spWords" preferences and WordActivity
 * is started. The ad is then shown only if it has loaded and the "MyPrf2023_1" preferences hold no
 * true subscription or purchase flag. onCreateView must run before onItemClick, because that is
 * where prefs and the list are set up.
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
import exercisemodel.ExerciseItem;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener{

    /**
     * Store named "spWords". It is assigned in onCreateView and overwritten with the selected
     * exercise on each tap.
     */
    private SharedPreferences prefs;
    /**
     * Backs the adapter. The positions that onItemClick receives index straight into this list.
     */
    private List<ExerciseItem> ejercicios;
    /**
     * Stays null until the ad load succeeds, and is reset to null on failure, so showAdIfNeeded
     * skips the ad in both cases.
     */
    private InterstitialAd interstitialAd;

    public ExerciseFragment2() {}

    /**
     * This is a different preferences file from prefs. The purchase flags are read here in mode 0,
     * which is private mode.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }

    private void showAdIfNeeded() {

        // One true flag is enough to suppress the ad. Keys that are absent read as false, so with
        // nothing stored all four checks pass and shouldShowAd is true. If only the second
        // subscription key is true, shouldShowAd becomes false.
        boolean shouldShowAd = !isPackUnlocked(SubsActivity.firstSubscriptionKey) && !isPackUnlocked(SubsActivity.secondSubscriptionKey) && !isPackUnlocked(SubsActivity.thirdSubscriptionKey) &&
                !isWordUnlocked(SubsActivity.purchaseFlagKey);

        if (shouldShowAd && interstitialAd != null) {
            interstitialAd.show(getActivity()); // Muestra el anuncio si todas las condiciones se cumplen
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener does nothing, and the ad load below does not wait for
        // initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous. A tap that arrives before onAdLoaded finds interstitialAd
        // still null, so no ad is shown for that tap.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                    }
                });

        prefs = getActivity().getSharedPreferences("spWords", 0);

        ejercicios = new ArrayList<>();

        RecyclerView recyclerView = root.findViewById(R.id.reciclador);
        // The adapter gets this list, and the list is filled by loadExercises only after the
        // adapter is attached.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), ejercicios);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return root;
    }

    private void loadExercises() {

        // The last four arguments are text keys that follow the D2_M7_05_0N_<field>_NN pattern.
        // This first entry uses 05_05/59 even though it is listed first, so the order of the adds,
        // not the key numbers, decides which position each exercise takes.
        ejercicios.add(new ExerciseItem(StringTokens.tokenLowerB6, R.string.swiss_26, R.string.musculo_8,
                ExerciseImageUrls.imageSwiss26, R.string.swiss_26, "D2_M7_05_05_Notas_59",
                "D2_M7_05_05_Reps_59", "D2_M7_05_05_Series_59", "D2_M7_05_05_Peso_59"));

        ejercicios.add(new ExerciseItem(StringTokens.tokenQ5, R.string.swiss_15, R.string.musculo_9,
                ExerciseImageUrls.imageSwiss15, R.string.swiss_15, "D2_M7_05_01_Notas_55",
                "D2_M7_05_01_Reps_55", "D2_M7_05_01_Series_55", "D2_M7_05_01_Peso_55"));

        ejercicios.add(new ExerciseItem(StringTokens.tokenR5, R.string.swiss_16, R.string.musculo_9,
                ExerciseImageUrls.imageSwiss16, R.string.swiss_16, "D2_M7_05_02_Notas_56",
                "D2_M7_05_02_Reps_56", "D2_M7_05_02_Series_56", "D2_M7_05_02_Peso_56"));

        ejercicios.add(new ExerciseItem(StringTokens.tokenZ5, R.string.swiss_24, R.string.musculo_9, ExerciseImageUrls.imageSwiss24,
                R.string.swiss_24, "D2_M7_05_03_Notas_57", "D2_M7_05_03_Reps_57",
                "D2_M7_05_03_Series_57", "D2_M7_05_03_Peso_57"));

        ejercicios.add(new ExerciseItem(StringTokens.tokenLowerA6, R.string.swiss_25, R.string.musculo_9,
                ExerciseImageUrls.imageSwiss25, R.string.swiss_25, "D2_M7_05_04_Notas_58",
                "D2_M7_05_04_Reps_58", "D2_M7_05_04_Series_58", "D2_M7_05_04_Peso_58"));

    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter. A value outside 0–4 would make get throw.
        ExerciseItem exercise = ejercicios.get(position);

        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // The same nine keys are overwritten on every tap, so only the most recently tapped
        // exercise is kept. apply updates the in-memory values at once and writes to disk in the
        // background.
        SharedPreferences.Editor editor = prefs.edit();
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

        // The ad check runs after startActivity, so the activity launch is requested before any ad
        // is shown.
        showAdIfNeeded();
    }
    
    /**
     * Checks whether the given purchase flag is stored as true
     *
     * @return bool
     */
    public boolean isWordUnlocked(String packNumber) {
        // Returns false when the key has never been stored.
        return getPrefs().getBoolean(packNumber, false);
    }

    /**
     * Checks whether the given purchase flag is stored as true
     * @return bool
     */
    public boolean isPackUnlocked(String name) {
        // Same lookup as isWordUnlocked against the same file, so the two differ only in the keys
        // callers pass.
        return getPrefs().getBoolean(name, false);
    }
}
