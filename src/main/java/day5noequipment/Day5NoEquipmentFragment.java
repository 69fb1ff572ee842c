package day5noequipment;

import androidx.fragment.app.Fragment;

/**
 * The no-equipment page (carousel position 0) of routine day 5. The first commit holds no routine-day no-equipment list (key code 04) for any day, so the page is empty.
 */
public class Day5NoEquipmentFragment extends Fragment {
}
