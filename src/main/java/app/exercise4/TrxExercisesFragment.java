/*
 * Shows a two-column grid of thirteen fixed Exercise entries. Tapping one copies its fields into
 * the shared "spWords" preferences and then starts WordActivity. onCreateView sets up the
 * preferences, the adapter and the grid, and only then fills the list through addExercises.
 * onItemClick needs that completed setup, because it indexes the list by the tapped position and
 * writes through the preferences handle.
 */
package app.exercise4;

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
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import model.Exercise;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;

public class TrxExercisesFragment extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Receives this fragment as its item-click listener in onCreateView.
     */
    WordAdapter adapter;
    /**
     * Same "spWords" file that SwissExercisesFragment writes, so the two fragments share one slot
     * for the last selection.
     */
    private SharedPreferences prefs;
    /**
     * Recreated on each onCreateView, which keeps a rebuilt view from doubling its entries.
     */
    private List<Exercise> exercises;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View vista = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // getContext is non-null here because onCreateView runs while the fragment is attached.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        RecyclerView recyclerView = vista.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(), exercises );

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Two columns for thirteen entries gives seven rows, with the last row holding a single
        // cell at position 12.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // The add order inside becomes the position order seen by onItemClick.
        addExercises();

        return vista;
    }

    /**
     * Appends thirteen entries, so positions 0 to 12 follow trx_01 through trx_26 as listed, with
     * gaps in the numbers such as 13 and 16 to 19. The trailing literals run M3_06_01 to M3_06_13
     * with suffixes 55 to 67. Those suffixes match SwissExercisesFragment's first thirteen, but
     * the M3_06 prefix keeps every set distinct from the Swiss ones.
     */
    private  void addExercises() {

        final Exercise trx_01 = new Exercise(StringTokens.tokenTrx01, R.string.trx_01,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx01, R.string.trx_01,
                "M3_06_01_Notas_55", "M3_06_01_Reps_55",  "M3_06_01_Series_55", "M3_06_01_Peso_55" );
        exercises.add(trx_01);

        final Exercise trx_06 = new Exercise(StringTokens.tokenTrx06, R.string.trx_06,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx06, R.string.trx_06,
                "M3_06_02_Notas_56", "M3_06_02_Reps_56",  "M3_06_02_Series_56", "M3_06_02_Peso_56" );
        exercises.add(trx_06);

        final Exercise trx_07 = new Exercise(StringTokens.tokenTrx07, R.string.trx_07,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx07, R.string.trx_07,
                "M3_06_03_Notas_57", "M3_06_03_Reps_57",  "M3_06_03_Series_57", "M3_06_03_Peso_57" );
        exercises.add(trx_07);

        final Exercise trx_08 = new Exercise(StringTokens.tokenTrx08, R.string.trx_08,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx08, R.string.trx_08,
                "M3_06_04_Notas_58", "M3_06_04_Reps_58",  "M3_06_04_Series_58", "M3_06_04_Peso_58" );
        exercises.add(trx_08);

        // Fifth entry, position 4, so NN is 05 and the suffix is 55 + 4 = 59.
        final Exercise trx_09 = new Exercise(StringTokens.tokenTrx09, R.string.trx_09,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx09, R.string.trx_09,
                "M3_06_05_Notas_59", "M3_06_05_Reps_59",  "M3_06_05_Series_59", "M3_06_05_Peso_59" );
        exercises.add(trx_09);

        final Exercise trx_10 = new Exercise(StringTokens.tokenTrx10, R.string.trx_10,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx10, R.string.trx_10,
                "M3_06_06_Notas_60", "M3_06_06_Reps_60",  "M3_06_06_Series_60", "M3_06_06_Peso_60" );
        exercises.add(trx_10);

        final Exercise trx_11 = new Exercise(StringTokens.tokenTrx11, R.string.trx_11,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx11, R.string.trx_11,
                "M3_06_07_Notas_61", "M3_06_07_Reps_61",  "M3_06_07_Series_61", "M3_06_07_Peso_61" );
        exercises.add(trx_11);

        final Exercise trx_12 = new Exercise(StringTokens.tokenTrx12, R.string.trx_12,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx12, R.string.trx_12,
                "M3_06_08_Notas_62", "M3_06_08_Reps_62",  "M3_06_08_Series_62", "M3_06_08_Peso_62" );
        exercises.add(trx_12);

        final Exercise trx_14 = new Exercise(StringTokens.tokenTrx14, R.string.trx_14,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx14, R.string.trx_14,
                "M3_06_09_Notas_63", "M3_06_09_Reps_63",  "M3_06_09_Series_63", "M3_06_09_Peso_63" );
        exercises.add(trx_14);

        final Exercise trx_15 = new Exercise(StringTokens.tokenTrx15, R.string.trx_15,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx15, R.string.trx_15,
                "M3_06_10_Notas_64", "M3_06_10_Reps_64",  "M3_06_10_Series_64", "M3_06_10_Peso_64" );
        exercises.add(trx_15);

        final Exercise trx_20 = new Exercise(StringTokens.tokenTrx20, R.string.trx_20,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx20, R.string.trx_20,
                "M3_06_11_Notas_65", "M3_06_11_Reps_65",  "M3_06_11_Series_65", "M3_06_11_Peso_65" );
        exercises.add(trx_20);

        final Exercise trx_21 = new Exercise(StringTokens.tokenTrx21, R.string.trx_21,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx21, R.string.trx_21,
                "M3_06_12_Notas_66", "M3_06_12_Reps_66",  "M3_06_12_Series_66", "M3_06_12_Peso_66" );
        exercises.add(trx_21);

        final Exercise trx_26 = new Exercise(StringTokens.tokenTrx26, R.string.trx_26,
                R.string.musculo_12,
                ExerciseImageUrls.imageTrx26, R.string.trx_26,
                "M3_06_13_Notas_67", "M3_06_13_Reps_67",  "M3_06_13_Series_67", "M3_06_13_Peso_67" );
        // Last entry, at position 12 with NN 13 and suffix 67.
        exercises.add(trx_26);

    }

    @Override
    public void onItemClick(View view, int position) {

        // An index outside 0 to 12 throws IndexOutOfBoundsException, so the adapter's count and
        // this list must agree.
        final Exercise exercise = exercises.get(position);

        int wordId = exercise.getWord();
        int pos = exercise.getPos();
        String gifUrl = exercise.getGif();
        int textoGrande = exercise.getTexto();
        String videoUrl = exercise.getVideo();
        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // The selected exercise is handed to WordActivity through these preferences
        SharedPreferences.Editor editor = prefs.edit();

        // Fixed keys, so each tap fully replaces the previous selection, including one written by
        // the Swiss fragment.
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gifUrl);
        editor.putInt("texto", textoGrande);
        editor.putString("video", videoUrl);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // Synchronous write, so the stored values are complete before the activity launch below.
        editor.commit();

        // No extras are attached; WordActivity gets this exercise only through the preferences.
        startActivity(new Intent(getContext(), WordActivity.class));

    }

}
