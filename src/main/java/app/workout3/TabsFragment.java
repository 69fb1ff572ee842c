/*
 * Hosts a swipeable set of seven exercise pages in a ViewPager2, linked to a TabLayout whose tabs
 * each show a custom icon view. TabPagerAdapter creates the page fragment for each position,
 * TabLayoutMediator binds one pre-inflated icon view to the tab at the same position, and a
 * selection listener sets the header text to the muscle-group string for the selected position.
 * All three switches use positions 0 to 6, so they must stay in step with getItemCount.
 */
package app.workout3;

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

    TabPagerAdapter pagerAdapter;
    TextView txtEjercicio;
    /**
     * Pages live in this fragment's child fragment manager and follow its lifecycle, so they are
     * created and restored as children of TabsFragment.
     */
    static class TabPagerAdapter extends FragmentStateAdapter {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();

        public TabPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        // The Fragment to be displayed as a tab
        @Override
        public Fragment createFragment(int position) {
            // Plain Fragment used only for positions outside 0 to 6, which getItemCount never
            // produces.
            Fragment fragment = new Fragment();
            switch (position) {
                case 0:
                    fragment = new Module1ExerciseFragment();
                    break;
                case 1:
                    fragment = new Module2ExerciseFragment();
                    break;
                case 2:
                    fragment = new ExerciseGridFragmentMonth3();
                    break;
                case 3:
                    fragment = new ExerciseGridFragmentMonth4();
                    break;
                case 4:
                    fragment = new Module5Fragment();
                    break;
                case 5:
                    fragment = new Module6Fragment();
                    break;
                case 6:
                    fragment = new ExercisesFragment();
                    break;
            }
            return fragment;
        }

        // The number of items in the tabview
        @Override
        public int getItemCount() {
            // Must match the cases in createFragment, onConfigureTab and onTabSelected; a larger
            // count would yield blank pages and tabs without icons.
            return 7;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tabs, container, false);

        txtEjercicio = rootView.findViewById(R.id.txt_ejr);
        ViewPager2 pager = rootView.findViewById(R.id.pager);
        // getChildFragmentManager() and this fragment's own lifecycle are used, so the pages are
        // removed together with this fragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        pager.setAdapter(pagerAdapter);

        TabLayout tabs = rootView.findViewById(R.id.tabs);

        // Each tab view is inflated with a null parent because TabLayout takes it as a custom view
        // later; only its icon background differs between tabs.
        View tab0 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab0.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo1);
        View tab1 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab1.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo2);
        View tab2 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab2.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo3);
        View tab3 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab3.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo5);
        View tab4 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab4.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo6);
        View tab5 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab5.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo7);
        View tab6 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab6.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo9);

        // attach() creates one tab per adapter item and calls onConfigureTab for each position;
        // any position outside 0 to 6 returns early and keeps the default tab look.
        new TabLayoutMediator(tabs, pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                View tabView;
                switch (position) {
                    case 0:
                        tabView = tab0;
                        break;
                    case 1:
                        tabView = tab1;
                        break;
                    case 2:
                        tabView = tab2;
                        break;
                    case 3:
                        tabView = tab3;
                        break;
                    case 4:
                        tabView = tab4;
                        break;
                    case 5:
                        tabView = tab5;
                        break;
                    case 6:
                        tabView = tab6;
                        break;
                    default:
                        return;
                }
                tab.setCustomView(tabView);
            }
        }).attach();


        // Only onTabSelected does any work; reselecting or unselecting a tab leaves the header
        // text as it was.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the tab position to the header string in the same order as the pages, so
                // position 6 (ExercisesFragment) shows R.string.musculo_13; any other position
                // leaves the text unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        txtEjercicio.setText(R.string.musculo_1);
                        break;
                    case 1:
                        txtEjercicio.setText(R.string.musculo_2);
                        break;
                    case 2:
                        txtEjercicio.setText(R.string.musculo_12);
                        break;
                    case 3:
                        txtEjercicio.setText(R.string.musculo_5);
                        break;
                    case 4:
                        txtEjercicio.setText(R.string.musculo_6);
                        break;
                    case 5:
                        txtEjercicio.setText(R.string.musculo_7);
                        break;
                    case 6:
                        txtEjercicio.setText(R.string.musculo_13);
                        break;
                }
            }
        });
        return rootView;
    }
}
