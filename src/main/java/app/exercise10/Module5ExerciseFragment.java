/*
 * Shows a single-column scrollable list of nineteen fixed exercise entries and, when one is
 * tapped, hands that entry's data to WordActivity through SharedPreferences. onCreateView starts
 * an asynchronous interstitial ad load, binds the RecyclerView adapter to the exercises list and
 * then fills that list. onItemClick later reads from the same list by adapter position. Two
 * preference files are involved: "spWords" carries the selected exercise to the next screen, while
 * "MyPrf2023_1" holds the subscription and purchase flags that decide whether the loaded
 * interstitial is shown after each tap.
 */
package app.exercise10;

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
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Module5ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Backing list shared with RoutineAdapter; adapter positions index straight into it, so its
     * order is the on-screen order.
     */
    private List<exercisemodel.ExerciseItem> exercises;

    /**
     * Set only from the load callback; it stays null until the ad loads and is reset to null if
     * loading fails, in which case no ad is shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * Handle to the "spWords" file, assigned in onCreateView; onItemClick depends on that having
     * run first.
     */
    private SharedPreferences prefs;


    /**
     * Opens the "MyPrf2023_1" file on each call; the fragment must be attached, because the result
     * of getActivity() is dereferenced.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for key, or false when the key was never written, so a fresh
     * install counts as not subscribed. The local prefs here shadows the field, which points at a
     * different file.
     */
    public boolean isSubFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Same lookup against the same file as isSubFlagSet, also defaulting to false; the two methods
     * differ only in name.
     */
    public boolean isPurchaseFlagSet(String key) {
        SharedPreferences prefs = getPrefs();

        return prefs.getBoolean(key, false);
    }

    /**
     * The ad is shown only when all four flags read false; the && chain stops at the first flag
     * found true. Even then nothing happens unless a loaded ad is present, so a tap made before
     * onAdLoaded fires shows no ad.
     */
    private void showAdIfNotSubscribed() {
        if (
                !isSubFlagSet(SubsActivity.firstSubscriptionKey)&&
                        !isSubFlagSet(SubsActivity.secondSubscriptionKey)&&
                        !isSubFlagSet(SubsActivity.thirdSubscriptionKey)&&
                        !isPurchaseFlagSet(SubsActivity.purchaseFlagKey)) {
            // El usuario no está suscrito ni compro el plan, mostrar el anuncio

            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Initialises the Mobile Ads SDK; the completion listener is empty, so the load below is
        // started without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // Loading is asynchronous: the ad unit id comes from resources, and the result arrives
        // later through the callback, which writes the interstitialAd field.
        InterstitialAd.load(getContext(),getResources()
                        .getString(R.string.interstitial_ad_unit_id),
                adRequest,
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

        // This is a separate file from MyPrf2023_1; onItemClick writes the tapped exercise here.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);

        // The adapter holds the same list instance that loadExercises fills, so the entries added
        // afterwards are the ones it shows.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs before the view is returned, so the list is complete before the RecyclerView first
        // lays out.
        loadExercises();

        return view;
    }

    /**
     * Appends nineteen entries in a fixed order, so positions 0 to 18 map to them as written, and
     * it does not clear the list first, so a second call would duplicate every entry. Each entry
     * passes R.string.musculo_6 as its third argument and repeats one R.string resource as both
     * its second and fifth argument. The four string keys per entry follow one pattern: module tag
     * M5, an ordinal 01 to 19 and a trailing number 55 to 73. For example, the first entry uses
     * D1_M5_05_01_..._55 and the last uses D1_M5_05_19_..._73, so no two entries share a key.
     */
    private void loadExercises() {
        exercisemodel.ExerciseItem exerciseD5 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss02,R.string.swiss_02,  R.string.musculo_6, ExerciseImageUrls.imageSwiss02, R.string.swiss_02,
                "D1_M5_05_01_Notas_55", "D1_M5_05_01_Reps_55", "D1_M5_05_01_Series_55", "D1_M5_05_01_Peso_55");
        exercises.add(exerciseD5);


        exercisemodel.ExerciseItem exerciseL5 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss10,R.string.swiss_10, R.string.musculo_6,  ExerciseImageUrls.imageSwiss10,R.string.swiss_10,
                "D1_M5_05_02_Notas_56", "D1_M5_05_02_Reps_56", "D1_M5_05_02_Series_56", "D1_M5_05_02_Peso_56");
        exercises.add(exerciseL5);

        exercisemodel.ExerciseItem exerciseM5 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss11,R.string.swiss_11, R.string.musculo_6, ExerciseImageUrls.imageSwiss11, R.string.swiss_11,
                "D1_M5_05_03_Notas_57", "D1_M5_05_03_Reps_57", "D1_M5_05_03_Series_57", "D1_M5_05_03_Peso_57");
        exercises.add(exerciseM5);

        exercisemodel.ExerciseItem exerciseV5 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss20,R.string.swiss_20, R.string.musculo_6, ExerciseImageUrls.imageSwiss20, R.string.swiss_20,
                "D1_M5_05_04_Notas_58", "D1_M5_05_04_Reps_58", "D1_M5_05_04_Series_58", "D1_M5_05_04_Peso_58");
        exercises.add(exerciseV5);

        exercisemodel.ExerciseItem exerciseW5 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss21,R.string.swiss_21, R.string.musculo_6,  ExerciseImageUrls.imageSwiss21, R.string.swiss_21,
                "D1_M5_05_05_Notas_59", "D1_M5_05_05_Reps_59", "D1_M5_05_05_Series_59", "D1_M5_05_05_Peso_59");
        exercises.add(exerciseW5);

        exercisemodel.ExerciseItem exerciseX5 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss22,R.string.swiss_22, R.string.musculo_6,  ExerciseImageUrls.imageSwiss22, R.string.swiss_22,
                "D1_M5_05_06_Notas_60", "D1_M5_05_06_Reps_60", "D1_M5_05_06_Series_60", "D1_M5_05_06_Peso_60");
        exercises.add(exerciseX5);

        exercisemodel.ExerciseItem exerciseY5 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss23,R.string.swiss_23, R.string.musculo_6,  ExerciseImageUrls.imageSwiss23, R.string.swiss_23,
                "D1_M5_05_07_Notas_61", "D1_M5_05_07_Reps_61", "D1_M5_05_07_Series_61", "D1_M5_05_07_Peso_61");
        exercises.add(exerciseY5);

        exercisemodel.ExerciseItem exerciseC6 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss27,R.string.swiss_27, R.string.musculo_6, ExerciseImageUrls.imageSwiss27, R.string.swiss_27,
                "D1_M5_05_08_Notas_62", "D1_M5_05_08_Reps_62", "D1_M5_05_08_Series_62", "D1_M5_05_08_Peso_62");
        exercises.add(exerciseC6);

        exercisemodel.ExerciseItem exerciseF6 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss30,R.string.swiss_30, R.string.musculo_6, ExerciseImageUrls.imageSwiss30, R.string.swiss_30,
                "D1_M5_05_09_Notas_63", "D1_M5_05_09_Reps_63", "D1_M5_05_09_Series_63", "D1_M5_05_09_Peso_63");
        exercises.add(exerciseF6);

        exercisemodel.ExerciseItem exerciseG6 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss31,R.string.swiss_31, R.string.musculo_6, ExerciseImageUrls.imageSwiss31, R.string.swiss_31,
                "D1_M5_05_10_Notas_64", "D1_M5_05_10_Reps_64", "D1_M5_05_10_Series_64", "D1_M5_05_10_Peso_64");
        exercises.add(exerciseG6);

        exercisemodel.ExerciseItem exerciseO6 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss39,R.string.swiss_39,  R.string.musculo_6, ExerciseImageUrls.imageSwiss39, R.string.swiss_39,
                "D1_M5_05_11_Notas_65", "D1_M5_05_11_Reps_65", "D1_M5_05_11_Series_65", "D1_M5_05_11_Peso_65");
        exercises.add(exerciseO6);


        exercisemodel.ExerciseItem exerciseP6 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss40,R.string.swiss_40,  R.string.musculo_6, ExerciseImageUrls.imageSwiss40, R.string.swiss_40,
                "D1_M5_05_12_Notas_66", "D1_M5_05_12_Reps_66", "D1_M5_05_12_Series_66", "D1_M5_05_12_Peso_66");
        exercises.add(exerciseP6);

        exercisemodel.ExerciseItem exerciseQ6 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss41,R.string.swiss_41,  R.string.musculo_6, ExerciseImageUrls.imageSwiss41, R.string.swiss_41,
                "D1_M5_05_13_Notas_67", "D1_M5_05_13_Reps_67", "D1_M5_05_13_Series_67", "D1_M5_05_13_Peso_67");
        exercises.add(exerciseQ6);


        exercisemodel.ExerciseItem exerciseR6 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss42,R.string.swiss_42, R.string.musculo_6,  ExerciseImageUrls.imageSwiss42, R.string.swiss_42,
                "D1_M5_05_14_Notas_68", "D1_M5_05_14_Reps_68", "D1_M5_05_14_Series_68", "D1_M5_05_14_Peso_68");
        exercises.add(exerciseR6);

        exercisemodel.ExerciseItem exerciseS6 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss43,R.string.swiss_43,  R.string.musculo_6, ExerciseImageUrls.imageSwiss43, R.string.swiss_43,
                "D1_M5_05_15_Notas_69", "D1_M5_05_15_Reps_69", "D1_M5_05_15_Series_69", "D1_M5_05_15_Peso_69");
        exercises.add(exerciseS6);

        exercisemodel.ExerciseItem exerciseT6 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss44,R.string.swiss_44,  R.string.musculo_6, ExerciseImageUrls.imageSwiss44, R.string.swiss_44,
                "D1_M5_05_16_Notas_70", "D1_M5_05_16_Reps_70", "D1_M5_05_16_Series_70", "D1_M5_05_16_Peso_70");
        exercises.add(exerciseT6);

        exercisemodel.ExerciseItem exerciseW6 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss48,R.string.swiss_48,  R.string.musculo_6, ExerciseImageUrls.imageSwiss48, R.string.swiss_48,
                "D1_M5_05_17_Notas_71", "D1_M5_05_17_Reps_71", "D1_M5_05_17_Series_71", "D1_M5_05_17_Peso_71");
        exercises.add(exerciseW6);

        exercisemodel.ExerciseItem exerciseY6 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss50,R.string.swiss_50,  R.string.musculo_6, ExerciseImageUrls.imageSwiss50, R.string.swiss_50,
                "D1_M5_05_18_Notas_72", "D1_M5_05_18_Reps_72", "D1_M5_05_18_Series_72", "D1_M5_05_18_Peso_72");
        exercises.add(exerciseY6);

        exercisemodel.ExerciseItem exerciseA6 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss52,R.string.swiss_52,  R.string.musculo_6, ExerciseImageUrls.imageSwiss52, R.string.swiss_52,
                "D1_M5_05_19_Notas_73", "D1_M5_05_19_Reps_73", "D1_M5_05_19_Series_73", "D1_M5_05_19_Peso_73");
        exercises.add(exerciseA6);

    }


    /**
     * RoutineAdapter calls this with the tapped position, which indexes exercises directly; a
     * position outside 0 to 18 would make ArrayList.get throw.
     */
    @Override
    public void onItemClick(View view, int position) {
        //Llamar actividad con los datos

        exercisemodel.ExerciseItem item =  exercises.get(position);
        // Copies all nine fields of the entry so they can be stored under fixed keys.
        int wordId = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas =  item.getNotas();
        String video =  item.getVideo();
        String reps =  item.getReps();
        String series =  item.getSeries();
        String peso =  item.getPeso();

        // Each tap overwrites the same nine keys in spWords, so only the latest selection is kept.
        SharedPreferences.Editor e = prefs.edit();

        e.putInt("word", wordId);
        e.putInt("pos", pos);
        e.putString("gif",gif);
        e.putInt("texto", texto);
        e.putString("notas",notas);
        e.putString("video",video);
        e.putString("reps",reps);
        e.putString("series",series);
        e.putString("peso",peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values are already visible in this process when WordActivity is started next.
        e.apply();

        Intent wordActivity = new Intent(getContext(), WordActivity.class);
        startActivity(wordActivity);
        // Runs after startActivity has been called; the ad is shown on the fragment's host
        // activity, subject to the flag and null checks in showAdIfNotSubscribed.
        showAdIfNotSubscribed();
    }
}
