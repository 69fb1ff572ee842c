/*
 * Runs a countdown timer with a start/pause button, a reset button, and a button that opens
 * TimeDialog, where the user types a duration in minutes or seconds. startTimer drives an Android
 * CountDownTimer that writes the remaining milliseconds into millisLeft once per second.
 * updateCountDownText and updateButtons redraw the screen from the shared fields running,
 * millisLeft and startTimeMillis. When the time runs out, the fragment plays a sound, vibrates,
 * shows a finish title and resets to the chosen duration. onStop cancels the live timer and saves
 * the state to the "prefsCount" preferences; onStart reloads that state and, if a countdown was
 * running, recomputes the time left from the saved end time and resumes it.
 */
package alnono.losebellyfat.workoutforwomen.Ejercicios;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.Locale;

import alnono.losebellyfat.workoutforwomen.R;

public class FragCounDown extends Fragment {
    private TextView titleText;
    private CountDownTimer timer;
    private TextView countdownText;
    private Button startPauseButton;
    private ImageButton resetButton;
    ImageView minutesButton;
    private boolean running;
    /**
     * The duration the user chose. Reset returns millisLeft to this value, and the reset button
     * appears only once millisLeft has dropped below it.
     */
    private long startTimeMillis;
    private long millisLeft;
    private long endTime;
    private MediaPlayer alarmPlayer;
    Vibrator vibrator;

    /**
     * Cancelling keeps millisLeft at the value from the last tick, so a later startTimer resumes
     * from there instead of from the full duration.
     */
    private void pauseTimer() {
        timer.cancel();
        running = false;
        updateButtons();
    }

    private void resetTimer() {
        // Does not cancel a running timer. The reset button is INVISIBLE while running, so it
        // cannot be clicked then, and onFinish calls this only after the timer has stopped.
        millisLeft = startTimeMillis;
        updateCountDownText();
        updateButtons();
    }

    private void setStartTime(long millis) {
        startTimeMillis = millis;
        resetTimer();
    }

