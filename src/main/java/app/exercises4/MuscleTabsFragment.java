/*
 * Builds a seven-page swipeable screen where each page is an exercise fragment and each tab shows
 * a muscle icon. onCreateView binds a ViewPager2 to TabsPagerAdapter and inflates seven custom tab
 * views, each with its own icon drawable. A TabLayoutMediator then assigns these views to the tabs
 * by position. A tab-selection listener sets the title TextView to a muscle name for the selected
 * position. Position is the only link between page, tab icon and title, so the three switch
 * statements and getItemCount must list the same seven positions in the same order.
 */
package app.exercises4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import alnono.losebellyfat.workoutforwomen.R;

public class MuscleTabsFragment extends Fragment {

    /**
     * Title shown above the tabs; it changes only through the tab-selection listener.
     */
    TextView titulo;
    TabsPagerAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        titulo = view.findViewById(R.id.txt_ejr);

        ViewPager2 viewPager = view.findViewById(R.id.pager);
        // Pages belong to the child fragment manager and follow this fragment's lifecycle, so they
        // are created and destroyed with it.
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = view.findViewById(R.id.tabs);

        // Each tab view is inflated without a parent; TabLayout attaches it when setCustomView is
        // called. The variable names follow the drawable suffixes, which skip 4 and 8, while the
        // tab positions run from 0 to 6.
        View tabm1 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon = tabm1.findViewById(R.id.icon);
        icon.setBackgroundResource(R.drawable.musculo1);

        View tabm2 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon2 = tabm2.findViewById(R.id.icon);
        icon2.setBackgroundResource(R.drawable.musculo2);

        View tabm3 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon3 = tabm3.findViewById(R.id.icon);
        icon3.setBackgroundResource(R.drawable.musculo3);

        View tabm5 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon4 = tabm5.findViewById(R.id.icon);
        icon4.setBackgroundResource(R.drawable.musculo5);

        View tabm6 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon5 = tabm6.findViewById(R.id.icon);
        icon5.setBackgroundResource(R.drawable.musculo6);

        View tabm7 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon6 = tabm7.findViewById(R.id.icon);
        icon6.setBackgroundResource(R.drawable.musculo7);

        View tabm9 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon7 = tabm9.findViewById(R.id.icon);
        icon7.setBackgroundResource(R.drawable.musculo9);



        // attach() calls onConfigureTab once for each page reported by getItemCount, so positions
        // 0 to 6 each get a view; a position with no case would get no custom view.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy () {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                switch (position)
                {
                    case 0:
                        tab.setCustomView(tabm1);
                        break;
                    case 1:
                        tab.setCustomView(tabm2);
                        break;
                    case 2:
                        tab.setCustomView(tabm3);
                        break;
                    case 3:
                        tab.setCustomView(tabm5);
                        break;
                    case 4:
                        tab.setCustomView(tabm6);
                        break;
                    case 5:
                        tab.setCustomView(tabm7);
                        break;
                    case 6:
                        tab.setCustomView(tabm9);
                        break;
                }

            }
        }).attach();

        // Titles map by position. For example, selecting position 2 sets musculo_12 and position 6
        // sets musculo_13, matching the third and seventh pages.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener ()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                switch (tab.getPosition())
                {
                    case 0:
                        titulo.setText(R.string.musculo_1);
                        break;
                    case 1:
                        titulo.setText(R.string.musculo_2);
                        break;
                    case 2:
                        titulo.setText(R.string.musculo_12);
                        break;
                    case 3:
                        titulo.setText(R.string.musculo_5);
                        break;
                    case 4:
                        titulo.setText(R.string.musculo_6);
                        break;
                    case 5:
                        titulo.setText(R.string.musculo_7);
                        break;
                    case 6:
                        titulo.setText(R.string.musculo_13);
                        break;
                }

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }

        });
        return view;
    }

    /**
     * Creates page fragments on demand from the position. FragmentStateAdapter may call
     * createFragment again for a page whose fragment was removed, so each call returns a new
     * instance.
     */
    static class TabsPagerAdapter extends FragmentStateAdapter {
        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabsPagerAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle)
        {
            super(fm, lifecycle);

        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Fallback returned as a blank page if a position outside 0 to 6 ever arrives; the
            // switch replaces it for every valid position.
            Fragment fragment = new Fragment();

            switch (position) {
                case 0: {
                    fragment = new ExerciseModuleOneFragment();
                    break;
                }
                case 1: {
                    fragment = new ExerciseModuleTwoFragment();
                    break;
                }
                case 2: {
                    fragment = new ExerciseListFragment();
                    break;
                }
                case 3: {
                    fragment = new ExerciseFragment();
                    break;
                }
                case 4: {
                    fragment = new Module5Fragment();
                    break;
                }
                case 5: {
                    fragment = new Module6Fragment();
                    break;
                }
                case 6: {
                    // The last page, position 6, pairs with the musculo9 icon tab.
                    fragment = new ExerciseListFragment2();
                    break;
                }
            }
            return fragment;
        }

        @Override
        public int getItemCount()
        {
            // Must match the seven cases above and the seven tab views; raising it without adding
            // cases would produce blank pages.
            return 7;
        }
    }
}
