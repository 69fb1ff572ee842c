/*
 * Shows a fixed single-column list of eleven exercise items and passes the tapped one to
 * WordActivity. onCreateView inflates the layout, starts the interstitial ad load, sets up the
 * RecyclerView with this fragment as click listener, and then fills the shared list. A tap writes
 * the item's fields into the "spWords" preferences and starts WordActivity with no extras.
 * Afterwards the ad is shown only when none of the four flags from SubsActivity is set in
 * "MyPrf2023_1" and the ad has loaded.
 */
package app.routine;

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
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * RoutineAdapter reports taps through onItemClick. The position it passes indexes the same list
 * that loadExercises filled.
 */
public class ExerciseListFragmentTwo extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Created in onCreateView and handed to the adapter as the same object. loadExercises appends
     * to it afterwards, and onItemClick reads from it by position.
     */
    private List<ExerciseItem> exercises;
    /**
     * Set in onCreateView before any item can be tapped. onItemClick uses it to store the chosen
     * item.
     */
    private SharedPreferences prefs;
    /**
     * Stays null until a load callback stores an ad. The show call in onItemClick is skipped while
     * it is null.
     */
    private InterstitialAd interstitialAd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion listener does nothing. The interstitial load below is issued right after
        // without waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // A request built with no options set.
        AdRequest adRequest = new AdRequest.Builder().build();

        // interstitialAd is null until a callback below runs. onAdLoaded stores the loaded object and onAdFailedToLoad
        // resets the field to null when loading fails, so a failed load never leaves a stale
        // object behind.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {


            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }
        });

        // Dereferences getActivity(), so this requires the fragment to be attached. The same file
        // name is used by the sibling list fragment, so both write their selection under the same
        // keys.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        // Declares that item changes do not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With a span count of 1 the grid becomes a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter without a notify call. The eleven items are in the list before the
        // view is returned.
        loadExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos must lie in 0 to 10 for the eleven items below. A larger or negative index throws
        // IndexOutOfBoundsException.
        ExerciseItem exercise = exercises.get(pos);
        // Int values such as word and texto are stored with putInt and strings with putString, so
        // a reader has to use the matching getter type for each key.
        int word = exercise.getWord();
        int cPos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        // All nine values go into one editor and are committed together by the single apply below.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", cPos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply changes the in-memory preferences immediately and saves to disk later, so the
        // values are visible in this process before WordActivity is started.
        editor.apply();
        // The intent carries nothing. WordActivity gets the selection only through the
        // preferences.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Mostrar el anuncio intersticial
        if (!isPurchaseFlagSet(SubsActivity.firstSubscriptionKey) && !isPurchaseFlagSet(SubsActivity.secondSubscriptionKey) && !isPurchaseFlagSet(SubsActivity.thirdSubscriptionKey) && !isSubsFlagSet(SubsActivity.purchaseFlagKey) ) {

            // The outer condition needs all four lookups to return false. Because absent keys read
            // as false, a user with no stored flags sees the ad once it has loaded.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * A separate preferences file that holds only the subscription and purchase flags.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key has never been stored.
     */
    public boolean isSubsFlagSet(String suscriptionId) {
        return getPrefs().getBoolean(suscriptionId, false);
    }
    /**
     * Performs the same lookup as isSubsFlagSet. onItemClick uses it for the three subscription
     * keys.
     */
    public boolean isPurchaseFlagSet(String ProductId) {
        return getPrefs().getBoolean(ProductId, false);
    }
    /**
     * Appends eleven items in a fixed order. Calling it again would add duplicates, because the
     * list is not cleared.
     */
    private void loadExercises() {
        // Each item pairs one token, image URL and string resource with R.string.musculo_2. The
        // string resource is passed again as the fifth argument.
        ExerciseItem exercise = new ExerciseItem(StringTokens.tokenSwiss03,alnono.losebellyfat.workoutforwomen.R.string.swiss_03, R.string.musculo_2,  ExerciseImageUrls.imageSwiss03, alnono.losebellyfat.workoutforwomen.R.string.swiss_03, "D6_M2_05_01_Notas_55"
                , "D6_M2_05_01_Reps_55", "D6_M2_05_01_Series_55", "D6_M2_05_01_Peso_55");
        exercises.add(exercise);
        ExerciseItem exercise1 = new ExerciseItem(StringTokens.tokenSwiss04,alnono.losebellyfat.workoutforwomen.R.string.swiss_04, R.string.musculo_2, ExerciseImageUrls.imageSwiss04,alnono.losebellyfat.workoutforwomen.R.string. swiss_04, "D6_M2_05_02_Notas_56"
                , "D6_M2_05_02_Reps_56", "D6_M2_05_02_Series_56", "D6_M2_05_02_Peso_56");
        exercises.add(exercise1);
        ExerciseItem exercise2 = new ExerciseItem(StringTokens.tokenSwiss05, alnono.losebellyfat.workoutforwomen.R.string.swiss_05, R.string.musculo_2, ExerciseImageUrls.imageSwiss05, alnono.losebellyfat.workoutforwomen.R.string. swiss_05, "D6_M2_05_03_Notas_57"
                , "D6_M2_05_03_Reps_57", "D6_M2_05_03_Series_57", "D6_M2_05_03_Peso_57");
        exercises.add(exercise2);
        ExerciseItem exercise3 = new ExerciseItem(StringTokens.tokenSwiss09, alnono.losebellyfat.workoutforwomen.R.string.swiss_09, R.string.musculo_2, ExerciseImageUrls.imageSwiss09, alnono.losebellyfat.workoutforwomen.R.string. swiss_09, "D6_M2_05_04_Notas_58"
                , "D6_M2_05_04_Reps_58", "D6_M2_05_04_Series_58", "D6_M2_05_04_Peso_58");
        exercises.add(exercise3);

        ExerciseItem exercise4 = new ExerciseItem(StringTokens.tokenSwiss17, alnono.losebellyfat.workoutforwomen.R.string.swiss_17, R.string.musculo_2, ExerciseImageUrls.imageSwiss17,alnono.losebellyfat.workoutforwomen.R.string. swiss_17, "D6_M2_05_05_Notas_59"
                , "D6_M2_05_05_Reps_59", "D6_M2_05_05_Series_59", "D6_M2_05_05_Peso_59");
        exercises.add(exercise4);

        ExerciseItem exercise5 = new ExerciseItem(StringTokens.tokenSwiss18, alnono.losebellyfat.workoutforwomen.R.string.swiss_18, R.string.musculo_2, ExerciseImageUrls.imageSwiss18, alnono.losebellyfat.workoutforwomen.R.string. swiss_18, "D6_M2_05_06_Notas_60"
                , "D6_M2_05_06_Reps_60", "D6_M2_05_06_Series_60", "D6_M2_05_06_Peso_60");
        exercises.add(exercise5);

        ExerciseItem exercise6 = new ExerciseItem(StringTokens.tokenSwiss19, alnono.losebellyfat.workoutforwomen.R.string.swiss_19, R.string.musculo_2, ExerciseImageUrls.imageSwiss19, alnono.losebellyfat.workoutforwomen.R.string. swiss_19, "D6_M2_05_07_Notas_61"
                , "D6_M2_05_07_Reps_61", "D6_M2_05_07_Series_61", "D6_M2_05_07_Peso_61");
        exercises.add(exercise6);

        ExerciseItem exercise7 = new ExerciseItem(StringTokens.tokenSwiss29, alnono.losebellyfat.workoutforwomen.R.string.swiss_29, R.string.musculo_2, ExerciseImageUrls.imageSwiss29, alnono.losebellyfat.workoutforwomen.R.string. swiss_29, "D6_M2_05_08_Notas_62"
                , "D6_M2_05_08_Reps_62", "D6_M2_05_08_Series_62", "D6_M2_05_08_Peso_62");
        exercises.add(exercise7);

        ExerciseItem exercise8 = new ExerciseItem(StringTokens.tokenSwiss39, alnono.losebellyfat.workoutforwomen.R.string.swiss_39, R.string.musculo_2, ExerciseImageUrls.imageSwiss39, alnono.losebellyfat.workoutforwomen.R.string. swiss_39, "D6_M2_05_09_Notas_63"
                , "D6_M2_05_09_Reps_63", "D6_M2_05_09_Series_63", "D6_M2_05_09_Peso_63");
        exercises.add(exercise8);

        ExerciseItem exercise9 = new ExerciseItem(StringTokens.tokenSwiss40, alnono.losebellyfat.workoutforwomen.R.string.swiss_40, R.string.musculo_2, ExerciseImageUrls.imageSwiss40, alnono.losebellyfat.workoutforwomen.R.string. swiss_40, "D6_M2_05_10_Notas_64"
                , "D6_M2_05_10_Reps_64", "D6_M2_05_10_Series_64", "D6_M2_05_10_Peso_64");
        exercises.add(exercise9);

        // The last entry. Its trailing strings continue the same pattern as the earlier items,
        // with both numbers one higher than the previous item's.
        ExerciseItem exercise10 = new ExerciseItem(StringTokens.tokenSwiss41, alnono.losebellyfat.workoutforwomen.R.string.swiss_41, R.string.musculo_2, ExerciseImageUrls.imageSwiss41, alnono.losebellyfat.workoutforwomen.R.string. swiss_41, "D6_M2_05_11_Notas_65"
                , "D6_M2_05_11_Reps_65", "D6_M2_05_11_Series_65", "D6_M2_05_11_Peso_65");
        exercises.add(exercise10);
    }


}
