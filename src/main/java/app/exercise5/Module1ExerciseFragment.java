/*
 * Shows a fixed list of five exercises in a one-column RecyclerView. When one is tapped, its
 * fields are written into the "spWords" preferences and WordActivity is opened. onCreateView sets
 * everything up in order: it starts the Mobile Ads SDK, requests an interstitial, opens those
 * preferences, attaches a RoutineAdapter to an empty list and only then fills the list through
 * loadExercises. The loaded ad reaches the interstitialAd field through an asynchronous callback.
 * onItemClick shows that ad after starting the activity, and only when the "MyPrf2023_1"
 * preferences hold none of the subscription or purchase flags.
 */
package app.exercise5;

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

import app.exercise.res.StringTokens;
import app.exercise.res.ExerciseImageUrls;
import exercisemodel.ExerciseItem;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the adapter's click listener, so onItemClick receives the position of the
 * tapped row.
 */
public class Module1ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener{

    /**
     * Created anew in each onCreateView. The position given to onItemClick indexes this list, so
     * row order is the order in which loadExercises adds items.
     */
    private List<ExerciseItem> exerciseList;
    private SharedPreferences wordPrefs;

    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails.
     * showInterstitialIfAllowed checks it before showing.
     */
    private InterstitialAd interstitialAd;

    public Module1ExerciseFragment() {
    }

    /**
     * Reopens the preferences on every call instead of caching them, so a flag written elsewhere
     * counts on the next tap. It goes through getActivity(), so the fragment has to be attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Every condition must hold. A missing flag reads as false, so a user with no stored flags
     * sees the ad, while any single true flag hides it. The null test also covers a tap made
     * before the asynchronous load has finished.
     */
    private void showInterstitialIfAllowed() {
        if (!hasFlag(SubsActivity.firstSubscriptionKey)
                && !hasFlag(SubsActivity.secondSubscriptionKey)
                && !hasFlag(SubsActivity.thirdSubscriptionKey)
                && !readFlag(SubsActivity.purchaseFlagKey)
                && interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Adds the items in display order. The last four arguments are joined at compile time, e.g.
     * "D4_M1_06_01_Notas_" + "55" gives "D4_M1_06_01_Notas_55". The item number 01..05 and the
     * suffix 55..59 rise together, so each item has its own key set. The same trx string id is
     * passed twice per item.
     */
    private void loadExercises() {
        ExerciseItem ejercicio1 = new ExerciseItem(StringTokens.tokenTrx03,
                R.string.trx_03,
                R.string.musculo_1,
                ExerciseImageUrls.imageTrx03,
                R.string.trx_03,
                "D4_M1_06_01_Notas_" + "55", "D4_M1_06_01_Reps_" + "55", "D4_M1_06_01_Series_" + "55", "D4_M1_06_01_Peso_" + "55"
        );
        exerciseList.add(ejercicio1);

        ExerciseItem ejercicio2 = new ExerciseItem(StringTokens.tokenTrx13,
                R.string.trx_13,
                R.string.musculo_1,
                ExerciseImageUrls.imageTrx13,
                R.string.trx_13,
                "D4_M1_06_02_Notas_" + "56", "D4_M1_06_02_Reps_" + "56", "D4_M1_06_02_Series_" + "56", "D4_M1_06_02_Peso_" + "56"
        );
        exerciseList.add(ejercicio2);

        ExerciseItem ejercicio3 = new ExerciseItem(StringTokens.tokenTrx16,
                R.string.trx_16,
                R.string.musculo_1,
                ExerciseImageUrls.imageTrx16,
                R.string.trx_16,
                "D4_M1_06_03_Notas_" + "57", "D4_M1_06_03_Reps_" + "57", "D4_M1_06_03_Series_" + "57", "D4_M1_06_03_Peso_" + "57"
        );
        exerciseList.add(ejercicio3);

        ExerciseItem ejercicio4 = new ExerciseItem(StringTokens.tokenTrx17,
                R.string.trx_17,
                R.string.musculo_1,
                ExerciseImageUrls.imageTrx17,
                R.string.trx_17,
                "D4_M1_06_04_Notas_" + "58", "D4_M1_06_04_Reps_" + "58", "D4_M1_06_04_Series_" + "58", "D4_M1_06_04_Peso_" + "58"
        );
        exerciseList.add(ejercicio4);

        ExerciseItem ejercicio5 = new ExerciseItem(StringTokens.tokenTrx18,
                R.string.trx_18,
                R.string.musculo_1,
                ExerciseImageUrls.imageTrx18,
                R.string.trx_18,
                "D4_M1_06_05_Notas_" + "59", "D4_M1_06_05_Reps_" + "59", "D4_M1_06_05_Series_" + "59", "D4_M1_06_05_Peso_" + "59"
        );
        exerciseList.add(ejercicio5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //infinte the fragment layout
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener does nothing, so nothing waits on initialization and the
        // interstitial request below is sent right away.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: interstitialAd stays null until onAdLoaded runs, so taps made
        // before then show no ad.
        InterstitialAd.load(requireContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd loadedInterstitialAd) {
                        interstitialAd = loadedInterstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
        // The file that onItemClick writes the tapped exercise into.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exerciseList = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        // The adapter is built over the list while it is still empty; loadExercises adds the rows
        // at the end of this method.
        RoutineAdapter adaptador = new RoutineAdapter(requireContext(), exerciseList);
        recyclerView.setHasFixedSize(true);
        adaptador.setOnItemClickListener(Module1ExerciseFragment.this);
        // Animacion de carga
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        recyclerView.setAdapter(adaptador);
        // When this runs the list is still empty, because loadExercises is only called below.
        adaptador.notifyDataSetChanged();

        //Llama al metodo que llena los items con los datos de cada ejercicio
        loadExercises();

        return rootView;
    }



    @Override
    public void onItemClick(View view, int position) {
        // Throws IndexOutOfBoundsException if position lies outside exerciseList, so positions
        // must refer to this same list.
        ExerciseItem ejercicio = exerciseList.get(position);

        int word = ejercicio.getWord();
        int pos = ejercicio.getPos();
        String gif = ejercicio.getGif();
        int texto = ejercicio.getTexto();
        String notas = ejercicio.getNotas();
        String video = ejercicio.getVideo();
        String reps = ejercicio.getReps();
        String series = ejercicio.getSeries();
        String peso = ejercicio.getPeso();

        // Every field goes under a fixed key, so each tap overwrites the values of the exercise
        // tapped before. apply() writes to disk asynchronously, but later reads of the same
        // preferences see the new values at once.
        SharedPreferences.Editor editorWord = wordPrefs.edit();
        editorWord.putInt("word", word);
        editorWord.putInt("pos", pos);
        editorWord.putString("gif", gif);
        editorWord.putInt("texto", texto); // Nombre del Ejercicio
        editorWord.putString("notas", notas);
        editorWord.putString("video", video);
        editorWord.putString("reps", reps);
        editorWord.putString("series", series);
        editorWord.putString("peso", peso);
        editorWord.apply();

        startActivity(new Intent(requireContext(), WordActivity.class));

        // Runs on every tap, after the activity has started; whether an ad appears depends only on
        // the flags and the loaded ad.
        showInterstitialIfAllowed();
    }

    /**
     * Returns the stored boolean from "MyPrf2023_1", or false when the key is absent. This is the
     * same lookup as hasFlag.
     */
    public boolean readFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
    /**
     * Identical to readFlag. Both names exist so showInterstitialIfAllowed can call either.
     */
    public boolean hasFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
}
