/*
 * Passes PlanDayDialog the name "Plan02" and day number 6; all behaviour comes from that
 * superclass.
 */
package exercise06;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 6 (dia06) of plans 2, 5 and 8, in weeks 1 and 3. */
public class ExerciseScreen06 extends PlanDayDialog {

    public ExerciseScreen06(Context context) {
        super(context, "Plan02", 6);
    }
}
