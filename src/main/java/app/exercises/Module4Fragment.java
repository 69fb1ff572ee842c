/*
 * Lists nineteen fixed exercise entries in a two-column grid and hands the tapped one to
 * WordActivity. It does this by first writing the entry's nine fields to the "spWords" preferences
 * file. The view is built in a set order: inflate, open preferences, create an empty list, attach
 * it to a WordAdapter with this fragment as click listener, and only then fill it through
 * loadExercises. onItemClick reads the tapped entry back from that same list by position. The keys
 * match those written by the other exercise fragments, so only the most recent tap, from any of
 * them, is kept.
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

public class Module4Fragment extends Fragment implements WordAdapter.OnItemClickListener{

    /**
     * Opened in onCreateView; onItemClick uses it, which is fine because clicks only come from the
     * view created there.
     */
    private SharedPreferences prefs;
    /**
     * The adapter holds this same list, so an index here equals a grid position.
     */
    private List<Exercise> exercises;
    /**
     * Package-private; it is only set up in onCreateView.
     */
    WordAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // Private mode; the same file name is used by the sibling fragments, which write the same
        // keys.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Recreated with each view, so a destroyed and rebuilt view shows nineteen entries rather
        // than thirty-eight.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);
        // Built with the still-empty list; entries are added below through the same reference.
        adapter = new WordAdapter(getContext(),exercises);
        // The grid's own size does not change when its contents change.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns: nineteen entries give ten rows, and the last row holds only the z105 entry.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView.setAdapter(adapter);

        // Added after setAdapter with no notify call. The grid still shows them because the list
        // is shared with the adapter and filled before this view is returned and laid out.
        loadExercises();
        return v;
    }

    private void loadExercises(){
        // Unlike the other two exercise lists, the fifth argument is a separate Desc_ resource and
        // not the name resource repeated. The third argument is always R.string.musculo_1.
        Exercise e1 = new Exercise(StringTokens.tokenZ11,R.string.z11,R.string.musculo_1,ExerciseImageUrls.imageZ11,
                R.string.Desc_z11,"M1_04_01_Notas_55","M1_04_01_Reps_55","M1_04_01_Series_55","M1_04_01_Peso_55");
        // Adding order sets the grid order, positions 0 to 18. The keys use the M1_04 prefix, a
        // slot index from 01 to 19 and a trailing number from 55 to 73; for example, slot 10 ends
        // in 64.
        exercises.add(e1);
        Exercise e2 = new Exercise(StringTokens.tokenZ15,R.string.z15,R.string.musculo_1,ExerciseImageUrls.imageZ15,
                R.string.Desc_z15,"M1_04_02_Notas_56","M1_04_02_Reps_56","M1_04_02_Series_56","M1_04_02_Peso_56");
        exercises.add(e2);
        Exercise e3 = new Exercise(StringTokens.tokenZ17,R.string.z17,R.string.musculo_1,ExerciseImageUrls.imageZ17,
                R.string.Desc_z17,"M1_04_03_Notas_57","M1_04_03_Reps_57","M1_04_03_Series_57","M1_04_03_Peso_57");
        exercises.add(e3);
        Exercise e4 = new Exercise(StringTokens.tokenZ18,R.string.z18,R.string.musculo_1,ExerciseImageUrls.imageZ18,
                R.string.Desc_z18,"M1_04_04_Notas_58","M1_04_04_Reps_58","M1_04_04_Series_58","M1_04_04_Peso_58");
        exercises.add(e4);
        Exercise e5 = new Exercise(StringTokens.tokenZ21,R.string.z21,R.string.musculo_1,ExerciseImageUrls.imageZ21,
                R.string.Desc_z21,"M1_04_05_Notas_59","M1_04_05_Reps_59","M1_04_05_Series_59","M1_04_05_Peso_59");
        exercises.add(e5);
        Exercise e6 = new Exercise(StringTokens.tokenZ23,R.string.z23,R.string.musculo_1,ExerciseImageUrls.imageZ23,
                R.string.Desc_z23,"M1_04_06_Notas_60","M1_04_06_Reps_60","M1_04_06_Series_60","M1_04_06_Peso_60");
        exercises.add(e6);
        Exercise e7 = new Exercise(StringTokens.tokenZ34,R.string.z34,R.string.musculo_1,ExerciseImageUrls.imageZ34,
                R.string.Desc_z34,"M1_04_07_Notas_61","M1_04_07_Reps_61","M1_04_07_Series_61","M1_04_07_Peso_61");
        exercises.add(e7);
        Exercise e8 = new Exercise(StringTokens.tokenZ37,R.string.z37,R.string.musculo_1,ExerciseImageUrls.imageZ37,
                R.string.Desc_z37,"M1_04_08_Notas_62","M1_04_08_Reps_62","M1_04_08_Series_62","M1_04_08_Peso_62");
        exercises.add(e8);
        Exercise e9 = new Exercise(StringTokens.tokenZ40,R.string.z40,R.string.musculo_1,ExerciseImageUrls.imageZ40,
                R.string.Desc_z40,"M1_04_09_Notas_63","M1_04_09_Reps_63","M1_04_09_Series_63","M1_04_09_Peso_63");
        exercises.add(e9);
        Exercise e10 = new Exercise(StringTokens.tokenZ50,R.string.z50,R.string.musculo_1,ExerciseImageUrls.imageZ50,
                R.string.Desc_z50,"M1_04_10_Notas_64","M1_04_10_Reps_64","M1_04_10_Series_64","M1_04_10_Peso_64");
        exercises.add(e10);
        Exercise e11 = new Exercise(StringTokens.tokenZ55,R.string.z55,R.string.musculo_1,ExerciseImageUrls.imageZ55,
                R.string.Desc_z55,"M1_04_11_Notas_65","M1_04_11_Reps_65","M1_04_11_Series_65","M1_04_11_Peso_65");
        exercises.add(e11);
        Exercise e12 = new Exercise(StringTokens.tokenZ56,R.string.z56,R.string.musculo_1,ExerciseImageUrls.imageZ56,
                R.string.Desc_z56,"M1_04_12_Notas_66","M1_04_12_Reps_66","M1_04_12_Series_66","M1_04_12_Peso_66");
        exercises.add(e12);
        Exercise e13 = new Exercise(StringTokens.tokenZ59,R.string.z59,R.string.musculo_1,ExerciseImageUrls.imageZ59,
                R.string.Desc_z59,"M1_04_13_Notas_67","M1_04_13_Reps_67","M1_04_13_Series_67","M1_04_13_Peso_67");
        exercises.add(e13);
        Exercise e14 = new Exercise(StringTokens.tokenZ75,R.string.z75,R.string.musculo_1,ExerciseImageUrls.imageZ75,
                R.string.Desc_z75,"M1_04_14_Notas_68","M1_04_14_Reps_68","M1_04_14_Series_68","M1_04_14_Peso_68");
        exercises.add(e14);
        Exercise e15 = new Exercise(StringTokens.tokenZ80,R.string.z80,R.string.musculo_1,ExerciseImageUrls.imageZ80,
                R.string.Desc_z80,"M1_04_15_Notas_69","M1_04_15_Reps_69","M1_04_15_Series_69","M1_04_15_Peso_69");
        exercises.add(e15);
        Exercise e16 = new Exercise(StringTokens.tokenZ88,R.string.z88,R.string.musculo_1,ExerciseImageUrls.imageZ88,
                R.string.Desc_z88,"M1_04_16_Notas_70","M1_04_16_Reps_70","M1_04_16_Series_70","M1_04_16_Peso_70");
        exercises.add(e16);
        Exercise e17 = new Exercise(StringTokens.tokenZ89,R.string.z89,R.string.musculo_1,ExerciseImageUrls.imageZ89,
                R.string.Desc_z89,"M1_04_17_Notas_71","M1_04_17_Reps_71","M1_04_17_Series_71","M1_04_17_Peso_71");
        exercises.add(e17);
        Exercise e18 = new Exercise(StringTokens.tokenZ91,R.string.z91,R.string.musculo_1,ExerciseImageUrls.imageZ91,
                R.string.Desc_z91,"M1_04_18_Notas_72","M1_04_18_Reps_72","M1_04_18_Series_72","M1_04_18_Peso_72");
        exercises.add(e18);
        Exercise e19 = new Exercise(StringTokens.tokenZ105,R.string.z105,R.string.musculo_1,ExerciseImageUrls.imageZ105,
                R.string.Desc_z105,"M1_04_19_Notas_73","M1_04_19_Reps_73","M1_04_19_Series_73","M1_04_19_Peso_73");
        exercises.add(e19);

    }

    @Override
    public void onItemClick(View view, int position) {

        // The list is in loadExercises order; for example, position 9 is the z50 entry (slot 10).
        // A position outside 0 to 18 would throw.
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

        // All nine values go into a single edit, so the commit stores them together and no key
        // keeps a value from an earlier selection.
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
        // commit blocks until the write finishes, so the values are stored before WordActivity is
        // launched; its boolean result is not used.
        editor.commit();

        // The Intent carries no extras; the chosen exercise reaches the new activity only through
        // the preferences written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }
}
