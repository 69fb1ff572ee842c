/*
 * Supplies day 2's arguments to FavouriteListActivity7 and adds nothing else.
 */
package alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.Dia2.MiRutDay2;

/**
 * The routine of day 2: FavouriteListActivity7's screen with day 2's title, label, image, list and
 * equipment browser.
 */
public class FavouriteListActivity2 extends FavouriteListActivity7 {

    public FavouriteListActivity2() {
        // All four arguments must refer to day 2. Nothing here checks that they match.
        super(2, R.string.dia2, R.drawable.dia2, MiRutDay2.class);
    }
}
