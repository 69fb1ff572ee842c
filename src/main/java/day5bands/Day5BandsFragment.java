package day5bands;

import androidx.fragment.app.Fragment;

/**
 * The bands page (carousel position 2) of routine day 5. The first commit holds no routine-day bands list (key code 02) for any day, so the page is empty.
 */
public class Day5BandsFragment extends Fragment {
}
