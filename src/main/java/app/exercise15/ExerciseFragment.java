/*
 * Shows a single-column list of thirteen kettlebell exercises, and when one is tapped it saves
 * that item's fields, opens WordActivity and may show an interstitial ad. onCreateView starts the
 * ad setup, wires a RoutineAdapter to the shared exercises list and then fills that list through
 * loadExercises. onItemClick looks up the tapped row in the same list by position, so the order of
 * the list decides what each row opens. showInterstitial reads subscription and purchase flags
 * from a second preferences file, "MyPrf2023_1", and shows the ad only if one has finished
 * loading.
 */
package app.exercise15;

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

import exercisemodel.ExerciseItem;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

// ENTRENAMIENTO CON KETTLEBELL
public class ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Set to the "spWords" file in onCreateView and used by onItemClick, so clicks rely on the
     * view having been created first.
     */
    private SharedPreferences prefs;
    /**
     * The same list object goes to the adapter before loadExercises fills it, and onItemClick
     * indexes into it with the adapter's position.
     */
    private List<ExerciseItem> exercises;

    /**
     * A different file from prefs. It calls getActivity on every read, so the fragment must be
     * attached when the flag checks run.
     */
    private SharedPreferences getPrefs() { return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE); }

    /**
     * Stays null until onAdLoaded runs and goes back to null on a failed load; showInterstitial
     * checks for null before using it.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        //----------------------**********------------------------
        //------------ INTERSTITIAL PREPARATION ------------------
        //----------------------**********------------------------
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The empty callback means the ad load below does not wait for initialization to
            // finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, so a tap that comes before onAdLoaded finds interstitialAd
        // still null and shows no ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

        this.prefs = getActivity().getSharedPreferences(// stores the selected exercise details
                "spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        // With a fixed size, changes to the items do not make the RecyclerView measure its own
        // bounds again.
        RecyclerView recyclerView = view.findViewById(R.id.reciclador); // Setting up recycler view
        RoutineAdapter adapter = new RoutineAdapter(getContext(),exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(ExerciseFragment.this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Filled in the same call, before the view is returned, so all thirteen items are already
        // there when the list is first laid out.
        loadExercises();
        return view;
    }
    // Reads a subscription flag from the main preferences
    public boolean isSubscribed(String sub){ return getPrefs().getBoolean(sub,false);}
    // Reads a boolean flag from the main preferences
    public boolean isFlagEnabled(String word){ return getPrefs().getBoolean(word,false); }

    /**
     * The ad shows only when all three subscription keys and the purchase flag read false. Missing
     * keys default to false, so a fresh install with no stored flags is treated as unsubscribed
     * and sees ads.
     */
    private void showInterstitial() {
        // Show the interstitial only when no subscription and no ad-free flag is set
        if (!isSubscribed(SubsActivity.firstSubscriptionKey) && !isSubscribed(SubsActivity.secondSubscriptionKey) && !isSubscribed(SubsActivity.thirdSubscriptionKey)) {
            if(!isFlagEnabled(SubsActivity.purchaseFlagKey)) {
                if (interstitialAd != null) {
                    interstitialAd.show(getActivity());
                }
            }
        }
    }

    /**
     * pos is an index into exercises. For example, pos 0 gives the item built from tokenKett03,
     * and pos 12 gives the one built from tokenKett58.
     */
    @Override
    public void onItemClick(View view, int pos) {

        ExerciseItem s2 = exercises.get(pos);
        int word = s2.getWord();//ubicación en R
        int position = s2.getPos();
        String str = s2.getGif();
        int texto = s2.getTexto();

        String notas = s2.getNotas();
        String video = s2.getVideo();
        String reps = s2.getReps();
        String series = s2.getSeries();
        String peso = s2.getPeso();
        //Guardar todo palabra para que no se pierda
        SharedPreferences.Editor editor = this.prefs.edit();
        // The nine keys overwrite the previous selection in "spWords", so only the item tapped
        // last is kept.
        editor.putInt("word", word);
        editor.putInt("pos", position);
        editor.putString("gif", str);
        editor.putInt("texto", texto);

        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // code that reads the same file right after the activity starts sees the new values.
        editor.apply();
        // The activity is started before the ad is shown, so the ad, if any, appears on top of it.
        startActivity(new Intent(getContext(), WordActivity.class));

        showInterstitial();
    }

    /**
     * Every item uses musculo_2 and passes its own kett string id twice. The four key strings end
     * in 55 through 67 in list order, so an item's place in the list matches its key suffix minus
     * 55. For example, ex4 has index 3 and suffix 58.
     */
    private void loadExercises() {

        ExerciseItem ex1 = new ExerciseItem(StringTokens.tokenKett03, R.string.kett_03,R.string.musculo_2, ExerciseImageUrls.imageKett03,R.string.kett_03,
                "D7_M2_03_01_Notas_55","D7_M2_03_01_Reps_55", "D7_M2_03_01_Series_55", "D7_M2_03_01_Peso_55");
        exercises.add(ex1);

        ExerciseItem ex2 = new ExerciseItem(StringTokens.tokenKett04, R.string.kett_04,R.string.musculo_2, ExerciseImageUrls.imageKett04,R.string.kett_04,
                "D7_M2_03_02_Notas_56","D7_M2_03_02_Reps_56", "D7_M2_03_02_Series_56", "D7_M2_03_02_Peso_56");
        exercises.add(ex2);

        ExerciseItem ex3 = new ExerciseItem(StringTokens.tokenKett05, R.string.kett_05, R.string.musculo_2, ExerciseImageUrls.imageKett05, R.string.kett_05,
                "D7_M2_03_03_Notas_57","D7_M2_03_03_Reps_57", "D7_M2_03_03_Series_57", "D7_M2_03_03_Peso_57");
        exercises.add(ex3);

        ExerciseItem ex4 = new ExerciseItem(StringTokens.tokenKett32 , R.string.kett_32, R.string.musculo_2, ExerciseImageUrls.imageKett32,R.string.kett_32,
                "D7_M2_03_04_Notas_58","D7_M2_03_04_Reps_58", "D7_M2_03_04_Series_58", "D7_M2_03_04_Peso_58");
        exercises.add(ex4);

        ExerciseItem ex5 = new ExerciseItem(StringTokens.tokenKett33 , R.string.kett_33, R.string.musculo_2, ExerciseImageUrls.imageKett33,R.string.kett_33,
                "D7_M2_03_05_Notas_59","D7_M2_03_05_Reps_59", "D7_M2_03_05_Series_59", "D7_M2_03_05_Peso_59");
        exercises.add(ex5);

        ExerciseItem ex6 = new ExerciseItem(StringTokens.tokenKett44, R.string.kett_44, R.string.musculo_2, ExerciseImageUrls.imageKett44,R.string.kett_44,
                "D7_M2_03_06_Notas_60","D7_M2_03_06_Reps_60", "D7_M2_03_06_Series_60", "D7_M2_03_06_Peso_60");
        exercises.add(ex6);

        ExerciseItem ex7 = new ExerciseItem(StringTokens.tokenKett45, R.string.kett_45, R.string.musculo_2, ExerciseImageUrls.imageKett45,R.string.kett_45,
                "D7_M2_03_07_Notas_61","D7_M2_03_07_Reps_61", "D7_M2_03_07_Series_61", "D7_M2_03_07_Peso_61");
        exercises.add(ex7);

        ExerciseItem ex8 = new ExerciseItem(StringTokens.tokenKett48, R.string.kett_48, R.string.musculo_2, ExerciseImageUrls.imageKett48,R.string.kett_48,
                "D7_M2_03_08_Notas_62","D7_M2_03_08_Reps_62", "D7_M2_03_08_Series_62", "D7_M2_03_08_Peso_62");
        exercises.add(ex8);

        ExerciseItem ex9 = new ExerciseItem(StringTokens.tokenKett51, R.string.kett_51,R.string.musculo_2, ExerciseImageUrls.imageKett51,R.string.kett_51,
                "D7_M2_03_09_Notas_63","D7_M2_03_09_Reps_63", "D7_M2_03_09_Series_63", "D7_M2_03_09_Peso_63");
        exercises.add(ex9);

        ExerciseItem ex10 = new ExerciseItem(StringTokens.tokenKett52, R.string.kett_52, R.string.musculo_2, ExerciseImageUrls.imageKett52,R.string.kett_52,
                "D7_M2_03_10_Notas_64","D7_M2_03_10_Reps_64", "D7_M2_03_10_Series_64", "D7_M2_03_10_Peso_64");
        exercises.add(ex10);

        ExerciseItem ex11 = new ExerciseItem(StringTokens.tokenKett53, R.string.kett_53, R.string.musculo_2, ExerciseImageUrls.imageKett53,R.string.kett_53,
                "D7_M2_03_11_Notas_65","D7_M2_03_11_Reps_65", "D7_M2_03_11_Series_65", "D7_M2_03_11_Peso_65");
        exercises.add(ex11);

        ExerciseItem ex12 = new ExerciseItem(StringTokens.tokenKett55, R.string.kett_55, R.string.musculo_2, ExerciseImageUrls.imageKett55,R.string.kett_55,
                "D7_M2_03_12_Notas_66","D7_M2_03_12_Reps_66", "D7_M2_03_12_Series_66", "D7_M2_03_12_Peso_66");
        exercises.add(ex12);

        ExerciseItem ex13 = new ExerciseItem(StringTokens.tokenKett58, R.string.kett_58,R.string.musculo_2, ExerciseImageUrls.imageKett58,R.string.kett_58,
                "D7_M2_03_13_Notas_67","D7_M2_03_13_Reps_67", "D7_M2_03_13_Series_67", "D7_M2_03_13_Peso_67");
        // The last item sits at index 12, the highest position the adapter can report to
        // onItemClick.
        exercises.add(ex13);
    }
}
