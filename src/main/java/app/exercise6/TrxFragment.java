/*
 * Lists eleven TRX exercises in a two-column grid and records the tapped one in the shared
 * "spWords" preferences before opening WordActivity. onCreateView sets up the preferences handle,
 * an adapter over an initially empty list and the RecyclerView, then addTrxExercises fills that
 * list in display order. onItemClick relies on both pieces of state: it indexes the list by the
 * clicked position, commits the exercise's fields under fixed keys and then starts the activity
 * with an intent that carries no extras.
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
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import model.Exercise;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

/**
 * Registers itself with the adapter as click listener, so grid taps arrive at onItemClick.
 */
public class TrxFragment extends Fragment implements WordAdapter.OnItemClickListener {
    WordAdapter adapter;
    /**
     * Grid contents; list index equals the click position, and entries appear in the order
     * addTrxExercises adds them.
     */
    private List<Exercise> exercises;
    /**
     * Same file and keys as SwissBallFragment, so a click in either fragment overwrites what the
     * other stored.
     */
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        preferences = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Created anew each time the view is built, so revisiting the fragment gives eleven
        // entries, not twenty-two.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        // Set before setAdapter, so the listener is in place before any cell is bound.
        adapter.setOnItemClickListener(this);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        // With two columns the eleven entries fill five full rows and leave one cell in a sixth:
        // index 10 sits alone in row 5, counting from 0.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        recyclerView.setAdapter(adapter);

        // Called after setAdapter, adding to the same list object that was passed to the
        // WordAdapter constructor.
        addTrxExercises();

