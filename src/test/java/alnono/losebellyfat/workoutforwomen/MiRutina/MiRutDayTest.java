/*
 * Walks each of the seven day browsers through all eight carousel positions and checks the heading
 * and the page shown. For each day the activity is built, the carousel is moved,
 * RoutineDayTest.layout settles the screen, and the fragment in the content container is
 * inspected. Positions without an equipment code must show that day's own plain fragment class.
 * Coded positions must show a tabbed page whose first muscle tab lists that day's exercises for
 * the code. The tables are indexed by day minus one and by carousel position, so their order must
 * match the carousel.
 */
package alnono.losebellyfat.workoutforwomen.MiRutina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList.RoutineDayTest;
import alnono.losebellyfat.workoutforwomen.R;
import app.routine3.RoutineAdapter;
import in.goodiebag.carouselpicker.CarouselPicker;

/** Every position of every day's equipment carousel shows that day's page for that equipment. */
@RunWith(RobolectricTestRunner.class)
public class MiRutDayTest {
    /**
     * Indexed by day minus one; each class is built as an AppCompatActivity, so an entry that is
     * not one fails at asSubclass.
     */
    static final Class<?>[] DAYS = {
            alnono.losebellyfat.workoutforwomen.MiRutina.Dia1.MiRutDay1.class, alnono.losebellyfat.workoutforwomen.MiRutina.Dia2.MiRutDay2.class,
            alnono.losebellyfat.workoutforwomen.MiRutina.Dia3.MiRutDay3.class, alnono.losebellyfat.workoutforwomen.MiRutina.Dia4.MiRutDay4.class,
            alnono.losebellyfat.workoutforwomen.MiRutina.Dia5.MiRutDay5.class, alnono.losebellyfat.workoutforwomen.MiRutina.Dia6.MiRutDay6.class,
            alnono.losebellyfat.workoutforwomen.MiRutina.Dia7.MiRutDay7.class};
    // Positions 0, 1, 2 and 4: no equipment, stretching, bands, medicine ball (no content).
    static final Class<?>[][] EMPTY = {
            {noequipment.NoEquipmentFragment.class, stretch.StretchFragment.class, workouttabs.WorkoutTabsFragment.class, medicineball.MedicineBallFragment.class},
            {noequipment.NoEquipmentFragment.class, stretch.StretchFragment.class, bands2.BandsFragment.class, medball2.MedBallFragment.class},
            {noequipment.NoEquipmentFragment.class, stretch.StretchFragment.class, bands2.BandsFragment.class, medball2.MedBallFragment.class},
            {noequipment.NoEquipmentFragment.class, stretch.StretchFragment.class, bands2.BandsFragment.class, medball2.MedBallFragment.class},
            {day5noequipment.Day5NoEquipmentFragment.class, day5stretching.Day5StretchingFragment.class, day5bands.Day5BandsFragment.class, day5medball.Day5MedBallFragment.class},
            {day6noequipment.Day6NoEquipmentFragment.class, day6stretching.Day6StretchingFragment.class, day6bands.Day6BandsFragment.class, day6medball.Day6MedBallFragment.class},
            {day7noequipment.Day7NoEquipmentFragment.class, day7stretching.Day7StretchingFragment.class, day7bands.Day7BandsFragment.class, day7medball.Day7MedBallFragment.class}};
    /**
     * Indexed by carousel position 0 to 7; the heading t_titulo must read the string at the
     * position just selected.
     */
    static final int[] TITLES = {R.string.sinEquipo, R.string.estiramientos, R.string.bandas, R.string.trx,
            R.string.medBall, R.string.kettbell, R.string.swisBall, R.string.bosu};
    // The equipment code in the keys of positions 3, 5, 6 and 7.
    static final String[] CODES = {null, null, null, "06", null, "03", "05", "07"};

    @Test
    public void eachCarouselPositionShowsItsPage() {
        for (int day = 1; day <= 7; day++) {
            // setup() runs the activity to its resumed state, so the carousel and the first page
            // exist before any position is changed.
            AppCompatActivity activity = Robolectric.buildActivity(DAYS[day - 1].asSubclass(AppCompatActivity.class)).setup().get();
            CarouselPicker carousel = activity.findViewById(R.id.carouselPicker1);
            // Position 0 comes again at the end, so going back from the last page to the first is
            // checked as well as the opening state.
            for (int pos : new int[] {0, 1, 2, 3, 4, 5, 6, 7, 0}) {
                carousel.setCurrentItem(pos);
                // The helper idles the main looper and lays the window out, so the swapped page
                // and its rows exist before they are looked up.
                RoutineDayTest.layout(activity);
                Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.content_main_mirut);
                String where = "day " + day + " position " + pos;
                assertEquals(where, activity.getString(TITLES[pos]), ((android.widget.TextView) activity.findViewById(R.id.t_titulo)).getText().toString());
                if (CODES[pos] == null) {
                    // EMPTY rows have four columns for positions 0, 1, 2 and 4, so position 4
                    // reads column 3; for example, day 5 at position 4 expects
                    // Day5MedBallFragment.
                    assertEquals(where, EMPTY[day - 1][pos == 4 ? 3 : pos], page.getClass());
                } else {
                    // The first muscle tab lists day N's exercises of this equipment.
                    RecyclerView muscle1 = page.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.reciclador);
                    // itemList is read straight off RoutineAdapter; the first item's notas key
                    // carries day and code, so day 2 at position 5 must start with "D2_M1_03_".
                    String notas = ((RoutineAdapter) muscle1.getAdapter()).itemList.get(0).getNotas();
                    assertTrue(where + ": " + notas, notas.startsWith("D" + day + "_M1_" + CODES[pos] + "_"));
                    // The heading shows the first tab's muscle on opening, before any tab is chosen.
                    assertEquals(where, activity.getString(R.string.musculo_1), ((android.widget.TextView) page.getView().findViewById(R.id.txt_ejr)).getText().toString());
                }
            }
        }
    }
}
