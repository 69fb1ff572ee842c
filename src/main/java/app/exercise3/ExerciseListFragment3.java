/*
 * Shows a fixed list of exercise items in a single-column RecyclerView and, when one is tapped,
 * copies that item's fields into the "spWords" preferences and opens WordActivity, possibly
 * followed by an interstitial ad. onCreateView sets things up in order: it starts the Mobile Ads
 * SDK, requests an interstitial whose callback fills or clears the interstitialAd field, creates
 * the exercises list, hands it to the adapter and then fills it. onItemClick depends on the
 * exercises list and on wordPrefs, both of which onCreateView assigns. The ad is shown only when
 * the three subscription flags and the purchase flag in "MyPrf2023_1" are all false.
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

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * The fragment is its own item click listener: onCreateView registers it with
 * setOnItemClickListener(this), so adapter taps arrive at onItemClick.
 */
public class ExerciseListFragment3 extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * The "spWords" store that onItemClick writes the tapped item into; it is null until
     * onCreateView runs.
     */
    private SharedPreferences wordPrefs;
    /**
     * Created fresh in onCreateView and filled by loadExercises; the position passed to
     * onItemClick is used directly as an index into it.
     */
    private List<ExerciseItem> exercises;
    /**
     * Stays null until the load callback delivers an ad and is set back to null if loading fails,
     * so showInterstitialAd must null-check it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Both flag checks read this "MyPrf2023_1" store; getActivity() returns null when the fragment
     * is detached, and this call would then throw.
     */
    private SharedPreferences getAppPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * All four lookups default to false, so a key that was never written counts as "not
     * subscribed". The ad is shown only if no flag is true and a loaded ad exists; otherwise
     * nothing happens.
     */
    private void showInterstitialAd() {
        if (!isSubscribed(SubsActivity.firstSubscriptionKey) && !isSubscribed(SubsActivity.secondSubscriptionKey) && !isSubscribed(SubsActivity.thirdSubscriptionKey) && !isSubscriptionFlagSet(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }
    /**
     * Appends 29 items: the first 12 take R.string.musculo_8 and the remaining 17 take
     * R.string.musculo_9. Each item gets its own four preference key strings (Notas, Reps, Series,
     * Peso), and the key suffixes do not follow list order. The list order is what positions map
     * to, so inserting or reordering lines changes which item a given tap opens. Calling this
     * twice on the same list would add every item again.
     */
    private void loadExercises() {
        exercises.add(new ExerciseItem(StringTokens.tokenKett04, R.string.kett_04, R.string.musculo_8, ExerciseImageUrls.imageKett04, R.string.kett_04, "D6_M7_03_01_Notas_55", "D6_M7_03_01_Reps_55", "D6_M7_03_01_Series_55", "D6_M7_03_01_Peso_55"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett05, R.string.kett_05, R.string.musculo_8, ExerciseImageUrls.imageKett05, R.string.kett_05, "D6_M7_03_02_Notas_56", "D6_M7_03_02_Reps_56", "D6_M7_03_02_Series_56", "D6_M7_03_02_Peso_56"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett24, R.string.kett_24, R.string.musculo_8, ExerciseImageUrls.imageKett24, R.string.kett_24, "D6_M7_03_05_Notas_59", "D6_M7_03_05_Reps_59", "D6_M7_03_05_Series_59", "D6_M7_03_05_Peso_59"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett38, R.string.kett_38, R.string.musculo_8, ExerciseImageUrls.imageKett38, R.string.kett_38, "D6_M7_03_09_Notas_63", "D6_M7_03_09_Reps_63", "D6_M7_03_09_Series_63", "D6_M7_03_09_Peso_63"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett39, R.string.kett_39, R.string.musculo_8, ExerciseImageUrls.imageKett39, R.string.kett_39, "D6_M7_03_10_Notas_64", "D6_M7_03_10_Reps_64", "D6_M7_03_10_Series_64", "D6_M7_03_10_Peso_64"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett40, R.string.kett_40, R.string.musculo_8, ExerciseImageUrls.imageKett40, R.string.kett_40, "D6_M7_03_11_Notas_65", "D6_M7_03_11_Reps_65", "D6_M7_03_11_Series_65", "D6_M7_03_11_Peso_65"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett43, R.string.kett_43, R.string.musculo_8, ExerciseImageUrls.imageKett43, R.string.kett_43, "D6_M7_03_14_Notas_68", "D6_M7_03_14_Reps_68", "D6_M7_03_14_Series_68", "D6_M7_03_14_Peso_68"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett44, R.string.kett_44, R.string.musculo_8, ExerciseImageUrls.imageKett44, R.string.kett_44, "D6_M7_03_15_Notas_69", "D6_M7_03_15_Reps_69", "D6_M7_03_15_Series_69", "D6_M7_03_15_Peso_69"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett45, R.string.kett_45, R.string.musculo_8, ExerciseImageUrls.imageKett45, R.string.kett_45, "D6_M7_03_16_Notas_70", "D6_M7_03_16_Reps_70", "D6_M7_03_16_Series_70", "D6_M7_03_16_Peso_70"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett47, R.string.kett_47, R.string.musculo_8, ExerciseImageUrls.imageKett47, R.string.kett_47, "D6_M7_03_18_Notas_72", "D6_M7_03_18_Reps_72", "D6_M7_03_18_Series_72", "D6_M7_03_18_Peso_72"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett52, R.string.kett_52, R.string.musculo_8, ExerciseImageUrls.imageKett52, R.string.kett_52, "D6_M7_03_23_Notas_77", "D6_M7_03_23_Reps_77", "D6_M7_03_23_Series_77", "D6_M7_03_23_Peso_77"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett53, R.string.kett_53, R.string.musculo_8, ExerciseImageUrls.imageKett53, R.string.kett_53, "D6_M7_03_24_Notas_78", "D6_M7_03_24_Reps_78", "D6_M7_03_24_Series_78", "D6_M7_03_24_Peso_78"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett06, R.string.kett_06, R.string.musculo_9, ExerciseImageUrls.imageKett06, R.string.kett_06, "D6_M7_03_03_Notas_57", "D6_M7_03_03_Reps_57", "D6_M7_03_03_Series_57", "D6_M7_03_03_Peso_57"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett13, R.string.kett_13, R.string.musculo_9, ExerciseImageUrls.imageKett13, R.string.kett_13, "D6_M7_03_04_Notas_58", "D6_M7_03_04_Reps_58", "D6_M7_03_04_Series_58", "D6_M7_03_04_Peso_58"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett31, R.string.kett_31, R.string.musculo_9, ExerciseImageUrls.imageKett31, R.string.kett_31, "D6_M7_03_06_Notas_60", "D6_M7_03_06_Reps_60", "D6_M7_03_06_Series_60", "D6_M7_03_06_Peso_60"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett36, R.string.kett_36, R.string.musculo_9, ExerciseImageUrls.imageKett36, R.string.kett_36, "D6_M7_03_07_Notas_61", "D6_M7_03_07_Reps_61", "D6_M7_03_07_Series_61", "D6_M7_03_07_Peso_61"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett37, R.string.kett_37, R.string.musculo_9, ExerciseImageUrls.imageKett37, R.string.kett_37, "D6_M7_03_08_Notas_62", "D6_M7_03_08_Reps_62", "D6_M7_03_08_Series_62", "D6_M7_03_08_Peso_62"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett41, R.string.kett_41, R.string.musculo_9, ExerciseImageUrls.imageKett41, R.string.kett_41, "D6_M7_03_12_Notas_66", "D6_M7_03_12_Reps_66", "D6_M7_03_12_Series_66", "D6_M7_03_12_Peso_66"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett42, R.string.kett_42, R.string.musculo_9, ExerciseImageUrls.imageKett42, R.string.kett_42, "D6_M7_03_13_Notas_67", "D6_M7_03_13_Reps_67", "D6_M7_03_13_Series_67", "D6_M7_03_13_Peso_67"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett48, R.string.kett_48, R.string.musculo_9, ExerciseImageUrls.imageKett48, R.string.kett_48, "D6_M7_03_19_Notas_73", "D6_M7_03_19_Reps_73", "D6_M7_03_19_Series_73", "D6_M7_03_19_Peso_73"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett49, R.string.kett_49, R.string.musculo_9, ExerciseImageUrls.imageKett49, R.string.kett_49, "D6_M7_03_20_Notas_74", "D6_M7_03_20_Reps_74", "D6_M7_03_20_Series_74", "D6_M7_03_20_Peso_74"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett50, R.string.kett_50, R.string.musculo_9, ExerciseImageUrls.imageKett50, R.string.kett_50, "D6_M7_03_21_Notas_75", "D6_M7_03_21_Reps_75", "D6_M7_03_21_Series_75", "D6_M7_03_21_Peso_75"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett51, R.string.kett_51, R.string.musculo_9, ExerciseImageUrls.imageKett51, R.string.kett_51, "D6_M7_03_22_Notas_76", "D6_M7_03_22_Reps_76", "D6_M7_03_22_Series_76", "D6_M7_03_22_Peso_76"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett54, R.string.kett_54, R.string.musculo_9, ExerciseImageUrls.imageKett54, R.string.kett_54, "D6_M7_03_25_Notas_79", "D6_M7_03_25_Reps_79", "D6_M7_03_25_Series_79", "D6_M7_03_25_Peso_79"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett55, R.string.kett_55, R.string.musculo_9, ExerciseImageUrls.imageKett55, R.string.kett_55, "D6_M7_03_26_Notas_80", "D6_M7_03_26_Reps_80", "D6_M7_03_26_Series_80", "D6_M7_03_26_Peso_80"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett56, R.string.kett_56, R.string.musculo_9, ExerciseImageUrls.imageKett56, R.string.kett_56, "D6_M7_03_27_Notas_81", "D6_M7_03_27_Reps_81", "D6_M7_03_27_Series_81", "D6_M7_03_27_Peso_81"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett58, R.string.kett_58, R.string.musculo_9, ExerciseImageUrls.imageKett58, R.string.kett_58, "D6_M7_03_28_Notas_82", "D6_M7_03_28_Reps_82", "D6_M7_03_28_Series_82", "D6_M7_03_28_Peso_82"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett59, R.string.kett_59, R.string.musculo_9, ExerciseImageUrls.imageKett59, R.string.kett_59, "D6_M7_03_29_Notas_83", "D6_M7_03_29_Reps_83", "D6_M7_03_29_Series_83", "D6_M7_03_29_Peso_83"));
        exercises.add(new ExerciseItem(StringTokens.tokenKett60, R.string.kett_60, R.string.musculo_9, ExerciseImageUrls.imageKett60, R.string.kett_60, "D6_M7_03_30_Notas_84", "D6_M7_03_30_Reps_84", "D6_M7_03_30_Series_84", "D6_M7_03_30_Peso_84"));

    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, and the interstitial request below is issued
        // immediately rather than after initialization finishes.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Loading is asynchronous: until onAdLoaded fires, interstitialAd stays null and a tap
        // opens WordActivity without an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the string resource, so switching units means changing
        // R.string.interstitial_ad_unit_id.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                interstitialAd = null;
            }
        });
        // Must be assigned before any tap, because onItemClick calls wordPrefs.edit() without a
        // null check.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list is made on every onCreateView, so recreating the view does not duplicate
        // items from an earlier loadExercises call.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; loadExercises fills it a few
        // lines later, before the view is returned.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Tells RecyclerView that item changes do not alter the RecyclerView's own size, letting
        // it skip re-measuring itself.
        recyclerView.setHasFixedSize(true);

        // Asigna la implementación del listener al adaptador
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays out one item per row, the same as a
        // vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Agregar ejercicios
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter and indexes the same list, so a position outside
        // 0..28 would throw IndexOutOfBoundsException.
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

        // Nine values are written under fixed keys such as "word", "pos" and "notas"; each tap
        // overwrites the previous ones, so the store holds only the last tapped item.
        SharedPreferences.Editor myEdi = wordPrefs.edit();
        myEdi.putInt("word", word);
        myEdi.putInt("pos", pos);
        myEdi.putString("gif", gif);
        myEdi.putInt("texto", texto);
        myEdi.putString("notas", notas);
        myEdi.putString("video", video);
        myEdi.putString("reps", reps);
        myEdi.putString("series", series);
        myEdi.putString("peso", peso);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the activity started next can already read these values.
        myEdi.apply();

        // The activity is started first and the ad is requested afterwards, so when an ad is
        // available it appears over the newly opened screen.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialAd();

    }
    /**
     * Returns the boolean stored under the given key in "MyPrf2023_1", or false when the key is
     * absent; a non-boolean value under that key makes getBoolean throw ClassCastException.
     */
    public boolean isSubscriptionFlagSet(String subscriptionFlag) {
        SharedPreferences sharedPreferences = getAppPrefs();
        return sharedPreferences.getBoolean(subscriptionFlag, false);
    }
    /**
     * Has the same body as isSubscriptionFlagSet: a boolean lookup in "MyPrf2023_1" that defaults
     * to false. showInterstitialAd uses it for the three subscription keys.
     */
    public boolean isSubscribed(String subscriptionFlag) {
        SharedPreferences sharedPreferences = getAppPrefs();
        return sharedPreferences.getBoolean(subscriptionFlag, false);
    }
}
