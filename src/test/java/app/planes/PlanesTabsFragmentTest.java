/*
 * Robolectric tests that put PlanesTabsFragment into a set-up MainActivity and inspect the page of
 * its first tab. plansPage swaps the fragment in, drains the main looper, then fetches the child
 * tagged f0, and text reads a TextView by id. One test stores progress in the Plan04 preferences
 * before the page is built; the other clicks plan 3 and checks which activity starts next.
 */
package app.planes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import alnono.losebellyfat.workoutforwomen.MainActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

@RunWith(RobolectricTestRunner.class)
public class PlanesTabsFragmentTest {

    /** The hub with the plan lists shown, as MainActivity shows them; returns the page of tab 0. */
    public static View plansPage(MainActivity hub) {
        hub.getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new PlanesTabsFragment()).commitNow();
        // Runs the tasks the fragment posted while being created; without this the child tagged f0
        // may not exist yet, and findFragmentByTag returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return hub.getSupportFragmentManager().findFragmentById(R.id.content_main)
                .getChildFragmentManager().findFragmentByTag("f0").getView();
    }

    public static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsShowStoredProgress() {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Written before plansPage so the cards read it when they are created; apply updates the
        // in-memory preferences at once, so the read sees it.
        hub.getSharedPreferences("Plan04", Context.MODE_PRIVATE).edit().putInt("Plan4Percent", 25).putInt("Plan4Dias", 21).apply();
        View page = plansPage(hub);
        assertEquals("25", text(page, R.id.txt_percent_4));
        assertEquals("21", text(page, R.id.txt_dias_restantes_4));
        assertEquals(25, ((ProgressBar) page.findViewById(R.id.progressBar_4)).getProgress());
        // Plan 1 has nothing stored, so its card shows the defaults of 0 percent and 28 days.
        assertEquals("0", text(page, R.id.txt_percent_1));
        assertEquals("28", text(page, R.id.txt_dias_restantes_1));
    }

    @Test
    public void unpaidTapOnPlan3OpensTheSubscriptionScreen() {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        plansPage(hub).findViewById(R.id.planes_3).performClick();
        // getNextStartedActivity gives null if nothing was started, so the chained call then
        // throws instead of failing the assertion.
        assertEquals(SubsActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
