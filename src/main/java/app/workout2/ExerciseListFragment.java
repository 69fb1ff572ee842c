/*
 * Shows a fixed list of thirteen exercise items in a single-column RecyclerView and opens
 * WordActivity when one is tapped. onCreateView builds the view, starts an interstitial ad load in
 * the background, creates the exercises list, hands it to a RoutineAdapter and then fills it
 * through loadExercises. A tap copies the chosen item's fields into the "spWords" preferences
 * file, starts WordActivity, and then shows the ad unless a purchase flag in "MyPrf2023_1" is set.
 * onCreateView must run before any tap, because it assigns both prefs and exercises.
 */
package app.workout2;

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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the adapter's click listener, so taps arrive in onItemClick with an index
 * into the list this fragment owns.
 */
public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Created fresh in each onCreateView and filled by loadExercises; onItemClick uses the adapter
     * position directly as an index into it.
     */
    private List<ExerciseItem> exercises;

    /**
     * Points at the "spWords" file. The Intent started in onItemClick carries no extras, so the
     * selected exercise's fields are written here instead.
     */
    private SharedPreferences prefs;

    /**
     * Reads the "MyPrf2023_1" file through the host activity, so it may only be called while the
     * fragment is attached and getActivity() is non-null.
     */
    private SharedPreferences getSharedPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key was never written, so a missing flag counts as unset.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences settings = getSharedPrefs();
        return settings.getBoolean(flag, false);
    }
    /**
     * Reads the same file with the same false default as isFlagSet; the two methods differ only in
     * name.
     */
    public boolean isPurchaseFlagSet(String flag) {
        SharedPreferences settings = getSharedPrefs();
        return settings.getBoolean(flag, false);
    }

    /**
     * Stays null until the asynchronous load in onCreateView succeeds, and is set back to null if
     * that load fails.
     */
    private InterstitialAd interstitialAd;

    /**
     * Skips the ad if any of the four flags is true. On a fresh install none of the keys exist, so
     * all four reads return false and the ad is shown if one has loaded.
     */
    private void showAdIfAllowed() {
        if (isPurchaseFlagSet(SubsActivity.firstSubscriptionKey) ||
                isPurchaseFlagSet(SubsActivity.secondSubscriptionKey) ||
                isPurchaseFlagSet(SubsActivity.thirdSubscriptionKey) ||
                isFlagSet(SubsActivity.purchaseFlagKey)) {
            // Do nothing if any of the conditions are true
            return;
        }

        // A tap that comes before the load callback, or after a failed load, shows nothing; no new
        // load is started here.
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getContext(), initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // A new load is requested each time the view is created; the callback only stores or
        // clears the field, and showAdIfAllowed reads it later.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The interstitialAd reference stays null until
                        // an ad is loaded.
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }
                });

        // Set up shared preferences
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Initialize the exercise list
        exercises = new ArrayList<>();

        // Initialize the RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; loadExercises fills that same
        // list before this method returns the view.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Declares that item changes do not alter the RecyclerView's own size, which lets it skip
        // a full relayout on adapter updates.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Load the exercises
        loadExercises();
        // Returned after loadExercises, so the list is already full by the time the view is
        // attached.
        return view;
    }

    /**
     * Valid positions run from 0 to 12 for the thirteen items added in loadExercises; any other
     * index makes exercises.get throw.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Retrieve the selected exercise from the list
        ExerciseItem exercise = exercises.get(position);

        // Retrieve the necessary data from the selected exercise
        final int word = exercise.getWord();
        // The selected item's fields are read into locals here and then written unchanged, one for
        // one, into the editor below.
        final int pos = exercise.getPos();
        final String gif = exercise.getGif();
        final int texto = exercise.getTexto();
        final String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // Store the data in shared preferences
        SharedPreferences.Editor editor = prefs.edit();
        // The same keys are overwritten on every tap, so only the most recent selection is kept in
        // the file.
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values are already visible in this process when the next activity starts.
        editor.apply();

        // Start the WordActivity with the selected exercise data
        final Intent intent = new Intent(getContext(), WordActivity.class);
        // The activity is launched first; the interstitial, if allowed and loaded, is requested
        // only afterwards.
        startActivity(intent);
        // Runs on every tap, so whenever an ad has loaded and no purchase flag is set, each opened
        // exercise is followed by a show request.
        showAdIfAllowed();
    }

    /**
     * Appends thirteen items in a fixed order. It is called once per onCreateView right after
     * exercises is recreated, so the items are never added twice. All items share
     * R.string.musculo_2, and each passes the same resource as its second and fifth arguments. The
     * four string keys follow one pattern: the step counter runs from 01 to 13 and the trailing
     * number runs from 55 to 67, so position 0 uses "…_01_…_55" and position 12 uses "…_13_…_67".
     */
    private void loadExercises() {
        ExerciseItem exercise30 = new ExerciseItem(
                StringTokens.tokenKett03,
                R.string.kett_03,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett03,
                R.string.kett_03,
                "D3_M2_03_01_Notas_55",
                "D3_M2_03_01_Reps_55",
                "D3_M2_03_01_Series_55",
                "D3_M2_03_01_Peso_55");
        // The order of these add calls sets each item's index, which is the position onItemClick
        // later reads back.
        exercises.add(exercise30);

        ExerciseItem exercise31 = new ExerciseItem(
                StringTokens.tokenKett04,
                R.string.kett_04,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett04,
                R.string.kett_04,
                "D3_M2_03_02_Notas_56",
                "D3_M2_03_02_Reps_56",
                "D3_M2_03_02_Series_56",
                "D3_M2_03_02_Peso_56");
        exercises.add(exercise31);

        ExerciseItem exercise32 = new ExerciseItem(
                StringTokens.tokenKett05,
                R.string.kett_05,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett05,
                R.string.kett_05,
                "D3_M2_03_03_Notas_57",
                "D3_M2_03_03_Reps_57",
                "D3_M2_03_03_Series_57",
                "D3_M2_03_03_Peso_57");
        exercises.add(exercise32);

        ExerciseItem exercise33 = new ExerciseItem(
                StringTokens.tokenKett32,
                R.string.kett_32,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett32,
                R.string.kett_32,
                "D3_M2_03_04_Notas_58",
                "D3_M2_03_04_Reps_58",
                "D3_M2_03_04_Series_58",
                "D3_M2_03_04_Peso_58");
        exercises.add(exercise33);

        ExerciseItem exercise34 = new ExerciseItem(
                StringTokens.tokenKett33,
                R.string.kett_33,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett33,
                R.string.kett_33,
                "D3_M2_03_05_Notas_59",
                "D3_M2_03_05_Reps_59",
                "D3_M2_03_05_Series_59",
                "D3_M2_03_05_Peso_59");
        exercises.add(exercise34);

        ExerciseItem exercise35 = new ExerciseItem(
                StringTokens.tokenKett44,
                R.string.kett_44,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett44,
                R.string.kett_44,
                "D3_M2_03_06_Notas_60",
                "D3_M2_03_06_Reps_60",
                "D3_M2_03_06_Series_60",
                "D3_M2_03_06_Peso_60");
        exercises.add(exercise35);

        ExerciseItem exercise36 = new ExerciseItem(
                StringTokens.tokenKett45,
                R.string.kett_45,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett45,
                R.string.kett_45,
                "D3_M2_03_07_Notas_61",
                "D3_M2_03_07_Reps_61",
                "D3_M2_03_07_Series_61",
                "D3_M2_03_07_Peso_61");
        exercises.add(exercise36);

        ExerciseItem exercise37 = new ExerciseItem(
                StringTokens.tokenKett48,
                R.string.kett_48,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett48,
                R.string.kett_48,
                "D3_M2_03_08_Notas_62",
                "D3_M2_03_08_Reps_62",
                "D3_M2_03_08_Series_62",
                "D3_M2_03_08_Peso_62");
        exercises.add(exercise37);

        ExerciseItem exercise38 = new ExerciseItem(
                StringTokens.tokenKett51,
                R.string.kett_51,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett51,
                R.string.kett_51,
                "D3_M2_03_09_Notas_63",
                "D3_M2_03_09_Reps_63",
                "D3_M2_03_09_Series_63",
                "D3_M2_03_09_Peso_63");
        exercises.add(exercise38);

        ExerciseItem exercise39 = new ExerciseItem(
                StringTokens.tokenKett52,
                R.string.kett_52,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett52,
                R.string.kett_52,
                "D3_M2_03_10_Notas_64",
                "D3_M2_03_10_Reps_64",
                "D3_M2_03_10_Series_64",
                "D3_M2_03_10_Peso_64");
        exercises.add(exercise39);

        ExerciseItem exercise40 = new ExerciseItem(
                StringTokens.tokenKett53,
                R.string.kett_53,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett53,
                R.string.kett_53,
                "D3_M2_03_11_Notas_65",
                "D3_M2_03_11_Reps_65",
                "D3_M2_03_11_Series_65",
                "D3_M2_03_11_Peso_65");
        exercises.add(exercise40);

        ExerciseItem exercise41 = new ExerciseItem(
                StringTokens.tokenKett55,
                R.string.kett_55,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett55,
                R.string.kett_55,
                "D3_M2_03_12_Notas_66",
                "D3_M2_03_12_Reps_66",
                "D3_M2_03_12_Series_66",
                "D3_M2_03_12_Peso_66");
        exercises.add(exercise41);

        ExerciseItem exercise42 = new ExerciseItem(
                StringTokens.tokenKett58,
                R.string.kett_58,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett58,
                R.string.kett_58,
                "D3_M2_03_13_Notas_67",
                "D3_M2_03_13_Reps_67",
                "D3_M2_03_13_Series_67",
                "D3_M2_03_13_Peso_67");
        // The last item added, at index 12, is the highest valid position for onItemClick.
        exercises.add(exercise42);
    }
}
