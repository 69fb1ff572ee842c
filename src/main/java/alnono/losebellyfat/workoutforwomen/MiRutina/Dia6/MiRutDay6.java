/*
 * Shows a sixth-day routine screen in which eight carousel icons each select a workout fragment
 * for one shared container, with a matching title text. onCreate inflates the layout, shows the
 * first fragment, hooks up the close and menu buttons and listens for carousel page changes. Those
 * changes route through replaceFragment. Closing, by the back key or the close icon, ends this
 * activity and starts FavouriteListActivity6.
 */
package alnono.losebellyfat.workoutforwomen.MiRutina.Dia6;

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

import day6bands.Day6BandsFragment;
import app.workout7.WorkoutTabsFragment;
import app.exercise3.MuscleTabsFragment;
import day6medball.Day6MedBallFragment;
import day6noequipment.Day6NoEquipmentFragment;
import day6stretching.Day6StretchingFragment;
import app.routine.Day6SwissBallFragment;
import app.routine2.Day6TrxFragment;

import in.goodiebag.carouselpicker.CarouselPicker;

import java.util.ArrayList;
import java.util.List;

import alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList.FavouriteListActivity6;
import alnono.losebellyfat.workoutforwomen.R;

import app.exercise.res.MenuDialog;

public class MiRutDay6 extends AppCompatActivity {

    /**
     * Set once in onCreate; only a carousel page change writes its text, so the initial title
     * comes from the layout.
     */
    TextView titleView;
    CarouselPicker carouselPicker;

   /* For Fragment Load*/
    public void replaceFragment(Fragment someFragment){
        // Because the transaction uses replace, content_main_mirut never holds more than the
        // newest fragment from this method. The commit is queued, not applied immediately.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main_mirut, someFragment);
        transaction.commit();
    }

    /**
     * Back does not pop to the previous screen. It finishes this activity and opens a fresh
     * FavouriteListActivity6, and the close icon triggers the same route.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent i= new Intent(getApplicationContext(), FavouriteListActivity6.class);
        startActivity(i);
    }

    /**
     * Saved state is handed only to super, so a recreated activity still replaces the container's
     * restored fragment with a new Day6NoEquipmentFragment.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_mirutday );

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        titleView = findViewById(R.id.t_titulo);

        // Loaded up front to agree with carousel position 0, since a listener reacts only to later
        // selections.
        replaceFragment(new Day6NoEquipmentFragment());

        final ImageView close=findViewById(R.id.buttonClose);
        close.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick( View v) {
                onBackPressed();
            }
        } );

        final ImageView bMenu=findViewById(R.id.buttonMenu);
        bMenu.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick( View v) {
                // The dialog instance is not stored; constructing it is the entire click action.
                new MenuDialog( MiRutDay6.this );
            }
        } );

        carouselPicker = (CarouselPicker) findViewById(R.id.carouselPicker1);
        List<CarouselPicker.PickerItem> textItems = new ArrayList<>();

        // The list order is the contract with the switch below: the item at index n is handled by
        // case n. Keep both in step when editing.
        textItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_8));
        textItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_est1));
        textItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_14));
        textItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_10));
        textItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_16));
        textItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_18));
        textItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_15));
        textItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_17));

        CarouselPicker.CarouselViewAdapter textAdapter = new CarouselPicker.CarouselViewAdapter(this, textItems, 0);
        carouselPicker.setAdapter(textAdapter);

        carouselPicker.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A new fragment instance is created on every selection, discarding the previous
                // page's state. Example: position 6, the seventh icon, loads Day6SwissBallFragment
                // and sets R.string.swisBall. Any position outside 0 to 7 does nothing.
                switch (position) {
                    case 0:
                        replaceFragment(new Day6NoEquipmentFragment());
                        titleView.setText(R.string.sinEquipo);
                        break;
                    case 1:
                        replaceFragment(new Day6StretchingFragment());
                        titleView.setText(R.string.estiramientos);
                        break;
                    case 2:
                        replaceFragment(new Day6BandsFragment());
                        titleView.setText(R.string.bandas);
                        break;
                    case 3:
                        replaceFragment(new Day6TrxFragment());
                        titleView.setText(R.string.trx);
                        break;
                    case 4:
                        replaceFragment(new Day6MedBallFragment());
                        titleView.setText(R.string.medBall);
                        break;
                    case 5:
                        replaceFragment(new MuscleTabsFragment());
                        titleView.setText(R.string.kettbell);
                        break;
                    case 6:
                        replaceFragment(new Day6SwissBallFragment());
                        titleView.setText(R.string.swisBall);
                        break;
                    case 7:
                        replaceFragment(new WorkoutTabsFragment());
                        titleView.setText(R.string.bosu);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

    }
}
