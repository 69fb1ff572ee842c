/*
 * Shows a fixed one-column list of 18 exercises and opens WordActivity for whichever one is
 * tapped. onCreateView starts the Mobile Ads SDK, asks for an interstitial ad, wires a
 * RecyclerView to RoutineAdapter and then fills the exercise list. A tap copies the chosen item's
 * fields into the "spWords" preferences, starts WordActivity and then shows the interstitial. The
 * ad is shown only if it has finished loading and no subscription or purchase flag is true in the
 * "MyPrf2023_1" preferences. The ad field is written later by the load callback, and the list and
 * the "spWords" handle are only created in onCreateView, so taps depend on the view having been
 * built.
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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Stays null until the load callback in onCreateView succeeds, and is set back to null if
     * loading fails; the show check relies on that null to skip the ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created in onCreateView and indexed directly by the adapter position in onItemClick, so the
     * order of the adds in loadExercises sets which item each row opens.
     */
    private List<ExerciseItem> exercises;
    /**
     * Assigned in onCreateView, so onItemClick needs the view to have been created first or this
     * is still null.
     */
    private SharedPreferences wordPrefs;

    /**
     * The file is looked up again on each call, and getActivity() must be non-null, so this only
     * works while the fragment is attached to an activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // The interstitial is only shown when none of the subscription or purchase flags is stored.
    private void showInterstitialIfNotSubscribed() {
        // All four keys are read from the same "MyPrf2023_1" file, and a missing key reads as
        // false, so a user with none of them stored sees the ad. For example, if only
        // purchaseFlagKey is true, isSubscribed is true and the ad is skipped.
        boolean isSubscribed = isFlagStored(SubsActivity.firstSubscriptionKey) || isFlagStored(SubsActivity.secondSubscriptionKey) ||
                isFlagStored(SubsActivity.thirdSubscriptionKey) || isFlagSet(SubsActivity.purchaseFlagKey);

        // The null check covers both an ad that is still loading and one that failed to load.
        if (!isSubscribed && interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Appends 18 entries in a fixed order; each passes a token, one string resource in two
     * argument slots, the shared musculo_5 resource, an image URL, and four key strings. Those
     * keys follow D5_M4_05_NN_<kind>_MM, with NN running 01 to 18 and MM running 55 to 72. The
     * method adds without clearing, so calling it twice on the same list would duplicate every
     * row; onCreateView avoids this by creating a new list just before the single call.
     */
    private void loadExercises() {
        ExerciseItem item1 = new ExerciseItem(
                StringTokens.tokenSwiss01, R.string.swiss_01, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss01, R.string.swiss_01,
                "D5_M4_05_01_Notas_55", "D5_M4_05_01_Reps_55",
                "D5_M4_05_01_Series_55", "D5_M4_05_01_Peso_55");
        exercises.add(item1);

        ExerciseItem item2 = new ExerciseItem(
                StringTokens.tokenSwiss06, R.string.swiss_06, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss06, R.string.swiss_06,
                "D5_M4_05_02_Notas_56", "D5_M4_05_02_Reps_56",
                "D5_M4_05_02_Series_56", "D5_M4_05_02_Peso_56");
        exercises.add(item2);

        ExerciseItem item3 = new ExerciseItem(
                StringTokens.tokenSwiss07, R.string.swiss_07, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss07, R.string.swiss_07,
                "D5_M4_05_03_Notas_57", "D5_M4_05_03_Reps_57",
                "D5_M4_05_03_Series_57", "D5_M4_05_03_Peso_57");
        exercises.add(item3);

        ExerciseItem item4 = new ExerciseItem(
                StringTokens.tokenSwiss08, R.string.swiss_08, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss08, R.string.swiss_08,
                "D5_M4_05_04_Notas_58", "D5_M4_05_04_Reps_58",
                "D5_M4_05_04_Series_58", "D5_M4_05_04_Peso_58");
        exercises.add(item4);

        ExerciseItem item5 = new ExerciseItem(
                StringTokens.tokenSwiss12, R.string.swiss_12, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss12, R.string.swiss_12,
                "D5_M4_05_05_Notas_59", "D5_M4_05_05_Reps_59",
                "D5_M4_05_05_Series_59", "D5_M4_05_05_Peso_59");
        exercises.add(item5);

        ExerciseItem item6 = new ExerciseItem(
                StringTokens.tokenSwiss13, R.string.swiss_13, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss13, R.string.swiss_13,
                "D5_M4_05_06_Notas_60", "D5_M4_05_06_Reps_60",
                "D5_M4_05_06_Series_60", "D5_M4_05_06_Peso_60");
        exercises.add(item6);

        ExerciseItem item7 = new ExerciseItem(
                StringTokens.tokenSwiss14, R.string.swiss_14, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss14, R.string.swiss_14,
                "D5_M4_05_07_Notas_61", "D5_M4_05_07_Reps_61",
                "D5_M4_05_07_Series_61", "D5_M4_05_07_Peso_61");
        exercises.add(item7);

        ExerciseItem item8 = new ExerciseItem(
                StringTokens.tokenSwiss32, R.string.swiss_32, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss32, R.string.swiss_32,
                "D5_M4_05_08_Notas_62", "D5_M4_05_08_Reps_62",
                "D5_M4_05_08_Series_62", "D5_M4_05_08_Peso_62");
        exercises.add(item8);

        ExerciseItem item9 = new ExerciseItem(
                StringTokens.tokenSwiss34, R.string.swiss_34, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss34, R.string.swiss_34,
                "D5_M4_05_09_Notas_63", "D5_M4_05_09_Reps_63",
                "D5_M4_05_09_Series_63", "D5_M4_05_09_Peso_63");
        exercises.add(item9);

        ExerciseItem item10 = new ExerciseItem(
                StringTokens.tokenSwiss35, R.string.swiss_35, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss35, R.string.swiss_35,
                "D5_M4_05_10_Notas_64", "D5_M4_05_10_Reps_64",
                "D5_M4_05_10_Series_64", "D5_M4_05_10_Peso_64");
        exercises.add(item10);

        ExerciseItem item11 = new ExerciseItem(
                StringTokens.tokenSwiss36, R.string.swiss_36, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss36, R.string.swiss_36,
                "D5_M4_05_11_Notas_65", "D5_M4_05_11_Reps_65",
                "D5_M4_05_11_Series_65", "D5_M4_05_11_Peso_65");
        exercises.add(item11);

        ExerciseItem item12 = new ExerciseItem(
                StringTokens.tokenSwiss37, R.string.swiss_37, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss37, R.string.swiss_37,
                "D5_M4_05_12_Notas_66", "D5_M4_05_12_Reps_66",
                "D5_M4_05_12_Series_66", "D5_M4_05_12_Peso_66");
        exercises.add(item12);

        ExerciseItem item13 = new ExerciseItem(
                StringTokens.tokenSwiss38, R.string.swiss_38, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss38, R.string.swiss_38,
                "D5_M4_05_13_Notas_67", "D5_M4_05_13_Reps_67",
                "D5_M4_05_13_Series_67", "D5_M4_05_13_Peso_67");
        exercises.add(item13);

        ExerciseItem item14 = new ExerciseItem(
                StringTokens.tokenSwiss45, R.string.swiss_45, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss45, R.string.swiss_45,
                "D5_M4_05_14_Notas_68", "D5_M4_05_14_Reps_68",
                "D5_M4_05_14_Series_68", "D5_M4_05_14_Peso_68");
        exercises.add(item14);

        ExerciseItem item15 = new ExerciseItem(
                StringTokens.tokenSwiss47, R.string.swiss_47, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss47, R.string.swiss_47,
                "D5_M4_05_15_Notas_69", "D5_M4_05_15_Reps_69",
                "D5_M4_05_15_Series_69", "D5_M4_05_15_Peso_69");
        exercises.add(item15);

        ExerciseItem item16 = new ExerciseItem(
                StringTokens.tokenSwiss49, R.string.swiss_49, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss49, R.string.swiss_49,
                "D5_M4_05_16_Notas_70", "D5_M4_05_16_Reps_70",
                "D5_M4_05_16_Series_70", "D5_M4_05_16_Peso_70");
        exercises.add(item16);

        ExerciseItem item17 = new ExerciseItem(
                StringTokens.tokenSwiss50, R.string.swiss_50, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss50, R.string.swiss_50,
                "D5_M4_05_17_Notas_71", "D5_M4_05_17_Reps_71",
                "D5_M4_05_17_Series_71", "D5_M4_05_17_Peso_71");
        exercises.add(item17);

        ExerciseItem item18 = new ExerciseItem(
                StringTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_5,
                ExerciseImageUrls.imageSwiss52, R.string.swiss_52,
                "D5_M4_05_18_Notas_72", "D5_M4_05_18_Reps_72",
                "D5_M4_05_18_Series_72", "D5_M4_05_18_Peso_72");
        // Last entry, so valid click positions run from 0 to 17.
        exercises.add(item18);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, so nothing waits for initialization before the ad
        // request below is sent.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: this returns at once and interstitialAd is only set once a
        // callback runs. A tap made before that finds the field null and shows no ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

        // This handle is where onItemClick writes the selected exercise for WordActivity.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // The new list is handed to the adapter empty and only filled by loadExercises after
        // setAdapter, with no change notification in between.
        exercises = new ArrayList<>();
        RecyclerView exerciseRecycler = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        exerciseRecycler.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        exerciseRecycler.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, one exercise per row.
        exerciseRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        exerciseRecycler.setAdapter(adapter);

        loadExercises();
        return view;
    }

    // The chosen exercise is handed to WordActivity through the "spWords" preferences.
    @Override
    public void onItemClick(View itemView, int position) {
        // The position comes from the adapter, so it must lie in 0 to 17; any other value makes
        // get throw IndexOutOfBoundsException.
        ExerciseItem item = exercises.get(position);
        int wordNum = item.getWord();
        int posId = item.getPos();
        String gifName = item.getGif();
        int textoId = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

        // Every field is written under a fixed key in one batch. apply() writes to disk in the
        // background, but later reads of the same preferences file in this process already see the
        // new values.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", wordNum);
        editor.putInt("pos", posId);
        editor.putString("gif", gifName);
        editor.putInt("texto", textoId);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        // WordActivity is started before the ad check, so the interstitial, if any, is shown after
        // the exercise screen has been launched.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialIfNotSubscribed();
    }

    /**
     * Reads a boolean from "MyPrf2023_1" and returns false when the key is absent; the
     * showInterstitialIfNotSubscribed check uses it for the purchase flag.
     */
    public boolean isFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Does exactly the same lookup as isFlagSet, same file, same false default; only the name
     * differs. The subscription checks call this one.
     */
    public boolean isFlagStored(String flag) {
        return getPrefs().getBoolean(flag, false);
    }
}
