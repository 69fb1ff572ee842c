package day7stretching;

import androidx.fragment.app.Fragment;

/**
 * The stretching page (carousel position 1) of routine day 7. The first commit holds no routine-day stretching list for any day, so the page is empty.
 */
public class Day7StretchingFragment extends Fragment {
}
