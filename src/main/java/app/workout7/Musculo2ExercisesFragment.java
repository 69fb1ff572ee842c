/*
 * Shows eleven exercises in a single-column RecyclerView. A tap writes the chosen exercise's
 * fields to the "spWords" preferences and then starts WordActivity. onCreateView prepares
 * everything the click path uses: the exercise list, the preferences handle and an interstitial ad
 * that loads in the background. After the activity is started, the ad is shown only if it has
 * loaded and none of the four flags stored in "MyPrf2023_1" is true.
 */
package app.workout7;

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
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Musculo2ExercisesFragment extends Fragment implements RoutineAdapter.OnItemClickListener
{
	/**
	 * Assigned in onCreateView; onItemClick overwrites its ten keys on every tap, so it only ever
	 * holds the most recent choice.
	 */
	private SharedPreferences   prefs;
	/**
	 * Populated by addExercises with eleven items, so tap positions run from 0 to 10 and map
	 * one-to-one to the order of insertion.
	 */
	private List<ExerciseItem>  exercises;
	/**
	 * Written only by the load callbacks: the loaded ad on success, null on failure; a null value
	 * means no ad is shown on tap.
	 */
	private InterstitialAd interstitialAd;

	private SharedPreferences getMyPrefs()
	{
		// Opened in private mode (0) on each call; this is where the entitlement flags checked
		// before showing an ad are read from.
		return getActivity().getSharedPreferences("MyPrf2023_1", 0);
	}

	/**
	 * The ad is skipped as soon as any one flag is true. For example, with only the purchase flag
	 * key stored as true, isRC is true, !isRC is false, and the block is skipped even if an ad has
	 * loaded.
	 */
	private void showInterstitialIfAllowed()   {

		boolean isA  = isPurchaseFlagSet(SubsActivity.firstSubscriptionKey);
		boolean isB  = isPurchaseFlagSet(SubsActivity.secondSubscriptionKey);
		boolean isC  = isPurchaseFlagSet(SubsActivity.thirdSubscriptionKey);
		boolean isRC = isSubscriptionFlagSet(SubsActivity.purchaseFlagKey);

		if (!isA && !isB && !isC && !isRC) 
		{
			if (interstitialAd != null) {
				interstitialAd.show(getActivity());
			}
		}
	}

	/**
	 * The list order here is the on-screen order, from bosu04 at position 0 to bosu58 at position
	 * 10. Every item gets four string keys built on one pattern: the Nth entry uses 07_N with two
	 * digits and a trailing 54+N. For example, the fifth entry, bosu18, uses 07_05 and 59 in all
	 * four of its keys.
	 */
	private void addExercises()
	{
		ExerciseItem bosu04 = new ExerciseItem(StringTokens.tokenBosu04, R.string.bosu_04, R.string.musculo_2, ExerciseImageUrls.imageBosu04, R.string.bosu_04, "D6_M2_07_01_Notas_55","D6_M2_07_01_Reps_55","D6_M2_07_01_Series_55", "D6_M2_07_01_Peso_55");
		exercises.add(bosu04);

		ExerciseItem bosu09 = new ExerciseItem(StringTokens.tokenBosu09, R.string.bosu_09, R.string.musculo_2, ExerciseImageUrls.imageBosu09, R.string.bosu_09, "D6_M2_07_02_Notas_56","D6_M2_07_02_Reps_56","D6_M2_07_02_Series_56", "D6_M2_07_02_Peso_56");
		exercises.add(bosu09);

		ExerciseItem bosu14 = new ExerciseItem(StringTokens.tokenBosu14, R.string.bosu_14, R.string.musculo_2, ExerciseImageUrls.imageBosu14, R.string.bosu_14, "D6_M2_07_03_Notas_57","D6_M2_07_03_Reps_57","D6_M2_07_03_Series_57", "D6_M2_07_03_Peso_57");
		exercises.add(bosu14);

		ExerciseItem bosu15 = new ExerciseItem(StringTokens.tokenBosu15, R.string.bosu_15, R.string.musculo_2, ExerciseImageUrls.imageBosu15, R.string.bosu_15, "D6_M2_07_04_Notas_58","D6_M2_07_04_Reps_58","D6_M2_07_04_Series_58", "D6_M2_07_04_Peso_58");
		exercises.add(bosu15);

		ExerciseItem bosu18 = new ExerciseItem(StringTokens.tokenBosu18, R.string.bosu_18, R.string.musculo_2, ExerciseImageUrls.imageBosu18, R.string.bosu_18, "D6_M2_07_05_Notas_59","D6_M2_07_05_Reps_59","D6_M2_07_05_Series_59", "D6_M2_07_05_Peso_59");
		exercises.add(bosu18);

		ExerciseItem bosu20 = new ExerciseItem(StringTokens.tokenBosu20, R.string.bosu_20, R.string.musculo_2, ExerciseImageUrls.imageBosu20, R.string.bosu_20, "D6_M2_07_06_Notas_60","D6_M2_07_06_Reps_60","D6_M2_07_06_Series_60", "D6_M2_07_06_Peso_60");
		exercises.add(bosu20);

		ExerciseItem bosu23 = new ExerciseItem(StringTokens.tokenBosu23, R.string.bosu_23, R.string.musculo_2, ExerciseImageUrls.imageBosu23, R.string.bosu_23, "D6_M2_07_07_Notas_61","D6_M2_07_07_Reps_61","D6_M2_07_07_Series_61", "D6_M2_07_07_Peso_61");
		exercises.add(bosu23);

		ExerciseItem bosu39 = new ExerciseItem(StringTokens.tokenBosu39, R.string.bosu_39, R.string.musculo_2, ExerciseImageUrls.imageBosu39, R.string.bosu_39, "D6_M2_07_08_Notas_62","D6_M2_07_08_Reps_62","D6_M2_07_08_Series_62", "D6_M2_07_08_Peso_62");
		exercises.add(bosu39);

		ExerciseItem bosu54 = new ExerciseItem(StringTokens.tokenBosu54, R.string.bosu_54, R.string.musculo_2, ExerciseImageUrls.imageBosu54, R.string.bosu_54, "D6_M2_07_09_Notas_63","D6_M2_07_09_Reps_63","D6_M2_07_09_Series_63", "D6_M2_07_09_Peso_63");
		exercises.add(bosu54);

		ExerciseItem bosu55 = new ExerciseItem(StringTokens.tokenBosu55, R.string.bosu_55, R.string.musculo_2, ExerciseImageUrls.imageBosu55, R.string.bosu_55, "D6_M2_07_10_Notas_64","D6_M2_07_10_Reps_64","D6_M2_07_10_Series_64", "D6_M2_07_10_Peso_64");
		exercises.add(bosu55);

		ExerciseItem bosu58 = new ExerciseItem(StringTokens.tokenBosu58, R.string.bosu_58, R.string.musculo_2, ExerciseImageUrls.imageBosu58, R.string.bosu_58, "D6_M2_07_11_Notas_65","D6_M2_07_11_Reps_65","D6_M2_07_11_Series_65", "D6_M2_07_11_Peso_65");
		exercises.add(bosu58);

	}

	@Override
	public View onCreateView(LayoutInflater li, ViewGroup vg, Bundle b)
	{
		View rootView = li.inflate(R.layout.fragment_ejercicio_mirutina, vg, false);


//ADS
		MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		AdRequest adRequest = new AdRequest.Builder().build();

		String interstitialID = this.getResources().getString(R.string.interstitial_ad_unit_id);
		// Loading finishes on a later callback, so taps made while it is still loading, or after
		// it has failed, show no ad.
		InterstitialAd.load(getContext(), interstitialID, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd ad) {
						interstitialAd = ad;
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						interstitialAd = null;
					}
				});



		// Must be set before the list is shown, since every click writes through this handle.
		prefs = getActivity().getSharedPreferences("spWords", 0);
		exercises = new ArrayList<>();
		RecyclerView recycler = rootView.findViewById(R.id.reciclador);
		RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
		recycler.setHasFixedSize(true);
		adapter.setOnItemClickListener(this);
		recycler.setItemAnimator(new DefaultItemAnimator());
		recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
		recycler.setAdapter(adapter);
		// The list is filled after setAdapter; onItemClick reads from this same list, so a tap at
		// position 4 returns bosu18.
		addExercises();

		return rootView;

	}

	@Override
	public void onItemClick(View view, int position) 
	{
		// get the current exercise
		ExerciseItem item = exercises.get(position);
		int     word    = item.getWord();
		int     pos     = item.getPos();
		String  gif     = item.getGif();

		int     textId  =item.getTexto();
		String  notes   =item.getNotas();
		String  video   =item.getVideo();

		String  reps   = item.getReps();
		String  series   = item.getSeries();
		String  mas_peso   = item.getPeso();

		// One editor collects all ten values, so they are written as a single batch by the apply
		// below.
		SharedPreferences.Editor miRutinaEditor = prefs.edit();
		miRutinaEditor.putInt("word", word);
		miRutinaEditor.putInt("pos", pos);
		miRutinaEditor.putString("gif", gif);

		miRutinaEditor.putInt("texto", textId);
		miRutinaEditor.putString("notas", notes);
		miRutinaEditor.putString("video", video);

		miRutinaEditor.putString("reps", reps);
		miRutinaEditor.putString("series", series);
		miRutinaEditor.putString("peso", mas_peso);


		// commit its writing
		miRutinaEditor.apply();

		// go to WordActivity
		Intent intento = new Intent(getContext(), WordActivity.class);
		// apply() updates the in-memory store immediately and persists to disk asynchronously. The
		// values are therefore already readable from "spWords" when WordActivity starts.
		startActivity(intento);

//ADS
		showInterstitialIfAllowed();
//ADS

	}

	//ADS
	public boolean isSubscriptionFlagSet(String isSub) {
		// Returns false when the key has never been stored, so a fresh install shows ads once one
		// has loaded.
		boolean subflag =  getMyPrefs().getBoolean(isSub, false);
		return subflag;
	}

	public boolean isPurchaseFlagSet(String isPur) {
		// Identical read to isSubscriptionFlagSet against the same store, also defaulting to
		// false.
		boolean purchaseflag =  getMyPrefs().getBoolean(isPur, false);
		return purchaseflag;
	}
	//ADS

}
