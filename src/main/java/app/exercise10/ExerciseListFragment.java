/*
 * Shows a one-column list of exercise entries, records the tapped entry in shared preferences for
 * WordActivity to read, opens WordActivity, and may show a full-screen ad. onCreateView starts the
 * ad load, opens the "spWords" preferences, builds the list in loadExercises and wires this
 * fragment as the list's click listener, so every field onItemClick uses is set by then. Taps flow
 * from the adapter into onItemClick, which copies the chosen item's fields into preferences before
 * starting the activity. Ad display is gated by boolean flags read from a second preferences file
 * through getSharedPrefs.
 */
package app.exercise10;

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
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Acts as the RoutineAdapter click listener, so the positions it receives are looked up in the
 * exercises list this fragment owns.
 */
public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Filled once per onCreateView by loadExercises; onItemClick indexes it by adapter position,
     * so the order items are added in is the order positions map to.
     */
    private List<ExerciseItem> exercises;
    /**
     * Opened in onCreateView and used only by onItemClick to hand the selected item to
     * WordActivity; it is null until onCreateView has run.
     */
    private SharedPreferences prefs;
    /**
     * Stays null until the asynchronous load succeeds and is set back to null on load failure, so
     * a tap before the ad arrives simply shows nothing.
     */
    private @Nullable InterstitialAd interstitialAd;

    /**
     * Opens the file that holds the subscription and purchase flags, separate from the "spWords"
     * file used for the hand-off. It calls getActivity(), so the fragment must be attached when
     * any flag check runs, or the call fails with a NullPointerException.
     */
    private SharedPreferences getSharedPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when no subscription or unlock flag is stored.
    private void showAdIfAllowed() {
        // All four stored flags must be false and an ad must have finished loading. Because each
        // lookup defaults to false, a key that was never written counts as not subscribed. For
        // example, if only the second subscription key holds true, the second clause is false and
        // no ad is shown.
        if (!isSubscribedTo(SubsActivity.firstSubscriptionKey) && !isSubscribedTo(SubsActivity.secondSubscriptionKey) && !isSubscribedTo(SubsActivity.thirdSubscriptionKey) && !isFeatureUnlocked(SubsActivity.purchaseFlagKey) && interstitialAd != null)
            interstitialAd.show(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container (false), because the fragment
        // manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion listener is empty, and the ad load below is started straight away rather
        // than waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // A new default request is built on each onCreateView, so every view creation starts a
        // fresh interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load an ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field on failure keeps showAdIfAllowed from showing an
                        // earlier ad object that this fragment still holds.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Runs later, on the callback, so the field may still be null when the
                        // user first taps an item.
                        interstitialAd = ad;
                    }
                });

        // This preferences file is the channel to WordActivity: onItemClick writes the selected
        // item's fields here under fixed keys.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list is created before the adapter is built so that the adapter and onItemClick
        // refer to the same instance; loadExercises fills it after the adapter is attached.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Items are added only after setAdapter, with no change notification in this method, so
        // the list is filled before the first layout pass.
        loadExercises();

        return view;
    }

    /**
     * Adds eighteen ExerciseItem entries in a fixed order, each built from a token, a string
     * resource id, the shared musculo_12 resource, an image URL, the same resource id again, and
     * four preference-style keys. The keys follow one pattern: the k-th entry uses the segment
     * "05_" plus the two-digit k, and a suffix of 54 + k. For example, the 10th entry uses
     * "D1_M3_05_10_..._64". Calling this twice would append duplicates, because the list is never
     * cleared here.
     */
    private void loadExercises() {
        String tokenSwiss01 = StringTokens.tokenSwiss01;
        int swiss_01 = R.string.swiss_01;
        int musculo_12 = R.string.musculo_12;
        String imageSwiss01 = ExerciseImageUrls.imageSwiss01;
        String d1_m3_05_01_notas_55 = "D1_M3_05_01_Notas_55";
        String d1_m3_05_01_reps_55 = "D1_M3_05_01_Reps_55";
        String d1_m3_05_01_series_55 = "D1_M3_05_01_Series_55";
        String d1_m3_05_01_peso_55 = "D1_M3_05_01_Peso_55";
        // The second and fifth constructor arguments are both swiss_01; each later entry likewise
        // passes its own resource id in both positions.
        ExerciseItem germany = new ExerciseItem(tokenSwiss01,
                swiss_01,
                musculo_12,
                imageSwiss01,
                swiss_01,
                d1_m3_05_01_notas_55, d1_m3_05_01_reps_55, d1_m3_05_01_series_55, d1_m3_05_01_peso_55);
        exercises.add(germany);

        String tokenSwiss06 = StringTokens.tokenSwiss06;
        int swiss_06 = R.string.swiss_06;
        String imageSwiss06 = ExerciseImageUrls.imageSwiss06;
        String d1_m3_05_02_notas_56 = "D1_M3_05_02_Notas_56";
        String d1_m3_05_02_reps_56 = "D1_M3_05_02_Reps_56";
        String d1_m3_05_02_series_56 = "D1_M3_05_02_Series_56";
        String d1_m3_05_02_peso_56 = "D1_M3_05_02_Peso_56";
        // Same layout as the first entry, with the sequence moved on by one (segment 02, suffix
        // 56); only the token, resource id and image change.
        ExerciseItem spain = new ExerciseItem(tokenSwiss06,
                swiss_06,
                musculo_12,
                imageSwiss06,
                swiss_06,
                d1_m3_05_02_notas_56, d1_m3_05_02_reps_56, d1_m3_05_02_series_56, d1_m3_05_02_peso_56);
        exercises.add(spain);

        String tokenSwiss07 = StringTokens.tokenSwiss07;
        int swiss_07 = R.string.swiss_07;
        String imageSwiss07 = ExerciseImageUrls.imageSwiss07;
        String d1_m3_05_03_notas_57 = "D1_M3_05_03_Notas_57";
        String d1_m3_05_03_reps_57 = "D1_M3_05_03_Reps_57";
        String d1_m3_05_03_series_57 = "D1_M3_05_03_Series_57";
        String d1_m3_05_03_peso_57 = "D1_M3_05_03_Peso_57";
        ExerciseItem uk = new ExerciseItem(tokenSwiss07,
                swiss_07,
                musculo_12,
                imageSwiss07,
                swiss_07,
                d1_m3_05_03_notas_57, d1_m3_05_03_reps_57, d1_m3_05_03_series_57, d1_m3_05_03_peso_57);
        exercises.add(uk);

        String tokenSwiss08 = StringTokens.tokenSwiss08;
        int swiss_08 = R.string.swiss_08;
        String imageSwiss08 = ExerciseImageUrls.imageSwiss08;
        String d1_m3_05_04_notas_58 = "D1_M3_05_04_Notas_58";
        String d1_m3_05_04_reps_58 = "D1_M3_05_04_Reps_58";
        String d1_m3_05_04_series_58 = "D1_M3_05_04_Series_58";
        String d1_m3_05_04_peso_58 = "D1_M3_05_04_Peso_58";
        ExerciseItem france = new ExerciseItem(tokenSwiss08,
                swiss_08,
                musculo_12,
                imageSwiss08,
                swiss_08,
                d1_m3_05_04_notas_58, d1_m3_05_04_reps_58, d1_m3_05_04_series_58, d1_m3_05_04_peso_58);
        exercises.add(france);

        String tokenSwiss12 = StringTokens.tokenSwiss12;
        int swiss_12 = R.string.swiss_12;
        String imageSwiss12 = ExerciseImageUrls.imageSwiss12;
        String d1_m3_05_05_notas_59 = "D1_M3_05_05_Notas_59";
        String d1_m3_05_05_reps_59 = "D1_M3_05_05_Reps_59";
        String d1_m3_05_05_series_59 = "D1_M3_05_05_Series_59";
        String d1_m3_05_05_peso_59 = "D1_M3_05_05_Peso_59";
        ExerciseItem italy = new ExerciseItem(tokenSwiss12,
                swiss_12,
                musculo_12,
                imageSwiss12,
                swiss_12,
                d1_m3_05_05_notas_59, d1_m3_05_05_reps_59, d1_m3_05_05_series_59, d1_m3_05_05_peso_59);
        exercises.add(italy);

        String tokenSwiss13 = StringTokens.tokenSwiss13;
        int swiss_13 = R.string.swiss_13;
        String imageSwiss13 = ExerciseImageUrls.imageSwiss13;
        String d1_m3_05_06_notas_60 = "D1_M3_05_06_Notas_60";
        String d1_m3_05_06_reps_60 = "D1_M3_05_06_Reps_60";
        String d1_m3_05_06_series_60 = "D1_M3_05_06_Series_60";
        String d1_m3_05_06_peso_60 = "D1_M3_05_06_Peso_60";
        ExerciseItem china = new ExerciseItem(tokenSwiss13,
                swiss_13,
                musculo_12,
                imageSwiss13,
                swiss_13,
                d1_m3_05_06_notas_60, d1_m3_05_06_reps_60, d1_m3_05_06_series_60, d1_m3_05_06_peso_60);
        exercises.add(china);

        String tokenSwiss14 = StringTokens.tokenSwiss14;
        int swiss_14 = R.string.swiss_14;
        String imageSwiss14 = ExerciseImageUrls.imageSwiss14;
        String d1_m3_05_07_notas_61 = "D1_M3_05_07_Notas_61";
        String d1_m3_05_07_reps_61 = "D1_M3_05_07_Reps_61";
        String d1_m3_05_07_series_61 = "D1_M3_05_07_Series_61";
        String d1_m3_05_07_peso_61 = "D1_M3_05_07_Peso_61";
        ExerciseItem japan = new ExerciseItem(tokenSwiss14,
                swiss_14,
                musculo_12,
                imageSwiss14,
                swiss_14,
                d1_m3_05_07_notas_61, d1_m3_05_07_reps_61, d1_m3_05_07_series_61, d1_m3_05_07_peso_61);
        exercises.add(japan);

        String tokenSwiss32 = StringTokens.tokenSwiss32;
        int swiss_32 = R.string.swiss_32;
        String imageSwiss32 = ExerciseImageUrls.imageSwiss32;
        String d1_m3_05_08_notas_62 = "D1_M3_05_08_Notas_62";
        String d1_m3_05_08_reps_62 = "D1_M3_05_08_Reps_62";
        String d1_m3_05_08_series_62 = "D1_M3_05_08_Series_62";
        String d1_m3_05_08_peso_62 = "D1_M3_05_08_Peso_62";
        ExerciseItem yemen = new ExerciseItem(tokenSwiss32,
                swiss_32,
                musculo_12,
                imageSwiss32,
                swiss_32,
                d1_m3_05_08_notas_62, d1_m3_05_08_reps_62, d1_m3_05_08_series_62, d1_m3_05_08_peso_62);
        exercises.add(yemen);

        String tokenSwiss34 = StringTokens.tokenSwiss34;
        int swiss_34 = R.string.swiss_34;
        String imageSwiss34 = ExerciseImageUrls.imageSwiss34;
        String d1_m3_05_09_notas_63 = "D1_M3_05_09_Notas_63";
        String d1_m3_05_09_reps_63 = "D1_M3_05_09_Reps_63";
        String d1_m3_05_09_series_63 = "D1_M3_05_09_Series_63";
        String d1_m3_05_09_peso_63 = "D1_M3_05_09_Peso_63";
        ExerciseItem zimbabwe = new ExerciseItem(tokenSwiss34,
                swiss_34,
                musculo_12,
                imageSwiss34,
                swiss_34,
                d1_m3_05_09_notas_63, d1_m3_05_09_reps_63, d1_m3_05_09_series_63, d1_m3_05_09_peso_63);
        exercises.add(zimbabwe);

        String tokenSwiss35 = StringTokens.tokenSwiss35;
        int swiss_35 = R.string.swiss_35;
        String imageSwiss35 = ExerciseImageUrls.imageSwiss35;
        String d1_m3_05_10_notas_64 = "D1_M3_05_10_Notas_64";
        String d1_m3_05_10_reps_64 = "D1_M3_05_10_Reps_64";
        String d1_m3_05_10_series_64 = "D1_M3_05_10_Series_64";
        String d1_m3_05_10_peso_64 = "D1_M3_05_10_Peso_64";
        ExerciseItem zambia = new ExerciseItem(tokenSwiss35,
                swiss_35,
                musculo_12,
                imageSwiss35,
                swiss_35,
                d1_m3_05_10_notas_64, d1_m3_05_10_reps_64, d1_m3_05_10_series_64, d1_m3_05_10_peso_64);
        exercises.add(zambia);

        String tokenSwiss36 = StringTokens.tokenSwiss36;
        int swiss_36 = R.string.swiss_36;
        String imageSwiss36 = ExerciseImageUrls.imageSwiss36;
        String d1_m3_05_11_notas_65 = "D1_M3_05_11_Notas_65";
        String d1_m3_05_11_reps_65 = "D1_M3_05_11_Reps_65";
        String d1_m3_05_11_series_65 = "D1_M3_05_11_Series_65";
        String d1_m3_05_11_peso_65 = "D1_M3_05_11_Peso_65";
        ExerciseItem iraq = new ExerciseItem(tokenSwiss36,
                swiss_36,
                musculo_12,
                imageSwiss36,
                swiss_36,
                d1_m3_05_11_notas_65, d1_m3_05_11_reps_65, d1_m3_05_11_series_65, d1_m3_05_11_peso_65);
        exercises.add(iraq);

        String tokenSwiss37 = StringTokens.tokenSwiss37;
        int swiss_37 = R.string.swiss_37;
        String imageSwiss37 = ExerciseImageUrls.imageSwiss37;
        String d1_m3_05_12_notas_66 = "D1_M3_05_12_Notas_66";
        String d1_m3_05_12_reps_66 = "D1_M3_05_12_Reps_66";
        String d1_m3_05_12_series_66 = "D1_M3_05_12_Series_66";
        String d1_m3_05_12_peso_66 = "D1_M3_05_12_Peso_66";
        ExerciseItem afghanistan = new ExerciseItem(tokenSwiss37,
                swiss_37,
                musculo_12,
                imageSwiss37,
                swiss_37,
                d1_m3_05_12_notas_66, d1_m3_05_12_reps_66, d1_m3_05_12_series_66, d1_m3_05_12_peso_66);
        exercises.add(afghanistan);

        String tokenSwiss38 = StringTokens.tokenSwiss38;
        int swiss_38 = R.string.swiss_38;
        String imageSwiss38 = ExerciseImageUrls.imageSwiss38;
        String d1_m3_05_13_notas_67 = "D1_M3_05_13_Notas_67";
        String d1_m3_05_13_reps_67 = "D1_M3_05_13_Reps_67";
        String d1_m3_05_13_series_67 = "D1_M3_05_13_Series_67";
        String d1_m3_05_13_peso_67 = "D1_M3_05_13_Peso_67";
        ExerciseItem venezuela = new ExerciseItem(tokenSwiss38,
                swiss_38,
                musculo_12,
                imageSwiss38,
                swiss_38,
                d1_m3_05_13_notas_67, d1_m3_05_13_reps_67, d1_m3_05_13_series_67, d1_m3_05_13_peso_67);
        exercises.add(venezuela);

        String tokenSwiss45 = StringTokens.tokenSwiss45;
        int swiss_45 = R.string.swiss_45;
        String imageSwiss45 = ExerciseImageUrls.imageSwiss45;
        String d1_m3_05_14_notas_68 = "D1_M3_05_14_Notas_68";
        String d1_m3_05_14_reps_68 = "D1_M3_05_14_Reps_68";
        String d1_m3_05_14_series_68 = "D1_M3_05_14_Series_68";
        String d1_m3_05_14_peso_68 = "D1_M3_05_14_Peso_68";
        ExerciseItem cambodia = new ExerciseItem(tokenSwiss45,
                swiss_45,
                musculo_12,
                imageSwiss45,
                swiss_45,
                d1_m3_05_14_notas_68, d1_m3_05_14_reps_68, d1_m3_05_14_series_68, d1_m3_05_14_peso_68);
        exercises.add(cambodia);

        String tokenSwiss47 = StringTokens.tokenSwiss47;
        int swiss_47 = R.string.swiss_47;
        String imageSwiss47 = ExerciseImageUrls.imageSwiss47;
        String d1_m3_05_15_notas_69 = "D1_M3_05_15_Notas_69";
        String d1_m3_05_15_reps_69 = "D1_M3_05_15_Reps_69";
        String d1_m3_05_15_series_69 = "D1_M3_05_15_Series_69";
        String d1_m3_05_15_peso_69 = "D1_M3_05_15_Peso_69";
        ExerciseItem palau = new ExerciseItem(tokenSwiss47,
                swiss_47,
                musculo_12,
                imageSwiss47,
                swiss_47,
                d1_m3_05_15_notas_69, d1_m3_05_15_reps_69, d1_m3_05_15_series_69, d1_m3_05_15_peso_69);
        exercises.add(palau);

        String tokenSwiss49 = StringTokens.tokenSwiss49;
        int swiss_49 = R.string.swiss_49;
        String imageSwiss49 = ExerciseImageUrls.imageSwiss49;
        String d1_m3_05_16_notas_70 = "D1_M3_05_16_Notas_70";
        String d1_m3_05_16_reps_70 = "D1_M3_05_16_Reps_70";
        String d1_m3_05_16_series_70 = "D1_M3_05_16_Series_70";
        String d1_m3_05_16_peso_70 = "D1_M3_05_16_Peso_70";
        ExerciseItem tanzania = new ExerciseItem(tokenSwiss49,
                swiss_49,
                musculo_12,
                imageSwiss49,
                swiss_49,
                d1_m3_05_16_notas_70, d1_m3_05_16_reps_70, d1_m3_05_16_series_70, d1_m3_05_16_peso_70);
        exercises.add(tanzania);

        String tokenSwiss50 = StringTokens.tokenSwiss50;
        int swiss_50 = R.string.swiss_50;
        String imageSwiss50 = ExerciseImageUrls.imageSwiss50;
        String d1_m3_05_17_notas_71 = "D1_M3_05_17_Notas_71";
        String d1_m3_05_17_reps_71 = "D1_M3_05_17_Reps_71";
        String d1_m3_05_17_series_71 = "D1_M3_05_17_Series_71";
        String d1_m3_05_17_peso_71 = "D1_M3_05_17_Peso_71";
        ExerciseItem uzbekistan = new ExerciseItem(tokenSwiss50,
                swiss_50,
                musculo_12,
                imageSwiss50,
                swiss_50,
                d1_m3_05_17_notas_71, d1_m3_05_17_reps_71, d1_m3_05_17_series_71, d1_m3_05_17_peso_71);
        exercises.add(uzbekistan);

        String tokenSwiss52 = StringTokens.tokenSwiss52;
        int swiss_52 = R.string.swiss_52;
        String imageSwiss52 = ExerciseImageUrls.imageSwiss52;
        String d1_m3_05_18_notas_72 = "D1_M3_05_18_Notas_72";
        String d1_m3_05_18_reps_72 = "D1_M3_05_18_Reps_72";
        String d1_m3_05_18_series_72 = "D1_M3_05_18_Series_72";
        String d1_m3_05_18_peso_72 = "D1_M3_05_18_Peso_72";
        ExerciseItem morocco = new ExerciseItem(tokenSwiss52,
                swiss_52,
                musculo_12,
                imageSwiss52,
                swiss_52,
                d1_m3_05_18_notas_72, d1_m3_05_18_reps_72, d1_m3_05_18_series_72, d1_m3_05_18_peso_72);
        // The last entry is at position 17; a tap at any position outside 0..17 would make
        // exercises.get throw.
        exercises.add(morocco);

    }

    /**
     * Runs the tap sequence in a fixed order: store the item, open the activity, then try the ad.
     * The writes must come before startActivity because WordActivity reads them from "spWords".
     */
    @Override
    public void onItemClick(@NonNull View view, int position) {
        // The position comes from the adapter and is used directly as an index into exercises,
        // with no bounds check.
        ExerciseItem exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();

        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();

        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // Overwrites the same nine keys on every tap, so "spWords" only ever holds the most
        // recently tapped item.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so WordActivity sees the new values when it reads them in the same process.
        editor.apply();

        // WordActivity gets no extras; everything it needs about the item is passed through the
        // "spWords" keys written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Called after startActivity, so if the ad is shown it is launched from this fragment's
        // activity while the new activity is opening.
        showAdIfAllowed();
    }

    /**
     * Returns the stored boolean for the given key, or false when the key is absent. It reads the
     * same file as isSubscribedTo, so both checks differ only in the key they are given.
     */
    public boolean isFeatureUnlocked(String feature) {
        return getSharedPrefs().getBoolean(feature, false);
    }

    /**
     * Reads the same flag file as isFeatureUnlocked and has the same attachment precondition; an
     * absent key yields false.
     */
    public boolean isSubscribedTo(@NonNull String sub) {
        return getSharedPrefs().getBoolean(sub, false);
    }
}
