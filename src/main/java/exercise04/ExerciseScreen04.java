/*
 * Passes PlanDayDialog the name "Plan02" and day number 4; all behaviour comes from that
 * superclass.
 */
package exercise04;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 4 (dia04) of plans 2, 5 and 8, in weeks 1 and 3. */
public class ExerciseScreen04 extends PlanDayDialog {

    public ExerciseScreen04(Context context) {
        super(context, "Plan02", 4);
    }
}
