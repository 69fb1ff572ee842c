/*
 * Lists eleven exercises in one column. When one is tapped, it saves that exercise's fields to the
 * "spWords" preferences, launches WordActivity and then tries to show an interstitial ad. Inside
 * onCreateView the list is created empty, handed to the adapter, and only then filled by
 * loadExercises. An ad load also starts at view creation; its callback is the only code that sets
 * the interstitialAd field. On a tap the ad is shown only if that load succeeded and none of four
 * flags in the "MyPrf2023_1" preferences is true.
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

public class Musculo2ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Backed by the "spWords" file; each tap overwrites the same nine keys, so only the most
     * recent selection is kept.
     */
    private SharedPreferences wordPrefs;
    /**
     * Stays null until onAdLoaded runs, and is reset to null by onAdFailedToLoad, so a tap before
     * the load finishes shows no ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Positions passed to onItemClick are used as indices into this list.
     */
    private List<ExerciseItem> exercises;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Nothing is done on completion, so the ad request below does not wait for initialization
        // to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        loadInterstitialAd();

        // Mode 0 is Context.MODE_PRIVATE.
        wordPrefs = getActivity().getSharedPreferences("spWords", 0);

        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter is given the list while it is still empty; loadExercises fills that same
        // instance before the view is returned.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes this grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Has to follow the list's creation above; otherwise the add calls in loadExercises would
        // hit a null field.
        loadExercises();

        return view;
    }

    /**
     * Starts one asynchronous interstitial load with the ad unit ID from resources; the outcome is
     * recorded only through the callback below.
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
     * Each flag is read with a default of false, so all four must be stored as true or false. Any
     * single true one suppresses the ad, and with no stored flags the ad is shown whenever one has
     * loaded.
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
        // For item n, the four trailing strings contain "05_" plus n in two digits and end in
        // 54+n, so item 6 gets "D2_M2_05_06_..._60". The "M2" segment keeps them apart from
        // Musculo1ExerciseFragment's strings, which reuse the numbers 55 to 59.
        ExerciseItem item1 = new ExerciseItem(StringTokens.tokenSwiss03, R.string.swiss_03, R.string.musculo_2, ExerciseImageUrls.imageSwiss03, R.string.swiss_03, "D2_M2_05_01_Notas_55", "D2_M2_05_01_Reps_55", "D2_M2_05_01_Series_55", "D2_M2_05_01_Peso_55");
        exercises.add(item1);

        ExerciseItem item2 = new ExerciseItem(StringTokens.tokenSwiss04, R.string.swiss_04, R.string.musculo_2, ExerciseImageUrls.imageSwiss04, R.string.swiss_04, "D2_M2_05_02_Notas_56", "D2_M2_05_02_Reps_56", "D2_M2_05_02_Series_56", "D2_M2_05_02_Peso_56");
        exercises.add(item2);

        ExerciseItem item3 = new ExerciseItem(StringTokens.tokenSwiss05, R.string.swiss_05, R.string.musculo_2, ExerciseImageUrls.imageSwiss05, R.string.swiss_05, "D2_M2_05_03_Notas_57", "D2_M2_05_03_Reps_57", "D2_M2_05_03_Series_57", "D2_M2_05_03_Peso_57");
        exercises.add(item3);

        ExerciseItem item4 = new ExerciseItem(StringTokens.tokenSwiss09, R.string.swiss_09, R.string.musculo_2, ExerciseImageUrls.imageSwiss09, R.string.swiss_09, "D2_M2_05_04_Notas_58", "D2_M2_05_04_Reps_58", "D2_M2_05_04_Series_58", "D2_M2_05_04_Peso_58");
        exercises.add(item4);

        ExerciseItem item5 = new ExerciseItem(StringTokens.tokenSwiss17, R.string.swiss_17, R.string.musculo_2, ExerciseImageUrls.imageSwiss17, R.string.swiss_17, "D2_M2_05_05_Notas_59", "D2_M2_05_05_Reps_59", "D2_M2_05_05_Series_59", "D2_M2_05_05_Peso_59");
        exercises.add(item5);

        ExerciseItem item6 = new ExerciseItem(StringTokens.tokenSwiss18, R.string.swiss_18, R.string.musculo_2, ExerciseImageUrls.imageSwiss18, R.string.swiss_18, "D2_M2_05_06_Notas_60", "D2_M2_05_06_Reps_60", "D2_M2_05_06_Series_60", "D2_M2_05_06_Peso_60");
        exercises.add(item6);

        ExerciseItem item7 = new ExerciseItem(StringTokens.tokenSwiss19, R.string.swiss_19, R.string.musculo_2, ExerciseImageUrls.imageSwiss19, R.string.swiss_19, "D2_M2_05_07_Notas_61", "D2_M2_05_07_Reps_61", "D2_M2_05_07_Series_61", "D2_M2_05_07_Peso_61");
        exercises.add(item7);

        ExerciseItem item8 = new ExerciseItem(StringTokens.tokenSwiss29, R.string.swiss_29, R.string.musculo_2, ExerciseImageUrls.imageSwiss29, R.string.swiss_29, "D2_M2_05_08_Notas_62", "D2_M2_05_08_Reps_62", "D2_M2_05_08_Series_62", "D2_M2_05_08_Peso_62");
        exercises.add(item8);

        ExerciseItem item9 = new ExerciseItem(StringTokens.tokenSwiss39, R.string.swiss_39, R.string.musculo_2, ExerciseImageUrls.imageSwiss39, R.string.swiss_39, "D2_M2_05_09_Notas_63", "D2_M2_05_09_Reps_63", "D2_M2_05_09_Series_63", "D2_M2_05_09_Peso_63");
        exercises.add(item9);

        ExerciseItem item10 = new ExerciseItem(StringTokens.tokenSwiss40, R.string.swiss_40, R.string.musculo_2, ExerciseImageUrls.imageSwiss40, R.string.swiss_40, "D2_M2_05_10_Notas_64", "D2_M2_05_10_Reps_64", "D2_M2_05_10_Series_64", "D2_M2_05_10_Peso_64");
        exercises.add(item10);

        // Last of the eleven items. Continuing the pattern, a twelfth would take "05_12" and 66,
        // keeping its four strings distinct from the others.
        ExerciseItem item11 = new ExerciseItem(StringTokens.tokenSwiss41, R.string.swiss_41, R.string.musculo_2, ExerciseImageUrls.imageSwiss41, R.string.swiss_41, "D2_M2_05_11_Notas_65", "D2_M2_05_11_Reps_65", "D2_M2_05_11_Series_65", "D2_M2_05_11_Peso_65");
        exercises.add(item11);
    }

    @Override
    public void onItemClick(View view, int position) {
        // An out-of-range position makes get throw IndexOutOfBoundsException.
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

        // One editor carries all nine values. apply() updates the in-memory copy at once, so
        // WordActivity sees them even before the disk write completes.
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
        // The selection is saved before this call, so it is already in place when the activity
        // starts.
        startActivity(intent);

        // Called after startActivity; when no ad is loaded or any flag is set, the tap only opens
        // WordActivity.
        showAdIfNotSubscribed();
    }

    /**
     * The subscription flags are kept in "MyPrf2023_1", separate from the exercise data in
     * "spWords".
     */
    private SharedPreferences getAppPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Returns the stored boolean, or false when the key is absent.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences sharedPreferences = getAppPrefs();
        return sharedPreferences.getBoolean(flag, false);
    }

    /**
     * Same lookup as isFlagSet against the same file, so either method gives the same answer for a
     * given key.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences sharedPreferences = getAppPrefs();
        return sharedPreferences.getBoolean(flag, false);
    }
}
