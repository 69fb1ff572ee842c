/*
 * Hosts a two-page pager with tabs: page 0 is PlanesFragment and page 1 is StretchesFragment.
 * Swiping is turned off, so the page changes only through the tabs, and each tab selection saves
 * its position under "frags" in the ordenFragsPlanesTrx preferences. The next onCreateView reopens
 * the pager on that saved page.
 */
package app.planes;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import bl.StretchesFragment;
import alnono.losebellyfat.workoutforwomen.R;

public class PlanesTabsFragment extends Fragment {

    TabsPagerAdapter tabsAdapter;
    ViewPager2 viewPager;
    SharedPreferences orderPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_tabs_home_ent_est, container, false);
        orderPrefs = getActivity().getSharedPreferences("ordenFragsPlanesTrx",Context.MODE_PRIVATE);
        viewPager = v.findViewById(R.id.pager);
        // Passing the child fragment manager and this fragment's lifecycle ties the page fragments
        // to this fragment, not to the activity.
        tabsAdapter = new TabsPagerAdapter(getChildFragmentManager(), getLifecycle());
        tabsAdapter.notifyDataSetChanged();
        viewPager.setAdapter(tabsAdapter);


        viewPager.setUserInputEnabled(false);

        // The saved index is 0, the plans page, when nothing has been saved yet.
        int frags = orderPrefs.getInt("frags",0);
        viewPager.setCurrentItem(frags);



        TabLayout tabsLayout = v.findViewById(R.id.tabs);
        // Tab titles come from string resources in upper case. Positions past 1 would get no text,
        // but getItemCount returns 2, so only positions 0 and 1 exist.
        new TabLayoutMediator(tabsLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {

                switch (position) {
                    case 0:
                        tab.setText(getResources().getString(R.string.rutina).toUpperCase());
                        break;
                    case 1:
                        tab.setText(getResources().getString(R.string.planesEstiramientos).toUpperCase());
                        break;

                }

            }
        }).attach();
        tabsLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The saved value equals the tab position, which matches the page index restored
                // above.
                switch (tab.getPosition()) {
                    case 0:
                        orderPrefs.edit().putInt("frags",0).apply();
                        break;
                    case 1:
                        orderPrefs.edit().putInt("frags",1).apply();
                        break;

                }

            }
        });


        return v;
    }

    class TabsPagerAdapter extends FragmentStateAdapter {
        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {

            // The plain Fragment is only a fallback for positions outside 0 and 1, which
            // getItemCount rules out.
            Fragment fragment = new Fragment();
            switch (position) {
                case 0: // ENTRENAMIENTO
                    fragment = new PlanesFragment();
                    break;
                case 1: // ESTIRAMIENTOS
                    fragment = new StretchesFragment();
                    break;
            }
            return fragment;

        }


        @Override
        public int getItemCount() {
            // This count has to match the cases handled in createFragment and onConfigureTab.
            return 2;
        }


    }
}
