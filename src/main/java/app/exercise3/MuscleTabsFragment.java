/*
 * Shows seven muscle-group tabs over a ViewPager2, each page its own exercise list fragment, with
 * an icon on each tab and the selected group's name in a title view. The tab position is the
 * shared key across three switches: createFragment picks the page class, onConfigureTab picks the
 * icon view and onTabSelected picks the title, so all three and getItemCount have to change
 * together. For example, position 3 gets ExerciseListFragment2, the musculo5 icon and the
 * musculo_5 title.
 */
package app.exercise3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import alnono.losebellyfat.workoutforwomen.R;

public class MuscleTabsFragment extends Fragment {

    TabsPagerAdapter pagerAdapter;
    TextView tabTitleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tabs, container, false);

        tabTitleView = rootView.findViewById(R.id.txt_ejr);

        ViewPager2 pager = rootView.findViewById(R.id.pager);
        // Using the child fragment manager and this fragment's lifecycle makes the pages child
        // fragments, so they are created and destroyed along with this fragment.
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        pager.setAdapter(pagerAdapter);

        TabLayout tabLayout = rootView.findViewById(R.id.tabs);

        // Each tab view is inflated without a parent because TabLayout attaches it later through
        // setCustomView; the icon is set as the background of the view with id icon.
        View tab0 = getLayoutInflater().inflate(R.layout.customtab, null);
        int muscles_tab0 = R.drawable.musculo1;
        tab0.findViewById(R.id.icon).setBackgroundResource(muscles_tab0);

        View tab1 = getLayoutInflater().inflate(R.layout.customtab, null);
        int muscles_tab1 = R.drawable.musculo2;
        tab1.findViewById(R.id.icon).setBackgroundResource(muscles_tab1);

        View tab2 = getLayoutInflater().inflate(R.layout.customtab, null);
        int muscles_tab2 = R.drawable.musculo3;
        tab2.findViewById(R.id.icon).setBackgroundResource(muscles_tab2);

        View tab3 = getLayoutInflater().inflate(R.layout.customtab, null);
        int muscles_tab3 = R.drawable.musculo5;
        tab3.findViewById(R.id.icon).setBackgroundResource(muscles_tab3);

        View tab4 = getLayoutInflater().inflate(R.layout.customtab, null);
        int muscles_tab4 = R.drawable.musculo6;
        tab4.findViewById(R.id.icon).setBackgroundResource(muscles_tab4);

        View tab5 = getLayoutInflater().inflate(R.layout.customtab, null);
        int muscles_tab5 = R.drawable.musculo7;
        tab5.findViewById(R.id.icon).setBackgroundResource(muscles_tab5);

        View tab6 = getLayoutInflater().inflate(R.layout.customtab, null);
        int muscles_tab6 = R.drawable.musculo9;
        tab6.findViewById(R.id.icon).setBackgroundResource(muscles_tab6);

        // attach requires the pager to have an adapter already, which is why setAdapter comes
        // first; it then creates one tab per adapter item and calls onConfigureTab for each, and
        // does so again when the adapter's data changes.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override

                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        // A position with no case keeps the default tab view; with getItemCount at
                        // 7, positions stay within 0 to 6.
                        switch (position) {
                            case 0: tab.setCustomView(tab0); break;
                            case 1: tab.setCustomView(tab1); break;
                            case 2: tab.setCustomView(tab2); break;
                            case 3: tab.setCustomView(tab3); break;
                            case 4: tab.setCustomView(tab4); break;
                            case 5: tab.setCustomView(tab5); break;
                            case 6: tab.setCustomView(tab6); break;
                        }
                    }
                });
        mediator.attach();
        // Shows the name of the selected muscle group above the pager.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selection events change the title; the unselect and reselect handlers are
                // empty, so tapping the current tab again leaves it as it is.
                switch (tab.getPosition()) {
                    case 0: tabTitleView.setText(R.string.musculo_1); break;
                    case 1: tabTitleView.setText(R.string.musculo_2); break;
                    case 2: tabTitleView.setText(R.string.musculo_12); break;
                    case 3: tabTitleView.setText(R.string.musculo_5); break;
                    case 4: tabTitleView.setText(R.string.musculo_6); break;
                    case 5: tabTitleView.setText(R.string.musculo_7); break;
                    case 6: tabTitleView.setText(R.string.musculo_13); break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return rootView;
    }

    /**
     * FragmentStateAdapter saves and restores page state and may drop pages that are off screen,
     * calling createFragment again when they come back.
     */
    static class TabsPagerAdapter extends FragmentStateAdapter {
        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fm, androidx.lifecycle.Lifecycle lifeCycle) {
            super(fm, lifeCycle);
        }

        @Override
        public Fragment createFragment(int position) {
            // The bare Fragment is a fallback for positions outside 0 to 6, which a count of 7
            // never requests; each call returns a new instance, as FragmentStateAdapter requires.
            Fragment currentTabSelected = new Fragment();
            switch (position) {
                case 0: currentTabSelected = new ExerciseListFragment(); break;
                case 1: currentTabSelected = new ExerciseFragment(); break;
                case 2: currentTabSelected = new ExerciseFragment2(); break;
                case 3: currentTabSelected = new ExerciseListFragment2(); break;
                case 4: currentTabSelected = new ExerciseFragment3(); break;
                case 5: currentTabSelected = new ExerciseFragment4(); break;
                case 6: currentTabSelected = new ExerciseListFragment3(); break;
            }

            return currentTabSelected;
        }

        @Override
        public int getItemCount() {
            // Must match the number of cases in the three position switches.
            return 7;
        }
    }

}
