/*
 * Runs a plan screen. onCreate opens the plan's preferences file, shows the saved percent and days
 * left, and marks the chosen number of training days. It then fills a four-tab pager with the
 * pages that createWeek returns. The subclasses shown only pass the plan number, and some replace
 * createWeek. A tap on a day-count button rewrites the three day flags and recreates the activity,
 * so every page is rebuilt with the new layout.
 */
package alnono.losebellyfat.workoutforwomen.Planes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import alnono.losebellyfat.workoutforwomen.MainActivity;
import alnono.losebellyfat.workoutforwomen.R;

/**
 * The screen of one 28-day plan, shared by Plan1Act..Plan9Act: the stored progress, the choice of
 * 4, 5 or 6 training days a week, and the plan's four week pages as tabs. The week pages write the
 * progress into "Plan0N" and into the three static views below, which they reach as
 * PlanNAct.progressBar, PlanNAct.percentText and PlanNAct.daysLeftText. Only one plan screen is
 * open at a time.
 */
public class PlanAct extends AppCompatActivity {

    /**
     * Reassigned on every onCreate, recreate() included, so the week pages always write to the
     * views now on screen.
     */
    public static ProgressBar progressBar;
    public static TextView percentText;
    public static TextView daysLeftText;

    /**
     * Set once by the subclass; plan 6 reads the file "Plan06" and keys such as "Plan6Percent".
     */
    final int plan;
    SharedPreferences prefs;

    /**
     * Subclasses supply the no-argument constructor Android uses to build an activity; PlanAct has
     * none of its own.
     */
    protected PlanAct(int plan) {
        this.plan = plan;
    }

    /**
     * The page of week 1 to 4 (position 0 to 3). Plans 3, 6 and 9 have no week pages of their own
     * and use PlanWeekFragment.
     */
    protected Fragment createWeek(int position) {
        return PlanWeekFragment.newInstance(plan, position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must be set before setDaysButton's listeners can run, since they write through it.
        prefs = getSharedPreferences("Plan0" + plan, Context.MODE_PRIVATE);

        ((TextView) findViewById(R.id.titulo)).setText(getString(R.string.plan_title, plan));
        progressBar = findViewById(R.id.progressBar);
        percentText = findViewById(R.id.percentText);
        daysLeftText = findViewById(R.id.daysLeftText);
        // The same values and defaults as the plan's card in PlanesFragment.
        progressBar.setMax(100);
        // A plan never opened shows 0 percent and 28 days left.
        progressBar.setProgress(prefs.getInt("Plan" + plan + "Percent", 0));
        percentText.setText(String.valueOf(prefs.getInt("Plan" + plan + "Percent", 0)));
        daysLeftText.setText(String.valueOf(prefs.getInt("Plan" + plan + "Dias", 28)));

        // With no choice stored, the week pages run the four-day plan.
        int days = 4;
        // 5Dias is tested before 6Dias, as in PlanWeekFragment, so the disabled button always
        // matches the layout the pages load.
        if (prefs.getBoolean("5Dias", false)) {
            days = 5;
        } else if (prefs.getBoolean("6Dias", false)) {
            days = 6;
        }
        // The chosen count's button is disabled: with 5 chosen, dias5 is off while dias4 and dias6
        // can be tapped.
        setDaysButton(R.id.dias4, 4, days);
        setDaysButton(R.id.dias5, 5, days);
        setDaysButton(R.id.dias6, 6, days);

        ViewPager2 viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new WeeksPagerAdapter(this));
        // attach() needs the adapter already set; the tab at position 0 is titled week 1.
        new TabLayoutMediator((TabLayout) findViewById(R.id.tabs), viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(getString(R.string.plan_week, position + 1));
            }
        }).attach();
    }

    /**
     * Wires one day-count button: days is the button's own count, chosen the count now in force.
     */
    void setDaysButton(int id, final int days, int chosen) {
        Button button = findViewById(id);
        button.setEnabled(days != chosen);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one flag true: the week pages test "4Dias" (default true) apart from
                // "5Dias", so a stale "4Dias" would make one tap open two days.
                prefs.edit().putBoolean("4Dias", days == 4).putBoolean("5Dias", days == 5)
                        .putBoolean("6Dias", days == 6).apply();
                // The week pages pick their layout when they are built.
                recreate();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The hub is built anew, so the plan cards show the progress made here.
        finish();
        // FLAG_ACTIVITY_CLEAR_TOP also removes anything stacked above an existing hub.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * An inner class, so createFragment reaches the subclass's createWeek.
     */
    class WeeksPagerAdapter extends FragmentStateAdapter {

        public WeeksPagerAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public Fragment createFragment(int position) {
            return createWeek(position);
        }

        @Override
        public int getItemCount() {
            // Four weeks of seven days, the 28 days the week pages count; createWeek is only asked
            // for positions 0 to 3.
            return 4;
        }
    }
}
