/*
 * Opens plan 6's screen, whose week pages come from PlanWeekFragment.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan6;

import alnono.losebellyfat.workoutforwomen.Planes.PlanAct;

public class Plan6Act extends PlanAct {

    public Plan6Act() {
        super(6);
    }
}
