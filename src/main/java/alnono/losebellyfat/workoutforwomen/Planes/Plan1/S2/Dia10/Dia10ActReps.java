/*
 * Fixes file Plan01, day 10 and reps mode, so it starts without any intent extras.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan1.S2.Dia10;

import alnono.losebellyfat.workoutforwomen.Planes.DiaAct;

/** Day 10 of plans 1, 4 and 7 in reps mode, started by EquipmentDialog. */
public class Dia10ActReps extends DiaAct {

    public Dia10ActReps() {
        super("Plan01", 10, true);
    }
}
