/*
 * Shows a fixed catalogue of 34 exercises in a two-column grid. When an item is tapped, it stores
 * that exercise's fields in the private "spWords" preferences file and opens WordActivity.
 * onCreateView builds an empty list and hands it to a WordAdapter, with this fragment as the click
 * listener. It attaches the adapter to the RecyclerView and only then fills the list through
 * loadExercises. The list ties the two halves together: onItemClick looks up the tapped position
 * in that same list, so adapter positions and list indices must stay in step.
 */
package app.exercise11;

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
 * Acts as its own item click listener, so the adapter calls back into onItemClick with the
 * position of the tapped cell.
 */
public class ExercisesFragment extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Replaced with a new instance every time onCreateView runs, together with the list it wraps.
     */
    WordAdapter adapter;
    /**
     * Rebuilt empty and refilled on every onCreateView call, so entries never pile up when the
     * view is recreated.
     */
    private List<Exercise> exercises;
    /**
     * Set only in onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // getContext() is non-null here because the fragment is attached while its view is being
        // created, and MODE_PRIVATE limits the file to this app.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(), exercises);
        // Fixed size lets RecyclerView skip a full relayout when item contents change, since the
        // grid's own dimensions do not depend on them.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so list index i lands in row i / 2, column i % 2; the 34 entries fill 17
        // rows, and index 5, for example, is row 2, right column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // Fills the list that was passed to the adapter; it runs after the RecyclerView is wired
        // up and before the view is returned.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {

        // position indexes straight into the list, so it must lie in 0..33 for the 34 loaded
        // entries; any other value throws IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        // Each field is read once and copied into preferences below, under a key matching its
        // getter name.
        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String video = exercise.getVideo();
        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // All nine values go through one editor so they are written as a single batch; because the
        // keys are fixed names, each tap overwrites the previous selection rather than adding to
        // it.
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
        // commit() writes synchronously and returns only after the values are saved, so they are
        // in place before WordActivity is started below.
        editor.commit();

        // The intent carries no extras; the chosen exercise exists only in the "spWords"
        // preferences written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    /**
     * Appends the catalogue in display order. Every entry passes musculo_7 as its third argument
     * and the same mbalon string resource as both its second and fifth arguments.
     */
    private void loadExercises() {

        Exercise exercise;

        // The trailing four strings share an M6_01_NN prefix and end in NN + 54. Here NN is 02 and
        // the end number 56, and both rise by one per entry, up to 35 and 89.
        exercise = new Exercise(StringTokens.tokenMbalon06, R.string.mbalon_06, R.string.musculo_7, ExerciseImageUrls.imageMbalon06, R.string.mbalon_06, "M6_01_02_Notas_56", "M6_01_02_Reps_56", "M6_01_02_Series_56", "M6_01_02_Peso_56");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon13, R.string.mbalon_13, R.string.musculo_7, ExerciseImageUrls.imageMbalon13, R.string.mbalon_13, "M6_01_03_Notas_57", "M6_01_03_Reps_57", "M6_01_03_Series_57", "M6_01_03_Peso_57");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon14, R.string.mbalon_14, R.string.musculo_7, ExerciseImageUrls.imageMbalon14, R.string.mbalon_14, "M6_01_04_Notas_58", "M6_01_04_Reps_58", "M6_01_04_Series_58", "M6_01_04_Peso_58");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon16, R.string.mbalon_16, R.string.musculo_7, ExerciseImageUrls.imageMbalon16, R.string.mbalon_16, "M6_01_05_Notas_59", "M6_01_05_Reps_59", "M6_01_05_Series_59", "M6_01_05_Peso_59");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon18, R.string.mbalon_18, R.string.musculo_7, ExerciseImageUrls.imageMbalon18, R.string.mbalon_18, "M6_01_06_Notas_60", "M6_01_06_Reps_60", "M6_01_06_Series_60", "M6_01_06_Peso_60");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon21, R.string.mbalon_21, R.string.musculo_7, ExerciseImageUrls.imageMbalon21, R.string.mbalon_21, "M6_01_07_Notas_61", "M6_01_07_Reps_61", "M6_01_07_Series_61", "M6_01_07_Peso_61");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon22, R.string.mbalon_22, R.string.musculo_7, ExerciseImageUrls.imageMbalon22, R.string.mbalon_22, "M6_01_08_Notas_62", "M6_01_08_Reps_62", "M6_01_08_Series_62", "M6_01_08_Peso_62");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon23, R.string.mbalon_23, R.string.musculo_7, ExerciseImageUrls.imageMbalon23, R.string.mbalon_23, "M6_01_09_Notas_63", "M6_01_09_Reps_63", "M6_01_09_Series_63", "M6_01_09_Peso_63");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon24, R.string.mbalon_24, R.string.musculo_7, ExerciseImageUrls.imageMbalon24, R.string.mbalon_24, "M6_01_10_Notas_64", "M6_01_10_Reps_64", "M6_01_10_Series_64", "M6_01_10_Peso_64");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon25, R.string.mbalon_25, R.string.musculo_7, ExerciseImageUrls.imageMbalon25, R.string.mbalon_25, "M6_01_11_Notas_65", "M6_01_11_Reps_65", "M6_01_11_Series_65", "M6_01_11_Peso_65");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon26, R.string.mbalon_26, R.string.musculo_7, ExerciseImageUrls.imageMbalon26, R.string.mbalon_26, "M6_01_12_Notas_66", "M6_01_12_Reps_66", "M6_01_12_Series_66", "M6_01_12_Peso_66");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon27, R.string.mbalon_27, R.string.musculo_7, ExerciseImageUrls.imageMbalon27, R.string.mbalon_27, "M6_01_13_Notas_67", "M6_01_13_Reps_67", "M6_01_13_Series_67", "M6_01_13_Peso_67");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon28, R.string.mbalon_28, R.string.musculo_7, ExerciseImageUrls.imageMbalon28, R.string.mbalon_28, "M6_01_14_Notas_68", "M6_01_14_Reps_68", "M6_01_14_Series_68", "M6_01_14_Peso_68");
        exercises.add(exercise);

        // The mbalon numbering jumps from 28 to 38 here, while the M6_01 counters keep rising by
        // one, so the counters follow list position and not the mbalon number.
        exercise = new Exercise(StringTokens.tokenMbalon38, R.string.mbalon_38, R.string.musculo_7, ExerciseImageUrls.imageMbalon38, R.string.mbalon_38, "M6_01_15_Notas_69", "M6_01_15_Reps_69", "M6_01_15_Series_69", "M6_01_15_Peso_69");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon39, R.string.mbalon_39, R.string.musculo_7, ExerciseImageUrls.imageMbalon39, R.string.mbalon_39, "M6_01_16_Notas_70", "M6_01_16_Reps_70", "M6_01_16_Series_70", "M6_01_16_Peso_70");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon44, R.string.mbalon_44, R.string.musculo_7, ExerciseImageUrls.imageMbalon44, R.string.mbalon_44, "M6_01_17_Notas_71", "M6_01_17_Reps_71", "M6_01_17_Series_71", "M6_01_17_Peso_71");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon45, R.string.mbalon_45, R.string.musculo_7, ExerciseImageUrls.imageMbalon45, R.string.mbalon_45, "M6_01_18_Notas_72", "M6_01_18_Reps_72", "M6_01_18_Series_72", "M6_01_18_Peso_72");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon46, R.string.mbalon_46, R.string.musculo_7, ExerciseImageUrls.imageMbalon46, R.string.mbalon_46, "M6_01_19_Notas_73", "M6_01_19_Reps_73", "M6_01_19_Series_73", "M6_01_19_Peso_73");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon47, R.string.mbalon_47, R.string.musculo_7, ExerciseImageUrls.imageMbalon47, R.string.mbalon_47, "M6_01_20_Notas_74", "M6_01_20_Reps_74", "M6_01_20_Series_74", "M6_01_20_Peso_74");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon48, R.string.mbalon_48, R.string.musculo_7, ExerciseImageUrls.imageMbalon48, R.string.mbalon_48, "M6_01_21_Notas_75", "M6_01_21_Reps_75", "M6_01_21_Series_75", "M6_01_21_Peso_75");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon49, R.string.mbalon_49, R.string.musculo_7, ExerciseImageUrls.imageMbalon49, R.string.mbalon_49, "M6_01_22_Notas_76", "M6_01_22_Reps_76", "M6_01_22_Series_76", "M6_01_22_Peso_76");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon50, R.string.mbalon_50, R.string.musculo_7, ExerciseImageUrls.imageMbalon50, R.string.mbalon_50, "M6_01_23_Notas_77", "M6_01_23_Reps_77", "M6_01_23_Series_77", "M6_01_23_Peso_77");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon51, R.string.mbalon_51, R.string.musculo_7, ExerciseImageUrls.imageMbalon51, R.string.mbalon_51, "M6_01_24_Notas_78", "M6_01_24_Reps_78", "M6_01_24_Series_78", "M6_01_24_Peso_78");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon52, R.string.mbalon_52, R.string.musculo_7, ExerciseImageUrls.imageMbalon52, R.string.mbalon_52, "M6_01_25_Notas_79", "M6_01_25_Reps_79", "M6_01_25_Series_79", "M6_01_25_Peso_79");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon54, R.string.mbalon_54, R.string.musculo_7, ExerciseImageUrls.imageMbalon54, R.string.mbalon_54, "M6_01_26_Notas_80", "M6_01_26_Reps_80", "M6_01_26_Series_80", "M6_01_26_Peso_80");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon55, R.string.mbalon_55, R.string.musculo_7, ExerciseImageUrls.imageMbalon55, R.string.mbalon_55, "M6_01_27_Notas_81", "M6_01_27_Reps_81", "M6_01_27_Series_81", "M6_01_27_Peso_81");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon56, R.string.mbalon_56, R.string.musculo_7, ExerciseImageUrls.imageMbalon56, R.string.mbalon_56, "M6_01_28_Notas_82", "M6_01_28_Reps_82", "M6_01_28_Series_82", "M6_01_28_Peso_82");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon57, R.string.mbalon_57, R.string.musculo_7, ExerciseImageUrls.imageMbalon57, R.string.mbalon_57, "M6_01_29_Notas_83", "M6_01_29_Reps_83", "M6_01_29_Series_83", "M6_01_29_Peso_83");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon58, R.string.mbalon_58, R.string.musculo_7, ExerciseImageUrls.imageMbalon58, R.string.mbalon_58, "M6_01_30_Notas_84", "M6_01_30_Reps_84", "M6_01_30_Series_84", "M6_01_30_Peso_84");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon59, R.string.mbalon_59, R.string.musculo_7, ExerciseImageUrls.imageMbalon59, R.string.mbalon_59, "M6_01_31_Notas_85", "M6_01_31_Reps_85", "M6_01_31_Series_85", "M6_01_31_Peso_85");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon60, R.string.mbalon_60, R.string.musculo_7, ExerciseImageUrls.imageMbalon60, R.string.mbalon_60, "M6_01_32_Notas_86", "M6_01_32_Reps_86", "M6_01_32_Series_86", "M6_01_32_Peso_86");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon61, R.string.mbalon_61, R.string.musculo_7, ExerciseImageUrls.imageMbalon61, R.string.mbalon_61, "M6_01_33_Notas_87", "M6_01_33_Reps_87", "M6_01_33_Series_87", "M6_01_33_Peso_87");
        exercises.add(exercise);

        exercise = new Exercise(StringTokens.tokenMbalon62, R.string.mbalon_62, R.string.musculo_7, ExerciseImageUrls.imageMbalon62, R.string.mbalon_62, "M6_01_34_Notas_88", "M6_01_34_Reps_88", "M6_01_34_Series_88", "M6_01_34_Peso_88");
        exercises.add(exercise);

        // Last of the 34 entries, at index 33, so it is the right-hand cell of row 16 in the grid.
        exercise = new Exercise(StringTokens.tokenMbalon63, R.string.mbalon_63, R.string.musculo_7, ExerciseImageUrls.imageMbalon63, R.string.mbalon_63, "M6_01_35_Notas_89", "M6_01_35_Reps_89", "M6_01_35_Series_89", "M6_01_35_Peso_89");
        exercises.add(exercise);
    }
}
