/*
 * Builds a seven-page swipe view in which each page is a separate exercise fragment and each tab
 * shows an icon instead of text. TabsPagerAdapter creates the page for a position. A
 * TabLayoutMediator links the TabLayout to the ViewPager2 and gives each tab one inflated icon
 * view, and a selection listener changes the header text to match the selected tab. Three switches
 * key on the same positions 0 to 6: createFragment, onConfigureTab and onTabSelected. All three
 * must change together when tabs are added or reordered.
 */
package app.exercise16;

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

public class StretchTabsFragment extends Fragment {
/**
 * Created in onCreateView with the child fragment manager, so the page fragments belong to this
 * fragment rather than to the activity.
 */
TabsPagerAdapter pagerAdapter;
/**
 * Header view whose text the tab listener replaces on each selection.
 */
TextView titleText;
    public StretchTabsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        titleText= view.findViewById(R.id.txt_ejr);

        // Inicializar el adaptador
        ViewPager2 viewPager = view.findViewById(R.id.pager);
        // Using getChildFragmentManager and this fragment's lifecycle ties the pages to this
        // fragment, so they are saved, restored and destroyed along with it.
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();

        // Setup ViewPager with the adapter
        viewPager.setAdapter(pagerAdapter);
        // Inicalizar el TabLayout y con el adaptador
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        // Seven separate inflations are needed because a view can have only one parent, so each
        // tab must get its own instance of the customtab layout.
        View imb1 = getLayoutInflater().inflate(R.layout.customtab, null);
        View imb2 = getLayoutInflater().inflate(R.layout.customtab, null);
        View imb3 = getLayoutInflater().inflate(R.layout.customtab, null);
        View imb4 = getLayoutInflater().inflate(R.layout.customtab, null);
        View imb5 = getLayoutInflater().inflate(R.layout.customtab, null);
        View imb6 = getLayoutInflater().inflate(R.layout.customtab, null);
        View imb7 = getLayoutInflater().inflate(R.layout.customtab, null);

        // The icons are set as backgrounds of each icon view. The drawable numbers skip 4 and 8,
        // so from the fourth tab on, the tab index and the drawable suffix no longer match.
        imb1.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo1);
        imb2.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo2);
        imb3.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo3);
        imb4.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo5);
        imb5.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo6);
        imb6.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo7);
        imb7.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo9);

        // Each tab shows its own custom icon view
        new TabLayoutMediator(tabLayout, viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    // Called once per tab when attach() builds the tabs from the adapter's item
                    // count. A position above 6 matches no case, and that tab gets no custom view.
                    @Override public void onConfigureTab(TabLayout.Tab tab, int position) {
                        switch (position)
                        {
                            case 0:
                            tab.setCustomView(imb1);
                            break;
                            case 1:
                            tab.setCustomView(imb2);
                            break;
                            case 2:
                            tab.setCustomView(imb3);
                            break;
                            case 3:
                            tab.setCustomView(imb4);
                            break;
                            case 4:
                                tab.setCustomView(imb5);
                                break;
                            case 5:
                                tab.setCustomView(imb6);
                                break;
                            case 6:
                                tab.setCustomView(imb7);
                                break;
                        }

                    }
                }).attach();

        // Only selections reported after this listener is added change titleText.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // Show the muscle group title of the tab
                int pos=tab.getPosition();

                // Titles follow tab order, but position 2 uses musculo_12 and position 6 uses
                // musculo_13, so a title id is not simply the position plus one. A position
                // outside 0 to 6 leaves the current text unchanged.
                switch (pos)
                {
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
                        titleText.setText(R.string.musculo_13);
                        break;
                }

            }

            @Override public void onTabReselected(TabLayout.Tab tab) {
            }
            @Override public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        return view;
    }
    /**
     * Static, so it holds no reference to the enclosing fragment. ViewPager2 calls createFragment
     * as pages are needed and can call it again for a position after that page has been destroyed.
     */
    static class TabsPagerAdapter extends FragmentStateAdapter {
        ArrayList<Fragment> fragments;

        public TabsPagerAdapter(FragmentManager supportFragmentManager, Lifecycle lifecycle) {
            super(supportFragmentManager,lifecycle);
            fragments = new ArrayList<>();
        }

        @Override
        public Fragment createFragment(int position) {
            // A plain Fragment is the fallback for any position the switch does not cover;
            // getItemCount keeps positions within 0 to 6.
            Fragment fragment = new Fragment();
            switch (position) {
                case 0:
                    fragment = new ExerciseListFragment();
                    break;
                case 1:
                    fragment = new ExerciseFragment();
                    break;
                case 2:
                    fragment = new RoutineFragment();
                    break;
                case 3:
                    fragment = new ExerciseFragment2();
                    break;
                case 4:
                    fragment = new ExerciseFragment3();
                    break;
                case 5:
                    fragment = new ExerciseListFragment2();
                    break;
                case 6:
                    fragment = new ExerciseListFragment3();
                    break;

            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Must equal the number of cases in createFragment and in both tab switches, which
            // cover positions 0 to 6.
            return 7;
        }
    }
}
