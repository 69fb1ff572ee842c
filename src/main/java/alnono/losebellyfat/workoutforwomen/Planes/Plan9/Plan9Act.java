/*
 * Opens plan 9's screen, whose week pages come from PlanWeekFragment.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan9;

import alnono.losebellyfat.workoutforwomen.Planes.PlanAct;

public class Plan9Act extends PlanAct {

    public Plan9Act() {
        super(9);
    }
}
