/*
 * Shows five Exercise entries in a two-column grid. When one is tapped, it saves that entry's
 * values to the "spWords" preferences and opens WordActivity. onCreateView sets up the preferences
 * handle, a new list, the adapter and the grid before populateExercises fills the list, and
 * onItemClick maps the adapter position back to that list. It writes the same keys to the same
 * file as ExercisesFragment, so a tap on either screen replaces whatever the other stored.
 */
package app.exercises3;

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

import app.adapter.WordAdapter;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import model.Exercise;

public class SwissExercisesFragment extends Fragment implements WordAdapter.OnItemClickListener {

    WordAdapter adapter;

    private SharedPreferences prefs;

    private List<Exercise> exercises;

    /**
     * List order sets grid order. Index 0 is the swiss_26 entry with strings from slot M7_05_05,
     * and indices 1–4 hold slots 01–04, so here the slot numbers do not follow positions. The
     * first entry uses R.string.musculo_8 and the other four use R.string.musculo_9.
     */
    private void populateExercises() {

        Exercise exercise;

        String token = StringTokens.tokenSwiss26;
        exercise = new Exercise(token, R.string.swiss_26, R.string.musculo_8, ExerciseImageUrls.imageSwiss26, R.string.swiss_26,
                "M7_05_05_Notas_59",
                "M7_05_05_Reps_59",
                "M7_05_05_Series_59",
                "M7_05_05_Peso_59"
        );
        exercises.add(exercise);

        token = StringTokens.tokenSwiss15;
        exercise = new Exercise(token, R.string.swiss_15, R.string.musculo_9, ExerciseImageUrls.imageSwiss15, R.string.swiss_15,
                "M7_05_01_Notas_55",
                "M7_05_01_Reps_55",
                "M7_05_01_Series_55",
                "M7_05_01_Peso_55"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenSwiss16, R.string.swiss_16, R.string.musculo_9, ExerciseImageUrls.imageSwiss16, R.string.swiss_16,
                "M7_05_02_Notas_56",
                "M7_05_02_Reps_56",
                "M7_05_02_Series_56",
                "M7_05_02_Peso_56"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenSwiss24, R.string.swiss_24, R.string.musculo_9, ExerciseImageUrls.imageSwiss24, R.string.swiss_24,
                "M7_05_03_Notas_57",
                "M7_05_03_Reps_57",
                "M7_05_03_Series_57",
                "M7_05_03_Peso_57"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenSwiss25, R.string.swiss_25, R.string.musculo_9, ExerciseImageUrls.imageSwiss25, R.string.swiss_25,
                "M7_05_04_Notas_58",
                "M7_05_04_Reps_58",
                "M7_05_04_Series_58",
                "M7_05_04_Peso_58"
        );
        // The list now holds five items, so positions 0–4 are the only valid indices in
        // onItemClick.
        exercises.add(exercise);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);


        // A new list on every view creation, so recreating the view rebuilds the five entries
        // rather than duplicating them.
        exercises = new ArrayList<>();

        RecyclerView recicladort = (RecyclerView) view.findViewById(R.id.recicladort);

        adapter = new WordAdapter(getContext(), exercises);

        recicladort.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        // Animation when items appear
        recicladort.setItemAnimator(new DefaultItemAnimator());
        // Two columns: the five items fill rows of 2, 2 and 1.
        recicladort.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recicladort.setAdapter(adapter);

//************Set exercises
        populateExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos indexes the list directly: a tap at pos 0 selects the swiss_26 entry and pos 4
        // selects the swiss_25 entry; anything else throws.
        Exercise exercise = exercises.get(pos);

        int wordId = exercise.getWord();
        int pos1 = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String video = exercise.getVideo();

        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        //Store for WordActivity
        SharedPreferences.Editor editor = prefs.edit();
        // Same keys as ExercisesFragment; each click overwrites the previous selection.
        editor.putInt("word", wordId);
        editor.putInt("pos", pos1);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // Synchronous write, finished before WordActivity is started below.
        editor.commit();

        Intent wordIntent = new Intent(getContext(), WordActivity.class);
        startActivity(wordIntent);
    }
}
