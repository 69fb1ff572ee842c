/*
 * Configures PlanDayDialog with "Plan01" and day number 8; all dialog behaviour is inherited
 * unchanged.
 */
package exercise02;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 8 (dia08) of plans 1, 4 and 7, in weeks 2 and 4. */
public class ExerciseActivity02 extends PlanDayDialog {

    public ExerciseActivity02(Context context) {
        super(context, "Plan01", 8);
    }
}
