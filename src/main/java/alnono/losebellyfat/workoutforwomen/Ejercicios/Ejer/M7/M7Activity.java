/*
 * Builds the same kind of muscle-group screen as M6Activity on the shared activity_m layout, with
 * different header resources and page fragments. onCreate wires the close, share and menu buttons,
 * attaches a seven-page adapter to the pager, and lets TabLayoutMediator assign the tab icon views
 * while a listener updates the description text. As its last step, onCreate moves the pager to the
 * page named by the integer intent extra tab, which defaults to 0. The adapter must be set before
 * the mediator is attached, and the listener must be added before that final page change.
 */
package alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.M7;

import android.content.Intent;
import android.content.pm.ActivityInfo;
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

import app.exercises3.BandExerciseFragment;
import app.exercises3.BodyExerciseFragment;
import app.exercises3.BosuExercisesFragment;
import app.exercises3.ExerciseFragment;
import app.exercises3.ExercisesFragment;
import app.exercises3.KettlebellExercisesFragment;
import app.exercises3.SwissExercisesFragment;
import app.exercise.res.MenuDialog;
import alnono.losebellyfat.workoutforwomen.R;

public class M7Activity extends AppCompatActivity {

    /**
     * Pager for the exercise pages; assigned before the adapter is set and moved to the requested
     * page at the end of onCreate.
     */
    ViewPager2 pager;
    /**
     * Keeps the adapter instance that the pager uses.
     */
    ExercisePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Gives the shared header this screen's own muscle picture, title string and class image.
        ImageView image = (ImageView)findViewById(R.id.muscle_image);
        image.setImageResource(R.drawable.musculo8);

        TextView name = (TextView)findViewById(R.id.titulo);
        name.setText(R.string.musculo_13);

        ImageView musculoImage = findViewById(R.id.image);
        musculoImage.setImageResource(R.drawable.clases_05);

        ImageView closeButton = (ImageView) findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to the one below it on the back stack.
                finish();

            }
        });

        ImageView shareButton = (ImageView) findViewById(R.id.buttonShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offers the R.string.url_App text as plain text through the system chooser, so
                // the user picks which app receives it.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                startActivity(Intent.createChooser(shareIntent, "Share with"));

            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only constructs the dialog with this activity as context; no reference to it is
                // kept.
                new MenuDialog(M7Activity.this);

            }
        });

        // Initialize ViewPager first
        pager = (ViewPager2) findViewById(R.id.pager);

        // Then create and set adapter
        ExercisePagerAdapter pagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager(), getLifecycle());
        adapter = pagerAdapter;
        pagerAdapter.notifyDataSetChanged();
        // Must come before mediator.attach, which throws IllegalStateException when the ViewPager2
        // has no adapter.
        pager.setAdapter(pagerAdapter);

        // Create custom tab views
        View customTab1 = getLayoutInflater().inflate(R.layout.customtab, null);
        // One parentless view per tab, each showing a distinct icon; the index of customTab minus
        // one is the page it labels.
        customTab1.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_11);

        View customTab2 = getLayoutInflater().inflate(R.layout.customtab, null);
        customTab2.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_14);

        View customTab3 = getLayoutInflater().inflate(R.layout.customtab, null);
        customTab3.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_16);

        View customTab4 = getLayoutInflater().inflate(R.layout.customtab, null);
        customTab4.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_18);

        View customTab5 = getLayoutInflater().inflate(R.layout.customtab, null);
        customTab5.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_15);

        View customTab6 = getLayoutInflater().inflate(R.layout.customtab, null);
        customTab6.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_10);

        View customTab7 = getLayoutInflater().inflate(R.layout.customtab, null);
        customTab7.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_17);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);

        //Customize Tabs
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Set custom tab views
                View customTabView;
                // For example, position 0 gets customTab1 with ic_tool_11. Any position past 6
                // returns early and keeps the default tab look.
                switch (position) {
                    case 0:
                        customTabView = customTab1;
                        break;
                    case 1:
                        customTabView = customTab2;
                        break;
                    case 2:
                        customTabView = customTab3;
                        break;
                    case 3:
                        customTabView = customTab4;
                        break;
                    case 4:
                        customTabView = customTab5;
                        break;
                    case 5:
                        customTabView = customTab6;
                        break;
                    case 6:
                        customTabView = customTab7;
                        break;
                    default:
                        return;
                }

                tab.setCustomView(customTabView);
            }
        });
        // Creates the seven tabs, configures each one through onConfigureTab, and links tab
        // selection to the pager page.
        mediator.attach();

        TextView titleTab = (TextView) findViewById(R.id.titulo_desc);
        // Matches page 0, which is also the start page when the tab extra is absent or 0; in that
        // case setCurrentItem changes nothing, so the listener never overwrites this text.
        titleTab.setText(R.string.sinEquipo);
        // Added before the final setCurrentItem, so a start page other than 0 reaches
        // onTabSelected. For example, extra 3 moves the pager to page 3, the mediator selects tab
        // 3, and the text becomes R.string.kettbell.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // Uses the same order as the tab icons, and an index outside 0 to 6 leaves the
                // text as it was.
                switch (index) {
                    case 0:
                        titleTab.setText(R.string.sinEquipo);
                        break;
                    case 1:
                        titleTab.setText(R.string.bandas);
                        break;
                    case 2:
                        titleTab.setText(R.string.medBall);
                        break;
                    case 3:
                        titleTab.setText(R.string.kettbell);
                        break;
                    case 4:
                        titleTab.setText(R.string.swisBall);
                        break;
                    case 5:
                        titleTab.setText(R.string.trx);
                        break;
                    case 6:
                        titleTab.setText(R.string.bosu);
                        break;
                }

            }
        });

        // The muscle-7 workouts of M7Act open this screen on their equipment's tab.
        pager.setCurrentItem(getIntent().getIntExtra("tab", 0), false);
    }

    /**
     * Provides one fresh exercise fragment per page. FragmentStateAdapter decides when to call
     * createFragment and keeps page state across recreation.
     */
    class ExercisePagerAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        /**
         * Bound to the activity's fragment manager and lifecycle, so pages follow this activity.
         */
        public ExercisePagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);

        }

        @Override
        public Fragment createFragment(int position) {
            // Placeholder returned only if the position falls outside 0 to 6, which getItemCount
            // does not allow.
            Fragment fragment = new Fragment();
            switch (position) {
                case 0:
                    // This ExercisesFragment comes from app.exercises3, not the same-named class
                    // M6Activity imports from app.exercise11. The other pages come from
                    // app.exercises3.
                    fragment = new ExercisesFragment();
                    break;
                case 1:
                    fragment = new BandExerciseFragment();
                    break;
                case 2:
                    fragment = new BodyExerciseFragment();
                    break;
                case 3:
                    fragment = new KettlebellExercisesFragment();
                    break;
                case 4:
                    fragment = new SwissExercisesFragment();
                    break;
                case 5:
                    fragment = new ExerciseFragment();
                    break;
                case 6:
                    fragment = new BosuExercisesFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Fixed at seven pages. ViewPager2.setCurrentItem clamps its argument into 0 to 6, so
            // an intent extra of 9 opens page 6 and a negative one opens page 0.
            return 7;
        }

    }
}
