/*
 * Shows a single-column list of five exercise items. Tapping one saves that item's fields to the
 * "spWords" preferences file, opens WordActivity and may show an interstitial ad. onCreateView
 * starts the ad load, binds the preferences and the list, then fills the list, and onItemClick
 * later reads that same list by position. Whether the ad appears depends on four boolean flags in
 * the separate "MyPrf2023_1" file and on the asynchronous ad load having succeeded.
 */
package app.exercise17;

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

import exercisemodel.ExerciseItem;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;
import app.routine3.RoutineAdapter;

public class ModuleOneExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Null until the load started in onCreateView reaches onAdLoaded, and set back to null if it
     * fails; showInterstitialIfNeeded skips the ad while it is null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Bound to "spWords" in onCreateView and written only in onItemClick; it is a different file
     * from the flag file returned by getPrefs.
     */
    private SharedPreferences prefs;
    /**
     * Created empty in onCreateView and then filled by loadExercises; its order decides which item
     * each clicked position selects.
     */
    private List<ExerciseItem> exercises;


    /**
     * Reopens "MyPrf2023_1" on every call; getActivity() is dereferenced directly, so the fragment
     * must be attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    // The interstitial is only shown to users without any subscription or purchase.
    private void showInterstitialIfNeeded() {
        // A key that was never written reads as false, so a user with no stored flags counts as
        // unsubscribed.
        boolean isFirstSubscribed = isFlagSet(SubsActivity.firstSubscriptionKey);
        boolean isSecondSubscribed = isFlagSet(SubsActivity.secondSubscriptionKey);
        boolean isThirdSubscribed = isFlagSet(SubsActivity.thirdSubscriptionKey);
        boolean onSave = isPurchaseFlagSet(SubsActivity.purchaseFlagKey);

        if (!isFirstSubscribed && !isSecondSubscribed && !isThirdSubscribed && !onSave) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }


    /**
     * Appends the items in a fixed order, so positions 0 to 4 map to SWISS_15, SWISS_16, SWISS_24,
     * SWISS_28 and SWISS_33. Each item passes the same string resource twice, and its four key
     * strings differ from the next item's only in index and suffix, for example 01 and 55 against
     * 02 and 56.
     */
    private void loadExercises() {

        ExerciseItem exercise1 = new ExerciseItem(
                StringTokens.SWISS_15,
                R.string.swiss_15, R.string.musculo_1,
                ExerciseImageUrls.SWISS_15,
                R.string.swiss_15, "D7_M1_05_01_Notas_55", "D7_M1_05_01_Reps_55",
                "D7_M1_05_01_Series_55",
                "D7_M1_05_01_Peso_55");
        exercises.add(exercise1);

        ExerciseItem exercise2 = new ExerciseItem(
                StringTokens.SWISS_16,
                R.string.swiss_16, R.string.musculo_1,
                ExerciseImageUrls.SWISS_16,
                R.string.swiss_16, "D7_M1_05_02_Notas_56", "D7_M1_05_02_Reps_56",
                "D7_M1_05_02_Series_56",
                "D7_M1_05_02_Peso_56");
        exercises.add(exercise2);

        ExerciseItem exercise3 = new ExerciseItem(
                StringTokens.SWISS_24,
                R.string.swiss_24, R.string.musculo_1,
                ExerciseImageUrls.SWISS_24,
                R.string.swiss_24, "D7_M1_05_03_Notas_57", "D7_M1_05_03_Reps_57",
                "D7_M1_05_03_Series_57",
                "D7_M1_05_03_Peso_57");
        exercises.add(exercise3);


        ExerciseItem exercise4 = new ExerciseItem(
                StringTokens.SWISS_28,
                R.string.swiss_28, R.string.musculo_1,
                ExerciseImageUrls.SWISS_28,
                R.string.swiss_28, "D7_M1_05_04_Notas_58", "D7_M1_05_04_Reps_58",
                "D7_M1_05_04_Series_58",
                "D7_M1_05_04_Peso_58");
        exercises.add(exercise4);


        ExerciseItem exercise5 = new ExerciseItem(
                StringTokens.SWISS_33,
                R.string.swiss_33, R.string.musculo_1,
                ExerciseImageUrls.SWISS_33,
                R.string.swiss_33, "D7_M1_05_05_Notas_59", "D7_M1_05_05_Reps_59",
                "D7_M1_05_05_Series_59",
                "D7_M1_05_05_Peso_59");
        exercises.add(exercise5);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // The completion callback is empty, and the interstitial load below starts without waiting
        // for it.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // A fresh interstitial is requested each time the view is created; the callback replaces
        // the field, so the latest result wins.
        InterstitialAd.load(requireContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);


        exercises = new ArrayList<>();

        RecyclerView reciclador = view.findViewById(R.id.reciclador);
        RoutineAdapter ma = new RoutineAdapter(requireContext(), exercises);

        reciclador.setHasFixedSize(true);
        ma.setOnItemClickListener(this);
        reciclador.setItemAnimator(new DefaultItemAnimator());
        reciclador.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        reciclador.setAdapter(ma);
        ma.notifyDataSetChanged();

        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is used directly as an index, so it must lie between 0 and exercises.size()
        // - 1, or get throws IndexOutOfBoundsException.
        ExerciseItem exerciseItem = exercises.get(position);

        int word = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int t1 = exerciseItem.getTexto();
        String t2 = exerciseItem.getNotas();
        String url = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();


        // All nine values go under fixed keys, so each tap overwrites the previous selection.
        // apply() updates the in-memory values at once and writes them to disk in the background.
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt("word", word);
        prefsEditor.putInt("pos", pos);
        prefsEditor.putString("gif", gif);
        prefsEditor.putInt("texto", t1);
        prefsEditor.putString("notas", t2);
        prefsEditor.putString("video", url);
        prefsEditor.putString("reps", reps);
        prefsEditor.putString("series", series);
        prefsEditor.putString("peso", peso);
        prefsEditor.apply();

        // The Intent carries no extras; the selection travels only through the preferences written
        // above.
        startActivity(new Intent(requireContext(), WordActivity.class));

        showInterstitialIfNeeded();
    }

    public boolean isPurchaseFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
}
