/*
 * Shows a single-column list of four exercises and passes the tapped one to WordActivity by
 * writing its fields into the "spWords" preferences and then starting that activity with no
 * extras. onCreateView must run first: it starts the ad SDK, begins loading an interstitial, opens
 * the preferences and builds the list, and onItemClick relies on all of these. After each tap the
 * interstitial is shown unless one of the four purchase flags in "MyPrf2023_1" is true.
 */
package app.workout5;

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

import app.routine3.RoutineAdapter;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Level1ExerciseFragment extends Fragment implements RoutineAdapter.OnItemClickListener {


    /**
     * Set by the load callback in onCreateView. It stays null until a load succeeds and goes back
     * to null if a load fails, so a tap before then shows no ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created in onCreateView and given to the adapter. onItemClick indexes it by the clicked
     * position, so its order must match the order of rows on screen.
     */
    private List<ExerciseItem> exercises;
    private SharedPreferences prefs;

    /**
     * Opened on every call rather than cached. It goes through getActivity(), so call it only
     * while the fragment is attached.
     */
    private SharedPreferences getSettingsPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when none of the purchase flags is set
    private void showAdIfNotSubscribed() {
        if (!isSubscriptionFlagSet(SubsActivity.firstSubscriptionKey)
                && !isSubscriptionFlagSet(SubsActivity.secondSubscriptionKey) &&
                !isSubscriptionFlagSet(SubsActivity.thirdSubscriptionKey)
                && !isExtraFlagSet(SubsActivity.purchaseFlagKey)) {

            // The load may still be in progress, and this check covers that case. The field is not
            // cleared after showing, so later taps call show on the same object again.
            if (interstitialAd!=null) {
                interstitialAd.show(getActivity());

            }
        }
    }

    /**
     * Appends four items in display order. Each item has its own four preference key strings of
     * the form D7_M1_07_NN_<field>_<n>: the first item uses NN 01 and n 55, and the fourth uses NN
     * 04 and n 58.
     */
    private void addExercises(){
        ExerciseItem item;

        item = new ExerciseItem(StringTokens.tokenC7, R.string.bosu_29,
                R.string.musculo_1, ExerciseImageUrls.imageBosu29,
                R.string.bosu_29, "D7_M1_07_01_Notas_55",
                "D7_M1_07_01_Reps_55", "D7_M1_07_01_Series_55",
                "D7_M1_07_01_Peso_55");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenD7, R.string.bosu_30,
                R.string.musculo_1, ExerciseImageUrls.imageBosu30,
                R.string.bosu_30, "D7_M1_07_02_Notas_56", "D7_M1_07_02_Reps_56",
                "D7_M1_07_02_Series_56", "D7_M1_07_02_Peso_56");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenE7, R.string.bosu_31,
                R.string.musculo_1, ExerciseImageUrls.imageBosu31,
                R.string.bosu_31, "D7_M1_07_03_Notas_57", "D7_M1_07_03_Reps_57",
                "D7_M1_07_03_Series_57", "D7_M1_07_03_Peso_57");
        exercises.add(item);

        item = new ExerciseItem(StringTokens.tokenLowerN8, R.string.bosu_66,
                R.string.musculo_1, ExerciseImageUrls.imageBosu66,
                R.string.bosu_66, "D7_M1_07_04_Notas_58", "D7_M1_07_04_Reps_58",
                "D7_M1_07_04_Series_58", "D7_M1_07_04_Peso_58");
        exercises.add(item);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina,container,false);

        // Runs on every view creation. Its completion callback is empty, so the interstitial load
        // below does not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous. The view is returned before either callback runs, and the
        // result arrives only through interstitialAd.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });

        // Hand-off store for the tapped exercise. Every tap overwrites the same nine keys, so only
        // the most recently tapped exercise is kept.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(),exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        addExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the RoutineAdapter click and ranges from 0 to 3 here, matching
        // the four items added by addExercises.
        ExerciseItem item =  exercises.get(position);

        int word = item.getWord();
        int pos = item.getPos();
        String gif = item.getGif();
        int texto = item.getTexto();
        String notas = item.getNotas();
        String video = item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

        // Three ints and six strings are stored under fixed key names, replacing whatever the
        // previous tap stored.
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

        // apply() updates the in-memory values at once and writes to disk in the background, so
        // readers in this process see the new values before the activity launch below.
        editor.apply();

        Intent portIntent = new Intent(getContext(), WordActivity.class);
        startActivity(portIntent);
        // This check runs after the launch of WordActivity has been requested, so any ad appears
        // on top of that transition.
        showAdIfNotSubscribed();
    }

    /**
     * Both flag readers query the same "MyPrf2023_1" file and default to false, so a key that was
     * never written counts as not purchased.
     */
    public boolean isExtraFlagSet(String flag) {
        return getSettingsPrefs().getBoolean(flag, false);
    }
    public boolean isSubscriptionFlagSet(String flag) {
        return getSettingsPrefs().getBoolean(flag, false);
    }
}
