/*
 * Shows a fixed list of eighteen exercises in a two-column grid. When one is tapped, it saves that
 * exercise's fields to shared preferences and opens WordActivity. onCreateView wraps the exercises
 * list in a WordAdapter, registers this fragment as the click listener, and then fills the list
 * through populateExercises. The tapped position arrives in onItemClick and indexes that same
 * list. The Intent carries no extras, so the selection is left only in the "spWords" preferences.
 */
package app.exercise9;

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
 * Because the fragment is its own item click listener, a click position is read directly as an
 * index into the exercises list.
 */
public class ExercisesFragment2 extends Fragment implements WordAdapter.OnItemClickListener {
    /**
     * Set in onCreateView and written in onItemClick.
     */
    private SharedPreferences preferences;
    WordAdapter adapter;
    /**
     * Replaced by a new empty list on each onCreateView call and then filled with the eighteen
     * entries; its index order is the grid order.
     */
    private List<Exercise> exercises;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // Mode 0 is Context.MODE_PRIVATE, so only this app can open the file.
        preferences = getContext().getSharedPreferences("spWords", 0);

        exercises = new ArrayList<>();

        RecyclerView recyclerView = rootView.findViewById(R.id.recicladort);
        // The adapter receives the list while it is still empty; populateExercises fills this same
        // list instance afterwards.
        adapter = new WordAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        // Registering this fragment sends every tap to onItemClick below.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 2 places two items per row, so the eighteen entries fill nine rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        populateExercises();

