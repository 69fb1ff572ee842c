/*
 * Plan 1's screen. PlanAct gets the number 1 and asks createWeek for one fragment per week
 * position.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan1;

import androidx.fragment.app.Fragment;

import alnono.losebellyfat.workoutforwomen.Planes.PlanAct;

public class Plan1Act extends PlanAct {

    public Plan1Act() {
        super(1);
    }

    @Override
    protected Fragment createWeek(int position) {
        // Positions 0 to 2 get their own fragments, and any other position gets
        // Plan1WeekFourFragment.
        switch (position) {
            case 0:
                return new Plan1Fragment();
            case 1:
                return new Plan1Fragment2();
            case 2:
                return new Plan1DayFragment();
            default:
                return new Plan1WeekFourFragment();
        }
    }
}
