/*
 * Shows a fixed set of thirteen exercises in a two-column grid and, when one is tapped, stores its
 * values in the "spWords" shared preferences and opens WordActivity. onCreateView builds an empty
 * list, hands it to a WordAdapter with this fragment as the click listener, then fills it through
 * populateExercises. onItemClick indexes that same list and writes to the preferences handle
 * opened in onCreateView, so it relies on onCreateView having run first.
 */
package app.exercise4;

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
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;

/**
 * Serves as its own item-click listener, so taps on the adapter's cells arrive back in onItemClick
 * with the tapped index.
 */
public class ExerciseListFragment extends Fragment implements WordAdapter.OnItemClickListener{
    /**
     * Null until onCreateView runs. The list's insertion order is the index onItemClick receives,
     * so reordering entries changes which exercise a tap stores.
     */
    private List<Exercise> exercises;
    /**
     * Opened in onCreateView and used by onItemClick as the hand-off store for the tapped
     * exercise.
     */
    private SharedPreferences prefs;
    WordAdapter adapter;

    /**
     * Only appends, so calling it twice would duplicate all thirteen entries. Every entry shares
     * R.string.musculo_12 and passes its bandas string twice. The four keys follow
     * M3_02_NN_<field>_MM with MM = 54 + NN: entry 01 uses _55 and entry 13 uses _67.
     */
    private void populateExercises() {
        Exercise exercise = new Exercise(StringTokens.tokenD2,
                R.string.bandas_01,
                R.string.musculo_12,
                ExerciseImageUrls.imageBandas01,
                R.string.bandas_01,
                "M3_02_01_Notas_55",
                "M3_02_01_Reps_55",
                "M3_02_01_Series_55",
                "M3_02_01_Peso_55");
        // Index 0, the first grid cell.
        exercises.add(exercise);

        Exercise exercise2 = new Exercise(StringTokens.tokenH2,
                R.string.bandas_05,
                R.string.musculo_12,
                ExerciseImageUrls.imageBandas05,
                R.string.bandas_05,
                "M3_02_02_Notas_56",
                "M3_02_02_Reps_56",
                "M3_02_02_Series_56",
                "M3_02_02_Peso_56");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(StringTokens.tokenI2,
                R.string.bandas_06,
                R.string.musculo_12,
                ExerciseImageUrls.imageBandas06,
                R.string.bandas_06,
                "M3_02_03_Notas_57",
                "M3_02_03_Reps_57",
                "M3_02_03_Series_57",
                "M3_02_03_Peso_57");
        exercises.add(exercise3);

        Exercise exercise4 = new Exercise(StringTokens.tokenL2,
                R.string.bandas_09,
                R.string.musculo_12,
                ExerciseImageUrls.imageBandas09,
                R.string.bandas_09,
                "M3_02_04_Notas_58",
                "M3_02_04_Reps_58",
                "M3_02_04_Series_58",
                "M3_02_04_Peso_58");
        exercises.add(exercise4);

        Exercise exercise5 = new Exercise(StringTokens.tokenM2,
                R.string.bandas_10,
                R.string.musculo_12,
                ExerciseImageUrls.imageBandas10,
                R.string.bandas_10,
                "M3_02_05_Notas_59",
                "M3_02_05_Reps_59",
                "M3_02_05_Series_59",
                "M3_02_05_Peso_59");
        exercises.add(exercise5);


        Exercise exercise6 = new Exercise(StringTokens.tokenR2,
                R.string.bandas_15,
                R.string.musculo_12,
                ExerciseImageUrls.imageBandas15,
                R.string.bandas_15,
                "M3_02_06_Notas_60",
                "M3_02_06_Reps_60",
                "M3_02_06_Series_60",
                "M3_02_06_Peso_60");
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(StringTokens.tokenU2,
                R.string.bandas_18,
                R.string.musculo_12,
                ExerciseImageUrls.imageBandas18,
                R.string.bandas_18,
                "M3_02_07_Notas_61",
                "M3_02_07_Reps_61",
                "M3_02_07_Series_61",
                "M3_02_07_Peso_61");
        exercises.add(exercise7);

        Exercise exercise8 = new Exercise(StringTokens.tokenZ2,
                R.string.bandas_23,
                R.string.musculo_12,
                ExerciseImageUrls.imageBandas23,
                R.string.bandas_23,
                "M3_02_08_Notas_62",
                "M3_02_08_Reps_62",
                "M3_02_08_Series_62",
                "M3_02_08_Peso_62");
        exercises.add(exercise8);

        Exercise exercise9 = new Exercise(StringTokens.tokenLowerA3,
                R.string.bandas_24,
                R.string.musculo_12,
                ExerciseImageUrls.imageBandas24,
                R.string.bandas_24,
                "M3_02_09_Notas_63",
                "M3_02_09_Reps_63",
                "M3_02_09_Series_63",
                "M3_02_09_Peso_63");
        exercises.add(exercise9);

        Exercise exercise10 = new Exercise(StringTokens.tokenLowerD3,
                R.string.bandas_27,
                R.string.musculo_12,
                ExerciseImageUrls.imageBandas27,
                R.string.bandas_27,
                "M3_02_10_Notas_64",
                "M3_02_10_Reps_64",
                "M3_02_10_Series_64",
                "M3_02_10_Peso_64");
        exercises.add(exercise10);

        Exercise exercise11 = new Exercise(StringTokens.tokenLowerE3,
                R.string.bandas_28,
                R.string.musculo_12,
                ExerciseImageUrls.imageBandas28,
                R.string.bandas_28,
                "M3_02_11_Notas_65",
                "M3_02_11_Reps_65",
                "M3_02_11_Series_65",
                "M3_02_11_Peso_65");
        exercises.add(exercise11);

        Exercise exercise12 = new Exercise(StringTokens.tokenLowerG3,
                R.string.bandas_30,
                R.string.musculo_12,
                ExerciseImageUrls.imageBandas30,
                R.string.bandas_30,
                "M3_02_12_Notas_66",
                "M3_02_12_Reps_66",
                "M3_02_12_Series_66",
                "M3_02_12_Peso_66");
        exercises.add(exercise12);

        Exercise exercise13 = new Exercise(StringTokens.tokenLowerI3,
                R.string.bandas_32,
                R.string.musculo_12,
                ExerciseImageUrls.imageBandas32,
                R.string.bandas_32,
                "M3_02_13_Notas_67",
                "M3_02_13_Reps_67",
                "M3_02_13_Series_67",
                "M3_02_13_Peso_67");
        // Index 12, the last of the thirteen entries.
        exercises.add(exercise13);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView=inflater.inflate(R.layout.fragment_ejercicios,container, false);

        // MODE_PRIVATE keeps the "spWords" file readable by this app only. The same name must be
        // used wherever these values are read back.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on each view creation means a recreated view starts from empty rather than
        // appending a second set of entries to the old list.
        exercises = new ArrayList<>();

        final RecyclerView mRecyclerView = (RecyclerView)mView.findViewById(R.id.recicladort);
        // The adapter receives the list while it is still empty; populateExercises fills it
        // further down.
        adapter = new WordAdapter(getContext(), exercises);
        // Tells the RecyclerView that its own size does not change with the adapter's contents,
        // which lets it skip relayout when items change.
        mRecyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        // Configurar el RecyclerView
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // With thirteen entries and two columns the grid has seven rows, and the last row holds a
        // single cell.
        int columns = 2;
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), columns);
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        mRecyclerView.setAdapter(adapter);

        // Runs after setAdapter but before the view is returned, so the entries are in the list by
        // the time the view is first shown.
        populateExercises();

        return mView;
    }

    @Override
    public void onItemClick(View position,int positio) {
        // The second parameter is the list index; the first, despite its name, is a View and is
        // not used. An index outside 0 to 12 throws IndexOutOfBoundsException.
        Exercise item = exercises.get(positio);

        int word = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String video = item.getVideo();
        String notas = item.getNotas();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

        // Each tap writes the same nine keys, so only the most recently tapped exercise is kept.
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt("word", word);
        prefsEditor.putInt("pos", pos);
        prefsEditor.putString("gif", gif);
        prefsEditor.putInt("texto", texto);
        prefsEditor.putString("video", video);
        prefsEditor.putString("notas", notas);
        prefsEditor.putString("reps", reps);
        prefsEditor.putString("series", series);
        prefsEditor.putString("peso", peso);
        // commit writes synchronously and returns only after the values are stored, so they are in
        // place before startActivity runs. apply would write in the background instead.
        prefsEditor.commit();

        // The Intent carries no extras; the exercise data reaches the next screen only through the
        // preferences written above.
        startActivity(new Intent(getContext(), WordActivity.class));
    }
}
