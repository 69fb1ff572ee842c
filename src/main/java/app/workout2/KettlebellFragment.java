/*
 * Builds the tab pages of a kettlebell screen for ExerciseTabsFragment, which calls createPage by
 * zero-based position; only position 0 uses the shared DayListFragment, given day 3 and list key
 * "M1_03", while positions 1 to 6 get their own fragment types.
 */
package app.workout2;

import androidx.fragment.app.Fragment;

import app.routinedays.DayListFragment;
import app.exercise7.ExerciseTabsFragment;

/**
 * Day 3's kettlebell exercises, one tab per muscle group.
 */
public class KettlebellFragment extends ExerciseTabsFragment {

    @Override
    protected Fragment createPage(int pos) {
        switch (pos) {
            case 0:
                // The first commit holds this muscle group's kettlebell list for other days only.
                return new DayListFragment(3, "M1_03");
            case 1:
                return new ExerciseListFragment();
            case 2:
                return new ExerciseListFragment2();
            case 3:
                return new ExerciseFragment();
            case 4:
                return new ExerciseListFragment3();
            case 5:
                return new RoutineExerciseFragment();
            case 6:
                return new WorkoutListFragment();
        }
        // Unknown positions get a blank Fragment.
        return new Fragment();
    }
}
