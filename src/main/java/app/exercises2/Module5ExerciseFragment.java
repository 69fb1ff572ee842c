/*
 * Shows a fixed, single-column list of nineteen exercises. When one is tapped, it copies that
 * exercise's fields into the "spWords" preferences and opens WordActivity. onCreateView starts the
 * ad SDK, requests an interstitial in the background, binds a RoutineAdapter to the exercises list
 * and then fills that list through loadExercises. onItemClick reads the tapped item by its adapter
 * position, writes its values under fixed keys and then calls showInterstitialIfNotPurchased. That
 * method shows the loaded ad only when none of four flags in "MyPrf2023_1" is set. The
 * interstitialAd field is shared between the asynchronous load callback and the click path.
 */
package app.exercises2;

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
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself with RoutineAdapter as the click listener, so taps come back to onItemClick
 * with the row position.
 */
public class Module5ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Backing list for the adapter; the index order here is the position order that onItemClick
     * relies on.
     */
    private List<ExerciseItem> exercises;
    /**
     * Opened in onCreateView; onItemClick writes through it, so clicks work only after the view
     * has been created.
     */
    private SharedPreferences wordPrefs;
    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails; it is
     * written from the callback and read on click.
     */
    private InterstitialAd interstitialAd;

    /**
     * Looks up the file on each call and needs getActivity() to be non-null, so it is usable only
     * while the fragment is attached.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", android.content.Context.MODE_PRIVATE);
    }

    /**
     * Any one true flag suppresses the ad. Flags absent from the file read as false, so with no
     * flags stored the ad is shown whenever one has loaded.
     */
    private void showInterstitialIfNotPurchased() {
        boolean isPurchased = hasPurchasedKey(SubsActivity.firstSubscriptionKey) || hasPurchasedKey(SubsActivity.secondSubscriptionKey) ||
                hasPurchasedKey(SubsActivity.thirdSubscriptionKey) || hasUnlockedKey(SubsActivity.purchaseFlagKey);

        // The null check covers both a load still pending and a failed load; in either case the
        // tap just opens the next screen with no ad.
        if (!isPurchased && interstitialAd != null) {
            interstitialAd.show(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Inicialización de AdMob
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Cargar anuncio intersticial
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is issued right after initialize without waiting for its empty completion
        // listener. The result arrives later through the callback, so an early tap can find
        // interstitialAd still null.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

        // Mode 0 is Context.MODE_PRIVATE, the same mode getPreferences spells out by name.
        wordPrefs = getActivity().getSharedPreferences("spWords", 0);

        // Creación del ArrayList para los ejercicios
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter is built around the exercises list while it is still empty; loadExercises
        // fills it after setAdapter.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return view;
    }

    /**
     * Builds the entries in display order. Each pairs a token, image URL and swiss_NN string
     * resource of the same number, passes that resource twice, shares musculo_6, and carries four
     * distinct string keys whose trailing number runs from 55 to 73.
     */
    private void loadExercises() {

        ExerciseItem exercise1 = new ExerciseItem(StringTokens.tokenSwiss02, R.string.swiss_02, R.string.musculo_6, ExerciseImageUrls.imageSwiss02, R.string.swiss_02, "D4_M5_05_01_Notas_55", "D4_M5_05_01_Reps_55", "D4_M5_05_01_Series_55", "D4_M5_05_01_Peso_55");
        exercises.add(exercise1);
        ExerciseItem exercise2 = new ExerciseItem(StringTokens.tokenSwiss10, R.string.swiss_10, R.string.musculo_6, ExerciseImageUrls.imageSwiss10, R.string.swiss_10, "D4_M5_05_02_Notas_56", "D4_M5_05_02_Reps_56", "D4_M5_05_02_Series_56", "D4_M5_05_02_Peso_56");
        exercises.add(exercise2);
        ExerciseItem exercise3 = new ExerciseItem(StringTokens.tokenSwiss11, R.string.swiss_11, R.string.musculo_6, ExerciseImageUrls.imageSwiss11, R.string.swiss_11, "D4_M5_05_03_Notas_57", "D4_M5_05_03_Reps_57", "D4_M5_05_03_Series_57", "D4_M5_05_03_Peso_57");
        exercises.add(exercise3);
        ExerciseItem exercise4 = new ExerciseItem(StringTokens.tokenSwiss20, R.string.swiss_20, R.string.musculo_6, ExerciseImageUrls.imageSwiss20, R.string.swiss_20, "D4_M5_05_04_Notas_58", "D4_M5_05_04_Reps_58", "D4_M5_05_04_Series_58", "D4_M5_05_04_Peso_58");
        exercises.add(exercise4);
        ExerciseItem exercise5 = new ExerciseItem(StringTokens.tokenSwiss21, R.string.swiss_21, R.string.musculo_6, ExerciseImageUrls.imageSwiss21, R.string.swiss_21, "D4_M5_05_05_Notas_59", "D4_M5_05_05_Reps_59", "D4_M5_05_05_Series_59", "D4_M5_05_05_Peso_59");
        exercises.add(exercise5);
        ExerciseItem exercise6 = new ExerciseItem(StringTokens.tokenSwiss22, R.string.swiss_22, R.string.musculo_6, ExerciseImageUrls.imageSwiss22, R.string.swiss_22, "D4_M5_05_06_Notas_60", "D4_M5_05_06_Reps_60", "D4_M5_05_06_Series_60", "D4_M5_05_06_Peso_60");
        exercises.add(exercise6);
        ExerciseItem exercise7 = new ExerciseItem(StringTokens.tokenSwiss23, R.string.swiss_23, R.string.musculo_6, ExerciseImageUrls.imageSwiss23, R.string.swiss_23, "D4_M5_05_07_Notas_61", "D4_M5_05_07_Reps_61", "D4_M5_05_07_Series_61", "D4_M5_05_07_Peso_61");
        exercises.add(exercise7);
        ExerciseItem exercise8 = new ExerciseItem(StringTokens.tokenSwiss27, R.string.swiss_27, R.string.musculo_6, ExerciseImageUrls.imageSwiss27, R.string.swiss_27, "D4_M5_05_08_Notas_62", "D4_M5_05_08_Reps_62", "D4_M5_05_08_Series_62", "D4_M5_05_08_Peso_62");
        exercises.add(exercise8);
        ExerciseItem exercise9 = new ExerciseItem(StringTokens.tokenSwiss30, R.string.swiss_30, R.string.musculo_6, ExerciseImageUrls.imageSwiss30, R.string.swiss_30, "D4_M5_05_09_Notas_63", "D4_M5_05_09_Reps_63", "D4_M5_05_09_Series_63", "D4_M5_05_09_Peso_63");
        exercises.add(exercise9);
        ExerciseItem exercise10 = new ExerciseItem(StringTokens.tokenSwiss31, R.string.swiss_31, R.string.musculo_6, ExerciseImageUrls.imageSwiss31, R.string.swiss_31, "D4_M5_05_10_Notas_64", "D4_M5_05_10_Reps_64", "D4_M5_05_10_Series_64", "D4_M5_05_10_Peso_64");
        exercises.add(exercise10);
        ExerciseItem exercise11 = new ExerciseItem(StringTokens.tokenSwiss39, R.string.swiss_39, R.string.musculo_6, ExerciseImageUrls.imageSwiss39, R.string.swiss_39, "D4_M5_05_11_Notas_65", "D4_M5_05_11_Reps_65", "D4_M5_05_11_Series_65", "D4_M5_05_11_Peso_65");
        exercises.add(exercise11);
        ExerciseItem exercise12 = new ExerciseItem(StringTokens.tokenSwiss40, R.string.swiss_40, R.string.musculo_6, ExerciseImageUrls.imageSwiss40, R.string.swiss_40, "D4_M5_05_12_Notas_66", "D4_M5_05_12_Reps_66", "D4_M5_05_12_Series_66", "D4_M5_05_12_Peso_66");
        exercises.add(exercise12);
        ExerciseItem exercise13 = new ExerciseItem(StringTokens.tokenSwiss41, R.string.swiss_41, R.string.musculo_6, ExerciseImageUrls.imageSwiss41, R.string.swiss_41, "D4_M5_05_13_Notas_67", "D4_M5_05_13_Reps_67", "D4_M5_05_13_Series_67", "D4_M5_05_13_Peso_67");
        exercises.add(exercise13);
        ExerciseItem exercise14 = new ExerciseItem(StringTokens.tokenSwiss42, R.string.swiss_42, R.string.musculo_6, ExerciseImageUrls.imageSwiss42, R.string.swiss_42, "D4_M5_05_14_Notas_68", "D4_M5_05_14_Reps_68", "D4_M5_05_14_Series_68", "D4_M5_05_14_Peso_68");
        exercises.add(exercise14);
        ExerciseItem exercise15 = new ExerciseItem(StringTokens.tokenSwiss43, R.string.swiss_43, R.string.musculo_6, ExerciseImageUrls.imageSwiss43, R.string.swiss_43, "D4_M5_05_15_Notas_69", "D4_M5_05_15_Reps_69", "D4_M5_05_15_Series_69", "D4_M5_05_15_Peso_69");
        exercises.add(exercise15);
        ExerciseItem exercise16 = new ExerciseItem(StringTokens.tokenSwiss44, R.string.swiss_44, R.string.musculo_6, ExerciseImageUrls.imageSwiss44, R.string.swiss_44, "D4_M5_05_16_Notas_70", "D4_M5_05_16_Reps_70", "D4_M5_05_16_Series_70", "D4_M5_05_16_Peso_70");
        exercises.add(exercise16);
        ExerciseItem exercise17 = new ExerciseItem(StringTokens.tokenSwiss48, R.string.swiss_48, R.string.musculo_6, ExerciseImageUrls.imageSwiss48, R.string.swiss_48, "D4_M5_05_17_Notas_71", "D4_M5_05_17_Reps_71", "D4_M5_05_17_Series_71", "D4_M5_05_17_Peso_71");
        exercises.add(exercise17);
        ExerciseItem exercise18 = new ExerciseItem(StringTokens.tokenSwiss50, R.string.swiss_50, R.string.musculo_6, ExerciseImageUrls.imageSwiss50, R.string.swiss_50, "D4_M5_05_18_Notas_72", "D4_M5_05_18_Reps_72", "D4_M5_05_18_Series_72", "D4_M5_05_18_Peso_72");
        exercises.add(exercise18);
        ExerciseItem exercise19 = new ExerciseItem(StringTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_6, ExerciseImageUrls.imageSwiss52, R.string.swiss_52, "D4_M5_05_19_Notas_73", "D4_M5_05_19_Reps_73", "D4_M5_05_19_Series_73", "D4_M5_05_19_Peso_73");
        exercises.add(exercise19);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter. Tapping the third row gives position 2, which is
        // exercise3 (tokenSwiss11). A position outside 0–18 makes the list throw
        // IndexOutOfBoundsException.
        ExerciseItem exerciseItem = exercises.get(position);

        int wordIdentifier = exerciseItem.getWord();
        int positionIdentifier = exerciseItem.getPos();
        String gifImageUrl = exerciseItem.getGif();
        int textIdentifier = exerciseItem.getTexto();
        String descriptionText = exerciseItem.getNotas();
        String videoUrl = exerciseItem.getVideo();
        String repeticionesText = exerciseItem.getReps();
        String seriesText = exerciseItem.getSeries();
        String pesoText = exerciseItem.getPeso();

        // Nothing is put in the Intent, so these nine keys in "spWords" are the only data handed
        // over. Their names must match whatever reads them, and each tap overwrites the previous
        // values.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", wordIdentifier);
        editor.putInt("pos", positionIdentifier);
        editor.putString("gif", gifImageUrl);
        editor.putInt("texto", textIdentifier);
        editor.putString("notas", descriptionText);
        editor.putString("video", videoUrl);
        editor.putString("reps", repeticionesText);
        editor.putString("series", seriesText);
        editor.putString("peso", pesoText);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the values are readable in the same process right away.
        editor.apply();

        // The activity is requested before the ad check runs, so any ad is shown after navigation
        // has started.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialIfNotPurchased();
    }

    /**
     * Same lookup as hasPurchasedKey; both return false when the key is missing.
     */
    public boolean hasUnlockedKey(String key) {
        return getPreferences().getBoolean(key, false);
    }

    /**
     * Treats the product id as a boolean key in "MyPrf2023_1", defaulting to false.
     */
    public boolean hasPurchasedKey(String productId) {
        return getPreferences().getBoolean(productId, false);
    }
}
