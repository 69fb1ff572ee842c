/*
 * Shows a single-column list of 28 fixed exercise items and, when one is tapped, hands it to
 * WordActivity, possibly followed by a full-screen ad. onCreateView starts the ads SDK, begins
 * loading an interstitial, opens the "spWords" preferences and fills the exercises list that both
 * the adapter and onItemClick read. A tap copies the item's fields into "spWords", starts
 * WordActivity with no extras, then reads four boolean flags from "MyPrf2023_1". The ad is shown
 * only when all four flags are false and a loaded ad is already present. The interstitialAd field
 * is written by asynchronous load callbacks and read on the tap path, so a tap may arrive before
 * any ad exists.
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

import app.routine3.RoutineAdapter;

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Implements RoutineAdapter.OnItemClickListener so the adapter reports taps back here. The tapped
 * position is then looked up in the same exercises list the adapter was built with.
 */
public class ExerciseFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Backs both the adapter and onItemClick. It is created anew in each onCreateView and filled
     * in insertion order, so a list index equals the position the RecyclerView reports.
     */
    private List<ExerciseItem> exercises;
    /**
     * Preferences file "spWords", opened in onCreateView. onItemClick writes the tapped exercise
     * here for WordActivity to read, so the field is null until the view has been created.
     */
    private SharedPreferences wordPrefs;
    /**
     * Holds a loaded ad after onAdLoaded. It is null before loading finishes and after
     * onAdFailedToLoad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Works in a fixed order: start the ads SDK, request an interstitial, open preferences, wire
     * the RecyclerView to an adapter over an empty list, then fill that list before returning the
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion listener does nothing, and the ad load below is issued right away rather
        // than waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {    }
        });

        // A default request built with no extra options set on the builder.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous and takes its ad unit id from string resources. Its result
        // arrives in one of the two callbacks below, possibly after the user has already tapped an
        // item.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field makes onItemClick skip the show step when loading
                        // failed.
                        interstitialAd = null;
                    }
                });

        // getActivity() needs the fragment to be attached, which holds while onCreateView runs.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty. loadExerciseList adds all 28
        // items to this same list object before the view is returned.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        // Tells the RecyclerView that adapter content changes do not alter its own size, so it
        // need not re-measure itself for them.
        mRecyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, one exercise per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(adapter);

        // Must run after exercises is created above, and before any tap can reach onItemClick.
        loadExerciseList();

        return view;
    }

    /**
     * Copies the tapped item's nine fields into "spWords", opens WordActivity, then decides
     * whether to show the interstitial.
     */
    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and must lie in 0..27. For example, tapping the third
        // row gives position 2, which selects the item built as item3.
        ExerciseItem currentExerciseItem = exercises.get(position);
        int word = currentExerciseItem.getWord();
        int pos = currentExerciseItem.getPos();
        String gif = currentExerciseItem.getGif();
        int texto = currentExerciseItem.getTexto();
        String notas = currentExerciseItem.getNotas();
        String video = currentExerciseItem.getVideo();
        String reps = currentExerciseItem.getReps();
        String series = currentExerciseItem.getSeries();
        String peso = currentExerciseItem.getPeso();

        // Each tap overwrites the same nine keys, so only the most recently tapped exercise is
        // kept.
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

        // apply updates the in-memory preferences at once and writes to disk in the background.
        // That is why WordActivity, reading "spWords", sees the new values even before the disk
        // write ends.
        editor.apply();

        // No extras are attached; the exercise reaches WordActivity only through the "spWords"
        // preferences written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Verificar si el usuario no está suscrito antes de mostrar el anuncio
        if (!isSubscriptionFlagSet(SubsActivity.firstSubscriptionKey) &&
                !isSubscriptionFlagSet(SubsActivity.secondSubscriptionKey) &&
                !isSubscriptionFlagSet(SubsActivity.thirdSubscriptionKey) &&
                !isAdFreeFlagSet(SubsActivity.purchaseFlagKey)) {

            // Null while the load is pending or after it failed. In that case the tap only opens
            // WordActivity, with no ad.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }
    /**
     * Reads a boolean from "MyPrf2023_1". A key that was never written reads as false, so a
     * missing purchase flag counts as not ad-free and the ad may show.
     */
    public boolean isAdFreeFlagSet(String flag) {
        // Obtener las SharedPreferences
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);

        // Obtener el valor booleano de la bandera y devolverlo
        return prefs.getBoolean(flag, false);
    }
    /**
     * Same lookup in the same preferences file as isAdFreeFlagSet. onItemClick calls it with each
     * of three subscription keys, and the ad is eligible only when all three and the purchase flag
     * read false.
     */
    public boolean isSubscriptionFlagSet(String flag) {
        // Obtener las SharedPreferences
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);

        // Obtener el valor booleano de la bandera y devolverlo
        return prefs.getBoolean(flag, false);
    }
    /**
     * Appends 28 items in a fixed order that becomes their on-screen order. Each key string
     * follows D1_M3_03_NN_<field>_MM, where NN is the 1-based list position and MM is NN plus 54.
     * For example, item1 uses 01 and 55, and item28 uses 28 and 82.
     */
    private void loadExerciseList() {
        // Every item passes its R.string.kett_ resource twice, as the second and fifth arguments,
        // and all items share R.string.musculo_12. Within one item, the token, string resource and
        // image all carry the same kett number.
        ExerciseItem item1 = new ExerciseItem(StringTokens.tokenKett01, R.string.kett_01, R.string.musculo_12
                , ExerciseImageUrls.imageKett01, R.string.kett_01, "D1_M3_03_01_Notas_55", "D1_M3_03_01_Reps_55", "D1_M3_03_01_Series_55", "D1_M3_03_01_Peso_55");
        exercises.add(item1);

        ExerciseItem item2 = new ExerciseItem(StringTokens.tokenKett02, R.string.kett_02, R.string.musculo_12
                , ExerciseImageUrls.imageKett02, R.string.kett_02, "D1_M3_03_02_Notas_56", "D1_M3_03_02_Reps_56", "D1_M3_03_02_Series_56", "D1_M3_03_02_Peso_56");
        exercises.add(item2);

        ExerciseItem item3 = new ExerciseItem(StringTokens.tokenKett03, R.string.kett_03, R.string.musculo_12
                , ExerciseImageUrls.imageKett03, R.string.kett_03, "D1_M3_03_03_Notas_57", "D1_M3_03_03_Reps_57", "D1_M3_03_03_Series_57", "D1_M3_03_03_Peso_57");
        exercises.add(item3);

        ExerciseItem item4 = new ExerciseItem(StringTokens.tokenKett04, R.string.kett_04, R.string.musculo_12
                , ExerciseImageUrls.imageKett04, R.string.kett_04, "D1_M3_03_04_Notas_58", "D1_M3_03_04_Reps_58", "D1_M3_03_04_Series_58", "D1_M3_03_04_Peso_58");
        exercises.add(item4);

        ExerciseItem item5 = new ExerciseItem(StringTokens.tokenKett05, R.string.kett_05, R.string.musculo_12
                , ExerciseImageUrls.imageKett05, R.string.kett_05, "D1_M3_03_05_Notas_59", "D1_M3_03_05_Reps_59", "D1_M3_03_05_Series_59", "D1_M3_03_05_Peso_59");
        exercises.add(item5);

        ExerciseItem item6 = new ExerciseItem(StringTokens.tokenKett06, R.string.kett_06, R.string.musculo_12
                , ExerciseImageUrls.imageKett06, R.string.kett_06, "D1_M3_03_06_Notas_60", "D1_M3_03_06_Reps_60", "D1_M3_03_06_Series_60", "D1_M3_03_06_Peso_60");
        exercises.add(item6);

        ExerciseItem item7 = new ExerciseItem(StringTokens.tokenKett07, R.string.kett_07, R.string.musculo_12
                , ExerciseImageUrls.imageKett07, R.string.kett_07, "D1_M3_03_07_Notas_61", "D1_M3_03_07_Reps_61", "D1_M3_03_07_Series_61", "D1_M3_03_07_Peso_61");
        exercises.add(item7);

        ExerciseItem item8 = new ExerciseItem(StringTokens.tokenKett08, R.string.kett_08, R.string.musculo_12
                , ExerciseImageUrls.imageKett08, R.string.kett_08, "D1_M3_03_08_Notas_62", "D1_M3_03_08_Reps_62", "D1_M3_03_08_Series_62", "D1_M3_03_08_Peso_62");
        exercises.add(item8);

        ExerciseItem item9 = new ExerciseItem(StringTokens.tokenKett09, R.string.kett_09, R.string.musculo_12
                , ExerciseImageUrls.imageKett09, R.string.kett_09, "D1_M3_03_09_Notas_63", "D1_M3_03_09_Reps_63", "D1_M3_03_09_Series_63", "D1_M3_03_09_Peso_63");
        exercises.add(item9);

        ExerciseItem item10 = new ExerciseItem(StringTokens.tokenKett10, R.string.kett_10, R.string.musculo_12
                , ExerciseImageUrls.imageKett10, R.string.kett_10, "D1_M3_03_10_Notas_64", "D1_M3_03_10_Reps_64", "D1_M3_03_10_Series_64", "D1_M3_03_10_Peso_64");
        exercises.add(item10);

        ExerciseItem item11 = new ExerciseItem(StringTokens.tokenKett11, R.string.kett_11, R.string.musculo_12
                , ExerciseImageUrls.imageKett11, R.string.kett_11, "D1_M3_03_11_Notas_65", "D1_M3_03_11_Reps_65", "D1_M3_03_11_Series_65", "D1_M3_03_11_Peso_65");
        exercises.add(item11);

        // From here the kett number no longer equals the list position. item12 uses kett 15, while
        // its key strings keep the position numbering, 12 and 66.
        ExerciseItem item12 = new ExerciseItem(StringTokens.tokenKett15, R.string.kett_15, R.string.musculo_12
                , ExerciseImageUrls.imageKett15, R.string.kett_15, "D1_M3_03_12_Notas_66", "D1_M3_03_12_Reps_66", "D1_M3_03_12_Series_66", "D1_M3_03_12_Peso_66");
        exercises.add(item12);

        ExerciseItem item13 = new ExerciseItem(StringTokens.tokenKett16, R.string.kett_16, R.string.musculo_12
                , ExerciseImageUrls.imageKett16, R.string.kett_16, "D1_M3_03_13_Notas_67", "D1_M3_03_13_Reps_67", "D1_M3_03_13_Series_67", "D1_M3_03_13_Peso_67");
        exercises.add(item13);

        ExerciseItem item14 = new ExerciseItem(StringTokens.tokenKett17, R.string.kett_17, R.string.musculo_12
                , ExerciseImageUrls.imageKett17, R.string.kett_17, "D1_M3_03_14_Notas_68", "D1_M3_03_14_Reps_68", "D1_M3_03_14_Series_68", "D1_M3_03_14_Peso_68");
        exercises.add(item14);

        ExerciseItem item15 = new ExerciseItem(StringTokens.tokenKett18, R.string.kett_18, R.string.musculo_12
                , ExerciseImageUrls.imageKett18, R.string.kett_18, "D1_M3_03_15_Notas_69", "D1_M3_03_15_Reps_69", "D1_M3_03_15_Series_69", "D1_M3_03_15_Peso_69");
        exercises.add(item15);

        ExerciseItem item16 = new ExerciseItem(StringTokens.tokenKett19, R.string.kett_19, R.string.musculo_12
                , ExerciseImageUrls.imageKett19, R.string.kett_19, "D1_M3_03_16_Notas_70", "D1_M3_03_16_Reps_70", "D1_M3_03_16_Series_70", "D1_M3_03_16_Peso_70");
        exercises.add(item16);

        ExerciseItem item17 = new ExerciseItem(StringTokens.tokenKett20, R.string.kett_20, R.string.musculo_12
                , ExerciseImageUrls.imageKett20, R.string.kett_20, "D1_M3_03_17_Notas_71", "D1_M3_03_17_Reps_71", "D1_M3_03_17_Series_71", "D1_M3_03_17_Peso_71");
        exercises.add(item17);

        ExerciseItem item18 = new ExerciseItem(StringTokens.tokenKett21, R.string.kett_21, R.string.musculo_12
                , ExerciseImageUrls.imageKett21, R.string.kett_21, "D1_M3_03_18_Notas_72", "D1_M3_03_18_Reps_72", "D1_M3_03_18_Series_72", "D1_M3_03_18_Peso_72");
        exercises.add(item18);

        ExerciseItem item19 = new ExerciseItem(StringTokens.tokenKett22, R.string.kett_22, R.string.musculo_12
                , ExerciseImageUrls.imageKett22, R.string.kett_22, "D1_M3_03_19_Notas_73", "D1_M3_03_19_Reps_73", "D1_M3_03_19_Series_73", "D1_M3_03_19_Peso_73");
        exercises.add(item19);

        // The kett numbering jumps again, to 25, while the keys continue by position with 20 and
        // 74.
        ExerciseItem item20 = new ExerciseItem(StringTokens.tokenKett25, R.string.kett_25, R.string.musculo_12
                , ExerciseImageUrls.imageKett25, R.string.kett_25, "D1_M3_03_20_Notas_74", "D1_M3_03_20_Reps_74", "D1_M3_03_20_Series_74", "D1_M3_03_20_Peso_74");
        exercises.add(item20);

        ExerciseItem item21 = new ExerciseItem(StringTokens.tokenKett26, R.string.kett_26, R.string.musculo_12
                , ExerciseImageUrls.imageKett26, R.string.kett_26, "D1_M3_03_21_Notas_75", "D1_M3_03_21_Reps_75", "D1_M3_03_21_Series_75", "D1_M3_03_21_Peso_75");
        exercises.add(item21);

        // kett 33 at position 22, so its keys use 22 and 76.
        ExerciseItem item22 = new ExerciseItem(StringTokens.tokenKett33, R.string.kett_33, R.string.musculo_12
                , ExerciseImageUrls.imageKett33, R.string.kett_33, "D1_M3_03_22_Notas_76", "D1_M3_03_22_Reps_76", "D1_M3_03_22_Series_76", "D1_M3_03_22_Peso_76");
        exercises.add(item22);

        ExerciseItem item23 = new ExerciseItem(StringTokens.tokenKett44, R.string.kett_44, R.string.musculo_12
                , ExerciseImageUrls.imageKett44, R.string.kett_44, "D1_M3_03_23_Notas_77", "D1_M3_03_23_Reps_77", "D1_M3_03_23_Series_77", "D1_M3_03_23_Peso_77");
        exercises.add(item23);

        ExerciseItem item24 = new ExerciseItem(StringTokens.tokenKett45, R.string.kett_45, R.string.musculo_12
                , ExerciseImageUrls.imageKett45, R.string.kett_45, "D1_M3_03_24_Notas_78", "D1_M3_03_24_Reps_78", "D1_M3_03_24_Series_78", "D1_M3_03_24_Peso_78");
        exercises.add(item24);

        ExerciseItem item25 = new ExerciseItem(StringTokens.tokenKett46, R.string.kett_46, R.string.musculo_12
                , ExerciseImageUrls.imageKett46, R.string.kett_46, "D1_M3_03_25_Notas_79", "D1_M3_03_25_Reps_79", "D1_M3_03_25_Series_79", "D1_M3_03_25_Peso_79");
        exercises.add(item25);

        ExerciseItem item26 = new ExerciseItem(StringTokens.tokenKett47, R.string.kett_47, R.string.musculo_12
                , ExerciseImageUrls.imageKett47, R.string.kett_47, "D1_M3_03_26_Notas_80", "D1_M3_03_26_Reps_80", "D1_M3_03_26_Series_80", "D1_M3_03_26_Peso_80");
        exercises.add(item26);

        ExerciseItem item27 = new ExerciseItem(StringTokens.tokenKett48, R.string.kett_48, R.string.musculo_12
                , ExerciseImageUrls.imageKett48, R.string.kett_48, "D1_M3_03_27_Notas_81", "D1_M3_03_27_Reps_81", "D1_M3_03_27_Series_81", "D1_M3_03_27_Peso_81");
        exercises.add(item27);

        // This is the last entry, kett 51 at position 28 with keys 28 and 82. It leaves the list
        // at 28 items, so 27 is the highest position onItemClick can receive.
        ExerciseItem item28 = new ExerciseItem(StringTokens.tokenKett51, R.string.kett_51, R.string.musculo_12
                , ExerciseImageUrls.imageKett51, R.string.kett_51, "D1_M3_03_28_Notas_82", "D1_M3_03_28_Reps_82", "D1_M3_03_28_Series_82", "D1_M3_03_28_Peso_82");
        exercises.add(item28);
    }
}
