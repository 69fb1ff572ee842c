/*
 * Shows a fixed set of seventeen exercises in a two-column grid and hands the tapped one to
 * WordActivity through shared preferences. onCreateView builds an empty list, gives that same list
 * object to WordAdapter, attaches the adapter, and only then fills the list with loadExercises. A
 * tap reaches onItemClick with a position that indexes that list. onItemClick writes the
 * exercise's nine fields into the "spWords" preferences file and starts WordActivity with an
 * intent that carries no extras.
 */
package app.exercises3;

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

public class ExerciseFragment  extends Fragment implements WordAdapter.OnItemClickListener{
    /**
     * A new list is made in each onCreateView call and shared by reference with the adapter.
     * onItemClick indexes it directly, so its order is the grid order.
     */
    private List<Exercise> exercises;
    WordAdapter adapter;
    /**
     * Assigned in onCreateView, the same call that builds the grid whose taps reach onItemClick,
     * so it is set before onItemClick uses it.
     */
    private SharedPreferences prefs;


    /**
     * Appends seventeen entries in a fixed order: eight with R.string.musculo_8 first, then nine
     * with R.string.musculo_9, so the trx numbers interleave (trx_24 is followed by trx_03). Each
     * entry passes its trx string resource twice. Its four trailing strings differ only in Notas,
     * Reps, Series and Peso and share one numbering, such as M7_06_01 with 55 for the first entry.
     * It only appends, so a second call on the same list would show each exercise twice.
     */
    private void loadExercises(){

        Exercise exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx02,R.string.trx_02,R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageTrx02,R.string.trx_02,"M7_06_01_Notas_55",
                "M7_06_01_Reps_55","M7_06_01_Series_55",
                "M7_06_01_Peso_55");
        exercises.add(exercise);

        exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx04,R.string.trx_04,R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageTrx04,R.string.trx_04,"M7_06_03_Notas_57",
                "M7_06_03_Reps_57","M7_06_03_Series_57",
                "M7_06_03_Peso_57");
        exercises.add(exercise);

        exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx06,R.string.trx_06,R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageTrx06,R.string.trx_06,"M7_06_05_Notas_59",
                "M7_06_05_Reps_59","M7_06_05_Series_59",
                "M7_06_05_Peso_59");
        exercises.add(exercise);

        exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx12,R.string.trx_12,R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageTrx12,R.string.trx_12,"M7_06_07_Notas_61",
                "M7_06_07_Reps_61","M7_06_07_Series_61",
                "M7_06_07_Peso_61");
        exercises.add(exercise);

        exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx14,R.string.trx_14,R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageTrx14,R.string.trx_14,"M7_06_09_Notas_63",
                "M7_06_09_Reps_63","M7_06_09_Series_63",
                "M7_06_09_Peso_63");
        exercises.add(exercise);

        exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx22,R.string.trx_22,R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageTrx22,R.string.trx_22,"M7_06_15_Notas_69",
                "M7_06_15_Reps_69","M7_06_15_Series_69",
                "M7_06_15_Peso_69");
        exercises.add(exercise);

        exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx23,R.string.trx_23,R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageTrx23,R.string.trx_23,"M7_06_16_Notas_70",
                "M7_06_16_Reps_70","M7_06_16_Series_70",
                "M7_06_16_Peso_70");
        exercises.add(exercise);

        exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx24,R.string.trx_24,R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageTrx24,R.string.trx_24,"M7_06_17_Notas_71",
                "M7_06_17_Reps_71","M7_06_17_Series_71",
                "M7_06_17_Peso_71");
        exercises.add(exercise);



        exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx03,R.string.trx_03,R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageTrx03,R.string.trx_03,"M7_06_02_Notas_56",
                "M7_06_02_Reps_56","M7_06_02_Series_56",
                "M7_06_02_Peso_56");
        exercises.add(exercise);

        exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx05,R.string.trx_05,R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageTrx05,R.string.trx_05,"M7_06_04_Notas_58",
                "M7_06_04_Reps_58","M7_06_04_Series_58",
                "M7_06_04_Peso_58");
        exercises.add(exercise);

        exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx07,R.string.trx_07,R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageTrx07,R.string.trx_07,"M7_06_06_Notas_60",
                "M7_06_06_Reps_60","M7_06_06_Series_60",
                "M7_06_06_Peso_60");
        exercises.add(exercise);

        exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx13,R.string.trx_13,R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageTrx13,R.string.trx_13,"M7_06_08_Notas_62",
                "M7_06_08_Reps_62","M7_06_08_Series_62",
                "M7_06_08_Peso_62");
        exercises.add(exercise);

        exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx15,R.string.trx_15,R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageTrx15,R.string.trx_15,"M7_06_10_Notas_64",
                "M7_06_10_Reps_64","M7_06_10_Series_64",
                "M7_06_10_Peso_64");
        exercises.add(exercise);

        exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx16,R.string.trx_16,R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageTrx16,R.string.trx_16,"M7_06_11_Notas_65",
                "M7_06_11_Reps_65","M7_06_11_Series_65",
                "M7_06_11_Peso_65");
        exercises.add(exercise);

        exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx17,R.string.trx_17,R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageTrx17,R.string.trx_17,"M7_06_12_Notas_66",
                "M7_06_12_Reps_66","M7_06_12_Series_66",
                "M7_06_12_Peso_66");
        exercises.add(exercise);

        exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx18,R.string.trx_18,R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageTrx18,R.string.trx_18,"M7_06_13_Notas_67",
                "M7_06_13_Reps_67","M7_06_13_Series_67",
                "M7_06_13_Peso_67");
        exercises.add(exercise);

        exercise = new Exercise(app.exercise.res.StringTokens.tokenTrx19,R.string.trx_19,R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageTrx19,R.string.trx_19,"M7_06_14_Notas_68",
                "M7_06_14_Reps_68","M7_06_14_Series_68",
                "M7_06_14_Peso_68");
        exercises.add(exercise);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // Each tap's values go into this spWords file under fixed keys, replacing the previous
        // tap's values.
        prefs = this.getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list per view creation, so recreating the view rebuilds the seventeen entries
        // instead of adding them to an old list.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);

        adapter = new WordAdapter(getContext(),exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns: 17 entries fill eight full rows and leave one cell in a ninth.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // The list is filled after setAdapter with no change notification. It is complete before
        // the returned view gets its first layout pass.
        loadExercises();

        return v;

    }

    @Override
    public void onItemClick(View view, int position) {
        // position works as a direct index because the adapter was built on this same list object.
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
        // commit writes synchronously before returning, so the nine values are stored before
        // startActivity runs.
        editor.commit();

        // No extras are added; the selection travels only through the spWords preferences written
        // above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }
}
