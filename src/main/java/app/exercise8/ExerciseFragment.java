/*
 * Shows a fixed list of twenty-seven exercise entries in a one-column RecyclerView, and each tap
 * opens WordActivity. onCreateView starts the Mobile Ads SDK and begins loading an interstitial
 * ad. It then builds the list, wires this fragment in as the adapter's click listener and fills
 * the list. The ad reference is filled later by the load callback, so a tap can still find it
 * null. On a tap, onItemClick copies the chosen entry's fields into the "spWords" preferences,
 * starts the activity and asks showInterstitial to show the ad, which happens only when no
 * purchase flag in "MyPrf2023_1" is true.
 */
package app.exercise8;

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

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Implementing the adapter's OnItemClickListener lets the adapter hand each tap, with its
 * position, straight to onItemClick below.
 */
public class ExerciseFragment extends Fragment implements app.routine3.RoutineAdapter.OnItemClickListener {

    /**
     * Holds the entries in display order, so an adapter position is also an index into this list.
     * A new list is made each time the view is created.
     */
    private List<exercisemodel.ExerciseItem> data;
    /**
     * Set in onCreateView and used in onItemClick, so taps rely on the view having been created
     * first.
     */
    private SharedPreferences sp;
    /**
     * Stays null until an ad load succeeds and is set back to null when a load fails.
     * showInterstitial checks for null before using it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Looks the preferences up on every call rather than keeping them. It calls getActivity(), so
     * it must only run while the fragment is attached to an activity.
     */
    private SharedPreferences getPrefs() {
        Context context = getActivity();
        SharedPreferences sp2 = context.getSharedPreferences("MyPrf2023_1",
                Context.MODE_PRIVATE);
        return sp2;
    }

    /**
     * A key that was never written reads as false, so a fresh install counts as having no
     * purchase.
     */
    public boolean isFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Does the same lookup as isFlagSet and is used here only for the purchase-flag key.
     */
    public boolean hasFlag(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * All four flags must read false before an ad can show. If any one is true, for example the
     * second subscription key, the whole condition is false and nothing is shown.
     */
    private void showInterstitial() {

        // Show the ad only when none of the purchase flags is set and an ad is loaded.
        if (!isFlagSet(SubsActivity.firstSubscriptionKey)
                && !isFlagSet(SubsActivity.secondSubscriptionKey)
                && !isFlagSet(SubsActivity.thirdSubscriptionKey)
                && !hasFlag(SubsActivity.purchaseFlagKey)) {
            // The load is asynchronous and may fail, so this check covers a tap that comes before
            // the callback sets the ad or after a failed load.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Load an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource. Each call to onCreateView starts a new
        // load, and its callback later overwrites the field.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The interstitialAd reference will be null until
                // an ad is loaded.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // Keeps the loaded ad so a later tap can show it. It replaces any reference left
                // by an earlier load.
                interstitialAd = ad;
            }
        });

        // Mode 0 has the same value as Context.MODE_PRIVATE. This is the store that onItemClick
        // writes the selected entry into.
        sp = getActivity().getSharedPreferences("spWords", 0);
        // A fresh list means that rebuilding the view does not add the entries a second time.
        data = new ArrayList<>();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        // The adapter is given this same list object, which loadExercisesList fills further down.
        app.routine3.RoutineAdapter adapter = new app.routine3.RoutineAdapter(getContext(), data);

        // Tells the RecyclerView that changes to its items do not change its own size, which lets
        // it skip some layout work.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 puts one item in each row, so the grid behaves like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached but before the view is returned, so all the entries
        // are in place before the fragment's view is shown.
        loadExercisesList();

        return view;

    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the list directly. A position outside 0 to 26 would throw
        // IndexOutOfBoundsException.
        exercisemodel.ExerciseItem selectedItem = data.get(position);

        int word = selectedItem.getWord();
        int posFire = selectedItem.getPos();
        String gifFire = selectedItem.getGif();
        int texto = selectedItem.getTexto();
        String notasFire = selectedItem.getNotas();
        String videoFire = selectedItem.getVideo();

        String repsFire = selectedItem.getReps();
        String seriesFire = selectedItem.getSeries();
        String pesoFire = selectedItem.getPeso();

        // All nine values go through one editor, so they are saved together.
        SharedPreferences.Editor editor = sp.edit();

        // These key names are what a reader of "spWords" has to use to get the values back, so
        // renaming one here means changing it wherever it is read.
        editor.putInt("word", word);
        editor.putInt("pos", posFire);
        editor.putString("gif", gifFire);
        editor.putInt("texto", texto);
        editor.putString("notas", notasFire);
        editor.putString("video", videoFire);

        editor.putString("reps", repsFire);
        editor.putString("series", seriesFire);
        editor.putString("peso", pesoFire);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the activity started next can already read the new values.
        editor.apply();

