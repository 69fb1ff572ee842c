/*
 * Uses the same mechanism for a second list: eight fixed exercise entries in one column, where
 * each tap saves the entry to the "spWords" preferences and opens WordActivity. onCreateView
 * requests an interstitial ad in the background, wires RoutineAdapter to the exercises list and
 * then fills it. showAdIfNotSubscribed checks boolean flags in "MyPrf2023_1" and shows the ad only
 * if none is set and the load has succeeded.
 */
package app.exercise10;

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

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Module6ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    private List<exercisemodel.ExerciseItem> exercises;

    /**
     * Null until onAdLoaded delivers an ad, and set back to null by onAdFailedToLoad; it must be
     * checked before showing.
     */
    private InterstitialAd interstitialAd;
    /**
     * Points at "spWords", not at the flag file read by getPrefs; it is valid only after
     * onCreateView.
     */
    private SharedPreferences prefs;


    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Missing keys read as false. The local prefs hides the field of the same name and refers to
     * MyPrf2023_1.
     */
    public boolean isSubFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    public boolean isPurchaseFlagSet(String key) {
        SharedPreferences prefs = getPrefs();

        return prefs.getBoolean(key, false);
    }

    /**
     * Requires all three subscription keys and the purchase key to be false, then shows the
     * interstitial only if one has finished loading. Taps made before loading completes, or after
     * a failed load, show nothing.
     */
    private void showAdIfNotSubscribed() {
        if (
                !isSubFlagSet(SubsActivity.firstSubscriptionKey)&&
                        !isSubFlagSet(SubsActivity.secondSubscriptionKey)&&
                        !isSubFlagSet(SubsActivity.thirdSubscriptionKey)&&
                        !isPurchaseFlagSet(SubsActivity.purchaseFlagKey)) {
            // El usuario no está suscrito ni compro el plan, mostrar el anuncio

            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion callback is empty, so nothing waits on initialisation before the load
        // request below.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // Asynchronous request; the callback fills or clears interstitialAd later.
        InterstitialAd.load(getContext(),getResources()
                        .getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);

        // Adapter and fragment share this list instance; filling it below is what gives the
        // adapter its rows.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Must come after the list is created and before the view is returned.
        loadExercises();

        return view;
    }



    /**
     * Appends eight entries in order at positions 0 to 7, all using R.string.musculo_7. Their keys
     * carry module tag M6, ordinals 01 to 08 and trailing numbers 55 to 62. These numbers repeat
     * those of Module5ExerciseFragment's first eight entries, but the M6 tag keeps the strings
     * distinct. The list is not cleared, so calling this again adds duplicates.
     */
    private void loadExercises() {
        exercisemodel.ExerciseItem exerciseE5 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss03,R.string.swiss_03, R.string.musculo_7, ExerciseImageUrls.imageSwiss03,  R.string.swiss_03,
                "D1_M6_05_01_Notas_55", "D1_M6_05_01_Reps_55", "D1_M6_05_01_Series_55", "D1_M6_05_01_Peso_55");
        exercises.add(exerciseE5);

        exercisemodel.ExerciseItem exerciseR5 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss16,R.string.swiss_16, R.string.musculo_7,  ExerciseImageUrls.imageSwiss16, R.string.swiss_16,
                "D1_M6_05_02_Notas_56", "D1_M6_05_02_Reps_56", "D1_M6_05_02_Series_56", "D1_M6_05_02_Peso_56");
        exercises.add(exerciseR5);

        exercisemodel.ExerciseItem exerciseZ5 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss24,R.string.swiss_24, R.string.musculo_7, ExerciseImageUrls.imageSwiss24, R.string.swiss_24,
                "D1_M6_05_03_Notas_57", "D1_M6_05_03_Reps_57", "D1_M6_05_03_Series_57", "D1_M6_05_03_Peso_57");
        exercises.add(exerciseZ5);

        exercisemodel.ExerciseItem exerciseK5 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss09,R.string.swiss_09,  R.string.musculo_7, ExerciseImageUrls.imageSwiss09, R.string.swiss_09,
                "D1_M6_05_04_Notas_58", "D1_M6_05_04_Reps_58", "D1_M6_05_04_Series_58", "D1_M6_05_04_Peso_58");
        exercises.add(exerciseK5);

        exercisemodel.ExerciseItem exerciseI5 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss33,R.string.swiss_33, R.string.musculo_7, ExerciseImageUrls.imageSwiss33, R.string.swiss_33,
                "D1_M6_05_05_Notas_59", "D1_M6_05_05_Reps_59", "D1_M6_05_05_Series_59", "D1_M6_05_05_Peso_59");
        exercises.add(exerciseI5);

        exercisemodel.ExerciseItem exerciseJ5 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss34,R.string.swiss_34, R.string.musculo_7, ExerciseImageUrls.imageSwiss34, R.string.swiss_34,
                "D1_M6_05_06_Notas_60", "D1_M6_05_06_Reps_60", "D1_M6_05_06_Series_60", "D1_M6_05_06_Peso_60");
        exercises.add(exerciseJ5);

        exercisemodel.ExerciseItem exerciseZ6 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss51,R.string.swiss_51, R.string.musculo_7, ExerciseImageUrls.imageSwiss51, R.string.swiss_51,
                "D1_M6_05_07_Notas_61", "D1_M6_05_07_Reps_61", "D1_M6_05_07_Series_61", "D1_M6_05_07_Peso_61");
        exercises.add(exerciseZ6);

        exercisemodel.ExerciseItem exerciseA6 = new exercisemodel.ExerciseItem(StringTokens.tokenSwiss52,R.string.swiss_52, R.string.musculo_7, ExerciseImageUrls.imageSwiss52, R.string.swiss_52,
                "D1_M6_05_08_Notas_62", "D1_M6_05_08_Reps_62", "D1_M6_05_08_Series_62", "D1_M6_05_08_Peso_62");
        exercises.add(exerciseA6);

    }

    /**
     * Position comes from RoutineAdapter and indexes exercises with no bounds check of its own.
     */
    @Override
    public void onItemClick(View view, int position) {
        //Llamar actividad con los datos

        exercisemodel.ExerciseItem item =  exercises.get(position);
        int wordId = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas =  item.getNotas();
        String video =  item.getVideo();
        String reps =  item.getReps();
        String series =  item.getSeries();
        String peso =  item.getPeso();

        // Writes under the same nine keys as Module5ExerciseFragment, so whichever fragment
        // handled the last tap decides the stored values.
        SharedPreferences.Editor e = prefs.edit();

        e.putInt("word", wordId);
        e.putInt("pos", pos);
        e.putString("gif",gif);
        e.putInt("texto", texto);
        e.putString("notas",notas);
        e.putString("video",video);
        e.putString("reps",reps);
        e.putString("series",series);
        e.putString("peso",peso);
        // apply changes the in-memory copy immediately, before the activity starts; the disk write
        // follows asynchronously.
        e.apply();

        Intent wordActivity = new Intent(getContext(), WordActivity.class);
        startActivity(wordActivity);
        // Called after startActivity; the same flag and null checks decide whether an ad appears.
        showAdIfNotSubscribed();
    }

}
