/*
 * Passes PlanDayDialog the name "Plan01" and day number 5; all behaviour comes from that
 * superclass.
 */
package dayfive;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 5 (dia05) of plans 1, 4 and 7, in weeks 1 and 3. */
public class DayFiveWorkout extends PlanDayDialog {

    public DayFiveWorkout(Context context) {
        super(context, "Plan01", 5);
    }
}
