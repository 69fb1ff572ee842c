/*
 * Shows a fixed list of eighteen exercise entries in a single-column RecyclerView and opens a
 * detail screen when one is tapped. onCreateView starts an interstitial ad load in the background,
 * creates the empty exercise list, hands it to the adapter and then fills it. A tap looks up the
 * entry at the tapped position in that same list, copies its fields into the "spWords" preferences
 * file, starts WordActivity and then may show the ad. The ad is skipped when any of four boolean
 * flags in the "MyPrf2023_1" preferences file is true.
 */
package app.exercises4;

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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

import exercisemodel.ExerciseItem;

import app.routine3.RoutineAdapter;

import java.util.ArrayList;
import java.util.List;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself with the adapter as the click listener, so taps on rows arrive in onItemClick
 * with the row's adapter position.
 */
public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Stays null until the load callback delivers an ad, and is set back to null if loading fails;
     * showInterstitialIfAllowed checks for null before showing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Preferences file that onItemClick writes the tapped exercise into; it is opened in
     * onCreateView, before any row can be tapped.
     */
    private SharedPreferences wordPrefs;

    /**
     * The list the adapter is built from; a tap's position is used as an index into it.
     */
    private List<ExerciseItem> exercises;

    /**
     * Checks the three subscription flags and the purchase flag first, then shows the ad only if
     * loading has already finished, so a tap made before the ad arrives shows nothing.
     */
    private void showInterstitialIfAllowed() {
        if (isPurchaseFlagSet(SubsActivity.firstSubscriptionKey) || isPurchaseFlagSet(SubsActivity.secondSubscriptionKey)
                || isPurchaseFlagSet(SubsActivity.thirdSubscriptionKey) || isFlagEnabled(SubsActivity.purchaseFlagKey)) {
            return; // Ad-free conditions
        }

        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Appends the entries in a fixed order, and that order sets their positions, 0 to 17. Each
     * entry gets a token, a name string id, the same muscle string id, an image URL, the name id
     * again and four strings that differ from entry to entry. This runs after the adapter is
     * attached and does not notify it of the additions.
     */
    private void loadExercises() {
        ExerciseItem current = new ExerciseItem(StringTokens.tokenSwiss01,
                R.string.swiss_01,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss01,
                R.string.swiss_01,
                "D5_M3_05_01_Notas_55",
                "D5_M3_05_01_Reps_55",
                "D5_M3_05_01_Series_55",
                "D5_M3_05_01_Peso_55");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss06,
                R.string.swiss_06,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss06,
                R.string.swiss_06,
                "D5_M3_05_02_Notas_56",
                "D5_M3_05_02_Reps_56",
                "D5_M3_05_02_Series_56",
                "D5_M3_05_02_Peso_56");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss07,
                R.string.swiss_07,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss07,
                R.string.swiss_07,
                "D5_M3_05_03_Notas_57",
                "D5_M3_05_03_Reps_57",
                "D5_M3_05_03_Series_57",
                "D5_M3_05_03_Peso_57");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss08,
                R.string.swiss_08,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss08,
                R.string.swiss_08,
                "D5_M3_05_04_Notas_58",
                "D5_M3_05_04_Reps_58",
                "D5_M3_05_04_Series_58",
                "D5_M3_05_04_Peso_58");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss12,
                R.string.swiss_12,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss12,
                R.string.swiss_12,
                "D5_M3_05_05_Notas_59",
                "D5_M3_05_05_Reps_59",
                "D5_M3_05_05_Series_59",
                "D5_M3_05_05_Peso_59");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss13,
                R.string.swiss_13,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss13,
                R.string.swiss_13,
                "D5_M3_05_06_Notas_60",
                "D5_M3_05_06_Reps_60",
                "D5_M3_05_06_Series_60",
                "D5_M3_05_06_Peso_60");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss14,
                R.string.swiss_14,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss14,
                R.string.swiss_14,
                "D5_M3_05_07_Notas_61",
                "D5_M3_05_07_Reps_61",
                "D5_M3_05_07_Series_61",
                "D5_M3_05_07_Peso_61");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss32,
                R.string.swiss_32,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss32,
                R.string.swiss_32,
                "D5_M3_05_08_Notas_62",
                "D5_M3_05_08_Reps_62",
                "D5_M3_05_08_Series_62",
                "D5_M3_05_08_Peso_62");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss34,
                R.string.swiss_34,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss34,
                R.string.swiss_34,
                "D5_M3_05_09_Notas_63",
                "D5_M3_05_09_Reps_63",
                "D5_M3_05_09_Series_63",
                "D5_M3_05_09_Peso_63");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss35,
                R.string.swiss_35,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss35,
                R.string.swiss_35,
                "D5_M3_05_10_Notas_64",
                "D5_M3_05_10_Reps_64",
                "D5_M3_05_10_Series_64",
                "D5_M3_05_10_Peso_64");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss36,
                R.string.swiss_36,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss36,
                R.string.swiss_36,
                "D5_M3_05_11_Notas_65",
                "D5_M3_05_11_Reps_65",
                "D5_M3_05_11_Series_65",
                "D5_M3_05_11_Peso_65");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss37,
                R.string.swiss_37,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss37,
                R.string.swiss_37,
                "D5_M3_05_12_Notas_66",
                "D5_M3_05_12_Reps_66",
                "D5_M3_05_12_Series_66",
                "D5_M3_05_12_Peso_66");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss38,
                R.string.swiss_38,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss38,
                R.string.swiss_38,
                "D5_M3_05_13_Notas_67",
                "D5_M3_05_13_Reps_67",
                "D5_M3_05_13_Series_67",
                "D5_M3_05_13_Peso_67");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss45,
                R.string.swiss_45,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss45,
                R.string.swiss_45,
                "D5_M3_05_14_Notas_68",
                "D5_M3_05_14_Reps_68",
                "D5_M3_05_14_Series_68",
                "D5_M3_05_14_Peso_68");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss47,
                R.string.swiss_47,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss47,
                R.string.swiss_47,
                "D5_M3_05_15_Notas_69",
                "D5_M3_05_15_Reps_69",
                "D5_M3_05_15_Series_69",
                "D5_M3_05_15_Peso_69");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss49,
                R.string.swiss_49,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss49,
                R.string.swiss_49,
                "D5_M3_05_16_Notas_70",
                "D5_M3_05_16_Reps_70",
                "D5_M3_05_16_Series_70",
                "D5_M3_05_16_Peso_70");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss50,
                R.string.swiss_50,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss50,
                R.string.swiss_50,
                "D5_M3_05_17_Notas_71",
                "D5_M3_05_17_Reps_71",
                "D5_M3_05_17_Series_71",
                "D5_M3_05_17_Peso_71");
        exercises.add(current);

        current = new ExerciseItem(StringTokens.tokenSwiss52,
                R.string.swiss_52,
                R.string.musculo_12, ExerciseImageUrls.imageSwiss52,
                R.string.swiss_52,
                "D5_M3_05_18_Notas_72",
                "D5_M3_05_18_Reps_72",
                "D5_M3_05_18_Series_72",
                "D5_M3_05_18_Peso_72");
        // The last entry, at position 17; adding an entry elsewhere in this method shifts the
        // positions of the ones after it.
        exercises.add(current);

    }

    /**
     * Reopens the "MyPrf2023_1" file on every call; getActivity() is null while the fragment is
     * detached, so callers must run while it is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Loads the interstitial ad and fills the exercise list
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener does nothing, and the ad load below is issued at once rather
        // than waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; the result reaches the interstitialAd field only through the
        // callback, some time after this method returns.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field means a failed load leaves the fragment without an ad
                        // rather than holding a stale one.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd _interstitialAd) {
                        // Keeps the loaded ad so the next tap can show it.
                        interstitialAd = _interstitialAd;
                    }
                });

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list on each view creation keeps a recreated view from showing every entry
        // twice.
        exercises = new ArrayList<>();

        RecyclerView rv = (RecyclerView) v.findViewById(R.id.reciclador);

        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Declares that the RecyclerView's size does not change when its content changes.
        rv.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        rv.setItemAnimator(new DefaultItemAnimator());

        // A grid with a span count of 1 lays the rows out as a single column.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rv.setAdapter(adapter);

        // Fills the list only after setAdapter, so the adapter is already holding the list when
        // the entries are added.
        loadExercises();

        return v;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter and is assumed to be a valid index into exercises;
        // every field of the entry is read so it can be copied below.
        ExerciseItem palabra = exercises.get(position);
        int wordId = palabra.getWord();
        int position1 = palabra.getPos();
        String str_gif = palabra.getGif();
        int texto = palabra.getTexto();
        String notas = palabra.getNotas();
        String video = palabra.getVideo();
        String reps = palabra.getReps();
        String series = palabra.getSeries();
        String peso = palabra.getPeso();

        // Writes nine values under fixed keys, replacing whatever the previous tap stored. apply()
        // updates the in-memory copy at once and writes to disk later, so WordActivity can read
        // these values as soon as it starts.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", position1);
        editor.putString("gif", str_gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        // The intent carries no extras; the detail screen gets the exercise only from the
        // "spWords" preferences written above.
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);

        // Called after startActivity, so any ad is shown once the detail screen has been launched.
        showInterstitialIfAllowed();
    }

    /**
     * Returns false when the key is missing, so a user with no stored flag still sees ads.
     */
    public boolean isFlagEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same file in the same way as isFlagEnabled; both return false for a key that has
     * never been written.
     */
    public boolean isPurchaseFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }
}
