/*
 * Shows a two-column grid of four fixed exercise entries. Tapping one copies that entry's fields
 * into the "spWords" preferences file and then opens WordActivity. onCreateView builds the list,
 * gives it to a WordAdapter, registers this fragment as the click listener and then fills the list
 * through loadExercises. onItemClick finds the tapped entry by its position in that same list. The
 * other exercise fragments write the same file and keys, so each tap replaces what the previous
 * tap stored.
 */
package app.exercises;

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
import model.Exercise;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;

public class BosuFragment extends Fragment implements WordAdapter.OnItemClickListener{

    private SharedPreferences prefs;
    private List<Exercise> exercises;
    WordAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // Set while the view is built; clicks can only come from this view, so prefs is ready
        // before onItemClick runs.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list each time the view is created, so rebuilding the view does not add the four
        // entries a second time.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(),exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter with no notify call. The entries reach the grid because they go
        // into the same list object the adapter was given, before this view is returned for its
        // first layout.
        loadExercises();
        return v;
    }

    private void loadExercises(){
        // The order here is the grid order, positions 0 to 3. Each entry's key strings carry a
        // slot index from 01 to 04 and a trailing number from 55 to 58.
        Exercise e1 = new Exercise(StringTokens.tokenBosu29,R.string.bosu_29,R.string.musculo_1,ExerciseImageUrls.imageBosu29,
                R.string.bosu_29,"M1_07_01_Notas_55","M1_07_01_Reps_55","M1_07_01_Series_55","M1_07_01_Peso_55");
        exercises.add(e1);
        Exercise e2 = new Exercise(StringTokens.tokenBosu30,R.string.bosu_30,R.string.musculo_1,ExerciseImageUrls.imageBosu30,
                R.string.bosu_30,"M1_07_02_Notas_56","M1_07_02_Reps_56","M1_07_02_Series_56","M1_07_02_Peso_56");
        exercises.add(e2);
        Exercise e3 = new Exercise(StringTokens.tokenBosu31,R.string.bosu_31,R.string.musculo_1,ExerciseImageUrls.imageBosu31,
                R.string.bosu_31,"M1_07_03_Notas_57","M1_07_03_Reps_57","M1_07_03_Series_57","M1_07_03_Peso_57");
        exercises.add(e3);
        Exercise e4 = new Exercise(StringTokens.tokenBosu66,R.string.bosu_66,R.string.musculo_1,ExerciseImageUrls.imageBosu66,
                R.string.bosu_66,"M1_07_04_Notas_58","M1_07_04_Reps_58","M1_07_04_Series_58","M1_07_04_Peso_58");
        exercises.add(e4);
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position indexes the list in loadExercises order; for example, the third cell gives
        // position 2 and the bosu_31 entry.
        Exercise ej = exercises.get(position);

        int palabra = ej.getWord();
        int pos = ej.getPos();
        String gif = ej.getGif();
        int texto = ej.getTexto();
        String video = ej.getVideo();
        String notas = ej.getNotas();
        String reps = ej.getReps();
        String series = ej.getSeries();
        String peso = ej.getPeso();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", palabra);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // commit writes synchronously, so the values are stored before WordActivity starts; its
        // boolean result is not checked.
        editor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }
}
