/*
 * Passes PlanDayDialog the name "Plan02" and day number 3; all behaviour comes from that
 * superclass.
 */
package exercise03;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 3 (dia03) of plans 2, 5 and 8, in weeks 1 and 3. */
public class ExerciseScreen03 extends PlanDayDialog {

    public ExerciseScreen03(Context context) {
        super(context, "Plan02", 3);
    }
}
