/*
 * Shows a one-column list of eighteen exercise entries that are built in code, and reacts to taps
 * on them. A tap copies the chosen entry's fields into the "spWords" preferences file and then
 * starts WordActivity. An interstitial ad is requested each time the view is created, and the
 * result arrives later through a callback that sets a shared field. After a tap, that ad is shown
 * only if three subscription keys and one purchase flag are all false in a second preferences
 * file.
 */
package app.exercise3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

import exercisemodel.ExerciseItem;

/**
 * Registers itself as the adapter's click listener, so taps come back to onItemClick with the
 * adapter position of the tapped row.
 */
public class ExerciseFragment3 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Stays null until onAdLoaded runs, and is set back to null when a load fails. Because the
     * load is asynchronous, a tap can arrive before this field is set.
     */
    private InterstitialAd interstitialAd;

    //Lista de datos
    private List<ExerciseItem> exercises;

    /**
     * Assigned in onCreateView, so onItemClick depends on the view having been created first; the
     * adapter that sends the clicks also exists only from then on.
     */
    private SharedPreferences wordPrefs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Obtiene el layout para el fragment
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina,
                container, false);

        //attempt to initialize admob for interstitial
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The initialization result is ignored, and the ad load below starts at once rather
            // than waiting for this callback.
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Builds a default request with no extra targeting, then starts an asynchronous load whose
        // outcome is delivered only to the callback below.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest ,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Inside the anonymous callback, the qualified this reaches the fragment's
                        // field rather than a member of the callback object.
                        ExerciseFragment3.this.interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field on failure makes the show check skip the ad, instead
                        // of showing one left over from an earlier load.
                        interstitialAd = null;
                    }
                });


        // Preferencias para pasar la data al siguiente Activity
        wordPrefs = getActivity().getSharedPreferences("spWords",
                Context.MODE_PRIVATE);

        // The adapter receives this same list object, so the entries that loadExercises adds below
        // are the ones it shows. That call runs before the view is returned for its first layout.
        exercises = new ArrayList<>();

        // Stablish my recyclerview
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        final RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Tells the RecyclerView that adapter content changes do not alter its own size, which
        // lets it skip some layout passes.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Carga los items
        loadExercises();

        return view;
    }

    /**
     * Appends eighteen entries in a fixed order, and that order becomes the adapter positions that
     * onItemClick reads back. Every entry passes R.string.musculo_6 as the third argument. Its
     * four preference key strings share one pattern: for example, the first entry uses 03_01 with
     * suffix 55 and the last uses 03_18 with suffix 72. The method only adds, so calling it twice
     * would list every entry twice.
     */
    private void loadExercises() {
        ExerciseItem giant04 = new ExerciseItem(StringTokens.tokenKett04, R.string.kett_04,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett04, R.string.kett_04,
                "D6_M5_03_01_Notas_55",
                "D6_M5_03_01_Reps_55",
                "D6_M5_03_01_Series_55",
                "D6_M5_03_01_Peso_55");
        // Position 0 in the list, so it is the first row shown and the one that onItemClick reads
        // for position 0.
        exercises.add(giant04);

        ExerciseItem giant05 = new ExerciseItem(StringTokens.tokenKett05, R.string.kett_05,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett05, R.string.kett_05,
                "D6_M5_03_02_Notas_56",
                "D6_M5_03_02_Reps_56",
                "D6_M5_03_02_Series_56",
                "D6_M5_03_02_Peso_56");
        exercises.add(giant05);

        ExerciseItem giant13 = new ExerciseItem(StringTokens.tokenKett13, R.string.kett_13,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett13, R.string.kett_13,
                "D6_M5_03_03_Notas_57",
                "D6_M5_03_03_Reps_57",
                "D6_M5_03_03_Series_57",
                "D6_M5_03_03_Peso_57");
        exercises.add(giant13);

        ExerciseItem giant15 = new ExerciseItem(StringTokens.tokenKett15, R.string.kett_15,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett15, R.string.kett_15,
                "D6_M5_03_04_Notas_58",
                "D6_M5_03_04_Reps_58",
                "D6_M5_03_04_Series_58",
                "D6_M5_03_04_Peso_58");
        exercises.add(giant15);

        ExerciseItem giant24 = new ExerciseItem(StringTokens.tokenKett24, R.string.kett_24,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett24, R.string.kett_24,
                "D6_M5_03_05_Notas_59",
                "D6_M5_03_05_Reps_59",
                "D6_M5_03_05_Series_59",
                "D6_M5_03_05_Peso_59");
        exercises.add(giant24);

        ExerciseItem giant25 = new ExerciseItem(StringTokens.tokenKett25, R.string.kett_25,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett25, R.string.kett_25,
                "D6_M5_03_06_Notas_60",
                "D6_M5_03_06_Reps_60",
                "D6_M5_03_06_Series_60",
                "D6_M5_03_06_Peso_60");
        exercises.add(giant25);

        ExerciseItem giant26 = new ExerciseItem(StringTokens.tokenKett26, R.string.kett_26,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett26, R.string.kett_26,
                "D6_M5_03_07_Notas_61",
                "D6_M5_03_07_Reps_61",
                "D6_M5_03_07_Series_61",
                "D6_M5_03_07_Peso_61");
        exercises.add(giant26);

        ExerciseItem giant27 = new ExerciseItem(StringTokens.tokenKett27, R.string.kett_27,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett27, R.string.kett_27,
                "D6_M5_03_08_Notas_62",
                "D6_M5_03_08_Reps_62",
                "D6_M5_03_08_Series_62",
                "D6_M5_03_08_Peso_62");
        exercises.add(giant27);

        ExerciseItem giant28 = new ExerciseItem(StringTokens.tokenKett28, R.string.kett_28,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett28, R.string.kett_28,
                "D6_M5_03_09_Notas_63",
                "D6_M5_03_09_Reps_63",
                "D6_M5_03_09_Series_63",
                "D6_M5_03_09_Peso_63");
        // The key numbers here, 03_09 and 63, follow one step after the previous entry, just as
        // each entry's keys do from the first to the last.
        exercises.add(giant28);

        ExerciseItem giant29 = new ExerciseItem(StringTokens.tokenKett29, R.string.kett_29,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett29, R.string.kett_29,
                "D6_M5_03_10_Notas_64",
                "D6_M5_03_10_Reps_64",
                "D6_M5_03_10_Series_64",
                "D6_M5_03_10_Peso_64");
        exercises.add(giant29);

        ExerciseItem giant30 = new ExerciseItem(StringTokens.tokenKett30, R.string.kett_30,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett30, R.string.kett_30,
                "D6_M5_03_11_Notas_65",
                "D6_M5_03_11_Reps_65",
                "D6_M5_03_11_Series_65",
                "D6_M5_03_11_Peso_65");
        exercises.add(giant30);

        ExerciseItem giant32 = new ExerciseItem(StringTokens.tokenKett32, R.string.kett_32,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett32, R.string.kett_32,
                "D6_M5_03_12_Notas_66",
                "D6_M5_03_12_Reps_66",
                "D6_M5_03_12_Series_66",
                "D6_M5_03_12_Peso_66");
        exercises.add(giant32);

        ExerciseItem giant33 = new ExerciseItem(StringTokens.tokenKett33, R.string.kett_33,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett33, R.string.kett_33,
                "D6_M5_03_13_Notas_67",
                "D6_M5_03_13_Reps_67",
                "D6_M5_03_13_Series_67",
                "D6_M5_03_13_Peso_67");
        exercises.add(giant33);

        ExerciseItem giant34 = new ExerciseItem(StringTokens.tokenKett34, R.string.kett_34,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett34, R.string.kett_34,
                "D6_M5_03_14_Notas_68",
                "D6_M5_03_14_Reps_68",
                "D6_M5_03_14_Series_68",
                "D6_M5_03_14_Peso_68");
        exercises.add(giant34);

        ExerciseItem giant35 = new ExerciseItem(StringTokens.tokenKett35, R.string.kett_35,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett35, R.string.kett_35,
                "D6_M5_03_15_Notas_69",
                "D6_M5_03_15_Reps_69",
                "D6_M5_03_15_Series_69",
                "D6_M5_03_15_Peso_69");
        exercises.add(giant35);

        ExerciseItem giant36 = new ExerciseItem(StringTokens.tokenKett36, R.string.kett_36,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett36, R.string.kett_36,
                "D6_M5_03_16_Notas_70",
                "D6_M5_03_16_Reps_70",
                "D6_M5_03_16_Series_70",
                "D6_M5_03_16_Peso_70");
        exercises.add(giant36);

        ExerciseItem giant51 = new ExerciseItem(StringTokens.tokenKett51, R.string.kett_51,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett51, R.string.kett_51,
                "D6_M5_03_17_Notas_71",
                "D6_M5_03_17_Reps_71",
                "D6_M5_03_17_Series_71",
                "D6_M5_03_17_Peso_71");
        exercises.add(giant51);

        ExerciseItem giant58 = new ExerciseItem(StringTokens.tokenKett58, R.string.kett_58,
                R.string.musculo_6,
                ExerciseImageUrls.imageKett58, R.string.kett_58,
                "D6_M5_03_18_Notas_72",
                "D6_M5_03_18_Reps_72",
                "D6_M5_03_18_Series_72",
                "D6_M5_03_18_Peso_72");
        // The last entry is at position 17, which is the highest index that onItemClick can
        // receive.
        exercises.add(giant58);

    }

    /**
     * Looks up the tapped entry by position, which assumes the adapter's positions match the list
     * order exactly; a position outside 0 to 17 would throw.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Reads all nine fields first and writes them together, so WordActivity finds a full set
        // of values for one entry.
        ExerciseItem item = exercises.get(position);

        int wordId = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

        //se escriben las preferencias con los datos para el siguiente Activity
        SharedPreferences.Editor wordEditor = wordPrefs.edit();
        //Key, value
        wordEditor.putInt("word", wordId);
        // The same fixed keys are reused on every tap, so each tap overwrites the values left by
        // the previous one rather than adding to them.
        wordEditor.putInt("pos", pos);
        wordEditor.putString("gif", gif);
        wordEditor.putInt("texto", texto);
        wordEditor.putString("notas", notas);
        wordEditor.putString("video", video);
        wordEditor.putString("reps", reps);
        wordEditor.putString("series", series);
        wordEditor.putString("peso", peso);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the new values are already visible when the activity starts.
        wordEditor.apply();
        // The intent carries no extras; the tapped entry's data travels only through the
        // preferences written above.
        Intent intent = new Intent(getContext(), WordActivity.class);

        startActivity(intent);
        // Runs after startActivity, so the ad, when allowed, is shown over the screen that has
        // just been launched.
        showInterstitialIfAllowed();
    }

    /**
     * Reads from a preferences file separate from spWords; it is used only for the subscription
     * and purchase checks.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE
        );
    }


    /**
     * Returns false when the key has never been stored, so a missing flag counts the same as one
     * set to false.
     */
    public boolean hasStoredFlag(String flag){
        SharedPreferences settings = getPreferences();
        return  settings.getBoolean(flag, false);
    }

    /**
     * Does the same lookup as hasStoredFlag in the same file, also defaulting to false; only the
     * name of the parameter differs.
     */
    public boolean hasStoredSubscription(String subscriptionId){
        SharedPreferences settings = getPreferences();
        return  settings.getBoolean(subscriptionId, false);
    }

    // Shows the interstitial only when no subscription or flag is stored
    private void showInterstitialIfAllowed(){
        // All four values must be false or absent for the ad path to run; any single true value
        // suppresses the ad.
        if(!hasStoredSubscription(SubsActivity.firstSubscriptionKey)
                && !hasStoredSubscription(SubsActivity.secondSubscriptionKey)
                && !hasStoredSubscription(SubsActivity.thirdSubscriptionKey)
                && !hasStoredFlag(SubsActivity.purchaseFlagKey) ){
            // Skips showing when no ad has loaded yet or the last load failed, so a tap made
            // before loading finishes shows nothing.
            if(interstitialAd != null)
                interstitialAd.show(getActivity());
        }
    }
}
