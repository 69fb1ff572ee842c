package app.routine;

import androidx.fragment.app.Fragment;

import app.routinedays.DayListFragment;
import app.exercise7.ExerciseTabsFragment;

/**
 * Day 6's swiss ball exercises, one tab per muscle group.
 */
public class Day6SwissBallFragment extends ExerciseTabsFragment {

    @Override
    protected Fragment createPage(int pos) {
        switch (pos) {
            case 0:
                return new ExerciseListFragmentOne();
            case 1:
                return new ExerciseListFragmentTwo();
            case 2:
                return new ExerciseListFragment();
            case 3:
                return new ExerciseFragment();
            case 4:
                return new RoutineFragment();
            case 5:
                return new SecondRoutineFragment();
            case 6:
                // The first commit holds this muscle group's swiss ball list for other days only.
                return new DayListFragment(6, "M7_05");
        }
        return new Fragment();
    }
}
