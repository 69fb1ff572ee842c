/*
 * Builds a one-column list of five fixed exercises. When one is tapped, it hands that exercise to
 * WordActivity through the "spWords" preferences rather than through Intent extras. onCreateView
 * starts the ad load, opens "spWords", creates the list and adapter, and then fills the list
 * through cargarEjercicios. onItemClick relies on exercises and wordPrefs having been set there.
 * After launching WordActivity it may show an interstitial, which needs the load to have succeeded
 * and all four purchase flags in "MyPrf2023_1" to be false.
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
 * Fragment que muestra la lista de ejercicios del Módulo 1.
 */
public class Module1ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Created empty in onCreateView and then filled by cargarEjercicios. onItemClick calls
     * exercises.get(position), so adapter positions must follow this list's order.
     */
    private List<ExerciseItem> exercises;
    private SharedPreferences wordPrefs;


    /**
     * Stays null until onAdLoaded delivers an ad, and is reset to null when loading fails.
     * showInterstitialAd does nothing while it is null.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Obtiene las preferencias compartidas principales de la aplicación.
     * @return SharedPreferences con las preferencias principales.
     */
    private SharedPreferences getPrefs() {
        // Looked up again on every call. isSubActive and isSubPurchased both read their flags here
        // with default false, so a key that was never stored counts as not purchased.
        return requireActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Muestra un anuncio intersticial si el usuario no tiene una suscripción activa.
     */
    private void showInterstitialAd() {
        // Any single true flag suppresses the ad. For example, if only thirdSubscriptionKey is
        // stored as true, its negation is false, the whole && chain is false and nothing is shown.
        // With all four flags false, an ad is shown only if one has already loaded.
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
     * Carga la lista de ejercicios del Módulo 1.
     */
    private void cargarEjercicios() {
        // Ejercicio 1
        ExerciseItem exercise = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss15,
                R.string.swiss_15, R.string.musculo_1,
                app.exercise.res.ExerciseImageUrls.imageSwiss15,
                R.string.swiss_15,
                "D3_M1_05_01_Notas_55",
                "D3_M1_05_01_Reps_55",
                "D3_M1_05_01_Series_55",
                "D3_M1_05_01_Peso_55");
        // Each item gets four key strings sharing the D3_M1_05_NN prefix and a trailing number,
        // differing only in the Notas, Reps, Series or Peso part. The same R.string id is passed
        // twice.
        exercises.add(exercise);

        // Ejercicio 2
        exercise = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss16,
                R.string.swiss_16, R.string.musculo_1,
                app.exercise.res.ExerciseImageUrls.imageSwiss16,
                R.string.swiss_16,
                "D3_M1_05_02_Notas_56",
                "D3_M1_05_02_Reps_56",
                "D3_M1_05_02_Series_56",
                "D3_M1_05_02_Peso_56");
        exercises.add(exercise);

        // Ejercicio 3
        exercise = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss24,
                R.string.swiss_24, R.string.musculo_1,
                app.exercise.res.ExerciseImageUrls.imageSwiss24,
                R.string.swiss_24,
                "D3_M1_05_03_Notas_57",
                "D3_M1_05_03_Reps_57",
                "D3_M1_05_03_Series_57",
                "D3_M1_05_03_Peso_57");
        // Third entry, at index 2. Tapping position 2 stores the values of this item, the one
        // built with the D3_M1_05_03 keys.
        exercises.add(exercise);

        // Ejercicio 4
        exercise = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss28,
                R.string.swiss_28, R.string.musculo_1,
                app.exercise.res.ExerciseImageUrls.imageSwiss28,
                R.string.swiss_28,
                "D3_M1_05_04_Notas_58",
                "D3_M1_05_04_Reps_58",
                "D3_M1_05_04_Series_58",
                "D3_M1_05_04_Peso_58");
        exercises.add(exercise);

        // Ejercicio 5
        exercise = new ExerciseItem(
                app.exercise.res.StringTokens.tokenSwiss33,
                R.string.swiss_33, R.string.musculo_1,
                app.exercise.res.ExerciseImageUrls.imageSwiss33,
                R.string.swiss_33,
                "D3_M1_05_05_Notas_59",
                "D3_M1_05_05_Reps_59",
                "D3_M1_05_05_Series_59",
                "D3_M1_05_05_Peso_59");
        exercises.add(exercise);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty. The interstitial load below starts at once without
        // waiting for initialization to finish.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {@Override public void onInitializationComplete(InitializationStatus initializationStatus) {}});
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous, so onItemClick can run before either callback fires. In that
        // case interstitialAd is still null and no ad appears.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(requireContext(), this.getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {@Override public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
            Module1ExerciseFragment.this.interstitialAd = interstitialAd;
        }@Override public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Module1ExerciseFragment.this.interstitialAd = null;
        }
        });

        // A different preferences file from the one getPrefs opens. onItemClick writes the
        // selected exercise here for WordActivity to use.
        wordPrefs = requireActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);



        exercises = new ArrayList<>();

        // Get a reference for the Recycler view

        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.reciclador);

        // Inititalize the adapter and set it ot Recycler view

        final RoutineAdapter adapter = new RoutineAdapter(requireContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The five items are added after the adapter is attached, and they are in the list by the
        // time onCreateView returns.
        cargarEjercicios();

        return v;

    }

    /**
     * position is used directly as an index into exercises, so it must be within 0..4, or get
     * throws IndexOutOfBoundsException.
     */
    @Override public void onItemClick(View view, int position) {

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
        // Every click overwrites the same nine fixed keys, so "spWords" only ever holds the most
        // recently tapped exercise.
        editorword.putInt("word", idType);
        editorword.putInt("pos", position2);
        editorword.putString("gif", pictureUrl);
        editorword.putInt("texto", name);
        editorword.putString("notas", notas);
        editorword.putString("video", video);
        editorword.putString("reps", reps);
        editorword.putString("series", series);
        editorword.putString("peso", peso);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editorword.apply();

        // ir a WordActivity

        final Intent i = new Intent(requireContext(), WordActivity.class);
        startActivity(i);
        // Runs after startActivity has been requested. The ad is shown on this fragment's host
        // activity.
        this.showInterstitialAd();

    }



}
