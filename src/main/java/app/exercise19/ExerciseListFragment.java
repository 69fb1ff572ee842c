/*
 * Shows one tab page of exercises as a single-column RecyclerView list and, on a tap, hands the
 * chosen exercise to WordActivity through shared preferences. onCreateView starts an interstitial
 * ad load, builds the list and adapter, and registers this fragment as the adapter's click
 * listener. onItemClick copies the tapped item's fields into the "spWords" preferences file and
 * then starts the activity. It shows the interstitial only when no subscription or purchase flag
 * is set in a second preferences file.
 */
package app.exercise19;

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
     * Created in onCreateView and filled by loadExercises; an item's index here is the adapter
     * position that onItemClick receives.
     */
    private List<ExerciseItem> exercises;
    /**
     * The "spWords" file that onItemClick overwrites with the selected exercise's fields on each
     * tap.
     */
    private SharedPreferences wordPrefs;
    /**
     * Stays null until the ad load succeeds and is set back to null if it fails, so a tap made
     * before loading finishes shows no ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Holds the subscription and purchase flags; getActivity() is used directly, so this needs the
     * fragment to be attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The ad is shown only when all four flags read false; a key that was never written counts as
     * false through the default in the lookup helpers.
     */
    private void showInterstitialIfNeeded() {
        if (!hasSubscriptionFlag(SubsActivity.firstSubscriptionKey) && !hasSubscriptionFlag(SubsActivity.secondSubscriptionKey) &&
                !hasSubscriptionFlag(SubsActivity.thirdSubscriptionKey) && !hasPurchaseFlag(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) interstitialAd.show(getActivity());
        }
    }

    /**
     * Appends eleven items in a fixed order, so the first item is position 0 and the last is
     * position 10. All of them share the musculo_1 string, and each has its own four preference
     * key strings.
     */
    private void loadExercises (){

        ExerciseItem item1 = new ExerciseItem(StringTokens.tokenKett13, R.string.kett_13, R.string.musculo_1, ExerciseImageUrls.imageKett13, R.string.kett_13, "D4_M1_03_01_Notas_55", "D4_M1_03_01_Reps_55", "D4_M1_03_01_Series_55", "D4_M1_03_01_Peso_55");
        exercises.add(item1);

        ExerciseItem item2 = new ExerciseItem(StringTokens.tokenKett31, R.string.kett_31, R.string.musculo_1, ExerciseImageUrls.imageKett31, R.string.kett_31, "D4_M1_03_02_Notas_56", "D4_M1_03_02_Reps_56", "D4_M1_03_02_Series_56", "D4_M1_03_02_Peso_56");
        exercises.add(item2);

        ExerciseItem item3 = new ExerciseItem(StringTokens.tokenKett42, R.string.kett_42, R.string.musculo_1, ExerciseImageUrls.imageKett42, R.string.kett_42, "D4_M1_03_03_Notas_57", "D4_M1_03_03_Reps_57", "D4_M1_03_03_Series_57", "D4_M1_03_03_Peso_57");
        exercises.add(item3);

        ExerciseItem item4 = new ExerciseItem(StringTokens.tokenKett43, R.string.kett_43, R.string.musculo_1, ExerciseImageUrls.imageKett43, R.string.kett_43, "D4_M1_03_04_Notas_58", "D4_M1_03_04_Reps_58", "D4_M1_03_04_Series_58", "D4_M1_03_04_Peso_58");
        exercises.add(item4);

        ExerciseItem item5 = new ExerciseItem(StringTokens.tokenKett49, R.string.kett_49, R.string.musculo_1, ExerciseImageUrls.imageKett49, R.string.kett_49, "D4_M1_03_05_Notas_59", "D4_M1_03_05_Reps_59", "D4_M1_03_05_Series_59", "D4_M1_03_05_Peso_59");
        exercises.add(item5);

        ExerciseItem item6 = new ExerciseItem(StringTokens.tokenKett55, R.string.kett_55, R.string.musculo_1, ExerciseImageUrls.imageKett55, R.string.kett_55, "D4_M1_03_06_Notas_60", "D4_M1_03_06_Reps_60", "D4_M1_03_06_Series_60", "D4_M1_03_06_Peso_60");
        exercises.add(item6);

        ExerciseItem item7 = new ExerciseItem(StringTokens.tokenKett56, R.string.kett_56, R.string.musculo_1, ExerciseImageUrls.imageKett56, R.string.kett_56, "D4_M1_03_07_Notas_61", "D4_M1_03_07_Reps_61", "D4_M1_03_07_Series_61", "D4_M1_03_07_Peso_61");
        exercises.add(item7);

        ExerciseItem item8 = new ExerciseItem(StringTokens.tokenKett57, R.string.kett_57, R.string.musculo_1, ExerciseImageUrls.imageKett57, R.string.kett_57, "D4_M1_03_08_Notas_62", "D4_M1_03_08_Reps_62", "D4_M1_03_08_Series_62", "D4_M1_03_08_Peso_62");
        exercises.add(item8);

        ExerciseItem item9 = new ExerciseItem(StringTokens.tokenKett58, R.string.kett_58, R.string.musculo_1, ExerciseImageUrls.imageKett58, R.string.kett_58, "D4_M1_03_09_Notas_63", "D4_M1_03_09_Reps_63", "D4_M1_03_09_Series_63", "D4_M1_03_09_Peso_63");
        exercises.add(item9);

        ExerciseItem item10 = new ExerciseItem(StringTokens.tokenKett59, R.string.kett_59, R.string.musculo_1, ExerciseImageUrls.imageKett59, R.string.kett_59, "D4_M1_03_10_Notas_64", "D4_M1_03_10_Reps_64", "D4_M1_03_10_Series_64", "D4_M1_03_10_Peso_64");
        exercises.add(item10);

        ExerciseItem item11 = new ExerciseItem(StringTokens.tokenKett60, R.string.kett_60, R.string.musculo_1, ExerciseImageUrls.imageKett60, R.string.kett_60, "D4_M1_03_11_Notas_65", "D4_M1_03_11_Reps_65", "D4_M1_03_11_Series_65", "D4_M1_03_11_Peso_65");
        exercises.add(item11);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion callback is empty, and the interstitial load below is issued right away
        // without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // The callback only stores or clears the field; showing the ad happens later in
        // showInterstitialIfNeeded.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest2, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ia) {
                interstitialAd = ia;
            }
        });
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list is made on each onCreateView, so a recreated view does not collect duplicate
        // items.
        exercises=new ArrayList<>();
        RecyclerView recyclerView=rootView.findViewById(R.id.reciclador);

        RoutineAdapter adapter=new RoutineAdapter(getContext(),exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        // Fills the list after the adapter has been attached to the RecyclerView.
        loadExercises();

        return rootView;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The position indexes the exercises list directly, so it relies on the list order set in
        // loadExercises.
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

        SharedPreferences.Editor preferencesEditor = wordPrefs.edit();

        // Each tap writes every key, so values from an earlier selection are always replaced.
        preferencesEditor.putInt("word", word);
        preferencesEditor.putInt("pos", pos);
        preferencesEditor.putString("gif", gif);
        preferencesEditor.putInt("texto", texto);
        preferencesEditor.putString("notas", notas);
        preferencesEditor.putString("video", video);
        preferencesEditor.putString("reps", reps);
        preferencesEditor.putString("series", series);
        preferencesEditor.putString("peso", peso);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the activity started next can read the new values from "spWords".
        preferencesEditor.apply();
        startActivity(new Intent(getContext(), WordActivity.class));
        // Runs after startActivity, so any ad is shown on top of the newly launched screen.
        showInterstitialIfNeeded();
    }

    /**
     * Does the same lookup as hasSubscriptionFlag; both read a boolean from getPrefs() with false
     * as the default.
     */
    public boolean hasPurchaseFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean hasSubscriptionFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }
}
