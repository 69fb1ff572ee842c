/*
 * Builds a seven-page swipeable screen with an icon tab strip and a title that follows the
 * selected tab. TabsPagerAdapter creates one fragment per page position. TabLayoutMediator links
 * the ViewPager2 to the TabLayout and gives each tab a custom icon view. A selection listener
 * swaps the title text. The page count, icon switch, title switch and fragment switch all cover
 * positions 0 to 6, so adding a page means extending all four together.
 */
package app.workout6;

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

import java.util.ArrayList;

import alnono.losebellyfat.workoutforwomen.R;

public class WorkoutTabsFragment extends Fragment {

    /**
     * Updated only from onTabSelected, so its text changes only when a tab becomes selected.
     */
    TextView titulo;
    TabsPagerAdapter tabsPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate is called with attachToRoot false because the fragment returns the view and the
        // framework adds it to container.
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        titulo = view.findViewById(R.id.txt_ejr);
        // Find ViewPager2
        ViewPager2 viewPager2 = view.findViewById(R.id.pager);
        // Set Adapter
        tabsPagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), getLifecycle());
        // Called before the adapter is attached to the pager.
        tabsPagerAdapter.notifyDataSetChanged();
        viewPager2.setAdapter(tabsPagerAdapter);
        // TabLayout
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        // Custom design tabs
        final View view1 = getLayoutInflater().inflate(R.layout.customtab, null);
        // Each custom view is inflated without a parent and given to exactly one tab. view1 to
        // view7 map to positions 0 to 6, and the drawable numbers do not match the positions; for
        // example, position 3 uses musculo5.
        view1.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo1);
        final View view2 = getLayoutInflater().inflate(R.layout.customtab, null);
        view2.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo2);
        final View view3 = getLayoutInflater().inflate(R.layout.customtab, null);
        view3.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo3);
        final View view4 = getLayoutInflater().inflate(R.layout.customtab, null);
        view4.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo5);
        final View view5 = getLayoutInflater().inflate(R.layout.customtab, null);
        view5.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo6);
        final View view6 = getLayoutInflater().inflate(R.layout.customtab, null);
        view6.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo7);
        final View view7 = getLayoutInflater().inflate(R.layout.customtab, null);
        view7.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo9);
        // Tab Mediator
        com.google.android.material.tabs.TabLayoutMediator tabLayoutMediator =
                new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager2,
                        new com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy() {
                            @Override
                            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                                // Positions outside 0 to 6 leave the tab without a custom view,
                                // but getItemCount never produces one.
                                switch (position) {
                                    case 0:
                                        tab.setCustomView(view1);
                                        break;
                                    case 1:
                                        tab.setCustomView(view2);
                                        break;
                                    case 2:
                                        tab.setCustomView(view3);
                                        break;
                                    case 3:
                                        tab.setCustomView(view4);
                                        break;
                                    case 4:
                                        tab.setCustomView(view5);
                                        break;
                                    case 5:
                                        tab.setCustomView(view6);
                                        break;
                                    case 6:
                                        tab.setCustomView(view7);
                                        break;
                                }
                            }
                        });
        // attach() reads the pager's adapter, so it must come after setAdapter; otherwise the
        // mediator throws an IllegalStateException.
        tabLayoutMediator.attach();
        // Tab selected listener
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Title resources map by position to musculo_1, musculo_2, musculo_12, musculo_5,
                // musculo_6, musculo_7 and musculo_13. The title does not follow the icon numbers;
                // for example, position 2 has icon musculo3 but title musculo_12.
                switch (tab.getPosition()) {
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
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        return view;
    }

    /**
     * Pages are created through the child fragment manager and this fragment's lifecycle, so they
     * belong to this fragment rather than to the activity.
     */
    static class TabsPagerAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabsPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The plain Fragment is returned only if position is outside the cases, which the
            // count of 7 rules out.
            Fragment fragment = new Fragment();
            switch (position) {
                case 0:
                    fragment = new MuscleGroupOneFragment();
                    break;
                case 1:
                    fragment = new MuscleGroupTwoFragment();
                    break;
                case 2:
                    fragment = new ExerciseListFragment();
                    break;
                case 3:
                    fragment = new ExerciseFragment();
                    break;
                case 4:
                    fragment = new Module5ExercisesFragment();
                    break;
                case 5:
                    fragment = new Module6ExercisesFragment();
                    break;
                case 6:
                    // The only page built with constructor arguments, which are passed as literal
                    // values here.
                    fragment = new app.routinedays.DayListFragment(4, "M7_07");
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Must match the seven cases above and the seven tab views. A larger count would show
            // empty plain fragments with bare tabs.
            return 7;
        }
    }
}
