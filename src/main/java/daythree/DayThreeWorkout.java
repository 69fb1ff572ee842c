/*
 * Passes PlanDayDialog the name "Plan01" and day number 3; all behaviour comes from that
 * superclass.
 */
package daythree;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 3 (dia03) of plans 1, 4 and 7, in weeks 1 and 3. */
public class DayThreeWorkout extends PlanDayDialog {

    public DayThreeWorkout(Context context) {
        super(context, "Plan01", 3);
    }
}
