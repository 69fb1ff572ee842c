/*
 * Shows a second muscle-group screen with the same structure as the others: the shared activity_m
 * layout, forced portrait, a seven-page exercise pager and a matching seven-tab icon strip.
 * onCreate first fills in this group's picture, title text and header image. It then hooks up the
 * close, share and menu buttons and installs the pager adapter. TabLayoutMediator keeps tabs and
 * pages paired by position, while a selection listener changes the equipment caption. The icon,
 * caption and page for a position must agree; position 4, for instance, yields icon ic_tool_15,
 * caption swisBall and a SwissExercisesFragment.
 */
package alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.M3;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.exercise4.ExerciseFragment;
import app.exercise4.ExerciseFragment2;
import app.exercise4.ExerciseFragment3;
import app.exercise4.ExerciseListFragment;
import app.exercise4.ExercisesFragment;
import app.exercise4.SwissExercisesFragment;
import app.exercise4.TrxExercisesFragment;
import alnono.losebellyfat.workoutforwomen.R;

public class M3Activity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Set once in onCreate and held for as long as the activity lives.
     */
    ViewPager2 pager;
    M3ExercisePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView musculo = findViewById(R.id.muscle_image);
        musculo.setImageResource(R.drawable.musculo3);

        TextView title = findViewById(R.id.titulo);
        title.setText(R.string.musculo_12);

        ImageView img = findViewById(R.id.image);
        img.setImageResource(R.drawable.hiit_07);

        ImageView imgClose = findViewById(R.id.buttonClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing this activity hands control back to whatever screen started it.
                finish();
            }
        });

        ImageView imgShare = findViewById(R.id.buttonShare);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the app link from resources as plain text; the chooser titled "Share
                // with" is shown on every tap, so no default target is silently reused.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                startActivity(shareIntent);
            }
        });

        ImageView imgMenu = findViewById(R.id.buttonMenu);
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the construction of the dialog happens here, with this activity passed as
                // its context; no reference to it is kept.
                new app.exercise.res.MenuDialog(M3Activity.this);
            }
        });

        pager = findViewById(R.id.pager);
        // Because the adapter uses this activity's support fragment manager and lifecycle, page
        // fragments follow the activity through pause, stop and recreation.
        adapter = new M3ExercisePagerAdapter(this.getSupportFragmentManager(), this.getLifecycle());
        adapter.notifyDataSetChanged();
        pager.setAdapter(adapter);

        // Seven separate inflations with no parent view give each tab a view of its own; they
        // differ only in the icon background drawn behind R.id.icon.
        final View customTab0 = getLayoutInflater().inflate(R.layout.customtab, null);
        customTab0.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_11);

        final View customTab1 = getLayoutInflater().inflate(R.layout.customtab, null);
        customTab1.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_14);

        final View customTab2 = getLayoutInflater().inflate(R.layout.customtab, null);
        customTab2.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_16);

        final View customTab3 = getLayoutInflater().inflate(R.layout.customtab, null);
        customTab3.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_18);

        final View customTab4 = getLayoutInflater().inflate(R.layout.customtab, null);
        customTab4.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_15);

        final View customTab5 = getLayoutInflater().inflate(R.layout.customtab, null);
        customTab5.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_10);

        final View customTab6 = getLayoutInflater().inflate(R.layout.customtab, null);
        customTab6.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_17);

        // Built only after the pager has its adapter, since the mediator needs that adapter to
        // know how many tabs to create.
        final TabLayout tabLayout = findViewById(R.id.tabs);
        com.google.android.material.tabs.TabLayoutMediator mediator
                = new com.google.android.material.tabs.TabLayoutMediator(tabLayout, pager, new com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Covers positions 0 through 6, the full range getItemCount allows, so no tab is
                // left without a custom view.
                switch (position) {
                    case 0:
                        tab.setCustomView(customTab0);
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
                }
            }
        });
        // Calling attach() creates the tabs and links selection both ways between tabs and pages;
        // it throws when the pager has no adapter.
        mediator.attach();

        final TextView titleDescription = findViewById(R.id.titulo_desc);
        // Needed because the listener below is registered after attach, so it misses the first
        // tab's initial selection; position 0 is the no-equipment page.
        titleDescription.setText(R.string.sinEquipo);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Shows the equipment name of the selected tab
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Uses the same position order as the icons and pages; tapping position 6 shows
                // the bosu caption while the pager displays ExercisesFragment.
                switch (tab.getPosition()) {
                    case 0:
                        titleDescription.setText(R.string.sinEquipo);
                        break;
                    case 1:
                        titleDescription.setText(R.string.bandas);
                        break;
                    case 2:
                        titleDescription.setText(R.string.medBall);
                        break;
                    case 3:
                        titleDescription.setText(R.string.kettbell);
                        break;
                    case 4:
                        titleDescription.setText(R.string.swisBall);
                        break;
                    case 5:
                        titleDescription.setText(R.string.trx);
                        break;
                    case 6:
                        titleDescription.setText(R.string.bosu);
                        break;
                }
            }
        });
    }

    /**
     * ViewPager2 calls this adapter for fragments on demand as positions approach the screen, and
     * again for pages whose fragments were dropped earlier.
     */
    class M3ExercisePagerAdapter extends FragmentStateAdapter {
        ArrayList<Fragment> fragments;

        public M3ExercisePagerAdapter(FragmentManager fm, androidx.lifecycle.Lifecycle lifecycle) {
            super(fm, lifecycle);
            fragments = new ArrayList<Fragment>();
        }

        @Override
        public Fragment createFragment(int position) {
            // A plain Fragment default guarantees a non-null return; with positions limited to 0–6
            // by getItemCount, a case below always overwrites it.
            Fragment fragment = new Fragment();
            // Returns a brand-new fragment on each call, since FragmentStateAdapter can request
            // the same position again and restore saved state into the new object.
            switch (position) {
                case 0:
                    fragment = new ExerciseFragment3();
                    break;
                case 1:
                    fragment = new ExerciseListFragment();
                    break;
                case 2:
                    fragment = new ExerciseFragment();
                    break;
                case 3:
                    fragment = new ExerciseFragment2();
                    break;
                case 4:
                    fragment = new SwissExercisesFragment();
                    break;
                case 5:
                    fragment = new TrxExercisesFragment();
                    break;
                case 6:
                    fragment = new ExercisesFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Seven pages, matching the seven tab views and caption cases; all four switches
            // depend on this count staying the same.
            return 7;
        }
    }
}
