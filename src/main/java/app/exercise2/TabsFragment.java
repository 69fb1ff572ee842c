/*
 * Builds a seven-page tabbed screen from three parts. A ViewPager2 is backed by TabsAdapter, a
 * TabLayout is linked to the pager by TabLayoutMediator and given custom icon views, and a title
 * TextView changes when a tab is selected. Page position is the shared key: createFragment,
 * onConfigureTab and onTabSelected each switch on positions 0 to 6, and getItemCount returns 7.
 * Adding or removing a page therefore means changing all four together. The pager gets its adapter
 * before the mediator is attached.
 */
package app.exercise2;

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
    /**
     * Kept as a field so the tab-selection listener can update it after onCreateView has returned.
     */
    TextView titleView;
    TabsAdapter pagerAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);

        titleView = (TextView) view.findViewById(R.id.txt_ejr);
        ViewPager2 pager = view.findViewById(R.id.pager);
        // Built with the child fragment manager and this fragment's lifecycle, so the page
        // fragments are nested inside this fragment and follow its lifecycle.
        pagerAdapter = new TabsAdapter(getChildFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        pager.setAdapter(pagerAdapter);

        final TabLayout tabLayout = view.findViewById(R.id.tabs);

        // Each tab gets its own inflated customtab instance, because one View can have only a
        // single parent. Inflating with a null root means layout parameters declared on
        // customtab's root element are not applied here.
        final View view1 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon = view1.findViewById(R.id.icon);
        icon.setBackgroundResource(R.drawable.musculo1);

        final View view2 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon2 = view2.findViewById(R.id.icon);
        icon2.setBackgroundResource(R.drawable.musculo2);

        final View view3 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon3 = view3.findViewById(R.id.icon);
        icon3.setBackgroundResource(R.drawable.musculo3);

        final View view4 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon4 = view4.findViewById(R.id.icon);
        icon4.setBackgroundResource(R.drawable.musculo5);

        final View view5 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon5 = view5.findViewById(R.id.icon);
        icon5.setBackgroundResource(R.drawable.musculo6);

        final View view6 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon6 = view6.findViewById(R.id.icon);
        icon6.setBackgroundResource(R.drawable.musculo7);

        final View view7 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon7 = view7.findViewById(R.id.icon);
        icon7.setBackgroundResource(R.drawable.musculo9);

        // The strategy runs once per page when tabs are created, mapping positions 0 to 6
        // one-to-one onto view1 through view7.
        TabLayoutMediator manage = new TabLayoutMediator(tabLayout, pager,
                    new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(TabLayout.Tab tab, int position) {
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
                                // A position past 6 would leave its tab without a custom view;
                                // with getItemCount at 7 this branch is not reached.
                                default:
                                    return;
                            }
                        }
                    }
                );
                // attach() creates one tab per adapter item and keeps tabs and pages in step. It
                // throws IllegalStateException if the pager has no adapter, so it must stay after
                // setAdapter.
                manage.attach();

                // Of the three callbacks, only onTabSelected sets the title, chosen by tab.getPosition() in the same 0–6
                // order as the tab views. Nothing here sets the title up front, so the layout's
                // text shows until onTabSelected runs.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Positions 2 and 6 use musculo_12 and musculo_13; the other titles use
                        // the resource whose number matches the tab's icon drawable.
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
                                return;
                        }
                    }
                });

        return view;
    }

    /**
     * Static, so it holds no reference to the enclosing fragment; everything it needs comes
     * through the constructor arguments.
     */
    static class TabsAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabsAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {
            // f is returned only for a position outside 0 to 6, which getItemCount never produces;
            // it is a plain empty Fragment.
            Fragment f = new Fragment();
            switch (position) {
                case 0:
                    return new RoutineFragment();
                case 1:
                    return new ExerciseFragment();
                case 2:
                    return new ExerciseListFragment();
                case 3:
                    return new WorkoutFragment();
                case 4:
                    return new Routine5Fragment();
                case 5:
                    return new Routine6Fragment();
                case 6:
                    // The only page built with constructor arguments; positions 0 to 5 use
                    // no-argument constructors.
                    return new app.routinedays.DayListFragment(1, "M7_07");
            }
            return f;
        }

        @Override
        public int getItemCount() {
            // Fixed at 7 pages. This count decides how many tabs attach() creates, so it must
            // match the seven tab views and the 0 to 6 cases above.
            return 7;
        }
    }
}
