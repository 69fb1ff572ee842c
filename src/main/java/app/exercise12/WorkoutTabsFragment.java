/*
 * Builds a seven-page swipe view with a tab strip, one page per muscle group. A ViewPager2 is fed
 * by TabsPagerAdapter, which creates each page's fragment by position. TabLayoutMediator links the
 * tabs to the pages and gives each tab its own icon view, and a selection listener sets the header
 * text for the chosen position. The page count and the three switches over positions 0 to 6 must
 * stay in step; a position with no case gets no icon, no title change, or an empty page.
 */
package app.exercise12;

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
     * Header text that the tab listener rewrites with a per-position string each time a tab is
     * selected.
     */
    TextView titleView;

    TabsPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        titleView = view.findViewById(R.id.txt_ejr);
        ViewPager2 viewPager = view.findViewById(R.id.pager);
        // Uses the child fragment manager and this fragment's lifecycle, so the page fragments are
        // nested in and bounded by this fragment.
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = view.findViewById(R.id.tabs);

        // Each tab needs its own inflated view because a view can have only one parent; it is
        // inflated without a root since the tab attaches it once it is set as the custom view.
        View custabone = getLayoutInflater().inflate(R.layout.customtab, null);
        custabone.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo1);

        View custabtwo = getLayoutInflater().inflate(R.layout.customtab, null);
        custabtwo.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo2);

        View custabthree = getLayoutInflater().inflate(R.layout.customtab, null);
        custabthree.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo3);

        View custabfour = getLayoutInflater().inflate(R.layout.customtab, null);
        custabfour.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo5);

        View custabfive = getLayoutInflater().inflate(R.layout.customtab, null);
        custabfive.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo6);

        View custabsix = getLayoutInflater().inflate(R.layout.customtab, null);
        custabsix.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo7);

        View custabseven = getLayoutInflater().inflate(R.layout.customtab, null);
        custabseven.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo9);

        // attach builds one tab per adapter page and calls this strategy with each page's
        // position, keeping tab selection and swiping in sync.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                switch (position) {
                    case 0:
                        tab.setCustomView(custabone);
                        break;
                    case 1:
                        tab.setCustomView(custabtwo);
                        break;
                    case 2:
                        tab.setCustomView(custabthree);
                        break;
                    case 3:
                        tab.setCustomView(custabfour);
                        break;
                    case 4:
                        tab.setCustomView(custabfive);
                        break;
                    case 5:
                        tab.setCustomView(custabsix);
                        break;
                    case 6:
                        tab.setCustomView(custabseven);
                        break;
                }
            }
        }).attach();

        // Maps tab positions to title strings, which do not follow the same numbering as the icon
        // drawables: position 2 uses musculo_12 while its icon is musculo3.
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
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        
        return view;
    }

    /**
     * Supplies the pages; FragmentStateAdapter may destroy pages and ask for them again, so
     * createFragment returns a new instance every time.
     */
    static class TabsPagerAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabsPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Placeholder that is returned as an empty page for any position without a case.
            Fragment fragment = new Fragment();
            switch (position) {
                case 0:
                    fragment = new RoutineOneFragment();
                    break;
                case 1:
                    fragment = new RoutineTwoFragment();
                    break;
                case 2:
                    fragment = new ExerciseListFragment();
                    break;
                case 3:
                    fragment = new ExerciseFragment();
                    break;
                case 4:
                    fragment = new RoutineDay5Fragment();
                    break;
                case 5:
                    fragment = new RoutineDay6Fragment();
                    break;
                case 6:
                    // Unlike the other pages, this one is configured through constructor
                    // arguments.
                    fragment = new app.routinedays.DayListFragment(5, "M7_07");
                    break;
            }

            return fragment;
        }

        @Override
        public int getItemCount() {
            // Must match the seven cases in createFragment and in both tab switches.
            return 7;
        }
    }
}
