/*
 * Fixes Plan02, day 9 and time mode, so DiaAct ignores any extras and shows the countdown.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan2.S2.Dia09;

import alnono.losebellyfat.workoutforwomen.Planes.DiaAct;

/** Day 9 of plans 2, 5 and 8 in time mode, started by PlanChoiceDialog. */
public class Dia09ActTime extends DiaAct {

    public Dia09ActTime() {
        super("Plan02", 9, false);
    }
}
