/*
 * Shows a fixed, single-column list of exercise entries and opens a detail screen for whichever
 * one is tapped. onCreateView inflates the layout, starts loading an interstitial ad, opens the
 * "spWords" preferences, builds the adapter around an empty list and then fills that list through
 * loadExercises. A tap copies the chosen item's fields into "spWords", starts WordActivity, and
 * then shows the interstitial unless one of four purchase flags in "MyPrf2023_1" is true. The ad
 * field, the preferences handle and the list are shared between the creation path and the click
 * path, so onItemClick relies on onCreateView having run first.
 */
package app.exercise16;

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
import exercisemodel.ExerciseItem;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the RoutineAdapter click listener, so the adapter reports taps back to
 * onItemClick with the tapped row position.
 */
public class ExerciseListFragment3 extends Fragment implements RoutineAdapter.OnItemClickListener   {

    /**
     * Holds the most recently loaded interstitial. It is null before the load callback fires and
     * after a load failure, and showAdIfNotSubscribed treats null as nothing to show.
     */
    private InterstitialAd interstitialAd;
    /**
     * Handle to the "spWords" preferences. It is assigned in onCreateView and written in
     * onItemClick, so a click arriving before onCreateView would hit a null reference.
     */
    private SharedPreferences prefs;
    /**
     * Backing list for the adapter and the list that onItemClick indexes into, so its order must
     * match the order the adapter displays.
     */
    private List<ExerciseItem> exercises;

    /**
     * Reads a boolean from the "MyPrf2023_1" file and returns false when the key was never stored.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences settingsPrefs = getSettingsPrefs();
        return settingsPrefs.getBoolean(flag, false);
    }

    /**
     * Performs the same lookup as isFlagSet on the same file, so the two behave identically. A
     * missing key reads as false, meaning not purchased.
     */
    public boolean isPurchaseFlagSet(String purchaseKey) {
        SharedPreferences sharedPreferences = getSettingsPrefs();
        return sharedPreferences.getBoolean(purchaseKey, false);  // Default to false if no purchase is found
    }

