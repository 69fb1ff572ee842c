package seventhworkout;

import android.content.Context;

import firstworkout.FirstWorkout;

/**
 * Workout 7 of muscle 7, with the bosu: M7Activity on tab 6.
 */
public class SeventhWorkout extends FirstWorkout {

    public SeventhWorkout(Context context) {
        super(context, 6);
    }
}
