/*
 * Shows a fixed list of four exercises in a single-column RecyclerView. When one is tapped, it
 * saves that exercise's fields to the "spWords" preferences and opens WordActivity. onCreateView
 * must run before any tap, because it creates the list, the preferences handle and the ad load
 * that the click handler relies on. The interstitial ad loads asynchronously into interstitialAd.
 * After each tap the ad is shown only when a loaded ad is present and none of the four flags in
 * the "MyPrf2023_1" preferences is true.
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

public class Musculo1ExercisesFragment extends Fragment implements RoutineAdapter.OnItemClickListener
{
	/**
	 * Opened in onCreateView and written by onItemClick just before WordActivity is started.
	 */
	private SharedPreferences   prefs;
	/**
	 * Filled once by addExercises, and tap positions index straight into it, so the valid
	 * positions here are 0 to 3.
	 */
	private List<ExerciseItem>  exercises;
	/**
	 * Stays null until the load callback delivers an ad, and is set back to null if loading fails;
	 * showInterstitialIfAllowed skips the ad while it is null.
	 */
	private InterstitialAd interstitialAd;

	private SharedPreferences getMyPrefs()
	{
		// Mode 0 is Context.MODE_PRIVATE; this store is separate from "spWords" and is the one
		// both flag checks read.
		return getActivity().getSharedPreferences("MyPrf2023_1", 0);
	}

	/**
	 * All four flags must be false for the ad to show; for example, if only the third key is
	 * stored as true, isC is true, the condition fails and nothing is shown.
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
	 * Items are appended in display order, so bosu29 lands at position 0 and bosu66 at position 3.
	 * Each item's four string keys share a prefix and a trailing number and differ only in the
	 * Notas, Reps, Series or Peso part; the Nth entry uses 07_0N and 54+N, so the third uses 07_03
	 * and 57.
	 */
	private void addExercises()
	{
		ExerciseItem bosu29 = new ExerciseItem(StringTokens.tokenBosu29, R.string.bosu_29, R.string.musculo_1, ExerciseImageUrls.imageBosu29, R.string.bosu_29, "D6_M1_07_01_Notas_55","D6_M1_07_01_Reps_55","D6_M1_07_01_Series_55", "D6_M1_07_01_Peso_55");
		exercises.add(bosu29);

		ExerciseItem bosu30 = new ExerciseItem(StringTokens.tokenBosu30, R.string.bosu_30, R.string.musculo_1, ExerciseImageUrls.imageBosu30, R.string.bosu_30, "D6_M1_07_02_Notas_56","D6_M1_07_02_Reps_56","D6_M1_07_02_Series_56", "D6_M1_07_02_Peso_56");
		exercises.add(bosu30);

		ExerciseItem bosu31 = new ExerciseItem(StringTokens.tokenBosu31, R.string.bosu_31, R.string.musculo_1, ExerciseImageUrls.imageBosu31, R.string.bosu_31, "D6_M1_07_03_Notas_57","D6_M1_07_03_Reps_57","D6_M1_07_03_Series_57", "D6_M1_07_03_Peso_57");
		exercises.add(bosu31);

		ExerciseItem bosu66 = new ExerciseItem(StringTokens.tokenBosu66, R.string.bosu_66, R.string.musculo_1, ExerciseImageUrls.imageBosu66, R.string.bosu_66, "D6_M1_07_04_Notas_58","D6_M1_07_04_Reps_58","D6_M1_07_04_Series_58", "D6_M1_07_04_Peso_58");
		exercises.add(bosu66);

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
		// The callbacks arrive later, so a tap before loading finishes finds interstitialAd still
		// null and shows no ad.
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



		// This handle must exist before any click, since onItemClick writes through it.
		prefs = getActivity().getSharedPreferences("spWords", 0);
		exercises = new ArrayList<>();
		RecyclerView recycler = rootView.findViewById(R.id.reciclador);
		RoutineAdapter adapter = new RoutineAdapter(getContext(), exercises);
		recycler.setHasFixedSize(true);
		adapter.setOnItemClickListener(this);
		recycler.setItemAnimator(new DefaultItemAnimator());
		recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
		recycler.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Items are added after the adapter is attached; a tap at position n then reads the nth
		// entry of this same list.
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



		// All ten values are staged on one editor so they are written together by a single apply.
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
		// apply() updates the in-memory preferences at once and writes to disk in the background.
		// WordActivity, started after that, can therefore read these values from the same
		// "spWords" store.
		startActivity(intento);
//ADS
		showInterstitialIfAllowed();
//ADS
	}
	//ADS
	public boolean isSubscriptionFlagSet(String isSub) {
		// A missing key reads as false, so a user with no stored flags counts as having none set.
		boolean subflag =  getMyPrefs().getBoolean(isSub, false);
		return subflag;
	}

	public boolean isPurchaseFlagSet(String isPur) {
		// Same lookup in the same store as isSubscriptionFlagSet, with the same false default.
		boolean purchaseflag =  getMyPrefs().getBoolean(isPur, false);
		return purchaseflag;
	}
	//ADS
}
