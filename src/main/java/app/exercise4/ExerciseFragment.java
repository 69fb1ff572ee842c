/*
 * Shows a fixed catalogue of thirty exercises in a two-column grid and, when one is tapped, saves
 * that exercise's details to a private preferences file and opens WordActivity. onCreateView
 * inflates the layout, opens the "spWords" preferences and wires a WordAdapter to the
 * RecyclerView. It then calls loadExercises, which fills the list passed to that adapter.
 * onItemClick reads the same list by the tapped position, writes the chosen entry's fields under
 * fixed keys and starts the activity without extras. Because both fields are set only in
 * onCreateView, a click can be handled only after the view has been created.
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
import model.Exercise;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;

/**
 * Acts as its own click listener for the adapter, so grid taps arrive at onItemClick below.
 */
public class ExerciseFragment extends Fragment implements WordAdapter.OnItemClickListener{
    /**
     * Package-private and set anew each time the view is created; the fragment only uses it during
     * setup.
     */
    WordAdapter adapter;

    /**
     * Holds the entries in display order; an entry's index here is the position the click handler
     * receives.
     */
    private List<Exercise> exercises;
    /**
     * Opened in onCreateView and written in onItemClick; every tap overwrites the same keys in
     * this file.
     */
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // The fragment is attached to its activity while onCreateView runs, so getActivity() can
        // be used here. MODE_PRIVATE keeps the "spWords" file private to this app.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list on every view creation means a recreated view does not append the thirty
        // entries a second time.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);
        // The list is still empty when it is given to the adapter, and loadExercises fills it
        // later without a notify call. The entries therefore show only if the adapter reads this
        // same list object when the grid is first laid out.
        adapter = new WordAdapter(getActivity(), exercises);
        // Tells RecyclerView that changes to the items do not change its own size, so it can skip
        // some layout passes.
        recyclerView.setHasFixedSize(true);
        // Must be registered before any tap can reach this fragment; otherwise clicks go nowhere.
        adapter.setOnItemClickListener(this);
        // Uses the stock animations when items are added, removed or moved.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns of cards
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter and before the view is returned, so the list is filled before the
        // first layout pass.
        loadExercises();

