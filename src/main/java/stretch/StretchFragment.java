package stretch;

import androidx.fragment.app.Fragment;

/**
 * The stretching page (carousel position 1) of routine days 1 to 4. The first commit holds no routine-day stretching list for any day, so the page is empty.
 */
public class StretchFragment extends Fragment {
}
