/*
 * Shows a one-column list of exercises built in code; when one is tapped, it stores that
 * exercise's fields in the "spWords" preferences file, opens WordActivity and may show an
 * interstitial ad. onCreateView starts the ad load, inflates the layout, attaches a RoutineAdapter
 * with this fragment as its click listener, and then fills the list through checkEjercicios.
 * onItemClick looks the tapped row up by position in that same list, so the order of the add calls
 * in checkEjercicios decides which exercise each position means. The ad field is written only by
 * the asynchronous load callback and read only by showAnuncio.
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

public class ExerciseListM5Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Holds the loaded interstitial, or null before the load finishes and after a failed load;
     * showAnuncio skips showing while it is null.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Rows in display order, replaced by a new list each time onCreateView runs and indexed
     * directly by the click position in onItemClick.
     */
    private List<ExerciseItem> mylist;
    /**
     * The "spWords" file that onItemClick writes the selected exercise into; it is assigned in
     * onCreateView, before the adapter that delivers clicks is attached.
     */
    private SharedPreferences prfrecord;



    /**
     * Opens "MyPrf2023_1" on every call instead of caching it; getActivity() is dereferenced
     * directly, so the fragment must be attached to an activity when this runs.
     */
    private SharedPreferences getPrf() {
        SharedPreferences prf;
        prf = getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prf;
    }


    // The interstitial is only shown when none of the subscription flags is stored.
    private void showAnuncio() {
        // Each check reads a boolean from "MyPrf2023_1" with default false, so a key that was
        // never written counts as not set; a single true value among the four keys suppresses the
        // ad.
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey)
                && !isFlagEnabled(SubsActivity.secondSubscriptionKey)
                && !isFlagEnabled(SubsActivity.thirdSubscriptionKey)
                && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            // The load is asynchronous, so a tap before onAdLoaded, or after onAdFailedToLoad,
            // shows nothing and starts no new load.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            }
        }
    }


    /**
     * Returns the stored boolean for the key, or false when the key is absent; the lookup is
     * identical to isFlagEnabled.
     */
    public boolean isFlagSet(String flagName) {
        return getPrf().getBoolean(flagName, false);
    }


    /**
     * Same lookup and same false default as isFlagSet.
     */
    public boolean isFlagEnabled(String flagName) {
        return getPrf().getBoolean(flagName, false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // SDK initialization is started with an empty completion callback, so nothing here waits
        // for it before the load below is issued.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AdRequest adRequest = new AdRequest.Builder().build();


        // Requests the interstitial for the ad unit id from string resources; the result arrives
        // later on the callback, which either stores the ad or clears the field.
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
        // A new list on every onCreateView, so recreating the view does not append the same rows a
        // second time.
        mylist            = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);

        RoutineAdapter mExampleExerciseAdapterM5 = new RoutineAdapter(getContext(), mylist);
        recyclerView.setHasFixedSize(true);
        // Clicks from the adapter come back to onItemClick with the tapped position.
        mExampleExerciseAdapterM5.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(mExampleExerciseAdapterM5);



        // Fills mylist after the adapter is attached but before the view is returned.
        checkEjercicios();


        return view;
    }




    /**
     * Adds 21 fixed exercises, all with R.string.musculo_6, each passing its bosu string resource
     * twice. The four key strings of a row follow one pattern: the two digits after "07" are the
     * 1-based position and the trailing number is 54 plus that position, e.g. the fourth row
     * (variable Row4) uses "_04_" and "58". The gaps in the variable names do not affect order;
     * only the order of the add calls does.
     */
    private void checkEjercicios() {


        ExerciseItem Row = new ExerciseItem(StringTokens.tokenBosu07, R.string.bosu_07, R.string.musculo_6, ExerciseImageUrls.imageBosu07,
                R.string.bosu_07,
                "D2_M5_07_01_Notas_55",
                "D2_M5_07_01_Reps_55",
                "D2_M5_07_01_Series_55",
                "D2_M5_07_01_Peso_55"
        );
        mylist.add(Row);



        ExerciseItem Row1 = new ExerciseItem(StringTokens.tokenBosu12, R.string.bosu_12, R.string.musculo_6, ExerciseImageUrls.imageBosu12,
                R.string.bosu_12,
                "D2_M5_07_02_Notas_56",
                "D2_M5_07_02_Reps_56",
                "D2_M5_07_02_Series_56",
                "D2_M5_07_02_Peso_56"
        );
        mylist.add(Row1);



        ExerciseItem Row2 = new ExerciseItem(StringTokens.tokenBosu22, R.string.bosu_22, R.string.musculo_6, ExerciseImageUrls.imageBosu22,
                R.string.bosu_22,
                "D2_M5_07_03_Notas_57",
                "D2_M5_07_03_Reps_57",
                "D2_M5_07_03_Series_57",
                "D2_M5_07_03_Peso_57"
        );
        mylist.add(Row2);



        ExerciseItem Row4 = new ExerciseItem(StringTokens.tokenBosu25, R.string.bosu_25, R.string.musculo_6, ExerciseImageUrls.imageBosu25,
                R.string.bosu_25,
                "D2_M5_07_04_Notas_58",
                "D2_M5_07_04_Reps_58",
                "D2_M5_07_04_Series_58",
                "D2_M5_07_04_Peso_58"
        );
        mylist.add(Row4);



        ExerciseItem Row6 = new ExerciseItem(StringTokens.tokenBosu26, R.string.bosu_26, R.string.musculo_6, ExerciseImageUrls.imageBosu26,
                R.string.bosu_26,
                "D2_M5_07_05_Notas_59",
                "D2_M5_07_05_Reps_59",
                "D2_M5_07_05_Series_59",
                "D2_M5_07_05_Peso_59"
        );
        mylist.add(Row6);



        ExerciseItem Row7 = new ExerciseItem(StringTokens.tokenBosu28, R.string.bosu_28, R.string.musculo_6, ExerciseImageUrls.imageBosu28,
                R.string.bosu_28,
                "D2_M5_07_06_Notas_60",
                "D2_M5_07_06_Reps_60",
                "D2_M5_07_06_Series_60",
                "D2_M5_07_06_Peso_60"
        );
        mylist.add(Row7);



        ExerciseItem Row15 = new ExerciseItem(StringTokens.tokenBosu32, R.string.bosu_32, R.string.musculo_6, ExerciseImageUrls.imageBosu32,
                R.string.bosu_32,
                "D2_M5_07_07_Notas_61",
                "D2_M5_07_07_Reps_61",
                "D2_M5_07_07_Series_61",
                "D2_M5_07_07_Peso_61"
        );
        mylist.add(Row15);



        ExerciseItem Row16 = new ExerciseItem(StringTokens.tokenBosu33, R.string.bosu_33, R.string.musculo_6, ExerciseImageUrls.imageBosu33,
                R.string.bosu_33,
                "D2_M5_07_08_Notas_62",
                "D2_M5_07_08_Reps_62",
                "D2_M5_07_08_Series_62",
                "D2_M5_07_08_Peso_62"
        );
        mylist.add(Row16);



        ExerciseItem Row17 = new ExerciseItem(StringTokens.tokenBosu34, R.string.bosu_34, R.string.musculo_6, ExerciseImageUrls.imageBosu34,
                R.string.bosu_34,
                "D2_M5_07_09_Notas_63",
                "D2_M5_07_09_Reps_63",
                "D2_M5_07_09_Series_63",
                "D2_M5_07_09_Peso_63"
        );
        mylist.add(Row17);



        ExerciseItem Row18 = new ExerciseItem(StringTokens.tokenBosu35, R.string.bosu_35, R.string.musculo_6, ExerciseImageUrls.imageBosu35,
                R.string.bosu_35,
                "D2_M5_07_10_Notas_64",
                "D2_M5_07_10_Reps_64",
                "D2_M5_07_10_Series_64",
                "D2_M5_07_10_Peso_64"
        );
        mylist.add(Row18);



        ExerciseItem Row19 = new ExerciseItem(StringTokens.tokenBosu36, R.string.bosu_36, R.string.musculo_6, ExerciseImageUrls.imageBosu36,
                R.string.bosu_36,
                "D2_M5_07_11_Notas_65",
                "D2_M5_07_11_Reps_65",
                "D2_M5_07_11_Series_65",
                "D2_M5_07_11_Peso_65"
        );
        mylist.add(Row19);



        ExerciseItem Row20 = new ExerciseItem(StringTokens.tokenBosu37, R.string.bosu_37, R.string.musculo_6, ExerciseImageUrls.imageBosu37,
                R.string.bosu_37,
                "D2_M5_07_12_Notas_66",
                "D2_M5_07_12_Reps_66",
                "D2_M5_07_12_Series_66",
                "D2_M5_07_12_Peso_66"
        );
        mylist.add(Row20);



        ExerciseItem Row21 = new ExerciseItem(StringTokens.tokenBosu50, R.string.bosu_50, R.string.musculo_6, ExerciseImageUrls.imageBosu50,
                R.string.bosu_50,
                "D2_M5_07_13_Notas_67",
                "D2_M5_07_13_Reps_67",
                "D2_M5_07_13_Series_67",
                "D2_M5_07_13_Peso_67"
        );
        mylist.add(Row21);



        ExerciseItem Row22 = new ExerciseItem(StringTokens.tokenBosu59, R.string.bosu_59, R.string.musculo_6, ExerciseImageUrls.imageBosu59,
                R.string.bosu_59,
                "D2_M5_07_14_Notas_68",
                "D2_M5_07_14_Reps_68",
                "D2_M5_07_14_Series_68",
                "D2_M5_07_14_Peso_68"
        );
        mylist.add(Row22);



        ExerciseItem Row23 = new ExerciseItem(StringTokens.tokenBosu60, R.string.bosu_60, R.string.musculo_6, ExerciseImageUrls.imageBosu60,
                R.string.bosu_60,
                "D2_M5_07_15_Notas_69",
                "D2_M5_07_15_Reps_69",
                "D2_M5_07_15_Series_69",
                "D2_M5_07_15_Peso_69"
        );
        mylist.add(Row23);



        ExerciseItem Row24 = new ExerciseItem(StringTokens.tokenBosu61, R.string.bosu_61, R.string.musculo_6, ExerciseImageUrls.imageBosu61,
                R.string.bosu_61,
                "D2_M5_07_16_Notas_70",
                "D2_M5_07_16_Reps_70",
                "D2_M5_07_16_Series_70",
                "D2_M5_07_16_Peso_70"
        );
        mylist.add(Row24);



        ExerciseItem Row25 = new ExerciseItem(StringTokens.tokenBosu62, R.string.bosu_62, R.string.musculo_6, ExerciseImageUrls.imageBosu62,
                R.string.bosu_62,
                "D2_M5_07_17_Notas_71",
                "D2_M5_07_17_Reps_71",
                "D2_M5_07_17_Series_71",
                "D2_M5_07_17_Peso_71"
        );
        mylist.add(Row25);



        ExerciseItem Row26 = new ExerciseItem(StringTokens.tokenBosu63, R.string.bosu_63, R.string.musculo_6, ExerciseImageUrls.imageBosu63,
                R.string.bosu_63,
                "D2_M5_07_18_Notas_72",
                "D2_M5_07_18_Reps_72",
                "D2_M5_07_18_Series_72",
                "D2_M5_07_18_Peso_72"
        );
        mylist.add(Row26);



        ExerciseItem Row27 = new ExerciseItem(StringTokens.tokenBosu64, R.string.bosu_64, R.string.musculo_6, ExerciseImageUrls.imageBosu64,
                R.string.bosu_64,
                "D2_M5_07_19_Notas_73",
                "D2_M5_07_19_Reps_73",
                "D2_M5_07_19_Series_73",
                "D2_M5_07_19_Peso_73"
        );
        mylist.add(Row27);



        ExerciseItem Row28 = new ExerciseItem(StringTokens.tokenBosu65, R.string.bosu_65, R.string.musculo_6, ExerciseImageUrls.imageBosu65,
                R.string.bosu_65,
                "D2_M5_07_20_Notas_74",
                "D2_M5_07_20_Reps_74",
                "D2_M5_07_20_Series_74",
                "D2_M5_07_20_Peso_74"
        );
        mylist.add(Row28);



        ExerciseItem Row29 = new ExerciseItem(StringTokens.tokenBosu66, R.string.bosu_66, R.string.musculo_6, ExerciseImageUrls.imageBosu66,
                R.string.bosu_66,
                "D2_M5_07_21_Notas_75",
                "D2_M5_07_21_Reps_75",
                "D2_M5_07_21_Series_75",
                "D2_M5_07_21_Peso_75"
        );
        // Last row, position 21, so its keys carry "_21_" and 75 under the pattern above.
        mylist.add(Row29);


    }


    @Override
    public void onItemClick(View v, int position) {
        // Throws IndexOutOfBoundsException if position is outside 0 to size minus 1, so the
        // adapter's positions must follow mylist's order.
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


        // All nine values go through one editor and are applied together; the keys are fixed, so
        // each click overwrites the previous selection instead of adding to it.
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

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so readers of "spWords" in this process see the new values immediately.
        editor.apply();


        // No extras are attached; the chosen exercise is passed only through the "spWords" values
        // written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // The ad check runs after the activity launch is requested, and a shown interstitial is
        // shown from this fragment's activity.
        showAnuncio();
    }


}
