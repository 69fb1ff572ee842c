/*
 * Builds a one-column list of nineteen exercises and, when one is tapped, hands that exercise to
 * WordActivity through the "spWords" preferences file rather than through Intent extras.
 * onCreateView starts Mobile Ads, begins an asynchronous interstitial load, wires a RoutineAdapter
 * to the shared exercises list, then fills that list. onItemClick writes the tapped item's fields,
 * starts WordActivity and then may show the interstitial. The ad appears only if it has loaded and
 * four boolean flags in the "MyPrf2023_1" file are all false or absent.
 */
package app.exercises4;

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

import java.util.ArrayList;
import java.util.List;

import exercisemodel.ExerciseItem;
import app.routine3.RoutineAdapter;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the adapter's click listener, so the adapter reports taps as a position that
 * onItemClick uses as an index into exercises.
 */
public class Module5Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Recreated in onCreateView and passed to the adapter, so list order is both display order and
     * click position; it is null until onCreateView runs.
     */
    private List<ExerciseItem> exercises;
    /**
     * Bound to the "spWords" file in onCreateView; onItemClick writes the hand-off fields here, so
     * a click before onCreateView would find it null.
     */
    private SharedPreferences prefs;
    /**
     * Null until the load callback delivers an ad and set back to null if loading fails;
     * showInterstitialAd checks for null before using it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Looks up the file again on every call instead of caching it, which requires the fragment to
     * be attached so that getActivity() is not null.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when none of the subscription flags is set.
    private void showInterstitialAd() {
        // A missing key reads as false, so a device where none of the four keys has been written
        // shows ads. If any one key is true, for example only thirdSubscriptionKey, the && chain
        // becomes false and no ad is shown.
        if (!isFlagSet(SubsActivity.firstSubscriptionKey)&&!isFlagSet(SubsActivity.secondSubscriptionKey)&&!isFlagSet(SubsActivity.thirdSubscriptionKey)&&!isFlagOn(SubsActivity.purchaseFlagKey)) {
            // The ad is loaded only in onCreateView, so a tap that comes before the load finishes,
            // or after it fails, skips the ad with no new attempt.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Returns the stored boolean for key from "MyPrf2023_1", with false when the key is absent.
     */
    public boolean isFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Appends the entries in a fixed order, each with the musculo_6 resource, its own token and
     * image constants, the same swiss string resource passed twice, and four preference-key
     * strings. Key names follow the pattern D5_M5_05_NN_<field>_MM, where NN runs 01 to 19 and MM
     * runs 55 to 73, so each entry has its own keys. No notify call follows, because the list is
     * filled before onCreateView returns and therefore before the first layout.
     */
    private void loadExercises() {

        // First entry: NN 01 pairs with MM 55, and each later entry adds one to both numbers.
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss02,R.string.swiss_02, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss02,R.string.swiss_02, "D5_M5_05_01_Notas_55",
                "D5_M5_05_01_Reps_55", "D5_M5_05_01_Series_55", "D5_M5_05_01_Peso_55"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss10,R.string.swiss_10, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss10,R.string.swiss_10, "D5_M5_05_02_Notas_56",
                "D5_M5_05_02_Reps_56", "D5_M5_05_02_Series_56", "D5_M5_05_02_Peso_56"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss11,R.string.swiss_11, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss11,R.string.swiss_11, "D5_M5_05_03_Notas_57",
                "D5_M5_05_03_Reps_57", "D5_M5_05_03_Series_57", "D5_M5_05_03_Peso_57"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss20,R.string.swiss_20, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss20,R.string.swiss_20, "D5_M5_05_04_Notas_58",
                "D5_M5_05_04_Reps_58", "D5_M5_05_04_Series_58", "D5_M5_05_04_Peso_58"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss21,R.string.swiss_21, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss21,R.string.swiss_21, "D5_M5_05_05_Notas_59",
                "D5_M5_05_05_Reps_59", "D5_M5_05_05_Series_59", "D5_M5_05_05_Peso_59"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss22,R.string.swiss_22, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss22,R.string.swiss_22, "D5_M5_05_06_Notas_60",
                "D5_M5_05_06_Reps_60", "D5_M5_05_06_Series_60", "D5_M5_05_06_Peso_60"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss23,R.string.swiss_23, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss23,R.string.swiss_23, "D5_M5_05_07_Notas_61",
                "D5_M5_05_07_Reps_61", "D5_M5_05_07_Series_61", "D5_M5_05_07_Peso_61"));

        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss27,R.string.swiss_27, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss27,R.string.swiss_27, "D5_M5_05_08_Notas_62",
                "D5_M5_05_08_Reps_62", "D5_M5_05_08_Series_62", "D5_M5_05_08_Peso_62"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss30,R.string.swiss_30, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss30,R.string.swiss_30, "D5_M5_05_09_Notas_63",
                "D5_M5_05_09_Reps_63", "D5_M5_05_09_Series_63", "D5_M5_05_09_Peso_63"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss31, R.string.swiss_31, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss31,R.string.swiss_31, "D5_M5_05_10_Notas_64",
                "D5_M5_05_10_Reps_64", "D5_M5_05_10_Series_64", "D5_M5_05_10_Peso_64"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss39, R.string.swiss_39, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss39,R.string.swiss_39, "D5_M5_05_11_Notas_65",
                "D5_M5_05_11_Reps_65", "D5_M5_05_11_Series_65", "D5_M5_05_11_Peso_65"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss40, R.string.swiss_40, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss40,R.string.swiss_40, "D5_M5_05_12_Notas_66",
                "D5_M5_05_12_Reps_66", "D5_M5_05_12_Series_66", "D5_M5_05_12_Peso_66"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss41, R.string.swiss_41, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss41,R.string.swiss_41, "D5_M5_05_13_Notas_67",
                "D5_M5_05_13_Reps_67", "D5_M5_05_13_Series_67", "D5_M5_05_13_Peso_67"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss42, R.string.swiss_42, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss42,R.string.swiss_42, "D5_M5_05_14_Notas_68",
                "D5_M5_05_14_Reps_68", "D5_M5_05_14_Series_68", "D5_M5_05_14_Peso_68"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss43, R.string.swiss_43, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss43,R.string.swiss_43, "D5_M5_05_15_Notas_69",
                "D5_M5_05_15_Reps_69", "D5_M5_05_15_Series_69", "D5_M5_05_15_Peso_69"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss44, R.string.swiss_44, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss44,R.string.swiss_44, "D5_M5_05_16_Notas_70",
                "D5_M5_05_16_Reps_70", "D5_M5_05_16_Series_70", "D5_M5_05_16_Peso_70"));

        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss48, R.string.swiss_48, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss48,R.string.swiss_48, "D5_M5_05_17_Notas_71",
                "D5_M5_05_17_Reps_71", "D5_M5_05_17_Series_71", "D5_M5_05_17_Peso_71"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss50, R.string.swiss_50, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss50,R.string.swiss_50, "D5_M5_05_18_Notas_72",
                "D5_M5_05_18_Reps_72", "D5_M5_05_18_Series_72", "D5_M5_05_18_Peso_72"));
        exercises.add(new ExerciseItem(app.exercise.res.StringTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_6, app.exercise.res.ExerciseImageUrls.imageSwiss52,R.string.swiss_52, "D5_M5_05_19_Notas_73",
                "D5_M5_05_19_Reps_73", "D5_M5_05_19_Series_73", "D5_M5_05_19_Peso_73"));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty and the load below does not wait for initialization to
        // finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource; the result arrives later on the callback,
        // which is the only place that sets interstitialAd.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // Clearing the field means a failed load leaves no ad for
                        // showInterstitialAd to show.
                        interstitialAd = null;
                    }
                });

        // Must be set before any click can arrive, because onItemClick writes through this field
        // without a null check.
        prefs = getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);

        // A new list on each view creation prevents loadExercises from adding a second copy of the
        // entries when the view is rebuilt.
        exercises = new ArrayList<>();
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        RoutineAdapter mAdapter = new RoutineAdapter(getContext(), exercises);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mAdapter);

        // Runs after the adapter is attached, so the adapter already holds the list being filled
        // here.
        loadExercises();


        return view;
    }

    /**
     * Copies every field of the tapped item into "spWords" under fixed keys, then opens
     * WordActivity with an Intent that has no extras. A position outside 0 to 18 would make
     * exercises.get throw.
     */
    @Override
    public void onItemClick(View view, int position) {
        ExerciseItem item = exercises.get(position);
        int word = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so readers of "spWords" in this process see the new values as soon as this returns.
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
        editor.apply();

        // The Intent carries nothing; which exercise was tapped is known only from the preferences
        // written above.
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);

        // Called after startActivity, so navigation happens whether or not an ad is shown.
        showInterstitialAd();
    }

    /**
     * Does the same lookup as isFlagSet, in "MyPrf2023_1" with false as the default;
     * showInterstitialAd uses it only for purchaseFlagKey.
     */
    public boolean isFlagOn(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

}
