/*
 * Constructing a workout is its whole action: M7Activity starts at once from the given context,
 * with the int extra "tab" choosing its tab (0 here, 1 to 6 in the subclasses).
 */
package firstworkout;

import android.content.Context;
import android.content.Intent;

import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.M7.M7Activity;

/**
 * Workout 1 of muscle 7, without equipment. The first commit holds the seven workouts' exercises
 * only as M7Activity's equipment tabs, so each workout opens that screen on its own tab. The other
 * six workouts pass their tab to the second constructor.
 */
public class FirstWorkout {

    public FirstWorkout(Context context) {
        this(context, 0);
    }

    protected FirstWorkout(Context context, int tab) {
        Intent intent = new Intent(context, M7Activity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }
}
