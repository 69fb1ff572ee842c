/*
 * Presents seven exercises in a one-column RecyclerView and, on a tap, stores the tapped item's
 * nine fields in the "spWords" preferences file and opens WordActivity. After that it may show an
 * interstitial ad. During onCreateView, an asynchronous ad load fills or clears the interstitialAd
 * field, the handoff preferences are opened, the adapter gets this fragment as click listener, and
 * the exercise list is filled. The ad is skipped when any flag in the "MyPrf2023_1" file is set or
 * no ad has loaded. Clicks use fields that only onCreateView sets.
 */
package app.exercise18;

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
import app.exercise.res.StringTokens;
import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class MuscleTwoExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Stays null until onAdLoaded runs and returns to null on a failed load, which is how
     * showInterstitialAd knows whether an ad is ready.
     */
    private InterstitialAd interstitialAd;

    /**
     * Holds the "spWords" handoff file, not the purchase flags that getPrefs() reads.
     */
    private SharedPreferences prefs;
    private List<ExerciseItem> exercises;
    /**
     * Each call goes through getActivity(), which needs the fragment to be attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Missing keys read as false, so purchase state counts as absent until something writes it.
     */
    public boolean isProductUnlocked(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    public boolean isSubscriptionActive(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * All four flags must be false and an ad must be loaded. With only the purchase flag set, the
     * negated check fails and no ad is shown.
     */
    private void showInterstitialAd() {
        // Verificar si alguna suscripción está activa
        if (!isSubscriptionActive(SubsActivity.firstSubscriptionKey) && !isSubscriptionActive(SubsActivity.secondSubscriptionKey) && !isSubscriptionActive(SubsActivity.thirdSubscriptionKey) && !isProductUnlocked(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The listener does nothing, and the ad load that follows is not held back until
        // initialization completes.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The result comes back later through the callback. Until then interstitialAd is null and
        // taps show no ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd mInterstitialAd) {
                        interstitialAd = mInterstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad( LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list on each view creation prevents the seven items from being added twice when
        // the view is rebuilt.
        exercises = new ArrayList<>();


        RecyclerView recycler = view.findViewById(R.id.reciclador);
        // The list is empty here; loadExercises fills the same object after the adapter is
        // attached.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        recycler.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out in one column.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recycler.setAdapter(adapter);



        loadExercises();

        return view;

    }


    private void loadExercises() {


        // Each item's four key strings are its own: they run from D7_M2_06_01 with suffix 55 to
        // D7_M2_06_07 with suffix 61. The M2 part separates them from the sibling fragments that
        // start at 55 too.
        ExerciseItem exercise6b = new ExerciseItem(StringTokens.tokenTrx02, R.string.trx_02, R.string.musculo_2, ExerciseImageUrls.imageTrx02, R.string.trx_02, "D7_M2_06_01_Notas_55","D7_M2_06_01_Reps_55", "D7_M2_06_01_Series_55", "D7_M2_06_01_Peso_55");
        exercises.add(exercise6b);
        ExerciseItem exercise3 = new ExerciseItem(StringTokens.tokenTrx06, R.string.trx_06, R.string.musculo_2, ExerciseImageUrls.imageTrx06, R.string.trx_06, "D7_M2_06_02_Notas_56","D7_M2_06_02_Reps_56", "D7_M2_06_02_Series_56", "D7_M2_06_02_Peso_56");
        exercises.add(exercise3);
        ExerciseItem exercise5 = new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12, R.string.musculo_2, ExerciseImageUrls.imageTrx12, R.string.trx_12, "D7_M2_06_03_Notas_57","D7_M2_06_03_Reps_57", "D7_M2_06_03_Series_57", "D7_M2_06_03_Peso_57");
        exercises.add(exercise5);
        ExerciseItem exercise6 = new ExerciseItem(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_2, ExerciseImageUrls.imageTrx13, R.string.trx_13, "D7_M2_06_04_Notas_58","D7_M2_06_04_Reps_58", "D7_M2_06_04_Series_58", "D7_M2_06_04_Peso_58");
        exercises.add(exercise6);
        ExerciseItem exercise7 = new ExerciseItem(StringTokens.tokenTrx14, R.string.trx_14, R.string.musculo_2, ExerciseImageUrls.imageTrx14, R.string.trx_14, "D7_M2_06_05_Notas_59","D7_M2_06_05_Reps_59", "D7_M2_06_05_Series_59", "D7_M2_06_05_Peso_59");
        exercises.add(exercise7);
        // The tokens skip from Trx14 to Trx22 and then Trx24, so the list position, not the Trx
        // number, identifies a row.
        ExerciseItem exercise8 = new ExerciseItem(StringTokens.tokenTrx22, R.string.trx_22, R.string.musculo_2, ExerciseImageUrls.imageTrx22, R.string.trx_22, "D7_M2_06_06_Notas_60","D7_M2_06_06_Reps_60", "D7_M2_06_06_Series_60", "D7_M2_06_06_Peso_60");
        exercises.add(exercise8);
        ExerciseItem exercise9 = new ExerciseItem(StringTokens.tokenTrx24, R.string.trx_24, R.string.musculo_2, ExerciseImageUrls.imageTrx24, R.string.trx_24, "D7_M2_06_07_Notas_61","D7_M2_06_07_Reps_61", "D7_M2_06_07_Series_61", "D7_M2_06_07_Peso_61");
        exercises.add(exercise9);



    }

    @Override

    public void onItemClick(View view, int position) {
        // position has to fall between 0 and 6. For example, position 2 selects the Trx12 item,
        // the third one added.
        ExerciseItem item = exercises.get(position);
        int word = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int tex = item.getTexto();
        String not = item.getNotas();
        String vid = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String weight = item.getPeso();

        // The same nine fixed keys are overwritten on every tap, so only the most recent selection
        // is kept, and readers must use these key names.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", tex);
        editor.putString("notas", not);
        editor.putString("video", vid);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", weight);
        // apply() changes the in-memory values at once and writes the file in the background,
        // ahead of starting WordActivity.
        editor.apply();


        Intent intent = new Intent(getContext(), WordActivity.class);


        // The screen change never depends on the ad; showInterstitialAd only decides whether an ad
        // also appears.
        startActivity(intent);

        // Mostrar el anuncio intersticial
        showInterstitialAd();
    }


}
