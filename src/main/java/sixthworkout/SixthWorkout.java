package sixthworkout;

import android.content.Context;

import firstworkout.FirstWorkout;

/**
 * Workout 6 of muscle 7, with the TRX: M7Activity on tab 5.
 */
public class SixthWorkout extends FirstWorkout {

    public SixthWorkout(Context context) {
        super(context, 5);
    }
}
