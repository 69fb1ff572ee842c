package thirdworkout;

import android.content.Context;

import firstworkout.FirstWorkout;

/**
 * Workout 3 of muscle 7, with the medicine ball: M7Activity on tab 2.
 */
public class ThirdWorkout extends FirstWorkout {

    public ThirdWorkout(Context context) {
        super(context, 2);
    }
}
