/*
 * Shows a single-column list of 29 fixed exercise entries. Tapping an entry copies that entry's
 * fields into the "spWords" preferences file, opens WordActivity and may then show an interstitial
 * ad. onCreateView sets everything up in this order: it starts the ad SDK, requests an ad in the
 * background, opens "spWords", creates an empty list, binds that list to the RecyclerView and then
 * fills it. The list and the preferences handle are shared fields that onItemClick later reads.
 * Whether the ad appears depends on four boolean flags read from a second preferences file,
 * "MyPrf2023_1".
 */
package app.exercise7;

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

import exercisemodel.ExerciseItem;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Acts as the adapter's click listener; onCreateView registers it on the RoutineAdapter, so each
 * tap arrives in onItemClick with the adapter position of the tapped row.
 */
public class ExerciseFragment5 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Handle to the "spWords" file. It is assigned in onCreateView, before any row exists that
     * could be clicked, so onItemClick can use it without a null check.
     */
    private SharedPreferences prefs;
    /**
     * The same list instance is handed to the adapter and indexed by onItemClick. The adapter's
     * positions and the indices used here therefore always refer to the same entries.
     */
    private List<ExerciseItem> exercises;


    /**
     * Stays null until the load callback delivers an ad, and is set back to null when loading
     * fails. showInterstitialAd checks it for null before use.
     */
    private InterstitialAd interstitialAd;


    /**
     * Opens "MyPrf2023_1", which is a different file from the "spWords" file held in prefs. It is
     * fetched again through getActivity() on every call, so it only works while the fragment is
     * attached to an activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }
    
    // The ad is only shown when none of the purchase flags is set
    private void showInterstitialAd() {
        
        // Each lookup returns false when its key is absent, so a user with none of the four keys
        // stored gets the ad. The && chain stops at the first flag that is true, so a single set
        // flag is enough to suppress the ad. Three flags are read through readBooleanPref and one
        // through readBooleanFlag, and both helpers read the same file in the same way.
        if (!readBooleanPref(SubsActivity.firstSubscriptionKey) &&
                !readBooleanPref(SubsActivity.secondSubscriptionKey) &&
                !readBooleanPref(SubsActivity.thirdSubscriptionKey) && 
                !readBooleanFlag(SubsActivity.purchaseFlagKey)) {
            // The ad is still null if the asynchronous load has not finished or has failed. In
            // that case the tap only opens the activity and nothing else happens.
            if (interstitialAd != null) {
                // The ad is presented over this fragment's host activity.
                interstitialAd.show(getActivity());
            }
        }
    }
    
    /**
     * Appends 29 entries in a fixed order, and that order decides the position each entry gets in
     * onItemClick. The method runs inside onCreateView after setAdapter but before the view is
     * returned and laid out, so the adapter sees the full list on its first pass even though it is
     * never notified. Calling it a second time on the same list would append duplicates.
     */
    private void loadExercises() {
        // Each entry receives a token constant, a title string resource, a group string resource,
        // an image URL constant, the same title resource a second time, and four text keys.
        // Entries are grouped by the third argument, so the numeric suffixes on the keys do not
        // follow list order. For example, ejercicio13 carries suffix 57, which falls between
        // ejercicio2 (56) and ejercicio3 (59).
        ExerciseItem ejercicio1 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett04,
                R.string.kett_04,
                R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageKett04,
                R.string.kett_04,
                "D1_M7_03_01_Notas_55",
                "D1_M7_03_01_Reps_55",
                "D1_M7_03_01_Series_55",
                "D1_M7_03_01_Peso_55");
        // This entry takes position 0. Each later add takes the next index.
        exercises.add(ejercicio1);

        ExerciseItem ejercicio2 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett05,
                R.string.kett_05,
                R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageKett05,
                R.string.kett_05,
                "D1_M7_03_02_Notas_56",
                "D1_M7_03_02_Reps_56",
                "D1_M7_03_02_Series_56",
                "D1_M7_03_02_Peso_56");
        exercises.add(ejercicio2);

        ExerciseItem ejercicio3 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett24,
                R.string.kett_24,
                R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageKett24,
                R.string.kett_24,
                "D1_M7_03_05_Notas_59",
                "D1_M7_03_05_Reps_59",
                "D1_M7_03_05_Series_59",
                "D1_M7_03_05_Peso_59");
        exercises.add(ejercicio3);

        ExerciseItem ejercicio4 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett38,
                R.string.kett_38,
                R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageKett38,
                R.string.kett_38,
                "D1_M7_03_09_Notas_63",
                "D1_M7_03_09_Reps_63",
                "D1_M7_03_09_Series_63",
                "D1_M7_03_09_Peso_63");
        exercises.add(ejercicio4);

        ExerciseItem ejercicio5 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett39,
                R.string.kett_39,
                R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageKett39,
                R.string.kett_39,
                "D1_M7_03_10_Notas_64",
                "D1_M7_03_10_Reps_64",
                "D1_M7_03_10_Series_64",
                "D1_M7_03_10_Peso_64");
        exercises.add(ejercicio5);

        ExerciseItem ejercicio6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett40,
                R.string.kett_40,
                R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageKett40,
                R.string.kett_40,
                "D1_M7_03_11_Notas_65",
                "D1_M7_03_11_Reps_65",
                "D1_M7_03_11_Series_65",
                "D1_M7_03_11_Peso_65");
        exercises.add(ejercicio6);

        ExerciseItem ejercicio7 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett43,
                R.string.kett_43,
                R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageKett43,
                R.string.kett_43,
                "D1_M7_03_14_Notas_68",
                "D1_M7_03_14_Reps_68",
                "D1_M7_03_14_Series_68",
                "D1_M7_03_14_Peso_68");
        exercises.add(ejercicio7);

        ExerciseItem ejercicio8 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett44,
                R.string.kett_44,
                R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageKett44,
                R.string.kett_44,
                "D1_M7_03_15_Notas_69",
                "D1_M7_03_15_Reps_69",
                "D1_M7_03_15_Series_69",
                "D1_M7_03_15_Peso_69");
        exercises.add(ejercicio8);

        ExerciseItem ejercicio9 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett45,
                R.string.kett_45,
                R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageKett45,
                R.string.kett_45,
                "D1_M7_03_16_Notas_70",
                "D1_M7_03_16_Reps_70",
                "D1_M7_03_16_Series_70",
                "D1_M7_03_16_Peso_70");
        exercises.add(ejercicio9);

        ExerciseItem ejercicio10 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett47,
                R.string.kett_47,
                R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageKett47,
                R.string.kett_47,
                "D1_M7_03_18_Notas_72",
                "D1_M7_03_18_Reps_72",
                "D1_M7_03_18_Series_72",
                "D1_M7_03_18_Peso_72");
        exercises.add(ejercicio10);

        ExerciseItem ejercicio11 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett52,
                R.string.kett_52,
                R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageKett52,
                R.string.kett_52,
                "D1_M7_03_23_Notas_77",
                "D1_M7_03_23_Reps_77",
                "D1_M7_03_23_Series_77",
                "D1_M7_03_23_Peso_77");
        exercises.add(ejercicio11);

        ExerciseItem ejercicio12 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett53,
                R.string.kett_53,
                R.string.musculo_8,
                app.exercise.res.ExerciseImageUrls.imageKett53,
                R.string.kett_53,
                "D1_M7_03_24_Notas_78",
                "D1_M7_03_24_Reps_78",
                "D1_M7_03_24_Series_78",
                "D1_M7_03_24_Peso_78");
        // This entry takes position 11 and closes the first group, which is the 12 entries built
        // with R.string.musculo_8.
        exercises.add(ejercicio12);







        // Starts the second group, the 17 entries built with R.string.musculo_9, which fill
        // positions 12 to 28.
        ExerciseItem ejercicio13 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett06,
                R.string.kett_06,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett06,
                R.string.kett_06,
                "D1_M7_03_03_Notas_57",
                "D1_M7_03_03_Reps_57",
                "D1_M7_03_03_Series_57",
                "D1_M7_03_03_Peso_57");
        exercises.add(ejercicio13);

        ExerciseItem ejercicio14 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett13,
                R.string.kett_13,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett13,
                R.string.kett_13,
                "D1_M7_03_04_Notas_58",
                "D1_M7_03_04_Reps_58",
                "D1_M7_03_04_Series_58",
                "D1_M7_03_04_Peso_58");
        exercises.add(ejercicio14);

        ExerciseItem ejercicio15 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett31,
                R.string.kett_31,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett31,
                R.string.kett_31,
                "D1_M7_03_06_Notas_60",
                "D1_M7_03_06_Reps_60",
                "D1_M7_03_06_Series_60",
                "D1_M7_03_06_Peso_60");
        exercises.add(ejercicio15);

        ExerciseItem ejercicio16 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett36,
                R.string.kett_36,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett36,
                R.string.kett_36,
                "D1_M7_03_07_Notas_61",
                "D1_M7_03_07_Reps_61",
                "D1_M7_03_07_Series_61",
                "D1_M7_03_07_Peso_61");
        exercises.add(ejercicio16);

        ExerciseItem ejercicio17 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett37,
                R.string.kett_37,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett37,
                R.string.kett_37,
                "D1_M7_03_08_Notas_62",
                "D1_M7_03_08_Reps_62",
                "D1_M7_03_08_Series_62",
                "D1_M7_03_08_Peso_62");
        exercises.add(ejercicio17);

        ExerciseItem ejercicio18 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett41,
                R.string.kett_41,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett41,
                R.string.kett_41,
                "D1_M7_03_12_Notas_66",
                "D1_M7_03_12_Reps_66",
                "D1_M7_03_12_Series_66",
                "D1_M7_03_12_Peso_66");
        exercises.add(ejercicio18);

        ExerciseItem ejercicio19 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett42,
                R.string.kett_42,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett42,
                R.string.kett_42,
                "D1_M7_03_13_Notas_67",
                "D1_M7_03_13_Reps_67",
                "D1_M7_03_13_Series_67",
                "D1_M7_03_13_Peso_67");
        exercises.add(ejercicio19);

        ExerciseItem ejercicio20 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett48,
                R.string.kett_48,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett48,
                R.string.kett_48,
                "D1_M7_03_19_Notas_73",
                "D1_M7_03_19_Reps_73",
                "D1_M7_03_19_Series_73",
                "D1_M7_03_19_Peso_73");
        exercises.add(ejercicio20);

        ExerciseItem ejercicio21 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett49,
                R.string.kett_49,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett49,
                R.string.kett_49,
                "D1_M7_03_20_Notas_74",
                "D1_M7_03_20_Reps_74",
                "D1_M7_03_20_Series_74",
                "D1_M7_03_20_Peso_74");
        exercises.add(ejercicio21);

        ExerciseItem ejercicio22 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett50,
                R.string.kett_50,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett50,
                R.string.kett_50,
                "D1_M7_03_21_Notas_75",
                "D1_M7_03_21_Reps_75",
                "D1_M7_03_21_Series_75",
                "D1_M7_03_21_Peso_75");
        exercises.add(ejercicio22);

        ExerciseItem ejercicio23 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett51,
                R.string.kett_51,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett51,
                R.string.kett_51,
                "D1_M7_03_22_Notas_76",
                "D1_M7_03_22_Reps_76",
                "D1_M7_03_22_Series_76",
                "D1_M7_03_22_Peso_76");
        exercises.add(ejercicio23);

        ExerciseItem ejercicio24 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett54,
                R.string.kett_54,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett54,
                R.string.kett_54,
                "D1_M7_03_25_Notas_79",
                "D1_M7_03_25_Reps_79",
                "D1_M7_03_25_Series_79",
                "D1_M7_03_25_Peso_79");
        exercises.add(ejercicio24);

        ExerciseItem ejercicio25 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett55,
                R.string.kett_55,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett55,
                R.string.kett_55,
                "D1_M7_03_26_Notas_80",
                "D1_M7_03_26_Reps_80",
                "D1_M7_03_26_Series_80",
                "D1_M7_03_26_Peso_80");
        exercises.add(ejercicio25);

        ExerciseItem ejercicio26 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett56,
                R.string.kett_56,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett56,
                R.string.kett_56,
                "D1_M7_03_27_Notas_81",
                "D1_M7_03_27_Reps_81",
                "D1_M7_03_27_Series_81",
                "D1_M7_03_27_Peso_81");
        exercises.add(ejercicio26);

        ExerciseItem ejercicio27 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett58,
                R.string.kett_58,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett58,
                R.string.kett_58,
                "D1_M7_03_28_Notas_82",
                "D1_M7_03_28_Reps_82",
                "D1_M7_03_28_Series_82",
                "D1_M7_03_28_Peso_82");
        exercises.add(ejercicio27);

        ExerciseItem ejercicio28 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett59,
                R.string.kett_59,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett59,
                R.string.kett_59,
                "D1_M7_03_29_Notas_83",
                "D1_M7_03_29_Reps_83",
                "D1_M7_03_29_Series_83",
                "D1_M7_03_29_Peso_83");
        exercises.add(ejercicio28);

        ExerciseItem ejercicio29 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenKett60,
                R.string.kett_60,
                R.string.musculo_9,
                app.exercise.res.ExerciseImageUrls.imageKett60,
                R.string.kett_60,
                "D1_M7_03_30_Notas_84",
                "D1_M7_03_30_Reps_84",
                "D1_M7_03_30_Series_84",
                "D1_M7_03_30_Peso_84");
        // This is the last entry, at position 28, so valid click positions run from 0 to 28.
        exercises.add(ejercicio29);

    }


    /**
     * Builds the view and sets up its shared state. The ad load, the preferences handle and the
     * list must all exist before the user can tap a row.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(
                R.layout.fragment_ejercicio_mirutina, container, false);


        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The completion callback is left empty. The ad load below is issued straight away and
            // does not wait for initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });



        // The request uses the default builder settings. The ad unit id comes from a string
        // resource.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load returns immediately. The ad reaches the field later through the callback, so a
        // tap that comes before that callback finds interstitialAd still null.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The loaded ad is kept in the field so that a later tap can show it.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // On failure the field is cleared, so showInterstitialAd skips the ad
                        // instead of showing a previously loaded one.
                        interstitialAd = null;
                    }
                });



        // This file receives the data of the tapped exercise in onItemClick.
        prefs = getActivity().getSharedPreferences(
                "spWords", Context.MODE_PRIVATE);


        // A fresh list is created on every onCreateView, so a recreated view starts empty and
        // loadExercises does not stack duplicate entries onto an old list.
        exercises = new ArrayList<>();


        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter keeps the same list object, so the entries added later by loadExercises
        // appear in it.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // This tells the RecyclerView that its own size does not depend on adapter content
        // changes.
        recyclerView.setHasFixedSize(true);
        // Registers this fragment so that taps reach onItemClick.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);


        // This runs after setAdapter. That works because the list is filled before the
        // RecyclerView's first layout.
        loadExercises();


        return view;
    }



    /**
     * Copies every field of the tapped entry into "spWords", starts WordActivity, and then tries
     * to show the ad. The exercise travels only through preferences, because the intent carries no
     * extras.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter that is backed by this same list, so it lies within
        // 0 to 28.
        ExerciseItem ejercicio = exercises.get(position);

        // All nine values are read here before the editor is opened. The editor only ever stores
        // these local copies.
        int word = ejercicio.getWord();
        int pos = ejercicio.getPos();

        String gif = ejercicio.getGif();

        int texto = ejercicio.getTexto();

        String notas = ejercicio.getNotas();

        String video = ejercicio.getVideo();
        String reps = ejercicio.getReps();
        String series = ejercicio.getSeries();
        String peso = ejercicio.getPeso();

        // Guardar en sp
        SharedPreferences.Editor editor = prefs.edit();
        // The fixed keys are overwritten on every tap, so "spWords" holds only the most recently
        // tapped exercise. For example, tapping position 0 and then position 12 leaves only the
        // values of ejercicio13.
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // Code in this process that later reads "spWords" through getSharedPreferences sees the
        // new values even before the disk write ends.
        editor.apply();

        // Lanzar intent
        Intent intent = new Intent(getContext(), WordActivity.class);
        
        // The intent carries no extras. It only names the activity to open.
        startActivity(intent);
        
       // This runs after startActivity has been requested. The four flags are checked anew on
       // every tap, so a change to them takes effect on the next click.
       showInterstitialAd();
        
    }

       /**
        * Returns the stored boolean for the key in "MyPrf2023_1", or false when the key is
        * missing. It behaves exactly like readBooleanPref.
        */
       public boolean readBooleanFlag(String key) {
        

        // Using false as the default means that a missing key counts as an unset flag, which lets
        // the ad through.
        boolean value = getPrefs().getBoolean(key,
                                              false);

        return value;
        
       }
    /**
     * Same lookup as readBooleanFlag: the key is read from "MyPrf2023_1" with false as the default
     * when it is absent.
     */
    public boolean readBooleanPref(String key) {
        
        
        // getPrefs goes through getActivity(), so this call also needs the fragment to be
        // attached.
        boolean value = getPrefs()
                .getBoolean(key, false);
        return value;

    }
    
    
    
    
}
