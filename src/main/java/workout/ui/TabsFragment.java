/*
 * Shows seven swipeable pages of exercise fragments, each with a tab that has a custom icon, and a
 * title that tracks the selected tab. The pager adapter builds one fragment per position. A
 * TabLayoutMediator links the tabs to the pages and gives each tab its icon view. A selection
 * listener then sets the title text. Position is the key shared by the fragment switch, the icon
 * switch and the title switch, so these three and getItemCount must stay aligned.
 */
package workout.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import alnono.losebellyfat.workoutforwomen.R;

public class TabsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tabs, container, false);

        // Stored in a field so the selection listener below can update it.
        titleText = root.findViewById(R.id.txt_ejr);

        ViewPager2 viewPager2 = root.findViewById(R.id.pager);
        // The child fragment manager and this fragment's lifecycle make the page fragments belong
        // to this fragment rather than to the activity.
        adapter = new TabsPagerAdapter(getChildFragmentManager(), getLifecycle());
        adapter.notifyDataSetChanged();
        viewPager2.setAdapter(adapter);

        TabLayout tabLayout = root.findViewById(R.id.tabs);

        /* Icons from drawable */
        View tab1 = getLayoutInflater().inflate(R.layout.customtab, null);
        // Each tab view is inflated with no parent and attached later through setCustomView. The
        // drawables skip numbers, so tab4 shows musculo5 and tab7 shows musculo9.
        tab1.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo1);

        View tab2 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab2.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo2);

        View tab3 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab3.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo3);

        View tab4 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab4.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo5);

        View tab5 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab5.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo6);

        View tab6 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab6.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo7);

        View tab7 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab7.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo9);


        // The callback runs once for each position the adapter reports, which is 0–6. Its cases
        // must match createFragment, or an icon would sit over the wrong page.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) -> {
                    switch (position) {
                        case 0:
                            tab.setCustomView(tab1);
                            break;
                        case 1:
                            tab.setCustomView(tab2);
                            break;
                        case 2:
                            tab.setCustomView(tab3);
                            break;
                        case 3:
                            tab.setCustomView(tab4);
                            break;
                        case 4:
                            tab.setCustomView(tab5);
                            break;
                        case 5:
                            tab.setCustomView(tab6);
                            break;
                        case 6:
                            tab.setCustomView(tab7);
                            break;
                    }
                });
        // attach builds the tabs from the adapter and keeps tab selection and pager position in
        // step.
        mediator.attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int p = tab.getPosition();
                // Title ids do not follow the position. Position 2 shows musculo_12 and position 6
                // shows musculo_13, matching no drawable number.
                switch (p) {
                    case 0:
                        titleText.setText(R.string.musculo_1);
                        break;
                    case 1:
                        titleText.setText(R.string.musculo_2);
                        break;
                    case 2:
                        titleText.setText(R.string.musculo_12);
                        break;
                    case 3:
                        titleText.setText(R.string.musculo_5);
                        break;
                    case 4:
                        titleText.setText(R.string.musculo_6);
                        break;
                    case 5:
                        titleText.setText(R.string.musculo_7);
                        break;
                    case 6:
                        // This is the last case, so there is no following case for it to fall
                        // through into.
                        titleText.setText(R.string.musculo_13);
                }
            }
        });

        return root;
    }

    /**
     * Supplies one exercise fragment per muscle tab
     */
    static class TabsPagerAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {
            // This placeholder is replaced for positions 0–6. Since getItemCount returns 7, no
            // other position is requested.
            Fragment fragment = new Fragment();

            switch (position) {
                case 0:
                    fragment = new Musculo1ExerciseFragment();
                    break;
                case 1:
                    fragment = new Musculo2ExerciseFragment();
                    break;
                case 2:
                    fragment = new ExerciseFragment();
                    break;
                case 3:
                    fragment = new ExerciseListFragment();
                    break;
                case 4:
                    fragment = new ExerciseDayFiveFragment();
                    break;
                case 5:
                    fragment = new ExerciseDaySixFragment();
                    break;
                case 6:
                    fragment = new ExerciseFragment2();
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            // This count sets how many tabs the mediator creates, so it must match the cases in
            // each switch above.
            return 7;
        }

    }

    /**
     * Assigned in onCreateView and written only from the tab selection listener.
     */
    TextView titleText;
    /**
     * The adapter is kept as a field after being set on the pager.
     */
    TabsPagerAdapter adapter;
}
