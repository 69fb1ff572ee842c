/*
 * Builds a single-column list of eighteen fixed exercises and, when one is tapped, writes that
 * exercise's fields into the spWords preferences and opens WordActivity. onCreateView inflates the
 * layout, starts the Mobile Ads SDK and begins loading an interstitial asynchronously. It then
 * wires the RecyclerView to a RoutineAdapter with this fragment as the click listener, and fills
 * the list last. The load callback writes the interstitial field and each click reads it, showing
 * the ad only when every subscription and purchase lookup in the MyPrf2023_1 preferences returns
 * false.
 */
package app.exercises2;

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
import app.exercise.res.ExerciseImageUrls;
import exercisedata.ExerciseMedia;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class RoutineExercisesFragment extends Fragment implements RoutineAdapter.OnItemClickListener{
    /**
     * Assigned in onCreateView, so onItemClick depends on the view having been created first; it
     * holds the spWords file that selections are written to.
     */
    private SharedPreferences prefs;

    /**
     * onItemClick uses the reported position directly as an index into this list, so list order
     * and displayed order must match.
     */
    private List<exercisemodel.ExerciseItem> exercises;

    /**
     * Null until the asynchronous load succeeds, and set back to null if the load fails; a tap
     * before loading finishes therefore shows no ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Reads a boolean from the MyPrf2023_1 file; a missing key reads as false, so an unset flag
     * leaves ads enabled.
     */
    public boolean isFlagEnabled(String key) {
        return getPreferences().getBoolean(key, false);
    }

    /**
     * Performs the same lookup as isFlagEnabled and is used for the purchase key; a missing key
     * also reads as false.
     */
    public boolean isFeatureUnlocked(String key) {
        return getPreferences().getBoolean(key, false);
    }

    /**
     * Uses requireActivity, so calling either flag check while the fragment is detached throws
     * IllegalStateException.
     */
    private SharedPreferences getPreferences() {
        return requireActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when no subscription or purchase flag is set.
    private void showInterstitialIfAllowed() {
        // All four lookups must return false for the ad to be considered; for example, a true
        // thirdSubscriptionKey alone skips it.
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey)
                && !isFlagEnabled(SubsActivity.secondSubscriptionKey)
                && !isFlagEnabled(SubsActivity.thirdSubscriptionKey)
                && !isFeatureUnlocked(SubsActivity.purchaseFlagKey)) {
            // The ad may still be loading or may have failed to load, and in either case nothing
            // is shown.
            if (interstitialAd != null) {
                interstitialAd.show(requireActivity());
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The initialization result is ignored, and the interstitial load below starts without
        // waiting for this listener.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource. The callback runs later, so interstitialAd
        // is normally still null when onCreateView returns.
        InterstitialAd.load(requireContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
        // Opened here because requireActivity needs the fragment to be attached.
        prefs = requireActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list is created each time the view is created, so recreating the view does not
        // append a second copy of the entries from loadExercises.
        exercises = new ArrayList<>();
        RecyclerView recycler = rootView.findViewById(R.id.reciclador);
        // The adapter receives this same list object, which loadExercises fills a few steps later.
        RoutineAdapter adapter = new RoutineAdapter(requireContext(),exercises);
        recycler.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recycler.setLayoutManager(new GridLayoutManager(requireContext(),1));
        recycler.setAdapter(adapter);
        loadExercises();
        return rootView;
    }

    /**
     * Appends eighteen entries in display order. Each entry passes a media reference, the same
     * string resource twice, the shared musculo_12 resource and an image URL. It also passes four
     * preference key strings ending in Notas, Reps, Series and Peso, built from the entry index 01
     * to 18 and a running number from 55 to 72.
     */
    private void loadExercises() {
        exercisemodel.ExerciseItem item1 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss01, R.string.swiss_01, R.string.musculo_12, ExerciseImageUrls.imageSwiss01, R.string.swiss_01, "D4_M3_05_01_Notas_55", "D4_M3_05_01_Reps_55", "D4_M3_05_01_Series_55", "D4_M3_05_01_Peso_55");
        exercises.add(item1);
        exercisemodel.ExerciseItem item2 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss06, R.string.swiss_06, R.string.musculo_12, ExerciseImageUrls.imageSwiss06, R.string.swiss_06, "D4_M3_05_02_Notas_56", "D4_M3_05_02_Reps_56", "D4_M3_05_02_Series_56", "D4_M3_05_02_Peso_56");
        exercises.add(item2);
        exercisemodel.ExerciseItem item3 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss07, R.string.swiss_07, R.string.musculo_12, ExerciseImageUrls.imageSwiss07, R.string.swiss_07, "D4_M3_05_03_Notas_57", "D4_M3_05_03_Reps_57", "D4_M3_05_03_Series_57", "D4_M3_05_03_Peso_57");
        exercises.add(item3);
        exercisemodel.ExerciseItem item4 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss08, R.string.swiss_08, R.string.musculo_12, ExerciseImageUrls.imageSwiss08, R.string.swiss_08, "D4_M3_05_04_Notas_58", "D4_M3_05_04_Reps_58", "D4_M3_05_04_Series_58", "D4_M3_05_04_Peso_58");
        exercises.add(item4);
        exercisemodel.ExerciseItem item5 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss12, R.string.swiss_12, R.string.musculo_12, ExerciseImageUrls.imageSwiss12, R.string.swiss_12, "D4_M3_05_05_Notas_59", "D4_M3_05_05_Reps_59", "D4_M3_05_05_Series_59", "D4_M3_05_05_Peso_59");
        exercises.add(item5);
        exercisemodel.ExerciseItem item6 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss13, R.string.swiss_13, R.string.musculo_12, ExerciseImageUrls.imageSwiss13, R.string.swiss_13, "D4_M3_05_06_Notas_60", "D4_M3_05_06_Reps_60", "D4_M3_05_06_Series_60", "D4_M3_05_06_Peso_60");
        exercises.add(item6);
        exercisemodel.ExerciseItem item7 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss14, R.string.swiss_14, R.string.musculo_12, ExerciseImageUrls.imageSwiss14, R.string.swiss_14, "D4_M3_05_07_Notas_61", "D4_M3_05_07_Reps_61", "D4_M3_05_07_Series_61", "D4_M3_05_07_Peso_61");
        exercises.add(item7);
        exercisemodel.ExerciseItem item8 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss32, R.string.swiss_32, R.string.musculo_12, ExerciseImageUrls.imageSwiss32, R.string.swiss_32, "D4_M3_05_08_Notas_62", "D4_M3_05_08_Reps_62", "D4_M3_05_08_Series_62", "D4_M3_05_08_Peso_62");
        exercises.add(item8);
        exercisemodel.ExerciseItem item9 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss34, R.string.swiss_34, R.string.musculo_12, ExerciseImageUrls.imageSwiss34, R.string.swiss_34, "D4_M3_05_09_Notas_63", "D4_M3_05_09_Reps_63", "D4_M3_05_09_Series_63", "D4_M3_05_09_Peso_63");
        exercises.add(item9);
        exercisemodel.ExerciseItem item10 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss35, R.string.swiss_35, R.string.musculo_12, ExerciseImageUrls.imageSwiss35, R.string.swiss_35, "D4_M3_05_10_Notas_64", "D4_M3_05_10_Reps_64", "D4_M3_05_10_Series_64", "D4_M3_05_10_Peso_64");
        exercises.add(item10);
        exercisemodel.ExerciseItem item11 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss36, R.string.swiss_36, R.string.musculo_12, ExerciseImageUrls.imageSwiss36, R.string.swiss_36, "D4_M3_05_11_Notas_65", "D4_M3_05_11_Reps_65", "D4_M3_05_11_Series_65", "D4_M3_05_11_Peso_65");
        exercises.add(item11);
        exercisemodel.ExerciseItem item12 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss37, R.string.swiss_37, R.string.musculo_12, ExerciseImageUrls.imageSwiss37, R.string.swiss_37, "D4_M3_05_12_Notas_66", "D4_M3_05_12_Reps_66", "D4_M3_05_12_Series_66", "D4_M3_05_12_Peso_66");
        exercises.add(item12);
        exercisemodel.ExerciseItem item13 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss38, R.string.swiss_38, R.string.musculo_12, ExerciseImageUrls.imageSwiss38, R.string.swiss_38, "D4_M3_05_13_Notas_67", "D4_M3_05_13_Reps_67", "D4_M3_05_13_Series_67", "D4_M3_05_13_Peso_67");
        exercises.add(item13);
        exercisemodel.ExerciseItem item14 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss45, R.string.swiss_45, R.string.musculo_12, ExerciseImageUrls.imageSwiss45, R.string.swiss_45, "D4_M3_05_14_Notas_68", "D4_M3_05_14_Reps_68", "D4_M3_05_14_Series_68", "D4_M3_05_14_Peso_68");
        exercises.add(item14);
        exercisemodel.ExerciseItem item15 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss47, R.string.swiss_47, R.string.musculo_12, ExerciseImageUrls.imageSwiss47, R.string.swiss_47, "D4_M3_05_15_Notas_69", "D4_M3_05_15_Reps_69", "D4_M3_05_15_Series_69", "D4_M3_05_15_Peso_69");
        exercises.add(item15);
        exercisemodel.ExerciseItem item16 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss49, R.string.swiss_49, R.string.musculo_12, ExerciseImageUrls.imageSwiss49, R.string.swiss_49, "D4_M3_05_16_Notas_70", "D4_M3_05_16_Reps_70", "D4_M3_05_16_Series_70", "D4_M3_05_16_Peso_70");
        exercises.add(item16);
        exercisemodel.ExerciseItem item17 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss50, R.string.swiss_50, R.string.musculo_12, ExerciseImageUrls.imageSwiss50, R.string.swiss_50, "D4_M3_05_17_Notas_71", "D4_M3_05_17_Reps_71", "D4_M3_05_17_Series_71", "D4_M3_05_17_Peso_71");
        exercises.add(item17);
        exercisemodel.ExerciseItem item18 = new exercisemodel.ExerciseItem(ExerciseMedia.mediaSwiss52, R.string.swiss_52, R.string.musculo_12, ExerciseImageUrls.imageSwiss52, R.string.swiss_52, "D4_M3_05_18_Notas_72", "D4_M3_05_18_Reps_72", "D4_M3_05_18_Series_72", "D4_M3_05_18_Peso_72");
        exercises.add(item18);
    }
    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the click callback and is not range-checked; a value outside 0
        // to 17 would make ArrayList.get throw.
        exercisemodel.ExerciseItem selectedWord = exercises.get(position);
        int word = selectedWord.getWord();
        int pos = selectedWord.getPos();
        String gif = selectedWord.getGif();
        int texto = selectedWord.getTexto();
        String notas = selectedWord.getNotas();
        String video = selectedWord.getVideo();
        String reps = selectedWord.getReps();
        String series = selectedWord.getSeries();
        String peso = selectedWord.getPeso();

        // All nine values go through one editor, so they are applied together under fixed keys
        // such as word, gif and reps. Each tap overwrites the previous selection.
        SharedPreferences.Editor editorP = prefs.edit();
        editorP.putInt("word", word);
        editorP.putInt("pos", pos);
        editorP.putString("gif", gif);
        editorP.putInt("texto", texto);
        editorP.putString("notas", notas);
        editorP.putString("video", video);
        editorP.putString("reps", reps);
        editorP.putString("series", series);
        editorP.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // code in this process that reads the same file next already sees the new values.
        editorP.apply();

        Intent intent = new Intent(requireContext(), WordActivity.class);
        startActivity(intent);
        // The flags are read again on every tap, so a subscription or purchase recorded while this
        // screen is open takes effect on the next selection.
        showInterstitialIfAllowed();
    }

}
