/*
 * Shows one day's routine as a single-column RecyclerView of exercise cards, and on a tap hands
 * the chosen exercise to WordActivity through shared preferences. onCreateView inflates the
 * layout, starts loading an interstitial ad, opens the "spWords" preferences, wires a
 * RoutineAdapter with this fragment as its click listener and fills the list through
 * loadExercises. onItemClick writes the tapped item's fields into "spWords", starts WordActivity,
 * then may show the interstitial. The ad is skipped when any subscription or purchase flag stored
 * under MY_SHARED_PREF is true. The exercise list, the preferences handle and the loaded ad are
 * fields shared by these steps.
 */
package workout.ui;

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

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import java.util.ArrayList;
import java.util.List;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Receives taps from RoutineAdapter through onItemClick; the position passed there is used
 * directly as an index into the exercises list.
 */
public class ExerciseDayFiveFragment extends Fragment implements RoutineAdapter.OnItemClickListener{

    /**
     * Set in onCreateView, so onItemClick relies on the view having been created before any tap
     * arrives.
     */
    private SharedPreferences wordPrefs;

    /**
     * onItemClick reads this list by position, so a position must lie in 0 to size-1, which is 0
     * to 18 once loadExercises has run; anything else throws IndexOutOfBoundsException.
     */
    private List<ExerciseItem> exercises;

    /**
     * Name of the preferences file holding the subscription and purchase flags read by isFlagSet
     * and isFlagEnabled.
     */
    private static final String MY_SHARED_PREF = "MyPrf2023_1";

