/*
 * Lists the twenty-nine exercises created in addExercises in a two-column grid and passes the
 * tapped one to WordActivity through shared preferences. onCreateView prepares the preferences, an
 * empty list, the adapter and the RecyclerView, then fills the list. onItemClick maps the tapped
 * position back to an Exercise and stores its nine values under fixed keys before starting
 * WordActivity. The keys and the "spWords" file are the same as those written by the other
 * fragment in this package, so the most recent tap on either screen wins.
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
import app.exercise.res.StringTokens;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import model.Exercise;

public class KettlebellExercisesFragment extends Fragment implements WordAdapter.OnItemClickListener {


    /**
     * Opened in onCreateView with MODE_PRIVATE. onItemClick depends on it being non-null, which
     * holds only after the view has been created.
     */
    private SharedPreferences pref;


    WordAdapter adapter;
    /**
     * Backs the grid and serves as the lookup table for clicks. A click position is used directly
     * as an index into this list, so the order in which addExercises appends entries decides which
     * exercise a cell opens.
     */
    private List<Exercise> exerciseArrayList;



    /**
     * Appends entries in two blocks grouped by muscle resource rather than by item number. The
     * first twelve, indices 0 to 11, use musculo_8. The next seventeen, indices 12 to 28, use
     * musculo_9. Reordering these calls changes which exercise each grid cell opens.
     */
    private void addExercises() {

        // The four key strings follow the pattern group M7_03, a two-digit item number, a field
        // name, and a suffix equal to the item number plus 54. Item 01 therefore ends in 55, and
        // item 24 ends in 78. The group part keeps these keys apart from those in the other
        // fragment, which reuse suffixes starting at 55.
        Exercise exercise5_01 = new Exercise(StringTokens.tokenLowerX4, R.string.kett_04, R.string.musculo_8, ExerciseImageUrls.imageKett04,
                R.string.kett_04, "M7_03_01_Notas_55", "M7_03_01_Reps_55",
                "M7_03_01_Series_55","M7_03_01_Peso_55");
        exerciseArrayList.add(exercise5_01);

        Exercise exercise5_02 = new Exercise(StringTokens.tokenLowerY4, R.string.kett_05, R.string.musculo_8, ExerciseImageUrls.imageKett05,
                R.string.kett_05, "M7_03_02_Notas_56", "M7_03_02_Reps_56",
                "M7_03_02_Series_56","M7_03_02_Peso_56");
        exerciseArrayList.add(exercise5_02);

        Exercise exercise5_05 = new Exercise(StringTokens.tokenR4, R.string.kett_24, R.string.musculo_8, ExerciseImageUrls.imageKett24,
                R.string.kett_24, "M7_03_05_Notas_59", "M7_03_05_Reps_59",
                "M7_03_05_Series_59","M7_03_05_Peso_59");
        exerciseArrayList.add(exercise5_05);

        // Item numbers skip within a block. This entry is item 09 but sits at index 3, so the grid
        // position cannot be worked out from the item number.
        Exercise exercise5_09 = new Exercise(StringTokens.tokenLowerF5, R.string.kett_38, R.string.musculo_8, ExerciseImageUrls.imageKett38,
                R.string.kett_38, "M7_03_09_Notas_63", "M7_03_09_Reps_63",
                "M7_03_09_Series_63","M7_03_09_Peso_63");
        exerciseArrayList.add(exercise5_09);

        Exercise exercise5_10 = new Exercise(StringTokens.tokenLowerG5, R.string.kett_39, R.string.musculo_8, ExerciseImageUrls.imageKett39,
                R.string.kett_39, "M7_03_10_Notas_64", "M7_03_10_Reps_64",
                "M7_03_10_Series_64","M7_03_10_Peso_64");
        exerciseArrayList.add(exercise5_10);

        Exercise exercise5_11 = new Exercise(StringTokens.tokenLowerH5, R.string.kett_40, R.string.musculo_8, ExerciseImageUrls.imageKett40,
                R.string.kett_40, "M7_03_11_Notas_65", "M7_03_11_Reps_65",
                "M7_03_11_Series_65","M7_03_11_Peso_65");
        exerciseArrayList.add(exercise5_11);

        Exercise exercise5_14 = new Exercise(StringTokens.tokenLowerK5, R.string.kett_43, R.string.musculo_8, ExerciseImageUrls.imageKett43,
                R.string.kett_43, "M7_03_14_Notas_68", "M7_03_14_Reps_68",
                "M7_03_14_Series_68","M7_03_14_Peso_68");
        exerciseArrayList.add(exercise5_14);

        Exercise exercise5_15 = new Exercise(StringTokens.tokenLowerL5, R.string.kett_44, R.string.musculo_8, ExerciseImageUrls.imageKett44,
                R.string.kett_44, "M7_03_15_Notas_69", "M7_03_15_Reps_69",
                "M7_03_15_Series_69","M7_03_15_Peso_69");
        exerciseArrayList.add(exercise5_15);

        Exercise exercise5_16 = new Exercise(StringTokens.tokenLowerM5, R.string.kett_45, R.string.musculo_8, ExerciseImageUrls.imageKett45,
                R.string.kett_45, "M7_03_16_Notas_70", "M7_03_16_Reps_70",
                "M7_03_16_Series_70","M7_03_16_Peso_70");
        exerciseArrayList.add(exercise5_16);

        Exercise exercise5_18 = new Exercise(StringTokens.tokenLowerO5, R.string.kett_47, R.string.musculo_8, ExerciseImageUrls.imageKett47,
                R.string.kett_47, "M7_03_18_Notas_72", "M7_03_18_Reps_72",
                "M7_03_18_Series_72","M7_03_18_Peso_72");
        exerciseArrayList.add(exercise5_18);

        Exercise exercise5_23 = new Exercise(StringTokens.tokenLowerT5, R.string.kett_52, R.string.musculo_8, ExerciseImageUrls.imageKett52,
                R.string.kett_52, "M7_03_23_Notas_77", "M7_03_23_Reps_77",
                "M7_03_23_Series_77","M7_03_23_Peso_77");
        exerciseArrayList.add(exercise5_23);

        Exercise exercise5_24 = new Exercise(StringTokens.tokenLowerU5, R.string.kett_53, R.string.musculo_8, ExerciseImageUrls.imageKett53,
                R.string.kett_53, "M7_03_24_Notas_78", "M7_03_24_Reps_78",
                "M7_03_24_Series_78","M7_03_24_Peso_78");
        exerciseArrayList.add(exercise5_24);



        // The musculo_9 block starts here at index 12. Tapping the thirteenth cell therefore opens
        // kett_06, item 03, although it is numbered lower than most entries above it.
        Exercise exercise5_03 = new Exercise(StringTokens.tokenLowerZ4, R.string.kett_06, R.string.musculo_9, ExerciseImageUrls.imageKett06,
                R.string.kett_06, "M7_03_03_Notas_57", "M7_03_03_Reps_57",
               "M7_03_03_Series_57","M7_03_03_Peso_57");
        exerciseArrayList.add(exercise5_03);

        Exercise exercise5_04 = new Exercise(StringTokens.tokenG4, R.string.kett_13, R.string.musculo_9, ExerciseImageUrls.imageKett13,
                R.string.kett_13, "M7_03_04_Notas_58", "M7_03_04_Reps_58",
                "M7_03_04_Series_58","M7_03_04_Peso_58");
        exerciseArrayList.add(exercise5_04);

        Exercise exercise5_06 = new Exercise(StringTokens.tokenY4, R.string.kett_31, R.string.musculo_9, ExerciseImageUrls.imageKett31,
                R.string.kett_31, "M7_03_06_Notas_60", "M7_03_06_Reps_60",
                "M7_03_06_Series_60","M7_03_06_Peso_60");
        exerciseArrayList.add(exercise5_06);

        Exercise exercise5_07 = new Exercise(StringTokens.tokenLowerD5, R.string.kett_36, R.string.musculo_9, ExerciseImageUrls.imageKett36,
                R.string.kett_36, "M7_03_07_Notas_61", "M7_03_07_Reps_61",
                "M7_03_07_Series_61","M7_03_07_Peso_61");
        exerciseArrayList.add(exercise5_07);

        Exercise exercise5_08 = new Exercise(StringTokens.tokenLowerE5, R.string.kett_37, R.string.musculo_9, ExerciseImageUrls.imageKett37,
                R.string.kett_37, "M7_03_08_Notas_62", "M7_03_08_Reps_62",
                "M7_03_08_Series_62","M7_03_08_Peso_62");
        exerciseArrayList.add(exercise5_08);

        Exercise exercise5_12 = new Exercise(StringTokens.tokenLowerI5, R.string.kett_41, R.string.musculo_9, ExerciseImageUrls.imageKett41,
                R.string.kett_41, "M7_03_12_Notas_66", "M7_03_12_Reps_66",
                "M7_03_12_Series_66","M7_03_12_Peso_66");
        exerciseArrayList.add(exercise5_12);

        Exercise exercise5_13 = new Exercise(StringTokens.tokenLowerJ5, R.string.kett_42, R.string.musculo_9, ExerciseImageUrls.imageKett42,
                R.string.kett_42, "M7_03_13_Notas_67", "M7_03_13_Reps_67",
                "M7_03_13_Series_67","M7_03_13_Peso_67");
        exerciseArrayList.add(exercise5_13);

        Exercise exercise5_19 = new Exercise(StringTokens.tokenLowerP5, R.string.kett_48, R.string.musculo_9, ExerciseImageUrls.imageKett48,
                R.string.kett_48, "M7_03_19_Notas_73", "M7_03_19_Reps_73",
                "M7_03_19_Series_73","M7_03_19_Peso_73");
        exerciseArrayList.add(exercise5_19);

        Exercise exercise5_20 = new Exercise(StringTokens.tokenLowerQ5, R.string.kett_49, R.string.musculo_9, ExerciseImageUrls.imageKett49,
                R.string.kett_49, "M7_03_20_Notas_74", "M7_03_20_Reps_74",
                "M7_03_20_Series_74","M7_03_20_Peso_74");
        exerciseArrayList.add(exercise5_20);

        Exercise exercise5_21 = new Exercise(StringTokens.tokenLowerR5, R.string.kett_50, R.string.musculo_9, ExerciseImageUrls.imageKett50,
                R.string.kett_50, "M7_03_21_Notas_75", "M7_03_21_Reps_75",
                "M7_03_21_Series_75","M7_03_21_Peso_75");
        exerciseArrayList.add(exercise5_21);

        Exercise exercise5_22 = new Exercise(StringTokens.tokenLowerS5, R.string.kett_51, R.string.musculo_9, ExerciseImageUrls.imageKett51,
                R.string.kett_51, "M7_03_22_Notas_76", "M7_03_22_Reps_76",
                "M7_03_22_Series_76","M7_03_22_Peso_76");
        exerciseArrayList.add(exercise5_22);

        Exercise exercise5_25 = new Exercise(StringTokens.tokenLowerV5, R.string.kett_54, R.string.musculo_9, ExerciseImageUrls.imageKett54,
                R.string.kett_54, "M7_03_25_Notas_79", "M7_03_25_Reps_79",
                "M7_03_25_Series_79","M7_03_25_Peso_79");
        exerciseArrayList.add(exercise5_25);

        Exercise exercise5_26 = new Exercise(StringTokens.tokenLowerW5, R.string.kett_55, R.string.musculo_9, ExerciseImageUrls.imageKett55,
                R.string.kett_55, "M7_03_26_Notas_80", "M7_03_26_Reps_80",
                "M7_03_26_Series_80","M7_03_26_Peso_80");
        exerciseArrayList.add(exercise5_26);

        Exercise exercise5_27 = new Exercise(StringTokens.tokenLowerX5, R.string.kett_56, R.string.musculo_9, ExerciseImageUrls.imageKett56,
                R.string.kett_56, "M7_03_27_Notas_81", "M7_03_27_Reps_81",
                "M7_03_27_Series_81","M7_03_27_Peso_81");
        exerciseArrayList.add(exercise5_27);

        Exercise exercise5_28 = new Exercise(StringTokens.tokenLowerZ5, R.string.kett_58, R.string.musculo_9, ExerciseImageUrls.imageKett58,
                R.string.kett_58, "M7_03_28_Notas_82", "M7_03_28_Reps_82",
                "M7_03_28_Series_82","M7_03_28_Peso_82");
        exerciseArrayList.add(exercise5_28);

        Exercise exercise5_29 = new Exercise(StringTokens.tokenA5, R.string.kett_59, R.string.musculo_9, ExerciseImageUrls.imageKett59,
                R.string.kett_59, "M7_03_29_Notas_83", "M7_03_29_Reps_83",
                "M7_03_29_Series_83","M7_03_29_Peso_83");
        exerciseArrayList.add(exercise5_29);

        // Last entry, at index 28, so 28 is the largest valid click position in this fragment.
        Exercise exercise5_30 = new Exercise(StringTokens.tokenB5, R.string.kett_60, R.string.musculo_9, ExerciseImageUrls.imageKett60,
                R.string.kett_60, "M7_03_30_Notas_84", "M7_03_30_Reps_84",
                "M7_03_30_Series_84","M7_03_30_Peso_84");
        exerciseArrayList.add(exercise5_30);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View core = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // Every fragment in this package uses the same file name, so all of them read and write
        // one shared preference store.
        pref = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // create the data and inflate the views
        exerciseArrayList = new ArrayList<>();
        RecyclerView recyclerView = core.findViewById(R.id.recicladort);
        // The adapter is built while the list is still empty; addExercises fills it further down
        // in this method.
        adapter = new WordAdapter(getActivity(), exerciseArrayList);


        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Uses two columns: index 0 and index 1 form the first row, and the list index still
        // equals the adapter position.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        recyclerView.setAdapter(adapter);


        // Called last, after the RecyclerView is fully wired, and before the view is returned.
        addExercises();
        return core;
    }

    @Override
    public void onItemClick(View view, int rsc) {

        // Valid positions are 0..28 for this list. A position outside that range makes get throw
        // IndexOutOfBoundsException before anything is written.
        Exercise exer = exerciseArrayList.get(rsc);
        int word = exer.getWord();
        int pos = exer.getPos();
        String gif = exer.getGif();
        int txt = exer.getTexto();
        String video = exer.getVideo();
        String notas = exer.getNotas();
        String reps = exer.getReps();
        String series = exer.getSeries();
        String peso = exer.getPeso();



        // All nine values go into one edit, so WordActivity never sees a mix of two exercises from
        // these writes. The keys are plain names without a prefix for this fragment.
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", txt);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso",peso);
        // commit() writes synchronously and returns once the values are stored, so they are in
        // place before the activity below is launched.
        editor.commit();

        // No extras go on the Intent; the selected exercise travels only through the preferences
        // written just above.
        startActivity(new Intent(getActivity(), WordActivity.class));

    }

}
