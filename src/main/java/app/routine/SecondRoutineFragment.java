/*
 * Shows a fixed single-column list of eight exercise entries, built the same way as
 * RoutineFragment but with its own items, the musculo_7 string id and its own set of string keys.
 * onCreateView starts an interstitial load whose callback fills interstitialAd, attaches a
 * RoutineAdapter over exerciseList, and fills the list. onItemClick copies the tapped item's
 * fields into the "spWords" preferences for WordActivity and starts it. It shows the ad only when
 * one has loaded and no subscription or purchase flag in "MyPrf2023_1" is true.
 */
package app.routine;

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

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImages;
import app.exercise.res.ExerciseTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registered as the adapter's click listener, so onItemClick receives row positions.
 */
public class SecondRoutineFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    private SharedPreferences prefs;
    private List<ExerciseItem> exerciseList;
    /**
     * Written by the load callback, possibly after the first tap has already happened; while it is
     * null, taps show no ad.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Runs on every view creation, and the empty callback means nothing waits for
        // initialization before the load below starts.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;

                    }
                });




        // Same file name that RoutineFragment writes to, so whichever fragment handled the last
        // tap decides what WordActivity reads.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exerciseList = new ArrayList<>();


        RecyclerView mRecyclerView = view.findViewById(R.id.reciclador);
        // The list is still empty here; loadExercises fills it below, before the view is returned.
        RoutineAdapter exerciseAdapter = new RoutineAdapter(getContext(), exerciseList);
        mRecyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(exerciseAdapter);
        loadExercises();
        return view;
    }

    /**
     * Adds eight items in list order, so positions 0 to 7 map to itemSwiss03 through itemSwiss52.
     * The order is not numeric; for example, itemSwiss09 sits at position 3. itemSwiss52 also
     * appears in RoutineFragment, but here it carries musculo_7 and different string keys.
     */
    private void loadExercises() {

        ExerciseItem itemSwiss03 = new ExerciseItem(ExerciseTokens.tokenSwiss03, R.string.swiss_03, R.string.musculo_7, ExerciseImages.imageSwiss03, R.string.swiss_03,
                "D6_M6_05_01_Notas_55", "D6_M6_05_01_Reps_55", "D6_M6_05_01_Series_55", "D6_M6_05_01_Peso_55");
        exerciseList.add(itemSwiss03);

        ExerciseItem itemSwiss16 = new ExerciseItem(ExerciseTokens.tokenSwiss16, R.string.swiss_16, R.string.musculo_7, ExerciseImages.imageSwiss16, R.string.swiss_16,
                "D6_M6_05_02_Notas_56", "D6_M6_05_02_Reps_56", "D6_M6_05_02_Series_56", "D6_M6_05_02_Peso_56");
        exerciseList.add(itemSwiss16);

        ExerciseItem itemSwiss24 = new ExerciseItem(ExerciseTokens.tokenSwiss24, R.string.swiss_24, R.string.musculo_7, ExerciseImages.imageSwiss24, R.string.swiss_24,
                "D6_M6_05_03_Notas_57", "D6_M6_05_03_Reps_57", "D6_M6_05_03_Series_57", "D6_M6_05_03_Peso_57");
        exerciseList.add(itemSwiss24);

        ExerciseItem itemSwiss09 = new ExerciseItem(ExerciseTokens.tokenSwiss09, R.string.swiss_09, R.string.musculo_7, ExerciseImages.imageSwiss09, R.string.swiss_09,
                "D6_M6_05_04_Notas_58", "D6_M6_05_04_Reps_58", "D6_M6_05_04_Series_58", "D6_M6_05_04_Peso_58");
        exerciseList.add(itemSwiss09);

        ExerciseItem itemSwiss33 = new ExerciseItem(ExerciseTokens.tokenSwiss33, R.string.swiss_33, R.string.musculo_7, ExerciseImages.imageSwiss33, R.string.swiss_33,
                "D6_M6_05_05_Notas_59", "D6_M6_05_05_Reps_59", "D6_M6_05_05_Series_59", "D6_M6_05_05_Peso_59");
        exerciseList.add(itemSwiss33);

        ExerciseItem itemSwiss34 = new ExerciseItem(ExerciseTokens.tokenSwiss34, R.string.swiss_34, R.string.musculo_7, ExerciseImages.imageSwiss34, R.string.swiss_34,
                "D6_M6_05_06_Notas_60", "D6_M6_05_06_Reps_60", "D6_M6_05_06_Series_60", "D6_M6_05_06_Peso_60");
        exerciseList.add(itemSwiss34);

        ExerciseItem itemSwiss51 = new ExerciseItem(ExerciseTokens.tokenSwiss51, R.string.swiss_51, R.string.musculo_7, ExerciseImages.imageSwiss51, R.string.swiss_51,
                "D6_M6_05_07_Notas_61", "D6_M6_05_07_Reps_61", "D6_M6_05_07_Series_61", "D6_M6_05_07_Peso_61");
        exerciseList.add(itemSwiss51);

        ExerciseItem itemSwiss52 = new ExerciseItem(ExerciseTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_7, ExerciseImages.imageSwiss52, R.string.swiss_52,
                "D6_M6_05_08_Notas_62", "D6_M6_05_08_Reps_62", "D6_M6_05_08_Series_62", "D6_M6_05_08_Peso_62");
        exerciseList.add(itemSwiss52);

    }

    /**
     * Indexes exerciseList by position, so a position above 7 throws IndexOutOfBoundsException.
     * Position 3 selects itemSwiss09 and writes its nine fields under the same keys
     * RoutineFragment uses, overwriting whatever was stored there.
     */
    @Override
    public void onItemClick(View view, int position) {

        ExerciseItem item = exerciseList.get(position);
        int word = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso =  item.getPeso();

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
        // apply() makes the values visible to readers in this process immediately while the disk
        // write finishes in the background, which lets WordActivity read them as it starts.
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Verificar si la suscripción no está activa y mostrar el anuncio
        if (!isPrefSet(SubsActivity.firstSubscriptionKey) && !isPrefSet(SubsActivity.secondSubscriptionKey) &&
                !isPrefSet(SubsActivity.thirdSubscriptionKey) && !isPrefTrue(SubsActivity.purchaseFlagKey)) {
            // All four lookups default to false, so with no stored flags the ad is shown if one
            // has loaded; any single flag stored as true suppresses it.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Looked up on every call and depends on an attached fragment, since getActivity() is null
     * after detachment.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Both methods read a boolean with a default of false, so an absent key behaves like an
     * inactive subscription.
     */
    public boolean isPrefTrue(String key) { return getPrefs().getBoolean(key, false); }
    public boolean isPrefSet(String key) { return getPrefs().getBoolean(key, false); }

}
