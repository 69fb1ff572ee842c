/*
 * Opens plan 7's screen with its own four week pages in place of the shared PlanWeekFragment; the
 * pager in PlanAct asks for positions 0 to 3 only.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan7;

import androidx.fragment.app.Fragment;

import alnono.losebellyfat.workoutforwomen.Planes.PlanAct;

public class Plan7Act extends PlanAct {

    public Plan7Act() {
        super(7);
    }

    @Override
    protected Fragment createWeek(int position) {
        switch (position) {
            case 0:
                return new Plan7Fragment();
            case 1:
                return new Plan7Fragment2();
            case 2:
                return new Plan7Fragment3();
            default:
                // Position 3, week 4; no higher position is ever requested.
                return new Plan7DaysFragment();
        }
    }
}
