/*
 * Shows a fixed, single-column list of 27 exercises and, when one is tapped, saves that exercise's
 * fields to the "spWords" preferences and opens WordActivity. onCreateView does the setup: it
 * starts ad initialization, begins loading one interstitial ad, builds the RecyclerView around the
 * listita field, and fills that list. Each tap reads the item at the tapped position, writes nine
 * values, starts the activity, then tries to show the interstitial. The ad appears only if it has
 * finished loading and none of four boolean flags in the "MyPrf2023_1" preferences is true.
 */
package app.workout7;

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
import data.ExerciseImages;
import data.ExerciseTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registered with its own RoutineAdapter as the click listener, so onItemClick receives positions
 * that index directly into listita.
 */
public class ExerciseListFragment extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Created fresh in each onCreateView before loadExercises fills it, so rebuilding the view
     * yields 27 entries again rather than 54.
     */
    private List<ExerciseItem> listita;
    /**
     * Holds the "spWords" preferences file, kept separate from the "MyPrf2023_1" file that stores
     * the subscription and purchase flags.
     */
    private SharedPreferences sp;
    /**
     * Set asynchronously by the load callback. It stays null until an ad loads and is reset to
     * null if loading fails, so every use must check for null.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Each call looks up the preferences through the host activity, so it is meant to run only
     * while the fragment is attached.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * A key that has never been written reads as false, so a fresh install counts as not
     * subscribed.
     */
    public boolean estaSubscrito(String SUB) {
        return getPreferences().getBoolean(SUB, false);
    }
    /**
     * Same lookup as estaSubscrito: a boolean read from "MyPrf2023_1" that defaults to false when
     * the key is absent.
     */
    public boolean requestLogin(String loglog) {
        return getPreferences().getBoolean(loglog, false);
    }

    // Muestra el anuncio solo si no hay suscripción activa ni restricción de login
    private void showInterstitialAd() {
        // All four flags must be false for the ad branch to run; any single true flag, such as a
        // stored purchase flag, suppresses the ad.
        if (!estaSubscrito(SubsActivity.firstSubscriptionKey)&&!estaSubscrito(SubsActivity.secondSubscriptionKey)
                &&!estaSubscrito(SubsActivity.thirdSubscriptionKey)&&!requestLogin(SubsActivity.purchaseFlagKey))
        {

        // Covers a tap that comes before the asynchronous load finishes, or after it failed; in
        // both cases nothing is shown.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(getActivity());
        }
        }
    }
    /**
     * Adds 27 hard-coded items in display order. The position in listita is the adapter position
     * that onItemClick later reads back.
     */
    private void loadExercises() {
        // On an empty list, add(index++, item) appends. Index runs 0 to 26 and ends at 27, so each
        // item's list position equals the order in which it is written.
        int index=0;
// Every item shares the same second string resource, and the first and fifth arguments repeat the
// same string resource. The last four strings are unique per item and are stored as-is into
// "spWords" on a tap.
ExerciseItem ejercicio = new ExerciseItem(ExerciseTokens.tokenBosu01, R.string.bosu_01, R.string.musculo_12,
        ExerciseImages.imageBosu01, R.string.bosu_01, "D6_M3_07_01_Notas_55","D6_M3_07_01_Reps_55","D6_M3_07_01_Series_55",
        "D6_M3_07_01_Peso_55");
listita.add(index++, ejercicio);
ExerciseItem ejercicio1 = new ExerciseItem(ExerciseTokens.tokenBosu02, R.string.bosu_02, R.string.musculo_12,
        ExerciseImages.imageBosu02, R.string.bosu_02, "D6_M3_07_02_Notas_56","D6_M3_07_02_Reps_56","D6_M3_07_02_Series_56",
        "D6_M3_07_02_Peso_56");
listita.add(index++, ejercicio1);
ExerciseItem ejercicio2 = new ExerciseItem(ExerciseTokens.tokenBosu08, R.string.bosu_08, R.string.musculo_12,
        ExerciseImages.imageBosu08, R.string.bosu_08, "D6_M3_07_03_Notas_57","D6_M3_07_03_Reps_57","D6_M3_07_03_Series_57",
        "D6_M3_07_03_Peso_57");
listita.add(index++, ejercicio2);
ExerciseItem ejercicio3 = new ExerciseItem(ExerciseTokens.tokenBosu10, R.string.bosu_10, R.string.musculo_12,
        ExerciseImages.imageBosu10, R.string.bosu_10, "D6_M3_07_04_Notas_58","D6_M3_07_04_Reps_58","D6_M3_07_04_Series_58",
        "D6_M3_07_04_Peso_58");
listita.add(index++, ejercicio3);
ExerciseItem ejercicio4 = new ExerciseItem(ExerciseTokens.tokenBosu16, R.string.bosu_16, R.string.musculo_12,
        ExerciseImages.imageBosu16, R.string.bosu_16, "D6_M3_07_05_Notas_59","D6_M3_07_05_Reps_59","D6_M3_07_05_Series_59",
        "D6_M3_07_05_Peso_59");
listita.add(index++, ejercicio4);
ExerciseItem ejercicio5 = new ExerciseItem(ExerciseTokens.tokenBosu27, R.string.bosu_27, R.string.musculo_12,
        ExerciseImages.imageBosu27, R.string.bosu_27, "D6_M3_07_06_Notas_60","D6_M3_07_06_Reps_60","D6_M3_07_06_Series_60",
        "D6_M3_07_06_Peso_60");
listita.add(index++, ejercicio5);
ExerciseItem ejercicio6 = new ExerciseItem(ExerciseTokens.tokenBosu34, R.string.bosu_34, R.string.musculo_12,
        ExerciseImages.imageBosu34, R.string.bosu_34, "D6_M3_07_07_Notas_61","D6_M3_07_07_Reps_61","D6_M3_07_07_Series_61",
        "D6_M3_07_07_Peso_61");
listita.add(index++, ejercicio6);
ExerciseItem ejercicio7 = new ExerciseItem(ExerciseTokens.tokenBosu35, R.string.bosu_35, R.string.musculo_12,
        ExerciseImages.imageBosu35, R.string.bosu_35, "D6_M3_07_08_Notas_62","D6_M3_07_08_Reps_62","D6_M3_07_08_Series_62",
        "D6_M3_07_08_Peso_62");
listita.add(index++, ejercicio7);
ExerciseItem ejercicio8 = new ExerciseItem(ExerciseTokens.tokenBosu37, R.string.bosu_37, R.string.musculo_12,
        ExerciseImages.imageBosu37, R.string.bosu_37, "D6_M3_07_09_Notas_63","D6_M3_07_09_Reps_63","D6_M3_07_09_Series_63",
        "D6_M3_07_09_Peso_63");
listita.add(index++, ejercicio8);
ExerciseItem ejercicio9 = new ExerciseItem(ExerciseTokens.tokenBosu38, R.string.bosu_38, R.string.musculo_12,
        ExerciseImages.imageBosu38, R.string.bosu_38, "D6_M3_07_10_Notas_64","D6_M3_07_10_Reps_64","D6_M3_07_10_Series_64",
        "D6_M3_07_10_Peso_64");
listita.add(index++, ejercicio9);
ExerciseItem ejercicio10 = new ExerciseItem(ExerciseTokens.tokenBosu39, R.string.bosu_39, R.string.musculo_12,
        ExerciseImages.imageBosu39, R.string.bosu_39, "D6_M3_07_11_Notas_65","D6_M3_07_11_Reps_65","D6_M3_07_11_Series_65",
        "D6_M3_07_11_Peso_65");
listita.add(index++, ejercicio10);
ExerciseItem ejercicio11 = new ExerciseItem(ExerciseTokens.tokenBosu40, R.string.bosu_40, R.string.musculo_12,
        ExerciseImages.imageBosu40, R.string.bosu_40, "D6_M3_07_12_Notas_66","D6_M3_07_12_Reps_66","D6_M3_07_12_Series_66",
        "D6_M3_07_12_Peso_66");
listita.add(index++, ejercicio11);
ExerciseItem ejercicio12 = new ExerciseItem(ExerciseTokens.tokenBosu41, R.string.bosu_41, R.string.musculo_12,
        ExerciseImages.imageBosu41, R.string.bosu_41, "D6_M3_07_13_Notas_67","D6_M3_07_13_Reps_67","D6_M3_07_13_Series_67",
        "D6_M3_07_13_Peso_67");
listita.add(index++, ejercicio12);
ExerciseItem ejercicio13 = new ExerciseItem(ExerciseTokens.tokenBosu42, R.string.bosu_42, R.string.musculo_12,
        ExerciseImages.imageBosu42, R.string.bosu_42, "D6_M3_07_14_Notas_68","D6_M3_07_14_Reps_68","D6_M3_07_14_Series_68",
        "D6_M3_07_14_Peso_68");
listita.add(index++, ejercicio13);
ExerciseItem ejercicio14 = new ExerciseItem(ExerciseTokens.tokenBosu43, R.string.bosu_43, R.string.musculo_12,
        ExerciseImages.imageBosu43, R.string.bosu_43, "D6_M3_07_15_Notas_69","D6_M3_07_15_Reps_69","D6_M3_07_15_Series_69",
        "D6_M3_07_15_Peso_69");
listita.add(index++, ejercicio14);

// Index 15 continues straight on; the blank line above does not break the sequence.
ExerciseItem ejercicio15 = new ExerciseItem(ExerciseTokens.tokenBosu46, R.string.bosu_46, R.string.musculo_12,
        ExerciseImages.imageBosu46, R.string.bosu_46, "D6_M3_07_16_Notas_70","D6_M3_07_16_Reps_70","D6_M3_07_16_Series_70",
        "D6_M3_07_16_Peso_70");
listita.add(index++, ejercicio15);
ExerciseItem ejercicio16 = new ExerciseItem(ExerciseTokens.tokenBosu47, R.string.bosu_47, R.string.musculo_12,
        ExerciseImages.imageBosu47, R.string.bosu_47, "D6_M3_07_17_Notas_71","D6_M3_07_17_Reps_71","D6_M3_07_17_Series_71",
        "D6_M3_07_17_Peso_71");
listita.add(index++, ejercicio16);
ExerciseItem ejercicio17 = new ExerciseItem(ExerciseTokens.tokenBosu48, R.string.bosu_48, R.string.musculo_12,
        ExerciseImages.imageBosu48, R.string.bosu_48, "D6_M3_07_18_Notas_72","D6_M3_07_18_Reps_72","D6_M3_07_18_Series_72",
        "D6_M3_07_18_Peso_72");
listita.add(index++, ejercicio17);
ExerciseItem ejercicio18 = new ExerciseItem(ExerciseTokens.tokenBosu49, R.string.bosu_49, R.string.musculo_12,
        ExerciseImages.imageBosu49, R.string.bosu_49, "D6_M3_07_19_Notas_73","D6_M3_07_19_Reps_73","D6_M3_07_19_Series_73",
        "D6_M3_07_19_Peso_73");
listita.add(index++, ejercicio18);
ExerciseItem ejercicio19 = new ExerciseItem(ExerciseTokens.tokenBosu50, R.string.bosu_50, R.string.musculo_12,
        ExerciseImages.imageBosu50, R.string.bosu_50, "D6_M3_07_20_Notas_74","D6_M3_07_20_Reps_74","D6_M3_07_20_Series_74",
        "D6_M3_07_20_Peso_74");
listita.add(index++, ejercicio19);
ExerciseItem ejercicio20 = new ExerciseItem(ExerciseTokens.tokenBosu51, R.string.bosu_51, R.string.musculo_12,
        ExerciseImages.imageBosu51, R.string.bosu_51, "D6_M3_07_21_Notas_75","D6_M3_07_21_Reps_75","D6_M3_07_21_Series_75",
        "D6_M3_07_21_Peso_75");
listita.add(index++, ejercicio20);
ExerciseItem ejercicio21 = new ExerciseItem(ExerciseTokens.tokenBosu52, R.string.bosu_52, R.string.musculo_12,
        ExerciseImages.imageBosu52, R.string.bosu_52, "D6_M3_07_22_Notas_76","D6_M3_07_22_Reps_76","D6_M3_07_22_Series_76",
        "D6_M3_07_22_Peso_76");
listita.add(index++, ejercicio21);
ExerciseItem ejercicio22 = new ExerciseItem(ExerciseTokens.tokenBosu53, R.string.bosu_53, R.string.musculo_12,
        ExerciseImages.imageBosu53, R.string.bosu_53, "D6_M3_07_23_Notas_77","D6_M3_07_23_Reps_77","D6_M3_07_23_Series_77",
        "D6_M3_07_23_Peso_77");
listita.add(index++, ejercicio22);
ExerciseItem ejercicio23 = new ExerciseItem(ExerciseTokens.tokenBosu56, R.string.bosu_56, R.string.musculo_12,
        ExerciseImages.imageBosu56, R.string.bosu_56, "D6_M3_07_24_Notas_78","D6_M3_07_24_Reps_78","D6_M3_07_24_Series_78",
        "D6_M3_07_24_Peso_78");
listita.add(index++, ejercicio23);
ExerciseItem ejercicio24 = new ExerciseItem(ExerciseTokens.tokenBosu57, R.string.bosu_57, R.string.musculo_12,
        ExerciseImages.imageBosu57, R.string.bosu_57, "D6_M3_07_25_Notas_79","D6_M3_07_25_Reps_79","D6_M3_07_25_Series_79",
        "D6_M3_07_25_Peso_79");
listita.add(index++, ejercicio24);
// The tokens numbered 44 and 45 sit at positions 25 and 26, after 57. Display order follows this
// code, not the numbers in the names.
ExerciseItem ejercicio25 = new ExerciseItem(ExerciseTokens.tokenBosu44, R.string.bosu_44, R.string.musculo_12,
        ExerciseImages.imageBosu44, R.string.bosu_44, "D6_M3_07_26_Notas_80","D6_M3_07_26_Reps_80","D6_M3_07_26_Series_80",
        "D6_M3_07_26_Peso_80");
listita.add(index++, ejercicio25);
ExerciseItem ejercicio26 = new ExerciseItem(ExerciseTokens.tokenBosu45, R.string.bosu_45, R.string.musculo_12,
        ExerciseImages.imageBosu45, R.string.bosu_45, "D6_M3_07_27_Notas_81","D6_M3_07_27_Reps_81","D6_M3_07_27_Series_81",
        "D6_M3_07_27_Peso_81");
// The last add leaves the list at 27 entries, positions 0 to 26; onItemClick never receives a
// position outside this range from the adapter.
listita.add(index++, ejercicio26);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false, because the fragment manager attaches the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Inicializar RecyclerView, adaptador y otros componentes aquí
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The load starts right after initialize without waiting for its empty completion
        // callback.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource. The result arrives later through the
        // callback, not from this call.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field here makes showInterstitialAd skip showing an ad
                        // after a failed load.
                        mInterstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // From here on, the next tap that passes the subscription checks will show
                        // this ad.
                        mInterstitialAd = interstitialAd;
                    }
                });

        // The nine values written in onItemClick go to this file under literal key names; any code
        // reading them must use the same spellings.
        sp = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // The list must exist before the adapter is built, because the adapter receives this
        // reference.
        listita = new ArrayList<>();
        RecyclerView r = (RecyclerView) rootView.findViewById(R.id.reciclador);
        RoutineAdapter a = new RoutineAdapter(getContext(), listita);
        // Declares that item changes do not resize the RecyclerView itself, which lets it skip a
        // layout pass.
        r.setHasFixedSize(true);
        a.setOnItemClickListener(this);
        r.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        r.setLayoutManager(new GridLayoutManager(getContext(), 1));
        r.setAdapter(a);
        // Filled after the adapter is attached and without a notify call, so the rows come from
        // the same list object the adapter was given.
        loadExercises();

        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter, which was built on this same listita, so the lookup
        // matches the row that was tapped.
        ExerciseItem selectedExercise = listita.get(position);

        // Accede a las propiedades del ejercicio seleccionado
        int word = selectedExercise.getWord();
        // The getter values are copied into locals so they can be written under fixed keys below.
        int pos = selectedExercise.getPos();
        String gif = selectedExercise.getGif();
        int texto = selectedExercise.getTexto();
        String notas = selectedExercise.getNotas();
        String Video = selectedExercise.getVideo();
        String reps = selectedExercise.getReps();
        String series = selectedExercise.getSeries();
        String peso = selectedExercise.getPeso();

        // Obten las SharedPreferences
        SharedPreferences sp = this.sp;
        // Uses the local that shadows the field. All nine puts go into one editor, so they are
        // applied together.
        SharedPreferences.Editor editorSp = sp.edit();
        editorSp.putInt("word", word);
        editorSp.putInt("pos", pos);
        editorSp.putString("gif", gif);
        editorSp.putInt("texto", texto);
        editorSp.putString("notas", notas);
        editorSp.putString("video", Video);
        editorSp.putString("reps", reps);
        editorSp.putString("series", series);
        editorSp.putString("peso", peso);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an activity started right after can already read the new values.
        editorSp.apply();

        // Nothing is passed through the Intent; the selection reaches WordActivity only through
        // the "spWords" values just written.
        Intent a = new Intent(getContext(), WordActivity.class);
        startActivity(a);
        // Runs after startActivity, so the ad is requested while the new activity is opening; it
        // still depends on the flags and on a loaded ad.
        showInterstitialAd();
    }

}
