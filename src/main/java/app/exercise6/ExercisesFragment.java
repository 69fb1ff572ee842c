/*
 * Shows a fixed set of seventeen Exercise entries in a two-column grid and, when one is tapped,
 * stores that entry's fields in the "spWords" shared preferences before starting WordActivity.
 * onCreateView builds the list, adapter and RecyclerView, then fills the list through
 * addExercises. The fragment registers itself as the adapter's click listener, so onItemClick
 * receives the tapped position. The exercises list and prefs are shared between setup and the
 * click handler, so clicks rely on onCreateView having run first.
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

public class ExercisesFragment extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Backing list for the grid; its index order is the position order passed to onItemClick, so
     * entries must not be reordered without keeping that match.
     */
    private List<Exercise> exercises;
    /**
     * Private "spWords" store set in onCreateView and null until then; onItemClick writes the
     * tapped exercise into it.
     */
    private SharedPreferences prefs;
    WordAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {

        View vista = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // Opened through the host activity, so this needs the fragment to be attached;
        // MODE_PRIVATE keeps the file to this app.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list on each view creation, so recreating the view does not stack a second copy
        // of the entries from addExercises.
        exercises = new ArrayList<>();


        RecyclerView reciclador = vista.findViewById(R.id.recicladort);
        // The adapter is given the same list object that addExercises fills further down.
        adapter = new WordAdapter(getActivity(), exercises);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip relayout
        // of itself when contents change.
        reciclador.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        reciclador.setItemAnimator(new DefaultItemAnimator());
        // Two spans: the 17 entries fill nine rows, the last row holding a single item.
        reciclador.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        reciclador.setAdapter(adapter);

        // Filled after setAdapter but before the view is returned, so the entries are present by
        // the time the RecyclerView is first laid out.
        addExercises();

        return vista;
    }

    /**
     * Every entry passes R.string.musculo_5 and repeats its kett string resource; its four
     * preference key strings share a two-digit index from 01 to 17 and a trailing number from 55
     * to 71, so exercise1 gets "M4_03_01_Notas_55" and exercise17 gets "M4_03_17_Notas_71".
     */
    private void addExercises() {
        Exercise exercise1 = new Exercise(StringTokens.tokenKett01, R.string.kett_01, R.string.musculo_5, ExerciseImageUrls.imageKett01, R.string.kett_01, "M4_03_01_Notas_55", "M4_03_01_Reps_55", "M4_03_01_Series_55", "M4_03_01_Peso_55");
        exercises.add(exercise1);

        Exercise exercise2 = new Exercise(StringTokens.tokenKett02, R.string.kett_02, R.string.musculo_5, ExerciseImageUrls.imageKett02, R.string.kett_02, "M4_03_02_Notas_56", "M4_03_02_Reps_56", "M4_03_02_Series_56", "M4_03_02_Peso_56");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(StringTokens.tokenKett03, R.string.kett_03, R.string.musculo_5, ExerciseImageUrls.imageKett03, R.string.kett_03, "M4_03_03_Notas_57", "M4_03_03_Reps_57", "M4_03_03_Series_57", "M4_03_03_Peso_57");
        exercises.add(exercise3);

        // Token numbers skip values (04 to 06 here), so list index and token suffix differ: grid
        // position 3 is the entry built from tokenKett07.
        Exercise exercise4 = new Exercise(StringTokens.tokenKett07, R.string.kett_07, R.string.musculo_5, ExerciseImageUrls.imageKett07, R.string.kett_07, "M4_03_04_Notas_58", "M4_03_04_Reps_58", "M4_03_04_Series_58", "M4_03_04_Peso_58");
        exercises.add(exercise4);

        Exercise exercise5 = new Exercise(StringTokens.tokenKett08, R.string.kett_08, R.string.musculo_5, ExerciseImageUrls.imageKett08, R.string.kett_08, "M4_03_05_Notas_59", "M4_03_05_Reps_59", "M4_03_05_Series_59", "M4_03_05_Peso_59");
        exercises.add(exercise5);

        Exercise exercise6 = new Exercise(StringTokens.tokenKett09, R.string.kett_09, R.string.musculo_5, ExerciseImageUrls.imageKett09, R.string.kett_09, "M4_03_06_Notas_60", "M4_03_06_Reps_60", "M4_03_06_Series_60", "M4_03_06_Peso_60");
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(StringTokens.tokenKett10, R.string.kett_10, R.string.musculo_5, ExerciseImageUrls.imageKett10, R.string.kett_10, "M4_03_07_Notas_61", "M4_03_07_Reps_61", "M4_03_07_Series_61", "M4_03_07_Peso_61");
        exercises.add(exercise7);

        Exercise exercise8 = new Exercise(StringTokens.tokenKett11, R.string.kett_11, R.string.musculo_5, ExerciseImageUrls.imageKett11, R.string.kett_11, "M4_03_08_Notas_62", "M4_03_08_Reps_62", "M4_03_08_Series_62", "M4_03_08_Peso_62");
        exercises.add(exercise8);

        Exercise exercise9 = new Exercise(StringTokens.tokenKett12, R.string.kett_12, R.string.musculo_5, ExerciseImageUrls.imageKett12, R.string.kett_12, "M4_03_09_Notas_63", "M4_03_09_Reps_63", "M4_03_09_Series_63", "M4_03_09_Peso_63");
        exercises.add(exercise9);

        Exercise exercise10 = new Exercise(StringTokens.tokenKett14, R.string.kett_14, R.string.musculo_5, ExerciseImageUrls.imageKett14, R.string.kett_14, "M4_03_10_Notas_64", "M4_03_10_Reps_64", "M4_03_10_Series_64", "M4_03_10_Peso_64");
        exercises.add(exercise10);

        Exercise exercise11 = new Exercise(StringTokens.tokenKett15, R.string.kett_15, R.string.musculo_5, ExerciseImageUrls.imageKett15, R.string.kett_15, "M4_03_11_Notas_65", "M4_03_11_Reps_65", "M4_03_11_Series_65", "M4_03_11_Peso_65");
        exercises.add(exercise11);

        Exercise exercise12 = new Exercise(StringTokens.tokenKett18, R.string.kett_18, R.string.musculo_5, ExerciseImageUrls.imageKett18, R.string.kett_18, "M4_03_12_Notas_66", "M4_03_12_Reps_66", "M4_03_12_Series_66", "M4_03_12_Peso_66");
        exercises.add(exercise12);

        Exercise exercise13 = new Exercise(StringTokens.tokenKett19, R.string.kett_19, R.string.musculo_5, ExerciseImageUrls.imageKett19, R.string.kett_19, "M4_03_13_Notas_67", "M4_03_13_Reps_67", "M4_03_13_Series_67", "M4_03_13_Peso_67");
        exercises.add(exercise13);

        Exercise exercise14 = new Exercise(StringTokens.tokenKett22, R.string.kett_22, R.string.musculo_5, ExerciseImageUrls.imageKett22, R.string.kett_22, "M4_03_14_Notas_68", "M4_03_14_Reps_68", "M4_03_14_Series_68", "M4_03_14_Peso_68");
        exercises.add(exercise14);

        Exercise exercise15 = new Exercise(StringTokens.tokenKett25, R.string.kett_25, R.string.musculo_5, ExerciseImageUrls.imageKett25, R.string.kett_25, "M4_03_15_Notas_69", "M4_03_15_Reps_69", "M4_03_15_Series_69", "M4_03_15_Peso_69");
        exercises.add(exercise15);

        Exercise exercise16 = new Exercise(StringTokens.tokenKett26, R.string.kett_26, R.string.musculo_5, ExerciseImageUrls.imageKett26, R.string.kett_26, "M4_03_16_Notas_70", "M4_03_16_Reps_70", "M4_03_16_Series_70", "M4_03_16_Peso_70");
        exercises.add(exercise16);

        Exercise exercise17 = new Exercise(StringTokens.tokenKett33, R.string.kett_33, R.string.musculo_5, ExerciseImageUrls.imageKett33, R.string.kett_33, "M4_03_17_Notas_71", "M4_03_17_Reps_71", "M4_03_17_Series_71", "M4_03_17_Peso_71");
        exercises.add(exercise17);
    }


    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter and indexes exercises directly; a position outside 0
        // to 16 makes get throw IndexOutOfBoundsException.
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

        // All nine values go under fixed keys, so each tap overwrites the previous selection
        // rather than adding to it.
        SharedPreferences.Editor e = prefs.edit();
        e.putInt("word", word);
        e.putInt("pos", pos);
        e.putString("gif", gif);
        e.putInt("texto", texto);
        e.putString("video", video);
        e.putString("notas", notas);
        e.putString("reps", reps);
        e.putString("series", series);
        e.putString("peso", peso);
        // commit writes synchronously, so the values are stored before WordActivity is started
        // below.
        e.commit();

        // The Intent carries no extras; the selection reaches the next screen only through the
        // "spWords" values written above.
        Intent pal = new Intent(getActivity(), WordActivity.class);
        startActivity(pal);

    }
}
