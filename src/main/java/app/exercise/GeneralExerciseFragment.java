/*
 * Shows a fixed list of seven exercises in a two-column grid. When one is tapped, it stores that
 * exercise's details in the private "spWords" preferences and opens WordActivity. onCreateView
 * creates an empty list, gives it to a WordAdapter with this fragment as the click listener, and
 * then fills it through loadExercises. onItemClick later reads the same list by position, so the
 * list and the preferences handle are the state the two callbacks share.
 */
package app.exercise;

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

public class GeneralExerciseFragment extends Fragment
        implements WordAdapter.OnItemClickListener {
    /**
     * Null until onCreateView runs, and replaced by a fresh list each time the view is created, so
     * rebuilding the view never doubles the entries; onItemClick uses the clicked position as an
     * index into it.
     */
    private List<Exercise> exercises;
    WordAdapter adapter;
    /**
     * Bound to the "spWords" file, the same name the kettlebell and Swiss ball fragments open, so
     * a tap in any of them overwrites what the previous tap stored.
     */
    private SharedPreferences prefs;

    /**
     * Appends the entries in order, and that order decides which index a click resolves to. The
     * four key strings follow M2_04_<item>_<field>_<n>, where item equals list index plus one and
     * n equals item plus 54. For example, z101 sits at index 6, so its item is 07 and its n is 61.
     * The 04 segment keeps these keys apart from the 03 and 05 sets, whose trailing numbers
     * overlap.
     */
    private void loadExercises() {
        Exercise z18 = new Exercise(
                StringTokens.tokenZ18,
                R.string.z18,
                R.string.musculo_2,
                ExerciseImageUrls.imageZ18,
                R.string.Desc_z18,
                "M2_04_01_Notas_55",
                "M2_04_01_Reps_55",
                "M2_04_01_Series_55",
                "M2_04_01_Peso_55");
        exercises.add(z18);

        Exercise z34 = new Exercise(
                StringTokens.tokenZ34,
                R.string.z34,
                R.string.musculo_2,
                ExerciseImageUrls.imageZ34,
                R.string.Desc_z34,
                "M2_04_02_Notas_56",
                "M2_04_02_Reps_56",
                "M2_04_02_Series_56",
                "M2_04_02_Peso_56");
        exercises.add(z34);

        Exercise z56 = new Exercise(
                StringTokens.tokenZ56,
                R.string.z56,
                R.string.musculo_2,
                ExerciseImageUrls.imageZ56,
                R.string.Desc_z56,
                "M2_04_03_Notas_57",
                "M2_04_03_Reps_57",
                "M2_04_03_Series_57",
                "M2_04_03_Peso_57");
        exercises.add(z56);

        Exercise z59 = new Exercise(
                StringTokens.tokenZ59,
                R.string.z59,
                R.string.musculo_2,
                ExerciseImageUrls.imageZ59,
                R.string.Desc_z59,
                "M2_04_04_Notas_58",
                "M2_04_04_Reps_58",
                "M2_04_04_Series_58",
                "M2_04_04_Peso_58");
        exercises.add(z59);

        Exercise z86 = new Exercise(
                StringTokens.tokenZ86,
                R.string.z86,
                R.string.musculo_2,
                ExerciseImageUrls.imageZ86,
                R.string.Desc_z86,
                "M2_04_05_Notas_59",
                "M2_04_05_Reps_59",
                "M2_04_05_Series_59",
                "M2_04_05_Peso_59");
        exercises.add(z86);

        Exercise z100 = new Exercise(
                StringTokens.tokenZ100,
                R.string.z100,
                R.string.musculo_2,
                ExerciseImageUrls.imageZ100,
                R.string.Desc_z100,
                "M2_04_06_Notas_60",
                "M2_04_06_Reps_60",
                "M2_04_06_Series_60",
                "M2_04_06_Peso_60");
        exercises.add(z100);

        Exercise z101 = new Exercise(
                StringTokens.tokenZ101,
                R.string.z101,
                R.string.musculo_2,
                ExerciseImageUrls.imageZ101,
                R.string.Desc_z101,
                "M2_04_07_Notas_61",
                "M2_04_07_Reps_61",
                "M2_04_07_Series_61",
                "M2_04_07_Peso_61");
        exercises.add(z101);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Must be assigned before loadExercises runs, because its add calls would otherwise
        // dereference a null list.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so the seven entries fill three full rows plus one half row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached; the adapter was given this same list object, which
        // is the one filled here.
        loadExercises();
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter's click callback; a value outside 0 to size minus
        // one would make List.get throw IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int idWord = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String urlVideo = exercise.getVideo();
        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        // The selected exercise is handed to WordActivity through shared preferences
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt("word", idWord);
        prefsEditor.putInt("pos", pos);
        prefsEditor.putString("gif", gif);
        prefsEditor.putInt("texto", texto);
        prefsEditor.putString("video", urlVideo);
        prefsEditor.putString("notas", notas);
        prefsEditor.putString("reps", reps);
        prefsEditor.putString("series", series);
        prefsEditor.putString("peso", peso);
        // commit writes synchronously before returning, so the values are already stored when
        // WordActivity is started on the next line, whereas apply would only queue the disk write.
        prefsEditor.commit();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }
}
