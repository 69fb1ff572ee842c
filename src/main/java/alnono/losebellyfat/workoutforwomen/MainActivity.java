/*
 * Builds the home screen at run time. onCreate adds one button per entry to the entries layout,
 * and each button either starts an activity or swaps a fragment into content_main. addScreen and
 * addFragment both hand their work to addEntry, which creates the button, so the order of buttons
 * on screen follows the order of calls in onCreate. The plans fragment is put in place only on
 * first creation, so a recreated activity keeps the fragment that the fragment manager restored.
 */
package alnono.losebellyfat.workoutforwomen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.function.Supplier;

import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.M1.M1Activity;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.M2.M2Activity;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.M3.M3Activity;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.M4.M4Activity;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.M5.M5Activity;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.M6.M6Activity;
import alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.M7.M7Activity;
import alnono.losebellyfat.workoutforwomen.Ejercicios.FragCounDown;
import alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList.FavouriteListActivity1;
import alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList.FavouriteListActivity2;
import alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList.FavouriteListActivity3;
import alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList.FavouriteListActivity4;
import alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList.FavouriteListActivity5;
import alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList.FavouriteListActivity6;
import alnono.losebellyfat.workoutforwomen.MiRutina.favouriteList.FavouriteListActivity7;
import alnono.losebellyfat.workoutforwomen.Rut.PorMusculo.M7.M7Act;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;
import app.exercise.res.MenuDialog;
import app.planes.PlanesTabsFragment;

/**
 * The hub: every top-level part of the app is reached from here. Screens open as activities, the
 * plans and the timer are shown below the entries.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The dialog gets this activity as its context. The listener keeps no reference to the
        // MenuDialog it creates, so each tap makes a new one.
        findViewById(R.id.buttonMenu).setOnClickListener(view -> new MenuDialog(MainActivity.this));

        // Constructor references are passed, so each tap builds a fresh fragment through
        // Supplier.get instead of reusing one object.
        addFragment(R.string.plans, PlanesTabsFragment::new);
        addFragment(R.string.timer, FragCounDown::new);
        // The string names do not follow the activity numbers (musculo_12 labels M3Activity and
        // musculo_5 labels M4Activity), so each label is paired with its target only by these
        // lines.
        addScreen(R.string.musculo_1, M1Activity.class);
        addScreen(R.string.musculo_2, M2Activity.class);
        addScreen(R.string.musculo_12, M3Activity.class);
        addScreen(R.string.musculo_5, M4Activity.class);
        addScreen(R.string.musculo_6, M5Activity.class);
        addScreen(R.string.musculo_7, M6Activity.class);
        addScreen(R.string.musculo_13, M7Activity.class);
        // Two classes share the simple name FavouriteListActivity, so both are written fully
        // qualified.
        addScreen(R.string.favourites, alnono.losebellyfat.workoutforwomen.Ejercicios.Ejer.favouriteList.FavouriteListActivity.class);
        addScreen(R.string.stretch_favourites, alnono.losebellyfat.workoutforwomen.Ejercicios.Est.favouriteList.FavouriteListActivity.class);
        addScreen(R.string.dia1, FavouriteListActivity1.class);
        addScreen(R.string.dia2, FavouriteListActivity2.class);
        addScreen(R.string.dia3, FavouriteListActivity3.class);
        addScreen(R.string.dia4, FavouriteListActivity4.class);
        addScreen(R.string.dia5, FavouriteListActivity5.class);
        addScreen(R.string.dia6, FavouriteListActivity6.class);
        addScreen(R.string.dia7, FavouriteListActivity7.class);
        addScreen(R.string.muscle_routines, M7Act.class);
        addScreen(R.string.premium, SubsActivity.class);

        // savedInstanceState is null only on first creation. After a rotation, replacing
        // content_main here would throw away the fragment the user had open.
        if (savedInstanceState == null) {
            showFragment(new PlanesTabsFragment());
        }
    }

    /**
     * A class that is not a registered activity fails only when its button is tapped, because
     * startActivity throws at that point and not while the entries are built.
     */
    private void addScreen(int name, Class<?> screen) {
        addEntry(name, view -> startActivity(new Intent(MainActivity.this, screen)));
    }

    /**
     * get() runs on every tap, so tapping the same entry twice replaces the shown fragment with a
     * new instance.
     */
    private void addFragment(int name, Supplier<Fragment> fragment) {
        addEntry(name, view -> showFragment(fragment.get()));
    }

    /**
     * name is a string resource id, which Button.setText(int) resolves. The entries view must be a
     * LinearLayout in activity_main, or the cast below fails during onCreate.
     */
    private void addEntry(int name, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(name);
        button.setOnClickListener(listener);
        ((LinearLayout) findViewById(R.id.entries)).addView(button);
    }

    /**
     * replace drops whatever fragment is in content_main. The transaction is not added to the back
     * stack, so Back leaves the activity instead of returning to the previous fragment.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment).commit();
    }
}
