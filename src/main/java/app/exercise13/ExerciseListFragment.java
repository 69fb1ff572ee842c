/*
 * Shows a fixed list of eighteen exercise items in a one-column RecyclerView. When an item is
 * tapped, its fields are stored in the "spWords" preferences and WordActivity is started. While
 * the view is being created, the fragment also initializes Mobile Ads and starts loading an
 * interstitial in the background; the loaded ad is kept in a field. After each tap the ad is
 * shown, but only if three subscription keys and a purchase flag in the "MyPrf2023_1" preferences
 * all read false.
 */
package app.exercise13;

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

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

import exercisemodel.ExerciseItem;

import app.routine3.RoutineAdapter;
import app.routine3.RoutineAdapter.OnItemClickListener;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseListFragment extends Fragment implements OnItemClickListener {

    /**
     * Replaced with a new list in every onCreateView and filled by loadExercises. onItemClick
     * reads the tapped item with exercises.get(position), so the adapter's reported position is
     * used directly as an index into this list.
     */
    private List<ExerciseItem> exercises;
    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails.
     * showInterstitialIfNeeded checks for null, so a tap before the ad arrives simply shows
     * nothing.
     */
    private InterstitialAd interstitialAd;
    /**
     * Opened in onCreateView; onItemClick writes the tapped exercise's fields into it.
     */
    private SharedPreferences wordPrefs;

    /**
     * Opens the preferences that hold the subscription and purchase booleans. getActivity() is
     * dereferenced without a check, so this must only run while the fragment is attached to an
     * activity.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The ad is shown only when all four keys read false. A key that was never stored counts as
     * false, so a user with no stored state sees the ad. If no ad has loaded yet, nothing happens,
     * and nothing here starts a new load after showing.
     */
    private void showInterstitialIfNeeded() {
        if (!isOptionEnabled(SubsActivity.firstSubscriptionKey) && !isOptionEnabled(SubsActivity.secondSubscriptionKey) && !isOptionEnabled(SubsActivity.thirdSubscriptionKey) && !isFlagEnabled(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Only appends, so calling it twice on the same list would duplicate every row. Each of the
     * eighteen rows passes its own title string twice, the shared R.string.musculo_12, and four
     * key strings ending in Notas, Reps, Series and Peso. The number at the end of those keys
     * counts from 55 in the first row to 72 in the last, so no two rows share a key.
     */
    private void loadExercises() {
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss01, R.string.swiss_01, R.string.musculo_12, ExerciseImageUrls.imageSwiss01, R.string.swiss_01, "D3_M3_05_01_Notas_55", "D3_M3_05_01_Reps_55", "D3_M3_05_01_Series_55", "D3_M3_05_01_Peso_55"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss06, R.string.swiss_06, R.string.musculo_12, ExerciseImageUrls.imageSwiss06, R.string.swiss_06, "D3_M3_05_02_Notas_56", "D3_M3_05_02_Reps_56", "D3_M3_05_02_Series_56", "D3_M3_05_02_Peso_56"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss07, R.string.swiss_07, R.string.musculo_12, ExerciseImageUrls.imageSwiss07, R.string.swiss_07, "D3_M3_05_03_Notas_57", "D3_M3_05_03_Reps_57", "D3_M3_05_03_Series_57", "D3_M3_05_03_Peso_57"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss08, R.string.swiss_08, R.string.musculo_12, ExerciseImageUrls.imageSwiss08, R.string.swiss_08, "D3_M3_05_04_Notas_58", "D3_M3_05_04_Reps_58", "D3_M3_05_04_Series_58", "D3_M3_05_04_Peso_58"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss12, R.string.swiss_12, R.string.musculo_12, ExerciseImageUrls.imageSwiss12, R.string.swiss_12, "D3_M3_05_05_Notas_59", "D3_M3_05_05_Reps_59", "D3_M3_05_05_Series_59", "D3_M3_05_05_Peso_59"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss13, R.string.swiss_13, R.string.musculo_12, ExerciseImageUrls.imageSwiss13, R.string.swiss_13, "D3_M3_05_06_Notas_60", "D3_M3_05_06_Reps_60", "D3_M3_05_06_Series_60", "D3_M3_05_06_Peso_60"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss14, R.string.swiss_14, R.string.musculo_12, ExerciseImageUrls.imageSwiss14, R.string.swiss_14, "D3_M3_05_07_Notas_61", "D3_M3_05_07_Reps_61", "D3_M3_05_07_Series_61", "D3_M3_05_07_Peso_61"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss32, R.string.swiss_32, R.string.musculo_12, ExerciseImageUrls.imageSwiss32, R.string.swiss_32, "D3_M3_05_08_Notas_62", "D3_M3_05_08_Reps_62", "D3_M3_05_08_Series_62", "D3_M3_05_08_Peso_62"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss34, R.string.swiss_34, R.string.musculo_12, ExerciseImageUrls.imageSwiss34, R.string.swiss_34, "D3_M3_05_09_Notas_63", "D3_M3_05_09_Reps_63", "D3_M3_05_09_Series_63", "D3_M3_05_09_Peso_63"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss35, R.string.swiss_35, R.string.musculo_12, ExerciseImageUrls.imageSwiss35, R.string.swiss_35, "D3_M3_05_10_Notas_64", "D3_M3_05_10_Reps_64", "D3_M3_05_10_Series_64", "D3_M3_05_10_Peso_64"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss36, R.string.swiss_36, R.string.musculo_12, ExerciseImageUrls.imageSwiss36, R.string.swiss_36, "D3_M3_05_11_Notas_65", "D3_M3_05_11_Reps_65", "D3_M3_05_11_Series_65", "D3_M3_05_11_Peso_65"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss37, R.string.swiss_37, R.string.musculo_12, ExerciseImageUrls.imageSwiss37, R.string.swiss_37, "D3_M3_05_12_Notas_66", "D3_M3_05_12_Reps_66", "D3_M3_05_12_Series_66", "D3_M3_05_12_Peso_66"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss38, R.string.swiss_38, R.string.musculo_12, ExerciseImageUrls.imageSwiss38, R.string.swiss_38, "D3_M3_05_13_Notas_67", "D3_M3_05_13_Reps_67", "D3_M3_05_13_Series_67", "D3_M3_05_13_Peso_67"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss45, R.string.swiss_45, R.string.musculo_12, ExerciseImageUrls.imageSwiss45, R.string.swiss_45, "D3_M3_05_14_Notas_68", "D3_M3_05_14_Reps_68", "D3_M3_05_14_Series_68", "D3_M3_05_14_Peso_68"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss47, R.string.swiss_47, R.string.musculo_12, ExerciseImageUrls.imageSwiss47, R.string.swiss_47, "D3_M3_05_15_Notas_69", "D3_M3_05_15_Reps_69", "D3_M3_05_15_Series_69", "D3_M3_05_15_Peso_69"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss49, R.string.swiss_49, R.string.musculo_12, ExerciseImageUrls.imageSwiss49, R.string.swiss_49, "D3_M3_05_16_Notas_70", "D3_M3_05_16_Reps_70", "D3_M3_05_16_Series_70", "D3_M3_05_16_Peso_70"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss50, R.string.swiss_50, R.string.musculo_12, ExerciseImageUrls.imageSwiss50, R.string.swiss_50, "D3_M3_05_17_Notas_71", "D3_M3_05_17_Reps_71", "D3_M3_05_17_Series_71", "D3_M3_05_17_Peso_71"));
        exercises.add(new ExerciseItem(StringTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_12, ExerciseImageUrls.imageSwiss52, R.string.swiss_52, "D3_M3_05_18_Notas_72", "D3_M3_05_18_Reps_72", "D3_M3_05_18_Series_72", "D3_M3_05_18_Peso_72"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback is empty, so nothing waits for initialization and the ad load
        // below starts right away.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous and the callback fires later, so interstitialAd can still be
        // null at the first tap. A fresh load is requested every time the view is created.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                        interstitialAd = mInterstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Starting from a new list each time the view is recreated stops loadExercises from
        // appending a second copy of the rows to an old list.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);
        // The list is filled after setAdapter but still inside onCreateView, before the view is
        // returned and laid out.
        loadExercises();
        return view;
    }

    /**
     * RoutineAdapter calls this through the listener registered in onCreateView. It copies nine
     * fields of the tapped item into spWords under fixed keys, then starts WordActivity, then may
     * show the interstitial.
     */
    @Override
    public void onItemClick(View view, int position) {
        ExerciseItem exercise = exercises.get(position);
        int exornot = exercise.getWord();
        int clickd = exercise.getPos();
        String getWorkout = exercise.getGif();
        int exst = exercise.getTexto();
        String exnt = exercise.getNotas();
        String exvd = exercise.getVideo();
        String exrp = exercise.getReps();
        String exsr = exercise.getSeries();
        String exwg = exercise.getPeso();
        // The selected exercise is handed to WordActivity through the "spWords" preferences
        SharedPreferences.Editor wEditor = wordPrefs.edit();
        wEditor.putInt("word", exornot);
        wEditor.putInt("pos", clickd);
        wEditor.putString("gif", getWorkout);
        wEditor.putInt("texto", exst);
        wEditor.putString("notas", exnt);
        wEditor.putString("video", exvd);
        wEditor.putString("reps", exrp);
        wEditor.putString("series", exsr);
        wEditor.putString("peso", exwg);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so code in the same process that reads spWords afterwards sees these values.
        wEditor.apply();
        Intent t = new Intent(getContext(), WordActivity.class);
        startActivity(t);

        // Runs after startActivity, so the ad check happens once the new activity has already been
        // requested.
        showInterstitialIfNeeded();
    }

    /**
     * Reads the key from MyPrf2023_1 with false as the default, so a missing key counts as not
     * set.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(flag, false);
    }

    /**
     * Same lookup as isFlagEnabled: the same preferences file and the same false default.
     */
    public boolean isOptionEnabled(String option) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(option, false);
    }
}
