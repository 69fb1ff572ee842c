/*
 * Only picks day 1's arguments for FavouriteListActivity7 and adds no behavior of its own.
 */
package alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.Dia1.MiRutDay1;

/**
 * The routine of day 1: FavouriteListActivity7's screen with day 1's title, label, image, list and
 * equipment browser.
 */
public class FavouriteListActivity1 extends FavouriteListActivity7 {

    public FavouriteListActivity1() {
        // The day number, string, image and class must all name the same day.
        super(1, R.string.dia1, R.drawable.dia1, MiRutDay1.class);
    }
}
