/*
 * Construction alone shows the day: the superclass gets plan key "Plan02" and day number 8.
 */
package plan5day02;

import android.content.Context;

import app.plandays.PlanDayDialog;

/** Day 8 (dia08) of plans 2, 5 and 8, in weeks 2 and 4. */
public class Plan5Day02Activity extends PlanDayDialog {

    public Plan5Day02Activity(Context context) {
        super(context, "Plan02", 8);
    }
}
