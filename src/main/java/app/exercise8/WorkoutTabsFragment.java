/*
 * Hosts seven exercise pages in a ViewPager2 with a TabLayout whose tabs show icons, and sets a
 * title text for the selected tab. TabsPagerAdapter creates a page fragment for each position.
 * TabLayoutMediator pairs each position with a pre-inflated custom tab view, and a selection
 * listener maps the tab position to a title string. The three position switches and getItemCount
 * must agree on the count of seven. A position without a case gets no icon, no title change and a
 * plain empty Fragment.
 */
package app.exercise8;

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
     * Set in onCreateView and updated by the tab listener.
     */
    TextView titleView;
    TabsPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        titleView = view.findViewById(R.id.txt_ejr);
        final ViewPager2 pager = view.findViewById(R.id.pager);

        // The child fragment manager and this fragment's lifecycle tie the pages to this fragment
        // rather than to the activity.
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        pager.setAdapter(pagerAdapter);

        TabLayout tabLayout = view.findViewById(R.id.tabs);
        // Inflated with no parent, so the layout's root layout params are not applied. Each tab
        // needs its own view instance because a view can have only one parent.
        final View tabView0 = getLayoutInflater().inflate(R.layout.customtab, null);
        tabView0.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo1);
        final View tabView1 = getLayoutInflater().inflate(R.layout.customtab, null);
        tabView1.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo2);
        final View tabView2 = getLayoutInflater().inflate(R.layout.customtab, null);
        tabView2.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo3);
        final View tabView3 = getLayoutInflater().inflate(R.layout.customtab, null);
        tabView3.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo5);
        final View tabView4 = getLayoutInflater().inflate(R.layout.customtab, null);
        tabView4.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo6);
        final View tabView5 = getLayoutInflater().inflate(R.layout.customtab, null);
        tabView5.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo7);
        final View tabView6 = getLayoutInflater().inflate(R.layout.customtab, null);
        tabView6.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo9);

        // attach() builds one tab per adapter item, calling this lambda once per position to
        // install the matching custom view.
        new TabLayoutMediator(tabLayout, pager, (TabLayout.Tab tab, int position) -> {
            switch (position) {
                case 0:
                    tab.setCustomView(tabView0);
                    break;
                case 1:
                    tab.setCustomView(tabView1);
                    break;
                case 2:
                    tab.setCustomView(tabView2);
                    break;
                case 3:
                    tab.setCustomView(tabView3);
                    break;
                case 4:
                    tab.setCustomView(tabView4);
                    break;
                case 5:
                    tab.setCustomView(tabView5);
                    break;
                case 6:
                    tab.setCustomView(tabView6);
                    break;
                default:
                    break;
            }
        }).attach();

        // Registered after attach(), so it reacts only to selections made from then on.
        // Reselecting and unselecting do nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        return view;
    }

    /**
     * Static, so it holds no reference to the enclosing fragment.
     */
    static class TabsPagerAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {

            // Fallback for a position with no case. With getItemCount at 7, every position from 0
            // to 6 matches one.
            Fragment fragment = new Fragment();
            switch (position) {
                case 0:
                    fragment = new Musculo1ExercisesFragment();
                    break;
                case 1:
                    fragment = new Musculo2ExercisesFragment();
                    break;
                case 2:
                    fragment = new ExerciseFragment();
                    break;
                case 3:
                    fragment = new ExerciseListFragment();
                    break;
                case 4:
                    fragment = new Day3Module5ExercisesFragment();
                    break;
                case 5:
                    fragment = new Day3Module6ExercisesFragment();
                    break;
                case 6:
                    // The only page built with constructor arguments; the others use no-argument
                    // constructors.
                    fragment = new app.routinedays.DayListFragment(3, "M7_07");
                    break;
            }

            return fragment;
        }

        @Override
        public int getItemCount() {
            // Fixed page count. It bounds the positions passed to createFragment and the tabs the
            // mediator creates.
            return 7;
        }
    }
}
