/*
 * Passes PlanDayDialog the name "Plan01" and day number 1; all behaviour comes from that
 * superclass.
 */
package dayone;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 1 (dia01) of plans 1, 4 and 7, in weeks 1 and 3. */
public class DayOneWorkout extends PlanDayDialog {

    public DayOneWorkout(Context context) {
        super(context, "Plan01", 1);
    }
}
