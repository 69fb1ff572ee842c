/*
 * Shows a one-column list of seven fixed exercises; a tap stores the chosen exercise's fields in
 * "spWords", opens WordActivity and may show an interstitial. The flow is the same as in
 * ExerciseListM5Fragment: onCreateView loads the ad and wires the adapter, checkEjercicios fills
 * the list, and onItemClick maps the tapped position back to a row of that list. The ad field is
 * set by the asynchronous load callback and read by showAnuncio.
 */
package app.exercise14;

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

import exercisemodel.ExerciseItem;

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseListM6Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {


    /**
     * Null until the load succeeds and again after a failed load; showAnuncio does nothing while
     * it is null.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Rebuilt on every onCreateView and indexed by click position, so its order defines what each
     * position means.
     */
    private List<ExerciseItem> mylist;

    private SharedPreferences prfrecord;


    /**
     * Opens "MyPrf2023_1" on every call; needs an attached activity because getActivity() is
     * dereferenced without a check.
     */
    private SharedPreferences getPrf() {
        SharedPreferences prf;
        prf = getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prf;
    }


    // The interstitial is only shown when none of the subscription flags is stored.
    private void showAnuncio() {
        // Keys absent from "MyPrf2023_1" read as false, so the ad shows unless at least one of the
        // four keys is stored as true.
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey)
                && !isFlagEnabled(SubsActivity.secondSubscriptionKey)
                && !isFlagEnabled(SubsActivity.thirdSubscriptionKey)
                && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            // A tap that arrives before the asynchronous load completes, or after it failed, shows
            // no ad and does not request another.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            }
        }
    }


    public boolean isFlagSet(String flagName) {
        return getPrf().getBoolean(flagName, false);
    }


    public boolean isFlagEnabled(String flagName) {
        return getPrf().getBoolean(flagName, false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // The completion callback is empty, so the load below does not wait for initialization to
        // finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AdRequest adRequest = new AdRequest.Builder().build();


        // The load result arrives later on this callback, which stores the ad on success and
        // clears the field on failure.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });


        prfrecord         = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list per view creation keeps the rows from being appended twice when the view is
        // recreated.
        mylist            = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);

        RoutineAdapter mExampleExerciseAdapterM6 = new RoutineAdapter(getContext(), mylist);
        recyclerView.setHasFixedSize(true);
        mExampleExerciseAdapterM6.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(mExampleExerciseAdapterM6);



        checkEjercicios();


        return view;
    }




    /**
     * Adds seven fixed exercises, all with R.string.musculo_7. In every key string the two digits
     * after "07" give the 1-based position and the trailing number is 54 plus it, e.g. the fifth
     * row (Row6) uses "_05_" and "59"; "M6" in the prefix keeps these keys distinct from the same
     * numbers used with "M5".
     */
    private void checkEjercicios() {


        ExerciseItem Row = new ExerciseItem(StringTokens.tokenBosu14, R.string.bosu_14, R.string.musculo_7, ExerciseImageUrls.imageBosu14,
                R.string.bosu_14,
                "D2_M6_07_01_Notas_55",
                "D2_M6_07_01_Reps_55",
                "D2_M6_07_01_Series_55",
                "D2_M6_07_01_Peso_55"
        );
        mylist.add(Row);



        ExerciseItem Row1 = new ExerciseItem(StringTokens.tokenBosu17, R.string.bosu_17, R.string.musculo_7, ExerciseImageUrls.imageBosu17,
                R.string.bosu_17,
                "D2_M6_07_02_Notas_56",
                "D2_M6_07_02_Reps_56",
                "D2_M6_07_02_Series_56",
                "D2_M6_07_02_Peso_56"
        );
        mylist.add(Row1);



        ExerciseItem Row2 = new ExerciseItem(StringTokens.tokenBosu20, R.string.bosu_20, R.string.musculo_7, ExerciseImageUrls.imageBosu20,
                R.string.bosu_20,
                "D2_M6_07_03_Notas_57",
                "D2_M6_07_03_Reps_57",
                "D2_M6_07_03_Series_57",
                "D2_M6_07_03_Peso_57"
        );
        mylist.add(Row2);



        ExerciseItem Row4 = new ExerciseItem(StringTokens.tokenBosu21, R.string.bosu_21, R.string.musculo_7, ExerciseImageUrls.imageBosu21,
                R.string.bosu_21,
                "D2_M6_07_04_Notas_58",
                "D2_M6_07_04_Reps_58",
                "D2_M6_07_04_Series_58",
                "D2_M6_07_04_Peso_58"
        );
        mylist.add(Row4);



        ExerciseItem Row6 = new ExerciseItem(StringTokens.tokenBosu29, R.string.bosu_29, R.string.musculo_7, ExerciseImageUrls.imageBosu29,
                R.string.bosu_29,
                "D2_M6_07_05_Notas_59",
                "D2_M6_07_05_Reps_59",
                "D2_M6_07_05_Series_59",
                "D2_M6_07_05_Peso_59"
        );
        mylist.add(Row6);



        ExerciseItem Row7 = new ExerciseItem(StringTokens.tokenBosu55, R.string.bosu_55, R.string.musculo_7, ExerciseImageUrls.imageBosu55,
                R.string.bosu_55,
                "D2_M6_07_06_Notas_60",
                "D2_M6_07_06_Reps_60",
                "D2_M6_07_06_Series_60",
                "D2_M6_07_06_Peso_60"
        );
        mylist.add(Row7);



        ExerciseItem Row15 = new ExerciseItem(StringTokens.tokenBosu58, R.string.bosu_58, R.string.musculo_7, ExerciseImageUrls.imageBosu58,
                R.string.bosu_58,
                "D2_M6_07_07_Notas_61",
                "D2_M6_07_07_Reps_61",
                "D2_M6_07_07_Series_61",
                "D2_M6_07_07_Peso_61"
        );
        // Final row, position 7, keyed "_07_" and 61.
        mylist.add(Row15);


    }


    @Override
    public void onItemClick(View v, int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to 6.
        ExerciseItem clickedItem = mylist.get(position);
        int wordd = clickedItem.getWord();
        int poss = clickedItem.getPos();
        String gif = clickedItem.getGif();
        int texto = clickedItem.getTexto();
        String notas = clickedItem.getNotas();
        String video = clickedItem.getVideo();
        String reps = clickedItem.getReps();
        String series = clickedItem.getSeries();
        String peso = clickedItem.getPeso();


        // One editor writes all nine values under fixed keys, so each click replaces the previous
        // selection.
        SharedPreferences.Editor editor = prfrecord.edit();

        editor.putInt("word", wordd);
        editor.putInt("pos", poss);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // apply() updates memory at once and writes to disk in the background, so in-process
        // readers of "spWords" see the new values without waiting.
        editor.apply();


        // No extras are attached; the selection travels only through the "spWords" values written
        // above, and the ad check runs after the launch is requested.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        showAnuncio();
    }


}
