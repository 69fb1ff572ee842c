/*
 * Builds a single-column list of eighteen fixed exercise entries. When one is tapped, it stores
 * that entry's fields in the "spWords" preferences, opens WordActivity and may show an
 * interstitial ad. onCreateView starts the ad SDK, requests an interstitial asynchronously, wires
 * the RecyclerView to a RoutineAdapter given the exercises list, and fills that list through
 * loadExercises. onItemClick looks up the tapped row by position in the same list, so list order
 * and adapter order must agree. Whether the ad is shown depends on four boolean flags read from a
 * second preferences file, each treated as false when absent.
 */
package app.workout6;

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

/**
 * Registers itself as the adapter's click listener, so row taps arrive in onItemClick together
 * with the adapter position.
 */
public class ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Both the list handed to the adapter and the lookup table for clicks; an item's index here is
     * the position onItemClick receives. A new list is created on each onCreateView.
     */
    private List<ExerciseItem> exercises;
    /**
     * Assigned in onCreateView before the adapter exists, so it is already set whenever a row tap
     * reaches onItemClick.
     */
    private SharedPreferences prefs;
    /**
     * Stays null until the load callback delivers an ad, and is set back to null when loading
     * fails; the only show call sits behind a null check.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion listener is empty, so nothing waits for initialization; the interstitial
        // request below is issued right away in the same call.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so the field is filled later. A tap that arrives before the
        // callback finds it null and gets no ad. One request is made per view creation.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
        // Holds the selected exercise written in onItemClick. It is a separate file from the one
        // getPreferences opens for the ad flags.
        prefs =  getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Empty at this point; this list object is passed to the adapter and then filled by
        // loadExercises before the view is returned.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Declares that the RecyclerView's own dimensions do not change with adapter content
        // changes, which lets it skip relayouts triggered by item updates.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so the grid lays rows out like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter and before the view is returned. Because onItemClick indexes this
        // same list, adding, removing or reordering items in loadExercises changes which item each
        // tapped position maps to.
        loadExercises();
        return rootView;
    }

    /**
     * Opens the file holding the purchase and subscription flags. Both flag readers call it on
     * every check rather than caching a handle, so each call needs getActivity() to return the
     * host activity at that moment.
     */
    private SharedPreferences  getPreferences(){


SharedPreferences preferences = getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return preferences;

    }


    // Shows the interstitial only when no purchase or subscription flag is set
    private void showInterstitialIfAllowed() {
        // All four lookups default to false, so on a device where none of these keys was ever
        // written the condition holds and the ad shows once loaded. hasPurchaseFlag and
        // hasSubscriptionFlag have identical bodies, so which helper reads which key does not
        // change the outcome. For example, firstSubscriptionKey stored as true makes the first
        // term false and skips the ad.
        if (hasPurchaseFlag(SubsActivity.firstSubscriptionKey) == false &&  hasPurchaseFlag(SubsActivity.secondSubscriptionKey) == false && hasPurchaseFlag(SubsActivity.thirdSubscriptionKey) == false  && hasSubscriptionFlag(SubsActivity.purchaseFlagKey) == false ) {
            // Covers both a load still in flight and a load that failed, since either leaves the
            // field null.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }
    /**
     * Appends the eighteen items in display order, so exerciseItem01 becomes adapter position 0
     * and exerciseItem18 position 17. Every item passes R.string.musculo_5 as its third argument
     * and repeats its own bosu string resource as both the second and fifth arguments. Each item
     * also receives its own four string literals, none shared with another entry.
     */
    private void loadExercises() {
        ExerciseItem exerciseItem01 = new ExerciseItem(
                StringTokens.tokenBosu01,
                R.string.bosu_01,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu01,
                R.string.bosu_01,
                "D4_M4_07_01_Notas_55",             //Notas
                "D4_M4_07_01_Reps_55",             //Reps
                "D4_M4_07_01_Series_55",             //Series
                "D4_M4_07_01_Peso_55"             //Peso
        );
        exercises.add(exerciseItem01);

        ExerciseItem exerciseItem02 = new ExerciseItem(
                StringTokens.tokenBosu02,
                R.string.bosu_02,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu02,
                R.string.bosu_02,
                "D4_M4_07_02_Notas_56",             //Notas
                "D4_M4_07_02_Reps_56",             //Reps
                "D4_M4_07_02_Series_56",             //Series
                "D4_M4_07_02_Peso_56"             //Peso
        );
        exercises.add(exerciseItem02);

        ExerciseItem exerciseItem03 = new ExerciseItem(
                StringTokens.tokenBosu05,
                R.string.bosu_05,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu05,
                R.string.bosu_05,
                "D4_M4_07_03_Notas_57",             //Notas
                "D4_M4_07_03_Reps_57",             //Reps
                "D4_M4_07_03_Series_57",             //Series
                "D4_M4_07_03_Peso_57"             //Peso
        );
        exercises.add(exerciseItem03);

        ExerciseItem exerciseItem04 = new ExerciseItem(
                StringTokens.tokenBosu06,
                R.string.bosu_06,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu06,
                R.string.bosu_06,
                "D4_M4_07_04_Notas_58",             //Notas
                "D4_M4_07_04_Reps_58",             //Reps
                "D4_M4_07_04_Series_58",             //Series
                "D4_M4_07_04_Peso_58"             //Peso
        );
        exercises.add(exerciseItem04);

        ExerciseItem exerciseItem05 = new ExerciseItem(
                StringTokens.tokenBosu07,
                R.string.bosu_07,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu07,
                R.string.bosu_07,
                "D4_M4_07_05_Notas_59",             //Notas
                "D4_M4_07_05_Reps_59",             //Reps
                "D4_M4_07_05_Series_59",             //Series
                "D4_M4_07_05_Peso_59"             //Peso
        );
        exercises.add(exerciseItem05);

        ExerciseItem exerciseItem06 = new ExerciseItem(
                StringTokens.tokenBosu10,
                R.string.bosu_10,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu10,
                R.string.bosu_10,
                "D4_M4_07_06_Notas_60",             //Notas
                "D4_M4_07_06_Reps_60",             //Reps
                "D4_M4_07_06_Series_60",             //Series
                "D4_M4_07_06_Peso_60"             //Peso
        );
        exercises.add(exerciseItem06);

        ExerciseItem exerciseItem07 = new ExerciseItem(
                StringTokens.tokenBosu19,
                R.string.bosu_19,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu19,
                R.string.bosu_19,
                "D4_M4_07_07_Notas_61",             //Notas
                "D4_M4_07_07_Reps_61",             //Reps
                "D4_M4_07_07_Series_61",             //Series
                "D4_M4_07_07_Peso_61"             //Peso
        );
        exercises.add(exerciseItem07);

        ExerciseItem exerciseItem08 = new ExerciseItem(
                StringTokens.tokenBosu27,
                R.string.bosu_27,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu27,
                R.string.bosu_27,
                "D4_M4_07_08_Notas_62",             //Notas
                "D4_M4_07_08_Reps_62",             //Reps
                "D4_M4_07_08_Series_62",             //Series
                "D4_M4_07_08_Peso_62"             //Peso
        );
        exercises.add(exerciseItem08);

        ExerciseItem exerciseItem09 = new ExerciseItem(
                StringTokens.tokenBosu35,
                R.string.bosu_35,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu35,
                R.string.bosu_35,
                "D4_M4_07_09_Notas_63",             //Notas
                "D4_M4_07_09_Reps_63",             //Reps
                "D4_M4_07_09_Series_63",             //Series
                "D4_M4_07_09_Peso_63"             //Peso
        );
        exercises.add(exerciseItem09);

        ExerciseItem exerciseItem10 = new ExerciseItem(
                StringTokens.tokenBosu38,
                R.string.bosu_38,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu38,
                R.string.bosu_38,
                "D4_M4_07_10_Notas_64",             //Notas
                "D4_M4_07_10_Reps_64",             //Reps
                "D4_M4_07_10_Series_64",             //Series
                "D4_M4_07_10_Peso_64"             //Peso
        );
        exercises.add(exerciseItem10);

        ExerciseItem exerciseItem11 = new ExerciseItem(
                StringTokens.tokenBosu40,
                R.string.bosu_40,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu40,
                R.string.bosu_40,
                "D4_M4_07_11_Notas_65",             //Notas
                "D4_M4_07_11_Reps_65",             //Reps
                "D4_M4_07_11_Series_65",             //Series
                "D4_M4_07_11_Peso_65"             //Peso
        );
        exercises.add(exerciseItem11);

        ExerciseItem exerciseItem12 = new ExerciseItem(
                StringTokens.tokenBosu41,
                R.string.bosu_41,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu41,
                R.string.bosu_41,
                "D4_M4_07_12_Notas_66",             //Notas
                "D4_M4_07_12_Reps_66",             //Reps
                "D4_M4_07_12_Series_66",             //Series
                "D4_M4_07_12_Peso_66"             //Peso
        );
        exercises.add(exerciseItem12);

        ExerciseItem exerciseItem13 = new ExerciseItem(
                StringTokens.tokenBosu42,
                R.string.bosu_42,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu42,
                R.string.bosu_42,
                "D4_M4_07_13_Notas_67",             //Notas
                "D4_M4_07_13_Reps_67",             //Reps
                "D4_M4_07_13_Series_67",             //Series
                "D4_M4_07_13_Peso_67"             //Peso
        );
        exercises.add(exerciseItem13);

        ExerciseItem exerciseItem14 = new ExerciseItem(
                StringTokens.tokenBosu46,
                R.string.bosu_46,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu46,
                R.string.bosu_46,
                "D4_M4_07_14_Notas_68",             //Notas
                "D4_M4_07_14_Reps_68",             //Reps
                "D4_M4_07_14_Series_68",             //Series
                "D4_M4_07_14_Peso_68"             //Peso
        );
        exercises.add(exerciseItem14);

        ExerciseItem exerciseItem15 = new ExerciseItem(
                StringTokens.tokenBosu47,
                R.string.bosu_47,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu47,
                R.string.bosu_47,
                "D4_M4_07_15_Notas_69",             //Notas
                "D4_M4_07_15_Reps_69",             //Reps
                "D4_M4_07_15_Series_69",             //Series
                "D4_M4_07_15_Peso_69"             //Peso
        );
        exercises.add(exerciseItem15);

        ExerciseItem exerciseItem16 = new ExerciseItem(
                StringTokens.tokenBosu48,
                R.string.bosu_48,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu48,
                R.string.bosu_48,
                "D4_M4_07_16_Notas_70",             //Notas
                "D4_M4_07_16_Reps_70",             //Reps
                "D4_M4_07_16_Series_70",             //Series
                "D4_M4_07_16_Peso_70"             //Peso
        );
        exercises.add(exerciseItem16);

        ExerciseItem exerciseItem17 = new ExerciseItem(
                StringTokens.tokenBosu49,
                R.string.bosu_49,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu49,
                R.string.bosu_49,
                "D4_M4_07_17_Notas_71",             //Notas
                "D4_M4_07_17_Reps_71",             //Reps
                "D4_M4_07_17_Series_71",             //Series
                "D4_M4_07_17_Peso_71"             //Peso
        );
        exercises.add(exerciseItem17);

        ExerciseItem exerciseItem18 = new ExerciseItem(
                StringTokens.tokenBosu52,
                R.string.bosu_52,
                R.string.musculo_5,
                ExerciseImageUrls.imageBosu52,
                R.string.bosu_52,
                "D4_M4_07_18_Notas_72",             //Notas
                "D4_M4_07_18_Reps_72",             //Reps
                "D4_M4_07_18_Series_72",             //Series
                "D4_M4_07_18_Peso_72"             //Peso
        );
        // Last entry, position 17; a tap on the final row resolves to this item.
        exercises.add(exerciseItem18);



    }
    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and indexes the list filled by loadExercises. A position
        // outside 0 to 17 would make get throw IndexOutOfBoundsException.
        ExerciseItem exerciseItem = exercises.get(position);

        int word = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int texto = exerciseItem.getTexto();
        String notas = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();

        // Aquí se guardan los datos seleccionados en SharedPreferences
        SharedPreferences.Editor editor = prefs.edit();
        // The keys are plain literals, so any reader of this selection must use the same names and
        // types: int for word, pos and texto, and String for the other six. Each tap overwrites
        // all nine values from the previous selection.
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the new values are already visible to readers in this process when the activity below
        // starts.
        editor.apply();
      // The activity launch is requested first and the ad check runs afterwards within the same
      // click; both need the fragment attached to its activity.
      startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialIfAllowed();
    }


    /**
     * Reads one boolean from the getPreferences file and returns false when the key is absent. A
     * non-boolean value stored under the key would make getBoolean throw ClassCastException.
     */
    public boolean hasSubscriptionFlag(String suscripcion) {
        SharedPreferences sharedPreferences = getPreferences();
        return sharedPreferences.getBoolean(suscripcion, false);
    }

    /**
     * Performs exactly the same lookup as hasSubscriptionFlag against the same file.
     * showInterstitialIfAllowed uses this helper for the three subscription keys.
     */
    public boolean hasPurchaseFlag(String flag) {
        SharedPreferences sharedPreferences = getPreferences();
        return sharedPreferences.getBoolean(flag, false);
    }


}
