/*
 * Fixes Plan02, day 10 and reps mode. Because file is set, onCreate never reads the intent extras.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan2.S2.Dia10;

import alnono.losebellyfat.workoutforwomen.Planes.DiaAct;

/** Day 10 of plans 2, 5 and 8 in reps mode, started by Plan2EquipmentDialog. */
public class Dia10ActReps extends DiaAct {

    public Dia10ActReps() {
        super("Plan02", 10, true);
    }
}
