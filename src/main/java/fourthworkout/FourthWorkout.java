/*
 * Construction alone opens M7Activity on tab 3, through FirstWorkout's protected constructor.
 */
package fourthworkout;

import android.content.Context;

import firstworkout.FirstWorkout;

/**
 * Workout 4 of muscle 7, with the kettlebell: M7Activity on tab 3.
 */
public class FourthWorkout extends FirstWorkout {

    public FourthWorkout(Context context) {
        super(context, 3);
    }
}
