/*
 * Shows a one-column list of eleven fixed exercise entries and, on a tap, hands the chosen entry
 * to WordActivity through the spWords SharedPreferences file. onCreateView starts the ad SDK,
 * begins loading an interstitial in the background, wires the RecyclerView to a RoutineAdapter
 * over the exercises list and then fills that list. onItemClick writes every field of the tapped
 * item as a separate preference and launches WordActivity. It then shows the interstitial only
 * when no subscription or purchase flag is set in a second preferences file.
 */
package app.exercise16;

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

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Set only by the load callback. It stays null until an ad has loaded and is set back to null
     * if loading fails, and in either case taps show no ad.
     */
    private InterstitialAd interstitialAd;
    private SharedPreferences prefs;
    /**
     * onItemClick reads this list by adapter position, so the order in which loadExercises adds
     * entries decides which item a tap refers to.
     */
    private List<ExerciseItem>exercises;

    public ExerciseListFragment() {
         // required empty constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so a tap made before onAdLoaded runs finds interstitialAd null
        // and simply skips the ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                interstitialAd = null;
            }
        });


        // Mode 0 is Context.MODE_PRIVATE. onItemClick writes the tapped exercise's fields into
        // this file.
        prefs = getActivity().getSharedPreferences("spWords", 0);
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);

        RoutineAdapter exerciseAdapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(exerciseAdapter);
        exerciseAdapter.notifyDataSetChanged();


        // Runs after the adapter is attached and adds the eleven entries to the same list
        // reference that was passed to the adapter.
        loadExercises();




        return view;
    }

    /**
     * The entries differ only in their kett token, image URL, string ids and four literal strings.
     * All of them share R.string.musculo_1 as the third argument, and the fifth argument repeats
     * the second.
     */
    private void loadExercises() {
        ExerciseItem exercise1 = new ExerciseItem(StringTokens.tokenKett13, R.string.kett_13, R.string.musculo_1, ExerciseImageUrls.imageKett13, R.string.kett_13, "D2_M1_03_01_Notas_55", "D2_M1_03_01_Reps_55","D2_M1_03_01_Series_55", "D2_M1_03_01_Peso_55");
        exercises.add(exercise1);

        ExerciseItem exercise2 = new ExerciseItem(StringTokens.tokenKett31, R.string.kett_31, R.string.musculo_1, ExerciseImageUrls.imageKett31, R.string.kett_31, "D2_M1_03_02_Notas_56", "D2_M1_03_02_Reps_56","D2_M1_03_02_Series_56", "D2_M1_03_02_Peso_56");
        exercises.add(exercise2);

        ExerciseItem exercise3 = new ExerciseItem(StringTokens.tokenKett42, R.string.kett_42, R.string.musculo_1, ExerciseImageUrls.imageKett42, R.string.kett_42, "D2_M1_03_03_Notas_57", "D2_M1_03_03_Reps_57","D2_M1_03_03_Series_57", "D2_M1_03_03_Peso_57");
        exercises.add(exercise3);

        ExerciseItem exercise4 = new ExerciseItem(StringTokens.tokenKett43, R.string.kett_43, R.string.musculo_1, ExerciseImageUrls.imageKett43, R.string.kett_43, "D2_M1_03_04_Notas_58", "D2_M1_03_04_Reps_58","D2_M1_03_04_Series_58", "D2_M1_03_04_Peso_58");
        exercises.add(exercise4);

        ExerciseItem exercise5 = new ExerciseItem(StringTokens.tokenKett49, R.string.kett_49, R.string.musculo_1, ExerciseImageUrls.imageKett49, R.string.kett_49, "D2_M1_03_05_Notas_59", "D2_M1_03_05_Reps_59","D2_M1_03_05_Series_59", "D2_M1_03_05_Peso_59");
        exercises.add(exercise5);

        ExerciseItem exercise6 = new ExerciseItem(StringTokens.tokenKett55, R.string.kett_55, R.string.musculo_1, ExerciseImageUrls.imageKett55, R.string.kett_55, "D2_M1_03_06_Notas_60", "D2_M1_03_06_Reps_60","D2_M1_03_06_Series_60", "D2_M1_03_06_Peso_60");
        exercises.add(exercise6);

        ExerciseItem exercise7 = new ExerciseItem(StringTokens.tokenKett56, R.string.kett_56, R.string.musculo_1, ExerciseImageUrls.imageKett56, R.string.kett_56, "D2_M1_03_07_Notas_61", "D2_M1_03_07_Reps_61","D2_M1_03_07_Series_61", "D2_M1_03_07_Peso_61");
        exercises.add(exercise7);

        ExerciseItem exercise8 = new ExerciseItem(StringTokens.tokenKett57, R.string.kett_57, R.string.musculo_1, ExerciseImageUrls.imageKett57, R.string.kett_57, "D2_M1_03_08_Notas_62", "D2_M1_03_08_Reps_62","D2_M1_03_08_Series_62", "D2_M1_03_08_Peso_62");
        exercises.add(exercise8);

        ExerciseItem exercise9 = new ExerciseItem(StringTokens.tokenKett58, R.string.kett_58, R.string.musculo_1, ExerciseImageUrls.imageKett58, R.string.kett_58, "D2_M1_03_09_Notas_63", "D2_M1_03_09_Reps_63","D2_M1_03_09_Series_63", "D2_M1_03_09_Peso_63");
        exercises.add(exercise9);

        ExerciseItem exercise10 = new ExerciseItem(StringTokens.tokenKett59, R.string.kett_59, R.string.musculo_1, ExerciseImageUrls.imageKett59, R.string.kett_59, "D2_M1_03_10_Notas_64", "D2_M1_03_10_Reps_64","D2_M1_03_10_Series_64", "D2_M1_03_10_Peso_64");
        exercises.add(exercise10);

        ExerciseItem exercise11 = new ExerciseItem(StringTokens.tokenKett60, R.string.kett_60, R.string.musculo_1, ExerciseImageUrls.imageKett60, R.string.kett_60, "D2_M1_03_11_Notas_65", "D2_M1_03_11_Reps_65","D2_M1_03_11_Series_65", "D2_M1_03_11_Peso_65");
        exercises.add(exercise11);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and indexes the list directly, so it must fall within 0
        // to 10 for the eleven entries.
        ExerciseItem p = exercises.get(position);

        int _id = p.getWord();
        int _pos = p.getPos();
        String _gif = p.getGif();
        int _texto = p.getTexto();
        String _notas = p.getNotas();
        String _vid = p.getVideo();
        String _reps = p.getReps();
        String _series = p.getSeries();
        String _peso = p.getPeso();

        // Each tap overwrites all nine keys, so spWords only ever holds the most recently tapped
        // exercise.
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt("word", _id);
        prefsEditor.putInt("pos", _pos);
        prefsEditor.putString("gif", _gif);
        prefsEditor.putInt("texto", _texto);
        prefsEditor.putString("notas", _notas);
        prefsEditor.putString("video", _vid);
        prefsEditor.putString("reps", _reps);
        prefsEditor.putString("series", _series);
        prefsEditor.putString("peso", _peso);

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // The values can therefore be read in this process by the activity started next, before
        // the disk write finishes.
        prefsEditor.apply();

        // The activity is launched first, and the ad check below runs right afterwards in the same
        // call.
        startActivity(new Intent(getContext(), WordActivity.class));
        // Display ads unless there is an active subscription or purchase.


        if (!hasSubscription(SubsActivity.firstSubscriptionKey) && !hasSubscription(SubsActivity.secondSubscriptionKey) && !hasSubscription(SubsActivity.thirdSubscriptionKey)) {


            // When the purchase flag is set, this branch is empty and no ad is shown. Otherwise an
            // ad is shown, but only if one has finished loading.
            if (this.hasPurchase(SubsActivity.purchaseFlagKey) == true) {

            } else {
                // Show the ad to all non-subscribed users.

                if (interstitialAd != null) {
                    // The ad is shown over the hosting activity returned by getActivity().
                    interstitialAd.show(getActivity());
                }
            }
        }
    }

    private SharedPreferences getPrefs()
    {
        // Subscription and purchase flags live in this separate file, not in spWords. Mode 0 is
        // MODE_PRIVATE.
        return getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }

    public boolean hasPurchase(String productId)
    {
        // An absent key reads as false, so a user with no stored flag is treated as having no
        // purchase and sees ads.
        return getPrefs().getBoolean(productId, false);
    }

    public boolean hasSubscription(String productId)
    {
        // Same lookup as hasPurchase: a missing subscription key counts as not subscribed.
        return getPrefs().getBoolean(productId, false);
    }
}
