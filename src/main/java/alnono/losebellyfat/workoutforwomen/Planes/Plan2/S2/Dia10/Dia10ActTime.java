/*
 * Fixes Plan02, day 10 and time mode. Because file is set, onCreate never reads the intent extras.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan2.S2.Dia10;

import alnono.losebellyfat.workoutforwomen.Planes.DiaAct;

/** Day 10 of plans 2, 5 and 8 in time mode, started by Plan2EquipmentDialog. */
public class Dia10ActTime extends DiaAct {

    public Dia10ActTime() {
        super("Plan02", 10, false);
    }
}
