/*
 * Shows a two-column grid of bosu exercises and opens the shared detail screen for the one that is
 * tapped. On view creation it builds an empty list, binds it to a WordAdapter and appends seven
 * Exercise entries. A tap copies the chosen entry's nine values into the "spWords" preferences,
 * the same keys the bands fragment writes, and then starts WordActivity with no extras.
 */
package app.exercise11;

import static android.content.Context.MODE_PRIVATE;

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

public class BosuExerciseFragment extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Rebuilt in onCreateView. List order sets both the grid cell and the index used on click.
     */
    private List<Exercise> exercises;
    WordAdapter adapter;
    private SharedPreferences prefs;

    /**
     * Adds seven entries at positions 0 to 6, all in category R.string.musculo_7, each passing one
     * string resource as both its second and fifth arguments.
     */
    private void loadBosuExercises() {

        String tokenLowerO7 = StringTokens.tokenBosu14;
        int idWorLowerO7 = R.string.bosu_14;
        int idCatLowerO7 = R.string.musculo_7;
        String gifLowerO7 = ExerciseImageUrls.imageBosu14;
        int txtLowerO7 = R.string.bosu_14;
        String videoLowerO = "M6_07_01_Notas_55";
        String notasLowerO7 = "M6_07_01_Reps_55";
        String rpsLowerO7 = "M6_07_01_Series_55";
        String srsLowerO7 = "M6_07_01_Peso_55";
        // The fifth argument repeats the second, and the four literal keys come after the image
        // URL in constructor order.
        Exercise Ejer_Bosocking = new Exercise(tokenLowerO7, idWorLowerO7, idCatLowerO7, gifLowerO7, txtLowerO7,
                videoLowerO, notasLowerO7, rpsLowerO7, srsLowerO7);
        exercises.add(Ejer_Bosocking);

        String tokenLowerR7 = StringTokens.tokenBosu17;
        int idWorLoserR7 = R.string.bosu_17;
        int idCatLowerR7 = R.string.musculo_7;
        String gifLowerR7 = ExerciseImageUrls.imageBosu17;
        int txtLowerR7 = R.string.bosu_17;
        String videoLowerR7 = "M6_07_02_Notas_56";
        String notasLowerR7 = "M6_07_02_Reps_56";
        String rpsLowerR7 = "M6_07_02_Series_56";
        String srsLowerR7 = "M6_07_02_Peso_56";
        Exercise Ejer_BosboxStr = new Exercise(tokenLowerR7, idWorLoserR7, idCatLowerR7, gifLowerR7, txtLowerR7,
                videoLowerR7, notasLowerR7, rpsLowerR7, srsLowerR7);
        exercises.add(Ejer_BosboxStr);

        String tokenLowerU7 = StringTokens.tokenBosu20;
        int idWorLoserU7 = R.string.bosu_20;
        int idCatLowerU7 = R.string.musculo_7;
        String gifLowerU7 = ExerciseImageUrls.imageBosu20;
        int txtLowerU7 = R.string.bosu_20;
        String videoLowerU7 = "M6_07_03_Notas_57";
        String notasLowerU7 = "M6_07_03_Reps_57";
        String rpsLowerU7 = "M6_07_03_Series_57";
        String srsLowerU7 = "M6_07_03_Peso_57";
        Exercise Ejer_BosHamst = new Exercise(tokenLowerU7, idWorLoserU7, idCatLowerU7, gifLowerU7, txtLowerU7,
                videoLowerU7, notasLowerU7, rpsLowerU7, srsLowerU7);
        exercises.add(Ejer_BosHamst);

        String tokenLowerV7 = StringTokens.tokenBosu21;
        int idWorLowerV7 = R.string.bosu_21;
        int idCatLowerV7 = R.string.musculo_7;
        String gifLowerV7 = ExerciseImageUrls.imageBosu21;
        int txtLowerV7 = R.string.bosu_21;
        String videoLowerV7 = "M6_07_04_Notas_58";
        String notasLowerV7 = "M6_07_04_Reps_58";
        String rpsLowerV7 = "M6_07_04_Series_58";
        String srsLowerV7 = "M6_07_04_Peso_58";
        Exercise Ejer_Bosplank = new Exercise(tokenLowerV7, idWorLowerV7, idCatLowerV7, gifLowerV7, txtLowerV7,
                videoLowerV7, notasLowerV7, rpsLowerV7, srsLowerV7);
        exercises.add(Ejer_Bosplank);

        // Position 4, the first cell of the third row.
        String tokenC7 = StringTokens.tokenBosu29;
        int idWordC7 = R.string.bosu_29;
        int idCatC7 = R.string.musculo_7;
        String gifC7 = ExerciseImageUrls.imageBosu29;
        int txtC7 = R.string.bosu_29;
        String videoC7 = "M6_07_05_Notas_59";
        String notasC7 = "M6_07_05_Reps_59";
        String rpsC7 = "M6_07_05_Series_59";
        String srsC7 = "M6_07_05_Peso_59";
        Exercise Ejer_Body3d = new Exercise(tokenC7, idWordC7, idCatC7, gifC7, txtC7, videoC7, notasC7, rpsC7, srsC7);
        exercises.add(Ejer_Body3d);

        String tokenLowerC8 = StringTokens.tokenBosu55;
        int idWordLowerC8 = R.string.bosu_55;
        int idCatLowerC8 = R.string.musculo_7;
        String gifLowerC8 = ExerciseImageUrls.imageBosu55;
        int txtLowerC8 = R.string.bosu_55;
        String videoLowerC8 = "M6_07_06_Notas_60";
        String notasLowerC8 = "M6_07_06_Reps_60";
        String rpsLowerC8 = "M6_07_06_Series_60";
        String srsLowerC8 = "M6_07_06_Peso_60";
        Exercise Ejer_Bs6d = new Exercise(tokenLowerC8, idWordLowerC8, idCatLowerC8, gifLowerC8, txtLowerC8,
                videoLowerC8, notasLowerC8, rpsLowerC8, srsLowerC8);
        exercises.add(Ejer_Bs6d);

        String tokenLowerF8 = StringTokens.tokenBosu58;
        int idWordLowerF8 = R.string.bosu_58;
        int idCatLowerF8 = R.string.musculo_7;
        String gifLowerF8 = ExerciseImageUrls.imageBosu58;
        int txtLowerF8 = R.string.bosu_58;
        String videoLowerF8 = "M6_07_07_Notas_61";
        String notasLowerF8 = "M6_07_07_Reps_61";
        String rpsLowerF8 = "M6_07_07_Series_61";
        String srsLowerF8 = "M6_07_07_Peso_61";
        // With seven entries, this last one at position 6 sits alone in the left column of row 3.
        Exercise Ejer_warriorwall = new Exercise(tokenLowerF8, idWordLowerF8, idCatLowerF8, gifLowerF8, txtLowerF8,
                videoLowerF8, notasLowerF8, rpsLowerF8, srsLowerF8);
        // Anything appended after this line would take position 7 and fill the empty right cell.
        exercises.add(Ejer_warriorwall);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // Same file and keys as the bands fragment; whichever fragment was tapped last holds the
        // stored selection.
        prefs = getContext().getSharedPreferences("spWords", MODE_PRIVATE);
        // New list per view, so recreating the view does not duplicate entries.
        exercises = new ArrayList<>();

        RecyclerView myrv = view.findViewById(R.id.recicladort);
        // Bound while still empty; loadBosuExercises fills it afterwards.
        adapter = new WordAdapter(getContext(), exercises);

        myrv.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        myrv.setItemAnimator(new DefaultItemAnimator());
        // Two columns: seven items give four rows, with row 3 half full.
        myrv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        myrv.setAdapter(adapter);
        // No change notification follows, and the list is filled before the view is returned from
        // this method.
        loadBosuExercises();
        return view;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Indexes the list directly with the adapter position; an out-of-range value throws
        // IndexOutOfBoundsException.
        Exercise Exercise = exercises.get(position);

        int word = Exercise.getWord();
        int pos = Exercise.getPos();
        String gif = Exercise.getGif();
        int texto = Exercise.getTexto();
        String video = Exercise.getVideo();
        String notas = Exercise.getNotas();
        String reps = Exercise.getReps();
        String series = Exercise.getSeries();
        String peso = Exercise.getPeso();

        SharedPreferences.Editor editor = prefs.edit();

        // Overwrites all nine keys on each tap.
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // Synchronous write whose return value is ignored; it has finished before the activity is
        // launched.
        editor.commit();

        // The selection travels only through the preference keys written above.
        startActivity(new Intent(getContext(), WordActivity.class));
    }
}
