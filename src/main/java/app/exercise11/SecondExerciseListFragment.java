/*
 * Shows 12 exercises in a two-column grid. On a tap, it copies the chosen exercise's fields into
 * the "spWords" preferences and then launches WordActivity. onCreateView sets up the preferences,
 * the WordAdapter over an initially empty list and this fragment as click listener, then fills the
 * list via addExercises. onItemClick maps a grid position back into that list. It writes the same
 * keys as ExerciseListFragment, so a selection from either fragment replaces the other's.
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
import model.Exercise;
import exercisedata.Images;
import app.exercise.res.StringTokens;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;

/**
 * Handles clicks from its own adapter, so positions are resolved against this fragment's list of
 * 12.
 */
public class SecondExerciseListFragment extends Fragment
        implements WordAdapter.OnItemClickListener {

    /**
     * Assigned in onCreateView before any item can be shown or clicked; onItemClick uses it
     * without a null check.
     */
    private SharedPreferences preferences;

    WordAdapter adapter;

    /**
     * Click positions index this list directly, so its order is the grid order.
     */
    private List<Exercise> exercises;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Same layout and RecyclerView id as ExerciseListFragment; only the data added later
        // differs.
        View rootView = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Recreated on each onCreateView so addExercises never doubles the 12 entries.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = rootView.findViewById(R.id.recicladort);

        // The list is still empty here; addExercises fills this same object at the end of the
        // method.
        adapter = new WordAdapter(getActivity(), exercises);

        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns turn the 12 entries into 6 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        addExercises();

        return rootView;
    }

    /**
     * Appends 12 entries in a fixed order, each index being its click position. Keys follow
     * M6_04_NN_<field>_MM, with NN = k and MM = 54 + k for the k-th entry; for example the last
     * uses M6_04_12_Peso_66. The MM values 55 to 66 overlap those in ExerciseListFragment, but the
     * M6_04 prefix keeps every key string distinct from the M6_03 ones. Each entry takes a Desc_
     * resource paired with its name resource.
     */
    private void addExercises() {

        Exercise exercise1 = new Exercise(StringTokens.tokenZ02,
                R.string.z02,
                R.string.musculo_7,
                Images.imageZ02,
                R.string.Desc_z02,
                "M6_04_01_Notas_55",
                "M6_04_01_Reps_55",
                "M6_04_01_Series_55",
                "M6_04_01_Peso_55");
        exercises.add(exercise1);

        Exercise exercise2 = new Exercise(StringTokens.tokenZ03,
                R.string.z03,
                R.string.musculo_7,
                Images.imageZ03,
                R.string.Desc_z03,
                "M6_04_02_Notas_56",
                "M6_04_02_Reps_56",
                "M6_04_02_Series_56",
                "M6_04_02_Peso_56");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(StringTokens.tokenZ08,
                R.string.z08,
                R.string.musculo_7,
                Images.imageZ08,
                R.string.Desc_z08,
                "M6_04_03_Notas_57",
                "M6_04_03_Reps_57",
                "M6_04_03_Series_57",
                "M6_04_03_Peso_57");
        exercises.add(exercise3);

        Exercise exercise4 = new Exercise(StringTokens.tokenZ15,
                R.string.z15,
                R.string.musculo_7,
                Images.imageZ15,
                R.string.Desc_z15,
                "M6_04_04_Notas_58",
                "M6_04_04_Reps_58",
                "M6_04_04_Series_58",
                "M6_04_04_Peso_58");
        exercises.add(exercise4);

        Exercise exercise5 = new Exercise(StringTokens.tokenZ22,
                R.string.z22,
                R.string.musculo_7,
                Images.imageZ22,
                R.string.Desc_z22,
                "M6_04_05_Notas_59",
                "M6_04_05_Reps_59",
                "M6_04_05_Series_59",
                "M6_04_05_Peso_59");
        exercises.add(exercise5);

        Exercise exercise6 = new Exercise(StringTokens.tokenZ34,
                R.string.z34,
                R.string.musculo_7,
                Images.imageZ34,
                R.string.Desc_z34,
                "M6_04_06_Notas_60",
                "M6_04_06_Reps_60",
                "M6_04_06_Series_60",
                "M6_04_06_Peso_60");
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(StringTokens.tokenZ88,
                R.string.z88,
                R.string.musculo_7,
                Images.imageZ88,
                R.string.Desc_z88,
                "M6_04_07_Notas_61",
                "M6_04_07_Reps_61",
                "M6_04_07_Series_61",
                "M6_04_07_Peso_61");
        exercises.add(exercise7);

        Exercise exercise8 = new Exercise(StringTokens.tokenZ89,
                R.string.z89,
                R.string.musculo_7,
                Images.imageZ89,
                R.string.Desc_z89,
                "M6_04_08_Notas_62",
                "M6_04_08_Reps_62",
                "M6_04_08_Series_62",
                "M6_04_08_Peso_62");
        exercises.add(exercise8);

        Exercise exercise9 = new Exercise(StringTokens.tokenZ91,
                R.string.z91,
                R.string.musculo_7,
                Images.imageZ91,
                R.string.Desc_z91,
                "M6_04_09_Notas_63",
                "M6_04_09_Reps_63",
                "M6_04_09_Series_63",
                "M6_04_09_Peso_63");
        exercises.add(exercise9);

        Exercise exercise10 = new Exercise(StringTokens.tokenZ93,
                R.string.z93,
                R.string.musculo_7,
                Images.imageZ93,
                R.string.Desc_z93,
                "M6_04_10_Notas_64",
                "M6_04_10_Reps_64",
                "M6_04_10_Series_64",
                "M6_04_10_Peso_64");
        exercises.add(exercise10);

        Exercise exercise11 = new Exercise(StringTokens.tokenZ101,
                R.string.z101,
                R.string.musculo_7,
                Images.imageZ101,
                R.string.Desc_z101,
                "M6_04_11_Notas_65",
                "M6_04_11_Reps_65",
                "M6_04_11_Series_65",
                "M6_04_11_Peso_65");
        exercises.add(exercise11);

        Exercise exercise12 = new Exercise(StringTokens.tokenZ105,
                R.string.z105,
                R.string.musculo_7,
                Images.imageZ105,
                R.string.Desc_z105,
                "M6_04_12_Notas_66",
                "M6_04_12_Reps_66",
                "M6_04_12_Series_66",
                "M6_04_12_Peso_66");
        // Position 11, the last cell; the grid's sixth row holds positions 10 and 11.
        exercises.add(exercise12);


    }


    // Stores the chosen exercise for WordActivity, then opens it.
    @Override
    public void onItemClick(View view, int position) {

        // A position outside 0..11 would make get throw IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int id = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String video = exercise.getVideo();
        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // Writes the same nine keys and types as ExerciseListFragment and adds no marker of which
        // fragment wrote them.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("word", id);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // commit blocks until the write finishes, so WordActivity, started next, finds the new
        // values; its boolean result is ignored.
        editor.commit();


        // No extras are attached; the selection travels only through spWords.
        Intent intent = new Intent(getActivity(), WordActivity.class);
        startActivity(intent);
    }

}
