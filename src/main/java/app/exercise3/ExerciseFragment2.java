/*
 * Shows a fixed, single-column list of exercise items and hands the tapped item to WordActivity.
 * onCreateView starts the ad SDK, begins loading an interstitial in the background, and wires a
 * RoutineAdapter over exercisesList before populateExercises fills that list. When an item is
 * tapped, onItemClick looks it up by position in the same list and copies its fields into the
 * "spWords" preferences. It then opens WordActivity and may show the interstitial. The ad appears
 * only if it has finished loading and none of four boolean flags in the "MyPrf2023_1" preferences
 * is true.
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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registered as the adapter's click listener in onCreateView, so taps on rows arrive in
 * onItemClick with the row position.
 */
public class ExerciseFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener {


    /**
     * Each call looks up the "MyPrf2023_1" file through the host activity, so it needs the
     * fragment to be attached; getActivity() returns null otherwise and the call would throw.
     */
    private SharedPreferences fun() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads one flag from the shared "MyPrf2023_1" file; a key that was never written yields
     * false, so a fresh install counts as not subscribed.
     */
    public boolean isSubscribed(String key) {
        SharedPreferences prefs = fun();
        return prefs.getBoolean(key, false);
    }

    /**
     * Same lookup as isSubscribed on the same file; the two differ only in which keys callers
     * pass.
     */
    public boolean isPurchased(String key) {
        SharedPreferences prf = fun();
        return prf.getBoolean(key, false);
    }

