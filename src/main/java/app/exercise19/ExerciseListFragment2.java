/*
 * An Android fragment that lists 28 exercise entries in a single-column RecyclerView. When a row
 * is tapped, it saves that entry's fields to the "spWords" preferences, opens WordActivity and may
 * show an interstitial ad. onCreateView starts the ad SDK, requests one interstitial, binds a
 * RoutineAdapter to the exercises list and then fills that list. The ad is shown only if it has
 * loaded and four boolean flags in the "MyPrf2023_1" preferences are all false or absent.
 */
package app.exercise19;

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
import java.util.Arrays;
import java.util.List;

import app.routine3.RoutineAdapter;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseListFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Stays null until the load callback in onCreateView delivers an ad, and is set back to null
     * if loading fails. In the shown code it is loaded once per view creation and is not requested
     * again after being shown.
     */
    private InterstitialAd interstitialAd; // Declare the InterstitialAd object
    /**
     * Created fresh in each onCreateView. The same instance is handed to the adapter, so adapter
     * positions and indexes into this list refer to the same entries.
     */
    private List<ExerciseItem> exercises;
    /**
     * Holds the fields of the most recently tapped exercise under fixed keys. Each tap overwrites
     * every key, so only one selection is kept at a time.
     */
    private SharedPreferences wordPrefs;

    // Método para obtener las SharedPreferences de la app
    private SharedPreferences getAppPrefs() {
        // Uses getActivity(), so it can only be called while the fragment is attached to an
        // activity.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Función para mostrar un anuncio intersticial
    private void showInterstitialAd() {
        // Verificar si el usuario no está suscrito ni es premium
        if (!isSubscriptionFlagSet(SubsActivity.firstSubscriptionKey) && !isSubscriptionFlagSet(SubsActivity.secondSubscriptionKey) && !isSubscriptionFlagSet(SubsActivity.thirdSubscriptionKey) &&
                !isPremiumFlagSet(SubsActivity.purchaseFlagKey)) {
            // Si el anuncio intersticial está listo, lo mostramos
            if (interstitialAd != null) {
                // This line is reached only when the three subscription keys and the purchase key
                // all read false. Missing keys default to false, so a user with none of them
                // stored gets the ad. If the ad has not loaded yet or failed to load, nothing is
                // shown and no retry happens here.
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Appends to the existing exercises list rather than replacing it. It relies on onCreateView
     * having created the list first, and calling it twice would show every entry twice.
     */
    private void loadExercises() {
        // Array order is the on-screen order and the index that onItemClick receives. The key
        // strings follow D4_M3_03_NN_<Field>_K, with NN running 01 to 28 and K = NN + 54 (12 gives
        // 66). The token and resource numbers skip values (11 is followed by 15), but the key
        // sequence does not, so a new entry would take 29 and 83.
        ExerciseItem[] items = new ExerciseItem[] {
                // Objetos ExerciseItem con sus respectivos atributos
                new ExerciseItem(StringTokens.tokenKett01, R.string.kett_01, R.string.musculo_12, ExerciseImageUrls.imageKett01, R.string.kett_01, "D4_M3_03_01_Notas_55", "D4_M3_03_01_Reps_55", "D4_M3_03_01_Series_55", "D4_M3_03_01_Peso_55"),
                new ExerciseItem(StringTokens.tokenKett02, R.string.kett_02, R.string.musculo_12, ExerciseImageUrls.imageKett02, R.string.kett_02, "D4_M3_03_02_Notas_56", "D4_M3_03_02_Reps_56", "D4_M3_03_02_Series_56", "D4_M3_03_02_Peso_56"),
                new ExerciseItem(StringTokens.tokenKett03, R.string.kett_03, R.string.musculo_12, ExerciseImageUrls.imageKett03, R.string.kett_03, "D4_M3_03_03_Notas_57", "D4_M3_03_03_Reps_57", "D4_M3_03_03_Series_57", "D4_M3_03_03_Peso_57"),
                new ExerciseItem(StringTokens.tokenKett04, R.string.kett_04, R.string.musculo_12, ExerciseImageUrls.imageKett04, R.string.kett_04, "D4_M3_03_04_Notas_58", "D4_M3_03_04_Reps_58", "D4_M3_03_04_Series_58", "D4_M3_03_04_Peso_58"),
                new ExerciseItem(StringTokens.tokenKett05, R.string.kett_05, R.string.musculo_12, ExerciseImageUrls.imageKett05, R.string.kett_05, "D4_M3_03_05_Notas_59", "D4_M3_03_05_Reps_59", "D4_M3_03_05_Series_59", "D4_M3_03_05_Peso_59"),
                new ExerciseItem(StringTokens.tokenKett06, R.string.kett_06, R.string.musculo_12, ExerciseImageUrls.imageKett06, R.string.kett_06, "D4_M3_03_06_Notas_60", "D4_M3_03_06_Reps_60", "D4_M3_03_06_Series_60", "D4_M3_03_06_Peso_60"),
                new ExerciseItem(StringTokens.tokenKett07, R.string.kett_07, R.string.musculo_12, ExerciseImageUrls.imageKett07, R.string.kett_07, "D4_M3_03_07_Notas_61", "D4_M3_03_07_Reps_61", "D4_M3_03_07_Series_61", "D4_M3_03_07_Peso_61"),
                new ExerciseItem(StringTokens.tokenKett08, R.string.kett_08, R.string.musculo_12, ExerciseImageUrls.imageKett08, R.string.kett_08, "D4_M3_03_08_Notas_62", "D4_M3_03_08_Reps_62", "D4_M3_03_08_Series_62", "D4_M3_03_08_Peso_62"),
                new ExerciseItem(StringTokens.tokenKett09, R.string.kett_09, R.string.musculo_12, ExerciseImageUrls.imageKett09, R.string.kett_09, "D4_M3_03_09_Notas_63", "D4_M3_03_09_Reps_63", "D4_M3_03_09_Series_63", "D4_M3_03_09_Peso_63"),
                new ExerciseItem(StringTokens.tokenKett10, R.string.kett_10, R.string.musculo_12, ExerciseImageUrls.imageKett10, R.string.kett_10, "D4_M3_03_10_Notas_64", "D4_M3_03_10_Reps_64", "D4_M3_03_10_Series_64", "D4_M3_03_10_Peso_64"),
                new ExerciseItem(StringTokens.tokenKett11, R.string.kett_11, R.string.musculo_12, ExerciseImageUrls.imageKett11, R.string.kett_11, "D4_M3_03_11_Notas_65", "D4_M3_03_11_Reps_65", "D4_M3_03_11_Series_65", "D4_M3_03_11_Peso_65"),
                new ExerciseItem(StringTokens.tokenKett15, R.string.kett_15, R.string.musculo_12, ExerciseImageUrls.imageKett15, R.string.kett_15, "D4_M3_03_12_Notas_66", "D4_M3_03_12_Reps_66", "D4_M3_03_12_Series_66", "D4_M3_03_12_Peso_66"),
                new ExerciseItem(StringTokens.tokenKett16, R.string.kett_16, R.string.musculo_12, ExerciseImageUrls.imageKett16, R.string.kett_16, "D4_M3_03_13_Notas_67", "D4_M3_03_13_Reps_67", "D4_M3_03_13_Series_67", "D4_M3_03_13_Peso_67"),
                new ExerciseItem(StringTokens.tokenKett17, R.string.kett_17, R.string.musculo_12, ExerciseImageUrls.imageKett17, R.string.kett_17, "D4_M3_03_14_Notas_68", "D4_M3_03_14_Reps_68", "D4_M3_03_14_Series_68", "D4_M3_03_14_Peso_68"),
                new ExerciseItem(StringTokens.tokenKett18, R.string.kett_18, R.string.musculo_12, ExerciseImageUrls.imageKett18, R.string.kett_18, "D4_M3_03_15_Notas_69", "D4_M3_03_15_Reps_69", "D4_M3_03_15_Series_69", "D4_M3_03_15_Peso_69"),
                new ExerciseItem(StringTokens.tokenKett19, R.string.kett_19, R.string.musculo_12, ExerciseImageUrls.imageKett19, R.string.kett_19, "D4_M3_03_16_Notas_70", "D4_M3_03_16_Reps_70", "D4_M3_03_16_Series_70", "D4_M3_03_16_Peso_70"),
                new ExerciseItem(StringTokens.tokenKett20, R.string.kett_20, R.string.musculo_12, ExerciseImageUrls.imageKett20, R.string.kett_20, "D4_M3_03_17_Notas_71", "D4_M3_03_17_Reps_71", "D4_M3_03_17_Series_71", "D4_M3_03_17_Peso_71"),
                new ExerciseItem(StringTokens.tokenKett21, R.string.kett_21, R.string.musculo_12, ExerciseImageUrls.imageKett21, R.string.kett_21, "D4_M3_03_18_Notas_72", "D4_M3_03_18_Reps_72", "D4_M3_03_18_Series_72", "D4_M3_03_18_Peso_72"),
                new ExerciseItem(StringTokens.tokenKett22, R.string.kett_22, R.string.musculo_12, ExerciseImageUrls.imageKett22, R.string.kett_22, "D4_M3_03_19_Notas_73", "D4_M3_03_19_Reps_73", "D4_M3_03_19_Series_73", "D4_M3_03_19_Peso_73"),
                new ExerciseItem(StringTokens.tokenKett25, R.string.kett_25, R.string.musculo_12, ExerciseImageUrls.imageKett25, R.string.kett_25, "D4_M3_03_20_Notas_74", "D4_M3_03_20_Reps_74", "D4_M3_03_20_Series_74", "D4_M3_03_20_Peso_74"),
                new ExerciseItem(StringTokens.tokenKett26, R.string.kett_26, R.string.musculo_12, ExerciseImageUrls.imageKett26, R.string.kett_26, "D4_M3_03_21_Notas_75", "D4_M3_03_21_Reps_75", "D4_M3_03_21_Series_75", "D4_M3_03_21_Peso_75"),
                new ExerciseItem(StringTokens.tokenKett33, R.string.kett_33, R.string.musculo_12, ExerciseImageUrls.imageKett33, R.string.kett_33, "D4_M3_03_22_Notas_76", "D4_M3_03_22_Reps_76", "D4_M3_03_22_Series_76", "D4_M3_03_22_Peso_76"),
                new ExerciseItem(StringTokens.tokenKett44, R.string.kett_44, R.string.musculo_12, ExerciseImageUrls.imageKett44, R.string.kett_44, "D4_M3_03_23_Notas_77", "D4_M3_03_23_Reps_77", "D4_M3_03_23_Series_77", "D4_M3_03_23_Peso_77"),
                new ExerciseItem(StringTokens.tokenKett45, R.string.kett_45, R.string.musculo_12, ExerciseImageUrls.imageKett45, R.string.kett_45, "D4_M3_03_24_Notas_78", "D4_M3_03_24_Reps_78", "D4_M3_03_24_Series_78", "D4_M3_03_24_Peso_78"),
                new ExerciseItem(StringTokens.tokenKett46, R.string.kett_46, R.string.musculo_12, ExerciseImageUrls.imageKett46, R.string.kett_46, "D4_M3_03_25_Notas_79", "D4_M3_03_25_Reps_79", "D4_M3_03_25_Series_79", "D4_M3_03_25_Peso_79"),
                new ExerciseItem(StringTokens.tokenKett47, R.string.kett_47, R.string.musculo_12, ExerciseImageUrls.imageKett47, R.string.kett_47, "D4_M3_03_26_Notas_80", "D4_M3_03_26_Reps_80", "D4_M3_03_26_Series_80", "D4_M3_03_26_Peso_80"),
                new ExerciseItem(StringTokens.tokenKett48, R.string.kett_48, R.string.musculo_12, ExerciseImageUrls.imageKett48, R.string.kett_48, "D4_M3_03_27_Notas_81", "D4_M3_03_27_Reps_81", "D4_M3_03_27_Series_81", "D4_M3_03_27_Peso_81"),
                new ExerciseItem(StringTokens.tokenKett51, R.string.kett_51, R.string.musculo_12, ExerciseImageUrls.imageKett51, R.string.kett_51, "D4_M3_03_28_Notas_82", "D4_M3_03_28_Reps_82", "D4_M3_03_28_Series_82", "D4_M3_03_28_Peso_82"),

        };
        // Arrays.asList only wraps the local array, and addAll copies the references into
        // exercises. The array itself is not kept afterwards.
        exercises.addAll(Arrays.asList(items));
    }

    /**
     * Runs in this order: ad SDK init, interstitial request, preferences lookup, list creation,
     * adapter and RecyclerView setup, and finally list filling. The list must exist before the
     * adapter is built, because the adapter receives that reference.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Inicializar MobileAds antes de hacer Request de los anuncios
        MobileAds.initialize(
                requireActivity(),
                new OnInitializationCompleteListener() {
                    // This callback is empty, and InterstitialAd.load below is called right away
                    // without waiting for initialization to finish.
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        // Construir el objeto AdRequest
        AdRequest adRequest = new AdRequest.Builder().build();

        // Cargar el anuncio intersticial con el objeto AdRequest y el InterstitialAdLoadCallback
        InterstitialAd.load(requireActivity(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            // Clearing the field makes showInterstitialAd skip the ad on later taps instead of
            // showing a stale one.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // El anuncio no se ha podido cargar
                interstitialAd = null;
            }

            // Stores the ad for the next row tap. A tap that comes before this callback finds the
            // field null and shows no ad.
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // El anuncio intersticial (interstitialAd) se ha cargado exitosamente
                interstitialAd = ad;

            }
        });

        // The "spWords" store receives the selected exercise's fields in onItemClick.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Replaces any list from an earlier view creation. This is why loadExercises does not
        // duplicate entries when the view is recreated.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        // The adapter is given this exact list object, so entries added to it later are the ones
        // the adapter displays.
        RoutineAdapter adapter = new RoutineAdapter(requireActivity(), exercises);

        // Tells the RecyclerView that item changes do not alter its own size, which lets it skip
        // some relayout work.
        recyclerView.setHasFixedSize(true);
        // Row taps come back to this fragment's onItemClick with the adapter position.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays the rows out as a single vertical
        // column.
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 1));
        recyclerView.setAdapter(adapter);

        // The list is filled after setAdapter but before the view is returned. The entries are
        // therefore already present when the RecyclerView first lays out, even though no notify
        // call is made.
        loadExercises();
        return view;
    }

    /**
     * Reads the tapped entry, copies nine of its values into wordPrefs, opens WordActivity, and
     * then tries to show the interstitial.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The position indexes exercises in array order. For example, position 11 (the twelfth
        // row) is the kett_15 entry, because tokens 12 to 14 are skipped. A position outside 0 to
        // 27 makes List.get throw IndexOutOfBoundsException.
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

        // All nine values are written in one editor, so they are stored together as a single set.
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
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // Code in the same process that reads "spWords" after this line sees the new values.
        editor.apply();

        // The activity is started before the ad call, so the ad request comes after the navigation
        // has been issued.
        Intent intent = new Intent(requireActivity(), WordActivity.class);
        startActivity(intent);

        // Mostrar anuncio
        showInterstitialAd();
    }

    // Método que verifica si la bandera premium indicada está configurada.
    public boolean isPremiumFlagSet(String premium) {
        // Reads the same "MyPrf2023_1" store that isSubscriptionFlagSet uses.
        SharedPreferences prefs = getAppPrefs();
        // An absent key returns false, so a missing purchase flag is treated the same as not
        // purchased. A key stored with a non-boolean value would make getBoolean throw
        // ClassCastException.
        return prefs.getBoolean(premium, false );
    }

    // Método que verifica si la bandera de suscripción indicada está configurada.
    public boolean isSubscriptionFlagSet(String subs) {
        // Works the same way as isPremiumFlagSet; the two differ only in which key the caller
        // passes in.
        SharedPreferences prefs = getAppPrefs();
        // An absent key yields false. showInterstitialAd calls this once for each of the three
        // subscription keys before it checks the purchase key.
        return prefs.getBoolean(subs, false);
    }
}
