/*
 * Fixes file Plan01, day 10 and time mode, so the countdown runs without intent extras.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan1.S2.Dia10;

import alnono.losebellyfat.workoutforwomen.Planes.DiaAct;

/** Day 10 of plans 1, 4 and 7 in time mode, started by EquipmentDialog. */
public class Dia10ActTime extends DiaAct {

    public Dia10ActTime() {
        super("Plan01", 10, false);
    }
}
