/*
 * Selects day 5's arguments for FavouriteListActivity7 and has no behavior of its own.
 */
package alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.Dia5.MiRutDay5;

/**
 * The routine of day 5: FavouriteListActivity7's screen with day 5's title, label, image, list and
 * equipment browser.
 */
public class FavouriteListActivity5 extends FavouriteListActivity7 {

    public FavouriteListActivity5() {
        // The day number, string, image and class are tied to day 5 only by this line.
        super(5, R.string.dia5, R.drawable.dia5, MiRutDay5.class);
    }
}
