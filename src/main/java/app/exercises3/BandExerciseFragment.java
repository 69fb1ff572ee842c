/*
 * Shows a fixed set of sixteen exercises as a two-column grid and opens a detail screen for the
 * one the user taps. onCreateView builds an empty list, hands it to a WordAdapter that reports
 * taps back to this fragment, then fills it through loadExercises. onItemClick reads the tapped
 * Exercise's nine values, stores them under fixed keys in the private preferences file spWords,
 * and only then starts WordActivity. Both the exercises list and prefs are set in onCreateView, so
 * they must exist before any tap arrives.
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
import app.exercise.res.ExerciseImageUrls;
import exercisemedia.exercisedata;
import model.Exercise;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;

public class BandExerciseFragment extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Backing list for the grid, null until onCreateView runs; index i here is the position
     * onItemClick receives for card i, so the order of adds decides which card opens which
     * exercise.
     */
    private List<Exercise> exercises;
    WordAdapter adapter;
    /**
     * Handle to the spWords preferences file, opened in onCreateView and rewritten on every tap.
     */
    private SharedPreferences prefs;

    /**
     * Appends entries in display order; each Exercise gets a token from exercisedata, string
     * resources, an image URL from ExerciseImageUrls and four per-entry strings. It only appends,
     * so calling it twice on the same list would show every exercise twice.
     */
    private void loadExercises() {

        // First group: seven entries whose third argument is R.string.musculo_8; the first and
        // fifth arguments name the same string resource.
        Exercise bandas07 = new Exercise(exercisedata.tokenBandas07,R.string.bandas_07, R.string.musculo_8, ExerciseImageUrls.imageBandas07,R.string.bandas_07,"M7_02_04_Notas_58","M7_02_04_Reps_58","M7_02_04_Series_58","M7_02_04_Peso_58");
        exercises.add(bandas07);
        Exercise bandas08 = new Exercise(exercisedata.tokenBandas08,R.string.bandas_08, R.string.musculo_8, ExerciseImageUrls.imageBandas08,R.string.bandas_08,"M7_02_05_Notas_59","M7_02_05_Reps_59","M7_02_05_Series_59","M7_02_05_Peso_59");
        exercises.add(bandas08);
        Exercise bandas12 = new Exercise(exercisedata.tokenBandas12,R.string.bandas_12, R.string.musculo_8, ExerciseImageUrls.imageBandas12,R.string.bandas_12,"M7_02_07_Notas_61","M7_02_07_Reps_61","M7_02_07_Series_61","M7_02_07_Peso_61");
        exercises.add(bandas12);
        Exercise bandas13 = new Exercise(exercisedata.tokenBandas13,R.string.bandas_13, R.string.musculo_8, ExerciseImageUrls.imageBandas13,R.string.bandas_13,"M7_02_08_Notas_62","M7_02_08_Reps_62","M7_02_08_Series_62","M7_02_08_Peso_62");
        exercises.add(bandas13);
        Exercise bandas14 = new Exercise(exercisedata.tokenBandas14,R.string.bandas_14, R.string.musculo_8, ExerciseImageUrls.imageBandas14,R.string.bandas_14,"M7_02_09_Notas_63","M7_02_09_Reps_63","M7_02_09_Series_63","M7_02_09_Peso_63");
        exercises.add(bandas14);
        Exercise bandas28 = new Exercise(exercisedata.tokenBandas28,R.string.bandas_28, R.string.musculo_8, ExerciseImageUrls.imageBandas28,R.string.bandas_28,"M7_02_19_Notas_73","M7_02_19_Reps_73","M7_02_19_Series_73","M7_02_19_Peso_73");
        exercises.add(bandas28);
        Exercise bandas31 = new Exercise(exercisedata.tokenBandas31,R.string.bandas_31, R.string.musculo_8, ExerciseImageUrls.imageBandas31,R.string.bandas_31,"M7_02_22_Notas_76","M7_02_22_Reps_76","M7_02_22_Series_76","M7_02_22_Peso_76");
        exercises.add(bandas31);

        // Second group: nine entries with R.string.musculo_9, bringing the total to sixteen; list
        // order, not the numbers in the names, sets where each card appears.
        Exercise bandas02 = new Exercise(exercisedata.tokenBandas02,R.string.bandas_02, R.string.musculo_9, ExerciseImageUrls.imageBandas02,R.string.bandas_02,"M7_02_01_Notas_55","M7_02_01_Reps_55","M7_02_01_Series_55","M7_02_01_Peso_55");
        exercises.add(bandas02);
        Exercise bandas03 = new Exercise(exercisedata.tokenBandas03,R.string.bandas_03, R.string.musculo_9, ExerciseImageUrls.imageBandas03,R.string.bandas_03,"M7_02_02_Notas_56","M7_02_02_Reps_56","M7_02_02_Series_56","M7_02_02_Peso_56");
        exercises.add(bandas03);
        Exercise bandas04 = new Exercise(exercisedata.tokenBandas04,R.string.bandas_04, R.string.musculo_9, ExerciseImageUrls.imageBandas04,R.string.bandas_04,"M7_02_03_Notas_57","M7_02_03_Reps_57","M7_02_03_Series_57","M7_02_03_Peso_57");
        exercises.add(bandas04);
        Exercise bandas16 = new Exercise(exercisedata.tokenBandas16,R.string.bandas_16, R.string.musculo_9, ExerciseImageUrls.imageBandas16,R.string.bandas_16,"M7_02_10_Notas_64","M7_02_10_Reps_64","M7_02_10_Series_64","M7_02_10_Peso_64");
        exercises.add(bandas16);
        Exercise bandas20 = new Exercise(exercisedata.tokenBandas20,R.string.bandas_20, R.string.musculo_9, ExerciseImageUrls.imageBandas20,R.string.bandas_20,"M7_02_13_Notas_67","M7_02_13_Reps_67","M7_02_13_Series_67","M7_02_13_Peso_67");
        exercises.add(bandas20);
        Exercise bandas21 = new Exercise(exercisedata.tokenBandas21,R.string.bandas_21, R.string.musculo_9, ExerciseImageUrls.imageBandas21,R.string.bandas_21,"M7_02_14_Notas_68","M7_02_14_Reps_68","M7_02_14_Series_68","M7_02_14_Peso_68");
        exercises.add(bandas21);
        Exercise bandas22 = new Exercise(exercisedata.tokenBandas22,R.string.bandas_22, R.string.musculo_9, ExerciseImageUrls.imageBandas22,R.string.bandas_22,"M7_02_15_Notas_69","M7_02_15_Reps_69","M7_02_15_Series_69","M7_02_15_Peso_69");
        exercises.add(bandas22);
        Exercise bandas25 = new Exercise(exercisedata.tokenBandas25,R.string.bandas_25, R.string.musculo_9, ExerciseImageUrls.imageBandas25,R.string.bandas_25,"M7_02_16_Notas_70","M7_02_16_Reps_70","M7_02_16_Series_70","M7_02_16_Peso_70");
        exercises.add(bandas25);
        Exercise bandas26 = new Exercise(exercisedata.tokenBandas26,R.string.bandas_26, R.string.musculo_9, ExerciseImageUrls.imageBandas26,R.string.bandas_26,"M7_02_17_Notas_71","M7_02_17_Reps_71","M7_02_17_Series_71","M7_02_17_Peso_71");
        exercises.add(bandas26);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View v = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // getContext is non-null while the fragment is attached, which holds during onCreateView;
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list each time the view is recreated, so coming back to this fragment doesn't
        // pile a second copy of the exercises onto an old list.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = v.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        // Registering this fragment routes each tap to onItemClick with the adapter position.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns: sixteen entries fill exactly eight rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // Must run after the assignment above, because loadExercises adds to the exercises field
        // and would fail on a null list.
        loadExercises();

        return v;
    }

    @Override
    public void onItemClick(View v, int position) {
        // position indexes the list in load order, so tapping the third card selects the third
        // entry added; an out-of-range value would throw IndexOutOfBoundsException.
        final Exercise exercise = exercises.get(position);
        int id = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String video = exercise.getVideo();
        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // Hand the selected exercise to WordActivity through shared preferences
        SharedPreferences.Editor edit = prefs.edit();
        // All nine keys are overwritten on each tap, so the file holds only the most recent
        // selection.
        edit.putInt("word", id);
        edit.putInt("pos", pos);
        edit.putString("gif", gif);
        edit.putInt("texto", texto);
        edit.putString("video", video);
        edit.putString("notas", notas);
        edit.putString("reps", reps);
        edit.putString("series", series);
        edit.putString("peso", peso);
        // commit writes synchronously, so the values are stored before WordActivity is started
        // below.
        edit.commit();
        // The intent carries no extras; the selection reaches the next screen only through the
        // spWords values just saved.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }
}
