/*
 * Builds the tab pages of a kettlebell screen from the app.exercise15 fragments:
 * ExerciseTabsFragment calls createPage with a zero-based position, position 0 is the shared
 * DayListFragment for day 7 and key "M1_03", and positions 1 to 6 each get a new instance.
 */
package day7kettlebell;

import androidx.fragment.app.Fragment;

import app.exercise15.ExerciseFragment;
import app.exercise15.ExerciseListFragment2;
import app.exercise15.ExerciseFragment2;
import app.exercise15.WorkoutFragment;
import app.exercise15.ExerciseListFragment3;
import app.exercise15.ExerciseFragment3;
import app.routinedays.DayListFragment;
import app.exercise7.ExerciseTabsFragment;

/**
 * Day 7's kettlebell exercises, one tab per muscle group.
 */
public class WorkoutTabsFragment extends ExerciseTabsFragment {

    @Override
    protected Fragment createPage(int pos) {
        switch (pos) {
            case 0:
                // The first commit holds this muscle group's kettlebell list for other days only.
                return new DayListFragment(7, "M1_03");
            case 1:
                return new ExerciseFragment();
            case 2:
                return new ExerciseListFragment2();
            case 3:
                return new ExerciseFragment2();
            case 4:
                return new WorkoutFragment();
            case 5:
                return new ExerciseListFragment3();
            case 6:
                return new ExerciseFragment3();
        }
        // Any position past 6, or negative, falls through to a blank Fragment instead of null.
        return new Fragment();
    }
}
