/*
 * Checks what tapping a plan's day button does: a training day's dialog stores the day and
 * equipment choice and starts a player, and a rest day's dialog only closes. tapDay moves the
 * pager to a week, idles so that week's page exists under its "f" plus position tag, taps the
 * button and returns the newest dialog. The player is then built from the intent the plan started,
 * and its header texts show mode, level, day and equipment.
 */
package app.plandays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import alnono.losebellyfat.workoutforwomen.Planes.DiaAct;
import alnono.losebellyfat.workoutforwomen.Planes.Plan1.Plan1Act;
import alnono.losebellyfat.workoutforwomen.Planes.Plan1.S2.Dia10.Dia10ActReps;
import alnono.losebellyfat.workoutforwomen.Planes.Plan4.Plan4Act;
import alnono.losebellyfat.workoutforwomen.R;

@RunWith(RobolectricTestRunner.class)
public class PlanDaysTest {

    /**
     * With smoothScroll false, the pager jumps straight to the week. getLatestDialog returns the
     * last dialog made, so a tap that opens none would hand back an older one.
     */
    static Dialog tapDay(AppCompatActivity plan, int week, int button) {
        ((ViewPager2) plan.findViewById(R.id.pager)).setCurrentItem(week, false);
        shadowOf(Looper.getMainLooper()).idle();
        plan.getSupportFragmentManager().findFragmentByTag("f" + week).getView().findViewById(button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void trainingDayStoresDayAndEquipmentAndStartsThePlayerInTheChosenMode() {
        Plan4Act plan = Robolectric.buildActivity(Plan4Act.class).setup().get();
        // Plan 4's card stores its level in the family file of plans 1, 4 and 7.
        SharedPreferences prefs = plan.getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        // Level 2 is chosen before the tap, and the player below must show it; commit writes
        // synchronously.
        prefs.edit().putBoolean("level1", false).putBoolean("level2", true).commit();

        Dialog day = tapDay(plan, 0, R.id.Button01);
        // The equipment is picked before the mode button, which is the tap that starts the player.
        day.findViewById(R.id.equip3).performClick();
        day.findViewById(R.id.coachTime).performClick();
        assertTrue(prefs.getBoolean("dia01", false));
        // dia10 and equip1 are read with default true, so asserting false proves those keys were
        // written as false, not merely left out.
        assertFalse(prefs.getBoolean("dia10", true));
        assertTrue(prefs.getBoolean("equip3", false));
        assertFalse(prefs.getBoolean("equip1", true));
        Intent started = shadowOf(plan).getNextStartedActivity();
        DiaAct player = Robolectric.buildActivity(DiaAct.class, started).setup().get();
        assertEquals("Coach Time", text(player, R.id.txtModo));
        assertEquals("Level 2", text(player, R.id.txtNivel));
        assertEquals("Day 1", text(player, R.id.txtDia));
        assertEquals("TRX", text(player, R.id.txtEquip));
        // The timed player has a countdown view; the reps player below has none.
        assertNotNull(player.findViewById(R.id.text_view_countdown));

        // Week 2, day 4 is an existing dialog, whose reps player knows its day by its class.
        tapDay(plan, 1, R.id.Button04).findViewById(R.id.coachReps).performClick();
        // Day 1's flag stays set after another day is chosen.
        assertTrue(prefs.getBoolean("dia01", false));
        started = shadowOf(plan).getNextStartedActivity();
        Dia10ActReps reps = Robolectric.buildActivity(Dia10ActReps.class, started).setup().get();
        assertEquals("Coach Reps", text(reps, R.id.txtModo));
        assertEquals("Day 10", text(reps, R.id.txtDia));
        assertEquals("No equipment", text(reps, R.id.txtEquip));
        assertNull(reps.findViewById(R.id.text_view_countdown));
    }

    @Test
    public void restDayOpensTheRestDayDialog() {
        Plan1Act plan = Robolectric.buildActivity(Plan1Act.class).setup().get();
        Dialog rest = tapDay(plan, 0, R.id.Button07);
        View close = rest.findViewById(R.id.buttonCerrar);
        // The dialog's text sits as the second child of the close button's parent.
        assertEquals("Rest day", ((TextView) ((ViewGroup) close.getParent()).getChildAt(1)).getText().toString());
        close.performClick();
        // Close dismisses the dialog.
        assertFalse(rest.isShowing());
    }
}
