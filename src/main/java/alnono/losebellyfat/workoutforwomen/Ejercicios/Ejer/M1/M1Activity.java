/*
 * Shows a detail screen for one muscle group, with a fixed picture, a title, a header image, and
 * close, share and menu buttons. Below them, a seven-page ViewPager2 is paired with a TabLayout.
 * MusclePagerAdapter supplies the fragment for each page position, and TabLayoutMediator gives
 * each tab a prepared icon view for the same position. A tab-selection listener swaps the
 * description text under the title. Positions 0–6 have to stay aligned across getItemCount,
 * createFragment, onConfigureTab and onTabSelected, because each of them keys off the same index.
 */
package alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.M1;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import app.exercise.res.MenuDialog;
import exercises.BandsFragment;
import app.exercises.BosuFragment;
import app.exercises.KettlebellFragment;
import exercises.MedicineBallFragment;
import app.exercises.Module4Fragment;
import app.exercises.SwissExercisesFragment;
import app.exercises.TrxExercisesFragment;
import alnono.losebellyfat.workoutforwomen.R;

public class M1Activity extends AppCompatActivity {
    ViewPager2 viewPager;
    /**
     * Kept as a field so the adapter lives as long as the activity that owns the pager.
     */
    MusclePagerAdapter pagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m);
        // Requests portrait after the layout is set, so the pager and tabs are only ever laid out
        // in one orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ((ImageView) findViewById(R.id.muscle_image)).setImageResource(R.drawable.musculo1);
        ((TextView) findViewById(R.id.titulo)).setText(R.string.musculo_1);
        ((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.hiit_06);
        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity returns to the screen below it on the back stack.
                M1Activity.this.finish();
            }
        });
        ((ImageView) findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds an ACTION_SEND plain-text intent carrying the url_App string. Wrapping it
                // in createChooser makes the system show an app picker titled "Share with" on
                // every tap, instead of going straight to a remembered default app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                Resources res = M1Activity.this.getResources();
                String url = res.getString(R.string.url_App);
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                sendIntent.setType("text/plain");

                Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                startActivity(shareIntent);
            }
        });
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new MenuDialog is not stored, so whatever it does must happen in its
                // constructor, which receives this activity as its context.
                new MenuDialog(M1Activity.this);
            }
        });

        viewPager = findViewById(R.id.pager);
        // Tying the adapter to the activity's fragment manager and lifecycle lets
        // FragmentStateAdapter save and restore page fragments together with the activity.
        pagerAdapter = new MusclePagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);

        // Each tab gets its own inflated copy of customtab with a different icon, because one View
        // can have only one parent and cannot be shared between tabs.
        View tab1View = getLayoutInflater().inflate(R.layout.customtab, null);
        tab1View.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_11);
        View tab2View = getLayoutInflater().inflate(R.layout.customtab, null);
        tab2View.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_14);
        View tab3View = getLayoutInflater().inflate(R.layout.customtab, null);
        tab3View.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_16);
        View tab4View = getLayoutInflater().inflate(R.layout.customtab, null);
        tab4View.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_18);
        View tab5View = getLayoutInflater().inflate(R.layout.customtab, null);
        tab5View.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_15);
        View tab6View = getLayoutInflater().inflate(R.layout.customtab, null);
        tab6View.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_10);
        View tab7View = getLayoutInflater().inflate(R.layout.customtab, null);
        tab7View.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_17);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Maps the page position to the matching prepared view. A position outside 0–6 leaves that
        // tab without a custom view.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                switch (position) {
                    case 0:
                        tab.setCustomView(tab1View);
                        break;
                    case 1:
                        tab.setCustomView(tab2View);
                        break;
                    case 2:
                        tab.setCustomView(tab3View);
                        break;
                    case 3:
                        tab.setCustomView(tab4View);
                        break;
                    case 4:
                        tab.setCustomView(tab5View);
                        break;
                    case 5:
                        tab.setCustomView(tab6View);
                        break;
                    case 6:
                        tab.setCustomView(tab7View);
                        break;
                    default:
                        return;
                }

            }
        });
        // attach() creates one tab per adapter item (7 here) and keeps tab selection and page
        // swipes in sync both ways. It has to run after setAdapter, because TabLayoutMediator
        // refuses to attach to a pager that has no adapter.
        tabLayoutMediator.attach();

        TextView titleDescription = findViewById(R.id.titulo_desc);
        // Sets the first page's description up front. onTabSelected assigns the same text for position 0.
        titleDescription.setText(R.string.sinEquipo);
        // Only a change of selection updates the description; reselecting a tab or leaving one
        // does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The description follows the position given by getPosition(). Cases 0–6 match the page
                // order in createFragment.
                int tabPos = tab.getPosition();
                switch (tabPos) {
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
                    default:
                        return;
                }

            }
        });

    }
    /**
     * FragmentStateAdapter asks for fragments lazily by position and can destroy and recreate them
     * as pages leave the screen, so createFragment must build a fresh instance on every call.
     */
    class MusclePagerAdapter extends FragmentStateAdapter {
        ArrayList<Fragment> fragments = new ArrayList<>();
        public MusclePagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }
        @Override
        public int getItemCount() {
            // this is where you return number of fragments you are going to use inside the view pager
            return 7;
        }
        @Override
        public Fragment createFragment(int pos) {
            // Starting from a plain Fragment means a position outside 0–6 yields an empty page
            // rather than null.
            Fragment fragment = new Fragment();
            switch (pos) {
                case 0:
                    fragment = new Module4Fragment();
                    break;
                case 1:
                    fragment = new BandsFragment();
                    break;
                case 2:
                    fragment = new MedicineBallFragment();
                    break;
                case 3:
                    fragment = new KettlebellFragment();
                    break;
                case 4:
                    fragment = new SwissExercisesFragment();
                    break;
                case 5:
                    fragment = new TrxExercisesFragment();
                    break;
                case 6:
                    fragment = new BosuFragment();
                    break;
                default:
                    break;
            }
            return fragment;
        }
    }
}
