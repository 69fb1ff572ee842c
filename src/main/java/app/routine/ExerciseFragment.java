/*
 * Shows a fixed list of eighteen Swiss-ball exercises in a one-column RecyclerView and handles
 * taps on them. A tap copies the chosen item's fields into the "spWords" preferences file and
 * starts WordActivity. The same tap may then show an interstitial ad. The ad is loaded once,
 * asynchronously, when the view is created, and its callback stores it in a field that the click
 * handler later reads. Whether the ad is shown depends on boolean flags read from a second private
 * preferences file, using keys defined on SubsActivity.
 */
package app.routine;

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

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * The fragment registers itself as the adapter's click listener, so RoutineAdapter calls
 * onItemClick with the tapped row's position.
 */
public class ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {


    /**
     * Ordered list of the rows. onItemClick indexes it by the adapter's position, so its order
     * must match the order of the rows on screen.
     */
    private List<ExerciseItem> exercises;
    /**
     * The "spWords" preferences file is assigned in onCreateView. onItemClick uses it, so a click
     * can only arrive after the view has been created.
     */
    private SharedPreferences prefs;
    /**
     * Stays null until the load callback delivers an ad, and is set back to null if loading fails.
     * onItemClick checks for null before showing it.
     */
    private InterstitialAd interstitialAd;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The listener is empty, and the ad load below is started right away rather than from this
        // callback.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load runs asynchronously: an early tap can find interstitialAd still null, in which
        // case no ad appears. The ad unit ID comes from a string resource.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Keeps the loaded ad so a later click can show it.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure keeps onItemClick from showing a stale or
                        // missing ad.
                        interstitialAd = null;
                    }
                });

        // getActivity() is dereferenced here, so this relies on the fragment being attached, which
        // holds during onCreateView.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //Instanciar la lista
        exercises = new ArrayList<>();
        RecyclerView exerciseRcView = view.findViewById(R.id.reciclador);

        // The adapter gets the list while it is still empty. loadExercises fills the same list
        // object afterwards.
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);

        exerciseRcView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        exerciseRcView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays the items out as a single vertical
        // column.
        exerciseRcView.setLayoutManager(new GridLayoutManager(getContext(),1));
        exerciseRcView.setAdapter(adapter);

        // Runs after setAdapter, so the eighteen items are added to the list that was already
        // handed to the adapter before the view is returned.
        loadExercises();

        return view;
    }

    /**
     * Appends eighteen ExerciseItem entries in a fixed order. Each entry uses a StringTokens
     * value, a string resource (passed twice), the shared R.string.musculo_5 resource, an image
     * URL constant and four distinct preference key strings. Calling this again would append
     * duplicates, because the list is never cleared.
     */
    private void loadExercises() {

        // The last four arguments are string keys. onItemClick forwards them unchanged into
        // "spWords" under "notas", "reps", "series" and "peso".
        ExerciseItem equilibrio_c5 = new ExerciseItem(
                StringTokens.tokenC5,
                R.string.swiss_01,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss01,
                R.string.swiss_01,
                "D6_M4_05_01_Notas_55",
                "D6_M4_05_01_Reps_55",
                "D6_M4_05_01_Series_55",
                "D6_M4_05_01_Peso_55"


        );
        // Insertion order sets the row position: this first item is position 0.
        exercises.add(equilibrio_c5);

        ExerciseItem equilibrio_h5 = new ExerciseItem(
                StringTokens.tokenH5,
                R.string.swiss_06,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss06,
                R.string.swiss_06,
                "D6_M4_05_02_Notas_56",
                "D6_M4_05_02_Reps_56",
                "D6_M4_05_02_Series_56",
                "D6_M4_05_02_Peso_56"


        );
        exercises.add(equilibrio_h5);
        ExerciseItem equilibrio_i5 = new ExerciseItem(
                StringTokens.tokenI5,
                R.string.swiss_07,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss07,
                R.string.swiss_07,
                "D6_M4_05_03_Notas_57",
                "D6_M4_05_03_Reps_57",
                "D6_M4_05_03_Series_57",
                "D6_M4_05_03_Peso_57"


        );
        exercises.add(equilibrio_i5);

        ExerciseItem equilibrio_j5 = new ExerciseItem(
                StringTokens.tokenJ5,
                R.string.swiss_08,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss08,
                R.string.swiss_08,
                "D6_M4_05_04_Notas_58",
                "D6_M4_05_04_Reps_58",
                "D6_M4_05_04_Series_58",
                "D6_M4_05_04_Peso_58"


        );
        exercises.add(equilibrio_j5);



        ExerciseItem equilibrio_n5 = new ExerciseItem(
                StringTokens.tokenN5,
                R.string.swiss_12,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss12,
                R.string.swiss_12,
                "D6_M4_05_05_Notas_59",
                "D6_M4_05_05_Reps_59",
                "D6_M4_05_05_Series_59",
                "D6_M4_05_05_Peso_59"


        );
        exercises.add(equilibrio_n5);
        ExerciseItem equilibrio_o5 = new ExerciseItem(
                StringTokens.tokenO5,
                R.string.swiss_13,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss13,
                R.string.swiss_13,
                "D6_M4_05_06_Notas_60",
                "D6_M4_05_06_Reps_60",
                "D6_M4_05_06_Series_60",
                "D6_M4_05_06_Peso_60"


        );
        exercises.add(equilibrio_o5);
        ExerciseItem equilibrio_p5 = new ExerciseItem(
                StringTokens.tokenP5,
                R.string.swiss_14,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss14,
                R.string.swiss_14,
                "D6_M4_05_07_Notas_61",
                "D6_M4_05_07_Reps_61",
                "D6_M4_05_07_Series_61",
                "D6_M4_05_07_Peso_61"


        );
        exercises.add(equilibrio_p5);

        ExerciseItem equilibrio_h6 = new ExerciseItem(
                StringTokens.tokenLowerH6,
                R.string.swiss_32,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss32,
                R.string.swiss_32,
                "D6_M4_05_08_Notas_62",
                "D6_M4_05_08_Reps_62",
                "D6_M4_05_08_Series_62",
                "D6_M4_05_08_Peso_62"


        );
        exercises.add(equilibrio_h6);

        ExerciseItem equilibrio_j6 = new ExerciseItem(
                StringTokens.tokenLowerJ6,
                R.string.swiss_34,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss34,
                R.string.swiss_34,
                "D6_M4_05_09_Notas_63",
                "D6_M4_05_09_Reps_63",
                "D6_M4_05_09_Series_63",
                "D6_M4_05_09_Peso_63"


        );
        exercises.add(equilibrio_j6);

        ExerciseItem equilibrio_k6 = new ExerciseItem(
                StringTokens.tokenLowerK6,
                R.string.swiss_35,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss35,
                R.string.swiss_35,
                "D6_M4_05_10_Notas_64",
                "D6_M4_05_10_Reps_64",
                "D6_M4_05_10_Series_64",
                "D6_M4_05_10_Peso_64"


        );
        exercises.add(equilibrio_k6);

        ExerciseItem equilibrio_l6 = new ExerciseItem(
                StringTokens.tokenLowerL6,
                R.string.swiss_36,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss36,
                R.string.swiss_36,
                "D6_M4_05_11_Notas_65",
                "D6_M4_05_11_Reps_65",
                "D6_M4_05_11_Series_65",
                "D6_M4_05_11_Peso_65"


        );
        exercises.add(equilibrio_l6);

        ExerciseItem equilibrio_m6 = new ExerciseItem(
                StringTokens.tokenLowerM6,
                R.string.swiss_37,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss37,
                R.string.swiss_37,
                "D6_M4_05_12_Notas_66",
                "D6_M4_05_12_Reps_66",
                "D6_M4_05_12_Series_66",
                "D6_M4_05_12_Peso_66"


        );
        exercises.add(equilibrio_m6);

        ExerciseItem equilibrio_n6 = new ExerciseItem(
                StringTokens.tokenLowerN6,
                R.string.swiss_38,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss38,
                R.string.swiss_38,
                "D6_M4_05_13_Notas_67",
                "D6_M4_05_13_Reps_67",
                "D6_M4_05_13_Series_67",
                "D6_M4_05_13_Peso_67"


        );
        exercises.add(equilibrio_n6);

        ExerciseItem equilibrio_u6 = new ExerciseItem(
                StringTokens.tokenLowerU6,
                R.string.swiss_45,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss45,
                R.string.swiss_45,
                "D6_M4_05_14_Notas_68",
                "D6_M4_05_14_Reps_68",
                "D6_M4_05_14_Series_68",
                "D6_M4_05_14_Peso_68"


        );
        exercises.add(equilibrio_u6);

        ExerciseItem equilibrio_v6 = new ExerciseItem(
                StringTokens.tokenLowerV6,
                R.string.swiss_47,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss47,
                R.string.swiss_47,
                "D6_M4_05_15_Notas_69",
                "D6_M4_05_15_Reps_69",
                "D6_M4_05_15_Series_69",
                "D6_M4_05_15_Peso_69"


        );
        exercises.add(equilibrio_v6);

        ExerciseItem equilibrio_x6 = new ExerciseItem(
                StringTokens.tokenLowerX6,
                R.string.swiss_49,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss49,
                R.string.swiss_49,
                "D6_M4_05_16_Notas_70",
                "D6_M4_05_16_Reps_70",
                "D6_M4_05_16_Series_70",
                "D6_M4_05_16_Peso_70"


        );
        exercises.add(equilibrio_x6);

        ExerciseItem equilibrio_y6 = new ExerciseItem(
                StringTokens.tokenLowerY6,
                R.string.swiss_50,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss50,
                R.string.swiss_50,
                "D6_M4_05_17_Notas_71",
                "D6_M4_05_17_Reps_71",
                "D6_M4_05_17_Series_71",
                "D6_M4_05_17_Peso_71"


        );
        exercises.add(equilibrio_y6);

        ExerciseItem equilibrio_a6 = new ExerciseItem(
                StringTokens.tokenA6,
                R.string.swiss_52,
                R.string.musculo_5,
                ExerciseImageUrls.imageSwiss52,
                R.string.swiss_52,
                "D6_M4_05_18_Notas_72",
                "D6_M4_05_18_Reps_72",
                "D6_M4_05_18_Series_72",
                "D6_M4_05_18_Peso_72"


        );
        // This last entry ends up at position 17, so valid click positions run from 0 to 17.
        exercises.add(equilibrio_a6);
    }
    @Override
    public void onItemClick(View view, int position) {
        // Looks the item up by adapter position. A position outside 0 to 17 would throw
        // IndexOutOfBoundsException.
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
        // All nine values go into one editor, so they are committed together as a single batch.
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
        // apply updates the in-memory preferences immediately and writes to disk in the
        // background. Later reads through the same SharedPreferences see the new values at once.
        editor.apply();
        // The activity start is requested before the ad check below, so the ad, when shown, comes
        // from the same tap that opens WordActivity.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Show the interstitial only when none of the subscription flags is set
        if (!isFlagEnabled(SubsActivity.firstSubscriptionKey)&&!isFlagEnabled(SubsActivity.secondSubscriptionKey)&&!isFlagEnabled(SubsActivity.thirdSubscriptionKey)&&!isFlagSet(SubsActivity.purchaseFlagKey)) {
            // The single load started in onCreateView is the only thing that sets this reference.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }

    }
    /**
     * Reads a boolean from the second preferences file and returns false when the key is absent.
     * In onItemClick it is used only for the purchase flag.
     */
    public boolean isFlagSet(String flag){
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag,false);
    }

    /**
     * Same lookup as isFlagSet, with a default of false. In onItemClick it is used for the three
     * subscription keys. Any one of them being true suppresses the ad.
     */
    public boolean isFlagEnabled(String flag){
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag,false);
    }

    /**
     * Opens a private preferences file separate from "spWords". It is fetched on every call and
     * calls getActivity(), so it needs the fragment to be attached.
     */
    private SharedPreferences getPrefs(){
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
}
