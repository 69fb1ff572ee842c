/*
 * Passes PlanDayDialog the name "Plan01" and day number 4; all behaviour comes from that
 * superclass.
 */
package dayfour;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 4 (dia04) of plans 1, 4 and 7, in weeks 1 and 3. */
public class DayFourWorkout extends PlanDayDialog {

    public DayFourWorkout(Context context) {
        super(context, "Plan01", 4);
    }
}
