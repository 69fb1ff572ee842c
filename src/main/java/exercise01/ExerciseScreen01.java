/*
 * Passes PlanDayDialog the name "Plan02" and day number 1; all behaviour comes from that
 * superclass.
 */
package exercise01;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 1 (dia01) of plans 2, 5 and 8, in weeks 1 and 3. */
public class ExerciseScreen01 extends PlanDayDialog {

    public ExerciseScreen01(Context context) {
        super(context, "Plan02", 1);
    }
}
