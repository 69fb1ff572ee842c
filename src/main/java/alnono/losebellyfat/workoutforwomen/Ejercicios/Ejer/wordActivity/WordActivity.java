/*
 * Detail screen for one exercise: it reads the chosen exercise from the "spWords" preferences and
 * shows its title, description, GIF and an embedded YouTube video. It reads the description aloud
 * with TextToSpeech and lets the user record reps, series, weight and notes. onResume fills the
 * views each time the screen appears, and saveData and NotesDialog write the user's values back.
 * Those values are stored under keys that are themselves the strings saved under "reps", "series",
 * "peso" and "notas". Entries for different exercises therefore stay apart only as far as those
 * strings differ. The speech engine is created in onCreate and shut down in onBackPressed or
 * onDestroy.
 */
package alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.bumptech.glide.Glide;

import java.util.Locale;

import alnono.losebellyfat.workoutforwomen.R;
import app.exercise.res.MenuDialog;
import video.VideoChromeClient;

public class WordActivity extends AppCompatActivity implements View.OnClickListener {

    private GifImageView gifImage;
    TextView wordText, descriptionText, notesText;
    EditText repsInput, seriesInput, weightInput;
    private WebView webView;
    TextToSpeech tts;
    ImageButton speakButton, stopButton;
    SharedPreferences preferences;
    /**
     * Holds the result of setLanguage from onInit. It stays 0 until that runs, and 0 matches
     * neither LANG_MISSING_DATA nor LANG_NOT_SUPPORTED, so the speak button goes to tts.speak
     * before init completes or after it fails.
     */
    int ttsLanguageStatus;
    String spokenText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_ejercicio);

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
                new MenuDialog(WordActivity.this);
            }
        });

        speakButton = (ImageButton) findViewById(R.id.bspeak);
        stopButton = (ImageButton) findViewById(R.id.bstop);

        speakButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);

        // Engine setup is asynchronous: onInit runs later, so the language status is known only
        // after the callback.
        tts = new TextToSpeech(WordActivity.this, new TextToSpeech.OnInitListener(){

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS){
                    // Uses the device locale. The returned code is checked again on every speak
                    // tap.
                    ttsLanguageStatus	=tts.setLanguage(Locale.getDefault());
                }else {
                    Toast.makeText(WordActivity.this, R.string.errorSpeech, Toast.LENGTH_SHORT).show();
                }
            }

        });


        // This is the file FavouriteListActivity writes. It must be opened here because the
        // WebView setup below and onResume both read from it.
        preferences 		= getSharedPreferences("spWords",0);
        wordText			= (TextView) findViewById(R.id.txtView_Individual_Word);
        descriptionText 	= (TextView) findViewById(R.id.texto);
        gifImage 			= (GifImageView) findViewById(R.id.gifImageView);
        repsInput			= (EditText) findViewById(R.id.reps);
        seriesInput			= (EditText) findViewById(R.id.series);
        weightInput			= (EditText) findViewById(R.id.peso);
        notesText			= (TextView) findViewById(R.id.notas);

        notesText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                new NotesDialog(WordActivity.this);

            }
        });


        ((Button) findViewById(R.id.buttonSave)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), R.string.Datosguardados, Toast.LENGTH_SHORT).show();
                saveData();

            }
        });



        webView 			= findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new VideoChromeClient(this));

        // Builds a page that holds only a full-size iframe pointing at the YouTube embed URL for
        // the stored video id. enablejsapi=1 turns on the player's iframe API, and the allow
        // attribute permits fullscreen. JavaScript is enabled above so the embedded player can
        // run.
        String html 	= "<html><body style='margin:0;padding:0;'>";
        html 			+= "<iframe allow='fullscreen;' id='player' type='text/html' ";
        html 			+= "width='100%' height='100%' src='";
        html 			+= "https://www.youtube.com/embed/" + preferences.getString("video", "Data N/A") + "?enablejsapi=1";
        html   		+= "' frameborder='0'></iframe></body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

    }


    /**
     * Bottom-anchored, full-width notes editor. The constructor builds and shows the dialog
     * itself, so creating an instance is all a caller has to do.
     */
    private class NotesDialog{

        private NotesDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_notas);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final EditText editNotas 	= (EditText) dialog.findViewById(R.id.editNotas);
            final Button saveButton 		= (Button) dialog.findViewById(R.id.buttonSave);
            final Button closeButton 	= (Button) dialog.findViewById(R.id.buttonClose);

            // Two-step lookup: first the string stored under "notas", then the user's note saved
            // under that string as key. A missing note shows as empty text.
            editNotas.setText(preferences.getString(preferences.getString("notas", "Data N/A"), ""));

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String nota  			= editNotas.getText().toString();

                    SharedPreferences preferences = getSharedPreferences("spWords",0);
                    Editor editor		= preferences.edit();

                    // Writes under the same derived key the field was loaded from. notesText is
                    // then refreshed from preferences, so the screen shows exactly what was saved.
                    editor.putString(preferences.getString("notas", "Data N/A"), nota);
                    editor.commit();
                    notesText.setText(preferences.getString(preferences.getString("notas", "Data N/A"), ""));
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


    /**
     * Reads the three inputs and stores each one under the key read from "reps", "series" or
     * "peso" respectively. All three handles open the same "spWords" file, and each value is
     * committed on its own. onResume later reads them back through the same keys.
     */
    public void saveData(){
        Toast.makeText(getApplicationContext(), R.string.Datosguardados, Toast.LENGTH_SHORT).show();
        String repsEnter 		= repsInput.getText().toString();
        SharedPreferences preferences = getSharedPreferences("spWords",0);
        Editor editor	= preferences.edit();
        editor.putString(preferences.getString("reps", "Data N/A"), repsEnter);
        editor.commit();

        String seriesEnter 		= seriesInput.getText().toString();
        SharedPreferences preferencesx = getSharedPreferences("spWords",0);
        Editor editorSer	= preferencesx.edit();
        editorSer.putString(preferences.getString("series", "Data N/A"), seriesEnter);
        editorSer.commit();

        String pesoEnter 		= weightInput.getText().toString();
        SharedPreferences preferencesy = getSharedPreferences("spWords",0);
        Editor editorPeso	= preferencesy.edit();
        editorPeso.putString(preferences.getString("peso", "Data N/A"), pesoEnter);
        editorPeso.commit();
    }
    @Override
    public void onBackPressed(){
        finish();
        if(tts != null){
            tts.stop();
            tts.shutdown();
        }
        // If the WebView has its own history, back navigates within it; otherwise the default back
        // handling runs.
        if(webView.canGoBack()){
            webView.goBack();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(tts != null){
            tts.stop();
            tts.shutdown();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // word and texto go to setText(int), so they must be string resource ids, and the default
        // of 0 is not a valid one.
        int word			= preferences.getInt("word", 0);
        int num 			= preferences.getInt("pos", 0);
        int image			= preferences.getInt("image", 0);
        String gif			= preferences.getString("gif", "Data N/A");
        int texto 			= preferences.getInt("texto", 0);
        String enlace 		= preferences.getString("video", "Data N/A");
        int partofspeech	= preferences.getInt("partofspeech", 0);
        String notas		= preferences.getString("notas", "Data N/A");
        String reps			= preferences.getString("reps", "Data N/A");
        String series		= preferences.getString("series", "Data N/A");
        String peso			= preferences.getString("peso", "Data N/A");

        wordText.setText(word);
        descriptionText.setText(texto);

        // Glide takes the stored gif string as its source and renders it into the GifImageView.
        Glide.with(this).load(gif).into(gifImage);

        // Imprimir datos grabados

        repsInput.setText(preferences.getString(preferences.getString("reps", "Data N/A"), ""));
        // Like reps just above, series, weight and notes use a two-step lookup: first the
        // exercise's value, then the user's entry stored under that value, which is empty if none
        // was saved.
        seriesInput.setText(preferences.getString(preferences.getString("series", "Data N/A"), ""));
        weightInput.setText(preferences.getString(preferences.getString("peso", "Data N/A"), ""));
        notesText.setText(preferences.getString(preferences.getString("notas", "Data N/A"), ""));



    }

    // speak
    @Override
    public void onClick(View v) {
        // Dispatches the speak and stop buttons, which both use this activity as their listener.
        switch (v.getId()) {
            case R.id.bspeak:
                if (ttsLanguageStatus == TextToSpeech.LANG_MISSING_DATA || ttsLanguageStatus == TextToSpeech.LANG_NOT_SUPPORTED) {

                    Toast.makeText(getApplicationContext(), R.string.errorSpeech, Toast.LENGTH_SHORT).show();
                } else {
                    spokenText = descriptionText.getText().toString();
                    // QUEUE_FLUSH drops anything still queued, so a second tap restarts the
                    // description instead of appending it.
                    tts.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
                }
                break;
            case R.id.bstop:
                if (tts != null) {
                    tts.stop();
                }
                break;


        }
    }
}
