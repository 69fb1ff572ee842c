/*
 * Shows a two-column grid of 28 fixed exercise entries and, when one is tapped, passes that
 * entry's details on through shared preferences rather than intent extras. onCreateView inflates
 * the layout, opens the private "spWords" preferences, creates an empty list, attaches a
 * WordAdapter over that list with this fragment as its click listener, and only then fills the
 * list through loadExercises. onItemClick looks up the tapped Exercise by its adapter position,
 * writes its nine getter values under fixed names, commits them, and starts WordActivity with an
 * Intent that carries no extras.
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
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import model.Exercise;

/**
 * The fragment owns both the data list and the tap handling, while the adapter only reports a view
 * and position back through the OnItemClickListener interface.
 */
public class ExerciseFragment2 extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Assigned in onCreateView and used by onItemClick, so it holds the "spWords" file for as long
     * as the view exists.
     */
    private SharedPreferences prefs;
    WordAdapter adapter;
    /**
     * Backs the grid, and its index order is the display order that onItemClick relies on.
     */
    private List<Exercise> exercises;

    /**
     * Appends 28 entries in a fixed order, which is both the grid order and the indexing used by
     * onItemClick. Every entry shares R.string.musculo_12 and passes its own kett string resource
     * twice. The four trailing strings follow one pattern: a middle index running from 01 to 28
     * and a suffix equal to that index plus 54. For example, the first entry uses 01 and 55. It
     * needs exercises to be non-null, so it may only run after onCreateView has assigned the list.
     */
    private void loadExercises() {
        Exercise exercise = new Exercise(StringTokens.tokenKett01, R.string.kett_01, R.string.musculo_12, ExerciseImageUrls.imageKett01,
                R.string.kett_01, "M3_03_01_Notas_55", "M3_03_01_Reps_55", "M3_03_01_Series_55", "M3_03_01_Peso_55");
        exercises.add(exercise);
        Exercise exercise2 = new Exercise(StringTokens.tokenKett02, R.string.kett_02, R.string.musculo_12, ExerciseImageUrls.imageKett02,
                R.string.kett_02, "M3_03_02_Notas_56", "M3_03_02_Reps_56", "M3_03_02_Series_56", "M3_03_02_Peso_56");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(StringTokens.tokenKett03, R.string.kett_03, R.string.musculo_12, ExerciseImageUrls.imageKett03,
                R.string.kett_03, "M3_03_03_Notas_57", "M3_03_03_Reps_57", "M3_03_03_Series_57", "M3_03_03_Peso_57");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(StringTokens.tokenKett04, R.string.kett_04, R.string.musculo_12, ExerciseImageUrls.imageKett04,
                R.string.kett_04, "M3_03_04_Notas_58", "M3_03_04_Reps_58", "M3_03_04_Series_58", "M3_03_04_Peso_58");
        exercises.add(exercise4);
        Exercise exercise5 = new Exercise(StringTokens.tokenKett05, R.string.kett_05, R.string.musculo_12, ExerciseImageUrls.imageKett05,
                R.string.kett_05, "M3_03_05_Notas_59", "M3_03_05_Reps_59", "M3_03_05_Series_59", "M3_03_05_Peso_59");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(StringTokens.tokenKett06, R.string.kett_06, R.string.musculo_12, ExerciseImageUrls.imageKett06,
                R.string.kett_06, "M3_03_06_Notas_60", "M3_03_06_Reps_60", "M3_03_06_Series_60", "M3_03_06_Peso_60");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(StringTokens.tokenKett07, R.string.kett_07, R.string.musculo_12, ExerciseImageUrls.imageKett07,
                R.string.kett_07, "M3_03_07_Notas_61", "M3_03_07_Reps_61", "M3_03_07_Series_61", "M3_03_07_Peso_61");
        exercises.add(exercise7);
        Exercise exercise8 = new Exercise(StringTokens.tokenKett08, R.string.kett_08, R.string.musculo_12, ExerciseImageUrls.imageKett08,
                R.string.kett_08, "M3_03_08_Notas_62", "M3_03_08_Reps_62", "M3_03_08_Series_62", "M3_03_08_Peso_62");
        exercises.add(exercise8);
        Exercise exercise9 = new Exercise(StringTokens.tokenKett09, R.string.kett_09, R.string.musculo_12, ExerciseImageUrls.imageKett09,
                R.string.kett_09, "M3_03_09_Notas_63", "M3_03_09_Reps_63", "M3_03_09_Series_63", "M3_03_09_Peso_63");
        exercises.add(exercise9);
        Exercise exercise10 = new Exercise(StringTokens.tokenKett10, R.string.kett_10, R.string.musculo_12, ExerciseImageUrls.imageKett10,
                R.string.kett_10, "M3_03_10_Notas_64", "M3_03_10_Reps_64", "M3_03_10_Series_64", "M3_03_10_Peso_64");
        exercises.add(exercise10);
        Exercise exercise11 = new Exercise(StringTokens.tokenKett11, R.string.kett_11, R.string.musculo_12, ExerciseImageUrls.imageKett11,
                R.string.kett_11, "M3_03_11_Notas_65", "M3_03_11_Reps_65", "M3_03_11_Series_65", "M3_03_11_Peso_65");
        exercises.add(exercise11);
        // The token, resource and image numbers jump from 11 to 15 here, but the middle index and
        // suffix still follow the entry count: 12 and 66. The kett number is not a position.
        Exercise exercise12 = new Exercise(StringTokens.tokenKett15, R.string.kett_15, R.string.musculo_12, ExerciseImageUrls.imageKett15,
                R.string.kett_15, "M3_03_12_Notas_66", "M3_03_12_Reps_66", "M3_03_12_Series_66", "M3_03_12_Peso_66");
        exercises.add(exercise12);
        Exercise exercise13 = new Exercise(StringTokens.tokenKett16, R.string.kett_16, R.string.musculo_12, ExerciseImageUrls.imageKett16,
                R.string.kett_16, "M3_03_13_Notas_67", "M3_03_13_Reps_67", "M3_03_13_Series_67", "M3_03_13_Peso_67");
        exercises.add(exercise13);
        Exercise exercise14 = new Exercise(StringTokens.tokenKett17, R.string.kett_17, R.string.musculo_12, ExerciseImageUrls.imageKett17,
                R.string.kett_17, "M3_03_14_Notas_68", "M3_03_14_Reps_68", "M3_03_14_Series_68", "M3_03_14_Peso_68");
        exercises.add(exercise14);
        Exercise exercise15 = new Exercise(StringTokens.tokenKett18, R.string.kett_18, R.string.musculo_12, ExerciseImageUrls.imageKett18,
                R.string.kett_18, "M3_03_15_Notas_69", "M3_03_15_Reps_69", "M3_03_15_Series_69", "M3_03_15_Peso_69");
        exercises.add(exercise15);
        Exercise exercise16 = new Exercise(StringTokens.tokenKett19, R.string.kett_19, R.string.musculo_12, ExerciseImageUrls.imageKett19,
                R.string.kett_19, "M3_03_16_Notas_70", "M3_03_16_Reps_70", "M3_03_16_Series_70", "M3_03_16_Peso_70");
        exercises.add(exercise16);
        Exercise exercise17 = new Exercise(StringTokens.tokenKett20, R.string.kett_20, R.string.musculo_12, ExerciseImageUrls.imageKett20,
                R.string.kett_20, "M3_03_17_Notas_71", "M3_03_17_Reps_71", "M3_03_17_Series_71", "M3_03_17_Peso_71");
        exercises.add(exercise17);
        Exercise exercise18 = new Exercise(StringTokens.tokenKett21, R.string.kett_21, R.string.musculo_12, ExerciseImageUrls.imageKett21,
                R.string.kett_21, "M3_03_18_Notas_72", "M3_03_18_Reps_72", "M3_03_18_Series_72", "M3_03_18_Peso_72");
        exercises.add(exercise18);
        Exercise exercise19 = new Exercise(StringTokens.tokenKett22, R.string.kett_22, R.string.musculo_12, ExerciseImageUrls.imageKett22,
                R.string.kett_22, "M3_03_19_Notas_73", "M3_03_19_Reps_73", "M3_03_19_Series_73", "M3_03_19_Peso_73");
        exercises.add(exercise19);
        // Another jump, from kett_22 to kett_25, while the index and suffix continue at 20 and 74.
        Exercise exercise20 = new Exercise(StringTokens.tokenKett25, R.string.kett_25, R.string.musculo_12, ExerciseImageUrls.imageKett25,
                R.string.kett_25, "M3_03_20_Notas_74", "M3_03_20_Reps_74", "M3_03_20_Series_74", "M3_03_20_Peso_74");
        exercises.add(exercise20);
        Exercise exercise21 = new Exercise(StringTokens.tokenKett26, R.string.kett_26, R.string.musculo_12, ExerciseImageUrls.imageKett26,
                R.string.kett_26, "M3_03_21_Notas_75", "M3_03_21_Reps_75", "M3_03_21_Series_75", "M3_03_21_Peso_75");
        exercises.add(exercise21);
        Exercise exercise22 = new Exercise(StringTokens.tokenKett33, R.string.kett_33, R.string.musculo_12, ExerciseImageUrls.imageKett33,
                R.string.kett_33, "M3_03_22_Notas_76", "M3_03_22_Reps_76", "M3_03_22_Series_76", "M3_03_22_Peso_76");
        exercises.add(exercise22);
        Exercise exercise23 = new Exercise(StringTokens.tokenKett44, R.string.kett_44, R.string.musculo_12, ExerciseImageUrls.imageKett44,
                R.string.kett_44, "M3_03_23_Notas_77", "M3_03_23_Reps_77", "M3_03_23_Series_77", "M3_03_23_Peso_77");
        exercises.add(exercise23);
        Exercise exercise24 = new Exercise(StringTokens.tokenKett45, R.string.kett_45, R.string.musculo_12, ExerciseImageUrls.imageKett45,
                R.string.kett_45, "M3_03_24_Notas_78", "M3_03_24_Reps_78", "M3_03_24_Series_78", "M3_03_24_Peso_78");
        exercises.add(exercise24);
        Exercise exercise25 = new Exercise(StringTokens.tokenKett46, R.string.kett_46, R.string.musculo_12, ExerciseImageUrls.imageKett46,
                R.string.kett_46, "M3_03_25_Notas_79", "M3_03_25_Reps_79", "M3_03_25_Series_79", "M3_03_25_Peso_79");
        exercises.add(exercise25);
        Exercise exercise26 = new Exercise(StringTokens.tokenKett47, R.string.kett_47, R.string.musculo_12, ExerciseImageUrls.imageKett47,
                R.string.kett_47, "M3_03_26_Notas_80", "M3_03_26_Reps_80", "M3_03_26_Series_80", "M3_03_26_Peso_80");
        exercises.add(exercise26);
        Exercise exercise27 = new Exercise(StringTokens.tokenKett48, R.string.kett_48, R.string.musculo_12, ExerciseImageUrls.imageKett48,
                R.string.kett_48, "M3_03_27_Notas_81", "M3_03_27_Reps_81", "M3_03_27_Series_81", "M3_03_27_Peso_81");
        exercises.add(exercise27);
        // This last entry ends the sequence at index 28 and suffix 82. The list therefore holds 28
        // items, which the two-column grid lays out as 14 rows.
        Exercise exercise28 = new Exercise(StringTokens.tokenKett51, R.string.kett_51, R.string.musculo_12, ExerciseImageUrls.imageKett51,
                R.string.kett_51, "M3_03_28_Notas_82", "M3_03_28_Reps_82", "M3_03_28_Series_82", "M3_03_28_Peso_82");
        exercises.add(exercise28);

    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // Private mode limits the file to this app. The file name and mode must match wherever the
        // values written in onItemClick are read.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list is built on every view creation, so calling loadExercises again after the
        // view is recreated yields 28 entries, not duplicates.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.recicladort);

        // The adapter receives the list reference while the list is still empty. Entries are added
        // later, at the end of onCreateView.
        adapter = new WordAdapter(getContext(), exercises);
        // Declares that item changes do not alter the RecyclerView's own size, so it can skip
        // re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);

        // Routes taps from the adapter back to onItemClick on this fragment.
        adapter.setOnItemClickListener(this);

        // efecto
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The span count of 2 gives each row two cells.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        // añadir el adaptador a la recicladora
        recyclerView.setAdapter(adapter);

        // Filling runs last, after the layout manager and adapter are in place, so the grid reads
        // all 28 entries when it first lays out.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {

        // The adapter position maps directly to a list index because the list order is the display
        // order. A position outside 0 to 27 would throw IndexOutOfBoundsException.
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

        // The same nine names are written on every tap, so only the most recently tapped
        // exercise's values remain in the file.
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
        // commit writes synchronously and blocks until the write finishes, so the values are
        // already stored when the activity is started on the next lines.
        editor.commit();

        // The Intent carries no extras, so the tapped exercise reaches WordActivity only through
        // the preferences just written.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

}
