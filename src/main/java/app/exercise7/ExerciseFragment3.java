/*
 * Shows a fixed list of 18 exercise items in a single-column RecyclerView and starts loading an
 * interstitial ad when the view is created. Tapping an item copies that item's fields into the
 * "spWords" preferences, opens WordActivity, and then shows the ad unless a purchase or
 * subscription flag is set. Two preference files are involved: "spWords" carries the selected
 * exercise to the next screen, and "MyPrf2023_1" holds the boolean purchase flags that decide
 * whether the ad is shown. onCreateView must run before any click, because it creates the list and
 * the prefs field that onItemClick uses.
 */
package app.exercise7;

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

import app.exercise.res.ExerciseImageUrls;
import exercisemodel.ExerciseItem;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * The fragment registers itself as the adapter's click listener, so onItemClick receives the
 * positions of the rows the user taps.
 */
public class ExerciseFragment3 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Created empty in onCreateView and then filled by loadExercises, so it is null until the view
     * exists; onItemClick indexes into it by adapter position.
     */
    private List<ExerciseItem> exercises;
    /**
     * Points at the "spWords" file, not at the purchase-flag file returned by getPreferences, so
     * the two key sets never mix.
     */
    private SharedPreferences prefs;


    /**
     * getActivity() returns null when the fragment is detached, so this helper and both flag
     * checks that call it must only run while the fragment is attached.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Stays null until the asynchronous load in onCreateView succeeds, and is set back to null if
     * that load fails.
     */
    private InterstitialAd interstitialAd;

    /**
     * The ad shows only when all four flags read false, which includes flags that were never
     * written, so a user with any single flag set sees no ad; a missing or failed ad load means
     * nothing is shown.
     */
    private void showAdIfAllowed() {
        // Solo se muestra el anuncio si el usuario no ha comprado ni está suscrito
        if (!isPurchased(SubsActivity.firstSubscriptionKey) &&
                !isPurchased(SubsActivity.secondSubscriptionKey) &&
                !isPurchased(SubsActivity.thirdSubscriptionKey) &&
                !isSubscriptionActive(SubsActivity.purchaseFlagKey)) {
            // A tap that comes before the load callback has fired finds this field null and skips
            // the ad without retrying.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Only appends to the list, so the list must already be created. Each item gets its own four
     * string keys, which share a running segment (01 to 18) and a running suffix (55 to 72); a new
     * item added here should continue both sequences so its keys stay distinct from the others.
     */
    private void loadExercises() {
        ExerciseItem exercise00 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett04,
                R.string.kett_04,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett04,
                R.string.kett_04,
                "D1_M5_03_01_Notas_55",
                "D1_M5_03_01_Reps_55",
                "D1_M5_03_01_Series_55",
                "D1_M5_03_01_Peso_55"
        );
        exercises.add(exercise00);

        ExerciseItem exercise01 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett05,
                R.string.kett_05,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett05,
                R.string.kett_05,
                "D1_M5_03_02_Notas_56",
                "D1_M5_03_02_Reps_56",
                "D1_M5_03_02_Series_56",
                "D1_M5_03_02_Peso_56"
        );
        exercises.add(exercise01);

        ExerciseItem exercise02 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett13,
                R.string.kett_13,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett13,
                R.string.kett_13,
                "D1_M5_03_03_Notas_57",
                "D1_M5_03_03_Reps_57",
                "D1_M5_03_03_Series_57",
                "D1_M5_03_03_Peso_57"
        );
        exercises.add(exercise02);

        ExerciseItem exercise03 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett15,
                R.string.kett_15,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett15,
                R.string.kett_15,
                "D1_M5_03_04_Notas_58",
                "D1_M5_03_04_Reps_58",
                "D1_M5_03_04_Series_58",
                "D1_M5_03_04_Peso_58"
        );
        exercises.add(exercise03);

        ExerciseItem exercise04 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett24,
                R.string.kett_24,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett24,
                R.string.kett_24,
                "D1_M5_03_05_Notas_59",
                "D1_M5_03_05_Reps_59",
                "D1_M5_03_05_Series_59",
                "D1_M5_03_05_Peso_59"
        );
        exercises.add(exercise04);

        ExerciseItem exercise05 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett25,
                R.string.kett_25,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett25,
                R.string.kett_25,
                "D1_M5_03_06_Notas_60",
                "D1_M5_03_06_Reps_60",
                "D1_M5_03_06_Series_60",
                "D1_M5_03_06_Peso_60"
        );
        exercises.add(exercise05);

        ExerciseItem exercise06 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett26,
                R.string.kett_26,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett26,
                R.string.kett_26,
                "D1_M5_03_07_Notas_61",
                "D1_M5_03_07_Reps_61",
                "D1_M5_03_07_Series_61",
                "D1_M5_03_07_Peso_61"
        );
        exercises.add(exercise06);

        ExerciseItem exercise07 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett27,
                R.string.kett_27,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett27,
                R.string.kett_27,
                "D1_M5_03_08_Notas_62",
                "D1_M5_03_08_Reps_62",
                "D1_M5_03_08_Series_62",
                "D1_M5_03_08_Peso_62"
        );
        exercises.add(exercise07);

        ExerciseItem exercise08 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett28,
                R.string.kett_28,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett28,
                R.string.kett_28,
                "D1_M5_03_09_Notas_63",
                "D1_M5_03_09_Reps_63",
                "D1_M5_03_09_Series_63",
                "D1_M5_03_09_Peso_63"
        );
        exercises.add(exercise08);

        ExerciseItem exercise09 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett29,
                R.string.kett_29,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett29,
                R.string.kett_29,
                "D1_M5_03_10_Notas_64",
                "D1_M5_03_10_Reps_64",
                "D1_M5_03_10_Series_64",
                "D1_M5_03_10_Peso_64"
        );
        exercises.add(exercise09);

        ExerciseItem exercise10 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett30,
                R.string.kett_30,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett30,
                R.string.kett_30,
                "D1_M5_03_11_Notas_65",
                "D1_M5_03_11_Reps_65",
                "D1_M5_03_11_Series_65",
                "D1_M5_03_11_Peso_65"
        );
        exercises.add(exercise10);

        ExerciseItem exercise11 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett32,
                R.string.kett_32,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett32,
                R.string.kett_32,
                "D1_M5_03_12_Notas_66",
                "D1_M5_03_12_Reps_66",
                "D1_M5_03_12_Series_66",
                "D1_M5_03_12_Peso_66"
        );
        exercises.add(exercise11);

        // The variable names jump from exercise11 to exercise52, but the add order, and with it
        // the row order, follows the source order shown.
        ExerciseItem exercise52 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett33,
                R.string.kett_33,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett33,
                R.string.kett_33,
                "D1_M5_03_13_Notas_67",
                "D1_M5_03_13_Reps_67",
                "D1_M5_03_13_Series_67",
                "D1_M5_03_13_Peso_67"
        );
        exercises.add(exercise52);

        ExerciseItem exercise53 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett34,
                R.string.kett_34,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett34,
                R.string.kett_34,
                "D1_M5_03_14_Notas_68",
                "D1_M5_03_14_Reps_68",
                "D1_M5_03_14_Series_68",
                "D1_M5_03_14_Peso_68"
        );
        exercises.add(exercise53);

        ExerciseItem exercise54 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett35,
                R.string.kett_35,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett35,
                R.string.kett_35,
                "D1_M5_03_15_Notas_69",
                "D1_M5_03_15_Reps_69",
                "D1_M5_03_15_Series_69",
                "D1_M5_03_15_Peso_69"
        );
        exercises.add(exercise54);

        ExerciseItem exercise55 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett36,
                R.string.kett_36,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett36,
                R.string.kett_36,
                "D1_M5_03_16_Notas_70",
                "D1_M5_03_16_Reps_70",
                "D1_M5_03_16_Series_70",
                "D1_M5_03_16_Peso_70"
        );
        exercises.add(exercise55);

        ExerciseItem exercise60 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett51,
                R.string.kett_51,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett51,
                R.string.kett_51,
                "D1_M5_03_17_Notas_71",
                "D1_M5_03_17_Reps_71",
                "D1_M5_03_17_Series_71",
                "D1_M5_03_17_Peso_71"
        );
        exercises.add(exercise60);

        // This is the last of the 18 items, so it fills position 17, the highest index onItemClick
        // can receive from this list.
        ExerciseItem exercise65 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett58,
                R.string.kett_58,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett58,
                R.string.kett_58,
                "D1_M5_03_18_Notas_72",
                "D1_M5_03_18_Reps_72",
                "D1_M5_03_18_Series_72",
                "D1_M5_03_18_Peso_72"
        );
        exercises.add(exercise65);
    }


    /**
     * Sets up the ad SDK, the ad load, both state fields and the list, in that order, before
     * returning the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflar el diseño
        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Inicializar AdMob SDK
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Cargar un anuncio intersticial
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is sent right after initialize without waiting for its empty completion
        // callback; the result arrives later through the callback below.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError loadAdError) {
                        // Clearing the field here lets showAdIfAllowed skip a failed ad through
                        // its null check.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@androidx.annotation.NonNull InterstitialAd ad) {
                        // From this point on, every tap that passes the flag checks shows this
                        // same stored ad object.
                        interstitialAd = ad;
                    }
                });

        // Inicializar preferencias
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Inicializar la lista de ejercicios
        exercises = new ArrayList<>();

        // Configurar el RecyclerView
        final RecyclerView recyclerView = v.findViewById(R.id.reciclador);
        // The adapter is built around the list while the list is still empty; loadExercises fills
        // it further down.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column, one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // This runs after setAdapter and adds all 18 items before the view is returned.
        loadExercises();

        return v;
    }


    /**
     * The ordering here matters: save the selection first, then start WordActivity, then try the
     * ad, so the ad appears over the newly started screen.
     */
    @Override
    public void onItemClick(View itemView, int pos) {

        // The position from the adapter is used directly as an index, which relies on the adapter
        // rows being in the same order as this list; a position outside 0 to 17 throws
        // IndexOutOfBoundsException.
        ExerciseItem ei = exercises.get(pos);
        int word = ei.getWord();
        int position = ei.getPos();
        String gif = ei.getGif();
        int texto = ei.getTexto();
        String notas = ei.getNotas();
        String video = ei.getVideo();
        String reps = ei.getReps();
        String series = ei.getSeries();
        String peso = ei.getPeso();


        // The fixed keys "word", "pos", "gif" and the rest overwrite the previous selection, so
        // the file only ever holds the most recent tap.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", position);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk later, so
        // WordActivity can read these values from the same file as soon as it starts.
        editor.apply();

        // No extras are attached; the selected exercise reaches the new screen only through the
        // preferences written above.
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);

        // Mostrar anuncio si está permitido
        showAdIfAllowed();
    }

    /**
     * Reads the given key from "MyPrf2023_1" and returns false when the key is absent;
     * showAdIfAllowed calls it with the purchase flag key.
     */
    public boolean isSubscriptionActive(String productId) {
        SharedPreferences prefs = getPreferences();
        // This local variable hides the prefs field, so the lookup goes to the flag file and not
        // to "spWords".
        boolean isActive = prefs.getBoolean(productId, false);
        return isActive;
    }

    /**
     * Does the same lookup as isSubscriptionActive, with the same default of false when the key is
     * missing; showAdIfAllowed calls it with the three subscription keys.
     */
    public boolean isPurchased(String productId) {
        SharedPreferences prefs = getPreferences();
        // For example, a key that was stored as true gives true and suppresses the ad, while a key
        // that was never stored gives false.
        boolean isPurchased = prefs.getBoolean(productId, false);
        return isPurchased;
    }
}
