/*
 * Configures PlanDayDialog with "Plan01" and day number 12; all dialog behaviour is inherited
 * unchanged.
 */
package exercise07;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 12 (dia12) of plans 1, 4 and 7, in weeks 2 and 4. */
public class ExerciseActivity07 extends PlanDayDialog {

    public ExerciseActivity07(Context context) {
        super(context, "Plan01", 12);
    }
}
