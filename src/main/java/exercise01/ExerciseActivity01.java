/*
 * Configures PlanDayDialog with "Plan01" and day number 7; all dialog behaviour is inherited
 * unchanged.
 */
package exercise01;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 7 (dia07) of plans 1, 4 and 7, in weeks 2 and 4. */
public class ExerciseActivity01 extends PlanDayDialog {

    public ExerciseActivity01(Context context) {
        super(context, "Plan01", 7);
    }
}
