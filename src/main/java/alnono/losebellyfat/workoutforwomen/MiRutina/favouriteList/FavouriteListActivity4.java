/*
 * Only passes day 4's arguments to FavouriteListActivity7. All behavior is inherited.
 */
package alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.Dia4.MiRutDay4;

/**
 * The routine of day 4: FavouriteListActivity7's screen with day 4's title, label, image, list and
 * equipment browser.
 */
public class FavouriteListActivity4 extends FavouriteListActivity7 {

    public FavouriteListActivity4() {
        // Each argument must name day 4. A mismatch would not be caught here.
        super(4, R.string.dia4, R.drawable.dia4, MiRutDay4.class);
    }
}
