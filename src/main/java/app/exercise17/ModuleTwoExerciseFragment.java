/*
 * Shows a single-column list of eleven exercise items. Tapping one stores that item's fields in
 * the "spWords" preferences file, starts WordActivity and then may show an interstitial ad.
 * onCreateView starts the asynchronous ad load, opens "spWords", hands the empty list to the
 * adapter and then fills it through loadExercises, and onItemClick indexes the same list. The ad
 * appears only when all four flags read from "MyPrf2023_1" are false and a loaded ad is held in
 * interstitialAd.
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

/**
 * Registers itself as the adapter's click listener; onItemClick treats each reported position as
 * an index into exercises.
 */
public class ModuleTwoExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Stays null until onAdLoaded runs, and goes back to null on a failed load, so a tap before
     * the ad is ready shows nothing.
     */
    private InterstitialAd interstitialAd;
    /**
     * Opened on "spWords" in onCreateView and used only to write the chosen item's fields; the
     * subscription flags come from a different file through getPrefs.
     */
    private SharedPreferences prefs;
    /**
     * Allocated in onCreateView before the adapter is built, so onItemClick can only run against a
     * list that already exists.
     */
    private List<ExerciseItem> exercises;


    /**
     * Opens "MyPrf2023_1" on every call instead of caching it; getActivity() is dereferenced, so
     * this requires an attached fragment.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    // The interstitial is only shown to users without any subscription or purchase.
    private void showInterstitialIfNeeded() {
        // The three subscription keys and the purchase key are read with a default of false, so
        // absent keys count as not subscribed and not purchased.
        boolean isFirstSubscribed = isFlagSet(SubsActivity.firstSubscriptionKey);
        boolean isSecondSubscribed = isFlagSet(SubsActivity.secondSubscriptionKey);
        boolean isThirdSubscribed = isFlagSet(SubsActivity.thirdSubscriptionKey);
        boolean onSave = isPurchaseFlagSet(SubsActivity.purchaseFlagKey);

        // One true flag is enough to suppress the ad; for example, only thirdSubscriptionKey
        // stored as true skips the show call.
        if (!isFirstSubscribed && !isSecondSubscribed && !isThirdSubscribed && !onSave) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }


    /**
     * Appends eleven items whose order fixes positions 0 to 10. Each item passes its string
     * resource twice and gets its own Notas, Reps, Series and Peso key strings. The index runs 01
     * to 11 and the suffix runs 55 to 65 in step.
     */
    private void loadExercises() {

        // Local names do not match the tokens they hold; exercise3 here is position 0.
        ExerciseItem exercise3 = new ExerciseItem(
                StringTokens.SWISS_03,
                R.string.swiss_03, R.string.musculo_2,
                ExerciseImageUrls.SWISS_03,
                R.string.swiss_03, "D7_M2_05_01_Notas_55", "D7_M2_05_01_Reps_55",
                "D7_M2_05_01_Series_55",
                "D7_M2_05_01_Peso_55");
        exercises.add(exercise3);


        ExerciseItem exercise4 = new ExerciseItem(
                StringTokens.SWISS_04,
                R.string.swiss_04, R.string.musculo_2,
                ExerciseImageUrls.SWISS_04,
                R.string.swiss_04, "D7_M2_05_02_Notas_56", "D7_M2_05_02_Reps_56",
                "D7_M2_05_02_Series_56",
                "D7_M2_05_02_Peso_56");
        exercises.add(exercise4);


        ExerciseItem exercise5 = new ExerciseItem(
                StringTokens.SWISS_05,
                R.string.swiss_05, R.string.musculo_2,
                ExerciseImageUrls.SWISS_05,
                R.string.swiss_05, "D7_M2_05_03_Notas_57", "D7_M2_05_03_Reps_57",
                "D7_M2_05_03_Series_57",
                "D7_M2_05_03_Peso_57");
        exercises.add(exercise5);


        // exercise9 holds SWISS_09 and lands at position 3.
        ExerciseItem exercise9 = new ExerciseItem(
                StringTokens.SWISS_09,
                R.string.swiss_09, R.string.musculo_2,
                ExerciseImageUrls.SWISS_09,
                R.string.swiss_09, "D7_M2_05_04_Notas_58", "D7_M2_05_04_Reps_58",
                "D7_M2_05_04_Series_58",
                "D7_M2_05_04_Peso_58");
        exercises.add(exercise9);


        ExerciseItem exercise17 = new ExerciseItem(
                StringTokens.SWISS_17,
                R.string.swiss_17, R.string.musculo_2,
                ExerciseImageUrls.SWISS_17,
                R.string.swiss_17, "D7_M2_05_05_Notas_59", "D7_M2_05_05_Reps_59",
                "D7_M2_05_05_Series_59",
                "D7_M2_05_05_Peso_59");
        exercises.add(exercise17);


        ExerciseItem exercise18 = new ExerciseItem(
                StringTokens.SWISS_18,
                R.string.swiss_18, R.string.musculo_2,
                ExerciseImageUrls.SWISS_18,
                R.string.swiss_18, "D7_M2_05_06_Notas_60", "D7_M2_05_06_Reps_60",
                "D7_M2_05_06_Series_60",
                "D7_M2_05_06_Peso_60");
        exercises.add(exercise18);


        ExerciseItem exercise19 = new ExerciseItem(
                StringTokens.SWISS_19,
                R.string.swiss_19, R.string.musculo_2,
                ExerciseImageUrls.SWISS_19,
                R.string.swiss_19, "D7_M2_05_07_Notas_61", "D7_M2_05_07_Reps_61",
                "D7_M2_05_07_Series_61",
                "D7_M2_05_07_Peso_61");
        exercises.add(exercise19);

        // exercise20 holds SWISS_29, not SWISS_20, and sits at position 7.
        ExerciseItem exercise20 = new ExerciseItem(
                StringTokens.SWISS_29,
                R.string.swiss_29, R.string.musculo_2,
                ExerciseImageUrls.SWISS_29,
                R.string.swiss_29, "D7_M2_05_08_Notas_62", "D7_M2_05_08_Reps_62",
                "D7_M2_05_08_Series_62",
                "D7_M2_05_08_Peso_62");
        exercises.add(exercise20);


        ExerciseItem exercise21 = new ExerciseItem(
                StringTokens.SWISS_39,
                R.string.swiss_39, R.string.musculo_2,
                ExerciseImageUrls.SWISS_39,
                R.string.swiss_39, "D7_M2_05_09_Notas_63", "D7_M2_05_09_Reps_63",
                "D7_M2_05_09_Series_63",
                "D7_M2_05_09_Peso_63");
        exercises.add(exercise21);


        ExerciseItem exercise22 = new ExerciseItem(
                StringTokens.SWISS_40,
                R.string.swiss_40, R.string.musculo_2,
                ExerciseImageUrls.SWISS_40,
                R.string.swiss_40, "D7_M2_05_10_Notas_64", "D7_M2_05_10_Reps_64",
                "D7_M2_05_10_Series_64",
                "D7_M2_05_10_Peso_64");
        exercises.add(exercise22);


        // exercise23 holds SWISS_41 and is the last item, at position 10.
        ExerciseItem exercise23 = new ExerciseItem(
                StringTokens.SWISS_41,
                R.string.swiss_41, R.string.musculo_2,
                ExerciseImageUrls.SWISS_41,
                R.string.swiss_41, "D7_M2_05_11_Notas_65", "D7_M2_05_11_Reps_65",
                "D7_M2_05_11_Series_65",
                "D7_M2_05_11_Peso_65");
        exercises.add(exercise23);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // The initialization result is ignored by the empty callback, and the load below is issued
        // immediately after.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests an interstitial for the unit id in R.string.interstitial_ad_unit_id; each call
        // to onCreateView starts a new request whose callback overwrites interstitialAd.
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
        // A span count of 1 makes the grid a single column.
        reciclador.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        reciclador.setAdapter(ma);

        // Runs after the adapter has been given the list, so all eleven items are added to the
        // same list that onItemClick reads.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Uses the position directly as an index, so it must lie in 0 to 10 for this list, or get
        // throws IndexOutOfBoundsException.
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


        // Writes nine values under fixed key names, so each tap replaces the previous selection.
        // apply() makes them visible in memory at once and saves them to disk asynchronously.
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

        // The Intent carries no extras; the selection is available only through the "spWords"
        // values written just before.
        startActivity(new Intent(requireContext(), WordActivity.class));

        // Checked on every tap, after the activity start has been requested.
        showInterstitialIfNeeded();
    }

    /**
     * Reads the same file with the same false default as isFlagSet.
     */
    public boolean isPurchaseFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
}
