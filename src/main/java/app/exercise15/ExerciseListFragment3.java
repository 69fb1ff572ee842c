/*
 * Shows a fixed list of 24 exercise items in a single-column RecyclerView. Tapping one saves its
 * fields to the "spWords" preferences, opens WordActivity and may then show an interstitial ad.
 * onCreateView starts the Mobile Ads SDK and begins an asynchronous interstitial load whose
 * callback fills the interstitialAd field. It then opens "spWords", builds the adapter over a new
 * list and fills that list. Clicks read the list and the stored ad. Subscription and purchase
 * flags come from a second preferences file, "MyPrf2023_1", which is separate from the one that
 * receives the exercise data.
 */
package app.exercise15;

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
 * Acts as its own item-click listener: onCreateView registers this instance with the
 * RoutineAdapter, so each tap arrives at onItemClick with an adapter position.
 */
public class ExerciseListFragment3 extends Fragment implements RoutineAdapter.OnItemClickListener {
    /**
     * Opened in onCreateView on the "spWords" file and written only by onItemClick. It stays null
     * until the view has been created.
     */
    private SharedPreferences wordPrefs;
    /**
     * Rebuilt as a new list on every onCreateView, and onItemClick indexes into it by position.
     * The order in which loadExerciseItems adds entries is the order the positions follow.
     */
    private List<ExerciseItem> wordList;
    /**
     * Null until the load callback reports success, and set back to null if loading fails. Clicks
     * read it, so a tap before loading finishes finds null and no ad is shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens "MyPrf2023_1", not the "spWords" file held in wordPrefs, even though the names are
     * alike. It calls getActivity(), so it needs the fragment to be attached.
     */
    private SharedPreferences getWordPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when no subscription or purchase is active
    private void showInterstitialIfNeeded() {
        // The ad is shown only when all four flags read false, and a missing key counts as false.
        // For example, if only the second subscription key is true, the whole condition is false
        // and nothing is shown.
        if (!isFlagSet(SubsActivity.firstSubscriptionKey) && !isFlagSet(SubsActivity.secondSubscriptionKey) && !isFlagSet(SubsActivity.thirdSubscriptionKey) && !isPurchased(SubsActivity.purchaseFlagKey)) {
            // Copied to a local before the null check. A failed or unfinished load leaves it null,
            // and in that case the show call is skipped.
            InterstitialAd ad = interstitialAd;
            if (ad != null) {
                ad.show(getActivity());
            }
        }
    }

