/*
 * Shows a single-column list of eighteen fixed exercise entries. A tap saves that entry's fields
 * to a preferences file and opens WordActivity. onCreateView starts the ad SDK, requests an
 * interstitial without waiting for it, creates the list, binds it to a RoutineAdapter and then
 * fills it, with the fragment itself registered as the click listener. onItemClick reads the entry
 * by position, writes it to the "spWords" file and starts the activity. It then shows the
 * interstitial only when an ad has loaded and a second preferences file holds none of four
 * purchase flags.
 */
package app.exercise15;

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

import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Handles its own item clicks, so click handling depends on exercises and prefs, which are both
 * assigned in onCreateView and must be set before any click is delivered.
 */
public class WorkoutFragment extends Fragment implements RoutineAdapter.OnItemClickListener{



    /**
     * Holds the "spWords" file that receives the tapped entry, which is a different file from the
     * one getPrefs reads flags from.
     */
    private SharedPreferences prefs;

    /**
     * Set by the load callback on success and reset to null on failure, so it is null while the
     * request is pending or after a failed load; showInterstitialIfEligible checks for that.
     */
    private InterstitialAd interstitialAd;

    /**
     * Created fresh in each onCreateView and filled by loadExercises; onItemClick indexes it with
     * the clicked position.
     */
    private List<ExerciseItem> exercises;



    /**
     * Looks the flag file up on every call instead of caching it, and all four flag checks go
     * through here.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when none of the subscription or purchase flags is set.
    private void showInterstitialIfEligible() {
       // Example: with all four keys absent, each read returns false, every negation is true and
       // the ad is shown if one is loaded; a single stored true is enough to skip it.
       if (!isFlagEnabled(SubsActivity.firstSubscriptionKey)
                && !isFlagEnabled(SubsActivity.secondSubscriptionKey)
                && !isFlagEnabled(SubsActivity.thirdSubscriptionKey)
                && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            // The load started in onCreateView completes later through a callback, so a tap soon
            // after the view appears can arrive before any ad exists.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Returns false when the key is missing, so a flag that was never stored counts as not set.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }



    /**
     * Reads the same file with the same default as isFlagSet, so both return the same answer for
     * any key; the subscription keys are checked through this one.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }



    /**
     * Appends eighteen entries in a fixed order, and that order is how onItemClick positions map
     * to entries. It does not clear the list first; it is called once right after the list is
     * created, so entries do not repeat. Each entry gets a matching token and image constant, the
     * same string resource twice, one resource shared by all eighteen, and four key strings. Their
     * two-digit index runs 01 to 18 and their trailing number 55 to 72, so no two entries share
     * keys.
     */
    private void loadExercises() {

        ExerciseItem item1 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett04, R.string.kett_04,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett04,
                R.string.kett_04,
                "D7_M5_03_01_Notas_55", "D7_M5_03_01_Reps_55", "D7_M5_03_01_Series_55",
                "D7_M5_03_01_Peso_55");
        exercises.add(item1);

