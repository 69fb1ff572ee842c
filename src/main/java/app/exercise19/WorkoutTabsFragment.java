/*
 * Builds a seven-tab workout screen in which a ViewPager2 holds one fragment per muscle group and
 * a TabLayout shows an icon for each page. TabPagerAdapter makes the page fragments, and a
 * TabLayoutMediator links the tabs to the pager and gives each tab its own custom icon view. A
 * tab-selected listener changes the heading text to match the tab. Position 0–6 must mean the same
 * group in the icon switch, the title switch and createFragment.
 */
package app.exercise19;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
     * Kept as a field, but only used inside onCreateView.
     */
    TabPagerAdapter adapter;
    /**
     * Heading that the tab listener rewrites whenever a tab is selected.
     */
    TextView tabTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tabs, container, false);

        tabTitle = root.findViewById(R.id.txt_ejr);

        ViewPager2 pager = root.findViewById(R.id.pager);
        // Passing the child fragment manager and this fragment's lifecycle ties the page fragments
        // to this fragment instead of to the host activity.
        adapter = new TabPagerAdapter(getChildFragmentManager(),getLifecycle());
        adapter.notifyDataSetChanged();
        pager.setAdapter(adapter);

        TabLayout tabs = root.findViewById(R.id.tabs);

        //initializing views
        final View rootView1 = getLayoutInflater().inflate(R.layout.customtab, null);
        // Each tab gets its own inflated customtab view because a view can have only one parent.
        // The inflate uses a null parent, so the view is attached later by setCustomView.
        View img1 = rootView1.findViewById(R.id.icon);
        img1.setBackgroundResource(R.drawable.musculo1);

        final View rootView2 = getLayoutInflater().inflate(R.layout.customtab, null);
        View img2 = rootView2.findViewById(R.id.icon);
        img2.setBackgroundResource(R.drawable.musculo2);

        final View rootView12 = getLayoutInflater().inflate(R.layout.customtab, null);
        View img12 = rootView12.findViewById(R.id.icon);
        img12.setBackgroundResource(R.drawable.musculo3);

        final View rootView3 = getLayoutInflater().inflate(R.layout.customtab, null);
        View img3 = rootView3.findViewById(R.id.icon);
        img3.setBackgroundResource(R.drawable.musculo5);

        final View rootView4 = getLayoutInflater().inflate(R.layout.customtab, null);
        View img4 = rootView4.findViewById(R.id.icon);
        img4.setBackgroundResource(R.drawable.musculo6);

        final View rootView5 = getLayoutInflater().inflate(R.layout.customtab, null);
        View img5 = rootView5.findViewById(R.id.icon);
        img5.setBackgroundResource(R.drawable.musculo7);

        final View rootView6 = getLayoutInflater().inflate(R.layout.customtab, null);
        View img6 = rootView6.findViewById(R.id.icon);
        img6.setBackgroundResource(R.drawable.musculo9);

        // The mediator calls onConfigureTab once per page the adapter reports, which here is 7.
        // Positions 0–6 each pick their prebuilt icon view.
        new TabLayoutMediator(tabs, pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                switch (position){
                    case 0: tab.setCustomView(rootView1);
                        break;
                    case 1: tab.setCustomView(rootView2);
                        break;
                    case 2: tab.setCustomView(rootView12);
                        break;
                    case 3: tab.setCustomView(rootView3);
                        break;
                    case 4: tab.setCustomView(rootView4);
                        break;
                    case 5: tab.setCustomView(rootView5);
                        break;
                    case 6: tab.setCustomView(rootView6);
                        break;
                }
            }
        }).attach();

        // Only selection is handled; the reselect and unselect callbacks are empty.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, selecting position 2 shows musculo_12, while the icon for that tab
                // uses musculo3. The title resources do not follow the tab numbering, so change
                // them together with the icon switch.
                switch(tab.getPosition()){
                    case 0: tabTitle.setText(R.string.musculo_1);
                        break;
                    case 1: tabTitle.setText(R.string.musculo_2);
                        break;
                    case 2: tabTitle.setText(R.string.musculo_12);
                        break;
                    case 3: tabTitle.setText(R.string.musculo_5);
                        break;
                    case 4: tabTitle.setText(R.string.musculo_6);
                        break;
                    case 5: tabTitle.setText(R.string.musculo_7);
                        break;
                    case 6: tabTitle.setText(R.string.musculo_13);
                        break;
                }
            }
        });

        return root;
    }

    // Adapter that supplies the page for each tab
    static class TabPagerAdapter extends FragmentStateAdapter {
        ArrayList<Fragment> fragments = new ArrayList<>();

        /**
         * FragmentStateAdapter creates the page fragments and restores their state through the
         * given manager and lifecycle.
         */
        public TabPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Any position outside 0–6 falls back to this empty Fragment. getItemCount keeps the
            // pager from asking for such a position.
            Fragment selectedFrag = new Fragment();
            switch (position){
                // A new instance is returned on each call, since the adapter decides when a page
                // fragment is created.
                case 0: selectedFrag = new ExerciseListFragment();
                    break;
                case 1: selectedFrag = new ExerciseFragment();
                    break;
                case 2: selectedFrag = new ExerciseListFragment2();
                    break;
                case 3: selectedFrag = new ExerciseFragment2();
                    break;
                case 4: selectedFrag = new ExerciseFragment3();
                    break;
                case 5: selectedFrag = new ExerciseFragment4();
                    break;
                case 6: selectedFrag = new RoutineFragment();
                    break;
            }
            return selectedFrag;
        }

        @Override
        public int getItemCount() {
            // Must equal the number of switch cases in createFragment and onConfigureTab, or tabs
            // would get no icon or the empty fallback page.
            return 7;
        }
    }

}
