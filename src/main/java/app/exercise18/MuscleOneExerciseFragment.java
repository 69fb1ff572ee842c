/*
 * Shows a one-column list of five exercises and, when a row is tapped, passes that exercise's
 * fields to WordActivity through a shared preferences file, then may show a full-screen ad.
 * onCreateView starts an asynchronous interstitial load, opens the "spWords" file, makes this
 * fragment the adapter's click listener and fills the list. onItemClick relies on the exercises
 * and prefs fields that onCreateView sets, so it only works after the view exists. Whether the ad
 * shows depends on flags in a separate preferences file, "MyPrf2023_1".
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

public class MuscleOneExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails;
     * showInterstitialAd skips the ad while it is null.
     */
    private InterstitialAd interstitialAd;
    /**
     * The "spWords" file is used only to hand the tapped exercise to the next screen.
     */
    private SharedPreferences prefs;
    private List<ExerciseItem> exercises;
    /**
     * Looked up through getActivity() on every call, so callers must run while the fragment is
     * attached to an activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * A key that was never written reads as false, so a missing flag counts as not purchased.
     */
    public boolean isProductUnlocked(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    public boolean isSubscriptionActive(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * The ad shows only when all four flags are false and an ad has loaded. For example, if only
     * the second subscription flag is true, the whole condition is false and nothing is shown.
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

        // The completion listener is empty, and the ad load below does not wait for initialization
        // to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous, so a tap made before onAdLoaded fires finds interstitialAd null
        // and shows no ad.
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

        // A new list is built on each view creation, so recreating the view never adds the five
        // items twice.
        exercises = new ArrayList<>();


        RecyclerView recycler = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        recycler.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recycler.setAdapter(adapter);

        adapter.notifyDataSetChanged();


        // This runs after setAdapter and fills the same list object that was passed to the
        // adapter.
        loadExercises();

        return view;

    }
    private void loadExercises() {


        // Each item gets its own four key strings. Here they run from D7_M1_06_01 with suffix 55
        // to D7_M1_06_05 with suffix 59, and the M1 part keeps them apart from the sibling
        // fragments, which reuse suffixes from 55.
        ExerciseItem exercise6b = new ExerciseItem(StringTokens.tokenTrx03, R.string.trx_03, R.string.musculo_1, ExerciseImageUrls.imageTrx03, R.string.trx_03, "D7_M1_06_01_Notas_55","D7_M1_06_01_Reps_55", "D7_M1_06_01_Series_55", "D7_M1_06_01_Peso_55");
        exercises.add(exercise6b);



        ExerciseItem exercise3 = new ExerciseItem(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_1, ExerciseImageUrls.imageTrx13, R.string.trx_13, "D7_M1_06_02_Notas_56","D7_M1_06_02_Reps_56", "D7_M1_06_02_Series_56", "D7_M1_06_02_Peso_56");
        exercises.add(exercise3);





        ExerciseItem exercise6 = new ExerciseItem(StringTokens.tokenTrx16, R.string.trx_16, R.string.musculo_1, ExerciseImageUrls.imageTrx16, R.string.trx_16, "D7_M1_06_03_Notas_57","D7_M1_06_03_Reps_57", "D7_M1_06_03_Series_57", "D7_M1_06_03_Peso_57");
        exercises.add(exercise6);


        ExerciseItem exercise7 = new ExerciseItem(StringTokens.tokenTrx17, R.string.trx_17, R.string.musculo_1, ExerciseImageUrls.imageTrx17, R.string.trx_17, "D7_M1_06_04_Notas_58","D7_M1_06_04_Reps_58", "D7_M1_06_04_Series_58", "D7_M1_06_04_Peso_58");
        exercises.add(exercise7);



        ExerciseItem exercise8 = new ExerciseItem(StringTokens.tokenTrx18, R.string.trx_18, R.string.musculo_1, ExerciseImageUrls.imageTrx18, R.string.trx_18, "D7_M1_06_05_Notas_59","D7_M1_06_05_Reps_59", "D7_M1_06_05_Series_59", "D7_M1_06_05_Peso_59");
        exercises.add(exercise8);





    }
    @Override

    public void onItemClick(View view, int position) {
        // position indexes exercises in the order loadExercises added the items, so it must be
        // between 0 and 4 here. Position 0 gives the Trx03 item.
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
        // Each tap overwrites the previous values under the same nine fixed keys, so any reader of
        // "spWords" has to use these key names.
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
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the activity started next sees the new values.
        editor.apply();
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The navigation always happens; the purchase flags only decide whether the ad follows.
        startActivity(intent);

        // Mostrar el anuncio intersticial
        showInterstitialAd();
    }


}
