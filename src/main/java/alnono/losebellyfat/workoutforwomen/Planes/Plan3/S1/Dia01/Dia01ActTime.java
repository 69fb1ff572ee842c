/*
 * Fixes Plan03, day 1 and time mode. The level and equipment are read from the Plan03 file.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan3.S1.Dia01;

import alnono.losebellyfat.workoutforwomen.Planes.DiaAct;

/** Day 1 of plans 3, 6 and 9 in time mode, started by PlanSetupDialog. */
public class Dia01ActTime extends DiaAct {

    public Dia01ActTime() {
        super("Plan03", 1, false);
    }
}
