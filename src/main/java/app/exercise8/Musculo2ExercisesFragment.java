/*
 * Lists eleven exercise entries in a single-column RecyclerView. Tapping one records it in the
 * "spWords" preferences before opening WordActivity. The fragment builds its list in onCreateView,
 * hands it to a RoutineAdapter that calls back into onItemClick, and fills it afterwards with
 * loadExercises. An interstitial ad is requested when the view is created and stored once loaded.
 * After each tap, showInterstitialIfAllowed shows it unless one of four boolean flags in the
 * "MyPrf2023_1" preferences is set.
 */
package app.exercise8;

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

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Musculo2ExercisesFragment extends Fragment implements RoutineAdapter.OnItemClickListener{

    /**
     * Holds the "spWords" preferences, which onItemClick overwrites on every tap, so only the most
     * recently chosen exercise is stored there.
     */
    private SharedPreferences progressPrefs;
    /**
     * Recreated in each onCreateView. Rebuilding this page's view therefore produces the eleven
     * entries again instead of appending duplicates.
     */
    private List<ExerciseItem> exercises;
    /**
     * Written only by the load callback: the loaded ad on success, null on failure.
     */
    private InterstitialAd interstitialAd;

    /**
     * Flags come from "MyPrf2023_1", a different file from progressPrefs, and are re-read on each
     * call.
     */
    private SharedPreferences getProgressPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Missing keys read as false, so a device with no stored flag is treated as having none.
     */
    public boolean hasSubscriptionFlag(String key) {
        return getProgressPrefs().getBoolean(key, false);
    }

    /**
     * Performs the same lookup as hasSubscriptionFlag. The caller passes the three subscription
     * keys here and the purchase key to the other method.
     */
    public boolean hasPurchaseFlag(String key) {
        return getProgressPrefs().getBoolean(key, false);
    }

    /**
     * Example: with all four flags unset and an ad loaded, the ad is shown. If any one flag is
     * true, nothing is shown even when an ad is ready.
     */
    private void showInterstitialIfAllowed() {
        boolean hasF1Purchase = hasPurchaseFlag(SubsActivity.firstSubscriptionKey);
        boolean hasF2Purchase = hasPurchaseFlag(SubsActivity.secondSubscriptionKey);
        boolean hasF3Purchase = hasPurchaseFlag(SubsActivity.thirdSubscriptionKey);
        boolean hasSubscription = hasSubscriptionFlag(SubsActivity.purchaseFlagKey);

        if (hasF1Purchase || hasF2Purchase || hasF3Purchase || hasSubscription) {
            return;
        }

        // Covers two cases: the gap between the load request in onCreateView and its callback, and
        // a failed load.
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }


    /**
     * Builds eleven entries, each from a token, a string resource passed twice, the shared
     * musculo_2 resource, an image URL and four key strings. The keys follow one pattern,
     * D3_M2_07_<position>_<field>_<number>, with position running 01 to 11 and number 55 to 65.
     * Each entry's keys therefore differ from every other entry's.
     */
    private void loadExercises(){
        //MIRUTINA_D3_MUSCULO2_07: sets: ejercicios que voy a añadir a mi recycler view

        // mis ejercicios
        //DIA 3: MUSCULO2
        ExerciseItem itemBosu04 = new ExerciseItem(StringTokens.tokenBosu04,
                R.string.bosu_04, R.string.musculo_2, ExerciseImageUrls.imageBosu04,
                R.string.bosu_04,
                "D3_M2_07_01_Notas_55",
                "D3_M2_07_01_Reps_55",
                "D3_M2_07_01_Series_55",
                "D3_M2_07_01_Peso_55");
        // Adapter position 0. The entries below take positions 1 to 10 in the order of their add
        // calls.
        exercises.add(itemBosu04);
        //----------------------------------------------------------------------------------------
        ExerciseItem itemBosu09 = new ExerciseItem(StringTokens.tokenBosu09,
                R.string.bosu_09, R.string.musculo_2, ExerciseImageUrls.imageBosu09,
                R.string.bosu_09,
                "D3_M2_07_02_Notas_56",
                "D3_M2_07_02_Reps_56",
                "D3_M2_07_02_Series_56",
                "D3_M2_07_02_Peso_56");
        exercises.add(itemBosu09);
        //----------------------------------------------------------------------------------------
        ExerciseItem itemBosu14 = new ExerciseItem(StringTokens.tokenBosu14,
                R.string.bosu_14, R.string.musculo_2, ExerciseImageUrls.imageBosu14,
                R.string.bosu_14,
                "D3_M2_07_03_Notas_57",
                "D3_M2_07_03_Reps_57",
                "D3_M2_07_03_Series_57",
                "D3_M2_07_03_Peso_57");
        exercises.add(itemBosu14);
        //----------------------------------------------------------------------------------------
        ExerciseItem itemBosu15 = new ExerciseItem(StringTokens.tokenBosu15,
                R.string.bosu_15, R.string.musculo_2, ExerciseImageUrls.imageBosu15,
                R.string.bosu_15,
                "D3_M2_07_04_Notas_58",
                "D3_M2_07_04_Reps_58",
                "D3_M2_07_04_Series_58",
                "D3_M2_07_04_Peso_58");
        exercises.add(itemBosu15);
        //----------------------------------------------------------------------------------------
        ExerciseItem itemBosu18 = new ExerciseItem(StringTokens.tokenBosu18,
                R.string.bosu_18, R.string.musculo_2, ExerciseImageUrls.imageBosu18,
                R.string.bosu_18,
                "D3_M2_07_05_Notas_59",
                "D3_M2_07_05_Reps_59",
                "D3_M2_07_05_Series_59",
                "D3_M2_07_05_Peso_59");
        // itemBosu18 is the fifth add, so a tap at position 4 stores its fields.
        exercises.add(itemBosu18);
        //----------------------------------------------------------------------------------------
        ExerciseItem itemBosu20 = new ExerciseItem(StringTokens.tokenBosu20,
                R.string.bosu_20, R.string.musculo_2, ExerciseImageUrls.imageBosu20,
                R.string.bosu_20,
                "D3_M2_07_06_Notas_60",
                "D3_M2_07_06_Reps_60",
                "D3_M2_07_06_Series_60",
                "D3_M2_07_06_Peso_60");
        exercises.add(itemBosu20);
        //----------------------------------------------------------------------------------------
        ExerciseItem itemBosu23 = new ExerciseItem(StringTokens.tokenBosu23,
                R.string.bosu_23, R.string.musculo_2, ExerciseImageUrls.imageBosu23,
                R.string.bosu_23,
                "D3_M2_07_07_Notas_61",
                "D3_M2_07_07_Reps_61",
                "D3_M2_07_07_Series_61",
                "D3_M2_07_07_Peso_61");
        exercises.add(itemBosu23);
        //----------------------------------------------------------------------------------------
        ExerciseItem itemBosu39 = new ExerciseItem(StringTokens.tokenBosu39,
                R.string.bosu_39, R.string.musculo_2, ExerciseImageUrls.imageBosu39,
                R.string.bosu_39,
                "D3_M2_07_08_Notas_62",
                "D3_M2_07_08_Reps_62",
                "D3_M2_07_08_Series_62",
                "D3_M2_07_08_Peso_62");
        exercises.add(itemBosu39);
        //----------------------------------------------------------------------------------------
        ExerciseItem itemBosu54 = new ExerciseItem(StringTokens.tokenBosu54,
                R.string.bosu_54, R.string.musculo_2, ExerciseImageUrls.imageBosu54,
                R.string.bosu_54,
                "D3_M2_07_09_Notas_63",
                "D3_M2_07_09_Reps_63",
                "D3_M2_07_09_Series_63",
                "D3_M2_07_09_Peso_63");
        // The ninth add, reached by a tap at position 8.
        exercises.add(itemBosu54);

        //----------------------------------------------------------------------------------------
        ExerciseItem itemBosu55 = new ExerciseItem(StringTokens.tokenBosu55,
                R.string.bosu_55, R.string.musculo_2, ExerciseImageUrls.imageBosu55,
                R.string.bosu_55,
                "D3_M2_07_10_Notas_64",
                "D3_M2_07_10_Reps_64",
                "D3_M2_07_10_Series_64",
                "D3_M2_07_10_Peso_64");
        exercises.add(itemBosu55);

        //----------------------------------------------------------------------------------------
        ExerciseItem itemBosu58 = new ExerciseItem(StringTokens.tokenBosu58,
                R.string.bosu_58, R.string.musculo_2, ExerciseImageUrls.imageBosu58,
                R.string.bosu_58,
                "D3_M2_07_11_Notas_65",
                "D3_M2_07_11_Reps_65",
                "D3_M2_07_11_Series_65",
                "D3_M2_07_11_Peso_65");
        // The last entry, at position 10, carrying the highest index pair, 11 and 65.
        exercises.add(itemBosu58);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina,container,false);
        // The completion callback is empty, and the ad load below does not wait for it.
        MobileAds.initialize(getContext(), initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource. The callback arrives after onCreateView has
        // returned.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedInterstitialAd) {
                interstitialAd = loadedInterstitialAd;
            }
        });
        progressPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        RecyclerView reciclador = v.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        reciclador.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        reciclador.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column.
        reciclador.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The adapter is attached before loadExercises runs, while the list it was given is still
        // empty.
        reciclador.setAdapter(adapter);
        loadExercises();
        return v;
    }

    @Override
    public void onItemClick(View v, int position) {

        // Reads the entry by adapter position, relying on the list order set in loadExercises.
        ExerciseItem item = exercises.get(position);
        //setup shared preferences
        int word = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int txt = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

        // All nine values are staged in one editor and committed together by apply(), so they land
        // as a single set.
        SharedPreferences.Editor editor = progressPrefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", txt);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() makes the new values readable from this preferences file immediately and
        // persists them asynchronously.
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Checked on every tap. A stored flag suppresses the ad without affecting the navigation
        // above.
        showInterstitialIfAllowed();
    }
}
