package secondworkout;

import android.content.Context;

import firstworkout.FirstWorkout;

/**
 * Workout 2 of muscle 7, with the bands: M7Activity on tab 1.
 */
public class SecondWorkout extends FirstWorkout {

    public SecondWorkout(Context context) {
        super(context, 1);
    }
}
