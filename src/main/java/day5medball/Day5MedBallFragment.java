package day5medball;

import androidx.fragment.app.Fragment;

/**
 * The medicine-ball page (carousel position 4) of routine day 5. The first commit holds no routine-day medicine-ball list (key code 01) for any day, so the page is empty.
 */
public class Day5MedBallFragment extends Fragment {
}
