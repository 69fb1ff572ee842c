/*
 * Lists thirteen kettlebell exercises in a two-column grid. Tapping one saves that exercise's
 * fields to the private "spWords" preferences and starts WordActivity. The view setup creates an
 * empty list, attaches it to a WordAdapter that reports clicks back to this fragment, and then
 * fills it. The click handler resolves the tapped position against that same list, so
 * loadExercises must have run on the current list before any click arrives.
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

public class KettlebellFragment extends Fragment
        implements WordAdapter.OnItemClickListener {
    /**
     * Assigned in onCreateView and rebuilt there on every view creation, so it holds exactly
     * thirteen entries after each load instead of growing across recreations.
     */
    private List<Exercise> exercises;
    WordAdapter adapter;
    /**
     * Shares the "spWords" file name with the other exercise fragments, so whichever fragment was
     * tapped last determines the stored selection.
     */
    private SharedPreferences prefs;

    /**
     * Builds the kettlebell entries in display order; the clicked position is used directly as an
     * index here, so inserting an entry shifts every later one. Key strings follow
     * M2_03_<item>_<field>_<n>, with item equal to index plus one and n equal to item plus 54. The
     * 03 segment is what separates them from the general (04) and Swiss ball (05) keys, which
     * reuse the same trailing numbers.
     */
    private void loadExercises() {
        // Index 0: item 01, suffix 55.
        Exercise kettlebell03 = new Exercise(
                StringTokens.tokenKett03,
                R.string.kett_03,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett03,
                R.string.kett_03,
                "M2_03_01_Notas_55",
                "M2_03_01_Reps_55",
                "M2_03_01_Series_55",
                "M2_03_01_Peso_55");
        exercises.add(kettlebell03);

        Exercise kettlebell04 = new Exercise(
                StringTokens.tokenKett04,
                R.string.kett_04,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett04,
                R.string.kett_04,
                "M2_03_02_Notas_56",
                "M2_03_02_Reps_56",
                "M2_03_02_Series_56",
                "M2_03_02_Peso_56");
        exercises.add(kettlebell04);

        Exercise kettlebell05 = new Exercise(
                StringTokens.tokenKett05,
                R.string.kett_05,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett05,
                R.string.kett_05,
                "M2_03_03_Notas_57",
                "M2_03_03_Reps_57",
                "M2_03_03_Series_57",
                "M2_03_03_Peso_57");
        exercises.add(kettlebell05);

        Exercise kettlebell32 = new Exercise(
                StringTokens.tokenKett32,
                R.string.kett_32,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett32,
                R.string.kett_32,
                "M2_03_04_Notas_58",
                "M2_03_04_Reps_58",
                "M2_03_04_Series_58",
                "M2_03_04_Peso_58");
        exercises.add(kettlebell32);

        Exercise kettlebell33 = new Exercise(
                StringTokens.tokenKett33,
                R.string.kett_33,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett33,
                R.string.kett_33,
                "M2_03_05_Notas_59",
                "M2_03_05_Reps_59",
                "M2_03_05_Series_59",
                "M2_03_05_Peso_59");
        exercises.add(kettlebell33);

        Exercise kettlebell44 = new Exercise(
                StringTokens.tokenKett44,
                R.string.kett_44,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett44,
                R.string.kett_44,
                "M2_03_06_Notas_60",
                "M2_03_06_Reps_60",
                "M2_03_06_Series_60",
                "M2_03_06_Peso_60");
        exercises.add(kettlebell44);

        Exercise kettlebell45 = new Exercise(
                StringTokens.tokenKett45,
                R.string.kett_45,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett45,
                R.string.kett_45,
                "M2_03_07_Notas_61",
                "M2_03_07_Reps_61",
                "M2_03_07_Series_61",
                "M2_03_07_Peso_61");
        exercises.add(kettlebell45);

        // Index 7: item 08, suffix 62; this is where this set runs past the seven entries of the
        // general set.
        Exercise kettlebell48 = new Exercise(
                StringTokens.tokenKett48,
                R.string.kett_48,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett48,
                R.string.kett_48,
                "M2_03_08_Notas_62",
                "M2_03_08_Reps_62",
                "M2_03_08_Series_62",
                "M2_03_08_Peso_62");
        exercises.add(kettlebell48);

        Exercise kettlebell51 = new Exercise(
                StringTokens.tokenKett51,
                R.string.kett_51,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett51,
                R.string.kett_51,
                "M2_03_09_Notas_63",
                "M2_03_09_Reps_63",
                "M2_03_09_Series_63",
                "M2_03_09_Peso_63");
        exercises.add(kettlebell51);

        Exercise kettlebell52 = new Exercise(
                StringTokens.tokenKett52,
                R.string.kett_52,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett52,
                R.string.kett_52,
                "M2_03_10_Notas_64",
                "M2_03_10_Reps_64",
                "M2_03_10_Series_64",
                "M2_03_10_Peso_64");
        exercises.add(kettlebell52);

        Exercise kettlebell53 = new Exercise(
                StringTokens.tokenKett53,
                R.string.kett_53,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett53,
                R.string.kett_53,
                "M2_03_11_Notas_65",
                "M2_03_11_Reps_65",
                "M2_03_11_Series_65",
                "M2_03_11_Peso_65");
        exercises.add(kettlebell53);

        Exercise kettlebell55 = new Exercise(
                StringTokens.tokenKett55,
                R.string.kett_55,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett55,
                R.string.kett_55,
                "M2_03_12_Notas_66",
                "M2_03_12_Reps_66",
                "M2_03_12_Series_66",
                "M2_03_12_Peso_66");
        exercises.add(kettlebell55);

        Exercise kettlebell58 = new Exercise(
                StringTokens.tokenKett58,
                R.string.kett_58,
                R.string.musculo_2,
                ExerciseImageUrls.imageKett58,
                R.string.kett_58,
                "M2_03_13_Notas_67",
                "M2_03_13_Reps_67",
                "M2_03_13_Series_67",
                "M2_03_13_Peso_67");
        // Last entry, index 12: item 13, suffix 13 plus 54 = 67; a new entry appended after it
        // would take item 14 and suffix 68 to keep the pattern.
        exercises.add(kettlebell58);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Has to exist before loadExercises and before the adapter is built, since both use this
        // reference.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(), exercises);
        // Declares that item changes do not alter the RecyclerView's own size, letting it skip a
        // relayout of itself when the adapter content changes.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns for thirteen entries gives six full rows and a final row with one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        // Fills the list only after the adapter and layout manager are in place; the adapter holds
        // this same list object.
        loadExercises();
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is the one the adapter passes to the listener; anything outside 0 to 12
        // makes List.get throw IndexOutOfBoundsException.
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
        // Three values are stored as ints (word, pos, texto) and six as strings; whoever reads
        // them must use the matching getInt or getString, since SharedPreferences throws
        // ClassCastException when a key holds the other type.
        prefsEditor.putInt("word", idWord);
        prefsEditor.putInt("pos", pos);
        prefsEditor.putString("gif", gif);
        prefsEditor.putInt("texto", texto);
        prefsEditor.putString("video", urlVideo);
        prefsEditor.putString("notas", notas);
        prefsEditor.putString("reps", reps);
        prefsEditor.putString("series", series);
        prefsEditor.putString("peso", peso);
        // commit blocks until the write finishes, so the selection is stored before the activity
        // is launched below.
        prefsEditor.commit();
        // The Intent carries no extras; the selection travels only through the preferences
        // committed above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }
}
