package app.routine2;

import androidx.fragment.app.Fragment;

import app.routinedays.DayListFragment;
import app.exercise7.ExerciseTabsFragment;

/**
 * Day 6's TRX exercises, one tab per muscle group.
 */
public class Day6TrxFragment extends ExerciseTabsFragment {

    @Override
    protected Fragment createPage(int pos) {
        switch (pos) {
            case 0:
                // The first commit holds this muscle group's TRX list for other days only.
                return new DayListFragment(6, "M1_06");
            case 1:
                return new Routine2Fragment();
            case 2:
                return new Routine3Fragment();
            case 3:
                return new ExerciseFragmentM4();
            case 4:
                return new ExerciseFragmentM5();
            case 5:
                return new RoutineExerciseFragmentA();
            case 6:
                return new RoutineExerciseFragmentB();
        }
        return new Fragment();
    }
}
