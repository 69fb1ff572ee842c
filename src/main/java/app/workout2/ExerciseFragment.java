/*
 * Shows a one-column list of seventeen kettlebell exercise entries and opens a detail screen when
 * one is tapped, with an optional full-screen ad shown alongside. onCreateView does the setup in
 * order: it inflates the layout, starts AdMob, asks for an interstitial ad in the background,
 * opens the "spWords" preferences, creates the list, hands it to a RoutineAdapter, and then fills
 * it with loadExercises. A tap reaches onItemClick by adapter position. That method copies the
 * chosen item's fields into "spWords" under fixed keys, starts WordActivity, and then calls
 * showInterstitialAd. The ad is skipped when any of four boolean flags in the "MyPrf2023_1"
 * preferences file is true.
 */
package app.workout2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseFragment extends Fragment  implements RoutineAdapter.OnItemClickListener {

    /**
     * Handle to the "spWords" preferences file, opened in onCreateView. It is null before then, so
     * onItemClick depends on onCreateView having run.
     */
    private SharedPreferences spWords;

    /**
     * Exercise entries in display order. onItemClick indexes this list directly with the adapter
     * position. A fresh list is created on every onCreateView, so rebuilding the view never
     * appends a second copy of the seventeen entries.
     */
    private List<ExerciseItem> wordArrayList3;


    /**
     * Set by the load callback when an ad arrives and cleared to null when loading fails. It is
     * null from construction until the first callback. The ad is requested only in onCreateView,
     * so the field changes only after a view is created.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * Opens the private "MyPrf2023_1" file that holds the purchase and subscription flags.
     * requireActivity throws IllegalStateException when the fragment is not attached, so both flag
     * readers may only be called while it is attached.
     */
    private SharedPreferences getAppPrefs() {
        return requireActivity()
                .getSharedPreferences(
                        "MyPrf2023_1",
                        Context.MODE_PRIVATE
                );
    }
    /**
     * A key that was never written reads as false, so a missing flag counts as not set.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences patr = getAppPrefs();
        return patr.getBoolean(key, false);
    }
    /**
     * Performs exactly the same lookup as isFlagSet; it is the one called with the three
     * subscription keys.
     */
    public boolean isSubscriptionFlagSet(String subscriptionKey) {
        SharedPreferences patr = getAppPrefs();
        return patr.getBoolean(subscriptionKey, false);
    }
    /**
     * Decides whether to show the loaded interstitial. The four flag checks short-circuit, so the
     * first true flag ends the method before the ad field is looked at. If all four flags are
     * false or absent, the ad is shown only when one has already loaded.
     */
    private void showInterstitialAd() {
        // No mostrar el anuncio si se cumple alguna de las condiciones
        if (isSubscriptionFlagSet(SubsActivity.firstSubscriptionKey) ||
                isSubscriptionFlagSet(SubsActivity.secondSubscriptionKey) ||
                isSubscriptionFlagSet(SubsActivity.thirdSubscriptionKey) ||
                isFlagSet(SubsActivity.purchaseFlagKey)) {
            return;
        }

        // Si no se cumplen las condiciones, mostrar el anuncio
        if (mInterstitialAd != null) {
            mInterstitialAd.show(requireActivity());
        }
    }
    /**
     * Appends seventeen ExerciseItem objects in a fixed order, and each item's index becomes its
     * row position. Every entry passes the same muscle resource R.string.musculo_5. Each entry
     * passes its name resource twice, in second and fifth place. The last four arguments are the
     * four string constants of the matching F3_M4_03_xx group. A second call on the same list
     * would append duplicates, but it is called once per onCreateView on a freshly created list.
     */
    private void loadExercises() {
        ExerciseItem wordArrayList;

        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett01,
                R.string.kett_01,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett01,
                R.string.kett_01,
                F3_M4_03_01_NOTAS,
                F3_M4_03_01_REPS,
                F3_M4_03_01_SERIE,
                F3_M4_03_01_PESO

                   );
        // First append, so this entry sits at index 0 and is returned when position 0 is tapped.
        wordArrayList3.add(wordArrayList);
        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett02,
                R.string.kett_02,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett02,
                R.string.kett_02,
                F3_M4_03_02_NOTAS,
                F3_M4_03_02_REPS,
                F3_M4_03_02_SERIE,
                F3_M4_03_02_PESO

                   );
        wordArrayList3.add(wordArrayList);
        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett03,
                R.string.kett_03,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett03,
                R.string.kett_03,
                F3_M4_03_03_NOTAS,
                F3_M4_03_03_REPS,
                F3_M4_03_03_SERIE,
                F3_M4_03_03_PESO

                   );
        wordArrayList3.add(wordArrayList);
        // The group numbers follow list order, not the kett resource number. Here kett_07 is the
        // fourth entry (index 3), so it takes the F3_M4_03_04 constants, whose values end in _58.
        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett07,
                R.string.kett_07,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett07,
                R.string.kett_07,
                F3_M4_03_04_NOTAS,
                F3_M4_03_04_REPS,
                F3_M4_03_04_SERIE,
                F3_M4_03_04_PESO

        );
        wordArrayList3.add(wordArrayList);
        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett08,
                R.string.kett_08,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett08,
                R.string.kett_08,
                F3_M4_03_05_NOTAS,
                F3_M4_03_05_REPS,
                F3_M4_03_05_SERIE,
                F3_M4_03_05_PESO

        );
        wordArrayList3.add(wordArrayList);
        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett09,
                R.string.kett_09,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett09,
                R.string.kett_09,
                F3_M4_03_06_NOTAS,
                F3_M4_03_06_REPS,
                F3_M4_03_06_SERIE,
                F3_M4_03_06_PESO

        );
        wordArrayList3.add(wordArrayList);
        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett10,
                R.string.kett_10,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett10,
                R.string.kett_10,
                F3_M4_03_07_NOTAS,
                F3_M4_03_07_REPS,
                F3_M4_03_07_SERIE,
                F3_M4_03_07_PESO

        );
        wordArrayList3.add(wordArrayList);
        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett11,
                R.string.kett_11,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett11,
                R.string.kett_11,
                F3_M4_03_08_NOTAS,
                F3_M4_03_08_REPS,
                F3_M4_03_08_SERIE,
                F3_M4_03_08_PESO

        );
        wordArrayList3.add(wordArrayList);
        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett12,
                R.string.kett_12,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett12,
                R.string.kett_12,
                F3_M4_03_09_NOTAS,
                F3_M4_03_09_REPS,
                F3_M4_03_09_SERIE,
                F3_M4_03_09_PESO

        );
        wordArrayList3.add(wordArrayList);
        // Index 9 pairs kett_14 with group 10; the gap in resource numbers does not shift the
        // group sequence.
        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett14,
                R.string.kett_14,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett14,
                R.string.kett_14,
                F3_M4_03_10_NOTAS,
                F3_M4_03_10_REPS,
                F3_M4_03_10_SERIE,
                F3_M4_03_10_PESO

        );
        wordArrayList3.add(wordArrayList);
        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett15,
                R.string.kett_15,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett15,
                R.string.kett_15,
                F3_M4_03_11_NOTAS,
                F3_M4_03_11_REPS,
                F3_M4_03_11_SERIE,
                F3_M4_03_11_PESO

        );
        wordArrayList3.add(wordArrayList);
        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett18,
                R.string.kett_18,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett18,
                R.string.kett_18,
                F3_M4_03_12_NOTAS,
                F3_M4_03_12_REPS,
                F3_M4_03_12_SERIE,
                F3_M4_03_12_PESO

        );
        wordArrayList3.add(wordArrayList);
        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett19,
                R.string.kett_19,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett19,
                R.string.kett_19,
                F3_M4_03_13_NOTAS,
                F3_M4_03_13_REPS,
                F3_M4_03_13_SERIE,
                F3_M4_03_13_PESO

        );
        wordArrayList3.add(wordArrayList);
        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett22,
                R.string.kett_22,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett22,
                R.string.kett_22,
                F3_M4_03_14_NOTAS,
                F3_M4_03_14_REPS,
                F3_M4_03_14_SERIE,
                F3_M4_03_14_PESO

        );
        wordArrayList3.add(wordArrayList);

        // Index 14 with group 15, whose values end in _69.
        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett25,
                R.string.kett_25,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett25,
                R.string.kett_25,
                F3_M4_03_15_NOTAS,
                F3_M4_03_15_REPS,
                F3_M4_03_15_SERIE,
                F3_M4_03_15_PESO

        );
        wordArrayList3.add(wordArrayList);
        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett26,
                R.string.kett_26,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett26,
                R.string.kett_26,
                F3_M4_03_16_NOTAS,
                F3_M4_03_16_REPS,
                F3_M4_03_16_SERIE,
                F3_M4_03_16_PESO

        );
        wordArrayList3.add(wordArrayList);
        // Last entry: kett_33 at index 16 uses group 17, so a valid tap position runs from 0 to
        // 16.
        wordArrayList = new ExerciseItem(
                StringTokens.tokenKett33,
                R.string.kett_33,
                R.string.musculo_5,
                ExerciseImageUrls.imageKett33,
                R.string.kett_33,
                F3_M4_03_17_NOTAS,
                F3_M4_03_17_REPS,
                F3_M4_03_17_SERIE,
                F3_M4_03_17_PESO

        );
        wordArrayList3.add(wordArrayList);

    }
