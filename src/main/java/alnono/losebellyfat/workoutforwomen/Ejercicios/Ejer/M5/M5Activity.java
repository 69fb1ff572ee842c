/*
 * Builds the screen for another muscle group on the same activity_m layout. It sets that group's
 * picture, title and exercise image, wires the close, share and menu buttons, and shows seven
 * exercise pages from app.exercise9 in a ViewPager2 under a TabLayout. The nested adapter creates
 * a page for each position, TabLayoutMediator turns each position into a tab with an icon, and a
 * selection listener changes the description line. These three lookups all use the same 0 to 6
 * index, so a page, its icon and its description move together only if all three switches are
 * edited together.
 */
package alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.M5;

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

import app.exercise.res.MenuDialog;
import app.exercise9.BallExercisesFragment;
import app.exercise9.BandExercisesFragment;
import app.exercise9.ExercisesFragment;
import app.exercise9.ExercisesFragment2;
import app.exercise9.ExercisesFragment3;
import app.exercise9.SwissExerciseFragment;
import app.exercise9.TrxExerciseFragment;
import alnono.losebellyfat.workoutforwomen.R;

public class M5Activity extends AppCompatActivity {

    ViewPager2 viewPager;
    ExercisePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImageView muscleImageView = findViewById(R.id.muscle_image);
        // musculo6, musculo_6 and hiit_01 are what set this screen apart from M4Activity, which
        // uses musculo5, musculo_5 and hiit_08 on the same views.
        muscleImageView.setImageResource(R.drawable.musculo6);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(R.string.musculo_6);

        ImageView exerciseImage = findViewById(R.id.image);
        exerciseImage.setImageResource(R.drawable.hiit_01);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this activity, returning to whatever activity started it.
                finish();
            }
        });

        ImageView shareButton = findViewById(R.id.buttonShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the url_App string as plain text through a chooser, so the user picks the
                // target app each time.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                startActivity(Intent.createChooser(share, "Share with"));
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the constructor is called, with this activity as its argument; any display
                // or action of the menu happens inside MenuDialog.
                new MenuDialog(M5Activity.this);
            }
        });

        viewPager = findViewById(R.id.pager);
        // The adapter follows this activity's FragmentManager and Lifecycle, so its page fragments
        // are managed with the activity's own state.
        pagerAdapter = new M5Activity.ExercisePagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        // This has to happen before the mediator's attach() below, which fails with
        // IllegalStateException if the ViewPager2 has no adapter yet.
        viewPager.setAdapter(pagerAdapter);

        // Each tab view comes from customtab with no parent, because the TabLayout takes it as its
        // parent in setCustomView. Only the icon background differs, in the same order as in
        // M4Activity.
        View tab1 = getLayoutInflater().inflate(R.layout.customtab, null);
        View tab1Image = tab1.findViewById(R.id.icon);
        tab1Image.setBackgroundResource(R.drawable.ic_tool_11);

        View tab2 = getLayoutInflater().inflate(R.layout.customtab, null);
        View tab2Image = tab2.findViewById(R.id.icon);
        tab2Image.setBackgroundResource(R.drawable.ic_tool_14);

        View tab3 = getLayoutInflater().inflate(R.layout.customtab, null);
        View tab3Image = tab3.findViewById(R.id.icon);
        tab3Image.setBackgroundResource(R.drawable.ic_tool_16);

        View tab4 = getLayoutInflater().inflate(R.layout.customtab, null);
        View tab4Image = tab4.findViewById(R.id.icon);
        tab4Image.setBackgroundResource(R.drawable.ic_tool_18);

        View tab5 = getLayoutInflater().inflate(R.layout.customtab, null);
        View tab5Image = tab5.findViewById(R.id.icon);
        tab5Image.setBackgroundResource(R.drawable.ic_tool_15);

        View tab6 = getLayoutInflater().inflate(R.layout.customtab, null);
        View tab6Image = tab6.findViewById(R.id.icon);
        tab6Image.setBackgroundResource(R.drawable.ic_tool_10);

        View tab7 = getLayoutInflater().inflate(R.layout.customtab, null);
        View tab7Image = tab7.findViewById(R.id.icon);
        tab7Image.setBackgroundResource(R.drawable.ic_tool_17);

        TabLayout tabs = findViewById(R.id.tabs);

        // attach() reads getItemCount, makes 7 tabs and calls onConfigureTab once for each
        // position from 0 to 6, giving each tab one of the views built above.
        new TabLayoutMediator(tabs, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                switch (position)    {
                    case 0:
                        tab.setCustomView(tab1);
                        break;
                    case 1:
                        tab.setCustomView(tab2);
                        break;
                    case 2:
                        tab.setCustomView(tab3);
                        break;
                    case 3:
                        tab.setCustomView(tab4);
                        break;
                    case 4:
                        tab.setCustomView(tab5);
                        break;
                    case 5:
                        tab.setCustomView(tab6);
                        break;
                    case 6:
                        tab.setCustomView(tab7);
                        break;
                }
            }
        }).attach();

        // Filled in for position 0 up front, because that tab is selected while attach() runs,
        // before this listener exists, so no onTabSelected call arrives for it at start.
        TextView tituloDesc = findViewById(R.id.titulo_desc);
        tituloDesc.setText(R.string.sinEquipo);

        // Shows the equipment name of the tab in the description line
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: tapping the sixth tab gives position 5, and the line shows the trx
                // text.
                int i = tab.getPosition();
                switch (i)    {
                    case 0:
                        tituloDesc.setText(R.string.sinEquipo);
                        break;
                    case 1:
                        tituloDesc.setText(R.string.bandas);
                        break;
                    case 2:
                        tituloDesc.setText(R.string.medBall);
                        break;
                    case 3:
                        tituloDesc.setText(R.string.kettbell);
                        break;
                    case 4:
                        tituloDesc.setText(R.string.swisBall);
                        break;
                    case 5:
                        tituloDesc.setText(R.string.trx);
                        break;
                    case 6:
                        tituloDesc.setText(R.string.bosu);
                        break;
                }
            }
        });
    }

    /**
     * Maps each position to a new app.exercise9 fragment. FragmentStateAdapter may call
     * createFragment again for a position whose page it destroyed, so every call must build a new
     * instance rather than reuse one.
     */
    class ExercisePagerAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public ExercisePagerAdapter(FragmentManager fm, Lifecycle bandera) {
            super(fm, bandera);
        }

        @Override
        public Fragment createFragment(int position) {

            // Kept only for a position outside 0 to 6. With getItemCount at 7, every requested
            // position hits a case that replaces it.
            Fragment fragment = new Fragment();

            switch (position)    {
                case 0:
                    // Position 0 pairs with the first tab icon and the sinEquipo description.
                    fragment = new ExercisesFragment3();
                    break;
                case 1:
                    fragment = new BandExercisesFragment();
                    break;
                case 2:
                    fragment = new BallExercisesFragment();
                    break;
                case 3:
                    // ExercisesFragment2 and ExercisesFragment come from app.exercise9, like the
                    // other pages. Position 0 uses ExercisesFragment3 and
                    // position 6 uses ExercisesFragment.
                    fragment = new ExercisesFragment2();
                    break;
                case 4:
                    fragment = new SwissExerciseFragment();
                    break;
                case 5:
                    fragment = new TrxExerciseFragment();
                    break;
                case 6:
                    fragment = new ExercisesFragment();
                    break;
            }

            return fragment;

        }

        @Override
        public int getItemCount() {
            // Has to match the seven cases here and in both tab switches; a mismatch would leave
            // tabs without icons or pages without a description.
            return 7;
        }
    }

}
