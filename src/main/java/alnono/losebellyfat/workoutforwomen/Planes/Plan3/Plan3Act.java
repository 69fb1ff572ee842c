/*
 * Plan 3's screen, taken entirely from PlanAct with the number 3.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan3;

import alnono.losebellyfat.workoutforwomen.Planes.PlanAct;

public class Plan3Act extends PlanAct {

    public Plan3Act() {
        super(3);
    }
}
