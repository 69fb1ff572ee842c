/*
 * Shows a one-column list of thirteen fixed exercise items and, on a tap, passes the chosen item's
 * fields to WordActivity through the "spWords" preferences file. onCreateView inflates the layout,
 * starts the Mobile Ads SDK, begins loading an interstitial ad, binds the adapter to an empty list
 * and only then fills that list with loadExercises. onItemClick stores the tapped item's values,
 * opens the next screen, and shows the interstitial only if one has loaded and four flags in a
 * second preferences file are all false. The interstitialAd field is the one piece of state shared
 * between the asynchronous ad callback and the click handler.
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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Implementing RoutineAdapter.OnItemClickListener lets the adapter call onItemClick with the
 * tapped row's position.
 */
public class ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * The same list object is handed to the adapter, so adapter positions index directly into it
     * and its order is the order shown on screen.
     */
    private List<ExerciseItem> exercises;
    /**
     * Assigned in onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences wordPrefs;
    /**
     * Stays null until a load succeeds and is set back to null on failure; the click handler
     * checks for null before showing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Appends thirteen items in a fixed order without clearing the list first, so a second call
     * would duplicate every entry; each item uses musculo_2 and passes its own string resource in
     * two argument positions.
     */
    private void loadExercises() {
        // The four key strings of each item follow one pattern in which the two-digit index and
        // the trailing number rise together, from 01 with 55 up to 13 with 67; keep both in step
        // when adding or reordering items.
        ExerciseItem e1 = new ExerciseItem(StringTokens.tokenKett03, alnono.losebellyfat.workoutforwomen.R.string.kett_03, alnono.losebellyfat.workoutforwomen.R.string.musculo_2, ExerciseImageUrls.imageKett03, alnono.losebellyfat.workoutforwomen.R.string.kett_03, "D4_M2_03_01_Notas_55", "D4_M2_03_01_Reps_55", "D4_M2_03_01_Series_55", "D4_M2_03_01_Peso_55");
        exercises.add(e1);
        ExerciseItem e2 = new ExerciseItem(StringTokens.tokenKett04, alnono.losebellyfat.workoutforwomen.R.string.kett_04, alnono.losebellyfat.workoutforwomen.R.string.musculo_2, ExerciseImageUrls.imageKett04, alnono.losebellyfat.workoutforwomen.R.string.kett_04, "D4_M2_03_02_Notas_56", "D4_M2_03_02_Reps_56", "D4_M2_03_02_Series_56", "D4_M2_03_02_Peso_56");
        exercises.add(e2);
        ExerciseItem e3 = new ExerciseItem(StringTokens.tokenKett05, alnono.losebellyfat.workoutforwomen.R.string.kett_05, alnono.losebellyfat.workoutforwomen.R.string.musculo_2, ExerciseImageUrls.imageKett05, alnono.losebellyfat.workoutforwomen.R.string.kett_05, "D4_M2_03_03_Notas_57", "D4_M2_03_03_Reps_57", "D4_M2_03_03_Series_57", "D4_M2_03_03_Peso_57");
        exercises.add(e3);
        ExerciseItem e4 = new ExerciseItem(StringTokens.tokenKett32, alnono.losebellyfat.workoutforwomen.R.string.kett_32, alnono.losebellyfat.workoutforwomen.R.string.musculo_2, ExerciseImageUrls.imageKett32, alnono.losebellyfat.workoutforwomen.R.string.kett_32, "D4_M2_03_04_Notas_58", "D4_M2_03_04_Reps_58", "D4_M2_03_04_Series_58", "D4_M2_03_04_Peso_58");
        exercises.add(e4);
        ExerciseItem e5 = new ExerciseItem(StringTokens.tokenKett33, alnono.losebellyfat.workoutforwomen.R.string.kett_33, alnono.losebellyfat.workoutforwomen.R.string.musculo_2, ExerciseImageUrls.imageKett33, alnono.losebellyfat.workoutforwomen.R.string.kett_33, "D4_M2_03_05_Notas_59", "D4_M2_03_05_Reps_59", "D4_M2_03_05_Series_59", "D4_M2_03_05_Peso_59");
        exercises.add(e5);
        ExerciseItem e6 = new ExerciseItem(StringTokens.tokenKett44, alnono.losebellyfat.workoutforwomen.R.string.kett_44, alnono.losebellyfat.workoutforwomen.R.string.musculo_2, ExerciseImageUrls.imageKett44, alnono.losebellyfat.workoutforwomen.R.string.kett_44, "D4_M2_03_06_Notas_60", "D4_M2_03_06_Reps_60", "D4_M2_03_06_Series_60", "D4_M2_03_06_Peso_60");
        exercises.add(e6);
        ExerciseItem e7 = new ExerciseItem(StringTokens.tokenKett45, alnono.losebellyfat.workoutforwomen.R.string.kett_45, alnono.losebellyfat.workoutforwomen.R.string.musculo_2, ExerciseImageUrls.imageKett45, alnono.losebellyfat.workoutforwomen.R.string.kett_45, "D4_M2_03_07_Notas_61", "D4_M2_03_07_Reps_61", "D4_M2_03_07_Series_61", "D4_M2_03_07_Peso_61");
        exercises.add(e7);
        ExerciseItem e8 = new ExerciseItem(StringTokens.tokenKett48, alnono.losebellyfat.workoutforwomen.R.string.kett_48, alnono.losebellyfat.workoutforwomen.R.string.musculo_2, ExerciseImageUrls.imageKett48, alnono.losebellyfat.workoutforwomen.R.string.kett_48, "D4_M2_03_08_Notas_62", "D4_M2_03_08_Reps_62", "D4_M2_03_08_Series_62", "D4_M2_03_08_Peso_62");
        exercises.add(e8);
        ExerciseItem e9 = new ExerciseItem(StringTokens.tokenKett51, alnono.losebellyfat.workoutforwomen.R.string.kett_51, alnono.losebellyfat.workoutforwomen.R.string.musculo_2, ExerciseImageUrls.imageKett51, alnono.losebellyfat.workoutforwomen.R.string.kett_51, "D4_M2_03_09_Notas_63", "D4_M2_03_09_Reps_63", "D4_M2_03_09_Series_63", "D4_M2_03_09_Peso_63");
        exercises.add(e9);
        ExerciseItem e10 = new ExerciseItem(StringTokens.tokenKett52, alnono.losebellyfat.workoutforwomen.R.string.kett_52, alnono.losebellyfat.workoutforwomen.R.string.musculo_2, ExerciseImageUrls.imageKett52, alnono.losebellyfat.workoutforwomen.R.string.kett_52, "D4_M2_03_10_Notas_64", "D4_M2_03_10_Reps_64", "D4_M2_03_10_Series_64", "D4_M2_03_10_Peso_64");
        exercises.add(e10);
        ExerciseItem e11 = new ExerciseItem(StringTokens.tokenKett53, alnono.losebellyfat.workoutforwomen.R.string.kett_53, alnono.losebellyfat.workoutforwomen.R.string.musculo_2, ExerciseImageUrls.imageKett53, alnono.losebellyfat.workoutforwomen.R.string.kett_53, "D4_M2_03_11_Notas_65", "D4_M2_03_11_Reps_65", "D4_M2_03_11_Series_65", "D4_M2_03_11_Peso_65");
        exercises.add(e11);
        ExerciseItem e12 = new ExerciseItem(StringTokens.tokenKett55, alnono.losebellyfat.workoutforwomen.R.string.kett_55, alnono.losebellyfat.workoutforwomen.R.string.musculo_2, ExerciseImageUrls.imageKett55, alnono.losebellyfat.workoutforwomen.R.string.kett_55, "D4_M2_03_12_Notas_66", "D4_M2_03_12_Reps_66", "D4_M2_03_12_Series_66", "D4_M2_03_12_Peso_66");
        exercises.add(e12);
        ExerciseItem e13 = new ExerciseItem(StringTokens.tokenKett58, alnono.losebellyfat.workoutforwomen.R.string.kett_58, alnono.losebellyfat.workoutforwomen.R.string.musculo_2, ExerciseImageUrls.imageKett58, alnono.losebellyfat.workoutforwomen.R.string.kett_58, "D4_M2_03_13_Notas_67", "D4_M2_03_13_Reps_67", "D4_M2_03_13_Series_67", "D4_M2_03_13_Peso_67");
        exercises.add(e13);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup layout, Bundle bundle) {
        // attachToRoot is false because the fragment system attaches the returned view to its
        // container itself.
        View view = inflater.inflate(alnono.losebellyfat.workoutforwomen.R.layout.fragment_ejercicio_mirutina, layout, false);

        // The completion listener does nothing, so nothing waits for initialization and the ad
        // load below starts right away.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource; loading is asynchronous, so a tap that
        // comes before the callback runs shows no ad.
        InterstitialAd.load(getContext(), getResources().getString(alnono.losebellyfat.workoutforwomen.R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // Keeps the loaded ad so onItemClick can show it later.
                interstitialAd = ad;
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the field makes onItemClick skip the ad instead of showing a stale one.
                interstitialAd = null;
            }
        });

        // Comunica esta actividad con la siguiente
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Para obtener el listado de ejercicios predeterminado
        exercises = new ArrayList<ExerciseItem>();

        // Configuracion del reciclador
        RecyclerView recyclerView = view.findViewById(alnono.losebellyfat.workoutforwomen.R.id.reciclador);

        // Con esta configuracion se mejora el rendimiento de esta lista
        recyclerView.setHasFixedSize(true);

        // Creando adaptor
        RoutineAdapter wordAdapter = new RoutineAdapter(getContext(), exercises);
        // Registers this fragment so row taps reach onItemClick below.
        wordAdapter.setOnItemClickListener(this);
        // Animador de los items
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Colocando los items en una grilla de 1 columna
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // Asignando adaptador al reciclador
        recyclerView.setAdapter(wordAdapter);

        // Runs after setAdapter, filling the list the adapter already holds by reference.
        loadExercises();

        return view;
    }

    /**
     * position comes from the adapter and indexes exercises; a position outside 0 to 12 would make
     * get throw IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Seleccionando el ejercicio pulsado
        ExerciseItem currentWord = exercises.get(position);
        // Reads nine values from the item: word, pos and texto as ints, the other six as Strings.
        int idWord = currentWord.getWord();
        int posWord = currentWord.getPos();
        String gifWord = currentWord.getGif();
        int textWord = currentWord.getTexto();
        String notesWord = currentWord.getNotas();
        String videoWord = currentWord.getVideo();
        String rpsWord = currentWord.getReps();
        String sewWord = currentWord.getSeries();
        String wegWord = currentWord.getPeso();


        // Datos para la siguiente actividad
        SharedPreferences.Editor editor = wordPrefs.edit();

        // These key names are the contract with whatever reads "spWords"; renaming one here
        // without changing the reader loses that value.
        editor.putInt("word", idWord); // Guardando id de la palabra
        editor.putInt("pos", posWord);
        editor.putString("gif", gifWord);
        editor.putInt("texto", textWord);
        editor.putString("notas", notesWord);
        editor.putString("video", videoWord);
        editor.putString("reps", rpsWord);
        editor.putString("series", sewWord);
        editor.putString("peso", wegWord);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity started next in the same process already sees these values.
        editor.apply();

        // The next activity is started before the ad check, so the ad opens over that new screen
        // on the fragment's host activity.
        startActivity(new Intent(getContext(), WordActivity.class));

        // Anuncio solo para usuarios sin suscripcion
        if (!isSubscriptionEnabled(SubsActivity.firstSubscriptionKey) && !isSubscriptionEnabled(SubsActivity.secondSubscriptionKey) && !isSubscriptionEnabled(SubsActivity.thirdSubscriptionKey) && !isFlagEnabled(SubsActivity.purchaseFlagKey)) {

            // Null means no ad has loaded yet or the last load failed, and in that case the tap
            // simply shows nothing.
            if (this.interstitialAd != null) {
                this.interstitialAd.show(getActivity());
            }
        }
    }
    /**
     * Flags are read from "MyPrf2023_1", a file separate from "spWords"; getActivity must be
     * non-null, which holds while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false for a missing key, so a key that was never written counts as no subscription
     * and the ad can still show.
     */
    public boolean isSubscriptionEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * Same read as isSubscriptionEnabled with the same false default; it is used only for the
     * purchase flag in the ad check.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

}
