/*
 * Configures PlanDayDialog with "Plan01" and day number 11; all dialog behaviour is inherited
 * unchanged.
 */
package exercise06;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 11 (dia11) of plans 1, 4 and 7, in weeks 2 and 4. */
public class ExerciseActivity06 extends PlanDayDialog {

    public ExerciseActivity06(Context context) {
        super(context, "Plan01", 11);
    }
}
