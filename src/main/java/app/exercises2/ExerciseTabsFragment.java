/*
 * Hosts a seven-page swipeable pager with icon tabs, one per muscle group, and a heading that
 * changes to match the selected tab. onCreateView builds TsPagerAdapter and sets it on the
 * ViewPager2. It then inflates seven custom tab views and uses TabLayoutMediator to link the tabs
 * to the pages. Finally it registers a listener that sets the heading text. Pages, tab icons and
 * heading strings are matched only by position 0–6, so getItemCount and the three position
 * switches have to change together.
 */
package app.exercises2;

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

public class ExerciseTabsFragment extends Fragment {

    TsPagerAdapter pagerAdapter;
    /**
     * This code sets its text only from the selection listener, which is added after the mediator
     * attaches, so the heading is not set from here until a tab selection reaches that listener.
     */
    TextView exerciseText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);

        exerciseText = view.findViewById(R.id.txt_ejr);

        ViewPager2 viewPager = view.findViewById(R.id.pager);
        // Uses the child fragment manager and this fragment's lifecycle, so the pages are owned by
        // this fragment and not by the activity.
        pagerAdapter = new TsPagerAdapter(getChildFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();

        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = view.findViewById(R.id.tabs);

        // Each tab gets its own inflated view because a view can have only one parent. Inflating
        // with a null parent leaves the layout params to be supplied when the view is set as a
        // tab's custom view.
        View muscle1View = getLayoutInflater().inflate(R.layout.customtab, null);
        muscle1View.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo1);

        View muscle2View = getLayoutInflater().inflate(R.layout.customtab, null);
        muscle2View.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo2);

        View muscle3View = getLayoutInflater().inflate(R.layout.customtab, null);
        muscle3View.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo3);

        View muscle5View = getLayoutInflater().inflate(R.layout.customtab, null);
        muscle5View.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo5);

        View muscle6View = getLayoutInflater().inflate(R.layout.customtab, null);
        muscle6View.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo6);

        View muscle7View = getLayoutInflater().inflate(R.layout.customtab, null);
        muscle7View.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo7);

        View muscle9View = getLayoutInflater().inflate(R.layout.customtab, null);
        muscle9View.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo9);

        // onConfigureTab is called once for each adapter position when the mediator attaches. A
        // position without a case keeps the default tab look.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                switch (position) {
                    case 0:
                        tab.setCustomView(muscle1View);
                        break;
                    case 1:
                        tab.setCustomView(muscle2View);
                        break;
                    case 2:
                        tab.setCustomView(muscle3View);
                        break;
                    case 3:
                        tab.setCustomView(muscle5View);
                        break;
                    case 4:
                        tab.setCustomView(muscle6View);
                        break;
                    case 5:
                        tab.setCustomView(muscle7View);
                        break;
                    case 6:
                        tab.setCustomView(muscle9View);
                        break;
                }
            }
        });
        // Attaching creates one tab per adapter item, here seven, and keeps tab selection and page
        // swipes in step.
        tabLayoutMediator.attach();

        // Updates the heading text to the muscle group of the selected tab
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, selecting the fourth tab (position 3, icon musculo5) sets the
                // heading to musculo_5, while position 2 uses musculo_12 and position 6 uses
                // musculo_13.
                switch (tab.getPosition()) {
                    case 0:
                        exerciseText.setText(R.string.musculo_1);
                        break;
                    case 1:
                        exerciseText.setText(R.string.musculo_2);
                        break;
                    case 2:
                        exerciseText.setText(R.string.musculo_12);
                        break;
                    case 3:
                        exerciseText.setText(R.string.musculo_5);
                        break;
                    case 4:
                        exerciseText.setText(R.string.musculo_6);
                        break;
                    case 5:
                        exerciseText.setText(R.string.musculo_7);
                        break;
                    case 6:
                        exerciseText.setText(R.string.musculo_13);
                        break;
                }
            }
        });

        return view;
    }

    /**
     * FragmentStateAdapter calls createFragment for a position whenever that page is needed, so
     * each page fragment is built fresh rather than kept by this class.
     */
    static class TsPagerAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public TsPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int pos) {
            // A plain Fragment is returned for any position outside 0–6, which getItemCount never
            // asks for.
            Fragment fragment = new Fragment();

            switch (pos) {

                case 0:
                    fragment = new Muscle1ExerciseFragment();
                    break;

                case 1:
                    fragment = new Muscle2ExerciseFragment();
                    break;

                case 2:
                    fragment = new RoutineExercisesFragment();
                    break;

                case 3:
                    fragment = new ExerciseFragment();
                    break;

                case 4:
                    fragment = new Module5ExerciseFragment();
                    break;

                case 5:
                    fragment = new Module6ExerciseFragment();
                    break;

                case 6:
                    fragment = new ExerciseListFragment();
                    break;

            }

            return fragment;
        }

        @Override
        public int getItemCount() {
            // Must match the seven tab views and the seven heading cases above.
            return 7;
        }
    }

}
