/*
 * Reuses FirstWorkout unchanged, only passing the number 4 to its constructor alongside the
 * context.
 */
package fifthworkout;

import android.content.Context;

import firstworkout.FirstWorkout;

/**
 * Workout 5 of muscle 7, with the Swiss ball: M7Activity on tab 4.
 */
public class FifthWorkout extends FirstWorkout {

    public FifthWorkout(Context context) {
        super(context, 4);
    }
}
