/*
 * Shows a single-column list of seven fixed exercise entries. When one is tapped, it stores that
 * entry's values in the "spWords" preferences and opens WordActivity. onCreateView builds the
 * list, registers this fragment as the adapter's click listener and starts loading an interstitial
 * ad. onItemClick later looks up the tapped item by index in the same exercises list. After the
 * activity is started, the interstitial is shown only if an ad has loaded and none of the three
 * subscription keys or the purchase flag is true in the "MyPrf2023_1" preferences.
 */
package app.routine2;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;
import java.util.List;

import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Routine2Fragment extends Fragment implements RoutineAdapter.OnItemClickListener{

    /**
     * Preferences file "spWords", opened in onCreateView and overwritten by onItemClick on each
     * tap.
     */
    private SharedPreferences wordPrefs;

    /**
     * Set only by the load callbacks: it holds the ad after onAdLoaded and is null before that or
     * after a failed load.
     */
    private InterstitialAd interstitialAd;
    /**
     * Serves as the adapter's list and as the lookup table for onItemClick, and is recreated in
     * each onCreateView; its indexes must match adapter positions.
     */
    private List<ExerciseItem> exercises;

    /**
     * Opens "MyPrf2023_1" on every call; getActivity() must be non-null, so this works only while
     * the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * All four reads must be false for the ad to appear. Missing keys default to false, so with no
     * stored purchase state the ad is shown, and any one true key suppresses it.
     */
    private void showInterstitialIfAllowed()
    {
        if (!isSubscriptionActive(SubsActivity.firstSubscriptionKey) &&
                !isSubscriptionActive(SubsActivity.secondSubscriptionKey) &&
                !isSubscriptionActive(SubsActivity.thirdSubscriptionKey) &&
                !isFlagEnabled(SubsActivity.purchaseFlagKey))
        {
            // Loading is asynchronous, so a tap that comes before onAdLoaded, or after a failed
            // load, shows nothing.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends seven items in a fixed order, so position 0 is A6 and position 6 is I6. Their key
     * strings run from "_01_" to "_07_" with suffixes 55 to 61, and the "M2" segment keeps them
     * apart from Routine3Fragment's keys.
     */
    private void populateExercises() {

        // Each item passes R.string.musculo_2 third and repeats its second resource id in fifth
        // place; its four keys differ only in the Notas, Reps, Series or Peso part.
        ExerciseItem A6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenC6,R.string.trx_02, R.string.musculo_2,app.exercise.res.ExerciseImageUrls.imageTrx02, R.string.trx_02,
                "D6_M2_06_01_Notas_55","D6_M2_06_01_Reps_55","D6_M2_06_01_Series_55","D6_M2_06_01_Peso_55");
        exercises.add(A6);
        ExerciseItem B6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenG6,R.string.trx_06, R.string.musculo_2, app.exercise.res.ExerciseImageUrls.imageTrx06,R.string.trx_06,
                "D6_M2_06_02_Notas_56","D6_M2_06_02_Reps_56","D6_M2_06_02_Series_56","D6_M2_06_02_Peso_56");
        exercises.add(B6);
        ExerciseItem E6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenM6,R.string.trx_12, R.string.musculo_2, app.exercise.res.ExerciseImageUrls.imageTrx12, R.string.trx_12,
                "D6_M2_06_03_Notas_57","D6_M2_06_03_Reps_57","D6_M2_06_03_Series_57","D6_M2_06_03_Peso_57");
        exercises.add(E6);
        ExerciseItem F6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenN6,R.string.trx_13, R.string.musculo_2,app.exercise.res.ExerciseImageUrls.imageTrx13, R.string.trx_13,
                "D6_M2_06_04_Notas_58","D6_M2_06_04_Reps_58","D6_M2_06_04_Series_58","D6_M2_06_04_Peso_58");
        exercises.add(F6);
        ExerciseItem G6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenO6,R.string.trx_14, R.string.musculo_2,app.exercise.res.ExerciseImageUrls.imageTrx14, R.string.trx_14,
                "D6_M2_06_05_Notas_59","D6_M2_06_05_Reps_59","D6_M2_06_05_Series_59","D6_M2_06_05_Peso_59");
        exercises.add(G6);
        ExerciseItem H6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenW6,R.string.trx_22, R.string.musculo_2,app.exercise.res.ExerciseImageUrls.imageTrx22, R.string.trx_22,
                "D6_M2_06_06_Notas_60","D6_M2_06_06_Reps_60","D6_M2_06_06_Series_60","D6_M2_06_06_Peso_60");
        exercises.add(H6);
        ExerciseItem I6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenY6,R.string.trx_24, R.string.musculo_2,app.exercise.res.ExerciseImageUrls.imageTrx24, R.string.trx_24,
                "D6_M2_06_07_Notas_61","D6_M2_06_07_Reps_61","D6_M2_06_07_Series_61","D6_M2_06_07_Peso_61");
        exercises.add(I6);

    }

    /**
     * Runs on every view creation, so the ads SDK is initialized and a fresh interstitial load
     * starts each time the view is rebuilt; nothing waits on the empty initialization listener.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_ejercicio_mirutina, viewGroup, false);

        //Ads
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                    adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clearing the field on failure means showInterstitialIfAllowed never
                            // shows an ad left over from an earlier load.
                            interstitialAd = null;
                        }
                        @Override
                        public void onAdLoaded(InterstitialAd mInterstitialAd) {
                            interstitialAd = mInterstitialAd;
                        }
                    });

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter routine2Adapter = new RoutineAdapter(getContext(), exercises);
        // Tells the RecyclerView that changes to the adapter's contents do not change its own
        // size.
        recyclerView.setHasFixedSize(true);

        routine2Adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, with one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(routine2Adapter);

        // The list object given to the adapter is filled here, after setAdapter; onItemClick reads
        // from this same list.
        populateExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes straight into exercises, so tapping row 2 yields E6; a position outside
        // 0 to 6 throws IndexOutOfBoundsException.
        ExerciseItem exerciseItem = exercises.get(position);

        // get ejercicios seleccionado values
        int Word = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String Gif = exerciseItem.getGif();
        int texto = exerciseItem.getTexto();
        String Reps = exerciseItem.getReps();
        String Series = exerciseItem.getSeries();
        String Peso = exerciseItem.getPeso();
        String Notas = exerciseItem.getNotas();
        String Video = exerciseItem.getVideo();

        // save data
        SharedPreferences.Editor editor = wordPrefs.edit();
        // The nine values go under fixed keys and replace whatever the previous tap stored.
        editor.putInt("word",Word);
        editor.putInt("pos",pos);
        editor.putString("gif",Gif);
        editor.putInt("texto",texto);
        editor.putString("notas",Notas);
        editor.putString("video", Video);
        editor.putString("reps", Reps);
        editor.putString("series",Series);
        editor.putString("peso",Peso);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so readers in this process see the values without waiting for the write.
        editor.apply();

        // start activity
        Intent toEjercicioActivity= new Intent(getContext(), WordActivity.class);
        // The ad check runs after startActivity and uses the fragment's activity to host the
        // interstitial.
        startActivity(toEjercicioActivity);
        showInterstitialIfAllowed();
    }

    /**
     * Returns the stored boolean for the key in "MyPrf2023_1", or false when it is absent; used
     * here for the purchase flag.
     */
    public boolean isFlagEnabled(String variableName) {
        SharedPreferences sharedPref = getPrefs();
        return sharedPref.getBoolean(variableName, false);
    }
    /**
     * Performs the same lookup as isFlagEnabled, applied to each of the three subscription keys.
     */
    public boolean isSubscriptionActive(String purchaseKey) {
        SharedPreferences sharedPref = getPrefs();
        return sharedPref.getBoolean(purchaseKey, false);
    }
}
