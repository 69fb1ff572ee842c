/*
 * Shows the exercise picked last in a routine list. onResume reads "spWords" to fill the name,
 * description, GIF and the editable reps, series, weight and notes fields, and onCreate embeds a
 * YouTube player whose id comes from the same file. The reps, series, peso and notas strings
 * stored for the exercise serve as keys: the user's edits are saved under those strings in
 * "spWords", so exercises with different key strings keep separate values. A TextToSpeech engine
 * created in onCreate reads the description aloud, and its language result in ttsStatus decides
 * whether speaking is allowed. The engine is stopped and shut down on destroy and on back.
 */
package alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;

import java.util.Locale;

import alnono.losebellyfat.workoutforwomen.R;
import app.exercise.res.MenuDialog;
import video.VideoChromeClient;

public class WordActivity extends AppCompatActivity implements
        android.view.View.OnClickListener{

    ImageButton speakButton,stopButton;
    EditText repsEdit,seriesEdit,pesoEdit;
    TextView notasView,textoView,wordView;
    //webview
    private WebView webView;
    private GifImageView gifView;
    //speech
    TextToSpeech tts;
    /**
     * Set only from setLanguage in onInit. It starts at 0, which passes the speak check.
     */
    int ttsStatus;
    String spokenText;
    //shared preferenec
    SharedPreferences prefs;
    //shared preferences
    public void saveValues() {

        Toast.makeText(getApplicationContext(), R.string.Datosguardados, Toast.LENGTH_SHORT).show();

        String editvalor1 =repsEdit.getText().toString();
        SharedPreferences prefs = getSharedPreferences("spWords", android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The key is the exercise's stored "reps" string, not "reps" itself. If that string is
        // "r12", the typed value goes under "r12", where onResume reads it back. With no "reps"
        // entry, the key becomes "Data N/A".
        editor.putString(this.prefs.getString("reps", "Data N/A"), editvalor1);
        // commit writes synchronously, so onResume sees the value at once.
        editor.commit();

        String editvalor2 =seriesEdit.getText().toString();
        SharedPreferences prefs1 = getSharedPreferences("spWords", android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs1.edit();
        // Same two-step keying for series: the stored "series" string names the entry that holds
        // the edit.
        editor1.putString(this.prefs.getString("series", "Data N/A"), editvalor2);
        editor1.commit();

        String editvalor3 =pesoEdit.getText().toString();
        SharedPreferences prefs3 = getSharedPreferences("spWords", android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor3 = prefs3.edit();
        // Same again for weight, keyed by the stored "peso" string.
        editor3.putString(this.prefs.getString("peso", "Data N/A"), editvalor3);
        editor3.commit();
    }
    //COMPORTAMIENTO CUANDO SE PRESIONA ATRÁS  (BACK)
    @Override
    public void onBackPressed() {
        finish();
        // The null check covers the case where back is pressed before onCreate assigned the
        // engine; onDestroy repeats the stop and shutdown.
        if(tts != null){
            tts.stop();
            tts.shutdown();
        }
        if (webView.canGoBack()) {
            webView.goBack();
        }  else
        {
            super.onBackPressed();
        }
    }

    // SPEECH BUTTONS CLICK EVENT HANDLING
    @Override
    public void onClick(View v) {
        // Only the speak and stop ids are handled. QUEUE_FLUSH drops anything still queued, so
        // each press starts the text from the beginning.
        switch(v.getId()) {
            // 1. HANDLE SPEAK BUTTON CLICK
            case R.id.bspeak:
                // Check the TTS status
                if (ttsStatus != TextToSpeech.LANG_MISSING_DATA && ttsStatus != TextToSpeech.LANG_NOT_SUPPORTED) {
                    // Get the text from the TextView which is to be spoken
                    spokenText = textoView.getText().toString();
                    // Tell the speaker to speak
                    tts.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.errorSpeech, Toast.LENGTH_SHORT).show();
                }
                break;
            // 2. HANDLE STOP BUTTON CLICK
            case R.id.bstop:
                // If SpeechEngine is active
                if(tts != null){
                    // Stop the speaking activity
                    tts.stop();
                }
                break;
        }
    }
    // METHOD: onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_ejercicio);
         ImageView buttonClose = (ImageView)  findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView buttonShare = (ImageView)  findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                new MenuDialog(WordActivity.this);
            }
        });
        // obtenemos la referencia a los elementos de esta página
        speakButton = (ImageButton) findViewById(R.id.bspeak);
        stopButton = (ImageButton) findViewById(R.id.bstop);
        speakButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        // Configuración de estado de TTS
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // onInit runs asynchronously. Only on SUCCESS is ttsStatus set, from setLanguage
                // with the device's default locale; otherwise ttsStatus keeps its value and a
                // toast is shown.
                if (status == TextToSpeech.SUCCESS) {
                    // Configurando el idioma, estamos usando el idioma por defecto del dispositivo de usuario
                    ttsStatus = tts.setLanguage(Locale.getDefault());
                } else {
                    Toast.makeText(WordActivity.this, R.string.errorSpeech, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // la forma en que obtenemos el shared preferences
        prefs = getSharedPreferences("spWords", MODE_PRIVATE);
        //vinculamos las variables globales con los objetos y/o vistas del xml
        wordView=findViewById(R.id.txtView_Individual_Word);
        textoView=findViewById(R.id.texto);
        gifView = (GifImageView) findViewById(R.id.gifImageView);

        repsEdit =findViewById(R.id.reps);
        seriesEdit =findViewById(R.id.series);
        pesoEdit = findViewById(R.id.peso);

        notasView=findViewById(R.id.notas);
        //BOTON GUARDAR
        Button saveValues = (Button)this.findViewById(R.id.buttonSave);
        saveValues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Toast.makeText(getApplicationContext(), R.string.Datosguardados, Toast.LENGTH_SHORT).show();
                saveValues();
            }
        });
        //BOTON NOTAS
        notasView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // NotesDialog builds and shows itself in its constructor.
                new NotesDialog(WordActivity.this);
            }
        });
        //init webview
        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for the embedded player, and VideoChromeClient receives this
        // activity.
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new VideoChromeClient(WordActivity.this));


        // With no "video" entry, the id is the literal "Data N/A", which still goes into the embed
        // URL.
        String video_id= prefs.getString("video","Data N/A");

        // The iframe fills the whole WebView. The allow attribute permits fullscreen, and
        // enablejsapi=1 is added to the query.
        String html = "<html><body style='margin:0;padding:0;'>" +
                "<iframe allow='fullscreen;' id='player' type='text/html' width='100%' height='100%' src='https://www.youtube.com/embed/"+video_id+"?enablejsapi=1' frameborder='0'>" +
                "</iframe>" +
                "</body></html>";
        // The markup is loaded from a string with a null base URL, so only the iframe itself
        // fetches from YouTube.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);


    }
    //METHOD: onDestroy
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cerrando TTS
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }


    }
    // METHOD: onResume, sets the texts to selected word and corresponding image
    @Override
    protected void onResume() {
        super.onResume();
        int word = prefs.getInt("word", 0) ;
        int pos = prefs.getInt("pos", 0) ;
        String numero = prefs.getString("gif", "Data N/A");
        int texto= prefs.getInt("texto", 0);
        String editvalor = prefs.getString("editText", "Data N/A");
        String video = prefs.getString("video", "Data N/A");
        String reps = prefs.getString("reps", "Data N/A");
        String series = prefs.getString("series", "Data N/A");
        String peso = prefs.getString("peso", "Data N/A");

        // word and texto are stored as ints that setText(int) resolves as string resource ids.
        wordView.setText(prefs.getInt("word", 0));
        textoView.setText(prefs.getInt("texto", 0));
        // Glide loads the stored gif string as its source into the GifImageView.
        Glide.with(this)
                .load(prefs.getString("gif", "Data N/A"))
                .into(gifView);

        // There are two lookups: the inner one gets the exercise's key string, and the outer one
        // gets the value saved under it, falling back to "00". For example, key "r12" with nothing
        // stored shows 00.
        repsEdit.setText(prefs.getString(prefs.getString("reps", "Data N/A"), "00"));
        seriesEdit.setText(prefs.getString(prefs.getString("series", "Data N/A"), "00"));
        pesoEdit.setText(prefs.getString(prefs.getString("peso", "Data N/A"), "00"));
        // Notes use the same two-step lookup, with "Notes" shown when nothing was saved.
        notasView.setText(prefs.getString(prefs.getString("notas", "Data N/A"), "Notes"));
    }
    //INNER CLASS: NotesDialog
    private class NotesDialog {
        NotesDialog(android.content.Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_notas);

            // Full width and content height, anchored at the bottom and animated with
            // DialogAnimation.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final EditText notas = (EditText) dialog.findViewById(R.id.editNotas);
            Button buttonSave = (Button) dialog.findViewById(R.id.buttonSave);
            Button buttonClose = (Button) dialog.findViewById(R.id.buttonClose);

            // Prefilled through the same two-step lookup as onResume, with an empty field as the
            // default.
            notas.setText(prefs.getString(prefs.getString("notas", "Data N/A"), ""));
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });

            buttonSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String you = notas.getText().toString();

                    // This local prefs hides the activity field, so the key is taken explicitly
                    // from WordActivity.this.prefs; both refer to the "spWords" file.
                    SharedPreferences prefs = getSharedPreferences("spWords", android.content.Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(WordActivity.this.prefs.getString("notas", "Data N/A"), you);
                    editor.commit();

                    // Updates the label at once without waiting for onResume. A saved empty note
                    // shows blank, because onResume's "Notes" default applies only when the key is
                    // absent.
                    notasView.setText(prefs.getString(prefs.getString("notas", "Data N/A"), ""));

                    dialog.dismiss();



                }
            });

            // Shown only after both buttons are wired.
            dialog.show();

        }


    }



}
