/*
 * Passes PlanDayDialog the name "Plan01" and day number 6; all behaviour comes from that
 * superclass.
 */
package daysix;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 6 (dia06) of plans 1, 4 and 7, in weeks 1 and 3. */
public class DaySixWorkout extends PlanDayDialog {

    public DaySixWorkout(Context context) {
        super(context, "Plan01", 6);
    }
}