    /**
     * Stays null until the load callback in onCreateView delivers an ad, and is reset to null if
     * loading fails; showAdIfNotSubscribed checks for null before showing.
     */
    private InterstitialAd mInterstitialAd;
    // Shows the interstitial ad only when no subscription or purchase is active
    private void showAdIfNotSubscribed() {
        // Every one of the four flags must be false for the ad to be eligible. For example, if
        // only secondSubscriptionKey is true, the whole condition is false and nothing is shown.
        if (!isSubscribed(SubsActivity.firstSubscriptionKey) &&
                !isSubscribed(SubsActivity.secondSubscriptionKey) &&
                !isSubscribed(SubsActivity.thirdSubscriptionKey) &&
                !isPurchased(SubsActivity.purchaseFlagKey)) {

            // Loading is asynchronous, so a tap that arrives before onAdLoaded has run finds null
            // here and silently skips the ad.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Holds items in display order; the adapter's row position is used directly as an index into
     * this list in onItemClick.
     */
    private List<ExerciseItem> exercisesList;

    /**
     * Preferences file used to pass the selected exercise to WordActivity; it is assigned in
     * onCreateView, so onItemClick depends on that having run first.
     */
    private SharedPreferences spWords;

    public ExerciseFragment2() {
        // Required empty public constructor
    }


    /**
     * Order matters here: the ad load is started first, then spWords is set, the list is created,
     * the adapter is attached, and only then are items added.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // The completion listener does nothing, and the ad load below is started without waiting
        // for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AdRequest adRequest = new AdRequest.Builder().build();

        // Requests one interstitial for the unit id held in resources; the result arrives later
        // through the callback, which stores it in mInterstitialAd or clears it.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        mInterstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }
                });

        spWords = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list is made each time the view is created, so populateExercises never adds
        // duplicates when the view is rebuilt.
        exercisesList = new ArrayList<>();

        RecyclerView mRecycler = (RecyclerView) rootView.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; items are added afterwards in
        // populateExercises, and no change notification is made in this class.
        RoutineAdapter mAdapter = new RoutineAdapter(getContext(),exercisesList);

        mRecycler.setHasFixedSize(true);

        // It sets the click event
        mAdapter.setOnItemClickListener(this);

        mRecycler.setItemAnimator(new DefaultItemAnimator() );
        // A grid with a span count of 1 lays out rows in a single column, like a vertical list.
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecycler.setAdapter(mAdapter);


        // Initialize the exercises list
        populateExercises();

        return rootView;
    }



    /* Function that creates the list of exercises */
    private void populateExercises() {


        // Builds 28 items in a fixed order. Each item uses the same R.string value for its second
        // and fifth arguments, shares R.string.musculo_12, and gets four strings with its own
        // two-digit index and trailing number. The trailing number is always the index plus 54:
        // kett01 gets "_01" and "_55", and kett51 gets "_28" and "_82".
        ExerciseItem kett01  = new ExerciseItem(  StringTokens.tokenKett01 ,
                R.string.kett_01, R.string.musculo_12 ,  ExerciseImageUrls.imageKett01 ,
                R.string.kett_01, "D6_M3_03_01_Notas_55",
                "D6_M3_03_01_Reps_55",
                "D6_M3_03_01_Series_55",
                "D6_M3_03_01_Peso_55");

        exercisesList.add(kett01);

        ExerciseItem kett02  = new ExerciseItem(  StringTokens.tokenKett02 ,
                R.string.kett_02, R.string.musculo_12 ,  ExerciseImageUrls.imageKett02 ,
                R.string.kett_02, "D6_M3_03_02_Notas_56",
                "D6_M3_03_02_Reps_56",
                "D6_M3_03_02_Series_56",
                "D6_M3_03_02_Peso_56");

        exercisesList.add(kett02);

        ExerciseItem kett03  = new ExerciseItem(  StringTokens.tokenKett03 ,
                R.string.kett_03,R.string.musculo_12 ,  ExerciseImageUrls.imageKett03 ,

                R.string.kett_03, "D6_M3_03_03_Notas_57",
                "D6_M3_03_03_Reps_57",
                "D6_M3_03_03_Series_57",
                "D6_M3_03_03_Peso_57");

        exercisesList.add(kett03);

        ExerciseItem kett04  = new ExerciseItem(  StringTokens.tokenKett04 ,
                R.string.kett_04,R.string.musculo_12 ,  ExerciseImageUrls.imageKett04 ,
                R.string.kett_04, "D6_M3_03_04_Notas_58",
                "D6_M3_03_04_Reps_58",
                "D6_M3_03_04_Series_58",
                "D6_M3_03_04_Peso_58");

        exercisesList.add(kett04);

        ExerciseItem kett05  = new ExerciseItem(  StringTokens.tokenKett05 ,
                R.string.kett_05,R.string.musculo_12 ,  ExerciseImageUrls.imageKett05 ,
                R.string.kett_05, "D6_M3_03_05_Notas_59",
                "D6_M3_03_05_Reps_59",
                "D6_M3_03_05_Series_59",
                "D6_M3_03_05_Peso_59");

        exercisesList.add(kett05);

        ExerciseItem kett06  = new ExerciseItem(  StringTokens.tokenKett06 ,
                R.string.kett_06,R.string.musculo_12 ,  ExerciseImageUrls.imageKett06 ,
                R.string.kett_06, "D6_M3_03_06_Notas_60",
                "D6_M3_03_06_Reps_60",
                "D6_M3_03_06_Series_60",
                "D6_M3_03_06_Peso_60");

        exercisesList.add(kett06);

        ExerciseItem kett07  = new ExerciseItem(  StringTokens.tokenKett07 ,
                R.string.kett_07,R.string.musculo_12 ,  ExerciseImageUrls.imageKett07 ,
                R.string.kett_07, "D6_M3_03_07_Notas_61",
                "D6_M3_03_07_Reps_61",
                "D6_M3_03_07_Series_61",
                "D6_M3_03_07_Peso_61");

        exercisesList.add(kett07);

        ExerciseItem kett08  = new ExerciseItem(  StringTokens.tokenKett08 ,
                R.string.kett_08,R.string.musculo_12 ,  ExerciseImageUrls.imageKett08 ,
                R.string.kett_08, "D6_M3_03_08_Notas_62",
                "D6_M3_03_08_Reps_62",
                "D6_M3_03_08_Series_62",
                "D6_M3_03_08_Peso_62");

        exercisesList.add(kett08);

        ExerciseItem kett09  = new ExerciseItem(  StringTokens.tokenKett09 ,
                R.string.kett_09,R.string.musculo_12 ,  ExerciseImageUrls.imageKett09 ,
                R.string.kett_09, "D6_M3_03_09_Notas_63",
                "D6_M3_03_09_Reps_63",
                "D6_M3_03_09_Series_63",
                "D6_M3_03_09_Peso_63");

        exercisesList.add(kett09);

        ExerciseItem kett10  = new ExerciseItem(  StringTokens.tokenKett10 ,
                R.string.kett_10,R.string.musculo_12 ,  ExerciseImageUrls.imageKett10 ,
                R.string.kett_10, "D6_M3_03_10_Notas_64",
                "D6_M3_03_10_Reps_64",
                "D6_M3_03_10_Series_64",
                "D6_M3_03_10_Peso_64");

        exercisesList.add(kett10);

        ExerciseItem kett11  = new ExerciseItem(  StringTokens.tokenKett11 ,
                R.string.kett_11,R.string.musculo_12 ,  ExerciseImageUrls.imageKett11 ,
                R.string.kett_11, "D6_M3_03_11_Notas_65",
                "D6_M3_03_11_Reps_65",
                "D6_M3_03_11_Series_65",
                "D6_M3_03_11_Peso_65");

        exercisesList.add(kett11);

        // The kett numbering jumps from 11 to 15 here, but the string index continues at 12 (with
        // 66). So these strings follow the item's place in the list, not its kett number.
        ExerciseItem kett15  = new ExerciseItem(  StringTokens.tokenKett15 ,
                R.string.kett_15,R.string.musculo_12 ,  ExerciseImageUrls.imageKett15 ,
                R.string.kett_15, "D6_M3_03_12_Notas_66",
                "D6_M3_03_12_Reps_66",
                "D6_M3_03_12_Series_66",
                "D6_M3_03_12_Peso_66");

        exercisesList.add(kett15);

        ExerciseItem kett16  = new ExerciseItem(  StringTokens.tokenKett16 ,
                R.string.kett_16,R.string.musculo_12 ,  ExerciseImageUrls.imageKett16 ,
                R.string.kett_16, "D6_M3_03_13_Notas_67",
                "D6_M3_03_13_Reps_67",
                "D6_M3_03_13_Series_67",
                "D6_M3_03_13_Peso_67");

        exercisesList.add(kett16);

        ExerciseItem kett17  = new ExerciseItem(  StringTokens.tokenKett17 ,
                R.string.kett_17,R.string.musculo_12 ,  ExerciseImageUrls.imageKett17 ,
                R.string.kett_17, "D6_M3_03_14_Notas_68",
                "D6_M3_03_14_Reps_68",
                "D6_M3_03_14_Series_68",
                "D6_M3_03_14_Peso_68");

        exercisesList.add(kett17);

        ExerciseItem kett18  = new ExerciseItem(  StringTokens.tokenKett18 ,
                R.string.kett_18,R.string.musculo_12 ,  ExerciseImageUrls.imageKett18 ,
                R.string.kett_18, "D6_M3_03_15_Notas_69",
                "D6_M3_03_15_Reps_69",
                "D6_M3_03_15_Series_69",
                "D6_M3_03_15_Peso_69");

        exercisesList.add(kett18);

        ExerciseItem kett19  = new ExerciseItem(  StringTokens.tokenKett19 ,
                R.string.kett_19,R.string.musculo_12 ,  ExerciseImageUrls.imageKett19 ,
                R.string.kett_19, "D6_M3_03_16_Notas_70",
                "D6_M3_03_16_Reps_70",
                "D6_M3_03_16_Series_70",
                "D6_M3_03_16_Peso_70");

        exercisesList.add(kett19);

        ExerciseItem kett20  = new ExerciseItem(  StringTokens.tokenKett20 ,
                R.string.kett_20,R.string.musculo_12 ,  ExerciseImageUrls.imageKett20 ,
                R.string.kett_20, "D6_M3_03_17_Notas_71",
                "D6_M3_03_17_Reps_71",
                "D6_M3_03_17_Series_71",
                "D6_M3_03_17_Peso_71");

        exercisesList.add(kett20);

        ExerciseItem kett21  = new ExerciseItem(  StringTokens.tokenKett21 ,
                R.string.kett_21,R.string.musculo_12 ,  ExerciseImageUrls.imageKett21 ,
                R.string.kett_21, "D6_M3_03_18_Notas_72",
                "D6_M3_03_18_Reps_72",
                "D6_M3_03_18_Series_72",
                "D6_M3_03_18_Peso_72");

        exercisesList.add(kett21);

        ExerciseItem kett22  = new ExerciseItem(  StringTokens.tokenKett22 ,
                R.string.kett_22,R.string.musculo_12 ,  ExerciseImageUrls.imageKett22 ,
                R.string.kett_22, "D6_M3_03_19_Notas_73",
                "D6_M3_03_19_Reps_73",
                "D6_M3_03_19_Series_73",
                "D6_M3_03_19_Peso_73");

        exercisesList.add(kett22);

        // Another gap in kett numbering (22 to 25), while the string index simply moves from 19 to
        // 20.
        ExerciseItem kett25  = new ExerciseItem(  StringTokens.tokenKett25 ,
                R.string.kett_25,R.string.musculo_12 ,  ExerciseImageUrls.imageKett25 ,
                R.string.kett_25, "D6_M3_03_20_Notas_74",
                "D6_M3_03_20_Reps_74",
                "D6_M3_03_20_Series_74",
                "D6_M3_03_20_Peso_74");

        exercisesList.add(kett25);

        ExerciseItem kett26  = new ExerciseItem(  StringTokens.tokenKett26 ,
                R.string.kett_26,R.string.musculo_12 ,  ExerciseImageUrls.imageKett26 ,
                R.string.kett_26, "D6_M3_03_21_Notas_75",
                "D6_M3_03_21_Reps_75",
                "D6_M3_03_21_Series_75",
                "D6_M3_03_21_Peso_75");

        exercisesList.add(kett26);

        // From here the kett numbers jump to 33 and then 44, while the index keeps counting by
        // one, ending at 28 for kett51.
        ExerciseItem kett33  = new ExerciseItem(  StringTokens.tokenKett33 ,
                R.string.kett_33,R.string.musculo_12 ,  ExerciseImageUrls.imageKett33 ,
                R.string.kett_33, "D6_M3_03_22_Notas_76",
                "D6_M3_03_22_Reps_76",
                "D6_M3_03_22_Series_76",
                "D6_M3_03_22_Peso_76");

        exercisesList.add(kett33);

        ExerciseItem kett44  = new ExerciseItem(  StringTokens.tokenKett44 ,
                R.string.kett_44,R.string.musculo_12 ,  ExerciseImageUrls.imageKett44 ,
                R.string.kett_44, "D6_M3_03_23_Notas_77",
                "D6_M3_03_23_Reps_77",
                "D6_M3_03_23_Series_77",
                "D6_M3_03_23_Peso_77");

        exercisesList.add(kett44);

        ExerciseItem kett45  = new ExerciseItem(  StringTokens.tokenKett45 ,
                R.string.kett_45,R.string.musculo_12 ,  ExerciseImageUrls.imageKett45 ,
                R.string.kett_45, "D6_M3_03_24_Notas_78",
                "D6_M3_03_24_Reps_78",
                "D6_M3_03_24_Series_78",
                "D6_M3_03_24_Peso_78");

        exercisesList.add(kett45);

        ExerciseItem kett46  = new ExerciseItem(  StringTokens.tokenKett46 ,
                R.string.kett_46,R.string.musculo_12 ,  ExerciseImageUrls.imageKett46 ,
                R.string.kett_46, "D6_M3_03_25_Notas_79",
                "D6_M3_03_25_Reps_79",
                "D6_M3_03_25_Series_79",
                "D6_M3_03_25_Peso_79");

        exercisesList.add(kett46);
        ExerciseItem kett47  = new ExerciseItem(  StringTokens.tokenKett47 ,
                R.string.kett_47,R.string.musculo_12 ,  ExerciseImageUrls.imageKett47 ,
                R.string.kett_47, "D6_M3_03_26_Notas_80",
                "D6_M3_03_26_Reps_80",
                "D6_M3_03_26_Series_80",
                "D6_M3_03_26_Peso_80");

        exercisesList.add(kett47);

        ExerciseItem kett48  = new ExerciseItem(  StringTokens.tokenKett48 ,
                R.string.kett_48,R.string.musculo_12 ,  ExerciseImageUrls.imageKett48 ,
                R.string.kett_48, "D6_M3_03_27_Notas_81",
                "D6_M3_03_27_Reps_81",
                "D6_M3_03_27_Series_81",
                "D6_M3_03_27_Peso_81");

        exercisesList.add(kett48);

        ExerciseItem kett51  = new ExerciseItem(  StringTokens.tokenKett51 ,
                R.string.kett_51,R.string.musculo_12 ,  ExerciseImageUrls.imageKett51 ,
                R.string.kett_51, "D6_M3_03_28_Notas_82",
                "D6_M3_03_28_Reps_82",
                "D6_M3_03_28_Series_82",
                "D6_M3_03_28_Peso_82");

        exercisesList.add(kett51);

    }

    /**
     * The position comes from the adapter and is used as a list index, so it must lie between 0
     * and size-1; anything else makes get throw IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View view, int position) {

        ExerciseItem exercise = exercisesList.get(position);

        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        String notas = exercise.getNotas();
        int texto = exercise.getTexto();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // Each tap overwrites the same nine keys, so spWords always holds only the most recently
        // tapped exercise. The values stored under "gif", "notas" and the other keys are whatever
        // the item's getters return.
        SharedPreferences.Editor editor = spWords.edit();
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
        // Because this happens before startActivity, WordActivity can read the new values when it
        // opens the same file in this process.
        editor.apply();


        // The activity gets no extras; everything it needs is handed over through spWords.
        Intent word_activity = new Intent(getContext(), WordActivity.class);
        startActivity(word_activity);
        // The ad check runs after the activity launch is requested, so when an interstitial is
        // shown it appears over the newly opened screen.
        showAdIfNotSubscribed();

    }


}
