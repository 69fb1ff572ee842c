/*
 * Shows a fixed set of 27 exercise entries in a two-column grid. When one is tapped, its values go
 * to WordActivity through shared preferences, not Intent extras. onCreateView makes the empty
 * list, wires a WordAdapter with this fragment as its click listener, and then fills the list
 * through loadExercises. onItemClick reads the tapped Exercise through its getters and writes nine
 * values into the "spWords" preferences file with commit. Only after that does it start
 * WordActivity, so the write always happens before the activity launch.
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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import model.Exercise;
import app.adapter.WordAdapter;
import app.adapter.WordAdapter.OnItemClickListener;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;

public class ExercisesFragment extends Fragment implements OnItemClickListener {

    /**
     * Package-private, unlike the other two fields. It is created in onCreateView and holds this
     * fragment as its click listener.
     */
    WordAdapter adapter;
    /**
     * Grid order follows insertion order in loadExercises. onItemClick indexes this list directly
     * by the tapped position.
     */
    private List<Exercise> exercises;
    /**
     * Bound to the private "spWords" file in onCreateView. onItemClick uses it as the only channel
     * for passing the tapped entry's values on.
     */
    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // getContext() is non-null here because onCreateView runs while the fragment is attached.
        // The same file name must be used wherever the nine keys written in onItemClick are read
        // back.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list on each call, so recreating the view after returning to this fragment
        // refills it from empty and never holds the 27 entries twice.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        this.adapter = new WordAdapter(getContext(), exercises);
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // re-measuring itself on item updates.
        recyclerView.setHasFixedSize(true);
        // Registered before any tap is possible. Without it, taps would not reach onItemClick.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so the 27 entries fill 14 rows, and the last row holds a single cell.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        // Filling happens after the adapter is set but before the view is returned. The list is
        // therefore complete before the RecyclerView's first layout pass.
        loadExercises();
        return view;
    }

    /**
     * Appends 27 entries in a fixed order, one Exercise per pair of lines. Every entry shares
     * R.string.musculo_12. The second and fifth constructor arguments are the same bosu string
     * resource. The last four strings follow one pattern with a running index and a suffix that is
     * always the index plus 54. For example, index 01 pairs with 55, and index 27 pairs with 81.
     */
    private void loadExercises() {
        Exercise exercise;
        // The first entry lands at position 0, the top-left cell of the grid.
        exercise = new Exercise(StringTokens.tokenBosu01, R.string.bosu_01, R.string.musculo_12, ExerciseImageUrls.imageBosu01, R.string.bosu_01, "M3_07_01_Notas_55", "M3_07_01_Reps_55", "M3_07_01_Series_55", "M3_07_01_Peso_55");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu02, R.string.bosu_02, R.string.musculo_12, ExerciseImageUrls.imageBosu02, R.string.bosu_02, "M3_07_02_Notas_56", "M3_07_02_Reps_56", "M3_07_02_Series_56", "M3_07_02_Peso_56");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu08, R.string.bosu_08, R.string.musculo_12, ExerciseImageUrls.imageBosu08, R.string.bosu_08, "M3_07_03_Notas_57", "M3_07_03_Reps_57", "M3_07_03_Series_57", "M3_07_03_Peso_57");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu10, R.string.bosu_10, R.string.musculo_12, ExerciseImageUrls.imageBosu10, R.string.bosu_10, "M3_07_04_Notas_58", "M3_07_04_Reps_58", "M3_07_04_Series_58", "M3_07_04_Peso_58");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu16, R.string.bosu_16, R.string.musculo_12, ExerciseImageUrls.imageBosu16, R.string.bosu_16, "M3_07_05_Notas_59", "M3_07_05_Reps_59", "M3_07_05_Series_59", "M3_07_05_Peso_59");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu27, R.string.bosu_27, R.string.musculo_12, ExerciseImageUrls.imageBosu27, R.string.bosu_27, "M3_07_06_Notas_60", "M3_07_06_Reps_60", "M3_07_06_Series_60", "M3_07_06_Peso_60");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu34, R.string.bosu_34, R.string.musculo_12, ExerciseImageUrls.imageBosu34, R.string.bosu_34, "M3_07_07_Notas_61", "M3_07_07_Reps_61", "M3_07_07_Series_61", "M3_07_07_Peso_61");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu35, R.string.bosu_35, R.string.musculo_12, ExerciseImageUrls.imageBosu35, R.string.bosu_35, "M3_07_08_Notas_62", "M3_07_08_Reps_62", "M3_07_08_Series_62", "M3_07_08_Peso_62");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu37, R.string.bosu_37, R.string.musculo_12, ExerciseImageUrls.imageBosu37, R.string.bosu_37, "M3_07_09_Notas_63", "M3_07_09_Reps_63", "M3_07_09_Series_63", "M3_07_09_Peso_63");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu38, R.string.bosu_38, R.string.musculo_12, ExerciseImageUrls.imageBosu38, R.string.bosu_38, "M3_07_10_Notas_64", "M3_07_10_Reps_64", "M3_07_10_Series_64", "M3_07_10_Peso_64");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu39, R.string.bosu_39, R.string.musculo_12, ExerciseImageUrls.imageBosu39, R.string.bosu_39, "M3_07_11_Notas_65", "M3_07_11_Reps_65", "M3_07_11_Series_65", "M3_07_11_Peso_65");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu40, R.string.bosu_40, R.string.musculo_12, ExerciseImageUrls.imageBosu40, R.string.bosu_40, "M3_07_12_Notas_66", "M3_07_12_Reps_66", "M3_07_12_Series_66", "M3_07_12_Peso_66");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu41, R.string.bosu_41, R.string.musculo_12, ExerciseImageUrls.imageBosu41, R.string.bosu_41, "M3_07_13_Notas_67", "M3_07_13_Reps_67", "M3_07_13_Series_67", "M3_07_13_Peso_67");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu42, R.string.bosu_42, R.string.musculo_12, ExerciseImageUrls.imageBosu42, R.string.bosu_42, "M3_07_14_Notas_68", "M3_07_14_Reps_68", "M3_07_14_Series_68", "M3_07_14_Peso_68");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu43, R.string.bosu_43, R.string.musculo_12, ExerciseImageUrls.imageBosu43, R.string.bosu_43, "M3_07_15_Notas_69", "M3_07_15_Reps_69", "M3_07_15_Series_69", "M3_07_15_Peso_69");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu46, R.string.bosu_46, R.string.musculo_12, ExerciseImageUrls.imageBosu46, R.string.bosu_46, "M3_07_16_Notas_70", "M3_07_16_Reps_70", "M3_07_16_Series_70", "M3_07_16_Peso_70");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu47, R.string.bosu_47, R.string.musculo_12, ExerciseImageUrls.imageBosu47, R.string.bosu_47, "M3_07_17_Notas_71", "M3_07_17_Reps_71", "M3_07_17_Series_71", "M3_07_17_Peso_71");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu48, R.string.bosu_48, R.string.musculo_12, ExerciseImageUrls.imageBosu48, R.string.bosu_48, "M3_07_18_Notas_72", "M3_07_18_Reps_72", "M3_07_18_Series_72", "M3_07_18_Peso_72");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu49, R.string.bosu_49, R.string.musculo_12, ExerciseImageUrls.imageBosu49, R.string.bosu_49, "M3_07_19_Notas_73", "M3_07_19_Reps_73", "M3_07_19_Series_73", "M3_07_19_Peso_73");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu50, R.string.bosu_50, R.string.musculo_12, ExerciseImageUrls.imageBosu50, R.string.bosu_50, "M3_07_20_Notas_74", "M3_07_20_Reps_74", "M3_07_20_Series_74", "M3_07_20_Peso_74");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu51, R.string.bosu_51, R.string.musculo_12, ExerciseImageUrls.imageBosu51, R.string.bosu_51, "M3_07_21_Notas_75", "M3_07_21_Reps_75", "M3_07_21_Series_75", "M3_07_21_Peso_75");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu52, R.string.bosu_52, R.string.musculo_12, ExerciseImageUrls.imageBosu52, R.string.bosu_52, "M3_07_22_Notas_76", "M3_07_22_Reps_76", "M3_07_22_Series_76", "M3_07_22_Peso_76");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu53, R.string.bosu_53, R.string.musculo_12, ExerciseImageUrls.imageBosu53, R.string.bosu_53, "M3_07_23_Notas_77", "M3_07_23_Reps_77", "M3_07_23_Series_77", "M3_07_23_Peso_77");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu56, R.string.bosu_56, R.string.musculo_12, ExerciseImageUrls.imageBosu56, R.string.bosu_56, "M3_07_24_Notas_78", "M3_07_24_Reps_78", "M3_07_24_Series_78", "M3_07_24_Peso_78");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu57, R.string.bosu_57, R.string.musculo_12, ExerciseImageUrls.imageBosu57, R.string.bosu_57, "M3_07_25_Notas_79", "M3_07_25_Reps_79", "M3_07_25_Series_79", "M3_07_25_Peso_79");
        this.exercises.add(exercise);
        // tokenBosu44 and tokenBosu45 are added after tokenBosu57. They take positions 25 and 26
        // and string indexes 26 and 27, so grid order follows this call order and not the numeric
        // suffix of the token names.
        exercise = new Exercise(StringTokens.tokenBosu44, R.string.bosu_44, R.string.musculo_12, ExerciseImageUrls.imageBosu44, R.string.bosu_44, "M3_07_26_Notas_80", "M3_07_26_Reps_80", "M3_07_26_Series_80", "M3_07_26_Peso_80");
        this.exercises.add(exercise);
        exercise = new Exercise(StringTokens.tokenBosu45, R.string.bosu_45, R.string.musculo_12, ExerciseImageUrls.imageBosu45, R.string.bosu_45, "M3_07_27_Notas_81", "M3_07_27_Reps_81", "M3_07_27_Series_81", "M3_07_27_Peso_81");
        this.exercises.add(exercise);
    }

    /**
     * Invoked by WordAdapter with the tapped cell's position. The method copies that entry's
     * values into shared preferences and opens WordActivity.
     */
    @Override
    public void onItemClick(View v, int position) {
        // The position is used directly as a list index, so it must fall in 0 to 26. A value
        // outside that range throws IndexOutOfBoundsException. For example, position 25 yields the
        // tokenBosu44 entry.
        Exercise currentItem = this.exercises.get(position);
        int word = currentItem.getWord();
        int posWord = currentItem.getPos();
        String gif = currentItem.getGif();
        int texto = currentItem.getTexto();
        String video = currentItem.getVideo();
        String notas = currentItem.getNotas();
        String reps = currentItem.getReps();
        String series = currentItem.getSeries();
        String peso = currentItem.getPeso();
        // Each tap overwrites the same nine keys. Only the most recently tapped entry's values
        // remain in the file.
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", posWord);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // commit writes synchronously, so the values are stored before startActivity below runs.
        // Its boolean result is not checked.
        editor.commit();
        // Passes no extras. The started activity gets the selected entry only from the values just
        // committed to "spWords".
        startActivity(new Intent(getContext(), WordActivity.class));
    }
}
