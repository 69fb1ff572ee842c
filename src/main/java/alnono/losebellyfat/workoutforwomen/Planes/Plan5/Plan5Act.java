/*
 * Plan 5's screen. PlanAct gets the number 5 and createWeek supplies one fragment per week
 * position.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan5;

import androidx.fragment.app.Fragment;

import alnono.losebellyfat.workoutforwomen.Planes.PlanAct;

public class Plan5Act extends PlanAct {

    public Plan5Act() {
        super(5);
    }

    @Override
    protected Fragment createWeek(int position) {
        // Position 1 is Plan5WeekTwoFragment. Positions 0 and 2 have their own fragments, and any
        // other position gets Plan5Fragment3.
        switch (position) {
            case 0:
                return new Plan5Fragment();
            case 1:
                return new Plan5WeekTwoFragment();
            case 2:
                return new Plan5Fragment2();
            default:
                return new Plan5Fragment3();
        }
    }
}
