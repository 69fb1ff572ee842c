/*
 * Shows a two-column grid of Swiss-ball exercises and, when one is tapped, hands its details on
 * through shared preferences before opening WordActivity. onCreateView inflates the layout, opens
 * the "spWords" preferences, builds a WordAdapter over an empty list, registers this fragment as
 * its click listener, configures the RecyclerView and then fills the list with eighteen fixed
 * Exercise entries. The exercises list and the preferences handle are the state shared between
 * view creation and clicks. onItemClick looks up the tapped entry by position, writes its fields
 * under fixed keys, commits, and only then starts WordActivity with a bare intent.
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
import model.Exercise;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

/**
 * Acts as its own item-click listener, so the adapter calls back into onItemClick with the tapped
 * grid position.
 */
public class SwissBallFragment extends Fragment implements WordAdapter.OnItemClickListener {
    /**
     * Package-private adapter created in onCreateView; it is built over the same list object that
     * addSwissBallExercises later fills.
     */
    WordAdapter adapter;
    /**
     * Backing list for the grid; an entry's index here is the position reported on click, so
     * insertion order decides grid order.
     */
    private List<Exercise> exercises;
    /**
     * Handle to the "spWords" preferences file, assigned in onCreateView before the adapter and
     * its click listener exist, and used by onItemClick.
     */
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add it twice.
        View rootView = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // MODE_PRIVATE keeps the file to this app; TrxFragment uses the same file name and keys,
        // so whichever fragment was clicked last owns the stored values.
        preferences = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list on each view creation, so returning to the fragment rebuilds the eighteen
        // entries instead of appending duplicates to an old list.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(), exercises);
        // Tells the RecyclerView that changes in adapter content do not change its own size, so it
        // need not request a full relayout when items change.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        // Two columns: the eighteen entries lay out as nine full rows, with entry index i in row i
        // / 2 and column i % 2, so index 5 sits in row 2, column 1 (counting from 0).
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        recyclerView.setAdapter(adapter);

        // Runs after setAdapter and adds to the very list object that was passed to the
        // WordAdapter constructor above.
        addSwissBallExercises();

