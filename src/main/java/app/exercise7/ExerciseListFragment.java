/*
 * Shows a one-column list of exercises and, when one is tapped, passes that item's details to
 * WordActivity through shared preferences. onCreateView starts the Mobile Ads SDK, begins loading
 * one interstitial ad, and connects a RecyclerView to a RoutineAdapter over the exercises list.
 * loadExercises then fills that list. onItemClick reads the item at the tapped position and writes
 * its nine fields to the preferences file held in prefs. It then starts WordActivity and shows the
 * loaded interstitial, unless a subscription or purchase flag is stored as true in the separate
 * file that getPrefs opens.
 */
package app.exercise7;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Opens the preferences file that both flag checks below read, which is not the file kept in
     * prefs. It calls getActivity() on every use, so it needs the fragment to be attached to an
     * activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1",
                Context.MODE_PRIVATE);
    }
    /**
     * Returns the boolean stored under flagName. A missing key reads as false, so an unset flag
     * counts the same as a flag stored as false.
     */
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);
    }
    /**
     * Uses the same file and the same false default as isFlagEnabled. onItemClick calls this for
     * the three subscription keys and isFlagEnabled for the purchase flag key.
     */
    public boolean isPurchaseFlagSet(String purchaseType) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(purchaseType, false);
    }
    /**
     * Written only by the load callback in onCreateView. It stays null until loading succeeds and
     * is set back to null if loading fails, which is why onItemClick checks it before showing.
     */
    private InterstitialAd interstitialAd;
    /**
     * Assigned in onCreateView, so onItemClick depends on the view having been created. Its file
     * carries the tapped exercise's fields to WordActivity under fixed key names.
     */
    private SharedPreferences prefs;
    /**
     * The same list object is handed to the adapter. onItemClick indexes into it with the position
     * the adapter reports, so the list order decides which exercise each row opens.
     */
    private List<ExerciseItem> exercises;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View vista = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous and the result arrives later through the callback. Until then
        // interstitialAd is null, so an early tap shows no ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // The InterstitialAd failed to load.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd _interstitialAd) {
                        // The InterstitialAd loaded successfully, and we can
                        // display it.
                        interstitialAd = _interstitialAd;
                    }
                });

        // Mode 0 is the value of Context.MODE_PRIVATE. The file name here must match the one
        // WordActivity reads for the keys written in onItemClick.
        prefs = getActivity().getSharedPreferences("spWords", 0);

        exercises = new ArrayList<>();
        
        RecyclerView recyclerView = vista.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty. loadExercises adds the items to
        // this same list object afterwards.
        RoutineAdapter adapter = new RoutineAdapter(getContext(),exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid lay its rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // Adds the exercises to the list that was handed to the adapter above.
        loadExercises();


        return vista;
    }
    
    /**
     * Appends eleven fixed entries at positions 0 to 10. Each entry gets its own token, name
     * resource and image URL, plus the shared heading resource musculo_1. It also gets four
     * preference key strings that share a prefix, running from D1_M1_03_01 to D1_M1_03_11, and a
     * number, running from 55 to 65. Nothing clears the list first, so calling this a second time
     * would append all eleven again.
     */
    private void loadExercises() {

        ExerciseItem exercise0 = new ExerciseItem(StringTokens.tokenKett13, R.string.kett_13, R.string.musculo_1, ExerciseImageUrls.imageKett13, R.string.kett_13, "D1_M1_03_01_Notas_55", "D1_M1_03_01_Reps_55", "D1_M1_03_01_Series_55", "D1_M1_03_01_Peso_55");
        exercises.add(exercise0);
        ExerciseItem exercise1 = new ExerciseItem(StringTokens.tokenKett31, R.string.kett_31, R.string.musculo_1, ExerciseImageUrls.imageKett31, R.string.kett_31, "D1_M1_03_02_Notas_56", "D1_M1_03_02_Reps_56", "D1_M1_03_02_Series_56", "D1_M1_03_02_Peso_56");
        exercises.add(exercise1);
        ExerciseItem exercise2 = new ExerciseItem(StringTokens.tokenKett42, R.string.kett_42, R.string.musculo_1, ExerciseImageUrls.imageKett42, R.string.kett_42, "D1_M1_03_03_Notas_57", "D1_M1_03_03_Reps_57", "D1_M1_03_03_Series_57", "D1_M1_03_03_Peso_57");
        exercises.add(exercise2);
        ExerciseItem exercise3 = new ExerciseItem(StringTokens.tokenKett43, R.string.kett_43, R.string.musculo_1, ExerciseImageUrls.imageKett43, R.string.kett_43, "D1_M1_03_04_Notas_58", "D1_M1_03_04_Reps_58", "D1_M1_03_04_Series_58", "D1_M1_03_04_Peso_58");
        exercises.add(exercise3);
        ExerciseItem exercise4 = new ExerciseItem(StringTokens.tokenKett49, R.string.kett_49, R.string.musculo_1, ExerciseImageUrls.imageKett49, R.string.kett_49, "D1_M1_03_05_Notas_59", "D1_M1_03_05_Reps_59", "D1_M1_03_05_Series_59", "D1_M1_03_05_Peso_59");
        exercises.add(exercise4);
        ExerciseItem exercise5 = new ExerciseItem(StringTokens.tokenKett55, R.string.kett_55, R.string.musculo_1, ExerciseImageUrls.imageKett55, R.string.kett_55, "D1_M1_03_06_Notas_60", "D1_M1_03_06_Reps_60", "D1_M1_03_06_Series_60", "D1_M1_03_06_Peso_60");
        exercises.add(exercise5);
        ExerciseItem exercise6 = new ExerciseItem(StringTokens.tokenKett56, R.string.kett_56, R.string.musculo_1, ExerciseImageUrls.imageKett56, R.string.kett_56, "D1_M1_03_07_Notas_61", "D1_M1_03_07_Reps_61", "D1_M1_03_07_Series_61", "D1_M1_03_07_Peso_61");
        exercises.add(exercise6);
        ExerciseItem exercise7 = new ExerciseItem(StringTokens.tokenKett57, R.string.kett_57, R.string.musculo_1, ExerciseImageUrls.imageKett57, R.string.kett_57, "D1_M1_03_08_Notas_62", "D1_M1_03_08_Reps_62", "D1_M1_03_08_Series_62", "D1_M1_03_08_Peso_62");
        exercises.add(exercise7);
        ExerciseItem exercise8 = new ExerciseItem(StringTokens.tokenKett58, R.string.kett_58, R.string.musculo_1, ExerciseImageUrls.imageKett58, R.string.kett_58, "D1_M1_03_09_Notas_63", "D1_M1_03_09_Reps_63", "D1_M1_03_09_Series_63", "D1_M1_03_09_Peso_63");
        exercises.add(exercise8);
        ExerciseItem exercise9 = new ExerciseItem(StringTokens.tokenKett59, R.string.kett_59, R.string.musculo_1, ExerciseImageUrls.imageKett59, R.string.kett_59, "D1_M1_03_10_Notas_64", "D1_M1_03_10_Reps_64", "D1_M1_03_10_Series_64", "D1_M1_03_10_Peso_64");
        exercises.add(exercise9);
        ExerciseItem exercise10 = new ExerciseItem(StringTokens.tokenKett60, R.string.kett_60, R.string.musculo_1, ExerciseImageUrls.imageKett60, R.string.kett_60, "D1_M1_03_11_Notas_65", "D1_M1_03_11_Reps_65", "D1_M1_03_11_Series_65", "D1_M1_03_11_Peso_65");
        exercises.add(exercise10);

    }

    @Override
    public void onItemClick(View view, int position) {

        // The position indexes exercises directly. Any position outside 0 to 10 would make get
        // throw IndexOutOfBoundsException.
        ExerciseItem item = exercises.get(position);
        int word = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // That lets WordActivity, started on the next line, read these nine keys immediately.
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putInt("word", word);
        editor1.putInt("pos", pos);
        editor1.putString("gif", gif);
        editor1.putInt("texto", texto);
        editor1.putString("notas", notas);
        editor1.putString("video", video);
        editor1.putString("reps", reps);
        editor1.putString("series", series);
        editor1.putString("peso", peso);
        editor1.apply();
        startActivity(new Intent(getContext(), WordActivity.class));

        // Show the interstitial ad only when none of the subscription flags is set.
        if(!isPurchaseFlagSet(SubsActivity.firstSubscriptionKey) &&
                !isPurchaseFlagSet(SubsActivity.secondSubscriptionKey) &&
                !isPurchaseFlagSet(SubsActivity.thirdSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.purchaseFlagKey)
        ) {
            // A tap that comes before the load callback has run, or after a failed load, finds
            // null here and shows nothing.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        };

    }
}
