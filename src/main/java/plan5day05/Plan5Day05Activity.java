/*
 * Construction alone shows the day: the superclass gets plan key "Plan02" and day number 11.
 */
package plan5day05;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 11 (dia11) of plans 2, 5 and 8, in weeks 2 and 4. */
public class Plan5Day05Activity extends PlanDayDialog {

    public Plan5Day05Activity(Context context) {
        super(context, "Plan02", 11);
    }
}
