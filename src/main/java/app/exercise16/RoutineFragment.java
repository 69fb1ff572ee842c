/*
 * Shows a fixed list of 28 kettlebell exercises in a one-column RecyclerView, loads an AdMob
 * interstitial, and hands the tapped exercise to WordActivity through preferences. onCreateView
 * builds the list and sets this fragment as the adapter's click listener. It fills the exercises
 * list through loadExercises after the RecyclerView is set up. On a tap, onItemClick writes the
 * chosen item's values into the "spWords" preferences, starts WordActivity, and then may show the
 * ad. The ad is shown only when none of the subscription flags in the separate "MyPrf2023_1"
 * preferences is true.
 */
package app.exercise16;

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
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Acts as the RoutineAdapter click listener, so the position passed to onItemClick must index this
 * fragment's own exercises list in the same order the adapter displays it.
 */
public class RoutineFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Holds the loaded interstitial, or null. It stays null until the asynchronous load in
     * onCreateView succeeds, and it is set back to null on failure.
     */
    private InterstitialAd interstitialAd;
    /**
     * Points to the "spWords" preferences where onItemClick stores the tapped exercise. It is set
     * in onCreateView, so clicks before that would find it null.
     */
    private SharedPreferences prefs;
    /**
     * Holds the 28 items in display order. It is created empty in onCreateView and filled by
     * loadExercises, and onItemClick reads from it by adapter position.
     */
    private List<ExerciseItem> exercises;

    /**
     * Opens the "MyPrf2023_1" preferences that hold the subscription and purchase flags. This file
     * is kept apart from the "spWords" file used for exercise hand-off. It needs the fragment to
     * be attached, because getActivity() is null otherwise.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Called after WordActivity is started. It shows the interstitial only for users without any
     * subscription or purchase flag.
     */
    private void showInterstitialAdIfNotSubscribed() {
        // Every flag must read false for the ad to show, and a missing key counts as false. For
        // example, if only thirdSubscriptionKey is true, the chain stops at that check and no ad
        // appears.
        if (!isFlagSet(SubsActivity.firstSubscriptionKey)
                && !isFlagSet(SubsActivity.secondSubscriptionKey)
                && !isFlagSet(SubsActivity.thirdSubscriptionKey)
                && !isFlagStored(SubsActivity.purchaseFlagKey)) {
            // The load is asynchronous and may fail or still be pending when the user taps, so the
            // ad is skipped silently in that case.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends the exercises in a fixed order. Each item gets a token, a name resource, the shared
     * muscle resource musculo_12, an image URL, the name resource again, and four preference key
     * strings. The key strings follow the pattern "D2_M3_03_NN_<Field>_MM", where NN is the
     * 1-based item number and MM = NN + 54. For example, item 1 uses suffix 55 and item 28 uses
     * 82.
     */
    private void loadExercises() {
        // Item 1 uses the kett_01 resources and the keys "D2_M3_03_01_*_55". A new entry must keep
        // both the NN and MM counters in step.
        ExerciseItem exercise1 = new ExerciseItem(
                StringTokens.tokenKett01,
                R.string.kett_01,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett01,
                R.string.kett_01,
                "D2_M3_03_01_Notas_55",
                "D2_M3_03_01_Reps_55",
                "D2_M3_03_01_Series_55",
                "D2_M3_03_01_Peso_55"
        );
        // The order of add calls sets the list position, and that position is what onItemClick
        // receives.
        exercises.add(exercise1);

        ExerciseItem exercise2 = new ExerciseItem(
                StringTokens.tokenKett02,
                R.string.kett_02,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett02,
                R.string.kett_02,
                "D2_M3_03_02_Notas_56",
                "D2_M3_03_02_Reps_56",
                "D2_M3_03_02_Series_56",
                "D2_M3_03_02_Peso_56"
        );
        exercises.add(exercise2);

        ExerciseItem exercise3 = new ExerciseItem(
                StringTokens.tokenKett03,
                R.string.kett_03,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett03,
                R.string.kett_03,
                "D2_M3_03_03_Notas_57",
                "D2_M3_03_03_Reps_57",
                "D2_M3_03_03_Series_57",
                "D2_M3_03_03_Peso_57"
        );
        exercises.add(exercise3);

        ExerciseItem exercise4 = new ExerciseItem(
                StringTokens.tokenKett04,
                R.string.kett_04,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett04,
                R.string.kett_04,
                "D2_M3_03_04_Notas_58",
                "D2_M3_03_04_Reps_58",
                "D2_M3_03_04_Series_58",
                "D2_M3_03_04_Peso_58"
        );
        exercises.add(exercise4);

        ExerciseItem exercise5 = new ExerciseItem(
                StringTokens.tokenKett05,
                R.string.kett_05,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett05,
                R.string.kett_05,
                "D2_M3_03_05_Notas_59",
                "D2_M3_03_05_Reps_59",
                "D2_M3_03_05_Series_59",
                "D2_M3_03_05_Peso_59"
        );
        exercises.add(exercise5);

        ExerciseItem exercise6 = new ExerciseItem(
                StringTokens.tokenKett06,
                R.string.kett_06,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett06,
                R.string.kett_06,
                "D2_M3_03_06_Notas_60",
                "D2_M3_03_06_Reps_60",
                "D2_M3_03_06_Series_60",
                "D2_M3_03_06_Peso_60"
        );
        exercises.add(exercise6);

        ExerciseItem exercise7 = new ExerciseItem(
                StringTokens.tokenKett07,
                R.string.kett_07,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett07,
                R.string.kett_07,
                "D2_M3_03_07_Notas_61",
                "D2_M3_03_07_Reps_61",
                "D2_M3_03_07_Series_61",
                "D2_M3_03_07_Peso_61"
        );
        exercises.add(exercise7);

        ExerciseItem exercise8 = new ExerciseItem(
                StringTokens.tokenKett08,
                R.string.kett_08,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett08,
                R.string.kett_08,
                "D2_M3_03_08_Notas_62",
                "D2_M3_03_08_Reps_62",
                "D2_M3_03_08_Series_62",
                "D2_M3_03_08_Peso_62"
        );
        exercises.add(exercise8);

        ExerciseItem exercise9 = new ExerciseItem(
                StringTokens.tokenKett09,
                R.string.kett_09,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett09,
                R.string.kett_09,
                "D2_M3_03_09_Notas_63",
                "D2_M3_03_09_Reps_63",
                "D2_M3_03_09_Series_63",
                "D2_M3_03_09_Peso_63"
        );
        exercises.add(exercise9);

        ExerciseItem exercise10 = new ExerciseItem(
                StringTokens.tokenKett10,
                R.string.kett_10,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett10,
                R.string.kett_10,
                "D2_M3_03_10_Notas_64",
                "D2_M3_03_10_Reps_64",
                "D2_M3_03_10_Series_64",
                "D2_M3_03_10_Peso_64"
        );
        exercises.add(exercise10);

        ExerciseItem exercise11 = new ExerciseItem(
                StringTokens.tokenKett11,
                R.string.kett_11,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett11,
                R.string.kett_11,
                "D2_M3_03_11_Notas_65",
                "D2_M3_03_11_Reps_65",
                "D2_M3_03_11_Series_65",
                "D2_M3_03_11_Peso_65"
        );
        exercises.add(exercise11);

        // The kett numbering skips here from 11 to 15. The item number in the keys (12) keeps
        // counting one by one, so the kett number and the item number are independent.
        ExerciseItem exercise12 = new ExerciseItem(
                StringTokens.tokenKett15,
                R.string.kett_15,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett15,
                R.string.kett_15,
                "D2_M3_03_12_Notas_66",
                "D2_M3_03_12_Reps_66",
                "D2_M3_03_12_Series_66",
                "D2_M3_03_12_Peso_66"
        );
        exercises.add(exercise12);

        ExerciseItem exercise13 = new ExerciseItem(
                StringTokens.tokenKett16,
                R.string.kett_16,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett16,
                R.string.kett_16,
                "D2_M3_03_13_Notas_67",
                "D2_M3_03_13_Reps_67",
                "D2_M3_03_13_Series_67",
                "D2_M3_03_13_Peso_67"
        );
        exercises.add(exercise13);

        ExerciseItem exercise14 = new ExerciseItem(
                StringTokens.tokenKett17,
                R.string.kett_17,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett17,
                R.string.kett_17,
                "D2_M3_03_14_Notas_68",
                "D2_M3_03_14_Reps_68",
                "D2_M3_03_14_Series_68",
                "D2_M3_03_14_Peso_68"
        );
        exercises.add(exercise14);

        ExerciseItem exercise15 = new ExerciseItem(
                StringTokens.tokenKett18,
                R.string.kett_18,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett18,
                R.string.kett_18,
                "D2_M3_03_15_Notas_69",
                "D2_M3_03_15_Reps_69",
                "D2_M3_03_15_Series_69",
                "D2_M3_03_15_Peso_69"
        );
        exercises.add(exercise15);

        ExerciseItem exercise16 = new ExerciseItem(
                StringTokens.tokenKett19,
                R.string.kett_19,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett19,
                R.string.kett_19,
                "D2_M3_03_16_Notas_70",
                "D2_M3_03_16_Reps_70",
                "D2_M3_03_16_Series_70",
                "D2_M3_03_16_Peso_70"
        );
        exercises.add(exercise16);

        ExerciseItem exercise17 = new ExerciseItem(
                StringTokens.tokenKett20,
                R.string.kett_20,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett20,
                R.string.kett_20,
                "D2_M3_03_17_Notas_71",
                "D2_M3_03_17_Reps_71",
                "D2_M3_03_17_Series_71",
                "D2_M3_03_17_Peso_71"
        );
        exercises.add(exercise17);

        ExerciseItem exercise18 = new ExerciseItem(
                StringTokens.tokenKett21,
                R.string.kett_21,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett21,
                R.string.kett_21,
                "D2_M3_03_18_Notas_72",
                "D2_M3_03_18_Reps_72",
                "D2_M3_03_18_Series_72",
                "D2_M3_03_18_Peso_72"
        );
        exercises.add(exercise18);

        ExerciseItem exercise19 = new ExerciseItem(
                StringTokens.tokenKett22,
                R.string.kett_22,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett22,
                R.string.kett_22,
                "D2_M3_03_19_Notas_73",
                "D2_M3_03_19_Reps_73",
                "D2_M3_03_19_Series_73",
                "D2_M3_03_19_Peso_73"
        );
        exercises.add(exercise19);

        ExerciseItem exercise20 = new ExerciseItem(
                StringTokens.tokenKett25,
                R.string.kett_25,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett25,
                R.string.kett_25,
                "D2_M3_03_20_Notas_74",
                "D2_M3_03_20_Reps_74",
                "D2_M3_03_20_Series_74",
                "D2_M3_03_20_Peso_74"
        );
        exercises.add(exercise20);

        ExerciseItem exercise21 = new ExerciseItem(
                StringTokens.tokenKett26,
                R.string.kett_26,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett26,
                R.string.kett_26,
                "D2_M3_03_21_Notas_75",
                "D2_M3_03_21_Reps_75",
                "D2_M3_03_21_Series_75",
                "D2_M3_03_21_Peso_75"
        );
        exercises.add(exercise21);

        // After kett_26 the sequence jumps to kett_33 and then to kett_44. The kett resources used
        // overall are 01–11, 15–22, 25, 26, 33, 44–48 and 51, which gives 28 in total.
        ExerciseItem exercise22 = new ExerciseItem(
                StringTokens.tokenKett33,
                R.string.kett_33,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett33,
                R.string.kett_33,
                "D2_M3_03_22_Notas_76",
                "D2_M3_03_22_Reps_76",
                "D2_M3_03_22_Series_76",
                "D2_M3_03_22_Peso_76"
        );
        exercises.add(exercise22);

        ExerciseItem exercise23 = new ExerciseItem(
                StringTokens.tokenKett44,
                R.string.kett_44,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett44,
                R.string.kett_44,
                "D2_M3_03_23_Notas_77",
                "D2_M3_03_23_Reps_77",
                "D2_M3_03_23_Series_77",
                "D2_M3_03_23_Peso_77"
        );
        exercises.add(exercise23);

        ExerciseItem exercise24 = new ExerciseItem(
                StringTokens.tokenKett45,
                R.string.kett_45,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett45,
                R.string.kett_45,
                "D2_M3_03_24_Notas_78",
                "D2_M3_03_24_Reps_78",
                "D2_M3_03_24_Series_78",
                "D2_M3_03_24_Peso_78"
        );
        exercises.add(exercise24);

        ExerciseItem exercise25 = new ExerciseItem(
                StringTokens.tokenKett46,
                R.string.kett_46,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett46,
                R.string.kett_46,
                "D2_M3_03_25_Notas_79",
                "D2_M3_03_25_Reps_79",
                "D2_M3_03_25_Series_79",
                "D2_M3_03_25_Peso_79"
        );
        exercises.add(exercise25);

        ExerciseItem exercise26 = new ExerciseItem(
                StringTokens.tokenKett47,
                R.string.kett_47,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett47,
                R.string.kett_47,
                "D2_M3_03_26_Notas_80",
                "D2_M3_03_26_Reps_80",
                "D2_M3_03_26_Series_80",
                "D2_M3_03_26_Peso_80"
        );
        exercises.add(exercise26);

        ExerciseItem exercise27 = new ExerciseItem(
                StringTokens.tokenKett48,
                R.string.kett_48,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett48,
                R.string.kett_48,
                "D2_M3_03_27_Notas_81",
                "D2_M3_03_27_Reps_81",
                "D2_M3_03_27_Series_81",
                "D2_M3_03_27_Peso_81"
        );
        exercises.add(exercise27);

        // Item 28 is the last item, with kett_51 and suffix 82. Adding another item would continue
        // with item 29 and suffix 83 to keep the pattern.
        ExerciseItem exercise28 = new ExerciseItem(
                StringTokens.tokenKett51,
                R.string.kett_51,
                R.string.musculo_12,
                ExerciseImageUrls.imageKett51,
                R.string.kett_51,
                "D2_M3_03_28_Notas_82",
                "D2_M3_03_28_Reps_82",
                "D2_M3_03_28_Series_82",
                "D2_M3_03_28_Peso_82"
        );
        // Because the list is filled only here, adding or removing entries changes both what is
        // displayed and the positions that onItemClick maps back to items.
        exercises.add(exercise28);
    }

    /**
     * Sets up ads, preferences, the list and the RecyclerView in that order, and then fills the
     * list. The ad load starts right after MobileAds.initialize without waiting for its callback.
     * The exercises list must be created before the adapter is built, because the adapter is
     * constructed with that list object.
     */
    @Override
    public View onCreateView(LayoutInflater inflador, ViewGroup contenedor, Bundle estadoSalvado) {
        // Passing false keeps the inflated root unattached, because the fragment framework adds
        // the returned view to the container itself.
        View VistaRaiz = inflador.inflate(R.layout.fragment_ejercicio_mirutina, contenedor, false);

        // Inicializar el SDK de AdMob
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The initialization callback does nothing, so no later step depends on initialization
            // having finished.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Crear la solicitud de anuncio
        AdRequest adRequest = new AdRequest.Builder().build();

        // Cargar el anuncio de intersticiales
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    // Clearing the field on failure makes showInterstitialAdIfNotSubscribed skip
                    // the ad rather than reuse an older one.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Manejar el error
                        interstitialAd = null;
                    }

                    // This runs some time after onCreateView returns. Taps made before this point
                    // find the field null and show no ad.
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Cargado
                        interstitialAd = ad;
                    }
                }
        );

        // Inicializar SharedPreferences
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Inicializar la lista de ejercicios
        exercises = new ArrayList<>();

        // Obtener referencia del RecyclerView
        RecyclerView recyclerView = VistaRaiz.findViewById(R.id.reciclador);

        // Crear el adaptador
        RoutineAdapter adaptador = new RoutineAdapter(getContext(), exercises);
        // Tells the RecyclerView that item changes do not alter its own size, which lets it skip
        // some layout passes.
        recyclerView.setHasFixedSize(true);
        // Sets this fragment as the listener, so taps come back to onItemClick with the tapped
        // adapter position.
        adaptador.setOnItemClickListener(this);

        // Definir la animación para los ítems de la lista
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Definir la vista en forma de lista
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // Vincular el adaptador con el RecyclerView
        recyclerView.setAdapter(adaptador);

        // Cargar los ejercicios
        loadExercises();

        // Devolver la vista
        return VistaRaiz;
    }

    /**
     * Copies every field of the tapped item into "spWords" under fixed keys, then opens
     * WordActivity and possibly an ad. The preferences are written before startActivity so the
     * values are in place when WordActivity starts. A position outside 0–27 makes exercises.get
     * throw.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Obtener los valores del ejercicio pulsado
        ExerciseItem exercise = exercises.get(position);
        // Reads the item's int fields (word, pos, texto) and its String fields (gif, notas, video,
        // reps, series, peso) as ExerciseItem exposes them. Each is stored under a key of the same
        // name.
        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // Utilizar las SharedPreferences
        SharedPreferences.Editor editor = prefs.edit();
        // These nine keys overwrite whatever the previous tap stored, so "spWords" only ever
        // describes the most recently tapped exercise.
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // That is why WordActivity, started on the next line, can already read the new values.
        editor.apply();

        // Ir a la actividad de WordActivity
        startActivity(new Intent(getContext(), WordActivity.class));

        // Mostrar el anuncio intersticial si no hay suscripción
        showInterstitialAdIfNotSubscribed();
    }

    /**
     * Returns the boolean stored under the key in "MyPrf2023_1", or false when the key is absent.
     * Only purchaseFlagKey is checked through this method, and it reads the same way as isFlagSet.
     */
    public boolean isFlagStored(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Returns the stored boolean, or false when the key is missing, for the three subscription
     * keys. Reading the preferences fresh on each call means flags written elsewhere are seen on
     * the next tap.
     */
    public boolean isFlagSet(String flag) {
        // Obtener las preferencias compartidas
        SharedPreferences prefs = getPrefs();

        // Verificar si la bandera está establecida
        return prefs.getBoolean(flag, false);
    }
}
