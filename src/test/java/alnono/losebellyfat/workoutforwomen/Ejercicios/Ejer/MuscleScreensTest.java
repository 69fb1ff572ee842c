/*
 * Robolectric tests of the muscle screens. They open M1Activity, switch to its swiss-ball tab and
 * read the RecyclerView on that page. From there they follow a row to WordActivity, which shows it
 * and keeps its notes, and follow a favourite mark to the favourites screen. Each test starts with
 * empty app storage, so counts such as one favourite hold only for what the test itself did.
 */
package alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.M1.M1Activity;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.favouriteList.FavouriteListActivity;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;

@RunWith(RobolectricTestRunner.class)
public class MuscleScreensTest {

    /** Opens muscle 1, taps its swiss-ball tab and returns that tab's list. */
    private RecyclerView swissList(M1Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // M1Activity has seven tabs; index 4 is the swiss-ball tab.
        assertEquals(7, tabs.getTabCount());
        tabs.getTabAt(4).select();
        // Tab selection and the fragment change it causes run on the main looper, so it is drained
        // before the title and page are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.swisBall), ((TextView) activity.findViewById(R.id.titulo_desc)).getText().toString());
        // The fragment tagged "f4" is page 4's fragment, and its list has the id recicladort.
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("f4").getView().findViewById(R.id.recicladort);
        // A RecyclerView creates view holders only during layout. Without measure and layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Reads a row's visible name. The row must already be laid out, or the view holder is null.
     */
    private static String rowName(RecyclerView list, int pos) {
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.txtView_Word)).getText().toString();
    }

    @Test
    public void muscleScreenShowsItsTabsAndATabsList() {
        M1Activity activity = Robolectric.buildActivity(M1Activity.class).setup().get();
        RecyclerView list = swissList(activity);
        // The swiss-ball list of muscle 1 has five rows, and the first one shows swiss_15.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.swiss_15), rowName(list, 0));
    }

    @Test
    public void detailShowsTheStoredItemAndKeepsItsNotes() {
        M1Activity muscle = Robolectric.buildActivity(M1Activity.class).setup().get();
        // Row 1 is the swiss_16 exercise. Clicking it queues a WordActivity intent rather than
        // starting the activity.
        swissList(muscle).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(muscle).getNextStartedActivity();
        assertEquals(WordActivity.class.getName(), open.getComponent().getClassName());

        // The detail screen is built from the very intent the list row sent, so it shows what the
        // list passed.
        WordActivity detail = Robolectric.buildActivity(WordActivity.class, open).setup().get();
        assertEquals(detail.getString(R.string.swiss_16), ((TextView) detail.findViewById(R.id.txtView_Individual_Word)).getText().toString());
        detail.findViewById(R.id.notas).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editNotas)).setText("knees soft");
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonSave).performClick();
        // The first detail screen is finished and a fresh one is built from the same intent. The
        // notes can then only come from storage, not from the old view.
        detail.finish();

        WordActivity again = Robolectric.buildActivity(WordActivity.class, open).setup().get();
        assertEquals("knees soft", ((TextView) again.findViewById(R.id.notas)).getText().toString());
    }

    @Test
    public void favouriteMarkedInAListShowsInTheFavouritesAndOpensItsDetail() {
        M1Activity muscle = Robolectric.buildActivity(M1Activity.class).setup().get();
        // Only the favourite button of row 2 is clicked (the swiss_24 exercise), not the row, so
        // no detail screen opens.
        swissList(muscle).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgButton_Favourite).performClick();

        FavouriteListActivity favourites = Robolectric.buildActivity(FavouriteListActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.reciclador);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Exactly one favourite: storage started empty, and this test marked only one row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(favourites.getString(R.string.swiss_24), rowName(list, 0));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(favourites).getNextStartedActivity();
        assertEquals(WordActivity.class.getName(), open.getComponent().getClassName());
        // Opening a favourite also stores its word resource id under "word" in the spWords
        // preferences. The default 0 makes a missing entry fail the check.
        assertEquals(R.string.swiss_24, favourites.getSharedPreferences("spWords", Activity.MODE_PRIVATE).getInt("word", 0));

        // The stretch favourites open too; nothing in the first commit fills their database.
        Robolectric.buildActivity(alnono.losebellyfat.workoutforwomen.Ejercicios.Est.favouriteList.FavouriteListActivity.class).setup().get();
        // The stretch favourites screen reports its empty list with the NoFavorites toast, which
        // is the latest toast at this point.
        assertEquals(favourites.getString(R.string.NoFavorites), ShadowToast.getTextOfLatestToast());
    }
}
