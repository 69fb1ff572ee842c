/*
 * Shows a two-column grid of nine Exercise entries built from the Trx tokens and images, and opens
 * WordActivity for the tapped one. onCreateView inflates the shared exercise layout, opens the
 * private "spWords" preferences, creates an empty list, hands it to a WordListAdapter with this
 * fragment as listener, and fills it afterwards through addExercises. A tap writes the chosen
 * Exercise's fields into "spWords" and then starts WordActivity, which is given no extras and so
 * depends on those stored values.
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

import app.adapter.WordListAdapter;
import data.ExerciseImages;
import data.ExerciseTokens;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import model.Exercise;

public class TrxExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Backing list for the grid; adapter positions received in onItemClick index straight into it.
     */
    private List<Exercise> exercises;
    WordListAdapter adapter;
    /**
     * Set in onCreateView alongside the click listener registration, so it exists before the first
     * tap arrives.
     */
    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // Same file name and keys as SwissExerciseFragment, so whichever fragment was tapped last
        // decides what WordActivity finds.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView recyclerView = rootView.findViewById(R.id.recicladort);
        adapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns hold nine entries as five rows, the last with a single cell.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // Called after setAdapter; it appends to the very list instance passed to the
        // WordListAdapter constructor.
        addExercises();

        return rootView;
    }

    /**
     * Entries are added in display order, each with its trx resource id twice and the shared
     * musculo_7 id; the key strings use prefix M6_06 (the Swiss set uses M6_05), a counter from 01
     * to 09 and a suffix from 55 to 63, so they stay distinct here and from the Swiss keys.
     */
    private void addExercises() {

        Exercise exercise = new Exercise(ExerciseTokens.tokenTrx02, R.string.trx_02, R.string.musculo_7, ExerciseImages.imageTrx02, R.string.trx_02, "M6_06_01_Notas_55", "M6_06_01_Reps_55", "M6_06_01_Series_55", "M6_06_01_Peso_55");
        exercises.add(exercise);

        exercise = new Exercise(ExerciseTokens.tokenTrx03, R.string.trx_03, R.string.musculo_7, ExerciseImages.imageTrx03, R.string.trx_03, "M6_06_02_Notas_56", "M6_06_02_Reps_56", "M6_06_02_Series_56", "M6_06_02_Peso_56");
        exercises.add(exercise);

        exercise = new Exercise(ExerciseTokens.tokenTrx13, R.string.trx_13, R.string.musculo_7, ExerciseImages.imageTrx13, R.string.trx_13, "M6_06_03_Notas_57", "M6_06_03_Reps_57", "M6_06_03_Series_57", "M6_06_03_Peso_57");
        exercises.add(exercise);

        exercise = new Exercise(ExerciseTokens.tokenTrx14, R.string.trx_14, R.string.musculo_7, ExerciseImages.imageTrx14, R.string.trx_14, "M6_06_04_Notas_58", "M6_06_04_Reps_58", "M6_06_04_Series_58", "M6_06_04_Peso_58");
        exercises.add(exercise);

        exercise = new Exercise(ExerciseTokens.tokenTrx16, R.string.trx_16, R.string.musculo_7, ExerciseImages.imageTrx16, R.string.trx_16, "M6_06_05_Notas_59", "M6_06_05_Reps_59", "M6_06_05_Series_59", "M6_06_05_Peso_59");
        exercises.add(exercise);

        exercise = new Exercise(ExerciseTokens.tokenTrx17, R.string.trx_17, R.string.musculo_7, ExerciseImages.imageTrx17, R.string.trx_17, "M6_06_06_Notas_60", "M6_06_06_Reps_60", "M6_06_06_Series_60", "M6_06_06_Peso_60");
        exercises.add(exercise);

        exercise = new Exercise(ExerciseTokens.tokenTrx18, R.string.trx_18, R.string.musculo_7, ExerciseImages.imageTrx18, R.string.trx_18, "M6_06_07_Notas_61", "M6_06_07_Reps_61", "M6_06_07_Series_61", "M6_06_07_Peso_61");
        exercises.add(exercise);

        exercise = new Exercise(ExerciseTokens.tokenTrx22, R.string.trx_22, R.string.musculo_7, ExerciseImages.imageTrx22, R.string.trx_22, "M6_06_08_Notas_62", "M6_06_08_Reps_62", "M6_06_08_Series_62", "M6_06_08_Peso_62");
        exercises.add(exercise);

        exercise = new Exercise(ExerciseTokens.tokenTrx24, R.string.trx_24, R.string.musculo_7, ExerciseImages.imageTrx24, R.string.trx_24, "M6_06_09_Notas_63", "M6_06_09_Reps_63", "M6_06_09_Series_63", "M6_06_09_Peso_63");
        exercises.add(exercise);
    }

    // Stores the selected exercise in the shared preferences read by WordActivity, then opens it.
    @Override
    public void onItemClick(View view, int position) {
        // position must fall within the nine entries; any other value makes get throw
        // IndexOutOfBoundsException.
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

        // One editor batches all nine puts so they land in the file together.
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
        // Synchronous commit means the values are stored before the activity below is launched.
        edit.commit();

        // No extras are attached; WordActivity receives the selection through the "spWords" values
        // just committed.
        startActivity(new Intent(getContext(), WordActivity.class));

    }
}