    /**
     * Calls getActivity() without a null check, so every flag lookup needs the fragment to be
     * attached to an activity.
     */
    private SharedPreferences getSettingsPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The four checks are OR-ed and short-circuit, so reading stops at the first true flag, and
     * any single true flag suppresses the ad.
     */
    private void showAdIfNotSubscribed() {
        // Check if the user has purchased a subscription
        boolean isSubscribed = isPurchaseFlagSet(SubsActivity.firstSubscriptionKey)
                || isPurchaseFlagSet(SubsActivity.secondSubscriptionKey)
                || isPurchaseFlagSet(SubsActivity.thirdSubscriptionKey)
                || isFlagSet(SubsActivity.purchaseFlagKey);

        if (!isSubscribed) {
            // If the load callback has not fired yet or reported a failure, the field is null and
            // no ad is shown.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());  // Show ad only if not subscribed
            }
        }
    }

    /**
     * Appends 29 items in a fixed order: the 12 built with R.string.musculo_8 come first, then the
     * 17 built with R.string.musculo_9. The on-screen order therefore follows this code rather
     * than the numbers in the names. Calling this twice would duplicate every entry, since nothing
     * here clears the list.
     */
    private void loadExercises() {

        // Each item passes the same kett string resource in the second and fifth positions, plus
        // four strings that share one stem. In that stem the trailing number is the two-digit
        // segment after 03_ plus 54; for example, 03_01 pairs with 55 and 03_30 with 84. Every
        // entry uses a different stem.
        ExerciseItem kett04 = new ExerciseItem(StringTokens.tokenKett04, R.string.kett_04, R.string.musculo_8, ExerciseImageUrls.imageKett04, R.string.kett_04, "D2_M7_03_01_Notas_55", "D2_M7_03_01_Reps_55", "D2_M7_03_01_Series_55", "D2_M7_03_01_Peso_55");
        exercises.add(kett04);
        ExerciseItem kett05 = new ExerciseItem(StringTokens.tokenKett05, R.string.kett_05, R.string.musculo_8, ExerciseImageUrls.imageKett05, R.string.kett_05, "D2_M7_03_02_Notas_56", "D2_M7_03_02_Reps_56", "D2_M7_03_02_Series_56", "D2_M7_03_02_Peso_56");
        exercises.add(kett05);

        ExerciseItem kett24 = new ExerciseItem(StringTokens.tokenKett24, R.string.kett_24, R.string.musculo_8, ExerciseImageUrls.imageKett24, R.string.kett_24, "D2_M7_03_05_Notas_59", "D2_M7_03_05_Reps_59", "D2_M7_03_05_Series_59", "D2_M7_03_05_Peso_59");
        exercises.add(kett24);

        ExerciseItem kett38 = new ExerciseItem(StringTokens.tokenKett38, R.string.kett_38, R.string.musculo_8, ExerciseImageUrls.imageKett38, R.string.kett_38, "D2_M7_03_09_Notas_63", "D2_M7_03_09_Reps_63", "D2_M7_03_09_Series_63", "D2_M7_03_09_Peso_63");
        exercises.add(kett38);

        ExerciseItem kett39 = new ExerciseItem(StringTokens.tokenKett39, R.string.kett_39, R.string.musculo_8, ExerciseImageUrls.imageKett39, R.string.kett_39, "D2_M7_03_10_Notas_64", "D2_M7_03_10_Reps_64", "D2_M7_03_10_Series_64", "D2_M7_03_10_Peso_64");
        exercises.add(kett39);
        ExerciseItem kett40 = new ExerciseItem(StringTokens.tokenKett40, R.string.kett_40, R.string.musculo_8, ExerciseImageUrls.imageKett40, R.string.kett_40, "D2_M7_03_11_Notas_65", "D2_M7_03_11_Reps_65", "D2_M7_03_11_Series_65", "D2_M7_03_11_Peso_65");
        exercises.add(kett40);
        ExerciseItem kett43 = new ExerciseItem(StringTokens.tokenKett43, R.string.kett_43, R.string.musculo_8, ExerciseImageUrls.imageKett43, R.string.kett_43, "D2_M7_03_14_Notas_68", "D2_M7_03_14_Reps_68", "D2_M7_03_14_Series_68", "D2_M7_03_14_Peso_68");
        exercises.add(kett43);

        ExerciseItem kett44 = new ExerciseItem(StringTokens.tokenKett44, R.string.kett_44, R.string.musculo_8, ExerciseImageUrls.imageKett44, R.string.kett_44, "D2_M7_03_15_Notas_69", "D2_M7_03_15_Reps_69", "D2_M7_03_15_Series_69", "D2_M7_03_15_Peso_69");
        exercises.add(kett44);

        ExerciseItem kett45 = new ExerciseItem(StringTokens.tokenKett45, R.string.kett_45, R.string.musculo_8, ExerciseImageUrls.imageKett45, R.string.kett_45, "D2_M7_03_16_Notas_70", "D2_M7_03_16_Reps_70", "D2_M7_03_16_Series_70", "D2_M7_03_16_Peso_70");
        exercises.add(kett45);

        ExerciseItem kett47 = new ExerciseItem(StringTokens.tokenKett47, R.string.kett_47, R.string.musculo_8, ExerciseImageUrls.imageKett47, R.string.kett_47, "D2_M7_03_18_Notas_72", "D2_M7_03_18_Reps_72", "D2_M7_03_18_Series_72", "D2_M7_03_18_Peso_72");
        exercises.add(kett47);

        ExerciseItem kett52 = new ExerciseItem(StringTokens.tokenKett52, R.string.kett_52, R.string.musculo_8, ExerciseImageUrls.imageKett52, R.string.kett_52, "D2_M7_03_23_Notas_77", "D2_M7_03_23_Reps_77", "D2_M7_03_23_Series_77", "D2_M7_03_23_Peso_77");
        exercises.add(kett52);

        ExerciseItem kett53 = new ExerciseItem(StringTokens.tokenKett53, R.string.kett_53, R.string.musculo_8, ExerciseImageUrls.imageKett53, R.string.kett_53, "D2_M7_03_24_Notas_78", "D2_M7_03_24_Reps_78", "D2_M7_03_24_Series_78", "D2_M7_03_24_Peso_78");
        exercises.add(kett53);

        // From here on, every item takes R.string.musculo_9 as its third argument instead of
        // R.string.musculo_8.
        ExerciseItem kett06 = new ExerciseItem(StringTokens.tokenKett06, R.string.kett_06, R.string.musculo_9, ExerciseImageUrls.imageKett06, R.string.kett_06, "D2_M7_03_03_Notas_57", "D2_M7_03_03_Reps_57", "D2_M7_03_03_Series_57", "D2_M7_03_03_Peso_57");
        exercises.add(kett06);

        ExerciseItem kett13 = new ExerciseItem(StringTokens.tokenKett13, R.string.kett_13, R.string.musculo_9, ExerciseImageUrls.imageKett13, R.string.kett_13, "D2_M7_03_04_Notas_58", "D2_M7_03_04_Reps_58", "D2_M7_03_04_Series_58", "D2_M7_03_04_Peso_58");
        exercises.add(kett13);

        ExerciseItem kett31 = new ExerciseItem(StringTokens.tokenKett31, R.string.kett_31, R.string.musculo_9, ExerciseImageUrls.imageKett31, R.string.kett_31, "D2_M7_03_06_Notas_60", "D2_M7_03_06_Reps_60", "D2_M7_03_06_Series_60", "D2_M7_03_06_Peso_60");
        exercises.add(kett31);

        ExerciseItem kett36 = new ExerciseItem(StringTokens.tokenKett36, R.string.kett_36, R.string.musculo_9, ExerciseImageUrls.imageKett36, R.string.kett_36, "D2_M7_03_07_Notas_61", "D2_M7_03_07_Reps_61", "D2_M7_03_07_Series_61", "D2_M7_03_07_Peso_61");
        exercises.add(kett36);

        ExerciseItem kett37 = new ExerciseItem(StringTokens.tokenKett37, R.string.kett_37, R.string.musculo_9, ExerciseImageUrls.imageKett37, R.string.kett_37, "D2_M7_03_08_Notas_62", "D2_M7_03_08_Reps_62", "D2_M7_03_08_Series_62", "D2_M7_03_08_Peso_62");
        exercises.add(kett37);
        ExerciseItem kett41 = new ExerciseItem(StringTokens.tokenKett41, R.string.kett_41, R.string.musculo_9, ExerciseImageUrls.imageKett41, R.string.kett_41, "D2_M7_03_12_Notas_66", "D2_M7_03_12_Reps_66", "D2_M7_03_12_Series_66", "D2_M7_03_12_Peso_66");
        exercises.add(kett41);

        ExerciseItem kett42 = new ExerciseItem(StringTokens.tokenKett42, R.string.kett_42, R.string.musculo_9, ExerciseImageUrls.imageKett42, R.string.kett_42, "D2_M7_03_13_Notas_67", "D2_M7_03_13_Reps_67", "D2_M7_03_13_Series_67", "D2_M7_03_13_Peso_67");
        exercises.add(kett42);

        ExerciseItem kett48 = new ExerciseItem(StringTokens.tokenKett48, R.string.kett_48, R.string.musculo_9, ExerciseImageUrls.imageKett48, R.string.kett_48, "D2_M7_03_19_Notas_73", "D2_M7_03_19_Reps_73", "D2_M7_03_19_Series_73", "D2_M7_03_19_Peso_73");
        exercises.add(kett48);
        ExerciseItem kett49 = new ExerciseItem(StringTokens.tokenKett49, R.string.kett_49, R.string.musculo_9, ExerciseImageUrls.imageKett49, R.string.kett_49, "D2_M7_03_20_Notas_74", "D2_M7_03_20_Reps_74", "D2_M7_03_20_Series_74", "D2_M7_03_20_Peso_74");
        exercises.add(kett49);
        ExerciseItem kett50 = new ExerciseItem(StringTokens.tokenKett50, R.string.kett_50, R.string.musculo_9, ExerciseImageUrls.imageKett50, R.string.kett_50, "D2_M7_03_21_Notas_75", "D2_M7_03_21_Reps_75", "D2_M7_03_21_Series_75", "D2_M7_03_21_Peso_75");
        exercises.add(kett50);
        ExerciseItem kett51 = new ExerciseItem(StringTokens.tokenKett51, R.string.kett_51, R.string.musculo_9, ExerciseImageUrls.imageKett51, R.string.kett_51, "D2_M7_03_22_Notas_76", "D2_M7_03_22_Reps_76", "D2_M7_03_22_Series_76", "D2_M7_03_22_Peso_76");
        exercises.add(kett51);
        ExerciseItem kett54 = new ExerciseItem(StringTokens.tokenKett54, R.string.kett_54, R.string.musculo_9, ExerciseImageUrls.imageKett54, R.string.kett_54, "D2_M7_03_25_Notas_79", "D2_M7_03_25_Reps_79", "D2_M7_03_25_Series_79", "D2_M7_03_25_Peso_79");
        exercises.add(kett54);
        ExerciseItem kett55 = new ExerciseItem(StringTokens.tokenKett55, R.string.kett_55, R.string.musculo_9, ExerciseImageUrls.imageKett55, R.string.kett_55, "D2_M7_03_26_Notas_80", "D2_M7_03_26_Reps_80", "D2_M7_03_26_Series_80", "D2_M7_03_26_Peso_80");
        exercises.add(kett55);
        ExerciseItem kett56 = new ExerciseItem(StringTokens.tokenKett56, R.string.kett_56, R.string.musculo_9, ExerciseImageUrls.imageKett56, R.string.kett_56, "D2_M7_03_27_Notas_81", "D2_M7_03_27_Reps_81", "D2_M7_03_27_Series_81", "D2_M7_03_27_Peso_81");
        exercises.add(kett56);
        ExerciseItem kett58 = new ExerciseItem(StringTokens.tokenKett58, R.string.kett_58, R.string.musculo_9, ExerciseImageUrls.imageKett58, R.string.kett_58, "D2_M7_03_28_Notas_82", "D2_M7_03_28_Reps_82", "D2_M7_03_28_Series_82", "D2_M7_03_28_Peso_82");
        exercises.add(kett58);
        ExerciseItem kett59 = new ExerciseItem(StringTokens.tokenKett59, R.string.kett_59, R.string.musculo_9, ExerciseImageUrls.imageKett59, R.string.kett_59, "D2_M7_03_29_Notas_83", "D2_M7_03_29_Reps_83", "D2_M7_03_29_Series_83", "D2_M7_03_29_Peso_83");
        exercises.add(kett59);
        ExerciseItem kett60 = new ExerciseItem(StringTokens.tokenKett60, R.string.kett_60, R.string.musculo_9, ExerciseImageUrls.imageKett60, R.string.kett_60, "D2_M7_03_30_Notas_84", "D2_M7_03_30_Reps_84", "D2_M7_03_30_Series_84", "D2_M7_03_30_Peso_84");
        exercises.add(kett60);

    }

    // Fragment initialization
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates without attaching (attachToRoot false), because the fragment manager adds the
        // returned view to the container itself.
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback is empty, and the ad load below starts right away without
        // waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Ads SDK initialized
            }
        });

        // Load the interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: the field keeps its current value until one of the callbacks
        // runs, so a tap made before then finds no ad to show.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load clears the field, so showAdIfNotSubscribed skips the show
                        // call.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // This is the only place where the field receives an ad.
                        interstitialAd = ad;

                    }
                });

        // This file is separate from "MyPrf2023_1": it carries the tapped exercise to the next
        // screen, while the other file is read for purchase flags.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list is made on each view creation, so recreating the view neither carries over
        // nor duplicates items from an earlier one.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);

        // The adapter receives this list while it is still empty. loadExercises fills it further
        // down, and the shown code sends the adapter no change notification.
        RoutineAdapter exerciseAdapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);

        // Set up the click listener
        exerciseAdapter.setOnItemClickListener(this);

        // Set up the RecyclerView
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one item per row, so the grid behaves as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);

        // Load exercises data
        loadExercises();

        // By this point the list has been filled, so it is complete before the view is returned.
        return rootView;
    }

    /**
     * Uses the adapter's position directly as an index into the local list, so the position must
     * fall between 0 and 28. The nine values are stored under fixed key strings, so any reader of
     * "spWords" has to use the same names.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Get the selected exercise
        ExerciseItem exerciseItem = exercises.get(position);
        int word = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int texto = exerciseItem.getTexto();
        String notas = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();

        // Each tap overwrites the same nine keys, so the file only ever holds the latest
        // selection.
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
        // apply writes to disk in the background but updates the in-memory preferences
        // immediately. An activity started next therefore sees the new values when it reads the
        // same file.
        editor.apply();

        startActivity(new Intent(getContext(), WordActivity.class));
        // The ad check runs after the launch call, not before it. When no ad is loaded or any
        // purchase flag is true, it does nothing.
        showAdIfNotSubscribed();
    }

}
