/*
 * Shows the exercises returned by WordDatabase.getAllWords in a one-column RecyclerView and opens
 * WordActivity for the tapped one. onCreate loads the list once and shows a toast when it is null
 * or empty. The list is bound to a WordAdapter only when it is non-null, and the activity
 * registers itself as the adapter's click listener. onItemClick takes the Exercise at the tapped
 * position from that same list, writes its fields into the "spWords" preferences, and only then
 * starts WordActivity. The toolbar buttons close the screen, share the app link, or open
 * MenuDialog.
 */
package alnono.losebellyfat.workoutforwomen.Ejercicios.Est.favouriteList;

import android.content.Context;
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
import app.db.WordDatabase;
import app.exercise.res.MenuDialog;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import model.Exercise;

public class FavouriteListActivity extends AppCompatActivity implements WordAdapter.OnItemClickListener {

    /**
     * Source of the favourites list; created in onCreate and queried there only once.
     */
    WordDatabase favouriteStore;
    // Sharedpreference
    SharedPreferences preferences;
    /**
     * Replaced with a fresh editor on every onItemClick.
     */
    SharedPreferences.Editor editor;

    /**
     * The same list instance is given to the adapter and indexed in onItemClick, so adapter
     * positions map directly to indexes here. It stays null if getAllWords returned null; in that
     * case no adapter or listener is set.
     */
    public List<Exercise> favouriteWords;
    RecyclerView recycler;
    WordAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favword_list);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImageView imageToolbar = (ImageView) findViewById(R.id.imageToolbar);
        imageToolbar.setImageResource(R.drawable.est_warm_09);

        ImageView btnClose = (ImageView) findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        //Button compartir
        ImageView shareButton = (ImageView) findViewById(R.id.buttonShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the url_App string resource. The chooser lets the user pick
                // the target app on each share.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        ImageView menuButton = (ImageView) findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(FavouriteListActivity.this);
            }
        });

        // The screen that reads the favourite must open this same file name, or it will see none
        // of the values written in onItemClick.
        preferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        favouriteStore = new WordDatabase(getApplicationContext());

        favouriteWords = favouriteStore.getAllWords();
        // Null and empty both produce the toast, but only null skips building the list. An empty
        // list still gets an adapter and shows an empty grid.
        if (favouriteWords == null) {
            Toast.makeText(this, R.string.NoFavorites, Toast.LENGTH_SHORT).show();
        } else {
            if (favouriteWords.size() == 0) {
                Toast.makeText(this, R.string.NoFavorites, Toast.LENGTH_SHORT).show();
            }
            recycler = (RecyclerView) findViewById(R.id.reciclador);
            if (favouriteWords != null) {
                adapter = new WordAdapter(getApplicationContext(), favouriteWords);
                recycler.setHasFixedSize(true);
                recycler.setItemAnimator(new DefaultItemAnimator());
                // A GridLayoutManager with a span count of 1 lays items out like a vertical list.
                recycler.setLayoutManager(new GridLayoutManager(FavouriteListActivity.this,  1));
                recycler.setAdapter(adapter);
                adapter.setOnItemClickListener(FavouriteListActivity.this);

            }


        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos comes from the adapter, which was built on favouriteWords, so it is a valid index
        // into this list.
        Exercise word = favouriteWords.get(pos);
            int idword = word.getWord();
            int locicon = word.getPos();
            String iconvideo = word.getVideo();
            String icongif = word.getGif();
            int locnombre = word.getTexto();
            String nombre = word.getNotas();
            String reps = word.getReps();
            String series = word.getSeries();
            String peso = word.getPeso();


            // Whatever reads them must use these exact keys.
            editor = preferences.edit();
            editor.putInt("word", idword);
            editor.putInt("pos", locicon);
            editor.putString("video", iconvideo);
            editor.putString("gif", icongif);
            editor.putInt("texto", locnombre);
            editor.putString("notas", nombre);
            editor.putString("reps", reps);
            editor.putString("series", series);
            editor.putString("peso", peso);

            // commit() writes synchronously and returns only after the values are stored, so they
            // are in place before WordActivity is launched below.
            editor.commit();

        Intent intent = new Intent(getApplication(), WordActivity.class);
        startActivity(intent);

        }



}
