/*
 * Checks that DayListFragment, built from a day number and a code, lists the same items as each of
 * five existing fragments. items hosts a fragment and returns the itemList of the RoutineAdapter
 * behind its RecyclerView. The test then compares the two lists' sizes and, item by item, their
 * fields.
 */
package app.routinedays;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import alnono.losebellyfat.workoutforwomen.R;
import app.routine3.RoutineAdapter;
import exercisemodel.ExerciseItem;

/** For the day of the list it is taken from, each shared page lists exactly that day's page. */
@RunWith(RobolectricTestRunner.class)
public class DayListFragmentTest {

    private List<ExerciseItem> items(FragmentActivity activity, Fragment page) {
        // Every page is added to the same container and stays there; commitNow creates its view,
        // so getView is not null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return ((RoutineAdapter) ((RecyclerView) page.getView().findViewById(R.id.reciclador)).getAdapter()).itemList;
    }

    @Test
    public void eachListEqualsItsSiblingOnTheSiblingsDay() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each row holds an existing fragment, a day and a code; for example,
        // Module1ExerciseFragment must match new DayListFragment(1, "M1_06").
        Object[][] siblings = {
                {new app.exercise7.ExerciseListFragment(), 1, "M1_03"},
                {new app.workout3.Module1ExerciseFragment(), 1, "M1_06"},
                {new app.exercise2.RoutineFragment(), 1, "M1_07"},
                {new workout.ui.ExerciseFragment2(), 2, "M7_05"},
                {new app.workout5.ExerciseListFragment2(), 7, "M7_07"}};
        for (Object[] s : siblings) {
            List<ExerciseItem> expected = items(activity, (Fragment) s[0]);
            List<ExerciseItem> actual = items(activity, new DayListFragment((Integer) s[1], (String) s[2]));
            // The code is the failure message, so a mismatch names its row.
            assertEquals(s[2].toString(), expected.size(), actual.size());
            for (int i = 0; i < expected.size(); i++) {
                ExerciseItem e = expected.get(i), a = actual.get(i);
                // Items are compared by index, so order matters, with the nine getters joined into
                // one string per item.
                assertEquals(e.getVideo() + e.getWord() + e.getPos() + e.getGif() + e.getTexto() + e.getNotas() + e.getReps() + e.getSeries() + e.getPeso(),
                        a.getVideo() + a.getWord() + a.getPos() + a.getGif() + a.getTexto() + a.getNotas() + a.getReps() + a.getSeries() + a.getPeso());
            }
        }
    }
}
