/*
 * Plan 4's screen. PlanAct gets the number 4 and calls createWeek once for each week position it
 * needs.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan4;

import androidx.fragment.app.Fragment;

import alnono.losebellyfat.workoutforwomen.Planes.PlanAct;

public class Plan4Act extends PlanAct {

    public Plan4Act() {
        super(4);
    }

    @Override
    protected Fragment createWeek(int position) {
        // Positions 0 to 2 map to their own fragments, and every other position gets
        // PlanFourWorkoutFragment.
        switch (position) {
            case 0:
                return new Plan4Fragment();
            case 1:
                return new Plan4Fragment2();
            case 2:
                return new Plan4Fragment3();
            default:
                return new PlanFourWorkoutFragment();
        }
    }
}
