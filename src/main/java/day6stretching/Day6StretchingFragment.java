package day6stretching;

import androidx.fragment.app.Fragment;

/**
 * The stretching page (carousel position 1) of routine day 6. The first commit holds no routine-day stretching list for any day, so the page is empty.
 */
public class Day6StretchingFragment extends Fragment {
}
