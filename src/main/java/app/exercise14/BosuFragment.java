/*
 * Supplies day 2's bosu pager with one new page per tab. Tabs 0 and 6 are both DayListFragment
 * over different lists, and tabs 1 to 5 are classes of this package.
 */
package app.exercise14;

import androidx.fragment.app.Fragment;

import app.routinedays.DayListFragment;
import app.exercise7.ExerciseTabsFragment;

/**
 * Day 2's bosu exercises, one tab per muscle group.
 */
public class BosuFragment extends ExerciseTabsFragment {

    @Override
    protected Fragment createPage(int pos) {
        switch (pos) {
            // Tab 0's entries use day-2 keys such as D2_M1_07_01_Notas_55.
            case 0:
                // The first commit holds this muscle group's bosu list for other days only.
                return new DayListFragment(2, "M1_07");
            case 1:
                return new ExerciseListFragment();
            case 2:
                return new ExerciseListFragment2();
            case 3:
                return new ExerciseListFragment3();
            case 4:
                return new ExerciseListM5Fragment();
            case 5:
                return new ExerciseListM6Fragment();
            // This tab uses the same day with the M7_07 list, so its keys start with D2_M7_07_.
            case 6:
                // The first commit holds this muscle group's bosu list for other days only.
                return new DayListFragment(2, "M7_07");
        }
        // Any other position gets a blank Fragment, so the pager never receives null.
        return new Fragment();
    }
}
