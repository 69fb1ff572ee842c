/*
 * Supplies day 7's TRX pager with a newly built page for each tab position from 0 to 6, each from
 * a class of this package. No shared day list is used here.
 */
package app.exercise18;

import androidx.fragment.app.Fragment;

import app.exercise7.ExerciseTabsFragment;

/**
 * Day 7's TRX exercises, one tab per muscle group.
 */
public class Day7TrxFragment extends ExerciseTabsFragment {

    @Override
    protected Fragment createPage(int pos) {
        switch (pos) {
            case 0:
                return new MuscleOneExerciseFragment();
            case 1:
                return new MuscleTwoExerciseFragment();
            case 2:
                return new MuscleThreeExerciseFragment();
            case 3:
                return new Module4ExerciseFragment();
            case 4:
                return new Module5ExerciseFragment();
            case 5:
                return new Week6ExerciseFragment();
            case 6:
                return new Week7ExerciseFragment();
        }
        // Positions past the seven tabs yield a blank Fragment, so the method never returns null.
        return new Fragment();
    }
}
