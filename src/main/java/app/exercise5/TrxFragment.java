/*
 * Supplies day 4's TRX pager with a new page for each of the seven tab positions. All seven pages
 * come from this package's own fragment classes.
 */
package app.exercise5;

import androidx.fragment.app.Fragment;

import app.exercise7.ExerciseTabsFragment;

/**
 * Day 4's TRX exercises, one tab per muscle group.
 */
public class TrxFragment extends ExerciseTabsFragment {

    @Override
    protected Fragment createPage(int pos) {
        switch (pos) {
            case 0:
                return new Module1ExerciseFragment();
            case 1:
                return new Module2ExerciseFragment();
            case 2:
                return new Module3ExerciseFragment();
            case 3:
                return new WorkoutM4Fragment();
            case 4:
                return new WorkoutM5Fragment();
            case 5:
                return new Month6ExerciseFragment();
            case 6:
                return new Month7ExerciseFragment();
        }
        // Any position outside 0 to 6 gets an empty Fragment instead of null.
        return new Fragment();
    }
}
