/*
 * Shows a one-column list of exercise entries. When one is tapped, it saves that entry's fields to
 * a preferences file, opens the detail activity, and may then show a full-screen ad. onCreateView
 * starts loading the ad in the background, creates the list, binds it to the adapter and then
 * fills it. onItemClick reads from that same list by position, so onCreateView must have run
 * before any click arrives. The ad only appears if it has finished loading and none of four
 * boolean flags in a second preferences file is true.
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import app.routine3.RoutineAdapter;
import app.exercise.res.ImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Gets tap events from RoutineAdapter through its OnItemClickListener interface, which is
 * registered in onCreateView.
 */
public class WorkoutListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Created in onCreateView and handed to the adapter. A tapped position is used directly as an
     * index into this list, so its order decides which entry a tap opens.
     */
    private List<ExerciseItem> exercises;
    /**
     * The preferences file that receives the tapped entry's fields. It is assigned in
     * onCreateView, which has to happen before onItemClick runs.
     */
    private SharedPreferences sp;
    /**
     * Stays null until the load callback delivers an ad, and is set back to null if loading fails.
     * showInterstitial checks it for null before use.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Opens the preferences file that holds the purchase and subscription flags, on every call. It
     * goes through getActivity(), so the fragment must be attached to an activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * isNotPremium is true only when all four flags read false. For example, if just the third
     * subscription flag is true, the OR gives true, isNotPremium becomes false, and no ad is
     * shown. If the ad has not loaded yet, nothing is shown either, whatever the flags say.
     */
    private void showInterstitial() {
        boolean isNotPremium = !(isSubscribedFlagSet(SubsActivity.firstSubscriptionKey) || isSubscribedFlagSet(SubsActivity.secondSubscriptionKey)
        || isSubscribedFlagSet(SubsActivity.thirdSubscriptionKey) || isPremiumFlagSet(SubsActivity.purchaseFlagKey));

        if (mInterstitialAd != null && isNotPremium) {
            // Shows the ad over the hosting activity.
            mInterstitialAd.show(getActivity());
        }
    }

    /**
     * Appends 29 entries in a fixed order. The first 12 use musculo_8 as their third argument and
     * the other 17 use musculo_9, so the list is grouped that way rather than sorted by the
     * numbers in the names. Each entry gets the same string resource as both its second and fifth
     * argument, plus four key strings that share a prefix and a trailing number. The method only
     * appends, so calling it twice would list every entry twice.
     */
    private void loadExercises() {
        // This becomes position 0. A tap on the first row therefore selects kett04, whose four key
        // strings end in _55.
        ExerciseItem kett04 = new ExerciseItem(StringTokens.StringTokenD3M7_03_01, R.string.kett_04,
                R.string.musculo_8, ImageUrls.ImageUrlsD3M7_03_01, R.string.kett_04,
                "D3_M7_03_01_Notas_55", "D3_M7_03_01_Reps_55", "D3_M7_03_01_Series_55", "D3_M7_03_01_Peso_55");
        exercises.add(kett04);

        ExerciseItem kett05 = new ExerciseItem(StringTokens.StringTokenD3M7_03_02, R.string.kett_05,
                R.string.musculo_8, ImageUrls.ImageUrlsD3M7_03_02, R.string.kett_05,
                "D3_M7_03_02_Notas_56", "D3_M7_03_02_Reps_56", "D3_M7_03_02_Series_56", "D3_M7_03_02_Peso_56");
        exercises.add(kett05);

        ExerciseItem kett24 = new ExerciseItem(StringTokens.StringTokenD3M7_03_05, R.string.kett_24,
                R.string.musculo_8, ImageUrls.ImageUrlsD3M7_03_05, R.string.kett_24,
                "D3_M7_03_05_Notas_59", "D3_M7_03_05_Reps_59", "D3_M7_03_05_Series_59", "D3_M7_03_05_Peso_59");
        exercises.add(kett24);

        ExerciseItem kett38 = new ExerciseItem(StringTokens.StringTokenD3M7_03_09, R.string.kett_38,
                R.string.musculo_8, ImageUrls.ImageUrlsD3M7_03_09, R.string.kett_38,
                "D3_M7_03_09_Notas_63", "D3_M7_03_09_Reps_63", "D3_M7_03_09_Series_63", "D3_M7_03_09_Peso_63");
        exercises.add(kett38);

        ExerciseItem kett39 = new ExerciseItem(StringTokens.StringTokenD3M7_03_10, R.string.kett_39,
                R.string.musculo_8, ImageUrls.ImageUrlsD3M7_03_10, R.string.kett_39,
                "D3_M7_03_10_Notas_64", "D3_M7_03_10_Reps_64", "D3_M7_03_10_Series_64", "D3_M7_03_10_Peso_64");
        exercises.add(kett39);

        ExerciseItem kett40 = new ExerciseItem(StringTokens.StringTokenD3M7_03_11, R.string.kett_40,
                R.string.musculo_8, ImageUrls.ImageUrlsD3M7_03_11, R.string.kett_40,
                "D3_M7_03_11_Notas_65", "D3_M7_03_11_Reps_65", "D3_M7_03_11_Series_65", "D3_M7_03_11_Peso_65");
        exercises.add(kett40);

        ExerciseItem kett43 = new ExerciseItem(StringTokens.StringTokenD3M7_03_14, R.string.kett_43,
                R.string.musculo_8, ImageUrls.ImageUrlsD3M7_03_14, R.string.kett_43,
                "D3_M7_03_14_Notas_68", "D3_M7_03_14_Reps_68", "D3_M7_03_14_Series_68", "D3_M7_03_14_Peso_68");
        exercises.add(kett43);

        ExerciseItem kett44 = new ExerciseItem(StringTokens.StringTokenD3M7_03_15, R.string.kett_44,
                R.string.musculo_8, ImageUrls.ImageUrlsD3M7_03_15, R.string.kett_44,
                "D3_M7_03_15_Notas_69", "D3_M7_03_15_Reps_69", "D3_M7_03_15_Series_69", "D3_M7_03_15_Peso_69");
        exercises.add(kett44);

        ExerciseItem kett45 = new ExerciseItem(StringTokens.StringTokenD3M7_03_16, R.string.kett_45,
                R.string.musculo_8, ImageUrls.ImageUrlsD3M7_03_16, R.string.kett_45,
                "D3_M7_03_16_Notas_70", "D3_M7_03_16_Reps_70", "D3_M7_03_16_Series_70", "D3_M7_03_16_Peso_70");
        exercises.add(kett45);

        ExerciseItem kett47 = new ExerciseItem(StringTokens.StringTokenD3M7_03_18, R.string.kett_47,
                R.string.musculo_8, ImageUrls.ImageUrlsD3M7_03_18, R.string.kett_47,
                "D3_M7_03_18_Notas_72", "D3_M7_03_18_Reps_72", "D3_M7_03_18_Series_72", "D3_M7_03_18_Peso_72");
        exercises.add(kett47);

        ExerciseItem kett52 = new ExerciseItem(StringTokens.StringTokenD3M7_03_23, R.string.kett_52,
                R.string.musculo_8, ImageUrls.ImageUrlsD3M7_03_23, R.string.kett_52,
                "D3_M7_03_23_Notas_77", "D3_M7_03_23_Reps_77", "D3_M7_03_23_Series_77", "D3_M7_03_23_Peso_77");
        exercises.add(kett52);

        ExerciseItem kett53 = new ExerciseItem(StringTokens.StringTokenD3M7_03_24, R.string.kett_53,
                R.string.musculo_8, ImageUrls.ImageUrlsD3M7_03_24, R.string.kett_53,
                "D3_M7_03_24_Notas_78", "D3_M7_03_24_Reps_78", "D3_M7_03_24_Series_78", "D3_M7_03_24_Peso_78");
        exercises.add(kett53);

        // From this entry on, the third argument is musculo_9. kett06 lands at position 12, right
        // after the 12 musculo_8 entries.
        ExerciseItem kett06 = new ExerciseItem(StringTokens.StringTokenD3M7_03_03, R.string.kett_06,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_03, R.string.kett_06,
                "D3_M7_03_03_Notas_57", "D3_M7_03_03_Reps_57", "D3_M7_03_03_Series_57", "D3_M7_03_03_Peso_57");
        exercises.add(kett06);

        ExerciseItem kett13 = new ExerciseItem(StringTokens.StringTokenD3M7_03_04, R.string.kett_13,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_04, R.string.kett_13,
                "D3_M7_03_04_Notas_58", "D3_M7_03_04_Reps_58", "D3_M7_03_04_Series_58", "D3_M7_03_04_Peso_58");
        exercises.add(kett13);

        ExerciseItem kett31 = new ExerciseItem(StringTokens.StringTokenD3M7_03_06, R.string.kett_31,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_06, R.string.kett_31,
                "D3_M7_03_06_Notas_60", "D3_M7_03_06_Reps_60", "D3_M7_03_06_Series_60", "D3_M7_03_06_Peso_60");
        exercises.add(kett31);

        ExerciseItem kett36 = new ExerciseItem(StringTokens.StringTokenD3M7_03_07, R.string.kett_36,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_07, R.string.kett_36,
                "D3_M7_03_07_Notas_61", "D3_M7_03_07_Reps_61", "D3_M7_03_07_Series_61", "D3_M7_03_07_Peso_61");
        exercises.add(kett36);

        ExerciseItem kett37 = new ExerciseItem(StringTokens.StringTokenD3M7_03_08, R.string.kett_37,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_08, R.string.kett_37,
                "D3_M7_03_08_Notas_62", "D3_M7_03_08_Reps_62", "D3_M7_03_08_Series_62", "D3_M7_03_08_Peso_62");
        exercises.add(kett37);

        ExerciseItem kett41 = new ExerciseItem(StringTokens.StringTokenD3M7_03_12, R.string.kett_41,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_12, R.string.kett_41,
                "D3_M7_03_12_Notas_66", "D3_M7_03_12_Reps_66", "D3_M7_03_12_Series_66", "D3_M7_03_12_Peso_66");
        exercises.add(kett41);

        ExerciseItem kett42 = new ExerciseItem(StringTokens.StringTokenD3M7_03_13, R.string.kett_42,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_13, R.string.kett_42,
                "D3_M7_03_13_Notas_67", "D3_M7_03_13_Reps_67", "D3_M7_03_13_Series_67", "D3_M7_03_13_Peso_67");
        exercises.add(kett42);

        ExerciseItem kett48 = new ExerciseItem(StringTokens.StringTokenD3M7_03_19, R.string.kett_48,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_19, R.string.kett_48,
                "D3_M7_03_19_Notas_73", "D3_M7_03_19_Reps_73", "D3_M7_03_19_Series_73", "D3_M7_03_19_Peso_73");
        exercises.add(kett48);

        ExerciseItem kett49 = new ExerciseItem(StringTokens.StringTokenD3M7_03_20, R.string.kett_49,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_20, R.string.kett_49,
                "D3_M7_03_20_Notas_74", "D3_M7_03_20_Reps_74", "D3_M7_03_20_Series_74", "D3_M7_03_20_Peso_74");
        exercises.add(kett49);

        ExerciseItem kett50 = new ExerciseItem(StringTokens.StringTokenD3M7_03_21, R.string.kett_50,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_21, R.string.kett_50,
                "D3_M7_03_21_Notas_75", "D3_M7_03_21_Reps_75", "D3_M7_03_21_Series_75", "D3_M7_03_21_Peso_75");
        exercises.add(kett50);

        ExerciseItem kett51 = new ExerciseItem(StringTokens.StringTokenD3M7_03_22, R.string.kett_51,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_22, R.string.kett_51,
                "D3_M7_03_22_Notas_76", "D3_M7_03_22_Reps_76", "D3_M7_03_22_Series_76", "D3_M7_03_22_Peso_76");
        exercises.add(kett51);

        ExerciseItem kett54 = new ExerciseItem(StringTokens.StringTokenD3M7_03_25, R.string.kett_54,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_25, R.string.kett_54,
                "D3_M7_03_25_Notas_79", "D3_M7_03_25_Reps_79", "D3_M7_03_25_Series_79", "D3_M7_03_25_Peso_79");
        exercises.add(kett54);

        ExerciseItem kett55 = new ExerciseItem(StringTokens.StringTokenD3M7_03_26, R.string.kett_55,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_26, R.string.kett_55,
                "D3_M7_03_26_Notas_80", "D3_M7_03_26_Reps_80", "D3_M7_03_26_Series_80", "D3_M7_03_26_Peso_80");
        exercises.add(kett55);

        ExerciseItem kett56 = new ExerciseItem(StringTokens.StringTokenD3M7_03_27, R.string.kett_56,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_27, R.string.kett_56,
                "D3_M7_03_27_Notas_81", "D3_M7_03_27_Reps_81", "D3_M7_03_27_Series_81", "D3_M7_03_27_Peso_81");
        exercises.add(kett56);

        ExerciseItem kett58 = new ExerciseItem(StringTokens.StringTokenD3M7_03_28, R.string.kett_58,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_28, R.string.kett_58,
                "D3_M7_03_28_Notas_82", "D3_M7_03_28_Reps_82", "D3_M7_03_28_Series_82", "D3_M7_03_28_Peso_82");
        exercises.add(kett58);

        ExerciseItem kett59 = new ExerciseItem(StringTokens.StringTokenD3M7_03_29, R.string.kett_59,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_29, R.string.kett_59,
                "D3_M7_03_29_Notas_83", "D3_M7_03_29_Reps_83", "D3_M7_03_29_Series_83", "D3_M7_03_29_Peso_83");
        exercises.add(kett59);

        ExerciseItem kett60 = new ExerciseItem(StringTokens.StringTokenD3M7_03_30, R.string.kett_60,
                R.string.musculo_9, ImageUrls.ImageUrlsD3M7_03_30, R.string.kett_60,
                "D3_M7_03_30_Notas_84", "D3_M7_03_30_Reps_84", "D3_M7_03_30_Series_84", "D3_M7_03_30_Peso_84");
        exercises.add(kett60);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, so nothing here waits for initialization to finish
        // before requesting an ad.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus InitializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs asynchronously and its result arrives later in one of the two callbacks. A
        // tap that comes before onAdLoaded still sees mInterstitialAd as null and shows no ad. The
        // ad unit ID comes from a string resource.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.

                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure makes showInterstitial skip the ad.
                        mInterstitialAd = null;
                    }
                });

        // This file is separate from the one getPrefs opens. It carries the tapped entry's fields,
        // which onItemClick writes.
        sp = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list is made each time the view is created, so entries from an earlier view are
        // not carried over.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = root.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Declares that the RecyclerView's own size does not depend on how many items the adapter
        // holds.
        recyclerView.setHasFixedSize(true);
        // Registering this fragment sends row taps to onItemClick below.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so the grid behaves like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Fills the list after it has been bound to the adapter. The positions that onItemClick
        // receives follow the order set in loadExercises.
        loadExercises();

        return root;
    }

    @Override
    public void onItemClick(final View view, final int position) {
        // Uses the adapter position as a list index. A position outside 0 to 28 would throw
        // IndexOutOfBoundsException.
        final ExerciseItem exerciseItem = exercises.get(position);
        final int wordId = exerciseItem.getWord();
        final int pos = exerciseItem.getPos();
        final String gif = exerciseItem.getGif();
        final int texto = exerciseItem.getTexto();
        final String notas = exerciseItem.getNotas();
        final String video = exerciseItem.getVideo();
        final String reps = exerciseItem.getReps();
        final String series = exerciseItem.getSeries();
        final String peso = exerciseItem.getPeso();

        // Writes nine values under fixed keys, replacing whatever the previous tap stored. apply()
        // updates the in-memory preferences at once and writes to disk in the background.
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("word", wordId);
        edit.putInt("pos", pos);
        edit.putString("gif", gif);
        edit.putInt("texto", texto);
        edit.putString("notas", notas);
        edit.putString("video", video);
        edit.putString("reps", reps);
        edit.putString("series", series);
        edit.putString("peso", peso);
        edit.apply();

        // The detail activity is started before the ad is shown.
        startActivity(new Intent(getContext(), WordActivity.class));

        // Runs after the activity start. Whether an ad appears depends on the load state and the
        // purchase flags checked in showInterstitial.
        showInterstitial();

    }

    /**
     * Reads a boolean from the getPrefs file, with false as the default, so a missing key counts
     * as not purchased. The parameter is the key string despite its name.
     */
    public boolean isPremiumFlagSet(String integer) {
        final SharedPreferences sp = getPrefs();
        return sp.getBoolean(integer, false);
    }

    /**
     * Does the same lookup as isPremiumFlagSet: the key's boolean in the getPrefs file, or false
     * if the key is absent. showInterstitial calls it with the three subscription keys.
     */
    public boolean isSubscribedFlagSet(String integer) {
        final SharedPreferences sp = getPrefs();
        return sp.getBoolean(integer, false);
    }


}
