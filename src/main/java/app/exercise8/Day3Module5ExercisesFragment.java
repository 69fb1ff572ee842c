/*
 * Shows a single-column list of 21 fixed exercise entries and, when one is tapped, passes that
 * entry's values on through the "spWords" preferences file, opens WordActivity and may then show a
 * full-screen ad. onCreateView starts an interstitial load, whose callbacks fill or clear the
 * interstitialAd field, and then builds the list and the adapter. onItemClick copies the tapped
 * item's getters into "spWords", starts WordActivity and calls showInterstitialIfNeeded. That
 * method reads boolean flags from the separate "MyPrf2023_1" file to decide whether the ad may
 * appear. Clicks can only reach onItemClick after onCreateView has registered this fragment as the
 * adapter's listener, so both shared fields are set by then.
 */
package app.exercise8;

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

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Acts as its own adapter click listener, so onItemClick receives the adapter position of the
 * tapped row and uses it directly as an index into exercises.
 */
public class Day3Module5ExercisesFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Stays null until the callback taking an InterstitialAd stores one, and goes back to null when the
     * callback taking a LoadAdError runs. showInterstitialIfNeeded skips the ad whenever it is null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Backing list for the RecyclerView: created empty in onCreateView, filled by loadExercises
     * and indexed by onItemClick. Its insertion order is the order positions refer to.
     */
    private List<ExerciseItem> exercises;
    /**
     * Handle on the "spWords" file that onItemClick writes the tapped item's values into; assigned
     * in onCreateView before the click listener can fire.
     */
    private SharedPreferences wordPrefs;

    /**
     * Looks the file up again on every call instead of keeping it in a field. The fragment must be
     * attached, because getActivity() supplies the Context.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // The interstitial is shown only when none of the subscription or purchase flags is set.
    private void showInterstitialIfNeeded() {
        // Any single flag being true makes canShowAd false. For example, with only the third
        // subscription key stored as true, the OR is true and the ad is skipped. Keys never
        // written read as false, so with no flags stored the ad may show.
        boolean canShowAd = !(isFlagStored(SubsActivity.firstSubscriptionKey)
                || isFlagStored(SubsActivity.secondSubscriptionKey)
                || isFlagStored(SubsActivity.thirdSubscriptionKey)
                || isFlagEnabled(SubsActivity.purchaseFlagKey));
        // interstitialAd is null until the asynchronous load succeeds, so a tap made before that,
        // or after a failed load, shows nothing even when every flag is false.
        if (canShowAd && interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Appends 21 items, ex0 through ex20, so list position n holds item exn. Every item shares
     * R.string.musculo_6 as its third argument and repeats its own string resource as its second
     * and fifth arguments. Each item gets four string keys of its own as the last arguments. A
     * second call would append another copy of all 21.
     */
    private void loadExercises() {
        ExerciseItem ex0  = new ExerciseItem(StringTokens.tokenBosu07, R.string.bosu_07, R.string.musculo_6, ExerciseImageUrls.imageBosu07, R.string.bosu_07, "D3_M5_07_01_Notas_55", "D3_M5_07_01_Reps_55", "D3_M5_07_01_Series_55", "D3_M5_07_01_Peso_55");
        exercises.add(ex0);
        ExerciseItem ex1  = new ExerciseItem(StringTokens.tokenBosu12, R.string.bosu_12, R.string.musculo_6, ExerciseImageUrls.imageBosu12, R.string.bosu_12, "D3_M5_07_02_Notas_56", "D3_M5_07_02_Reps_56", "D3_M5_07_02_Series_56", "D3_M5_07_02_Peso_56");
        exercises.add(ex1);
        ExerciseItem ex2  = new ExerciseItem(StringTokens.tokenBosu22, R.string.bosu_22, R.string.musculo_6, ExerciseImageUrls.imageBosu22, R.string.bosu_22, "D3_M5_07_03_Notas_57", "D3_M5_07_03_Reps_57", "D3_M5_07_03_Series_57", "D3_M5_07_03_Peso_57");
        exercises.add(ex2);
        ExerciseItem ex3  = new ExerciseItem(StringTokens.tokenBosu25, R.string.bosu_25, R.string.musculo_6, ExerciseImageUrls.imageBosu25, R.string.bosu_25, "D3_M5_07_04_Notas_58", "D3_M5_07_04_Reps_58", "D3_M5_07_04_Series_58", "D3_M5_07_04_Peso_58");
        exercises.add(ex3);
        ExerciseItem ex4  = new ExerciseItem(StringTokens.tokenBosu26, R.string.bosu_26, R.string.musculo_6, ExerciseImageUrls.imageBosu26, R.string.bosu_26, "D3_M5_07_05_Notas_59", "D3_M5_07_05_Reps_59", "D3_M5_07_05_Series_59", "D3_M5_07_05_Peso_59");
        exercises.add(ex4);
        ExerciseItem ex5  = new ExerciseItem(StringTokens.tokenBosu28, R.string.bosu_28, R.string.musculo_6, ExerciseImageUrls.imageBosu28, R.string.bosu_28, "D3_M5_07_06_Notas_60", "D3_M5_07_06_Reps_60", "D3_M5_07_06_Series_60", "D3_M5_07_06_Peso_60");
        exercises.add(ex5);
        ExerciseItem ex6  = new ExerciseItem(StringTokens.tokenBosu32, R.string.bosu_32, R.string.musculo_6, ExerciseImageUrls.imageBosu32, R.string.bosu_32, "D3_M5_07_07_Notas_61", "D3_M5_07_07_Reps_61", "D3_M5_07_07_Series_61", "D3_M5_07_07_Peso_61");
        exercises.add(ex6);
        ExerciseItem ex7  = new ExerciseItem(StringTokens.tokenBosu33, R.string.bosu_33, R.string.musculo_6, ExerciseImageUrls.imageBosu33, R.string.bosu_33, "D3_M5_07_08_Notas_62", "D3_M5_07_08_Reps_62", "D3_M5_07_08_Series_62", "D3_M5_07_08_Peso_62");
        exercises.add(ex7);
        ExerciseItem ex8  = new ExerciseItem(StringTokens.tokenBosu34, R.string.bosu_34, R.string.musculo_6, ExerciseImageUrls.imageBosu34, R.string.bosu_34, "D3_M5_07_09_Notas_63", "D3_M5_07_09_Reps_63", "D3_M5_07_09_Series_63", "D3_M5_07_09_Peso_63");
        exercises.add(ex8);
        ExerciseItem ex9  = new ExerciseItem(StringTokens.tokenBosu35, R.string.bosu_35, R.string.musculo_6, ExerciseImageUrls.imageBosu35, R.string.bosu_35, "D3_M5_07_10_Notas_64", "D3_M5_07_10_Reps_64", "D3_M5_07_10_Series_64", "D3_M5_07_10_Peso_64");
        exercises.add(ex9);
        ExerciseItem ex10 = new ExerciseItem(StringTokens.tokenBosu36, R.string.bosu_36, R.string.musculo_6, ExerciseImageUrls.imageBosu36, R.string.bosu_36, "D3_M5_07_11_Notas_65", "D3_M5_07_11_Reps_65", "D3_M5_07_11_Series_65", "D3_M5_07_11_Peso_65");
        exercises.add(ex10);
        ExerciseItem ex11 = new ExerciseItem(StringTokens.tokenBosu37, R.string.bosu_37, R.string.musculo_6, ExerciseImageUrls.imageBosu37, R.string.bosu_37, "D3_M5_07_12_Notas_66", "D3_M5_07_12_Reps_66", "D3_M5_07_12_Series_66", "D3_M5_07_12_Peso_66");
        exercises.add(ex11);
        ExerciseItem ex12 = new ExerciseItem(StringTokens.tokenBosu50, R.string.bosu_50, R.string.musculo_6, ExerciseImageUrls.imageBosu50, R.string.bosu_50, "D3_M5_07_13_Notas_67", "D3_M5_07_13_Reps_67", "D3_M5_07_13_Series_67", "D3_M5_07_13_Peso_67");
        exercises.add(ex12);
        ExerciseItem ex13 = new ExerciseItem(StringTokens.tokenBosu59, R.string.bosu_59, R.string.musculo_6, ExerciseImageUrls.imageBosu59, R.string.bosu_59, "D3_M5_07_14_Notas_68", "D3_M5_07_14_Reps_68", "D3_M5_07_14_Series_68", "D3_M5_07_14_Peso_68");
        exercises.add(ex13);
        ExerciseItem ex14 = new ExerciseItem(StringTokens.tokenBosu60, R.string.bosu_60, R.string.musculo_6, ExerciseImageUrls.imageBosu60, R.string.bosu_60, "D3_M5_07_15_Notas_69", "D3_M5_07_15_Reps_69", "D3_M5_07_15_Series_69", "D3_M5_07_15_Peso_69");
        exercises.add(ex14);
        ExerciseItem ex15 = new ExerciseItem(StringTokens.tokenBosu61, R.string.bosu_61, R.string.musculo_6, ExerciseImageUrls.imageBosu61, R.string.bosu_61, "D3_M5_07_16_Notas_70", "D3_M5_07_16_Reps_70", "D3_M5_07_16_Series_70", "D3_M5_07_16_Peso_70");
        exercises.add(ex15);
        ExerciseItem ex16 = new ExerciseItem(StringTokens.tokenBosu62, R.string.bosu_62, R.string.musculo_6, ExerciseImageUrls.imageBosu62, R.string.bosu_62, "D3_M5_07_17_Notas_71", "D3_M5_07_17_Reps_71", "D3_M5_07_17_Series_71", "D3_M5_07_17_Peso_71");
        exercises.add(ex16);
        ExerciseItem ex17 = new ExerciseItem(StringTokens.tokenBosu63, R.string.bosu_63, R.string.musculo_6, ExerciseImageUrls.imageBosu63, R.string.bosu_63, "D3_M5_07_18_Notas_72", "D3_M5_07_18_Reps_72", "D3_M5_07_18_Series_72", "D3_M5_07_18_Peso_72");
        exercises.add(ex17);
        ExerciseItem ex18 = new ExerciseItem(StringTokens.tokenBosu64, R.string.bosu_64, R.string.musculo_6, ExerciseImageUrls.imageBosu64, R.string.bosu_64, "D3_M5_07_19_Notas_73", "D3_M5_07_19_Reps_73", "D3_M5_07_19_Series_73", "D3_M5_07_19_Peso_73");
        exercises.add(ex18);
        ExerciseItem ex19 = new ExerciseItem(StringTokens.tokenBosu65, R.string.bosu_65, R.string.musculo_6, ExerciseImageUrls.imageBosu65, R.string.bosu_65, "D3_M5_07_20_Notas_74", "D3_M5_07_20_Reps_74", "D3_M5_07_20_Series_74", "D3_M5_07_20_Peso_74");
        exercises.add(ex19);
        ExerciseItem ex20 = new ExerciseItem(StringTokens.tokenBosu66, R.string.bosu_66, R.string.musculo_6, ExerciseImageUrls.imageBosu66, R.string.bosu_66, "D3_M5_07_21_Notas_75", "D3_M5_07_21_Reps_75", "D3_M5_07_21_Series_75", "D3_M5_07_21_Peso_75");
        exercises.add(ex20);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener ignores its result, and the ad load below starts at once without
        // waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load runs asynchronously, and only a later callback sets interstitialAd, so the
        // field can still be null when the first click arrives.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interAd) {
                        interstitialAd = interAd;
                    }
                });

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // The list is created before the adapter receives it, and it stays empty until
        // loadExercises runs at the end of this method.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Declares that the RecyclerView's own size does not depend on its contents, so item
        // changes need not trigger a relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with span count 1 lays the rows out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter, with no notify call afterwards. The rows are in the list before
        // the returned view is attached and first laid out.
        loadExercises();

        return view;
    }



    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and must be in 0..20; any other value makes get throw
        // IndexOutOfBoundsException.
        ExerciseItem exerciseItem = exercises.get(position);
        int wordId = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int texto = exerciseItem.getTexto();
        String notas = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();
        // Nine values are written under fixed keys, and every tap overwrites the same keys, so
        // "spWords" holds only the most recently tapped item.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // Any reader of "spWords" therefore sees the new values as soon as this returns, before
        // WordActivity is started.
        editor.apply();
        startActivity(new Intent(getContext(), WordActivity.class));
        // Called only after startActivity has already requested the launch, so the ad decision and
        // any ad display come after WordActivity has been asked to open.
        showInterstitialIfNeeded();
    }

    /**
     * Returns the boolean stored under flag in "MyPrf2023_1", or false when the key is absent.
     * showInterstitialIfNeeded uses it for the purchase key.
     */
    public boolean isFlagEnabled(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Performs the same lookup as isFlagEnabled, with false as the default for a missing key.
     * showInterstitialIfNeeded uses it for the three subscription keys.
     */
    public boolean isFlagStored(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

}
