/*
 * Shows a fixed set of 24 exercises in a two-column grid. When one is tapped, it saves that
 * exercise's fields to the "spWords" shared preferences and then starts WordActivity. onCreateView
 * inflates the layout, binds the preferences and builds the WordAdapter over the exercises list.
 * It then registers this fragment as the adapter's click listener and fills the list through
 * addExercises. onItemClick looks up the tapped position in that same list, so list order and grid
 * positions must stay aligned, and the committed preferences are the only way the choice reaches
 * WordActivity.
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
 * Acts as its own adapter's click listener, so the fragment that owns the exercises list is also
 * the one that turns a grid position back into an Exercise.
 */
public class ExerciseListFragment extends Fragment
        implements WordAdapter.OnItemClickListener {

    /**
     * Handle to the private "spWords" file; it is assigned only in onCreateView, and onItemClick
     * depends on that having run first.
     */
    private SharedPreferences preferences;

    /**
     * Package-private, unlike the other fields, and rebuilt on every onCreateView, so each newly
     * created view gets a fresh adapter.
     */
    WordAdapter adapter;
    /**
     * Handed to the adapter and indexed directly by onItemClick; its insertion order is both the
     * display order and the index space for click positions.
     */
    private List<Exercise> exercises;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // attachToRoot is false because the fragment manager attaches the returned view
            // itself; passing container still lets the parent's layout params apply.
            View rootView = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // Same file name and mode as SecondExerciseListFragment, so both fragments write the same
        // keys and whichever was clicked last wins.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list each time the view is created, so recreating the view does not append a
        // second copy of the 24 exercises.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = rootView.findViewById(R.id.recicladort);

        // The adapter receives the list while it is still empty; addExercises fills this same list
        // object at the end of onCreateView.
        adapter = new WordAdapter(getActivity(), exercises);

        // Declares that content changes do not resize the RecyclerView itself, letting it skip a
        // full relayout when items change.
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns: the 24 exercises form 12 rows filled left to right, so positions 0 and 1
        // share the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

       addExercises();

        return rootView;
    }

    /**
     * Appends 24 hard-coded exercises in a fixed order; the index of each add is the position
     * onItemClick later receives, so inserting or reordering entries shifts every later position.
     * All share the musculo_7 string resource. The four string keys of each entry follow
     * M6_03_NN_<field>_MM, where the k-th entry uses NN = k and MM = 54 + k; for example the fifth
     * entry uses M6_03_05_Notas_59 and the last uses M6_03_24_Peso_78.
     */
    private void addExercises() {

        // Position 0: its token, image and string resources all come from the kett_02 family, and
        // its four keys carry 01 and 55.
        Exercise exercise1 = new Exercise(StringTokens.tokenKett02,
                R.string.kett_02,
                R.string.musculo_7,
                Images.imageKett02,
                R.string.kett_02,
                "M6_03_01_Notas_55",
                "M6_03_01_Reps_55",
                "M6_03_01_Series_55",
                "M6_03_01_Peso_55");
        exercises.add(exercise1);

        Exercise exercise2 = new Exercise(StringTokens.tokenKett05,
                R.string.kett_05,
                R.string.musculo_7,
                Images.imageKett05,
                R.string.kett_05,
                "M6_03_02_Notas_56",
                "M6_03_02_Reps_56",
                "M6_03_02_Series_56",
                "M6_03_02_Peso_56");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(StringTokens.tokenKett06,
                R.string.kett_06,
                R.string.musculo_7,
                Images.imageKett06,
                R.string.kett_06,
                "M6_03_03_Notas_57",
                "M6_03_03_Reps_57",
                "M6_03_03_Series_57",
                "M6_03_03_Peso_57");
        exercises.add(exercise3);

        Exercise exercise4 = new Exercise(StringTokens.tokenKett13,
                R.string.kett_13,
                R.string.musculo_7,
                Images.imageKett13,
                R.string.kett_13,
                "M6_03_04_Notas_58",
                "M6_03_04_Reps_58",
                "M6_03_04_Series_58",
                "M6_03_04_Peso_58");
        exercises.add(exercise4);

        Exercise exercise5 = new Exercise(StringTokens.tokenKett20,
                R.string.kett_20,
                R.string.musculo_7,
                Images.imageKett20,
                R.string.kett_20,
                "M6_03_05_Notas_59",
                "M6_03_05_Reps_59",
                "M6_03_05_Series_59",
                "M6_03_05_Peso_59");
        exercises.add(exercise5);

        Exercise exercise6 = new Exercise(StringTokens.tokenKett21,
                R.string.kett_21,
                R.string.musculo_7,
                Images.imageKett21,
                R.string.kett_21,
                "M6_03_06_Notas_60",
                "M6_03_06_Reps_60",
                "M6_03_06_Series_60",
                "M6_03_06_Peso_60");
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(StringTokens.tokenKett23,
                R.string.kett_23,
                R.string.musculo_7,
                Images.imageKett23,
                R.string.kett_23,
                "M6_03_07_Notas_61",
                "M6_03_07_Reps_61",
                "M6_03_07_Series_61",
                "M6_03_07_Peso_61");
        exercises.add(exercise7);

        Exercise exercise8 = new Exercise(StringTokens.tokenKett24,
                R.string.kett_24,
                R.string.musculo_7,
                Images.imageKett24,
                R.string.kett_24,
                "M6_03_08_Notas_62",
                "M6_03_08_Reps_62",
                "M6_03_08_Series_62",
                "M6_03_08_Peso_62");
        exercises.add(exercise8);

        Exercise exercise9 = new Exercise(StringTokens.tokenKett25,
                R.string.kett_25,
                R.string.musculo_7,
                Images.imageKett25,
                R.string.kett_25,
                "M6_03_09_Notas_63",
                "M6_03_09_Reps_63",
                "M6_03_09_Series_63",
                "M6_03_09_Peso_63");
        exercises.add(exercise9);

        Exercise exercise10 = new Exercise(StringTokens.tokenKett26,
                R.string.kett_26,
                R.string.musculo_7,
                Images.imageKett26,
                R.string.kett_26,
                "M6_03_10_Notas_64",
                "M6_03_10_Reps_64",
                "M6_03_10_Series_64",
                "M6_03_10_Peso_64");
        exercises.add(exercise10);

        Exercise exercise11 = new Exercise(StringTokens.tokenKett30,
                R.string.kett_30,
                R.string.musculo_7,
                Images.imageKett30,
                R.string.kett_30,
                "M6_03_11_Notas_65",
                "M6_03_11_Reps_65",
                "M6_03_11_Series_65",
                "M6_03_11_Peso_65");
        exercises.add(exercise11);

        Exercise exercise12 = new Exercise(StringTokens.tokenKett31,
                R.string.kett_31,
                R.string.musculo_7,
                Images.imageKett31,
                R.string.kett_31,
                "M6_03_12_Notas_66",
                "M6_03_12_Reps_66",
                "M6_03_12_Series_66",
                "M6_03_12_Peso_66");
        exercises.add(exercise12);

        Exercise exercise13 = new Exercise(StringTokens.tokenKett32,
                R.string.kett_32,
                R.string.musculo_7,
                Images.imageKett32,
                R.string.kett_32,
                "M6_03_13_Notas_67",
                "M6_03_13_Reps_67",
                "M6_03_13_Series_67",
                "M6_03_13_Peso_67");
        exercises.add(exercise13);

        Exercise exercise14 = new Exercise(StringTokens.tokenKett33,
                R.string.kett_33,
                R.string.musculo_7,
                Images.imageKett33,
                R.string.kett_33,
                "M6_03_14_Notas_68",
                "M6_03_14_Reps_68",
                "M6_03_14_Series_68",
                "M6_03_14_Peso_68");
        exercises.add(exercise14);

        Exercise exercise15 = new Exercise(StringTokens.tokenKett36,
                R.string.kett_36,
                R.string.musculo_7,
                Images.imageKett36,
                R.string.kett_36,
                "M6_03_15_Notas_69",
                "M6_03_15_Reps_69",
                "M6_03_15_Series_69",
                "M6_03_15_Peso_69");
        exercises.add(exercise15);

        Exercise exercise16 = new Exercise(StringTokens.tokenKett40,
                R.string.kett_40,
                R.string.musculo_7,
                Images.imageKett40,
                R.string.kett_40,
                "M6_03_16_Notas_70",
                "M6_03_16_Reps_70",
                "M6_03_16_Series_70",
                "M6_03_16_Peso_70");
        exercises.add(exercise16);

        Exercise exercise17 = new Exercise(StringTokens.tokenKett43,
                R.string.kett_43,
                R.string.musculo_7,
                Images.imageKett43,
                R.string.kett_43,
                "M6_03_17_Notas_71",
                "M6_03_17_Reps_71",
                "M6_03_17_Series_71",
                "M6_03_17_Peso_71");
        exercises.add(exercise17);

        Exercise exercise18 = new Exercise(StringTokens.tokenKett48,
                R.string.kett_48,
                R.string.musculo_7,
                Images.imageKett48,
                R.string.kett_48,
                "M6_03_18_Notas_72",
                "M6_03_18_Reps_72",
                "M6_03_18_Series_72",
                "M6_03_18_Peso_72");
        exercises.add(exercise18);

        Exercise exercise19 = new Exercise(StringTokens.tokenKett49,
                R.string.kett_49,
                R.string.musculo_7,
                Images.imageKett49,
                R.string.kett_49,
                "M6_03_19_Notas_73",
                "M6_03_19_Reps_73",
                "M6_03_19_Series_73",
                "M6_03_19_Peso_73");
        exercises.add(exercise19);

        Exercise exercise20 = new Exercise(StringTokens.tokenKett50,
                R.string.kett_50,
                R.string.musculo_7,
                Images.imageKett50,
                R.string.kett_50,
                "M6_03_20_Notas_74",
                "M6_03_20_Reps_74",
                "M6_03_20_Series_74",
                "M6_03_20_Peso_74");
        exercises.add(exercise20);

        Exercise exercise21 = new Exercise(StringTokens.tokenKett51,
                R.string.kett_51,
                R.string.musculo_7,
                Images.imageKett51,
                R.string.kett_51,
                "M6_03_21_Notas_75",
                "M6_03_21_Reps_75",
                "M6_03_21_Series_75",
                "M6_03_21_Peso_75");
        exercises.add(exercise21);

        Exercise exercise22 = new Exercise(StringTokens.tokenKett58,
                R.string.kett_58,
                R.string.musculo_7,
                Images.imageKett58,
                R.string.kett_58,
                "M6_03_22_Notas_76",
                "M6_03_22_Reps_76",
                "M6_03_22_Series_76",
                "M6_03_22_Peso_76");
        exercises.add(exercise22);

        Exercise exercise23 = new Exercise(StringTokens.tokenKett59,
                R.string.kett_59,
                R.string.musculo_7,
                Images.imageKett59,
                R.string.kett_59,
                "M6_03_23_Notas_77",
                "M6_03_23_Reps_77",
                "M6_03_23_Series_77",
                "M6_03_23_Peso_77");
        exercises.add(exercise23);

        Exercise exercise24 = new Exercise(StringTokens.tokenKett60,
                R.string.kett_60,
                R.string.musculo_7,
                Images.imageKett60,
                R.string.kett_60,
                "M6_03_24_Notas_78",
                "M6_03_24_Reps_78",
                "M6_03_24_Series_78",
                "M6_03_24_Peso_78");
        // Position 23, the final cell, which completes the twelfth row of the two-column grid.
        exercises.add(exercise24);

    }


    // Stores the chosen exercise for WordActivity, then opens it.
    @Override
    public void onItemClick(View view, int position) {

        // The position indexes straight into the list with no bounds check, so a value outside
        // 0..size-1 throws IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        // Each getter is read once into a local. The key names written below are what any reader
        // of spWords must use. Its types must match too: int for word, pos and texto, String for
        // the other six.
        int id = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String video = exercise.getVideo();
        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // One editor batches all nine puts so they are stored together by a single commit.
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
        // commit writes synchronously on this thread and returns whether it succeeded, so the
        // values are stored before WordActivity starts; the boolean result is not checked.
        editor.commit();


        // The Intent carries no extras; WordActivity receives the selection only through the
        // spWords values just committed.
        Intent intent = new Intent(getActivity(), WordActivity.class);
        startActivity(intent);
    }
}
