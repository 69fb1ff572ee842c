/*
 * Shows a fixed list of thirteen exercise entries in a one-column RecyclerView and passes the
 * details of a tapped entry to WordActivity through the "spWords" preferences file. onCreateView
 * starts loading an interstitial ad, creates an empty list and hands it to a RoutineAdapter with
 * this fragment as the click listener. It then fills that list through addExercises. onItemClick
 * looks up the tapped position in the same list, writes the entry's fields, opens WordActivity and
 * may show the ad. The ad is skipped when any of four purchase flags stored in "MyPrf2023_1" is
 * true.
 */
package app.exercise7;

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

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Null until the asynchronous load in onCreateView succeeds, and set back to null if that load
     * fails, so every use must check for null first.
     */
    private InterstitialAd interstitialAd;
    /**
     * The same list object is given to the adapter, and onItemClick indexes it by adapter
     * position, so its order must match what the adapter displays.
     */
    private List<ExerciseItem> exercises;
    /**
     * Receives the tapped exercise's details; it is opened in onCreateView, so onItemClick depends
     * on that having run first.
     */
    private SharedPreferences wordPrefs;
    /**
     * Calls getActivity() without a check, so this works only while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1",Context.MODE_PRIVATE);
    }
    /**
     * Both this method and isFeatureUnlocked read the same kind of boolean with default false, so
     * a key that was never stored counts as not purchased.
     */
    public boolean isSubscriptionActive(String subscriptionId) {
        return getPrefs().getBoolean(subscriptionId, false);
    }
    public boolean isFeatureUnlocked(String subscriptionId) {
        return getPrefs().getBoolean(subscriptionId, false);
    }
    // The interstitial is only shown to users without any active subscription or unlock.
    private void showInterstitialAd() {
        // The ad is shown only when all four flags read false; if only the second subscription key
        // is stored as true, the whole condition fails and nothing is shown.
        if (!isSubscriptionActive(SubsActivity.firstSubscriptionKey) && !isSubscriptionActive(SubsActivity.secondSubscriptionKey) && !isSubscriptionActive(SubsActivity.thirdSubscriptionKey) && !isFeatureUnlocked(SubsActivity.purchaseFlagKey)) {
            // Covers the time before onAdLoaded has run and the case where loading failed.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    // Agregar ejercicios al ArrayList
    private void addExercises() {
        // Each entry passes its own string resource twice, then four identifiers. Their middle
        // segment runs from 03_01 to 03_13 and their suffix runs from 55 to 67, one step per
        // entry.
        ExerciseItem e_kett_03 = new ExerciseItem(StringTokens.tokenKett03, R.string.kett_03, R.string.musculo_2, ExerciseImageUrls.imageKett03, R.string.kett_03,
                "D1_M2_03_01_Notas_55", "D1_M2_03_01_Reps_55", "D1_M2_03_01_Series_55", "D1_M2_03_01_Peso_55");
        exercises.add(e_kett_03);

        ExerciseItem e_kett_04 = new ExerciseItem(StringTokens.tokenKett04, R.string.kett_04, R.string.musculo_2, ExerciseImageUrls.imageKett04, R.string.kett_04,
                "D1_M2_03_02_Notas_56", "D1_M2_03_02_Reps_56", "D1_M2_03_02_Series_56", "D1_M2_03_02_Peso_56");
        exercises.add(e_kett_04);

        ExerciseItem e_kett_05 = new ExerciseItem(StringTokens.tokenKett05, R.string.kett_05, R.string.musculo_2, ExerciseImageUrls.imageKett05, R.string.kett_05,
                "D1_M2_03_03_Notas_57", "D1_M2_03_03_Reps_57", "D1_M2_03_03_Series_57", "D1_M2_03_03_Peso_57");
        exercises.add(e_kett_05);

        ExerciseItem e_kett_32 = new ExerciseItem(StringTokens.tokenKett32, R.string.kett_32, R.string.musculo_2, ExerciseImageUrls.imageKett32, R.string.kett_32,
                "D1_M2_03_04_Notas_58", "D1_M2_03_04_Reps_58", "D1_M2_03_04_Series_58", "D1_M2_03_04_Peso_58");
        exercises.add(e_kett_32);

        ExerciseItem e_kett_33 = new ExerciseItem(StringTokens.tokenKett33, R.string.kett_33, R.string.musculo_2, ExerciseImageUrls.imageKett33, R.string.kett_33,
                "D1_M2_03_05_Notas_59", "D1_M2_03_05_Reps_59", "D1_M2_03_05_Series_59", "D1_M2_03_05_Peso_59");
        exercises.add(e_kett_33);

        ExerciseItem e_kett_44 = new ExerciseItem(StringTokens.tokenKett44, R.string.kett_44, R.string.musculo_2, ExerciseImageUrls.imageKett44, R.string.kett_44,
                "D1_M2_03_06_Notas_60", "D1_M2_03_06_Reps_60", "D1_M2_03_06_Series_60", "D1_M2_03_06_Peso_60");
        exercises.add(e_kett_44);

        ExerciseItem e_kett_45 = new ExerciseItem(StringTokens.tokenKett45, R.string.kett_45, R.string.musculo_2, ExerciseImageUrls.imageKett45, R.string.kett_45,
                "D1_M2_03_07_Notas_61", "D1_M2_03_07_Reps_61", "D1_M2_03_07_Series_61", "D1_M2_03_07_Peso_61");
        exercises.add(e_kett_45);

        ExerciseItem e_kett_48 = new ExerciseItem(StringTokens.tokenKett48, R.string.kett_48, R.string.musculo_2, ExerciseImageUrls.imageKett48, R.string.kett_48,
                "D1_M2_03_08_Notas_62", "D1_M2_03_08_Reps_62", "D1_M2_03_08_Series_62", "D1_M2_03_08_Peso_62");
        exercises.add(e_kett_48);

        ExerciseItem e_kett_51 = new ExerciseItem(StringTokens.tokenKett51, R.string.kett_51, R.string.musculo_2, ExerciseImageUrls.imageKett51, R.string.kett_51,
                "D1_M2_03_09_Notas_63", "D1_M2_03_09_Reps_63", "D1_M2_03_09_Series_63", "D1_M2_03_09_Peso_63");
        exercises.add(e_kett_51);

        ExerciseItem e_kett_52 = new ExerciseItem(StringTokens.tokenKett52, R.string.kett_52, R.string.musculo_2, ExerciseImageUrls.imageKett52, R.string.kett_52,
                "D1_M2_03_10_Notas_64", "D1_M2_03_10_Reps_64", "D1_M2_03_10_Series_64", "D1_M2_03_10_Peso_64");
        exercises.add(e_kett_52);

        ExerciseItem e_kett_53 = new ExerciseItem(StringTokens.tokenKett53, R.string.kett_53, R.string.musculo_2, ExerciseImageUrls.imageKett53, R.string.kett_53,
                "D1_M2_03_11_Notas_65", "D1_M2_03_11_Reps_65", "D1_M2_03_11_Series_65", "D1_M2_03_11_Peso_65");
        exercises.add(e_kett_53);

        ExerciseItem e_kett_55 = new ExerciseItem(StringTokens.tokenKett55, R.string.kett_55, R.string.musculo_2, ExerciseImageUrls.imageKett55, R.string.kett_55,
                "D1_M2_03_12_Notas_66", "D1_M2_03_12_Reps_66", "D1_M2_03_12_Series_66", "D1_M2_03_12_Peso_66");
        exercises.add(e_kett_55);

        ExerciseItem e_kett_58 = new ExerciseItem(StringTokens.tokenKett58, R.string.kett_58, R.string.musculo_2, ExerciseImageUrls.imageKett58, R.string.kett_58,
                "D1_M2_03_13_Notas_67", "D1_M2_03_13_Reps_67", "D1_M2_03_13_Series_67", "D1_M2_03_13_Peso_67");
        // The order of the add calls is the display and click order: kett_03 is at position 0 and
        // kett_58 is at position 12.
        exercises.add(e_kett_58);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina,container,false);

        // The initialization result is ignored, and the ad load below starts at once without
        // waiting for this callback.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad arrives later through these callbacks, so a tap made before then finds
        // interstitialAd still null.
        InterstitialAd.load(getContext(), getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });

        // Opened before the adapter exists, so it is already set when any click reaches
        // onItemClick.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);

        // The adapter receives the list while it is still empty; addExercises fills this same
        // object later, before the view is returned.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column of items.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        addExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position must fall within 0 to 12; a position outside that range makes get throw
        // IndexOutOfBoundsException.
        ExerciseItem exercise = exercises.get(position);
        int word = exercise.getWord();
        int posWord = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        // Every tap overwrites the same nine keys, so only the most recently tapped exercise is
        // kept.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", posWord);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity started next already sees the new values.
        editor.apply();

        // The activity is started before showInterstitialAd is called, and the ad check runs on
        // every tap.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialAd();
    }
}
