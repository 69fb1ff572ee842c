/*
 * Displays eleven Swiss ball exercises as a two-column grid and, on a tap, writes that exercise's
 * values into the private "spWords" preferences before opening WordActivity. onCreateView sets up
 * the list, the adapter and the grid, and then loads the entries. onItemClick looks up the tapped
 * entry by position in the same list. The list and the preferences handle are fields so that both
 * callbacks reach the same objects.
 */
package app.exercise;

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
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import model.Exercise;

/**
 * Registers itself with WordAdapter as the click listener, so taps in the grid arrive in
 * onItemClick with the tapped position.
 */
public class SwissBallFragment extends Fragment implements WordAdapter.OnItemClickListener {
    /**
     * Created fresh in each onCreateView call, which keeps it at eleven entries no matter how
     * often the view is rebuilt.
     */
    private List<Exercise> exercises;
    WordAdapter adapter;
    /**
     * Uses the same "spWords" file as the general and kettlebell fragments, so each tap replaces
     * the values stored by whichever fragment was tapped before.
     */
    private SharedPreferences prefs;

    /**
     * Adds the Swiss ball entries in the order clicks index them. Key strings follow
     * M2_05_<item>_<field>_<n>, where item is index plus one and n is item plus 54. For example,
     * swiss41 at index 10 gets item 11 and suffix 65. Only the 05 segment distinguishes these keys
     * from the other sets, since the trailing numbers 55 to 65 also occur there.
     */
    private void loadExercises() {
        // Index 0: item 01, suffix 55.
        Exercise swiss03 = new Exercise(
                StringTokens.tokenSwiss03,
                R.string.swiss_03,
                R.string.musculo_2,
                ExerciseImageUrls.imageSwiss03,
                R.string.swiss_03,
                "M2_05_01_Notas_55",
                "M2_05_01_Reps_55",
                "M2_05_01_Series_55",
                "M2_05_01_Peso_55");
        exercises.add(swiss03);

        Exercise swiss04 = new Exercise(
                StringTokens.tokenSwiss04,
                R.string.swiss_04,
                R.string.musculo_2,
                ExerciseImageUrls.imageSwiss04,
                R.string.swiss_04,
                "M2_05_02_Notas_56",
                "M2_05_02_Reps_56",
                "M2_05_02_Series_56",
                "M2_05_02_Peso_56");
        exercises.add(swiss04);

        Exercise swiss05 = new Exercise(
                StringTokens.tokenSwiss05,
                R.string.swiss_05,
                R.string.musculo_2,
                ExerciseImageUrls.imageSwiss05,
                R.string.swiss_05,
                "M2_05_03_Notas_57",
                "M2_05_03_Reps_57",
                "M2_05_03_Series_57",
                "M2_05_03_Peso_57");
        exercises.add(swiss05);

        Exercise swiss09 = new Exercise(
                StringTokens.tokenSwiss09,
                R.string.swiss_09,
                R.string.musculo_2,
                ExerciseImageUrls.imageSwiss09,
                R.string.swiss_09,
                "M2_05_04_Notas_58",
                "M2_05_04_Reps_58",
                "M2_05_04_Series_58",
                "M2_05_04_Peso_58");
        exercises.add(swiss09);

        Exercise swiss17 = new Exercise(
                StringTokens.tokenSwiss17,
                R.string.swiss_17,
                R.string.musculo_2,
                ExerciseImageUrls.imageSwiss17,
                R.string.swiss_17,
                "M2_05_05_Notas_59",
                "M2_05_05_Reps_59",
                "M2_05_05_Series_59",
                "M2_05_05_Peso_59");
        exercises.add(swiss17);

        Exercise swiss18 = new Exercise(
                StringTokens.tokenSwiss18,
                R.string.swiss_18,
                R.string.musculo_2,
                ExerciseImageUrls.imageSwiss18,
                R.string.swiss_18,
                "M2_05_06_Notas_60",
                "M2_05_06_Reps_60",
                "M2_05_06_Series_60",
                "M2_05_06_Peso_60");
        exercises.add(swiss18);

        Exercise swiss19 = new Exercise(
                StringTokens.tokenSwiss19,
                R.string.swiss_19,
                R.string.musculo_2,
                ExerciseImageUrls.imageSwiss19,
                R.string.swiss_19,
                "M2_05_07_Notas_61",
                "M2_05_07_Reps_61",
                "M2_05_07_Series_61",
                "M2_05_07_Peso_61");
        exercises.add(swiss19);

        Exercise swiss29 = new Exercise(
                StringTokens.tokenSwiss29,
                R.string.swiss_29,
                R.string.musculo_2,
                ExerciseImageUrls.imageSwiss29,
                R.string.swiss_29,
                "M2_05_08_Notas_62",
                "M2_05_08_Reps_62",
                "M2_05_08_Series_62",
                "M2_05_08_Peso_62");
        exercises.add(swiss29);

        Exercise swiss39 = new Exercise(
                StringTokens.tokenSwiss39,
                R.string.swiss_39,
                R.string.musculo_2,
                ExerciseImageUrls.imageSwiss39,
                R.string.swiss_39,
                "M2_05_09_Notas_63",
                "M2_05_09_Reps_63",
                "M2_05_09_Series_63",
                "M2_05_09_Peso_63");
        exercises.add(swiss39);

        Exercise swiss40 = new Exercise(
                StringTokens.tokenSwiss40,
                R.string.swiss_40,
                R.string.musculo_2,
                ExerciseImageUrls.imageSwiss40,
                R.string.swiss_40,
                "M2_05_10_Notas_64",
                "M2_05_10_Reps_64",
                "M2_05_10_Series_64",
                "M2_05_10_Peso_64");
        exercises.add(swiss40);

        Exercise swiss41 = new Exercise(
                StringTokens.tokenSwiss41,
                R.string.swiss_41,
                R.string.musculo_2,
                ExerciseImageUrls.imageSwiss41,
                R.string.swiss_41,
                "M2_05_11_Notas_65",
                "M2_05_11_Reps_65",
                "M2_05_11_Series_65",
                "M2_05_11_Peso_65");
        // Final entry at index 10; a twelfth entry would continue with item 12 and suffix 66.
        exercises.add(swiss41);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // Fetched here rather than at construction, because getContext is only usable once the
        // fragment is attached, which holds by the time onCreateView runs.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Assigned before both the adapter constructor and loadExercises use it; without it, the
        // add calls would dereference null.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With two columns, eleven entries make five full rows and one row with a single cell.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        // Called after setAdapter, on the list object the adapter was constructed with.
        loadExercises();
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // An out-of-range position, anything outside 0 to 10 here, would throw
        // IndexOutOfBoundsException from List.get.
        Exercise exercise = exercises.get(position);
        int idWord = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String urlVideo = exercise.getVideo();
        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        // The selected exercise is handed to WordActivity through shared preferences
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // Keys are plain names with no per-fragment prefix, so each write overwrites the previous
        // selection wholesale rather than keeping one per fragment.
        prefsEditor.putInt("word", idWord);
        prefsEditor.putInt("pos", pos);
        prefsEditor.putString("gif", gif);
        prefsEditor.putInt("texto", texto);
        prefsEditor.putString("video", urlVideo);
        prefsEditor.putString("notas", notas);
        prefsEditor.putString("reps", reps);
        prefsEditor.putString("series", series);
        prefsEditor.putString("peso", peso);
        // commit writes synchronously and returns whether it succeeded; the result is ignored, and
        // startActivity runs either way.
        prefsEditor.commit();
        Intent intent = new Intent(getContext(), WordActivity.class);
        // Started from the fragment's context with no Intent extras, so the preferences written
        // above are the only carrier of the selection.
        startActivity(intent);
    }
}