/**
 * Four string constants per exercise, in groups numbered 01 to 17 that match list order. Each
 * value repeats its group number and ends in a suffix running from 55 (group 01) to 71 (group 17),
 * so every group's four strings differ from every other group's. These are passed as the last four
 * constructor arguments in loadExercises.
 */
private static final String F3_M4_03_01_NOTAS = "D3_M4_03_01_Notas_55";
    private static final String F3_M4_03_01_REPS = "D3_M4_03_01_Reps_55";
    private static final String F3_M4_03_01_SERIE = "D3_M4_03_01_Series_55";
    private static final String F3_M4_03_01_PESO = "D3_M4_03_01_Peso_55";
    private static final String F3_M4_03_02_NOTAS = "D3_M4_03_02_Notas_56";
    private static final String F3_M4_03_02_REPS = "D3_M4_03_02_Reps_56";
    private static final String F3_M4_03_02_SERIE = "D3_M4_03_02_Series_56";
    private static final String F3_M4_03_02_PESO = "D3_M4_03_02_Peso_56";
    private static final String F3_M4_03_03_NOTAS = "D3_M4_03_03_Notas_57";
    private static final String F3_M4_03_03_REPS = "D3_M4_03_03_Reps_57";
    private static final String F3_M4_03_03_SERIE = "D3_M4_03_03_Series_57";
    private static final String F3_M4_03_03_PESO = "D3_M4_03_03_Peso_57";
    private static final String F3_M4_03_04_NOTAS = "D3_M4_03_04_Notas_58";
    private static final String F3_M4_03_04_REPS = "D3_M4_03_04_Reps_58";
    private static final String F3_M4_03_04_SERIE = "D3_M4_03_04_Series_58";
    private static final String F3_M4_03_04_PESO = "D3_M4_03_04_Peso_58";
    private static final String F3_M4_03_05_NOTAS = "D3_M4_03_05_Notas_59";
    private static final String F3_M4_03_05_REPS = "D3_M4_03_05_Reps_59";
    private static final String F3_M4_03_05_SERIE = "D3_M4_03_05_Series_59";
    private static final String F3_M4_03_05_PESO = "D3_M4_03_05_Peso_59";
    private static final String F3_M4_03_06_NOTAS = "D3_M4_03_06_Notas_60";
    private static final String F3_M4_03_06_REPS = "D3_M4_03_06_Reps_60";
    private static final String F3_M4_03_06_SERIE = "D3_M4_03_06_Series_60";
    private static final String F3_M4_03_06_PESO = "D3_M4_03_06_Peso_60";
    private static final String F3_M4_03_07_NOTAS = "D3_M4_03_07_Notas_61";
    private static final String F3_M4_03_07_REPS = "D3_M4_03_07_Reps_61";
    private static final String F3_M4_03_07_SERIE = "D3_M4_03_07_Series_61";
    private static final String F3_M4_03_07_PESO = "D3_M4_03_07_Peso_61";
    private static final String F3_M4_03_08_NOTAS = "D3_M4_03_08_Notas_62";
    private static final String F3_M4_03_08_REPS = "D3_M4_03_08_Reps_62";
    private static final String F3_M4_03_08_SERIE = "D3_M4_03_08_Series_62";
    private static final String F3_M4_03_08_PESO = "D3_M4_03_08_Peso_62";
    private static final String F3_M4_03_09_NOTAS = "D3_M4_03_09_Notas_63";
    private static final String F3_M4_03_09_REPS = "D3_M4_03_09_Reps_63";
    private static final String F3_M4_03_09_SERIE = "D3_M4_03_09_Series_63";
    private static final String F3_M4_03_09_PESO = "D3_M4_03_09_Peso_63";
    private static final String F3_M4_03_10_NOTAS = "D3_M4_03_10_Notas_64";
    private static final String F3_M4_03_10_REPS = "D3_M4_03_10_Reps_64";
    private static final String F3_M4_03_10_SERIE = "D3_M4_03_10_Series_64";
    private static final String F3_M4_03_10_PESO = "D3_M4_03_10_Peso_64";
    private static final String F3_M4_03_11_NOTAS = "D3_M4_03_11_Notas_65";
    private static final String F3_M4_03_11_REPS = "D3_M4_03_11_Reps_65";
    private static final String F3_M4_03_11_SERIE = "D3_M4_03_11_Series_65";
    private static final String F3_M4_03_11_PESO = "D3_M4_03_11_Peso_65";
    private static final String F3_M4_03_12_NOTAS = "D3_M4_03_12_Notas_66";
    private static final String F3_M4_03_12_REPS = "D3_M4_03_12_Reps_66";
    private static final String F3_M4_03_12_SERIE = "D3_M4_03_12_Series_66";
    private static final String F3_M4_03_12_PESO = "D3_M4_03_12_Peso_66";
    private static final String F3_M4_03_13_NOTAS = "D3_M4_03_13_Notas_67";
    private static final String F3_M4_03_13_REPS = "D3_M4_03_13_Reps_67";
    private static final String F3_M4_03_13_SERIE = "D3_M4_03_13_Series_67";
    private static final String F3_M4_03_13_PESO = "D3_M4_03_13_Peso_67";
    private static final String F3_M4_03_14_NOTAS = "D3_M4_03_14_Notas_68";
    private static final String F3_M4_03_14_REPS = "D3_M4_03_14_Reps_68";
    private static final String F3_M4_03_14_SERIE = "D3_M4_03_14_Series_68";
    private static final String F3_M4_03_14_PESO = "D3_M4_03_14_Peso_68";
    private static final String F3_M4_03_15_NOTAS = "D3_M4_03_15_Notas_69";
    private static final String F3_M4_03_15_REPS = "D3_M4_03_15_Reps_69";
    private static final String F3_M4_03_15_SERIE = "D3_M4_03_15_Series_69";
    private static final String F3_M4_03_15_PESO = "D3_M4_03_15_Peso_69";
    private static final String F3_M4_03_16_NOTAS = "D3_M4_03_16_Notas_70";
    private static final String F3_M4_03_16_REPS = "D3_M4_03_16_Reps_70";
    private static final String F3_M4_03_16_SERIE = "D3_M4_03_16_Series_70";
    private static final String F3_M4_03_16_PESO = "D3_M4_03_16_Peso_70";
    /**
     * The final group carries suffix 71; 71 − 55 + 1 = 17 groups, one for each list entry.
     */
    private static final String F3_M4_03_17_NOTAS = "D3_M4_03_17_Notas_71";
    private static final String F3_M4_03_17_REPS = "D3_M4_03_17_Reps_71";
    private static final String F3_M4_03_17_SERIE = "D3_M4_03_17_Series_71";
    private static final String F3_M4_03_17_PESO = "D3_M4_03_17_Peso_71";


    /**
     * Builds the list screen and starts the ad load. The list must exist and be handed to the
     * adapter before loadExercises fills it, and spWords must be opened before any tap can reach
     * onItemClick.
     */
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Inicialización de Google AdMob
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Cargar el anuncio intersticial
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource. The callback runs later, so mInterstitialAd
        // may still be null when the user taps an entry.
        InterstitialAd.load(requireContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Keeping the loaded ad here is what lets showInterstitialAd display it
                        // later.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field on failure makes showInterstitialAd skip the ad
                        // instead of showing one that did not load.
                        mInterstitialAd = null;
                    }
                });
        // Same file name as the one written in onItemClick. Data written there is read back from
        // this file, not from "MyPrf2023_1".
        spWords = requireActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordArrayList3 = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        // The adapter receives the same list object that onItemClick later indexes, so a row
        // position and a list index refer to the same entry.
        RoutineAdapter adapter3 = new RoutineAdapter(requireContext(), wordArrayList3);

        // Tells RecyclerView that its own size does not change with adapter content changes, so it
        // can skip relayout of the parent when items change.
        recyclerView.setHasFixedSize(true);
        // Routes row taps back into this fragment's onItemClick.
        adapter3.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with span count 1 lays rows out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));

        recyclerView.setAdapter(adapter3);

        // Runs after setAdapter, and no change notification is sent to the adapter afterwards.
        loadExercises();
        return rootView;
    }

    /**
     * Stores the tapped entry so the next screen can read it. position must lie in 0..16; List.get
     * throws IndexOutOfBoundsException otherwise.
     */
    @Override
    public void onItemClick(View view, int position) {
        ExerciseItem item = wordArrayList3.get(position);

         int word = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String repes = item.getReps();
        String serie = item.getSeries();
        String peso = item.getPeso();
        // Nine values are written under fixed keys ("word", "pos", "gif", "texto", "notas",
        // "video", "reps", "series", "peso"), each overwriting the previous selection. Only the
        // last tapped entry is kept.
        SharedPreferences.Editor editor = spWords.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas",  notas);
        editor.putString("video",  video);
        editor.putString("reps", repes);
        editor.putString("series", serie);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // WordActivity in the same process can read the new values as soon as it starts.
        editor.apply();
                // WordActivity takes no extras; everything it needs travels through the "spWords"
                // file written just above.
                Intent intent = new Intent(requireContext(), WordActivity.class);
        startActivity(intent);
        // Runs after startActivity, using the fragment's host activity. If any of the four flags
        // is set, or no ad has loaded yet, the tap only opens the detail screen.
        showInterstitialAd();
    }
}
