/*
 * Shows one routine day: a carousel of eight equipment icons decides which exercise fragment fills
 * the content container and which title string is shown above it. onCreate sets things up in this
 * order: layout, portrait lock, title lookup, the starting no-equipment fragment, the close and
 * menu buttons, then the carousel and its page listener. Every fragment change, the first one and
 * each one after a swipe, goes through showFragment, so the container holds one fragment at a
 * time. Leaving the screen by the back key or the close icon finishes this activity and opens
 * FavouriteListActivity2.
 */
package alnono.losebellyfat.workoutforwomen.MiRutina.Dia2;

import app.workout.TrxFragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.exercise14.BosuFragment;
import app.exercise16.StretchTabsFragment;
import app.exercise.res.MenuDialog;
import in.goodiebag.carouselpicker.CarouselPicker;

import java.util.ArrayList;
import java.util.List;

import alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList.FavouriteListActivity2;
import alnono.losebellyfat.workoutforwomen.R;
import medball2.MedBallFragment;
import bands2.BandsFragment;
import stretch.StretchFragment;
import workout.ui.TabsFragment;
import noequipment.NoEquipmentFragment;

public class MiRutDay2 extends AppCompatActivity {


    /**
     * Looked up in onCreate before the page listener is attached, so onPageSelected can use it
     * without a null check.
     */
    TextView titleText;
    CarouselPicker carouselPicker;


    /**
     * Uses replace rather than add, so whatever fragment was in R.id.content_main_mirut is removed
     * first; commit schedules the transaction instead of running it at once.
     */
    public void showFragment (Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_main_mirut, fragment);
        ft.commit();
    }


    /**
     * Does not call super, so the default back behaviour is replaced: this activity finishes and
     * the day's favourites list is started as a new activity.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(getApplicationContext(), FavouriteListActivity2.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirutday);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        titleText = findViewById(R.id.t_titulo);

        // Matches carousel position 0, the page the carousel starts on, so the first fragment
        // appears without a swipe; the title is not set here.
        showFragment(new NoEquipmentFragment());

        ImageView btn_close = findViewById(R.id.buttonClose);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the close icon and the system back key leave the
                // screen the same way.
                onBackPressed();
            }
        });

        final ImageView btn_fav = findViewById(R.id.buttonMenu);
        btn_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only builds the dialog with this activity as its context; no reference to it is
                // kept.
                new MenuDialog(MiRutDay2.this);

            }
        });

        carouselPicker = (CarouselPicker) findViewById(R.id.carouselPicker1);
        List<CarouselPicker.PickerItem> items = new ArrayList<>();


        // The order of these eight items fixes positions 0 to 7 in onPageSelected, so inserting or
        // reordering an icon means changing the switch to match.
        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_8));

        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_est1));

        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_14));

        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_10));

        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_16));

        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_18));

        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_15));

        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_17));


        CarouselPicker.CarouselViewAdapter  adapter= new CarouselPicker.CarouselViewAdapter(MiRutDay2.this, items, 0);
        carouselPicker.setAdapter(adapter);
        carouselPicker.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection builds a fresh fragment instance and sets the matching title; for
                // example, swiping to the fourth icon gives position 3, which shows TrxFragment
                // with the trx title. A position with no case leaves the fragment and the title
                // unchanged.
                switch (position) {
                    case 0:
                        showFragment(new NoEquipmentFragment());
                        titleText.setText(R.string.sinEquipo);
                        break;
                    case 1:
                        showFragment(new StretchFragment());
                        titleText.setText(R.string.estiramientos);
                        break;
                    case 2:
                        showFragment(new BandsFragment());
                        titleText.setText(R.string.bandas);
                        break;
                    case 3:
                        showFragment(new TrxFragment());
                        titleText.setText(R.string.trx);
                        break;
                    case 4:
                        showFragment(new MedBallFragment());
                        titleText.setText(R.string.medBall);
                        break;
                    case 5:
                        showFragment(new StretchTabsFragment());
                        titleText.setText(R.string.kettbell);
                        break;
                    case 6:
                        showFragment(new TabsFragment());
                        titleText.setText(R.string.swisBall);
                        break;
                    case 7:
                        showFragment(new BosuFragment());
                        titleText.setText(R.string.bosu);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });
    }



}
