/*
 * Lists eleven exercises for the second module in a single column. On a tap, it saves that
 * exercise's fields to the spWords preferences, launches WordActivity and possibly shows an
 * interstitial. onCreateView initializes the ads SDK and starts an asynchronous interstitial load
 * whose callback stores the result in interstitialAd. It then builds the adapter over an empty
 * list and fills that list through loadExercises. showAdIfAllowed checks the purchase preferences
 * and the stored ad, so no ad appears before loading succeeds or while any subscription or unlock
 * flag is true.
 */
package app.exercise10;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;
import java.util.List;

import exercisemodel.ExerciseItem;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Acts as the adapter's item click listener, receiving the adapter position of each tapped row in
 * onItemClick.
 */
public class Module2ExerciseFragment extends Fragment
        implements RoutineAdapter.OnItemClickListener {

    /**
     * The same list object is handed to the adapter and filled later, so it must be assigned
     * before the adapter is built and is null before onCreateView runs.
     */
    private List<ExerciseItem> exercises;
    /**
     * Receives the tapped exercise's values. It is opened in onCreateView, so a tap can only
     * arrive once it is set.
     */
    private SharedPreferences wordPrefs;

    /**
     * Written only by the load callback: the loaded ad on success, null on failure. It stays null
     * while the request is still pending.
     */
    private InterstitialAd interstitialAd;

    /**
     * Fetches the purchase flags file afresh on each call. getActivity() is dereferenced without a
     * check, so callers need the fragment attached.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences(
                "MyPrf2023_1",
                android.content.Context.MODE_PRIVATE
        );
    }

    // Shows the interstitial only when none of the subscription or unlock flags is set
    private void showAdIfAllowed() {
        // Becomes true as soon as any single subscription key holds true; OR also stops at the
        // first true flag, skipping the remaining reads.
        boolean allPurchased =
                isPurchasedFlag(SubsActivity.firstSubscriptionKey) ||
                        isPurchasedFlag(SubsActivity.secondSubscriptionKey) ||
                        isPurchasedFlag(SubsActivity.thirdSubscriptionKey);

        // Checked separately from the subscriptions; either this flag or any subscription flag
        // alone suppresses the ad.
        boolean unlocked = isUnlockedFlag(SubsActivity.purchaseFlagKey);

        // The ad shows only when both results are false; for example, with only the second
        // subscription flag true, allPurchased is true and nothing is shown.
        if (!allPurchased && !unlocked) {
            InterstitialAd ad = interstitialAd;
            if (ad != null) {
                ad.show(getActivity());
            }
        }
    }


    /**
     * Creates eleven items that all use the same muscle string resource. Each passes a string
     * token, a title resource, an image URL and four string keys tagged M2 with an ordinal 01 to
     * 11.
     */
    private void loadExercises() {
        // The first argument set repeats the title resource in the fifth position; every item in
        // this method follows the same shape.
        ExerciseItem ex1 = new ExerciseItem(
                app.exercise.res.StringTokens.swiss03,
                R.string.swiss_03,
                R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.swiss03,
                R.string.swiss_03,
                "D1_M2_05_01_Notas_55",
                "D1_M2_05_01_Reps_55",
                "D1_M2_05_01_Series_55",
                "D1_M2_05_01_Peso_55"
        );

        ExerciseItem ex2 = new ExerciseItem(
                app.exercise.res.StringTokens.swiss04,
                R.string.swiss_04,
                R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.swiss04,
                R.string.swiss_04,
                "D1_M2_05_02_Notas_56",
                "D1_M2_05_02_Reps_56",
                "D1_M2_05_02_Series_56",
                "D1_M2_05_02_Peso_56"
        );

        ExerciseItem ex3 = new ExerciseItem(
                app.exercise.res.StringTokens.swiss05,
                R.string.swiss_05,
                R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.swiss05,
                R.string.swiss_05,
                "D1_M2_05_03_Notas_57",
                "D1_M2_05_03_Reps_57",
                "D1_M2_05_03_Series_57",
                "D1_M2_05_03_Peso_57"
        );

        ExerciseItem ex4 = new ExerciseItem(
                app.exercise.res.StringTokens.swiss09,
                R.string.swiss_09,
                R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.swiss09,
                R.string.swiss_09,
                "D1_M2_05_04_Notas_58",
                "D1_M2_05_04_Reps_58",
                "D1_M2_05_04_Series_58",
                "D1_M2_05_04_Peso_58"
        );

        ExerciseItem ex5 = new ExerciseItem(
                app.exercise.res.StringTokens.swiss17,
                R.string.swiss_17,
                R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.swiss17,
                R.string.swiss_17,
                "D1_M2_05_05_Notas_59",
                "D1_M2_05_05_Reps_59",
                "D1_M2_05_05_Series_59",
                "D1_M2_05_05_Peso_59"
        );

        ExerciseItem ex6 = new ExerciseItem(
                app.exercise.res.StringTokens.swiss18,
                R.string.swiss_18,
                R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.swiss18,
                R.string.swiss_18,
                "D1_M2_05_06_Notas_60",
                "D1_M2_05_06_Reps_60",
                "D1_M2_05_06_Series_60",
                "D1_M2_05_06_Peso_60"
        );

        ExerciseItem ex7 = new ExerciseItem(
                app.exercise.res.StringTokens.swiss19,
                R.string.swiss_19,
                R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.swiss19,
                R.string.swiss_19,
                "D1_M2_05_07_Notas_61",
                "D1_M2_05_07_Reps_61",
                "D1_M2_05_07_Series_61",
                "D1_M2_05_07_Peso_61"
        );

        ExerciseItem ex8 = new ExerciseItem(
                app.exercise.res.StringTokens.swiss29,
                R.string.swiss_29,
                R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.swiss29,
                R.string.swiss_29,
                "D1_M2_05_08_Notas_62",
                "D1_M2_05_08_Reps_62",
                "D1_M2_05_08_Series_62",
                "D1_M2_05_08_Peso_62"
        );

        ExerciseItem ex9 = new ExerciseItem(
                app.exercise.res.StringTokens.swiss39,
                R.string.swiss_39,
                R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.swiss39,
                R.string.swiss_39,
                "D1_M2_05_09_Notas_63",
                "D1_M2_05_09_Reps_63",
                "D1_M2_05_09_Series_63",
                "D1_M2_05_09_Peso_63"
        );

        // The key suffix equals the ordinal plus 54; for example, ordinal 10 gives 64 here, and
        // ordinal 11 gives 65 in the next item.
        ExerciseItem ex10 = new ExerciseItem(
                app.exercise.res.StringTokens.swiss40,
                R.string.swiss_40,
                R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.swiss40,
                R.string.swiss_40,
                "D1_M2_05_10_Notas_64",
                "D1_M2_05_10_Reps_64",
                "D1_M2_05_10_Series_64",
                "D1_M2_05_10_Peso_64"
        );

        ExerciseItem ex11 = new ExerciseItem(
                app.exercise.res.StringTokens.swiss41,
                R.string.swiss_41,
                R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.swiss41,
                R.string.swiss_41,
                "D1_M2_05_11_Notas_65",
                "D1_M2_05_11_Reps_65",
                "D1_M2_05_11_Series_65",
                "D1_M2_05_11_Peso_65"
        );

        // Añadir a la lista
        exercises.add(ex1);
        // The add order fixes the row order, so ex2 sits at position 1 and ex11 at position 10
        // when onItemClick indexes the list.
        exercises.add(ex2);
        exercises.add(ex3);
        exercises.add(ex4);
        exercises.add(ex5);
        exercises.add(ex6);
        exercises.add(ex7);
        exercises.add(ex8);
        exercises.add(ex9);
        exercises.add(ex10);
        // After this, the list holds eleven entries. Valid click positions are 0 to 10, and any
        // other index would throw from get.
        exercises.add(ex11);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passes attachToRoot as false because the fragment manager attaches the returned view to
        // the container.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, so nothing here waits on initialization before the ad
        // load below is requested.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AdRequest request = new AdRequest.Builder().build();
        // Reads the ad unit id from string resources and returns at once; the result arrives later
        // through the callback.
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError e) {
                        // Clears any earlier ad so that showAdIfAllowed skips showing after a
                        // failed load.
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                }
        );

        // Opened in private mode, apart from the purchase flags file, and assigned before any row
        // can be tapped.
        wordPrefs = getActivity().getSharedPreferences("spWords", android.content.Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);

        // The adapter receives the still-empty list, and later additions to that list become its
        // rows.
        RoutineAdapter exerciseAdapter = new RoutineAdapter(getContext(), exercises);
        // Declares that the RecyclerView's own size does not depend on adapter content, so content
        // changes need no re-measure of the view.
        recyclerView.setHasFixedSize(true);

        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // No explicit change notification follows; the list is filled right after, before the view
        // is returned.
        recyclerView.setAdapter(exerciseAdapter);


        // Runs last, so the adapter, layout manager and listener are already attached when the
        // items are added to the shared list.
        loadExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Looks up the item by its adapter position in the list built by loadExercises.
        ExerciseItem e = exercises.get(position);
        int word = e.getWord();
        int posicion = e.getPos();
        String notas = e.getGif();
        int texto = e.getTexto();
        String not = e.getNotas();
        String vid = e.getVideo();
        String reps = e.getReps();
        String series = e.getSeries();
        String peso = e.getPeso();
        // Stores each value under a fixed key: three ints (word, pos, texto) and six strings.
        // apply() saves asynchronously but updates the in-memory map immediately.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", posicion);
        editor.putString("gif", notas);
        editor.putInt("texto", texto);
        editor.putString("notas", not);
        editor.putString("video", vid);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // Runs before startActivity, so the values are already in the in-memory preferences when
        // the new activity is launched.
        editor.apply();
        Intent intent = new Intent(getContext(), WordActivity.class);
        // Launches the screen with a bare intent carrying no extras; the chosen exercise travels
        // only through spWords.
        startActivity(intent);
        // Called after the launch; with no loaded ad, or any flag set, the method does nothing.
        showAdIfAllowed();

    }

    /**
     * Returns the stored boolean for the key, or false when the key is absent.
     */
    public boolean isUnlockedFlag(String key) {
        return getPreferences().getBoolean(key, false);
    }

    /**
     * Reads exactly like isUnlockedFlag; the two are kept separate only by name and by the keys
     * showAdIfAllowed passes them.
     */
    public boolean isPurchasedFlag(String key) {
        return getPreferences().getBoolean(key, false);

    }

}
