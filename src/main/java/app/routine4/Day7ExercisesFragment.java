/*
 * Builds a one-column list of seventeen exercise items for one day, in two runs: eight items
 * tagged musculo_8, then nine tagged musculo_9. Tapping an item copies its fields into the spWords
 * preferences and opens WordActivity. onCreateView must run first, because it creates the shared
 * list, attaches RoutineAdapter with this fragment as click listener, and then fills the list. An
 * interstitial ad, loaded once each time the view is created, is shown after a tap only when none
 * of the four purchase flags in the subscription preferences is true.
 */
package app.routine4;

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
import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Day7ExercisesFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Opened in onCreateView; each tap overwrites the same nine keys, so only the latest selection
     * survives.
     */
    private SharedPreferences wordPrefs;
    /**
     * Only the load callbacks write this field, so it is null until a load succeeds and again
     * after a failure.
     */
    private InterstitialAd interstitialAd;

    /**
     * Shared with the adapter; the adapter position is used directly as an index here, so list
     * order must equal display order.
     */
    private List<ExerciseItem> exercises;

    /**
     * Read anew for every flag through getActivity(), which needs the fragment to be attached.
     */
    private SharedPreferences getSubscriptionPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The ad is skipped as soon as any key reads true, and an absent key counts as false. With all
     * four false and no loaded ad yet, nothing is shown either.
     */
    private void showInterstitialIfNeeded() {
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey)
                && !isFlagEnabled(SubsActivity.secondSubscriptionKey)
                && !isFlagEnabled(SubsActivity.thirdSubscriptionKey)
                && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends seventeen items: every one whose third argument is musculo_8 comes first, then every
     * musculo_9 one. The key strings follow the pattern "D3_M7_06_NN_<Notas|Reps|Series|Peso>_M",
     * where M is NN plus 54. Each NN from 01 to 17 is used exactly once, but not in display order.
     * For example, the second row, trx_04, uses 06_03 and 57, and the ninth row, trx_03, uses
     * 06_02 and 56. The list is never cleared, so calling this again would duplicate all rows.
     */
    private void loadExercises() {

        // Each item carries a StringTokens token, the same trx string id twice, a musculo id and
        // an image URL, followed by its four key strings.
        ExerciseItem exer_trx02 = new ExerciseItem(StringTokens.tokenTrx02, R.string.trx_02, R.string.musculo_8, ExerciseImageUrls.imageTrx02, R.string.trx_02, "D3_M7_06_01_Notas_55", "D3_M7_06_01_Reps_55", "D3_M7_06_01_Series_55", "D3_M7_06_01_Peso_55");
        exercises.add(exer_trx02);

        ExerciseItem exer_trx04 = new ExerciseItem(StringTokens.tokenTrx04, R.string.trx_04, R.string.musculo_8, ExerciseImageUrls.imageTrx04, R.string.trx_04, "D3_M7_06_03_Notas_57", "D3_M7_06_03_Reps_57", "D3_M7_06_03_Series_57", "D3_M7_06_03_Peso_57");
        exercises.add(exer_trx04);

        ExerciseItem exer_trx06 = new ExerciseItem(StringTokens.tokenTrx06, R.string.trx_06, R.string.musculo_8, ExerciseImageUrls.imageTrx06, R.string.trx_06, "D3_M7_06_05_Notas_59", "D3_M7_06_05_Reps_59", "D3_M7_06_05_Series_59", "D3_M7_06_05_Peso_59");
        exercises.add(exer_trx06);

        ExerciseItem exer_trx12 = new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12, R.string.musculo_8, ExerciseImageUrls.imageTrx12, R.string.trx_12, "D3_M7_06_07_Notas_61", "D3_M7_06_07_Reps_61", "D3_M7_06_07_Series_61", "D3_M7_06_07_Peso_61");
        exercises.add(exer_trx12);

        ExerciseItem exer_trx14 = new ExerciseItem(StringTokens.tokenTrx14, R.string.trx_14, R.string.musculo_8, ExerciseImageUrls.imageTrx14, R.string.trx_14, "D3_M7_06_09_Notas_63", "D3_M7_06_09_Reps_63", "D3_M7_06_09_Series_63", "D3_M7_06_09_Peso_63");
        exercises.add(exer_trx14);

        // In this run NN skips from 09 to 15; 10 through 14 are used by the musculo_9 items
        // further down.
        ExerciseItem exer_trx22 = new ExerciseItem(StringTokens.tokenTrx22, R.string.trx_22, R.string.musculo_8, ExerciseImageUrls.imageTrx22, R.string.trx_22, "D3_M7_06_15_Notas_69", "D3_M7_06_15_Reps_69", "D3_M7_06_15_Series_69", "D3_M7_06_15_Peso_69");
        exercises.add(exer_trx22);

        ExerciseItem exer_trx23 = new ExerciseItem(StringTokens.tokenTrx23, R.string.trx_23, R.string.musculo_8, ExerciseImageUrls.imageTrx23, R.string.trx_23, "D3_M7_06_16_Notas_70", "D3_M7_06_16_Reps_70", "D3_M7_06_16_Series_70", "D3_M7_06_16_Peso_70");
        exercises.add(exer_trx23);

        ExerciseItem exer_trx24 = new ExerciseItem(StringTokens.tokenTrx24, R.string.trx_24, R.string.musculo_8, ExerciseImageUrls.imageTrx24, R.string.trx_24, "D3_M7_06_17_Notas_71", "D3_M7_06_17_Reps_71", "D3_M7_06_17_Series_71", "D3_M7_06_17_Peso_71");
        exercises.add(exer_trx24);

        // The musculo_9 run starts here; its NN values fill the gaps left by the first run: 02,
        // 04, 06, 08, then 10 through 14.
        ExerciseItem exer_trx03 = new ExerciseItem(StringTokens.tokenTrx03, R.string.trx_03, R.string.musculo_9, ExerciseImageUrls.imageTrx03, R.string.trx_03, "D3_M7_06_02_Notas_56", "D3_M7_06_02_Reps_56", "D3_M7_06_02_Series_56", "D3_M7_06_02_Peso_56");
        exercises.add(exer_trx03);

        ExerciseItem exer_trx05 = new ExerciseItem(StringTokens.tokenTrx05, R.string.trx_05, R.string.musculo_9, ExerciseImageUrls.imageTrx05, R.string.trx_05, "D3_M7_06_04_Notas_58", "D3_M7_06_04_Reps_58", "D3_M7_06_04_Series_58", "D3_M7_06_04_Peso_58");
        exercises.add(exer_trx05);

        ExerciseItem exer_trx07 = new ExerciseItem(StringTokens.tokenTrx07, R.string.trx_07, R.string.musculo_9, ExerciseImageUrls.imageTrx07, R.string.trx_07, "D3_M7_06_06_Notas_60", "D3_M7_06_06_Reps_60", "D3_M7_06_06_Series_60", "D3_M7_06_06_Peso_60");
        exercises.add(exer_trx07);

        ExerciseItem exer_trx13 = new ExerciseItem(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_9, ExerciseImageUrls.imageTrx13, R.string.trx_13, "D3_M7_06_08_Notas_62", "D3_M7_06_08_Reps_62", "D3_M7_06_08_Series_62", "D3_M7_06_08_Peso_62");
        exercises.add(exer_trx13);

        ExerciseItem exer_trx15 = new ExerciseItem(StringTokens.tokenTrx15, R.string.trx_15, R.string.musculo_9, ExerciseImageUrls.imageTrx15, R.string.trx_15, "D3_M7_06_10_Notas_64", "D3_M7_06_10_Reps_64", "D3_M7_06_10_Series_64", "D3_M7_06_10_Peso_64");
        exercises.add(exer_trx15);

        ExerciseItem exer_trx16 = new ExerciseItem(StringTokens.tokenTrx16, R.string.trx_16, R.string.musculo_9, ExerciseImageUrls.imageTrx16, R.string.trx_16, "D3_M7_06_11_Notas_65", "D3_M7_06_11_Reps_65", "D3_M7_06_11_Series_65", "D3_M7_06_11_Peso_65");
        exercises.add(exer_trx16);

        ExerciseItem exer_trx17 = new ExerciseItem(StringTokens.tokenTrx17, R.string.trx_17, R.string.musculo_9, ExerciseImageUrls.imageTrx17, R.string.trx_17, "D3_M7_06_12_Notas_66", "D3_M7_06_12_Reps_66", "D3_M7_06_12_Series_66", "D3_M7_06_12_Peso_66");
        exercises.add(exer_trx17);

        ExerciseItem exer_trx18 = new ExerciseItem(StringTokens.tokenTrx18, R.string.trx_18, R.string.musculo_9, ExerciseImageUrls.imageTrx18, R.string.trx_18, "D3_M7_06_13_Notas_67", "D3_M7_06_13_Reps_67", "D3_M7_06_13_Series_67", "D3_M7_06_13_Peso_67");
        exercises.add(exer_trx18);

        ExerciseItem exer_trx19 = new ExerciseItem(StringTokens.tokenTrx19, R.string.trx_19, R.string.musculo_9, ExerciseImageUrls.imageTrx19, R.string.trx_19, "D3_M7_06_14_Notas_68", "D3_M7_06_14_Reps_68", "D3_M7_06_14_Series_68", "D3_M7_06_14_Peso_68");
        exercises.add(exer_trx19);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialize AdMob
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The callback does nothing, and the ad load below is issued right away without
            // waiting for initialization to complete.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Load Interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // Asynchronous: the result arrives later in one of the two callbacks, and the ad unit id
        // comes from string resources.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // With the field cleared, a later tap shows no ad.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The parameter shadows the field, hence the qualified this.
                Day7ExercisesFragment.this.interstitialAd = interstitialAd;
            }
        });

        // Mode 0 is Context.MODE_PRIVATE.
        wordPrefs = getActivity().getSharedPreferences("spWords", 0);

        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter gets this list while it is still empty; loadExercises fills it further down
        // in this method.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        // Called after the adapter is attached but before the view is returned, so the seventeen
        // items are added within this method.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position must be within the list's seventeen entries, or get throws
        // IndexOutOfBoundsException.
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

        // Save the selected word and position in SharedPreferences
        SharedPreferences.Editor wordEditor = wordPrefs.edit();
        wordEditor.putInt("word", word);
        wordEditor.putInt("pos", pos);
        wordEditor.putString("gif", gif);
        wordEditor.putInt("texto", texto);
        wordEditor.putString("notas", notas);
        wordEditor.putString("video",video);
        wordEditor.putString("reps",reps);
        wordEditor.putString("series",series);
        wordEditor.putString("peso",peso);
        // apply() changes the in-memory preferences immediately and saves to disk in the
        // background, so a reader of spWords in this process sees these values without waiting.
        wordEditor.apply();

        // Open the WordActivity
        Intent wordIntent = new Intent(getContext(), WordActivity.class);
        // The activity launch comes first; the ad check follows.
        startActivity(wordIntent);

        // This runs on every tap, but no new ad is requested here, so the field keeps whatever the
        // load callback last stored.
        showInterstitialIfNeeded();
    }

    /**
     * Defaults to false when the key is missing; here it is used for the purchase flag.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getSubscriptionPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Identical lookup to isFlagSet, used for the three subscription keys; a non-boolean value
     * under the key makes getBoolean throw ClassCastException.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getSubscriptionPrefs();
        return prefs.getBoolean(flag, false);
    }

}
