/*
 * Hosts seven exercise pages in a ViewPager2, each tied to a TabLayout tab with its own icon, and
 * changes a title label as tabs are selected. A FragmentStateAdapter creates one fragment per page
 * position on demand, and getItemCount fixes the number of pages at seven. TabLayoutMediator links
 * the tabs to the pager, giving each tab a custom view inflated from R.layout.customtab. A
 * selection listener then maps each tab position to a muscle-group string.
 */
package app.workout5;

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

public class WorkoutTabsFragment extends Fragment {
    /**
     * Set in onCreateView and used later by the tab listener. The listener therefore depends on
     * this view having been created first.
     */
    TextView titleView;

    TabsPagerAdapter pagerAdapter;
    /**
     * Static nested class, so it holds no reference to the enclosing fragment. It receives the
     * child fragment manager and lifecycle instead.
     */
    static class TabsPagerAdapter extends FragmentStateAdapter {
        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        /**
         * The pager calls this lazily for each position it needs, and the returned fragment is
         * owned by the manager passed in. Positions 0 to 6 map to the seven page fragments. A
         * position outside that range would return the empty placeholder Fragment created first,
         * but getItemCount keeps positions within 0 to 6.
         */
        @Override
        public Fragment createFragment(int position) {
            Fragment frag = new Fragment();
            switch (position) {
                case 0:
                    frag = new Level1ExerciseFragment();
                    break;
                case 1:
                    frag = new Level2ExerciseFragment();
                    break;
                case 2:
                    frag = new ExerciseListFragment();
                    break;
                case 3:
                    frag = new ExerciseFragment();
                    break;
                case 4:
                    frag = new ModuleFiveFragment();
                    break;
                case 5:
                    frag = new ModuleSixFragment();
                    break;
                case 6:
                    frag = new ExerciseListFragment2();
                    break;
            }

            return frag;
        }

        /**
         * The count must equal the number of cases in createFragment and in both switch statements
         * below. Adding a page means updating all four places.
         */
        @Override
        public int getItemCount() {
            return 7;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs,container,false);

        titleView = view.findViewById(R.id.txt_ejr);
        final ViewPager2 viewPager = view.findViewById(R.id.pager);

        // The child fragment manager is used so the page fragments belong to this fragment rather
        // than to the activity. Pairing it with this fragment's lifecycle ties page state to this
        // fragment.
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();

        viewPager.setAdapter(pagerAdapter);

        final TabLayout tabLayout = view.findViewById(R.id.tabs);

        // A separate view is inflated for every tab, because one view cannot be the custom view of
        // two tabs. The null parent means no layout parameters come from a container.
        View tab1 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab1.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo1);

        View tab2 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab2.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo2);

        View tab3 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab3.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo3);

        View tab4 = getLayoutInflater().inflate(R.layout.customtab, null);
        // The icon numbering does not follow the tab index: the fourth tab uses musculo5, and
        // later tabs skip musculo8.
        tab4.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo5);

        View tab5 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab5.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo6);

        View tab6 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab6.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo7);

        View tab7 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab7.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo9);

        // attach() calls onConfigureTab once for each of the seven positions and keeps the tabs in
        // step with the pager.
        new TabLayoutMediator(tabLayout, viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {


                        switch (position){
                            case 0: tab.setCustomView(tab1); break;
                            case 1: tab.setCustomView(tab2); break;
                            case 2: tab.setCustomView(tab3); break;
                            case 3: tab.setCustomView(tab4); break;
                            case 4: tab.setCustomView(tab5); break;
                            case 5: tab.setCustomView(tab6); break;
                            case 6: tab.setCustomView(tab7); break;
                        }

                    }
                }).attach();

        // Updates the title to the muscle group of the selected tab
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        titleView.setText(R.string.musculo_1);
                        break;
                    case 1:
                        titleView.setText(R.string.musculo_2);
                        break;
                    case 2:
                        titleView.setText(R.string.musculo_12);
                        break;
                    case 3:
                        titleView.setText(R.string.musculo_5);
                        break;
                    case 4:
                        titleView.setText(R.string.musculo_6);
                        break;
                    case 5:
                        titleView.setText(R.string.musculo_7);
                        break;
                    case 6:
                        titleView.setText(R.string.musculo_13);
                        break;
                }
            }
        });

        return view;
    }
}
