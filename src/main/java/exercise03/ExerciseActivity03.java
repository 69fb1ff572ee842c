/*
 * Configures PlanDayDialog with "Plan01" and day number 9; all dialog behaviour is inherited
 * unchanged.
 */
package exercise03;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 9 (dia09) of plans 1, 4 and 7, in weeks 2 and 4. */
public class ExerciseActivity03 extends PlanDayDialog {

    public ExerciseActivity03(Context context) {
        super(context, "Plan01", 9);
    }
}
