/*
 * Shows a fixed list of exercises for one muscle group in a single-column RecyclerView and opens a
 * detail screen when a row is tapped. onCreateView starts the Mobile Ads SDK, begins loading an
 * interstitial ad in the background, builds the list and fills it through loadExercises. On a
 * click, onItemClick copies the tapped item's fields into the "spWords" preferences file, starts
 * WordActivity and then calls showInterstitialAd. That method reads purchase and subscription
 * flags from a separate preferences file and shows the ad only when none of them is set and an ad
 * has finished loading.
 */
package workout.ui;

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

/**
 * Registers itself as the adapter's click listener, so taps on rows arrive in onItemClick with the
 * adapter position.
 */
public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Null until the asynchronous load succeeds, and set back to null if loading fails;
     * showInterstitialAd checks it before use.
     */
    private InterstitialAd interstitialAd;
    /**
     * Starts empty in onCreateView and holds 18 entries after loadExercises; onItemClick indexes
     * it by adapter position.
     */
    private List<ExerciseItem> exercises;
    /**
     * Points at the "spWords" file, which differs from the file getPrefs opens, so click data and
     * purchase flags are kept apart.
     */
    private SharedPreferences sp;


    /**
     * Opens the file holding subscription and purchase flags; getActivity() must be non-null, so
     * this only works while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return this.getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Ad loading starts before the list is built, which gives the load time to finish before the
     * user taps a row.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this.getContext(), new OnInitializationCompleteListener() {
            // Nothing depends on initialization finishing, so the callback is left empty and the
            // ad load below is not delayed by it.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: until one of the callbacks below runs, interstitialAd stays
        // null and a tap shows no ad.
        InterstitialAd.load(this.getContext(), this.getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the field on failure means showInterstitialAd skips the ad instead of
                // using a stale one.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd1) {
                interstitialAd = interstitialAd1;
            }
        });


        // get the reference of RecyclerView
        sp = this.getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list on each view creation; loadExercises is called once per onCreateView, so
        // the entries are not duplicated.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = v.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(this.getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with span count 1 lays the rows out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is set; the adapter was built with this same list instance, which
        // is still empty at that point.
        loadExercises();
        return v;
    }

    /**
     * Adds the entries in display order; each one pairs its own token, name string and image with
     * four preference key strings whose numeric suffixes run from 55 for the first entry up to 72
     * for the last.
     */
    private void loadExercises() {


// Músculo 5

        ExerciseItem item01 = new ExerciseItem(StringTokens.tokenSwiss01, R.string.swiss_01, R.string.musculo_5, ExerciseImageUrls.imageSwiss01, R.string.swiss_01, "D2_M4_05_01_Notas_55", "D2_M4_05_01_Reps_55", "D2_M4_05_01_Series_55", "D2_M4_05_01_Peso_55");
        exercises.add(item01);

        ExerciseItem item06 = new ExerciseItem(StringTokens.tokenSwiss06, R.string.swiss_06, R.string.musculo_5, ExerciseImageUrls.imageSwiss06, R.string.swiss_06, "D2_M4_05_02_Notas_56", "D2_M4_05_02_Reps_56", "D2_M4_05_02_Series_56", "D2_M4_05_02_Peso_56");
        exercises.add(item06);

        ExerciseItem item07 = new ExerciseItem(StringTokens.tokenSwiss07, R.string.swiss_07, R.string.musculo_5, ExerciseImageUrls.imageSwiss07, R.string.swiss_07, "D2_M4_05_03_Notas_57", "D2_M4_05_03_Reps_57", "D2_M4_05_03_Series_57", "D2_M4_05_03_Peso_57");
        exercises.add(item07);

        ExerciseItem item08 = new ExerciseItem(StringTokens.tokenSwiss08, R.string.swiss_08, R.string.musculo_5, ExerciseImageUrls.imageSwiss08, R.string.swiss_08, "D2_M4_05_04_Notas_58", "D2_M4_05_04_Reps_58", "D2_M4_05_04_Series_58", "D2_M4_05_04_Peso_58");
        exercises.add(item08);

        ExerciseItem item12 = new ExerciseItem(StringTokens.tokenSwiss12, R.string.swiss_12, R.string.musculo_5, ExerciseImageUrls.imageSwiss12, R.string.swiss_12, "D2_M4_05_05_Notas_59", "D2_M4_05_05_Reps_59", "D2_M4_05_05_Series_59", "D2_M4_05_05_Peso_59");
        exercises.add(item12);

        ExerciseItem item13 = new ExerciseItem(StringTokens.tokenSwiss13, R.string.swiss_13, R.string.musculo_5, ExerciseImageUrls.imageSwiss13, R.string.swiss_13, "D2_M4_05_06_Notas_60", "D2_M4_05_06_Reps_60", "D2_M4_05_06_Series_60", "D2_M4_05_06_Peso_60");
        exercises.add(item13);

        ExerciseItem item14 = new ExerciseItem(StringTokens.tokenSwiss14, R.string.swiss_14, R.string.musculo_5, ExerciseImageUrls.imageSwiss14, R.string.swiss_14, "D2_M4_05_07_Notas_61", "D2_M4_05_07_Reps_61", "D2_M4_05_07_Series_61", "D2_M4_05_07_Peso_61");
        exercises.add(item14);

        ExerciseItem item32 = new ExerciseItem(StringTokens.tokenSwiss32, R.string.swiss_32, R.string.musculo_5, ExerciseImageUrls.imageSwiss32, R.string.swiss_32, "D2_M4_05_08_Notas_62", "D2_M4_05_08_Reps_62", "D2_M4_05_08_Series_62", "D2_M4_05_08_Peso_62");
        exercises.add(item32);

        ExerciseItem item34 = new ExerciseItem(StringTokens.tokenSwiss34, R.string.swiss_34, R.string.musculo_5, ExerciseImageUrls.imageSwiss34, R.string.swiss_34, "D2_M4_05_09_Notas_63", "D2_M4_05_09_Reps_63", "D2_M4_05_09_Series_63", "D2_M4_05_09_Peso_63");
        exercises.add(item34);

        ExerciseItem item35 = new ExerciseItem(StringTokens.tokenSwiss35, R.string.swiss_35, R.string.musculo_5, ExerciseImageUrls.imageSwiss35, R.string.swiss_35, "D2_M4_05_10_Notas_64", "D2_M4_05_10_Reps_64", "D2_M4_05_10_Series_64", "D2_M4_05_10_Peso_64");
        exercises.add(item35);

        ExerciseItem item36 = new ExerciseItem(StringTokens.tokenSwiss36, R.string.swiss_36, R.string.musculo_5, ExerciseImageUrls.imageSwiss36, R.string.swiss_36, "D2_M4_05_11_Notas_65", "D2_M4_05_11_Reps_65", "D2_M4_05_11_Series_65", "D2_M4_05_11_Peso_65");
        exercises.add(item36);

        ExerciseItem item37 = new ExerciseItem(StringTokens.tokenSwiss37, R.string.swiss_37, R.string.musculo_5, ExerciseImageUrls.imageSwiss37, R.string.swiss_37, "D2_M4_05_12_Notas_66", "D2_M4_05_12_Reps_66", "D2_M4_05_12_Series_66", "D2_M4_05_12_Peso_66");
        exercises.add(item37);

        ExerciseItem item38 = new ExerciseItem(StringTokens.tokenSwiss38, R.string.swiss_38, R.string.musculo_5, ExerciseImageUrls.imageSwiss38, R.string.swiss_38, "D2_M4_05_13_Notas_67", "D2_M4_05_13_Reps_67", "D2_M4_05_13_Series_67", "D2_M4_05_13_Peso_67");
        exercises.add(item38);

        ExerciseItem item45 = new ExerciseItem(StringTokens.tokenSwiss45, R.string.swiss_45, R.string.musculo_5, ExerciseImageUrls.imageSwiss45, R.string.swiss_45, "D2_M4_05_14_Notas_68", "D2_M4_05_14_Reps_68", "D2_M4_05_14_Series_68", "D2_M4_05_14_Peso_68");
        exercises.add(item45);

        ExerciseItem item47 = new ExerciseItem(StringTokens.tokenSwiss47, R.string.swiss_47, R.string.musculo_5, ExerciseImageUrls.imageSwiss47, R.string.swiss_47, "D2_M4_05_15_Notas_69", "D2_M4_05_15_Reps_69", "D2_M4_05_15_Series_69", "D2_M4_05_15_Peso_69");
        exercises.add(item47);

        ExerciseItem item49 = new ExerciseItem(StringTokens.tokenSwiss49, R.string.swiss_49, R.string.musculo_5, ExerciseImageUrls.imageSwiss49, R.string.swiss_49, "D2_M4_05_16_Notas_70", "D2_M4_05_16_Reps_70", "D2_M4_05_16_Series_70", "D2_M4_05_16_Peso_70");
        exercises.add(item49);

        ExerciseItem item50 = new ExerciseItem(StringTokens.tokenSwiss50, R.string.swiss_50, R.string.musculo_5, ExerciseImageUrls.imageSwiss50, R.string.swiss_50, "D2_M4_05_17_Notas_71", "D2_M4_05_17_Reps_71", "D2_M4_05_17_Series_71", "D2_M4_05_17_Peso_71");
        exercises.add(item50);

        ExerciseItem item52 = new ExerciseItem(StringTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_5, ExerciseImageUrls.imageSwiss52, R.string.swiss_52, "D2_M4_05_18_Notas_72", "D2_M4_05_18_Reps_72", "D2_M4_05_18_Series_72", "D2_M4_05_18_Peso_72");
        exercises.add(item52);

    }


    /**
     * position must lie between 0 and 17, the range of the list; exercises.get throws for any
     * other value.
     */
    @Override
    public void onItemClick(View view, int position) {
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


        // All nine values go into the preferences file under fixed keys, and the Intent below
        // carries no extras. Each click overwrites the previous item's values.
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk later, so the values
        // are readable within the process by the time the activity starts.
        editor.apply();

        Intent i = new Intent(this.getContext(), WordActivity.class);
        startActivity(i);
        // Runs after startActivity, so the ad, when it is shown, appears over the newly started
        // screen.
        showInterstitialAd();

    }

    /**
     * Each check returns early, so the ad is skipped as soon as any one flag is true. A missing
     * key counts as false, so the ad is shown by default.
     */
    private void showInterstitialAd() {
        // Show the ad if it's ready and no subscription or purchase is active

        if (hasSubscriptionFlag(SubsActivity.firstSubscriptionKey)) {
            return;
        }

        if (hasSubscriptionFlag(SubsActivity.secondSubscriptionKey)) {
            return;
        }
        if (hasSubscriptionFlag(SubsActivity.thirdSubscriptionKey)) {
            return;
        }
        if (hasFlagEnabled(SubsActivity.purchaseFlagKey)) {
            return;
        }

        // Covers both an unfinished load and a failed one.
        if (interstitialAd != null) {
            interstitialAd.show(this.getActivity());
        }
    }

    /**
     * Reads a boolean from the getPrefs file and defaults to false when the key is absent.
     */
    public boolean hasFlagEnabled(String keyPurchased) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(keyPurchased, false);
    }

    /**
     * Does the same lookup as hasFlagEnabled on the same file, used here for the subscription
     * keys.
     */
    public boolean hasSubscriptionFlag(String subscriptionItem) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subscriptionItem, false);
    }

}
