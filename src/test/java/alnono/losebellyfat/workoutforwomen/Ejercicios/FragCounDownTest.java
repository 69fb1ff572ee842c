/*
 * Robolectric tests of the FragCounDown timer, hosted alone in a plain AppCompatActivity. The
 * buttonMinutes dialog takes a whole number of minutes. Advancing the main looper's clock drives
 * the countdown, and the pause, reset and restart behaviour is checked on the mm:ss text.
 */
package alnono.losebellyfat.workoutforwomen.Ejercicios;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import alnono.losebellyfat.workoutforwomen.R;

@RunWith(RobolectricTestRunner.class)
public class FragCounDownTest {

    /**
     * Kept in a field so the third test can drive the activity through stop and start.
     */
    private ActivityController<AppCompatActivity> controller;

    private AppCompatActivity open() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new FragCounDown()).commitNow();
        return controller.get();
    }

    private static String shown(AppCompatActivity a) {
        return ((TextView) a.findViewById(R.id.text_view_countdown)).getText().toString();
    }

    private static Dialog timeDialog(AppCompatActivity a) {
        a.findViewById(R.id.buttonMinutes).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void enter(Dialog dialog, String input) {
        ((EditText) dialog.findViewById(R.id.edit_text_input)).setText(input);
        dialog.findViewById(R.id.button_set).performClick();
    }

    @Test
    public void oneMinuteCountsDownPausesAndResets() {
        AppCompatActivity a = open();
        // "1" means one minute, so the display starts at 01:00. Ten seconds of looper time leave
        // 00:50.
        enter(timeDialog(a), "1");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("00:50", shown(a));

        Button startPause = a.findViewById(R.id.button_start_pause);
        startPause.performClick();
        // Pausing turns the button label back to "Start". The next ten seconds then leave the time
        // unchanged.
        assertEquals("Start", startPause.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("00:50", shown(a));

        a.findViewById(R.id.button_reset).performClick();
        // Reset goes back to the entered length (01:00), not to the default 10:00.
        assertEquals("01:00", shown(a));
    }

    @Test
    public void emptyAndZeroEntriesAreRefused() {
        AppCompatActivity a = open();
        Dialog dialog = timeDialog(a);
        enter(dialog, "");
        // Empty input only shows a toast. Both refusals leave the dialog open and the display at
        // its default 10:00.
        assertEquals("Field can't be empty", ShadowToast.getTextOfLatestToast());
        enter(dialog, "0");
        assertEquals("Please enter a positive number", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("10:00", shown(a));
    }

    @Test
    public void stoppedAndStartedAgainItShowsTheTimeLeftAndStillPauses() {
        AppCompatActivity a = open();
        enter(timeDialog(a), "1");
        // Stopping the activity stores the timer state, including endTime, in the "prefsCount"
        // preferences.
        controller.pause().stop();
        // The timer keeps a wall-clock end time, which Robolectric's clock does not move: 20 s
        // away are the saved end time brought 20 s nearer.
        SharedPreferences prefs = a.getSharedPreferences("prefsCount", Context.MODE_PRIVATE);
        prefs.edit().putLong("endTime", prefs.getLong("endTime", 0) - 20000).commit();
        controller.start().resume();
        shadowOf(getMainLooper()).idle();
        String left = shown(a);
        // Sixty seconds minus the 20 moved off leaves 40. 39 is also accepted, because the time
        // left is recomputed from wall-clock milliseconds and may fall just under a whole second.
        assertTrue(left, left.matches("00:(39|40)"));

        // The timer was running when stopped, so after the restart this click pauses it. Five
        // seconds later the text must not have changed.
        a.findViewById(R.id.button_start_pause).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(left, shown(a));
    }
}
