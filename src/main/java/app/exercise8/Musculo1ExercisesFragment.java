/*
 * Shows four exercise entries in a single-column scrolling list. Tapping an entry saves its fields
 * to the "spWords" preferences and opens WordActivity. onCreateView inflates the layout, starts
 * loading an interstitial ad, binds the list to a RoutineAdapter and then fills it through
 * loadExercises. The adapter reports taps back to onItemClick through the OnItemClickListener this
 * fragment implements. Purchase and subscription flags live in a separate preferences file,
 * "MyPrf2023_1", and showInterstitialIfAllowed checks them to decide whether a loaded ad is shown
 * after the activity is started.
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

public class Musculo1ExercisesFragment extends Fragment implements RoutineAdapter.OnItemClickListener{

    /**
     * Opens "spWords" in onCreateView, and onItemClick writes to it. It is kept apart from the
     * flag file that getProgressPrefs reads.
     */
    private SharedPreferences progressPrefs;
    /**
     * Rebuilt on every onCreateView. Its insertion order defines the adapter positions that
     * onItemClick maps back with get(position).
     */
    private List<ExerciseItem> exercises;
    /**
     * Stays null until the load callback succeeds, and is reset to null if loading fails.
     * showInterstitialIfAllowed skips showing while it is null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Looked up on every call rather than cached, so it reads the current flag values. It needs
     * the fragment to be attached, since getActivity() supplies the context.
     */
    private SharedPreferences getProgressPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key was never written. It performs the same lookup as
     * hasPurchaseFlag; the two differ only in name.
     */
    public boolean hasSubscriptionFlag(String key) {
        return getProgressPrefs().getBoolean(key, false);
    }

    public boolean hasPurchaseFlag(String key) {
        return getProgressPrefs().getBoolean(key, false);
    }

    /**
     * Returns early if any of the four stored flags is true. Otherwise it shows the ad only when
     * one has finished loading, so a tap made before the load callback arrives shows nothing.
     */
    private void showInterstitialIfAllowed() {
        boolean hasF1Purchase = hasPurchaseFlag(SubsActivity.firstSubscriptionKey);
        boolean hasF2Purchase = hasPurchaseFlag(SubsActivity.secondSubscriptionKey);
        boolean hasF3Purchase = hasPurchaseFlag(SubsActivity.thirdSubscriptionKey);
        boolean hasSubscription = hasSubscriptionFlag(SubsActivity.purchaseFlagKey);

        if (hasF1Purchase || hasF2Purchase || hasF3Purchase || hasSubscription) {
            return;
        }

        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    /**
     * Appends entries in display order. Each entry gets its own four key strings, whose middle
     * index (01 to 04) and trailing number (55 to 58) rise with its position.
     */
    private void loadExercises(){
        //MIRUTINA_D3_MUSCULO1_07: sets: ejercicios que voy a añadir a mi recycler view

        // mis ejercicios
        //DIA 3: MUSCULO1
        ExerciseItem itemBosu29 = new ExerciseItem(StringTokens.tokenBosu29,
                R.string.bosu_29, R.string.musculo_1, ExerciseImageUrls.imageBosu29,
                R.string.bosu_29,
                "D3_M1_07_01_Notas_55",
                "D3_M1_07_01_Reps_55",
                "D3_M1_07_01_Series_55",
                "D3_M1_07_01_Peso_55");
        // Position 0 in the list. The order of these add calls is the order the rows appear and
        // the index onItemClick reads back.
        exercises.add(itemBosu29);
        //----------------------------------------------------------------------------------------
        ExerciseItem itemBosu30 = new ExerciseItem(StringTokens.tokenBosu30,
                R.string.bosu_30, R.string.musculo_1, ExerciseImageUrls.imageBosu30,
                R.string.bosu_30,
                "D3_M1_07_02_Notas_56",
                "D3_M1_07_02_Reps_56",
                "D3_M1_07_02_Series_56",
                "D3_M1_07_02_Peso_56");
        exercises.add(itemBosu30);
        //----------------------------------------------------------------------------------------
        ExerciseItem itemBosu31 = new ExerciseItem(StringTokens.tokenBosu31,
                R.string.bosu_31, R.string.musculo_1, ExerciseImageUrls.imageBosu31,
                R.string.bosu_31,
                "D3_M1_07_03_Notas_57",
                "D3_M1_07_03_Reps_57",
                "D3_M1_07_03_Series_57",
                "D3_M1_07_03_Peso_57");
        exercises.add(itemBosu31);


        //----------------------------------------------------------------------------------------

        ExerciseItem itemBosu66 = new ExerciseItem(StringTokens.tokenBosu66,
                R.string.bosu_66, R.string.musculo_1, ExerciseImageUrls.imageBosu66,
                R.string.bosu_66,
                "D3_M1_07_04_Notas_58",
                "D3_M1_07_04_Reps_58",
                "D3_M1_07_04_Series_58",
                "D3_M1_07_04_Peso_58");
        exercises.add(itemBosu66);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina,container,false);
        // The completion callback is ignored, and the load below is issued right away without
        // waiting for it.
        MobileAds.initialize(getContext(), initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous. The callback later sets or clears interstitialAd, so the field
        // may still be null when the first tap arrives.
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
        // A span count of 1 makes the grid a single vertical column.
        reciclador.setLayoutManager(new GridLayoutManager(getContext(), 1));
        reciclador.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Fills the same list object that was passed to the adapter above.
        loadExercises();
        return v;
    }

    @Override
    public void onItemClick(View v, int position) {

        // position comes from the adapter and indexes exercises in the order loadExercises added
        // them.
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
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // The values are therefore readable from this preferences file before the next activity
        // starts.
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Called after startActivity has been requested. It is skipped for users with any stored
        // purchase or subscription flag.
        showInterstitialIfAllowed();
    }
}
