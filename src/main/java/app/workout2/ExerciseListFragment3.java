/*
 * Builds a fixed list of eighteen kettlebell exercise entries, shows them in a one-column
 * RecyclerView, and handles taps on them. A tap copies the chosen entry's fields into the
 * "spWords" preferences, opens WordActivity, and may then show an interstitial ad. The ad is
 * loaded asynchronously when the view is created, and the callback stores it in a field that the
 * tap handler reads later. The ad is skipped when any of four boolean flags in the "MyPrf2023_1"
 * preferences is true. onCreateView must run before any tap, because it creates the list, the
 * preferences handle and the adapter that the tap handler uses.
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
import exercisemodel.ExerciseItem;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the adapter's click listener, so taps arrive in onItemClick with an adapter
 * position.
 */
public class ExerciseListFragment3 extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Stays null until onAdLoaded runs and goes back to null if loading fails, so early taps find
     * no ad to show.
     */
    private InterstitialAd interstitialAd;

    /**
     * Created in onCreateView and filled by loadExercises, so it is null before the view exists.
     */
    private List<ExerciseItem> exercises;
    /**
     * The preferences that receive the tapped exercise's fields.
     */
    private SharedPreferences wordPrefs;

    /**
     * The name concatenates to "MyPrf2023_1". It needs the fragment attached to an activity,
     * because it calls getActivity().
     */
    private SharedPreferences getSettingsPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_" + 1, Context.MODE_PRIVATE);
    }
    /**
     * Shows the ad only when all four subscription or purchase flags are false; a missing flag
     * counts as false.
     */
    private void showInterstitialAd() {
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.secondSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.thirdSubscriptionKey) && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            // The ad is shown only if it has already loaded. If loading is still running or has
            // failed, the tap simply opens the exercise with no ad.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }
    /**
     * Appends entries in a fixed order and does not clear the list first, so calling it twice
     * would add duplicate entries. Each entry gets four strings that differ only in their middle
     * word. Their two numbers step together, from 01 and 55 for the first entry to 18 and 72 for
     * the last.
     */
    private void loadExercises() {

        //kett (rutina / Ejercicio)

        ExerciseItem exerciseItem = new ExerciseItem(StringTokens.tokenKett04, R.string.kett_04, R.string.musculo_6, ExerciseImageUrls.imageKett04, R.string.kett_04, "D3_M5_03_01_Notas_55", "D3_M5_03_01_Reps_55",
                "D3_M5_03_01_Series_55", "D3_M5_03_01_Peso_55");
        // List order is the click order: the adapter position passed to onItemClick indexes
        // this list.
        exercises.add(exerciseItem);

        // The second entry's strings carry 02 and 56, one step after the first entry's 01 and 55.
        exerciseItem = new ExerciseItem(StringTokens.tokenKett05, R.string.kett_05, R.string.musculo_6, ExerciseImageUrls.imageKett05, R.string.kett_05,"D3_M5_03_02_Notas_56",
                "D3_M5_03_02_Reps_56",
                "D3_M5_03_02_Series_56", "D3_M5_03_02_Peso_56");
        exercises.add(exerciseItem);

        exerciseItem = new ExerciseItem(StringTokens.tokenKett13, R.string.kett_13, R.string.musculo_6, ExerciseImageUrls.imageKett13, R.string.kett_13,"D3_M5_03_03_Notas_57",
                "D3_M5_03_03_Reps_57",
                "D3_M5_03_03_Series_57", "D3_M5_03_03_Peso_57");
        exercises.add(exerciseItem);

        exerciseItem = new ExerciseItem(StringTokens.tokenKett15, R.string.kett_15, R.string.musculo_6, ExerciseImageUrls.imageKett15, R.string.kett_15,"D3_M5_03_04_Notas_58",
                "D3_M5_03_04_Reps_58",
                "D3_M5_03_04_Series_58", "D3_M5_03_04_Peso_58");
        exercises.add(exerciseItem);

        exerciseItem = new ExerciseItem(StringTokens.tokenKett24, R.string.kett_24, R.string.musculo_6, ExerciseImageUrls.imageKett24, R.string.kett_24,"D3_M5_03_05_Notas_59",
                "D3_M5_03_05_Reps_59",
                "D3_M5_03_05_Series_59", "D3_M5_03_05_Peso_59");
        exercises.add(exerciseItem);

        exerciseItem = new ExerciseItem(StringTokens.tokenKett25, R.string.kett_25, R.string.musculo_6, ExerciseImageUrls.imageKett25, R.string.kett_25,"D3_M5_03_06_Notas_60",
                "D3_M5_03_06_Reps_60",
                "D3_M5_03_06_Series_60", "D3_M5_03_06_Peso_60");
        exercises.add(exerciseItem);

        exerciseItem = new ExerciseItem(StringTokens.tokenKett26, R.string.kett_26, R.string.musculo_6, ExerciseImageUrls.imageKett26, R.string.kett_26,"D3_M5_03_07_Notas_61",
                "D3_M5_03_07_Reps_61",
                "D3_M5_03_07_Series_61", "D3_M5_03_07_Peso_61");
        exercises.add(exerciseItem);

        exerciseItem = new ExerciseItem(StringTokens.tokenKett27, R.string.kett_27, R.string.musculo_6, ExerciseImageUrls.imageKett27, R.string.kett_27,"D3_M5_03_08_Notas_62",
                "D3_M5_03_08_Reps_62",
                "D3_M5_03_08_Series_62", "D3_M5_03_08_Peso_62");
        exercises.add(exerciseItem);

        exerciseItem = new ExerciseItem(StringTokens.tokenKett28, R.string.kett_28, R.string.musculo_6, ExerciseImageUrls.imageKett28, R.string.kett_28,"D3_M5_03_09_Notas_63",
                "D3_M5_03_09_Reps_63",
                "D3_M5_03_09_Series_63", "D3_M5_03_09_Peso_63");
        exercises.add(exerciseItem);

        exerciseItem = new ExerciseItem(StringTokens.tokenKett29, R.string.kett_29, R.string.musculo_6, ExerciseImageUrls.imageKett29, R.string.kett_29,"D3_M5_03_10_Notas_64",
                "D3_M5_03_10_Reps_64",
                "D3_M5_03_10_Series_64", "D3_M5_03_10_Peso_64");
        exercises.add(exerciseItem);

        exerciseItem = new ExerciseItem(StringTokens.tokenKett30, R.string.kett_30, R.string.musculo_6, ExerciseImageUrls.imageKett30, R.string.kett_30,"D3_M5_03_11_Notas_65",
                "D3_M5_03_11_Reps_65",
                "D3_M5_03_11_Series_65", "D3_M5_03_11_Peso_65");
        exercises.add(exerciseItem);

        exerciseItem = new ExerciseItem(StringTokens.tokenKett32, R.string.kett_32, R.string.musculo_6, ExerciseImageUrls.imageKett32, R.string.kett_32,"D3_M5_03_12_Notas_66",
                "D3_M5_03_12_Reps_66",
                "D3_M5_03_12_Series_66", "D3_M5_03_12_Peso_66");
        exercises.add(exerciseItem);

        exerciseItem = new ExerciseItem(StringTokens.tokenKett33, R.string.kett_33, R.string.musculo_6, ExerciseImageUrls.imageKett33, R.string.kett_33,"D3_M5_03_13_Notas_67",
                "D3_M5_03_13_Reps_67",
                "D3_M5_03_13_Series_67", "D3_M5_03_13_Peso_67");
        exercises.add(exerciseItem);

        exerciseItem = new ExerciseItem(StringTokens.tokenKett34, R.string.kett_34, R.string.musculo_6, ExerciseImageUrls.imageKett34, R.string.kett_34,"D3_M5_03_14_Notas_68",
                "D3_M5_03_14_Reps_68",
                "D3_M5_03_14_Series_68", "D3_M5_03_14_Peso_68");
        exercises.add(exerciseItem);

        exerciseItem = new ExerciseItem(StringTokens.tokenKett35, R.string.kett_35, R.string.musculo_6, ExerciseImageUrls.imageKett35, R.string.kett_35,"D3_M5_03_15_Notas_69",
                "D3_M5_03_15_Reps_69",
                "D3_M5_03_15_Series_69", "D3_M5_03_15_Peso_69");
        exercises.add(exerciseItem);

        exerciseItem = new ExerciseItem(StringTokens.tokenKett36, R.string.kett_36, R.string.musculo_6, ExerciseImageUrls.imageKett36, R.string.kett_36,"D3_M5_03_16_Notas_70",
                "D3_M5_03_16_Reps_70",
                "D3_M5_03_16_Series_70", "D3_M5_03_16_Peso_70");
        exercises.add(exerciseItem);

        exerciseItem = new ExerciseItem(StringTokens.tokenKett51, R.string.kett_51, R.string.musculo_6, ExerciseImageUrls.imageKett51, R.string.kett_51,"D3_M5_03_17_Notas_71",
                "D3_M5_03_17_Reps_71",
                "D3_M5_03_17_Series_71", "D3_M5_03_17_Peso_71");
        exercises.add(exerciseItem);

        // Last entry, 18 and 72. A new entry appended below would follow the pattern with 19 and
        // 73.
        exerciseItem = new ExerciseItem(StringTokens.tokenKett58, R.string.kett_58, R.string.musculo_6, ExerciseImageUrls.imageKett58, R.string.kett_58,"D3_M5_03_18_Notas_72",
                "D3_M5_03_18_Reps_72",
                "D3_M5_03_18_Series_72", "D3_M5_03_18_Peso_72");
        exercises.add(exerciseItem);

    }

    /**
     * Inflates the layout and starts ad setup. It then wires the list, adapter and click listener,
     * and fills the list last.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, and the load below does not wait for it; it is issued
        // straight away.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource. The callbacks run later, so the field may
        // still be null when this method returns.
        InterstitialAd.load(requireContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        
                // Clearing the field on failure keeps showInterstitialAd from showing an ad that
                // did not load.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitial) {
                interstitialAd = interstitial;
           
            }
        });


        // Assigned before any tap can arrive, because onItemClick writes through this handle.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list is created each time the view is created, so entries from an earlier view are
        // not carried over.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = v.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(requireContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView .setLayoutManager(new GridLayoutManager(requireContext(),1));
        recyclerView.setAdapter(adapter);


        // Cargar ejercicios en la lista
        loadExercises();

        return v;
    }

    /**
     * Copies nine fields of the tapped entry into "spWords", opens WordActivity, then tries the
     * ad. For example, position 0 picks the kett_04 entry built first in loadExercises.
     */
    @Override
    public void onItemClick(View view, int position) {
        ExerciseItem exerciseItem = exercises.get(position);
        int word = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gifUrl = exerciseItem.getGif();
        int textoId = exerciseItem.getTexto();
        String notes = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        // The local names are crossed: `series` holds getReps() and `reps` holds getSeries(). The
        // putString calls below cross them back, so key "reps" still gets getReps() and key
        // "series" gets getSeries().
        String series = exerciseItem.getReps();
        String reps = exerciseItem.getSeries();
        String pessoo = exerciseItem.getPeso();
        // All nine values go into one editor, so they are committed together.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gifUrl);
        editor.putInt("texto", textoId);
        editor.putString("notas", notes);
        editor.putString("video", video);
        editor.putString("reps", series);
        editor.putString("series", reps);
        editor.putString("peso", pessoo);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // This is why the values are written before the activity is started.
        editor.apply();
        Intent intent = new Intent(requireContext(), WordActivity.class);
        startActivity(intent);
        // Runs after startActivity, so when an ad is available it is shown over the newly launched
        // screen.
        showInterstitialAd();

    }
    /**
     * Reads a boolean from the settings preferences and treats an absent key as false.
     */
    public boolean isFlagSet(String flagKey) {
        return getSettingsPrefs().getBoolean(flagKey, false);
    }

    /**
     * Same lookup as isFlagSet: it is false when the key is absent.
     */
    public boolean isFlagEnabled(String flagValue) {
        SharedPreferences sharedPreferences = getSettingsPrefs();
        return sharedPreferences.getBoolean(flagValue, false);
    }
}
