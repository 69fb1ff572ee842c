/*
 * Builds a one-column list of eighteen exercise items. When an item is tapped, it stores that
 * item's fields in the "spWords" preferences, opens WordActivity and may show an interstitial ad.
 * onCreateView initializes the Mobile Ads SDK and starts an asynchronous interstitial load whose
 * callbacks set or clear mInterstitialAd. It then wires the RecyclerView to a RoutineAdapter over
 * the exercises list and fills that list. onItemClick looks up the tapped item by adapter
 * position, so it depends on exercises keeping the order it was built in; the ad shows only if it
 * finished loading and no subscription or purchase flag is true in "MyPrf2023_1".
 */
package app.exercise17;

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
import exercisemodel.ExerciseItem;
import media.ExerciseImages;
import media.ExerciseTokens;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the adapter's click listener, so taps arrive at onItemClick with the index
 * of the tapped row.
 */
public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {



    /**
     * Holds the "spWords" preferences file, assigned in onCreateView and written by onItemClick;
     * it is null until the view has been created.
     */
    private SharedPreferences prefs;
    /**
     * Holds the items in display order; onCreateView replaces it with a new list each time, so
     * adapter positions index straight into it.
     */
    private List<ExerciseItem> exercises;


    /**
     * Set by the load callback on success and cleared on failure; null means there is nothing to
     * show yet.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * Opens the "MyPrf2023_1" file in private mode (0) on every call rather than caching it; the
     * fragment must be attached, since getActivity() supplies the context.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1",0);
    }
    /**
     * Returns false when the key has never been written, so a missing flag counts as not set.
     */
    public boolean isStoredFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }


    // Shows the interstitial only when none of the subscription flags is set.
    private void showInterstitialOrStart() {
        // The first key is read through isFlagSet and the other three through isStoredFlag; both
        // read the same file with a false default, so all four checks behave alike, and any one
        // true value skips the ad.
        if (!isFlagSet(SubsActivity.firstSubscriptionKey) && !isStoredFlag(SubsActivity.secondSubscriptionKey) && !isStoredFlag(SubsActivity.thirdSubscriptionKey) && !isStoredFlag(SubsActivity.purchaseFlagKey)) {
            // The load is asynchronous, so the field can still be null here. If the user taps
            // before onAdLoaded runs, or the load failed, no ad is shown and nothing else happens.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Performs the same lookup as isStoredFlag: the boolean stored under key in "MyPrf2023_1", or
     * false if it is absent.
     */
    public boolean isFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initializes the ads SDK with a listener that ignores the result; the load below does not
        // wait for it to complete.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest request = new AdRequest.Builder().build();

        // Requests an interstitial for the ad unit named in the string resource; the result
        // arrives later through the callback, not as a return value.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        mInterstitialAd = null;
                    }
                });

        // Must be assigned before any click can happen, because onItemClick writes through this
        // field.
        prefs = getActivity().getSharedPreferences("spWords",0);
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter is built over the still-empty list; loadExercises adds the items to this
        // same list object afterwards.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so the grid lays out like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);


        // Runs on every view creation; because exercises was just replaced by a new empty list,
        // items are not duplicated.
        loadExercises();
        return view;
    }


    /**
     * Appends eighteen items in a fixed order. Every item uses R.string.musculo_12 and four key
     * strings that share one pattern: the slot runs 01 to 18 while the trailing number runs 55 to
     * 72, so the first item ends in _55 and the last in _72. New items must keep both numbers
     * unique, or two items would carry the same key strings.
     */
    private void loadExercises() {
        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_01, R.string.swiss_01, R.string.musculo_12, ExerciseImages.SWISS_01, R.string.swiss_01,
                "D7_M3_05_01_Notas_55","D7_M3_05_01_Reps_55",
                "D7_M3_05_01_Series_55", "D7_M3_05_01_Peso_55"));
        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_06, R.string.swiss_06, R.string.musculo_12, ExerciseImages.SWISS_06, R.string.swiss_06,
                "D7_M3_05_02_Notas_56","D7_M3_05_02_Reps_56",
                "D7_M3_05_02_Series_56", "D7_M3_05_02_Peso_56"));
        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_07, R.string.swiss_07, R.string.musculo_12, ExerciseImages.SWISS_07, R.string.swiss_07,
                "D7_M3_05_03_Notas_57","D7_M3_05_03_Reps_57",
                "D7_M3_05_03_Series_57", "D7_M3_05_03_Peso_57"));
        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_08, R.string.swiss_08, R.string.musculo_12, ExerciseImages.SWISS_08, R.string.swiss_08,
                "D7_M3_05_04_Notas_58","D7_M3_05_04_Reps_58",
                "D7_M3_05_04_Series_58", "D7_M3_05_04_Peso_58"));
        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_12, R.string.swiss_12, R.string.musculo_12, ExerciseImages.SWISS_12, R.string.swiss_12,
                "D7_M3_05_05_Notas_59","D7_M3_05_05_Reps_59",
                "D7_M3_05_05_Series_59", "D7_M3_05_05_Peso_59"));
        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_13, R.string.swiss_13, R.string.musculo_12, ExerciseImages.SWISS_13, R.string.swiss_13,
                "D7_M3_05_06_Notas_60","D7_M3_05_06_Reps_60",
                "D7_M3_05_06_Series_60", "D7_M3_05_06_Peso_60"));

        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_14, R.string.swiss_14, R.string.musculo_12, ExerciseImages.SWISS_14, R.string.swiss_14,
                "D7_M3_05_07_Notas_61","D7_M3_05_07_Reps_61",
                "D7_M3_05_07_Series_61", "D7_M3_05_07_Peso_61"));
        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_32, R.string.swiss_32, R.string.musculo_12, ExerciseImages.SWISS_32, R.string.swiss_32,
                "D7_M3_05_08_Notas_62","D7_M3_05_08_Reps_62",
                "D7_M3_05_08_Series_62", "D7_M3_05_08_Peso_62"));
        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_34, R.string.swiss_34, R.string.musculo_12, ExerciseImages.SWISS_34, R.string.swiss_34,
                "D7_M3_05_09_Notas_63","D7_M3_05_09_Reps_63",
                "D7_M3_05_09_Series_63", "D7_M3_05_09_Peso_63"));
        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_35, R.string.swiss_35, R.string.musculo_12, ExerciseImages.SWISS_35, R.string.swiss_35,
                "D7_M3_05_10_Notas_64","D7_M3_05_10_Reps_64",
                "D7_M3_05_10_Series_64", "D7_M3_05_10_Peso_64"));
        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_36, R.string.swiss_36, R.string.musculo_12, ExerciseImages.SWISS_36, R.string.swiss_36,
                "D7_M3_05_11_Notas_65","D7_M3_05_11_Reps_65",
                "D7_M3_05_11_Series_65", "D7_M3_05_11_Peso_65"));

        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_37, R.string.swiss_37, R.string.musculo_12, ExerciseImages.SWISS_37, R.string.swiss_37,
                "D7_M3_05_12_Notas_66","D7_M3_05_12_Reps_66",
                "D7_M3_05_12_Series_66", "D7_M3_05_12_Peso_66"));
        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_38, R.string.swiss_38, R.string.musculo_12, ExerciseImages.SWISS_38, R.string.swiss_38,
                "D7_M3_05_13_Notas_67","D7_M3_05_13_Reps_67",
                "D7_M3_05_13_Series_67", "D7_M3_05_13_Peso_67"));
        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_45, R.string.swiss_45, R.string.musculo_12, ExerciseImages.SWISS_45, R.string.swiss_45,
                "D7_M3_05_14_Notas_68","D7_M3_05_14_Reps_68",
                "D7_M3_05_14_Series_68", "D7_M3_05_14_Peso_68"));
        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_47, R.string.swiss_47, R.string.musculo_12, ExerciseImages.SWISS_47, R.string.swiss_47,
                "D7_M3_05_15_Notas_69","D7_M3_05_15_Reps_69",
                "D7_M3_05_15_Series_69", "D7_M3_05_15_Peso_69"));
        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_49, R.string.swiss_49, R.string.musculo_12, ExerciseImages.SWISS_49, R.string.swiss_49,
                "D7_M3_05_16_Notas_70","D7_M3_05_16_Reps_70",
                "D7_M3_05_16_Series_70", "D7_M3_05_16_Peso_70"));
        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_50, R.string.swiss_50, R.string.musculo_12, ExerciseImages.SWISS_50, R.string.swiss_50,
                "D7_M3_05_17_Notas_71","D7_M3_05_17_Reps_71",
                "D7_M3_05_17_Series_71", "D7_M3_05_17_Peso_71"));
        // This is the last item, index 17, which the final row of the list maps to.
        exercises.add(new ExerciseItem(ExerciseTokens.SWISS_52, R.string.swiss_52, R.string.musculo_12, ExerciseImages.SWISS_52, R.string.swiss_52,
                "D7_M3_05_18_Notas_72","D7_M3_05_18_Reps_72",
                "D7_M3_05_18_Series_72", "D7_M3_05_18_Peso_72"));



    }




    @Override
    public void onItemClick(@NonNull View view, int pos) {
        // pos is used directly as an index, so it must be a valid row of exercises. For example,
        // tapping the first row gives pos 0 and the item whose keys end in _55.
        ExerciseItem item = exercises.get(pos);

        int wordId = item.getWord();
        int imageRes = item.getPos();
        String imageSrc = item.getGif();
        int diag = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String reps = item.getReps();
        String setss = item.getSeries();
        String weight = item.getPeso();


        // All nine values go into one editor and are committed together with apply(). apply()
        // updates the in-memory preferences at once and writes to disk in the background, so a
        // reader of "spWords" in the same process sees them as soon as it returns.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", imageRes);
        editor.putString("gif", imageSrc);
        editor.putInt("texto", diag);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", setss);
        editor.putString("peso", weight);
        editor.apply();

        // The intent carries no extras; the tapped item's values travel only through the "spWords"
        // preferences written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Called after startActivity, so the screen is opened whether or not an ad is shown.
        showInterstitialOrStart();

    }


}
