/*
 * Passes PlanDayDialog the name "Plan01" and day number 2; all behaviour comes from that
 * superclass.
 */
package daytwo;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 2 (dia02) of plans 1, 4 and 7, in weeks 1 and 3. */
public class DayTwoWorkout extends PlanDayDialog {

    public DayTwoWorkout(Context context) {
        super(context, "Plan01", 2);
    }
}
