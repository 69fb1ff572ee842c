/*
 * Shows a fixed list of seven exercise entries in a two-column grid. When one is tapped, it saves
 * that entry's fields to the "spWords" preferences file and opens WordActivity. onCreateView opens
 * the preferences, creates an empty list, wires a WordAdapter with this fragment as click
 * listener, then fills the list through addExercises. onItemClick reads the tapped entry from that
 * same list by position, so both prefs and the list must exist before any click arrives.
 */
package app.exercise;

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

import java.util.ArrayList;
import java.util.List;

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import model.Exercise;
import app.adapter.WordAdapter;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;

public class ExercisesFragment extends Fragment implements WordAdapter.OnItemClickListener {
    /**
     * Created anew in each onCreateView call and filled once by addExercises; onItemClick indexes
     * into it, so its order is the order click positions refer to.
     */
    private List<Exercise> exercises;
    WordAdapter adapter;

    private SharedPreferences prefs;

    /**
     * Appends seven entries in display order, all with the same muscle string resource. Each
     * entry's four key strings share one pattern in which the middle group and the trailing number
     * advance together, from 01 and 55 for the first entry to 07 and 61 for the last. A second
     * call without clearing the list would append every entry again.
     */
    private void addExercises() {

        Exercise e = new Exercise(StringTokens.tokenTrx02, R.string.trx_02, R.string.musculo_2, ExerciseImageUrls.imageTrx02,
                R.string.trx_02, "M2_06_01_Notas_55", "M2_06_01_Reps_55", "M2_06_01_Series_55",
                "M2_06_01_Peso_55");
        exercises.add(e);
        e = new Exercise(StringTokens.tokenTrx06, R.string.trx_06, R.string.musculo_2, ExerciseImageUrls.imageTrx06,
                R.string.trx_06, "M2_06_02_Notas_56", "M2_06_02_Reps_56", "M2_06_02_Series_56",
                "M2_06_02_Peso_56");
        exercises.add(e);
        e = new Exercise(StringTokens.tokenTrx12, R.string.trx_12, R.string.musculo_2, ExerciseImageUrls.imageTrx12,
                R.string.trx_12, "M2_06_03_Notas_57", "M2_06_03_Reps_57", "M2_06_03_Series_57",
                "M2_06_03_Peso_57");
        exercises.add(e);
        e = new Exercise(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_2, ExerciseImageUrls.imageTrx13,
                R.string.trx_13, "M2_06_04_Notas_58", "M2_06_04_Reps_58", "M2_06_04_Series_58",
                "M2_06_04_Peso_58");
        exercises.add(e);
        e = new Exercise(StringTokens.tokenTrx14, R.string.trx_14, R.string.musculo_2, ExerciseImageUrls.imageTrx14,
                R.string.trx_14, "M2_06_05_Notas_59", "M2_06_05_Reps_59", "M2_06_05_Series_59",
                "M2_06_05_Peso_59");
        exercises.add(e);
        e = new Exercise(StringTokens.tokenTrx22, R.string.trx_22, R.string.musculo_2, ExerciseImageUrls.imageTrx22,
                R.string.trx_22, "M2_06_06_Notas_60", "M2_06_06_Reps_60", "M2_06_06_Series_60",
                "M2_06_06_Peso_60");
        exercises.add(e);
        e = new Exercise(StringTokens.tokenTrx24, R.string.trx_24, R.string.musculo_2, ExerciseImageUrls.imageTrx24,
                R.string.trx_24, "M2_06_07_Notas_61", "M2_06_07_Reps_61", "M2_06_07_Series_61",
                "M2_06_07_Peso_61");
        exercises.add(e);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so the seven entries fill four rows and the last row holds one item.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter and fills the same list object that was passed to the WordAdapter
        // constructor.
        addExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is used directly as an index into this list; with seven entries it is valid
        // from 0 to 6.
        Exercise clickedExercise = exercises.get(position);
        int clickedWordId = clickedExercise.getWord();
        int clickedPosition = clickedExercise.getPos();
        String clickedGif = clickedExercise.getGif();
        int clickedTexto = clickedExercise.getTexto();
        String clickedVideo = clickedExercise.getVideo();
        String clickedNotas = clickedExercise.getNotas();
        String clickedReps = clickedExercise.getReps();
        String clickedSeries = clickedExercise.getSeries();
        String clickedPeso = clickedExercise.getPeso();

        // Every field goes under a fixed key, so each tap overwrites the values left by the
        // previous tap.
        SharedPreferences.Editor ed = prefs.edit();

        ed.putInt("word", clickedWordId);
        ed.putInt("pos", clickedPosition);
        ed.putString("gif", clickedGif);
        ed.putInt("texto", clickedTexto);
        ed.putString("video", clickedVideo);
        ed.putString("notas", clickedNotas);
        ed.putString("reps", clickedReps);
        ed.putString("series", clickedSeries);
        ed.putString("peso", clickedPeso);
        // commit() writes synchronously and returns only after the write, so the values are stored
        // before WordActivity is started below.
        ed.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }
}
