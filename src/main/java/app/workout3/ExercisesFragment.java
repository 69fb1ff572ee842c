/*
 * Shows a single-column list of 17 fixed exercises and, on a tap, records the chosen exercise in
 * shared preferences before opening WordActivity. When the view is created, the fragment starts
 * the Mobile Ads SDK, begins loading an interstitial ad in the background, builds the RecyclerView
 * around the shared exercises list, and then fills that list. A tap writes the item's fields to
 * the "spWords" preferences, launches the next screen, and shows the interstitial only if it has
 * loaded and no subscription or purchase flag is set.
 */
package app.workout3;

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

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExercisesFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Preferences file "spWords", opened in onCreateView; onItemClick writes the selected
     * exercise's fields here, so it must be set before any click arrives.
     */
    private SharedPreferences wordPrefs;
    /**
     * Backing list handed to RoutineAdapter; the adapter position passed to onItemClick is used
     * directly as an index into this list, so its order defines what each row opens.
     */
    private List<ExerciseItem> exercises;
    /**
     * Stays null until the asynchronous load in onCreateView succeeds, and is set back to null if
     * loading fails; showAdIfNotSubscribed checks for null, so a tap before the load finishes
     * shows no ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens the preferences file that holds the subscription and purchase flags read by isUnlocked
     * and isPurchased; it depends on getActivity(), so it is only used while the fragment is
     * attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The user counts as subscribed if any of the three subscription keys or the purchase flag is
     * true; keys that were never written read as false, so a fresh install is treated as not
     * subscribed and sees the ad once it has loaded.
     */
    private void showAdIfNotSubscribed() {
        boolean isSubscribed = isUnlocked(SubsActivity.firstSubscriptionKey) || isUnlocked(SubsActivity.secondSubscriptionKey)
                || isUnlocked(SubsActivity.thirdSubscriptionKey) || isPurchased(SubsActivity.purchaseFlagKey);
        if (!isSubscribed && interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Appends items in display order: 8 items tagged R.string.musculo_8 first, then 9 tagged
     * R.string.musculo_9, 17 in all, so position 8 is the item built from tokenTrx03. Calling this
     * twice would add every item again, because nothing clears the list first.
     */
    private void loadExercises() {

        // Each item takes a token, a title resource, a muscle-group resource, an image URL and a
        // text resource (here the same as the title), plus four per-exercise preference key
        // strings that onItemClick later copies into "spWords".
        ExerciseItem exercise47 = new ExerciseItem(StringTokens.tokenTrx02, R.string.trx_02, R.string.musculo_8, ExerciseImageUrls.imageTrx02, R.string.trx_02,
                "D1_M7_06_01_Notas_55", "D1_M7_06_01_Reps_55", "D1_M7_06_01_Series_55", "D1_M7_06_01_Peso_55");
        exercises.add(exercise47);

        ExerciseItem exercise49 = new ExerciseItem(StringTokens.tokenTrx04, R.string.trx_04, R.string.musculo_8, ExerciseImageUrls.imageTrx04, R.string.trx_04,
                "D1_M7_06_03_Notas_57", "D1_M7_06_03_Reps_57", "D1_M7_06_03_Series_57", "D1_M7_06_03_Peso_57");
        exercises.add(exercise49);

        ExerciseItem exercise51 = new ExerciseItem(StringTokens.tokenTrx06, R.string.trx_06, R.string.musculo_8, ExerciseImageUrls.imageTrx06, R.string.trx_06,
                "D1_M7_06_05_Notas_59", "D1_M7_06_05_Reps_59", "D1_M7_06_05_Series_59", "D1_M7_06_05_Peso_59");
        exercises.add(exercise51);

        ExerciseItem exercise53 = new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12, R.string.musculo_8, ExerciseImageUrls.imageTrx12, R.string.trx_12,
                "D1_M7_06_07_Notas_61", "D1_M7_06_07_Reps_61", "D1_M7_06_07_Series_61", "D1_M7_06_07_Peso_61");
        exercises.add(exercise53);

        ExerciseItem exercise55 = new ExerciseItem(StringTokens.tokenTrx14, R.string.trx_14, R.string.musculo_8, ExerciseImageUrls.imageTrx14, R.string.trx_14,
                "D1_M7_06_09_Notas_63", "D1_M7_06_09_Reps_63", "D1_M7_06_09_Series_63", "D1_M7_06_09_Peso_63");
        exercises.add(exercise55);

        ExerciseItem exercise62 = new ExerciseItem(StringTokens.tokenTrx22, R.string.trx_22, R.string.musculo_8, ExerciseImageUrls.imageTrx22, R.string.trx_22,
                "D1_M7_06_15_Notas_69", "D1_M7_06_15_Reps_69", "D1_M7_06_15_Series_69", "D1_M7_06_15_Peso_69");
        exercises.add(exercise62);

        ExerciseItem exercise63 = new ExerciseItem(StringTokens.tokenTrx23, R.string.trx_23, R.string.musculo_8, ExerciseImageUrls.imageTrx23, R.string.trx_23,
                "D1_M7_06_16_Notas_70", "D1_M7_06_16_Reps_70", "D1_M7_06_16_Series_70", "D1_M7_06_16_Peso_70");
        exercises.add(exercise63);

        ExerciseItem exercise64 = new ExerciseItem(StringTokens.tokenTrx24, R.string.trx_24, R.string.musculo_8, ExerciseImageUrls.imageTrx24, R.string.trx_24,
                "D1_M7_06_17_Notas_71", "D1_M7_06_17_Reps_71", "D1_M7_06_17_Series_71", "D1_M7_06_17_Peso_71");
        exercises.add(exercise64);


        // The second group starts here; it is tagged with R.string.musculo_9 instead of musculo_8.
        ExerciseItem exercise48 = new ExerciseItem(StringTokens.tokenTrx03, R.string.trx_03, R.string.musculo_9, ExerciseImageUrls.imageTrx03, R.string.trx_03,
                "D1_M7_06_02_Notas_56", "D1_M7_06_02_Reps_56", "D1_M7_06_02_Series_56", "D1_M7_06_02_Peso_56");
        exercises.add(exercise48);

        ExerciseItem exercise50 = new ExerciseItem(StringTokens.tokenTrx05, R.string.trx_05, R.string.musculo_9, ExerciseImageUrls.imageTrx05, R.string.trx_05,
                "D1_M7_06_04_Notas_58", "D1_M7_06_04_Reps_58", "D1_M7_06_04_Series_58", "D1_M7_06_04_Peso_58");
        exercises.add(exercise50);

        ExerciseItem exercise52 = new ExerciseItem(StringTokens.tokenTrx07, R.string.trx_07, R.string.musculo_9, ExerciseImageUrls.imageTrx07, R.string.trx_07,
                "D1_M7_06_06_Notas_60", "D1_M7_06_06_Reps_60", "D1_M7_06_06_Series_60", "D1_M7_06_06_Peso_60");
        exercises.add(exercise52);

        ExerciseItem exercise54 = new ExerciseItem(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_9, ExerciseImageUrls.imageTrx13, R.string.trx_13,
                "D1_M7_06_08_Notas_62", "D1_M7_06_08_Reps_62", "D1_M7_06_08_Series_62", "D1_M7_06_08_Peso_62");
        exercises.add(exercise54);

        ExerciseItem exercise56 = new ExerciseItem(StringTokens.tokenTrx15, R.string.trx_15, R.string.musculo_9, ExerciseImageUrls.imageTrx15, R.string.trx_15,
                "D1_M7_06_10_Notas_64", "D1_M7_06_10_Reps_64", "D1_M7_06_10_Series_64", "D1_M7_06_10_Peso_64");
        exercises.add(exercise56);

        ExerciseItem exercise57 = new ExerciseItem(StringTokens.tokenTrx16, R.string.trx_16, R.string.musculo_9, ExerciseImageUrls.imageTrx16, R.string.trx_16,
                "D1_M7_06_11_Notas_65", "D1_M7_06_11_Reps_65", "D1_M7_06_11_Series_65", "D1_M7_06_11_Peso_65");
        exercises.add(exercise57);

        ExerciseItem exercise58 = new ExerciseItem(StringTokens.tokenTrx17, R.string.trx_17, R.string.musculo_9, ExerciseImageUrls.imageTrx17, R.string.trx_17,
                "D1_M7_06_12_Notas_66", "D1_M7_06_12_Reps_66", "D1_M7_06_12_Series_66", "D1_M7_06_12_Peso_66");
        exercises.add(exercise58);

        ExerciseItem exercise59 = new ExerciseItem(StringTokens.tokenTrx18, R.string.trx_18, R.string.musculo_9, ExerciseImageUrls.imageTrx18, R.string.trx_18,
                "D1_M7_06_13_Notas_67", "D1_M7_06_13_Reps_67", "D1_M7_06_13_Series_67", "D1_M7_06_13_Peso_67");
        exercises.add(exercise59);

        ExerciseItem exercise60 = new ExerciseItem(StringTokens.tokenTrx19, R.string.trx_19, R.string.musculo_9, ExerciseImageUrls.imageTrx19, R.string.trx_19,
                "D1_M7_06_14_Notas_68", "D1_M7_06_14_Reps_68", "D1_M7_06_14_Series_68", "D1_M7_06_14_Peso_68");
        exercises.add(exercise60);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback is empty, so nothing waits for initialization; the interstitial
        // load below is started straight away in the same call.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: one of the two callbacks later sets the interstitialAd field,
        // so the list is usable before any ad exists.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // The list must exist before the adapter is constructed because it is passed to the
        // RoutineAdapter constructor; loadExercises fills it later, before the view is returned.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        RoutineAdapter exerciseAdapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(exerciseAdapter);

        loadExercises();
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is assumed to be a valid index into exercises, which holds as long as the
        // adapter is built on this same list.
        ExerciseItem item = exercises.get(position);
        int word = item.getWord();
        int pos = item.getPos();
        final String gif = item.getGif();
        int texto = item.getTexto();
        final String notas = item.getNotas();
        final String video = item.getVideo();

        final String reps = item.getReps();
        final String series = item.getSeries();
        final String peso = item.getPeso();

        // All nine values are written on every click, so each one from the previous selection is
        // replaced rather than left over.
        SharedPreferences.Editor e = wordPrefs.edit();
        e.putInt("word", word);
        e.putInt("pos", pos);
        e.putString("gif", gif);
        e.putInt("texto", texto);
        e.putString("notas", notas);
        e.putString("video", video);
        e.putString("reps", reps);
        e.putString("series", series);
        e.putString("peso", peso);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so reads in the same process right after this already see the new values.
        e.apply();

        // The intent carries no extras; the selection is passed on only through the preferences
        // written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // The ad is shown after the next activity has been requested, so it appears over the
        // screen being opened.
        showAdIfNotSubscribed();
    }

    /**
     * Returns false when the key has never been stored.
     */
    public boolean isPurchased(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    /**
     * Reads the same preferences file, with the same false default, as isPurchased.
     */
    public boolean isUnlocked(String productId) {
        return getPrefs().getBoolean(productId, false);
    }
}
