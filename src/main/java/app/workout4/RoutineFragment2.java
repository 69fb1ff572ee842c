/*
 * Shows a single-column list of 28 exercise items and, on a tap, hands the chosen item to the next
 * screen through shared preferences. onCreateView builds the view, starts an interstitial ad load
 * and fills the list. onItemClick then writes the item's fields into the "spWords" preferences,
 * opens WordActivity and offers the ad. The ad appears only when it has loaded and none of the
 * four subscription or purchase booleans in "MyPrf2023_1" is true.
 */
package app.workout4;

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

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class RoutineFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener{
    /**
     * Stays null until the asynchronous load in onCreateView reports success, and is set back to
     * null when a load fails, so showInterstitial can test it for null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Created anew on each onCreateView call and filled by loadExercises; onItemClick indexes it
     * by adapter position.
     */
    private List<ExerciseItem> exercises;
    /**
     * Read by onItemClick to store the tapped item's data; assigned in onCreateView, so a click
     * can only be handled after the view exists.
     */
    private SharedPreferences wordPrefs;

    /**
     * Calls getActivity(), so it needs the fragment to be attached; when detached, getActivity()
     * returns null and this call throws NullPointerException.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Does nothing when the user has any subscription key or the purchase flag, and does nothing
     * when no ad has loaded yet.
     */
    private void showInterstitial() {
        // Both helpers read a boolean with default false, so a key that was never written counts
        // as not subscribed and the ad path is taken.
        if (isKeySet(SubsActivity.firstSubscriptionKey) || isKeySet(SubsActivity.secondSubscriptionKey) ||
                isKeySet(SubsActivity.thirdSubscriptionKey) || isFlagSet(SubsActivity.purchaseFlagKey)) {
        }
        else {

            // A tap that arrives before onAdLoaded, or after a failed load, finds null here and
            // shows no ad.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());

            }
        }
    }
    /**
     * Appends to the existing list rather than replacing it, so calling it twice on the same list
     * would duplicate every row. The items share the same muscle resource, and each passes its
     * name resource twice. Their four preference key strings follow one pattern: a two-digit index
     * from 01 to 28 and a trailing number from 55 to 82, so no two items share a key.
     */
    private void loadExercises(){
        ExerciseItem exercise = new ExerciseItem(StringTokens.tokenKett01, R.string.kett_01, R.string.musculo_12, ExerciseImageUrls.imageKett01,
                R.string.kett_01, "D5_M3_03_01_Notas_55", "D5_M3_03_01_Reps_55", "D5_M3_03_01_Series_55", "D5_M3_03_01_Peso_55");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett02, R.string.kett_02, R.string.musculo_12, ExerciseImageUrls.imageKett02,
                R.string.kett_02, "D5_M3_03_02_Notas_56", "D5_M3_03_02_Reps_56", "D5_M3_03_02_Series_56", "D5_M3_03_02_Peso_56");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett03, R.string.kett_03, R.string.musculo_12, ExerciseImageUrls.imageKett03,
                R.string.kett_03, "D5_M3_03_03_Notas_57", "D5_M3_03_03_Reps_57", "D5_M3_03_03_Series_57", "D5_M3_03_03_Peso_57");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett04, R.string.kett_04, R.string.musculo_12, ExerciseImageUrls.imageKett04,
                R.string.kett_04, "D5_M3_03_04_Notas_58", "D5_M3_03_04_Reps_58", "D5_M3_03_04_Series_58", "D5_M3_03_04_Peso_58");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett05, R.string.kett_05, R.string.musculo_12, ExerciseImageUrls.imageKett05,
                R.string.kett_05, "D5_M3_03_05_Notas_59", "D5_M3_03_05_Reps_59", "D5_M3_03_05_Series_59", "D5_M3_03_05_Peso_59");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett06, R.string.kett_06, R.string.musculo_12, ExerciseImageUrls.imageKett06,
                R.string.kett_06, "D5_M3_03_06_Notas_60", "D5_M3_03_06_Reps_60", "D5_M3_03_06_Series_60", "D5_M3_03_06_Peso_60");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett07, R.string.kett_07, R.string.musculo_12, ExerciseImageUrls.imageKett07,
                R.string.kett_07, "D5_M3_03_07_Notas_61", "D5_M3_03_07_Reps_61", "D5_M3_03_07_Series_61", "D5_M3_03_07_Peso_61");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett08, R.string.kett_08, R.string.musculo_12, ExerciseImageUrls.imageKett08,
                R.string.kett_08, "D5_M3_03_08_Notas_62", "D5_M3_03_08_Reps_62", "D5_M3_03_08_Series_62", "D5_M3_03_08_Peso_62");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett09, R.string.kett_09, R.string.musculo_12, ExerciseImageUrls.imageKett09,
                R.string.kett_09, "D5_M3_03_09_Notas_63", "D5_M3_03_09_Reps_63", "D5_M3_03_09_Series_63", "D5_M3_03_09_Peso_63");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett10, R.string.kett_10, R.string.musculo_12, ExerciseImageUrls.imageKett10,
                R.string.kett_10, "D5_M3_03_10_Notas_64", "D5_M3_03_10_Reps_64", "D5_M3_03_10_Series_64", "D5_M3_03_10_Peso_64");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett11, R.string.kett_11, R.string.musculo_12, ExerciseImageUrls.imageKett11,
                R.string.kett_11, "D5_M3_03_11_Notas_65", "D5_M3_03_11_Reps_65", "D5_M3_03_11_Series_65", "D5_M3_03_11_Peso_65");
        exercises.add(exercise);
        // The token and resource numbers skip here (11 jumps to 15), but the key index keeps
        // counting. This twelfth item uses tokenKett15 with index 12 and suffix 66.
        exercise = new ExerciseItem(StringTokens.tokenKett15, R.string.kett_15, R.string.musculo_12, ExerciseImageUrls.imageKett15,
                R.string.kett_15, "D5_M3_03_12_Notas_66", "D5_M3_03_12_Reps_66", "D5_M3_03_12_Series_66", "D5_M3_03_12_Peso_66");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett16, R.string.kett_16, R.string.musculo_12, ExerciseImageUrls.imageKett16,
                R.string.kett_16, "D5_M3_03_13_Notas_67", "D5_M3_03_13_Reps_67", "D5_M3_03_13_Series_67", "D5_M3_03_13_Peso_67");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett17, R.string.kett_17, R.string.musculo_12, ExerciseImageUrls.imageKett17,
                R.string.kett_17, "D5_M3_03_14_Notas_68", "D5_M3_03_14_Reps_68", "D5_M3_03_14_Series_68", "D5_M3_03_14_Peso_68");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett18, R.string.kett_18, R.string.musculo_12, ExerciseImageUrls.imageKett18,
                R.string.kett_18, "D5_M3_03_15_Notas_69", "D5_M3_03_15_Reps_69", "D5_M3_03_15_Series_69", "D5_M3_03_15_Peso_69");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett19, R.string.kett_19, R.string.musculo_12, ExerciseImageUrls.imageKett19,
                R.string.kett_19, "D5_M3_03_16_Notas_70", "D5_M3_03_16_Reps_70", "D5_M3_03_16_Series_70", "D5_M3_03_16_Peso_70");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett20, R.string.kett_20, R.string.musculo_12, ExerciseImageUrls.imageKett20,
                R.string.kett_20, "D5_M3_03_17_Notas_71", "D5_M3_03_17_Reps_71", "D5_M3_03_17_Series_71", "D5_M3_03_17_Peso_71");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett21, R.string.kett_21, R.string.musculo_12, ExerciseImageUrls.imageKett21,
                R.string.kett_21, "D5_M3_03_18_Notas_72", "D5_M3_03_18_Reps_72", "D5_M3_03_18_Series_72", "D5_M3_03_18_Peso_72");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett22, R.string.kett_22, R.string.musculo_12, ExerciseImageUrls.imageKett22,
                R.string.kett_22, "D5_M3_03_19_Notas_73", "D5_M3_03_19_Reps_73", "D5_M3_03_19_Series_73", "D5_M3_03_19_Peso_73");
        exercises.add(exercise);
        // The numbering skips again (22 to 25); this is item 20, so its keys use index 20 and
        // suffix 74.
        exercise = new ExerciseItem(StringTokens.tokenKett25, R.string.kett_25, R.string.musculo_12, ExerciseImageUrls.imageKett25,
                R.string.kett_25, "D5_M3_03_20_Notas_74", "D5_M3_03_20_Reps_74", "D5_M3_03_20_Series_74", "D5_M3_03_20_Peso_74");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett26, R.string.kett_26, R.string.musculo_12, ExerciseImageUrls.imageKett26,
                R.string.kett_26, "D5_M3_03_21_Notas_75", "D5_M3_03_21_Reps_75", "D5_M3_03_21_Series_75", "D5_M3_03_21_Peso_75");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett33, R.string.kett_33, R.string.musculo_12, ExerciseImageUrls.imageKett33,
                R.string.kett_33, "D5_M3_03_22_Notas_76", "D5_M3_03_22_Reps_76", "D5_M3_03_22_Series_76", "D5_M3_03_22_Peso_76");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett44, R.string.kett_44, R.string.musculo_12, ExerciseImageUrls.imageKett44,
                R.string.kett_44, "D5_M3_03_23_Notas_77", "D5_M3_03_23_Reps_77", "D5_M3_03_23_Series_77", "D5_M3_03_23_Peso_77");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett45, R.string.kett_45, R.string.musculo_12, ExerciseImageUrls.imageKett45,
                R.string.kett_45, "D5_M3_03_24_Notas_78", "D5_M3_03_24_Reps_78", "D5_M3_03_24_Series_78", "D5_M3_03_24_Peso_78");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett46, R.string.kett_46, R.string.musculo_12, ExerciseImageUrls.imageKett46,
                R.string.kett_46, "D5_M3_03_25_Notas_79", "D5_M3_03_25_Reps_79", "D5_M3_03_25_Series_79", "D5_M3_03_25_Peso_79");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett47, R.string.kett_47, R.string.musculo_12, ExerciseImageUrls.imageKett47,
                R.string.kett_47, "D5_M3_03_26_Notas_80", "D5_M3_03_26_Reps_80", "D5_M3_03_26_Series_80", "D5_M3_03_26_Peso_80");
        exercises.add(exercise);
        exercise = new ExerciseItem(StringTokens.tokenKett48, R.string.kett_48, R.string.musculo_12, ExerciseImageUrls.imageKett48,
                R.string.kett_48, "D5_M3_03_27_Notas_81", "D5_M3_03_27_Reps_81", "D5_M3_03_27_Series_81", "D5_M3_03_27_Peso_81");
        exercises.add(exercise);
        // The last and 28th item: index 28 and suffix 82, which is 55 plus 27.
        exercise = new ExerciseItem(StringTokens.tokenKett51, R.string.kett_51, R.string.musculo_12, ExerciseImageUrls.imageKett51,
                R.string.kett_51, "D5_M3_03_28_Notas_82", "D5_M3_03_28_Reps_82", "D5_M3_03_28_Series_82", "D5_M3_03_28_Peso_82");
        exercises.add(exercise);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment machinery,
        // which adds the returned view to the container.
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        //inicializamos AdMob
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //para el post interstitial
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load runs asynchronously and its result arrives through the callback below. It is
        // issued on every onCreateView, so each time the view is recreated a fresh ad is requested
        // and replaces the field.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field makes a stale or missing ad read as "none" in
                        // showInterstitial.
                        RoutineFragment2.this.interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The outer-class qualifier is needed because the callback parameter has
                        // the same name as the field.
                        RoutineFragment2.this.interstitialAd = interstitialAd;
                    }
                });

        // Same preference file that onItemClick writes into; WordActivity is started right after
        // those writes.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Must exist before the adapter is built and before loadExercises appends to it;
        // loadExercises on a null list would throw NullPointerException.
        exercises = new ArrayList<>();

        RecyclerView rv=(RecyclerView)rootView.findViewById(R.id.reciclador);

        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip a full
        // relayout on adapter updates.
        rv.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        rv.setItemAnimator(new DefaultItemAnimator());
        // A grid with span count 1 lays items out in one vertical column.
        rv.setLayoutManager(new GridLayoutManager(getContext(),1));
        rv.setAdapter(adapter);
        loadExercises();

        return rootView;
    }
    @Override
    public void onItemClick(View view, int position) {
        // Position comes from the adapter and must be in the range 0 to size minus 1. A value
        // outside it makes get throw IndexOutOfBoundsException.
        ExerciseItem item = exercises.get(position);

        int word = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

        // The nine values overwrite the previous click's entries under the same fixed keys, so the
        // file only ever holds the latest tapped item.
        SharedPreferences.Editor editor = wordPrefs.edit();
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
        // an activity that reads "spWords" after startActivity sees the new values.
        editor.apply();

        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);

        // Called after the new activity is launched, so when an ad is available it is shown on top
        // of the screen the user just opened.
        showInterstitial();
    }
    /**
     * Returns the boolean stored under key in "MyPrf2023_1", or false when it is absent; it reads
     * exactly what isKeySet reads.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * Same lookup as isFlagSet, a boolean with default false from "MyPrf2023_1"; showInterstitial
     * calls it for the three subscription keys and calls isFlagSet for the purchase flag.
     */
    public boolean isKeySet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
}
