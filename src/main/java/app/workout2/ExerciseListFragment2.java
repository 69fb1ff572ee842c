/*
 * Shows a fixed, single-column list of exercise items and hands the tapped one to WordActivity
 * through SharedPreferences. onCreateView inflates the layout, starts the ad SDK, begins an
 * asynchronous interstitial load, opens the "spWords" preferences, creates an empty list, binds
 * the adapter and click listener, and then fills the list. On a tap, onItemClick copies all nine
 * fields of the chosen item into "spWords", launches WordActivity, and shows the interstitial only
 * if it has loaded and none of the four purchase flags in "MyPrf2023_1" is true.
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

/**
 * Registers itself with RoutineAdapter as the item click listener, so taps on list rows come back
 * to onItemClick with the row's adapter position.
 */
public class ExerciseListFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Stays null until the load callback delivers an ad, and is set back to null if loading fails;
     * the ad check therefore skips showing while a load is still pending.
     */
    private InterstitialAd interstitialAd;
    /**
     * Opened in onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences prefs;
    /**
     * Recreated empty on each onCreateView, then filled by loadExercises; onItemClick indexes it
     * by the position the adapter reports, so its order must match the rows shown.
     */
    private List<ExerciseItem> exercises;

    //For Subscriptions
    private SharedPreferences getPrefs() {
        // Calls getActivity() on every read, so it must only run while the fragment is attached; a
        // detached fragment gets null here and the call fails.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    // Shows the interstitial only when none of the purchase flags is set
    private void showInterstitialIfAllowed() {
        // A flag that was never written reads as false, so a fresh install counts as not
        // purchased. If any one flag is true, for example the second subscription key, no ad is
        // shown. The null check covers both a pending and a failed load.
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.secondSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.thirdSubscriptionKey) &&
                !isFlagSet(SubsActivity.purchaseFlagKey) &&
                interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Uses the same lookup as isFlagEnabled: a missing key yields false, and a key stored as a
     * non-boolean type would make getBoolean throw.
     */
    public boolean isFlagSet(String flagKey) {
        return getPrefs().getBoolean(flagKey, false);
    }
    public boolean isFlagEnabled(String flagKey) {
        return getPrefs().getBoolean(flagKey, false);
    }

    /**
     * Appends 28 items in a fixed order, all sharing the same muscle string resource, with each
     * string resource id passed in two argument slots. The token and image constants skip numbers,
     * so list position does not match the number in a constant's name: position 10 holds
     * tokenKett11 and position 11 holds tokenKett15. The four string keys per item carry a running
     * index from 01 to 28 and a suffix from 55 to 82. Each call appends without clearing, so the
     * list must start empty.
     */
    private void loadExercises(){
        ExerciseItem exerciseItem = new ExerciseItem(StringTokens.tokenKett01, R.string.kett_01, R.string.musculo_12, ExerciseImageUrls.imageKett01, R.string.kett_01, "D3_M3_03_01_Notas_55", "D3_M3_03_01_Reps_55", "D3_M3_03_01_Series_55", "D3_M3_03_01_Peso_55");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett02, R.string.kett_02, R.string.musculo_12, ExerciseImageUrls.imageKett02, R.string.kett_02, "D3_M3_03_02_Notas_56", "D3_M3_03_02_Reps_56", "D3_M3_03_02_Series_56", "D3_M3_03_02_Peso_56");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett03, R.string.kett_03, R.string.musculo_12, ExerciseImageUrls.imageKett03, R.string.kett_03, "D3_M3_03_03_Notas_57", "D3_M3_03_03_Reps_57", "D3_M3_03_03_Series_57", "D3_M3_03_03_Peso_57");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett04, R.string.kett_04, R.string.musculo_12, ExerciseImageUrls.imageKett04, R.string.kett_04, "D3_M3_03_04_Notas_58", "D3_M3_03_04_Reps_58", "D3_M3_03_04_Series_58", "D3_M3_03_04_Peso_58");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett05, R.string.kett_05, R.string.musculo_12, ExerciseImageUrls.imageKett05, R.string.kett_05, "D3_M3_03_05_Notas_59", "D3_M3_03_05_Reps_59", "D3_M3_03_05_Series_59", "D3_M3_03_05_Peso_59");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett06, R.string.kett_06, R.string.musculo_12, ExerciseImageUrls.imageKett06, R.string.kett_06, "D3_M3_03_06_Notas_60", "D3_M3_03_06_Reps_60", "D3_M3_03_06_Series_60", "D3_M3_03_06_Peso_60");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett07, R.string.kett_07, R.string.musculo_12, ExerciseImageUrls.imageKett07, R.string.kett_07, "D3_M3_03_07_Notas_61", "D3_M3_03_07_Reps_61", "D3_M3_03_07_Series_61", "D3_M3_03_07_Peso_61");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett08, R.string.kett_08, R.string.musculo_12, ExerciseImageUrls.imageKett08, R.string.kett_08, "D3_M3_03_08_Notas_62", "D3_M3_03_08_Reps_62", "D3_M3_03_08_Series_62", "D3_M3_03_08_Peso_62");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett09, R.string.kett_09, R.string.musculo_12, ExerciseImageUrls.imageKett09, R.string.kett_09, "D3_M3_03_09_Notas_63", "D3_M3_03_09_Reps_63", "D3_M3_03_09_Series_63", "D3_M3_03_09_Peso_63");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett10, R.string.kett_10, R.string.musculo_12, ExerciseImageUrls.imageKett10, R.string.kett_10, "D3_M3_03_10_Notas_64", "D3_M3_03_10_Reps_64", "D3_M3_03_10_Series_64", "D3_M3_03_10_Peso_64");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett11, R.string.kett_11, R.string.musculo_12, ExerciseImageUrls.imageKett11, R.string.kett_11, "D3_M3_03_11_Notas_65", "D3_M3_03_11_Reps_65", "D3_M3_03_11_Series_65", "D3_M3_03_11_Peso_65");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett15, R.string.kett_15, R.string.musculo_12, ExerciseImageUrls.imageKett15, R.string.kett_15, "D3_M3_03_12_Notas_66", "D3_M3_03_12_Reps_66", "D3_M3_03_12_Series_66", "D3_M3_03_12_Peso_66");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett16, R.string.kett_16, R.string.musculo_12, ExerciseImageUrls.imageKett16, R.string.kett_16, "D3_M3_03_13_Notas_67", "D3_M3_03_13_Reps_67", "D3_M3_03_13_Series_67", "D3_M3_03_13_Peso_67");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett17, R.string.kett_17, R.string.musculo_12, ExerciseImageUrls.imageKett17, R.string.kett_17, "D3_M3_03_14_Notas_68", "D3_M3_03_14_Reps_68", "D3_M3_03_14_Series_68", "D3_M3_03_14_Peso_68");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett18, R.string.kett_18, R.string.musculo_12, ExerciseImageUrls.imageKett18, R.string.kett_18, "D3_M3_03_15_Notas_69", "D3_M3_03_15_Reps_69", "D3_M3_03_15_Series_69", "D3_M3_03_15_Peso_69");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett19, R.string.kett_19, R.string.musculo_12, ExerciseImageUrls.imageKett19, R.string.kett_19, "D3_M3_03_16_Notas_70", "D3_M3_03_16_Reps_70", "D3_M3_03_16_Series_70", "D3_M3_03_16_Peso_70");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett20, R.string.kett_20, R.string.musculo_12, ExerciseImageUrls.imageKett20, R.string.kett_20, "D3_M3_03_17_Notas_71", "D3_M3_03_17_Reps_71", "D3_M3_03_17_Series_71", "D3_M3_03_17_Peso_71");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett21, R.string.kett_21, R.string.musculo_12, ExerciseImageUrls.imageKett21, R.string.kett_21, "D3_M3_03_18_Notas_72", "D3_M3_03_18_Reps_72", "D3_M3_03_18_Series_72", "D3_M3_03_18_Peso_72");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett22, R.string.kett_22, R.string.musculo_12, ExerciseImageUrls.imageKett22, R.string.kett_22, "D3_M3_03_19_Notas_73", "D3_M3_03_19_Reps_73", "D3_M3_03_19_Series_73", "D3_M3_03_19_Peso_73");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett25, R.string.kett_25, R.string.musculo_12, ExerciseImageUrls.imageKett25, R.string.kett_25, "D3_M3_03_20_Notas_74", "D3_M3_03_20_Reps_74", "D3_M3_03_20_Series_74", "D3_M3_03_20_Peso_74");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett26, R.string.kett_26, R.string.musculo_12, ExerciseImageUrls.imageKett26, R.string.kett_26, "D3_M3_03_21_Notas_75", "D3_M3_03_21_Reps_75", "D3_M3_03_21_Series_75", "D3_M3_03_21_Peso_75");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett33, R.string.kett_33, R.string.musculo_12, ExerciseImageUrls.imageKett33, R.string.kett_33, "D3_M3_03_22_Notas_76", "D3_M3_03_22_Reps_76", "D3_M3_03_22_Series_76", "D3_M3_03_22_Peso_76");
        exercises.add(exerciseItem);

        // Continues the same numbering after tokenKett33: this item is index 23 with suffix 77.
        exerciseItem = new ExerciseItem(StringTokens.tokenKett44, R.string.kett_44, R.string.musculo_12, ExerciseImageUrls.imageKett44, R.string.kett_44, "D3_M3_03_23_Notas_77", "D3_M3_03_23_Reps_77", "D3_M3_03_23_Series_77", "D3_M3_03_23_Peso_77");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett45, R.string.kett_45, R.string.musculo_12, ExerciseImageUrls.imageKett45, R.string.kett_45, "D3_M3_03_24_Notas_78", "D3_M3_03_24_Reps_78", "D3_M3_03_24_Series_78", "D3_M3_03_24_Peso_78");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett46, R.string.kett_46, R.string.musculo_12, ExerciseImageUrls.imageKett46, R.string.kett_46, "D3_M3_03_25_Notas_79", "D3_M3_03_25_Reps_79", "D3_M3_03_25_Series_79", "D3_M3_03_25_Peso_79");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett47, R.string.kett_47, R.string.musculo_12, ExerciseImageUrls.imageKett47, R.string.kett_47, "D3_M3_03_26_Notas_80", "D3_M3_03_26_Reps_80", "D3_M3_03_26_Series_80", "D3_M3_03_26_Peso_80");
        exercises.add(exerciseItem);

        // The last two items take indices 27 and 28 and suffixes 81 and 82, which brings the total
        // to 28.
        exerciseItem = new ExerciseItem(StringTokens.tokenKett48, R.string.kett_48, R.string.musculo_12, ExerciseImageUrls.imageKett48, R.string.kett_48, "D3_M3_03_27_Notas_81", "D3_M3_03_27_Reps_81", "D3_M3_03_27_Series_81", "D3_M3_03_27_Peso_81");
        exercises.add(exerciseItem);
        exerciseItem = new ExerciseItem(StringTokens.tokenKett51, R.string.kett_51, R.string.musculo_12, ExerciseImageUrls.imageKett51, R.string.kett_51, "D3_M3_03_28_Notas_82", "D3_M3_03_28_Reps_82", "D3_M3_03_28_Series_82", "D3_M3_03_28_Peso_82");
        exercises.add(exerciseItem);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot set to false because the fragment machinery adds the returned
        // view to the container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, and the interstitial load below starts without waiting
        // for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, and its callbacks only update the field. It runs on every
        // onCreateView, so recreating the view starts a fresh load and replaces whatever ad was
        // held before.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
            @Override
            public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                interstitialAd = mInterstitialAd;
            }
        });

        // The same file name has to be used by whatever reads the selected exercise after
        // WordActivity starts.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE); //Cargando SP para intercambio de datos entre clases

        // A fresh list per view creation keeps loadExercises from adding duplicates when the view
        // is rebuilt.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adaptador = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true); //Para mejorar el rendimiento
        // Registering before setAdapter means the listener is already in place when the first rows
        // are bound.
        adaptador.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid behave as a plain vertical list; raising it lays the
        // same items out in that many columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1)); //Parametros columna y el 2do es el # de columnas

        recyclerView.setAdapter(adaptador);

        // Filling happens after setAdapter with no notify call. This relies on the list being
        // complete before the first layout pass, which runs after onCreateView returns.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter. A position outside 0 to 27 would make get throw, so
        // the adapter must report positions into this same list.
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

        // All nine values overwrite the previous selection under fixed keys, so only the most
        // recently tapped exercise is kept. apply updates the in-memory preferences at once and
        // writes to disk in the background, so a reader of the same preferences in the new
        // activity sees the new values.
        SharedPreferences.Editor editor = prefs.edit(); //Guardando los datos del ejercicio en el SharedPreference
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video",video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        // The preferences are written before this launch, so the selected exercise is already
        // stored when WordActivity starts.
        startActivity(new Intent(getContext(), WordActivity.class));
        // Runs after the launch, so the ad check never delays or blocks navigation. The ad is
        // shown with this fragment's host activity.
        showInterstitialIfAllowed();
    }
}
