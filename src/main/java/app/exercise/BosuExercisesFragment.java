/*
 * Lists eleven Bosu exercises in a two-column grid and opens WordActivity for whichever one is
 * tapped, passing its data through shared preferences. onCreateView creates the list, attaches a
 * WordAdapter that reports clicks back to this fragment, and then fills the list with
 * populateExercises. onItemClick looks up the tapped Exercise by position, stores its nine getter
 * values in the "spWords" file and starts WordActivity after the write completes. This fragment
 * uses the same file and keys as the band fragment, so a tap in either one replaces what the other
 * stored.
 */
package app.exercise;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.WordAdapter;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import model.Exercise;

/**
 * The click callback indexes the fragment's own list, so this list and the adapter's items have to
 * match one for one.
 */
public class BosuExercisesFragment  extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Null until onCreateView runs; both populateExercises and onItemClick need it to be created
     * first.
     */
    private List<Exercise> exercises;
    WordAdapter adapter;
    /**
     * Set in onCreateView and used only to write the tapped exercise's values.
     */
    private SharedPreferences preferences;

    /**
     * Adds eleven Bosu entries in display order; position n in the grid is the n-th add here.
     * Every entry shares R.string.musculo_2 and repeats its Bosu resource id in two argument
     * places.
     */
    private void populateExercises() {

        Exercise wordListEntry;

        wordListEntry = new Exercise(
                StringTokens.tokenBosu04,
                R.string.bosu_04,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu04,
                R.string.bosu_04,
                "M2_07_01_Notas_55",
                "M2_07_01_Reps_55",
                "M2_07_01_Series_55",
                "M2_07_01_Peso_55");

        // Becomes position 0, the top-left cell of the grid.
        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBosu09,
                R.string.bosu_09,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu09,
                R.string.bosu_09,
                "M2_07_02_Notas_56",
                "M2_07_02_Reps_56",
                "M2_07_02_Series_56",
                "M2_07_02_Peso_56");

        exercises.add(wordListEntry);
        wordListEntry = new Exercise(
                StringTokens.tokenBosu14,
                R.string.bosu_14,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu14,
                R.string.bosu_14,
                "M2_07_03_Notas_57",
                "M2_07_03_Reps_57",
                "M2_07_03_Series_57",
                "M2_07_03_Peso_57");

        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBosu15,
                R.string.bosu_15,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu15,
                R.string.bosu_15,
                "M2_07_04_Notas_58",
                "M2_07_04_Reps_58",
                "M2_07_04_Series_58",
                "M2_07_04_Peso_58");

        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBosu18,
                R.string.bosu_18,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu18,
                R.string.bosu_18,
                "M2_07_05_Notas_59",
                "M2_07_05_Reps_59",
                "M2_07_05_Series_59",
                "M2_07_05_Peso_59");

        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBosu20,
                R.string.bosu_20,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu20,
                R.string.bosu_20,
                "M2_07_06_Notas_60",
                "M2_07_06_Reps_60",
                "M2_07_06_Series_60",
                "M2_07_06_Peso_60");

        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBosu23,
                R.string.bosu_23,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu23,
                R.string.bosu_23,
                "M2_07_07_Notas_61",
                "M2_07_07_Reps_61",
                "M2_07_07_Series_61",
                "M2_07_07_Peso_61");

        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBosu39,
                R.string.bosu_39,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu39,
                R.string.bosu_39,
                "M2_07_08_Notas_62",
                "M2_07_08_Reps_62",
                "M2_07_08_Series_62",
                "M2_07_08_Peso_62");

        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBosu54,
                R.string.bosu_54,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu54,
                R.string.bosu_54,
                "M2_07_09_Notas_63",
                "M2_07_09_Reps_63",
                "M2_07_09_Series_63",
                "M2_07_09_Peso_63");

        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBosu55,
                R.string.bosu_55,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu55,
                R.string.bosu_55,
                "M2_07_10_Notas_64",
                "M2_07_10_Reps_64",
                "M2_07_10_Series_64",
                "M2_07_10_Peso_64");

        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBosu58,
                R.string.bosu_58,
                R.string.musculo_2,
                ExerciseImageUrls.imageBosu58,
                R.string.bosu_58,
                "M2_07_11_Notas_65",
                "M2_07_11_Reps_65",
                "M2_07_11_Series_65",
                "M2_07_11_Peso_65");

        // Last of the eleven, so valid click positions run from 0 to 10.
        exercises.add(wordListEntry);

    }

    /**
     * The list is built before the adapter that receives it, and filled only after the adapter and
     * layout manager are attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        v = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // Mode 0 is Context.MODE_PRIVATE; the file name is shared with the band fragment.
        preferences = getActivity().getSharedPreferences("spWords", 0);
        // A fresh list per view creation keeps a recreated view from holding twenty-two entries.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);

        // The adapter receives this exact list instance, which populateExercises then fills.
        adapter = new WordAdapter(getActivity(), exercises);

        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Two cells per row; eleven entries give five full rows and one last row with a single
        // cell.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        // Runs before onCreateView returns, so the entries are present when the grid is first laid
        // out.
        populateExercises();

        return v;
    }

    /**
     * Maps a tapped position back to its Exercise, stores it and opens the detail screen.
     */
    @Override
    public void onItemClick(View view, int position) {
        // A position outside 0 to 10 would throw IndexOutOfBoundsException from get.
        Exercise entry = exercises.get(position);

        int wordID = entry.getWord();
        int wordScreen = entry.getPos();
        String wordGif = entry.getGif();
        int wordTitle = entry.getTexto();
        String wordVideo = entry.getVideo();
        String wordNotas = entry.getNotas();
        String wordReps = entry.getReps();
        String wordSeries = entry.getSeries();
        String wordPeso = entry.getPeso();

        // Each click overwrites the nine keys in one edit, replacing any earlier selection from
        // either fragment.
        SharedPreferences.Editor editor = preferences.edit();

        editor.putInt("word", wordID);
        editor.putInt("pos", wordScreen);
        editor.putString("gif", wordGif);
        editor.putInt("texto", wordTitle);
        editor.putString("video", wordVideo);
        editor.putString("notas", wordNotas);
        editor.putString("reps", wordReps);
        editor.putString("series", wordSeries);
        editor.putString("peso", wordPeso);

        // commit blocks until the values are written, so they are stored before WordActivity is
        // started.
        editor.commit();

        // The Intent carries no extras; the tapped exercise is passed only through the preference
        // file.
        startActivity(new Intent(getActivity(), WordActivity.class));
    }
}
