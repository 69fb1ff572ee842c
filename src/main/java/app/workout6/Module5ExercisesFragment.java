/*
 * Lists 21 fixed exercise entries in a single-column RecyclerView. When one is tapped, it stores
 * that entry's details in the "spWords" preferences and opens WordActivity. onCreateView builds
 * the list, requests an interstitial ad and registers this fragment as the adapter's click
 * listener; onItemClick then looks up the tapped ExerciseItem by its position. The loaded ad is
 * kept in a field and shown after navigation only when no purchase or subscription flag is true in
 * a separate settings preferences file. Both the list and the preference handle are created in
 * onCreateView, so clicks can only be handled once the view exists.
 */
package app.workout6;

import android.app.Activity;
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

import exercisemodel.ExerciseItem;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Module5ExercisesFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Null until the asynchronous load started in onCreateView succeeds, and set back to null if
     * loading fails; showInterstitialIfAllowed checks for null, so a tap before an ad arrives
     * shows nothing.
     */
    private InterstitialAd interstitialAd;
    /**
     * Handoff file for the tapped exercise, assigned in onCreateView; onItemClick depends on that
     * having run first.
     */
    private SharedPreferences wordsPrefs;
    /**
     * Same list instance the RoutineAdapter was built with; a row's adapter position is used
     * directly as the index into it.
     */
    private List<ExerciseItem> exercises;

    /**
     * Both hasSubscription and hasPurchase read this one private settings file; getActivity() must
     * be non-null, so this only works while the fragment is attached.
     */
    private SharedPreferences getSettingsPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when none of the purchase or subscription flags is stored.
    private void showInterstitialIfAllowed() {
        // A single true flag is enough to suppress the ad; a missing key reads as false, so with
        // no stored flags the ad is shown.
        if (!hasPurchase(SubsActivity.firstSubscriptionKey) && !hasPurchase(SubsActivity.secondSubscriptionKey) &&
                !hasPurchase(SubsActivity.thirdSubscriptionKey) && !hasSubscription(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null)
                interstitialAd.show(getActivity());
        }
    }

    /**
     * Appends 21 entries in display order, each with its own four preference key strings, numbered
     * 01 to 21 in the middle segment and 55 to 75 at the end; for example, the third entry uses
     * the "_03_" keys ending in 57. A second call would append everything again and duplicate
     * every row.
     */
    private void loadExercises() {
        exercises.add(new ExerciseItem(StringTokens.tokenBosu07, R.string.bosu_07, R.string.musculo_6, ExerciseImageUrls.imageBosu07, R.string.bosu_07, "D4_M5_07_01_Notas_55", "D4_M5_07_01_Reps_55", "D4_M5_07_01_Series_55", "D4_M5_07_01_Peso_55"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu12, R.string.bosu_12, R.string.musculo_6, ExerciseImageUrls.imageBosu12, R.string.bosu_12, "D4_M5_07_02_Notas_56", "D4_M5_07_02_Reps_56", "D4_M5_07_02_Series_56", "D4_M5_07_02_Peso_56"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu22, R.string.bosu_22, R.string.musculo_6, ExerciseImageUrls.imageBosu22, R.string.bosu_22, "D4_M5_07_03_Notas_57", "D4_M5_07_03_Reps_57", "D4_M5_07_03_Series_57", "D4_M5_07_03_Peso_57"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu25, R.string.bosu_25, R.string.musculo_6, ExerciseImageUrls.imageBosu25, R.string.bosu_25, "D4_M5_07_04_Notas_58", "D4_M5_07_04_Reps_58", "D4_M5_07_04_Series_58", "D4_M5_07_04_Peso_58"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu26, R.string.bosu_26, R.string.musculo_6, ExerciseImageUrls.imageBosu26, R.string.bosu_26, "D4_M5_07_05_Notas_59", "D4_M5_07_05_Reps_59", "D4_M5_07_05_Series_59", "D4_M5_07_05_Peso_59"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu28, R.string.bosu_28, R.string.musculo_6, ExerciseImageUrls.imageBosu28, R.string.bosu_28, "D4_M5_07_06_Notas_60", "D4_M5_07_06_Reps_60", "D4_M5_07_06_Series_60", "D4_M5_07_06_Peso_60"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu32, R.string.bosu_32, R.string.musculo_6, ExerciseImageUrls.imageBosu32, R.string.bosu_32, "D4_M5_07_07_Notas_61", "D4_M5_07_07_Reps_61", "D4_M5_07_07_Series_61", "D4_M5_07_07_Peso_61"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu33, R.string.bosu_33, R.string.musculo_6, ExerciseImageUrls.imageBosu33, R.string.bosu_33, "D4_M5_07_08_Notas_62", "D4_M5_07_08_Reps_62", "D4_M5_07_08_Series_62", "D4_M5_07_08_Peso_62"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu34, R.string.bosu_34, R.string.musculo_6, ExerciseImageUrls.imageBosu34, R.string.bosu_34, "D4_M5_07_09_Notas_63", "D4_M5_07_09_Reps_63", "D4_M5_07_09_Series_63", "D4_M5_07_09_Peso_63"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu35, R.string.bosu_35, R.string.musculo_6, ExerciseImageUrls.imageBosu35, R.string.bosu_35, "D4_M5_07_10_Notas_64", "D4_M5_07_10_Reps_64", "D4_M5_07_10_Series_64", "D4_M5_07_10_Peso_64"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu36, R.string.bosu_36, R.string.musculo_6, ExerciseImageUrls.imageBosu36, R.string.bosu_36, "D4_M5_07_11_Notas_65", "D4_M5_07_11_Reps_65", "D4_M5_07_11_Series_65", "D4_M5_07_11_Peso_65"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu37, R.string.bosu_37, R.string.musculo_6, ExerciseImageUrls.imageBosu37, R.string.bosu_37, "D4_M5_07_12_Notas_66", "D4_M5_07_12_Reps_66", "D4_M5_07_12_Series_66", "D4_M5_07_12_Peso_66"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu50, R.string.bosu_50, R.string.musculo_6, ExerciseImageUrls.imageBosu50, R.string.bosu_50, "D4_M5_07_13_Notas_67", "D4_M5_07_13_Reps_67", "D4_M5_07_13_Series_67", "D4_M5_07_13_Peso_67"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu59, R.string.bosu_59, R.string.musculo_6, ExerciseImageUrls.imageBosu59, R.string.bosu_59, "D4_M5_07_14_Notas_68", "D4_M5_07_14_Reps_68", "D4_M5_07_14_Series_68", "D4_M5_07_14_Peso_68"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu60, R.string.bosu_60, R.string.musculo_6, ExerciseImageUrls.imageBosu60, R.string.bosu_60, "D4_M5_07_15_Notas_69", "D4_M5_07_15_Reps_69", "D4_M5_07_15_Series_69", "D4_M5_07_15_Peso_69"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu61, R.string.bosu_61, R.string.musculo_6, ExerciseImageUrls.imageBosu61, R.string.bosu_61, "D4_M5_07_16_Notas_70", "D4_M5_07_16_Reps_70", "D4_M5_07_16_Series_70", "D4_M5_07_16_Peso_70"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu62, R.string.bosu_62, R.string.musculo_6, ExerciseImageUrls.imageBosu62, R.string.bosu_62, "D4_M5_07_17_Notas_71", "D4_M5_07_17_Reps_71", "D4_M5_07_17_Series_71", "D4_M5_07_17_Peso_71"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu63, R.string.bosu_63, R.string.musculo_6, ExerciseImageUrls.imageBosu63, R.string.bosu_63, "D4_M5_07_18_Notas_72", "D4_M5_07_18_Reps_72", "D4_M5_07_18_Series_72", "D4_M5_07_18_Peso_72"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu64, R.string.bosu_64, R.string.musculo_6, ExerciseImageUrls.imageBosu64, R.string.bosu_64, "D4_M5_07_19_Notas_73", "D4_M5_07_19_Reps_73", "D4_M5_07_19_Series_73", "D4_M5_07_19_Peso_73"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu65, R.string.bosu_65, R.string.musculo_6, ExerciseImageUrls.imageBosu65, R.string.bosu_65, "D4_M5_07_20_Notas_74", "D4_M5_07_20_Reps_74", "D4_M5_07_20_Series_74", "D4_M5_07_20_Peso_74"));
        exercises.add(new ExerciseItem(StringTokens.tokenBosu66, R.string.bosu_66, R.string.musculo_6, ExerciseImageUrls.imageBosu66, R.string.bosu_66, "D4_M5_07_21_Notas_75", "D4_M5_07_21_Reps_75", "D4_M5_07_21_Series_75", "D4_M5_07_21_Peso_75"));
    }

    @Override
    public View onCreateView(LayoutInflater inflador, ViewGroup contenedor, Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflador.inflate(R.layout.fragment_ejercicio_mirutina, contenedor, false);

        //Init Ads.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad arrives later through the callback, which writes the interstitialAd field; every
        // recreation of the view starts a new load.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
        // Opened once here so that onItemClick can write to it directly on each tap.
        wordsPrefs = getActivity().getSharedPreferences("spWords", Activity.MODE_PRIVATE);

        // Must exist before the adapter is built, since the adapter receives this same instance;
        // it is filled only at the end of this method by loadExercises.
        exercises = new ArrayList<>();
        RecyclerView recycler = (RecyclerView) v.findViewById(R.id.reciclador);
        RoutineAdapter adaptador = new RoutineAdapter(getContext(), exercises);
        recycler.setHasFixedSize(true);
        adaptador.setOnItemClickListener(Module5ExercisesFragment.this);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        recycler.setItemAnimator(animator);
        // A span count of 1 turns the grid into a single vertical column.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recycler.setAdapter(adaptador);

        loadExercises();
        return v;
    }

    @Override
    public void onItemClick(View v, int position) {
        // position must be a valid index into exercises (0 to 20 here); any other value makes get
        // throw IndexOutOfBoundsException.
        ExerciseItem exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int text = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // Each tap overwrites all nine keys, so the file only ever holds the latest selection.
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // reader of the same file in the activity started next sees them before the disk write
        // completes.
        SharedPreferences.Editor editor = wordsPrefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", text);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        // The Intent carries no extras; the selection reaches WordActivity only through the
        // preferences written above.
        Intent i = new Intent(getContext(), WordActivity.class);

        startActivity(i);
        // Runs after startActivity, so the ad decision is made once navigation has already been
        // requested.
        showInterstitialIfAllowed();
    }

    /**
     * Works exactly like hasPurchase: returns the stored boolean for the given key, or false when
     * the key is absent.
     */
    public boolean hasSubscription(String entitlement_id) {
        return getSettingsPrefs().getBoolean(entitlement_id, false);
    }
    public boolean hasPurchase(String subscription_id) {
        return getSettingsPrefs().getBoolean(subscription_id, false);
    }
}
