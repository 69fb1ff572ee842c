/*
 * Lists a fixed set of exercises in a one-column RecyclerView. Tapping one copies that exercise's
 * fields into the "spWords" preferences and opens WordActivity. onCreateView starts loading an
 * interstitial ad in the background. The click handler then shows that ad unless the "MyPrf2023_1"
 * preferences hold a subscription or purchase flag. The interstitialAd field is the state shared
 * between the ad-load callback and the click handler, and exercises is shared between setup and
 * click handling.
 */
package app.workout7;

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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener{
    /**
     * Created in onCreateView and filled by loadExercises. onItemClick reads it by the clicked
     * position, so an item's place in this list must match its row in the adapter.
     */
    private List<ExerciseItem> exercises;

    /**
     * Holds the "spWords" store, assigned in onCreateView. onItemClick uses it to pass the tapped
     * exercise's data on before WordActivity starts.
     */
    private SharedPreferences prefs;
    /**
     * Stays null until the asynchronous load succeeds, and is set back to null if the load fails.
     * showAdIfNotSubscribed checks for null, so a tap before the ad is ready just shows no ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Reads a different store from prefs: the one holding subscription and purchase flags. It
     * calls getActivity(), so it needs the fragment to be attached to an activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * An ad is shown only if all four keys read false. Missing keys default to false, so a user
     * with no stored flags sees the ad whenever one has loaded.
     */
    private void showAdIfNotSubscribed() {
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey) && !isFlagEnabled(SubsActivity.secondSubscriptionKey)
                && !isFlagEnabled(SubsActivity.thirdSubscriptionKey) && !isFlagSet(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());

            }
        }
    }
    /**
     * Appends 18 items in a fixed order, and that order becomes the on-screen and click order.
     * Each item gets its own set of four key strings for notes, reps, series and weight, and all
     * of them pass R.string.musculo_5. Nothing clears the list first, so a second call on the same
     * list would duplicate every entry.
     */
    private void loadExercises() {

        //EJERCITIOS
        ExerciseItem exercises1 = new ExerciseItem(StringTokens.tokenBosu01,
                R.string.bosu_01, R.string.musculo_5, ExerciseImageUrls.imageBosu01, R.string.bosu_01,
                "D6_M4_07_01_Notas_55", "D6_M4_07_01_Reps_55", "D6_M4_07_01_Series_55", "D6_M4_07_01_Peso_55");
        exercises.add(exercises1);
        ExerciseItem exercises2 = new ExerciseItem(StringTokens.tokenBosu02,
                R.string.bosu_02, R.string.musculo_5, ExerciseImageUrls.imageBosu02, R.string.bosu_02,
                "D6_M4_07_02_Notas_56", "D6_M4_07_02_Reps_56", "D6_M4_07_02_Series_56", "D6_M4_07_02_Peso_56");
        exercises.add(exercises2);
        ExerciseItem exercises3 = new ExerciseItem(StringTokens.tokenBosu05,
                R.string.bosu_05, R.string.musculo_5, ExerciseImageUrls.imageBosu05, R.string.bosu_05,
                "D6_M4_07_03_Notas_57", "D6_M4_07_03_Reps_57", "D6_M4_07_03_Series_57", "D6_M4_07_03_Peso_57");
        exercises.add(exercises3);
        ExerciseItem exercises4 = new ExerciseItem(StringTokens.tokenBosu06,
                R.string.bosu_06, R.string.musculo_5, ExerciseImageUrls.imageBosu06, R.string.bosu_06,
                "D6_M4_07_04_Notas_58", "D6_M4_07_04_Reps_58", "D6_M4_07_04_Series_58", "D6_M4_07_04_Peso_58");
        exercises.add(exercises4);
        ExerciseItem exercises5 = new ExerciseItem(StringTokens.tokenBosu07,
                R.string.bosu_07, R.string.musculo_5, ExerciseImageUrls.imageBosu07, R.string.bosu_07,
                "D6_M4_07_05_Notas_59", "D6_M4_07_05_Reps_59", "D6_M4_07_05_Series_59", "D6_M4_07_05_Peso_59");
        exercises.add(exercises5);
        ExerciseItem exercises6 = new ExerciseItem(StringTokens.tokenBosu10,
                R.string.bosu_10, R.string.musculo_5, ExerciseImageUrls.imageBosu10, R.string.bosu_10,
                "D6_M4_07_06_Notas_60", "D6_M4_07_06_Reps_60", "D6_M4_07_06_Series_60", "D6_M4_07_06_Peso_60");
        exercises.add(exercises6);
        ExerciseItem exercises7 = new ExerciseItem(StringTokens.tokenBosu19,
                R.string.bosu_19, R.string.musculo_5, ExerciseImageUrls.imageBosu19, R.string.bosu_19,
                "D6_M4_07_07_Notas_61", "D6_M4_07_07_Reps_61", "D6_M4_07_07_Series_61", "D6_M4_07_07_Peso_61");
        exercises.add(exercises7);
        ExerciseItem exercises8 = new ExerciseItem(StringTokens.tokenBosu27,
                R.string.bosu_27, R.string.musculo_5, ExerciseImageUrls.imageBosu27, R.string.bosu_27,
                "D6_M4_07_08_Notas_62", "D6_M4_07_08_Reps_62", "D6_M4_07_08_Series_62", "D6_M4_07_08_Peso_62");
        exercises.add(exercises8);
        ExerciseItem exercises9 = new ExerciseItem(StringTokens.tokenBosu35,
                R.string.bosu_35, R.string.musculo_5, ExerciseImageUrls.imageBosu35, R.string.bosu_35,
                "D6_M4_07_09_Notas_63", "D6_M4_07_09_Reps_63", "D6_M4_07_09_Series_63", "D6_M4_07_09_Peso_63");
        exercises.add(exercises9);
        ExerciseItem exercises10 = new ExerciseItem(StringTokens.tokenBosu38,
                R.string.bosu_38, R.string.musculo_5, ExerciseImageUrls.imageBosu38, R.string.bosu_38,
                "D6_M4_07_10_Notas_64", "D6_M4_07_10_Reps_64", "D6_M4_07_10_Series_64", "D6_M4_07_10_Peso_64");
        exercises.add(exercises10);
        ExerciseItem exercises11 = new ExerciseItem(StringTokens.tokenBosu40,
                R.string.bosu_40, R.string.musculo_5, ExerciseImageUrls.imageBosu40, R.string.bosu_40,
                "D6_M4_07_11_Notas_65", "D6_M4_07_11_Reps_65", "D6_M4_07_11_Series_65", "D6_M4_07_11_Peso_65");
        exercises.add(exercises11);
        ExerciseItem exercises12 = new ExerciseItem(StringTokens.tokenBosu41,
                R.string.bosu_41, R.string.musculo_5, ExerciseImageUrls.imageBosu41, R.string.bosu_41,
                "D6_M4_07_12_Notas_66", "D6_M4_07_12_Reps_66", "D6_M4_07_12_Series_66", "D6_M4_07_12_Peso_66");
        exercises.add(exercises12);
        ExerciseItem exercises13 = new ExerciseItem(StringTokens.tokenBosu42,
                R.string.bosu_42, R.string.musculo_5, ExerciseImageUrls.imageBosu42, R.string.bosu_42,
                "D6_M4_07_13_Notas_67", "D6_M4_07_13_Reps_67", "D6_M4_07_13_Series_67", "D6_M4_07_13_Peso_67");
        exercises.add(exercises13);
        ExerciseItem exercises14 = new ExerciseItem(StringTokens.tokenBosu46,
                R.string.bosu_46, R.string.musculo_5, ExerciseImageUrls.imageBosu46, R.string.bosu_46,
                "D6_M4_07_14_Notas_68", "D6_M4_07_14_Reps_68", "D6_M4_07_14_Series_68", "D6_M4_07_14_Peso_68");
        exercises.add(exercises14);
        ExerciseItem exercises15 = new ExerciseItem(StringTokens.tokenBosu47,
                R.string.bosu_47, R.string.musculo_5, ExerciseImageUrls.imageBosu47, R.string.bosu_47,
                "D6_M4_07_15_Notas_69", "D6_M4_07_15_Reps_69", "D6_M4_07_15_Series_69", "D6_M4_07_15_Peso_69");
        exercises.add(exercises15);
        ExerciseItem exercises16 = new ExerciseItem(StringTokens.tokenBosu48,
                R.string.bosu_48, R.string.musculo_5, ExerciseImageUrls.imageBosu48, R.string.bosu_48,
                "D6_M4_07_16_Notas_70", "D6_M4_07_16_Reps_70", "D6_M4_07_16_Series_70", "D6_M4_07_16_Peso_70");
        exercises.add(exercises16);
        ExerciseItem exercises17 = new ExerciseItem(StringTokens.tokenBosu49,
                R.string.bosu_49, R.string.musculo_5, ExerciseImageUrls.imageBosu49, R.string.bosu_49,
                "D6_M4_07_17_Notas_71", "D6_M4_07_17_Reps_71", "D6_M4_07_17_Series_71", "D6_M4_07_17_Peso_71");
        exercises.add(exercises17);
        ExerciseItem exercises18 = new ExerciseItem(StringTokens.tokenBosu52,
                R.string.bosu_52, R.string.musculo_5, ExerciseImageUrls.imageBosu52, R.string.bosu_52,
                "D6_M4_07_18_Notas_72", "D6_M4_07_18_Reps_72", "D6_M4_07_18_Series_72", "D6_M4_07_18_Peso_72");
        // Last entry; the list now holds items at positions 0 to 17.
        exercises.add(exercises18);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        //ADMOB
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // InterstitialAd.load returns at once, and its result arrives later in one of the two
        // callbacks below.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Keeps the loaded ad so a later tap can show it.
                        interstitialAd = ad;

                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // Clearing the field stops showAdIfNotSubscribed from calling show on a
                        // failed ad.
                        interstitialAd = null;
                    }
                });
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list is made each time the view is created, so rebuilding the view does not stack
        // a second copy of the exercises onto old entries.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter gets this list while it is still empty; loadExercises adds the items to the
        // same list object a few lines later.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays the items out as a single vertical
        // column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter, which fills the list object that was already passed to the
        // adapter.
        loadExercises();





        return view;
    }

    /**
     * position must be a valid index into exercises (0 to 17 after loadExercises). A position
     * outside that range makes exercises.get throw IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Obtener los datos del ejercicio en la posición "position"
        ExerciseItem clickedExerciseConjunto = exercises.get(position);
        int word = clickedExerciseConjunto.getWord();
        int pos = clickedExerciseConjunto.getPos();
        String gif = clickedExerciseConjunto.getGif();
        int text = clickedExerciseConjunto.getTexto();
        String notas = clickedExerciseConjunto.getNotas();
        String video = clickedExerciseConjunto.getVideo();
        String reps = clickedExerciseConjunto.getReps();
        String series = clickedExerciseConjunto.getSeries();
        String peso = clickedExerciseConjunto.getPeso();
        // Guardar los datos del ejercicio en las preferencias compartidas
        SharedPreferences.Editor editor = prefs.edit();
        // These key names are what connects this fragment to whatever reads "spWords". Renaming a
        // key here without changing the reader breaks that hand-off.
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", text);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A read in the same process right after this already sees the new values.
        editor.apply();
        // Navegar a la actividad "WordActivity"
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The ad is requested only after WordActivity has been started, so the interstitial is
        // shown over the navigation rather than holding it up.
        startActivity(intent);
        //ADMOB
        showAdIfNotSubscribed();


    }
    /**
     * Returns false when the key is absent. Like isFlagEnabled, it reads the "MyPrf2023_1" store
     * through getPrefs.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Same lookup as isFlagSet. showAdIfNotSubscribed uses it for the three subscription keys and
     * isFlagSet for the purchase key.
     */
    public boolean isFlagEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

}
