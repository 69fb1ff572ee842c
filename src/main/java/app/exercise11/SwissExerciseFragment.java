/*
 * Shows a two-column grid of eight Exercise entries built from the Swiss tokens and images, and
 * opens WordActivity for the tapped one. onCreateView inflates the layout, opens the private
 * "spWords" preferences, creates an empty list, wires it into a WordAdapter with this fragment as
 * click listener, and only then fills it through addExercises. A tap copies the chosen Exercise's
 * fields into "spWords" under fixed keys before starting WordActivity, so the preferences carry
 * the selection rather than the Intent.
 */
package app.exercise11;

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
import data.ExerciseImages;
import data.ExerciseTokens;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import model.Exercise;

public class SwissExerciseFragment extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Created empty in onCreateView and filled by addExercises; onItemClick uses adapter positions
     * as direct indexes into it.
     */
    private List<Exercise> exercises;
    WordAdapter adapter;
    /**
     * Assigned in onCreateView, which also registers the click listener, so it is set before any
     * tap can reach onItemClick.
     */
    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // The file name and the keys written in onItemClick must match what WordActivity reads;
        // TrxExerciseFragment writes the same keys to the same file, so the latest tap from either
        // fragment overwrites the other.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView recyclerView = rootView.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so the eight entries lay out as four full rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter and appends to the list instance that was passed to the adapter's
        // constructor.
        addExercises();

        return rootView;
    }

    /**
     * Adds entries in display order; each passes its swiss resource id twice, the shared musculo_7
     * id, and four key strings whose middle counter (01 to 08) and trailing number (55 to 62) both
     * rise by one per entry, so no two entries share a key.
     */
    private void addExercises() {

        Exercise exercise = new Exercise(ExerciseTokens.tokenSwiss03, R.string.swiss_03, R.string.musculo_7, ExerciseImages.imageSwiss03, R.string.swiss_03, "M6_05_01_Notas_55", "M6_05_01_Reps_55", "M6_05_01_Series_55", "M6_05_01_Peso_55");
        exercises.add(exercise);

        exercise = new Exercise(ExerciseTokens.tokenSwiss16, R.string.swiss_16, R.string.musculo_7, ExerciseImages.imageSwiss16, R.string.swiss_16, "M6_05_02_Notas_56", "M6_05_02_Reps_56", "M6_05_02_Series_56", "M6_05_02_Peso_56");
        exercises.add(exercise);

        exercise = new Exercise(ExerciseTokens.tokenSwiss24, R.string.swiss_24, R.string.musculo_7, ExerciseImages.imageSwiss24, R.string.swiss_24, "M6_05_03_Notas_57", "M6_05_03_Reps_57", "M6_05_03_Series_57", "M6_05_03_Peso_57");
        exercises.add(exercise);

        exercise = new Exercise(ExerciseTokens.tokenSwiss09, R.string.swiss_09, R.string.musculo_7, ExerciseImages.imageSwiss09, R.string.swiss_09, "M6_05_04_Notas_58", "M6_05_04_Reps_58", "M6_05_04_Series_58", "M6_05_04_Peso_58");
        exercises.add(exercise);

        exercise = new Exercise(ExerciseTokens.tokenSwiss33, R.string.swiss_33, R.string.musculo_7, ExerciseImages.imageSwiss33, R.string.swiss_33, "M6_05_05_Notas_59", "M6_05_05_Reps_59", "M6_05_05_Series_59", "M6_05_05_Peso_59");
        exercises.add(exercise);

        exercise = new Exercise(ExerciseTokens.tokenSwiss34, R.string.swiss_34, R.string.musculo_7, ExerciseImages.imageSwiss34, R.string.swiss_34, "M6_05_06_Notas_60", "M6_05_06_Reps_60", "M6_05_06_Series_60", "M6_05_06_Peso_60");
        exercises.add(exercise);

        exercise = new Exercise(ExerciseTokens.tokenSwiss51, R.string.swiss_51, R.string.musculo_7, ExerciseImages.imageSwiss51, R.string.swiss_51, "M6_05_07_Notas_61", "M6_05_07_Reps_61", "M6_05_07_Series_61", "M6_05_07_Peso_61");
        exercises.add(exercise);

        exercise = new Exercise(ExerciseTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_7, ExerciseImages.imageSwiss52, R.string.swiss_52, "M6_05_08_Notas_62", "M6_05_08_Reps_62", "M6_05_08_Series_62", "M6_05_08_Peso_62");
        exercises.add(exercise);
    }

    // Stores the selected exercise in the shared preferences read by WordActivity, then opens it.
    @Override
    public void onItemClick(View view, int position) {
        // Only valid while the adapter shows this list in this order; a position past the eighth
        // entry would throw IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int wordId = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int textoId = exercise.getTexto();
        String video = exercise.getVideo();
        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // All nine values go through one editor so they are written in a single commit.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("word", wordId);
        edit.putInt("pos", pos);
        edit.putString("gif", gif);
        edit.putInt("texto", textoId);
        edit.putString("video", video);
        edit.putString("notas", notas);
        edit.putString("reps", reps);
        edit.putString("series", series);
        edit.putString("peso", peso);
        // commit() writes synchronously before returning, so every value is stored by the time
        // startActivity runs.
        edit.commit();

        // The Intent has no extras; the selected exercise reaches WordActivity through the
        // preferences written above.
        startActivity(new Intent(getContext(), WordActivity.class));

    }
}
