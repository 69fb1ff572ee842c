/*
 * Fixes Plan03, day 1 and reps mode. The level and equipment come from the Plan03 file.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan3.S1.Dia01;

import alnono.losebellyfat.workoutforwomen.Planes.DiaAct;

/** Day 1 of plans 3, 6 and 9 in reps mode, started by PlanSetupDialog. */
public class Dia01ActReps extends DiaAct {

    public Dia01ActReps() {
        super("Plan03", 1, true);
    }
}
