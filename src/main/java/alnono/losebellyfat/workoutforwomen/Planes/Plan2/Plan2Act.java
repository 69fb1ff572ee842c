/*
 * Plan 2's screen. PlanAct gets the number 2 and calls createWeek for each week position it shows.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan2;

import androidx.fragment.app.Fragment;

import alnono.losebellyfat.workoutforwomen.Planes.PlanAct;

public class Plan2Act extends PlanAct {

    public Plan2Act() {
        super(2);
    }

    @Override
    protected Fragment createWeek(int position) {
        // Positions 0 to 2 have their own fragments, and any other position gets Plan2Fragment2.
        switch (position) {
            case 0:
                return new Plan2Fragment();
            case 1:
                return new WorkoutPlan2Fragment();
            case 2:
                return new WorkoutPlan2Fragment2();
            default:
                return new Plan2Fragment2();
        }
    }
}
