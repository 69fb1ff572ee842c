/*
 * Shows a single-column list of exercises and hands the tapped one to another screen, with an
 * interstitial ad shown in between. onCreateView starts the ads SDK, begins loading an
 * interstitial in the background, builds the exercise list and binds it to a RoutineAdapter that
 * reports taps back to this fragment. onItemClick writes the chosen item's fields into the
 * "spWords" preferences and then opens WordActivity. After that, it shows the loaded interstitial,
 * but only when none of the four purchase flags in the "MyPrf2023_1" preferences is set.
 */
package app.exercise19;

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
import exercisedata.ExerciseImages;
import exercisedata.ExerciseTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the adapter's click listener in onCreateView, so each position it receives
 * indexes straight into exercises.
 */
public class RoutineFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Handle on the "spWords" file, assigned in onCreateView; onItemClick needs it, so clicks can
     * only be handled after the view has been created.
     */
    private android.content.SharedPreferences prefs;
    /**
     * Order of insertion is the order on screen, and onItemClick relies on list index equal to
     * adapter position.
     */
    private List<ExerciseItem> exercises;

    /**
     * Reads from the "MyPrf2023_1" file, not from prefs; a flag that was never written counts as
     * false.
     */
    public boolean hasFlag(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Same lookup as hasFlag, returning false for an absent key.
     */
    public boolean checkFlag(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Stays null until the load callback delivers an ad, and is set back to null if loading fails;
     * onItemClick shows it only when non-null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Looked up on every call rather than cached, and needs the fragment attached because
     * getActivity() must be non-null.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Inicializar SDK de anuncios
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Opción para inicializar los adaptadores aquí
            }
        });

        // The load is asynchronous: one of the two callbacks below runs later, possibly after this
        // method has returned, so early clicks may find no ad yet.
        AdRequest adRequest = new AdRequest.Builder().build();
        String ADUNIT_ID = getResources().getString(R.string.interstitial_ad_unit_id);
        InterstitialAd.load(getContext(), ADUNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Leaves interstitialAd null so a click simply skips the ad; no retry is
                        // made here.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The ad is kept for the next eligible click; it is loaded once per
                        // onCreateView.
                        interstitialAd = ad;
                    }
                });

        // Separate file from the one getPrefs reads: this one carries the selected exercise, the
        // other carries purchase flags.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Inicializar la lista de ejercicios
        exercises = new ArrayList<>();

        // Span count 1 on the GridLayoutManager makes the grid a single column.
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        // Item size does not depend on adapter contents, letting the RecyclerView skip relayout of
        // itself when items change.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter and fills the same list object that was passed to the adapter's
        // constructor.
        loadExercises();
        return view;
    }

    /**
     * Appends 29 hard-coded entries: the first 12 use R.string.musculo_8 and the remaining 17 use
     * R.string.musculo_9, so order follows that grouping rather than the numbers in the token
     * names. Each entry repeats its title resource in the second and fifth argument, and its four
     * key strings (Notas, Reps, Series, Peso) share one numeric suffix from 55 to 84 that no other
     * entry uses. Calling it twice would duplicate every row.
     */
    private void loadExercises() {
        exercises.add(new ExerciseItem(ExerciseTokens.kett04, R.string.kett_04, R.string.musculo_8, ExerciseImages.kett04, R.string.kett_04, "D4_M7_03_01_Notas_55", "D4_M7_03_01_Reps_55", "D4_M7_03_01_Series_55", "D4_M7_03_01_Peso_55"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett05, R.string.kett_05, R.string.musculo_8, ExerciseImages.kett05, R.string.kett_05, "D4_M7_03_02_Notas_56", "D4_M7_03_02_Reps_56", "D4_M7_03_02_Series_56", "D4_M7_03_02_Peso_56"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett24, R.string.kett_24, R.string.musculo_8, ExerciseImages.kett24, R.string.kett_24, "D4_M7_03_05_Notas_59", "D4_M7_03_05_Reps_59", "D4_M7_03_05_Series_59", "D4_M7_03_05_Peso_59"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett38, R.string.kett_38, R.string.musculo_8, ExerciseImages.kett38, R.string.kett_38, "D4_M7_03_09_Notas_63", "D4_M7_03_09_Reps_63", "D4_M7_03_09_Series_63", "D4_M7_03_09_Peso_63"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett39, R.string.kett_39, R.string.musculo_8, ExerciseImages.kett39, R.string.kett_39, "D4_M7_03_10_Notas_64", "D4_M7_03_10_Reps_64", "D4_M7_03_10_Series_64", "D4_M7_03_10_Peso_64"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett40, R.string.kett_40, R.string.musculo_8, ExerciseImages.kett40, R.string.kett_40, "D4_M7_03_11_Notas_65", "D4_M7_03_11_Reps_65", "D4_M7_03_11_Series_65", "D4_M7_03_11_Peso_65"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett43, R.string.kett_43, R.string.musculo_8, ExerciseImages.kett43, R.string.kett_43, "D4_M7_03_14_Notas_68", "D4_M7_03_14_Reps_68", "D4_M7_03_14_Series_68", "D4_M7_03_14_Peso_68"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett44, R.string.kett_44, R.string.musculo_8, ExerciseImages.kett44, R.string.kett_44, "D4_M7_03_15_Notas_69", "D4_M7_03_15_Reps_69", "D4_M7_03_15_Series_69", "D4_M7_03_15_Peso_69"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett45, R.string.kett_45, R.string.musculo_8, ExerciseImages.kett45, R.string.kett_45, "D4_M7_03_16_Notas_70", "D4_M7_03_16_Reps_70", "D4_M7_03_16_Series_70", "D4_M7_03_16_Peso_70"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett47, R.string.kett_47, R.string.musculo_8, ExerciseImages.kett47, R.string.kett_47, "D4_M7_03_18_Notas_72", "D4_M7_03_18_Reps_72", "D4_M7_03_18_Series_72", "D4_M7_03_18_Peso_72"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett52, R.string.kett_52, R.string.musculo_8, ExerciseImages.kett52, R.string.kett_52, "D4_M7_03_23_Notas_77", "D4_M7_03_23_Reps_77", "D4_M7_03_23_Series_77", "D4_M7_03_23_Peso_77"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett53, R.string.kett_53, R.string.musculo_8, ExerciseImages.kett53, R.string.kett_53, "D4_M7_03_24_Notas_78", "D4_M7_03_24_Reps_78", "D4_M7_03_24_Series_78", "D4_M7_03_24_Peso_78"));
        // First musculo_9 entry; kett06 sits here, after kett53, because of the group split rather
        // than numeric order.
        exercises.add(new ExerciseItem(ExerciseTokens.kett06, R.string.kett_06, R.string.musculo_9, ExerciseImages.kett06, R.string.kett_06, "D4_M7_03_03_Notas_57", "D4_M7_03_03_Reps_57", "D4_M7_03_03_Series_57", "D4_M7_03_03_Peso_57"));

        exercises.add(new ExerciseItem(ExerciseTokens.kett13, R.string.kett_13, R.string.musculo_9, ExerciseImages.kett13, R.string.kett_13, "D4_M7_03_04_Notas_58", "D4_M7_03_04_Reps_58", "D4_M7_03_04_Series_58", "D4_M7_03_04_Peso_58"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett31, R.string.kett_31, R.string.musculo_9, ExerciseImages.kett31, R.string.kett_31, "D4_M7_03_06_Notas_60", "D4_M7_03_06_Reps_60", "D4_M7_03_06_Series_60", "D4_M7_03_06_Peso_60"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett36, R.string.kett_36, R.string.musculo_9, ExerciseImages.kett36, R.string.kett_36, "D4_M7_03_07_Notas_61", "D4_M7_03_07_Reps_61", "D4_M7_03_07_Series_61", "D4_M7_03_07_Peso_61"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett37, R.string.kett_37, R.string.musculo_9, ExerciseImages.kett37, R.string.kett_37, "D4_M7_03_08_Notas_62", "D4_M7_03_08_Reps_62", "D4_M7_03_08_Series_62", "D4_M7_03_08_Peso_62"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett41, R.string.kett_41, R.string.musculo_9, ExerciseImages.kett41, R.string.kett_41, "D4_M7_03_12_Notas_66", "D4_M7_03_12_Reps_66", "D4_M7_03_12_Series_66", "D4_M7_03_12_Peso_66"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett42, R.string.kett_42, R.string.musculo_9, ExerciseImages.kett42, R.string.kett_42, "D4_M7_03_13_Notas_67", "D4_M7_03_13_Reps_67", "D4_M7_03_13_Series_67", "D4_M7_03_13_Peso_67"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett48, R.string.kett_48, R.string.musculo_9, ExerciseImages.kett48, R.string.kett_48, "D4_M7_03_19_Notas_73", "D4_M7_03_19_Reps_73", "D4_M7_03_19_Series_73", "D4_M7_03_19_Peso_73"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett49, R.string.kett_49, R.string.musculo_9, ExerciseImages.kett49, R.string.kett_49, "D4_M7_03_20_Notas_74", "D4_M7_03_20_Reps_74", "D4_M7_03_20_Series_74", "D4_M7_03_20_Peso_74"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett50, R.string.kett_50, R.string.musculo_9, ExerciseImages.kett50, R.string.kett_50, "D4_M7_03_21_Notas_75", "D4_M7_03_21_Reps_75", "D4_M7_03_21_Series_75", "D4_M7_03_21_Peso_75"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett51, R.string.kett_51, R.string.musculo_9, ExerciseImages.kett51, R.string.kett_51, "D4_M7_03_22_Notas_76", "D4_M7_03_22_Reps_76", "D4_M7_03_22_Series_76", "D4_M7_03_22_Peso_76"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett54, R.string.kett_54, R.string.musculo_9, ExerciseImages.kett54, R.string.kett_54, "D4_M7_03_25_Notas_79", "D4_M7_03_25_Reps_79", "D4_M7_03_25_Series_79", "D4_M7_03_25_Peso_79"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett55, R.string.kett_55, R.string.musculo_9, ExerciseImages.kett55, R.string.kett_55, "D4_M7_03_26_Notas_80", "D4_M7_03_26_Reps_80", "D4_M7_03_26_Series_80", "D4_M7_03_26_Peso_80"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett56, R.string.kett_56, R.string.musculo_9, ExerciseImages.kett56, R.string.kett_56, "D4_M7_03_27_Notas_81", "D4_M7_03_27_Reps_81", "D4_M7_03_27_Series_81", "D4_M7_03_27_Peso_81"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett58, R.string.kett_58, R.string.musculo_9, ExerciseImages.kett58, R.string.kett_58, "D4_M7_03_28_Notas_82", "D4_M7_03_28_Reps_82", "D4_M7_03_28_Series_82", "D4_M7_03_28_Peso_82"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett59, R.string.kett_59, R.string.musculo_9, ExerciseImages.kett59, R.string.kett_59, "D4_M7_03_29_Notas_83", "D4_M7_03_29_Reps_83", "D4_M7_03_29_Series_83", "D4_M7_03_29_Peso_83"));
        exercises.add(new ExerciseItem(ExerciseTokens.kett60, R.string.kett_60, R.string.musculo_9, ExerciseImages.kett60, R.string.kett_60, "D4_M7_03_30_Notas_84", "D4_M7_03_30_Reps_84", "D4_M7_03_30_Series_84", "D4_M7_03_30_Peso_84"));

    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and must be below exercises.size(), otherwise get
        // throws.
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
        // All nine values go into one editor and are committed together, so a reader never sees
        // fields from two different exercises mixed. apply() updates the in-memory preferences at
        // once and writes to disk in the background, so the activity started next in the same
        // process already sees them.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        // The activity is started before the ad check, so the interstitial, when shown, appears
        // over the newly opened screen rather than delaying it.
        startActivity(new Intent(getContext(), WordActivity.class));
        // Only users without any of the purchase flags see the interstitial
        if (!(checkFlag(SubsActivity.firstSubscriptionKey) || checkFlag(SubsActivity.secondSubscriptionKey) || checkFlag(SubsActivity.thirdSubscriptionKey) || hasFlag(SubsActivity.purchaseFlagKey))) {
            // Reached only when all four flags read false; for example, if just the third
            // subscription key is true, the whole block is skipped. The null check covers an ad
            // that is still loading or failed to load, in which case the click proceeds with no
            // ad.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }
}
