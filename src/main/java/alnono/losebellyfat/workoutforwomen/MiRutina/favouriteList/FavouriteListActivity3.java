/*
 * Gives FavouriteListActivity7 the fixed arguments for day 3 and adds no behavior.
 */
package alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.MiRutina.Dia3.MiRutDay3;

/**
 * The routine of day 3: FavouriteListActivity7's screen with day 3's title, label, image, list and
 * equipment browser.
 */
public class FavouriteListActivity3 extends FavouriteListActivity7 {

    public FavouriteListActivity3() {
        // The day number, dia3 resources and MiRutDay3 are paired only by this call.
        super(3, R.string.dia3, R.drawable.dia3, MiRutDay3.class);
    }
}
