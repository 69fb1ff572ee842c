/*
 * Lists the five muscle-1 TRX exercises in a two-column grid. A tap saves that exercise's fields
 * to "spWords" and starts WordActivity, which reads the exercise from those keys. The list built
 * in onCreateView is the one onItemClick reads by position, so the add order defines both what is
 * shown and what a tap selects.
 */
package app.exercises;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.WordAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import model.Exercise;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;

/**
 * Grid of the muscle-1 TRX exercises, the same items the routine days list for muscle 1.
 * A tap stores the exercise in "spWords" and starts WordActivity.
 */
public class TrxExercisesFragment extends Fragment implements WordAdapter.OnItemClickListener {

    private SharedPreferences prefs;
    /**
     * Created anew on each onCreateView, so a recreated view shows each exercise once.
     */
    private List<Exercise> exercises;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        // The entries match DayListFragment's M1_06 list, but their keys have no D<day> prefix, so
        // notes saved here are kept apart from any day's notes. The fifth entry, for example,
        // stores its weight under M1_06_05_Peso_59.
        exercises.add(new Exercise(StringTokens.tokenTrx03, R.string.trx_03, R.string.musculo_1, ExerciseImageUrls.imageTrx03,
                R.string.trx_03, "M1_06_01_Notas_55", "M1_06_01_Reps_55", "M1_06_01_Series_55", "M1_06_01_Peso_55"));
        exercises.add(new Exercise(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_1, ExerciseImageUrls.imageTrx13,
                R.string.trx_13, "M1_06_02_Notas_56", "M1_06_02_Reps_56", "M1_06_02_Series_56", "M1_06_02_Peso_56"));
        exercises.add(new Exercise(StringTokens.tokenTrx16, R.string.trx_16, R.string.musculo_1, ExerciseImageUrls.imageTrx16,
                R.string.trx_16, "M1_06_03_Notas_57", "M1_06_03_Reps_57", "M1_06_03_Series_57", "M1_06_03_Peso_57"));
        exercises.add(new Exercise(StringTokens.tokenTrx17, R.string.trx_17, R.string.musculo_1, ExerciseImageUrls.imageTrx17,
                R.string.trx_17, "M1_06_04_Notas_58", "M1_06_04_Reps_58", "M1_06_04_Series_58", "M1_06_04_Peso_58"));
        exercises.add(new Exercise(StringTokens.tokenTrx18, R.string.trx_18, R.string.musculo_1, ExerciseImageUrls.imageTrx18,
                R.string.trx_18, "M1_06_05_Notas_59", "M1_06_05_Reps_59", "M1_06_05_Series_59", "M1_06_05_Peso_59"));

        RecyclerView recyclerView = v.findViewById(R.id.recicladort);
        WordAdapter adapter = new WordAdapter(getContext(), exercises);
        adapter.setOnItemClickListener(this);
        // Two spans make the grid show two exercises per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        return v;
    }

    @Override
    public void onItemClick(View view, int position) {
        Exercise ej = exercises.get(position);
        // The editor is committed synchronously before the activity is started, so WordActivity
        // finds the new values; the returned success flag is ignored.
        prefs.edit().putInt("word", ej.getWord()).putInt("pos", ej.getPos()).putString("gif", ej.getGif())
                .putInt("texto", ej.getTexto()).putString("video", ej.getVideo()).putString("notas", ej.getNotas())
                .putString("reps", ej.getReps()).putString("series", ej.getSeries()).putString("peso", ej.getPeso()).commit();
        startActivity(new Intent(getContext(), WordActivity.class));
    }
}
