/*
 * Shows five fixed swiss ball exercises for muscle group 1 in a two-column grid. On a tap, it
 * copies the tapped exercise's fields into the shared "spWords" preferences and then opens
 * WordActivity, which reads them from there. onCreateView fills the exercises list and registers
 * this fragment as the adapter's click listener. onItemClick then indexes that same list by
 * adapter position, so both depend on the list order.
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
 * Grid of the muscle-1 swiss ball exercises, the same items the routine days list for muscle 1.
 * A tap stores the exercise in "spWords" and starts WordActivity.
 */
public class SwissExercisesFragment extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Set in onCreateView; onItemClick relies on the view having been created first.
     */
    private SharedPreferences prefs;
    /**
     * Rebuilt from scratch on every onCreateView, so returning to the page never duplicates
     * entries. Its order is the grid order.
     */
    private List<Exercise> exercises;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        // The arguments sit in the same order DayListFragment gives to ExerciseItem: token, name,
        // muscle label, image, the name again as text, then the notes, reps, series and weight
        // keys. These keys carry no day prefix, so item 3 always uses M1_05_03_Notas_57, whichever
        // screen opened it.
        exercises.add(new Exercise(StringTokens.tokenSwiss15, R.string.swiss_15, R.string.musculo_1, ExerciseImageUrls.imageSwiss15,
                R.string.swiss_15, "M1_05_01_Notas_55", "M1_05_01_Reps_55", "M1_05_01_Series_55", "M1_05_01_Peso_55"));
        exercises.add(new Exercise(StringTokens.tokenSwiss16, R.string.swiss_16, R.string.musculo_1, ExerciseImageUrls.imageSwiss16,
                R.string.swiss_16, "M1_05_02_Notas_56", "M1_05_02_Reps_56", "M1_05_02_Series_56", "M1_05_02_Peso_56"));
        exercises.add(new Exercise(StringTokens.tokenSwiss24, R.string.swiss_24, R.string.musculo_1, ExerciseImageUrls.imageSwiss24,
                R.string.swiss_24, "M1_05_03_Notas_57", "M1_05_03_Reps_57", "M1_05_03_Series_57", "M1_05_03_Peso_57"));
        exercises.add(new Exercise(StringTokens.tokenSwiss28, R.string.swiss_28, R.string.musculo_1, ExerciseImageUrls.imageSwiss28,
                R.string.swiss_28, "M1_05_04_Notas_58", "M1_05_04_Reps_58", "M1_05_04_Series_58", "M1_05_04_Peso_58"));
        exercises.add(new Exercise(StringTokens.tokenSwiss33, R.string.swiss_33, R.string.musculo_1, ExerciseImageUrls.imageSwiss33,
                R.string.swiss_33, "M1_05_05_Notas_59", "M1_05_05_Reps_59", "M1_05_05_Series_59", "M1_05_05_Peso_59"));

        RecyclerView recyclerView = v.findViewById(R.id.recicladort);
        WordAdapter adapter = new WordAdapter(getContext(), exercises);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        return v;
    }

    @Override
    public void onItemClick(View view, int position) {
        Exercise ej = exercises.get(position);
        // commit() writes synchronously, so all nine values are stored before WordActivity starts;
        // its boolean result is not checked.
        prefs.edit().putInt("word", ej.getWord()).putInt("pos", ej.getPos()).putString("gif", ej.getGif())
                .putInt("texto", ej.getTexto()).putString("video", ej.getVideo()).putString("notas", ej.getNotas())
                .putString("reps", ej.getReps()).putString("series", ej.getSeries()).putString("peso", ej.getPeso()).commit();
        startActivity(new Intent(getContext(), WordActivity.class));
    }
}
