/*
 * Shows a fixed set of band exercises as a two-column grid and, when one is tapped, saves that
 * exercise's values and opens WordActivity. onCreateView inflates the shared layout, connects a
 * WordAdapter to the exercises list with this fragment as its click listener, then fills the list
 * through addExercises. onItemClick uses the tapped position to pick an Exercise and copies its
 * nine values into the "spWords" preferences under fixed keys. It then starts WordActivity with an
 * Intent that carries no extras, so the preferences file is the only place the selection is handed
 * over.
 */
package app.exercise6;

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
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import model.Exercise;

public class BandsFragment extends Fragment implements WordAdapter.OnItemClickListener {
    /**
     * Set in onCreateView and used in onItemClick; a click can only arrive once the view exists,
     * so it is already set by then.
     */
    private SharedPreferences prefs;
    WordAdapter adapter;
    /**
     * Holds the grid's entries in display order; a click position is used directly as an index
     * into this list.
     */
    private List<Exercise> exercises;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // Private-mode file named "spWords"; BosuFragment opens the same file and writes the same
        // keys, so a tap in either grid replaces what the other stored.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(), exercises);
        // Declares that item changes never resize the RecyclerView itself, which lets it skip
        // measuring itself again when its content updates.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two cells per row: the thirteen exercises fill six full rows and leave one cell alone in
        // a seventh.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // The list is created empty just above on every call, so rebuilding the view does not
        // duplicate entries.
        addExercises();
        return view;
    }

    private void addExercises() {
        // Each entry passes a StringTokens token, a bandas_NN string resource, musculo_5 (the same
        // for all thirteen), an ExerciseImageUrls value, the same bandas_NN resource again, and
        // four key strings whose numeric suffix runs from 55 to 67 in insertion order.
        Exercise exercise = new Exercise(StringTokens.tokenBandas01, R.string.bandas_01, R.string.musculo_5, ExerciseImageUrls.imageBandas01, R.string.bandas_01, "M4_02_01_Notas_55", "M4_02_01_Reps_55", "M4_02_01_Series_55", "M4_02_01_Peso_55");
        exercises.add(exercise);
        Exercise exercise1 = new Exercise(StringTokens.tokenBandas05, R.string.bandas_05, R.string.musculo_5, ExerciseImageUrls.imageBandas05, R.string.bandas_05, "M4_02_02_Notas_56", "M4_02_02_Reps_56", "M4_02_02_Series_56", "M4_02_02_Peso_56");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(StringTokens.tokenBandas06, R.string.bandas_06, R.string.musculo_5, ExerciseImageUrls.imageBandas06, R.string.bandas_06, "M4_02_03_Notas_57", "M4_02_03_Reps_57", "M4_02_03_Series_57", "M4_02_03_Peso_57");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(StringTokens.tokenBandas09, R.string.bandas_09, R.string.musculo_5, ExerciseImageUrls.imageBandas09, R.string.bandas_09, "M4_02_04_Notas_58", "M4_02_04_Reps_58", "M4_02_04_Series_58", "M4_02_04_Peso_58");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(StringTokens.tokenBandas10, R.string.bandas_10, R.string.musculo_5, ExerciseImageUrls.imageBandas10, R.string.bandas_10, "M4_02_05_Notas_59", "M4_02_05_Reps_59", "M4_02_05_Series_59", "M4_02_05_Peso_59");
        exercises.add(exercise4);
        Exercise exercise5 = new Exercise(StringTokens.tokenBandas15, R.string.bandas_15, R.string.musculo_5, ExerciseImageUrls.imageBandas15, R.string.bandas_15, "M4_02_06_Notas_60", "M4_02_06_Reps_60", "M4_02_06_Series_60", "M4_02_06_Peso_60");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(StringTokens.tokenBandas18, R.string.bandas_18, R.string.musculo_5, ExerciseImageUrls.imageBandas18, R.string.bandas_18, "M4_02_07_Notas_61", "M4_02_07_Reps_61", "M4_02_07_Series_61", "M4_02_07_Peso_61");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(StringTokens.tokenBandas23, R.string.bandas_23, R.string.musculo_5, ExerciseImageUrls.imageBandas23, R.string.bandas_23, "M4_02_08_Notas_62", "M4_02_08_Reps_62", "M4_02_08_Series_62", "M4_02_08_Peso_62");
        exercises.add(exercise7);
        Exercise exercise8 = new Exercise(StringTokens.tokenBandas24, R.string.bandas_24, R.string.musculo_5, ExerciseImageUrls.imageBandas24, R.string.bandas_24, "M4_02_09_Notas_63", "M4_02_09_Reps_63", "M4_02_09_Series_63", "M4_02_09_Peso_63");
        exercises.add(exercise8);
        Exercise exercise9 = new Exercise(StringTokens.tokenBandas27, R.string.bandas_27, R.string.musculo_5, ExerciseImageUrls.imageBandas27, R.string.bandas_27, "M4_02_10_Notas_64", "M4_02_10_Reps_64", "M4_02_10_Series_64", "M4_02_10_Peso_64");
        exercises.add(exercise9);
        Exercise exercise10 = new Exercise(StringTokens.tokenBandas28, R.string.bandas_28, R.string.musculo_5, ExerciseImageUrls.imageBandas28, R.string.bandas_28, "M4_02_11_Notas_65", "M4_02_11_Reps_65", "M4_02_11_Series_65", "M4_02_11_Peso_65");
        exercises.add(exercise10);
        Exercise exercise11 = new Exercise(StringTokens.tokenBandas30, R.string.bandas_30, R.string.musculo_5, ExerciseImageUrls.imageBandas30, R.string.bandas_30, "M4_02_12_Notas_66", "M4_02_12_Reps_66", "M4_02_12_Series_66", "M4_02_12_Peso_66");
        exercises.add(exercise11);
        Exercise exercise12 = new Exercise(StringTokens.tokenBandas32, R.string.bandas_32, R.string.musculo_5, ExerciseImageUrls.imageBandas32, R.string.bandas_32, "M4_02_13_Notas_67", "M4_02_13_Reps_67", "M4_02_13_Series_67", "M4_02_13_Peso_67");
        exercises.add(exercise12);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is the adapter position. For example, tapping the third cell gives 2, which
        // selects the bandas_06 entry because entries are added in that order.
        Exercise exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String video = exercise.getVideo();
        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // Every tap writes all nine keys, so the file keeps only the latest selection and no
        // history.
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt("word", word);
        ed.putInt("pos", pos);
        ed.putString("gif", gif);
        ed.putInt("texto", texto);
        ed.putString("video", video);
        ed.putString("notas", notas);
        ed.putString("reps", reps);
        ed.putString("series", series);
        ed.putString("peso", peso);
        // commit stores the values synchronously before returning, so they are written before
        // WordActivity is launched on the next line.
        ed.commit();

        // No extras are attached; the new screen can learn the selection only from the preferences
        // written above.
        startActivity(new Intent(getContext(), WordActivity.class));
    }
}
