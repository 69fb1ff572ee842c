/*
 * Shows a two-column grid of exercises. When one is tapped, it stores that exercise's fields in
 * the "spWords" shared preferences and then opens WordActivity. onCreateView inflates the layout,
 * creates an empty list, and connects the adapter, the grid layout and this fragment as the click
 * listener. It then fills the list through addExercises. The list belongs to the fragment and is
 * handed to the adapter, and onItemClick uses the clicked position to look up the entry in that
 * same list.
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
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import media.ExerciseGifs;
import media.ExerciseVideos;
import model.Exercise;

/**
 * The fragment is its own item-click listener: onCreateView registers this instance with the
 * adapter, so every grid tap arrives at onItemClick.
 */
public class ExercisesFragment2 extends Fragment implements WordAdapter.OnItemClickListener {
    /**
     * A new adapter is built on every onCreateView call, so this field always refers to the one
     * attached to the current view.
     */
    WordAdapter adapter;
    /**
     * Replaced with a fresh list on each onCreateView, so entries from an earlier view are dropped
     * rather than duplicated; the order of its items is the order of the grid.
     */
    private List<Exercise> exercises;
    /**
     * Set in onCreateView, so onItemClick relies on the view having been created first.
     */
    private SharedPreferences prefs;

    /**
     * Appends 32 entries in a fixed order, and that order decides both the grid cell and the
     * position passed to onItemClick. Each entry takes a gif, a name string, the same muscle
     * string for all, a video, a description string and four key strings. The key strings follow
     * the pattern M4_04_<nn>_<Field>_<k>, where k = nn + 54: the first entry uses 01 and 55, the
     * last uses 32 and 86. Nothing here clears the list, so calling this twice would add every
     * entry again.
     */
    private void addExercises() {
        Exercise e1 = new Exercise(ExerciseGifs.exercise04, R.string.z04, R.string.musculo_5, ExerciseVideos.exercise04, R.string.Desc_z04, "M4_04_01_Notas_55", "M4_04_01_Reps_55", "M4_04_01_Series_55","M4_04_01_Peso_55");
        exercises.add(e1);

        Exercise e2 = new Exercise(ExerciseGifs.exercise05, R.string.z05, R.string.musculo_5, ExerciseVideos.exercise05, R.string.Desc_z05, "M4_04_02_Notas_56", "M4_04_02_Reps_56", "M4_04_02_Series_56","M4_04_02_Peso_56");
        exercises.add(e2);

        Exercise e3 = new Exercise(ExerciseGifs.exercise06, R.string.z06, R.string.musculo_5, ExerciseVideos.exercise06, R.string.Desc_z06, "M4_04_03_Notas_57", "M4_04_03_Reps_57", "M4_04_03_Series_57","M4_04_03_Peso_57");
        exercises.add(e3);

        Exercise e4 = new Exercise(ExerciseGifs.exercise08, R.string.z08, R.string.musculo_5, ExerciseVideos.exercise08, R.string.Desc_z08, "M4_04_04_Notas_58", "M4_04_04_Reps_58", "M4_04_04_Series_58","M4_04_04_Peso_58");
        exercises.add(e4);

        Exercise e5 = new Exercise(ExerciseGifs.exercise09, R.string.z09, R.string.musculo_5, ExerciseVideos.exercise09, R.string.Desc_z09, "M4_04_05_Notas_59", "M4_04_05_Reps_59", "M4_04_05_Series_59","M4_04_05_Peso_59");
        exercises.add(e5);

        Exercise e6 = new Exercise(ExerciseGifs.exercise10, R.string.z10, R.string.musculo_5, ExerciseVideos.exercise10, R.string.Desc_z10, "M4_04_06_Notas_60", "M4_04_06_Reps_60", "M4_04_06_Series_60","M4_04_06_Peso_60");
        exercises.add(e6);

        Exercise e7 = new Exercise(ExerciseGifs.exercise12, R.string.z12, R.string.musculo_5, ExerciseVideos.exercise12, R.string.Desc_z12, "M4_04_07_Notas_61", "M4_04_07_Reps_61", "M4_04_07_Series_61","M4_04_07_Peso_61");
        exercises.add(e7);

        Exercise e8 = new Exercise(ExerciseGifs.exercise13, R.string.z13, R.string.musculo_5, ExerciseVideos.exercise13, R.string.Desc_z13, "M4_04_08_Notas_62", "M4_04_08_Reps_62", "M4_04_08_Series_62","M4_04_08_Peso_62");
        exercises.add(e8);

        Exercise e9 = new Exercise(ExerciseGifs.exercise14, R.string.z14, R.string.musculo_5, ExerciseVideos.exercise14, R.string.Desc_z14, "M4_04_09_Notas_63", "M4_04_09_Reps_63", "M4_04_09_Series_63","M4_04_09_Peso_63");
        exercises.add(e9);

        Exercise e10 = new Exercise(ExerciseGifs.exercise16, R.string.z16, R.string.musculo_5, ExerciseVideos.exercise16, R.string.Desc_z16, "M4_04_10_Notas_64", "M4_04_10_Reps_64", "M4_04_10_Series_64","M4_04_10_Peso_64");
        exercises.add(e10);

        Exercise e11 = new Exercise(ExerciseGifs.exercise20, R.string.z20, R.string.musculo_5, ExerciseVideos.exercise20, R.string.Desc_z20, "M4_04_11_Notas_65", "M4_04_11_Reps_65", "M4_04_11_Series_65","M4_04_11_Peso_65");
        exercises.add(e11);

        Exercise e12 = new Exercise(ExerciseGifs.exercise24, R.string.z24, R.string.musculo_5, ExerciseVideos.exercise24, R.string.Desc_z24, "M4_04_12_Notas_66", "M4_04_12_Reps_66", "M4_04_12_Series_66","M4_04_12_Peso_66");
        exercises.add(e12);

        Exercise e13 = new Exercise(ExerciseGifs.exercise25, R.string.z25, R.string.musculo_5, ExerciseVideos.exercise25, R.string.Desc_z25, "M4_04_13_Notas_67", "M4_04_13_Reps_67", "M4_04_13_Series_67","M4_04_13_Peso_67");
        exercises.add(e13);

        Exercise e14 = new Exercise(ExerciseGifs.exercise26, R.string.z26, R.string.musculo_5, ExerciseVideos.exercise26, R.string.Desc_z26, "M4_04_14_Notas_68", "M4_04_14_Reps_68", "M4_04_14_Series_68","M4_04_14_Peso_68");
        exercises.add(e14);

        Exercise e15 = new Exercise(ExerciseGifs.exercise27, R.string.z27, R.string.musculo_5, ExerciseVideos.exercise27, R.string.Desc_z27, "M4_04_15_Notas_69", "M4_04_15_Reps_69", "M4_04_15_Series_69","M4_04_15_Peso_69");
        exercises.add(e15);

        Exercise e16 = new Exercise(ExerciseGifs.exercise29, R.string.z29, R.string.musculo_5, ExerciseVideos.exercise29, R.string.Desc_z29, "M4_04_16_Notas_70", "M4_04_16_Reps_70", "M4_04_16_Series_70","M4_04_16_Peso_70");
        exercises.add(e16);

        Exercise e17 = new Exercise(ExerciseGifs.exercise30, R.string.z30, R.string.musculo_5, ExerciseVideos.exercise30, R.string.Desc_z30, "M4_04_17_Notas_71", "M4_04_17_Reps_71", "M4_04_17_Series_71","M4_04_17_Peso_71");
        exercises.add(e17);

        Exercise e18 = new Exercise(ExerciseGifs.exercise31, R.string.z31, R.string.musculo_5, ExerciseVideos.exercise31, R.string.Desc_z31, "M4_04_18_Notas_72", "M4_04_18_Reps_72", "M4_04_18_Series_72","M4_04_18_Peso_72");
        exercises.add(e18);

        Exercise e19 = new Exercise(ExerciseGifs.exercise35, R.string.z35, R.string.musculo_5, ExerciseVideos.exercise35, R.string.Desc_z35, "M4_04_19_Notas_73", "M4_04_19_Reps_73", "M4_04_19_Series_73","M4_04_19_Peso_73");
        exercises.add(e19);

        Exercise e20 = new Exercise(ExerciseGifs.exercise36, R.string.z36, R.string.musculo_5, ExerciseVideos.exercise36, R.string.Desc_z36, "M4_04_20_Notas_74", "M4_04_20_Reps_74", "M4_04_20_Series_74","M4_04_20_Peso_74");
        exercises.add(e20);

        Exercise e21 = new Exercise(ExerciseGifs.exercise39, R.string.z39, R.string.musculo_5, ExerciseVideos.exercise39, R.string.Desc_z39, "M4_04_21_Notas_75", "M4_04_21_Reps_75", "M4_04_21_Series_75","M4_04_21_Peso_75");
        exercises.add(e21);

        Exercise e22 = new Exercise(ExerciseGifs.exercise45, R.string.z45, R.string.musculo_5, ExerciseVideos.exercise45, R.string.Desc_z45, "M4_04_22_Notas_76", "M4_04_22_Reps_76", "M4_04_22_Series_76","M4_04_22_Peso_76");
        exercises.add(e22);

        Exercise e23 = new Exercise(ExerciseGifs.exercise46, R.string.z46, R.string.musculo_5, ExerciseVideos.exercise46, R.string.Desc_z46, "M4_04_23_Notas_77", "M4_04_23_Reps_77", "M4_04_23_Series_77","M4_04_23_Peso_77");
        exercises.add(e23);

        Exercise e24 = new Exercise(ExerciseGifs.exercise47, R.string.z47, R.string.musculo_5, ExerciseVideos.exercise47, R.string.Desc_z47, "M4_04_24_Notas_78", "M4_04_24_Reps_78", "M4_04_24_Series_78","M4_04_24_Peso_78");
        exercises.add(e24);

        Exercise e25 = new Exercise(ExerciseGifs.exercise58, R.string.z58, R.string.musculo_5, ExerciseVideos.exercise58, R.string.Desc_z58, "M4_04_25_Notas_79", "M4_04_25_Reps_79", "M4_04_25_Series_79","M4_04_25_Peso_79");
        exercises.add(e25);

        Exercise e26 = new Exercise(ExerciseGifs.exercise66, R.string.z66, R.string.musculo_5, ExerciseVideos.exercise66, R.string.Desc_z66, "M4_04_26_Notas_80", "M4_04_26_Reps_80", "M4_04_26_Series_80","M4_04_26_Peso_80");
        exercises.add(e26);

        Exercise e27 = new Exercise(ExerciseGifs.exercise67, R.string.z67, R.string.musculo_5, ExerciseVideos.exercise67, R.string.Desc_z67, "M4_04_27_Notas_81", "M4_04_27_Reps_81", "M4_04_27_Series_81","M4_04_27_Peso_81");
        exercises.add(e27);

        Exercise e28 = new Exercise(ExerciseGifs.exercise68, R.string.z68, R.string.musculo_5, ExerciseVideos.exercise68, R.string.Desc_z68, "M4_04_28_Notas_82", "M4_04_28_Reps_82", "M4_04_28_Series_82","M4_04_28_Peso_82");
        exercises.add(e28);

        Exercise e29 = new Exercise(ExerciseGifs.exercise69, R.string.z69, R.string.musculo_5, ExerciseVideos.exercise69, R.string.Desc_z69, "M4_04_29_Notas_83", "M4_04_29_Reps_83", "M4_04_29_Series_83","M4_04_29_Peso_83");
        exercises.add(e29);

        Exercise e30 = new Exercise(ExerciseGifs.exercise78, R.string.z78, R.string.musculo_5, ExerciseVideos.exercise78, R.string.Desc_z78, "M4_04_30_Notas_84", "M4_04_30_Reps_84", "M4_04_30_Series_84","M4_04_30_Peso_84");
        exercises.add(e30);

        Exercise e31 = new Exercise(ExerciseGifs.exercise81, R.string.z81, R.string.musculo_5, ExerciseVideos.exercise81, R.string.Desc_z81, "M4_04_31_Notas_85", "M4_04_31_Reps_85", "M4_04_31_Series_85","M4_04_31_Peso_85");
        exercises.add(e31);

        // Last entry, with nn = 32 and k = 86. A new entry appended after it would take 33 and 87
        // to keep the pattern.
        Exercise e32 = new Exercise(ExerciseGifs.exercise82, R.string.z82, R.string.musculo_5, ExerciseVideos.exercise82, R.string.Desc_z82, "M4_04_32_Notas_86", "M4_04_32_Reps_86", "M4_04_32_Series_86", "M4_04_32_Peso_86");
        exercises.add(e32);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // getContext() is non-null here because onCreateView runs while the fragment is attached.
        // Each tap overwrites the same keys in this private file, so only the most recent choice
        // is kept.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Still empty when handed to the adapter; it is filled at the end of this method, before
        // the view is returned and first laid out.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(), exercises);

        // Tells the RecyclerView that changes in adapter content do not change its own size, which
        // spares it re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        // Without this registration, taps on grid cells would never reach onItemClick.
        adapter.setOnItemClickListener(ExercisesFragment2.this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Two columns, so the 32 entries fill 16 rows. For example, position 5 is in the third row
        // (row index 2) and, as an odd position, in the right-hand column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter with no notify call. The list is only filled before the first
        // layout, so the grid shows all entries on its first pass.
        addExercises();
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position comes from the adapter and indexes this list directly, so it must lie
        // between 0 and 31. A value outside that range makes ArrayList.get throw
        // IndexOutOfBoundsException.
        Exercise e = exercises.get(position);
        int word = e.getWord();
        // This value is read from the Exercise itself and is separate from the clicked grid
        // position.
        int pos = e.getPos();
        String gif = e.getGif();
        int texto = e.getTexto();
        String video = e.getVideo();
        String notas_ = e.getNotas();
        String reps_ = e.getReps();
        String series_ = e.getSeries();
        String peso_ = e.getPeso();

        // Hand the chosen exercise over to WordActivity through shared preferences
        prefs.edit()
                .putInt("word", word).
                putInt("pos", pos).
                putString("gif", gif).
                putInt("texto", texto).
                putString("video", video).
                putString("notas", notas_).
                putString("reps", reps_).
                putString("series", series_).
                putString("peso", peso_).
                commit();

        {
            // commit() above writes synchronously and returns before this line runs, so the
            // preferences already hold the tapped exercise when the activity is launched.
            Intent i = new Intent(getContext(), WordActivity.class);
            // The intent carries no extras, so the chosen exercise reaches WordActivity only
            // through the "spWords" preferences written just before.
            startActivity(i);
        }
    }
}
