package alnono.losebellyfat.workoutforwomen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.function.Supplier;

import app.exercise.res.MenuDialog;

/**
 * The hub: every top-level part of the app is reached from here. Screens open as activities, the
 * plans and the timer are shown below the entries.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.buttonMenu).setOnClickListener(view -> new MenuDialog(MainActivity.this));
    }

    private void addScreen(int name, Class<?> screen) {
        addEntry(name, view -> startActivity(new Intent(MainActivity.this, screen)));
    }

    private void addFragment(int name, Supplier<Fragment> fragment) {
        addEntry(name, view -> showFragment(fragment.get()));
    }

    private void addEntry(int name, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(name);
        button.setOnClickListener(listener);
        ((LinearLayout) findViewById(R.id.entries)).addView(button);
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment).commit();
    }
}
