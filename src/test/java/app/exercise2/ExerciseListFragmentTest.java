/*
 * Hosts ExerciseListFragment in a bare AppCompatActivity and checks the bosu rows it shows and
 * what a row tap stores in the spWords preferences. The list is measured and laid out by hand so
 * its first rows are bound and can be read.
 */
package app.exercise2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import alnono.losebellyfat.workoutforwomen.R;
import app.exercise.res.StringTokens;

@RunWith(RobolectricTestRunner.class)
public class ExerciseListFragmentTest {

    /**
     * Reads a TextView in a bound row; the row must already be laid out, since an unbound position
     * yields null.
     */
    private static String rowText(RecyclerView list, int pos, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void bosuListShowsItsExercisesAndHandsOnTheirVideoAndGif() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new ExerciseListFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.reciclador);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // 27 bosu exercises; row 0's second text shows the musculo_12 heading.
        assertEquals(27, list.getAdapter().getItemCount());
        assertEquals(host.getString(R.string.bosu_01), rowText(list, 0, R.id.txtView_Word));
        assertEquals(host.getString(R.string.musculo_12), rowText(list, 0, R.id.txtView_PartOfSpeech));
        assertEquals(host.getString(R.string.bosu_02), rowText(list, 1, R.id.txtView_Word));

        // tokenBosu02 is the video paired with imageBosu02 (same place in both holders).
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        SharedPreferences words = host.getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // The tapped row 1 must store bosu_02 as the word, together with its video token and gif
        // string.
        assertEquals(R.string.bosu_02, words.getInt("word", 0));
        assertEquals(StringTokens.tokenLowerC7, words.getString("video", null));
        assertEquals("https://media.example/wp-content/uploads/2023/11/bosu_02.gif", words.getString("gif", null));
    }
}