        return rootView;
    }

    /**
     * Builds the eleven fixed TRX entries; all share R.string.musculo_5 as pos, and each uses one
     * trx_ string resource for both word and texto.
     */
    private void addTrxExercises() {
        String token = StringTokens.tokenTrx01;
        int word = R.string.trx_01;
        int pos = R.string.musculo_5;
        String gif = ExerciseImageUrls.imageTrx01;
        int texto = R.string.trx_01;
        // These literals fill the constructor's last four parameters by position, in the order
        // notas, video, reps, series as written in the call, whatever their contents suggest.
        String notas = "M4_06_01_Notas_55";
        String video = "M4_06_01_Reps_55";
        String reps = "M4_06_01_Series_55";
        String series = "M4_06_01_Peso_55";

        Exercise ej1 = new Exercise(token, word, pos, gif, texto, notas, video, reps,
                series);
        // First entry, index 0, the top-left cell.
        exercises.add(ej1);

        String token2 = StringTokens.tokenTrx07;
        int word2 = R.string.trx_07;
        int pos2 = R.string.musculo_5;
        String gif2 = ExerciseImageUrls.imageTrx07;
        int texto2 = R.string.trx_07;
        String notas2 = "M4_06_02_Notas_56";
        String video2 = "M4_06_02_Reps_56";
        String reps2 = "M4_06_02_Series_56";
        String series2 = "M4_06_02_Peso_56";

        Exercise ej2 = new Exercise(token2, word2, pos2, gif2, texto2, notas2, video2, reps2,
                series2);
        exercises.add(ej2);

        String token3 = StringTokens.tokenTrx08;
        int word3 = R.string.trx_08;
        int pos3 = R.string.musculo_5;
        String gif3 = ExerciseImageUrls.imageTrx08;
        int texto3 = R.string.trx_08;
        String notas3 = "M4_06_03_Notas_57";
        String video3 = "M4_06_03_Reps_57";
        String reps3 = "M4_06_03_Series_57";
        String series3 = "M4_06_03_Peso_57";

        Exercise ej3 = new Exercise(token3, word3, pos3, gif3, texto3, notas3, video3, reps3,
                series3);
        exercises.add(ej3);

        String token4 = StringTokens.tokenTrx09;
        int word4 = R.string.trx_09;
        int pos4 = R.string.musculo_5;
        String gif4 = ExerciseImageUrls.imageTrx09;
        int texto4 = R.string.trx_09;
        String notas4 = "M4_06_04_Notas_58";
        String video4 = "M4_06_04_Reps_58";
        String reps4 = "M4_06_04_Series_58";
        String series4 = "M4_06_04_Peso_58";

        Exercise ej4 = new Exercise(token4, word4, pos4, gif4, texto4, notas4, video4, reps4,
                series4);
        exercises.add(ej4);

        String token5 = StringTokens.tokenTrx10;
        int word5 = R.string.trx_10;
        int pos5 = R.string.musculo_5;
        String gif5 = ExerciseImageUrls.imageTrx10;
        int texto5 = R.string.trx_10;
        String notas5 = "M4_06_05_Notas_59";
        String video5 = "M4_06_05_Reps_59";
        String reps5 = "M4_06_05_Series_59";
        String series5 = "M4_06_05_Peso_59";

        Exercise ej5 = new Exercise(token5, word5, pos5, gif5, texto5, notas5, video5, reps5,
                series5);
        exercises.add(ej5);

        String token6 = StringTokens.tokenTrx11;
        int word6 = R.string.trx_11;
        int pos6 = R.string.musculo_5;
        String gif6 = ExerciseImageUrls.imageTrx11;
        int texto6 = R.string.trx_11;
        String notas6 = "M4_06_06_Notas_60";
        String video6 = "M4_06_06_Reps_60";
        String reps6 = "M4_06_06_Series_60";
        String series6 = "M4_06_06_Peso_60";

        Exercise ej6 = new Exercise(token6, word6, pos6, gif6, texto6, notas6, video6, reps6,
                series6);
        exercises.add(ej6);

        String token7 = StringTokens.tokenTrx12;
        int word7 = R.string.trx_12;
        int pos7 = R.string.musculo_5;
        String gif7 = ExerciseImageUrls.imageTrx12;
        int texto7 = R.string.trx_12;
        String notas7 = "M4_06_07_Notas_61";
        String video7 = "M4_06_07_Reps_61";
        String reps7 = "M4_06_07_Series_61";
        String series7 = "M4_06_07_Peso_61";

        Exercise ej7 = new Exercise(token7, word7, pos7, gif7, texto7, notas7, video7, reps7,
                series7);
        exercises.add(ej7);

        String token8 = StringTokens.tokenTrx15;
        int word8 = R.string.trx_15;
        int pos8 = R.string.musculo_5;
        String gif8 = ExerciseImageUrls.imageTrx15;
        int texto8 = R.string.trx_15;
        String notas8 = "M4_06_08_Notas_62";
        String video8 = "M4_06_08_Reps_62";
        String reps8 = "M4_06_08_Series_62";
        String series8 = "M4_06_08_Peso_62";

        Exercise ej8 = new Exercise(token8, word8, pos8, gif8, texto8, notas8, video8, reps8,
                series8);
        // Index 7: row 3, column 1 of the grid.
        exercises.add(ej8);

        String token9 = StringTokens.tokenTrx20;
        int word9 = R.string.trx_20;
        int pos9 = R.string.musculo_5;
        String gif9 = ExerciseImageUrls.imageTrx20;
        int texto9 = R.string.trx_20;
        String notas9 = "M4_06_09_Notas_63";
        String video9 = "M4_06_09_Reps_63";
        String reps9 = "M4_06_09_Series_63";
        String series9 = "M4_06_09_Peso_63";

        Exercise ej9 = new Exercise(token9, word9, pos9, gif9, texto9, notas9, video9, reps9,
                series9);
        exercises.add(ej9);

        String token10 = StringTokens.tokenTrx21;
        int word10 = R.string.trx_21;
        int pos10 = R.string.musculo_5;
        String gif10 = ExerciseImageUrls.imageTrx21;
        int texto10 = R.string.trx_21;
        String notas10 = "M4_06_10_Notas_64";
        String video10 = "M4_06_10_Reps_64";
        String reps10 = "M4_06_10_Series_64";
        String series10 = "M4_06_10_Peso_64";

        Exercise ej10 = new Exercise(token10, word10, pos10, gif10, texto10, notas10, video10, reps10,
                series10);
        exercises.add(ej10);

        String token11 = StringTokens.tokenTrx26;
        int word11 = R.string.trx_26;
        int pos11 = R.string.musculo_5;
        String gif11 = ExerciseImageUrls.imageTrx26;
        int texto11 = R.string.trx_26;
        String notas11 = "M4_06_11_Notas_65";
        String video11 = "M4_06_11_Reps_65";
        String reps11 = "M4_06_11_Series_65";
        String series11 = "M4_06_11_Peso_65";

        Exercise ej11 = new Exercise(token11, word11, pos11, gif11, texto11, notas11, video11, reps11,
                series11);
        // Eleventh and last entry, index 10; click positions therefore range over 0 to 10.
        exercises.add(ej11);
    }


    /**
     * Handles a tap at the given adapter position by saving that exercise into preferences and
     * then launching WordActivity.
     */
    @Override
    public void onItemClick(View view, int position) {
        // get throws IndexOutOfBoundsException for a position outside 0 to 10.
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

        // One editor collects every put so the nine keys are written as a single batch.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // commit blocks until the write finishes, so the stored values are in place before
        // startActivity; its success flag is not checked.
        editor.commit();

        // No extras are attached; the data for the new screen is what was just committed to
        // preferences.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }
}
