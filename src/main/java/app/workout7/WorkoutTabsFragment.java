/*
 * Hosts seven swipeable pages in a ViewPager2, with a TabLayout strip whose tabs each use their
 * own icon view, and a title TextView that changes on selection. TabsPagerAdapter builds the page
 * for a position, TabLayoutMediator gives that same position its custom tab view, and the
 * selection listener sets that position's title. The three position switches must therefore stay
 * in step. For example, position 1 shows the musculo2 icon, Musculo2ExercisesFragment and the
 * musculo_2 title.
 */
package app.workout7;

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

public class WorkoutTabsFragment extends Fragment
{
	/**
	 * Built with this fragment's child FragmentManager and lifecycle, so the pages belong to this
	 * fragment and follow its lifecycle.
	 */
	TabsPagerAdapter adapter;

	/**
	 * Updated only from the tab selection listener below.
	 */
	TextView titleView;

	@Override
	public View onCreateView(LayoutInflater li, ViewGroup vg, Bundle b)
	{
		View rootView = li.inflate(R.layout.fragment_tabs, vg, false);

		titleView = rootView.findViewById(R.id.txt_ejr);
		ViewPager2 viewPager = rootView.findViewById(R.id.pager);
		adapter = new TabsPagerAdapter(this.getChildFragmentManager(), this.getLifecycle());
		adapter.notifyDataSetChanged();

		viewPager.setAdapter(adapter);
		final TabLayout tabLayout = rootView.findViewById(R.id.tabs);

		// Each tab inflates its own copy of customtab because a view can have only one parent; the
		// icon background is the only difference between them.
		View customTab = getLayoutInflater().inflate(R.layout.customtab, null);
		View  icon = customTab.findViewById(R.id.icon);
		icon.setBackgroundResource(R.drawable.musculo1);

		View customTab1 = getLayoutInflater().inflate(R.layout.customtab, null);
		View  icon1 = customTab1.findViewById(R.id.icon);
		icon1.setBackgroundResource(R.drawable.musculo2);

		View customTab2 = getLayoutInflater().inflate(R.layout.customtab, null);
		View  icon2 = customTab2.findViewById(R.id.icon);
		icon2.setBackgroundResource(R.drawable.musculo3);

		View customTab3 = getLayoutInflater().inflate(R.layout.customtab, null);
		View  icon3 = customTab3.findViewById(R.id.icon);
		icon3.setBackgroundResource(R.drawable.musculo5);


		View customTab4 = getLayoutInflater().inflate(R.layout.customtab, null);
		View  icon4 = customTab4.findViewById(R.id.icon);
		icon4.setBackgroundResource(R.drawable.musculo6);

		View customTab5 = getLayoutInflater().inflate(R.layout.customtab, null);
		View  icon5 = customTab5.findViewById(R.id.icon);
		icon5.setBackgroundResource(R.drawable.musculo7);


		View customTab6 = getLayoutInflater().inflate(R.layout.customtab, null);
		View  icon6 = customTab6.findViewById(R.id.icon);
		icon6.setBackgroundResource(R.drawable.musculo9);


		// attach() requires the ViewPager2 to already have its adapter, which is why it comes
		// after setAdapter. It creates one tab per page, seven here, and calls onConfigureTab for
		// each position.
		new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
			@Override
			public void onConfigureTab(TabLayout.Tab tab, int position) {

				switch (position){

					case 0:
						tab.setCustomView(customTab);
						break;
					case 1:
						tab.setCustomView(customTab1);
						break;
					case 2:
						tab.setCustomView(customTab2);
						break;
					case 3:
						tab.setCustomView(customTab3);
						break;
					case 4:
						tab.setCustomView(customTab4);
						break;
					case 5:
						tab.setCustomView(customTab5);
						break;
					case 6:
						tab.setCustomView(customTab6);
						break;
					default:
						break;
				}

			}
		}).attach();


		// Only a change of selection sets the title; the unselected and reselected callbacks do
		// nothing.
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
		@Override
		public void onTabSelected(TabLayout.Tab tab) {

			switch (tab.getPosition()){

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
		public void onTabUnselected(TabLayout.Tab tab) {
		}
		@Override
		public void onTabReselected(TabLayout.Tab tab) {

		}
		});


		return rootView;
	}

	static class TabsPagerAdapter extends FragmentStateAdapter {

		ArrayList<Fragment> fragments = new ArrayList<>();


		public TabsPagerAdapter( FragmentManager fragmentManager, Lifecycle lifecycle) {

			super(fragmentManager, lifecycle);
		}

	
		@Override
		public int getItemCount() {
			// Fixed page count: positions 0 to 6 each have a case here in createFragment and in
			// both switches above.
			return 7;
		}

		@Override
		public @NonNull Fragment createFragment(int position) {

			// FragmentStateAdapter calls this whenever a page must be created, so each call builds
			// a new fragment. The plain Fragment is returned only for a position outside 0 to 6.
			Fragment fragment = new Fragment();
			switch (position) {
				case 0:
					fragment = new Musculo1ExercisesFragment();
					break;
				case 1:
					fragment = new Musculo2ExercisesFragment();
					break;
				case 2:
					fragment = new ExerciseListFragment();
					break;
				case 3:
					fragment = new ExerciseFragment();
					break;
				case 4:
					fragment = new ExerciseFragmentMonth5();
					break;
				case 5:
					fragment = new ExerciseFragmentMonth6();
					break;
				case 6:
					// The last page is the only one built with constructor arguments instead of a
					// no-argument constructor.
					fragment = new app.routinedays.DayListFragment(6, "M7_07");
					break;

				default:
					break;
			}


			return fragment;
		}

	}
}