        return v;
    }
    /**
     * Appends thirty entries one after another; the order of the calls is the order in the grid.
     * Each entry's four preference key names follow the pattern M3_01_NN_Field_MM, where NN runs
     * 01 to 30 and MM runs 55 to 84. For example, the fifth entry uses "M3_01_05_Notas_59",
     * "M3_01_05_Reps_59", "M3_01_05_Series_59" and "M3_01_05_Peso_59".
     */
    private void loadExercises() {
        // The same name resource is passed as both the second and the fifth argument in every
        // entry, and every entry uses R.string.musculo_12 as its third argument. Adding an
        // exercise means adding another construct-and-add pair; it takes the next index.
        Exercise exercise = new Exercise(StringTokens.TOKEN_MBALON_03, R.string.mbalon_03, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_03, R.string.mbalon_03,
                "M3_01_01_Notas_55", "M3_01_01_Reps_55", "M3_01_01_Series_55", "M3_01_01_Peso_55");
        // The single local variable is reassigned for each entry; each instance is kept only
        // through the list.
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_08, R.string.mbalon_08, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_08, R.string.mbalon_08,
                "M3_01_02_Notas_56", "M3_01_02_Reps_56", "M3_01_02_Series_56", "M3_01_02_Peso_56");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_09, R.string.mbalon_09, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_09, R.string.mbalon_09,
                "M3_01_03_Notas_57", "M3_01_03_Reps_57", "M3_01_03_Series_57", "M3_01_03_Peso_57");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_11, R.string.mbalon_11, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_11, R.string.mbalon_11,
                "M3_01_04_Notas_58", "M3_01_04_Reps_58", "M3_01_04_Series_58", "M3_01_04_Peso_58");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_12, R.string.mbalon_12, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_12, R.string.mbalon_12,
                "M3_01_05_Notas_59", "M3_01_05_Reps_59", "M3_01_05_Series_59", "M3_01_05_Peso_59");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_15, R.string.mbalon_15, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_15, R.string.mbalon_15,
                "M3_01_06_Notas_60", "M3_01_06_Reps_60", "M3_01_06_Series_60", "M3_01_06_Peso_60");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_16, R.string.mbalon_16, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_16, R.string.mbalon_16,
                "M3_01_07_Notas_61", "M3_01_07_Reps_61", "M3_01_07_Series_61", "M3_01_07_Peso_61");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_18, R.string.mbalon_18, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_18, R.string.mbalon_18,
                "M3_01_08_Notas_62", "M3_01_08_Reps_62", "M3_01_08_Series_62", "M3_01_08_Peso_62");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_19, R.string.mbalon_19, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_19, R.string.mbalon_19,
                "M3_01_09_Notas_63", "M3_01_09_Reps_63", "M3_01_09_Series_63", "M3_01_09_Peso_63");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_22, R.string.mbalon_22, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_22, R.string.mbalon_22,
                "M3_01_10_Notas_64", "M3_01_10_Reps_64", "M3_01_10_Series_64", "M3_01_10_Peso_64");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_23, R.string.mbalon_23, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_23, R.string.mbalon_23,
                "M3_01_11_Notas_65", "M3_01_11_Reps_65", "M3_01_11_Series_65", "M3_01_11_Peso_65");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_24, R.string.mbalon_24, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_24, R.string.mbalon_24,
                "M3_01_12_Notas_66", "M3_01_12_Reps_66", "M3_01_12_Series_66", "M3_01_12_Peso_66");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_25, R.string.mbalon_25, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_25, R.string.mbalon_25,
                "M3_01_13_Notas_67", "M3_01_13_Reps_67", "M3_01_13_Series_67", "M3_01_13_Peso_67");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_26, R.string.mbalon_26, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_26, R.string.mbalon_26,
                "M3_01_14_Notas_68", "M3_01_14_Reps_68", "M3_01_14_Series_68", "M3_01_14_Peso_68");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_27, R.string.mbalon_27, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_27, R.string.mbalon_27,
                "M3_01_15_Notas_69", "M3_01_15_Reps_69", "M3_01_15_Series_69", "M3_01_15_Peso_69");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_32, R.string.mbalon_32, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_32, R.string.mbalon_32,
                "M3_01_16_Notas_70", "M3_01_16_Reps_70", "M3_01_16_Series_70", "M3_01_16_Peso_70");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_40, R.string.mbalon_40, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_40, R.string.mbalon_40,
                "M3_01_17_Notas_71", "M3_01_17_Reps_71", "M3_01_17_Series_71", "M3_01_17_Peso_71");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_41, R.string.mbalon_41, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_41, R.string.mbalon_41,
                "M3_01_18_Notas_72", "M3_01_18_Reps_72", "M3_01_18_Series_72", "M3_01_18_Peso_72");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_42, R.string.mbalon_42, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_42, R.string.mbalon_42,
                "M3_01_19_Notas_73", "M3_01_19_Reps_73", "M3_01_19_Series_73", "M3_01_19_Peso_73");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_43, R.string.mbalon_43, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_43, R.string.mbalon_43,
                "M3_01_20_Notas_74", "M3_01_20_Reps_74", "M3_01_20_Series_74", "M3_01_20_Peso_74");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_44, R.string.mbalon_44, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_44, R.string.mbalon_44,
                "M3_01_21_Notas_75", "M3_01_21_Reps_75", "M3_01_21_Series_75", "M3_01_21_Peso_75");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_46, R.string.mbalon_46, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_46, R.string.mbalon_46,
                "M3_01_22_Notas_76", "M3_01_22_Reps_76", "M3_01_22_Series_76", "M3_01_22_Peso_76");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_55, R.string.mbalon_55, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_55, R.string.mbalon_55,
                "M3_01_23_Notas_77", "M3_01_23_Reps_77", "M3_01_23_Series_77", "M3_01_23_Peso_77");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_56, R.string.mbalon_56, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_56, R.string.mbalon_56,
                "M3_01_24_Notas_78", "M3_01_24_Reps_78", "M3_01_24_Series_78", "M3_01_24_Peso_78");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_57, R.string.mbalon_57, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_57, R.string.mbalon_57,
                "M3_01_25_Notas_79", "M3_01_25_Reps_79", "M3_01_25_Series_79", "M3_01_25_Peso_79");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_59, R.string.mbalon_59, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_59, R.string.mbalon_59,
                "M3_01_26_Notas_80", "M3_01_26_Reps_80", "M3_01_26_Series_80", "M3_01_26_Peso_80");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_60, R.string.mbalon_60, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_60, R.string.mbalon_60,
                "M3_01_27_Notas_81", "M3_01_27_Reps_81", "M3_01_27_Series_81", "M3_01_27_Peso_81");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_61, R.string.mbalon_61, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_61, R.string.mbalon_61,
                "M3_01_28_Notas_82", "M3_01_28_Reps_82", "M3_01_28_Series_82", "M3_01_28_Peso_82");
        exercises.add(exercise);
        exercise = new Exercise(StringTokens.TOKEN_MBALON_62, R.string.mbalon_62, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_62, R.string.mbalon_62,
                "M3_01_29_Notas_83", "M3_01_29_Reps_83", "M3_01_29_Series_83", "M3_01_29_Peso_83");
        exercises.add(exercise);
        // Last entry, at index 29; with thirty items, valid click positions are 0 to 29.
        exercise = new Exercise(StringTokens.TOKEN_MBALON_63, R.string.mbalon_63, R.string.musculo_12,
                ExerciseImageUrls.IMAGE_MBALON_63, R.string.mbalon_63,
                "M3_01_30_Notas_84", "M3_01_30_Reps_84", "M3_01_30_Series_84", "M3_01_30_Peso_84");
        exercises.add(exercise);
    }

    /**
     * Turns a grid tap into saved state plus a screen change. The position indexes exercises
     * directly, so a position outside 0 to 29 makes get throw IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The position must match the list order built in loadExercises, since nothing else maps
        // the tap to an entry.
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

        // All nine values go to fixed keys, so each tap replaces the previous selection; only the
        // most recent exercise is stored.
        SharedPreferences.Editor editor = preferences.edit();
        // Int values are stored with putInt and String values with putString, so each key keeps
        // the type that its getter returned.
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        // If a getter returns null, putString with a null value removes that key instead of
        // storing an empty entry.
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // commit writes to disk synchronously on the calling thread and returns a success flag,
        // which is ignored here. The in-memory preferences are updated before it returns, so the
        // writes happen before the activity below is started.
        editor.commit();
        // The Intent carries no extras, so the selected exercise is passed to WordActivity only
        // through the preferences written above.
        startActivity(new Intent(getActivity(), WordActivity.class));
    }
}
