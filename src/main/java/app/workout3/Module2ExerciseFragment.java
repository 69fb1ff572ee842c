/*
 * Shows a fixed list of seven exercises in a single-column RecyclerView and passes the tapped one
 * to WordActivity through the "spWords" preferences. onCreateView starts the Mobile Ads SDK,
 * begins an asynchronous interstitial load, attaches an ExerciseListAdapter over the exercises
 * list and then fills that list through loadExercises. onItemClick writes the item's fields to
 * preferences, starts WordActivity and shows the interstitial only if every subscription and
 * purchase flag in "MyPrf2023_1" is false and an ad is ready. The interstitial field and both
 * preference stores are shared between the view setup and the click handler.
 */
package app.workout3;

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

import java.util.ArrayList;
import java.util.List;

import exercisemodel.ExerciseItem;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import app.routine3.ExerciseListAdapter;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Module2ExerciseFragment extends Fragment implements ExerciseListAdapter.ListItemClickListener {
    /**
     * Stays null until onAdLoaded assigns it and returns to null on a load failure; the show path
     * checks for null first.
     */
    private InterstitialAd interstitialAd;
    private List<ExerciseItem> exercises;
    /**
     * The "spWords" store, assigned in onCreateView and written by onItemClick with the selected
     * exercise.
     */
    private SharedPreferences prefs;

    /**
     * Opens "MyPrf2023_1" with mode 0 (MODE_PRIVATE) on every call; this store holds the
     * subscription and purchase flags, not the exercise data. The fragment must be attached,
     * because getActivity() is dereferenced.
     */
    private SharedPreferences getPrefs()
    {
        return getActivity().getSharedPreferences("MyPrf2023_1",0);
    }

    /**
     * All four reads must be false for the ad to show; for example, purchaseFlagKey true alone
     * makes the last term false and suppresses it. An unloaded ad also means nothing is shown.
     */
    private void showInterstitialIfNeeded()
    {
        // Show interstitial if user has not subscribed before
        if(!isSubscriptionFlagSet(SubsActivity.firstSubscriptionKey) && !isSubscriptionFlagSet(SubsActivity.secondSubscriptionKey) && !isSubscriptionFlagSet(SubsActivity.thirdSubscriptionKey) && !isProductUnlocked(SubsActivity.purchaseFlagKey))
        {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());

            }
        }
    }

    /**
     * Appends seven items, all with the musculo_2 string, in display order; each gets its own four
     * key strings, differing by item index and trailing number. The order here is the position
     * mapping onItemClick depends on.
     */
    private void loadExercises(){

        ExerciseItem obj = new ExerciseItem(StringTokens.tokenTrx02, R.string.trx_02, R.string.musculo_2, ExerciseImageUrls.imageTrx02, R.string.trx_02, "D1_M2_06_01_Notas_55", "D1_M2_06_01_Reps_55", "D1_M2_06_01_Series_55", "D1_M2_06_01_Peso_55");
        exercises.add(obj);

        ExerciseItem obj2= new ExerciseItem(StringTokens.tokenTrx06, R.string.trx_06, R.string.musculo_2, ExerciseImageUrls.imageTrx06, R.string.trx_06, "D1_M2_06_02_Notas_56", "D1_M2_06_02_Reps_56", "D1_M2_06_02_Series_56", "D1_M2_06_02_Peso_56");
        exercises.add(obj2);

        ExerciseItem obj3 = new ExerciseItem(StringTokens.tokenTrx12, R.string.trx_12, R.string.musculo_2, ExerciseImageUrls.imageTrx12, R.string.trx_12, "D1_M2_06_03_Notas_57", "D1_M2_06_03_Reps_57", "D1_M2_06_03_Series_57", "D1_M2_06_03_Peso_57");
        exercises.add(obj3);

        ExerciseItem obj4= new ExerciseItem(StringTokens.tokenTrx13, R.string.trx_13, R.string.musculo_2, ExerciseImageUrls.imageTrx13, R.string.trx_13, "D1_M2_06_04_Notas_58", "D1_M2_06_04_Reps_58", "D1_M2_06_04_Series_58", "D1_M2_06_04_Peso_58");
        exercises.add(obj4);

        ExerciseItem obj5 = new ExerciseItem(StringTokens.tokenTrx14, R.string.trx_14, R.string.musculo_2, ExerciseImageUrls.imageTrx14, R.string.trx_14, "D1_M2_06_05_Notas_59", "D1_M2_06_05_Reps_59", "D1_M2_06_05_Series_59", "D1_M2_06_05_Peso_59");
        exercises.add(obj5);

        ExerciseItem obj6= new ExerciseItem(StringTokens.tokenTrx22, R.string.trx_22, R.string.musculo_2, ExerciseImageUrls.imageTrx22, R.string.trx_22, "D1_M2_06_06_Notas_60", "D1_M2_06_06_Reps_60", "D1_M2_06_06_Series_60", "D1_M2_06_06_Peso_60");
        exercises.add(obj6);

        ExerciseItem obj7= new ExerciseItem(StringTokens.tokenTrx24, R.string.trx_24, R.string.musculo_2, ExerciseImageUrls.imageTrx24, R.string.trx_24, "D1_M2_06_07_Notas_61", "D1_M2_06_07_Reps_61", "D1_M2_06_07_Series_61", "D1_M2_06_07_Peso_61");
        exercises.add(obj7);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_ejercicio_mirutina,  container, false);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The empty callback means nothing waits for initialization; the interstitial load
            // starts immediately after.
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });

        // Default AdRequest
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load Interstitial Ad
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The interstitialAd reference will be null until
                // an ad is loaded.
                interstitialAd = ad;
            }
        });

        // initialize shared preference
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Recreated on each onCreateView, so a rebuilt view starts from an empty list instead of
        // doubling the seven items.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) myView.findViewById(R.id.reciclador);

        // use a single-column grid layout manager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);

        // 3. create an adapter
        ExerciseListAdapter adapter = new ExerciseListAdapter(getContext(), exercises);


        // Improve a RecyclerView's Performance
        recyclerView.setHasFixedSize(true);

        // 4. set item click listener
        adapter.setOnItemClickListener(this);

        // 5. set item animator to DefaultAnimator
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 6. set Layout Manager
        recyclerView.setLayoutManager(gridLayoutManager);

        // 7. set adapter
        recyclerView.setAdapter(adapter);

        // Fills the list after the adapter is attached; this is the same list object handed to
        // ExerciseListAdapter, and no notify call follows.
        loadExercises();

        return myView;
    }


    @Override
    public void onItemClick(View view, int position) {
        // The clicked position indexes exercises directly, e.g. position 2 is the tokenTrx12 item,
        // the third one added.
        ExerciseItem wordClicked = exercises.get(position);
        int idWord= wordClicked.getWord();
        int pos = wordClicked.getPos();
        String gif = wordClicked.getGif();
        int texto = wordClicked.getTexto();
        String notas = wordClicked.getNotas();
        String video = wordClicked.getVideo();
        String reps = wordClicked.getReps();
        String series = wordClicked.getSeries();
        String peso = wordClicked.getPeso();


        // Overwrites the previous selection under the same nine keys; apply makes the values
        // visible in memory at once and writes them to disk in the background.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", idWord);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        // The activity starts first and the ad check runs afterwards, so any interstitial appears
        // once WordActivity has been launched.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        showInterstitialIfNeeded();
    }

    /**
     * Returns the stored boolean for the key in "MyPrf2023_1", or false when the key is absent;
     * isSubscriptionFlagSet performs the identical read.
     */
    public boolean isProductUnlocked(String productKey)
    {
        return getPrefs().getBoolean(productKey, false);
    }

    public boolean isSubscriptionFlagSet(String productKey)
    {
        return getPrefs().getBoolean(productKey, false);
    }

}
