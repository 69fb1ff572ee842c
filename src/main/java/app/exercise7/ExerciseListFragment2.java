/*
 * Shows a one-column list of seventeen fixed exercise entries. When a row is tapped, it passes
 * that entry's data to WordActivity through the "spWords" preferences file and then starts
 * WordActivity. onCreateView sets up the ad SDK, starts loading an interstitial ad in the
 * background, connects the RecyclerView to a RoutineAdapter over the exercises list, and then
 * fills that list with loadExercises. onItemClick reads the same list by position, so its order
 * must match what the adapter shows. After starting WordActivity, the fragment shows the
 * interstitial only when one has loaded and none of four subscription booleans in a second
 * preferences file is true.
 */
package app.exercise7;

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
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the adapter's click listener, so each row tap arrives in onItemClick with
 * the adapter position.
 */
public class ExerciseListFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Created empty in onCreateView, handed to the adapter, then filled by loadExercises.
     * onItemClick indexes into it, so valid positions run from 0 to 16.
     */
    private List<ExerciseItem> exercises;
    /**
     * The "spWords" preferences file, opened in onCreateView. onItemClick writes the selected
     * exercise here, so it must be set before any click arrives.
     */
    private SharedPreferences wordPrefs;

    /**
     * Opens the preferences file that holds the subscription booleans. It goes through
     * getActivity(), so the fragment must be attached to an activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // muestra el anuncio intersticial solo si el usuario no tiene ninguna suscripción activa
    private void showInterstitialAd() {
        // Both helpers read a missing key as false, so on a device where none of the four keys was
        // ever written, the ad can be shown.
        if (!isFlagSet(SubsActivity.firstSubscriptionKey) && !isFlagSet(SubsActivity.secondSubscriptionKey) && !isFlagSet(SubsActivity.thirdSubscriptionKey) && !hasSubscriptionFlag(SubsActivity.purchaseFlagKey)) {
            // The field is null both before the background load finishes and after a failed load,
            // so a tap that comes too early shows no ad.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Written only by the load callbacks in onCreateView; it holds either the loaded ad or null.
     */
    private InterstitialAd interstitialAd;
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_ejercicio_mirutina, viewGroup, false);
        // The completion listener is empty, so nothing waits for initialization before the load
        // request below is sent.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });
        AdRequest.Builder adRequest = new AdRequest.Builder();

        // The load runs asynchronously with the ad unit id from string resources, and the result
        // arrives in one of the two callbacks rather than as a return value.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest.build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAds) {
                        interstitialAd = interstitialAds;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field on failure means showInterstitialAd finds null and
                        // skips showing.
                        interstitialAd = null;
                    }
                });


        // Opened before the list is built, so the field is ready by the time a row can be tapped.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter gets the same list object that loadExercises fills afterwards and that
        // onItemClick reads.
        final RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter and appends the entries to the list the adapter was built with.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter. With seventeen entries, any value outside 0 to 16
        // would make get throw IndexOutOfBoundsException.
        ExerciseItem selectedMyExercise = exercises.get(position);

        int imageResource = selectedMyExercise.getWord();
        int pos = selectedMyExercise.getPos();
        String subImg = (selectedMyExercise.getGif());
        int textoGuia = selectedMyExercise.getTexto();
        String notas = selectedMyExercise.getNotas();
        String video = selectedMyExercise.getVideo();
        String reps = selectedMyExercise.getReps();
        String series = selectedMyExercise.getSeries();
        String peso = selectedMyExercise.getPeso();

        // guarda datos seleccionados del ejercicio para utilizar luego en la actividad WordActivity
        SharedPreferences.Editor editor = wordPrefs.edit();
        // Whatever reads these values later must use exactly these key names: word, pos, gif,
        // texto, notas, video, reps, series and peso. Renaming a key here needs the same change on
        // the reading side.
        editor.putInt("word", imageResource);
        editor.putInt("pos", pos);
        editor.putString("gif", subImg);
        editor.putInt("texto", textoGuia);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // The values are therefore already visible to code in the same process that reads this
        // file right after the launch.
        editor.apply();

        // inicia la actividad "WordActivity" al hacer clic en un elemento del RecyclerView
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // The ad check runs after the launch request. On a device with any subscription flag set,
        // or before an ad has loaded, only WordActivity is opened.
        showInterstitialAd();
    }

    // método para cargar los datos de ejercicios
    private void loadExercises() {
        // Each entry is built from a token constant, resource ids, an image constant and four
        // string literals, with the same kett string resource passed as both the second and fifth
        // argument. Entries are added in order, so list position 0 is item0 and position 16 is
        // item16.
        ExerciseItem item0 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett01, R.string.kett_01, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett01, R.string.kett_01,"D1_M4_03_01_Notas_55", "D1_M4_03_01_Reps_55", "D1_M4_03_01_Series_55","D1_M4_03_01_Peso_55");
        exercises.add(item0);
        ExerciseItem item1 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett02, R.string.kett_02, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett02, R.string.kett_02,"D1_M4_03_02_Notas_56", "D1_M4_03_02_Reps_56", "D1_M4_03_02_Series_56","D1_M4_03_02_Peso_56");
        exercises.add(item1);
        ExerciseItem item2 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett03, R.string.kett_03, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett03, R.string.kett_03,"D1_M4_03_03_Notas_57", "D1_M4_03_03_Reps_57", "D1_M4_03_03_Series_57","D1_M4_03_03_Peso_57");
        exercises.add(item2);
        ExerciseItem item3 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett07, R.string.kett_07, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett07, R.string.kett_07,"D1_M4_03_04_Notas_58", "D1_M4_03_04_Reps_58", "D1_M4_03_04_Series_58","D1_M4_03_04_Peso_58");
        exercises.add(item3);
        ExerciseItem item4 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett08, R.string.kett_08, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett08, R.string.kett_08,"D1_M4_03_05_Notas_59", "D1_M4_03_05_Reps_59", "D1_M4_03_05_Series_59","D1_M4_03_05_Peso_59");
        exercises.add(item4);
        ExerciseItem item5 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett09, R.string.kett_09, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett09, R.string.kett_09,"D1_M4_03_06_Notas_60", "D1_M4_03_06_Reps_60", "D1_M4_03_06_Series_60","D1_M4_03_06_Peso_60");
        exercises.add(item5);
        ExerciseItem item6 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett10, R.string.kett_10, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett10, R.string.kett_10,"D1_M4_03_07_Notas_61", "D1_M4_03_07_Reps_61", "D1_M4_03_07_Series_61","D1_M4_03_07_Peso_61");
        exercises.add(item6);
        ExerciseItem item7 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett11, R.string.kett_11, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett11, R.string.kett_11,"D1_M4_03_08_Notas_62", "D1_M4_03_08_Reps_62", "D1_M4_03_08_Series_62","D1_M4_03_08_Peso_62");
        exercises.add(item7);
        ExerciseItem item8 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett12, R.string.kett_12, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett12, R.string.kett_12,"D1_M4_03_09_Notas_63", "D1_M4_03_09_Reps_63", "D1_M4_03_09_Series_63","D1_M4_03_09_Peso_63");
        exercises.add(item8);
        ExerciseItem item9 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett14, R.string.kett_14, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett14, R.string.kett_14,"D1_M4_03_10_Notas_64", "D1_M4_03_10_Reps_64", "D1_M4_03_10_Series_64","D1_M4_03_10_Peso_64");
        exercises.add(item9);
        ExerciseItem item10 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett15,R.string.kett_15, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett15, R.string.kett_15,"D1_M4_03_11_Notas_65", "D1_M4_03_11_Reps_65", "D1_M4_03_11_Series_65","D1_M4_03_11_Peso_65");
        exercises.add(item10);
        ExerciseItem item11 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett18, R.string.kett_18, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett18, R.string.kett_18,"D1_M4_03_12_Notas_66", "D1_M4_03_12_Reps_66", "D1_M4_03_12_Series_66","D1_M4_03_12_Peso_66");
        exercises.add(item11);
        ExerciseItem item12 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett19, R.string.kett_19, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett19, R.string.kett_19,"D1_M4_03_13_Notas_67", "D1_M4_03_13_Reps_67", "D1_M4_03_13_Series_67","D1_M4_03_13_Peso_67");
        exercises.add(item12);
        ExerciseItem item13 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett22, R.string.kett_22, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett22, R.string.kett_22,"D1_M4_03_14_Notas_68", "D1_M4_03_14_Reps_68", "D1_M4_03_14_Series_68","D1_M4_03_14_Peso_68");
        exercises.add(item13);
        ExerciseItem item14 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett25, R.string.kett_25, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett25, R.string.kett_25,"D1_M4_03_15_Notas_69", "D1_M4_03_15_Reps_69", "D1_M4_03_15_Series_69","D1_M4_03_15_Peso_69");
        exercises.add(item14);
        ExerciseItem item15 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett26, R.string.kett_26, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett26, R.string.kett_26,"D1_M4_03_16_Notas_70", "D1_M4_03_16_Reps_70", "D1_M4_03_16_Series_70","D1_M4_03_16_Peso_70");
        exercises.add(item15);
        // The last entry; its position, 16, is the highest index onItemClick can receive.
        ExerciseItem item16 = new ExerciseItem(app.exercise.res.StringTokens.tokenKett33, R.string.kett_33, R.string.musculo_5, app.exercise.res.ExerciseImageUrls.imageKett33, R.string.kett_33,"D1_M4_03_17_Notas_71", "D1_M4_03_17_Reps_71", "D1_M4_03_17_Series_71","D1_M4_03_17_Peso_71");
        exercises.add(item16);
    }

    /**
     * Returns the stored boolean for flag from the getPrefs file, or false when the key is absent.
     * showInterstitialAd uses it for the purchase key.
     */
    public boolean hasSubscriptionFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Performs the same lookup as hasSubscriptionFlag, through getPrefs with a default of false.
     * showInterstitialAd uses it for the three subscription keys, so all four checks read the same
     * file.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

}
