/*
 * Shows the five exercises built in addExercises in a two-column grid and, when one is tapped,
 * hands it to WordActivity through shared preferences. onCreateView inflates the layout, opens the
 * "spWords" preferences, creates an empty list, wires a WordAdapter and a grid layout to the
 * RecyclerView, and only then fills the list. onItemClick reads the tapped Exercise from that same
 * list, writes its nine values under fixed keys and starts WordActivity. The preferences are the
 * only channel between this screen and the next. onCreateView must run before any click, because
 * it assigns both the list and the preferences.
 */
package app.exercises3;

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

public class BosuExercisesFragment extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Assigned in onCreateView and read in onItemClick, so it is null until the view has been
     * created.
     */
    private SharedPreferences pref;
    WordAdapter adapter;
    private List<Exercise> exerciseArrayList;



    /**
     * Appends entries in display order, so the list index of each entry is its grid position:
     * index 0 is exercise7_01 and index 4 is exercise7_05. All five share the muscle resource
     * musculo_13.
     */
    private void addExercises() {

        // Each entry passes the same string resource twice and four key strings built as group,
        // item, field and suffix. For item 01 the suffix is 55, and it rises with the item number,
        // so item 05 gets 59.
        Exercise exercise7_01 = new Exercise(StringTokens.tokenLowerD7, R.string.bosu_03, R.string.musculo_13, ExerciseImageUrls.imageBosu03,
                R.string.bosu_03, "M7_07_01_Notas_55", "M7_07_01_Reps_55",
                "M7_07_01_Series_55", "M7_07_01_Peso_55");
        exerciseArrayList.add(exercise7_01);

        Exercise exercise7_02 = new Exercise(StringTokens.tokenC7, R.string.bosu_29, R.string.musculo_13, ExerciseImageUrls.imageBosu29,
                R.string.bosu_29, "M7_07_02_Notas_56", "M7_07_02_Reps_56",
                "M7_07_02_Series_56", "M7_07_02_Peso_56");
        exerciseArrayList.add(exercise7_02);

        Exercise exercise7_03 = new Exercise(StringTokens.tokenD7, R.string.bosu_30, R.string.musculo_13, ExerciseImageUrls.imageBosu30,
                R.string.bosu_30, "M7_07_03_Notas_57", "M7_07_03_Reps_57",
                "M7_07_03_Series_57", "M7_07_03_Peso_57");
        exerciseArrayList.add(exercise7_03);

        Exercise exercise7_04 = new Exercise(StringTokens.tokenE7, R.string.bosu_31, R.string.musculo_13, ExerciseImageUrls.imageBosu31,
                R.string.bosu_31, "M7_07_04_Notas_58", "M7_07_04_Reps_58",
                "M7_07_04_Series_58", "M7_07_04_Peso_58");
        exerciseArrayList.add(exercise7_04);


        Exercise exercise7_05 = new Exercise(StringTokens.tokenG7, R.string.bosu_33, R.string.musculo_13, ExerciseImageUrls.imageBosu33,
                R.string.bosu_33, "M7_07_05_Notas_59", "M7_07_05_Reps_59",
                "M7_07_05_Series_59", "M7_07_05_Peso_59");
        exerciseArrayList.add(exercise7_05);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View core = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        pref = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // create the data and inflate the views
        exerciseArrayList = new ArrayList<>();
        RecyclerView recyclerView = core.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getActivity(), exerciseArrayList);


        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        recyclerView.setAdapter(adapter);


        // Runs after the adapter and layout manager are attached and before the view is returned,
        // so the five entries are in the list before the fragment's view is handed back.
        addExercises();
        return core;
    }

    @Override
    public void onItemClick(View view, int rsc) {

        // rsc is used directly as a list index, so it must lie in 0..4 here. Any other value makes
        // get throw IndexOutOfBoundsException.
        Exercise exer = exerciseArrayList.get(rsc);
        int word = exer.getWord();
        int pos = exer.getPos();
        String gif = exer.getGif();
        int txt = exer.getTexto();
        String video = exer.getVideo();
        String notas = exer.getNotas();
        String reps = exer.getReps();
        String series = exer.getSeries();
        String peso = exer.getPeso();



        // These keys are the same ones every fragment in this package writes, so each click
        // overwrites the previous selection. commit() writes synchronously, so the values are
        // stored before WordActivity is started below.
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", txt);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso",peso);
        editor.commit();

        startActivity(new Intent(getActivity(), WordActivity.class));

    }

}
