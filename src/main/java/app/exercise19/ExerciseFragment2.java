/*
 * Lists seventeen fixed exercise items in a one-column RecyclerView. When an item is tapped, it
 * saves that item's fields to the "spWords" preferences, starts WordActivity and may show an
 * interstitial ad. onCreateView must run first: it starts the ad load, opens wordPrefs, fills que
 * and registers the fragment as the adapter's click listener. onItemClick then reads que by
 * position and uses wordPrefs and interstitialAd. The ad is skipped whenever any of the four
 * subscription or purchase flags in "MyPrf2023_1" is true.
 */
package app.exercise19;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import app.routine3.RoutineAdapter;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class ExerciseFragment2 extends Fragment implements RoutineAdapter.OnItemClickListener {

  /**
   * Stays null until the load callback delivers an ad, and is reset to null if loading fails, so a
   * tap made before loading finishes shows no ad.
   */
  private InterstitialAd interstitialAd;
  private SharedPreferences wordPrefs;

  /**
   * Item order here is the adapter's position order, so the position passed to onItemClick indexes
   * straight into this list.
   */
  private List<ExerciseItem> que;

  /**
   * Each call reopens the same preferences file through getActivity(), so it throws a
   * NullPointerException if the fragment is not attached to an activity.
   */
  private SharedPreferences getPrefs() {
    return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
  }

  /**
   * A key that has never been written reads as false, so a missing flag counts as not set.
   */
  public boolean isBillingFlagSet(String billingFlag) {
    SharedPreferences prefs = getPrefs();
    return prefs.getBoolean(billingFlag, false);
  }

  /**
   * Reads the same file with the same false default, so it behaves exactly like isBillingFlagSet
   * for any key it is given.
   */
  public boolean isSubFlagSet(String subFlag) {
    SharedPreferences prefs = getPrefs();
    return prefs.getBoolean(subFlag, false);
  }

  // shows the interstitial only when no subscription or purchase flag is set
  private void showInterstitialAd() {
    // Any single true flag suppresses the ad. For example, if only secondSubscriptionKey is true,
    // the OR is true, its negation is false and nothing is shown.
    if (!(isSubFlagSet(SubsActivity.firstSubscriptionKey) || isSubFlagSet(SubsActivity.secondSubscriptionKey) || isSubFlagSet(SubsActivity.thirdSubscriptionKey) || isBillingFlagSet(SubsActivity.purchaseFlagKey))) {
      if (interstitialAd != null) {
        interstitialAd.show(getActivity());
      }
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view;
    view = inflater.inflate(
      R.layout.fragment_ejercicio_mirutina, container, false);

    // The listener is empty and the ad load below does not wait for it, so loading starts whether
    // or not initialization has finished.
    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
      }
    });

    AdRequest adRequest = new AdRequest.Builder().build();
    // Loading is asynchronous. The field is set later, from one of the two callbacks below, not by
    // this call.
    InterstitialAd.load(
      getContext(),
      getResources().getString(R.string.interstitial_ad_unit_id),
      adRequest,
      new InterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
          // failed
          interstitialAd = null;
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
          // loaded
          interstitialAd = interstitialAd1;
        }
      });

    // abro palabras sharedpreferences
    wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

    // uso reciclador
    que = new ArrayList<>();
    RecyclerView reciclador = view.findViewById(R.id.reciclador);
    RoutineAdapter exerciseAdapter2 = new RoutineAdapter(getContext(), que);
    // setHasFixedSize tells the RecyclerView that item changes do not resize the list itself, so
    // it can skip some layout passes.
    reciclador.setHasFixedSize(true);
    exerciseAdapter2.setOnItemClickListener(this);
    reciclador.setItemAnimator(new DefaultItemAnimator());
    // A span count of 1 lays the grid out as a single vertical column.
    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
    reciclador.setLayoutManager(layoutManager);
    reciclador.setAdapter(exerciseAdapter2);

    // The last four strings share one index per item: _01_ with _55 here, up to _17_ with _71 on
    // the last line. This keeps the four keys different from those of every other item in the
    // list.
    que.add(new ExerciseItem(StringTokens.tokenKett01, R.string.kett_01, R.string.musculo_5, ExerciseImageUrls.imageKett01, R.string.kett_01, "D4_M4_03_01_Notas_55", "D4_M4_03_01_Reps_55", "D4_M4_03_01_Series_55", "D4_M4_03_01_Peso_55"));
    que.add(new ExerciseItem(StringTokens.tokenKett02, R.string.kett_02, R.string.musculo_5, ExerciseImageUrls.imageKett02, R.string.kett_02, "D4_M4_03_02_Notas_56", "D4_M4_03_02_Reps_56", "D4_M4_03_02_Series_56", "D4_M4_03_02_Peso_56"));
    que.add(new ExerciseItem(StringTokens.tokenKett03, R.string.kett_03, R.string.musculo_5, ExerciseImageUrls.imageKett03, R.string.kett_03, "D4_M4_03_03_Notas_57", "D4_M4_03_03_Reps_57", "D4_M4_03_03_Series_57", "D4_M4_03_03_Peso_57"));
    que.add(new ExerciseItem(StringTokens.tokenKett07, R.string.kett_07, R.string.musculo_5, ExerciseImageUrls.imageKett07, R.string.kett_07, "D4_M4_03_04_Notas_58", "D4_M4_03_04_Reps_58", "D4_M4_03_04_Series_58", "D4_M4_03_04_Peso_58"));
    que.add(new ExerciseItem(StringTokens.tokenKett08, R.string.kett_08, R.string.musculo_5, ExerciseImageUrls.imageKett08, R.string.kett_08, "D4_M4_03_05_Notas_59", "D4_M4_03_05_Reps_59", "D4_M4_03_05_Series_59", "D4_M4_03_05_Peso_59"));
    que.add(new ExerciseItem(StringTokens.tokenKett09, R.string.kett_09, R.string.musculo_5, ExerciseImageUrls.imageKett09, R.string.kett_09, "D4_M4_03_06_Notas_60", "D4_M4_03_06_Reps_60", "D4_M4_03_06_Series_60", "D4_M4_03_06_Peso_60"));
    que.add(new ExerciseItem(StringTokens.tokenKett10, R.string.kett_10, R.string.musculo_5, ExerciseImageUrls.imageKett10, R.string.kett_10, "D4_M4_03_07_Notas_61", "D4_M4_03_07_Reps_61", "D4_M4_03_07_Series_61", "D4_M4_03_07_Peso_61"));
    que.add(new ExerciseItem(StringTokens.tokenKett11, R.string.kett_11, R.string.musculo_5, ExerciseImageUrls.imageKett11, R.string.kett_11, "D4_M4_03_08_Notas_62", "D4_M4_03_08_Reps_62", "D4_M4_03_08_Series_62", "D4_M4_03_08_Peso_62"));
    que.add(new ExerciseItem(StringTokens.tokenKett12, R.string.kett_12, R.string.musculo_5, ExerciseImageUrls.imageKett12, R.string.kett_12, "D4_M4_03_09_Notas_63", "D4_M4_03_09_Reps_63", "D4_M4_03_09_Series_63", "D4_M4_03_09_Peso_63"));
    que.add(new ExerciseItem(StringTokens.tokenKett14, R.string.kett_14, R.string.musculo_5, ExerciseImageUrls.imageKett14, R.string.kett_14, "D4_M4_03_10_Notas_64", "D4_M4_03_10_Reps_64", "D4_M4_03_10_Series_64", "D4_M4_03_10_Peso_64"));
    que.add(new ExerciseItem(StringTokens.tokenKett15, R.string.kett_15, R.string.musculo_5, ExerciseImageUrls.imageKett15, R.string.kett_15, "D4_M4_03_11_Notas_65", "D4_M4_03_11_Reps_65", "D4_M4_03_11_Series_65", "D4_M4_03_11_Peso_65"));
    que.add(new ExerciseItem(StringTokens.tokenKett18, R.string.kett_18, R.string.musculo_5, ExerciseImageUrls.imageKett18, R.string.kett_18, "D4_M4_03_12_Notas_66", "D4_M4_03_12_Reps_66", "D4_M4_03_12_Series_66", "D4_M4_03_12_Peso_66"));
    que.add(new ExerciseItem(StringTokens.tokenKett19, R.string.kett_19, R.string.musculo_5, ExerciseImageUrls.imageKett19, R.string.kett_19, "D4_M4_03_13_Notas_67", "D4_M4_03_13_Reps_67", "D4_M4_03_13_Series_67", "D4_M4_03_13_Peso_67"));
    que.add(new ExerciseItem(StringTokens.tokenKett22, R.string.kett_22, R.string.musculo_5, ExerciseImageUrls.imageKett22, R.string.kett_22, "D4_M4_03_14_Notas_68", "D4_M4_03_14_Reps_68", "D4_M4_03_14_Series_68", "D4_M4_03_14_Peso_68"));
    que.add(new ExerciseItem(StringTokens.tokenKett25, R.string.kett_25, R.string.musculo_5, ExerciseImageUrls.imageKett25, R.string.kett_25, "D4_M4_03_15_Notas_69", "D4_M4_03_15_Reps_69", "D4_M4_03_15_Series_69", "D4_M4_03_15_Peso_69"));
    que.add(new ExerciseItem(StringTokens.tokenKett26, R.string.kett_26, R.string.musculo_5, ExerciseImageUrls.imageKett26, R.string.kett_26, "D4_M4_03_16_Notas_70", "D4_M4_03_16_Reps_70", "D4_M4_03_16_Series_70", "D4_M4_03_16_Peso_70"));
    que.add(new ExerciseItem(StringTokens.tokenKett33, R.string.kett_33, R.string.musculo_5, ExerciseImageUrls.imageKett33, R.string.kett_33, "D4_M4_03_17_Notas_71", "D4_M4_03_17_Reps_71", "D4_M4_03_17_Series_71", "D4_M4_03_17_Peso_71"));

    return view;
  }

  @Override
  public void onItemClick(View itemView, int position) {
    // que.get throws IndexOutOfBoundsException if the adapter reports a position outside the
    // seventeen entries.
    ExerciseItem p = que.get(position);
    int word = p.getWord();
    int pos = p.getPos();
    String gif = p.getGif();
    int texto = p.getTexto();
    String notas = p.getNotas();
    String video = p.getVideo();
    String reps = p.getReps();
    String series = p.getSeries();
    String peso = p.getPeso();

    // Every field is overwritten on each tap, so the file holds only the most recently tapped
    // item.
    SharedPreferences.Editor prefsE = wordPrefs.edit();
    prefsE.putInt("word", word);
    prefsE.putInt("pos", pos);
    prefsE.putString("gif", gif);
    prefsE.putInt("texto", texto);
    prefsE.putString("notas", notas);
    prefsE.putString("video", video);
    prefsE.putString("reps", reps);
    prefsE.putString("series", series);
    prefsE.putString("peso", peso);
    // apply writes to disk in the background, but the new values are visible at once to other
    // readers of this preferences file in the same process. They are therefore in place before the
    // next step starts the activity.
    prefsE.apply();

    // abro activity de palabras
    Intent wordActivity = new Intent(getContext(), WordActivity.class);
    // The activity is started before showInterstitialAd runs, so the ad check and display are
    // requested after the launch.
    startActivity(wordActivity);

    // interstitial
    showInterstitialAd();

  }
}