        ExerciseItem item2 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett05, R.string.kett_05,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett05,
                R.string.kett_05,
                "D7_M5_03_02_Notas_56", "D7_M5_03_02_Reps_56", "D7_M5_03_02_Series_56",
                "D7_M5_03_02_Peso_56");
        exercises.add(item2);

        ExerciseItem item3 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett13, R.string.kett_13,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett13,
                R.string.kett_13,
                "D7_M5_03_03_Notas_57", "D7_M5_03_03_Reps_57", "D7_M5_03_03_Series_57",
                "D7_M5_03_03_Peso_57");
        exercises.add(item3);

        ExerciseItem item4 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett15, R.string.kett_15,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett15,
                R.string.kett_15,
                "D7_M5_03_04_Notas_58", "D7_M5_03_04_Reps_58", "D7_M5_03_04_Series_58",
                "D7_M5_03_04_Peso_58");
        exercises.add(item4);

        ExerciseItem item5 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett24, R.string.kett_24,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett24,
                R.string.kett_24,
                "D7_M5_03_05_Notas_59", "D7_M5_03_05_Reps_59", "D7_M5_03_05_Series_59",
                "D7_M5_03_05_Peso_59");
        exercises.add(item5);

        ExerciseItem item6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett25, R.string.kett_25,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett25,
                R.string.kett_25,
                "D7_M5_03_06_Notas_60", "D7_M5_03_06_Reps_60", "D7_M5_03_06_Series_60",
                "D7_M5_03_06_Peso_60");
        exercises.add(item6);

        ExerciseItem item7 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett26, R.string.kett_26,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett26,
                R.string.kett_26,
                "D7_M5_03_07_Notas_61", "D7_M5_03_07_Reps_61", "D7_M5_03_07_Series_61",
                "D7_M5_03_07_Peso_61");
        exercises.add(item7);

        ExerciseItem item8 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett27, R.string.kett_27,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett27,
                R.string.kett_27,
                "D7_M5_03_08_Notas_62", "D7_M5_03_08_Reps_62", "D7_M5_03_08_Series_62",
                "D7_M5_03_08_Peso_62");
        exercises.add(item8);

        ExerciseItem item9 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett28, R.string.kett_28,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett28,
                R.string.kett_28,
                "D7_M5_03_09_Notas_63", "D7_M5_03_09_Reps_63", "D7_M5_03_09_Series_63",
                "D7_M5_03_09_Peso_63");
        exercises.add(item9);

        ExerciseItem item10 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett29, R.string.kett_29,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett29,
                R.string.kett_29,
                "D7_M5_03_10_Notas_64", "D7_M5_03_10_Reps_64", "D7_M5_03_10_Series_64",
                "D7_M5_03_10_Peso_64");
        exercises.add(item10);

        ExerciseItem item11 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett30, R.string.kett_30,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett30,
                R.string.kett_30,
                "D7_M5_03_11_Notas_65", "D7_M5_03_11_Reps_65", "D7_M5_03_11_Series_65",
                "D7_M5_03_11_Peso_65");
        exercises.add(item11);

        ExerciseItem item12 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett32, R.string.kett_32,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett32,
                R.string.kett_32,
                "D7_M5_03_12_Notas_66", "D7_M5_03_12_Reps_66", "D7_M5_03_12_Series_66",
                "D7_M5_03_12_Peso_66");
        exercises.add(item12);

        ExerciseItem item13 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett33, R.string.kett_33,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett33,
                R.string.kett_33,
                "D7_M5_03_13_Notas_67", "D7_M5_03_13_Reps_67", "D7_M5_03_13_Series_67",
                "D7_M5_03_13_Peso_67");
        exercises.add(item13);

        ExerciseItem item14 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett34, R.string.kett_34,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett34,
                R.string.kett_34,
                "D7_M5_03_14_Notas_68", "D7_M5_03_14_Reps_68", "D7_M5_03_14_Series_68",
                "D7_M5_03_14_Peso_68");
        exercises.add(item14);

        ExerciseItem item15 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett35, R.string.kett_35,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett35,
                R.string.kett_35,
                "D7_M5_03_15_Notas_69", "D7_M5_03_15_Reps_69", "D7_M5_03_15_Series_69",
                "D7_M5_03_15_Peso_69");
        exercises.add(item15);

        ExerciseItem item16 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett36, R.string.kett_36,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett36,
                R.string.kett_36,
                "D7_M5_03_16_Notas_70", "D7_M5_03_16_Reps_70", "D7_M5_03_16_Series_70",
                "D7_M5_03_16_Peso_70");
        exercises.add(item16);

        ExerciseItem item17 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett51, R.string.kett_51,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett51,
                R.string.kett_51,
                "D7_M5_03_17_Notas_71", "D7_M5_03_17_Reps_71", "D7_M5_03_17_Series_71",
                "D7_M5_03_17_Peso_71");
        exercises.add(item17);

        ExerciseItem item18 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett58, R.string.kett_58,
                R.string.musculo_6,
                app.exercise.res.ExerciseImageUrls.imageKett58,
                R.string.kett_58,
                "D7_M5_03_18_Notas_72", "D7_M5_03_18_Reps_72", "D7_M5_03_18_Series_72",
                "D7_M5_03_18_Peso_72");
        // This is the last entry, so the list now holds 18 items at positions 0 to 17.
        exercises.add(item18);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // The completion listener does nothing, and the interstitial load below is issued right
        // away instead of waiting for this callback.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // A default request with no extra parameters set.
        AdRequest adRequest1 = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource, and the result arrives later through one of
        // the two callbacks below.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest1, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = ad;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clears any ad kept from an earlier load so a failed load leaves nothing
                        // to show.
                        interstitialAd = null;
                    }
                });


        // Assigned before the adapter is given this fragment as listener, because onItemClick
        // writes through this field.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView rv = view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; loadExercises fills it just
        // before the view is returned.
        RoutineAdapter mAdapter = new RoutineAdapter(getContext(), exercises);
        rv.setHasFixedSize(true);
        mAdapter.setOnItemClickListener(this);
        rv.setItemAnimator(new DefaultItemAnimator());

        // A grid with a span count of 1 lays the items out as a single vertical column.
        rv.setLayoutManager(new GridLayoutManager(getContext(),1));

        rv.setAdapter(mAdapter);

        loadExercises();

        return view;
    }


    @Override
    public void onItemClick(View view, int position) {
        // The position must lie within the list, which is 0 to 17 after loadExercises; any other
        // value throws IndexOutOfBoundsException.
        ExerciseItem item = exercises.get(position);
        int word = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas=item.getNotas();
        String video=item.getVideo();
        String reps=item.getReps();
        String series=item.getSeries();
        String peso=item.getPeso();
        // Save the updated values to SharedPreferences
        SharedPreferences.Editor editor = prefs.edit();
        // The keys are fixed, so each tap overwrites the previous selection instead of adding to
        // it.
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif",gif);
        editor.putInt("texto",texto);
        editor.putString("notas",notas);
        editor.putString("video",video);
        editor.putString("reps",reps);
        editor.putString("series",series);
        editor.putString("peso",peso);
        // apply updates the in-memory copy at once and writes to disk in the background, so reads
        // of this file in the same process after this line already see the new values.
        editor.apply();

        // The activity is started first and the interstitial check runs after it, so the selection
        // is saved and navigation requested whether or not an ad appears.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialIfEligible();
    }

}
