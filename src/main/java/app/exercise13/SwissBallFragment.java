/*
 * Supplies day 3's swiss ball pager with a new page for each tab position from 0 to 6. Only the
 * last tab uses the shared DayListFragment; the other six are classes of this package.
 */
package app.exercise13;

import androidx.fragment.app.Fragment;

import app.routinedays.DayListFragment;
import app.exercise7.ExerciseTabsFragment;

/**
 * Day 3's swiss ball exercises, one tab per muscle group.
 */
public class SwissBallFragment extends ExerciseTabsFragment {

    @Override
    protected Fragment createPage(int pos) {
        switch (pos) {
            case 0:
                return new Module1ExerciseFragment();
            case 1:
                return new Module2ExerciseFragment();
            case 2:
                return new ExerciseListFragment();
            case 3:
                return new ExerciseListFragment2();
            case 4:
                return new WorkoutDay5Fragment();
            case 5:
                return new WorkoutDay6Fragment();
            // With day 3, the second entry of that list saves under D3_M7_05_02_Reps_56.
            case 6:
                // The first commit holds this muscle group's swiss ball list for other days only.
                return new DayListFragment(3, "M7_05");
        }
        // Positions outside 0 to 6 fall through to an empty Fragment instead of null.
        return new Fragment();
    }
}
