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

import java.util.ArrayList;
import java.util.List;

import app.exercise.adapter.ExerciseAdapterOne;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Shows a fixed, single-column list of exercises. A tap stores the chosen exercise in the
 * "spWords" preferences and opens WordActivity.
 */
public class ExerciseListFragmentOne extends Fragment implements ExerciseAdapterOne.ExerciseClickListener {
    private List<ExerciseItem> exercises;
    private SharedPreferences prefs;
    private v3.a_2 interstitialAd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        MobileAds.b(F(), new q3.c_2() {
            @Override
            public void a(@NonNull q3.b_2 initializationStatus) {
            }
        });
        k3.f_2 adRequest = new k3.f_2.a_2().c();

        // interstitialAd stays null until one of these callbacks runs. b keeps the loaded object
        // and a clears it after a failed load.
        v3.a_2.b(F(), Z().getString(R.string.interstitial_ad_unit_id), adRequest, new v3.b_2() {


            @Override
            public void a(@NonNull k3.m_2 adError) {
                interstitialAd = null;
            }

            @Override
            public void b(@NonNull v3.a_2 ad) {
                interstitialAd = ad;
            }
        });

        // Assigned only here, so onItemClick relies on the view having been created first.
        prefs = x().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Created before the adapter, which is built on this same list. loadExercises fills it
        // afterwards.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        ExerciseAdapterOne adapter = new ExerciseAdapterOne(F(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(F(), 1));
        recyclerView.setAdapter(adapter);
        adapter.refresh();
        loadExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos indexes the list in the order loadExercises added the items.
        ExerciseItem exercise = exercises.get(pos);
        int word = exercise.getWordId();
        int cPos = exercise.getPosition();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String notas = exercise.getNotes();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getWeight();
        // The Intent below carries no extras. The selection is passed only through these "spWords"
        // keys, so a key renamed here must also be renamed wherever that file is read.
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
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a reader in this process sees the new values immediately.
        editor.apply();
        Intent intent = new Intent(F(), WordActivity.class);
        startActivity(intent);
        // Mostrar el anuncio intersticial
        if (!isPurchaseFlagSet(SubsActivity.firstProductId) && !isPurchaseFlagSet(SubsActivity.secondProductId) && !isPurchaseFlagSet(SubsActivity.thirdProductId) && !isSubsFlagSet(SubsActivity.subscriptionId) ) {

            // Reached only when none of the three product flags and not the subscription flag is
            // true. A missing key reads as false, so with nothing stored the ad is shown. The null
            // check skips showing while a load is pending or after one failed.
            if (interstitialAd != null) {
                interstitialAd.e(x());
            }
        }
    }

    /**
     * Purchase state is kept in its own file, apart from "spWords", and is read fresh on every
     * check.
     */
    private SharedPreferences getPrefs() {
        return x().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    public boolean isSubsFlagSet(String suscriptionId) {
        return getPrefs().getBoolean(suscriptionId, false);
    }
    public boolean isPurchaseFlagSet(String ProductId) {
        return getPrefs().getBoolean(ProductId, false);
    }
    /**
     * List order fixes each item's position. Keys follow D6_M1_05_<index>_<field>_<54+index>: the
     * first item uses _01_ and _55, the fifth _05_ and _59.
     */
    private void loadExercises() {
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
