/*
 * Fixes Plan02, day 9 and reps mode in a no-argument constructor that Android can call.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan2.S2.Dia09;

import alnono.losebellyfat.workoutforwomen.Planes.DiaAct;

/** Day 9 of plans 2, 5 and 8 in reps mode, started by PlanChoiceDialog. */
public class Dia09ActReps extends DiaAct {

    public Dia09ActReps() {
        super("Plan02", 9, true);
    }
}
