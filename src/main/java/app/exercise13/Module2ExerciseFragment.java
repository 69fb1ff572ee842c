/*
 * Shows a one-column list of eleven fixed exercises and passes the tapped one to WordActivity by
 * storing its fields in the "spWords" preferences. The flow runs from onCreateView to
 * cargarEjercicios to onItemClick. onCreateView starts loading an interstitial in the background,
 * opens the preferences, creates the list and attaches an adapter, then appends the eleven items.
 * onItemClick assumes exercises and wordPrefs are already set, writes the selected item's nine
 * values, starts WordActivity, and then calls showInterstitialAd. That method shows the loaded ad
 * only when none of the four purchase flags in "MyPrf2023_1" is true.
 */
package app.exercise13;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import exercisemodel.ExerciseItem;

import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Fragment que muestra la lista de ejercicios del Módulo 2.
 */
public class Module2ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Filled only by cargarEjercicios. onItemClick looks items up by adapter position, so the
     * order of the add calls decides which exercise each row opens.
     */
    private List<ExerciseItem> exercises;
    /**
     * Assigned in onCreateView. onItemClick would throw a NullPointerException if it ran before
     * that assignment.
     */
    private SharedPreferences wordPrefs;


    /**
     * Set from the load callbacks: the loaded ad on success, null on failure. Clicks before
     * loading finishes find it null.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Obtiene las preferencias compartidas principales de la aplicación.
     * @return SharedPreferences con las preferencias principales.
     */
    private SharedPreferences getPrefs() {
        // Shared by isSubActive and isSubPurchased. Both return getBoolean with default false, so
        // the two methods give the same answer for the same key.
        return requireActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Muestra un anuncio intersticial si el usuario no tiene una suscripción activa.
     */
    private void showInterstitialAd() {
        // The && chain needs all four flags to read false. For example, if purchaseFlagKey alone
        // is true, the last negation is false and no ad is shown even when one is loaded. The
        // inner null check covers a load that is still running or that failed.
        if (!this.isSubPurchased(SubsActivity.firstSubscriptionKey) && !this.isSubPurchased(SubsActivity.secondSubscriptionKey) && !this.isSubPurchased(SubsActivity.thirdSubscriptionKey) && !this.isSubActive(SubsActivity.purchaseFlagKey)) {if (interstitialAd != null) {interstitialAd.show(requireActivity());}}

    }

    /**
     * Verifica si el usuario tiene una suscripción activa.
     * @param tipo Tipo de suscripción.
     * @return true si la suscripción está activa, false en caso contrario.
     */
    public boolean isSubActive(String tipo){return getPrefs().getBoolean(tipo, false);}

    /**
     * Verifica si el usuario ha comprado una suscripción específica.
     * @param tipo Tipo de suscripción.
     * @return true si la suscripción ha sido comprada, false en caso contrario.
     */
    public boolean isSubPurchased(String tipo){return this.getPrefs().getBoolean(tipo, false);}

    /**
     * Carga la lista de ejercicios del Módulo 2.
     */
    private void cargarEjercicios() {
        // Ejercicio 1
        ExerciseItem exercise = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss03,
                R.string.swiss_03, R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.imageSwiss03,
                R.string.swiss_03,
                "D3_M2_05_01_Notas_55",
                "D3_M2_05_01_Reps_55",
                "D3_M2_05_01_Series_55",
                "D3_M2_05_01_Peso_55");
        // First item, at index 0. Its four keys use the D3_M2_05_01 prefix with trailing number
        // 55. Each later item raises both the two-digit position and the trailing number by one.
        exercises.add(exercise);
        // Ejercicio 2
        exercise = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss04,
                R.string.swiss_04, R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.imageSwiss04,
                R.string.swiss_04,
                "D3_M2_05_02_Notas_56",
                "D3_M2_05_02_Reps_56",
                "D3_M2_05_02_Series_56",
                "D3_M2_05_02_Peso_56");
        exercises.add(exercise);
        // Ejercicio 3
        exercise = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss05,
                R.string.swiss_05, R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.imageSwiss05,
                R.string.swiss_05,
                "D3_M2_05_03_Notas_57",
                "D3_M2_05_03_Reps_57",
                "D3_M2_05_03_Series_57",
                "D3_M2_05_03_Peso_57");
        exercises.add(exercise);
        // Ejercicio 4
        exercise = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss09,
                R.string.swiss_09, R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.imageSwiss09,
                R.string.swiss_09,
                "D3_M2_05_04_Notas_58",
                "D3_M2_05_04_Reps_58",
                "D3_M2_05_04_Series_58",
                "D3_M2_05_04_Peso_58");
        exercises.add(exercise);
        // Ejercicio 5
        exercise = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss17,
                R.string.swiss_17, R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.imageSwiss17,
                R.string.swiss_17,
                "D3_M2_05_05_Notas_59",
                "D3_M2_05_05_Reps_59",
                "D3_M2_05_05_Series_59",
                "D3_M2_05_05_Peso_59");
        exercises.add(exercise);
        // Ejercicio 6
        exercise = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss18,
                R.string.swiss_18, R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.imageSwiss18,
                R.string.swiss_18,
                "D3_M2_05_06_Notas_60",
                "D3_M2_05_06_Reps_60",
                "D3_M2_05_06_Series_60",
                "D3_M2_05_06_Peso_60");
        // Sixth item, at index 5, with keys D3_M2_05_06_*_60. Tapping position 5 writes this
        // item's values into "spWords".
        exercises.add(exercise);
        // Ejercicio 7
        exercise = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss19,
                R.string.swiss_19, R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.imageSwiss19,
                R.string.swiss_19,
                "D3_M2_05_07_Notas_61",
                "D3_M2_05_07_Reps_61",
                "D3_M2_05_07_Series_61",
                "D3_M2_05_07_Peso_61");
        // For example, tapping position 6 gives exercises.get(6), the swiss_19 entry, whose keys
        // end in _07_ and _61, since 6 + 55 = 61.
        exercises.add(exercise);
        // Ejercicio 8
        exercise = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss29,
                R.string.swiss_29, R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.imageSwiss29,
                R.string.swiss_29,
                "D3_M2_05_08_Notas_62",
                "D3_M2_05_08_Reps_62",
                "D3_M2_05_08_Series_62",
                "D3_M2_05_08_Peso_62");
        exercises.add(exercise);
        // Ejercicio 9
        exercise = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss39,
                R.string.swiss_39, R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.imageSwiss39,
                R.string.swiss_39,
                "D3_M2_05_09_Notas_63",
                "D3_M2_05_09_Reps_63",
                "D3_M2_05_09_Series_63",
                "D3_M2_05_09_Peso_63");
        exercises.add(exercise);
        // Ejercicio 10
        exercise = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss40,
                R.string.swiss_40, R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.imageSwiss40,
                R.string.swiss_40,
                "D3_M2_05_10_Notas_64",
                "D3_M2_05_10_Reps_64",
                "D3_M2_05_10_Series_64",
                "D3_M2_05_10_Peso_64");
        exercises.add(exercise);
        // Ejercicio 11
        exercise = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss41,
                R.string.swiss_41, R.string.musculo_2,
                app.exercise.res.ExerciseImageUrls.imageSwiss41,
                R.string.swiss_41,
                "D3_M2_05_11_Notas_65",
                "D3_M2_05_11_Reps_65",
                "D3_M2_05_11_Series_65",
                "D3_M2_05_11_Peso_65");
        // Eleventh and last item, at index 10. Positions run from 0 to 10, and the key numbers run
        // from 55 to 65.
        exercises.add(exercise);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialization runs with an empty completion listener. The load on the next lines does
        // not wait for it.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {@Override public void onInitializationComplete(InitializationStatus initializationStatus) {}});
        AdRequest adRequest = new AdRequest.Builder().build();

        // Gets the ad unit id from R.string.interstitial_ad_unit_id and loads in the background.
        // Only the callbacks below change interstitialAd.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(requireContext(), this.getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {@Override public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
            Module2ExerciseFragment.this.interstitialAd = interstitialAd;
        }@Override public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Module2ExerciseFragment.this.interstitialAd = null;
        }
        });

        // A preferences file separate from "MyPrf2023_1", used only to pass the tapped exercise to
        // WordActivity.
        wordPrefs = requireActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // The list is created before the adapter so that the adapter is built around this same
        // list instance.
        exercises = new ArrayList<>();

        // Get a reference for the Recycler view

        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.reciclador);

        // Inititalize the adapter and set it ot Recycler view

        final RoutineAdapter adapter = new RoutineAdapter(requireContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        recyclerView.setAdapter(adapter);

        // Called after setAdapter, so the eleven items are appended to a list the adapter already
        // has.
        cargarEjercicios();

        return v;

    }

    /**
     * position must fall within 0..10, or exercises.get throws IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View view, int position) {

        // Carga objeto seleccionado

        ExerciseItem obj = exercises.get(position);

        // Recibimos todos los datos

        int idType = obj.getWord();
        int position2 = obj.getPos();
        String pictureUrl = obj.getGif();
        int name = obj.getTexto();
        String notas = obj.getNotas();
        String video = obj.getVideo();
        String reps = obj.getReps();
        String series = obj.getSeries();
        String peso = obj.getPeso();

        // Guarda en SP

        SharedPreferences.Editor editorword = wordPrefs.edit();
        // The keys are fixed, so each click replaces the previous selection rather than adding to
        // it.
        editorword.putInt("word", idType);
        editorword.putInt("pos", position2);
        editorword.putString("gif", pictureUrl);
        editorword.putInt("texto", name);
        editorword.putString("notas", notas);
        editorword.putString("video", video);
        editorword.putString("reps", reps);
        editorword.putString("series", series);
        editorword.putString("peso", peso);
        // apply() makes the new values visible in memory at once and saves them to disk in the
        // background.
        editorword.apply();

        // ir a WordActivity

        final Intent i = new Intent(requireContext(), WordActivity.class);
        // Starts WordActivity without extras. The data it needs for the selected exercise is in
        // the "spWords" values written above.
        startActivity(i);
        // Called after startActivity, so the ad check happens only after the navigation has been
        // requested.
        this.showInterstitialAd();

    }



}
