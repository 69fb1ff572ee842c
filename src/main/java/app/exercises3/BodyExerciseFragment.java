/*
 * Shows a fixed set of twenty exercises in a two-column grid and, on a tap, passes the chosen one
 * to WordActivity. onCreateView creates the list, binds it to a WordAdapter that calls back into
 * onItemClick, and then fills the list with loadExercises. onItemClick copies the tapped
 * Exercise's nine values into the preferences file spWords under fixed keys and starts
 * WordActivity once they are committed. BandExerciseFragment writes the same file and the same
 * keys, so whichever fragment handled the latest tap decides what is stored there.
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
import exercisemedia.exercisedata;
import model.Exercise;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;

public class BodyExerciseFragment extends Fragment implements WordAdapter.OnItemClickListener  {

    /**
     * Backing list for the grid, null until onCreateView assigns it; the adapter position passed
     * to onItemClick indexes straight into it, so entries must stay in the order they were added.
     */
    private List<Exercise> exercises;
    /**
     * Package-private adapter, kept so the tap listener can be set on it and the RecyclerView can
     * display it.
     */
    WordAdapter adapter;
    /**
     * Preferences handle for spWords, opened in onCreateView before any tap can reach onItemClick.
     */
    private SharedPreferences prefs;

    /**
     * Appends twenty entries in display order; each one bundles a token from exercisedata, string
     * resources, an image URL from ExerciseImageUrls and four per-entry strings. Because it only
     * appends, running it again on the same list would duplicate every card.
     */
    private void loadExercises() {

        // First group: four entries whose third argument is R.string.musculo_8; the first and
        // fifth arguments repeat the same string resource.
        Exercise mballon10 = new Exercise(exercisedata.tokenMbalon10,R.string.mbalon_10, R.string.musculo_8, ExerciseImageUrls.imageMbalon10,R.string.mbalon_10,"M7_01_05_Notas_59","M7_01_05_Reps_59","M7_01_05_Series_59","M7_01_05_Peso_59");
        exercises.add(mballon10);
        Exercise mballon18 = new Exercise(exercisedata.tokenMbalon18,R.string.mbalon_18 , R.string.musculo_8, ExerciseImageUrls.imageMbalon18,R.string.mbalon_18,"M7_01_09_Notas_63","M7_01_09_Reps_63","M7_01_09_Series_63","M7_01_09_Peso_63");
        exercises.add(mballon18);
        Exercise mballon50 = new Exercise(exercisedata.tokenMbalon50,R.string.mbalon_50, R.string.musculo_8, ExerciseImageUrls.imageMbalon50,R.string.mbalon_50,"M7_01_21_Notas_75","M7_01_21_Reps_75","M7_01_21_Series_75","M7_01_21_Peso_75");
        exercises.add(mballon50);
        Exercise mballon51 = new Exercise(exercisedata.tokenMbalon51,R.string.mbalon_51, R.string.musculo_8, ExerciseImageUrls.imageMbalon51,R.string.mbalon_51,"M7_01_22_Notas_76","M7_01_22_Reps_76","M7_01_22_Series_76","M7_01_22_Peso_76");
        exercises.add(mballon51);

        // Second group: nine entries with R.string.musculo_9.
        Exercise mballon06 = new Exercise(exercisedata.tokenMbalon06,R.string.mbalon_06, R.string.musculo_9, ExerciseImageUrls.imageMbalon06,R.string.mbalon_06,"M7_01_03_Notas_57","M7_01_03_Reps_57","M7_01_03_Series_57","M7_01_03_Peso_57");
        exercises.add(mballon06);
        Exercise mballon17 = new Exercise(exercisedata.tokenMbalon17,R.string.mbalon_17, R.string.musculo_9, ExerciseImageUrls.imageMbalon17,R.string.mbalon_17,"M7_01_08_Notas_62","M7_01_08_Reps_62","M7_01_08_Series_62","M7_01_08_Peso_62");
        exercises.add(mballon17);
        Exercise mballon20 = new Exercise(exercisedata.tokenMbalon20,R.string.mbalon_20, R.string.musculo_9, ExerciseImageUrls.imageMbalon20,R.string.mbalon_20,"M7_01_10_Notas_64","M7_01_10_Reps_64","M7_01_10_Series_64","M7_01_10_Peso_64");
        exercises.add(mballon20);
        Exercise mballon28 = new Exercise(exercisedata.tokenMbalon28,R.string.mbalon_28, R.string.musculo_9, ExerciseImageUrls.imageMbalon28,R.string.mbalon_28,"M7_01_11_Notas_65","M7_01_11_Reps_65","M7_01_11_Series_65","M7_01_11_Peso_65");
        exercises.add(mballon28);
        Exercise mballon29 = new Exercise(exercisedata.tokenMbalon29,R.string.mbalon_29, R.string.musculo_9, ExerciseImageUrls.imageMbalon29,R.string.mbalon_29,"M7_01_12_Notas_66","M7_01_12_Reps_66","M7_01_12_Series_66","M7_01_12_Peso_66");
        exercises.add(mballon29);
        Exercise mballon30 = new Exercise(exercisedata.tokenMbalon30,R.string.mbalon_30, R.string.musculo_9, ExerciseImageUrls.imageMbalon30,R.string.mbalon_30,"M7_01_13_Notas_67","M7_01_13_Reps_67","M7_01_13_Series_67","M7_01_13_Peso_67");
        exercises.add(mballon30);
        Exercise mballon31 = new Exercise(exercisedata.tokenMbalon31,R.string.mbalon_31, R.string.musculo_9, ExerciseImageUrls.imageMbalon31,R.string.mbalon_31,"M7_01_14_Notas_68","M7_01_14_Reps_68","M7_01_14_Series_68","M7_01_14_Peso_68");
        exercises.add(mballon31);
        Exercise mballon32 = new Exercise(exercisedata.tokenMbalon32,R.string.mbalon_32, R.string.musculo_9, ExerciseImageUrls.imageMbalon32,R.string.mbalon_32,"M7_01_15_Notas_69","M7_01_15_Reps_69","M7_01_15_Series_69","M7_01_15_Peso_69");
        exercises.add(mballon32);
        Exercise mballon38 = new Exercise(exercisedata.tokenMbalon38,R.string.mbalon_38, R.string.musculo_9, ExerciseImageUrls.imageMbalon38,R.string.mbalon_38,"M7_01_16_Notas_70","M7_01_16_Reps_70","M7_01_16_Series_70","M7_01_16_Peso_70");
        exercises.add(mballon38);

        // Third group: seven more R.string.musculo_9 entries, bringing the total to 4 + 9 + 7 =
        // 20; the blank line above changes nothing about the order.
        Exercise mballon45 = new Exercise(exercisedata.tokenMbalon45,R.string.mbalon_45, R.string.musculo_9, ExerciseImageUrls.imageMbalon45,R.string.mbalon_45,"M7_01_17_Notas_71","M7_01_17_Reps_71","M7_01_17_Series_71","M7_01_17_Peso_71");
        exercises.add(mballon45);
        Exercise mballon47 = new Exercise(exercisedata.tokenMbalon47,R.string.mbalon_47, R.string.musculo_9, ExerciseImageUrls.imageMbalon47,R.string.mbalon_47,"M7_01_18_Notas_72","M7_01_18_Reps_72","M7_01_18_Series_72","M7_01_18_Peso_72");
        exercises.add(mballon47);
        Exercise mballon48 = new Exercise(exercisedata.tokenMbalon48,R.string.mbalon_48, R.string.musculo_9, ExerciseImageUrls.imageMbalon48,R.string.mbalon_48,"M7_01_19_Notas_73","M7_01_19_Reps_73","M7_01_19_Series_73","M7_01_19_Peso_73");
        exercises.add(mballon48);
        Exercise mballon49 = new Exercise(exercisedata.tokenMbalon49,R.string.mbalon_49, R.string.musculo_9, ExerciseImageUrls.imageMbalon49,R.string.mbalon_49,"M7_01_20_Notas_74","M7_01_20_Reps_74","M7_01_20_Series_74","M7_01_20_Peso_74");
        exercises.add(mballon49);
        Exercise mballon53 = new Exercise(exercisedata.tokenMbalon53,R.string.mbalon_53, R.string.musculo_9, ExerciseImageUrls.imageMbalon53,R.string.mbalon_53,"M7_01_24_Notas_78","M7_01_24_Reps_78","M7_01_24_Series_78","M7_01_24_Peso_78");
        exercises.add(mballon53);
        Exercise mballon58 = new Exercise(exercisedata.tokenMbalon58,R.string.mbalon_58, R.string.musculo_9, ExerciseImageUrls.imageMbalon58,R.string.mbalon_58,"M7_01_27_Notas_81","M7_01_27_Reps_81","M7_01_27_Series_81","M7_01_27_Peso_81");
        exercises.add(mballon58);
        Exercise mballon59 = new Exercise(exercisedata.tokenMbalon59,R.string.mbalon_59, R.string.musculo_9, ExerciseImageUrls.imageMbalon59,R.string.mbalon_59,"M7_01_28_Notas_82","M7_01_28_Reps_82","M7_01_28_Series_82","M7_01_28_Peso_82");
        exercises.add(mballon59);

    }

        /**
         * Inflates the shared exercise layout, wires the grid and loads the list; the order of
         * these steps matters because the list must exist before it is given to the adapter and
         * filled.
         */
        @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // getContext is non-null during onCreateView because the fragment is attached;
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on every view creation, so returning to this fragment starts from zero
        // instead of adding a second copy to an old list.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = v.findViewById(R.id.recicladort);
        adapter = new WordAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        // Registering this fragment sends each tap to onItemClick along with the adapter position.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns: twenty entries fill ten complete rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // Runs after the list is assigned, since loadExercises adds to the exercises field and a
        // null list would throw.
        loadExercises();

        return v;
    }

    @Override
    public void onItemClick(View v, int position) {
        // position comes from the adapter and follows load order, so the first card maps to the
        // first entry added; a position outside 0 to 19 would throw IndexOutOfBoundsException.
        final Exercise exercise = exercises.get(position);
        int id = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String video = exercise.getVideo();
        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // Hand the selected exercise to WordActivity through shared preferences
        SharedPreferences.Editor edit = prefs.edit();
        // Every key is rewritten on each tap, so only the latest selection survives, including one
        // made in the band fragment.
        edit.putInt("word", id);
        edit.putInt("pos", pos);
        edit.putString("gif", gif);
        edit.putInt("texto", texto);
        edit.putString("video", video);
        edit.putString("notas", notas);
        edit.putString("reps", reps);
        edit.putString("series", series);
        edit.putString("peso", peso);
        // commit writes synchronously, so the stored values are in place before WordActivity is
        // launched below.
        edit.commit();
        // No extras go on the intent; the selection reaches the next screen only through the
        // spWords values just committed.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }
}
