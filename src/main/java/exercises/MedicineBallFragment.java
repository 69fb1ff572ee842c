package exercises;

import androidx.fragment.app.Fragment;

/**
 * Medicine-ball tab of M1Activity. The first commit holds no muscle-1 medicine-ball exercises, so
 * the page is empty.
 */
public class MedicineBallFragment extends Fragment {
}
