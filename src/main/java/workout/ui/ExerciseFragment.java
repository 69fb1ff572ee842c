/*
 * Shows a single-column list of eighteen fixed exercises, and when one is tapped, saves that
 * exercise's fields to a preferences file and opens WordActivity. onCreateView inflates the layout
 * and starts loading one interstitial ad in the background. It then creates the exercise list,
 * hands it to a RecyclerView adapter with this fragment as click listener, and fills it. A click
 * looks up the item by adapter position, writes its fields, starts the activity, and shows the ad
 * only if none of four purchase flags is set. The ad field is shared by the load callback and the
 * click path, so a click before loading finishes shows no ad.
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

import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

import app.routine3.RoutineAdapter;

/**
 * Registered as the adapter's click listener in onCreateView, so onItemClick is where every tap on
 * a row arrives.
 */
public class ExerciseFragment  extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Null until the load callback succeeds and set back to null if loading fails.
     * showInterstitialAd checks for null, so clicks made before loading completes show nothing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Each purchase-flag check opens this private file through getActivity(), so it may only be
     * called while the fragment is attached to an activity.
     */
    private SharedPreferences getMyPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Decides whether to show the loaded ad after an exercise is opened. All four flags are read
     * with a false default, so a user with no stored flags counts as not subscribed, and any
     * single true flag skips the ad.
     */
    private void showInterstitialAd() {

        boolean sub1 = isFlagStored(SubsActivity.firstSubscriptionKey);

        boolean sub2 = isFlagStored(SubsActivity.secondSubscriptionKey);

        boolean sub3 = isFlagStored(SubsActivity.thirdSubscriptionKey);

        boolean sub4 = isFlagEnabled(SubsActivity.purchaseFlagKey);

        // Example: flags false, false, true, false make the OR true, so the negation is false and
        // no ad is shown even when one is loaded.
        if (!(sub1 || sub2 || sub3 || sub4)) {

            if (interstitialAd != null) {
                // Shown on the hosting activity right after onItemClick has started WordActivity.
                interstitialAd.show(getActivity());

            }

        }
    }

    /**
     * Opened in onCreateView and written in onItemClick. It holds the selected exercise's fields
     * under fixed keys that each click overwrites.
     */
    private SharedPreferences wordPrefs;
    /**
     * Created empty in onCreateView before the adapter is built, then filled by loadExercises.
     * onItemClick indexes into it by adapter position, so its order is the display order.
     */
    private List<ExerciseItem> exercises;

    /**
     * Appends the eighteen entries in a fixed order, so position 0 is tokenSwiss01's entry and
     * position 17 is tokenSwiss52's. It adds without clearing, so calling it twice on the same
     * list would duplicate every entry.
     */
    private void loadExercises() {

        // The four trailing strings of each entry share one stem and differ only in the Notas,
        // Reps, Series or Peso part. Stems run from 05_01 with suffix 55 up to 05_18 with suffix
        // 72, so no two entries share a string. A new entry should continue both counters rather
        // than reuse a stem.
        exercises.add( new ExerciseItem( StringTokens.tokenSwiss01,  R.string.swiss_01, R.string.musculo_12,  ExerciseImageUrls.imageSwiss01, R.string.swiss_01, "D2_M3_05_01_Notas_55", "D2_M3_05_01_Reps_55", "D2_M3_05_01_Series_55", "D2_M3_05_01_Peso_55") );
        exercises.add( new ExerciseItem( StringTokens.tokenSwiss06,  R.string.swiss_06,  R.string.musculo_12, ExerciseImageUrls.imageSwiss06, R.string.swiss_06, "D2_M3_05_02_Notas_56", "D2_M3_05_02_Reps_56", "D2_M3_05_02_Series_56", "D2_M3_05_02_Peso_56") );
        exercises.add( new ExerciseItem( StringTokens.tokenSwiss07,  R.string.swiss_07, R.string.musculo_12,  ExerciseImageUrls.imageSwiss07, R.string.swiss_07, "D2_M3_05_03_Notas_57", "D2_M3_05_03_Reps_57", "D2_M3_05_03_Series_57", "D2_M3_05_03_Peso_57") );
        exercises.add( new ExerciseItem( StringTokens.tokenSwiss08,  R.string.swiss_08,  R.string.musculo_12, ExerciseImageUrls.imageSwiss08, R.string.swiss_08, "D2_M3_05_04_Notas_58", "D2_M3_05_04_Reps_58", "D2_M3_05_04_Series_58", "D2_M3_05_04_Peso_58") );
        exercises.add( new ExerciseItem( StringTokens.tokenSwiss12,  R.string.swiss_12, R.string.musculo_12,  ExerciseImageUrls.imageSwiss12, R.string.swiss_12, "D2_M3_05_05_Notas_59", "D2_M3_05_05_Reps_59", "D2_M3_05_05_Series_59", "D2_M3_05_05_Peso_59") );
        exercises.add( new ExerciseItem( StringTokens.tokenSwiss13,  R.string.swiss_13, R.string.musculo_12, ExerciseImageUrls.imageSwiss13, R.string.swiss_13, "D2_M3_05_06_Notas_60", "D2_M3_05_06_Reps_60", "D2_M3_05_06_Series_60", "D2_M3_05_06_Peso_60") );
        exercises.add( new ExerciseItem( StringTokens.tokenSwiss14,  R.string.swiss_14, R.string.musculo_12, ExerciseImageUrls.imageSwiss14, R.string.swiss_14, "D2_M3_05_07_Notas_61", "D2_M3_05_07_Reps_61", "D2_M3_05_07_Series_61", "D2_M3_05_07_Peso_61") );

        exercises.add( new ExerciseItem( StringTokens.tokenSwiss32,  R.string.swiss_32, R.string.musculo_12,  ExerciseImageUrls.imageSwiss32, R.string.swiss_32, "D2_M3_05_08_Notas_62", "D2_M3_05_08_Reps_62", "D2_M3_05_08_Series_62", "D2_M3_05_08_Peso_62") );
        exercises.add( new ExerciseItem( StringTokens.tokenSwiss34,  R.string.swiss_34, R.string.musculo_12, ExerciseImageUrls.imageSwiss34, R.string.swiss_34, "D2_M3_05_09_Notas_63", "D2_M3_05_09_Reps_63", "D2_M3_05_09_Series_63", "D2_M3_05_09_Peso_63") );
        exercises.add( new ExerciseItem( StringTokens.tokenSwiss35,  R.string.swiss_35, R.string.musculo_12, ExerciseImageUrls.imageSwiss35, R.string.swiss_35, "D2_M3_05_10_Notas_64", "D2_M3_05_10_Reps_64", "D2_M3_05_10_Series_64", "D2_M3_05_10_Peso_64") );
        exercises.add( new ExerciseItem( StringTokens.tokenSwiss36, R.string.swiss_36, R.string.musculo_12,  ExerciseImageUrls.imageSwiss36, R.string.swiss_36, "D2_M3_05_11_Notas_65", "D2_M3_05_11_Reps_65", "D2_M3_05_11_Series_65", "D2_M3_05_11_Peso_65") );
        exercises.add( new ExerciseItem( StringTokens.tokenSwiss37, R.string.swiss_37, R.string.musculo_12, ExerciseImageUrls.imageSwiss37, R.string.swiss_37, "D2_M3_05_12_Notas_66", "D2_M3_05_12_Reps_66", "D2_M3_05_12_Series_66", "D2_M3_05_12_Peso_66") );
        exercises.add( new ExerciseItem( StringTokens.tokenSwiss38, R.string.swiss_38, R.string.musculo_12, ExerciseImageUrls.imageSwiss38, R.string.swiss_38, "D2_M3_05_13_Notas_67", "D2_M3_05_13_Reps_67", "D2_M3_05_13_Series_67", "D2_M3_05_13_Peso_67") );

        exercises.add( new ExerciseItem( StringTokens.tokenSwiss45, R.string.swiss_45,  R.string.musculo_12, ExerciseImageUrls.imageSwiss45, R.string.swiss_45, "D2_M3_05_14_Notas_68", "D2_M3_05_14_Reps_68", "D2_M3_05_14_Series_68", "D2_M3_05_14_Peso_68") );
        exercises.add( new ExerciseItem( StringTokens.tokenSwiss47, R.string.swiss_47, R.string.musculo_12, ExerciseImageUrls.imageSwiss47, R.string.swiss_47, "D2_M3_05_15_Notas_69", "D2_M3_05_15_Reps_69", "D2_M3_05_15_Series_69", "D2_M3_05_15_Peso_69") );
        exercises.add( new ExerciseItem( StringTokens.tokenSwiss49, R.string.swiss_49,  R.string.musculo_12, ExerciseImageUrls.imageSwiss49, R.string.swiss_49, "D2_M3_05_16_Notas_70", "D2_M3_05_16_Reps_70", "D2_M3_05_16_Series_70", "D2_M3_05_16_Peso_70") );
        exercises.add( new ExerciseItem( StringTokens.tokenSwiss50, R.string.swiss_50, R.string.musculo_12, ExerciseImageUrls.imageSwiss50, R.string.swiss_50, "D2_M3_05_17_Notas_71", "D2_M3_05_17_Reps_71", "D2_M3_05_17_Series_71", "D2_M3_05_17_Peso_71") );
        // Last entry, index 17. Every entry passes the same musculo_12 resource as its third
        // argument.
        exercises.add( new ExerciseItem( StringTokens.tokenSwiss52,      R.string.swiss_52,  R.string.musculo_12,       ExerciseImageUrls.imageSwiss52,     R.string.swiss_52, "D2_M3_05_18_Notas_72", "D2_M3_05_18_Reps_72", "D2_M3_05_18_Series_72", "D2_M3_05_18_Peso_72") );


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        //Admob: Inicializar sdk de anuncios
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Admob: Cargar anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs asynchronously, and the callback only updates the interstitialAd field;
        // nothing else in this method waits for it.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

        // Opened before the adapter gets a click listener, since onItemClick writes to it without
        // a null check.
        wordPrefs = getActivity().getSharedPreferences("spWords",
                Context.MODE_PRIVATE);
        // A fresh list on each onCreateView, so recreating the view rebuilds the entries instead
        // of appending to old ones.
        exercises = new ArrayList<>();


        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one column, so the grid lays items out as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter was given this list reference, but still inside onCreateView,
        // before the view is returned to the framework.
        loadExercises();


        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter and is used unchecked. It matches the list index
        // because the adapter was built on this same list.
        ExerciseItem item = exercises.get(position);
        int word=item.getWord();
        int pos=item.getPos();
        String gif=item.getGif();
        int texto=item.getTexto();
        String notas=item.getNotas();
        String video=item.getVideo();
        String reps = item.getReps();
        String series = item.getSeries();
        String peso = item.getPeso();

        // All nine values go into one editor and are committed together by apply. apply updates
        // the in-memory preferences at once and writes to disk in the background, so the values
        // are readable in this process before the new activity starts.
        SharedPreferences.Editor editor=wordPrefs.edit();
        editor.putInt("word", word );
        editor.putInt("pos", pos );
        editor.putString("gif", gif );
        editor.putInt("texto", texto );
        editor.putString("notas", notas );
        editor.putString("video", video );
        editor.putString("reps", reps );
        editor.putString("series", series );
        editor.putString("peso", peso);
        editor.apply();


        Intent intent = new Intent(getContext(), WordActivity.class);

        // The intent carries no extras; the only record of the chosen exercise made here is the
        // spWords write above.
        startActivity(intent);

        //Admob: Mostrar anuncio
        showInterstitialAd();

    }

    /**
     * Reads a boolean from the MyPrf2023_1 file, returning false for a missing key. Used for the
     * purchase flag key.
     */
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences prefs = getMyPrefs();
        return prefs.getBoolean(flagName, false); // Valor predeterminado si no existe
    }

    /**
     * Same lookup as isFlagEnabled, on the same file with the same false default; used for the
     * three subscription keys.
     */
    public boolean isFlagStored(String flagName) {
        SharedPreferences prefs = getMyPrefs();
        return prefs.getBoolean(flagName, false);
    }


}
