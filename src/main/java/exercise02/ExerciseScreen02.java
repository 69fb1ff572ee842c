/*
 * Passes PlanDayDialog the name "Plan02" and day number 2; all behaviour comes from that
 * superclass.
 */
package exercise02;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 2 (dia02) of plans 2, 5 and 8, in weeks 1 and 3. */
public class ExerciseScreen02 extends PlanDayDialog {

    public ExerciseScreen02(Context context) {
        super(context, "Plan02", 2);
    }
}
