/*
 * Lists eleven fixed exercise entries in a two-column grid. When one is tapped, it saves that
 * entry's fields under shared keys in the "spWords" preferences file and launches WordActivity.
 * onCreateView first wires a WordAdapter to an empty list and makes this fragment its click
 * listener, then fills the list through loadExercises. onItemClick turns an adapter position back
 * into the entry from that list. Only one selection is kept at a time: every tap, from here or
 * from the sibling fragments using the same file, overwrites all nine keys.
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

public class KettlebellFragment extends Fragment implements WordAdapter.OnItemClickListener{

    /**
     * Assigned in onCreateView and read only in onItemClick.
     */
    private SharedPreferences prefs;
    /**
     * Shared with the adapter by reference; its order defines the grid positions.
     */
    private List<Exercise> exercises;
    /**
     * Holds this fragment as its item click listener.
     */
    WordAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Replaced on each view creation, so going back to this fragment after its view was
        // destroyed starts from an empty list again rather than holding 22 entries.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(),exercises);
        // The grid's size does not change when its contents change.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns; the eleven entries make six rows, and the last row holds only the eleventh
        // entry.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView.setAdapter(adapter);

        // Filled after setAdapter without a notify call. This works because the adapter received
        // this same list and the first layout happens after the view is returned.
        loadExercises();
        return v;
    }

    private void loadExercises(){
        // Positions 0 to 10 follow this order. The key strings share the M1_03 prefix, with a slot
        // index from 01 to 11 and a trailing number from 55 to 65. Every entry passes
        // R.string.musculo_1 as its third argument.
        Exercise e1 = new Exercise(StringTokens.tokenKett13,R.string.kett_13,R.string.musculo_1,ExerciseImageUrls.imageKett13,
                R.string.kett_13,"M1_03_01_Notas_55","M1_03_01_Reps_55","M1_03_01_Series_55","M1_03_01_Peso_55");
        exercises.add(e1);
        Exercise e2 = new Exercise(StringTokens.tokenKett31,R.string.kett_31,R.string.musculo_1,ExerciseImageUrls.imageKett31,
                R.string.kett_31,"M1_03_02_Notas_56","M1_03_02_Reps_56","M1_03_02_Series_56","M1_03_02_Peso_56");
        exercises.add(e2);
        Exercise e3 = new Exercise(StringTokens.tokenKett42,R.string.kett_42,R.string.musculo_1,ExerciseImageUrls.imageKett42,
                R.string.kett_42,"M1_03_03_Notas_57","M1_03_03_Reps_57","M1_03_03_Series_57","M1_03_03_Peso_57");
        exercises.add(e3);
        Exercise e4 = new Exercise(StringTokens.tokenKett43,R.string.kett_43,R.string.musculo_1,ExerciseImageUrls.imageKett43,
                R.string.kett_43,"M1_03_04_Notas_58","M1_03_04_Reps_58","M1_03_04_Series_58","M1_03_04_Peso_58");
        exercises.add(e4);
        Exercise e5 = new Exercise(StringTokens.tokenKett49,R.string.kett_49,R.string.musculo_1,ExerciseImageUrls.imageKett49,
                R.string.kett_49,"M1_03_05_Notas_59","M1_03_05_Reps_59","M1_03_05_Series_59","M1_03_05_Peso_59");
        exercises.add(e5);
        Exercise e6 = new Exercise(StringTokens.tokenKett55,R.string.kett_55,R.string.musculo_1,ExerciseImageUrls.imageKett55,
                R.string.kett_55,"M1_03_06_Notas_60","M1_03_06_Reps_60","M1_03_06_Series_60","M1_03_06_Peso_60");
        exercises.add(e6);
        Exercise e7 = new Exercise(StringTokens.tokenKett56,R.string.kett_56,R.string.musculo_1,ExerciseImageUrls.imageKett56,
                R.string.kett_56,"M1_03_07_Notas_61","M1_03_07_Reps_61","M1_03_07_Series_61","M1_03_07_Peso_61");
        exercises.add(e7);
        Exercise e8 = new Exercise(StringTokens.tokenKett57,R.string.kett_57,R.string.musculo_1,ExerciseImageUrls.imageKett57,
                R.string.kett_57,"M1_03_08_Notas_62","M1_03_08_Reps_62","M1_03_08_Series_62","M1_03_08_Peso_62");
        exercises.add(e8);
        Exercise e9 = new Exercise(StringTokens.tokenKett58,R.string.kett_58,R.string.musculo_1,ExerciseImageUrls.imageKett58,
                R.string.kett_58,"M1_03_09_Notas_63","M1_03_09_Reps_63","M1_03_09_Series_63","M1_03_09_Peso_63");
        exercises.add(e9);
        Exercise e10 = new Exercise(StringTokens.tokenKett59,R.string.kett_59,R.string.musculo_1,ExerciseImageUrls.imageKett59,
                R.string.kett_59,"M1_03_10_Notas_64","M1_03_10_Reps_64","M1_03_10_Series_64","M1_03_10_Peso_64");
        exercises.add(e10);
        Exercise e11 = new Exercise(StringTokens.tokenKett60,R.string.kett_60,R.string.musculo_1,ExerciseImageUrls.imageKett60,
                R.string.kett_60,"M1_03_11_Notas_65","M1_03_11_Reps_65","M1_03_11_Series_65","M1_03_11_Peso_65");
        exercises.add(e11);

    }

    @Override
    public void onItemClick(View view, int position) {

        // The position comes from the adapter, which was built on this list, so it maps straight
        // to an index; for example, position 4 is the kett_49 entry. A value outside 0 to 10 would
        // throw.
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

        // Three ints ("word", "pos", "texto") and six strings are written in one edit, so they are
        // stored together by the commit below.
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
        // Synchronous write, so the saved values are in place before the activity starts; the
        // returned success flag is ignored.
        editor.commit();

        // No extras are added, so this Intent passes the choice only through the preferences just
        // written.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }
}
