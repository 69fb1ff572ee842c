/*
 * Clicks every child of the hub's entries layout in order. Each click either starts an activity,
 * which is then built too so it must start cleanly, or replaces the fragment in content_main. The
 * test collects the name of whatever opened and compares the whole ordered list.
 */
package alnono.losebellyfat.workoutforwomen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void everyEntryOpensItsPart() throws Exception {
        MainActivity hub = Robolectric.setupActivity(MainActivity.class);
        LinearLayout entries = hub.findViewById(R.id.entries);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < entries.getChildCount(); i++) {
            entries.getChildAt(i).performClick();
            // A fragment replacement runs on the main looper, so it is drained before content_main
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            Intent started = shadowOf(hub).getNextStartedActivity();
            // A null intent means the entry swapped a fragment in instead of starting an activity.
            if (started != null) {
                // the screen itself starts too
                Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup();
            }
            // getShortClassName drops the package prefix, which is why activity names start with
            // ".".
            opened.add(started != null ? started.getComponent().getShortClassName()
                    : hub.getSupportFragmentManager().findFragmentById(R.id.content_main).getClass().getSimpleName());
        }
        // Twenty entries in child order: two fragments, the seven muscle activities, two
        // favourites lists, seven routine favourites lists, M7Act and SubsActivity. Adding or
        // moving an entry changes this list.
        assertEquals(List.of("PlanesTabsFragment", "FragCounDown",
                ".Ejercicios.Ejer.M1.M1Activity", ".Ejercicios.Ejer.M2.M2Activity", ".Ejercicios.Ejer.M3.M3Activity",
                ".Ejercicios.Ejer.M4.M4Activity", ".Ejercicios.Ejer.M5.M5Activity", ".Ejercicios.Ejer.M6.M6Activity",
                ".Ejercicios.Ejer.M7.M7Activity", ".Ejercicios.Ejer.favouriteList.FavouriteListActivity",
                ".Ejercicios.Est.favouriteList.FavouriteListActivity",
                ".MiRutina.favouriteList.FavouriteListActivity1", ".MiRutina.favouriteList.FavouriteListActivity2",
                ".MiRutina.favouriteList.FavouriteListActivity3", ".MiRutina.favouriteList.FavouriteListActivity4",
                ".MiRutina.favouriteList.FavouriteListActivity5", ".MiRutina.favouriteList.FavouriteListActivity6",
                ".MiRutina.favouriteList.FavouriteListActivity7", ".Rut.PorMusculo.M7.M7Act", ".Subs.SubsActivity"), opened);
    }
}
