/*
 * Robolectric tests of a routine row's tap and add button. The setup hosts Module1ExerciseFragment
 * and then an ExercisesFragment, lays out the first one's list so its rows get bound, and keeps
 * its first row. One test taps that row and checks every value written to the spWords preferences,
 * then that WordActivity starts. The other toggles the row's favourite button twice and checks the
 * day lists in RoutineStore.
 */
package app.routine3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.workout3.ExercisesFragment;
import app.workout3.Module1ExerciseFragment;
import storage.RoutineStore;

/** The routine lists, through two TRX tabs of day 1 alive together in one activity. */
@RunWith(RobolectricTestRunner.class)
public class RoutineAdapterTest {
    private FragmentActivity activity;
    /**
     * The view of adapter position 0 in the first fragment's list, shared by both tests.
     */
    private View firstRow;

    @Before
    public void showTwoTabs() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Module1ExerciseFragment muscle1 = new Module1ExerciseFragment();
        // The second tab is created last, as a pager's neighbouring page would be.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, muscle1).add(android.R.id.content, new ExercisesFragment()).commitNow();
        RecyclerView list = muscle1.getView().findViewById(R.id.reciclador);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(5, list.getAdapter().getItemCount());
        firstRow = list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aTapInTheFirstTabStoresAndOpensItsItem() {
        assertEquals(activity.getString(R.string.trx_03), ((TextView) firstRow.findViewById(R.id.txtView_Word)).getText().toString());
        firstRow.performClick();
        SharedPreferences words = activity.getSharedPreferences("spWords", 0);
        // word, pos and texto hold string resource ids, not text: the row stores R.string.trx_03
        // and R.string.musculo_1.
        assertEquals(R.string.trx_03, words.getInt("word", 0));
        assertEquals(R.string.musculo_1, words.getInt("pos", 0));
        assertEquals(R.string.trx_03, words.getInt("texto", 0));
        assertEquals(StringTokens.tokenTrx03, words.getString("video", null));
        assertEquals(ExerciseImageUrls.imageTrx03, words.getString("gif", null));
        // The notas, reps, series and peso values are key names that share the D1_M1_06_01 stem
        // and the _55 suffix and differ only in the field word.
        assertEquals("D1_M1_06_01_Notas_55", words.getString("notas", null));
        assertEquals("D1_M1_06_01_Reps_55", words.getString("reps", null));
        assertEquals("D1_M1_06_01_Series_55", words.getString("series", null));
        assertEquals("D1_M1_06_01_Peso_55", words.getString("peso", null));
        assertEquals(WordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAddButtonAddsToItsDayThenRemoves() {
        // Both taps hit the first tab's row while the second tab is alive, so the saved item must
        // still carry the first tab's notes key.
        firstRow.findViewById(R.id.imgButton_Favourite).performClick();
        assertEquals(1, new RoutineStore(activity).getRoutine(1).size());
        assertEquals("D1_M1_06_01_Notas_55", new RoutineStore(activity).getRoutine(1).get(0).getNotas());
        assertEquals(0, new RoutineStore(activity).getRoutine(2).size());
        // A second tap on the same button removes the item, leaving the no-argument getRoutine
        // empty.
        firstRow.findViewById(R.id.imgButton_Favourite).performClick();
        assertEquals(0, new RoutineStore(activity).getRoutine().size());
    }
}
