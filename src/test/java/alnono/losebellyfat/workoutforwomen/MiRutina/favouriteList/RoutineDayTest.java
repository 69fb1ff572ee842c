/*
 * Drives a day's routine list end to end: saving the day's title, adding an exercise from day 3's
 * equipment browser, removing it and opening its detail. addFromDay3Trx is the shared setup: it
 * favourites a row in day 3's browser, closes the browser and rebuilds FavouriteListActivity3 from
 * the intent the browser started. Most checks then build a fresh activity, so what they assert
 * must come from stored state rather than from the instance that made the change. The static
 * layout and list helpers are also used by MiRutDayTest.
 */
package alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import alnono.losebellyfat.workoutforwomen.MiRutina.Dia3.MiRutDay3;
import alnono.losebellyfat.workoutforwomen.MiRutina.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import in.goodiebag.carouselpicker.CarouselPicker;

/** The routine of a day: its title, what its equipment browser adds to it, removing and opening one. */
@RunWith(RobolectricTestRunner.class)
public class RoutineDayTest {

    /**
     * Idles the main looper, then three times measures and lays out the whole window at a fixed
     * 1080 by 1920 and idles again. Work posted during one pass, such as pages or rows attached
     * late, gets measured in a later pass. Without a size a RecyclerView binds no rows, and
     * findViewHolderForAdapterPosition returns null.
     */
    public static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3; i++) {
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Lays the activity out before finding its reciclador, so rows can be read from the returned
     * list.
     */
    static RecyclerView list(Activity activity) {
        layout(activity);
        return activity.findViewById(R.id.reciclador);
    }

    // Day 3's list, after adding the first exercise of day 3's TRX tab from the day's browser.
    private FavouriteListActivity3 addFromDay3Trx() {
        MiRutDay3 browser = Robolectric.buildActivity(MiRutDay3.class).setup().get();
        ((CarouselPicker) browser.findViewById(R.id.carouselPicker1)).setCurrentItem(3);
        layout(browser);
        Fragment trx = browser.getSupportFragmentManager().findFragmentById(R.id.content_main_mirut);
        // The first child fragment is taken as muscle 1's tab; its row 0 is the exercise that
        // later shows as trx_03.
        RecyclerView muscle1 = trx.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.reciclador);
        muscle1.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgButton_Favourite).performClick();
        browser.findViewById(R.id.buttonClose).performClick();
        // Close must start FavouriteListActivity3, and that intent is reused so the list opens the
        // way the browser launched it.
        Intent back = shadowOf(browser).getNextStartedActivity();
        assertEquals(FavouriteListActivity3.class.getName(), back.getComponent().getClassName());
        return Robolectric.buildActivity(FavouriteListActivity3.class, back).setup().get();
    }

    @Test
    public void day3sTitleIsSaved() {
        FavouriteListActivity3 day3 = Robolectric.buildActivity(FavouriteListActivity3.class).setup().get();
        assertEquals(day3.getString(R.string.dia3), ((TextView) day3.findViewById(R.id.textDia)).getText().toString());
        ((EditText) day3.findViewById(R.id.titulo)).setText("Legs");
        day3.findViewById(R.id.buttonSave).performClick();
        // A second instance has to reread the title, so the save must outlive the first activity;
        // day 7 reading empty shows that titles are kept per day.
        day3 = Robolectric.buildActivity(FavouriteListActivity3.class).setup().get();
        assertEquals("Legs", ((EditText) day3.findViewById(R.id.titulo)).getText().toString());
        FavouriteListActivity7 day7 = Robolectric.buildActivity(FavouriteListActivity7.class).setup().get();
        assertEquals("", ((EditText) day7.findViewById(R.id.titulo)).getText().toString());
    }

    @Test
    public void anExerciseAddedFromDay3sTrxTabShowsInDay3sListOnly() {
        RecyclerView day3 = list(addFromDay3Trx());
        assertEquals(1, day3.getAdapter().getItemCount());
        assertEquals(day3.getContext().getString(R.string.trx_03),
                ((TextView) day3.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtView_Word)).getText().toString());
        // Day 1's list staying empty shows the browser writes only into day 3's routine.
        assertEquals(0, list(Robolectric.buildActivity(FavouriteListActivity1.class).setup().get()).getAdapter().getItemCount());
    }

    @Test
    public void removingItEmptiesTheList() {
        // In the list, the row's favourite button removes the entry; a new instance then loads
        // zero items from storage.
        list(addFromDay3Trx()).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgButton_Favourite).performClick();
        assertEquals(0, list(Robolectric.buildActivity(FavouriteListActivity3.class).setup().get()).getAdapter().getItemCount());
    }

    @Test
    public void aTapOpensItsDetail() {
        FavouriteListActivity3 day3 = addFromDay3Trx();
        list(day3).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(day3).getNextStartedActivity();
        // Tapping the row must start WordActivity, and building it from that intent must show the
        // same exercise name.
        assertTrue(detail.getComponent().getClassName().equals(WordActivity.class.getName()));
        WordActivity word = Robolectric.buildActivity(WordActivity.class, detail).setup().get();
        assertEquals(word.getString(R.string.trx_03), ((TextView) word.findViewById(R.id.txtView_Individual_Word)).getText().toString());
    }
}
