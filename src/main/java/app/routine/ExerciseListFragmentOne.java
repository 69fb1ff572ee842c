/*
 * Shows a fixed single-column list of five exercise items and passes the tapped one to
 * WordActivity. onCreateView builds the list, registers this fragment as the adapter's click
 * listener and starts loading an interstitial ad. A tap copies the item's fields into the
 * "spWords" preferences, starts WordActivity, and then shows the ad only when no subscription or
 * purchase flag is set in "MyPrf2023_1".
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;
import java.util.List;

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseListFragmentOne extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * loadExercises fills this list once. The same list object is given to the adapter, so the
     * order items are added in is the order onItemClick indexes into.
     */
    private List<ExerciseItem> exercises;
    /**
     * Assigned in onCreateView. onItemClick writes the selection here, so it depends on the view
     * having been created first.
     */
    private SharedPreferences prefs;
    /**
     * Written only by the load callbacks. onItemClick reads it and shows nothing while it is null.
     */
    private InterstitialAd interstitialAd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The initialization callback is empty, and the ad load below starts right away without
        // waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // interstitialAd stays null until one of these callbacks runs. onAdLoaded keeps the loaded object
        // and onAdFailedToLoad clears it after a failed load.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {


            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }
        });

        // getActivity() is dereferenced here, so the fragment must be attached to its activity.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // This runs while the list is still empty. The five items are added on the next line,
        // before the view is returned.
        adapter.notifyDataSetChanged();
        loadExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos is a list index, so only 0 to 4 are valid here. Any other value throws
        // IndexOutOfBoundsException.
        ExerciseItem exercise = exercises.get(pos);
        int word = exercise.getWord();
        int cPos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        // Each field goes under a fixed key such as "word", "pos" or "gif", so every tap replaces
        // the previous selection.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", cPos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values are readable in this process when the activity starts.
        editor.apply();
        // No extras are attached. The selection travels only through the preferences written
        // above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Mostrar el anuncio intersticial
        if (!isPurchaseFlagSet(SubsActivity.firstSubscriptionKey) && !isPurchaseFlagSet(SubsActivity.secondSubscriptionKey) && !isPurchaseFlagSet(SubsActivity.thirdSubscriptionKey) && !isSubsFlagSet(SubsActivity.purchaseFlagKey) ) {

            // This is reached only when all four flags read false. A missing key counts as false,
            // so with empty preferences the ad is shown if it has loaded.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Flags are kept in a file separate from the "spWords" selection data, and it is looked up on
     * each call.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * This is the same lookup as isPurchaseFlagSet. Only the parameter name differs.
     */
    public boolean isSubsFlagSet(String suscriptionId) {
        return getPrefs().getBoolean(suscriptionId, false);
    }
    public boolean isPurchaseFlagSet(String ProductId) {
        return getPrefs().getBoolean(ProductId, false);
    }
    /**
     * Appends five items in a fixed order. Nothing clears the list first, so a second call would
     * duplicate them.
     */
    private void loadExercises() {
        // Every item here uses R.string.musculo_1 and passes its own string resource as both the
        // second and fifth arguments. The four trailing strings share one pattern, with their
        // numbers rising by one from item to item.
        ExerciseItem exercise = new ExerciseItem(StringTokens.tokenSwiss15, alnono.losebellyfat.workoutforwomen.R.string.swiss_15, R.string.musculo_1, ExerciseImageUrls.imageSwiss15, R.string.swiss_15, "D6_M1_05_01_Notas_55"
                , "D6_M1_05_01_Reps_55", "D6_M1_05_01_Series_55", "D6_M1_05_01_Peso_55");
        exercises.add(exercise);
        ExerciseItem exercise1 = new ExerciseItem(StringTokens.tokenSwiss16, alnono.losebellyfat.workoutforwomen.R.string.swiss_16, R.string.musculo_1, ExerciseImageUrls.imageSwiss16, alnono.losebellyfat.workoutforwomen.R.string.swiss_16, "D6_M1_05_02_Notas_56"
                , "D6_M1_05_02_Reps_56", "D6_M1_05_02_Series_56", "D6_M1_05_02_Peso_56");
        exercises.add(exercise1);
        ExerciseItem exercise2 = new ExerciseItem(StringTokens.tokenSwiss24,alnono.losebellyfat.workoutforwomen.R.string.swiss_24, R.string.musculo_1, ExerciseImageUrls.imageSwiss24,alnono.losebellyfat.workoutforwomen.R.string.swiss_24, "D6_M1_05_03_Notas_57"
                , "D6_M1_05_03_Reps_57", "D6_M1_05_03_Series_57", "D6_M1_05_03_Peso_57");
        exercises.add(exercise2);
        ExerciseItem exercise3 = new ExerciseItem(StringTokens.tokenSwiss28,alnono.losebellyfat.workoutforwomen.R.string.swiss_28, R.string.musculo_1, ExerciseImageUrls.imageSwiss28,alnono.losebellyfat.workoutforwomen.R.string.swiss_28, "D6_M1_05_04_Notas_58"
                , "D6_M1_05_04_Reps_58", "D6_M1_05_04_Series_58", "D6_M1_05_04_Peso_58");
        exercises.add(exercise3);

        ExerciseItem exercise4 = new ExerciseItem(StringTokens.tokenSwiss33,alnono.losebellyfat.workoutforwomen.R.string.swiss_33, R.string.musculo_1, ExerciseImageUrls.imageSwiss33,alnono.losebellyfat.workoutforwomen.R.string.swiss_33, "D6_M1_05_05_Notas_59"
                , "D6_M1_05_05_Reps_59", "D6_M1_05_05_Series_59", "D6_M1_05_05_Peso_59");
        exercises.add(exercise4);
    }


}
