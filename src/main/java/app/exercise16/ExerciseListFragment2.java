/*
 * Shows a fixed list of 24 exercises in a single-column RecyclerView, with this fragment as the
 * adapter's click listener. Clicking a row copies that exercise's fields into the "spWords"
 * preference file and then starts WordActivity. An interstitial ad is requested when the view is
 * created and stored when it arrives. After a click, the ad is shown only if an ad has loaded and
 * none of the three subscription keys or the purchase flag is true in a second preference file,
 * "MyPrf2023_1".
 */
package app.exercise16;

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
import app.routine3.RoutineAdapter.OnItemClickListener;
import exercisemodel.ExerciseItem;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseListFragment2 extends Fragment implements OnItemClickListener {

    /**
     * Handle to the "spWords" file, assigned in onCreateView; onItemClick writes the selected
     * exercise here, so the view must be created before any click is handled.
     */
    private SharedPreferences prefs;
    /**
     * Backing list for the adapter; an adapter position is used directly as an index into this
     * list in onItemClick.
     */
    private List<ExerciseItem> exercises;
    /**
     * Written only by the load callback: the ad object on success and null on failure, and null
     * before the callback has run.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // INICIALIZAR AD
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // CARGAR INTERSTITIAL AD
        AdRequest adMobRequest = new AdRequest.Builder().build();
        // The load is asynchronous, so this method returns before the ad exists; a click that
        // comes before onAdLoaded finds the field null and shows no ad.
        InterstitialAd.load(getContext(), this.getResources().getString(R.string.interstitial_ad_unit_id), adMobRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interAd) {
                        // Keeps the loaded ad so a later click can show it.
                        interstitialAd = interAd;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure makes the null check in onItemClick skip
                        // showing an ad.
                        interstitialAd = null;
                    }
                });
        // SharedPreferences
        this.prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // CREAR LISTA
        this.exercises = new ArrayList<>();
        // RELACIONAR RecyclerView DE LA VISTA
        RecyclerView mRecycler = (RecyclerView) rootView.findViewById(R.id.reciclador);
        // The adapter is built around this fragment's list, which is still empty here and is
        // filled by loadExercises further down.
        RoutineAdapter mAdapter = new RoutineAdapter(getContext(), this.exercises);
        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip some layout passes.
        mRecycler.setHasFixedSize(true);
        mAdapter.setOnItemClickListener(this);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one item per row, laid out like a plain vertical list.
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecycler.setAdapter(mAdapter);
        this.loadExercises();
        return rootView;
    }

    /**
     * Appends 24 items in a fixed order, and that order is the adapter position each one gets.
     * Every item uses the same muscle resource, musculo_7, and passes its kett name resource
     * twice. The four key strings follow one pattern: for index i, the sequence segment is i+1 and
     * the trailing number is 55+i. For example, index 0 gives "D2_M6_03_01_Notas_55", and index 23
     * gives "..._24_..._78".
     */
    private void loadExercises(){
        // Position 0; its four key strings differ only in the Notas, Reps, Series or Peso segment.
        ExerciseItem word0_X = new ExerciseItem(StringTokens.TOKEN_KETT_02, R.string.kett_02, R.string.musculo_7, ExerciseImageUrls.imageKett02, R.string.kett_02, "D2_M6_03_01_Notas_55", "D2_M6_03_01_Reps_55", "D2_M6_03_01_Series_55", "D2_M6_03_01_Peso_55");
        this.exercises.add(word0_X);
        ExerciseItem word0_X1 = new ExerciseItem(StringTokens.TOKEN_KETT_05, R.string.kett_05, R.string.musculo_7, ExerciseImageUrls.imageKett05, R.string.kett_05, "D2_M6_03_02_Notas_56", "D2_M6_03_02_Reps_56", "D2_M6_03_02_Series_56", "D2_M6_03_02_Peso_56");
        this.exercises.add(word0_X1);
        ExerciseItem word0_X2 = new ExerciseItem(StringTokens.TOKEN_KETT_06, R.string.kett_06, R.string.musculo_7, ExerciseImageUrls.imageKett06, R.string.kett_06, "D2_M6_03_03_Notas_57", "D2_M6_03_03_Reps_57", "D2_M6_03_03_Series_57", "D2_M6_03_03_Peso_57");
        this.exercises.add(word0_X2);
        ExerciseItem word0_X3 = new ExerciseItem(StringTokens.TOKEN_KETT_13, R.string.kett_13, R.string.musculo_7, ExerciseImageUrls.imageKett13, R.string.kett_13, "D2_M6_03_04_Notas_58", "D2_M6_03_04_Reps_58", "D2_M6_03_04_Series_58", "D2_M6_03_04_Peso_58");
        this.exercises.add(word0_X3);
        ExerciseItem word0_X4 = new ExerciseItem(StringTokens.TOKEN_KETT_20, R.string.kett_20, R.string.musculo_7, ExerciseImageUrls.imageKett20, R.string.kett_20, "D2_M6_03_05_Notas_59", "D2_M6_03_05_Reps_59", "D2_M6_03_05_Series_59", "D2_M6_03_05_Peso_59");
        this.exercises.add(word0_X4);
        ExerciseItem word0_X5 = new ExerciseItem(StringTokens.TOKEN_KETT_21, R.string.kett_21, R.string.musculo_7, ExerciseImageUrls.imageKett21, R.string.kett_21, "D2_M6_03_06_Notas_60", "D2_M6_03_06_Reps_60", "D2_M6_03_06_Series_60", "D2_M6_03_06_Peso_60");
        this.exercises.add(word0_X5);
        ExerciseItem word0_X6 = new ExerciseItem(StringTokens.TOKEN_KETT_23, R.string.kett_23, R.string.musculo_7, ExerciseImageUrls.imageKett23, R.string.kett_23, "D2_M6_03_07_Notas_61", "D2_M6_03_07_Reps_61", "D2_M6_03_07_Series_61", "D2_M6_03_07_Peso_61");
        this.exercises.add(word0_X6);
        ExerciseItem word0_X7 = new ExerciseItem(StringTokens.TOKEN_KETT_24, R.string.kett_24, R.string.musculo_7, ExerciseImageUrls.imageKett24, R.string.kett_24, "D2_M6_03_08_Notas_62", "D2_M6_03_08_Reps_62", "D2_M6_03_08_Series_62", "D2_M6_03_08_Peso_62");
        this.exercises.add(word0_X7);
        ExerciseItem word0_X8 = new ExerciseItem(StringTokens.TOKEN_KETT_25, R.string.kett_25, R.string.musculo_7, ExerciseImageUrls.imageKett25, R.string.kett_25, "D2_M6_03_09_Notas_63", "D2_M6_03_09_Reps_63", "D2_M6_03_09_Series_63", "D2_M6_03_09_Peso_63");
        this.exercises.add(word0_X8);
        ExerciseItem word0_X9 = new ExerciseItem(StringTokens.TOKEN_KETT_26, R.string.kett_26, R.string.musculo_7, ExerciseImageUrls.imageKett26, R.string.kett_26, "D2_M6_03_10_Notas_64", "D2_M6_03_10_Reps_64", "D2_M6_03_10_Series_64", "D2_M6_03_10_Peso_64");
        this.exercises.add(word0_X9);
        ExerciseItem word0_X10 = new ExerciseItem(StringTokens.TOKEN_KETT_30, R.string.kett_30, R.string.musculo_7, ExerciseImageUrls.imageKett30, R.string.kett_30, "D2_M6_03_11_Notas_65", "D2_M6_03_11_Reps_65", "D2_M6_03_11_Series_65", "D2_M6_03_11_Peso_65");
        this.exercises.add(word0_X10);
        ExerciseItem word0_X11 = new ExerciseItem(StringTokens.TOKEN_KETT_31, R.string.kett_31, R.string.musculo_7, ExerciseImageUrls.imageKett31, R.string.kett_31, "D2_M6_03_12_Notas_66", "D2_M6_03_12_Reps_66", "D2_M6_03_12_Series_66", "D2_M6_03_12_Peso_66");
        this.exercises.add(word0_X11);
        ExerciseItem word0_X12 = new ExerciseItem(StringTokens.TOKEN_KETT_32, R.string.kett_32, R.string.musculo_7, ExerciseImageUrls.imageKett32, R.string.kett_32, "D2_M6_03_13_Notas_67", "D2_M6_03_13_Reps_67", "D2_M6_03_13_Series_67", "D2_M6_03_13_Peso_67");
        this.exercises.add(word0_X12);
        ExerciseItem word0_X13 = new ExerciseItem(StringTokens.TOKEN_KETT_33, R.string.kett_33, R.string.musculo_7, ExerciseImageUrls.imageKett33, R.string.kett_33, "D2_M6_03_14_Notas_68", "D2_M6_03_14_Reps_68", "D2_M6_03_14_Series_68", "D2_M6_03_14_Peso_68");
        this.exercises.add(word0_X13);
        ExerciseItem word0_X14 = new ExerciseItem(StringTokens.TOKEN_KETT_36, R.string.kett_36, R.string.musculo_7, ExerciseImageUrls.imageKett36, R.string.kett_36, "D2_M6_03_15_Notas_69", "D2_M6_03_15_Reps_69", "D2_M6_03_15_Series_69", "D2_M6_03_15_Peso_69");
        this.exercises.add(word0_X14);
        ExerciseItem word0_X15 = new ExerciseItem(StringTokens.TOKEN_KETT_40, R.string.kett_40, R.string.musculo_7, ExerciseImageUrls.imageKett40, R.string.kett_40, "D2_M6_03_16_Notas_70", "D2_M6_03_16_Reps_70", "D2_M6_03_16_Series_70", "D2_M6_03_16_Peso_70");
        this.exercises.add(word0_X15);
        ExerciseItem word0_X16 = new ExerciseItem(StringTokens.TOKEN_KETT_43, R.string.kett_43, R.string.musculo_7, ExerciseImageUrls.imageKett43, R.string.kett_43, "D2_M6_03_17_Notas_71", "D2_M6_03_17_Reps_71", "D2_M6_03_17_Series_71", "D2_M6_03_17_Peso_71");
        this.exercises.add(word0_X16);
        ExerciseItem word0_X17 = new ExerciseItem(StringTokens.TOKEN_KETT_48, R.string.kett_48, R.string.musculo_7, ExerciseImageUrls.imageKett48, R.string.kett_48, "D2_M6_03_18_Notas_72", "D2_M6_03_18_Reps_72", "D2_M6_03_18_Series_72", "D2_M6_03_18_Peso_72");
        this.exercises.add(word0_X17);
        ExerciseItem word0_X18 = new ExerciseItem(StringTokens.TOKEN_KETT_49, R.string.kett_49, R.string.musculo_7, ExerciseImageUrls.imageKett49, R.string.kett_49, "D2_M6_03_19_Notas_73", "D2_M6_03_19_Reps_73", "D2_M6_03_19_Series_73", "D2_M6_03_19_Peso_73");
        this.exercises.add(word0_X18);
        ExerciseItem word0_X19 = new ExerciseItem(StringTokens.TOKEN_KETT_50, R.string.kett_50, R.string.musculo_7, ExerciseImageUrls.imageKett50, R.string.kett_50, "D2_M6_03_20_Notas_74", "D2_M6_03_20_Reps_74", "D2_M6_03_20_Series_74", "D2_M6_03_20_Peso_74");
        this.exercises.add(word0_X19);
        ExerciseItem word0_X20 = new ExerciseItem(StringTokens.TOKEN_KETT_51, R.string.kett_51, R.string.musculo_7, ExerciseImageUrls.imageKett51, R.string.kett_51, "D2_M6_03_21_Notas_75", "D2_M6_03_21_Reps_75", "D2_M6_03_21_Series_75", "D2_M6_03_21_Peso_75");
        this.exercises.add(word0_X20);
        ExerciseItem word0_X21 = new ExerciseItem(StringTokens.TOKEN_KETT_58, R.string.kett_58, R.string.musculo_7, ExerciseImageUrls.imageKett58, R.string.kett_58, "D2_M6_03_22_Notas_76", "D2_M6_03_22_Reps_76", "D2_M6_03_22_Series_76", "D2_M6_03_22_Peso_76");
        this.exercises.add(word0_X21);
        ExerciseItem word0_X22 = new ExerciseItem(StringTokens.TOKEN_KETT_59, R.string.kett_59, R.string.musculo_7, ExerciseImageUrls.imageKett59, R.string.kett_59, "D2_M6_03_23_Notas_77", "D2_M6_03_23_Reps_77", "D2_M6_03_23_Series_77", "D2_M6_03_23_Peso_77");
        this.exercises.add(word0_X22);
        // Last entry, position 23; a new item appended after it would continue the pattern with
        // segment 25 and suffix 79.
        ExerciseItem word0_X23 = new ExerciseItem(StringTokens.TOKEN_KETT_60, R.string.kett_60, R.string.musculo_7, ExerciseImageUrls.imageKett60, R.string.kett_60, "D2_M6_03_24_Notas_78", "D2_M6_03_24_Reps_78", "D2_M6_03_24_Series_78", "D2_M6_03_24_Peso_78");
        this.exercises.add(word0_X23);
    }

    // INTERFAZ
    @Override
    public void onItemClick(View v, int position) {

        // The position comes from the adapter; a value outside 0 to 23 makes get throw
        // IndexOutOfBoundsException.
        ExerciseItem item = this.exercises.get(position);
        int idWord = item.getWord();
        int posWord = item.getPos();
        String gifWord = item.getGif();
        int textoWord = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

        // Each getter's value is stored under a fixed key: "word", "pos" and "texto" as ints, and
        // the rest as strings.
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("word", idWord);
        editor.putInt("pos", posWord);
        editor.putString("gif", gifWord);
        editor.putInt("texto", textoWord);
        editor.putString("notas", notas);
        editor.putString("video", video);

        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // apply updates the in-memory preferences before it returns and writes to disk in the
        // background, so the activity started next can read the new values from the same file.
        editor.apply();

        // The intent carries no extras; the only hand-off of the selected exercise is the
        // "spWords" preferences written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Mostrar intersticial
        if (!isPrefEnabled(SubsActivity.firstSubscriptionKey) && !isPrefEnabled(
                SubsActivity.secondSubscriptionKey) && !isPrefEnabled(SubsActivity.thirdSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.purchaseFlagKey)) {
            // The ad is still null if loading failed or has not finished, and then nothing is
            // shown.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Reads a boolean from "MyPrf2023_1"; a missing key counts as false, so the ad is shown unless
     * the flag was stored as true.
     */
    public boolean isFlagEnabled(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Same lookup as isFlagEnabled, used here for the three subscription keys; any one of them
     * being true is enough to suppress the ad.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * This file is separate from "spWords", so the subscription and purchase state is never
     * overwritten by the item fields written in onItemClick.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
}
