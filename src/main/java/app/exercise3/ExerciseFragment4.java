/*
 * Builds a one-column list screen of twenty-four fixed exercise entries and, when one is tapped,
 * copies that entry's values into the spWords preferences file and opens WordActivity. An
 * interstitial ad is requested each time the view is created and kept in a field once it loads;
 * the tap handler shows it after starting the activity unless one of four boolean flags in the
 * MyPrf2023_1 preferences file is true. The same list object is filled by loadExercises, displayed
 * by the adapter and indexed by onItemClick, so an adapter position maps directly to a list index.
 * onCreateView sets up the list and the spWords handle, so it must run before any click is
 * handled.
 */
package app.exercise3;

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

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseFragment4 extends Fragment implements RoutineAdapter.OnItemClickListener {

  /**
   * Created in onCreateView and handed to the adapter by reference, so the order of items added
   * here is exactly the order shown on screen and the index used on click.
   */
  private List<ExerciseItem> exercises;
  /**
   * Opened in onCreateView; onItemClick writes the tapped entry's values here under fixed keys,
   * overwriting the previous tap's values.
   */
  private SharedPreferences wordPrefs;

  /**
   * Set asynchronously by the load callback; it stays null until a load succeeds and is reset to
   * null on failure.
   */
  private InterstitialAd interstitialAd;

  /**
   * Each call opens the MyPrf2023_1 file through the host activity, so it requires the fragment to
   * be attached.
   */
  private SharedPreferences getPrefs() {
    return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
  }
  /**
   * Returns false when the key has never been written, so a fresh install counts as not unlocked.
   */
  public boolean isUnlockFlagSet(String prefKey) {
    SharedPreferences sp = getPrefs();
    return sp.getBoolean(prefKey, false);
  }
  /**
   * Same read as isUnlockFlagSet: a boolean from MyPrf2023_1 that defaults to false.
   */
  public boolean isSubscriptionFlagSet(String prefKey) {
    SharedPreferences sp = getPrefs();
    return sp.getBoolean(prefKey, false);
  }

  // Shows the interstitial ad only when no subscription or unlock flag is set.
  private void showInterstitial() {
    // A single true flag among the three subscription keys and the purchase key is enough to skip
    // the ad; evaluation stops at the first true one.
    if (isSubscriptionFlagSet(SubsActivity.firstSubscriptionKey) || isSubscriptionFlagSet(SubsActivity.secondSubscriptionKey) || isSubscriptionFlagSet(
      SubsActivity.thirdSubscriptionKey) || isUnlockFlagSet(SubsActivity.purchaseFlagKey)) {
      return;
    }
    // The ad may not have loaded yet, or its load may have failed; in both cases nothing is shown
    // and the click proceeds normally.
    if (interstitialAd != null) {
      interstitialAd.show(getActivity());
    }
  }

  /**
   * Runs again every time the view is recreated, so the ad request, the preferences handle and the
   * exercise list are all rebuilt on each pass.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

    // The completion listener is empty, so nothing in this class waits for initialization; the ad
    // load below is issued right away.
    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {
      }
    });

    AdRequest adRequest = new AdRequest.Builder().build();

    // The result arrives later on a callback, so an item tapped quickly after the screen opens may
    // find interstitialAd still null.
    InterstitialAd.load(getContext(),
      getResources().getString(R.string.interstitial_ad_unit_id),
      adRequest,
      new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(InterstitialAd ad) {
          interstitialAd = ad;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {

          // Clearing the field makes showInterstitial fall through without showing anything.
          interstitialAd = null;
        }

      });

    // This file is separate from MyPrf2023_1 used for the ad flags.
    wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

    // A fresh list on each view creation keeps loadExercises from appending a second copy of the
    // entries when the view is rebuilt.
    exercises = new ArrayList<>();
    RecyclerView recycler = view.findViewById(R.id.reciclador);
    // The adapter keeps this list reference, so entries added later by loadExercises are what it
    // displays once the view is laid out; no notify call is made.
    RoutineAdapter adapter = new RoutineAdapter(getContext(),exercises);
    recycler.setHasFixedSize(true);
    adapter.setOnItemClickListener(this);
    recycler.setItemAnimator(new DefaultItemAnimator());
    // A span count of 1 lays the grid out as a single column.
    recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
    recycler.setAdapter(adapter);

    loadExercises();

    return view;
  }

  /**
   * Appends twenty-four entries in a fixed order: the first added is position 0 and the last is
   * position 23. Each entry receives its own four key strings, distinct from every other entry's.
   * All of them pass R.string.musculo_7 as the third argument, and each passes the same kett
   * string id as both its second and fifth arguments.
   */
  private void loadExercises() {

    ExerciseItem item = null;

    item = new ExerciseItem(StringTokens.tokenKett02, R.string.kett_02, R.string.musculo_7, ExerciseImageUrls.imageKett02, R.string.kett_02, "D6_M6_03_01_Notas_55", "D6_M6_03_01_Reps_55", "D6_M6_03_01_Series_55", "D6_M6_03_01_Peso_55");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett05, R.string.kett_05, R.string.musculo_7, ExerciseImageUrls.imageKett05, R.string.kett_05, "D6_M6_03_02_Notas_56", "D6_M6_03_02_Reps_56", "D6_M6_03_02_Series_56", "D6_M6_03_02_Peso_56");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett06, R.string.kett_06, R.string.musculo_7, ExerciseImageUrls.imageKett06, R.string.kett_06, "D6_M6_03_03_Notas_57", "D6_M6_03_03_Reps_57", "D6_M6_03_03_Series_57", "D6_M6_03_03_Peso_57");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett13, R.string.kett_13, R.string.musculo_7, ExerciseImageUrls.imageKett13, R.string.kett_13, "D6_M6_03_04_Notas_58", "D6_M6_03_04_Reps_58", "D6_M6_03_04_Series_58", "D6_M6_03_04_Peso_58");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett20, R.string.kett_20, R.string.musculo_7, ExerciseImageUrls.imageKett20, R.string.kett_20, "D6_M6_03_05_Notas_59", "D6_M6_03_05_Reps_59", "D6_M6_03_05_Series_59", "D6_M6_03_05_Peso_59");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett21, R.string.kett_21, R.string.musculo_7, ExerciseImageUrls.imageKett21, R.string.kett_21, "D6_M6_03_06_Notas_60", "D6_M6_03_06_Reps_60", "D6_M6_03_06_Series_60", "D6_M6_03_06_Peso_60");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett23, R.string.kett_23, R.string.musculo_7, ExerciseImageUrls.imageKett23, R.string.kett_23, "D6_M6_03_07_Notas_61", "D6_M6_03_07_Reps_61", "D6_M6_03_07_Series_61", "D6_M6_03_07_Peso_61");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett24, R.string.kett_24, R.string.musculo_7, ExerciseImageUrls.imageKett24, R.string.kett_24, "D6_M6_03_08_Notas_62", "D6_M6_03_08_Reps_62", "D6_M6_03_08_Series_62", "D6_M6_03_08_Peso_62");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett25, R.string.kett_25, R.string.musculo_7, ExerciseImageUrls.imageKett25, R.string.kett_25, "D6_M6_03_09_Notas_63", "D6_M6_03_09_Reps_63", "D6_M6_03_09_Series_63", "D6_M6_03_09_Peso_63");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett26, R.string.kett_26, R.string.musculo_7, ExerciseImageUrls.imageKett26, R.string.kett_26, "D6_M6_03_10_Notas_64", "D6_M6_03_10_Reps_64", "D6_M6_03_10_Series_64", "D6_M6_03_10_Peso_64");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett30, R.string.kett_30, R.string.musculo_7, ExerciseImageUrls.imageKett30, R.string.kett_30, "D6_M6_03_11_Notas_65", "D6_M6_03_11_Reps_65", "D6_M6_03_11_Series_65", "D6_M6_03_11_Peso_65");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett31, R.string.kett_31, R.string.musculo_7, ExerciseImageUrls.imageKett31, R.string.kett_31, "D6_M6_03_12_Notas_66", "D6_M6_03_12_Reps_66", "D6_M6_03_12_Series_66", "D6_M6_03_12_Peso_66");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett32, R.string.kett_32, R.string.musculo_7, ExerciseImageUrls.imageKett32, R.string.kett_32, "D6_M6_03_13_Notas_67", "D6_M6_03_13_Reps_67", "D6_M6_03_13_Series_67", "D6_M6_03_13_Peso_67");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett33, R.string.kett_33, R.string.musculo_7, ExerciseImageUrls.imageKett33, R.string.kett_33, "D6_M6_03_14_Notas_68", "D6_M6_03_14_Reps_68", "D6_M6_03_14_Series_68", "D6_M6_03_14_Peso_68");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett36, R.string.kett_36, R.string.musculo_7, ExerciseImageUrls.imageKett36, R.string.kett_36, "D6_M6_03_15_Notas_69", "D6_M6_03_15_Reps_69", "D6_M6_03_15_Series_69", "D6_M6_03_15_Peso_69");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett40, R.string.kett_40, R.string.musculo_7, ExerciseImageUrls.imageKett40, R.string.kett_40, "D6_M6_03_16_Notas_70", "D6_M6_03_16_Reps_70", "D6_M6_03_16_Series_70", "D6_M6_03_16_Peso_70");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett43, R.string.kett_43, R.string.musculo_7, ExerciseImageUrls.imageKett43, R.string.kett_43, "D6_M6_03_17_Notas_71", "D6_M6_03_17_Reps_71", "D6_M6_03_17_Series_71", "D6_M6_03_17_Peso_71");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett48, R.string.kett_48, R.string.musculo_7, ExerciseImageUrls.imageKett48, R.string.kett_48, "D6_M6_03_18_Notas_72", "D6_M6_03_18_Reps_72", "D6_M6_03_18_Series_72", "D6_M6_03_18_Peso_72");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett49, R.string.kett_49, R.string.musculo_7, ExerciseImageUrls.imageKett49, R.string.kett_49, "D6_M6_03_19_Notas_73", "D6_M6_03_19_Reps_73", "D6_M6_03_19_Series_73", "D6_M6_03_19_Peso_73");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett50, R.string.kett_50, R.string.musculo_7, ExerciseImageUrls.imageKett50, R.string.kett_50, "D6_M6_03_20_Notas_74", "D6_M6_03_20_Reps_74", "D6_M6_03_20_Series_74", "D6_M6_03_20_Peso_74");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett51, R.string.kett_51, R.string.musculo_7, ExerciseImageUrls.imageKett51, R.string.kett_51, "D6_M6_03_21_Notas_75", "D6_M6_03_21_Reps_75", "D6_M6_03_21_Series_75", "D6_M6_03_21_Peso_75");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett58, R.string.kett_58, R.string.musculo_7, ExerciseImageUrls.imageKett58, R.string.kett_58, "D6_M6_03_22_Notas_76", "D6_M6_03_22_Reps_76", "D6_M6_03_22_Series_76", "D6_M6_03_22_Peso_76");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett59, R.string.kett_59, R.string.musculo_7, ExerciseImageUrls.imageKett59, R.string.kett_59, "D6_M6_03_23_Notas_77", "D6_M6_03_23_Reps_77", "D6_M6_03_23_Series_77", "D6_M6_03_23_Peso_77");
    exercises.add(item);

    item = new ExerciseItem(StringTokens.tokenKett60, R.string.kett_60, R.string.musculo_7, ExerciseImageUrls.imageKett60, R.string.kett_60, "D6_M6_03_24_Notas_78", "D6_M6_03_24_Reps_78", "D6_M6_03_24_Series_78", "D6_M6_03_24_Peso_78");
    exercises.add(item);
  }

  /**
   * Called by the adapter with the tapped row's position, which indexes exercises directly because
   * both share one list.
   */
  @Override
  public void onItemClick(View view, int position) {
    // The position comes from the adapter over this same list, so it lies in the range 0 to 23.
    ExerciseItem wordItem = exercises.get(position);
    int id = wordItem.getWord();
    int pos = wordItem.getPos();
    String gif = wordItem.getGif();
    int texto = wordItem.getTexto();
    String notas = wordItem.getNotas();
    String video = wordItem.getVideo();
    String reps = wordItem.getReps();
    String series = wordItem.getSeries();
    String peso = wordItem.getPeso();

    // Nine values are copied under fixed keys such as word, pos and gif. The Intent below carries
    // no extras, so these preferences are the only data this method passes along with the start.
    SharedPreferences.Editor editor = wordPrefs.edit();
    editor.putInt("word", id);
    editor.putInt("pos", pos);
    editor.putString("gif", gif);
    editor.putInt("texto", texto);
    editor.putString("notas", notas);
    editor.putString("video", video);
    editor.putString("reps",reps);
    editor.putString("series",series);
    editor.putString("peso",peso);

    // apply updates the in-memory preferences at once and writes to disk in the background, so a
    // read of spWords later in the same process sees the new values.
    editor.apply();

    Intent intent = new Intent(getContext(), WordActivity.class);
    startActivity(intent);
    // The ad check runs after the new activity has been requested, so a shown interstitial appears
    // at the same time as the new screen.
    showInterstitial();
  }
}