    /**
     * Null until the load callback in onCreateView delivers an ad, and set back to null if loading
     * fails; showInterstitialAd checks for null before showing.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // AdMob
        MobileAds.initialize(
                requireContext(), new OnInitializationCompleteListener() {
                    // The initialization result is ignored, and the ad load below is issued
                    // without waiting for this callback.
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                    }
                });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: the result reaches interstitialAd later, so a tap before the
        // load finishes finds the field null and shows no ad.
        InterstitialAd.load(
                requireContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ia) {
                        interstitialAd = ia;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
        // MODE_PRIVATE keeps the file to this app; any reader of the keys written in onItemClick
        // has to open the same "spWords" name.
        wordPrefs = requireActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on every view creation, so a recreated view starts empty and loadExercises
        // does not stack duplicate items onto an older list.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);

        RoutineAdapter adapter = new RoutineAdapter(requireContext(), exercises);

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // measuring itself again on updates.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);


        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        // A span count of 1 puts one card per row, so the grid behaves as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));

        recyclerView.setAdapter(adapter);


        // fill the exercise list
        loadExercises();

        return rootView;
    }
    /**
     * Appends 19 items in a fixed order, which is the order onItemClick indexes. Every item uses
     * musculo_6 and passes the same swiss string resource twice. Each item's four key strings
     * share the D2_M5_05_ prefix plus its own index and a running suffix from 55 to 73, so no two
     * items share a key, and none clash with the D2_M6 keys of the sixth-day fragment.
     */
    private void loadExercises() {ExerciseItem exercise05_01 = new ExerciseItem(
            StringTokens.tokenSwiss02,
            R.string.swiss_02,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss02,
            R.string.swiss_02,
            "D2_M5_05_01_Notas_55",
            "D2_M5_05_01_Reps_55",
            "D2_M5_05_01_Series_55",
            "D2_M5_05_01_Peso_55");
        exercises.add(exercise05_01);
        ExerciseItem exercise05_02 = new ExerciseItem(
            StringTokens.tokenSwiss10,
            R.string.swiss_10,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss10,
            R.string.swiss_10,
            "D2_M5_05_02_Notas_56",
            "D2_M5_05_02_Reps_56",
            "D2_M5_05_02_Series_56",
            "D2_M5_05_02_Peso_56");
        exercises.add(exercise05_02);
        ExerciseItem exercise05_03 = new ExerciseItem(
            StringTokens.tokenSwiss11,
            R.string.swiss_11,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss11,
            R.string.swiss_11,
            "D2_M5_05_03_Notas_57",
            "D2_M5_05_03_Reps_57",
            "D2_M5_05_03_Series_57",
            "D2_M5_05_03_Peso_57");
        exercises.add(exercise05_03);
        ExerciseItem exercise05_04 = new ExerciseItem(
            StringTokens.tokenSwiss20,
            R.string.swiss_20,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss20,
            R.string.swiss_20,
            "D2_M5_05_04_Notas_58",
            "D2_M5_05_04_Reps_58",
            "D2_M5_05_04_Series_58",
            "D2_M5_05_04_Peso_58");
        exercises.add(exercise05_04);
        ExerciseItem exercise05_05 = new ExerciseItem(
            StringTokens.tokenSwiss21,
            R.string.swiss_21,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss21,
            R.string.swiss_21,
            "D2_M5_05_05_Notas_59",
            "D2_M5_05_05_Reps_59",
            "D2_M5_05_05_Series_59",
            "D2_M5_05_05_Peso_59");
        exercises.add(exercise05_05);
        ExerciseItem exercise05_06 = new ExerciseItem(
            StringTokens.tokenSwiss22,
            R.string.swiss_22,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss22,
            R.string.swiss_22,
            "D2_M5_05_06_Notas_60",
            "D2_M5_05_06_Reps_60",
            "D2_M5_05_06_Series_60",
            "D2_M5_05_06_Peso_60");
        exercises.add(exercise05_06);
        ExerciseItem exercise05_07 = new ExerciseItem(
            StringTokens.tokenSwiss23,
            R.string.swiss_23,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss23,
            R.string.swiss_23,
            "D2_M5_05_07_Notas_61",
            "D2_M5_05_07_Reps_61",
            "D2_M5_05_07_Series_61",
            "D2_M5_05_07_Peso_61");
        exercises.add(exercise05_07);
        ExerciseItem exercise05_08 = new ExerciseItem(
            StringTokens.tokenSwiss27,
            R.string.swiss_27,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss27,
            R.string.swiss_27,
            "D2_M5_05_08_Notas_62",
            "D2_M5_05_08_Reps_62",
            "D2_M5_05_08_Series_62",
            "D2_M5_05_08_Peso_62");
        exercises.add(exercise05_08);
        ExerciseItem exercise05_09 = new ExerciseItem(
            StringTokens.tokenSwiss30,
            R.string.swiss_30,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss30,
            R.string.swiss_30,
            "D2_M5_05_09_Notas_63",
            "D2_M5_05_09_Reps_63",
            "D2_M5_05_09_Series_63",
            "D2_M5_05_09_Peso_63");
        exercises.add(exercise05_09);
        ExerciseItem exercise05_10 = new ExerciseItem(
            StringTokens.tokenSwiss31,
            R.string.swiss_31,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss31,
            R.string.swiss_31,
            "D2_M5_05_10_Notas_64",
            "D2_M5_05_10_Reps_64",
            "D2_M5_05_10_Series_64",
            "D2_M5_05_10_Peso_64");
        exercises.add(exercise05_10);
        ExerciseItem exercise05_11 = new ExerciseItem(
            StringTokens.tokenSwiss39,
            R.string.swiss_39,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss39,
            R.string.swiss_39,
            "D2_M5_05_11_Notas_65",
            "D2_M5_05_11_Reps_65",
            "D2_M5_05_11_Series_65",
            "D2_M5_05_11_Peso_65");
        exercises.add(exercise05_11);
        ExerciseItem exercise05_12 = new ExerciseItem(
            StringTokens.tokenSwiss40,
            R.string.swiss_40,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss40,
            R.string.swiss_40,
            "D2_M5_05_12_Notas_66",
            "D2_M5_05_12_Reps_66",
            "D2_M5_05_12_Series_66",
            "D2_M5_05_12_Peso_66");
        exercises.add(exercise05_12);
        ExerciseItem exercise05_13 = new ExerciseItem(
            StringTokens.tokenSwiss41,
            R.string.swiss_41,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss41,
            R.string.swiss_41,
            "D2_M5_05_13_Notas_67",
            "D2_M5_05_13_Reps_67",
            "D2_M5_05_13_Series_67",
            "D2_M5_05_13_Peso_67");
        exercises.add(exercise05_13);
        ExerciseItem exercise05_14 = new ExerciseItem(
            StringTokens.tokenSwiss42,
            R.string.swiss_42,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss42,
            R.string.swiss_42,
            "D2_M5_05_14_Notas_68",
            "D2_M5_05_14_Reps_68",
            "D2_M5_05_14_Series_68",
            "D2_M5_05_14_Peso_68");
        exercises.add(exercise05_14);
        ExerciseItem exercise05_15 = new ExerciseItem(
            StringTokens.tokenSwiss43,
            R.string.swiss_43,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss43,
            R.string.swiss_43,
            "D2_M5_05_15_Notas_69",
            "D2_M5_05_15_Reps_69",
            "D2_M5_05_15_Series_69",
            "D2_M5_05_15_Peso_69");
        exercises.add(exercise05_15);
        ExerciseItem exercise05_16 = new ExerciseItem(
            StringTokens.tokenSwiss44,
            R.string.swiss_44,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss44,
            R.string.swiss_44,
            "D2_M5_05_16_Notas_70",
            "D2_M5_05_16_Reps_70",
            "D2_M5_05_16_Series_70",
            "D2_M5_05_16_Peso_70");
        exercises.add(exercise05_16);
        ExerciseItem exercise05_17 = new ExerciseItem(
            StringTokens.tokenSwiss48,
            R.string.swiss_48,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss48,
            R.string.swiss_48,
            "D2_M5_05_17_Notas_71",
            "D2_M5_05_17_Reps_71",
            "D2_M5_05_17_Series_71",
            "D2_M5_05_17_Peso_71");
        exercises.add(exercise05_17);
        ExerciseItem exercise05_18 = new ExerciseItem(
            StringTokens.tokenSwiss50,
            R.string.swiss_50,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss50,
            R.string.swiss_50,
            "D2_M5_05_18_Notas_72",
            "D2_M5_05_18_Reps_72",
            "D2_M5_05_18_Series_72",
            "D2_M5_05_18_Peso_72");
        exercises.add(exercise05_18);
        ExerciseItem exercise05_19 = new ExerciseItem(
            StringTokens.tokenSwiss52,
            R.string.swiss_52,
            R.string.musculo_6,
            ExerciseImageUrls.imageSwiss52,
            R.string.swiss_52,
            "D2_M5_05_19_Notas_73",
            "D2_M5_05_19_Reps_73",
            "D2_M5_05_19_Series_73",
            "D2_M5_05_19_Peso_73");
        exercises.add(exercise05_19);

    }
    /**
     * Shows the ad only when all four flags read false; a key that was never stored counts as
     * false, so a user with none of them saved still sees ads. With no loaded ad nothing happens.
     */
    private void showInterstitialAd() {
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey) && !isFlagEnabled(SubsActivity.secondSubscriptionKey) && !isFlagEnabled(SubsActivity.thirdSubscriptionKey) && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(requireActivity());
            }
        }
    }
    @Override
    public void onItemClick(View v, int position) {
        // Position is zero-based: a tap at position 3 picks exercise05_04, the item with the
        // Swiss20 token and keys ending in _58.
        ExerciseItem clickedItem = exercises.get(position);

        int word = clickedItem.getWord();
        int posicion = clickedItem.getPos();
        String gif = clickedItem.getGif();
        int texto = clickedItem.getTexto();
        String notas = clickedItem.getNotas();
        String reps = clickedItem.getReps();
        String series = clickedItem.getSeries();
        String peso = clickedItem.getPeso();
        String video = clickedItem.getVideo();



        // All nine values go through one editor, so they are committed together and a reader never
        // sees a mix of values from two different taps.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", posicion);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // WordActivity, started next, can already read the new values.
        editor.apply();

        Intent intent = new Intent(requireContext(), WordActivity.class);
        startActivity(intent);
        // The ad is shown only after WordActivity has been started, using this fragment's host
        // activity.
        showInterstitialAd();
    }
    /**
     * Looked up on each call rather than cached, so every flag check goes through requireActivity
     * and needs the fragment to be attached.
     */
    private SharedPreferences prefs() {
        return requireActivity().getSharedPreferences(MY_SHARED_PREF, Context.MODE_PRIVATE);
    }
    /**
     * Returns false when the key is absent; showInterstitialAd uses it for the purchase flag.
     */
    public boolean isFlagSet(String flag) {
        return prefs().getBoolean(flag, false);
    }
    /**
     * Same lookup and false default as isFlagSet; showInterstitialAd uses it for the three
     * subscription keys.
     */
    public boolean isFlagEnabled(String clave) {
        return prefs().getBoolean(clave, false);
    }
}
