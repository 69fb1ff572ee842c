/*
 * Shows a two-column grid of resistance-band exercises and opens a detail screen for the one the
 * user taps. When the view is created, a fresh list is built, handed to a WordAdapter and filled
 * with fourteen Exercise entries. A tap looks up the entry at the tapped position, writes its nine
 * values into the private "spWords" preferences file and then starts WordActivity. The selection
 * reaches the next screen only through those preference keys, because the Intent carries no
 * extras.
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

/**
 * Registers itself as the adapter's click listener, so taps on grid cells arrive in onItemClick
 * with the cell's adapter position.
 */
public class BandsExerciseFragment extends Fragment implements WordAdapter.OnItemClickListener {

    /**
     * Created anew in each onCreateView and given to the adapter. Its insertion order is both the
     * grid order and the index that onItemClick reads from.
     */
    private List<Exercise> exercises;
    WordAdapter adapter;
    /**
     * Opened in onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences prefs;

    /**
     * Appends fourteen entries, each built the same way, so positions 0 to 13 follow the order of
     * the blocks below. Every entry uses R.string.musculo_7 as its third argument and passes the
     * same string resource as both its second and fifth arguments.
     */
    private void loadBandsExercises() {

        String tokenE2 = StringTokens.tokenBandas02;
        int idWordE2 = R.string.bandas_02;
        int idCatE2 = R.string.musculo_7;
        String gifE2 = ExerciseImageUrls.imageBandas02;
        int txtE2 = R.string.bandas_02;
        String videoE2 = "M6_02_01_Notas_55";
        String notasE2 = "M6_02_01_Reps_55";
        String rpsE2 = "M6_02_01_Series_55";
        String srsE2 = "M6_02_01_Peso_55";
        // Arguments go in a fixed order: token, a string resource, the category resource, the
        // image URL, a second string resource, then four literal keys. Swapping two of the String
        // arguments would still compile.
        Exercise Ejer_MosAbdW = new Exercise(tokenE2, idWordE2, idCatE2, gifE2, txtE2, videoE2, notasE2, rpsE2, srsE2);
        // Lands at position 0, the top-left cell.
        exercises.add(Ejer_MosAbdW);

        String tokenN2 = StringTokens.tokenBandas11;
        int idWordN2 = R.string.bandas_11;
        int idCatN2 = R.string.musculo_7;
        String gifN2 = ExerciseImageUrls.imageBandas11;
        int txtN2 = R.string.bandas_11;
        String videoN2 = "M6_02_02_Notas_56";
        String notasN2 = "M6_02_02_Reps_56";
        String rpsN2 = "M6_02_02_Series_56";
        String srsN2 = "M6_02_02_Peso_56";
        Exercise Ejer_BndPrtFoward = new Exercise(tokenN2, idWordN2, idCatN2, gifN2, txtN2, videoN2, notasN2, rpsN2, srsN2);
        exercises.add(Ejer_BndPrtFoward);

        String tokenO2 = StringTokens.tokenBandas12;
        int idWordO2 = R.string.bandas_12;
        int idCatO2 = R.string.musculo_7;
        String gifO2 = ExerciseImageUrls.imageBandas12;
        int txtO2 = R.string.bandas_12;
        String videoO2 = "M6_02_03_Notas_57";
        String notasO2 = "M6_02_03_Reps_57";
        String rpsO2 = "M6_02_03_Series_57";
        String srsO2 = "M6_02_03_Peso_57";
        // The literal keys in each block share the entry's running index, which here is 03.
        Exercise Ejer_BndsPrtpOverhead = new Exercise(tokenO2, idWordO2, idCatO2, gifO2, txtO2, videoO2, notasO2, rpsO2,
                srsO2);
        exercises.add(Ejer_BndsPrtpOverhead);

        String tokenS2 = StringTokens.tokenBandas16;
        int idWordS2 = R.string.bandas_16;
        int idCatS2 = R.string.musculo_7;
        String gifS2 = ExerciseImageUrls.imageBandas16;
        int txtS2 = R.string.bandas_16;
        String videoS2 = "M6_02_04_Notas_58";
        String notasS2 = "M6_02_04_Reps_58";
        String rpsS2 = "M6_02_04_Series_58";
        String srsS2 = "M6_02_04_Peso_58";
        Exercise Ejer_BndsAbdPulse = new Exercise(tokenS2, idWordS2, idCatS2, gifS2, txtS2, videoS2, notasS2, rpsS2,
                srsS2);
        exercises.add(Ejer_BndsAbdPulse);

        String tokenT2 = StringTokens.tokenBandas17;
        int idWordT2 = R.string.bandas_17;
        int idCatT2 = R.string.musculo_7;
        String gifT2 = ExerciseImageUrls.imageBandas17;
        int txtT2 = R.string.bandas_17;
        String videoT2 = "M6_02_05_Notas_59";
        String notasT2 = "M6_02_05_Reps_59";
        String rpsT2 = "M6_02_05_Series_59";
        String srsT2 = "M6_02_05_Peso_59";
        Exercise Ejer_BndsAbPlie = new Exercise(tokenT2, idWordT2, idCatT2, gifT2, txtT2, videoT2, notasT2, rpsT2,
                srsT2);
        exercises.add(Ejer_BndsAbPlie);

        String tokenU2 = StringTokens.tokenBandas18;
        int idWordU2 = R.string.bandas_18;
        int idCatU2 = R.string.musculo_7;
        String gifU2 = ExerciseImageUrls.imageBandas18;
        int txtU2 = R.string.bandas_18;
        String videoU2 = "M6_02_06_Notas_60";
        String notasU2 = "M6_02_06_Reps_60";
        String rpsU2 = "M6_02_06_Series_60";
        String srsU2 = "M6_02_06_Peso_60";
        Exercise Ejer_BndsPrText = new Exercise(tokenU2, idWordU2, idCatU2, gifU2, txtU2, videoU2, notasU2, rpsU2,
                srsU2);
        exercises.add(Ejer_BndsPrText);

        String tokenV2 = StringTokens.tokenBandas19;
        int idWordV2 = R.string.bandas_19;
        int idCatV2 = R.string.musculo_7;
        String gifV2 = ExerciseImageUrls.imageBandas19;
        int txtV2 = R.string.bandas_19;
        String videoV2 = "M6_02_07_Notas_61";
        String notasV2 = "M6_02_07_Reps_61";
        String rpsV2 = "M6_02_07_Series_61";
        String srsV2 = "M6_02_07_Peso_61";
        Exercise Ejer_BndsSideLatRa = new Exercise(tokenV2, idWordV2, idCatV2, gifV2, txtV2, videoV2, notasV2, rpsV2,
                srsV2);
        // Position 6, the first cell of the fourth row.
        exercises.add(Ejer_BndsSideLatRa);

        String tokenW2 = StringTokens.tokenBandas20;
        int idWordW2 = R.string.bandas_20;
        int idCatW2 = R.string.musculo_7;
        String gifW2 = ExerciseImageUrls.imageBandas20;
        int txtW2 = R.string.bandas_20;
        String videoW2 = "M6_02_08_Notas_62";
        String notasW2 = "M6_02_08_Reps_62";
        String rpsW2 = "M6_02_08_Series_62";
        String srsW2 = "M6_02_08_Peso_62";
        Exercise Ejer_BndsPrtpalFor = new Exercise(tokenW2, idWordW2, idCatW2, gifW2, txtW2, videoW2, notasW2, rpsW2,
                srsW2);
        exercises.add(Ejer_BndsPrtpalFor);

        // The local names follow a different pattern from here on, but each block still builds and
        // appends one entry exactly like the earlier ones.
        String tokenLowerB3 = StringTokens.tokenBandas25;
        int idWordLoserB3 = R.string.bandas_25;
        int idCatLowerB3 = R.string.musculo_7;
        String gifLowerB3 = ExerciseImageUrls.imageBandas25;
        int txtLowerB3 = R.string.bandas_25;
        String videoLowerB3 = "M6_02_09_Notas_63";
        String notasLowerB3 = "M6_02_09_Reps_63";
        String rpsLowerB3 = "M6_02_09_Series_63";
        String srsLowerB3 = "M6_02_09_Peso_63";
        Exercise Ejer_ClamX = new Exercise(tokenLowerB3, idWordLoserB3, idCatLowerB3, gifLowerB3, txtLowerB3,
                videoLowerB3, notasLowerB3, rpsLowerB3, srsLowerB3);
        exercises.add(Ejer_ClamX);

        String tokenLowerC3 = StringTokens.tokenBandas26;
        int idWordLoserC3 = R.string.bandas_26;
        int idCatLowerC3 = R.string.musculo_7;
        String gifLowerC3 = ExerciseImageUrls.imageBandas26;
        int txtLowerC3 = R.string.bandas_26;
        String videoLowerC3 = "M6_02_10_Notas_64";
        String notasLowerC3 = "M6_02_10_Reps_64";
        String rpsLowerC3 = "M6_02_10_Series_64";
        String srsLowerC3 = "M6_02_10_Peso_64";
        Exercise Ejer_Extsnhip = new Exercise(tokenLowerC3, idWordLoserC3, idCatLowerC3, gifLowerC3, txtLowerC3,
                videoLowerC3, notasLowerC3, rpsLowerC3, srsLowerC3);
        exercises.add(Ejer_Extsnhip);

        String tokenLowerD3 = StringTokens.tokenBandas27;
        int idWordLoserD3 = R.string.bandas_27;
        int idCatLowerD3 = R.string.musculo_7;
        String gifLowerD3 = ExerciseImageUrls.imageBandas27;
        int txtLowerD3 = R.string.bandas_27;
        String videoLowerD3 = "M6_02_11_Notas_65";
        String notasLowerD3 = "M6_02_11_Reps_65";
        String rpsLowerD3 = "M6_02_11_Series_65";
        String srsLowerD3 = "M6_02_11_Peso_65";
        Exercise Ejer_Thrustper = new Exercise(tokenLowerD3, idWordLoserD3, idCatLowerD3, gifLowerD3, txtLowerD3,
                videoLowerD3, notasLowerD3, rpsLowerD3, srsLowerD3);
        // Position 10; the literal keys carry index 11.
        exercises.add(Ejer_Thrustper);

        String tokenLowerE3 = StringTokens.tokenBandas28;
        int idWordLoserE3 = R.string.bandas_28;
        int idCatLowerE3 = R.string.musculo_7;
        String gifLowerE3 = ExerciseImageUrls.imageBandas28;
        int txtLowerE3 = R.string.bandas_28;
        String videoLowerE3 = "M6_02_12_Notas_66";
        String notasLowerE3 = "M6_02_12_Reps_66";
        String rpsLowerE3 = "M6_02_12_Series_66";
        String srsLowerE3 = "M6_02_12_Peso_66";
        Exercise Ejer_clam = new Exercise(tokenLowerE3, idWordLoserE3, idCatLowerE3, gifLowerE3, txtLowerE3,
                videoLowerE3, notasLowerE3, rpsLowerE3, srsLowerE3);
        exercises.add(Ejer_clam);

        String tokenLowerG3 = StringTokens.tokenBandas30;
        int idWordLoserG3 = R.string.bandas_30;
        int idCatLowerG3 = R.string.musculo_7;
        String gifLowerG3 = ExerciseImageUrls.imageBandas30;
        int txtLowerG3 = R.string.bandas_30;
        String videoLowerG3 = "M6_02_13_Notas_67";
        String notasLowerG3 = "M6_02_13_Reps_67";
        String rpsLowerG3 = "M6_02_13_Series_67";
        String srsLowerG3 = "M6_02_13_Peso_67";
        Exercise Ejer_KickBc = new Exercise(tokenLowerG3, idWordLoserG3, idCatLowerG3, gifLowerG3, txtLowerG3,
                videoLowerG3, notasLowerG3, rpsLowerG3, srsLowerG3);
        exercises.add(Ejer_KickBc);

        String tokenLowerH3 = StringTokens.tokenBandas31;
        int idWordLoserH3 = R.string.bandas_31;
        int idCatLowerH3 = R.string.musculo_7;
        String gifLowerH3 = ExerciseImageUrls.imageBandas31;
        int txtLowerH3 = R.string.bandas_31;
        String videoLowerH3 = "M6_02_14_Notas_68";
        String notasLowerH3 = "M6_02_14_Reps_68";
        String rpsLowerH3 = "M6_02_14_Series_68";
        String srsLowerH3 = "M6_02_14_Peso_68";
        // The fourteenth entry completes the seventh row of the two-column grid.
        Exercise Ejer_Abwalk = new Exercise(tokenLowerH3, idWordLoserH3, idCatLowerH3, gifLowerH3, txtLowerH3,
                videoLowerH3, notasLowerH3, rpsLowerH3, srsLowerH3);
        // Last append, so this entry sits at position 13 (index 14 in its keys). Anything appended
        // after it would appear at position 14.
        exercises.add(Ejer_Abwalk);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // Uses the same file name and keys as the bosu fragment, so both fragments write over the
        // same stored selection.
        prefs = getContext().getSharedPreferences("spWords", MODE_PRIVATE);
        // A new list on each view creation keeps a recreated view from getting the fourteen
        // entries twice.
        exercises = new ArrayList<>();

        RecyclerView myrv = view.findViewById(R.id.recicladort);
        // The adapter gets the list while it is still empty. The entries are added later by
        // loadBandsExercises.
        adapter = new WordAdapter(getContext(), exercises);

        // Tells RecyclerView that its own size does not change with the number of items, so it can
        // skip measuring itself again when items change.
        myrv.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        myrv.setItemAnimator(new DefaultItemAnimator());
        // Two columns: fourteen items fill seven rows. Position p is in row p / 2, column p % 2;
        // for example, position 5 is row 2, column 1.
        myrv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        myrv.setAdapter(adapter);
        // Runs after setAdapter, and no change notification is sent. The list is filled before the
        // view is returned, which is before the first layout pass.
        loadBandsExercises();
        return view;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Assumes the adapter position matches the list index; List.get throws
        // IndexOutOfBoundsException for a stale or out-of-range position.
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

        // Each tap overwrites all nine keys, so only the most recent selection is stored.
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
        // it is synchronous, the write has finished before the activity is launched on the next
        // line.
        editor.commit();

        // Sends no extras; WordActivity gets the selection only from the keys written above.
        startActivity(new Intent(getContext(), WordActivity.class));
    }

}
