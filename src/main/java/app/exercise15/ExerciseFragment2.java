/*
 * Shows a fixed list of 17 exercises in a single-column list and opens a detail screen when one is
 * tapped. The list is built in onCreateView, which also starts the Mobile Ads SDK and asks for an
 * interstitial ad. A tap writes the chosen item's values into the "spWords" preferences, starts
 * WordActivity and then tries to show the interstitial. The ad is shown only if it has finished
 * loading and none of the four purchase flags in the "MyPrf2023_1" preferences is true.
 */
package app.exercise15;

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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Receives taps from RoutineAdapter through onItemClick. The position it gets is used as an index
 * into the same list the adapter was built with.
 */
public class ExerciseFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Filled only by loadExercises, in display order. Index i here must match adapter position i,
     * or a tap opens the wrong exercise.
     */
    private List<ExerciseItem> exercises;

    //ads
    private InterstitialAd interstitialAd;

    /**
     * Looked up again on every call, not cached. Each call needs a host activity, so it only works
     * while the fragment is attached.
     */
    private SharedPreferences getPrefs()
    {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * All four checks read booleans that default to false, so on a fresh install with no stored
     * flags, ads are allowed. The && chain stops at the first flag that is true, and then no ad is
     * shown.
     */
    private void showInterstitialAd()
    {
        //check for no ads
        if (!isPurchaseFlagSet(SubsActivity.firstSubscriptionKey)
                && !isPurchaseFlagSet(SubsActivity.secondSubscriptionKey)
                && !isPurchaseFlagSet(SubsActivity.thirdSubscriptionKey)
                && !isFlagEnabled(SubsActivity.purchaseFlagKey))
        {
            // The null check covers two cases: the asynchronous load has not finished yet, or it
            // failed. In either case the tap just skips the ad.
            if (interstitialAd != null) {interstitialAd.show(getActivity());}
        }
    }

    /**
     * Assigned in onCreateView. Because of that, onItemClick only works after the view has been
     * created.
     */
    private SharedPreferences wordPrefs;

    /**
     * The order matters. The adapter gets its click listener before it is attached to the
     * RecyclerView, and it is created from the exercises list before loadExercises fills that
     * list.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        //initialize ads
        MobileAds.initialize(getContext(),
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

                //load ad
                AdRequest adRequest = new AdRequest.Builder().build();

        // InterstitialAd.load returns at once and reports back through the callback. Until
        // onAdLoaded runs, interstitialAd stays null and showInterstitialAd does nothing.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Keeps the loaded ad for the next tap. Only this one load is requested
                        // per view creation, so after one show, later taps reuse this same
                        // reference.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure makes later taps skip the ad instead of
                        // using an older one.
                        interstitialAd = null;
                    }
                });



        //words sp
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //initialize ejercicios list and recycler
        exercises = new ArrayList<>();
        // The list is rebuilt as a new ArrayList each time the view is created. This stops a
        // recreated view from appending a second copy of the 17 items.
        RecyclerView mrecycler = view.findViewById(R.id.reciclador);
        RoutineAdapter adaptador = new RoutineAdapter(getContext(), exercises);
        // Marks the RecyclerView's size as not depending on its contents, so changes to the
        // adapter don't force a new layout of the view's size.
        mrecycler.setHasFixedSize(true);
        adaptador.setOnItemClickListener(this);
        mrecycler.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 puts every row in a single column.
        mrecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mrecycler.setAdapter(adaptador);


        //load ejercicios
        loadExercises();


        return view;
    }

    /**
     * Adds 17 items in a fixed order, and every item uses the same R.string.musculo_5. Each item
     * passes the same kett string resource twice and gets four string literals of its own, and
     * none of those literals repeats across the items. Adding or reordering items here changes
     * which position opens which exercise.
     */
    private void loadExercises() {

        // Position 0 in the list. Tapping the first row reads this item back in onItemClick.
        ExerciseItem mItem1 = new ExerciseItem(StringTokens.tokenKett01,
                R.string.kett_01, R.string.musculo_5,
                ExerciseImageUrls.imageKett01,
                R.string.kett_01,
                "D7_M4_03_01_Notas_55",
                "D7_M4_03_01_Reps_55",
                "D7_M4_03_01_Series_55",
                "D7_M4_03_01_Peso_55");
        // Each add goes to the end of the list, so adapter positions follow the order of these
        // blocks: mItem1 is 0 and mItem17 is 16.
        exercises.add(mItem1);

        ExerciseItem mItem2 = new ExerciseItem(StringTokens.tokenKett02,
                R.string.kett_02, R.string.musculo_5,
                ExerciseImageUrls.imageKett02,
                R.string.kett_02,
                "D7_M4_03_02_Notas_56",
                "D7_M4_03_02_Reps_56",
                "D7_M4_03_02_Series_56",
                "D7_M4_03_02_Peso_56");
        exercises.add(mItem2);


        ExerciseItem mItem3 = new ExerciseItem(StringTokens.tokenKett03,
                R.string.kett_03, R.string.musculo_5,
                ExerciseImageUrls.imageKett03,
                R.string.kett_03,
                "D7_M4_03_03_Notas_57",
                "D7_M4_03_03_Reps_57",
                "D7_M4_03_03_Series_57",
                "D7_M4_03_03_Peso_57");
        exercises.add(mItem3);


        // Tokens and images jump from 03 to 07 here, and the gaps continue further down. A row's
        // position is its place in this method, not the number in its resource name.
        ExerciseItem mItem4 = new ExerciseItem(StringTokens.tokenKett07,
                R.string.kett_07, R.string.musculo_5,
                ExerciseImageUrls.imageKett07,
                R.string.kett_07,
                "D7_M4_03_04_Notas_58",
                "D7_M4_03_04_Reps_58",
                "D7_M4_03_04_Series_58",
                "D7_M4_03_04_Peso_58");
        exercises.add(mItem4);


        ExerciseItem mItem5 = new ExerciseItem(StringTokens.tokenKett08,
                R.string.kett_08, R.string.musculo_5,
                ExerciseImageUrls.imageKett08,
                R.string.kett_08,
                "D7_M4_03_05_Notas_59",
                "D7_M4_03_05_Reps_59",
                "D7_M4_03_05_Series_59",
                "D7_M4_03_05_Peso_59");
        exercises.add(mItem5);


        ExerciseItem mItem6 = new ExerciseItem(StringTokens.tokenKett09,
                R.string.kett_09, R.string.musculo_5,
                ExerciseImageUrls.imageKett09,
                R.string.kett_09,
                "D7_M4_03_06_Notas_60",
                "D7_M4_03_06_Reps_60",
                "D7_M4_03_06_Series_60",
                "D7_M4_03_06_Peso_60");
        exercises.add(mItem6);


        ExerciseItem mItem7 = new ExerciseItem(StringTokens.tokenKett10,
                R.string.kett_10, R.string.musculo_5,
                ExerciseImageUrls.imageKett10,
                R.string.kett_10,
                "D7_M4_03_07_Notas_61",
                "D7_M4_03_07_Reps_61",
                "D7_M4_03_07_Series_61",
                "D7_M4_03_07_Peso_61");
        exercises.add(mItem7);


        ExerciseItem mItem8 = new ExerciseItem(StringTokens.tokenKett11,
                R.string.kett_11, R.string.musculo_5,
                ExerciseImageUrls.imageKett11,
                R.string.kett_11,
                "D7_M4_03_08_Notas_62",
                "D7_M4_03_08_Reps_62",
                "D7_M4_03_08_Series_62",
                "D7_M4_03_08_Peso_62");
        exercises.add(mItem8);


        ExerciseItem mItem9 = new ExerciseItem(StringTokens.tokenKett12,
                R.string.kett_12, R.string.musculo_5,
                ExerciseImageUrls.imageKett12,
                R.string.kett_12,
                "D7_M4_03_09_Notas_63",
                "D7_M4_03_09_Reps_63",
                "D7_M4_03_09_Series_63",
                "D7_M4_03_09_Peso_63");
        exercises.add(mItem9);


        ExerciseItem mItem10 = new ExerciseItem(StringTokens.tokenKett14,
                R.string.kett_14, R.string.musculo_5,
                ExerciseImageUrls.imageKett14,
                R.string.kett_14,
                "D7_M4_03_10_Notas_64",
                "D7_M4_03_10_Reps_64",
                "D7_M4_03_10_Series_64",
                "D7_M4_03_10_Peso_64");
        exercises.add(mItem10);


        ExerciseItem mItem11 = new ExerciseItem(StringTokens.tokenKett15,
                R.string.kett_15, R.string.musculo_5,
                ExerciseImageUrls.imageKett15,
                R.string.kett_15,
                "D7_M4_03_11_Notas_65",
                "D7_M4_03_11_Reps_65",
                "D7_M4_03_11_Series_65",
                "D7_M4_03_11_Peso_65");
        exercises.add(mItem11);


        ExerciseItem mItem12 = new ExerciseItem(StringTokens.tokenKett18,
                R.string.kett_18, R.string.musculo_5,
                ExerciseImageUrls.imageKett18,
                R.string.kett_18,
                "D7_M4_03_12_Notas_66",
                "D7_M4_03_12_Reps_66",
                "D7_M4_03_12_Series_66",
                "D7_M4_03_12_Peso_66");
        exercises.add(mItem12);


        ExerciseItem mItem13 = new ExerciseItem(StringTokens.tokenKett19,
                R.string.kett_19, R.string.musculo_5,
                ExerciseImageUrls.imageKett19,
                R.string.kett_19,
                "D7_M4_03_13_Notas_67",
                "D7_M4_03_13_Reps_67",
                "D7_M4_03_13_Series_67",
                "D7_M4_03_13_Peso_67");
        exercises.add(mItem13);


        ExerciseItem mItem14 = new ExerciseItem(StringTokens.tokenKett22,
                R.string.kett_22, R.string.musculo_5,
                ExerciseImageUrls.imageKett22,
                R.string.kett_22,
                "D7_M4_03_14_Notas_68",
                "D7_M4_03_14_Reps_68",
                "D7_M4_03_14_Series_68",
                "D7_M4_03_14_Peso_68");
        exercises.add(mItem14);


        ExerciseItem mItem15 = new ExerciseItem(StringTokens.tokenKett25,
                R.string.kett_25, R.string.musculo_5,
                ExerciseImageUrls.imageKett25,
                R.string.kett_25,
                "D7_M4_03_15_Notas_69",
                "D7_M4_03_15_Reps_69",
                "D7_M4_03_15_Series_69",
                "D7_M4_03_15_Peso_69");
        exercises.add(mItem15);


        ExerciseItem mItem16 = new ExerciseItem(StringTokens.tokenKett26,
                R.string.kett_26, R.string.musculo_5,
                ExerciseImageUrls.imageKett26,
                R.string.kett_26,
                "D7_M4_03_16_Notas_70",
                "D7_M4_03_16_Reps_70",
                "D7_M4_03_16_Series_70",
                "D7_M4_03_16_Peso_70");
        exercises.add(mItem16);


        ExerciseItem mItem17 = new ExerciseItem(StringTokens.tokenKett33,
                R.string.kett_33, R.string.musculo_5,
                ExerciseImageUrls.imageKett33,
                R.string.kett_33,
                "D7_M4_03_17_Notas_71",
                "D7_M4_03_17_Reps_71",
                "D7_M4_03_17_Series_71",
                "D7_M4_03_17_Peso_71");
        // The last add: the list now holds 17 items, so valid tap positions are 0 to 16.
        exercises.add(mItem17);


    }

    /**
     * Runs on a tap. It copies the item into preferences, opens WordActivity, then tries to show
     * the ad. A position outside 0 to 16 would make ArrayList.get throw IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View view, int position) {

        //get ejercicio atributos y guardar en sp
        ExerciseItem passEjercicio = exercises.get(position);
        // word, pos and texto are stored as ints and the rest as strings. The getter types and the
        // put methods below must stay in step.
        int word = passEjercicio.getWord();
        int pos = passEjercicio.getPos();
        String gif = passEjercicio.getGif();
        int texto = passEjercicio.getTexto();
        String notas = passEjercicio.getNotas();
        String video = passEjercicio.getVideo();
        String reps = passEjercicio.getReps();
        String series = passEjercicio.getSeries();
        String peso = passEjercicio.getPeso();

        // Every tap writes all nine keys. Values from the last tap replace the earlier ones, so
        // only one selected exercise is stored at a time.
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
        // apply saves in the background and returns at once. The in-memory preferences are already
        // updated when startActivity runs on the next line.
        editor.apply();

        // The ad is requested after the launch request. Both calls happen in the same tap handler,
        // so the interstitial can appear while WordActivity is opening.
        startActivity(new Intent(getContext(), WordActivity.class));

        //show ad
        showInterstitialAd();

    }

    /**
     * Returns false when the key has never been stored. A missing flag therefore counts as off.
     */
    public boolean isFlagEnabled(String item)
    {
        return getPrefs().getBoolean(item, false);
    }

    /**
     * Uses the same preferences file and the same false default as isFlagEnabled.
     * showInterstitialAd uses this method for the three subscription keys and isFlagEnabled for
     * the purchase flag key.
     */
    public boolean isPurchaseFlagSet(String item)
    {
        return getPrefs().getBoolean(item, false);
    }
}
