package day6noequipment;

import androidx.fragment.app.Fragment;

/**
 * The no-equipment page (carousel position 0) of routine day 6. The first commit holds no routine-day no-equipment list (key code 04) for any day, so the page is empty.
 */
public class Day6NoEquipmentFragment extends Fragment {
}
