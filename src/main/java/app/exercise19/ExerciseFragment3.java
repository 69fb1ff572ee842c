/*
 * Shows a fixed, one-column list of eighteen ExerciseItem entries through RoutineAdapter and acts
 * as the adapter's own click listener. onCreateView starts an asynchronous interstitial ad load,
 * builds the list and fills it. A click writes every field of the chosen item into the "spWords"
 * preferences and then opens WordActivity. It may then show the ad, depending on boolean flags
 * read from a second preferences file. The Intent carries no extras, so the chosen item's data
 * reaches the next screen only through those stored preferences.
 */
package app.exercise19;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;
import java.util.List;

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself with the adapter, so the onItemClick position always indexes the same list the
 * adapter displays.
 */
public class ExerciseFragment3 extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Assigned in onCreateView; onItemClick relies on it being set there before any click can
     * arrive.
     */
    private SharedPreferences wordPrefs;
    /**
     * Stays null until the load callback succeeds and is set back to null on failure, so a click
     * that comes before loading finishes shows no ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Handed by reference to the adapter, which is why items added later in loadExercises appear
     * without being passed again.
     */
    private List<ExerciseItem> exercises;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The listener does nothing, and the ad load below does not wait for initialization to
        // finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous; the callbacks run later and store their result in the field,
        // not in a local variable.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitial) {
                        interstitialAd = interstitial;
                    }
                });
        // Mode 0 is Context.MODE_PRIVATE.
        wordPrefs = getActivity().getSharedPreferences("spWords", 0);
        // A new list is created on every onCreateView, so recreating the view does not duplicate
        // items.
        exercises = new ArrayList<>();
        RecyclerView reciclador=view.findViewById(R.id.reciclador);
        RoutineAdapter adapter=new RoutineAdapter(getContext(), exercises);
        reciclador.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        reciclador.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        reciclador.setLayoutManager(new GridLayoutManager(getContext(), 1));
        reciclador.setAdapter(adapter);
        // Runs after setAdapter and never calls a notify method; the rows still appear because
        // they are added before the view is first laid out.
        loadExercises();
        return view;
    }
    /**
     * Appends in a fixed order, and that order becomes the click positions: position 0 is kett04,
     * with keys ending _55, and position 17 is kett58, with keys ending _72. Each call passes its
     * string resource twice, as both the second and fifth arguments, and passes four key strings
     * that share one numeric suffix, which rises by one per item.
     */
    private void loadExercises(){
        ExerciseItem kett04=new ExerciseItem(app.exercise.res.StringTokens.tokenKett04,R.string.kett_04, R.string.musculo_6, ExerciseImageUrls.imageKett04, R.string.kett_04,"D4_M5_03_01_Notas_55", "D4_M5_03_01_Reps_55","D4_M5_03_01_Series_55","D4_M5_03_01_Peso_55");
        exercises.add(kett04);
        ExerciseItem kett05=new ExerciseItem(app.exercise.res.StringTokens.tokenKett05, R.string.kett_05, R.string.musculo_6, ExerciseImageUrls.imageKett05, R.string.kett_05,"D4_M5_03_02_Notas_56", "D4_M5_03_02_Reps_56","D4_M5_03_02_Series_56","D4_M5_03_02_Peso_56");
        exercises.add(kett05);
        ExerciseItem kett13=new ExerciseItem(app.exercise.res.StringTokens.tokenKett13, R.string.kett_13, R.string.musculo_6, ExerciseImageUrls.imageKett13, R.string.kett_13,"D4_M5_03_03_Notas_57", "D4_M5_03_03_Reps_57","D4_M5_03_03_Series_57","D4_M5_03_03_Peso_57");
        exercises.add(kett13);
        ExerciseItem kett15=new ExerciseItem(app.exercise.res.StringTokens.tokenKett15, R.string.kett_15, R.string.musculo_6, ExerciseImageUrls.imageKett15, R.string.kett_15,"D4_M5_03_04_Notas_58", "D4_M5_03_04_Reps_58","D4_M5_03_04_Series_58","D4_M5_03_04_Peso_58");
        exercises.add(kett15);
        ExerciseItem kett24=new ExerciseItem(app.exercise.res.StringTokens.tokenKett24, R.string.kett_24, R.string.musculo_6, ExerciseImageUrls.imageKett24, R.string.kett_24,"D4_M5_03_05_Notas_59", "D4_M5_03_05_Reps_59","D4_M5_03_05_Series_59","D4_M5_03_05_Peso_59");
        exercises.add(kett24);
        ExerciseItem kett25=new ExerciseItem(app.exercise.res.StringTokens.tokenKett25, R.string.kett_25, R.string.musculo_6, ExerciseImageUrls.imageKett25, R.string.kett_25,"D4_M5_03_06_Notas_60", "D4_M5_03_06_Reps_60","D4_M5_03_06_Series_60","D4_M5_03_06_Peso_60");
        exercises.add(kett25);
        ExerciseItem kett26=new ExerciseItem(app.exercise.res.StringTokens.tokenKett26, R.string.kett_26, R.string.musculo_6, ExerciseImageUrls.imageKett26, R.string.kett_26,"D4_M5_03_07_Notas_61", "D4_M5_03_07_Reps_61","D4_M5_03_07_Series_61","D4_M5_03_07_Peso_61");
        exercises.add(kett26);
        ExerciseItem kett27=new ExerciseItem(app.exercise.res.StringTokens.tokenKett27, R.string.kett_27, R.string.musculo_6, ExerciseImageUrls.imageKett27, R.string.kett_27,"D4_M5_03_08_Notas_62", "D4_M5_03_08_Reps_62","D4_M5_03_08_Series_62","D4_M5_03_08_Peso_62");
        exercises.add(kett27);
        ExerciseItem kett28=new ExerciseItem(app.exercise.res.StringTokens.tokenKett28, R.string.kett_28, R.string.musculo_6, ExerciseImageUrls.imageKett28, R.string.kett_28,"D4_M5_03_09_Notas_63", "D4_M5_03_09_Reps_63","D4_M5_03_09_Series_63","D4_M5_03_09_Peso_63");
        exercises.add(kett28);
        ExerciseItem kett29=new ExerciseItem(app.exercise.res.StringTokens.tokenKett29, R.string.kett_29, R.string.musculo_6, ExerciseImageUrls.imageKett29, R.string.kett_29,"D4_M5_03_10_Notas_64", "D4_M5_03_10_Reps_64","D4_M5_03_10_Series_64","D4_M5_03_10_Peso_64");
        exercises.add(kett29);
        ExerciseItem kett30=new ExerciseItem(app.exercise.res.StringTokens.tokenKett30, R.string.kett_30, R.string.musculo_6, ExerciseImageUrls.imageKett30, R.string.kett_30,"D4_M5_03_11_Notas_65", "D4_M5_03_11_Reps_65","D4_M5_03_11_Series_65","D4_M5_03_11_Peso_65");
        exercises.add(kett30);
        ExerciseItem kett32=new ExerciseItem(app.exercise.res.StringTokens.tokenKett32, R.string.kett_32, R.string.musculo_6, ExerciseImageUrls.imageKett32, R.string.kett_32,"D4_M5_03_12_Notas_66", "D4_M5_03_12_Reps_66","D4_M5_03_12_Series_66","D4_M5_03_12_Peso_66");
        exercises.add(kett32);
        ExerciseItem kett33=new ExerciseItem(app.exercise.res.StringTokens.tokenKett33, R.string.kett_33, R.string.musculo_6, ExerciseImageUrls.imageKett33, R.string.kett_33,"D4_M5_03_13_Notas_67", "D4_M5_03_13_Reps_67","D4_M5_03_13_Series_67","D4_M5_03_13_Peso_67");
        exercises.add(kett33);
        ExerciseItem kett34=new ExerciseItem(app.exercise.res.StringTokens.tokenKett34, R.string.kett_34, R.string.musculo_6, ExerciseImageUrls.imageKett34, R.string.kett_34,"D4_M5_03_14_Notas_68", "D4_M5_03_14_Reps_68","D4_M5_03_14_Series_68","D4_M5_03_14_Peso_68");
        exercises.add(kett34);
        ExerciseItem kett35=new ExerciseItem(app.exercise.res.StringTokens.tokenKett35, R.string.kett_35, R.string.musculo_6, ExerciseImageUrls.imageKett35, R.string.kett_35,"D4_M5_03_15_Notas_69", "D4_M5_03_15_Reps_69","D4_M5_03_15_Series_69","D4_M5_03_15_Peso_69");
        exercises.add(kett35);
        ExerciseItem kett36=new ExerciseItem(app.exercise.res.StringTokens.tokenKett36, R.string.kett_36, R.string.musculo_6, ExerciseImageUrls.imageKett36, R.string.kett_36,"D4_M5_03_16_Notas_70", "D4_M5_03_16_Reps_70","D4_M5_03_16_Series_70","D4_M5_03_16_Peso_70");
        exercises.add(kett36);
        ExerciseItem kett51=new ExerciseItem(app.exercise.res.StringTokens.tokenKett51, R.string.kett_51, R.string.musculo_6, ExerciseImageUrls.imageKett51, R.string.kett_51,"D4_M5_03_17_Notas_71", "D4_M5_03_17_Reps_71","D4_M5_03_17_Series_71","D4_M5_03_17_Peso_71");
        exercises.add(kett51);
        ExerciseItem kett58=new ExerciseItem(app.exercise.res.StringTokens.tokenKett58, R.string.kett_58, R.string.musculo_6, ExerciseImageUrls.imageKett58, R.string.kett_58,"D4_M5_03_18_Notas_72", "D4_M5_03_18_Reps_72","D4_M5_03_18_Series_72","D4_M5_03_18_Peso_72");
        exercises.add(kett58);
    }
    @Override
    public void onItemClick(View v, int position) {
        // The position comes from the adapter over this same list, so it stays within 0 to 17.
        ExerciseItem clickedItem = exercises.get(position);
        int word = clickedItem.getWord();
        int pos = clickedItem.getPos();
        String gif = clickedItem.getGif();
        int texto = clickedItem.getTexto();
        String notas = clickedItem.getNotas();
        String video=clickedItem.getVideo();
        String reps=clickedItem.getReps();
        String series=clickedItem.getSeries();
        String peso=clickedItem.getPeso();
        // Every click overwrites the same nine keys, so the file only ever holds the most recent
        // selection.
        SharedPreferences.Editor wlWords = wordPrefs.edit();
        wlWords.putInt("word", word);
        wlWords.putInt("pos", pos);
        wlWords.putString("gif", gif);
        wlWords.putInt("texto", texto);
        wlWords.putString("notas", notas);
        wlWords.putString("video", video);
        wlWords.putString("reps", reps);
        wlWords.putString("series", series);
        wlWords.putString("peso", peso);
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // activity started next in the same process already reads the new values.
        wlWords.apply();
        // Started before the ad check, so the ad, when it is shown, appears over the newly opened
        // activity.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Show the interstitial only when none of the subscription flags is set
        if (!isFlagSet(SubsActivity.firstSubscriptionKey) && !isFlagSet(SubsActivity.secondSubscriptionKey) && !isFlagSet(SubsActivity.thirdSubscriptionKey) && !isFlagEnabled(SubsActivity.purchaseFlagKey)) {
            // After show, the same object is kept and no new load is requested here, so later
            // clicks reuse it.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }
    /**
     * Needs the fragment to be attached, because getActivity returns null otherwise; mode 0 is
     * MODE_PRIVATE.
     */
    private SharedPreferences getMyPrefs(){
        return getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Reads the boolean with a default of false, so a key that was never stored counts as
     * disabled.
     */
    public boolean isFlagEnabled(String ffFlag){
        return getMyPrefs().getBoolean(ffFlag,false);
    }
    /**
     * Works exactly like isFlagEnabled: a missing key reads as false, so the ad check treats it as
     * not subscribed.
     */
    public boolean isFlagSet(String flag){
        return getMyPrefs().getBoolean(flag,false);
    }
}
