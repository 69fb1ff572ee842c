/*
 * Supplies the pages of a tabbed exercise screen: ExerciseTabsFragment calls createPage with a
 * zero-based position, and positions 0 to 6 each get a newly built fragment.
 */
package app.workout;

import androidx.fragment.app.Fragment;

import app.exercise7.ExerciseTabsFragment;

/**
 * Day 2's TRX exercises, one tab per muscle group.
 */
public class TrxFragment extends ExerciseTabsFragment {

    @Override
    protected Fragment createPage(int pos) {
        switch (pos) {
            case 0:
                return new Module1Fragment();
            case 1:
                return new Module2Fragment();
            case 2:
                return new Module3Fragment();
            case 3:
                return new Routine4Fragment();
            case 4:
                return new Routine5Fragment();
            case 5:
                return new Month6ExerciseFragment();
            case 6:
                return new Month7ExerciseFragment();
        }
        // Positions beyond 6, or below 0, get a blank Fragment rather than null.
        return new Fragment();
    }
}
