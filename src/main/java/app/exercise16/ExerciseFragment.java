/*
 * Shows a single-column list of twelve fixed exercise entries and, on a tap, hands the chosen
 * entry to WordActivity through a shared preferences file. onCreateView starts loading an
 * interstitial ad, wires the list to a RoutineAdapter and fills the shared exercises list.
 * onItemClick reads from that same list, writes the entry's fields under fixed keys, starts the
 * activity and then may show the ad. The ad is shown only when none of four purchase or
 * subscription flags in a second preferences file is set and an ad has already loaded.
 */
package app.exercise16;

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

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Set from the asynchronous load callback, so it stays null until loading succeeds and is set
     * back to null if loading fails.
     */
    private InterstitialAd interstitialAd;
    /**
     * Positions in this list are the positions the adapter reports to onItemClick, so its order is
     * the on-screen order.
     */
    private List<ExerciseItem> exercises;
    /**
     * Assigned in onCreateView, so onItemClick relies on the view having been created first.
     */
    private SharedPreferences wordPrefs;
    /**
     * Looks the file up again on every call and needs the fragment to be attached, because it goes
     * through getActivity().
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A key that was never written reads as false, so on a fresh install every flag counts as
     * unset.
     */
    public boolean hasFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup and default as hasFlag; showAdIfAllowed uses both.
     */
    public boolean isFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * The ad shows only when all four flags are false. For example, if only the second
     * subscription key is true, the whole condition is false and nothing is shown.
     */
    private void showAdIfAllowed() {
        if (!isFlagSet(SubsActivity.firstSubscriptionKey) && !isFlagSet(SubsActivity.secondSubscriptionKey)
                && !isFlagSet(SubsActivity.thirdSubscriptionKey) && !hasFlag(SubsActivity.purchaseFlagKey)) {
            // Guards the case where the tap comes before the ad has loaded, or after loading
            // failed.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                   @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot lets the fragment manager attach the view itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion status is ignored; the ad load below is started without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The unit id comes from a string resource, and the result arrives later through the
        // callback rather than as a return value.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field makes showAdIfAllowed skip showing the ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Only from this point can showAdIfAllowed show anything.
                        interstitialAd = ad;
                    }
                });

        // This file is separate from the one read by getPrefs; only the selected exercise is
        // written to it.
        wordPrefs = getActivity().getSharedPreferences(
                "spWords", Context.MODE_PRIVATE);
        // This same list object is given to the adapter and read by onItemClick, so the fields
        // must stay in sync.
        exercises = new ArrayList<>();
        RecyclerView recicle = view.findViewById(R.id.reciclador);
        RoutineAdapter adapt = new RoutineAdapter(getContext(), exercises);
        // Tells RecyclerView that its own size does not depend on the adapter's contents.
        recicle.setHasFixedSize(true);
        adapt.setOnItemClickListener(this);
        recicle.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        recicle.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recicle.setAdapter(adapt);
        // Runs before the view is returned, so the list is full by the time a tap can arrive.
        loadExercises();
        return view;
    }

    /**
     * Adds twelve entries in a fixed order, which gives positions 0 to 11. Each entry gets its own
     * set of four key strings, with the sequence numbers running from 55 to 67 in step with the
     * order. Calling this twice would add every entry again.
     */
    private void loadExercises() {
        ExerciseItem it0 = new ExerciseItem(StringTokens.tokenKett03,
                R.string.kett_03, R.string.musculo_2,
                ExerciseImageUrls.imageKett03, R.string.kett_03,
                "D2_M2_03_01_Notas_55", "D2_M2_03_01_Reps_55", "D2_M2_03_01_Series_55",
                "D2_M2_03_01_Peso_55");
        exercises.add(it0);

        ExerciseItem it = new ExerciseItem(
                StringTokens.tokenKett04,
                R.string.kett_04,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett04, R.string.kett_04, "D2_M2_03_02_Notas_56",
                "D2_M2_03_02_Reps_56", "D2_M2_03_02_Series_56", "D2_M2_03_02_Peso_56");
        exercises.add(it);

        ExerciseItem it1 = new ExerciseItem(
                StringTokens.tokenKett05,
                R.string.kett_05,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett05, R.string.kett_05, "D2_M2_03_03_Notas_57",
                "D2_M2_03_03_Reps_57", "D2_M2_03_03_Series_57", "D2_M2_03_03_Peso_57");
        exercises.add(it1);

        ExerciseItem it2 = new ExerciseItem(
                StringTokens.tokenKett32,
                R.string.kett_32,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett32, R.string.kett_32, "D2_M2_03_04_Notas_58",
                "D2_M2_03_04_Reps_58", "D2_M2_03_04_Series_58", "D2_M2_03_04_Peso_58");
        exercises.add(it2);

        ExerciseItem it3 = new ExerciseItem(
                StringTokens.tokenKett33,
                R.string.kett_33,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett33, R.string.kett_33, "D2_M2_03_05_Notas_59",
                "D2_M2_03_05_Reps_59", "D2_M2_03_05_Series_59", "D2_M2_03_05_Peso_59");
        exercises.add(it3);

        ExerciseItem it4 = new ExerciseItem(
                StringTokens.tokenKett44,
                R.string.kett_44,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett44, R.string.kett_44, "D2_M2_03_06_Notas_60",
                "D2_M2_03_06_Reps_60", "D2_M2_03_06_Series_60", "D2_M2_03_06_Peso_60");
        exercises.add(it4);

        ExerciseItem it5 = new ExerciseItem(
                StringTokens.tokenKett45,
                R.string.kett_45,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett45, R.string.kett_45, "D2_M2_03_07_Notas_61",
                "D2_M2_03_07_Reps_61", "D2_M2_03_07_Series_61", "D2_M2_03_07_Peso_61");
        exercises.add(it5);

        ExerciseItem it6 = new ExerciseItem(
                StringTokens.tokenKett48,
                R.string.kett_48,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett48, R.string.kett_48, "D2_M2_03_08_Notas_62",
                "D2_M2_03_08_Reps_62", "D2_M2_03_08_Series_62", "D2_M2_03_08_Peso_62");
        exercises.add(it6);

        ExerciseItem it7 = new ExerciseItem(
                StringTokens.tokenKett51,
                R.string.kett_51,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett51, R.string.kett_51, "D2_M2_03_09_Notas_63",
                "D2_M2_03_09_Reps_63", "D2_M2_03_09_Series_63", "D2_M2_03_09_Peso_63");
        exercises.add(it7);

        ExerciseItem it8 = new ExerciseItem(
                StringTokens.tokenKett52,
                R.string.kett_52,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett52, R.string.kett_52, "D2_M2_03_10_Notas_64",
                "D2_M2_03_10_Reps_64", "D2_M2_03_10_Series_64", "D2_M2_03_10_Peso_64");
        exercises.add(it8);

        ExerciseItem it9 = new ExerciseItem(
                StringTokens.tokenKett53,
                R.string.kett_53,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett53, R.string.kett_53, "D2_M2_03_11_Notas_65",
                "D2_M2_03_11_Reps_65", "D2_M2_03_11_Series_65", "D2_M2_03_11_Peso_65");
        exercises.add(it9);

        ExerciseItem it10 = new ExerciseItem(
                StringTokens.tokenKett55,
                R.string.kett_55,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett55, R.string.kett_55, "D2_M2_03_12_Notas_66",
                "D2_M2_03_12_Reps_66", "D2_M2_03_12_Series_66", "D2_M2_03_12_Peso_66");
        exercises.add(it10);

        ExerciseItem it11 = new ExerciseItem(
                StringTokens.tokenKett58,
                R.string.kett_58,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett58, R.string.kett_58, "D2_M2_03_13_Notas_67",
                "D2_M2_03_13_Reps_67", "D2_M2_03_13_Series_67", "D2_M2_03_13_Peso_67");
        exercises.add(it11);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Expects a position within 0 to 11; a position outside that range makes get throw.
        ExerciseItem item = exercises.get(position);
        int word = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String repetiones = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();
        // Every field is written under a fixed key, so each tap overwrites the previous selection
        // rather than adding to it.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", repetiones);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory values right away and writes to disk in the background, so
        // the values are in place before the next line starts the activity.
        editor.apply();
        // Starts the activity first, so the ad, when shown, comes after the launch request.
        startActivity(new Intent(getContext(), WordActivity.class));
        // Shows the ad at most for this tap; nothing here loads a new ad afterwards.
        this.showAdIfAllowed();
    }
}
