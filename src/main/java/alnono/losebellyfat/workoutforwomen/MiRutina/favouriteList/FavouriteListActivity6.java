/*
 * Fixes day 6's arguments for FavouriteListActivity7. Everything else is inherited unchanged.
 */
package alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.Dia6.MiRutDay6;

/**
 * The routine of day 6: FavouriteListActivity7's screen with day 6's title, label, image, list and
 * equipment browser.
 */
public class FavouriteListActivity6 extends FavouriteListActivity7 {

    public FavouriteListActivity6() {
        // All arguments must agree on day 6, and no code here checks them.
        super(6, R.string.dia6, R.drawable.dia6, MiRutDay6.class);
    }
}
