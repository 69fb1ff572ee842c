/*
 * Fixes Plan03, day 2 and reps mode through DiaAct's protected constructor, with no extras needed.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan3.S1.Dia02;

import alnono.losebellyfat.workoutforwomen.Planes.DiaAct;

/** Day 2 of plans 3, 6 and 9 in reps mode, started by WorkoutPlanDialog. */
public class Dia02ActReps extends DiaAct {

    public Dia02ActReps() {
        super("Plan03", 2, true);
    }
}
