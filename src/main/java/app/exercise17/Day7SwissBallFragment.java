/*
 * Supplies day 7's swiss ball pager with a fresh page for each of the seven tab positions. Tab 6
 * is the shared DayListFragment keyed to day 7, and the rest are classes of this package.
 */
package app.exercise17;

import androidx.fragment.app.Fragment;

import app.routinedays.DayListFragment;
import app.exercise7.ExerciseTabsFragment;

/**
 * Day 7's swiss ball exercises, one tab per muscle group.
 */
public class Day7SwissBallFragment extends ExerciseTabsFragment {

    @Override
    protected Fragment createPage(int pos) {
        switch (pos) {
            case 0:
                return new ModuleOneExerciseFragment();
            case 1:
                return new ModuleTwoExerciseFragment();
            case 2:
                return new ExerciseListFragment();
            case 3:
                return new ExerciseFragment();
            case 4:
                return new RoutineM5Fragment();
            case 5:
                return new RoutineM6Fragment();
            // That list's first row is numbered 5, so its notes key is D7_M7_05_05_Notas_59.
            case 6:
                // The first commit holds this muscle group's swiss ball list for other days only.
                return new DayListFragment(7, "M7_05");
        }
        // Unknown positions get an empty Fragment rather than null.
        return new Fragment();
    }
}
