/*
 * Shows the saved favourite exercises from FavoritesStore in a single-column RecyclerView and
 * opens the detail screen for the one the user taps. onCreate wires the close, share and menu
 * buttons, loads the list, and binds it to a WordAdapter with this activity as the click listener.
 * A tap copies the exercise's fields into the "spWords" shared preferences and then starts
 * WordActivity, which reads them back from the same file. The two screens pass the exercise only
 * through that file, not through Intent extras.
 */
package alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.favouriteList;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.WordAdapter;
import favorites.FavoritesStore;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import app.exercise.res.MenuDialog;
import model.Exercise;

public class FavouriteListActivity extends AppCompatActivity implements WordAdapter.OnItemClickListener {


    RecyclerView recyclerView;
    /**
     * Holds the list returned by FavoritesStore. onItemClick indexes into it by adapter position,
     * so it must be the same list that was handed to the adapter.
     */
    public List<Exercise> favourites;
    WordAdapter adapter;
    FavoritesStore repository;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favword_list);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        ((ImageView) findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new MenuDialog(FavouriteListActivity.this);
            }
        });

        // This is the same preference file that WordActivity reads from. Mode 0 is MODE_PRIVATE.
        preferences = getSharedPreferences("spWords", 0);

        repository = new FavoritesStore(getApplicationContext());
        favourites = repository.getFavorites();

        // With a null list no adapter is set, so the RecyclerView stays empty and taps never reach
        // onItemClick. An empty list still gets an adapter after the toast.
        if (favourites == null) {

            Toast.makeText(this, R.string.NoFavorites, Toast.LENGTH_SHORT).show();
        } else {
            if (favourites.size() == 0) {

                Toast.makeText(this, R.string.NoFavorites, Toast.LENGTH_SHORT).show();
            }

            recyclerView = (RecyclerView) findViewById(R.id.reciclador);
            if (favourites != null) {
                adapter = new WordAdapter(getApplicationContext(), favourites);
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // A span count of 1 lays the grid out as a single column.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
            }
        }
    }




    @Override
    public void onItemClick(View view, int position) {

        Exercise exercise = favourites.get(position);

        // exercise data

        int word = exercise.getWord();
        int pos = exercise.getPos();
        String video = exercise.getVideo();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();

        editor = preferences.edit();

        // put to shared
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("video", video);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // commit writes synchronously, so every key is stored before WordActivity starts and reads
        // them in onResume. word and texto end up in TextView.setText(int) there, so they carry
        // string resource ids.
        editor.commit();
        Intent intent;
        intent = new Intent(getApplication(), WordActivity.class);
        startActivity(intent);
    }
}