        // An explicit intent to WordActivity. The entry itself is passed through the preferences
        // written above, not through intent extras.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Called after the activity is started. It shows nothing when a purchase flag is set or no
        // ad has loaded yet.
        showInterstitial();
    }

    /**
     * Appends twenty-seven entries in a fixed order and never clears the list, so a second call
     * would duplicate them. Each entry takes a token constant, three string resources, an image
     * constant, and four key strings built on one pattern. For entry k those keys use the
     * two-digit index k and a trailing number of 54 + k. For example, entry 1 uses "_01_" and 55,
     * and entry 27 uses "_27_" and 81.
     */
    private void loadExercisesList() {

        // The second and fifth arguments name the same string resource, and every entry repeats
        // this pattern. R.string.musculo_12 is the third argument for all twenty-seven entries.
        exercisemodel.ExerciseItem itemBosu1 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu01, alnono.losebellyfat.workoutforwomen.R.string.bosu_01, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu01, R.string.bosu_01,
                "D3_M3_07_01_Notas_55", "D3_M3_07_01_Reps_55", "D3_M3_07_01_Series_55", "D3_M3_07_01_Peso_55");
        data.add(itemBosu1);

        exercisemodel.ExerciseItem itemBosu2 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu02, alnono.losebellyfat.workoutforwomen.R.string.bosu_02, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu02, R.string.bosu_02,
                "D3_M3_07_02_Notas_56", "D3_M3_07_02_Reps_56", "D3_M3_07_02_Series_56", "D3_M3_07_02_Peso_56");
        data.add(itemBosu2);

        // From here on the resource numbers skip ahead (08, 10, 16 and so on), so an entry's place
        // in the list does not follow its resource number.
        exercisemodel.ExerciseItem itemBosu3 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu08, R.string.bosu_08, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu08, R.string.bosu_08,
                "D3_M3_07_03_Notas_57", "D3_M3_07_03_Reps_57", "D3_M3_07_03_Series_57", "D3_M3_07_03_Peso_57");
        data.add(itemBosu3);

        exercisemodel.ExerciseItem itemBosu4 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu10, R.string.bosu_10, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu10, R.string.bosu_10,
                "D3_M3_07_04_Notas_58", "D3_M3_07_04_Reps_58", "D3_M3_07_04_Series_58", "D3_M3_07_04_Peso_58");
        data.add(itemBosu4);

        exercisemodel.ExerciseItem itemBosu5 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu16, R.string.bosu_16, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu16, R.string.bosu_16,
                "D3_M3_07_05_Notas_59", "D3_M3_07_05_Reps_59", "D3_M3_07_05_Series_59", "D3_M3_07_05_Peso_59");
        data.add(itemBosu5);

        exercisemodel.ExerciseItem itemBosu6 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu27, R.string.bosu_27, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu27, R.string.bosu_27,
                "D3_M3_07_06_Notas_60", "D3_M3_07_06_Reps_60", "D3_M3_07_06_Series_60", "D3_M3_07_06_Peso_60");
        data.add(itemBosu6);

        exercisemodel.ExerciseItem itemBosu7 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu34, R.string.bosu_34, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu34, R.string.bosu_34,
                "D3_M3_07_07_Notas_61", "D3_M3_07_07_Reps_61", "D3_M3_07_07_Series_61", "D3_M3_07_07_Peso_61");
        data.add(itemBosu7);

        exercisemodel.ExerciseItem itemBosu8 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu35, R.string.bosu_35, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu35, R.string.bosu_35,
                "D3_M3_07_08_Notas_62", "D3_M3_07_08_Reps_62", "D3_M3_07_08_Series_62", "D3_M3_07_08_Peso_62");
        data.add(itemBosu8);

        exercisemodel.ExerciseItem itemBosu9 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu37, R.string.bosu_37, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu37, R.string.bosu_37,
                "D3_M3_07_09_Notas_63", "D3_M3_07_09_Reps_63", "D3_M3_07_09_Series_63", "D3_M3_07_09_Peso_63");
        data.add(itemBosu9);

        exercisemodel.ExerciseItem itemBosu10 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu38, R.string.bosu_38, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu38, R.string.bosu_38,
                "D3_M3_07_10_Notas_64", "D3_M3_07_10_Reps_64", "D3_M3_07_10_Series_64", "D3_M3_07_10_Peso_64");
        data.add(itemBosu10);

        exercisemodel.ExerciseItem itemBosu11 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu39, R.string.bosu_39, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu39, R.string.bosu_39,
                "D3_M3_07_11_Notas_65", "D3_M3_07_11_Reps_65", "D3_M3_07_11_Series_65", "D3_M3_07_11_Peso_65");
        data.add(itemBosu11);

        exercisemodel.ExerciseItem itemBosu12 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu40, R.string.bosu_40, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu40, R.string.bosu_40,
                "D3_M3_07_12_Notas_66", "D3_M3_07_12_Reps_66", "D3_M3_07_12_Series_66", "D3_M3_07_12_Peso_66");
        data.add(itemBosu12);

        exercisemodel.ExerciseItem itemBosu13 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu41, R.string.bosu_41, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu41, R.string.bosu_41,
                "D3_M3_07_13_Notas_67", "D3_M3_07_13_Reps_67", "D3_M3_07_13_Series_67", "D3_M3_07_13_Peso_67");
        data.add(itemBosu13);

        exercisemodel.ExerciseItem itemBosu14 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu42, R.string.bosu_42, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu42, R.string.bosu_42,
                "D3_M3_07_14_Notas_68", "D3_M3_07_14_Reps_68", "D3_M3_07_14_Series_68", "D3_M3_07_14_Peso_68");
        data.add(itemBosu14);

        exercisemodel.ExerciseItem itemBosu15 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu43, R.string.bosu_43, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu43, R.string.bosu_43,
                "D3_M3_07_15_Notas_69", "D3_M3_07_15_Reps_69", "D3_M3_07_15_Series_69", "D3_M3_07_15_Peso_69");
        data.add(itemBosu15);

        exercisemodel.ExerciseItem itemBosu16 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu46, R.string.bosu_46, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu46, R.string.bosu_46,
                "D3_M3_07_16_Notas_70", "D3_M3_07_16_Reps_70", "D3_M3_07_16_Series_70", "D3_M3_07_16_Peso_70");
        data.add(itemBosu16);

        exercisemodel.ExerciseItem itemBosu17 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu47, R.string.bosu_47, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu47, R.string.bosu_47,
                "D3_M3_07_17_Notas_71", "D3_M3_07_17_Reps_71", "D3_M3_07_17_Series_71", "D3_M3_07_17_Peso_71");
        data.add(itemBosu17);

        exercisemodel.ExerciseItem itemBosu18 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu48, R.string.bosu_48, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu48, R.string.bosu_48,
                "D3_M3_07_18_Notas_72", "D3_M3_07_18_Reps_72", "D3_M3_07_18_Series_72", "D3_M3_07_18_Peso_72");
        data.add(itemBosu18);

        exercisemodel.ExerciseItem itemBosu19 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu49, R.string.bosu_49, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu49, R.string.bosu_49,
                "D3_M3_07_19_Notas_73", "D3_M3_07_19_Reps_73", "D3_M3_07_19_Series_73", "D3_M3_07_19_Peso_73");
        data.add(itemBosu19);

        exercisemodel.ExerciseItem itemBosu20 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu50, R.string.bosu_50, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu50, R.string.bosu_50,
                "D3_M3_07_20_Notas_74", "D3_M3_07_20_Reps_74", "D3_M3_07_20_Series_74", "D3_M3_07_20_Peso_74");
        data.add(itemBosu20);

        exercisemodel.ExerciseItem itemBosu21 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu51, R.string.bosu_51, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu51, R.string.bosu_51,
                "D3_M3_07_21_Notas_75", "D3_M3_07_21_Reps_75", "D3_M3_07_21_Series_75", "D3_M3_07_21_Peso_75");
        data.add(itemBosu21);

        exercisemodel.ExerciseItem itemBosu22 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu52, R.string.bosu_52, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu52, R.string.bosu_52,
                "D3_M3_07_22_Notas_76", "D3_M3_07_22_Reps_76", "D3_M3_07_22_Series_76", "D3_M3_07_22_Peso_76");
        data.add(itemBosu22);

        exercisemodel.ExerciseItem itemBosu23 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu53, R.string.bosu_53, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu53, R.string.bosu_53,
                "D3_M3_07_23_Notas_77", "D3_M3_07_23_Reps_77", "D3_M3_07_23_Series_77", "D3_M3_07_23_Peso_77");
        data.add(itemBosu23);

        exercisemodel.ExerciseItem itemBosu24 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu56, R.string.bosu_56, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu56, R.string.bosu_56,
                "D3_M3_07_24_Notas_78", "D3_M3_07_24_Reps_78", "D3_M3_07_24_Series_78", "D3_M3_07_24_Peso_78");
        data.add(itemBosu24);


        // Entry 25 uses resource 57, the highest number in the list. The next two entries step
        // back to 44 and 45.
        exercisemodel.ExerciseItem itemBosu25 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu57, R.string.bosu_57, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu57, R.string.bosu_57,
                "D3_M3_07_25_Notas_79", "D3_M3_07_25_Reps_79", "D3_M3_07_25_Series_79", "D3_M3_07_25_Peso_79");
        data.add(itemBosu25);


        // Entries 26 and 27 use resources 44 and 45, which come numerically before entry 16's
        // resource 46. This shows that display order is simply the order of the add calls.
        exercisemodel.ExerciseItem itemBosu26 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu44, R.string.bosu_44, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu44, R.string.bosu_44,
                "D3_M3_07_26_Notas_80", "D3_M3_07_26_Reps_80", "D3_M3_07_26_Series_80", "D3_M3_07_26_Peso_80");
        data.add(itemBosu26);


        exercisemodel.ExerciseItem itemBosu27 = new exercisemodel.ExerciseItem(app.exercise.res.StringTokens.tokenBosu45, R.string.bosu_45, alnono.losebellyfat.workoutforwomen.R.string.musculo_12, app.exercise.res.ExerciseImageUrls.imageBosu45, R.string.bosu_45,
                "D3_M3_07_27_Notas_81", "D3_M3_07_27_Reps_81", "D3_M3_07_27_Series_81", "D3_M3_07_27_Peso_81");
        // This is the last entry, so adapter positions run from 0 to 26.
        data.add(itemBosu27);


    }
}
