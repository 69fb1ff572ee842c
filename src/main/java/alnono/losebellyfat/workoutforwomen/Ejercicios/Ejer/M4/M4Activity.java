/*
 * Builds one muscle-group screen. It fills the shared activity_m layout with this group's picture,
 * title and exercise image, wires the close, share and menu buttons, and shows seven exercise
 * pages in a ViewPager2 with a TabLayout above it. ExercisePagerAdapter creates the fragment for
 * each page position. TabLayoutMediator makes one tab per page and gives it an icon view, and a
 * tab listener updates the description line. All three switch on the same index, so page n, icon n
 * and description n belong together, and reordering one switch without the others mismatches them.
 */
package alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.M4;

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
import app.exercise6.BandsFragment;
import app.exercise6.BosuFragment;
import app.exercise6.ExerciseListFragment;
import app.exercise6.ExercisesFragment;
import app.exercise6.ExercisesFragment2;
import app.exercise6.SwissBallFragment;
import app.exercise6.TrxFragment;
import alnono.losebellyfat.workoutforwomen.R;

public class M4Activity extends AppCompatActivity {

    ViewPager2 viewPager;
    ExercisePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImageView muscleImageView = findViewById(R.id.muscle_image);
        // musculo5 and musculo_5 are this group's picture and title; M5Activity fills the same
        // layout with musculo6 and musculo_6.
        muscleImageView.setImageResource(R.drawable.musculo5);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(R.string.musculo_5);

        ImageView exerciseImage = findViewById(R.id.image);
        exerciseImage.setImageResource(R.drawable.hiit_08);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends only this activity; whatever is under it on the back stack is shown next.
                finish();
            }
        });

        ImageView shareButton = findViewById(R.id.buttonShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain-text ACTION_SEND carrying the url_App string, wrapped in a chooser so
                // the user picks the receiving app on each share.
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
                // Only the MenuDialog constructor is called here, with this activity as its
                // argument; what the menu shows and does is decided inside that class.
                new MenuDialog(M4Activity.this);
            }
        });

        viewPager = findViewById(R.id.pager);
        // Tying the adapter to this activity's FragmentManager and Lifecycle makes the page
        // fragments start, pause and stop along with the activity.
        pagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        // The adapter must be on the pager before attach() is called below, because
        // TabLayoutMediator.attach() throws IllegalStateException when the ViewPager2 has no
        // adapter.
        viewPager.setAdapter(pagerAdapter);

        // Inflated with no parent because TabLayout adds the view itself in setCustomView; the
        // seven tab views differ only in the icon background.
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

        // attach() creates one tab per adapter item, 7 here, and calls onConfigureTab for
        // positions 0 to 6, so each case runs once. The tab views are effectively final locals
        // captured by this anonymous class.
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

        // Set by hand to the position 0 text. The first tab is already selected when the listener
        // below is added, so onTabSelected does not run for it until the user leaves it and comes
        // back.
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
                // Example: swiping to the fourth page makes the mediator select tab position 3,
                // and the line then shows kettbell.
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
     * Supplies the seven pages by position. FragmentStateAdapter needs a new instance from
     * createFragment on every call, because it can destroy an off-screen page and ask for it again
     * later; each case here constructs a fresh one.
     */
    class ExercisePagerAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public ExercisePagerAdapter(FragmentManager fm, Lifecycle bandera) {
            super(fm, bandera);
        }

        @Override
        public Fragment createFragment(int position) {

            // This blank Fragment would be returned only for a position outside 0 to 6. Since
            // getItemCount returns 7, the pager never asks for one, and every case replaces it.
            Fragment fragment = new Fragment();

            switch (position)    {
                case 0:
                    fragment = new ExercisesFragment2();
                    break;
                case 1:
                    fragment = new BandsFragment();
                    break;
                case 2:
                    fragment = new ExerciseListFragment();
                    break;
                case 3:
                    // This is app.exercise6.ExercisesFragment. The import, not the name, decides
                    // which same-named class is used.
                    fragment = new ExercisesFragment();
                    break;
                case 4:
                    fragment = new SwissBallFragment();
                    break;
                case 5:
                    fragment = new TrxFragment();
                    break;
                case 6:
                    fragment = new BosuFragment();
                    break;
            }

            return fragment;

        }

        @Override
        public int getItemCount() {
            // Must equal the number of cases in createFragment and in both tab switches. A higher
            // count without new cases would give blank pages and tabs with no icon.
            return 7;
        }
    }
}
