/*
 * Shows a fixed, single-column list of eighteen exercise items. When one is tapped, it copies that
 * item's fields into the "spWords" preferences and opens WordActivity. onCreateView inflates the
 * layout, starts the Mobile Ads SDK, requests one interstitial ad in the background, attaches a
 * RoutineAdapter over the exercises list and then fills that list through loadExercises. The order
 * in which items are added fixes each row's position, and onItemClick uses that position as a list
 * index. After the next screen is launched, an interstitial is shown only if one has loaded and
 * none of four flags in the "MyPrf2023_1" preferences is true.
 */
package app.exercise13;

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
import media.ExerciseImages;
import media.ExerciseTokens;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * The fragment registers itself as the adapter's click listener, so row taps arrive in onItemClick
 * with the adapter position.
 */
public class ExerciseListFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * The list is created in onCreateView and handed to the adapter. Index i is the row at
     * position i, so the list must keep the order loadExercises builds.
     */
    private List<ExerciseItem> exercises;
    /**
     * Points at the "spWords" file and is set in onCreateView; it is null until then, and
     * onItemClick writes the chosen item through it.
     */
    private SharedPreferences prefs;

    //DEFINICIÓN DE ANUNCIOS
    private InterstitialAd interstitialAd;

    /**
     * Opens the "MyPrf2023_1" file that holds the purchase and subscription flags, a different
     * file from prefs. getActivity() returns null once the fragment is detached, so this must only
     * run while it is attached.
     */
    private SharedPreferences getAppPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the boolean stored under the key, or false when the key was never written, so a
     * missing flag counts as not set.
     */
    public boolean hasPurchaseFlag(String flag) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Reads the same file with the same false default as hasPurchaseFlag, so both methods give the
     * same answer for the same key.
     */
    public boolean hasSubscriptionFlag(String flag) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flag, false);
    }

    // Muestra el anuncio solo si no hay compra ni suscripción activa
    private void showAdIfNeeded() {
        // If any of the four keys holds true, the empty branch runs and no ad is shown. The ad
        // path is reached only when all four are false or absent. For example,
        // firstSubscriptionKey true with the rest absent gives no ad.
        if (hasPurchaseFlag(SubsActivity.firstSubscriptionKey) || hasPurchaseFlag(SubsActivity.secondSubscriptionKey) || hasPurchaseFlag(SubsActivity.thirdSubscriptionKey) || hasSubscriptionFlag(SubsActivity.purchaseFlagKey)) {

        } else {
            // The load started in onCreateView finishes asynchronously. A tap before onAdLoaded,
            // or after onAdFailedToLoad, finds null and shows nothing.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        //INICIALIZACIÓN DE ANUNCIOS

        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The completion callback is empty, so nothing waits for initialization; the ad
            // request below is made right away.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Requests one interstitial using the unit id from string resources. The result arrives in
        // the callback, which is the only place the field is assigned.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // Leaves the field null, so showAdIfNeeded skips the ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Keeps the loaded ad for a later tap; nothing here shows it.
                        interstitialAd = ad;
                    }
                });
        // Inicializa las SharedPreferences
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Inicializa la lista de ejercicios y el adaptador
        exercises = new ArrayList<>();

        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty. loadExercises fills it a few
        // lines later, before the view is returned.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the items out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Cargar los ejercicios en el RecyclerView
        loadExercises();

        return rootView;
    }

    /**
     * Appends eighteen items in a fixed order. Each item gets a token, its own name string id
     * passed twice, R.string.musculo_5 for every item, an image entry and four string values. The
     * method never clears the list, so a second call would append duplicates.
     */
    private void loadExercises() {
        // Aquí se agregan directamente ejercicios a la lista

        ExerciseItem item_swiss01 = new ExerciseItem(ExerciseTokens.SWISS_01, R.string.swiss_01,R.string.musculo_5,ExerciseImages.SWISS_01,R.string.swiss_01,
                "D3_M4_05_01_Notas_55",
                "D3_M4_05_01_Reps_55",
                "D3_M4_05_01_Series_55",
                "D3_M4_05_01_Peso_55");
        // Added first, so this item is at position 0. Each later add takes the next position,
        // ending with item_swiss52 at 17.
        exercises.add(item_swiss01);

        ExerciseItem item_swiss06 = new ExerciseItem(ExerciseTokens.SWISS_06, R.string.swiss_06,R.string.musculo_5,ExerciseImages.SWISS_06,R.string.swiss_06,
                "D3_M4_05_02_Notas_56",
                "D3_M4_05_02_Reps_56",
                "D3_M4_05_02_Series_56",
                "D3_M4_05_02_Peso_56");
        exercises.add(item_swiss06);

        ExerciseItem item_swiss07 = new ExerciseItem(ExerciseTokens.SWISS_07, R.string.swiss_07,R.string.musculo_5,ExerciseImages.SWISS_07,R.string.swiss_07,
                "D3_M4_05_03_Notas_57",
                "D3_M4_05_03_Reps_57",
                "D3_M4_05_03_Series_57",
                "D3_M4_05_03_Peso_57");
        exercises.add(item_swiss07);

        ExerciseItem item_swiss08 = new ExerciseItem(ExerciseTokens.SWISS_08, R.string.swiss_08,R.string.musculo_5,ExerciseImages.SWISS_08,R.string.swiss_08,
                "D3_M4_05_04_Notas_58",
                "D3_M4_05_04_Reps_58",
                "D3_M4_05_04_Series_58",
                "D3_M4_05_04_Peso_58");
        exercises.add(item_swiss08);

        ExerciseItem item_swiss12 = new ExerciseItem(ExerciseTokens.SWISS_12, R.string.swiss_12,R.string.musculo_5,ExerciseImages.SWISS_12,R.string.swiss_12,
                "D3_M4_05_05_Notas_59",
                "D3_M4_05_05_Reps_59",
                "D3_M4_05_05_Series_59",
                "D3_M4_05_05_Peso_59");
        exercises.add(item_swiss12);

        ExerciseItem item_swiss13 = new ExerciseItem(ExerciseTokens.SWISS_13, R.string.swiss_13,R.string.musculo_5,ExerciseImages.SWISS_13,R.string.swiss_13,
                "D3_M4_05_06_Notas_60",
                "D3_M4_05_06_Reps_60",
                "D3_M4_05_06_Series_60",
                "D3_M4_05_06_Peso_60");
        exercises.add(item_swiss13);

        ExerciseItem item_swiss14 = new ExerciseItem(ExerciseTokens.SWISS_14, R.string.swiss_14,R.string.musculo_5,ExerciseImages.SWISS_14,R.string.swiss_14,
                "D3_M4_05_07_Notas_61",
                "D3_M4_05_07_Reps_61",
                "D3_M4_05_07_Series_61",
                "D3_M4_05_07_Peso_61");
        exercises.add(item_swiss14);

        ExerciseItem item_swiss32 = new ExerciseItem(ExerciseTokens.SWISS_32, R.string.swiss_32,R.string.musculo_5,ExerciseImages.SWISS_32,R.string.swiss_32,
                "D3_M4_05_08_Notas_62",
                "D3_M4_05_08_Reps_62",
                "D3_M4_05_08_Series_62",
                "D3_M4_05_08_Peso_62");
        exercises.add(item_swiss32);

        ExerciseItem item_swiss34 = new ExerciseItem(ExerciseTokens.SWISS_34, R.string.swiss_34,R.string.musculo_5,ExerciseImages.SWISS_34,R.string.swiss_34,
                "D3_M4_05_09_Notas_63",
                "D3_M4_05_09_Reps_63",
                "D3_M4_05_09_Series_63",
                "D3_M4_05_09_Peso_63");
        exercises.add(item_swiss34);

        ExerciseItem item_swiss35 = new ExerciseItem(ExerciseTokens.SWISS_35, R.string.swiss_35,R.string.musculo_5,ExerciseImages.SWISS_35,R.string.swiss_35,
                "D3_M4_05_10_Notas_64",
                "D3_M4_05_10_Reps_64",
                "D3_M4_05_10_Series_64",
                "D3_M4_05_10_Peso_64");
        exercises.add(item_swiss35);

        ExerciseItem item_swiss36 = new ExerciseItem(ExerciseTokens.SWISS_36, R.string.swiss_36,R.string.musculo_5,ExerciseImages.SWISS_36,R.string.swiss_36,
                "D3_M4_05_11_Notas_65",
                "D3_M4_05_11_Reps_65",
                "D3_M4_05_11_Series_65",
                "D3_M4_05_11_Peso_65");
        exercises.add(item_swiss36);

        ExerciseItem item_swiss37 = new ExerciseItem(ExerciseTokens.SWISS_37, R.string.swiss_37,R.string.musculo_5,ExerciseImages.SWISS_37,R.string.swiss_37,
                "D3_M4_05_12_Notas_66",
                "D3_M4_05_12_Reps_66",
                "D3_M4_05_12_Series_66",
                "D3_M4_05_12_Peso_66");
        exercises.add(item_swiss37);

        ExerciseItem item_swiss38 = new ExerciseItem(ExerciseTokens.SWISS_38, R.string.swiss_38,R.string.musculo_5,ExerciseImages.SWISS_38,R.string.swiss_38,
                "D3_M4_05_13_Notas_67",
                "D3_M4_05_13_Reps_67",
                "D3_M4_05_13_Series_67",
                "D3_M4_05_13_Peso_67");
        exercises.add(item_swiss38);

        ExerciseItem item_swiss45 = new ExerciseItem(ExerciseTokens.SWISS_45, R.string.swiss_45,R.string.musculo_5,ExerciseImages.SWISS_45,R.string.swiss_45,
                "D3_M4_05_14_Notas_68",
                "D3_M4_05_14_Reps_68",
                "D3_M4_05_14_Series_68",
                "D3_M4_05_14_Peso_68");
        exercises.add(item_swiss45);

        ExerciseItem item_swiss47 = new ExerciseItem(ExerciseTokens.SWISS_47, R.string.swiss_47,R.string.musculo_5,ExerciseImages.SWISS_47,R.string.swiss_47,
                "D3_M4_05_15_Notas_69",
                "D3_M4_05_15_Reps_69",
                "D3_M4_05_15_Series_69",
                "D3_M4_05_15_Peso_69");
        exercises.add(item_swiss47);

        ExerciseItem item_swiss49 = new ExerciseItem(ExerciseTokens.SWISS_49, R.string.swiss_49,R.string.musculo_5,ExerciseImages.SWISS_49,R.string.swiss_49,
                "D3_M4_05_16_Notas_70",
                "D3_M4_05_16_Reps_70",
                "D3_M4_05_16_Series_70",
                "D3_M4_05_16_Peso_70");
        exercises.add(item_swiss49);

        ExerciseItem item_swiss50 = new ExerciseItem(ExerciseTokens.SWISS_50, R.string.swiss_50,R.string.musculo_5,ExerciseImages.SWISS_50,R.string.swiss_50,
                "D3_M4_05_17_Notas_71",
                "D3_M4_05_17_Reps_71",
                "D3_M4_05_17_Series_71",
                "D3_M4_05_17_Peso_71");
        exercises.add(item_swiss50);

        ExerciseItem item_swiss52 = new ExerciseItem(ExerciseTokens.SWISS_52, R.string.swiss_52,R.string.musculo_5,ExerciseImages.SWISS_52,R.string.swiss_52,
                "D3_M4_05_18_Notas_72",
                "D3_M4_05_18_Reps_72",
                "D3_M4_05_18_Series_72",
                "D3_M4_05_18_Peso_72");
        // Last item, at position 17. An exercise added after this line would take position 18 and
        // show as the last row.
        exercises.add(item_swiss52);

    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and indexes this list directly. For example, a tap on
        // the third row (position 2) selects item_swiss07. A position outside 0 to 17 throws
        // IndexOutOfBoundsException.
        ExerciseItem exerciseItem = exercises.get(position);

        // Obtiene los valores asociados a la posición seleccionada
        int word = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int texto = exerciseItem.getTexto();
        String notas = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();

        // Almacena los valores en las SharedPreferences
        SharedPreferences.Editor editor = prefs.edit();
        // The keys are fixed, so each tap overwrites what the previous tap stored; the file holds
        // only the latest selection.
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() updates the in-memory copy at once and writes to disk in the background. Any
        // reader of "spWords" in this process therefore sees the new values immediately.
        editor.apply();

        // Abre la WordActivity
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The values are applied before this call, so the new activity can read them as soon as it
        // starts.
        startActivity(intent);
        // Runs after startActivity, so any interstitial is shown after the WordActivity launch has
        // already been requested.
        showAdIfNeeded();
    }
}
