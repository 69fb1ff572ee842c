/*
 * Shows a single-column list of seventeen exercises in two groups and, when a row is tapped,
 * stores that exercise in the "spWords" preferences before opening WordActivity and possibly an
 * interstitial ad. onCreateView starts the ad load, creates wordsList, binds it to a
 * RoutineAdapter, and then fills it through loadExercises. Taps are mapped back to items by list
 * position. The ad is skipped when any of four boolean flags in "MyPrf2023_1" is true, or when no
 * ad has finished loading.
 */
package app.routine2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class RoutineExerciseFragmentB extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Null until onAdLoaded runs and null again after onAdFailedToLoad. Nothing here clears it
     * after it is shown, so it keeps the last loaded ad.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * The one list shared by the adapter and onItemClick. The order of the add calls in
     * loadExercises sets both the on-screen order and the index each tap resolves to.
     */
    private List<ExerciseItem> wordsList;
    /**
     * Target file for the selected exercise's values, bound once in onCreateView and used in every
     * onItemClick.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Fetched again on each call, so it needs the fragment to be attached to an activity. Mode 0
     * is Context.MODE_PRIVATE.
     */
    private SharedPreferences getSettingsPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * All four checks must read false for the ad to show, and a key that was never stored reads as
     * false. For example, a user with only the purchase flag set fails the last check and sees no
     * ad. Even when no flag is set, nothing is shown until the load callback has supplied an ad.
     */
    private void showInterstitialIfAllowed() {
        if (!isPurchaseFlagSet(SubsActivity.firstSubscriptionKey) && !isPurchaseFlagSet(SubsActivity.secondSubscriptionKey) && !isPurchaseFlagSet(SubsActivity.thirdSubscriptionKey) && !isSubscriptionFlagSet(SubsActivity.purchaseFlagKey)) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Adds items 0 to 7 with R.string.musculo_8 and items 8 to 16 with R.string.musculo_9. The
     * middle number in each key does not follow list order, so the list position cannot be derived
     * from the key.
     */
    private void loadExercises() {
        // In every item the fifth constructor argument repeats the second resource, and the four
        // string keys share one stem that ends in Notas, Reps, Series or Peso.
        ExerciseItem exerciseItem1 = new ExerciseItem(StringTokens.tokenC6, R.string.trx_02,
                R.string.musculo_8, ExerciseImageUrls.imageTrx02, R.string.trx_02,
                "D6_M7_06_01_Notas_55", "D6_M7_06_01_Reps_55", "D6_M7_06_01_Series_55", "D6_M7_06_01_Peso_55");
        wordsList.add(exerciseItem1);

        // Position 1 holds the keys with segment 06_03, not 06_02; the 06_02 keys belong to the
        // item added ninth.
        ExerciseItem exerciseItem2 = new ExerciseItem(StringTokens.tokenE6, R.string.trx_04,
                R.string.musculo_8, ExerciseImageUrls.imageTrx04, R.string.trx_04,
                "D6_M7_06_03_Notas_57", "D6_M7_06_03_Reps_57", "D6_M7_06_03_Series_57", "D6_M7_06_03_Peso_57");
        wordsList.add(exerciseItem2);

        ExerciseItem exerciseItem3 = new ExerciseItem(StringTokens.tokenG6, R.string.trx_06,
                R.string.musculo_8, ExerciseImageUrls.imageTrx06, R.string.trx_06,
                "D6_M7_06_05_Notas_59", "D6_M7_06_05_Reps_59", "D6_M7_06_05_Series_59", "D6_M7_06_05_Peso_59");
        wordsList.add(exerciseItem3);

        ExerciseItem exerciseItem4 = new ExerciseItem(StringTokens.tokenM6, R.string.trx_12,
                R.string.musculo_8, ExerciseImageUrls.imageTrx12, R.string.trx_12,
                "D6_M7_06_07_Notas_61", "D6_M7_06_07_Reps_61", "D6_M7_06_07_Series_61", "D6_M7_06_07_Peso_61");
        wordsList.add(exerciseItem4);

        ExerciseItem exerciseItem5 = new ExerciseItem(StringTokens.tokenO6, R.string.trx_14,
                R.string.musculo_8, ExerciseImageUrls.imageTrx14, R.string.trx_14,
                "D6_M7_06_09_Notas_63", "D6_M7_06_09_Reps_63", "D6_M7_06_09_Series_63", "D6_M7_06_09_Peso_63");
        wordsList.add(exerciseItem5);

        ExerciseItem exerciseItem6 = new ExerciseItem(StringTokens.tokenW6, R.string.trx_22,
                R.string.musculo_8, ExerciseImageUrls.imageTrx22, R.string.trx_22,
                "D6_M7_06_15_Notas_69", "D6_M7_06_15_Reps_69", "D6_M7_06_15_Series_69", "D6_M7_06_15_Peso_69");
        wordsList.add(exerciseItem6);

        ExerciseItem exerciseItem7 = new ExerciseItem(StringTokens.tokenX6, R.string.trx_23,
                R.string.musculo_8, ExerciseImageUrls.imageTrx23, R.string.trx_23,
                "D6_M7_06_16_Notas_70", "D6_M7_06_16_Reps_70", "D6_M7_06_16_Series_70", "D6_M7_06_16_Peso_70");
        wordsList.add(exerciseItem7);

        ExerciseItem exerciseItem8 = new ExerciseItem(StringTokens.tokenY6, R.string.trx_24,
                R.string.musculo_8, ExerciseImageUrls.imageTrx24, R.string.trx_24,
                "D6_M7_06_17_Notas_71", "D6_M7_06_17_Reps_71", "D6_M7_06_17_Series_71", "D6_M7_06_17_Peso_71");
        wordsList.add(exerciseItem8);

        // The first R.string.musculo_9 item, so a tap on position 8 selects the keys with segment
        // 06_02.
        ExerciseItem exerciseItem9 = new ExerciseItem(StringTokens.tokenD6, R.string.trx_03,
                R.string.musculo_9, ExerciseImageUrls.imageTrx03, R.string.trx_03,
                "D6_M7_06_02_Notas_56", "D6_M7_06_02_Reps_56", "D6_M7_06_02_Series_56", "D6_M7_06_02_Peso_56");
        wordsList.add(exerciseItem9);

        ExerciseItem exerciseItem10 = new ExerciseItem(StringTokens.tokenF6, R.string.trx_05,
                R.string.musculo_9, ExerciseImageUrls.imageTrx05, R.string.trx_05,
                "D6_M7_06_04_Notas_58", "D6_M7_06_04_Reps_58", "D6_M7_06_04_Series_58", "D6_M7_06_04_Peso_58");
        wordsList.add(exerciseItem10);

        ExerciseItem exerciseItem11 = new ExerciseItem(StringTokens.tokenH6, R.string.trx_07,
                R.string.musculo_9, ExerciseImageUrls.imageTrx07, R.string.trx_07,
                "D6_M7_06_06_Notas_60", "D6_M7_06_06_Reps_60", "D6_M7_06_06_Series_60", "D6_M7_06_06_Peso_60");
        wordsList.add(exerciseItem11);

        ExerciseItem exerciseItem12 = new ExerciseItem(StringTokens.tokenN6, R.string.trx_13,
                R.string.musculo_9, ExerciseImageUrls.imageTrx13, R.string.trx_13,
                "D6_M7_06_08_Notas_62", "D6_M7_06_08_Reps_62", "D6_M7_06_08_Series_62", "D6_M7_06_08_Peso_62");
        wordsList.add(exerciseItem12);

        ExerciseItem exerciseItem13 = new ExerciseItem(StringTokens.tokenP6, R.string.trx_15,
                R.string.musculo_9, ExerciseImageUrls.imageTrx15, R.string.trx_15,
                "D6_M7_06_10_Notas_64", "D6_M7_06_10_Reps_64", "D6_M7_06_10_Series_64", "D6_M7_06_10_Peso_64");
        wordsList.add(exerciseItem13);

        ExerciseItem exerciseItem14 = new ExerciseItem(StringTokens.tokenQ6, R.string.trx_16,
                R.string.musculo_9, ExerciseImageUrls.imageTrx16, R.string.trx_16,
                "D6_M7_06_11_Notas_65", "D6_M7_06_11_Reps_65", "D6_M7_06_11_Series_65", "D6_M7_06_11_Peso_65");
        wordsList.add(exerciseItem14);

        ExerciseItem exerciseItem15 = new ExerciseItem(StringTokens.tokenR6, R.string.trx_17,
                R.string.musculo_9, ExerciseImageUrls.imageTrx17, R.string.trx_17,
                "D6_M7_06_12_Notas_66", "D6_M7_06_12_Reps_66", "D6_M7_06_12_Series_66", "D6_M7_06_12_Peso_66");
        wordsList.add(exerciseItem15);

        ExerciseItem exerciseItem16 = new ExerciseItem(StringTokens.tokenS6, R.string.trx_18,
                R.string.musculo_9, ExerciseImageUrls.imageTrx18, R.string.trx_18,
                "D6_M7_06_13_Notas_67", "D6_M7_06_13_Reps_67", "D6_M7_06_13_Series_67", "D6_M7_06_13_Peso_67");
        wordsList.add(exerciseItem16);

        ExerciseItem exerciseItem17 = new ExerciseItem(StringTokens.tokenT6, R.string.trx_19,
                R.string.musculo_9, ExerciseImageUrls.imageTrx19, R.string.trx_19,
                "D6_M7_06_14_Notas_68", "D6_M7_06_14_Reps_68", "D6_M7_06_14_Series_68", "D6_M7_06_14_Peso_68");
        // The last add gives the list 17 items, so valid tap positions run from 0 to 16.
        wordsList.add(exerciseItem17);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated first because the RecyclerView is found inside this view further down.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // MOBILEADS
        //----------------------------

        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // A single request is used for a single load each time the view is created. The result
        // arrives later through the callback, so taps made before then show no ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        String interstitial_ad_unit_id = getResources().getString(R.string.interstitial_ad_unit_id);

        InterstitialAd.load(getContext(), interstitial_ad_unit_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // This method is called when ad fails to load.
                mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // This method is called when ad is loaded and ready to be shown.
                mInterstitialAd = interstitialAd;
            }
        });

        // Shared preferences para las palabras
        sharedPreferences = getActivity().getSharedPreferences("spWords", 0);
        // Lista de palabras
        wordsList = new ArrayList<>();

        // 1. Obtener el recyclerView del layout
        // ---------------------------
        RecyclerView myRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);

        // 2. Preparar datos para el adaptador
        //---------------------
        RoutineAdapter myAdapter = new RoutineAdapter(getContext(), wordsList);

        // Declares that the RecyclerView's own size does not depend on how many items it holds,
        // which lets it skip relayout when the adapter reports changes.
        myRecyclerView.setHasFixedSize(true);
        // Registers this fragment as the listener, so row taps arrive in onItemClick below.
        myAdapter.setOnItemClickListener(this);
        myRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());


        // 3. Layout
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        // A span count of 1 lays the grid out as one column, one exercise per row.
        myRecyclerView.setLayoutManager(gridLayoutManager);
        // The list is still empty at this point. loadExercises fills it before the view is
        // returned, so the first layout already sees all seventeen items without a notify call.
        myRecyclerView.setAdapter(myAdapter);

        // GET Datos
        //------------
        loadExercises();

        return view;
    }


    /**
     * ADAPTER INTERFACE CLICK LISTENERS
     **/
    @Override
    public void onItemClick(View view, int position) {

        // No extras are put on this intent; the selected exercise reaches WordActivity only
        // through the "spWords" values written below.
        Intent intent = new Intent(getContext(), WordActivity.class);
        int trx;
        int pos;
        String url;
        int musculo;
        String notas;
        String video;
        String reps;
        String series;
        String peso;

        // Obtiene el item de la lista de palabras actual y guarda los datos
        // en variables
        ExerciseItem word = this.wordsList.get(position);
        // The get call above throws IndexOutOfBoundsException for a position outside 0 to 16. The
        // nine getters then copy every field that will be stored.
        trx = word.getWord();
        pos = word.getPos();
        url = word.getGif();
        musculo = word.getTexto();
        notas = word.getNotas();
        video = word.getVideo();
        reps = word.getReps();
        series = word.getSeries();
        peso = word.getPeso();


        // Editor para las preferencias compartidas
        SharedPreferences.Editor mEditor = sharedPreferences.edit();

        // Pone en mEditor todos los datos
        mEditor.putInt("word", trx);
        // Each key is fixed, so a new tap replaces the previous selection rather than keeping a
        // history of selections.
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", url);
        mEditor.putInt("texto", musculo);
        mEditor.putString("notas", notas);
        mEditor.putString("video", video);
        mEditor.putString("reps", reps);
        mEditor.putString("series", series);
        // The three integers and six strings are only staged here. Nothing reaches the file until
        // apply() runs; apply() updates memory at once and writes to disk later, so WordActivity
        // in the same process can read them as soon as it starts.
        mEditor.putString("peso", peso);

        // Aplica los datos en mEditor a las preferencias compartidas
        mEditor.apply();

        // Inicia la activity
        startActivity(intent);

        // Muestra el anuncio (Free users)
        showInterstitialIfAllowed();

    }


    /**
     * PRODUCTOS Y SUBS
     **/

    /**
     * PRODUCTOS QUE SE USAN
     **/
    public boolean isSubscriptionFlagSet(String key) {
        // Returns false for a missing key, which showInterstitialIfAllowed treats the same as a
        // flag explicitly stored as false.
        return getSettingsPrefs().getBoolean(key, false);
    }

    public boolean isPurchaseFlagSet(String key) {
        // Same file, same default and same result as isSubscriptionFlagSet; only the keys passed
        // in by showInterstitialIfAllowed tell the two apart.
        return this.getSettingsPrefs().getBoolean(key, false);
    }

}
