package app.routine2;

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

import app.routine2.adapter.Routine2Adapter;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

public class Routine2Fragment extends Fragment implements Routine2Adapter.RoutineClickListener{

    private SharedPreferences wordPrefs;

    private v3.a_2 interstitialAd;
    private List<ExerciseItem> exercises;

    private SharedPreferences getPrefs() {
        return x().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void showInterstitialIfAllowed()
    {
        if (!isSubscriptionActive(SubsActivity.a0) &&
                !isSubscriptionActive(SubsActivity.b0) &&
                !isSubscriptionActive(SubsActivity.c0) &&
                !isFlagEnabled(SubsActivity.g0))
        {
            if (interstitialAd != null) {
                interstitialAd.e(x());
            }
        }
    }

    private void populateExercises() {

        ExerciseItem A6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenC6,R.string.trx_02, R.string.musculo_2,app.exercise.res.ExerciseImageUrls.imageTrx02, R.string.trx_02,
                "D6_M2_06_01_Notas_55","D6_M2_06_01_Reps_55","D6_M2_06_01_Series_55","D6_M2_06_01_Peso_55");
        exercises.add(A6);
        ExerciseItem B6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenG6,R.string.trx_06, R.string.musculo_2, app.exercise.res.ExerciseImageUrls.imageTrx06,R.string.trx_06,
                "D6_M2_06_02_Notas_56","D6_M2_06_02_Reps_56","D6_M2_06_02_Series_56","D6_M2_06_02_Peso_56");
        exercises.add(B6);
        ExerciseItem E6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenM6,R.string.trx_12, R.string.musculo_2, app.exercise.res.ExerciseImageUrls.imageTrx12, R.string.trx_12,
                "D6_M2_06_03_Notas_57","D6_M2_06_03_Reps_57","D6_M2_06_03_Series_57","D6_M2_06_03_Peso_57");
        exercises.add(E6);
        ExerciseItem F6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenN6,R.string.trx_13, R.string.musculo_2,app.exercise.res.ExerciseImageUrls.imageTrx13, R.string.trx_13,
                "D6_M2_06_04_Notas_58","D6_M2_06_04_Reps_58","D6_M2_06_04_Series_58","D6_M2_06_04_Peso_58");
        exercises.add(F6);
        ExerciseItem G6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenO6,R.string.trx_14, R.string.musculo_2,app.exercise.res.ExerciseImageUrls.imageTrx14, R.string.trx_14,
                "D6_M2_06_05_Notas_59","D6_M2_06_05_Reps_59","D6_M2_06_05_Series_59","D6_M2_06_05_Peso_59");
        exercises.add(G6);
        ExerciseItem H6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenW6,R.string.trx_22, R.string.musculo_2,app.exercise.res.ExerciseImageUrls.imageTrx22, R.string.trx_22,
                "D6_M2_06_06_Notas_60","D6_M2_06_06_Reps_60","D6_M2_06_06_Series_60","D6_M2_06_06_Peso_60");
        exercises.add(H6);
        ExerciseItem I6 = new ExerciseItem(
                app.exercise.res.StringTokens.tokenY6,R.string.trx_24, R.string.musculo_2,app.exercise.res.ExerciseImageUrls.imageTrx24, R.string.trx_24,
                "D6_M2_06_07_Notas_61","D6_M2_06_07_Reps_61","D6_M2_06_07_Series_61","D6_M2_06_07_Peso_61");
        exercises.add(I6);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_ejercicio_mirutina, viewGroup, false);

        //Ads
        MobileAds.b(F(), new q3.c_2() {
            @Override
            public void a(q3.b_2 initializationStatus) {}
        });

        k3.f_2 adRequest = new k3.f_2.a_2().c();
        v3.a_2.b(F(),
                Z().getString(R.string.interstitial_ad_unit_id),
                    adRequest, new v3.b_2() {
                        @Override
                        public void a(k3.m_2 loadAdError) {
                            interstitialAd = null;
                        }
                        @Override
                        public void b(v3.a_2 mInterstitialAd) {
                            interstitialAd = mInterstitialAd;
                        }
                    });

        wordPrefs = x().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        Routine2Adapter routine2Adapter = new Routine2Adapter(F(), exercises);
        recyclerView.setHasFixedSize(true);

        routine2Adapter.setClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(F(), 1));
        recyclerView.setAdapter(routine2Adapter);

        populateExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        ExerciseItem exerciseItem = exercises.get(position);

        // get ejercicios seleccionado values
        int Word = exerciseItem.i();
        int pos = exerciseItem.c();
        String Gif = exerciseItem.a();
        int texto = exerciseItem.g();
        String Reps = exerciseItem.e();
        String Series = exerciseItem.f();
        String Peso = exerciseItem.d();
        String Notas = exerciseItem.b();
        String Video = exerciseItem.h();

        // save data
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word",Word);
        editor.putInt("pos",pos);
        editor.putString("gif",Gif);
        editor.putInt("texto",texto);
        editor.putString("notas",Notas);
        editor.putString("video", Video);
        editor.putString("reps", Reps);
        editor.putString("series",Series);
        editor.putString("peso",Peso);
        editor.apply();

        // start activity
        Intent toEjercicioActivity= new Intent(F(), WordActivity.class);
        startActivity(toEjercicioActivity);
        showInterstitialIfAllowed();
    }

    public boolean isFlagEnabled(String variableName) {
        SharedPreferences sharedPref = getPrefs();
        return sharedPref.getBoolean(variableName, false);
    }
    public boolean isSubscriptionActive(String purchaseKey) {
        SharedPreferences sharedPref = getPrefs();
        return sharedPref.getBoolean(purchaseKey, false);
    }
}
