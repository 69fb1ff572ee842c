/*
 * Builds the tab pages of a second kettlebell screen as ExerciseTabsFragment requests them through
 * createPage: position 0 is the shared DayListFragment with day 5 and key "M1_03", and positions 1
 * to 6 each get a new fragment of their own type.
 */
package app.workout4;

import androidx.fragment.app.Fragment;

import app.routinedays.DayListFragment;
import app.exercise7.ExerciseTabsFragment;

/**
 * Day 5's kettlebell exercises, one tab per muscle group.
 */
public class TabsFragment extends ExerciseTabsFragment {

    @Override
    protected Fragment createPage(int pos) {
        switch (pos) {
            case 0:
                // The first commit holds this muscle group's kettlebell list for other days only.
                return new DayListFragment(5, "M1_03");
            case 1:
                return new ExerciseFragment();
            case 2:
                return new RoutineFragment2();
            case 3:
                return new ExerciseFragment2();
            case 4:
                return new ExerciseFragment3();
            case 5:
                return new ExerciseFragment4();
            case 6:
                return new WordListFragment();
        }
        // Positions outside 0 to 6 get a blank Fragment.
        return new Fragment();
    }
}
