/*
 * Shows one workout day as a single-column RecyclerView of exercise items built in code; tapping a
 * row stores that item's fields in the "spWords" preferences file, opens WordActivity, and may
 * show an interstitial ad. onCreateView sets things up in order: it starts the Mobile Ads SDK,
 * requests an interstitial whose result lands asynchronously in a field, opens the preferences,
 * wires the adapter and this fragment as click listener, and then fills the list. The ad is shown
 * only when every subscription or purchase flag in a second file, "MyPrf2023_1", is false or
 * absent.
 */
package app.exercise13;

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

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registered as the adapter's click listener, so taps on rows arrive in onItemClick with the row's
 * position.
 */
public class WorkoutDay5Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * The same list object is handed to the adapter, and its index order is the row order
     * onItemClick looks up.
     */
    private List<ExerciseItem> exercises;
    /**
     * Each tap overwrites the same nine keys in this file, so those keys hold the values of the
     * most recently tapped item.
     */
    private SharedPreferences wordPrefs;
    /**
     * Null until the asynchronous load succeeds, and set back to null if it fails.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback is empty, and the load below is issued right away without
        // waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // One load per view creation: if the user taps a row before it completes, or the load
        // failed, no ad is shown for that tap.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });

        // Needs getActivity() to be non-null, which holds while onCreateView runs for an attached
        // fragment.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Created empty and passed to the adapter; loadExercises appends to this same instance at
        // the end of onCreateView, after the RecyclerView already has the adapter.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes straight into the list, so it must be in 0..18, matching the 19 items
        // loadExercises adds; any other value throws IndexOutOfBoundsException.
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

        // All nine values go through one editor and one apply(). apply() updates the in-memory
        // preferences at once and writes to disk in the background, so the values are in place
        // before startActivity runs.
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
        editor.apply();

        // The Intent carries no extras; the selection exists only in the "spWords" values written
        // just above, which is why they are stored first.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        maybeShowInterstitial();
    }

    /**
     * Appends the fixed exercise set in display order; the list position comes from the add order,
     * not from the variable names, which skip numbers. Every item repeats one R.string id as its
     * second and fifth arguments and uses musculo_6. The last four strings follow
     * "D3_M5_05_<NN>_<Field>_<MM>", with NN running from 01 to 19 and MM from 55 to 73, each
     * advancing by one per item; for example, the third item gets 03 and 57.
     */
    private void loadExercises() {
        ExerciseItem exercise1 = new ExerciseItem(StringTokens.tokenSwiss02, R.string.swiss_02, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss02, R.string.swiss_02, "D3_M5_05_01_Notas_55",
                "D3_M5_05_01_Reps_55", "D3_M5_05_01_Series_55", "D3_M5_05_01_Peso_55");
        exercises.add(exercise1);

        ExerciseItem exercise2 = new ExerciseItem(StringTokens.tokenSwiss10, R.string.swiss_10, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss10, R.string.swiss_10, "D3_M5_05_02_Notas_56",
                "D3_M5_05_02_Reps_56", "D3_M5_05_02_Series_56", "D3_M5_05_02_Peso_56");
        exercises.add(exercise2);

        ExerciseItem exercise3 = new ExerciseItem(StringTokens.tokenSwiss11, R.string.swiss_11, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss11, R.string.swiss_11, "D3_M5_05_03_Notas_57",
                "D3_M5_05_03_Reps_57", "D3_M5_05_03_Series_57", "D3_M5_05_03_Peso_57");
        exercises.add(exercise3);

        ExerciseItem exercise4 = new ExerciseItem(StringTokens.tokenSwiss20, R.string.swiss_20, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss20, R.string.swiss_20, "D3_M5_05_04_Notas_58",
                "D3_M5_05_04_Reps_58", "D3_M5_05_04_Series_58", "D3_M5_05_04_Peso_58");
        exercises.add(exercise4);

        ExerciseItem exercise5 = new ExerciseItem(StringTokens.tokenSwiss21, R.string.swiss_21, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss21, R.string.swiss_21, "D3_M5_05_05_Notas_59",
                "D3_M5_05_05_Reps_59", "D3_M5_05_05_Series_59", "D3_M5_05_05_Peso_59");
        exercises.add(exercise5);

        ExerciseItem exercise6 = new ExerciseItem(StringTokens.tokenSwiss22, R.string.swiss_22, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss22, R.string.swiss_22, "D3_M5_05_06_Notas_60",
                "D3_M5_05_06_Reps_60", "D3_M5_05_06_Series_60", "D3_M5_05_06_Peso_60");
        exercises.add(exercise6);

        ExerciseItem exercise7 = new ExerciseItem(StringTokens.tokenSwiss23, R.string.swiss_23, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss23, R.string.swiss_23, "D3_M5_05_07_Notas_61",
                "D3_M5_05_07_Reps_61", "D3_M5_05_07_Series_61", "D3_M5_05_07_Peso_61");
        exercises.add(exercise7);

        // Named exercise14 but appended eighth, so it sits at index 7 and carries NN 08 and MM 62.
        ExerciseItem exercise14 = new ExerciseItem(StringTokens.tokenSwiss27, R.string.swiss_27, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss27, R.string.swiss_27, "D3_M5_05_08_Notas_62",
                "D3_M5_05_08_Reps_62", "D3_M5_05_08_Series_62", "D3_M5_05_08_Peso_62");
        exercises.add(exercise14);

        ExerciseItem exercise15 = new ExerciseItem(StringTokens.tokenSwiss30, R.string.swiss_30, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss30, R.string.swiss_30, "D3_M5_05_09_Notas_63",
                "D3_M5_05_09_Reps_63", "D3_M5_05_09_Series_63", "D3_M5_05_09_Peso_63");
        exercises.add(exercise15);

        ExerciseItem exercise16 = new ExerciseItem(StringTokens.tokenSwiss31, R.string.swiss_31, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss31, R.string.swiss_31, "D3_M5_05_10_Notas_64",
                "D3_M5_05_10_Reps_64", "D3_M5_05_10_Series_64", "D3_M5_05_10_Peso_64");
        exercises.add(exercise16);

        ExerciseItem exercise17 = new ExerciseItem(StringTokens.tokenSwiss39, R.string.swiss_39, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss39, R.string.swiss_39, "D3_M5_05_11_Notas_65",
                "D3_M5_05_11_Reps_65", "D3_M5_05_11_Series_65", "D3_M5_05_11_Peso_65");
        exercises.add(exercise17);

        ExerciseItem exercise18 = new ExerciseItem(StringTokens.tokenSwiss40, R.string.swiss_40, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss40, R.string.swiss_40, "D3_M5_05_12_Notas_66",
                "D3_M5_05_12_Reps_66", "D3_M5_05_12_Series_66", "D3_M5_05_12_Peso_66");
        exercises.add(exercise18);

        ExerciseItem exercise19 = new ExerciseItem(StringTokens.tokenSwiss41, R.string.swiss_41, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss41, R.string.swiss_41, "D3_M5_05_13_Notas_67",
                "D3_M5_05_13_Reps_67", "D3_M5_05_13_Series_67", "D3_M5_05_13_Peso_67");
        exercises.add(exercise19);

        ExerciseItem exercise20 = new ExerciseItem(StringTokens.tokenSwiss42, R.string.swiss_42, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss42, R.string.swiss_42, "D3_M5_05_14_Notas_68",
                "D3_M5_05_14_Reps_68", "D3_M5_05_14_Series_68", "D3_M5_05_14_Peso_68");
        exercises.add(exercise20);

        ExerciseItem exercise21 = new ExerciseItem(StringTokens.tokenSwiss43, R.string.swiss_43, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss43, R.string.swiss_43, "D3_M5_05_15_Notas_69",
                "D3_M5_05_15_Reps_69", "D3_M5_05_15_Series_69", "D3_M5_05_15_Peso_69");
        exercises.add(exercise21);

        ExerciseItem exercise22 = new ExerciseItem(StringTokens.tokenSwiss44, R.string.swiss_44, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss44, R.string.swiss_44, "D3_M5_05_16_Notas_70",
                "D3_M5_05_16_Reps_70", "D3_M5_05_16_Series_70", "D3_M5_05_16_Peso_70");
        exercises.add(exercise22);

        ExerciseItem exercise24 = new ExerciseItem(StringTokens.tokenSwiss48, R.string.swiss_48, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss48, R.string.swiss_48, "D3_M5_05_17_Notas_71",
                "D3_M5_05_17_Reps_71", "D3_M5_05_17_Series_71", "D3_M5_05_17_Peso_71");
        exercises.add(exercise24);

        ExerciseItem exercise25 = new ExerciseItem(StringTokens.tokenSwiss50, R.string.swiss_50, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss50, R.string.swiss_50, "D3_M5_05_18_Notas_72",
                "D3_M5_05_18_Reps_72", "D3_M5_05_18_Series_72", "D3_M5_05_18_Peso_72");
        exercises.add(exercise25);

        // This is the last item, at index 18, the highest position onItemClick can accept.
        ExerciseItem exercise26 = new ExerciseItem(StringTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_6,
                ExerciseImageUrls.imageSwiss52, R.string.swiss_52, "D3_M5_05_19_Notas_73",
                "D3_M5_05_19_Reps_73", "D3_M5_05_19_Series_73", "D3_M5_05_19_Peso_73");
        exercises.add(exercise26);
    }

    // Shows the interstitial only when none of the stored subscription/purchase flags is set.
    private void maybeShowInterstitial() {
        // All four lookups read "MyPrf2023_1" with a default of false, so a missing key counts as
        // not set. Any single true flag suppresses the ad; for example, thirdSubscriptionKey alone
        // being true makes the whole condition false.
        if (!isSubscriptionFlagSet(SubsActivity.firstSubscriptionKey) &&
                !isSubscriptionFlagSet(SubsActivity.secondSubscriptionKey) &&
                !isSubscriptionFlagSet(SubsActivity.thirdSubscriptionKey) &&
                !isPrefFlagSet(SubsActivity.purchaseFlagKey)) {

            // Null here means the load has not finished or has failed.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * This is a different file from "spWords". It is opened on each call and needs the fragment
     * attached so that getActivity() is non-null.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * It has the same body as isSubscriptionFlagSet; the two differ only in which keys callers
     * pass.
     */
    public boolean isPrefFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    public boolean isSubscriptionFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }
}