        return rootView;
    }

    /**
     * Each call appends eighteen entries in a fixed order. A second call on the same list would
     * add another eighteen, which is why onCreateView creates a fresh list first.
     */
    private void populateExercises() {
        Exercise currentWord;

        // Each entry takes one StringTokens token and one ExerciseImageUrls token, passes the
        // matching R.string id twice, and shares R.string.musculo_6. It also gets four keys of the
        // form M5_03_NN_Notas/Reps/Series/Peso_K. NN runs from 01 to 18 and K from 55 to 72 down
        // the list; this first entry uses 01 and 55.
        currentWord = new Exercise(StringTokens.kett04, R.string.kett_04, R.string.musculo_6, ExerciseImageUrls.kett04, R.string.kett_04,"M5_03_01_Notas_55","M5_03_01_Reps_55", "M5_03_01_Series_55", "M5_03_01_Peso_55");
        exercises.add(currentWord);

        currentWord = new Exercise(StringTokens.kett05, R.string.kett_05, R.string.musculo_6, ExerciseImageUrls.kett05, R.string.kett_05, "M5_03_02_Notas_56", "M5_03_02_Reps_56", "M5_03_02_Series_56", "M5_03_02_Peso_56");
        exercises.add(currentWord);

        currentWord = new Exercise(StringTokens.kett13, R.string.kett_13, R.string.musculo_6, ExerciseImageUrls.kett13, R.string.kett_13, "M5_03_03_Notas_57", "M5_03_03_Reps_57", "M5_03_03_Series_57", "M5_03_03_Peso_57");
        exercises.add(currentWord);

        currentWord = new Exercise(StringTokens.kett15, R.string.kett_15, R.string.musculo_6, ExerciseImageUrls.kett15, R.string.kett_15, "M5_03_04_Notas_58", "M5_03_04_Reps_58", "M5_03_04_Series_58", "M5_03_04_Peso_58");
        exercises.add(currentWord);

        currentWord = new Exercise(StringTokens.kett24, R.string.kett_24, R.string.musculo_6, ExerciseImageUrls.kett24, R.string.kett_24, "M5_03_05_Notas_59", "M5_03_05_Reps_59", "M5_03_05_Series_59", "M5_03_05_Peso_59");
        exercises.add(currentWord);

        currentWord = new Exercise(StringTokens.kett25, R.string.kett_25, R.string.musculo_6, ExerciseImageUrls.kett25, R.string.kett_25, "M5_03_06_Notas_60", "M5_03_06_Reps_60", "M5_03_06_Series_60", "M5_03_06_Peso_60");
        exercises.add(currentWord);

        currentWord = new Exercise(StringTokens.kett26, R.string.kett_26, R.string.musculo_6, ExerciseImageUrls.kett26, R.string.kett_26, "M5_03_07_Notas_61", "M5_03_07_Reps_61", "M5_03_07_Series_61", "M5_03_07_Peso_61");
        exercises.add(currentWord);

        currentWord = new Exercise(StringTokens.kett27, R.string.kett_27, R.string.musculo_6, ExerciseImageUrls.kett27, R.string.kett_27, "M5_03_08_Notas_62", "M5_03_08_Reps_62", "M5_03_08_Series_62", "M5_03_08_Peso_62");
        exercises.add(currentWord);

        currentWord = new Exercise(StringTokens.kett28, R.string.kett_28, R.string.musculo_6, ExerciseImageUrls.kett28, R.string.kett_28, "M5_03_09_Notas_63", "M5_03_09_Reps_63", "M5_03_09_Series_63", "M5_03_09_Peso_63");
        exercises.add(currentWord);

        currentWord = new Exercise(StringTokens.kett29, R.string.kett_29, R.string.musculo_6, ExerciseImageUrls.kett29, R.string.kett_29, "M5_03_10_Notas_64", "M5_03_10_Reps_64", "M5_03_10_Series_64", "M5_03_10_Peso_64");
        exercises.add(currentWord);

        currentWord = new Exercise(StringTokens.kett30, R.string.kett_30, R.string.musculo_6, ExerciseImageUrls.kett30, R.string.kett_30, "M5_03_11_Notas_65", "M5_03_11_Reps_65", "M5_03_11_Series_65", "M5_03_11_Peso_65");
        exercises.add(currentWord);

        currentWord = new Exercise(StringTokens.kett32, R.string.kett_32, R.string.musculo_6, ExerciseImageUrls.kett32, R.string.kett_32, "M5_03_12_Notas_66", "M5_03_12_Reps_66", "M5_03_12_Series_66", "M5_03_12_Peso_66");
        exercises.add(currentWord);

        currentWord = new Exercise(StringTokens.kett33, R.string.kett_33, R.string.musculo_6, ExerciseImageUrls.kett33, R.string.kett_33, "M5_03_13_Notas_67", "M5_03_13_Reps_67", "M5_03_13_Series_67", "M5_03_13_Peso_67");
        exercises.add(currentWord);

        currentWord = new Exercise(StringTokens.kett34, R.string.kett_34, R.string.musculo_6, ExerciseImageUrls.kett34, R.string.kett_34, "M5_03_14_Notas_68", "M5_03_14_Reps_68", "M5_03_14_Series_68", "M5_03_14_Peso_68");
        exercises.add(currentWord);

        currentWord = new Exercise(StringTokens.kett35, R.string.kett_35, R.string.musculo_6, ExerciseImageUrls.kett35, R.string.kett_35, "M5_03_15_Notas_69", "M5_03_15_Reps_69", "M5_03_15_Series_69", "M5_03_15_Peso_69");
        exercises.add(currentWord);

        currentWord = new Exercise(StringTokens.kett36, R.string.kett_36, R.string.musculo_6, ExerciseImageUrls.kett36, R.string.kett_36, "M5_03_16_Notas_70", "M5_03_16_Reps_70", "M5_03_16_Series_70", "M5_03_16_Peso_70");
        exercises.add(currentWord);

        currentWord = new Exercise(StringTokens.kett51, R.string.kett_51, R.string.musculo_6, ExerciseImageUrls.kett51, R.string.kett_51, "M5_03_17_Notas_71", "M5_03_17_Reps_71", "M5_03_17_Series_71", "M5_03_17_Peso_71");
        exercises.add(currentWord);

        // This is the last entry, at index 17, with NN 18 and K 72. A new entry would continue the
        // pattern with 19 and 73.
        currentWord = new Exercise(StringTokens.kett58, R.string.kett_58, R.string.musculo_6, ExerciseImageUrls.kett58, R.string.kett_58, "M5_03_18_Notas_72", "M5_03_18_Reps_72", "M5_03_18_Series_72", "M5_03_18_Peso_72");
        exercises.add(currentWord);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Position matches this list's index because populateExercises is the only code that adds
        // to it. A position outside 0 to size-1 throws IndexOutOfBoundsException from
        // ArrayList.get.
        Exercise clickedItem = exercises.get(position);

        //Obtenemos el String que queremos mandar
        int wordToSend = clickedItem.getWord();
        // Three of the values read here are ints and six are Strings, matching the putInt and
        // putString calls below key for key.
        int pos = clickedItem.getPos();
        String gif = clickedItem.getGif();
        int texto = clickedItem.getTexto();
        String video = clickedItem.getVideo();
        String notas = clickedItem.getNotas();
        String reps = clickedItem.getReps();
        String series = clickedItem.getSeries();
        String peso = clickedItem.getPeso();


        //Obtenemos el editor del SharedPreferences
        SharedPreferences.Editor spEditor = preferences.edit();

        //Y las actualizamos
        spEditor.putInt("word", wordToSend);
        // Every click overwrites the same nine keys, so only the most recently tapped exercise is
        // kept.
        spEditor.putInt("pos", pos);
        spEditor.putString("gif", gif);
        spEditor.putInt("texto", texto);
        spEditor.putString("video", video);
        spEditor.putString("notas", notas);
        spEditor.putString("reps", reps);
        spEditor.putString("series", series);
        spEditor.putString("peso", peso);

        //Con esto guardamos nuestros cambios
        spEditor.commit();

        //Y vamos a la segunda actividad
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The commit above writes synchronously, so the nine values are stored before this
        // activity start is requested.
        startActivity(intent);
    }
}
