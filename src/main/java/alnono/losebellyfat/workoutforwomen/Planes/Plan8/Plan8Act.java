/*
 * Opens plan 8's screen with its own four week pages in place of the shared PlanWeekFragment; the
 * pager in PlanAct asks for positions 0 to 3 only.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan8;

import androidx.fragment.app.Fragment;

import alnono.losebellyfat.workoutforwomen.Planes.PlanAct;

public class Plan8Act extends PlanAct {

    public Plan8Act() {
        super(8);
    }

    @Override
    protected Fragment createWeek(int position) {
        switch (position) {
            case 0:
                return new Plan8DaysFragment();
            case 1:
                return new Plan8Fragment();
            case 2:
                return new WorkoutPlan8Fragment();
            default:
                // Position 3, week 4; no higher position is ever requested.
                return new Plan8Fragment2();
        }
    }
}
