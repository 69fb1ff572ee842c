/*
 * Maps each tab position from 0 to 6 to its own exercise fragment class, making a new instance on
 * each call to the createPage override of ExerciseTabsFragment.
 */
package app.routine4;

import androidx.fragment.app.Fragment;

import app.exercise7.ExerciseTabsFragment;

/**
 * Day 3's TRX exercises, one tab per muscle group.
 */
public class TrxFragment extends ExerciseTabsFragment {

    @Override
    protected Fragment createPage(int pos) {
        switch (pos) {
            case 0:
                return new WorkoutModule1Fragment();
            case 1:
                return new WorkoutModule2Fragment();
            case 2:
                return new WorkoutModule3Fragment();
            case 3:
                return new WorkoutM4Fragment();
            case 4:
                return new WorkoutM5Fragment();
            case 5:
                return new Day6ExercisesFragment();
            case 6:
                return new Day7ExercisesFragment();
        }
        // Any position outside 0 to 6 falls through to an empty plain Fragment rather than an
        // error.
        return new Fragment();
    }
}
