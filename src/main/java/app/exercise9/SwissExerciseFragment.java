/*
 * Shows a fixed list of 19 exercises in a two-column grid and, when one is tapped, saves that
 * exercise's details to a shared preferences file before opening WordActivity. onCreateView
 * inflates the layout, opens the preferences, wires a WordAdapter over the exercises list with
 * this fragment as its click listener, and then fills the list through loadExercises. onItemClick
 * reads the tapped entry back out of the same list by position, so the list order decides what
 * each grid cell opens. The preferences handle and the list are both created in onCreateView, so
 * neither exists before the view does.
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

public class SwissExerciseFragment extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Built fresh in every onCreateView and indexed directly by the adapter position in
     * onItemClick, so the order used in loadExercises must match the order the grid shows.
     */
    private List<Exercise> exercises;
    /**
     * Handle to the private file named spWords. TrxExerciseFragment opens the same file and writes
     * the same keys, so the last tap in either fragment wins.
     */
    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // onCreateView runs after the fragment is attached, so getActivity() refers to the host
        // here. MODE_PRIVATE limits the file to this app.
        prefs = getActivity().getSharedPreferences("spWords",  Context.MODE_PRIVATE);
        // A new empty list on each view creation, so coming back to this fragment rebuilds the 19
        // entries instead of adding them twice.
        exercises = new ArrayList<Exercise>();

        RecyclerView recyclerView = rootView.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getActivity(), exercises);
        // Tells RecyclerView that its own size does not depend on the adapter contents, so changes
        // to the items need not re-measure the view itself.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 2, so the 19 entries fill 10 rows and the last row holds one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter with no notify call. The entries show only because they are added
        // before the grid's first layout pass, which comes after this method returns.
        loadExercises();

        return rootView;

    }

    /**
     * Appends 19 entries in display order. Each entry passes its string resource twice and shares
     * R.string.musculo_6. Its four key strings follow M5_05_<two-digit index from
     * 01>_<Notas|Reps|Series|Peso>_<55 plus zero-based index>, so book0 gets M5_05_01_..._55 and
     * book18 gets M5_05_19_..._73. The M5_05 prefix keeps these keys apart from the M5_06 keys in
     * TrxExerciseFragment, whose trailing numbers 55 to 66 overlap with these.
     */
    private void loadExercises(){

        Exercise book0 = new Exercise(StringTokens.tokenSwiss02, R.string.swiss_02, R.string.musculo_6, ExerciseImageUrls.imageSwiss02, R.string.swiss_02, "M5_05_01_Notas_55",
                "M5_05_01_Reps_55", "M5_05_01_Series_55", "M5_05_01_Peso_55");
        exercises.add(book0);

        Exercise book1 = new Exercise(StringTokens.tokenSwiss10, R.string.swiss_10, R.string.musculo_6, ExerciseImageUrls.imageSwiss10, R.string.swiss_10, "M5_05_02_Notas_56",
                "M5_05_02_Reps_56", "M5_05_02_Series_56", "M5_05_02_Peso_56");
        exercises.add(book1);

        Exercise book2 = new Exercise(StringTokens.tokenSwiss11, R.string.swiss_11, R.string.musculo_6, ExerciseImageUrls.imageSwiss11, R.string.swiss_11, "M5_05_03_Notas_57",
                "M5_05_03_Reps_57", "M5_05_03_Series_57", "M5_05_03_Peso_57");
        exercises.add(book2);

        Exercise book3 = new Exercise(StringTokens.tokenSwiss20, R.string.swiss_20, R.string.musculo_6, ExerciseImageUrls.imageSwiss20, R.string.swiss_20, "M5_05_04_Notas_58",
                "M5_05_04_Reps_58", "M5_05_04_Series_58", "M5_05_04_Peso_58");
        exercises.add(book3);

        Exercise book4 = new Exercise(StringTokens.tokenSwiss21, R.string.swiss_21, R.string.musculo_6, ExerciseImageUrls.imageSwiss21, R.string.swiss_21, "M5_05_05_Notas_59",
                "M5_05_05_Reps_59", "M5_05_05_Series_59", "M5_05_05_Peso_59");
        exercises.add(book4);

        Exercise book5 = new Exercise(StringTokens.tokenSwiss22, R.string.swiss_22, R.string.musculo_6, ExerciseImageUrls.imageSwiss22, R.string.swiss_22, "M5_05_06_Notas_60",
                "M5_05_06_Reps_60", "M5_05_06_Series_60", "M5_05_06_Peso_60");
        exercises.add(book5);

        Exercise book6 = new Exercise(StringTokens.tokenSwiss23, R.string.swiss_23, R.string.musculo_6, ExerciseImageUrls.imageSwiss23, R.string.swiss_23, "M5_05_07_Notas_61",
                "M5_05_07_Reps_61", "M5_05_07_Series_61", "M5_05_07_Peso_61");
        exercises.add(book6);

        Exercise book7 = new Exercise(StringTokens.tokenSwiss27, R.string.swiss_27, R.string.musculo_6, ExerciseImageUrls.imageSwiss27, R.string.swiss_27, "M5_05_08_Notas_62",
                "M5_05_08_Reps_62", "M5_05_08_Series_62", "M5_05_08_Peso_62");
        exercises.add(book7);

        Exercise book8 = new Exercise(StringTokens.tokenSwiss30, R.string.swiss_30, R.string.musculo_6, ExerciseImageUrls.imageSwiss30, R.string.swiss_30, "M5_05_09_Notas_63",
                "M5_05_09_Reps_63", "M5_05_09_Series_63", "M5_05_09_Peso_63");
        exercises.add(book8);

        Exercise book9 = new Exercise(StringTokens.tokenSwiss31, R.string.swiss_31, R.string.musculo_6, ExerciseImageUrls.imageSwiss31, R.string.swiss_31, "M5_05_10_Notas_64",
                "M5_05_10_Reps_64", "M5_05_10_Series_64", "M5_05_10_Peso_64");
        exercises.add(book9);

        Exercise book10 = new Exercise(StringTokens.tokenSwiss39, R.string.swiss_39, R.string.musculo_6, ExerciseImageUrls.imageSwiss39, R.string.swiss_39, "M5_05_11_Notas_65",
                "M5_05_11_Reps_65", "M5_05_11_Series_65", "M5_05_11_Peso_65");
        exercises.add(book10);

        Exercise book11 = new Exercise(StringTokens.tokenSwiss40, R.string.swiss_40, R.string.musculo_6, ExerciseImageUrls.imageSwiss40, R.string.swiss_40, "M5_05_12_Notas_66",
                "M5_05_12_Reps_66", "M5_05_12_Series_66", "M5_05_12_Peso_66");
        exercises.add(book11);

        Exercise book12 = new Exercise(StringTokens.tokenSwiss41, R.string.swiss_41, R.string.musculo_6, ExerciseImageUrls.imageSwiss41, R.string.swiss_41, "M5_05_13_Notas_67",
                "M5_05_13_Reps_67", "M5_05_13_Series_67", "M5_05_13_Peso_67");
        exercises.add(book12);

        Exercise book13 = new Exercise(StringTokens.tokenSwiss42, R.string.swiss_42, R.string.musculo_6, ExerciseImageUrls.imageSwiss42, R.string.swiss_42, "M5_05_14_Notas_68",
                "M5_05_14_Reps_68", "M5_05_14_Series_68", "M5_05_14_Peso_68");
        exercises.add(book13);

        Exercise book14 = new Exercise(StringTokens.tokenSwiss43, R.string.swiss_43, R.string.musculo_6, ExerciseImageUrls.imageSwiss43, R.string.swiss_43, "M5_05_15_Notas_69",
                "M5_05_15_Reps_69", "M5_05_15_Series_69", "M5_05_15_Peso_69");
        exercises.add(book14);

        Exercise book15 = new Exercise(StringTokens.tokenSwiss44, R.string.swiss_44, R.string.musculo_6, ExerciseImageUrls.imageSwiss44, R.string.swiss_44, "M5_05_16_Notas_70",
                "M5_05_16_Reps_70", "M5_05_16_Series_70", "M5_05_16_Peso_70");
        exercises.add(book15);

        Exercise book16 = new Exercise(StringTokens.tokenSwiss48, R.string.swiss_48, R.string.musculo_6, ExerciseImageUrls.imageSwiss48, R.string.swiss_48, "M5_05_17_Notas_71",
                "M5_05_17_Reps_71", "M5_05_17_Series_71", "M5_05_17_Peso_71");
        exercises.add(book16);

        Exercise book17 = new Exercise(StringTokens.tokenSwiss50, R.string.swiss_50, R.string.musculo_6, ExerciseImageUrls.imageSwiss50, R.string.swiss_50, "M5_05_18_Notas_72",
                "M5_05_18_Reps_72", "M5_05_18_Series_72", "M5_05_18_Peso_72");
        exercises.add(book17);

        // Last entry. A new one appended after it would continue the pattern as M5_05_20 with
        // suffix 74.
        Exercise book18 = new Exercise(StringTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_6, ExerciseImageUrls.imageSwiss52, R.string.swiss_52, "M5_05_19_Notas_73",
                "M5_05_19_Reps_73", "M5_05_19_Series_73", "M5_05_19_Peso_73");
        exercises.add(book18);


    }

    /**
     * position comes from the adapter and indexes the list directly. Any value outside 0 to 18
     * makes get throw IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View view, int position) {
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

        // Writes nine fields of the tapped exercise under fixed keys, three as ints and six as
        // strings, replacing whatever the previous tap stored.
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
        // commit writes synchronously, so the values are saved before WordActivity is launched on
        // the next line. Its boolean result is ignored.
        editor.commit();

        // The Intent carries no extras, so the preferences written above are this method's only
        // record of the selection.
        startActivity(new Intent(getActivity(), WordActivity.class));
    }

    /**
     * Package-private and assigned only in onCreateView, so it is null until the view is first
     * created.
     */
    WordAdapter adapter;

}
