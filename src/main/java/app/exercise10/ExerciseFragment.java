/*
 * Shows a single-column list of fixed exercise entries and, when one is tapped, writes that
 * entry's fields into the "spWords" preferences and opens WordActivity. After the tap it may show
 * an interstitial ad, unless one of the premium flags in the "MyPrf2023_1" preferences is set.
 * onCreateView must run before any tap, because it assigns wordPrefs, builds and fills the
 * exercises list, and wires this fragment in as the adapter's click listener. The ad loads
 * asynchronously into a field, so it may still be null when an entry is tapped.
 */
package app.exercise10;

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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Acts as the RoutineAdapter click listener, so the adapter reports taps back here with the tapped
 * row's position.
 */
public class ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Created in onCreateView and handed to the adapter in that method. Its order, set by
     * loadExercises, is the position onItemClick indexes with.
     */
    private List<ExerciseItem> exercises;
    /**
     * Holds null until the load callback delivers an ad, and is set back to null if loading fails.
     * showInterstitialIfNeeded tests it before showing.
     */
    private InterstitialAd interstitialAd;
    /**
     * Receives the tapped entry's fields in onItemClick under fixed keys. Assigned in
     * onCreateView, so it is null before the view is created.
     */
    private SharedPreferences wordPrefs;

    /**
     * Reopens the "MyPrf2023_1" file on each call instead of caching it. getActivity() is only
     * non-null while the fragment is attached, so callers must run while it is.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Defaults to false, so a key that was never written counts as not unlocked.
     */
    public boolean isUnlocked(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Performs the same lookup as isUnlocked against the same file; only the intended kind of key
     * differs.
     */
    public boolean hasFlag(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    // The interstitial is only shown when none of the stored premium flags is set.
    private void showInterstitialIfNeeded() {
        // Because && short-circuits, the preference lookups stop at the first flag that is true.
        // The ad null check comes last, so a not-yet-loaded ad simply skips showing.
        if (!isUnlocked(SubsActivity.firstSubscriptionKey)
                && !isUnlocked(SubsActivity.secondSubscriptionKey)
                && !isUnlocked(SubsActivity.thirdSubscriptionKey)
                && !hasFlag(SubsActivity.purchaseFlagKey)
                && interstitialAd != null) {
            // Needs the hosting Activity as the context in which the ad is displayed.
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Appends 18 entries. Each entry repeats the same string resource as its second and fifth
     * arguments and uses R.string.musculo_5 as its third. Calling this again without clearing the
     * list would add duplicates.
     */
    private void loadExercises(){
        // The four storage keys of each entry follow one pattern: the two-digit step is the
        // 1-based row number n, and the trailing number is 54+n. For example, row 1 gives "_01_"
        // and 55, and row 18 gives "_18_" and 72.
        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss01,  R.string.swiss_01,                    R.string.musculo_5, ExerciseImageUrls.imageSwiss01,                    R.string.swiss_01,
                "D1_M4_05_01_Notas_55",                    "D1_M4_05_01_Reps_55",                    "D1_M4_05_01_Series_55",                    "D1_M4_05_01_Peso_55"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss06,  R.string.swiss_06,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss06,                    R.string.swiss_06,
                "D1_M4_05_02_Notas_56",                    "D1_M4_05_02_Reps_56",                    "D1_M4_05_02_Series_56",                    "D1_M4_05_02_Peso_56"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss07,  R.string.swiss_07,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss07,                    R.string.swiss_07,
                "D1_M4_05_03_Notas_57",                    "D1_M4_05_03_Reps_57",                    "D1_M4_05_03_Series_57",                    "D1_M4_05_03_Peso_57"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss08,  R.string.swiss_08,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss08,                    R.string.swiss_08,
                "D1_M4_05_04_Notas_58",                    "D1_M4_05_04_Reps_58",                    "D1_M4_05_04_Series_58",                    "D1_M4_05_04_Peso_58"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss12,  R.string.swiss_12,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss12,                    R.string.swiss_12,
                "D1_M4_05_05_Notas_59",                    "D1_M4_05_05_Reps_59",                    "D1_M4_05_05_Series_59",                    "D1_M4_05_05_Peso_59"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss13,  R.string.swiss_13,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss13,                    R.string.swiss_13,
                "D1_M4_05_06_Notas_60",                    "D1_M4_05_06_Reps_60",                    "D1_M4_05_06_Series_60",                    "D1_M4_05_06_Peso_60"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss14,  R.string.swiss_14,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss14,                    R.string.swiss_14,
                "D1_M4_05_07_Notas_61",                    "D1_M4_05_07_Reps_61",                    "D1_M4_05_07_Series_61",                    "D1_M4_05_07_Peso_61"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss32,  R.string.swiss_32,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss32,                    R.string.swiss_32,
                "D1_M4_05_08_Notas_62",                    "D1_M4_05_08_Reps_62",                    "D1_M4_05_08_Series_62",                    "D1_M4_05_08_Peso_62"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss34,  R.string.swiss_34,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss34,                    R.string.swiss_34,
                "D1_M4_05_09_Notas_63",                    "D1_M4_05_09_Reps_63",                    "D1_M4_05_09_Series_63",                    "D1_M4_05_09_Peso_63"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss35,  R.string.swiss_35,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss35,                    R.string.swiss_35,
                "D1_M4_05_10_Notas_64",                    "D1_M4_05_10_Reps_64",                    "D1_M4_05_10_Series_64",                    "D1_M4_05_10_Peso_64"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss36,  R.string.swiss_36,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss36,                    R.string.swiss_36,
                "D1_M4_05_11_Notas_65",                    "D1_M4_05_11_Reps_65",                    "D1_M4_05_11_Series_65",                    "D1_M4_05_11_Peso_65"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss37,  R.string.swiss_37,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss37,                    R.string.swiss_37,
                "D1_M4_05_12_Notas_66",                    "D1_M4_05_12_Reps_66",                    "D1_M4_05_12_Series_66",                    "D1_M4_05_12_Peso_66"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss38,  R.string.swiss_38,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss38,                    R.string.swiss_38,
                "D1_M4_05_13_Notas_67",                    "D1_M4_05_13_Reps_67",                    "D1_M4_05_13_Series_67",                    "D1_M4_05_13_Peso_67"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss45,  R.string.swiss_45,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss45,                    R.string.swiss_45,
                "D1_M4_05_14_Notas_68",                    "D1_M4_05_14_Reps_68",                    "D1_M4_05_14_Series_68",                    "D1_M4_05_14_Peso_68"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss47,  R.string.swiss_47,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss47,                    R.string.swiss_47,
                "D1_M4_05_15_Notas_69",                    "D1_M4_05_15_Reps_69",                    "D1_M4_05_15_Series_69",                    "D1_M4_05_15_Peso_69"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss49,  R.string.swiss_49,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss49,                    R.string.swiss_49,
                "D1_M4_05_16_Notas_70",                    "D1_M4_05_16_Reps_70",                    "D1_M4_05_16_Series_70",                    "D1_M4_05_16_Peso_70"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss50,  R.string.swiss_50,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss50,                    R.string.swiss_50,
                "D1_M4_05_17_Notas_71",                    "D1_M4_05_17_Reps_71",                    "D1_M4_05_17_Series_71",                    "D1_M4_05_17_Peso_71"));

        exercises.add(new ExerciseItem(  StringTokens.tokenSwiss52,  R.string.swiss_52,                    R.string.musculo_5,     ExerciseImageUrls.imageSwiss52,                    R.string.swiss_52,
                "D1_M4_05_18_Notas_72",                    "D1_M4_05_18_Reps_72",                    "D1_M4_05_18_Series_72",                    "D1_M4_05_18_Peso_72"));

    }

    /**
     * Position comes from the adapter and indexes exercises directly, so list order and adapter
     * order must stay the same.
     */
    @Override
    public void onItemClick(View view, int position) {

        // get throws IndexOutOfBoundsException if position is outside 0..17, for example if the
        // adapter reports a stale position.
        ExerciseItem exerciseItem = exercises.get(position);

        int pnombre = exerciseItem.getWord();
        int ppos = exerciseItem.getPos();
        String purl = exerciseItem.getGif();
        int pinf = exerciseItem.getTexto();
        String pnotas = exerciseItem.getNotas();
        String pvideo = exerciseItem.getVideo();
        String preps = exerciseItem.getReps();
        String pseries = exerciseItem.getSeries();
        String ppeso = exerciseItem.getPeso();

        // All nine values go into one editor, so they are committed together rather than one write
        // per field.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", pnombre);
        editor.putInt("pos", ppos);
        editor.putString("gif", purl);
        editor.putInt("texto", pinf);
        editor.putString("notas", pnotas);
        editor.putString("video", pvideo);
        editor.putString("reps", preps);
        editor.putString("series", pseries);
        editor.putString("peso", ppeso);
        // apply updates the in-memory preferences immediately and writes to disk in the
        // background. That way an activity in the same process reading "spWords" sees the new
        // values even though the disk write may not have finished.
        editor.apply();

        // The activity is started first, and any interstitial is shown afterwards on top of the
        // new screen.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Runs on every tap, so a loaded ad is offered again on each later tap while no premium
        // flag is set.
        showInterstitialIfNeeded();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the fragment machinery attaches the returned view itself.
        View contenedor = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Starts SDK initialisation with an empty completion listener; nothing here waits for it
        // before requesting an ad.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {      }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load call returns immediately. The result arrives later in one of the two callbacks
        // below, so taps made before then show no ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd mInterstitial) {
                        // Keeps the delivered ad so the next qualifying tap can show it.
                        interstitialAd = mInterstitial;
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clears any earlier ad so showInterstitialIfNeeded sees no ad available.
                        interstitialAd = null;
                    }
                });



        // This must be assigned before any tap can reach onItemClick, which writes to it without a
        // null check.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list is created each time the view is created, so entries never carry over
        // between view creations.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) contenedor.findViewById(R.id.reciclador);
        // The adapter receives this same list, which is still empty at this point and is filled by
        // loadExercises at the end of this method.
        RoutineAdapter wordAdapter = new RoutineAdapter(getContext(), exercises);
        // Declares that item changes never change the RecyclerView's own size, which lets it skip
        // some layout passes.
        recyclerView.setHasFixedSize(true);
        // Registering this fragment sends row taps to onItemClick.
        wordAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(wordAdapter);

        // Filling the list here, after the adapter is attached, gives the rows positions 0 to 17
        // in the order added.
        loadExercises();

        return contenedor;
    }
}
