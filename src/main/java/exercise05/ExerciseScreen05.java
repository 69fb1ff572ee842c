/*
 * Passes PlanDayDialog the name "Plan02" and day number 5; all behaviour comes from that
 * superclass.
 */
package exercise05;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 5 (dia05) of plans 2, 5 and 8, in weeks 1 and 3. */
public class ExerciseScreen05 extends PlanDayDialog {

    public ExerciseScreen05(Context context) {
        super(context, "Plan02", 5);
    }
}
