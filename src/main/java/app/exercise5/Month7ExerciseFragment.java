/*
 * Lists seventeen fixed exercise entries in one column and, on a tap, stores the chosen entry in
 * the "spWords" preferences and opens WordActivity. onCreateView builds the view, binds a
 * RoutineAdapter that reports clicks back here, starts loading an interstitial ad into the
 * interstitialAd field, and fills the exercises list last. onItemClick maps the tapped position to
 * an entry, writes its nine values, starts the activity and then calls showAdIfNotSubscribed. That
 * method shows the ad only when no subscription or purchase flag is stored as true and an ad has
 * loaded.
 */
package app.exercise5;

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
import exercisemodel.ExerciseItem;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Pantalla que muestra una lista de ejercicios
 */
public class Month7ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Written only from the asynchronous load callbacks: the loaded ad on success and null on
     * failure. Null makes showAdIfNotSubscribed skip showing.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created in onCreateView and handed to the adapter. onItemClick reads from it with the
     * adapter position, so both must keep the order loadExercises gives.
     */
    private List<ExerciseItem> exercises;
    /**
     * Assigned in onCreateView; onItemClick uses it, so it assumes the view has been created
     * first.
     */
    private SharedPreferences wordPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment attaches the returned root
        // itself.
        View inflater2 = inflater.inflate(alnono.losebellyfat.workoutforwomen.R.layout.fragment_ejercicio_mirutina, container, false);
        // Nothing is done on completion, so the load below does not wait for initialization to
        // finish.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource. Until a callback runs, the field keeps
        // whatever value it held before, which is null on first creation.
        InterstitialAd.load(requireContext(), getResources().getString(alnono.losebellyfat.workoutforwomen.R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Month7ExerciseFragment.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Month7ExerciseFragment.this.interstitialAd = interstitialAd;
            }
        });
        // Mode 0 is Context.MODE_PRIVATE; the file name and the keys written in onItemClick form
        // the data left for the next screen.
        this.wordPrefs = getActivity().getSharedPreferences("spWords", 0);
        // Empty when handed to the adapter below; loadExercises fills it at the end of this
        // method.
        this.exercises = new ArrayList();
        RecyclerView recyclerView = inflater2.findViewById(alnono.losebellyfat.workoutforwomen.R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(requireContext(), this.exercises);
        // Tells the RecyclerView that changes in adapter content do not alter its own size, so it
        // can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span gives a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        recyclerView.setAdapter(adapter);
        // Fills the list after the adapter is attached and before the view is returned.
        loadExercises();
        return inflater2;
    }

    @Override // app.routine3.RoutineAdapter.OnItemClickListener
    public void onItemClick(View view, int position) {
        // An out-of-range position throws IndexOutOfBoundsException; valid positions here are 0 to
        // 16.
        ExerciseItem exerciseItem = exercises.get(position);
        int wordId = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int textId = exerciseItem.getTexto();
        String notas = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();

        // All nine keys are overwritten on each tap and nothing is removed, so the file holds only
        // the most recent selection.
        SharedPreferences.Editor wordPrefsEditor = wordPrefs.edit();
        wordPrefsEditor.putInt("word", wordId);
        wordPrefsEditor.putInt("pos", pos);
        wordPrefsEditor.putString("gif", gif);
        wordPrefsEditor.putInt("texto", textId);
        wordPrefsEditor.putString("notas", notas);
        wordPrefsEditor.putString("video", video);
        wordPrefsEditor.putString("reps", reps);
        wordPrefsEditor.putString("series", series);
        wordPrefsEditor.putString("peso", peso);
        // apply updates the in-memory copy immediately and persists asynchronously, so reads of
        // this file see the values before the disk write ends.
        wordPrefsEditor.apply();

        // The intent carries no extras; the selection is stored only in the preferences written
        // above.
        Intent intent = new Intent(requireContext(), WordActivity.class);
        startActivity(intent);
        // Runs after startActivity, so the new screen is already launching when any ad is shown.
        showAdIfNotSubscribed();
    }

    /**
     * Returns false when the key is absent, so users without a stored flag are treated as
     * unsubscribed.
     */
    public boolean isSubscribedFlag(String clave) {
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrf2023_1", 0);
        return prefs.getBoolean(clave, false);
    }

    /**
     * Same file, lookup and default as isSubscribedFlag; showAdIfNotSubscribed passes it the
     * purchase key.
     */
    public boolean isPremiumFlag(String clave) {
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrf2023_1", 0);
        return prefs.getBoolean(clave, false);
    }

    private void showAdIfNotSubscribed() {
        // All three subscription keys must read false before the purchase key and the ad are
        // checked, and one true flag is enough to skip the ad.
        if (!isSubscribedFlag(SubsActivity.firstSubscriptionKey) && !isSubscribedFlag(SubsActivity.secondSubscriptionKey) && !isSubscribedFlag(SubsActivity.thirdSubscriptionKey)) {
            // The null check covers both a load that has not finished and one that failed.
            if (!isPremiumFlag(SubsActivity.purchaseFlagKey) && interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    private void loadExercises() {
        // Entries one to eight share musculo_8 as the third argument and entries nine to seventeen
        // share musculo_9, so the list is grouped by that argument. Each entry passes the same trx
        // string resource second and fifth.
        ExerciseItem exerciseItem1 = new ExerciseItem(StringTokens.tokenTrx02, alnono.losebellyfat.workoutforwomen.R.string.trx_02, alnono.losebellyfat.workoutforwomen.R.string.musculo_8, ExerciseImageUrls.imageTrx02, alnono.losebellyfat.workoutforwomen.R.string.trx_02, "D4_M7_06_01_Notas_55", "D4_M7_06_01_Reps_55", "D4_M7_06_01_Series_55", "D4_M7_06_01_Peso_55");
        exercises.add(exerciseItem1);

        // The middle index in the key strings does not follow list position. The musculo_8 group
        // takes 01, 03, 05, 07, 09, 15, 16 and 17, and the musculo_9 group takes 02, 04, 06, 08
        // and 10 to 14. The trailing number is that index plus 54, so 03 gives 57.
        ExerciseItem exerciseItem2 = new ExerciseItem(StringTokens.tokenTrx04, alnono.losebellyfat.workoutforwomen.R.string.trx_04, alnono.losebellyfat.workoutforwomen.R.string.musculo_8, ExerciseImageUrls.imageTrx04, alnono.losebellyfat.workoutforwomen.R.string.trx_04, "D4_M7_06_03_Notas_57", "D4_M7_06_03_Reps_57", "D4_M7_06_03_Series_57", "D4_M7_06_03_Peso_57");
        exercises.add(exerciseItem2);

        ExerciseItem exerciseItem3 = new ExerciseItem(StringTokens.tokenTrx06, alnono.losebellyfat.workoutforwomen.R.string.trx_06, alnono.losebellyfat.workoutforwomen.R.string.musculo_8, ExerciseImageUrls.imageTrx06, alnono.losebellyfat.workoutforwomen.R.string.trx_06, "D4_M7_06_05_Notas_59", "D4_M7_06_05_Reps_59", "D4_M7_06_05_Series_59", "D4_M7_06_05_Peso_59");
        exercises.add(exerciseItem3);

        ExerciseItem exerciseItem4 = new ExerciseItem(StringTokens.tokenTrx12, alnono.losebellyfat.workoutforwomen.R.string.trx_12, alnono.losebellyfat.workoutforwomen.R.string.musculo_8, ExerciseImageUrls.imageTrx12, alnono.losebellyfat.workoutforwomen.R.string.trx_12, "D4_M7_06_07_Notas_61", "D4_M7_06_07_Reps_61", "D4_M7_06_07_Series_61", "D4_M7_06_07_Peso_61");
        exercises.add(exerciseItem4);

        ExerciseItem exerciseItem5 = new ExerciseItem(StringTokens.tokenTrx14, alnono.losebellyfat.workoutforwomen.R.string.trx_14, alnono.losebellyfat.workoutforwomen.R.string.musculo_8, ExerciseImageUrls.imageTrx14, alnono.losebellyfat.workoutforwomen.R.string.trx_14, "D4_M7_06_09_Notas_63", "D4_M7_06_09_Reps_63", "D4_M7_06_09_Series_63", "D4_M7_06_09_Peso_63");
        exercises.add(exerciseItem5);

        ExerciseItem exerciseItem6 = new ExerciseItem(StringTokens.tokenTrx22, alnono.losebellyfat.workoutforwomen.R.string.trx_22, alnono.losebellyfat.workoutforwomen.R.string.musculo_8, ExerciseImageUrls.imageTrx22, alnono.losebellyfat.workoutforwomen.R.string.trx_22, "D4_M7_06_15_Notas_69", "D4_M7_06_15_Reps_69", "D4_M7_06_15_Series_69", "D4_M7_06_15_Peso_69");
        exercises.add(exerciseItem6);

        ExerciseItem exerciseItem7 = new ExerciseItem(StringTokens.tokenTrx23, alnono.losebellyfat.workoutforwomen.R.string.trx_23, alnono.losebellyfat.workoutforwomen.R.string.musculo_8, ExerciseImageUrls.imageTrx23, alnono.losebellyfat.workoutforwomen.R.string.trx_23, "D4_M7_06_16_Notas_70", "D4_M7_06_16_Reps_70", "D4_M7_06_16_Series_70", "D4_M7_06_16_Peso_70");
        exercises.add(exerciseItem7);

        ExerciseItem exerciseItem8 = new ExerciseItem(StringTokens.tokenTrx24, alnono.losebellyfat.workoutforwomen.R.string.trx_24, alnono.losebellyfat.workoutforwomen.R.string.musculo_8, ExerciseImageUrls.imageTrx24, alnono.losebellyfat.workoutforwomen.R.string.trx_24, "D4_M7_06_17_Notas_71", "D4_M7_06_17_Reps_71", "D4_M7_06_17_Series_71", "D4_M7_06_17_Peso_71");
        exercises.add(exerciseItem8);


        // Start of the musculo_9 group at position 8, so a tap on the ninth row opens this trx_03
        // entry.
        ExerciseItem exerciseItem9 = new ExerciseItem(StringTokens.tokenTrx03, alnono.losebellyfat.workoutforwomen.R.string.trx_03, alnono.losebellyfat.workoutforwomen.R.string.musculo_9, ExerciseImageUrls.imageTrx03, alnono.losebellyfat.workoutforwomen.R.string.trx_03, "D4_M7_06_02_Notas_56", "D4_M7_06_02_Reps_56", "D4_M7_06_02_Series_56", "D4_M7_06_02_Peso_56");
        exercises.add(exerciseItem9);

        ExerciseItem exerciseItem10 = new ExerciseItem(StringTokens.tokenTrx05, alnono.losebellyfat.workoutforwomen.R.string.trx_05, alnono.losebellyfat.workoutforwomen.R.string.musculo_9, ExerciseImageUrls.imageTrx05, alnono.losebellyfat.workoutforwomen.R.string.trx_05, "D4_M7_06_04_Notas_58", "D4_M7_06_04_Reps_58", "D4_M7_06_04_Series_58", "D4_M7_06_04_Peso_58");
        exercises.add(exerciseItem10);

        ExerciseItem exerciseItem11 = new ExerciseItem(StringTokens.tokenTrx07, alnono.losebellyfat.workoutforwomen.R.string.trx_07, alnono.losebellyfat.workoutforwomen.R.string.musculo_9, ExerciseImageUrls.imageTrx07, alnono.losebellyfat.workoutforwomen.R.string.trx_07, "D4_M7_06_06_Notas_60", "D4_M7_06_06_Reps_60", "D4_M7_06_06_Series_60", "D4_M7_06_06_Peso_60");
        exercises.add(exerciseItem11);

        ExerciseItem exerciseItem12 = new ExerciseItem(StringTokens.tokenTrx13, alnono.losebellyfat.workoutforwomen.R.string.trx_13, alnono.losebellyfat.workoutforwomen.R.string.musculo_9, ExerciseImageUrls.imageTrx13, alnono.losebellyfat.workoutforwomen.R.string.trx_13, "D4_M7_06_08_Notas_62", "D4_M7_06_08_Reps_62", "D4_M7_06_08_Series_62", "D4_M7_06_08_Peso_62");
        exercises.add(exerciseItem12);

        ExerciseItem exerciseItem13 = new ExerciseItem(StringTokens.tokenTrx15, alnono.losebellyfat.workoutforwomen.R.string.trx_15, alnono.losebellyfat.workoutforwomen.R.string.musculo_9, ExerciseImageUrls.imageTrx15, alnono.losebellyfat.workoutforwomen.R.string.trx_15, "D4_M7_06_10_Notas_64", "D4_M7_06_10_Reps_64", "D4_M7_06_10_Series_64", "D4_M7_06_10_Peso_64");
        exercises.add(exerciseItem13);

        ExerciseItem exerciseItem14 = new ExerciseItem(StringTokens.tokenTrx16, alnono.losebellyfat.workoutforwomen.R.string.trx_16, alnono.losebellyfat.workoutforwomen.R.string.musculo_9, ExerciseImageUrls.imageTrx16, alnono.losebellyfat.workoutforwomen.R.string.trx_16, "D4_M7_06_11_Notas_65", "D4_M7_06_11_Reps_65", "D4_M7_06_11_Series_65", "D4_M7_06_11_Peso_65");
        exercises.add(exerciseItem14);

        ExerciseItem exerciseItem15 = new ExerciseItem(StringTokens.tokenTrx17, alnono.losebellyfat.workoutforwomen.R.string.trx_17, alnono.losebellyfat.workoutforwomen.R.string.musculo_9, ExerciseImageUrls.imageTrx17, alnono.losebellyfat.workoutforwomen.R.string.trx_17, "D4_M7_06_12_Notas_66", "D4_M7_06_12_Reps_66", "D4_M7_06_12_Series_66", "D4_M7_06_12_Peso_66");
        exercises.add(exerciseItem15);

        ExerciseItem exerciseItem16 = new ExerciseItem(StringTokens.tokenTrx18, alnono.losebellyfat.workoutforwomen.R.string.trx_18, alnono.losebellyfat.workoutforwomen.R.string.musculo_9, ExerciseImageUrls.imageTrx18, alnono.losebellyfat.workoutforwomen.R.string.trx_18, "D4_M7_06_13_Notas_67", "D4_M7_06_13_Reps_67", "D4_M7_06_13_Series_67", "D4_M7_06_13_Peso_67");
        exercises.add(exerciseItem16);

        // Last entry, at position 16; the list ends with seventeen items.
        ExerciseItem exerciseItem17 = new ExerciseItem(StringTokens.tokenTrx19, alnono.losebellyfat.workoutforwomen.R.string.trx_19, alnono.losebellyfat.workoutforwomen.R.string.musculo_9, ExerciseImageUrls.imageTrx19, alnono.losebellyfat.workoutforwomen.R.string.trx_19, "D4_M7_06_14_Notas_68", "D4_M7_06_14_Reps_68", "D4_M7_06_14_Series_68", "D4_M7_06_14_Peso_68");
        exercises.add(exerciseItem17);
    }
}
