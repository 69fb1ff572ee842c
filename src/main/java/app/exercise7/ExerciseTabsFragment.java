/*
 * Hosts seven swipeable pages under a tab bar, with an icon on each tab and a heading above that
 * names the selected group. onCreateView gives a ViewPager2 a TabsPagerAdapter, which asks
 * createPage for the fragment at each position. TabLayoutMediator then builds one tab per page and
 * gives each tab a prebuilt icon view. A tab-selection listener writes the matching heading string
 * into txt. Pages, icons and headings are tied together only by their position from 0 to 6.
 */
package app.exercise7;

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

public class ExerciseTabsFragment extends Fragment {

    /**
     * Created anew each time onCreateView runs.
     */
    TabsPagerAdapter pagerAdapter;
    /**
     * Heading view looked up in onCreateView. The tab-selection listener writes its text.
     */
    TextView txt;

    /**
     * Pages are built by position. Positions 0 to 6 map to the fragment classes of createPage, in
     * the same order as the tab icons and headings in onCreateView.
     */
    class TabsPagerAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        /**
         * Pages are added through the given fragment manager and follow the given lifecycle.
         * onCreateView passes this fragment's child manager and its own lifecycle, so the pages
         * are nested inside this fragment.
         */
        public TabsPagerAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        /**
         * ViewPager2 calls this whenever a page needs a fragment, and may call it again for a
         * position whose earlier fragment was removed. createPage builds a new instance on every
         * call, which is what FragmentStateAdapter expects.
         */
        @Override
        public Fragment createFragment(int pos) {
            return createPage(pos);
        }

        @Override
        public int getItemCount() {
            // This count must equal the number of cases in createPage and in both switches in
            // onCreateView. A larger count would add pages with no matching class, icon or
            // heading.
            return 7;
        }
    }

    /**
     * The page at position 0 to 6. The routine days' containers extend this class with their own
     * pages.
     */
    protected Fragment createPage(int pos) {
        // Starts as a plain empty Fragment, so a position outside 0 to 6 falls through to default
        // and yields a blank page rather than null.
        Fragment fragment = new Fragment();
        switch (pos){
            case 0: {
                fragment = new ExerciseListFragment();
                break;
            }
            case 1: {
                fragment = new ExerciseFragment();
                break;
            }
            case 2: {
                fragment = new ExerciseFragment2();
                break;
            }
            case 3: {
                fragment = new ExerciseListFragment2();
                break;
            }
            case 4: {
                fragment = new ExerciseFragment3();
                break;
            }
            case 5: {
                fragment = new ExerciseFragment4();
                break;
            }
            case 6: {
                fragment = new ExerciseFragment5();
                break;
            }
            default:
                break;
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        txt = view.findViewById(R.id.txt_ejr);

        ViewPager2 pager = view.findViewById(R.id.pager);

        // Uses getChildFragmentManager rather than the activity's manager, so the pages belong to
        // this fragment and are removed with it.
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        // The adapter must be set before attach() below, because TabLayoutMediator.attach throws
        // IllegalStateException when the pager has no adapter.
        pager.setAdapter(pagerAdapter);

        TabLayout tabs = view.findViewById(R.id.tabs);

        // One custom tab view per muscle group, each with its own icon.
        View tab1 = getLayoutInflater().inflate(R.layout.customtab, null);
        // Each inflated view is handed to exactly one tab position in onConfigureTab. Inflating
        // with no parent leaves its layout parameters to the tab that takes it.
        tab1.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo1);
        View tab2 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab2.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo2);
        View tab3 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab3.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo3);
        View tab4 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab4.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo5);
        View tab5 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab5.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo6);
        View tab6 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab6.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo7);
        View tab7 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab7.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo9);

        // attach() creates one tab per adapter item and keeps the tab selection and the pager in
        // step. onConfigureTab runs for each tab as it is created.
        new TabLayoutMediator(tabs, pager,
                new TabLayoutMediator.TabConfigurationStrategy() {

                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        View view;

                        switch (position) {
                            case 0:
                                view = tab1;
                                break;
                            case 1:
                                view = tab2;
                                break;
                            case 2:
                                view = tab3;
                                break;
                            case 3:
                                view = tab4;
                                break;
                            case 4:
                                view = tab5;
                                break;
                            case 5:
                                view = tab6;
                                break;
                            case 6:
                                view = tab7;
                                break;
                            default:
                                // A position past 6 returns early and keeps the standard tab, with
                                // no custom view and no icon.
                                return;
                        }

                        tab.setCustomView(view);
                    }
                }).attach();

        // Only a change of selection updates the heading. Reselecting the current tab leaves the
        // text as it is, because onTabReselected is empty.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Headings are chosen by tab position, not by the number in the icon or string
                // resource name; position 3, for example, shows musculo_5. A position past 6
                // matches no case and leaves the previous text in place.
                switch (tab.getPosition()) {
                    case 0:
                        txt.setText(R.string.musculo_1);
                        break;
                    case 1:
                        txt.setText(R.string.musculo_2);
                        break;
                    case 2:
                        txt.setText(R.string.musculo_12);
                        break;
                    case 3:
                        txt.setText(R.string.musculo_5);
                        break;
                    case 4:
                        txt.setText(R.string.musculo_6);
                        break;
                    case 5:
                        txt.setText(R.string.musculo_7);
                        break;
                    case 6:
                        txt.setText(R.string.musculo_13);
                        break;
                }
            }
        });

        return view;
    }
}
