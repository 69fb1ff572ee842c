/*
 * Builds a two-column grid of 28 fixed exercise entries and, when one is tapped, writes that
 * entry's nine values into the "spWords" preferences file and opens WordActivity. onCreateView
 * inflates the layout, opens the preferences, wires a WordAdapter over the exercises list with
 * this fragment as its click listener, and only then fills the list through loadExercises.
 * onItemClick resolves a tap by the adapter position, so the order of the adds in loadExercises is
 * also the index that taps map to. The Intent carries no extras, so the selection travels only
 * through the preferences file.
 */
package app.exercise9;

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
 * The fragment registers itself as the adapter's listener in onCreateView, so taps reach
 * onItemClick with an index into exercises.
 */
public class BallExercisesFragment extends Fragment implements WordAdapter.OnItemClickListener {


    /**
     * This list is also handed to the adapter. A new list is created on every onCreateView call,
     * so a recreated view gets exactly 28 entries again rather than a second set appended to the
     * old ones.
     */
    private List<Exercise> exercises;
    /**
     * Assigned in onCreateView. Nothing else in this class reads it after setup.
     */
    WordAdapter adapter;

    /**
     * This is null until onCreateView runs. onItemClick uses it without a check, so it must only
     * be called after the view has been created.
     */
    private SharedPreferences prefs;

    // Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false for attachToRoot leaves attaching the view to the fragment system. The
        // container is used only to resolve layout parameters.
        View v = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // BandExercisesFragment opens the same file name with the same mode, so both fragments
        // write the same keys into one file. The last tap from either fragment decides what the
        // file holds.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Starts empty on each view creation. The entries are added by loadExercises at the end of
        // this method.
        exercises = new ArrayList<>();
        //--- Bloques de ejercicios
        RecyclerView recyclerView = v.findViewById(R.id.recicladort);
        // The adapter receives the list while it is still empty. The items are added after
        // setAdapter.
        adapter = new WordAdapter(getContext(), exercises);
        // Declares that changes to the items do not change the RecyclerView's own size, so it can
        // skip re-measuring itself when the content changes.
        recyclerView.setHasFixedSize(true);
        // Set before the view is returned, so every tap that can happen already has a listener.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 2 arranges the 28 entries into 14 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter but before the view is returned, so the list is complete before
        // the fragment's view is first laid out.
        loadExercises();
        return v;
    }

    // Fills the list shown by the adapter
    private void loadExercises() {

        // Each entry combines a StringTokens value and an ExerciseImageUrls constant that share
        // one suffix (01 here), with the matching R.string id passed twice, R.string.musculo_6
        // (the same for every ball entry), and four strings. The strings follow the pattern
        // M5_01_<position>_<Notas|Reps|Series|Peso>_<n>, where position is the entry's 1-based
        // place in this list and n starts at 55 and rises by one per entry.
        Exercise ex01 = new Exercise(
                StringTokens.tokenMbalon01,
                R.string.mbalon_01,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon01,
                R.string.mbalon_01,
                "M5_01_01_Notas_55",
                "M5_01_01_Reps_55",
                "M5_01_01_Series_55",
                "M5_01_01_Peso_55"
        );
        // The order of the adds fixes the adapter positions: ex01 becomes index 0.
        exercises.add(ex01);

        Exercise ex02 = new Exercise(
                StringTokens.tokenMbalon02,
                R.string.mbalon_02,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon02,
                R.string.mbalon_02,
                "M5_01_02_Notas_56",
                "M5_01_02_Reps_56",
                "M5_01_02_Series_56",
                "M5_01_02_Peso_56"
        );
        exercises.add(ex02);

        Exercise ex03 = new Exercise(
                StringTokens.tokenMbalon03,
                R.string.mbalon_03,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon03,
                R.string.mbalon_03,
                "M5_01_03_Notas_57",
                "M5_01_03_Reps_57",
                "M5_01_03_Series_57",
                "M5_01_03_Peso_57"
        );
        exercises.add(ex03);

        Exercise ex04 = new Exercise(
                StringTokens.tokenMbalon04,
                R.string.mbalon_04,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon04,
                R.string.mbalon_04,
                "M5_01_04_Notas_58",
                "M5_01_04_Reps_58",
                "M5_01_04_Series_58",
                "M5_01_04_Peso_58"
        );
        exercises.add(ex04);

        Exercise ex05 = new Exercise(
                StringTokens.tokenMbalon05,
                R.string.mbalon_05,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon05,
                R.string.mbalon_05,
                "M5_01_05_Notas_59",
                "M5_01_05_Reps_59",
                "M5_01_05_Series_59",
                "M5_01_05_Peso_59"
        );
        exercises.add(ex05);

        // The variable name and the key segment follow the list position 06, while the constants
        // use suffix 07. The constant suffixes skip numbers from here on (13, 16, 21, and so on),
        // so only the position segment stays consecutive. For example, ex06 gives
        // "M5_01_06_Notas_60".
        Exercise ex06 = new Exercise(
                StringTokens.tokenMbalon07,
                R.string.mbalon_07,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon07,
                R.string.mbalon_07,
                "M5_01_06_Notas_60",
                "M5_01_06_Reps_60",
                "M5_01_06_Series_60",
                "M5_01_06_Peso_60"
        );
        exercises.add(ex06);

        Exercise ex07 = new Exercise(
                StringTokens.tokenMbalon13,
                R.string.mbalon_13,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon13,
                R.string.mbalon_13,
                "M5_01_07_Notas_61",
                "M5_01_07_Reps_61",
                "M5_01_07_Series_61",
                "M5_01_07_Peso_61"
        );
        exercises.add(ex07);

        Exercise ex08 = new Exercise(
                StringTokens.tokenMbalon16,
                R.string.mbalon_16,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon16,
                R.string.mbalon_16,
                "M5_01_08_Notas_62",
                "M5_01_08_Reps_62",
                "M5_01_08_Series_62",
                "M5_01_08_Peso_62"
        );
        exercises.add(ex08);

        Exercise ex09 = new Exercise(
                StringTokens.tokenMbalon21,
                R.string.mbalon_21,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon21,
                R.string.mbalon_21,
                "M5_01_09_Notas_63",
                "M5_01_09_Reps_63",
                "M5_01_09_Series_63",
                "M5_01_09_Peso_63"
        );
        exercises.add(ex09);

        Exercise ex10 = new Exercise(
                StringTokens.tokenMbalon23,
                R.string.mbalon_23,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon23,
                R.string.mbalon_23,
                "M5_01_10_Notas_64",
                "M5_01_10_Reps_64",
                "M5_01_10_Series_64",
                "M5_01_10_Peso_64"
        );
        exercises.add(ex10);

        Exercise ex11 = new Exercise(
                StringTokens.tokenMbalon24,
                R.string.mbalon_24,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon24,
                R.string.mbalon_24,
                "M5_01_11_Notas_65",
                "M5_01_11_Reps_65",
                "M5_01_11_Series_65",
                "M5_01_11_Peso_65"
        );
        exercises.add(ex11);

        Exercise ex12 = new Exercise(
                StringTokens.tokenMbalon25,
                R.string.mbalon_25,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon25,
                R.string.mbalon_25,
                "M5_01_12_Notas_66",
                "M5_01_12_Reps_66",
                "M5_01_12_Series_66",
                "M5_01_12_Peso_66"
        );
        exercises.add(ex12);

        Exercise ex13 = new Exercise(
                StringTokens.tokenMbalon28,
                R.string.mbalon_28,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon28,
                R.string.mbalon_28,
                "M5_01_13_Notas_67",
                "M5_01_13_Reps_67",
                "M5_01_13_Series_67",
                "M5_01_13_Peso_67"
        );
        exercises.add(ex13);

        Exercise ex14 = new Exercise(
                StringTokens.tokenMbalon29,
                R.string.mbalon_29,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon29,
                R.string.mbalon_29,
                "M5_01_14_Notas_68",
                "M5_01_14_Reps_68",
                "M5_01_14_Series_68",
                "M5_01_14_Peso_68"
        );

        // ex14 sits at index 13, and its keys end in 68, which is 55 + 13, matching the numbering
        // rule.
        exercises.add(ex14);

        Exercise ex15 = new Exercise(
                StringTokens.tokenMbalon30,
                R.string.mbalon_30,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon30,
                R.string.mbalon_30,
                "M5_01_15_Notas_69",
                "M5_01_15_Reps_69",
                "M5_01_15_Series_69",
                "M5_01_15_Peso_69"
        );

        exercises.add(ex15);

        Exercise ex16 = new Exercise(
                StringTokens.tokenMbalon31,
                R.string.mbalon_31,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon31,
                R.string.mbalon_31,
                "M5_01_16_Notas_70",
                "M5_01_16_Reps_70",
                "M5_01_16_Series_70",
                "M5_01_16_Peso_70"
        );

        exercises.add(ex16);

        Exercise ex17 = new Exercise(
                StringTokens.tokenMbalon32,
                R.string.mbalon_32,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon32,
                R.string.mbalon_32,
                "M5_01_17_Notas_71",
                "M5_01_17_Reps_71",
                "M5_01_17_Series_71",
                "M5_01_17_Peso_71"
        );

        exercises.add(ex17);

        Exercise ex18 = new Exercise(
                StringTokens.tokenMbalon33,
                R.string.mbalon_33,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon33,
                R.string.mbalon_33,
                "M5_01_18_Notas_72",
                "M5_01_18_Reps_72",
                "M5_01_18_Series_72",
                "M5_01_18_Peso_72"
        );

        exercises.add(ex18);

        Exercise ex19 = new Exercise(
                StringTokens.tokenMbalon34,
                R.string.mbalon_34,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon34,
                R.string.mbalon_34,
                "M5_01_19_Notas_73",
                "M5_01_19_Reps_73",
                "M5_01_19_Series_73",
                "M5_01_19_Peso_73"
        );

        exercises.add(ex19);

        Exercise ex20 = new Exercise(
                StringTokens.tokenMbalon35,
                R.string.mbalon_35,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon35,
                R.string.mbalon_35,
                "M5_01_20_Notas_74",
                "M5_01_20_Reps_74",
                "M5_01_20_Series_74",
                "M5_01_20_Peso_74"
        );

        exercises.add(ex20);

        Exercise ex21 = new Exercise(
                StringTokens.tokenMbalon36,
                R.string.mbalon_36,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon36,
                R.string.mbalon_36,
                "M5_01_21_Notas_75",
                "M5_01_21_Reps_75",
                "M5_01_21_Series_75",
                "M5_01_21_Peso_75"
        );

        exercises.add(ex21);

        Exercise ex22 = new Exercise(
                StringTokens.tokenMbalon37,
                R.string.mbalon_37,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon37,
                R.string.mbalon_37,
                "M5_01_22_Notas_76",
                "M5_01_22_Reps_76",
                "M5_01_22_Series_76",
                "M5_01_22_Peso_76"
        );

        exercises.add(ex22);

        Exercise ex23 = new Exercise(
                StringTokens.tokenMbalon39,
                R.string.mbalon_39,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon39,
                R.string.mbalon_39,
                "M5_01_23_Notas_77",
                "M5_01_23_Reps_77",
                "M5_01_23_Series_77",
                "M5_01_23_Peso_77"
        );

        exercises.add(ex23);

        Exercise ex24 = new Exercise(
                StringTokens.tokenMbalon54,
                R.string.mbalon_54,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon54,
                R.string.mbalon_54,
                "M5_01_24_Notas_78",
                "M5_01_24_Reps_78",
                "M5_01_24_Series_78",
                "M5_01_24_Peso_78"
        );

        exercises.add(ex24);

        Exercise ex25 = new Exercise(
                StringTokens.tokenMbalon57,
                R.string.mbalon_57,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon57,
                R.string.mbalon_57,
                "M5_01_25_Notas_79",
                "M5_01_25_Reps_79",
                "M5_01_25_Series_79",
                "M5_01_25_Peso_79"
        );

        exercises.add(ex25);

        Exercise ex26 = new Exercise(
                StringTokens.tokenMbalon58,
                R.string.mbalon_58,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon58,
                R.string.mbalon_58,
                "M5_01_26_Notas_80",
                "M5_01_26_Reps_80",
                "M5_01_26_Series_80",
                "M5_01_26_Peso_80"
        );

        exercises.add(ex26);

        Exercise ex27 = new Exercise(
                StringTokens.tokenMbalon59,
                R.string.mbalon_59,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon59,
                R.string.mbalon_59,
                "M5_01_27_Notas_81",
                "M5_01_27_Reps_81",
                "M5_01_27_Series_81",
                "M5_01_27_Peso_81"
        );

        exercises.add(ex27);

        Exercise ex28 = new Exercise(
                StringTokens.tokenMbalon61,
                R.string.mbalon_61,
                R.string.musculo_6,
                ExerciseImageUrls.imageMbalon61,
                R.string.mbalon_61,
                "M5_01_28_Notas_82",
                "M5_01_28_Reps_82",
                "M5_01_28_Series_82",
                "M5_01_28_Peso_82"
        );

        // After this add the list holds 28 entries at indices 0 to 27. The last entry's keys end
        // in 82, which is 55 + 27.
        exercises.add(ex28);
    }

    // Stores the chosen exercise for WordActivity and opens it
    @Override
    public void onItemClick(View view, int position) {
        // ArrayList.get throws IndexOutOfBoundsException for any position outside 0 to 27.
        Exercise item = exercises.get(position);
        // Nine values are read: word, pos and texto as ints, and the other six as Strings. Which
        // constructor argument each getter returns is defined by Exercise.
        int word = item.getWord();

        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String video = item.getVideo();
        String notas = item.getNotas();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

        // Every tap rewrites all nine keys, so no field from an earlier selection is left behind.
        // If a String getter returns null, putString with a null value removes that key instead of
        // storing it.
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
        // commit writes synchronously and returns a success flag, which is ignored here. Because
        // it runs before startActivity, the values are already stored when WordActivity is
        // launched.
        editor.commit();

        // The Intent has no extras. The tapped entry is known to the next screen only through the
        // "spWords" file.
        startActivity(new Intent(getContext(), WordActivity.class));
    }
}
