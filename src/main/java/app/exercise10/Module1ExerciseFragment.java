/*
 * Shows a one-column list of five exercises for the first module. When one is tapped, it stores
 * that item's fields in the spWords preferences, opens WordActivity and may show an interstitial
 * ad. onCreateView starts the ads SDK, requests an interstitial asynchronously, wires the
 * RecyclerView to an adapter over the exercises list, and only then fills that same list through
 * loadExercises. The load callback writes interstitialAd, which showAdIfAllowed later reads. So an
 * ad appears only after loading has succeeded and while every subscription and unlock flag in the
 * purchase preferences file is false.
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
 * Registered as the adapter's click listener, so onItemClick receives the adapter position of the
 * tapped row.
 */
public class Module1ExerciseFragment extends Fragment
        implements RoutineAdapter.OnItemClickListener
{
    /**
     * Shared with the adapter by reference. It is created in onCreateView and filled afterwards,
     * so it stays null until the view has been created.
     */
    private List<ExerciseItem> exercises;
    private SharedPreferences wordPrefs;
    /**
     * Stays null until the load callback succeeds, and is reset to null on failure; a tap before
     * loading finishes therefore shows no ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens the purchase flags file on every call. It uses getActivity() directly, so it must only
     * run while the fragment is attached.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences(
                "MyPrf2023_1",
                android.content.Context.MODE_PRIVATE
        );
    }


    // Shows the interstitial only when none of the subscription or unlock flags is set
    private void showAdIfAllowed() {
        // True when any one of the three subscription flags is true, because the checks are joined
        // with OR; a flag that was never written reads as false.
        boolean allPurchased =
                isPurchasedFlag(SubsActivity.firstSubscriptionKey) ||
                        isPurchasedFlag(SubsActivity.secondSubscriptionKey) ||
                        isPurchasedFlag(SubsActivity.thirdSubscriptionKey);

        boolean unlocked = isUnlockedFlag(SubsActivity.purchaseFlagKey);

        if (!allPurchased && !unlocked) {
            // Copies the field into a local once, so the null check and the show call use the same
            // reference.
            InterstitialAd ad = interstitialAd;
            if (ad != null) {
                ad.show(getActivity());
            }
        }
    }
    /**
     * Builds five items that all share the same muscle string resource. Each gets four string keys
     * whose ordinal and trailing number rise together; the third item, for example, uses 05_03 and
     * 57. The order in which items are added sets both the display order and the index that
     * onItemClick reads.
     */
    private void loadExercises() {

        ExerciseItem ex1 = new ExerciseItem(
                app.exercise.res.StringTokens.swiss15,
                R.string.swiss_15,
                R.string.musculo_1,
                app.exercise.res.ExerciseImageUrls.swiss15,
                R.string.swiss_15,
                "D1_M1_05_01_Notas_55",
                "D1_M1_05_01_Reps_55",
                "D1_M1_05_01_Series_55",
                "D1_M1_05_01_Peso_55"
        );

        ExerciseItem ex2 = new ExerciseItem(
                app.exercise.res.StringTokens.swiss16,
                R.string.swiss_16,
                R.string.musculo_1,
                app.exercise.res.ExerciseImageUrls.swiss16,
                R.string.swiss_16,
                "D1_M1_05_02_Notas_56",
                "D1_M1_05_02_Reps_56",
                "D1_M1_05_02_Series_56",
                "D1_M1_05_02_Peso_56"
        );

        ExerciseItem ex3 = new ExerciseItem(
                app.exercise.res.StringTokens.swiss24,
                R.string.swiss_24,
                R.string.musculo_1,
                app.exercise.res.ExerciseImageUrls.swiss24,
                R.string.swiss_24,
                "D1_M1_05_03_Notas_57",
                "D1_M1_05_03_Reps_57",
                "D1_M1_05_03_Series_57",
                "D1_M1_05_03_Peso_57"
        );

        ExerciseItem ex4 = new ExerciseItem(
                app.exercise.res.StringTokens.swiss28,
                R.string.swiss_28,
                R.string.musculo_1,
                app.exercise.res.ExerciseImageUrls.swiss28,
                R.string.swiss_28,
                "D1_M1_05_04_Notas_58",
                "D1_M1_05_04_Reps_58",
                "D1_M1_05_04_Series_58",
                "D1_M1_05_04_Peso_58"
        );

        ExerciseItem ex5 = new ExerciseItem(
                app.exercise.res.StringTokens.swiss33,
                R.string.swiss_33,
                R.string.musculo_1,
                app.exercise.res.ExerciseImageUrls.swiss33,
                R.string.swiss_33,
                "D1_M1_05_05_Notas_59",
                "D1_M1_05_05_Reps_59",
                "D1_M1_05_05_Series_59",
                "D1_M1_05_05_Peso_59"
        );

            // Appends to the list the adapter already holds, so the rows come from this same list
            // without building a new adapter.
            exercises.add(ex1);
            exercises.add(ex2);
            exercises.add(ex3);

            exercises.add(ex4);
            exercises.add(ex5);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes attachToRoot as false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {}});
        // Load the interstitial ad
        AdRequest request = new AdRequest.Builder().build();
        // The load runs asynchronously; its callback only stores or clears the field and never
        // shows the ad.
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError e) {
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                }
        );
        // Holds the tapped exercise's fields. This is a separate file from the purchase flags read
        // by getPreferences.
        wordPrefs = getActivity().getSharedPreferences("spWords", android.content.Context.MODE_PRIVATE);
        // Must exist before the adapter is built, since the adapter receives this exact reference.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);

        RoutineAdapter exerciseAdapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);

        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);
        exerciseAdapter.notifyDataSetChanged();

        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the list in the order loadExercises added the items; position 0 is the
        // first item added.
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
        // Writes nine values under fixed keys into spWords. apply() updates the in-memory values
        // at once and saves to disk in the background, so any reader of spWords in this process
        // sees them before the disk write ends.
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
        editor.apply();
        // WordActivity is started before the ad check; when no ad is ready, or any flag is set,
        // only the new screen opens.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        showAdIfAllowed();
    }

    /**
     * Reads a boolean from the purchase preferences, defaulting to false, so an absent key counts
     * as not unlocked.
     */
    public boolean isUnlockedFlag(String key) {
        return getPreferences().getBoolean(key, false);
    }

    /**
     * Has the same body as isUnlockedFlag; the two differ only in name and in which keys
     * showAdIfAllowed passes them.
     */
    public boolean isPurchasedFlag(String key) {
        return getPreferences().getBoolean(key, false);

    }
}
