/*
 * Shows one day's saved routine as a single-column list from RoutineStore.getRoutine(day), under
 * an editable title that is stored per day. A tap commits the chosen ExerciseItem to "spWords"
 * before WordActivity starts, so that screen depends on this write coming first. After the tap it
 * may show an interstitial ad. The ad is loaded asynchronously in onCreate into a field that the
 * load callbacks set or clear, and it is skipped when any purchase flag in "MyPrf2023_1" is true.
 * The fab closes this screen and opens the day's own screen, which the constructor supplies.
 */
package alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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

import java.util.List;

import app.routine3.RoutineAdapter;
import storage.RoutineStore;
import app.exercise.res.MenuDialog;
import exercisemodel.ExerciseItem;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.Dia7.MiRutDay7;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Lists the routine of day 7, or of the day a subclass passes. Tapping one copies its fields into the
 * "spWords" preferences, which WordActivity reads when it opens.
 */
public class FavouriteListActivity7 extends AppCompatActivity implements
        RoutineAdapter.OnItemClickListener,
        View.OnClickListener {

    /**
     * Positions passed to onItemClick index straight into this list, so it must be the same list
     * the adapter displays.
     */
    public List<ExerciseItem> exercises;
    RoutineStore database;
    RecyclerView recyclerView;
    RoutineAdapter adapter;

    /**
     * Opened in onCreate; onItemClick overwrites its exercise keys on every tap.
     */
    SharedPreferences wordPrefs;
    EditText titleEdit;

    SharedPreferences.Editor wordEditor;

    /**
     * Null until the load started in onCreate succeeds, and set back to null if it fails;
     * showInterstitialIfAllowed checks for null before showing.
     */
    private InterstitialAd interstitialAd;

    // The day's number, label, image and equipment browser. FavouriteListActivity1..6 pass their own.
    final int day;
    final int dayText;
    final int dayImage;
    final Class<?> dayScreen;

    /**
     * The system creates this activity through this public no-argument form, which fixes day 7
     * with its matching label, image and screen.
     */
    public FavouriteListActivity7() {
        this(7, R.string.dia7, R.drawable.dia7, MiRutDay7.class);
    }

    /**
     * The fields are final, so a subclass chooses its day once, at construction, before onCreate
     * reads them.
     */
    FavouriteListActivity7(int day, int dayText, int dayImage, Class<?> dayScreen) {
        this.day = day;
        this.dayText = dayText;
        this.dayImage = dayImage;
        this.dayScreen = dayScreen;
    }

    /**
     * All purchase and flag checks read this one private file, and a key that is absent counts as
     * false.
     */
    private SharedPreferences mainPrefs() {
        return getSharedPreferences("MyPrf2023_1", android.content.Context.MODE_PRIVATE);
    }

    private void showInterstitialIfAllowed() {
        // If any one of the three subscription keys or the purchase flag is true, the ad is
        // skipped entirely.
        if (isPurchased(SubsActivity.firstSubscriptionKey)
                || isPurchased(SubsActivity.secondSubscriptionKey)
                || isPurchased(SubsActivity.thirdSubscriptionKey)
                || isEnabledFlag(SubsActivity.purchaseFlagKey)) {
            return;
        }

        // The load may still be pending or may have failed; in either case nothing is shown.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    /**
     * Reads the same file with the same default as isPurchased; the two differ only in name.
     */
    public boolean isEnabledFlag(String key) {
        return mainPrefs().getBoolean(key, false);
    }

    public boolean isPurchased(String key) {
        return mainPrefs().getBoolean(key, false);
    }

    //GUARDA EL DATO DEL TITULO
    public void saveTitle() {

        String valor = titleEdit.getText().toString();
        // The file name and the key are both "datoTitulo" + day. onCreate reads the title back from
        // this pair.
        SharedPreferences prefs = getSharedPreferences("datoTitulo" + day, android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("datoTitulo" + day, valor);
        // commit writes synchronously, so the title is stored before the method returns.
        editor.commit();
    }
    // LLAMADO CUANDO UN ELEMENTO ESTÁ SELECCIONADO
    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter. For example, tapping the third row gives position 2
        // and the third item.
        ExerciseItem exercise = exercises.get(position);
        //get values
        int word = exercise.getWord();
        int pos = exercise.getPos();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String notas = exercise.getNotas();
        String video = exercise.getVideo();
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        //guardar en sharedpreferences
        wordEditor = wordPrefs.edit();
        // These nine keys are overwritten on every tap, so they describe only the exercise tapped
        // last.
        wordEditor.putInt("word", word);
        wordEditor.putInt("pos", pos);
        wordEditor.putString("gif", gif);
        wordEditor.putInt("texto", texto);
        wordEditor.putString("notas", notas);
        wordEditor.putString("video", video);
        wordEditor.putString("reps", reps);
        wordEditor.putString("series", series);
        wordEditor.putString("peso", peso);
        // commit rather than apply, so the values are written before WordActivity starts and reads
        // them in onResume.
        wordEditor.commit();
        //WordActivity launch
        Intent intent = new Intent(getApplication(), WordActivity.class);
        startActivity(intent);

        // Called after startActivity, so the ad request follows the navigation to WordActivity.
        showInterstitialIfAllowed();

    }
    //COMPORTAMIENTO CUANDO SE PRESIONA ATRÁS  (BACK)
    @Override
    public void onBackPressed() {
        finish();
    }
    //COMPORTAMIENTO CUANDO SE PRESIONA LOS OTROS BOTONES
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.fab:

                // Finishing first removes this screen from the back stack, and the day's screen
                // replaces it (MiRutDay7 for the default constructor).
                finish();
                startActivity(new Intent(this, dayScreen));
                break;

        }

    }

    //--------------------ON CREATE --------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favword_list_mirutina);

         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The completion callback is empty, and the interstitial load below is issued without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Until onAdLoaded runs, interstitialAd stays null and taps show no ad.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });



        titleEdit = (EditText) findViewById(R.id.titulo);
        // Same file and key that saveTitle writes. With nothing saved the default is the empty
        // string, so the field starts blank.
        SharedPreferences prefs = getSharedPreferences("datoTitulo" + day, android.content.Context.MODE_PRIVATE);
        String datoGuard = prefs.getString("datoTitulo" + day, "");
        titleEdit.setText(datoGuard);


        TextView textDia = (TextView) findViewById(R.id.textDia);
        textDia.setText(dayText);
        ImageView imgDia = (ImageView) findViewById(R.id.ImgDia);
        imgDia.setImageResource(dayImage);



        ImageView buttonClose = (ImageView)  findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        LinearLayout buttonSave = (LinearLayout)  findViewById(R.id.buttonSave);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The toast appears before saveTitle runs.
                Toast.makeText(getApplicationContext(), R.string.Datosguardados, Toast.LENGTH_SHORT).show();
                saveTitle();
            }
        });

        ImageView buttonShare = (ImageView)  findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the app link text from R.string.url_App through the system chooser.
                Intent shareIntent =	new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                startActivity(Intent.createChooser(shareIntent, "Share with"));
            }
        });
        ImageView buttonMenu = (ImageView)  findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MenuDialog is built for its effect, and the instance is not kept.
                new MenuDialog(FavouriteListActivity7.this);
            }
        });

        // SHARED PREFERENCES
        wordPrefs = getSharedPreferences("spWords", MODE_PRIVATE);
        // Get the database instance
        database = new RoutineStore(getApplicationContext());
        // la forma en que obtenemos el array con todos los datos contenidos y agregados
        exercises = database.getRoutine(day);
        // fab para volver a MiRutDay7
        Button fab = (Button)findViewById(R.id.fab);
        // This activity's onClick handles only R.id.fab; any other id falls through the switch and
        // does nothing.
        fab.setOnClickListener(this);
        // obtenemos el tamaño del array list
        if (null!=exercises){
            int size = exercises.size();
            /* Configurando la vista del reciclador con la lista de ejercicios */
            recyclerView = (RecyclerView) findViewById(R.id.reciclador);
            // forma de  mostrar en una grilla
            if (null != exercises) {
                // The list view is set up only when getRoutine returned a non-null list.
                adapter = new RoutineAdapter(getApplicationContext(), exercises);
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // 1 número de  columnas
                GridLayoutManager manager = new GridLayoutManager(this, 1);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Routes row taps back to this activity's onItemClick.
                adapter.setOnItemClickListener(this);
            }
        }
    }
    //------------------------------------ //
    // LLAMADO CUANDO LA ACTIVITY INGRESA AL STATE RESTART
    @Override
    public void onRestart(){
        super.onRestart();
        // Rebuilds the adapter and layout over the same exercises list that onCreate loaded; the
        // store is not read again here.
        adapter = new RoutineAdapter(getApplicationContext(), exercises);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 1 columnas
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(this);
    }
}
