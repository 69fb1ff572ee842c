package exercises;

import androidx.fragment.app.Fragment;

/**
 * Bands tab of M1Activity. The first commit holds no muscle-1 bands exercises, so the page is empty.
 */
public class BandsFragment extends Fragment {
}
