/*
 * Builds one muscle-group screen from the shared activity_m layout, locked to portrait: a
 * seven-page swipe pager of exercise fragments above a seven-tab icon strip. onCreate sets this
 * group's muscle picture, title and header image. It wires the close, share and menu buttons, then
 * gives the pager its adapter. A TabLayoutMediator ties each tab position to the same pager
 * position, and a tab listener rewrites the equipment caption under the title. One index from 0 to
 * 6 picks the tab icon, the caption and the page, so all three switches must stay in step; index
 * 2, for example, gives icon ic_tool_16, caption medBall and a MedBallFragment.
 */
package alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.M2;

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

import app.exercise.BandExercisesFragment;
import app.exercise.BosuExercisesFragment;
import app.exercise.ExercisesFragment;
import app.exercise.GeneralExerciseFragment;
import app.exercise.KettlebellFragment;
import m2exercises.MedBallFragment;
import app.exercise.SwissBallFragment;
import alnono.losebellyfat.workoutforwomen.R;

public class M2Activity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Both are assigned once in onCreate and kept as fields for the activity's lifetime.
     */
    ViewPager2 pager;
    M2ExercisePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView musculo = findViewById(R.id.muscle_image);
        musculo.setImageResource(R.drawable.musculo2);

        TextView title = findViewById(R.id.titulo);
        title.setText(R.string.musculo_2);

        ImageView img = findViewById(R.id.image);
        img.setImageResource(R.drawable.hiit_04);

        ImageView imgClose = findViewById(R.id.buttonClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only finishes this activity, which returns to the screen below it in the
                // back stack.
                finish();
            }
        });

        ImageView imgShare = findViewById(R.id.buttonShare);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the app link string as plain text; wrapping it in a chooser titled "Share
                // with" makes the user pick a target every time instead of falling back to a
                // remembered default app.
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
                // The dialog object is not stored anywhere; only its construction, with this
                // activity as context, happens here.
                new app.exercise.res.MenuDialog(M2Activity.this);
            }
        });

        pager = findViewById(R.id.pager);
        // Binding the adapter to this activity's fragment manager and lifecycle means the page
        // fragments are created, paused and restored along with the activity.
        adapter = new M2ExercisePagerAdapter(this.getSupportFragmentManager(), this.getLifecycle());
        adapter.notifyDataSetChanged();
        pager.setAdapter(adapter);

        // Each tab gets its own freshly inflated customtab view with no parent, so that view can
        // be attached to exactly one tab; only the icon background differs between the seven
        // views.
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

        // The mediator reads the pager's adapter to make one tab per page, which is why it is
        // built after pager.setAdapter.
        final TabLayout tabLayout = findViewById(R.id.tabs);
        com.google.android.material.tabs.TabLayoutMediator mediator
                = new com.google.android.material.tabs.TabLayoutMediator(tabLayout, pager, new com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Positions run 0 to 6 because getItemCount returns 7, so each tab receives one of
                // the seven prepared views.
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
        // attach() throws if the pager has no adapter yet; once attached, the mediator creates the
        // tabs and keeps tab and page selection in sync in both directions.
        mediator.attach();

        final TextView titleDescription = findViewById(R.id.titulo_desc);
        // Set by hand because the selection listener is added after attach, so the first tab's
        // initial selection never reaches it; tab 0 is the no-equipment page.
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
                // Follows the same index order as the icons and pages; selecting the tab at
                // position 5 shows the trx caption over the ExercisesFragment page.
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
     * Creates pages lazily: ViewPager2 asks for a fragment only when its position nears the
     * screen, and may ask again after that page has been destroyed.
     */
    class M2ExercisePagerAdapter extends FragmentStateAdapter {
        ArrayList<Fragment> fragments;

        public M2ExercisePagerAdapter(FragmentManager fm, androidx.lifecycle.Lifecycle lifecycle) {
            super(fm, lifecycle);
            fragments = new ArrayList<Fragment>();
        }

        @Override
        public Fragment createFragment(int position) {
            // Starts as a plain Fragment so there is always a value to return; since positions
            // only run 0 to 6, one of the cases below replaces it.
            Fragment fragment = new Fragment();

            // Every call must build a new instance, because FragmentStateAdapter may call this
            // again for the same position and restore saved state into the new fragment.
            switch (position) {
                case 0:
                    fragment = new GeneralExerciseFragment();
                    break;
                case 1:
                    fragment = new BandExercisesFragment();
                    break;
                case 2:
                    fragment = new MedBallFragment();
                    break;
                case 3:
                    fragment = new KettlebellFragment();
                    break;
                case 4:
                    fragment = new SwissBallFragment();
                    break;
                case 5:
                    fragment = new ExercisesFragment();
                    break;
                case 6:
                    fragment = new BosuExercisesFragment();
                    break;
            }

            return fragment;
        }

        @Override
        public int getItemCount() {
            // Fixed at seven to match the seven tab views and caption cases; changing it means
            // changing the icon, caption and page switches together.
            return 7;
        }
    }
}
