/*
 * Shows a fixed, single-column list of nineteen exercise entries and, when one is tapped, hands
 * that entry's fields to WordActivity through the "spWords" preferences before starting it.
 * onCreateView inflates the layout, starts an interstitial ad load whose callback fills the
 * interstitialAd field, wires the RecyclerView to a RoutineAdapter over exerciseList, and then
 * fills the list through loadExercises. onItemClick reads the tapped item by position, writes its
 * fields, and launches the next screen. It shows the interstitial only when an ad has loaded and
 * none of the subscription or purchase flags in the "MyPrf2023_1" preferences is true.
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
import app.exercise.res.ExerciseImages;
import app.exercise.res.ExerciseTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Registers itself as the adapter's click listener, so taps reach onItemClick with the adapter
 * position of the tapped row.
 */
public class RoutineFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Opened in onCreateView and used by onItemClick to pass the selection to WordActivity; the
     * subscription flags live in a different file, read through getPrefs.
     */
    private SharedPreferences prefs;
    /**
     * Handed to the adapter in onCreateView; its insertion order decides which item each adapter
     * position maps to in onItemClick.
     */
    private List<ExerciseItem> exerciseList;
    /**
     * Null until the asynchronous load callback delivers an ad, and set back to null on a failed
     * load; onItemClick checks for null, so a tap before loading finishes shows no ad.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The initialization result is ignored, and the ad load below is issued right away rather
        // than from inside this callback.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

        }

        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The unit id comes from a string resource. The callback runs later, so interstitialAd
        // stays null for any tap that arrives before it.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;

                    }
                });


        // getActivity() returns null when the fragment is not attached; onCreateView runs while
        // attached, so the handle is fetched here and kept for onItemClick.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exerciseList = new ArrayList<>();


        RecyclerView mRecyclerView = view.findViewById(R.id.reciclador);
        // The adapter is given the still-empty list; loadExercises fills it before onCreateView
        // returns, so every row exists before the view is attached.
        RoutineAdapter exerciseAdapter = new RoutineAdapter(getContext(), exerciseList);
        mRecyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays the rows out as one vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(exerciseAdapter);
        loadExercises();
        return view;
    }

    /**
     * Appends nineteen items in a fixed order, so positions 0 to 18 map to itemSwiss02 through
     * itemSwiss52. Each call adds to the list, so running it twice would duplicate every row. Each
     * item receives a token, a name string id, the shared musculo_6 string id, an image, the name
     * id again, and four string keys that differ for every item.
     */
    private void loadExercises() {

        ExerciseItem itemSwiss02 = new ExerciseItem(ExerciseTokens.tokenSwiss02, R.string.swiss_02, R.string.musculo_6, ExerciseImages.imageSwiss02, R.string.swiss_02,
                "D6_M5_05_01_Notas_55", "D6_M5_05_01_Reps_55", "D6_M5_05_01_Series_55", "D6_M5_05_01_Peso_55");
        exerciseList.add(itemSwiss02);

        ExerciseItem itemSwiss10 = new ExerciseItem(ExerciseTokens.tokenSwiss10, R.string.swiss_10, R.string.musculo_6, ExerciseImages.imageSwiss10, R.string.swiss_10,
                "D6_M5_05_02_Notas_56", "D6_M5_05_02_Reps_56", "D6_M5_05_02_Series_56", "D6_M5_05_02_Peso_56");
        exerciseList.add(itemSwiss10);

        ExerciseItem itemSwiss11 = new ExerciseItem(ExerciseTokens.tokenSwiss11, R.string.swiss_11, R.string.musculo_6, ExerciseImages.imageSwiss11, R.string.swiss_11,
                "D6_M5_05_03_Notas_57", "D6_M5_05_03_Reps_57", "D6_M5_05_03_Series_57", "D6_M5_05_03_Peso_57");
        exerciseList.add(itemSwiss11);

        ExerciseItem itemSwiss20 = new ExerciseItem(ExerciseTokens.tokenSwiss20, R.string.swiss_20, R.string.musculo_6, ExerciseImages.imageSwiss20, R.string.swiss_20,
                "D6_M5_05_04_Notas_58", "D6_M5_05_04_Reps_58", "D6_M5_05_04_Series_58", "D6_M5_05_04_Peso_58");
        exerciseList.add(itemSwiss20);

        ExerciseItem itemSwiss21 = new ExerciseItem(ExerciseTokens.tokenSwiss21, R.string.swiss_21, R.string.musculo_6, ExerciseImages.imageSwiss21, R.string.swiss_21,
                "D6_M5_05_05_Notas_59", "D6_M5_05_05_Reps_59", "D6_M5_05_05_Series_59", "D6_M5_05_05_Peso_59");
        exerciseList.add(itemSwiss21);

        ExerciseItem itemSwiss22 = new ExerciseItem(ExerciseTokens.tokenSwiss22, R.string.swiss_22, R.string.musculo_6, ExerciseImages.imageSwiss22, R.string.swiss_22,
                "D6_M5_05_06_Notas_60", "D6_M5_05_06_Reps_60", "D6_M5_05_06_Series_60", "D6_M5_05_06_Peso_60");
        exerciseList.add(itemSwiss22);

        ExerciseItem itemSwiss23 = new ExerciseItem(ExerciseTokens.tokenSwiss23, R.string.swiss_23, R.string.musculo_6, ExerciseImages.imageSwiss23, R.string.swiss_23,
                "D6_M5_05_07_Notas_61", "D6_M5_05_07_Reps_61", "D6_M5_05_07_Series_61", "D6_M5_05_07_Peso_61");
        exerciseList.add(itemSwiss23);

        ExerciseItem itemSwiss27 = new ExerciseItem(ExerciseTokens.tokenSwiss27, R.string.swiss_27, R.string.musculo_6, ExerciseImages.imageSwiss27, R.string.swiss_27,
                "D6_M5_05_08_Notas_62", "D6_M5_05_08_Reps_62", "D6_M5_05_08_Series_62", "D6_M5_05_08_Peso_62");
        exerciseList.add(itemSwiss27);

        ExerciseItem itemSwiss30 = new ExerciseItem(ExerciseTokens.tokenSwiss30, R.string.swiss_30, R.string.musculo_6, ExerciseImages.imageSwiss30, R.string.swiss_30,
                "D6_M5_05_09_Notas_63", "D6_M5_05_09_Reps_63", "D6_M5_05_09_Series_63", "D6_M5_05_09_Peso_63");
        exerciseList.add(itemSwiss30);

        ExerciseItem itemSwiss31 = new ExerciseItem(ExerciseTokens.tokenSwiss31, R.string.swiss_31, R.string.musculo_6, ExerciseImages.imageSwiss31, R.string.swiss_31,
                "D6_M5_05_10_Notas_64", "D6_M5_05_10_Reps_64", "D6_M5_05_10_Series_64", "D6_M5_05_10_Peso_64");
        exerciseList.add(itemSwiss31);

        ExerciseItem itemSwiss39 = new ExerciseItem(ExerciseTokens.tokenSwiss39, R.string.swiss_39, R.string.musculo_6, ExerciseImages.imageSwiss39, R.string.swiss_39,
                "D6_M5_05_11_Notas_65", "D6_M5_05_11_Reps_65", "D6_M5_05_11_Series_65", "D6_M5_05_11_Peso_65");
        exerciseList.add(itemSwiss39);

        ExerciseItem itemSwiss40 = new ExerciseItem(ExerciseTokens.tokenSwiss40, R.string.swiss_40, R.string.musculo_6, ExerciseImages.imageSwiss40, R.string.swiss_40,
                "D6_M5_05_12_Notas_66", "D6_M5_05_12_Reps_66", "D6_M5_05_12_Series_66", "D6_M5_05_12_Peso_66");
        exerciseList.add(itemSwiss40);

        ExerciseItem itemSwiss41 = new ExerciseItem(ExerciseTokens.tokenSwiss41, R.string.swiss_41, R.string.musculo_6, ExerciseImages.imageSwiss41, R.string.swiss_41,
                "D6_M5_05_13_Notas_67", "D6_M5_05_13_Reps_67", "D6_M5_05_13_Series_67", "D6_M5_05_13_Peso_67");
        exerciseList.add(itemSwiss41);

        ExerciseItem itemSwiss42 = new ExerciseItem(ExerciseTokens.tokenSwiss42, R.string.swiss_42, R.string.musculo_6, ExerciseImages.imageSwiss42, R.string.swiss_42,
                "D6_M5_05_14_Notas_68", "D6_M5_05_14_Reps_68", "D6_M5_05_14_Series_68", "D6_M5_05_14_Peso_68");
        exerciseList.add(itemSwiss42);

        ExerciseItem itemSwiss43 = new ExerciseItem(ExerciseTokens.tokenSwiss43, R.string.swiss_43, R.string.musculo_6, ExerciseImages.imageSwiss43, R.string.swiss_43,
                "D6_M5_05_15_Notas_69", "D6_M5_05_15_Reps_69", "D6_M5_05_15_Series_69", "D6_M5_05_15_Peso_69");
        exerciseList.add(itemSwiss43);

        ExerciseItem itemSwiss44 = new ExerciseItem(ExerciseTokens.tokenSwiss44, R.string.swiss_44, R.string.musculo_6, ExerciseImages.imageSwiss44, R.string.swiss_44,
                "D6_M5_05_16_Notas_70", "D6_M5_05_16_Reps_70", "D6_M5_05_16_Series_70", "D6_M5_05_16_Peso_70");
        exerciseList.add(itemSwiss44);

        ExerciseItem itemSwiss48 = new ExerciseItem(ExerciseTokens.tokenSwiss48, R.string.swiss_48, R.string.musculo_6, ExerciseImages.imageSwiss48, R.string.swiss_48,
                "D6_M5_05_17_Notas_71", "D6_M5_05_17_Reps_71", "D6_M5_05_17_Series_71", "D6_M5_05_17_Peso_71");
        exerciseList.add(itemSwiss48);

        ExerciseItem itemSwiss50 = new ExerciseItem(ExerciseTokens.tokenSwiss50, R.string.swiss_50, R.string.musculo_6, ExerciseImages.imageSwiss50, R.string.swiss_50,
                "D6_M5_05_18_Notas_72", "D6_M5_05_18_Reps_72", "D6_M5_05_18_Series_72", "D6_M5_05_18_Peso_72");
        exerciseList.add(itemSwiss50);

        ExerciseItem itemSwiss52 = new ExerciseItem(ExerciseTokens.tokenSwiss52, R.string.swiss_52, R.string.musculo_6, ExerciseImages.imageSwiss52, R.string.swiss_52,
                "D6_M5_05_19_Notas_73", "D6_M5_05_19_Reps_73", "D6_M5_05_19_Series_73", "D6_M5_05_19_Peso_73");
        exerciseList.add(itemSwiss52);


    }

    /**
     * Uses position directly as an index into exerciseList, so a position outside 0 to 18 throws
     * IndexOutOfBoundsException. A tap on the first row gives position 0, which selects
     * itemSwiss02. Its nine fields are then written under the keys "word", "pos", "gif", "texto",
     * "notas", "video", "reps", "series" and "peso".
     */
    @Override
    public void onItemClick(View view, int position) {
        ExerciseItem item = exerciseList.get(position);
        int word = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso =  item.getPeso();

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // WordActivity, started right after in the same process, therefore already sees the new
        // values when it opens the same file by name.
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
        editor.apply();

        // The next screen is requested before the ad decision; startActivity does not block, so
        // the ad, if any, is shown from this fragment's activity right after the launch request.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Verificar si la suscripción no está activa y mostrar el anuncio
        if (!isPrefSet(SubsActivity.firstSubscriptionKey) && !isPrefSet(SubsActivity.secondSubscriptionKey) &&
                !isPrefSet(SubsActivity.thirdSubscriptionKey) && !isPrefTrue(SubsActivity.purchaseFlagKey)) {
            // Reached only when all four flags read false. For example, a stored true under
            // thirdSubscriptionKey makes the outer condition false and skips the ad.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Opens the separate preferences file that holds the subscription state. It is looked up again
     * on each call and needs an attached fragment, since getActivity() is null otherwise.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Returns false when the key is absent, so a missing flag counts as not purchased and leaves
     * the ad enabled; isPrefSet on the next line reads the value the same way.
     */
    public boolean isPrefTrue(String key) { return getPrefs().getBoolean(key, false); }
    public boolean isPrefSet(String key) { return getPrefs().getBoolean(key, false); }

}
