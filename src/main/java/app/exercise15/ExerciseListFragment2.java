/*
 * Shows a single-column list of 28 exercise entries. When one is tapped, it hands that entry's
 * data to WordActivity through shared preferences and may show a full-screen interstitial ad.
 * onCreateView starts ad initialization and an asynchronous interstitial load, binds the
 * RecyclerView to the exercises list, and then fills that list through loadExercises. onItemClick
 * writes the tapped item's fields into the "spWords" preferences file, starts WordActivity, and
 * calls showInterstitialAd, which checks four boolean flags held in a second file, "MyPrf2023_1".
 * The interstitialAd field is shared between the load callback and the click path, so a tap made
 * before loading finishes shows no ad.
 */
package app.exercise15;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;
import java.util.List;

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself with RoutineAdapter as the click listener, so row taps arrive in onItemClick
 * carrying the row position.
 */
public class ExerciseListFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Backing list for the adapter. onItemClick reads it with get(position), so a list index must
     * equal an adapter position. Each onCreateView replaces it with a new empty list that
     * loadExercises then fills once.
     */
    private List<ExerciseItem> exercises;
    /**
     * Holds the "spWords" file that carries the tapped exercise to WordActivity. It is assigned in
     * onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences wordPrefs;
    /**
     * Set by the load callback on success and set to null on failure. It stays null until the
     * asynchronous load finishes, and showInterstitialAd shows nothing while it is null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Reads a boolean from "MyPrf2023_1". A missing key yields false, so an absent flag counts as
     * not set. It works exactly like isFlagEnabled.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences sharedPref = getWordPrefs();
        return sharedPref.getBoolean(flagName, false);
    }
    /**
     * Opens "MyPrf2023_1", a different file from the "spWords" file held in wordPrefs. It calls
     * getActivity(), so the fragment must be attached to an activity.
     */
    private SharedPreferences getWordPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Starts Mobile Ads SDK initialization. The completion listener does nothing, and the
        // interstitial load below does not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Cargar anuncio interstitial
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous and its callback fires later, so interstitialAd is still null
        // when onCreateView returns. The ad unit id comes from a string resource.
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

        // Receives the selected exercise's fields in onItemClick, for WordActivity to read.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list on each onCreateView means a recreated view does not get duplicate entries.
        // The adapter is constructed with this same list object, which loadExercises fills
        // afterwards.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes a single-column grid with one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter but before the view is returned, so all 28 items are in the list
        // before the view is first laid out.
        loadExercises();
        return view;
    }

    /**
     * position indexes exercises directly, so the adapter must report positions in the same order
     * as the list. For example, tapping the twelfth row (position 11) selects the item built from
     * tokenKett15.
     */
    @Override
    public void onItemClick(View view, int position) {
        ExerciseItem model=exercises.get(position);
        int word = model.getWord();
        int pos = model.getPos();
        String gif = model.getGif();
        int texto = model.getTexto();
        String notas = model.getNotas();
        String video = model.getVideo();
        String reps = model.getReps();
        String series = model.getSeries();
        String peso = model.getPeso();

        // The nine values go under fixed keys and overwrite the previous selection. There is only
        // one slot, so only the latest tap is kept.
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

        // apply() updates the in-memory preferences immediately and writes to disk in the
        // background. WordActivity, started next, can therefore read the values from the same
        // named file without waiting for the disk write.
        editor.apply();
        // The activity start is requested before the ad check, so the ad, when shown, follows the
        // launch of WordActivity.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialAd();
    }

    /**
     * Works exactly like isFlagSet: it reads the same "MyPrf2023_1" file and defaults to false.
     */
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences sp = getWordPrefs();
        return sp.getBoolean(flagName, false);
    }

    /**
     * Shows the ad only when all four flags read false; any one of them set to true suppresses it.
     * On a fresh install none of the keys exist, every read returns false, and the ad is shown if
     * it has loaded.
     */
    private void showInterstitialAd() {
        // Verificar las banderas
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey) && !isFlagEnabled(SubsActivity.secondSubscriptionKey) && !isFlagEnabled(SubsActivity.thirdSubscriptionKey) && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            // A tap made before the load completes, or after it failed, finds null here and
            // nothing is shown. Nothing in this class starts another load.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    private void loadExercises() {
        // Each entry passes a token, the same kett string resource twice, musculo_12, an image URL
        // and four key strings. The key strings follow the pattern D7_M3_03_NN_<field>_MM, where
        // NN is the list position plus 1 and MM is the position plus 55. Position 0 gives 01 and
        // 55; position 27 gives 28 and 82.
        ExerciseItem w1 = new ExerciseItem(
                StringTokens.tokenKett01,
                R.string.kett_01,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett01,
                R.string.kett_01,
                "D7_M3_03_01_Notas_55",
                "D7_M3_03_01_Reps_55",
                "D7_M3_03_01_Series_55",
                "D7_M3_03_01_Peso_55"
        );
        // The order of these add calls sets the adapter positions. Reordering them changes which
        // item a given row tap loads.
        exercises.add(w1);

        // Kett_02
        ExerciseItem w2 = new ExerciseItem(
                StringTokens.tokenKett02,
                R.string.kett_02,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett02,
                R.string.kett_02,
                "D7_M3_03_02_Notas_56",
                "D7_M3_03_02_Reps_56",
                "D7_M3_03_02_Series_56",
                "D7_M3_03_02_Peso_56"
        );
        exercises.add(w2);
        // Kett_03
        ExerciseItem w3 = new ExerciseItem(
                StringTokens.tokenKett03,
                R.string.kett_03,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett03,
                R.string.kett_03,
                "D7_M3_03_03_Notas_57",
                "D7_M3_03_03_Reps_57",
                "D7_M3_03_03_Series_57",
                "D7_M3_03_03_Peso_57"
        );
        exercises.add(w3);

        // Kett_04
        ExerciseItem w4 = new ExerciseItem(
                StringTokens.tokenKett04,
                R.string.kett_04,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett04,
                R.string.kett_04,
                "D7_M3_03_04_Notas_58",
                "D7_M3_03_04_Reps_58",
                "D7_M3_03_04_Series_58",
                "D7_M3_03_04_Peso_58"
        );
        exercises.add(w4);

        // Kett_05
        ExerciseItem w5 = new ExerciseItem(
                StringTokens.tokenKett05,
                R.string.kett_05,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett05,
                R.string.kett_05,
                "D7_M3_03_05_Notas_59",
                "D7_M3_03_05_Reps_59",
                "D7_M3_03_05_Series_59",
                "D7_M3_03_05_Peso_59"
        );
        exercises.add(w5);

        // Kett_06
        ExerciseItem w6 = new ExerciseItem(
                StringTokens.tokenKett06,
                R.string.kett_06,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett06,
                R.string.kett_06,
                "D7_M3_03_06_Notas_60",
                "D7_M3_03_06_Reps_60",
                "D7_M3_03_06_Series_60",
                "D7_M3_03_06_Peso_60"
        );
        exercises.add(w6);

        // Kett_07
        ExerciseItem w7 = new ExerciseItem(
                StringTokens.tokenKett07,
                R.string.kett_07,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett07,
                R.string.kett_07,
                "D7_M3_03_07_Notas_61",
                "D7_M3_03_07_Reps_61",
                "D7_M3_03_07_Series_61",
                "D7_M3_03_07_Peso_61"
        );
        exercises.add(w7);

        // Kett_08
        ExerciseItem w8 = new ExerciseItem(
                StringTokens.tokenKett08,
                R.string.kett_08,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett08,
                R.string.kett_08,
                "D7_M3_03_08_Notas_62",
                "D7_M3_03_08_Reps_62",
                "D7_M3_03_08_Series_62",
                "D7_M3_03_08_Peso_62"
        );
        exercises.add(w8);

        // Kett_09
        ExerciseItem w9 = new ExerciseItem(
                StringTokens.tokenKett09,
                R.string.kett_09,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett09,
                R.string.kett_09,
                "D7_M3_03_09_Notas_63",
                "D7_M3_03_09_Reps_63",
                "D7_M3_03_09_Series_63",
                "D7_M3_03_09_Peso_63"
        );
        exercises.add(w9);

        // Kett_10
        ExerciseItem w10 = new ExerciseItem(
                StringTokens.tokenKett10,
                R.string.kett_10,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett10,
                R.string.kett_10,
                "D7_M3_03_10_Notas_64",
                "D7_M3_03_10_Reps_64",
                "D7_M3_03_10_Series_64",
                "D7_M3_03_10_Peso_64"
        );
        exercises.add(w10);

        // Kett_11
        ExerciseItem w11 = new ExerciseItem(
                StringTokens.tokenKett11,
                R.string.kett_11,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett11,
                R.string.kett_11,
                "D7_M3_03_11_Notas_65",
                "D7_M3_03_11_Reps_65",
                "D7_M3_03_11_Series_65",
                "D7_M3_03_11_Peso_65"
        );
        exercises.add(w11);
        // Kett_15
        ExerciseItem w12 = new ExerciseItem(
                StringTokens.tokenKett15,
                R.string.kett_15,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett15,
                R.string.kett_15,
                "D7_M3_03_12_Notas_66",
                "D7_M3_03_12_Reps_66",
                "D7_M3_03_12_Series_66",
                "D7_M3_03_12_Peso_66"
        );
        // The kett numbers skip from 11 to 15, but the key strings keep counting by list position.
        // This twelfth entry uses 12 and 66, not 15.
        exercises.add(w12);

        // Kett_16
        ExerciseItem w13 = new ExerciseItem(
                StringTokens.tokenKett16,
                R.string.kett_16,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett16,
                R.string.kett_16,
                "D7_M3_03_13_Notas_67",
                "D7_M3_03_13_Reps_67",
                "D7_M3_03_13_Series_67",
                "D7_M3_03_13_Peso_67"
        );
        exercises.add(w13);

        // Kett_17
        ExerciseItem w14 = new ExerciseItem(
                StringTokens.tokenKett17,
                R.string.kett_17,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett17,
                R.string.kett_17,
                "D7_M3_03_14_Notas_68",
                "D7_M3_03_14_Reps_68",
                "D7_M3_03_14_Series_68",
                "D7_M3_03_14_Peso_68"
        );
        exercises.add(w14);

        // Kett_18
        ExerciseItem w15 = new ExerciseItem(
                StringTokens.tokenKett18,
                R.string.kett_18,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett18,
                R.string.kett_18,
                "D7_M3_03_15_Notas_69",
                "D7_M3_03_15_Reps_69",
                "D7_M3_03_15_Series_69",
                "D7_M3_03_15_Peso_69"
        );
        exercises.add(w15);

        // Kett_19
        ExerciseItem w16 = new ExerciseItem(
                StringTokens.tokenKett19,
                R.string.kett_19,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett19,
                R.string.kett_19,
                "D7_M3_03_16_Notas_70",
                "D7_M3_03_16_Reps_70",
                "D7_M3_03_16_Series_70",
                "D7_M3_03_16_Peso_70"
        );
        exercises.add(w16);

        // Kett_20
        ExerciseItem w17 = new ExerciseItem(
                StringTokens.tokenKett20,
                R.string.kett_20,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett20,
                R.string.kett_20,
                "D7_M3_03_17_Notas_71",
                "D7_M3_03_17_Reps_71",
                "D7_M3_03_17_Series_71",
                "D7_M3_03_17_Peso_71"
        );
        exercises.add(w17);

        // Kett_21
        ExerciseItem w18 = new ExerciseItem(
                StringTokens.tokenKett21,
                R.string.kett_21,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett21,
                R.string.kett_21,
                "D7_M3_03_18_Notas_72",
                "D7_M3_03_18_Reps_72",
                "D7_M3_03_18_Series_72",
                "D7_M3_03_18_Peso_72"
        );
        exercises.add(w18);

        // Kett_22
        ExerciseItem w19 = new ExerciseItem(
                StringTokens.tokenKett22,
                R.string.kett_22,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett22,
                R.string.kett_22,
                "D7_M3_03_19_Notas_73",
                "D7_M3_03_19_Reps_73",
                "D7_M3_03_19_Series_73",
                "D7_M3_03_19_Peso_73"
        );
        exercises.add(w19);

        // Kett_25
        ExerciseItem w20 = new ExerciseItem(
                StringTokens.tokenKett25,
                R.string.kett_25,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett25,
                R.string.kett_25,
                "D7_M3_03_20_Notas_74",
                "D7_M3_03_20_Reps_74",
                "D7_M3_03_20_Series_74",
                "D7_M3_03_20_Peso_74"
        );
        exercises.add(w20);

        // Kett_26
        ExerciseItem w21 = new ExerciseItem(
                StringTokens.tokenKett26,
                R.string.kett_26,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett26,
                R.string.kett_26,
                "D7_M3_03_21_Notas_75",
                "D7_M3_03_21_Reps_75",
                "D7_M3_03_21_Series_75",
                "D7_M3_03_21_Peso_75"
        );
        exercises.add(w21);

        // Kett_33
        ExerciseItem w22 = new ExerciseItem(
                StringTokens.tokenKett33,
                R.string.kett_33,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett33,
                R.string.kett_33,
                "D7_M3_03_22_Notas_76",
                "D7_M3_03_22_Reps_76",
                "D7_M3_03_22_Series_76",
                "D7_M3_03_22_Peso_76"
        );
        // Every entry passes R.string.musculo_12 as its third argument. Only the kett-numbered
        // values and the key strings differ between entries.
        exercises.add(w22);

        // Kett_44
        ExerciseItem w23 = new ExerciseItem(
                StringTokens.tokenKett44,
                R.string.kett_44,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett44,
                R.string.kett_44,
                "D7_M3_03_23_Notas_77",
                "D7_M3_03_23_Reps_77",
                "D7_M3_03_23_Series_77",
                "D7_M3_03_23_Peso_77"
        );
        exercises.add(w23);

        // Kett_45
        ExerciseItem w24 = new ExerciseItem(
                StringTokens.tokenKett45,
                R.string.kett_45,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett45,
                R.string.kett_45,
                "D7_M3_03_24_Notas_78",
                "D7_M3_03_24_Reps_78",
                "D7_M3_03_24_Series_78",
                "D7_M3_03_24_Peso_78"
        );
        exercises.add(w24);

        // Kett_46
        ExerciseItem w25 = new ExerciseItem(
                StringTokens.tokenKett46,
                R.string.kett_46,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett46,
                R.string.kett_46,
                "D7_M3_03_25_Notas_79",
                "D7_M3_03_25_Reps_79",
                "D7_M3_03_25_Series_79",
                "D7_M3_03_25_Peso_79"
        );
        exercises.add(w25);

        // Kett_47
        ExerciseItem w26 = new ExerciseItem(
                StringTokens.tokenKett47,
                R.string.kett_47,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett47,
                R.string.kett_47,
                "D7_M3_03_26_Notas_80",
                "D7_M3_03_26_Reps_80",
                "D7_M3_03_26_Series_80",
                "D7_M3_03_26_Peso_80"
        );
        exercises.add(w26);

        // Kett_48
        ExerciseItem w27 = new ExerciseItem(
                StringTokens.tokenKett48,
                R.string.kett_48,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett48,
                R.string.kett_48,
                "D7_M3_03_27_Notas_81",
                "D7_M3_03_27_Reps_81",
                "D7_M3_03_27_Series_81",
                "D7_M3_03_27_Peso_81"
        );
        exercises.add(w27);

        // Kett_51
        ExerciseItem w28 = new ExerciseItem(
                StringTokens.tokenKett51,
                R.string.kett_51,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett51,
                R.string.kett_51,
                "D7_M3_03_28_Notas_82",
                "D7_M3_03_28_Reps_82",
                "D7_M3_03_28_Series_82",
                "D7_M3_03_28_Peso_82"
        );
        // This twenty-eighth and last entry sits at position 27. Nothing else adds to the list, so
        // exercises.size() is 28 once this method returns.
        exercises.add(w28);
    }

}
