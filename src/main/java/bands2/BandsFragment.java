package bands2;

import androidx.fragment.app.Fragment;

/**
 * The bands page (carousel position 2) of routine days 2 to 4. The first commit holds no routine-day bands list (key code 02) for any day, so the page is empty.
 */
public class BandsFragment extends Fragment {
}
