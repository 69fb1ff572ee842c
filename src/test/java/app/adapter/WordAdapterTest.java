/*
 * Checks the catalogue rows of the swiss ball tab while the bosu tab lives in the same activity.
 * showTwoTabs builds a bare FragmentActivity, adds both fragments in one commit with bosu last,
 * lays out the swiss list and keeps its first row; each test then taps that row or its favourite
 * button. A row tap must store the row's fields in the spWords preferences and start WordActivity.
 * The favourite button must add and remove entries in FavoritesStore. The third test calls
 * showTwoTabs again, so its row is bound afresh while a favourite is stored.
 */
package app.adapter;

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

import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.wordActivity.WordActivity;
import alnono.losebellyfat.workoutforwomen.R;
import app.exercise.res.ExerciseImageUrls;
import app.exercise.res.StringTokens;
import app.exercise11.BosuExerciseFragment;
import app.exercise11.SwissExerciseFragment;
import favorites.FavoritesStore;

/** The catalogue lists, through two tabs of muscle 6 alive together in one activity. */
@RunWith(RobolectricTestRunner.class)
public class WordAdapterTest {
    /**
     * Rebuilt by every showTwoTabs call; tests read preferences and started intents from it.
     */
    private FragmentActivity activity;
    /**
     * Row 0 of the swiss list, replaced whenever showTwoTabs runs again.
     */
    private View firstRow;

    @Before
    public void showTwoTabs() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SwissExerciseFragment swiss = new SwissExerciseFragment();
        // The bosu tab is created last, as a pager's neighbouring page would be.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, swiss).add(android.R.id.content, new BosuExerciseFragment()).commitNow();
        RecyclerView list = swiss.getView().findViewById(R.id.recicladort);
        // measure(0, 0) passes UNSPECIFIED specs; the fixed layout then gives the list room to
        // bind its first rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The swiss tab lists 8 exercises.
        assertEquals(8, list.getAdapter().getItemCount());
        firstRow = list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aTapInTheFirstTabStoresAndOpensItsItem() {
        // Row 0 shows swiss_03, and every value stored below must belong to that row, not to the
        // bosu tab created after it.
        assertEquals(activity.getString(R.string.swiss_03), ((TextView) firstRow.findViewById(R.id.txtView_Word)).getText().toString());
        firstRow.performClick();
        SharedPreferences words = activity.getSharedPreferences("spWords", 0);
        // word and texto both hold the name's string id and pos holds the heading id; notas, reps,
        // series and peso hold the row's keys.
        assertEquals(R.string.swiss_03, words.getInt("word", 0));
        assertEquals(R.string.musculo_7, words.getInt("pos", 0));
        assertEquals(R.string.swiss_03, words.getInt("texto", 0));
        assertEquals(StringTokens.tokenSwiss03, words.getString("video", null));
        assertEquals(ExerciseImageUrls.imageSwiss03, words.getString("gif", null));
        assertEquals("M6_05_01_Notas_55", words.getString("notas", null));
        assertEquals("M6_05_01_Reps_55", words.getString("reps", null));
        assertEquals("M6_05_01_Series_55", words.getString("series", null));
        assertEquals("M6_05_01_Peso_55", words.getString("peso", null));
        assertEquals(WordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFavouriteButtonAddsThenRemoves() {
        firstRow.findViewById(R.id.imgButton_Favourite).performClick();
        // A new FavoritesStore is built for every check, so the count does not rest on one store
        // instance.
        assertEquals(1, new FavoritesStore(activity).getFavorites().size());
        assertEquals("M6_05_01_Notas_55", new FavoritesStore(activity).getFavorites().get(0).getNotas());
        firstRow.findViewById(R.id.imgButton_Favourite).performClick();
        assertEquals(0, new FavoritesStore(activity).getFavorites().size());
    }

    @Test
    public void aFavouriteShownAsFilledCanBeRemovedAndAddedAgain() {
        firstRow.findViewById(R.id.imgButton_Favourite).performClick();
        // Rebuilding the activity and tabs binds the row afresh while the favourite is stored, so
        // the next tap must remove it rather than add a second copy.
        showTwoTabs();
        firstRow.findViewById(R.id.imgButton_Favourite).performClick();
        assertEquals(0, new FavoritesStore(activity).getFavorites().size());
        // A third tap adds it back, so the button's state follows the removal.
        firstRow.findViewById(R.id.imgButton_Favourite).performClick();
        assertEquals(1, new FavoritesStore(activity).getFavorites().size());
    }
}
