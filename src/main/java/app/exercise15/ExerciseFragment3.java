/*
 * Shows a fixed list of exercise items in a one-column RecyclerView, built in code in two blocks:
 * first the R.string.musculo_8 items, then the R.string.musculo_9 items. On a tap, the chosen
 * item's fields are copied into the "spWords" preferences and WordActivity is started, so data
 * reaches the next screen through shared preferences rather than Intent extras. An interstitial ad
 * starts loading in onCreateView. After each tap it is shown only if it has loaded and none of the
 * four flags read from "MyPrf2023_1" is set.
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

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseFragment3 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Backing list for the adapter, filled once by loadWordList; onItemClick indexes it by adapter
     * position, so its order must match what the adapter displays.
     */
    private List<ExerciseItem> wordList;
    /**
     * Preferences file "spWords", opened in onCreateView before any tap can occur; onItemClick
     * writes the selected item's fields here.
     */
    private SharedPreferences wordPrefs;
    /**
     * Holds the most recently loaded interstitial, or null before loading finishes or after a load
     * failure; written only by the load callback in onCreateView.
     */
    private InterstitialAd interstitialAd;

    /**
     * Reads a boolean flag from the "MyPrf2023_1" preferences, returning false when the key was
     * never written. It needs an attached activity because it calls getActivity().
     */
    public boolean isSavedFlag(String flagName) {
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs.getBoolean(flagName, false);
    }

    /**
     * Same lookup as isSavedFlag: a boolean from "MyPrf2023_1", defaulting to false, so a missing
     * subscription key counts as not subscribed.
     */
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs.getBoolean(flagName, false);
    }

    /**
     * The ad is allowed only when all three subscription keys and the purchase key are false; one
     * true flag suppresses it.
     */
    private void showInterstitialIfNeeded() {
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey)
                && !isFlagEnabled(SubsActivity.secondSubscriptionKey)
                && !isFlagEnabled(SubsActivity.thirdSubscriptionKey)
                && !isSavedFlag(SubsActivity.purchaseFlagKey)) {
            // Loading is asynchronous, so a tap before onAdLoaded fires leaves this null and no ad
            // is shown for that tap.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Builds the list screen: starts the ads SDK, requests an interstitial, wires the adapter to
     * this fragment as click listener, then fills the list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            // The callback is required by the API but does nothing; the interstitial request below
            // does not wait for initialization to complete.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // A default request with no extra targeting or extras set.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource; the result arrives later through the
        // callback and is stored in the interstitialAd field.
        InterstitialAd.load(
                requireContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Keeping the ad in the field is what lets showInterstitialIfNeeded
                        // present it on a later click.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Clearing the field on failure makes the null check in
                        // showInterstitialIfNeeded skip showing.
                        interstitialAd = null;
                    }
                });

        // Opened here so onItemClick can write to it without a null check.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new empty list on each view creation, so recreating the view does not duplicate
        // entries.
        wordList = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        // The adapter receives this same list object, which loadWordList fills a few lines later.
        RoutineAdapter adapter = new RoutineAdapter(requireContext(), wordList);
        // Tells RecyclerView that content changes will not alter its own size, which lets it skip
        // some layout passes.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays items out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter but before the view is returned, so the list already holds its 29
        // items when the fragment first lays out.
        loadWordList();
        return rootView;
    }

    /**
     * Copies every field of the tapped item into "spWords" under fixed keys ("word", "pos", "gif",
     * and so on), then opens WordActivity, which is expected to read those keys.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Obtener el ExerciseItem correspondiente a la posición
        ExerciseItem exerciseItem = wordList.get(position);

        // Leer los datos del ExerciseItem
        int wordId = exerciseItem.getWord();
        // getPos is the item's own stored value, not the adapter position passed in as position.
        int exercisePosition = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int textoId = exerciseItem.getTexto();
        String notas = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();

        // All nine values go through one editor, so they are applied together rather than key by
        // key.
        SharedPreferences.Editor editor = wordPrefs.edit();

        // Guardar los datos del ExerciseItem
        editor.putInt("word", wordId);
        editor.putInt("pos", exercisePosition);
        editor.putString("gif", gif);
        editor.putInt("texto", textoId);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // WordActivity sees the new values even if the write has not finished.
        editor.apply();

        // Navegar a la siguiente actividad
        Intent intent = new Intent(requireContext(), WordActivity.class);
        // The activity is started before the ad check, so navigation happens whether or not an ad
        // is shown.
        startActivity(intent);
        // Runs after the preferences are saved and the activity is started; it may show an
        // interstitial on top of the new screen.
        showInterstitialIfNeeded();
    }

    /**
     * Appends 29 hard-coded items in display order: 12 with R.string.musculo_8, then 17 with
     * R.string.musculo_9. It does not clear the list, so calling it twice on one list would
     * duplicate every entry.
     */
    private void loadWordList() {
        // Primero los ejercicios de musculo_8, luego los de musculo_9

        ExerciseItem exerciseItem = new ExerciseItem(StringTokens.tokenKett04, R.string.kett_04, R.string.musculo_8, ExerciseImageUrls.imageKett04, R.string.kett_04,"D7_M7_03_01_Notas_55","D7_M7_03_01_Reps_55","D7_M7_03_01_Series_55","D7_M7_03_01_Peso_55");
        // Each item passes the same string resource in its second and fifth arguments, plus four
        // string keys sharing one prefix and ending in _Notas_, _Reps_, _Series_ and _Peso_.
        wordList.add(exerciseItem);

        // In the key strings the two-digit sequence after "03_" and the trailing number rise
        // together: 01 pairs with 55, 02 with 56, and 30 with 84. The sequence is not in list
        // order, because the list is grouped by muscle.
        ExerciseItem exerciseItem2 = new ExerciseItem(StringTokens.tokenKett05, R.string.kett_05,  R.string.musculo_8,
                ExerciseImageUrls.imageKett05, R.string.kett_05,"D7_M7_03_02_Notas_56","D7_M7_03_02_Reps_56","D7_M7_03_02_Series_56","D7_M7_03_02_Peso_56");
        wordList.add(exerciseItem2);

        ExerciseItem exerciseItem4 = new ExerciseItem(StringTokens.tokenKett24, R.string.kett_24,  R.string.musculo_8,
                ExerciseImageUrls.imageKett24, R.string.kett_24,"D7_M7_03_05_Notas_59","D7_M7_03_05_Reps_59","D7_M7_03_05_Series_59","D7_M7_03_05_Peso_59");
        wordList.add(exerciseItem4);

        ExerciseItem exerciseItem5 = new ExerciseItem(StringTokens.tokenKett38, R.string.kett_38, R.string.musculo_8,
                ExerciseImageUrls.imageKett38, R.string.kett_38,"D7_M7_03_09_Notas_63","D7_M7_03_09_Reps_63","D7_M7_03_09_Series_63","D7_M7_03_09_Peso_63");
        wordList.add(exerciseItem5);

        ExerciseItem exerciseItem6 = new ExerciseItem(StringTokens.tokenKett39, R.string.kett_39, R.string.musculo_8,
                ExerciseImageUrls.imageKett39, R.string.kett_39,"D7_M7_03_10_Notas_64","D7_M7_03_10_Reps_64","D7_M7_03_10_Series_64","D7_M7_03_10_Peso_64");
        wordList.add(exerciseItem6);

        ExerciseItem exerciseItem7 = new ExerciseItem(StringTokens.tokenKett40, R.string.kett_40,  R.string.musculo_8,
                ExerciseImageUrls.imageKett40, R.string.kett_40,"D7_M7_03_11_Notas_65","D7_M7_03_11_Reps_65","D7_M7_03_11_Series_65","D7_M7_03_11_Peso_65");
        wordList.add(exerciseItem7);

        ExerciseItem exerciseItem10 = new ExerciseItem(StringTokens.tokenKett43, R.string.kett_43,  R.string.musculo_8,
                ExerciseImageUrls.imageKett43, R.string.kett_43,"D7_M7_03_14_Notas_68","D7_M7_03_14_Reps_68","D7_M7_03_14_Series_68","D7_M7_03_14_Peso_68");
        wordList.add(exerciseItem10);

        ExerciseItem exerciseItem11 = new ExerciseItem(StringTokens.tokenKett44, R.string.kett_44, R.string.musculo_8,
                ExerciseImageUrls.imageKett44, R.string.kett_44,"D7_M7_03_15_Notas_69","D7_M7_03_15_Reps_69","D7_M7_03_15_Series_69","D7_M7_03_15_Peso_69");
        wordList.add(exerciseItem11);

        ExerciseItem exerciseItem12 = new ExerciseItem(StringTokens.tokenKett45, R.string.kett_45, R.string.musculo_8,
                ExerciseImageUrls.imageKett45, R.string.kett_45,"D7_M7_03_16_Notas_70","D7_M7_03_16_Reps_70","D7_M7_03_16_Series_70","D7_M7_03_16_Peso_70");
        wordList.add(exerciseItem12);

        ExerciseItem exerciseItem14 = new ExerciseItem(StringTokens.tokenKett47, R.string.kett_47, R.string.musculo_8,
                ExerciseImageUrls.imageKett47, R.string.kett_47,"D7_M7_03_18_Notas_72","D7_M7_03_18_Reps_72","D7_M7_03_18_Series_72","D7_M7_03_18_Peso_72");
        wordList.add(exerciseItem14);

        ExerciseItem exerciseItem18 = new ExerciseItem(StringTokens.tokenKett52, R.string.kett_52, R.string.musculo_8,
                ExerciseImageUrls.imageKett52, R.string.kett_52,"D7_M7_03_23_Notas_77","D7_M7_03_23_Reps_77","D7_M7_03_23_Series_77","D7_M7_03_23_Peso_77");
        wordList.add(exerciseItem18);

        ExerciseItem exerciseItem19 = new ExerciseItem(StringTokens.tokenKett53, R.string.kett_53, R.string.musculo_8,
                ExerciseImageUrls.imageKett53, R.string.kett_53,"D7_M7_03_24_Notas_78","D7_M7_03_24_Reps_78","D7_M7_03_24_Series_78","D7_M7_03_24_Peso_78");
        wordList.add(exerciseItem19);

        // The musculo_9 block starts here; its items come after every musculo_8 item, so their
        // adapter positions are 12 and up.
        ExerciseItem exerciseItem29 = new ExerciseItem(StringTokens.tokenKett06, R.string.kett_06, R.string.musculo_9,
                ExerciseImageUrls.imageKett06, R.string.kett_06,"D7_M7_03_03_Notas_57","D7_M7_03_03_Reps_57","D7_M7_03_03_Series_57","D7_M7_03_03_Peso_57");
        wordList.add(exerciseItem29);

        ExerciseItem exerciseItem3 = new ExerciseItem(StringTokens.tokenKett13, R.string.kett_13, R.string.musculo_9,
                ExerciseImageUrls.imageKett13, R.string.kett_13,"D7_M7_03_04_Notas_58","D7_M7_03_04_Reps_58","D7_M7_03_04_Series_58","D7_M7_03_04_Peso_58");
        wordList.add(exerciseItem3);

        ExerciseItem exerciseItem6B = new ExerciseItem(StringTokens.tokenKett31, R.string.kett_31,  R.string.musculo_9,
                ExerciseImageUrls.imageKett31, R.string.kett_31,"D7_M7_03_06_Notas_60","D7_M7_03_06_Reps_60","D7_M7_03_06_Series_60","D7_M7_03_06_Peso_60");
        wordList.add(exerciseItem6B);

        ExerciseItem exerciseItem20 = new ExerciseItem(StringTokens.tokenKett36, R.string.kett_36,  R.string.musculo_9,
                ExerciseImageUrls.imageKett36, R.string.kett_36,"D7_M7_03_07_Notas_61","D7_M7_03_07_Reps_61","D7_M7_03_07_Series_61","D7_M7_03_07_Peso_61");
        wordList.add(exerciseItem20);

        ExerciseItem exerciseItem7B = new ExerciseItem(StringTokens.tokenKett37, R.string.kett_37, R.string.musculo_9,
                ExerciseImageUrls.imageKett37, R.string.kett_37,"D7_M7_03_08_Notas_62","D7_M7_03_08_Reps_62","D7_M7_03_08_Series_62","D7_M7_03_08_Peso_62");
        wordList.add(exerciseItem7B);

        ExerciseItem exerciseItem9 = new ExerciseItem(StringTokens.tokenKett41, R.string.kett_41, R.string.musculo_9,
                ExerciseImageUrls.imageKett41, R.string.kett_41,"D7_M7_03_12_Notas_66","D7_M7_03_12_Reps_66","D7_M7_03_12_Series_66","D7_M7_03_12_Peso_66");
        wordList.add(exerciseItem9);

        ExerciseItem exerciseItem10B = new ExerciseItem(StringTokens.tokenKett42, R.string.kett_42, R.string.musculo_9,
                ExerciseImageUrls.imageKett42, R.string.kett_42,"D7_M7_03_13_Notas_67","D7_M7_03_13_Reps_67","D7_M7_03_13_Series_67","D7_M7_03_13_Peso_67");
        wordList.add(exerciseItem10B);

        ExerciseItem exerciseItem13 = new ExerciseItem(StringTokens.tokenKett48, R.string.kett_48, R.string.musculo_9,
                ExerciseImageUrls.imageKett48, R.string.kett_48,"D7_M7_03_19_Notas_73","D7_M7_03_19_Reps_73","D7_M7_03_19_Series_73","D7_M7_03_19_Peso_73");
        wordList.add(exerciseItem13);

        ExerciseItem exerciseItem14B = new ExerciseItem(StringTokens.tokenKett49, R.string.kett_49, R.string.musculo_9,
                ExerciseImageUrls.imageKett49, R.string.kett_49,"D7_M7_03_20_Notas_74","D7_M7_03_20_Reps_74","D7_M7_03_20_Series_74","D7_M7_03_20_Peso_74");
        wordList.add(exerciseItem14B);

        ExerciseItem exerciseItem15 = new ExerciseItem(StringTokens.tokenKett50, R.string.kett_50, R.string.musculo_9,
                ExerciseImageUrls.imageKett50, R.string.kett_50,"D7_M7_03_21_Notas_75","D7_M7_03_21_Reps_75","D7_M7_03_21_Series_75","D7_M7_03_21_Peso_75");
        wordList.add(exerciseItem15);

        ExerciseItem exerciseItem16 = new ExerciseItem(StringTokens.tokenKett51, R.string.kett_51, R.string.musculo_9,
                ExerciseImageUrls.imageKett51, R.string.kett_51,"D7_M7_03_22_Notas_76","D7_M7_03_22_Reps_76","D7_M7_03_22_Series_76","D7_M7_03_22_Peso_76");
        wordList.add(exerciseItem16);

        ExerciseItem exerciseItem17 = new ExerciseItem(StringTokens.tokenKett54, R.string.kett_54, R.string.musculo_9,
                ExerciseImageUrls.imageKett54, R.string.kett_54,"D7_M7_03_25_Notas_79","D7_M7_03_25_Reps_79","D7_M7_03_25_Series_79","D7_M7_03_25_Peso_79");
        wordList.add(exerciseItem17);

        ExerciseItem exerciseItem19B = new ExerciseItem(StringTokens.tokenKett55, R.string.kett_55, R.string.musculo_9,
                ExerciseImageUrls.imageKett55, R.string.kett_55,"D7_M7_03_26_Notas_80","D7_M7_03_26_Reps_80","D7_M7_03_26_Series_80","D7_M7_03_26_Peso_80");
        wordList.add(exerciseItem19B);

        ExerciseItem exerciseItem20Z = new ExerciseItem(StringTokens.tokenKett56, R.string.kett_56, R.string.musculo_9,
                ExerciseImageUrls.imageKett56, R.string.kett_56,"D7_M7_03_27_Notas_81","D7_M7_03_27_Reps_81","D7_M7_03_27_Series_81","D7_M7_03_27_Peso_81");
        wordList.add(exerciseItem20Z);

        ExerciseItem exerciseItem21 = new ExerciseItem(StringTokens.tokenKett58, R.string.kett_58, R.string.musculo_9,
                ExerciseImageUrls.imageKett58, R.string.kett_58,"D7_M7_03_28_Notas_82","D7_M7_03_28_Reps_82","D7_M7_03_28_Series_82","D7_M7_03_28_Peso_82");
        wordList.add(exerciseItem21);

        ExerciseItem exerciseItem22A = new ExerciseItem(StringTokens.tokenKett59, R.string.kett_59, R.string.musculo_9,
                ExerciseImageUrls.imageKett59, R.string.kett_59,"D7_M7_03_29_Notas_83","D7_M7_03_29_Reps_83","D7_M7_03_29_Series_83","D7_M7_03_29_Peso_83");
        wordList.add(exerciseItem22A);

        // The last entry, at adapter position 28 (the 29th item), uses sequence 30 and suffix 84.
        ExerciseItem exerciseItem23B = new ExerciseItem(StringTokens.tokenKett60, R.string.kett_60, R.string.musculo_9,
                ExerciseImageUrls.imageKett60, R.string.kett_60,"D7_M7_03_30_Notas_84","D7_M7_03_30_Reps_84","D7_M7_03_30_Series_84","D7_M7_03_30_Peso_84");
        wordList.add(exerciseItem23B);
    }



}
