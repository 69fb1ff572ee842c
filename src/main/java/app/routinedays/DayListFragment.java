/*
 * Shows one of five fixed exercise lists, picked by the list argument, as a one-column
 * RecyclerView, with every entry's storage keys prefixed by the day argument. Both arguments
 * travel in the arguments Bundle. onCreateView requests an interstitial ad, fills exercises
 * through loadExercises and add, and hands the list to RoutineAdapter. A tap writes the entry's
 * fields to "spWords" for WordActivity and then shows the ad, unless one of four SubsActivity
 * flags in "MyPrf2023_1" is set.
 */
package app.routinedays;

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

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * A day's list page for the muscle and equipment lists that the first commit holds for other days
 * only. It shows the items of that list on the other days, under keys of its own day, so notes
 * and the routine stay per day. Tapping one hands its fields to WordActivity and may show an
 * interstitial ad.
 */
public class DayListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Null until the load callback delivers an ad, and reset to null if loading fails; taps before
     * then show no ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * The hand-off file that WordActivity reads; set in onCreateView.
     */
    private SharedPreferences wordPrefs;

    /**
     * Filled once per onCreateView. Adapter positions index it directly, so the order of the add
     * calls is the order on screen.
     */
    private List<ExerciseItem> exercises;

    /**
     * The framework recreates fragments through this constructor and restores their saved
     * arguments, which is why day and list live in the Bundle rather than in fields. The fragment
     * still needs arguments from the two-argument constructor before its view is created.
     */
    public DayListFragment() {
    }

    /**
     * list is the key part after the day: "M1_03" kettlebell, "M1_06" TRX and "M1_07" bosu for
     * muscle group 1, "M7_05" swiss ball and "M7_07" bosu for muscle group 7.
     */
    public DayListFragment(int day, String list) {
        // day is used only inside keys, so any int is accepted: day 6 with "M1_06" gives keys
        // starting with D6_M1_06_.
        Bundle args = new Bundle();
        args.putInt("day", day);
        args.putString("list", list);
        setArguments(args);
    }

    /**
     * Looked up on each call; this file holds the purchase flags that showInterstitialAd reads.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void showInterstitialAd() {
        // A missing flag reads as false, so a user with none of the four keys stored counts as not
        // subscribed and may see the ad.
        if (!getPrefs().getBoolean(SubsActivity.firstSubscriptionKey, false) && !getPrefs().getBoolean(SubsActivity.secondSubscriptionKey, false)
                && !getPrefs().getBoolean(SubsActivity.thirdSubscriptionKey, false) && !getPrefs().getBoolean(SubsActivity.purchaseFlagKey, false)) {
            // If no ad has finished loading yet, the tap goes through without one.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    // Item n's keys are "D<day>_<list>_0n_Notas_<54+n>" and so on, as on the other days.
    private void add(int n, String video, int word, int pos, String gif) {
        // For day 1, list "M1_03" and n = 10, this gives D1_M1_03_10 and the notes key
        // D1_M1_03_10_Notas_64. For n = 3 it gives D1_M1_03_03 with suffix 57, because the zero
        // pad applies only below 10.
        String key = "D" + getArguments().getInt("day") + "_" + getArguments().getString("list") + "_" + (n < 10 ? "0" : "") + n;
        // word is passed twice, once as the name and once as the text, and callers pass the
        // muscle-group label as pos.
        exercises.add(new ExerciseItem(video, word, pos, gif, word, key + "_Notas_" + (54 + n),
                key + "_Reps_" + (54 + n), key + "_Series_" + (54 + n), key + "_Peso_" + (54 + n)));
    }

    private void loadExercises() {
        // A list value other than the five cases adds nothing and leaves the page empty.
        switch (getArguments().getString("list")) {
            case "M1_03":
                // As app.exercise7.ExerciseListFragment (day 1).
                add(1, StringTokens.tokenKett13, R.string.kett_13, R.string.musculo_1, ExerciseImageUrls.imageKett13);
                add(2, StringTokens.tokenKett31, R.string.kett_31, R.string.musculo_1, ExerciseImageUrls.imageKett31);
                add(3, StringTokens.tokenKett42, R.string.kett_42, R.string.musculo_1, ExerciseImageUrls.imageKett42);
                add(4, StringTokens.tokenKett43, R.string.kett_43, R.string.musculo_1, ExerciseImageUrls.imageKett43);
                add(5, StringTokens.tokenKett49, R.string.kett_49, R.string.musculo_1, ExerciseImageUrls.imageKett49);
                add(6, StringTokens.tokenKett55, R.string.kett_55, R.string.musculo_1, ExerciseImageUrls.imageKett55);
                add(7, StringTokens.tokenKett56, R.string.kett_56, R.string.musculo_1, ExerciseImageUrls.imageKett56);
                add(8, StringTokens.tokenKett57, R.string.kett_57, R.string.musculo_1, ExerciseImageUrls.imageKett57);
                add(9, StringTokens.tokenKett58, R.string.kett_58, R.string.musculo_1, ExerciseImageUrls.imageKett58);
                add(10, StringTokens.tokenKett59, R.string.kett_59, R.string.musculo_1, ExerciseImageUrls.imageKett59);
                add(11, StringTokens.tokenKett60, R.string.kett_60, R.string.musculo_1, ExerciseImageUrls.imageKett60);
                break;
            case "M1_06":
                // As app.workout3.Module1ExerciseFragment (day 1).
                add(1, StringTokens.tokenTrx03, R.string.trx_03, R.string.musculo_1, ExerciseImageUrls.imageTrx03);
                add(2, StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_1, ExerciseImageUrls.imageTrx13);
                add(3, StringTokens.tokenTrx16, R.string.trx_16, R.string.musculo_1, ExerciseImageUrls.imageTrx16);
                add(4, StringTokens.tokenTrx17, R.string.trx_17, R.string.musculo_1, ExerciseImageUrls.imageTrx17);
                add(5, StringTokens.tokenTrx18, R.string.trx_18, R.string.musculo_1, ExerciseImageUrls.imageTrx18);
                break;
            case "M1_07":
                // As app.exercise2.RoutineFragment (day 1).
                add(1, StringTokens.tokenBosu29, R.string.bosu_29, R.string.musculo_1, ExerciseImageUrls.imageBosu29);
                add(2, StringTokens.tokenBosu30, R.string.bosu_30, R.string.musculo_1, ExerciseImageUrls.imageBosu30);
                add(3, StringTokens.tokenBosu31, R.string.bosu_31, R.string.musculo_1, ExerciseImageUrls.imageBosu31);
                add(4, StringTokens.tokenBosu66, R.string.bosu_66, R.string.musculo_1, ExerciseImageUrls.imageBosu66);
                break;
            case "M7_05":
                // As workout.ui.ExerciseFragment2 (day 2): item 5 comes first.
                add(5, StringTokens.tokenSwiss26, R.string.swiss_26, R.string.musculo_8, ExerciseImageUrls.imageSwiss26);
                add(1, StringTokens.tokenSwiss15, R.string.swiss_15, R.string.musculo_9, ExerciseImageUrls.imageSwiss15);
                add(2, StringTokens.tokenSwiss16, R.string.swiss_16, R.string.musculo_9, ExerciseImageUrls.imageSwiss16);
                add(3, StringTokens.tokenSwiss24, R.string.swiss_24, R.string.musculo_9, ExerciseImageUrls.imageSwiss24);
                add(4, StringTokens.tokenSwiss25, R.string.swiss_25, R.string.musculo_9, ExerciseImageUrls.imageSwiss25);
                break;
            case "M7_07":
                // As app.workout5.ExerciseListFragment2 (day 7).
                add(1, StringTokens.tokenBosu03, R.string.bosu_03, R.string.musculo_13, ExerciseImageUrls.imageBosu03);
                add(2, StringTokens.tokenBosu29, R.string.bosu_29, R.string.musculo_13, ExerciseImageUrls.imageBosu29);
                add(3, StringTokens.tokenBosu30, R.string.bosu_30, R.string.musculo_13, ExerciseImageUrls.imageBosu30);
                add(4, StringTokens.tokenBosu31, R.string.bosu_31, R.string.musculo_13, ExerciseImageUrls.imageBosu31);
                add(5, StringTokens.tokenBosu33, R.string.bosu_33, R.string.musculo_13, ExerciseImageUrls.imageBosu33);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialization runs on every view creation and its completion callback does nothing; the
        // ad load below does not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs asynchronously and each onCreateView starts a new one; the callbacks only
        // set or clear interstitialAd.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list each time keeps a recreated view from showing entries twice.
        exercises = new ArrayList<>();
        loadExercises();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // The list does not change after loadExercises, so content changes never resize the
        // RecyclerView.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A single span makes the grid one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from RoutineAdapter and indexes exercises as loadExercises built it.
        ExerciseItem exercise = exercises.get(position);
        // WordActivity reads these nine spWords keys, so they are written before it starts.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", exercise.getWord());
        editor.putInt("pos", exercise.getPos());
        editor.putString("gif", exercise.getGif());
        editor.putInt("texto", exercise.getTexto());
        editor.putString("notas", exercise.getNotas());
        editor.putString("video", exercise.getVideo());
        editor.putString("reps", exercise.getReps());
        editor.putString("series", exercise.getSeries());
        editor.putString("peso", exercise.getPeso());
        // apply() changes the in-memory values at once and saves them to disk in the background.
        editor.apply();

        startActivity(new Intent(getContext(), WordActivity.class));

        // The ad is tried after the activity is started, so the hand-off happens whether or not an
        // ad is ready or the user has paid.
        showInterstitialAd();
    }
}
