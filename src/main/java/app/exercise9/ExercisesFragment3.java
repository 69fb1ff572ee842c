/*
 * Shows a fixed catalogue of 42 exercises in a two-column grid and, when one is tapped, opens a
 * detail screen for it. onCreateView builds the list, wires the adapter and layout manager, and
 * then fills the list through loadExercises. Tap events come back through the WordAdapter listener
 * into onItemClick. onItemClick copies the tapped exercise's fields into the private "spWords"
 * preference file and then starts WordActivity. The Intent carries no extras, so the shared
 * preference file is the only channel from this grid to WordActivity.
 */
package app.exercise9;

import static media.ExerciseImages.*;
import static media.ExerciseTokens.*;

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
import model.Exercise;

/**
 * The fragment registers itself as the adapter's click listener, so it both owns the data list and
 * handles taps on it.
 */
public class ExercisesFragment3 extends Fragment implements WordAdapter.OnItemClickListener {



    /**
     * Kept as a field because it is created in onCreateView and given this fragment as its click
     * listener.
     */
    WordAdapter adapter;
    /**
     * Its order defines what a tapped position means: onItemClick indexes it with the adapter's
     * position, so entries must stay in the same order the adapter displays.
     */
    private List<Exercise> exercises;
    /**
     * Assigned in onCreateView and used in onItemClick, which relies on the view having been
     * created first so that this is not null.
     */
    private SharedPreferences prefs;


    /**
     * Rebuilds everything each time the view is created: a new empty list is filled again, so
     * recreating the view does not duplicate entries.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching here as well would add it twice.
        View rootView = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // Private mode keeps the file to this app; the same "spWords" file receives the selected
        // exercise in onItemClick.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Obtener los ejercicios

        exercises = new ArrayList<>();
        // Instancia el RecyclerView
        /*El RecyclerView es la vista que tendrá todo el contenido,  solo tenemos que asignarlo con “findViewById”.*/
        RecyclerView recicladorExercise = (RecyclerView) rootView.findViewById(R.id.recicladort);
        /*Luego asignamos un Adaptador (“adapter”)
        En nuestro caso el adaptador que hemos creado en la clase ExerciseAdapter4*/
        adapter = new WordAdapter(getContext(), exercises);
        /*
         * Si sabemos que nuestro RecyclerView no va a cambiar en tiempo de ejecución,
         * esto es que no habrá cambios en su implementación (ítems, ítem view layout, etc),
         * podemos añadir esta sentencia para mejorar el rendimiento.
         */
        recicladorExercise.setHasFixedSize(true);
        // Routes adapter taps to onItemClick below; this is set before any layout, so no item can
        // be tapped without a listener.
        adapter.setOnItemClickListener(this);
        recicladorExercise.setItemAnimator(new DefaultItemAnimator());

        // Cuadrícula de dos columnas
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // With 2 columns the 42 exercises from loadExercises fill 21 rows.
        recicladorExercise.setLayoutManager(layoutManager);
        recicladorExercise.setAdapter(adapter);

        // Runs after setAdapter, and no notify call follows it. The items are still shown because
        // RecyclerView lays out its children only once the returned view is attached, which
        // happens after onCreateView returns with the list already filled.
        loadExercises();



