/*
 * Shows a single-column list of nine exercises and, on a tap, passes the chosen exercise to
 * WordActivity through shared preferences, then may show a full-screen ad. onCreateView starts an
 * interstitial load, creates wordsList, attaches it to a RoutineAdapter, and only then fills it
 * through loadExercises. onItemClick looks up the tapped item by adapter position in that same
 * list, so the order of the add calls is the order on screen. Whether the ad appears depends on
 * four boolean flags read from the "MyPrf2023_1" preferences file.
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

public class RoutineExerciseFragmentA extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Stays null until the load callback delivers an ad, and is set back to null if loading fails;
     * showInterstitialIfAllowed skips the ad while it is null.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Created in onCreateView and handed to the adapter before any items exist; the index of each
     * add in loadExercises is the position onItemClick later receives.
     */
    private List<ExerciseItem> wordsList;
    /**
     * Holds the "spWords" file that onItemClick writes the selected exercise into.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Looked up again on every call and needs an attached activity; mode 0 is
     * Context.MODE_PRIVATE.
     */
    private SharedPreferences getSettingsPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Any one of the four flags being true suppresses the ad. For example, if only the third key
     * is stored as true, its negation is false, the whole condition is false, and nothing is shown
     * even when an ad is loaded.
     */
    private void showInterstitialIfAllowed() {
        if (!isPurchaseFlagSet(SubsActivity.firstSubscriptionKey) && !isPurchaseFlagSet(SubsActivity.secondSubscriptionKey) && !isPurchaseFlagSet(SubsActivity.thirdSubscriptionKey) && !isSubscriptionFlagSet(SubsActivity.purchaseFlagKey)) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends nine items in a fixed order. In each item the fifth argument repeats the second
     * resource, every item shares R.string.musculo_7, and the four string keys differ only in
     * their last segment: Notas, Reps, Series or Peso.
     */
    private void loadExercises() {
        ExerciseItem exerciseItemA1 = new ExerciseItem(StringTokens.tokenC6, R.string.trx_02,
                R.string.musculo_7, ExerciseImageUrls.imageTrx02, R.string.trx_02,
                "D6_M6_06_01_Notas_55", "D6_M6_06_01_Reps_55", "D6_M6_06_01_Series_55", "D6_M6_06_01_Peso_55");
        // The first add becomes position 0, so tapping the top row selects the item built from
        // R.string.trx_02.
        wordsList.add(exerciseItemA1);

        ExerciseItem exerciseItemA2 = new ExerciseItem(StringTokens.tokenD6, R.string.trx_03,
                R.string.musculo_7, ExerciseImageUrls.imageTrx03, R.string.trx_03,
                "D6_M6_06_02_Notas_56", "D6_M6_06_02_Reps_56", "D6_M6_06_02_Series_56", "D6_M6_06_02_Peso_56");
        wordsList.add(exerciseItemA2);

        ExerciseItem exerciseItemA3 = new ExerciseItem(StringTokens.tokenN6, R.string.trx_13,
                R.string.musculo_7, ExerciseImageUrls.imageTrx13, R.string.trx_13,
                "D6_M6_06_03_Notas_57", "D6_M6_06_03_Reps_57", "D6_M6_06_03_Series_57", "D6_M6_06_03_Peso_57");
        wordsList.add(exerciseItemA3);

        ExerciseItem exerciseItemA4 = new ExerciseItem(StringTokens.tokenO6, R.string.trx_14,
                R.string.musculo_7, ExerciseImageUrls.imageTrx14, R.string.trx_14,
                "D6_M6_06_04_Notas_58", "D6_M6_06_04_Reps_58", "D6_M6_06_04_Series_58", "D6_M6_06_04_Peso_58");
        wordsList.add(exerciseItemA4);

        ExerciseItem exerciseItemA5 = new ExerciseItem(StringTokens.tokenQ6, R.string.trx_16,
                R.string.musculo_7, ExerciseImageUrls.imageTrx16, R.string.trx_16,
                "D6_M6_06_05_Notas_59", "D6_M6_06_05_Reps_59", "D6_M6_06_05_Series_59", "D6_M6_06_05_Peso_59");
        wordsList.add(exerciseItemA5);

        ExerciseItem exerciseItemA6 = new ExerciseItem(StringTokens.tokenR6, R.string.trx_17,
                R.string.musculo_7, ExerciseImageUrls.imageTrx17, R.string.trx_17,
                "D6_M6_06_06_Notas_60", "D6_M6_06_06_Reps_60", "D6_M6_06_06_Series_60", "D6_M6_06_06_Peso_60");
        wordsList.add(exerciseItemA6);

        ExerciseItem exerciseItemA7 = new ExerciseItem(StringTokens.tokenS6, R.string.trx_18,
                R.string.musculo_7, ExerciseImageUrls.imageTrx18, R.string.trx_18,
                "D6_M6_06_07_Notas_61", "D6_M6_06_07_Reps_61", "D6_M6_06_07_Series_61", "D6_M6_06_07_Peso_61");
        wordsList.add(exerciseItemA7);

        ExerciseItem exerciseItemA8 = new ExerciseItem(StringTokens.tokenW6, R.string.trx_22,
                R.string.musculo_7, ExerciseImageUrls.imageTrx22, R.string.trx_22,
                "D6_M6_06_08_Notas_62", "D6_M6_06_08_Reps_62", "D6_M6_06_08_Series_62", "D6_M6_06_08_Peso_62");
        wordsList.add(exerciseItemA8);

        ExerciseItem exerciseItemA9 = new ExerciseItem(StringTokens.tokenY6, R.string.trx_24,
                R.string.musculo_7, ExerciseImageUrls.imageTrx24, R.string.trx_24,
                "D6_M6_06_09_Notas_63", "D6_M6_06_09_Reps_63", "D6_M6_06_09_Series_63", "D6_M6_06_09_Peso_63");
        wordsList.add(exerciseItemA9);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated first because the RecyclerView is looked up inside it further down.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Lógica de anuncios
        //-------------------
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The load runs asynchronously. If the user taps a row before onAdLoaded runs,
        // mInterstitialAd is still null and no ad is shown for that tap.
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

        // This tells the RecyclerView that changes to its contents do not change its own size, so
        // adapter updates need no full relayout.
        myRecyclerView.setHasFixedSize(true);
        myAdapter.setOnItemClickListener(this);
        myRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());


        // 3. Layout
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        // A span count of 1 makes the grid a single vertical column.
        myRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is attached while wordsList is still empty. loadExercises runs before the
        // view is returned, so the items exist by the time the list is first laid out, even though
        // the adapter is never notified.
        myRecyclerView.setAdapter(myAdapter);

        // GET Datos
        //------------
        loadExercises();

        return view;
    }


    /** ADAPTER INTERFACE CLICK LISTENERS **/
    @Override
    public void onItemClick(View view, int position) {

        // The intent carries no extras; WordActivity receives the selection only through the
        // values stored in "spWords" below.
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
        // A position outside 0 to 8 would throw IndexOutOfBoundsException in the get call above,
        // since the list holds exactly nine items.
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
        // The keys are fixed, so each tap overwrites the values from the previous tap instead of
        // adding new entries.
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", url);
        mEditor.putInt("texto", musculo);
        mEditor.putString("notas", notas);
        mEditor.putString("video", video);
        mEditor.putString("reps", reps);
        mEditor.putString("series", series);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, so the values are already readable in this process when startActivity runs.
        mEditor.putString("peso", peso);

        // Aplica los datos en mEditor a las preferencias compartidas
        mEditor.apply();

        // Inicia la activity
        startActivity(intent);

        // Muestra el anuncio (Free users)
        showInterstitialIfAllowed();

    }

    /** PRODUCTOS QUE SE USAN **/
    public boolean isSubscriptionFlagSet(String key) {
        // A key that was never written returns false, which counts as not set in
        // showInterstitialIfAllowed.
        return getSettingsPrefs().getBoolean(key, false);
    }

    public boolean isPurchaseFlagSet(String key) {
        // Reads the same file and uses the same false default as isSubscriptionFlagSet; the two
        // differ only in which keys showInterstitialIfAllowed passes to them.
        return this.getSettingsPrefs().getBoolean(key, false);
    }
}
