/*
 * Follows the same flow as BallExercisesFragment but with four band entries. It builds a
 * two-column grid, and on a tap writes the entry's nine values into "spWords" under the same keys
 * before starting WordActivity. Because both fragments share that file and those keys, whichever
 * tap came last decides what the file holds when WordActivity opens.
 */
package app.exercise9;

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

public class BandExercisesFragment extends Fragment implements WordAdapter.OnItemClickListener {


    /**
     * A new list is created on each onCreateView, so recreating the view does not duplicate the
     * four entries.
     */
    private List<Exercise> exercises;
    WordAdapter adapter;

    private SharedPreferences prefs;

    // Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // This is the same file the ball fragment writes, so the two fragments overwrite each
        // other's selection.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        //--- Bloques de ejercicios
        RecyclerView recyclerView = v.findViewById(R.id.recicladort);
        // The adapter receives the list while it is still empty. The entries are added by
        // loadExercises after setAdapter.
        adapter = new WordAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        // Adds four entries after setAdapter, which fills two rows in the two-column grid.
        loadExercises();
        return v;
    }

    // Fills the list shown by the adapter
    private void loadExercises() {

        // The keys use M5_02 where the ball fragment uses M5_01. The trailing numbers 55 to 58
        // repeat the ball fragment's first four, but the full keys still differ, for example
        // "M5_02_01_Notas_55" versus "M5_01_01_Notas_55". The constant suffixes 04, 28, 29 and 31
        // are not consecutive, while the position segment runs 01 to 04.
        Exercise ex01 = new Exercise(
                StringTokens.tokenBandas04,
                R.string.bandas_04,
                R.string.musculo_6,
                ExerciseImageUrls.imageBandas04,
                R.string.bandas_04,
                "M5_02_01_Notas_55",
                "M5_02_01_Reps_55",
                "M5_02_01_Series_55",
                "M5_02_01_Peso_55"
        );
        exercises.add(ex01);

        Exercise ex02 = new Exercise(
                StringTokens.tokenBandas28,
                R.string.bandas_28,
                R.string.musculo_6,
                ExerciseImageUrls.imageBandas28,
                R.string.bandas_28,
                "M5_02_02_Notas_56",
                "M5_02_02_Reps_56",
                "M5_02_02_Series_56",
                "M5_02_02_Peso_56"
        );
        exercises.add(ex02);

        Exercise ex03 = new Exercise(
                StringTokens.tokenBandas29,
                R.string.bandas_29,
                R.string.musculo_6,
                ExerciseImageUrls.imageBandas29,
                R.string.bandas_29,
                "M5_02_03_Notas_57",
                "M5_02_03_Reps_57",
                "M5_02_03_Series_57",
                "M5_02_03_Peso_57"
        );
        exercises.add(ex03);

        Exercise ex04 = new Exercise(
                StringTokens.tokenBandas31,
                R.string.bandas_31,
                R.string.musculo_6,
                ExerciseImageUrls.imageBandas31,
                R.string.bandas_31,
                "M5_02_04_Notas_58",
                "M5_02_04_Reps_58",
                "M5_02_04_Series_58",
                "M5_02_04_Peso_58"
        );
        // The list ends with four entries at indices 0 to 3.
        exercises.add(ex04);
    }

    // Stores the chosen exercise for WordActivity and opens it
    @Override
    public void onItemClick(View view, int position) {
        // Any position outside 0 to 3 makes ArrayList.get throw IndexOutOfBoundsException.
        Exercise item = exercises.get(position);
        int word = item.getWord();

        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String video = item.getVideo();
        String notas = item.getNotas();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

        // All nine keys are rewritten on every tap. A null String value removes its key rather
        // than storing null.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // The synchronous write completes before the activity starts. Its boolean result is not
        // checked.
        editor.commit();

        // No extras are attached. The selection is passed only through the shared preferences
        // file.
        startActivity(new Intent(getContext(), WordActivity.class));
    }
}
