/*
 * Builds a fixed list of twenty-five Exercise entries and shows them as a two-column grid. Tapping
 * a tile copies that entry's values into the "spWords" preferences and opens WordActivity.
 * onCreateView prepares the preferences handle, a fresh list, the adapter and the grid, and then
 * fills the list through populateExercises. onItemClick looks up the tapped entry by adapter
 * position and writes it under fixed keys before starting the activity, so the selection travels
 * through shared preferences rather than intent extras. The list and the preferences field are set
 * only in onCreateView, so a click must not arrive before the view exists.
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
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import model.Exercise;

/**
 * The fragment is its own click listener; onCreateView registers it with the adapter.
 */
public class ExercisesFragment extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * A new adapter is created on each onCreateView call and bound to the grid, along with the
     * list created in that same call.
     */
    WordAdapter adapter;

    /**
     * Handle to the private "spWords" file. It is null until onCreateView runs, and onItemClick
     * needs it to be set before it can write.
     */
    private SharedPreferences prefs;

    /**
     * Null until onCreateView, which replaces it with a new list each time, so recreating the view
     * rebuilds the entries instead of appending a second copy.
     */
    private List<Exercise> exercises;

    /**
     * Appends the entries in display order, so a list index equals a grid position: index 0 is the
     * Z02 entry and index 24 is the Z105 entry. Every entry uses R.string.musculo_13. Each entry's
     * four strings share the prefix "M7_04_", followed by a two-digit slot from 01 to 25 and a
     * running number from 55 to 79, so no two entries share a string.
     */
    private void populateExercises() {

        // The same variable is reused for every entry. Each add stores the current reference
        // before the variable is reassigned, so the entries stay separate objects.
        Exercise exercise;

        // Example: this first entry ends up at index 0, and its strings carry slot 01 and number
        // 55.
        exercise = new Exercise(StringTokens.tokenZ02, R.string.z02, R.string.musculo_13, ExerciseImageUrls.imageZ02, R.string.Desc_z02,
                "M7_04_01_Notas_55",
                "M7_04_01_Reps_55",
                "M7_04_01_Series_55",
                "M7_04_01_Peso_55"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ03, R.string.z03, R.string.musculo_13, ExerciseImageUrls.imageZ03, R.string.Desc_z03,
                "M7_04_02_Notas_56",
                "M7_04_02_Reps_56",
                "M7_04_02_Series_56",
                "M7_04_02_Peso_56"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ08, R.string.z08, R.string.musculo_13, ExerciseImageUrls.imageZ08, R.string.Desc_z08,
                "M7_04_03_Notas_57",
                "M7_04_03_Reps_57",
                "M7_04_03_Series_57",
                "M7_04_03_Peso_57"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ11, R.string.z11, R.string.musculo_13, ExerciseImageUrls.imageZ11, R.string.Desc_z11,
                "M7_04_04_Notas_58",
                "M7_04_04_Reps_58",
                "M7_04_04_Series_58",
                "M7_04_04_Peso_58"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ15, R.string.z15, R.string.musculo_13, ExerciseImageUrls.imageZ15, R.string.Desc_z15,
                "M7_04_05_Notas_59",
                "M7_04_05_Reps_59",
                "M7_04_05_Series_59",
                "M7_04_05_Peso_59"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ18, R.string.z18, R.string.musculo_13, ExerciseImageUrls.imageZ18, R.string.Desc_z18,
                "M7_04_06_Notas_60",
                "M7_04_06_Reps_60",
                "M7_04_06_Series_60",
                "M7_04_06_Peso_60"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ22, R.string.z22, R.string.musculo_13, ExerciseImageUrls.imageZ22, R.string.Desc_z22,
                "M7_04_07_Notas_61",
                "M7_04_07_Reps_61",
                "M7_04_07_Series_61",
                "M7_04_07_Peso_61"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ23, R.string.z23, R.string.musculo_13, ExerciseImageUrls.imageZ23, R.string.Desc_z23,
                "M7_04_08_Notas_62",
                "M7_04_08_Reps_62",
                "M7_04_08_Series_62",
                "M7_04_08_Peso_62"
        );
        exercises.add(exercise);

        // Only this entry reads its token through a local variable; the value is still the
        // StringTokens constant, as in the other entries.
        String token = StringTokens.tokenZ28;
        exercise = new Exercise(token, R.string.z28, R.string.musculo_13, ExerciseImageUrls.imageZ28, R.string.Desc_z28,
                "M7_04_09_Notas_63",
                "M7_04_09_Reps_63",
                "M7_04_09_Series_63",
                "M7_04_09_Peso_63"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ34, R.string.z34, R.string.musculo_13, ExerciseImageUrls.imageZ34, R.string.Desc_z34,
                "M7_04_10_Notas_64",
                "M7_04_10_Reps_64",
                "M7_04_10_Series_64",
                "M7_04_10_Peso_64"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ37, R.string.z37, R.string.musculo_13, ExerciseImageUrls.imageZ37, R.string.Desc_z37,
                "M7_04_11_Notas_65",
                "M7_04_11_Reps_65",
                "M7_04_11_Series_65",
                "M7_04_11_Peso_65"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ40, R.string.z40, R.string.musculo_13, ExerciseImageUrls.imageZ40, R.string.Desc_z40,
                "M7_04_12_Notas_66",
                "M7_04_12_Reps_66",
                "M7_04_12_Series_66",
                "M7_04_12_Peso_66"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ49, R.string.z49, R.string.musculo_13, ExerciseImageUrls.imageZ49, R.string.Desc_z49,
                "M7_04_13_Notas_67",
                "M7_04_13_Reps_67",
                "M7_04_13_Series_67",
                "M7_04_13_Peso_67"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ50, R.string.z50, R.string.musculo_13, ExerciseImageUrls.imageZ50, R.string.Desc_z50,
                "M7_04_14_Notas_68",
                "M7_04_14_Reps_68",
                "M7_04_14_Series_68",
                "M7_04_14_Peso_68"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ54, R.string.z54, R.string.musculo_13, ExerciseImageUrls.imageZ54, R.string.Desc_z54,
                "M7_04_15_Notas_69",
                "M7_04_15_Reps_69",
                "M7_04_15_Series_69",
                "M7_04_15_Peso_69"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ55, R.string.z55, R.string.musculo_13, ExerciseImageUrls.imageZ55, R.string.Desc_z55,
                "M7_04_16_Notas_70",
                "M7_04_16_Reps_70",
                "M7_04_16_Series_70",
                "M7_04_16_Peso_70"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ56, R.string.z56, R.string.musculo_13, ExerciseImageUrls.imageZ56, R.string.Desc_z56,
                "M7_04_17_Notas_71",
                "M7_04_17_Reps_71",
                "M7_04_17_Series_71",
                "M7_04_17_Peso_71"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ59, R.string.z59, R.string.musculo_13, ExerciseImageUrls.imageZ59, R.string.Desc_z59,
                "M7_04_18_Notas_72",
                "M7_04_18_Reps_72",
                "M7_04_18_Series_72",
                "M7_04_18_Peso_72"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ75, R.string.z75, R.string.musculo_13, ExerciseImageUrls.imageZ75, R.string.Desc_z75,
                "M7_04_19_Notas_73",
                "M7_04_19_Reps_73",
                "M7_04_19_Series_73",
                "M7_04_19_Peso_73"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ80, R.string.z80, R.string.musculo_13, ExerciseImageUrls.imageZ80, R.string.Desc_z80,
                "M7_04_20_Notas_74",
                "M7_04_20_Reps_74",
                "M7_04_20_Series_74",
                "M7_04_20_Peso_74"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ88, R.string.z88, R.string.musculo_13, ExerciseImageUrls.imageZ88, R.string.Desc_z88,
                "M7_04_21_Notas_75",
                "M7_04_21_Reps_75",
                "M7_04_21_Series_75",
                "M7_04_21_Peso_75"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ89, R.string.z89, R.string.musculo_13, ExerciseImageUrls.imageZ89, R.string.Desc_z89,
                "M7_04_22_Notas_76",
                "M7_04_22_Reps_76",
                "M7_04_22_Series_76",
                "M7_04_22_Peso_76"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ91, R.string.z91, R.string.musculo_13, ExerciseImageUrls.imageZ91, R.string.Desc_z91,
                "M7_04_23_Notas_77",
                "M7_04_23_Reps_77",
                "M7_04_23_Series_77",
                "M7_04_23_Peso_77"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ101, R.string.z101, R.string.musculo_13, ExerciseImageUrls.imageZ101, R.string.Desc_z101,
                "M7_04_24_Notas_78",
                "M7_04_24_Reps_78",
                "M7_04_24_Series_78",
                "M7_04_24_Peso_78"
        );
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenZ105, R.string.z105, R.string.musculo_13, ExerciseImageUrls.imageZ105, R.string.Desc_z105,
                "M7_04_25_Notas_79",
                "M7_04_25_Reps_79",
                "M7_04_25_Series_79",
                "M7_04_25_Peso_79"
        );
        // Last entry, at index 24; the list holds 25 items when this method returns.
        exercises.add(exercise);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // SwissExercisesFragment opens the same file name and writes the same keys, so both
        // screens overwrite one shared selection.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);


        exercises = new ArrayList<>();

        RecyclerView recicladort = (RecyclerView) view.findViewById(R.id.recicladort);

        // The adapter receives the list while it is still empty. The entries are added later by
        // populateExercises, after setAdapter, and this method makes no notify call.
        adapter = new WordAdapter(getContext(), exercises);

        // Declares that changes to the adapter's content do not change the RecyclerView's own
        // size, which lets it skip a full relayout when items change.
        recicladort.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        // Animation when items appear
        recicladort.setItemAnimator(new DefaultItemAnimator());
        // Two columns: indices 0 and 1 form the first row, 2 and 3 the second, and so on. The Z105
        // entry at index 24 sits alone in the thirteenth row.
        recicladort.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recicladort.setAdapter(adapter);

//************Set exercises
        populateExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos comes from the adapter and is used directly as a list index, so the adapter's order
        // must match the list's order. A position outside 0–24 makes ArrayList.get throw
        // IndexOutOfBoundsException.
        Exercise exercise = exercises.get(pos);

        // Reads every value of the tapped entry. For a tap at pos 2, these come from the third
        // entry, the one built from tokenZ08 and the M7_04_03 strings.
        int wordId = exercise.getWord();
        int pos1 = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String video = exercise.getVideo();

        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        //Store for WordActivity
        SharedPreferences.Editor editor = prefs.edit();
        // The keys are fixed, so each click replaces the previous selection and the file holds
        // only the last tapped exercise.
        editor.putInt("word", wordId);
        editor.putInt("pos", pos1);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // commit writes the values synchronously, so they are stored before startActivity is
        // reached.
        editor.commit();


        // The intent carries no extras; the selection is passed only through the preferences
        // written above.
        Intent wordIntent = new Intent(getContext(), WordActivity.class);
        startActivity(wordIntent);
    }
}
