/*
 * Lists twelve fixed exercise entries in one column. Tapping an entry copies its fields into the
 * "spWords" preferences file and starts WordActivity. onCreateView first starts the Google Mobile
 * Ads SDK and fires an asynchronous interstitial request, then opens the preferences file,
 * attaches this fragment as the adapter's click listener, and finally adds the entries. The load
 * callback and onItemClick share the interstitial field. After the launch, the ad appears only
 * when four boolean keys in the "MyPrf2023_1" file are all false or missing.
 */
package app.routine2;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseFragmentM5 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Built fresh on each onCreateView call and read by position in onItemClick, where indices 0
     * to 11 are valid.
     */
    private List<ExerciseItem> exercises;

    /**
     * Stays null until onAdLoaded stores a value. Taps that arrive before then skip the ad step
     * because onItemClick checks for null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Assigned in onCreateView ahead of setOnItemClickListener, so onItemClick can use it without
     * a null check.
     */
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The listener body is empty, and nothing waits on it, so the ad request below starts
        // while the SDK may still be initialising.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) { }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Returns immediately; one of the two callbacks runs later, and each new view creation
        // issues another request.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {

                        ExerciseFragmentM5.this.interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // With the field null, onItemClick skips the ad until a later request from
                        // onCreateView succeeds.
                        ExerciseFragmentM5.this.interstitialAd = null;
                    }
                });

        // getActivity must be non-null here, meaning the fragment is attached when its view is
        // created.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView recycler = rootView.findViewById(R.id.reciclador);
        // The list handed to the adapter is empty at this point; loadExercises adds the entries
        // before the view is returned.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        // Tells the RecyclerView its own bounds do not change with adapter contents; the list is
        // only populated during view creation.
        recycler.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recycler.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 gives a single column, and a GridLayoutManager can be held in a
        // LinearLayoutManager variable because it extends that class.
        LinearLayoutManager manager = new GridLayoutManager(getContext(), 1);

        recycler.setLayoutManager(manager);

        recycler.setAdapter(adapter);

        // Cargo informacion recycler
        loadExercises();

        return rootView;
    }

    /**
     * Opens the file that holds the four ad-related flags, separate from the "spWords" file
     * written on a tap.
     */
    private SharedPreferences getAppPreferences(){
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A missing key yields false, so until the flag has been stored as true it does not suppress
     * the ad.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences sharedPreferences = getAppPreferences();
        return sharedPreferences.getBoolean(flag, false);
    }


    /**
     * Identical lookup to isFlagSet, against the same file with the same false default.
     */
    public boolean isFlagOn(String flag) {
        SharedPreferences sharedPreferences = getAppPreferences();
        return sharedPreferences.getBoolean(flag, false);
    }


    /**
     * Entries become positions 0 to 11 in the order they are added. Each entry repeats its trx
     * string resource and shares the musculo_6 resource.
     */
    private void loadExercises() {


        // The two-digit index in the key strings runs 01 to 12, with the trailing number rising in
        // step from 55 to 66; the M5 segment separates these keys from those of the M4 fragment.
        ExerciseItem ex = new ExerciseItem(StringTokens.tokenTrx06, R.string.trx_06,
                R.string.musculo_6, ExerciseImageUrls.imageTrx06, R.string.trx_06,
                "D6_M5_06_01_Notas_55", "D6_M5_06_01_Reps_55", "D6_M5_06_01_Series_55",
                "D6_M5_06_01_Peso_55");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx07, R.string.trx_07,
                R.string.musculo_6, ExerciseImageUrls.imageTrx07, R.string.trx_07,
                "D6_M5_06_02_Notas_56", "D6_M5_06_02_Reps_56", "D6_M5_06_02_Series_56",
                "D6_M5_06_02_Peso_56");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx08, R.string.trx_08,
                R.string.musculo_6, ExerciseImageUrls.imageTrx08, R.string.trx_08,
                "D6_M5_06_03_Notas_57", "D6_M5_06_03_Reps_57", "D6_M5_06_03_Series_57",
                "D6_M5_06_03_Peso_57");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx09, R.string.trx_09,
                R.string.musculo_6, ExerciseImageUrls.imageTrx09, R.string.trx_09,
                "D6_M5_06_04_Notas_58", "D6_M5_06_04_Reps_58", "D6_M5_06_04_Series_58",
                "D6_M5_06_04_Peso_58");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx10, R.string.trx_10,
                R.string.musculo_6, ExerciseImageUrls.imageTrx10, R.string.trx_10,
                "D6_M5_06_05_Notas_59", "D6_M5_06_05_Reps_59", "D6_M5_06_05_Series_59",
                "D6_M5_06_05_Peso_59");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12,
                R.string.musculo_6, ExerciseImageUrls.imageTrx12, R.string.trx_12,
                "D6_M5_06_06_Notas_60", "D6_M5_06_06_Reps_60", "D6_M5_06_06_Series_60",
                "D6_M5_06_06_Peso_60");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx13, R.string.trx_13,
                R.string.musculo_6, ExerciseImageUrls.imageTrx13, R.string.trx_13,
                "D6_M5_06_07_Notas_61", "D6_M5_06_07_Reps_61", "D6_M5_06_07_Series_61",
                "D6_M5_06_07_Peso_61");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx14, R.string.trx_14,
                R.string.musculo_6, ExerciseImageUrls.imageTrx14, R.string.trx_14,
                "D6_M5_06_08_Notas_62", "D6_M5_06_08_Reps_62", "D6_M5_06_08_Series_62",
                "D6_M5_06_08_Peso_62");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx15, R.string.trx_15,
                R.string.musculo_6, ExerciseImageUrls.imageTrx15, R.string.trx_15,
                "D6_M5_06_09_Notas_63", "D6_M5_06_09_Reps_63", "D6_M5_06_09_Series_63",
                "D6_M5_06_09_Peso_63");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx16, R.string.trx_16,
                R.string.musculo_6, ExerciseImageUrls.imageTrx16, R.string.trx_16,
                "D6_M5_06_10_Notas_64", "D6_M5_06_10_Reps_64", "D6_M5_06_10_Series_64",
                "D6_M5_06_10_Peso_64");

        exercises.add(ex);

        // The trx numbering skips some values, so the resource numbers do not match list
        // positions; position 10 here uses trx_25.
        ex = new ExerciseItem(StringTokens.tokenTrx25, R.string.trx_25,
                R.string.musculo_6, ExerciseImageUrls.imageTrx25, R.string.trx_25,
                "D6_M5_06_11_Notas_65", "D6_M5_06_11_Reps_65", "D6_M5_06_11_Series_65",
                "D6_M5_06_11_Peso_65");

        exercises.add(ex);

        ex = new ExerciseItem(StringTokens.tokenTrx26, R.string.trx_26,
                R.string.musculo_6, ExerciseImageUrls.imageTrx26, R.string.trx_26,
                "D6_M5_06_12_Notas_66", "D6_M5_06_12_Reps_66", "D6_M5_06_12_Series_66",
                "D6_M5_06_12_Peso_66");

        // Twelfth entry, position 11, the top index that onItemClick accepts.
        exercises.add(ex);

    }


    @Override
    public void onItemClick(View view, int position) {

        // ArrayList.get throws IndexOutOfBoundsException for a position outside 0 to 11.
        final ExerciseItem ex = exercises.get(position);

        int word      = ex.getWord();
        int pos       = ex.getPos();
        String gif    = ex.getGif();
        int texto     = ex.getTexto();
        String notas  = ex.getNotas();
        String video  = ex.getVideo();
        String reps   = ex.getReps();
        String series = ex.getSeries();
        String peso   = ex.getPeso();

        // The nine puts share one editor, so a single apply publishes them together and replaces
        // the previous tap's values.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply changes the in-memory copy immediately and persists it asynchronously, so code
        // reading "spWords" after this line sees the new entry.
        editor.apply();

        // Always runs, before the ad decision below.
        startActivity(new Intent(getContext(), WordActivity.class));

        // Show the interstitial only when none of the ad-free flags is set
        if (!isFlagOn(SubsActivity.firstSubscriptionKey)
                && !isFlagOn(SubsActivity.secondSubscriptionKey)
                && !isFlagOn(SubsActivity.thirdSubscriptionKey)
                && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            // Any one of the four flags being true suppresses this call. With all absent, a stored
            // value is used, and it is reused on each tap until onAdFailedToLoad clears it.
            if (interstitialAd != null) {
                // getActivity supplies the Activity from which the SDK presents the interstitial.
                interstitialAd.show(getActivity());
            }
        }
    }
}
