/*
 * Lists seven fixed exercise entries in a single-column RecyclerView and, on a tap, records the
 * chosen entry in SharedPreferences before opening WordActivity. It writes the same "spWords" file
 * and keys as the other routine fragments, so whichever fragment was tapped last decides what the
 * file holds. onCreateView requests an interstitial ad, builds the list and registers this
 * fragment as the click listener. onItemClick saves the item, starts the activity and then shows
 * the ad, but only if every purchase flag is false and an ad has finished loading.
 */
package app.workout.ui;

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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Routine2Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Filled by loadExercises after the adapter is created. The click handler reads it by adapter
     * position, so the add order is the display order.
     */
    private List<ExerciseItem> exercises;
    /**
     * Assigned in onCreateView; onItemClick relies on it already being set when a tap arrives.
     */
    private SharedPreferences prefs;

    /**
     * Set only by the load callback: the loaded ad on success, or null on failure. A null value
     * means a click shows no ad.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The listener is empty, so nothing waits for initialization to finish before the load
        // below is started.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from string resources. The callback runs later, after loading
        // finishes, so interstitialAd stays null for any click that comes before then.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Tells RecyclerView that content changes do not change its own size, so adapter updates
        // do not trigger a relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager (getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return view;
    }

    /**
     * The purchase flags live in a separate file from the one in prefs. It is opened again on each
     * check, so a flag changed elsewhere is read fresh on the next tap.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void loadExercises() {
        // The four trailing strings follow the pattern D5_M2_06_NN_<kind>_n, with NN running 01 to
        // 07 and n running 55 to 61 in step. tokenTrx13 also appears in Routine1Fragment, but its
        // strings there use M1, so the two entries still carry different strings.
        ExerciseItem exerciseTrx02 = new ExerciseItem(StringTokens.tokenTrx02, R.string.trx_02, R.string.musculo_2, ExerciseImageUrls.imageTrx02, R.string.trx_02, "D5_M2_06_01_Notas_55", "D5_M2_06_01_Reps_55", "D5_M2_06_01_Series_55", "D5_M2_06_01_Peso_55");
        exercises.add(exerciseTrx02);
        ExerciseItem exerciseTrx06 = new ExerciseItem(StringTokens.tokenTrx06, R.string.trx_06, R.string.musculo_2, ExerciseImageUrls.imageTrx06, R.string.trx_06, "D5_M2_06_02_Notas_56", "D5_M2_06_02_Reps_56", "D5_M2_06_02_Series_56", "D5_M2_06_02_Peso_56");
        exercises.add(exerciseTrx06);
        ExerciseItem exerciseTrx12 = new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12, R.string.musculo_2, ExerciseImageUrls.imageTrx12, R.string.trx_12,"D5_M2_06_03_Notas_57", "D5_M2_06_03_Reps_57", "D5_M2_06_03_Series_57", "D5_M2_06_03_Peso_57");
        exercises.add(exerciseTrx12);
        ExerciseItem exerciseTrx13 = new ExerciseItem(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_2, ExerciseImageUrls.imageTrx13, R.string.trx_13, "D5_M2_06_04_Notas_58", "D5_M2_06_04_Reps_58", "D5_M2_06_04_Series_58", "D5_M2_06_04_Peso_58");
        exercises.add(exerciseTrx13);
        ExerciseItem exerciseTrx14 = new ExerciseItem(StringTokens.tokenTrx14, R.string.trx_14, R.string.musculo_2, ExerciseImageUrls.imageTrx14, R.string.trx_14, "D5_M2_06_05_Notas_59", "D5_M2_06_05_Reps_59", "D5_M2_06_05_Series_59", "D5_M2_06_05_Peso_59");
        exercises.add(exerciseTrx14);
        // Like every entry here, this one passes its name resource twice, as the second and fifth
        // arguments, and the shared muscle resource musculo_2 as the third.
        ExerciseItem exerciseTrx22 = new ExerciseItem(StringTokens.tokenTrx22,R.string.trx_22, R.string.musculo_2, ExerciseImageUrls.imageTrx22, R.string.trx_22, "D5_M2_06_06_Notas_60", "D5_M2_06_06_Reps_60", "D5_M2_06_06_Series_60", "D5_M2_06_06_Peso_60");
        exercises.add(exerciseTrx22);
        ExerciseItem exerciseTrx24 = new ExerciseItem(StringTokens.tokenTrx24, R.string.trx_24, R.string.musculo_2, ExerciseImageUrls.imageTrx24, R.string.trx_24, "D5_M2_06_07_Notas_61", "D5_M2_06_07_Reps_61", "D5_M2_06_07_Series_61", "D5_M2_06_07_Peso_61");
        exercises.add(exerciseTrx24);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must be in 0..6, the indices of the seven entries added by loadExercises.
        ExerciseItem currentExercise = exercises.get(position);
        int word = currentExercise.getWord();
        int pos = currentExercise.getPos();
        String gif = currentExercise.getGif();
        int texto = currentExercise.getTexto();
        String notas = currentExercise.getNotas();
        String video = currentExercise.getVideo();
        String reps = currentExercise.getReps();
        String series = currentExercise.getSeries();
        String peso = currentExercise.getPeso();

        // One editor carries all nine writes and apply publishes them together, replacing whatever
        // selection was stored before. The in-memory values change at once, while the disk write
        // happens in the background.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        // The Intent carries no extras, so WordActivity has to read the selection from the
        // "spWords" file written just above.
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);

        // Mostrar anuncio si el usuario no tiene una suscripción activa
        if (!isPurchaseActive(SubsActivity.firstSubscriptionKey) && !isPurchaseActive(SubsActivity.secondSubscriptionKey)
                && !isPurchaseActive(SubsActivity.thirdSubscriptionKey) && !isSubscriptionActive(SubsActivity.purchaseFlagKey) ) {
            // Reached only when none of the four flags is stored as true; absent keys read as
            // false. The null check skips the show when loading failed or has not finished yet.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Reads the flag for the given key from the purchase file, returning false if the key has
     * never been written.
     */
    public boolean isSubscriptionActive(String productId) {
        SharedPreferences prefsSubs = getPrefs();
        return prefsSubs.getBoolean(productId, false);
    }

    /**
     * Performs the same read as isSubscriptionActive on the same file with the same default; only
     * the name differs.
     */
    public boolean isPurchaseActive(String productId) {
        SharedPreferences prefsPurchase = getPrefs();
        return prefsPurchase.getBoolean(productId, false);
    }

}
