package m2exercises;

import androidx.fragment.app.Fragment;

/**
 * Medicine-ball tab of M2Activity. The first commit holds no muscle-2 medicine-ball exercises, so
 * the page is empty.
 */
public class MedBallFragment extends Fragment {
}
