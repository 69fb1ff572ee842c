/*
 * Lists a fixed set of bosu exercises in a two-column grid and, when one is tapped, saves it and
 * moves to WordActivity. onCreateView builds the grid, makes this fragment the WordAdapter's click
 * listener, and then calls addExercises to create the fifteen entries. onItemClick finds the
 * tapped Exercise by position, writes its nine values to the shared "spWords" preferences, commits
 * them, and starts WordActivity without extras. The structure matches BandsFragment; the two
 * differ only in the entries they create.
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

public class BosuFragment extends Fragment implements WordAdapter.OnItemClickListener {
    /**
     * Opened on each onCreateView; onItemClick needs it, and clicks only come from views that
     * method created.
     */
    private SharedPreferences prefs;
    WordAdapter adapter;
    /**
     * Replaced with a new list on each view creation and filled in insertion order, which is also
     * the order the grid shows.
     */
    private List<Exercise> exercises;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // The same preferences file that BandsFragment uses, so both grids overwrite one shared
        // set of keys.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(), exercises);
        // Tells RecyclerView that content changes never change its own size, so it can skip
        // measuring itself again.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With fifteen entries and two columns, seven rows are full and the eighth holds one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached; because the list starts empty each time, repeated
        // view creation does not stack duplicates.
        addExercises();
        return view;
    }

    private void addExercises() {
        // Fifteen entries, each built from a bosu_NN resource (passed twice), musculo_5, an
        // ExerciseImageUrls value and four key strings. Their M4_07 prefix keeps them distinct
        // from BandsFragment's M4_02 keys even where the numeric suffixes coincide. The middle
        // index goes from 04 to 07, and the suffix goes from 58 to 61 at the same point.
        Exercise exercise = new Exercise(StringTokens.tokenBosu02, R.string.bosu_02, R.string.musculo_5, ExerciseImageUrls.imageBosu02, R.string.bosu_02, "M4_07_02_Notas_56", "M4_07_02_Reps_56", "M4_07_02_Series_56", "M4_07_02_Peso_56");
        exercises.add(exercise);
        Exercise exercise1 = new Exercise(StringTokens.tokenBosu05, R.string.bosu_05, R.string.musculo_5, ExerciseImageUrls.imageBosu05, R.string.bosu_05, "M4_07_03_Notas_57", "M4_07_03_Reps_57", "M4_07_03_Series_57", "M4_07_03_Peso_57");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(StringTokens.tokenBosu06, R.string.bosu_06, R.string.musculo_5, ExerciseImageUrls.imageBosu06, R.string.bosu_06, "M4_07_04_Notas_58", "M4_07_04_Reps_58", "M4_07_04_Series_58", "M4_07_04_Peso_58");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(StringTokens.tokenBosu19, R.string.bosu_19, R.string.musculo_5, ExerciseImageUrls.imageBosu19, R.string.bosu_19, "M4_07_07_Notas_61", "M4_07_07_Reps_61", "M4_07_07_Series_61", "M4_07_07_Peso_61");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(StringTokens.tokenBosu27, R.string.bosu_27, R.string.musculo_5, ExerciseImageUrls.imageBosu27, R.string.bosu_27, "M4_07_08_Notas_62", "M4_07_08_Reps_62", "M4_07_08_Series_62", "M4_07_08_Peso_62");
        exercises.add(exercise4);
        Exercise exercise5 = new Exercise(StringTokens.tokenBosu35, R.string.bosu_35, R.string.musculo_5, ExerciseImageUrls.imageBosu35, R.string.bosu_35, "M4_07_09_Notas_63", "M4_07_09_Reps_63", "M4_07_09_Series_63", "M4_07_09_Peso_63");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(StringTokens.tokenBosu38, R.string.bosu_38, R.string.musculo_5, ExerciseImageUrls.imageBosu38, R.string.bosu_38, "M4_07_10_Notas_64", "M4_07_10_Reps_64", "M4_07_10_Series_64", "M4_07_10_Peso_64");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(StringTokens.tokenBosu40, R.string.bosu_40, R.string.musculo_5, ExerciseImageUrls.imageBosu40, R.string.bosu_40, "M4_07_11_Notas_65", "M4_07_11_Reps_65", "M4_07_11_Series_65", "M4_07_11_Peso_65");
        exercises.add(exercise7);
        Exercise exercise8 = new Exercise(StringTokens.tokenBosu41, R.string.bosu_41, R.string.musculo_5, ExerciseImageUrls.imageBosu41, R.string.bosu_41, "M4_07_12_Notas_66", "M4_07_12_Reps_66", "M4_07_12_Series_66", "M4_07_12_Peso_66");
        exercises.add(exercise8);
        Exercise exercise9 = new Exercise(StringTokens.tokenBosu42, R.string.bosu_42, R.string.musculo_5, ExerciseImageUrls.imageBosu42, R.string.bosu_42, "M4_07_13_Notas_67", "M4_07_13_Reps_67", "M4_07_13_Series_67", "M4_07_13_Peso_67");
        exercises.add(exercise9);
        Exercise exercise10 = new Exercise(StringTokens.tokenBosu46, R.string.bosu_46, R.string.musculo_5, ExerciseImageUrls.imageBosu46, R.string.bosu_46, "M4_07_14_Notas_68", "M4_07_14_Reps_68", "M4_07_14_Series_68", "M4_07_14_Peso_68");
        exercises.add(exercise10);
        Exercise exercise11 = new Exercise(StringTokens.tokenBosu47, R.string.bosu_47, R.string.musculo_5, ExerciseImageUrls.imageBosu47, R.string.bosu_47, "M4_07_15_Notas_69", "M4_07_15_Reps_69", "M4_07_15_Series_69", "M4_07_15_Peso_69");
        exercises.add(exercise11);
        Exercise exercise12 = new Exercise(StringTokens.tokenBosu48, R.string.bosu_48, R.string.musculo_5, ExerciseImageUrls.imageBosu48, R.string.bosu_48, "M4_07_16_Notas_70", "M4_07_16_Reps_70", "M4_07_16_Series_70", "M4_07_16_Peso_70");
        exercises.add(exercise12);
        Exercise exercise13 = new Exercise(StringTokens.tokenBosu49, R.string.bosu_49, R.string.musculo_5, ExerciseImageUrls.imageBosu49, R.string.bosu_49, "M4_07_17_Notas_71", "M4_07_17_Reps_71", "M4_07_17_Series_71", "M4_07_17_Peso_71");
        exercises.add(exercise13);
        Exercise exercise14 = new Exercise(StringTokens.tokenBosu52, R.string.bosu_52, R.string.musculo_5, ExerciseImageUrls.imageBosu52, R.string.bosu_52, "M4_07_18_Notas_72", "M4_07_18_Reps_72", "M4_07_18_Series_72", "M4_07_18_Peso_72");
        exercises.add(exercise14);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The index is the adapter position. For example, tapping the fourth cell gives 3, which
        // picks the bosu_19 entry.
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

        // All nine keys are rewritten on each tap, so only the most recent selection remains in
        // the file.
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
        // commit writes synchronously and returns after the values are stored, so they are in
        // place before the activity below starts.
        ed.commit();

        // The bare Intent carries nothing itself; the selection reaches the next screen only
        // through the preferences just committed.
        startActivity(new Intent(getContext(), WordActivity.class));
    }
}
