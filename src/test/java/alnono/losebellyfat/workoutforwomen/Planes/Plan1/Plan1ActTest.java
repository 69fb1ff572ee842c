/*
 * Checks plan 1's progress bookkeeping and its days-a-week setting through the week pages of its
 * ViewPager2. Ticking a day's check box updates the static percentText, daysLeftText and
 * progressBar fields of Plan1Act. The same numbers must reach the main screen's plan card after
 * going back. Week pages are found by the tags ViewPager2's fragment adapter gives them, "f" plus
 * position, after idling so the page exists. A change made on one week page must be seen by a page
 * that already exists, and choosing five days a week rebuilds the screen so that day 5 opens a
 * workout.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import alnono.losebellyfat.workoutforwomen.MainActivity;
import alnono.losebellyfat.workoutforwomen.R;
import app.planes.PlanesTabsFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class Plan1ActTest {

    /**
     * Idling first lets the pager attach its first page, tagged f0, before that page's view is
     * read.
     */
    static View weekOne(Plan1Act plan) {
        shadowOf(Looper.getMainLooper()).idle();
        return plan.getSupportFragmentManager().findFragmentByTag("f0").getView();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void tickingTwoDaysSetsPercentAndDaysLeftWhichTheCardShows() {
        Plan1Act plan = Robolectric.buildActivity(Plan1Act.class).setup().get();
        // A fresh plan starts at 0 percent.
        assertEquals("0", text(Plan1Act.percentText));
        View week = weekOne(plan);
        week.findViewById(R.id.circle_check_box_01).performClick();
        week.findViewById(R.id.circle_check_box_02).performClick();
        // 2 of 28 days.
        assertEquals("7", text(Plan1Act.percentText));
        // Days left is 28 minus the ticked days: 28 - 2 = 26. The percent is 2 / 28 = 7.14, shown
        // as 7, and the bar gets the same whole number.
        assertEquals("26", text(Plan1Act.daysLeftText));
        assertEquals(7, Plan1Act.progressBar.getProgress());

        // Going back starts MainActivity; the hub built from that intent must show the stored
        // values on plan 1's card.
        plan.onBackPressed();
        Intent hubIntent = shadowOf(plan).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), hubIntent.getComponent().getClassName());
        MainActivity hub = Robolectric.buildActivity(MainActivity.class, hubIntent).setup().get();
        View cards = PlanesTabsFragmentTest.plansPage(hub);
        assertEquals("7", PlanesTabsFragmentTest.text(cards, R.id.txt_percent_1));
        assertEquals("26", PlanesTabsFragmentTest.text(cards, R.id.txt_dias_restantes_1));
    }

    @Test
    public void aWeekPageCountsADayChangedOnAnotherWeekPage() {
        Plan1Act plan = Robolectric.buildActivity(Plan1Act.class).setup().get();
        ViewPager2 pager = plan.findViewById(R.id.pager);
        weekOne(plan).findViewById(R.id.circle_check_box_01).performClick();
        // Moving to week 2 and idling creates page f1 while day 1 is still ticked, so that page
        // exists before the untick.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(0, false);
        // Unticks day 1 on week 1's page.
        weekOne(plan).findViewById(R.id.circle_check_box_01).performClick();
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Day 8 is now the only day done: 1 of 28 days.
        plan.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.circle_check_box_01).performClick();
        // 1 / 28 is 3.57 and the expected text is "4", so the percent is rounded rather than
        // truncated; 28 - 1 = 27 days left.
        assertEquals("4", text(Plan1Act.percentText));
        assertEquals("27", text(Plan1Act.daysLeftText));
    }

    @Test
    public void daysAWeekChoiceChangesWhichButtonsOpenADay() {
        ActivityController<Plan1Act> controller = Robolectric.buildActivity(Plan1Act.class).setup();
        // Four days a week (nothing stored): day 5 is a rest day.
        weekOne(controller.get()).findViewById(R.id.Button05).performClick();
        // A rest day's dialog has no coachTime view, and that absence tells it apart from a
        // workout dialog.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.coachTime));

        controller.get().findViewById(R.id.dias5).performClick();
        // The screen is built anew with the new choice.
        shadowOf(Looper.getMainLooper()).idle();
        // Counting the shown dialogs before the tap lets the next check prove that the tap opened
        // exactly one.
        int shown = ShadowDialog.getShownDialogs().size();
        weekOne(controller.get()).findViewById(R.id.Button05).performClick();
        // One tap opens one dialog: day 5's workout. Day 6 stays a rest day.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.coachTime));
        weekOne(controller.get()).findViewById(R.id.Button06).performClick();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.coachTime));
    }
}
