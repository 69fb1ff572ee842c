package day5stretching;

import androidx.fragment.app.Fragment;

/**
 * The stretching page (carousel position 1) of routine day 5. The first commit holds no routine-day stretching list for any day, so the page is empty.
 */
public class Day5StretchingFragment extends Fragment {
}
