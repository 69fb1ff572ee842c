/*
 * Lists eight exercises for one workout day in a single-column RecyclerView; tapping a row writes
 * that item's fields to the "spWords" preferences, opens WordActivity, and may then show an
 * interstitial ad. onCreateView starts the ads SDK, begins an asynchronous interstitial load whose
 * result is kept in a field, opens the preferences, attaches the adapter with this fragment as
 * listener, and only then fills the list. The ad is shown only when every subscription or purchase
 * flag in "MyPrf2023_1" is false or absent. The flow matches WorkoutDay5Fragment apart from the
 * exercise set.
 */
package app.exercise13;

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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;

import exercisemodel.ExerciseItem;

import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class WorkoutDay6Fragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Stays null until the load succeeds and returns to null on failure, so a tap before then
     * shows no ad.
     */
    private InterstitialAd interstitialAd;
    private List<ExerciseItem> exercises;
    private SharedPreferences wordPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion is ignored; the interstitial request below does not wait for
        // initialization.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });

        // This fragment uses the same file and keys that WorkoutDay5Fragment writes, so whichever
        // screen was tapped last determines the stored values.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Filled by loadExercises after the adapter is attached; the row order is the add order.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Valid positions are 0..7, matching the eight items added; anything else throws
        // IndexOutOfBoundsException.
        ExerciseItem exerciseItem = exercises.get(position);
        int word = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int texto = exerciseItem.getTexto();
        String notas = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();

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
        // apply() makes the values visible in memory immediately and persists them in the
        // background, so they are in place before WordActivity starts; that Intent carries no
        // extras.
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        maybeShowInterstitial();
    }

    /**
     * Appends eight items in display order, all using musculo_7. The last four strings use
     * "D3_M6_05_<NN>_<Field>_<MM>", with NN from 01 to 08 and MM from 55 to 62. Those MM values
     * repeat the first eight of WorkoutDay5Fragment's, but the M6 part keeps every string distinct
     * from that file's.
     */
    private void loadExercises() {
        ExerciseItem exercise1 = new ExerciseItem(StringTokens.tokenSwiss03, R.string.swiss_03, R.string.musculo_7,
                ExerciseImageUrls.imageSwiss03, R.string.swiss_03, "D3_M6_05_01_Notas_55",
                "D3_M6_05_01_Reps_55", "D3_M6_05_01_Series_55", "D3_M6_05_01_Peso_55");
        exercises.add(exercise1);

        ExerciseItem exercise2 = new ExerciseItem(StringTokens.tokenSwiss16, R.string.swiss_16, R.string.musculo_7,
                ExerciseImageUrls.imageSwiss16, R.string.swiss_16, "D3_M6_05_02_Notas_56",
                "D3_M6_05_02_Reps_56", "D3_M6_05_02_Series_56", "D3_M6_05_02_Peso_56");
        exercises.add(exercise2);

        ExerciseItem exercise3 = new ExerciseItem(StringTokens.tokenSwiss24, R.string.swiss_24, R.string.musculo_7,
                ExerciseImageUrls.imageSwiss24, R.string.swiss_24, "D3_M6_05_03_Notas_57",
                "D3_M6_05_03_Reps_57", "D3_M6_05_03_Series_57", "D3_M6_05_03_Peso_57");
        exercises.add(exercise3);

        ExerciseItem exercise4 = new ExerciseItem(StringTokens.tokenSwiss09, R.string.swiss_09, R.string.musculo_7,
                ExerciseImageUrls.imageSwiss09, R.string.swiss_09, "D3_M6_05_04_Notas_58",
                "D3_M6_05_04_Reps_58", "D3_M6_05_04_Series_58", "D3_M6_05_04_Peso_58");
        exercises.add(exercise4);

        ExerciseItem exercise5 = new ExerciseItem(StringTokens.tokenSwiss33, R.string.swiss_33, R.string.musculo_7,
                ExerciseImageUrls.imageSwiss33, R.string.swiss_33, "D3_M6_05_05_Notas_59",
                "D3_M6_05_05_Reps_59", "D3_M6_05_05_Series_59", "D3_M6_05_05_Peso_59");
        exercises.add(exercise5);

        ExerciseItem exercise6 = new ExerciseItem(StringTokens.tokenSwiss34, R.string.swiss_34, R.string.musculo_7,
                ExerciseImageUrls.imageSwiss34, R.string.swiss_34, "D3_M6_05_06_Notas_60",
                "D3_M6_05_06_Reps_60", "D3_M6_05_06_Series_60", "D3_M6_05_06_Peso_60");
        exercises.add(exercise6);

        ExerciseItem exercise7 = new ExerciseItem(StringTokens.tokenSwiss51, R.string.swiss_51, R.string.musculo_7,
                ExerciseImageUrls.imageSwiss51, R.string.swiss_51, "D3_M6_05_07_Notas_61",
                "D3_M6_05_07_Reps_61", "D3_M6_05_07_Series_61", "D3_M6_05_07_Peso_61");
        exercises.add(exercise7);

        // Uses the same token, resource ids and image as WorkoutDay5Fragment's last item, but with
        // its own D3_M6 strings.
        ExerciseItem exercise8 = new ExerciseItem(StringTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_7,
                ExerciseImageUrls.imageSwiss52, R.string.swiss_52, "D3_M6_05_08_Notas_62",
                "D3_M6_05_08_Reps_62", "D3_M6_05_08_Series_62", "D3_M6_05_08_Peso_62");
        exercises.add(exercise8);
    }

    // Shows the interstitial only when none of the stored subscription/purchase flags is set.
    private void maybeShowInterstitial() {
        // Any true flag, subscription or purchase, skips the ad. Absent keys read as false, so
        // with none of the four stored, the ad shows whenever one has loaded.
        if (!isSubscriptionFlagSet(SubsActivity.firstSubscriptionKey) && !isSubscriptionFlagSet(SubsActivity.secondSubscriptionKey) &&
                !isSubscriptionFlagSet(SubsActivity.thirdSubscriptionKey) && !isPrefFlagSet(SubsActivity.purchaseFlagKey)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Reopened on each check, and requires an attached fragment.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Identical to isSubscriptionFlagSet; only the keys callers pass differ.
     */
    public boolean isPrefFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    public boolean isSubscriptionFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }
}
