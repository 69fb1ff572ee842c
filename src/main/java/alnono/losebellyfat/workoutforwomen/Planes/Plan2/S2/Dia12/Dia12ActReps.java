/*
 * Fixes Plan02, day 12 and reps mode, so no countdown fragment is ever added.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan2.S2.Dia12;

import alnono.losebellyfat.workoutforwomen.Planes.DiaAct;

/** Day 12 of plans 2, 5 and 8 in reps mode, started by PlanOptionsDialog. */
public class Dia12ActReps extends DiaAct {

    public Dia12ActReps() {
        super("Plan02", 12, true);
    }
}
