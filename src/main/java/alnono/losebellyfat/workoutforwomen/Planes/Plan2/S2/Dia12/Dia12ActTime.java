/*
 * Fixes Plan02, day 12 and time mode, so the countdown fragment is added on first creation.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan2.S2.Dia12;

import alnono.losebellyfat.workoutforwomen.Planes.DiaAct;

/** Day 12 of plans 2, 5 and 8 in time mode, started by PlanOptionsDialog. */
public class Dia12ActTime extends DiaAct {

    public Dia12ActTime() {
        super("Plan02", 12, false);
    }
}