        return rootView;
    }

    /**
     * Appends the 42 entries in display order, so the grid shows them in exactly this order. Every
     * entry uses the same muscle string R.string.musculo_6 and passes the token, name, image and
     * description resources that share one suffix, for example tokenZ01, R.string.z01, imageZ01
     * and R.string.Desc_z01. The four string arguments follow a two-counter pattern: the first
     * counter runs 01 to 42 and the trailing number runs 55 to 96, so the trailing number is
     * always the first counter plus 54. For example, the first entry has 01 and 55, and the last
     * entry has 42 and 96.
     */
    private void loadExercises() {

        // The local variable numbers follow the resource suffix, not the list position: exercise4
        // holds tokenZ01 at index 0, and exercise7 holds tokenZ07 at index 1.
        Exercise exercise4 = new Exercise(tokenZ01, R.string.z01, R.string.musculo_6, imageZ01, R.string.Desc_z01,"M5_04_01_Notas_55","M5_04_01_Reps_55","M5_04_01_Series_55","M5_04_01_Peso_55");
        exercises.add(exercise4);

        Exercise exercise7 = new Exercise(tokenZ07, R.string.z07, R.string.musculo_6, imageZ07, R.string.Desc_z07,"M5_04_02_Notas_56","M5_04_02_Reps_56","M5_04_02_Series_56","M5_04_02_Peso_56");
        exercises.add(exercise7);

        Exercise exercise15 = new Exercise(tokenZ15, R.string.z15, R.string.musculo_6, imageZ15, R.string.Desc_z15,"M5_04_03_Notas_57","M5_04_03_Reps_57","M5_04_03_Series_57","M5_04_03_Peso_57");
        exercises.add(exercise15);

        Exercise exercise19 = new Exercise(tokenZ19, R.string.z19, R.string.musculo_6, imageZ19, R.string.Desc_z19,"M5_04_04_Notas_58","M5_04_04_Reps_58","M5_04_04_Series_58","M5_04_04_Peso_58");
        exercises.add(exercise19);

        Exercise exercise22 = new Exercise(tokenZ22, R.string.z22, R.string.musculo_6, imageZ22, R.string.Desc_z22,"M5_04_05_Notas_59","M5_04_05_Reps_59","M5_04_05_Series_59","M5_04_05_Peso_59");
        exercises.add(exercise22);

        Exercise exercise32 = new Exercise(tokenZ32, R.string.z32, R.string.musculo_6, imageZ32, R.string.Desc_z32,"M5_04_06_Notas_60","M5_04_06_Reps_60","M5_04_06_Series_60","M5_04_06_Peso_60");
        exercises.add(exercise32);

        Exercise exercise34 = new Exercise(tokenZ34, R.string.z34, R.string.musculo_6, imageZ34, R.string.Desc_z34,"M5_04_07_Notas_61","M5_04_07_Reps_61","M5_04_07_Series_61","M5_04_07_Peso_61");
        exercises.add(exercise34);

        Exercise exercise41 = new Exercise(tokenZ41, R.string.z41, R.string.musculo_6, imageZ41, R.string.Desc_z41,"M5_04_08_Notas_62","M5_04_08_Reps_62","M5_04_08_Series_62","M5_04_08_Peso_62");
        exercises.add(exercise41);

        Exercise exercise42 = new Exercise(tokenZ42, R.string.z42, R.string.musculo_6, imageZ42, R.string.Desc_z42,"M5_04_09_Notas_63","M5_04_09_Reps_63","M5_04_09_Series_63","M5_04_09_Peso_63");
        exercises.add(exercise42);

        Exercise exercise43 = new Exercise(tokenZ43, R.string.z43, R.string.musculo_6, imageZ43, R.string.Desc_z43,"M5_04_10_Notas_64","M5_04_10_Reps_64","M5_04_10_Series_64","M5_04_10_Peso_64");
        exercises.add(exercise43);

        Exercise exercise44 = new Exercise(tokenZ44, R.string.z44, R.string.musculo_6, imageZ44, R.string.Desc_z44,"M5_04_11_Notas_65","M5_04_11_Reps_65","M5_04_11_Series_65","M5_04_11_Peso_65");
        exercises.add(exercise44);

        Exercise exercise48 = new Exercise(tokenZ48, R.string.z48, R.string.musculo_6, imageZ48, R.string.Desc_z48,"M5_04_12_Notas_66","M5_04_12_Reps_66","M5_04_12_Series_66","M5_04_12_Peso_66");
        exercises.add(exercise48);

        Exercise exercise49 = new Exercise(tokenZ49, R.string.z49, R.string.musculo_6, imageZ49, R.string.Desc_z49,"M5_04_13_Notas_67","M5_04_13_Reps_67","M5_04_13_Series_67","M5_04_13_Peso_67");
        exercises.add(exercise49);

        Exercise exercise52 = new Exercise(tokenZ52, R.string.z52, R.string.musculo_6, imageZ52, R.string.Desc_z52,"M5_04_14_Notas_68","M5_04_14_Reps_68","M5_04_14_Series_68","M5_04_14_Peso_68");
        exercises.add(exercise52);

        Exercise exercise53 = new Exercise(tokenZ53, R.string.z53, R.string.musculo_6, imageZ53, R.string.Desc_z53,"M5_04_15_Notas_69","M5_04_15_Reps_69","M5_04_15_Series_69","M5_04_15_Peso_69");
        exercises.add(exercise53);

        // Mid-list check of the pattern: this is the 16th entry, so its first counter is 16 and
        // its trailing number is 16 + 54 = 70.
        Exercise exercise54 = new Exercise(tokenZ54, R.string.z54, R.string.musculo_6, imageZ54, R.string.Desc_z54,"M5_04_16_Notas_70","M5_04_16_Reps_70","M5_04_16_Series_70","M5_04_16_Peso_70");
        exercises.add(exercise54);

        Exercise exercise56 = new Exercise(tokenZ56, R.string.z56, R.string.musculo_6, imageZ56, R.string.Desc_z56,"M5_04_17_Notas_71","M5_04_17_Reps_71","M5_04_17_Series_71","M5_04_17_Peso_71");
        exercises.add(exercise56);

        Exercise exercise57 = new Exercise(tokenZ57, R.string.z57, R.string.musculo_6, imageZ57, R.string.Desc_z57,"M5_04_18_Notas_72","M5_04_18_Reps_72","M5_04_18_Series_72","M5_04_18_Peso_72");
        exercises.add(exercise57);

        Exercise exercise59 = new Exercise(tokenZ59, R.string.z59, R.string.musculo_6, imageZ59, R.string.Desc_z59,"M5_04_19_Notas_73","M5_04_19_Reps_73","M5_04_19_Series_73","M5_04_19_Peso_73");
        exercises.add(exercise59);

        Exercise exercise60 = new Exercise(tokenZ60, R.string.z60, R.string.musculo_6, imageZ60, R.string.Desc_z60,"M5_04_20_Notas_74","M5_04_20_Reps_74","M5_04_20_Series_74","M5_04_20_Peso_74");
        exercises.add(exercise60);

        Exercise exercise61 = new Exercise(tokenZ61, R.string.z61, R.string.musculo_6, imageZ61, R.string.Desc_z61,"M5_04_21_Notas_75","M5_04_21_Reps_75","M5_04_21_Series_75","M5_04_21_Peso_75");
        exercises.add(exercise61);

        Exercise exercise63 = new Exercise(tokenZ63, R.string.z63, R.string.musculo_6, imageZ63, R.string.Desc_z63,"M5_04_22_Notas_76","M5_04_22_Reps_76","M5_04_22_Series_76","M5_04_22_Peso_76");
        exercises.add(exercise63);

        Exercise exercise64 = new Exercise(tokenZ64, R.string.z64, R.string.musculo_6, imageZ64, R.string.Desc_z64,"M5_04_23_Notas_77","M5_04_23_Reps_77","M5_04_23_Series_77","M5_04_23_Peso_77");
        exercises.add(exercise64);

        Exercise exercise73 = new Exercise(tokenZ73, R.string.z73, R.string.musculo_6, imageZ73, R.string.Desc_z73,"M5_04_24_Notas_78","M5_04_24_Reps_78","M5_04_24_Series_78","M5_04_24_Peso_78");
        exercises.add(exercise73);

        Exercise exercise75 = new Exercise(tokenZ75, R.string.z75, R.string.musculo_6, imageZ75, R.string.Desc_z75,"M5_04_25_Notas_79","M5_04_25_Reps_79","M5_04_25_Series_79","M5_04_25_Peso_79");
        exercises.add(exercise75);

        Exercise exercise79 = new Exercise(tokenZ79, R.string.z79, R.string.musculo_6, imageZ79, R.string.Desc_z79,"M5_04_26_Notas_80","M5_04_26_Reps_80","M5_04_26_Series_80","M5_04_26_Peso_80");
        exercises.add(exercise79);

        Exercise exercise83 = new Exercise(tokenZ83, R.string.z83, R.string.musculo_6, imageZ83, R.string.Desc_z83,"M5_04_27_Notas_81","M5_04_27_Reps_81","M5_04_27_Series_81","M5_04_27_Peso_81");
        exercises.add(exercise83);

        Exercise exercise92 = new Exercise(tokenZ92, R.string.z92, R.string.musculo_6, imageZ92, R.string.Desc_z92,"M5_04_28_Notas_82","M5_04_28_Reps_82","M5_04_28_Series_82","M5_04_28_Peso_82");
        exercises.add(exercise92);

        Exercise exercise93 = new Exercise(tokenZ93, R.string.z93, R.string.musculo_6, imageZ93, R.string.Desc_z93,"M5_04_29_Notas_83","M5_04_29_Reps_83","M5_04_29_Series_83","M5_04_29_Peso_83");
        exercises.add(exercise93);

        Exercise exercise94 = new Exercise(tokenZ94, R.string.z94, R.string.musculo_6, imageZ94, R.string.Desc_z94,"M5_04_30_Notas_84","M5_04_30_Reps_84","M5_04_30_Series_84","M5_04_30_Peso_84");
        exercises.add(exercise94);

        Exercise exercise95 = new Exercise(tokenZ95, R.string.z95, R.string.musculo_6, imageZ95, R.string.Desc_z95,"M5_04_31_Notas_85","M5_04_31_Reps_85","M5_04_31_Series_85","M5_04_31_Peso_85");
        exercises.add(exercise95);

        Exercise exercise96 = new Exercise(tokenZ96, R.string.z96, R.string.musculo_6, imageZ96, R.string.Desc_z96,"M5_04_32_Notas_86","M5_04_32_Reps_86","M5_04_32_Series_86","M5_04_32_Peso_86");
        exercises.add(exercise96);

        Exercise exercise97 = new Exercise(tokenZ97, R.string.z97, R.string.musculo_6, imageZ97, R.string.Desc_z97,"M5_04_33_Notas_87","M5_04_33_Reps_87","M5_04_33_Series_87","M5_04_33_Peso_87");
        exercises.add(exercise97);

        Exercise exercise98 = new Exercise(tokenZ98, R.string.z98, R.string.musculo_6, imageZ98, R.string.Desc_z98,"M5_04_34_Notas_88","M5_04_34_Reps_88","M5_04_34_Series_88","M5_04_34_Peso_88");
        exercises.add(exercise98);

        Exercise exercise99 = new Exercise(tokenZ99, R.string.z99, R.string.musculo_6, imageZ99, R.string.Desc_z99,"M5_04_35_Notas_89","M5_04_35_Reps_89","M5_04_35_Series_89","M5_04_35_Peso_89");
        exercises.add(exercise99);

        // Resource suffixes pass 99 here without changing the key pattern: tokenZ100 goes with
        // counter 36 and trailing number 90.
        Exercise exercise100 = new Exercise(tokenZ100, R.string.z100, R.string.musculo_6, imageZ100, R.string.Desc_z100,"M5_04_36_Notas_90","M5_04_36_Reps_90","M5_04_36_Series_90","M5_04_36_Peso_90");
        exercises.add(exercise100);

        Exercise exercise101 = new Exercise(tokenZ101, R.string.z101, R.string.musculo_6, imageZ101, R.string.Desc_z101,"M5_04_37_Notas_91","M5_04_37_Reps_91","M5_04_37_Series_91","M5_04_37_Peso_91");
        exercises.add(exercise101);

        Exercise exercise102 = new Exercise(tokenZ102, R.string.z102, R.string.musculo_6, imageZ102, R.string.Desc_z102,"M5_04_38_Notas_92","M5_04_38_Reps_92","M5_04_38_Series_92","M5_04_38_Peso_92");
        exercises.add(exercise102);

        Exercise exercise103 = new Exercise(tokenZ103, R.string.z103, R.string.musculo_6, imageZ103, R.string.Desc_z103,"M5_04_39_Notas_93","M5_04_39_Reps_93","M5_04_39_Series_93","M5_04_39_Peso_93");
        exercises.add(exercise103);

        Exercise exercise104 = new Exercise(tokenZ104, R.string.z104, R.string.musculo_6, imageZ104, R.string.Desc_z104,"M5_04_40_Notas_94","M5_04_40_Reps_94","M5_04_40_Series_94","M5_04_40_Peso_94");
        exercises.add(exercise104);

        Exercise exercise105 = new Exercise(tokenZ105, R.string.z105, R.string.musculo_6, imageZ105, R.string.Desc_z105,"M5_04_41_Notas_95","M5_04_41_Reps_95","M5_04_41_Series_95","M5_04_41_Peso_95");
        exercises.add(exercise105);

        Exercise exercise106 = new Exercise(tokenZ106, R.string.z106, R.string.musculo_6, imageZ106, R.string.Desc_z106,"M5_04_42_Notas_96","M5_04_42_Reps_96","M5_04_42_Series_96","M5_04_42_Peso_96");
        // Last entry, index 41. Its counters, 42 and 96, close both ranges.
        exercises.add(exercise106);

    }


    /**
     * Called through the adapter's listener with the tapped item's adapter position. A position
     * outside 0 to 41 would make exercises.get throw IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View itemView, int position) {

        // The position is used directly as a list index, which only lines up because the adapter
        // displays the entries in the order loadExercises added them.
        Exercise exercise = exercises.get(position);


        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int text = exercise.getTexto();
        String video = exercise.getVideo();
        String note = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String weight = exercise.getPeso();

        // All nine values go into one editor so they are written together. Each tap overwrites the
        // same nine keys, so the file only ever holds the most recent selection.
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // The int values here are whatever the Exercise getters return. word and texto are stored
        // with putInt, and the other fields as strings.
        prefsEditor.putInt("word", word);
        prefsEditor.putInt("pos", pos);
        prefsEditor.putString("gif", gif);
        prefsEditor.putInt("texto", text);
        prefsEditor.putString("video", video);
        prefsEditor.putString("notas", note);
        prefsEditor.putString("reps", reps);
        prefsEditor.putString("series", series);
        prefsEditor.putString("peso", weight);
        // commit writes synchronously on the calling thread and finishes before startActivity
        // runs, so the new activity starts only after the values have been saved. It blocks the UI
        // thread for the length of the write.
        prefsEditor.commit();
        // The Intent carries no extras; the tapped exercise reaches WordActivity only through the
        // values committed above.
        startActivity(new Intent(getContext(), WordActivity.class));
    }


}
