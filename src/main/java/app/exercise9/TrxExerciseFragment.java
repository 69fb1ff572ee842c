/*
 * Shows a fixed list of 12 exercises in a two-column grid and, on a tap, stores that exercise's
 * details in the spWords preferences and opens WordActivity. onCreateView sets up the preferences,
 * the list and a WordAdapter, registers this fragment as the click listener and then fills the
 * list. onItemClick maps the tapped position back to its entry. The flow matches
 * SwissExerciseFragment, including the preference file and key names, so a tap in either fragment
 * overwrites the selection the other one stored.
 */
package app.exercise9;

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

public class TrxExerciseFragment extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Recreated empty in each onCreateView and read by position on tap, so its order is the grid
     * order.
     */
    private List<Exercise> exercises;
    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // Same file name as SwissExerciseFragment, so both fragments write one shared selection.
        prefs = getActivity().getSharedPreferences("spWords",  Context.MODE_PRIVATE);
        exercises = new ArrayList<Exercise>();

        RecyclerView recyclerView = rootView.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so the 12 entries fill exactly 6 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        // Filled after setAdapter without a notify call. This works only because the entries are
        // added before the grid first lays out.
        loadExercises();

        return rootView;

    }

    /**
     * Appends 12 entries. The key strings follow M5_06_<two-digit index from 01>_<field>_<55 plus
     * zero-based index>, so book11 gets M5_06_12_Notas_66. The M5_06 prefix separates these keys
     * from the Swiss ones, which use the same 55 to 66 suffixes. The token numbers skip values
     * (11, 17 to 24), so list index and token number differ.
     */
    private void loadExercises(){

        Exercise book0 = new Exercise(StringTokens.tokenTrx06, R.string.trx_06, R.string.musculo_6, ExerciseImageUrls.imageTrx06, R.string.trx_06, "M5_06_01_Notas_55",
                "M5_06_01_Reps_55", "M5_06_01_Series_55", "M5_06_01_Peso_55");
        exercises.add(book0);

        Exercise book1 = new Exercise(StringTokens.tokenTrx07, R.string.trx_07, R.string.musculo_6, ExerciseImageUrls.imageTrx07, R.string.trx_07, "M5_06_02_Notas_56",
                "M5_06_02_Reps_56", "M5_06_02_Series_56", "M5_06_02_Peso_56");
        exercises.add(book1);

        Exercise book2 = new Exercise(StringTokens.tokenTrx08, R.string.trx_08, R.string.musculo_6, ExerciseImageUrls.imageTrx08, R.string.trx_08, "M5_06_03_Notas_57",
                "M5_06_03_Reps_57", "M5_06_03_Series_57", "M5_06_03_Peso_57");
        exercises.add(book2);

        Exercise book3 = new Exercise(StringTokens.tokenTrx09, R.string.trx_09, R.string.musculo_6, ExerciseImageUrls.imageTrx09, R.string.trx_09, "M5_06_04_Notas_58",
                "M5_06_04_Reps_58", "M5_06_04_Series_58", "M5_06_04_Peso_58");
        exercises.add(book3);

        Exercise book4 = new Exercise(StringTokens.tokenTrx10, R.string.trx_10, R.string.musculo_6, ExerciseImageUrls.imageTrx10, R.string.trx_10, "M5_06_05_Notas_59",
                "M5_06_05_Reps_59", "M5_06_05_Series_59", "M5_06_05_Peso_59");
        exercises.add(book4);

        Exercise book5 = new Exercise(StringTokens.tokenTrx12, R.string.trx_12, R.string.musculo_6, ExerciseImageUrls.imageTrx12, R.string.trx_12, "M5_06_06_Notas_60",
                "M5_06_06_Reps_60", "M5_06_06_Series_60", "M5_06_06_Peso_60");
        exercises.add(book5);

        Exercise book6 = new Exercise(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_6, ExerciseImageUrls.imageTrx13, R.string.trx_13, "M5_06_07_Notas_61",
                "M5_06_07_Reps_61", "M5_06_07_Series_61", "M5_06_07_Peso_61");
        exercises.add(book6);

        Exercise book7 = new Exercise(StringTokens.tokenTrx14, R.string.trx_14, R.string.musculo_6, ExerciseImageUrls.imageTrx14, R.string.trx_14, "M5_06_08_Notas_62",
                "M5_06_08_Reps_62", "M5_06_08_Series_62", "M5_06_08_Peso_62");
        exercises.add(book7);

        Exercise book8 = new Exercise(StringTokens.tokenTrx15, R.string.trx_15, R.string.musculo_6, ExerciseImageUrls.imageTrx15, R.string.trx_15, "M5_06_09_Notas_63",
                "M5_06_09_Reps_63", "M5_06_09_Series_63", "M5_06_09_Peso_63");
        exercises.add(book8);

        Exercise book9 = new Exercise(StringTokens.tokenTrx16, R.string.trx_16, R.string.musculo_6, ExerciseImageUrls.imageTrx16, R.string.trx_16, "M5_06_10_Notas_64",
                "M5_06_10_Reps_64", "M5_06_10_Series_64", "M5_06_10_Peso_64");
        exercises.add(book9);

        Exercise book10 = new Exercise(StringTokens.tokenTrx25, R.string.trx_25, R.string.musculo_6, ExerciseImageUrls.imageTrx25, R.string.trx_25, "M5_06_11_Notas_65",
                "M5_06_11_Reps_65", "M5_06_11_Series_65", "M5_06_11_Peso_65");
        exercises.add(book10);

        Exercise book11 = new Exercise(StringTokens.tokenTrx26, R.string.trx_26, R.string.musculo_6, ExerciseImageUrls.imageTrx26, R.string.trx_26, "M5_06_12_Notas_66",
                "M5_06_12_Reps_66", "M5_06_12_Series_66", "M5_06_12_Peso_66");
        exercises.add(book11);

    }

    /**
     * Valid positions are 0 to 11. Any other value makes get throw IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View view, int position) {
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

        // Stores three ints and six strings under the same nine keys the Swiss fragment uses,
        // replacing the last selection from either fragment.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // Synchronous write that finishes before the activity launch below. The boolean result is
        // not checked.
        editor.commit();

        // The Intent has no extras, so the selection travels only in the preferences written
        // above.
        startActivity(new Intent(getActivity(), WordActivity.class));
    }

    /**
     * Null until onCreateView runs.
     */
    WordAdapter adapter;

}
