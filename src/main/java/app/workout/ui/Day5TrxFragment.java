/*
 * Supplies the seven tab pages of another TRX screen: ExerciseTabsFragment calls createPage with a
 * zero-based position, and each of positions 0 to 6 gets a new instance of its own fragment type.
 */
package app.workout.ui;

import androidx.fragment.app.Fragment;

import app.exercise7.ExerciseTabsFragment;

/**
 * Day 5's TRX exercises, one tab per muscle group.
 */
public class Day5TrxFragment extends ExerciseTabsFragment {

    @Override
    protected Fragment createPage(int pos) {
        switch (pos) {
            case 0:
                return new Routine1Fragment();
            case 1:
                return new Routine2Fragment();
            case 2:
                return new Routine3Fragment();
            case 3:
                return new Routine4ExerciseFragment();
            case 4:
                return new Routine5ExerciseFragment();
            case 5:
                return new ExerciseListFragment();
            case 6:
                return new ExerciseListFragmentWeek7();
        }
        // Any other position yields a blank Fragment, never null.
        return new Fragment();
    }
}