    /**
     * Appends 24 items in a fixed order. Each item passes the same name resource in its second and
     * fifth arguments and shares the musculo_7 resource. Its four key strings follow the pattern
     * D7_M6_03_NN_<field>_K, where NN is the item's one-based index and K equals that index plus
     * 54. For example, item 1 uses 01 and 55 and item 24 uses 24 and 78. Calling this twice on the
     * same list would add duplicate entries.
     */
    private void loadExerciseItems() {
        ExerciseItem item1 = new ExerciseItem(
                StringTokens.tokenKett02,
                R.string.kett_02,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett02,
                R.string.kett_02,
                "D7_M6_03_01_Notas_55",
                "D7_M6_03_01_Reps_55",
                "D7_M6_03_01_Series_55",
                "D7_M6_03_01_Peso_55"
        );
        // The first entry added becomes adapter position 0, which onItemClick later reads back
        // with wordList.get(0).
        wordList.add(item1);

        ExerciseItem item2 = new ExerciseItem(
                StringTokens.tokenKett05,
                R.string.kett_05,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett05,
                R.string.kett_05,
                "D7_M6_03_02_Notas_56",
                "D7_M6_03_02_Reps_56",
                "D7_M6_03_02_Series_56",
                "D7_M6_03_02_Peso_56"
        );
        wordList.add(item2);

        ExerciseItem item3 = new ExerciseItem(
                StringTokens.tokenKett06,
                R.string.kett_06,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett06,
                R.string.kett_06,
                "D7_M6_03_03_Notas_57",
                "D7_M6_03_03_Reps_57",
                "D7_M6_03_03_Series_57",
                "D7_M6_03_03_Peso_57"
        );
        wordList.add(item3);

        ExerciseItem item4 = new ExerciseItem(
                StringTokens.tokenKett13,
                R.string.kett_13,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett13,
                R.string.kett_13,
                "D7_M6_03_04_Notas_58",
                "D7_M6_03_04_Reps_58",
                "D7_M6_03_04_Series_58",
                "D7_M6_03_04_Peso_58"
        );
        wordList.add(item4);

        ExerciseItem item5 = new ExerciseItem(
                StringTokens.tokenKett20,
                R.string.kett_20,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett20,
                R.string.kett_20,
                "D7_M6_03_05_Notas_59",
                "D7_M6_03_05_Reps_59",
                "D7_M6_03_05_Series_59",
                "D7_M6_03_05_Peso_59"
        );
        wordList.add(item5);

        ExerciseItem item6 = new ExerciseItem(
                StringTokens.tokenKett21,
                R.string.kett_21,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett21,
                R.string.kett_21,
                "D7_M6_03_06_Notas_60",
                "D7_M6_03_06_Reps_60",
                "D7_M6_03_06_Series_60",
                "D7_M6_03_06_Peso_60"
        );
        wordList.add(item6);

        ExerciseItem item7 = new ExerciseItem(
                StringTokens.tokenKett23,
                R.string.kett_23,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett23,
                R.string.kett_23,
                "D7_M6_03_07_Notas_61",
                "D7_M6_03_07_Reps_61",
                "D7_M6_03_07_Series_61",
                "D7_M6_03_07_Peso_61"
        );
        wordList.add(item7);

        ExerciseItem item8 = new ExerciseItem(
                StringTokens.tokenKett24,
                R.string.kett_24,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett24,
                R.string.kett_24,
                "D7_M6_03_08_Notas_62",
                "D7_M6_03_08_Reps_62",
                "D7_M6_03_08_Series_62",
                "D7_M6_03_08_Peso_62"
        );
        wordList.add(item8);

        ExerciseItem item9 = new ExerciseItem(
                StringTokens.tokenKett25,
                R.string.kett_25,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett25,
                R.string.kett_25,
                "D7_M6_03_09_Notas_63",
                "D7_M6_03_09_Reps_63",
                "D7_M6_03_09_Series_63",
                "D7_M6_03_09_Peso_63"
        );
        wordList.add(item9);

        ExerciseItem item10 = new ExerciseItem(
                StringTokens.tokenKett26,
                R.string.kett_26,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett26,
                R.string.kett_26,
                "D7_M6_03_10_Notas_64",
                "D7_M6_03_10_Reps_64",
                "D7_M6_03_10_Series_64",
                "D7_M6_03_10_Peso_64"
        );
        wordList.add(item10);

        ExerciseItem item11 = new ExerciseItem(
                StringTokens.tokenKett30,
                R.string.kett_30,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett30,
                R.string.kett_30,
                "D7_M6_03_11_Notas_65",
                "D7_M6_03_11_Reps_65",
                "D7_M6_03_11_Series_65",
                "D7_M6_03_11_Peso_65"
        );
        wordList.add(item11);

        ExerciseItem item12 = new ExerciseItem(
                StringTokens.tokenKett31,
                R.string.kett_31,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett31,
                R.string.kett_31,
                "D7_M6_03_12_Notas_66",
                "D7_M6_03_12_Reps_66",
                "D7_M6_03_12_Series_66",
                "D7_M6_03_12_Peso_66"
        );
        wordList.add(item12);

        ExerciseItem item13 = new ExerciseItem(
                StringTokens.tokenKett32,
                R.string.kett_32,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett32,
                R.string.kett_32,
                "D7_M6_03_13_Notas_67",
                "D7_M6_03_13_Reps_67",
                "D7_M6_03_13_Series_67",
                "D7_M6_03_13_Peso_67"
        );
        wordList.add(item13);

        ExerciseItem item14 = new ExerciseItem(
                StringTokens.tokenKett33,
                R.string.kett_33,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett33,
                R.string.kett_33,
                "D7_M6_03_14_Notas_68",
                "D7_M6_03_14_Reps_68",
                "D7_M6_03_14_Series_68",
                "D7_M6_03_14_Peso_68"
        );
        wordList.add(item14);

        ExerciseItem item15 = new ExerciseItem(
                StringTokens.tokenKett36,
                R.string.kett_36,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett36,
                R.string.kett_36,
                "D7_M6_03_15_Notas_69",
                "D7_M6_03_15_Reps_69",
                "D7_M6_03_15_Series_69",
                "D7_M6_03_15_Peso_69"
        );
        wordList.add(item15);

        ExerciseItem item16 = new ExerciseItem(
                StringTokens.tokenKett40,
                R.string.kett_40,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett40,
                R.string.kett_40,
                "D7_M6_03_16_Notas_70",
                "D7_M6_03_16_Reps_70",
                "D7_M6_03_16_Series_70",
                "D7_M6_03_16_Peso_70"
        );
        wordList.add(item16);

        ExerciseItem item17 = new ExerciseItem(
                StringTokens.tokenKett43,
                R.string.kett_43,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett43,
                R.string.kett_43,
                "D7_M6_03_17_Notas_71",
                "D7_M6_03_17_Reps_71",
                "D7_M6_03_17_Series_71",
                "D7_M6_03_17_Peso_71"
        );
        wordList.add(item17);

        ExerciseItem item18 = new ExerciseItem(
                StringTokens.tokenKett48,
                R.string.kett_48,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett48,
                R.string.kett_48,
                "D7_M6_03_18_Notas_72",
                "D7_M6_03_18_Reps_72",
                "D7_M6_03_18_Series_72",
                "D7_M6_03_18_Peso_72"
        );
        wordList.add(item18);

        ExerciseItem item19 = new ExerciseItem(
                StringTokens.tokenKett49,
                R.string.kett_49,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett49,
                R.string.kett_49,
                "D7_M6_03_19_Notas_73",
                "D7_M6_03_19_Reps_73",
                "D7_M6_03_19_Series_73",
                "D7_M6_03_19_Peso_73"
        );
        wordList.add(item19);

        ExerciseItem item20 = new ExerciseItem(
                StringTokens.tokenKett50,
                R.string.kett_50,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett50,
                R.string.kett_50,
                "D7_M6_03_20_Notas_74",
                "D7_M6_03_20_Reps_74",
                "D7_M6_03_20_Series_74",
                "D7_M6_03_20_Peso_74"
        );
        wordList.add(item20);

        ExerciseItem item21 = new ExerciseItem(
                StringTokens.tokenKett51,
                R.string.kett_51,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett51,
                R.string.kett_51,
                "D7_M6_03_21_Notas_75",
                "D7_M6_03_21_Reps_75",
                "D7_M6_03_21_Series_75",
                "D7_M6_03_21_Peso_75"
        );
        wordList.add(item21);

        ExerciseItem item22 = new ExerciseItem(
                StringTokens.tokenKett58,
                R.string.kett_58,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett58,
                R.string.kett_58,
                "D7_M6_03_22_Notas_76",
                "D7_M6_03_22_Reps_76",
                "D7_M6_03_22_Series_76",
                "D7_M6_03_22_Peso_76"
        );
        wordList.add(item22);

        ExerciseItem item23 = new ExerciseItem(
                StringTokens.tokenKett59,
                R.string.kett_59,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett59,
                R.string.kett_59,
                "D7_M6_03_23_Notas_77",
                "D7_M6_03_23_Reps_77",
                "D7_M6_03_23_Series_77",
                "D7_M6_03_23_Peso_77"
        );
        wordList.add(item23);

        ExerciseItem item24 = new ExerciseItem(
                StringTokens.tokenKett60,
                R.string.kett_60,
                R.string.musculo_7,
                ExerciseImageUrls.imageKett60,
                R.string.kett_60,
                "D7_M6_03_24_Notas_78",
                "D7_M6_03_24_Reps_78",
                "D7_M6_03_24_Series_78",
                "D7_M6_03_24_Peso_78"
        );
        // The last of the 24 entries, at position 23. A tap can only reach indices 0 through 23.
        wordList.add(item24);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        // The layout must contain a RecyclerView with id reciclador.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        RecyclerView recyclerView;


        // Initialize Google Mobile Ads SDK
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // A default request with no extra targeting options, built once and used only for this
        // single load.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Runs asynchronously. The ad unit id comes from string resources, and the result reaches
        // interstitialAd only through the callback, so the field may still be null when the user
        // first taps.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the field makes showInterstitialIfNeeded skip the ad rather than touch
                // a reference that failed to load.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The loaded ad is kept in the field for the next tap. Nothing in this fragment
                // starts another load after it has been shown.
                interstitialAd = ad;
            }
        });


        // This must be assigned before any click can happen, because onItemClick calls edit() on
        // it without a null check.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on each view creation means that re-creating the view does not stack a second
        // set of 24 items onto an old list.
        wordList = new ArrayList<>();


        // The layout must provide this id. If it does not, findViewById returns null and the calls
        // that follow throw.
        recyclerView = view.findViewById(R.id.reciclador);

        // The adapter receives the list while it is still empty, and it is filled further down in
        // this method.
        RoutineAdapter recyclerAdapter = new RoutineAdapter(getContext(), wordList);
        // Tells the RecyclerView that its own size does not change with the adapter's contents, so
        // it can skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        // Connects taps to onItemClick on this fragment.
        recyclerAdapter.setOnItemClickListener(ExerciseListFragment3.this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(recyclerAdapter);

        // Runs after the adapter is attached but before the view is returned, so the 24 entries
        // are in the list before the view is returned for display.
        loadExerciseItems();


        return view;

    }


    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter and is used directly as an index. It only matches
        // the right item if the adapter's positions follow wordList's order, and one outside 0 to
        // 23 throws IndexOutOfBoundsException.
        ExerciseItem exerciseItem = wordList.get(position);
        int ejercicio = exerciseItem.getWord();
        int pos = exerciseItem.getPos();
        String gif = exerciseItem.getGif();
        int texto = exerciseItem.getTexto();
        String notas = exerciseItem.getNotas();
        String video = exerciseItem.getVideo();
        String reps = exerciseItem.getReps();
        String series = exerciseItem.getSeries();
        String peso = exerciseItem.getPeso();

        // All nine values go in one editor and one apply(). WordActivity therefore sees a complete
        // set of fields from the same item, because apply() updates the in-memory preferences at
        // once and writes to disk in the background.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", ejercicio);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        // The activity is started before the ad check, so any interstitial shown is displayed over
        // the newly launched WordActivity.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialIfNeeded();


    }

    /**
     * Reads "MyPrf2023_1" with a default of false, so a purchase key that was never written counts
     * as not purchased.
     */
    public boolean isPurchased(String ID) {
        SharedPreferences prefs = getWordPrefs();
        return prefs.getBoolean(ID, false);
    }

    /**
     * Does the same lookup as isPurchased on the same file and with the same false default.
     * showInterstitialIfNeeded uses it for the three subscription keys.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences prefs = getWordPrefs();
        return prefs.getBoolean(flagName, false);
    }


}
