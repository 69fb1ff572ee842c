/*
 * Lists thirteen exercises in a single column and, on a tap, copies the chosen exercise's nine
 * fields into the "spWords" preferences file before opening WordActivity. It may then show an
 * interstitial ad. onCreateView does the setup in order: it starts an ad load whose callbacks fill
 * or clear the interstitialAd field, opens the handoff preferences, attaches the adapter with this
 * fragment as click listener, and fills the list. The ad is held back when any of four flags in
 * the "MyPrf2023_1" file is true, or when no ad has loaded yet. The exercises and prefs fields are
 * set only in onCreateView, so clicks depend on it having run.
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

public class MuscleThreeExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Written only by the load callbacks: it holds the ad after a successful load and is null
     * before that or after a failure.
     */
    private InterstitialAd interstitialAd;

    /**
     * Separate from getPrefs(): this file carries the tapped exercise, not purchase state.
     */
    private SharedPreferences prefs;
    /**
     * The row order is the order of the add calls in loadExercises, and adapter positions index
     * into it directly.
     */
    private List<ExerciseItem> exercises;
    /**
     * getActivity() is called on every use, so these lookups need the fragment to be attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    public boolean isProductUnlocked(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    /**
     * An absent key gives false, so a user with no stored flags is treated as unsubscribed.
     */
    public boolean isSubscriptionActive(String key) {
        return getPrefs().getBoolean(key, false);
    }
    /**
     * The condition is true only if none of the three subscription flags and not the purchase flag
     * is set. Setting any one of them, for example the third subscription flag, suppresses the ad.
     * A loaded ad is also required, so the first taps after opening the screen may show none.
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

        // Initialization is started with an empty callback, and the load below is issued at once
        // without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource. The result arrives later through the
        // callback, and until then showInterstitialAd finds the field null.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd mInterstitialAd) {
                        interstitialAd = mInterstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad( LoadAdError loadAdError) {
                        // Clearing the field on failure means no ad is attempted rather than
                        // showing a stale one.
                        interstitialAd = null;
                    }
                });

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list per view creation keeps the item count at thirteen when the view is rebuilt.
        exercises = new ArrayList<>();


        RecyclerView recycler = view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; loadExercises fills that same
        // object after setAdapter.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        recycler.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column of rows.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recycler.setAdapter(adapter);



        loadExercises();

        return view;

    }


    private void loadExercises() {


        // Every item passes the same string resource twice, a shared musculo_12 resource and four
        // key strings unique to the item. The keys step from D7_M3_06_01 with suffix 55 to
        // D7_M3_06_13 with suffix 67, one step per item, and M3 keeps them distinct from the
        // sibling fragments that also start at 55.
        ExerciseItem exercise6b = new ExerciseItem(StringTokens.tokenTrx01, R.string.trx_01, R.string.musculo_12, ExerciseImageUrls.imageTrx01, R.string.trx_01, "D7_M3_06_01_Notas_55","D7_M3_06_01_Reps_55", "D7_M3_06_01_Series_55", "D7_M3_06_01_Peso_55");
        exercises.add(exercise6b);
        ExerciseItem exercise3 = new ExerciseItem(StringTokens.tokenTrx06, R.string.trx_06, R.string.musculo_12, ExerciseImageUrls.imageTrx06, R.string.trx_06, "D7_M3_06_02_Notas_56","D7_M3_06_02_Reps_56", "D7_M3_06_02_Series_56", "D7_M3_06_02_Peso_56");
        exercises.add(exercise3);
        ExerciseItem exercise4 = new ExerciseItem(StringTokens.tokenTrx07, R.string.trx_07, R.string.musculo_12, ExerciseImageUrls.imageTrx07, R.string.trx_07, "D7_M3_06_03_Notas_57","D7_M3_06_03_Reps_57", "D7_M3_06_03_Series_57", "D7_M3_06_03_Peso_57");
        exercises.add(exercise4);
        ExerciseItem exercise5 = new ExerciseItem(StringTokens.tokenTrx08, R.string.trx_08, R.string.musculo_12, ExerciseImageUrls.imageTrx08, R.string.trx_08, "D7_M3_06_04_Notas_58","D7_M3_06_04_Reps_58", "D7_M3_06_04_Series_58", "D7_M3_06_04_Peso_58");
        exercises.add(exercise5);
        ExerciseItem exercise6 = new ExerciseItem(StringTokens.tokenTrx09, R.string.trx_09, R.string.musculo_12, ExerciseImageUrls.imageTrx09, R.string.trx_09, "D7_M3_06_05_Notas_59","D7_M3_06_05_Reps_59", "D7_M3_06_05_Series_59", "D7_M3_06_05_Peso_59");
        exercises.add(exercise6);
        ExerciseItem exercise7 = new ExerciseItem(StringTokens.tokenTrx10, R.string.trx_10, R.string.musculo_12, ExerciseImageUrls.imageTrx10, R.string.trx_10, "D7_M3_06_06_Notas_60","D7_M3_06_06_Reps_60", "D7_M3_06_06_Series_60", "D7_M3_06_06_Peso_60");
        exercises.add(exercise7);
        ExerciseItem exercise8 = new ExerciseItem(StringTokens.tokenTrx11, R.string.trx_11, R.string.musculo_12, ExerciseImageUrls.imageTrx11, R.string.trx_11, "D7_M3_06_07_Notas_61","D7_M3_06_07_Reps_61", "D7_M3_06_07_Series_61", "D7_M3_06_07_Peso_61");
        exercises.add(exercise8);
        ExerciseItem exercise9 = new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12, R.string.musculo_12, ExerciseImageUrls.imageTrx12, R.string.trx_12, "D7_M3_06_08_Notas_62","D7_M3_06_08_Reps_62", "D7_M3_06_08_Series_62", "D7_M3_06_08_Peso_62");
        exercises.add(exercise9);
        ExerciseItem exercise10 = new ExerciseItem(StringTokens.tokenTrx14, R.string.trx_14, R.string.musculo_12, ExerciseImageUrls.imageTrx14, R.string.trx_14, "D7_M3_06_09_Notas_63","D7_M3_06_09_Reps_63", "D7_M3_06_09_Series_63", "D7_M3_06_09_Peso_63");
        exercises.add(exercise10);
        ExerciseItem exercise11 = new ExerciseItem(StringTokens.tokenTrx15, R.string.trx_15, R.string.musculo_12, ExerciseImageUrls.imageTrx15, R.string.trx_15, "D7_M3_06_10_Notas_64","D7_M3_06_10_Reps_64", "D7_M3_06_10_Series_64", "D7_M3_06_10_Peso_64");
        exercises.add(exercise11);
        // The tokens are not consecutive: after Trx15 the list jumps to Trx20, Trx21 and Trx26, so
        // adapter positions do not match the Trx numbers.
        ExerciseItem exercise12 = new ExerciseItem(StringTokens.tokenTrx20, R.string.trx_20, R.string.musculo_12, ExerciseImageUrls.imageTrx20, R.string.trx_20, "D7_M3_06_11_Notas_65","D7_M3_06_11_Reps_65", "D7_M3_06_11_Series_65", "D7_M3_06_11_Peso_65");
        exercises.add(exercise12);
        ExerciseItem exercise13 = new ExerciseItem(StringTokens.tokenTrx21, R.string.trx_21, R.string.musculo_12, ExerciseImageUrls.imageTrx21, R.string.trx_21, "D7_M3_06_12_Notas_66","D7_M3_06_12_Reps_66", "D7_M3_06_12_Series_66", "D7_M3_06_12_Peso_66");
        exercises.add(exercise13);
        ExerciseItem exercise14 = new ExerciseItem(StringTokens.tokenTrx26, R.string.trx_26, R.string.musculo_12, ExerciseImageUrls.imageTrx26, R.string.trx_26, "D7_M3_06_13_Notas_67","D7_M3_06_13_Reps_67", "D7_M3_06_13_Series_67", "D7_M3_06_13_Peso_67");
        exercises.add(exercise14);



    }

    @Override

    public void onItemClick(View view, int position) {
        // position must be between 0 and 12. Position 0 yields the Trx01 item and position 12 the
        // Trx26 item, following the add order above.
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

        // The nine values replace whatever the last tap stored under the same fixed keys, and
        // readers of "spWords" must use exactly these names.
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
        // apply() makes the values visible in memory right away and writes to disk in the
        // background, before WordActivity starts.
        editor.apply();


        Intent intent = new Intent(getContext(), WordActivity.class);


        // Navigation happens whether or not an ad is then shown; only the flags checked in
        // showInterstitialAd decide the ad.
        startActivity(intent);

        // Mostrar el anuncio intersticial
        showInterstitialAd();
    }


}
