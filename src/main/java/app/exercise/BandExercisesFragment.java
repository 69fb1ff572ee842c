/*
 * Shows a fixed set of eleven band exercises in a two-column grid and, when one is tapped, hands
 * its details to WordActivity through shared preferences. onCreateView builds the list, wires the
 * WordAdapter to it and to this fragment as click listener, then fills the list through
 * populateExercises. onItemClick reads the tapped Exercise, writes its nine getter values into the
 * "spWords" preference file under fixed keys, and only then starts WordActivity. The grid order,
 * the list order and the click positions must stay the same, because a click is resolved by
 * indexing that list.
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
 * Acts as its own adapter click listener, so the list it keeps must be the same one shown by the
 * adapter.
 */
public class BandExercisesFragment  extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Created fresh in onCreateView; it is null until then, so populateExercises and onItemClick
     * depend on onCreateView having run first.
     */
    private List<Exercise> exercises;
    WordAdapter adapter;
    /**
     * Handle to the private "spWords" file, set in onCreateView and written on every item click.
     */
    private SharedPreferences preferences;


    /**
     * Appends eleven entries in a fixed order; that order becomes the grid order and the positions
     * onItemClick receives. Each entry passes the same R.string.musculo_2 as its third argument, a
     * band resource id twice, an image constant and four string literals.
     */
    private void populateExercises() {

        Exercise wordListEntry;

        wordListEntry = new Exercise(
                StringTokens.tokenBandas02,
                R.string.bandas_02,
                R.string.musculo_2,
                ExerciseImageUrls.imageBandas02,
                R.string.bandas_02,
                "M2_02_01_Notas_55",
                "M2_02_01_Reps_55",
                "M2_02_01_Series_55",
                "M2_02_01_Peso_55");

        // The first entry added ends up at grid position 0, which is the index onItemClick will
        // use for it.
        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBandas04,
                R.string.bandas_04,
                R.string.musculo_2,
                ExerciseImageUrls.imageBandas04,
                R.string.bandas_04,
                "M2_02_02_Notas_56",
                "M2_02_02_Reps_56",
                "M2_02_02_Series_56",
                "M2_02_02_Peso_56");

        exercises.add(wordListEntry);
        wordListEntry = new Exercise(
                StringTokens.tokenBandas13,
                R.string.bandas_13,
                R.string.musculo_2,
                ExerciseImageUrls.imageBandas13,
                R.string.bandas_13,
                "M2_02_03_Notas_57",
                "M2_02_03_Reps_57",
                "M2_02_03_Series_57",
                "M2_02_03_Peso_57");

        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBandas16,
                R.string.bandas_16,
                R.string.musculo_2,
                ExerciseImageUrls.imageBandas16,
                R.string.bandas_16,
                "M2_02_04_Notas_58",
                "M2_02_04_Reps_58",
                "M2_02_04_Series_58",
                "M2_02_04_Peso_58");

        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBandas25,
                R.string.bandas_25,
                R.string.musculo_2,
                ExerciseImageUrls.imageBandas25,
                R.string.bandas_25,
                "M2_02_05_Notas_59",
                "M2_02_05_Reps_59",
                "M2_02_05_Series_59",
                "M2_02_05_Peso_59");

        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBandas26,
                R.string.bandas_26,
                R.string.musculo_2,
                ExerciseImageUrls.imageBandas26,
                R.string.bandas_26,
                "M2_02_06_Notas_60",
                "M2_02_06_Reps_60",
                "M2_02_06_Series_60",
                "M2_02_06_Peso_60");

        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBandas27,
                R.string.bandas_27,
                R.string.musculo_2,
                ExerciseImageUrls.imageBandas27,
                R.string.bandas_27,
                "M2_02_07_Notas_61",
                "M2_02_07_Reps_61",
                "M2_02_07_Series_61",
                "M2_02_07_Peso_61");

        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBandas28,
                R.string.bandas_28,
                R.string.musculo_2,
                ExerciseImageUrls.imageBandas28,
                R.string.bandas_28,
                "M2_02_08_Notas_62",
                "M2_02_08_Reps_62",
                "M2_02_08_Series_62",
                "M2_02_08_Peso_62");

        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBandas29,
                R.string.bandas_29,
                R.string.musculo_2,
                ExerciseImageUrls.imageBandas29,
                R.string.bandas_29,
                "M2_02_09_Notas_63",
                "M2_02_09_Reps_63",
                "M2_02_09_Series_63",
                "M2_02_09_Peso_63");

        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBandas30,
                R.string.bandas_30,
                R.string.musculo_2,
                ExerciseImageUrls.imageBandas30,
                R.string.bandas_30,
                "M2_02_10_Notas_64",
                "M2_02_10_Reps_64",
                "M2_02_10_Series_64",
                "M2_02_10_Peso_64");

        exercises.add(wordListEntry);

        wordListEntry = new Exercise(
                StringTokens.tokenBandas31,
                R.string.bandas_31,
                R.string.musculo_2,
                ExerciseImageUrls.imageBandas31,
                R.string.bandas_31,
                "M2_02_11_Notas_65",
                "M2_02_11_Reps_65",
                "M2_02_11_Series_65",
                "M2_02_11_Peso_65");

        // Eleventh and last entry, at position 10; the grid now holds six rows, the last with one
        // cell.
        exercises.add(wordListEntry);

    }



    /**
     * Order matters here: the list must exist before the adapter is built around it, and
     * populateExercises must come after the list is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        v = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        preferences = getActivity().getSharedPreferences("spWords", 0);
        // A new list on each view creation means a recreated view starts empty instead of getting
        // the eleven entries appended a second time.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);

        // The adapter is given this list object, and populateExercises below adds to the same
        // instance.
        adapter = new WordAdapter(getActivity(), exercises);

        // Lets RecyclerView skip relayout of itself when adapter contents change, because its size
        // comes from the layout, not the items.
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Two columns: with eleven items this gives six rows, positions 0 and 1 in the first row
        // and position 10 alone in the last.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        // Filled after setAdapter but before the view is returned and laid out, so the entries are
        // already in the list by the first layout.
        populateExercises();

        return v;
    }

    /**
     * Turns a tapped grid position into preference values and then opens WordActivity.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The position must be from 0 to 10; anything else makes get throw
        // IndexOutOfBoundsException.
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

        // Every click rewrites the same nine keys, so only the latest selection stays in the file.
        SharedPreferences.Editor editor = preferences.edit();

        // Three values are ints and six are strings; the keys match those used by the Bosu
        // fragment, which writes the same file.
        editor.putInt("word", wordID);
        editor.putInt("pos", wordScreen);
        editor.putString("gif", wordGif);
        editor.putInt("texto", wordTitle);
        editor.putString("video", wordVideo);
        editor.putString("notas", wordNotas);
        editor.putString("reps", wordReps);
        editor.putString("series", wordSeries);
        editor.putString("peso", wordPeso);

        // commit writes to disk synchronously, so the values are stored before the next line
        // starts the activity.
        editor.commit();

        // No extras are put on the Intent; the selection reaches WordActivity only through the
        // "spWords" file.
        startActivity(new Intent(getActivity(), WordActivity.class));
    }
}
