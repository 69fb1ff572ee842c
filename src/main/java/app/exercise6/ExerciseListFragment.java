/*
 * Builds a two-column grid of 30 exercise entries and, when one is tapped, saves that entry's
 * fields to the "spWords" shared preferences and opens WordActivity. onCreateView inflates the
 * layout, creates an empty list, binds it to a WordAdapter on the RecyclerView and then fills it
 * through populateExercises. The fragment registers itself as the adapter's click listener, so
 * taps come back to onItemClick with a position. That position indexes the same exercises list.
 * The chosen entry reaches WordActivity only through the preference keys, since the Intent carries
 * no extras.
 */
package app.exercise6;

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
 * Acts as the WordAdapter.OnItemClickListener for its own grid, so adapter taps are routed to
 * onItemClick on this fragment.
 */
public class ExerciseListFragment extends Fragment implements WordAdapter.OnItemClickListener {
    /**
     * Opened in onCreateView and read in onItemClick, so a click can only be handled after the
     * view has been created.
     */
    private SharedPreferences prefs;
    /**
     * Created in onCreateView over the exercises list and given this fragment as its click
     * listener.
     */
    WordAdapter adapter;
    /**
     * Replaced by a fresh ArrayList on every onCreateView and then filled by populateExercises;
     * onItemClick indexes into it by adapter position.
     */
    private List<Exercise> exercises;
    /**
     * Appends the 30 fixed entries to exercises in order, so exercises must already be non-null
     * when this runs. It appends without clearing, so calling it twice on the same list would
     * duplicate every entry. Each call passes a token, an R.string id, the shared
     * R.string.musculo_5, an image URL and the same R.string id again, followed by four key
     * strings.
     */
    private void populateExercises() {

        // The four key strings share one two-digit entry number and one trailing number, and
        // differ only in the middle word. Here entry 01 pairs with 55. Each following entry adds
        // one to both numbers.
        Exercise ex1 = new Exercise(StringTokens.tokenMbalon03, R.string.mbalon_03, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon03, R.string.mbalon_03,
                "M4_01_01_Notas_55",
                "M4_01_01_Reps_55",
                "M4_01_01_Series_55",
                "M4_01_01_Peso_55");
        // Insertion order fixes each entry's index in exercises; this first entry is index 0,
        // which is the index onItemClick reads for position 0.
        exercises.add(ex1);

        Exercise ex2 = new Exercise(StringTokens.tokenMbalon08, R.string.mbalon_08, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon08, R.string.mbalon_08,
                "M4_01_02_Notas_56",
                "M4_01_02_Reps_56",
                "M4_01_02_Series_56",
                "M4_01_02_Peso_56");
        exercises.add(ex2);

        Exercise ex3 = new Exercise(StringTokens.tokenMbalon09, R.string.mbalon_09, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon09, R.string.mbalon_09,
                "M4_01_03_Notas_57",
                "M4_01_03_Reps_57",
                "M4_01_03_Series_57",
                "M4_01_03_Peso_57");
        exercises.add(ex3);

        Exercise ex4 = new Exercise(StringTokens.tokenMbalon11, R.string.mbalon_11, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon11, R.string.mbalon_11,
                "M4_01_04_Notas_58",
                "M4_01_04_Reps_58",
                "M4_01_04_Series_58",
                "M4_01_04_Peso_58");
        exercises.add(ex4);

        Exercise ex5 = new Exercise(StringTokens.tokenMbalon12, R.string.mbalon_12, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon12, R.string.mbalon_12,
                "M4_01_05_Notas_59",
                "M4_01_05_Reps_59",
                "M4_01_05_Series_59",
                "M4_01_05_Peso_59");
        exercises.add(ex5);

        Exercise ex6 = new Exercise(StringTokens.tokenMbalon15, R.string.mbalon_15, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon15, R.string.mbalon_15,
                "M4_01_06_Notas_60",
                "M4_01_06_Reps_60",
                "M4_01_06_Series_60",
                "M4_01_06_Peso_60");
        exercises.add(ex6);

        Exercise ex7 = new Exercise(StringTokens.tokenMbalon16, R.string.mbalon_16, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon16, R.string.mbalon_16,
                "M4_01_07_Notas_61",
                "M4_01_07_Reps_61",
                "M4_01_07_Series_61",
                "M4_01_07_Peso_61");
        exercises.add(ex7);

        Exercise ex8 = new Exercise(StringTokens.tokenMbalon18, R.string.mbalon_18, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon18, R.string.mbalon_18,
                "M4_01_08_Notas_62",
                "M4_01_08_Reps_62",
                "M4_01_08_Series_62",
                "M4_01_08_Peso_62");
        exercises.add(ex8);

        Exercise ex9 = new Exercise(StringTokens.tokenMbalon19, R.string.mbalon_19, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon19, R.string.mbalon_19,
                "M4_01_09_Notas_63",
                "M4_01_09_Reps_63",
                "M4_01_09_Series_63",
                "M4_01_09_Peso_63");
        exercises.add(ex9);

        Exercise ex10 = new Exercise(StringTokens.tokenMbalon22, R.string.mbalon_22, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon22, R.string.mbalon_22,
                "M4_01_10_Notas_64",
                "M4_01_10_Reps_64",
                "M4_01_10_Series_64",
                "M4_01_10_Peso_64");
        exercises.add(ex10);

        Exercise ex11 = new Exercise(StringTokens.tokenMbalon23, R.string.mbalon_23, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon23, R.string.mbalon_23,
                "M4_01_11_Notas_65",
                "M4_01_11_Reps_65",
                "M4_01_11_Series_65",
                "M4_01_11_Peso_65");
        exercises.add(ex11);

        Exercise ex12 = new Exercise(StringTokens.tokenMbalon24, R.string.mbalon_24, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon24, R.string.mbalon_24,
                "M4_01_12_Notas_66",
                "M4_01_12_Reps_66",
                "M4_01_12_Series_66",
                "M4_01_12_Peso_66");
        exercises.add(ex12);

        Exercise ex13 = new Exercise(StringTokens.tokenMbalon25, R.string.mbalon_25, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon25, R.string.mbalon_25,
                "M4_01_13_Notas_67",
                "M4_01_13_Reps_67",
                "M4_01_13_Series_67",
                "M4_01_13_Peso_67");
        exercises.add(ex13);

        Exercise ex14 = new Exercise(StringTokens.tokenMbalon26, R.string.mbalon_26, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon26, R.string.mbalon_26,
                "M4_01_14_Notas_68",
                "M4_01_14_Reps_68",
                "M4_01_14_Series_68",
                "M4_01_14_Peso_68");
        exercises.add(ex14);

        Exercise ex15 = new Exercise(StringTokens.tokenMbalon27, R.string.mbalon_27, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon27, R.string.mbalon_27,
                "M4_01_15_Notas_69",
                "M4_01_15_Reps_69",
                "M4_01_15_Series_69",
                "M4_01_15_Peso_69");
        exercises.add(ex15);

        Exercise ex16 = new Exercise(StringTokens.tokenMbalon32, R.string.mbalon_32, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon32, R.string.mbalon_32,
                "M4_01_16_Notas_70",
                "M4_01_16_Reps_70",
                "M4_01_16_Series_70",
                "M4_01_16_Peso_70");
        exercises.add(ex16);

        Exercise ex17 = new Exercise(StringTokens.tokenMbalon40, R.string.mbalon_40, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon40, R.string.mbalon_40,
                "M4_01_17_Notas_71",
                "M4_01_17_Reps_71",
                "M4_01_17_Series_71",
                "M4_01_17_Peso_71");
        exercises.add(ex17);

        Exercise ex18 = new Exercise(StringTokens.tokenMbalon41, R.string.mbalon_41, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon41, R.string.mbalon_41,
                "M4_01_18_Notas_72",
                "M4_01_18_Reps_72",
                "M4_01_18_Series_72",
                "M4_01_18_Peso_72");
        exercises.add(ex18);

        Exercise ex19 = new Exercise(StringTokens.tokenMbalon42, R.string.mbalon_42, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon42, R.string.mbalon_42,
                "M4_01_19_Notas_73",
                "M4_01_19_Reps_73",
                "M4_01_19_Series_73",
                "M4_01_19_Peso_73");
        exercises.add(ex19);

        Exercise ex20 = new Exercise(StringTokens.tokenMbalon43, R.string.mbalon_43, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon43, R.string.mbalon_43,
                "M4_01_20_Notas_74",
                "M4_01_20_Reps_74",
                "M4_01_20_Series_74",
                "M4_01_20_Peso_74");
        exercises.add(ex20);

        Exercise ex21 = new Exercise(StringTokens.tokenMbalon44, R.string.mbalon_44, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon44, R.string.mbalon_44,
                "M4_01_21_Notas_75",
                "M4_01_21_Reps_75",
                "M4_01_21_Series_75",
                "M4_01_21_Peso_75");
        exercises.add(ex21);

        Exercise ex22 = new Exercise(StringTokens.tokenMbalon46, R.string.mbalon_46, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon46, R.string.mbalon_46,
                "M4_01_22_Notas_76",
                "M4_01_22_Reps_76",
                "M4_01_22_Series_76",
                "M4_01_22_Peso_76");
        exercises.add(ex22);

        Exercise ex23 = new Exercise(StringTokens.tokenMbalon55, R.string.mbalon_55, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon55, R.string.mbalon_55,
                "M4_01_23_Notas_77",
                "M4_01_23_Reps_77",
                "M4_01_23_Series_77",
                "M4_01_23_Peso_77");
        exercises.add(ex23);

        Exercise ex24 = new Exercise(StringTokens.tokenMbalon56, R.string.mbalon_56, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon56, R.string.mbalon_56,
                "M4_01_24_Notas_78",
                "M4_01_24_Reps_78",
                "M4_01_24_Series_78",
                "M4_01_24_Peso_78");
        exercises.add(ex24);

        Exercise ex25 = new Exercise(StringTokens.tokenMbalon57, R.string.mbalon_57, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon57, R.string.mbalon_57,
                "M4_01_25_Notas_79",
                "M4_01_25_Reps_79",
                "M4_01_25_Series_79",
                "M4_01_25_Peso_79");
        exercises.add(ex25);

        Exercise ex26 = new Exercise(StringTokens.tokenMbalon59, R.string.mbalon_59, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon59, R.string.mbalon_59,
                "M4_01_26_Notas_80",
                "M4_01_26_Reps_80",
                "M4_01_26_Series_80",
                "M4_01_26_Peso_80");
        exercises.add(ex26);

        Exercise ex27 = new Exercise(StringTokens.tokenMbalon60, R.string.mbalon_60, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon60, R.string.mbalon_60,
                "M4_01_27_Notas_81",
                "M4_01_27_Reps_81",
                "M4_01_27_Series_81",
                "M4_01_27_Peso_81");
        exercises.add(ex27);

        Exercise ex28 = new Exercise(StringTokens.tokenMbalon61, R.string.mbalon_61, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon61, R.string.mbalon_61,
                "M4_01_28_Notas_82",
                "M4_01_28_Reps_82",
                "M4_01_28_Series_82",
                "M4_01_28_Peso_82");
        exercises.add(ex28);

        Exercise ex29 = new Exercise(StringTokens.tokenMbalon62, R.string.mbalon_62, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon62, R.string.mbalon_62,
                "M4_01_29_Notas_83",
                "M4_01_29_Reps_83",
                "M4_01_29_Series_83",
                "M4_01_29_Peso_83");
        exercises.add(ex29);

        Exercise ex30 = new Exercise(StringTokens.tokenMbalon63, R.string.mbalon_63, R.string.musculo_5,
                ExerciseImageUrls.imageMbalon63, R.string.mbalon_63,
                "M4_01_30_Notas_84",
                "M4_01_30_Reps_84",
                "M4_01_30_Series_84",
                "M4_01_30_Peso_84");
        // Last entry, index 29. Its numbers follow the same progression: entry 30 pairs with 55 +
        // 29 = 84.
        exercises.add(ex30);


    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView;

        View v = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // The "spWords" file is the channel onItemClick writes the selection into; MODE_PRIVATE
        // keeps it to this app.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Must run before the adapter is built and before populateExercises, which both use this
        // field; without it populateExercises would throw a NullPointerException on add.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);
        // The adapter receives this same list reference, which populateExercises fills a few lines
        // later.
        adapter = new WordAdapter(getContext(), exercises);
        // Tells RecyclerView that adapter content changes do not change the view's own size, so it
        // can skip some layout passes.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Span count 2 lays the cards out in two columns: with 30 entries that is 15 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // Called last, after the adapter is attached. The list is already assigned by this point,
        // as populateExercises requires.
        populateExercises();
        return v;

    }
    @Override
    public void onItemClick(View view, int position) {

        Exercise exercise = exercises.get(position);
        int wordId = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String video = exercise.getVideo();
        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        // The selected exercise is handed to WordActivity through shared preferences
        SharedPreferences.Editor editor = prefs.edit();
        // Each click writes the same nine keys, so a later selection overwrites the previous one
        // instead of adding to it.
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // commit writes synchronously before returning, so the values are stored before
        // startActivity runs.
        editor.commit();
        // The Intent has no extras; WordActivity depends on the keys written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }
}
