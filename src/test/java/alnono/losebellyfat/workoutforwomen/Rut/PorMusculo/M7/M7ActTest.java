/*
 * Checks which workout buttons on M7Act open their exercises, offer an unlock dialog or send the
 * user to SubsActivity, with and without a purchase. The click helper taps a button and returns
 * the activity that tap started, or null when the tap only opened a dialog. The purchase test
 * passes the purchase flag key to BillingClient's test setting, buys on SubsActivity and then
 * rebuilds M7Act, so the unlocked state must come from what the purchase stored.
 */
package alnono.losebellyfat.workoutforwomen.Rut.PorMusculo.M7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.M7.M7Activity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

@RunWith(RobolectricTestRunner.class)
public class M7ActTest {

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only the
     * start caused by that tap.
     */
    private static Intent click(M7Act act, int button) {
        act.findViewById(button).performClick();
        return shadowOf(act).getNextStartedActivity();
    }

    /**
     * Runs after every test, calling setPaidForTest with no keys after a test that passed one.
     */
    @After
    public void unpaid() {
        BillingClient.setPaidForTest();
    }

    @Test
    public void workoutOneOpensItsExercises() {
        M7Act act = Robolectric.setupActivity(M7Act.class);
        Intent workout = click(act, R.id.Wb1);
        assertEquals(M7Activity.class.getName(), workout.getComponent().getClassName());

        M7Activity list = Robolectric.buildActivity(M7Activity.class, workout).setup().get();
        ShadowLooper.idleMainLooper();
        // Workout 1 opens the pager at page 0 and workout 5 below opens page 4, so for both the
        // page is the workout number minus one.
        assertEquals(0, ((ViewPager2) list.findViewById(R.id.pager)).getCurrentItem());
        RecyclerView exercises = list.findViewById(R.id.recicladort);
        // Page 0's list holds 25 exercises.
        assertEquals(25, exercises.getAdapter().getItemCount());
    }

    @Test
    public void workoutTwoUnpaidOffersAVideoThatIsNotReady() {
        M7Act act = Robolectric.setupActivity(M7Act.class);
        // Unpaid, workout 2 starts nothing and shows a dialog instead.
        assertNull(click(act, R.id.Wb2));
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.linear_videoRec).performClick();
        // With no ad loaded, the video option only shows this toast and starts no activity.
        assertEquals("Ads is not ready yet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void workoutFiveUnpaidOpensTheSubscriptionScreen() {
        M7Act act = Robolectric.setupActivity(M7Act.class);
        assertEquals(SubsActivity.class.getName(), click(act, R.id.Wb5).getComponent().getClassName());
    }

    @Test
    public void afterAPurchaseTheLocksAreHiddenAndWorkoutFiveOpens() {
        // The key given here is the one the buttonPurchase tap below writes; SubsActivityTest
        // shows that a tap whose key was not given stores nothing.
        BillingClient.setPaidForTest(SubsActivity.purchaseFlagKey);
        Intent subs = click(Robolectric.setupActivity(M7Act.class), R.id.Wb5);
        Robolectric.buildActivity(SubsActivity.class, subs).setup().get()
                .findViewById(R.id.buttonPurchase).performClick();
        // Runs any tasks the purchase queued on the main looper before M7Act is rebuilt.
        ShadowLooper.idleMainLooper();

        M7Act act = Robolectric.setupActivity(M7Act.class);
        // All six lock overlays, for workouts 2 to 7, must be GONE on a fresh M7Act.
        for (int lock : new int[] {R.id.linearPro2, R.id.linearPro3, R.id.linearPro4,
                R.id.linearPro5, R.id.linearPro6, R.id.linearPro7}) {
            assertEquals(View.GONE, act.findViewById(lock).getVisibility());
        }
        Intent workout = click(act, R.id.Wb5);
        assertEquals(M7Activity.class.getName(), workout.getComponent().getClassName());
        M7Activity list = Robolectric.buildActivity(M7Activity.class, workout).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(4, ((ViewPager2) list.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(list.getString(R.string.swisBall), ((TextView) list.findViewById(R.id.titulo_desc)).getText().toString());
    }
}