    private void startTimer() {
        // Stores the absolute wall-clock end so onStop can save it and onStart can recompute the time left
        // after time away.
        endTime = System.currentTimeMillis() + millisLeft;
        // The timer ticks every 1000 ms from the current millisLeft. For example, 600000 gives ten
        // minutes of ticks, and onFinish fires at the end.
        timer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                updateCountDownText();
            }
            @Override
            public void onFinish() {
                // running is cleared before updateButtons so the button reads Start. The
                // resetTimer call at the end restores the full duration on the display and hides
                // the reset button.
                running = false;
                updateButtons();
                alarmPlayer.start();
                vibrator.vibrate(1000);
                titleText.setText(R.string.finaldelejercicio);
                resetTimer();
            }
        }.start();
        running = true;
        updateButtons();
    }

    private void updateCountDownText() {
        // Integer division truncates. For example, 3725000 ms is 3725 s, which gives 1 hour, 2
        // minutes and 5 seconds, shown as "1:02:05". With no whole hour, 65000 ms shows as
        // "01:05", and 59999 ms shows as "00:59".
        int horas = (int) (millisLeft / 1000) / 3600;
        int minutos = (int) (((millisLeft / 1000) % 3600) / 60);
        int seconds = (int) (millisLeft / 1000) % 60;
        String timeLeft;
        if (horas > 0) {
            timeLeft = String.format(Locale.getDefault(), "%d:%02d:%02d", horas, minutos, seconds);
        } else {
            timeLeft = String.format(Locale.getDefault(), "%02d:%02d", minutos, seconds);
        }
        countdownText.setText(timeLeft);
    }

    /**
     * While running, only the pause button is visible. When stopped, Start is hidden if less than
     * one second remains, and Reset is shown only if some of the duration has been used up.
     */
    private void updateButtons() {
        if (running) {
            minutesButton.setVisibility(View.INVISIBLE);
            resetButton.setVisibility(View.INVISIBLE);
            startPauseButton.setText("Pause");
            startPauseButton.setBackgroundResource(R.drawable.fondo_round_red_200);
        } else {
            minutesButton.setVisibility(View.VISIBLE);
            startPauseButton.setText("Start");
            startPauseButton.setBackgroundResource(R.drawable.fondo_round_green_200);
            if (millisLeft < 1000) {
                startPauseButton.setVisibility(View.INVISIBLE);
            } else {
                startPauseButton.setVisibility(View.VISIBLE);
            }
            if (millisLeft < startTimeMillis) {
                resetButton.setVisibility(View.VISIBLE);
            } else {
                resetButton.setVisibility(View.INVISIBLE);
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_countdown, container, false);

        titleText = view.findViewById(R.id.t_titulo);
        // MediaPlayer.create returns a player already prepared for the raw sound, so onFinish can
        // call start() directly.
        alarmPlayer = MediaPlayer.create(getActivity(), R.raw.pito);
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        countdownText = view.findViewById(R.id.text_view_countdown);
        startPauseButton = view.findViewById(R.id.button_start_pause);
        resetButton = view.findViewById(R.id.button_reset);

        startPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (running) {
                    pauseTimer();
                } else {
                    startTimer();
                }
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTimer();
            }
        });
        minutesButton = view.findViewById(R.id.buttonMinutes);
        minutesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TimeDialog builds and shows the dialog in its constructor, so the instance is
                // not kept.
                new FragCounDown.TimeDialog(getActivity());
            }
        });


        return  view;
    }
    public class TimeDialog {
        /**
         * Builds a title-less, transparent-background dialog that fills the screen width and is
         * centred. Its listeners then read the typed number in the selected unit.
         */
        TimeDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_countdown);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();


            Button minutes = dialog.findViewById(R.id.buttonMinutos);
            Button seconds = dialog.findViewById(R.id.buttonSegundos);
            EditText editTextInput = dialog.findViewById(R.id.edit_text_input);


            //Segun hayan tocado el boton que estara marcado por defecto.
            final int[] id_M_S = {1};

            // id_M_S holds 1 for minutes (the default) and 2 for seconds. It is a one-element
            // array because the anonymous listeners can only capture effectively final locals but
            // still need to change the value.
            minutes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seconds.setBackgroundResource(R.drawable.fondo_round_80);
                    minutes.setBackgroundResource(R.drawable.fondo_round_bluee_200);
                    editTextInput.setHint(R.string.enter_minutes);
                    id_M_S[0] = 1;
                }
            });
            seconds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seconds.setBackgroundResource(R.drawable.fondo_round_bluee_200);
                    minutes.setBackgroundResource(R.drawable.fondo_round_80);
                    editTextInput.setHint(R.string.enter_seconds);
                    id_M_S[0] = 2;
                }
            });

            Button cancel = dialog.findViewById(R.id.btn_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });

            Button buttonSet = dialog.findViewById(R.id.button_set);
            buttonSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    String input = editTextInput.getText().toString();
                    // An empty field is rejected before parsing, and the dialog stays open.
                    if (input.length() == 0) {
                        Toast.makeText(getContext() , "Field can't be empty", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    long millisInput = 0;

                    // Converts the input to milliseconds. For example, 5 in minutes mode gives
                    // 300000 ms. In seconds mode, 45 gives 45*60000/60 = 45000 ms, and because the
                    // multiplication happens first, nothing is lost to truncation.
                    if (id_M_S[0] == 1) {
                        millisInput = (Long.parseLong(input)) * 60000;
                    } else if (id_M_S[0] == 2) {
                        millisInput = (Long.parseLong(input)) * 60000/60;
                    }

                    // An entry of 0 gives 0 ms, so it is refused here and the dialog stays open.
                    if (millisInput == 0) {
                        Toast.makeText(getContext() , "Please enter a positive number", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // setStartTime also resets millisLeft to the new duration, and startTimer
                    // starts at once, so confirming the dialog immediately begins the countdown.
                    setStartTime(millisInput);
                    startTimer();

                    dialog.dismiss();

                }
            });

        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the finish message set in onFinish is replaced when the fragment
        // comes back.
        titleText.setText(R.string.CountDown);
        SharedPreferences prefs = getActivity().getSharedPreferences("prefsCount", Context.MODE_PRIVATE);
        // With nothing saved, the duration defaults to 600000 ms (ten minutes), and the time left
        // defaults to that full duration.
        startTimeMillis = prefs.getLong("startTimeInMillis", 600000);
        millisLeft = prefs.getLong("millisLeft", startTimeMillis);
        running = prefs.getBoolean("timerRunning", false);

        // Draws the saved values first, so a stopped timer appears without waiting for a tick.
        updateCountDownText();
        updateButtons();

        if (running) {
            endTime = prefs.getLong("endTime", 0);
            // For example, if the saved end was 30 s in the future and the user returns after 10
            // s, 20000 ms remain and startTimer continues from there. If the end has already
            // passed, the time left is clamped to 0 with no alarm, and the Start button is hidden
            // because less than 1000 ms remain.
            millisLeft = endTime - System.currentTimeMillis();
            if (millisLeft < 0) {
                millisLeft = 0;
                running = false;
                updateCountDownText();
                updateButtons();
            } else {
                startTimer();
            }
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // onStart starts a new timer from the saved state, so this one must not keep counting.
        if (running) {
            timer.cancel();
        }
        SharedPreferences prefs = getActivity().getSharedPreferences("prefsCount", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // All four values are written together so onStart can rebuild the exact state that was
        // shown.
        editor.putLong("startTimeInMillis", startTimeMillis);
        editor.putLong("millisLeft", millisLeft);
        editor.putBoolean("timerRunning", running);
        // Saved even when stopped; onStart reads it only when timerRunning was true.
        editor.putLong("endTime", endTime);

        // apply() writes the preferences in the background without blocking onStop.
        editor.apply();

    }
}
