/*
 * Construction alone shows the day: the superclass gets plan key "Plan02" and day number 7.
 */
package plan5day01;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 7 (dia07) of plans 2, 5 and 8, in weeks 2 and 4. */
public class Plan5Day01Activity extends PlanDayDialog {

    public Plan5Day01Activity(Context context) {
        super(context, "Plan02", 7);
    }
}
