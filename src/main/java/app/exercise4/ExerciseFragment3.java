/*
 * Shows a fixed catalog of 41 exercises in a two-column grid. When one is tapped, it saves that
 * exercise's nine fields to the private preferences file "spWords" and then opens WordActivity.
 * onCreateView opens the preferences, creates an empty list, builds the adapter and RecyclerView
 * around it, and then calls loadExercises to fill the list. onItemClick looks up the tapped
 * position in this fragment's own list, so the adapter must present items in the same order in
 * which loadExercises appends them.
 */
package app.exercise4;

import static app.exercise.res.ExerciseImageUrls.*;
import static app.exercise.res.StringTokens.*;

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

public class ExerciseFragment3 extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Created again on every onCreateView, with this fragment registered as its click listener.
     */
    WordAdapter adapter;
    /**
     * Null until onCreateView runs; after that it holds the entries that loadExercises appended,
     * in order. onItemClick indexes into it, so a tap can only be handled once a view has been
     * created.
     */
    private List<Exercise> exercises;
    /**
     * Handle to the "spWords" file, opened in onCreateView; onItemClick writes the selected
     * exercise's fields through it.
     */
    private SharedPreferences preferences;


    /**
     * Only appends and never clears, so calling it twice on the same list would double every
     * entry. onCreateView avoids this by assigning a fresh list just before each call, so a
     * recreated view still ends with 41 items, not 82. Every entry uses R.string.musculo_12 as its
     * third argument.
     */
    private void loadExercises() {
        // Each entry's four strings share one pattern and differ only in the middle word:
        // "M3_04_", a two-digit index, a field word, and a trailing number. Both the index and the
        // trailing number advance by one per entry. The nth entry therefore carries index n and
        // suffix 54+n: the first is 01 and 55, the last is 41 and 95.
        Exercise demoItem = new Exercise(TOKEN_Z04, R.string.z04, R.string.musculo_12, IMG_URL_Z04, R.string.Desc_z04,
                "M3_04_01_Notas_55", "M3_04_01_Reps_55", "M3_04_01_Series_55", "M3_04_01_Peso_55");
        exercises.add(demoItem);
        // The single demoItem variable is reused; each object is added to the list before the
        // variable is reassigned, so every entry stays distinct.
        demoItem = new Exercise(TOKEN_Z05, R.string.z05, R.string.musculo_12, IMG_URL_Z05, R.string.Desc_z05,
                "M3_04_02_Notas_56", "M3_04_02_Reps_56", "M3_04_02_Series_56", "M3_04_02_Peso_56");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z06, R.string.z06, R.string.musculo_12, IMG_URL_Z06, R.string.Desc_z06,
                "M3_04_03_Notas_57", "M3_04_03_Reps_57", "M3_04_03_Series_57", "M3_04_03_Peso_57");
        exercises.add(demoItem);
        // Token numbers skip values (Z07 and Z11 do not appear), so a token's number is not its
        // list position. Z08 sits at index 3, with string index 04.
        demoItem = new Exercise(TOKEN_Z08, R.string.z08, R.string.musculo_12, IMG_URL_Z08, R.string.Desc_z08,
                "M3_04_04_Notas_58", "M3_04_04_Reps_58", "M3_04_04_Series_58", "M3_04_04_Peso_58");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z09, R.string.z09, R.string.musculo_12, IMG_URL_Z09, R.string.Desc_z09,
                "M3_04_05_Notas_59", "M3_04_05_Reps_59", "M3_04_05_Series_59", "M3_04_05_Peso_59");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z10, R.string.z10, R.string.musculo_12, IMG_URL_Z10, R.string.Desc_z10,
                "M3_04_06_Notas_60", "M3_04_06_Reps_60", "M3_04_06_Series_60", "M3_04_06_Peso_60");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z12, R.string.z12, R.string.musculo_12, IMG_URL_Z12, R.string.Desc_z12,
                "M3_04_07_Notas_61", "M3_04_07_Reps_61", "M3_04_07_Series_61", "M3_04_07_Peso_61");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z13, R.string.z13, R.string.musculo_12, IMG_URL_Z13, R.string.Desc_z13,
                "M3_04_08_Notas_62", "M3_04_08_Reps_62", "M3_04_08_Series_62", "M3_04_08_Peso_62");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z14, R.string.z14, R.string.musculo_12, IMG_URL_Z14, R.string.Desc_z14,
                "M3_04_09_Notas_63", "M3_04_09_Reps_63", "M3_04_09_Series_63", "M3_04_09_Peso_63");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z15, R.string.z15, R.string.musculo_12, IMG_URL_Z15, R.string.Desc_z15,
                "M3_04_10_Notas_64", "M3_04_10_Reps_64", "M3_04_10_Series_64", "M3_04_10_Peso_64");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z16, R.string.z16, R.string.musculo_12, IMG_URL_Z16, R.string.Desc_z16,
                "M3_04_11_Notas_65", "M3_04_11_Reps_65", "M3_04_11_Series_65", "M3_04_11_Peso_65");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z20, R.string.z20, R.string.musculo_12, IMG_URL_Z20, R.string.Desc_z20,
                "M3_04_12_Notas_66", "M3_04_12_Reps_66", "M3_04_12_Series_66", "M3_04_12_Peso_66");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z33, R.string.z33, R.string.musculo_12, IMG_URL_Z33, R.string.Desc_z33,
                "M3_04_13_Notas_67", "M3_04_13_Reps_67", "M3_04_13_Series_67", "M3_04_13_Peso_67");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z39, R.string.z39, R.string.musculo_12, IMG_URL_Z39, R.string.Desc_z39,
                "M3_04_14_Notas_68", "M3_04_14_Reps_68", "M3_04_14_Series_68", "M3_04_14_Peso_68");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z45, R.string.z45, R.string.musculo_12, IMG_URL_Z45, R.string.Desc_z45,
                "M3_04_15_Notas_69", "M3_04_15_Reps_69", "M3_04_15_Series_69", "M3_04_15_Peso_69");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z46, R.string.z46, R.string.musculo_12, IMG_URL_Z46, R.string.Desc_z46,
                "M3_04_16_Notas_70", "M3_04_16_Reps_70", "M3_04_16_Series_70", "M3_04_16_Peso_70");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z47, R.string.z47, R.string.musculo_12, IMG_URL_Z47, R.string.Desc_z47,
                "M3_04_17_Notas_71", "M3_04_17_Reps_71", "M3_04_17_Series_71", "M3_04_17_Peso_71");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z48, R.string.z48, R.string.musculo_12, IMG_URL_Z48, R.string.Desc_z48,
                "M3_04_18_Notas_72", "M3_04_18_Reps_72", "M3_04_18_Series_72", "M3_04_18_Peso_72");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z49, R.string.z49, R.string.musculo_12, IMG_URL_Z49, R.string.Desc_z49,
                "M3_04_19_Notas_73", "M3_04_19_Reps_73", "M3_04_19_Series_73", "M3_04_19_Peso_73");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z50, R.string.z50, R.string.musculo_12, IMG_URL_Z50, R.string.Desc_z50,
                "M3_04_20_Notas_74", "M3_04_20_Reps_74", "M3_04_20_Series_74", "M3_04_20_Peso_74");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z51, R.string.z51, R.string.musculo_12, IMG_URL_Z51, R.string.Desc_z51,
                "M3_04_21_Notas_75", "M3_04_21_Reps_75", "M3_04_21_Series_75", "M3_04_21_Peso_75");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z53, R.string.z53, R.string.musculo_12, IMG_URL_Z53, R.string.Desc_z53,
                "M3_04_22_Notas_76", "M3_04_22_Reps_76", "M3_04_22_Series_76", "M3_04_22_Peso_76");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z62, R.string.z62, R.string.musculo_12, IMG_URL_Z62, R.string.Desc_z62,
                "M3_04_23_Notas_77", "M3_04_23_Reps_77", "M3_04_23_Series_77", "M3_04_23_Peso_77");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z65, R.string.z65, R.string.musculo_12, IMG_URL_Z65, R.string.Desc_z65,
                "M3_04_24_Notas_78", "M3_04_24_Reps_78", "M3_04_24_Series_78", "M3_04_24_Peso_78");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z66, R.string.z66, R.string.musculo_12, IMG_URL_Z66, R.string.Desc_z66,
                "M3_04_25_Notas_79", "M3_04_25_Reps_79", "M3_04_25_Series_79", "M3_04_25_Peso_79");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z67, R.string.z67, R.string.musculo_12, IMG_URL_Z67, R.string.Desc_z67,
                "M3_04_26_Notas_80", "M3_04_26_Reps_80", "M3_04_26_Series_80", "M3_04_26_Peso_80");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z68, R.string.z68, R.string.musculo_12, IMG_URL_Z68, R.string.Desc_z68,
                "M3_04_27_Notas_81", "M3_04_27_Reps_81", "M3_04_27_Series_81", "M3_04_27_Peso_81");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z69, R.string.z69, R.string.musculo_12, IMG_URL_Z69, R.string.Desc_z69,
                "M3_04_28_Notas_82", "M3_04_28_Reps_82", "M3_04_28_Series_82", "M3_04_28_Peso_82");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z70, R.string.z70, R.string.musculo_12, IMG_URL_Z70, R.string.Desc_z70,
                "M3_04_29_Notas_83", "M3_04_29_Reps_83", "M3_04_29_Series_83", "M3_04_29_Peso_83");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z71, R.string.z71, R.string.musculo_12, IMG_URL_Z71, R.string.Desc_z71,
                "M3_04_30_Notas_84", "M3_04_30_Reps_84", "M3_04_30_Series_84", "M3_04_30_Peso_84");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z72, R.string.z72, R.string.musculo_12, IMG_URL_Z72, R.string.Desc_z72,
                "M3_04_31_Notas_85", "M3_04_31_Reps_85", "M3_04_31_Series_85", "M3_04_31_Peso_85");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z74, R.string.z74, R.string.musculo_12, IMG_URL_Z74, R.string.Desc_z74,
                "M3_04_32_Notas_86", "M3_04_32_Reps_86", "M3_04_32_Series_86", "M3_04_32_Peso_86");
        exercises.add(demoItem);
        // From here on the continuation lines are indented differently, but the arguments follow
        // the same pattern as above.
        demoItem = new Exercise(TOKEN_Z76, R.string.z76, R.string.musculo_12, IMG_URL_Z76, R.string.Desc_z76,
            "M3_04_33_Notas_87", "M3_04_33_Reps_87", "M3_04_33_Series_87", "M3_04_33_Peso_87");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z77, R.string.z77, R.string.musculo_12, IMG_URL_Z77, R.string.Desc_z77,
            "M3_04_34_Notas_88", "M3_04_34_Reps_88", "M3_04_34_Series_88", "M3_04_34_Peso_88");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z78, R.string.z78, R.string.musculo_12, IMG_URL_Z78, R.string.Desc_z78,
            "M3_04_35_Notas_89", "M3_04_35_Reps_89", "M3_04_35_Series_89", "M3_04_35_Peso_89");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z79, R.string.z79, R.string.musculo_12, IMG_URL_Z79, R.string.Desc_z79,
            "M3_04_36_Notas_90", "M3_04_36_Reps_90", "M3_04_36_Series_90", "M3_04_36_Peso_90");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z82, R.string.z82, R.string.musculo_12, IMG_URL_Z82, R.string.Desc_z82,
            "M3_04_37_Notas_91", "M3_04_37_Reps_91", "M3_04_37_Series_91", "M3_04_37_Peso_91");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z84, R.string.z84, R.string.musculo_12, IMG_URL_Z84, R.string.Desc_z84,
            "M3_04_38_Notas_92", "M3_04_38_Reps_92", "M3_04_38_Series_92", "M3_04_38_Peso_92");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z85, R.string.z85, R.string.musculo_12, IMG_URL_Z85, R.string.Desc_z85,
            "M3_04_39_Notas_93", "M3_04_39_Reps_93", "M3_04_39_Series_93", "M3_04_39_Peso_93");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z87, R.string.z87, R.string.musculo_12, IMG_URL_Z87, R.string.Desc_z87,
            "M3_04_40_Notas_94", "M3_04_40_Reps_94", "M3_04_40_Series_94", "M3_04_40_Peso_94");
        exercises.add(demoItem);
        demoItem = new Exercise(TOKEN_Z90, R.string.z90, R.string.musculo_12, IMG_URL_Z90, R.string.Desc_z90,
            "M3_04_41_Notas_95", "M3_04_41_Reps_95", "M3_04_41_Series_95", "M3_04_41_Peso_95");
        // Last of the 41 entries, so valid list positions run from 0 to 40.
        exercises.add(demoItem);
       }


    /**
     * The fragment framework recreates fragments through a public no-argument constructor. Any
     * setup therefore belongs in onCreateView, not in constructor parameters.
     */
    public ExerciseFragment3() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Se escoge la vista que cargara el framento
        View mView = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // getContext() is non-null while the fragment is attached, which holds during
        // onCreateView. Whatever reads the chosen exercise back must open the same file name.
        preferences = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list for each created view; this is what keeps loadExercises from stacking
        // duplicates.
        exercises = new ArrayList<>();

        // If fragment_ejercicios has no view with this id, findViewById returns null and the next
        // call on exercisesView throws.
        RecyclerView exercisesView = (RecyclerView) mView.findViewById(R.id.recicladort);

        adapter = new WordAdapter(getContext(), exercises);

        // Tells RecyclerView that changes to the items never change its own size, so it can skip
        // re-measuring itself on those changes.
        exercisesView.setHasFixedSize(true);

        // Routes the adapter's item taps to onItemClick below.
        adapter.setOnItemClickListener(this);

        exercisesView.setItemAnimator(new DefaultItemAnimator());

        // Two columns: the 41 entries fill 21 rows, and the last row holds a single item.
        exercisesView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        exercisesView.setAdapter(adapter);

        // The list is filled after the adapter is built and set, and before the view is returned
        // to the framework.
        loadExercises();
        return mView;

    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter. Anything outside 0 to 40 makes get throw
        // IndexOutOfBoundsException.
        Exercise selectedItem = exercises.get(position);
        // The three int values (this one, pos and texto) and the six strings below are copied out
        // unchanged. They are stored under their own keys so the next screen can rebuild the
        // choice.
        int word = selectedItem.getWord();
        int inicio = selectedItem.getPos();
        String gif = selectedItem.getGif();
        int texto = selectedItem.getTexto();
        String video = selectedItem.getVideo();
        String notas = selectedItem.getNotas();
        String reps = selectedItem.getReps();
        String series = selectedItem.getSeries();
        String peso = selectedItem.getPeso();
        // Almacenamos opcion ejercicio en shared preferences
        SharedPreferences.Editor spEditor = preferences.edit();
        // The keys are fixed, so each tap overwrites the previous selection and the file only ever
        // holds one exercise.
        spEditor.putInt("word", word);
        spEditor.putInt("pos", inicio);
        spEditor.putString("gif", gif);
        spEditor.putInt("texto", texto);
        spEditor.putString("video", video);
        spEditor.putString("notas", notas);
        spEditor.putString("reps", reps);
        spEditor.putString("series", series);
        spEditor.putString("peso", peso);
        // commit writes synchronously on the calling thread and returns a success flag that is
        // ignored here. Because it finishes before startActivity, the new screen starts after the
        // values have been written.
        spEditor.commit();
        // The intent carries no extras; the selection reaches WordActivity only through the
        // "spWords" preferences.
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);
       }
 }