        return rootView;
    }

    /**
     * Appends eighteen entries in a fixed order; every one uses R.string.musculo_5 as pos and the
     * same string resource for both word and texto, so only the token, name resource, image URL
     * and four literal strings vary between blocks.
     */
    private void addSwissBallExercises() {
        String token = StringTokens.tokenSwiss01;
        int word = R.string.swiss_01;
        int pos = R.string.musculo_5;
        String gif = ExerciseImageUrls.imageSwiss01;
        int texto = R.string.swiss_01;
        // The four literals are passed by position into the constructor's sixth to ninth
        // parameters; the local names notas, video, reps and series do not decide which Exercise
        // field receives each value, the constructor's parameter order does.
        String notas = "M4_05_01_Notas_55";
        String video = "M4_05_01_Reps_55";
        String reps = "M4_05_01_Series_55";
        String series = "M4_05_01_Peso_55";

        Exercise ej1 = new Exercise(token, word, pos, gif, texto, notas, video, reps,
                series);
        // Index 0 of the list and therefore the top-left grid cell.
        exercises.add(ej1);

        String token2 = StringTokens.tokenSwiss06;
        int word2 = R.string.swiss_06;
        int pos2 = R.string.musculo_5;
        String gif2 = ExerciseImageUrls.imageSwiss06;
        int texto2 = R.string.swiss_06;
        String notas2 = "M4_05_02_Notas_56";
        String video2 = "M4_05_02_Reps_56";
        String reps2 = "M4_05_02_Series_56";
        String series2 = "M4_05_02_Peso_56";

        Exercise ej2 = new Exercise(token2, word2, pos2, gif2, texto2, notas2, video2, reps2,
                series2);
        exercises.add(ej2);

        String token3 = StringTokens.tokenSwiss07;
        int word3 = R.string.swiss_07;
        int pos3 = R.string.musculo_5;
        String gif3 = ExerciseImageUrls.imageSwiss07;
        int texto3 = R.string.swiss_07;
        String notas3 = "M4_05_03_Notas_57";
        String video3 = "M4_05_03_Reps_57";
        String reps3 = "M4_05_03_Series_57";
        String series3 = "M4_05_03_Peso_57";

        Exercise ej3 = new Exercise(token3, word3, pos3, gif3, texto3, notas3, video3, reps3,
                series3);
        exercises.add(ej3);

        String token4 = StringTokens.tokenSwiss08;
        int word4 = R.string.swiss_08;
        int pos4 = R.string.musculo_5;
        String gif4 = ExerciseImageUrls.imageSwiss08;
        int texto4 = R.string.swiss_08;
        String notas4 = "M4_05_04_Notas_58";
        String video4 = "M4_05_04_Reps_58";
        String reps4 = "M4_05_04_Series_58";
        String series4 = "M4_05_04_Peso_58";

        Exercise ej4 = new Exercise(token4, word4, pos4, gif4, texto4, notas4, video4, reps4,
                series4);
        exercises.add(ej4);

        String token5 = StringTokens.tokenSwiss12;
        int word5 = R.string.swiss_12;
        int pos5 = R.string.musculo_5;
        String gif5 = ExerciseImageUrls.imageSwiss12;
        int texto5 = R.string.swiss_12;
        String notas5 = "M4_05_05_Notas_59";
        String video5 = "M4_05_05_Reps_59";
        String reps5 = "M4_05_05_Series_59";
        String series5 = "M4_05_05_Peso_59";

        Exercise ej5 = new Exercise(token5, word5, pos5, gif5, texto5, notas5, video5, reps5,
                series5);
        exercises.add(ej5);

        String token6 = StringTokens.tokenSwiss13;
        int word6 = R.string.swiss_13;
        int pos6 = R.string.musculo_5;
        String gif6 = ExerciseImageUrls.imageSwiss13;
        int texto6 = R.string.swiss_13;
        String notas6 = "M4_05_06_Notas_60";
        String video6 = "M4_05_06_Reps_60";
        String reps6 = "M4_05_06_Series_60";
        String series6 = "M4_05_06_Peso_60";

        Exercise ej6 = new Exercise(token6, word6, pos6, gif6, texto6, notas6, video6, reps6,
                series6);
        exercises.add(ej6);

        String token7 = StringTokens.tokenSwiss14;
        int word7 = R.string.swiss_14;
        int pos7 = R.string.musculo_5;
        String gif7 = ExerciseImageUrls.imageSwiss14;
        int texto7 = R.string.swiss_14;
        String notas7 = "M4_05_07_Notas_61";
        String video7 = "M4_05_07_Reps_61";
        String reps7 = "M4_05_07_Series_61";
        String series7 = "M4_05_07_Peso_61";

        Exercise ej7 = new Exercise(token7, word7, pos7, gif7, texto7, notas7, video7, reps7,
                series7);
        exercises.add(ej7);

        String token8 = StringTokens.tokenSwiss32;
        int word8 = R.string.swiss_32;
        int pos8 = R.string.musculo_5;
        String gif8 = ExerciseImageUrls.imageSwiss32;
        int texto8 = R.string.swiss_32;
        String notas8 = "M4_05_08_Notas_62";
        String video8 = "M4_05_08_Reps_62";
        String reps8 = "M4_05_08_Series_62";
        String series8 = "M4_05_08_Peso_62";

        Exercise ej8 = new Exercise(token8, word8, pos8, gif8, texto8, notas8, video8, reps8,
                series8);
        // Eighth entry, index 7: the grid puts it in row 3, column 1.
        exercises.add(ej8);

        String token9 = StringTokens.tokenSwiss34;
        int word9 = R.string.swiss_34;
        int pos9 = R.string.musculo_5;
        String gif9 = ExerciseImageUrls.imageSwiss34;
        int texto9 = R.string.swiss_34;
        String notas9 = "M4_05_09_Notas_63";
        String video9 = "M4_05_09_Reps_63";
        String reps9 = "M4_05_09_Series_63";
        String series9 = "M4_05_09_Peso_63";

        Exercise ej9 = new Exercise(token9, word9, pos9, gif9, texto9, notas9, video9, reps9,
                series9);
        exercises.add(ej9);

        String token10 = StringTokens.tokenSwiss35;
        int word10 = R.string.swiss_35;
        int pos10 = R.string.musculo_5;
        String gif10 = ExerciseImageUrls.imageSwiss35;
        int texto10 = R.string.swiss_35;
        String notas10 = "M4_05_10_Notas_64";
        String video10 = "M4_05_10_Reps_64";
        String reps10 = "M4_05_10_Series_64";
        String series10 = "M4_05_10_Peso_64";

        Exercise ej10 = new Exercise(token10, word10, pos10, gif10, texto10, notas10, video10, reps10,
                series10);
        exercises.add(ej10);

        String token11 = StringTokens.tokenSwiss36;
        int word11 = R.string.swiss_36;
        int pos11 = R.string.musculo_5;
        String gif11 = ExerciseImageUrls.imageSwiss36;
        int texto11 = R.string.swiss_36;
        String notas11 = "M4_05_11_Notas_65";
        String video11 = "M4_05_11_Reps_65";
        String reps11 = "M4_05_11_Series_65";
        String series11 = "M4_05_11_Peso_65";

        Exercise ej11 = new Exercise(token11, word11, pos11, gif11, texto11, notas11, video11, reps11,
                series11);
        exercises.add(ej11);

        String token12 = StringTokens.tokenSwiss37;
        int word12 = R.string.swiss_37;
        int pos12 = R.string.musculo_5;
        String gif12 = ExerciseImageUrls.imageSwiss37;
        int texto12 = R.string.swiss_37;
        String notas12 = "M4_05_12_Notas_66";
        String video12 = "M4_05_12_Reps_66";
        String reps12 = "M4_05_12_Series_66";
        String series12 = "M4_05_12_Peso_66";

        Exercise ej12 = new Exercise(token12, word12, pos12, gif12, texto12, notas12, video12, reps12,
                series12);
        exercises.add(ej12);

        String token13 = StringTokens.tokenSwiss38;
        int word13 = R.string.swiss_38;
        int pos13 = R.string.musculo_5;
        String gif13 = ExerciseImageUrls.imageSwiss38;
        int texto13 = R.string.swiss_38;
        String notas13 = "M4_05_13_Notas_67";
        String video13 = "M4_05_13_Reps_67";
        String reps13 = "M4_05_13_Series_67";
        String series13 = "M4_05_13_Peso_67";

        Exercise ej13 = new Exercise(token13, word13, pos13, gif13, texto13, notas13, video13, reps13,
                series13);
        // Thirteenth entry, index 12, the first cell of row 6.
        exercises.add(ej13);

        String token14 = StringTokens.tokenSwiss45;
        int word14 = R.string.swiss_45;
        int pos14 = R.string.musculo_5;
        String gif14 = ExerciseImageUrls.imageSwiss45;
        int texto14 = R.string.swiss_45;
        String notas14 = "M4_05_14_Notas_68";
        String video14 = "M4_05_14_Reps_68";
        String reps14 = "M4_05_14_Series_68";
        String series14 = "M4_05_14_Peso_68";

        Exercise ej14 = new Exercise(token14, word14, pos14, gif14, texto14, notas14, video14, reps14,
                series14);
        exercises.add(ej14);

        String token15 = StringTokens.tokenSwiss47;
        int word15 = R.string.swiss_47;
        int pos15 = R.string.musculo_5;
        String gif15 = ExerciseImageUrls.imageSwiss47;
        int texto15 = R.string.swiss_47;
        String notas15 = "M4_05_15_Notas_69";
        String video15 = "M4_05_15_Reps_69";
        String reps15 = "M4_05_15_Series_69";
        String series15 = "M4_05_15_Peso_69";

        Exercise ej15 = new Exercise(token15, word15, pos15, gif15, texto15, notas15, video15, reps15,
                series15);
        exercises.add(ej15);

        String token16 = StringTokens.tokenSwiss49;
        int word16 = R.string.swiss_49;
        int pos16 = R.string.musculo_5;
        String gif16 = ExerciseImageUrls.imageSwiss49;
        int texto16 = R.string.swiss_49;
        String notas16 = "M4_05_16_Notas_70";
        String video16 = "M4_05_16_Reps_70";
        String reps16 = "M4_05_16_Series_70";
        String series16 = "M4_05_16_Peso_70";

        Exercise ej16 = new Exercise(token16, word16, pos16, gif16, texto16, notas16, video16, reps16,
                series16);
        exercises.add(ej16);

        String token17 = StringTokens.tokenSwiss50;
        int word17 = R.string.swiss_50;
        int pos17 = R.string.musculo_5;
        String gif17 = ExerciseImageUrls.imageSwiss50;
        int texto17 = R.string.swiss_50;
        String notas17 = "M4_05_17_Notas_71";
        String video17 = "M4_05_17_Reps_71";
        String reps17 = "M4_05_17_Series_71";
        String series17 = "M4_05_17_Peso_71";

        Exercise ej17 = new Exercise(token17, word17, pos17, gif17, texto17, notas17, video17, reps17,
                series17);
        exercises.add(ej17);

        String token18 = StringTokens.tokenSwiss52;
        int word18 = R.string.swiss_52;
        int pos18 = R.string.musculo_5;
        String gif18 = ExerciseImageUrls.imageSwiss52;
        int texto18 = R.string.swiss_52;
        String notas18 = "M4_05_18_Notas_72";
        String video18 = "M4_05_18_Reps_72";
        String reps18 = "M4_05_18_Series_72";
        String series18 = "M4_05_18_Peso_72";

        Exercise ej18 = new Exercise(token18, word18, pos18, gif18, texto18, notas18, video18, reps18,
                series18);
        // Last entry, index 17, so valid click positions run from 0 to 17.
        exercises.add(ej18);
    }


    /**
     * Called by WordAdapter with the adapter position of the tapped cell; copies that exercise's
     * fields into preferences and then opens the detail screen.
     */
    @Override
    public void onItemClick(View view, int position) {
        // position must lie within 0 to size minus 1; a value outside that range makes
        // ArrayList.get throw IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        // Nine values are copied out; the token given to the constructor is not among them, so it
        // is not passed on.
        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String video = exercise.getVideo();
        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // All nine puts go into one editor so they are saved together by the single commit below.
        SharedPreferences.Editor editor = preferences.edit();
        // word, pos and texto are stored as the int resource ids, not as resolved text.
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // commit writes synchronously on the calling thread, so the values are persisted before
        // startActivity runs; its boolean result is ignored.
        editor.commit();

        // The intent carries no extras; the only data handed over here is in the preferences
        // written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }
}
