/*
 * Shows a single-column list of eighteen fixed exercise entries and opens a detail screen when one
 * is tapped. onCreateView starts the Mobile Ads SDK, asks for one interstitial ad, wires a
 * RecyclerView to an adapter and fills the exercise list. A tap copies the chosen item's fields
 * into the "spWords" preferences, starts WordActivity and may then show the interstitial. The ad
 * is suppressed when any of four boolean flags in the "MyPrf2023_1" preferences is true. The ad
 * field is written by the SDK load callback and read on each tap.
 */
package app.exercise17;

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
import exercisemodel.ExerciseItem;

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Acts as its own click listener for the adapter, so list taps arrive in onItemClick with the
 * tapped position.
 */
public class ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Handle to the "spWords" file that carries the selected exercise to WordActivity; set in
     * onCreateView and used by every tap.
     */
    private SharedPreferences preferences;
    /**
     * Backing list shared with the adapter; its order defines the positions reported by clicks.
     */
    private List<ExerciseItem> exercises;
    /**
     * Holds the loaded interstitial, or null until loading succeeds or after it fails;
     * showInterstitialAd checks for null before using it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Needs the fragment to be attached, since getActivity() supplies the context; only the two
     * flag checks call it.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The four flag reads short-circuit, so the first true flag ends the check and no ad is shown.
     * A key that was never stored reads as false, so a fresh install with no flags shows the ad
     * whenever one has loaded.
     */
    private void showInterstitialAd() {
        if (isFlagSet(SubsActivity.firstSubscriptionKey) ||
                isFlagSet(SubsActivity.secondSubscriptionKey) ||
                isFlagSet(SubsActivity.thirdSubscriptionKey) ||
                isSubsFlagSet(SubsActivity.purchaseFlagKey)) {
            // No ads for subscribers
        } else if (interstitialAd != null) {
            // show() needs the hosting Activity as its parameter.
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Ad setup, list wiring and data filling all happen each time the view is created, so a
     * recreated view starts a new ad load and a new list.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, so nothing waits for initialization before the load
        // below is issued.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous: a tap that comes before onAdLoaded finds a null field and shows
        // nothing.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field on failure keeps showInterstitialAd from using an ad
                        // that never loaded.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The qualified field name is needed because the callback parameter has
                        // the same name and would otherwise hide the field.
                        ExerciseFragment.this.interstitialAd = interstitialAd;
                    }
                });
        // A separate file from the subscription flags; keys written here are read by name in
        // WordActivity.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // The list is created before the adapter so the adapter is built with this same list
        // object.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = root.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Declares that adapter content changes do not alter the RecyclerView's own size, which
        // lets it skip relayout of itself.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Filled before the root view is returned, so the items are present before the list is
        // first laid out.
        populateExercises();

        return root;
    }

    /**
     * Adds eighteen items in a fixed order, giving positions 0 to 17. Each item passes the same
     * resource ID in both its second and fifth constructor slots and the same muscle string
     * resource, along with four string keys; their suffix numbers run from 55 to 72.
     */
    private void populateExercises() {
        ExerciseItem fragment1 = new ExerciseItem(StringTokens.tokenSwiss01, R.string.swiss_01, R.string.musculo_5, ExerciseImageUrls.imageSwiss01, R.string.swiss_01,
                "D7_M4_05_01_Notas_55",
                "D7_M4_05_01_Reps_55",
                "D7_M4_05_01_Series_55",
                "D7_M4_05_01_Peso_55");
        // Appending in sequence is what ties each item to its click position.
        exercises.add(fragment1);

        ExerciseItem fragment2 = new ExerciseItem(StringTokens.tokenSwiss06, R.string.swiss_06, R.string.musculo_5, ExerciseImageUrls.imageSwiss06, R.string.swiss_06,
                "D7_M4_05_02_Notas_56",
                "D7_M4_05_02_Reps_56",
                "D7_M4_05_02_Series_56",
                "D7_M4_05_02_Peso_56");
        exercises.add(fragment2);

        ExerciseItem fragment3 = new ExerciseItem(StringTokens.tokenSwiss07, R.string.swiss_07, R.string.musculo_5, ExerciseImageUrls.imageSwiss07, R.string.swiss_07,
                "D7_M4_05_03_Notas_57",
                "D7_M4_05_03_Reps_57",
                "D7_M4_05_03_Series_57",
                "D7_M4_05_03_Peso_57");
        exercises.add(fragment3);

        ExerciseItem fragment4 = new ExerciseItem(StringTokens.tokenSwiss08, R.string.swiss_08, R.string.musculo_5, ExerciseImageUrls.imageSwiss08, R.string.swiss_08,
                "D7_M4_05_04_Notas_58",
                "D7_M4_05_04_Reps_58",
                "D7_M4_05_04_Series_58",
                "D7_M4_05_04_Peso_58");
        exercises.add(fragment4);

        ExerciseItem fragment5 = new ExerciseItem(StringTokens.tokenSwiss12, R.string.swiss_12, R.string.musculo_5, ExerciseImageUrls.imageSwiss12, R.string.swiss_12,
                "D7_M4_05_05_Notas_59",
                "D7_M4_05_05_Reps_59",
                "D7_M4_05_05_Series_59",
                "D7_M4_05_05_Peso_59");
        exercises.add(fragment5);

        ExerciseItem fragment6 = new ExerciseItem(StringTokens.tokenSwiss13, R.string.swiss_13, R.string.musculo_5, ExerciseImageUrls.imageSwiss13, R.string.swiss_13,
                "D7_M4_05_06_Notas_60",
                "D7_M4_05_06_Reps_60",
                "D7_M4_05_06_Series_60",
                "D7_M4_05_06_Peso_60");
        exercises.add(fragment6);

        ExerciseItem fragment7 = new ExerciseItem(StringTokens.tokenSwiss14, R.string.swiss_14, R.string.musculo_5, ExerciseImageUrls.imageSwiss14, R.string.swiss_14,
                "D7_M4_05_07_Notas_61",
                "D7_M4_05_07_Reps_61",
                "D7_M4_05_07_Series_61",
                "D7_M4_05_07_Peso_61");
        exercises.add(fragment7);

        ExerciseItem fragment8 = new ExerciseItem(StringTokens.tokenSwiss32, R.string.swiss_32, R.string.musculo_5, ExerciseImageUrls.imageSwiss32, R.string.swiss_32,
                "D7_M4_05_08_Notas_62",
                "D7_M4_05_08_Reps_62",
                "D7_M4_05_08_Series_62",
                "D7_M4_05_08_Peso_62");
        exercises.add(fragment8);

        ExerciseItem fragment9 = new ExerciseItem(StringTokens.tokenSwiss34, R.string.swiss_34, R.string.musculo_5, ExerciseImageUrls.imageSwiss34, R.string.swiss_34,
                "D7_M4_05_09_Notas_63",
                "D7_M4_05_09_Reps_63",
                "D7_M4_05_09_Series_63",
                "D7_M4_05_09_Peso_63");
        exercises.add(fragment9);

        ExerciseItem fragment10 = new ExerciseItem(StringTokens.tokenSwiss35, R.string.swiss_35, R.string.musculo_5, ExerciseImageUrls.imageSwiss35, R.string.swiss_35,
                "D7_M4_05_10_Notas_64",
                "D7_M4_05_10_Reps_64",
                "D7_M4_05_10_Series_64",
                "D7_M4_05_10_Peso_64");
        exercises.add(fragment10);

        ExerciseItem fragment11 = new ExerciseItem(StringTokens.tokenSwiss36, R.string.swiss_36, R.string.musculo_5, ExerciseImageUrls.imageSwiss36, R.string.swiss_36,
                "D7_M4_05_11_Notas_65",
                "D7_M4_05_11_Reps_65",
                "D7_M4_05_11_Series_65",
                "D7_M4_05_11_Peso_65");
        exercises.add(fragment11);

        ExerciseItem fragment12 = new ExerciseItem(StringTokens.tokenSwiss37, R.string.swiss_37, R.string.musculo_5, ExerciseImageUrls.imageSwiss37, R.string.swiss_37,
                "D7_M4_05_12_Notas_66",
                "D7_M4_05_12_Reps_66",
                "D7_M4_05_12_Series_66",
                "D7_M4_05_12_Peso_66");
        exercises.add(fragment12);

        ExerciseItem fragment13 = new ExerciseItem(StringTokens.tokenSwiss38, R.string.swiss_38, R.string.musculo_5, ExerciseImageUrls.imageSwiss38, R.string.swiss_38,
                "D7_M4_05_13_Notas_67",
                "D7_M4_05_13_Reps_67",
                "D7_M4_05_13_Series_67",
                "D7_M4_05_13_Peso_67");
        exercises.add(fragment13);

        ExerciseItem fragment14 = new ExerciseItem(StringTokens.tokenSwiss45, R.string.swiss_45, R.string.musculo_5, ExerciseImageUrls.imageSwiss45, R.string.swiss_45,
                "D7_M4_05_14_Notas_68",
                "D7_M4_05_14_Reps_68",
                "D7_M4_05_14_Series_68",
                "D7_M4_05_14_Peso_68");
        exercises.add(fragment14);

        ExerciseItem fragment15 = new ExerciseItem(StringTokens.tokenSwiss47, R.string.swiss_47, R.string.musculo_5, ExerciseImageUrls.imageSwiss47, R.string.swiss_47,
                "D7_M4_05_15_Notas_69",
                "D7_M4_05_15_Reps_69",
                "D7_M4_05_15_Series_69",
                "D7_M4_05_15_Peso_69");
        exercises.add(fragment15);

        ExerciseItem fragment16 = new ExerciseItem(StringTokens.tokenSwiss49, R.string.swiss_49, R.string.musculo_5, ExerciseImageUrls.imageSwiss49, R.string.swiss_49,
                "D7_M4_05_16_Notas_70",
                "D7_M4_05_16_Reps_70",
                "D7_M4_05_16_Series_70",
                "D7_M4_05_16_Peso_70");
        exercises.add(fragment16);

        ExerciseItem fragment17 = new ExerciseItem(StringTokens.tokenSwiss50, R.string.swiss_50, R.string.musculo_5, ExerciseImageUrls.imageSwiss50, R.string.swiss_50,
                "D7_M4_05_17_Notas_71",
                "D7_M4_05_17_Reps_71",
                "D7_M4_05_17_Series_71",
                "D7_M4_05_17_Peso_71");
        exercises.add(fragment17);

        ExerciseItem fragment18 = new ExerciseItem(StringTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_5, ExerciseImageUrls.imageSwiss52, R.string.swiss_52,
                "D7_M4_05_18_Notas_72",
                "D7_M4_05_18_Reps_72",
                "D7_M4_05_18_Series_72",
                "D7_M4_05_18_Peso_72");
        // Last entry; a new exercise must be appended here, with its own keys, to get the next
        // position.
        exercises.add(fragment18);
    }

    /**
     * Reads the tapped item, stores its fields in "spWords", then opens WordActivity.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter built on this list, so it is expected to lie between
        // 0 and size minus 1; any other value throws IndexOutOfBoundsException.
        ExerciseItem exerciseItem = exercises.get(position);
        int word = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int texto = exerciseItem.getTexto();
        String notas = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();

        // Every key is overwritten on each tap, so WordActivity always sees the latest selection
        // rather than a mix of old and new fields.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next activity reading "spWords" sees the new values.
        editor.apply();

        // Only the preferences carry the selection; the Intent has no extras.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Called after startActivity, so the interstitial, if any, appears over the newly opened
        // screen.
        showInterstitialAd();
    }

    /**
     * Reads from "MyPrf2023_1" with a false default, so a missing key counts as not set; the body
     * is the same as isFlagSet.
     */
    public boolean isSubsFlagSet(String flag) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(flag, false);
    }

    /**
     * Used for three of the four subscription keys checked in showInterstitialAd; it reads the
     * same preferences file as isSubsFlagSet.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(flag, false);
    }
}
