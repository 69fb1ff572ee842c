/*
 * Builds a two-column grid of eighteen fixed Exercise entries. When one is tapped, it stores that
 * entry's fields in the app-private "spWords" preferences and then starts WordActivity.
 * onCreateView opens the preferences, wires a WordAdapter with this fragment as its click
 * listener, and fills the list through addExercises. onItemClick relies on both the preferences
 * handle and the filled list, so it works only after onCreateView has run. The add order in
 * addExercises is the grid's position order, and onItemClick uses each position as a direct list
 * index.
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
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;

public class SwissExercisesFragment extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Adapter built over the exercises list; this fragment registers itself on it so that taps
     * reach onItemClick.
     */
    WordAdapter adapter;
    /**
     * Set in onCreateView and written by onItemClick, so the preferences handle exists only once
     * the view has been created.
     */
    private SharedPreferences prefs;
    /**
     * Replaced by a new list on every onCreateView, so a recreated view gets eighteen entries
     * again rather than thirty-six.
     */
    private List<Exercise> exercises;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        final View vista = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // MODE_PRIVATE limits the file to this app. TrxExercisesFragment opens the same file name,
        // so a tap in either fragment overwrites the other's last selection.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        RecyclerView recyclerView = vista.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(), exercises );

        // Tells RecyclerView that item changes never resize the view itself, letting it skip
        // re-measuring its own bounds on updates.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Two columns, so the eighteen entries fill exactly nine rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // The order of the adds inside fixes the position that onItemClick later receives for each
        // cell.
        addExercises();

        return vista;
    }

    /**
     * Appends eighteen entries in a fixed order, so positions 0 to 17 follow swiss_01 through
     * swiss_52 as listed. Every entry passes R.string.musculo_12 and reuses its own R.string id in
     * both the second and fifth constructor slots. The four trailing literals follow a running
     * scheme: M3_05_NN with NN from 01 to 18, and a suffix from 55 to 72. That scheme gives each
     * entry its own distinct set.
     */
    private  void addExercises() {

        // For example, swiss_01 lands at position 0 and carries the literals with 01 and 55.
        final Exercise swiss_01 = new Exercise(StringTokens.tokenSwiss01, R.string.swiss_01,
                R.string.musculo_12,
                ExerciseImageUrls.imageSwiss01, R.string.swiss_01,
                "M3_05_01_Notas_55", "M3_05_01_Reps_55",  "M3_05_01_Series_55", "M3_05_01_Peso_55" );
        exercises.add(swiss_01);

        final Exercise swiss_06 = new Exercise(StringTokens.tokenSwiss06, R.string.swiss_06,
                 R.string.musculo_12,
                ExerciseImageUrls.imageSwiss06, R.string.swiss_06,
                "M3_05_02_Notas_56", "M3_05_02_Reps_56",  "M3_05_02_Series_56", "M3_05_02_Peso_56" );
        exercises.add(swiss_06);

        final Exercise swiss_07 = new Exercise(StringTokens.tokenSwiss07, R.string.swiss_07,
                R.string.musculo_12,
                ExerciseImageUrls.imageSwiss07, R.string.swiss_07,
                "M3_05_03_Notas_57", "M3_05_03_Reps_57",  "M3_05_03_Series_57", "M3_05_03_Peso_57" );
        exercises.add(swiss_07);

        final Exercise swiss_08 = new Exercise(StringTokens.tokenSwiss08, R.string.swiss_08,
                 R.string.musculo_12,
                ExerciseImageUrls.imageSwiss08, R.string.swiss_08,
                "M3_05_04_Notas_58", "M3_05_04_Reps_58",  "M3_05_04_Series_58", "M3_05_04_Peso_58" );
        exercises.add(swiss_08);

        final Exercise swiss_12 = new Exercise(StringTokens.tokenSwiss12, R.string.swiss_12,
                 R.string.musculo_12,
                ExerciseImageUrls.imageSwiss12, R.string.swiss_12,
                "M3_05_05_Notas_59", "M3_05_05_Reps_59",  "M3_05_05_Series_59", "M3_05_05_Peso_59" );
        exercises.add(swiss_12);

        final Exercise swiss_13 = new Exercise(StringTokens.tokenSwiss13, R.string.swiss_13,
                R.string.musculo_12,
                ExerciseImageUrls.imageSwiss13, R.string.swiss_13,
                "M3_05_06_Notas_60", "M3_05_06_Reps_60",  "M3_05_06_Series_60", "M3_05_06_Peso_60" );
        exercises.add(swiss_13);

        final Exercise swiss_14 = new Exercise(StringTokens.tokenSwiss14, R.string.swiss_14,
                 R.string.musculo_12,
                ExerciseImageUrls.imageSwiss14, R.string.swiss_14,
                "M3_05_07_Notas_61", "M3_05_07_Reps_61",  "M3_05_07_Series_61", "M3_05_07_Peso_61" );
        exercises.add(swiss_14);

        final Exercise swiss_32 = new Exercise(StringTokens.tokenSwiss32, R.string.swiss_32,
                 R.string.musculo_12,
                ExerciseImageUrls.imageSwiss32, R.string.swiss_32,
                "M3_05_08_Notas_62", "M3_05_08_Reps_62",  "M3_05_08_Series_62", "M3_05_08_Peso_62" );
        exercises.add(swiss_32);

        final Exercise swiss_34 = new Exercise(StringTokens.tokenSwiss34, R.string.swiss_34,
                R.string.musculo_12,
                ExerciseImageUrls.imageSwiss34, R.string.swiss_34,
                "M3_05_09_Notas_63", "M3_05_09_Reps_63",  "M3_05_09_Series_63", "M3_05_09_Peso_63" );
        exercises.add(swiss_34);

        // Tenth entry, position 9: NN 10 and suffix 64, since 55 + 9 = 64.
        final Exercise swiss_35 = new Exercise(StringTokens.tokenSwiss35, R.string.swiss_35,
                R.string.musculo_12,
                ExerciseImageUrls.imageSwiss35, R.string.swiss_35,
                "M3_05_10_Notas_64", "M3_05_10_Reps_64",  "M3_05_10_Series_64", "M3_05_10_Peso_64" );
        exercises.add(swiss_35);

        final Exercise swiss_36 = new Exercise(StringTokens.tokenSwiss36, R.string.swiss_36,
                R.string.musculo_12,
                ExerciseImageUrls.imageSwiss36, R.string.swiss_36,
                "M3_05_11_Notas_65", "M3_05_11_Reps_65",  "M3_05_11_Series_65", "M3_05_11_Peso_65" );
        exercises.add(swiss_36);

        final Exercise swiss_37 = new Exercise(StringTokens.tokenSwiss37, R.string.swiss_37,
                R.string.musculo_12,
                ExerciseImageUrls.imageSwiss37, R.string.swiss_37,
                "M3_05_12_Notas_66", "M3_05_12_Reps_66",  "M3_05_12_Series_66", "M3_05_12_Peso_66" );
        exercises.add(swiss_37);

        final Exercise swiss_38 = new Exercise(StringTokens.tokenSwiss38, R.string.swiss_38,
                R.string.musculo_12,
                ExerciseImageUrls.imageSwiss38, R.string.swiss_38,
                "M3_05_13_Notas_67", "M3_05_13_Reps_67",  "M3_05_13_Series_67", "M3_05_13_Peso_67" );
        exercises.add(swiss_38);

        final Exercise swiss_45 = new Exercise(StringTokens.tokenSwiss45, R.string.swiss_45,
                R.string.musculo_12,
                ExerciseImageUrls.imageSwiss45, R.string.swiss_45,
                "M3_05_14_Notas_68", "M3_05_14_Reps_68",  "M3_05_14_Series_68", "M3_05_14_Peso_68" );
        exercises.add(swiss_45);

        final Exercise swiss_47 = new Exercise(StringTokens.tokenSwiss47, R.string.swiss_47,
                R.string.musculo_12,
                ExerciseImageUrls.imageSwiss47, R.string.swiss_47,
                "M3_05_15_Notas_69", "M3_05_15_Reps_69",  "M3_05_15_Series_69", "M3_05_15_Peso_69" );
        exercises.add(swiss_47);

        final Exercise swiss_49 = new Exercise(StringTokens.tokenSwiss49, R.string.swiss_49,
                R.string.musculo_12,
                ExerciseImageUrls.imageSwiss49, R.string.swiss_49,
                "M3_05_16_Notas_70", "M3_05_16_Reps_70",  "M3_05_16_Series_70", "M3_05_16_Peso_70" );
        exercises.add(swiss_49);

        final Exercise swiss_50 = new Exercise(StringTokens.tokenSwiss50, R.string.swiss_50,
                R.string.musculo_12,
                ExerciseImageUrls.imageSwiss50, R.string.swiss_50,
                "M3_05_17_Notas_71", "M3_05_17_Reps_71",  "M3_05_17_Series_71", "M3_05_17_Peso_71" );
        exercises.add(swiss_50);

        final Exercise swiss_52 = new Exercise(StringTokens.tokenSwiss52, R.string.swiss_52,
                R.string.musculo_12,
                ExerciseImageUrls.imageSwiss52, R.string.swiss_52,
                "M3_05_18_Notas_72", "M3_05_18_Reps_72",  "M3_05_18_Series_72", "M3_05_18_Peso_72" );
        // Last entry, at position 17 with NN 18 and suffix 72. Continuing the scheme for an
        // appended entry would give M3_05_19 and suffix 73.
        exercises.add(swiss_52);

    }

    @Override
    public void onItemClick(View view, int position) {

        // position comes from the adapter and indexes straight into exercises; a value outside 0
        // to 17 would throw IndexOutOfBoundsException.
        final Exercise exercise = exercises.get(position);

        // Nine fields are copied out, three ints and six Strings, and each is written below under
        // its own key.
        int wordId = exercise.getWord();
        int pos = exercise.getPos();
        String gifUrl = exercise.getGif();
        int textoGrande = exercise.getTexto();
        String videoUrl = exercise.getVideo();
        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // The selected exercise is handed to WordActivity through these preferences
        SharedPreferences.Editor editor = prefs.edit();

        // Each click rewrites all nine fixed keys, so only the latest selection remains in the
        // file.
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gifUrl);
        editor.putInt("texto", textoGrande);
        editor.putString("video", videoUrl);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // commit writes synchronously before returning, so the values are stored before the next
        // line starts WordActivity; its boolean result is not checked.
        editor.commit();

        // Explicit intent with no extras; the exercise's data travels only through the preferences
        // written above.
        startActivity(new Intent(getContext(), WordActivity.class));

    }

}
