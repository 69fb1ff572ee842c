/*
 * Shows a fixed single-column list of eighteen exercise items. Tapping one writes that item's
 * fields to the "spWords" preferences, opens WordActivity and may then show an interstitial ad. Ad
 * loading starts in onCreateView, and the result arrives later in a callback that sets the
 * interstitialAd field. Because of this, a tap before loading finishes shows no ad. The exercises
 * list is one instance shared with RoutineAdapter and filled only after the adapter is attached.
 * Whether ads appear depends on boolean flags read from the "MyPrf2023_1" preferences.
 */
package app.workout5;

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
import app.exercise.res.ExerciseData;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Assigned only in onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences wordPrefs;
    /**
     * The same list object is handed to RoutineAdapter, so click positions from the adapter index
     * directly into it.
     */
    private List<ExerciseItem> exercises;

    //Subscription
    private SharedPreferences getPrefs() {
        // Goes through getActivity(), so it must only run while the fragment is attached to an
        // activity.
        SharedPreferences perf = getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return perf;
    }

    /**
     * Stays null until a load succeeds and is set back to null when a load fails.
     */
    private InterstitialAd interstitialAd;

    private void showAd() {
        // An ad is shown only if all three subscription keys and the purchase flag are false.
        // Missing keys read as false. For example, if only the second subscription key is true,
        // the OR is true, its negation is false, and no ad is shown.
        if (  !(isPrefSet(SubsActivity.firstSubscriptionKey) ||   isPrefSet(SubsActivity.secondSubscriptionKey) ||   isPrefSet(SubsActivity.thirdSubscriptionKey))  &&
                !isPrefTrue(SubsActivity.purchaseFlagKey)) {
            // Without this check a tap that happens before the asynchronous load completes would
            // call show on null.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }}

    /**
     * Reads a boolean from the subscription preferences, returning false when the key is absent.
     */
    public boolean isPrefTrue(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Behaves exactly like isPrefTrue: a boolean read that defaults to false.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences prefs =  getPrefs();
        return prefs.getBoolean(key, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback is empty, and the ad request below is sent right away without
        // waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();


        // Loading is asynchronous. The result only reaches the interstitialAd field through
        // onAdLoaded or onAdFailedToLoad.
        InterstitialAd.load(getContext(), getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });


        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list is made on every onCreateView, so recreating the view does not append the
        // eighteen items a second time.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = v.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs before the view is returned, so the first layout already sees the filled list and
        // no notify call on the adapter is needed.
        loadExercises();
        return v;
    }
    /**
     * Each item gets a token, a name resource that is passed twice (second and fifth arguments),
     * the musculo_5 resource, an image URL and four preference key strings. In the key strings,
     * the item number runs from 01 to 18 and the trailing number runs from 55 to 72. For example,
     * the third item uses "07_03" and suffix 57. Keys must stay unique per item so that stored
     * values do not collide.
     */
    private void loadExercises() {
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenLowerB7, R.string.bosu_01, R.string.musculo_5 , ExerciseData.ExerciseImageUrls.imageBosu01 ,R.string.bosu_01, "D7_M4_07_01_Notas_55", "D7_M4_07_01_Reps_55", "D7_M4_07_01_Series_55", "D7_M4_07_01_Peso_55"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenLowerC7, R.string.bosu_02, R.string.musculo_5 , ExerciseData.ExerciseImageUrls.imageBosu02 ,R.string.bosu_02, "D7_M4_07_02_Notas_56", "D7_M4_07_02_Reps_56", "D7_M4_07_02_Series_56", "D7_M4_07_02_Peso_56"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenLowerF7, R.string.bosu_05, R.string.musculo_5 , ExerciseData.ExerciseImageUrls.imageBosu05 ,R.string.bosu_05, "D7_M4_07_03_Notas_57", "D7_M4_07_03_Reps_57", "D7_M4_07_03_Series_57", "D7_M4_07_03_Peso_57"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenLowerG7, R.string.bosu_06, R.string.musculo_5 , ExerciseData.ExerciseImageUrls.imageBosu06 ,R.string.bosu_06, "D7_M4_07_04_Notas_58", "D7_M4_07_04_Reps_58", "D7_M4_07_04_Series_58", "D7_M4_07_04_Peso_58"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenLowerH7, R.string.bosu_07, R.string.musculo_5 , ExerciseData.ExerciseImageUrls.imageBosu07 ,R.string.bosu_07, "D7_M4_07_05_Notas_59", "D7_M4_07_05_Reps_59", "D7_M4_07_05_Series_59", "D7_M4_07_05_Peso_59"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenLowerK7, R.string.bosu_10, R.string.musculo_5 , ExerciseData.ExerciseImageUrls.imageBosu10 ,R.string.bosu_10, "D7_M4_07_06_Notas_60", "D7_M4_07_06_Reps_60", "D7_M4_07_06_Series_60", "D7_M4_07_06_Peso_60"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenLowerT7, R.string.bosu_19, R.string.musculo_5 , ExerciseData.ExerciseImageUrls.imageBosu19 ,R.string.bosu_19, "D7_M4_07_07_Notas_61", "D7_M4_07_07_Reps_61", "D7_M4_07_07_Series_61", "D7_M4_07_07_Peso_61"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenA7, R.string.bosu_27, R.string.musculo_5 , ExerciseData.ExerciseImageUrls.imageBosu27 ,R.string.bosu_27, "D7_M4_07_08_Notas_62", "D7_M4_07_08_Reps_62", "D7_M4_07_08_Series_62", "D7_M4_07_08_Peso_62"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenI7, R.string.bosu_35, R.string.musculo_5, ExerciseData.ExerciseImageUrls.imageBosu35 ,R.string.bosu_35, "D7_M4_07_09_Notas_63", "D7_M4_07_09_Reps_63", "D7_M4_07_09_Series_63", "D7_M4_07_09_Peso_63"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenL7, R.string.bosu_38, R.string.musculo_5, ExerciseData.ExerciseImageUrls.imageBosu38 ,R.string.bosu_38, "D7_M4_07_10_Notas_64", "D7_M4_07_10_Reps_64", "D7_M4_07_10_Series_64", "D7_M4_07_10_Peso_64"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenN7, R.string.bosu_40, R.string.musculo_5, ExerciseData.ExerciseImageUrls.imageBosu40 ,R.string.bosu_40, "D7_M4_07_11_Notas_65", "D7_M4_07_11_Reps_65", "D7_M4_07_11_Series_65", "D7_M4_07_11_Peso_65"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenO7, R.string.bosu_41, R.string.musculo_5, ExerciseData.ExerciseImageUrls.imageBosu41 ,R.string.bosu_41, "D7_M4_07_12_Notas_66", "D7_M4_07_12_Reps_66", "D7_M4_07_12_Series_66", "D7_M4_07_12_Peso_66"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenP7, R.string.bosu_42, R.string.musculo_5, ExerciseData.ExerciseImageUrls.imageBosu42 ,R.string.bosu_42, "D7_M4_07_13_Notas_67", "D7_M4_07_13_Reps_67", "D7_M4_07_13_Series_67", "D7_M4_07_13_Peso_67"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenT7, R.string.bosu_46, R.string.musculo_5, ExerciseData.ExerciseImageUrls.imageBosu46 ,R.string.bosu_46, "D7_M4_07_14_Notas_68", "D7_M4_07_14_Reps_68", "D7_M4_07_14_Series_68", "D7_M4_07_14_Peso_68"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenU7, R.string.bosu_47, R.string.musculo_5, ExerciseData.ExerciseImageUrls.imageBosu47 ,R.string.bosu_47, "D7_M4_07_15_Notas_69", "D7_M4_07_15_Reps_69", "D7_M4_07_15_Series_69", "D7_M4_07_15_Peso_69"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenV7, R.string.bosu_48, R.string.musculo_5, ExerciseData.ExerciseImageUrls.imageBosu48 ,R.string.bosu_48, "D7_M4_07_16_Notas_70", "D7_M4_07_16_Reps_70", "D7_M4_07_16_Series_70", "D7_M4_07_16_Peso_70"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenW7, R.string.bosu_49, R.string.musculo_5, ExerciseData.ExerciseImageUrls.imageBosu49 ,R.string.bosu_49, "D7_M4_07_17_Notas_71", "D7_M4_07_17_Reps_71", "D7_M4_07_17_Series_71", "D7_M4_07_17_Peso_71"));
        exercises.add(new ExerciseItem(ExerciseData.StringTokens.tokenZ7, R.string.bosu_52, R.string.musculo_5, ExerciseData.ExerciseImageUrls.imageBosu52 ,R.string.bosu_52, "D7_M4_07_18_Notas_72", "D7_M4_07_18_Reps_72", "D7_M4_07_18_Series_72", "D7_M4_07_18_Peso_72"));
    }

    // Stores the tapped exercise for WordActivity, then opens it
    @Override
    public void onItemClick(View v, int position) {
        // Relies on the adapter showing items in list order. A position outside 0–17 would throw
        // from get.
        ExerciseItem exerciseItem = exercises.get(position);
        int w = exerciseItem.getWord();
        int p = exerciseItem.getPos();
        String g = exerciseItem.getGif();
        int t = exerciseItem.getTexto();
        String n = exerciseItem.getNotas();
        String vd = exerciseItem.getVideo();
        String r = exerciseItem.getReps();
        String s = exerciseItem.getSeries();
        String pe = exerciseItem.getPeso();

        // Each field of the chosen item is copied into a fixed key that WordActivity reads from
        // the same "spWords" file.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", w);
        editor.putInt("pos", p);
        editor.putString("gif", g);
        editor.putInt("texto", t);
        editor.putString("notas", n);
        editor.putString("video", vd);
        editor.putString("reps", r);
        editor.putString("series", s);
        editor.putString("peso", pe);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // This is why the activity launched next can read these values.
        editor.apply();

        // No extras are put on the intent; the selected exercise reaches WordActivity only through
        // the preferences written above.
        startActivity(new Intent(getContext(), WordActivity.class));

        // Runs after WordActivity is started, and showAd skips the ad for subscribed users or when
        // no ad has loaded.
        showAd();

    }
}
