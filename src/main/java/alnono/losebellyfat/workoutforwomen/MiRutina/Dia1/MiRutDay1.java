/*
 * Shows one equipment category of exercises at a time in the content_main_mirut container,
 * selected from an eight-image CarouselPicker. onCreate first shows NoEquipmentFragment. Each
 * carousel selection then replaces the fragment and sets the matching title, mapping positions 0
 * to 7 in the order the images were added. The close button and system back both go through
 * onBackPressed, which finishes this screen and opens FavouriteListActivity1. The menu button
 * opens MenuDialog.
 */
package alnono.losebellyfat.workoutforwomen.MiRutina.Dia1;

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

import in.goodiebag.carouselpicker.CarouselPicker;

import java.util.ArrayList;
import java.util.List;

import app.exercise.res.MenuDialog;
import app.exercise7.ExerciseTabsFragment;
import app.exercise10.SwissBallFragment;
import app.workout3.TabsFragment;
import stretch.StretchFragment;
import noequipment.NoEquipmentFragment;
import alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList.FavouriteListActivity1;
import alnono.losebellyfat.workoutforwomen.R;
import workouttabs.WorkoutTabsFragment;
import medicineball.MedicineBallFragment;

public class MiRutDay1 extends AppCompatActivity {

    CarouselPicker carouselPicker;
    TextView titleView;
    /**
     * Uses replace, which removes whatever fragment the container holds before adding the new one.
     * Nothing is added to the back stack, so Back never steps through earlier categories and is
     * left to onBackPressed. The commit is scheduled rather than run immediately.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_main_mirut, fragment);
        ft.commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_mirutday);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        titleView = (TextView) findViewById(R.id.t_titulo);
        // Matches carousel position 0. The title is not set here, so it keeps its layout text
        // until the first selection.
        showFragment(new NoEquipmentFragment());
        final ImageView btnClose = (ImageView) findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the close button through onBackPressed so both exits share the same
                // navigation.
                onBackPressed();
            }
        });

        ImageView menuButton = (ImageView) findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(MiRutDay1.this);
            }
        });

        // The order of these items defines the positions handled in onPageSelected. Adding or
        // reordering images requires matching changes to the switch cases.
        carouselPicker = (CarouselPicker) findViewById(R.id.carouselPicker1);
        List<CarouselPicker.PickerItem> items = new ArrayList<>();
        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_8));
        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_est1));
        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_14));
        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_10));
        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_16));
        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_18));
        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_15));
        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_17));

        CarouselPicker.CarouselViewAdapter textAdapter = new CarouselPicker.CarouselViewAdapter(MiRutDay1.this, items, 0);

        carouselPicker.setAdapter(textAdapter);
        carouselPicker.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            // Selected page changed: show the matching equipment fragment and title
            @Override
            public void onPageSelected(int position) {

                // Each case builds a new fragment instance, so returning to a category does not
                // restore its earlier state. Positions outside 0 to 7 fall to default and leave
                // the fragment and title unchanged.
                switch (position) {
                    case 0:
                        showFragment(new NoEquipmentFragment());
                        titleView.setText(R.string.sinEquipo);
                        break;
                    case 1:
                        showFragment(new StretchFragment());
                        titleView.setText(R.string.estiramientos);
                        break;
                    case 2:
                        showFragment(new WorkoutTabsFragment());
                        titleView.setText(R.string.bandas);
                        break;
                    case 3:
                        showFragment(new TabsFragment());
                        titleView.setText(R.string.trx);
                        break;
                    case 4:
                        showFragment(new MedicineBallFragment());
                        titleView.setText(R.string.medBall);
                        break;
                    case 5:
                        showFragment(new ExerciseTabsFragment());
                        titleView.setText(R.string.kettbell);
                        break;
                    case 6:
                        showFragment(new SwissBallFragment());
                        titleView.setText(R.string.swisBall);
                        break;
                    case 7:
                        // Fully qualified because the TabsFragment from app.workout3 is already
                        // imported under the same simple name.
                        showFragment(new app.exercise2.TabsFragment());
                        titleView.setText(R.string.bosu);
                        break;
                    default:
                        break;
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish() only marks this activity to close, so the startActivity call below still runs.
        // Back therefore replaces this screen with FavouriteListActivity1 instead of returning to
        // the previous one.
        finish();
        Intent intent = new Intent(getApplicationContext(), FavouriteListActivity1.class);
        startActivity(intent);
    }


}
