/*
 * Shows a fixed list of exercises from one muscle group in a two-column grid and opens
 * WordActivity for the one the user taps. onCreateView builds the view, opens the "spWords"
 * preferences, gives an empty list to a WordAdapter and then fills that list through addExercises.
 * When the adapter reports a tap, onItemClick looks up the Exercise at that position, writes its
 * fields under fixed keys into the shared preferences and starts WordActivity. The exercise data
 * goes through stored preferences, not Intent extras. The list and preferences fields are set only
 * in onCreateView, so handling a click relies on that method having run.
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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.adapter.WordAdapter;
import model.Exercise;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;

/**
 * Registers itself as the adapter's click listener in onCreateView.
 */
public class ExercisesFragment extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Stays null until onCreateView creates it, and is rebuilt empty each time the view is
     * created, so adapter positions match list indexes.
     */
    private List<Exercise> exercises;

    WordAdapter adapter;
    /**
     * Opened on the "spWords" file in private mode; every tap overwrites the same keys, so only
     * the most recently chosen exercise is kept there.
     */
    private SharedPreferences preferences;

    /**
     * Appends 21 exercises in display order. Each gets a token, the same string resource twice,
     * the shared group string, an image URL and four key strings whose numbers follow the item's
     * place: the n-th item uses M5_07_n and a trailing number of 54 plus n, so the 14th (A8) gets
     * M5_07_14_..._68. The local variable names are not used after each add; only the order of the
     * list decides where an item appears in the grid.
     */
    private void addExercises(){
        int groupStringId = R.string.musculo_6;
        Exercise A7 = new Exercise(StringTokens.tokenBosu07, R.string.bosu_07, groupStringId, ExerciseImageUrls.imageBosu07, R.string.bosu_07,"M5_07_01_Notas_55","M5_07_01_Reps_55","M5_07_01_Series_55","M5_07_01_Peso_55");
        exercises.add(A7);
        Exercise B7 = new Exercise(StringTokens.tokenBosu12, R.string.bosu_12, groupStringId, ExerciseImageUrls.imageBosu12, R.string.bosu_12,"M5_07_02_Notas_56","M5_07_02_Reps_56","M5_07_02_Series_56","M5_07_02_Peso_56");
        exercises.add(B7);
        Exercise C7 = new Exercise(StringTokens.tokenBosu22, R.string.bosu_22, groupStringId, ExerciseImageUrls.imageBosu22, R.string.bosu_22,"M5_07_03_Notas_57","M5_07_03_Reps_57","M5_07_03_Series_57","M5_07_03_Peso_57");
        exercises.add(C7);
        Exercise D7 = new Exercise(StringTokens.tokenBosu25, R.string.bosu_25, groupStringId, ExerciseImageUrls.imageBosu25, R.string.bosu_25,"M5_07_04_Notas_58","M5_07_04_Reps_58","M5_07_04_Series_58","M5_07_04_Peso_58");
        exercises.add(D7);
        Exercise E7 = new Exercise(StringTokens.tokenBosu26, R.string.bosu_26, groupStringId, ExerciseImageUrls.imageBosu26, R.string.bosu_26,"M5_07_05_Notas_59","M5_07_05_Reps_59","M5_07_05_Series_59","M5_07_05_Peso_59");
        exercises.add(E7);
        Exercise F7 = new Exercise(StringTokens.tokenBosu28, R.string.bosu_28, groupStringId, ExerciseImageUrls.imageBosu28, R.string.bosu_28,"M5_07_06_Notas_60","M5_07_06_Reps_60","M5_07_06_Series_60","M5_07_06_Peso_60");
        exercises.add(F7);
        Exercise G7 = new Exercise(StringTokens.tokenBosu32, R.string.bosu_32, groupStringId, ExerciseImageUrls.imageBosu32, R.string.bosu_32,"M5_07_07_Notas_61","M5_07_07_Reps_61","M5_07_07_Series_61","M5_07_07_Peso_61");
        exercises.add(G7);
        Exercise H7 = new Exercise(StringTokens.tokenBosu33, R.string.bosu_33, groupStringId, ExerciseImageUrls.imageBosu33, R.string.bosu_33,"M5_07_08_Notas_62","M5_07_08_Reps_62","M5_07_08_Series_62","M5_07_08_Peso_62");
        exercises.add(H7);
        Exercise I7 = new Exercise(StringTokens.tokenBosu34, R.string.bosu_34, groupStringId, ExerciseImageUrls.imageBosu34, R.string.bosu_34,"M5_07_09_Notas_63","M5_07_09_Reps_63","M5_07_09_Series_63","M5_07_09_Peso_63");
        exercises.add(I7);
        Exercise J7 = new Exercise(StringTokens.tokenBosu35, R.string.bosu_35, groupStringId, ExerciseImageUrls.imageBosu35, R.string.bosu_35,"M5_07_10_Notas_64","M5_07_10_Reps_64","M5_07_10_Series_64","M5_07_10_Peso_64");
        exercises.add(J7);
        Exercise K7 = new Exercise(StringTokens.tokenBosu36, R.string.bosu_36, groupStringId, ExerciseImageUrls.imageBosu36, R.string.bosu_36,"M5_07_11_Notas_65","M5_07_11_Reps_65","M5_07_11_Series_65","M5_07_11_Peso_65");
        exercises.add(K7);
        Exercise L7 = new Exercise(StringTokens.tokenBosu37, R.string.bosu_37, groupStringId, ExerciseImageUrls.imageBosu37, R.string.bosu_37,"M5_07_12_Notas_66","M5_07_12_Reps_66","M5_07_12_Series_66","M5_07_12_Peso_66");
        exercises.add(L7);
        Exercise M7 = new Exercise(StringTokens.tokenBosu50, R.string.bosu_50, groupStringId, ExerciseImageUrls.imageBosu50, R.string.bosu_50,"M5_07_13_Notas_67","M5_07_13_Reps_67","M5_07_13_Series_67","M5_07_13_Peso_67");
        exercises.add(M7);
        Exercise A8 = new Exercise(StringTokens.tokenBosu59, R.string.bosu_59, groupStringId, ExerciseImageUrls.imageBosu59, R.string.bosu_59,"M5_07_14_Notas_68","M5_07_14_Reps_68","M5_07_14_Series_68","M5_07_14_Peso_68");
        exercises.add(A8);
        Exercise B08 = new Exercise(StringTokens.tokenBosu60, R.string.bosu_60, groupStringId, ExerciseImageUrls.imageBosu60, R.string.bosu_60,"M5_07_15_Notas_69","M5_07_15_Reps_69","M5_07_15_Series_69","M5_07_15_Peso_69");
        exercises.add(B08);
        Exercise C08 = new Exercise(StringTokens.tokenBosu61, R.string.bosu_61, groupStringId, ExerciseImageUrls.imageBosu61, R.string.bosu_61,"M5_07_16_Notas_70","M5_07_16_Reps_70","M5_07_16_Series_70","M5_07_16_Peso_70");
        exercises.add(C08);
        Exercise D8 = new Exercise(StringTokens.tokenBosu62, R.string.bosu_62, groupStringId, ExerciseImageUrls.imageBosu62, R.string.bosu_62,"M5_07_17_Notas_71","M5_07_17_Reps_71","M5_07_17_Series_71","M5_07_17_Peso_71");
        exercises.add(D8);
        Exercise E08 = new Exercise(StringTokens.tokenBosu63, R.string.bosu_63, groupStringId, ExerciseImageUrls.imageBosu63, R.string.bosu_63,"M5_07_18_Notas_72","M5_07_18_Reps_72","M5_07_18_Series_72","M5_07_18_Peso_72");
        exercises.add(E08);
        Exercise F09 = new Exercise(StringTokens.tokenBosu64, R.string.bosu_64, groupStringId, ExerciseImageUrls.imageBosu64, R.string.bosu_64,"M5_07_19_Notas_73","M5_07_19_Reps_73","M5_07_19_Series_73","M5_07_19_Peso_73");
        exercises.add(F09);
        Exercise G08 = new Exercise(StringTokens.tokenBosu65, R.string.bosu_65, groupStringId, ExerciseImageUrls.imageBosu65, R.string.bosu_65,"M5_07_20_Notas_74","M5_07_20_Reps_74","M5_07_20_Series_74","M5_07_20_Peso_74");
        exercises.add(G08);
        Exercise H08 = new Exercise(StringTokens.tokenBosu66, R.string.bosu_66, groupStringId, ExerciseImageUrls.imageBosu66, R.string.bosu_66,"M5_07_21_Notas_75","M5_07_21_Reps_75","M5_07_21_Series_75","M5_07_21_Peso_75");
        exercises.add(H08);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View v = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);
        // The adapter receives the list while it is still empty; addExercises fills it after
        // setAdapter, before the view is returned and laid out.
        adapter = new WordAdapter(getActivity(), exercises);
        // Tells RecyclerView that changes in item content do not change its own size, so it can
        // skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so the 21 exercises fill ten full rows and leave a single item in the
        // eleventh.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        addExercises();
        return v;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos comes from the adapter and is used as a direct index into exercises, because the
        // adapter was built with this same list.
        Exercise exercise = exercises.get(pos);
        int wordT = exercise.getWord();
        int pos9 = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String video = exercise.getVideo();
        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // Each value is stored under a fixed key and replaces whatever an earlier tap stored
        // there.
        SharedPreferences.Editor e = preferences.edit();
        e.putInt("word", wordT);
        e.putInt("pos", pos9);
        e.putString("gif", gif);
        e.putInt("texto", texto);
        e.putString("video", video);
        e.putString("notas", notas);

        e.putString("reps", reps);
        e.putString("series", series);
        e.putString("peso", peso);
        // commit writes synchronously, so the values are persisted before WordActivity is started.
        e.commit();
        // The Intent carries no extras; the chosen exercise reaches WordActivity only through the
        // preferences written above.
        startActivity(new Intent(getActivity(), WordActivity.class));
    }
}
