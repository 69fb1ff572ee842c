/*
 * Builds one week page. The arguments give the plan and week position, the stored day count picks
 * layout a, b or c, and each of the seven check boxes is bound to its day's flag. Checking or
 * clearing a box saves the flag and recounts all 28 days, writing the percent and days left both
 * to the file and to PlanAct's static views. The host PlanAct must therefore have run onCreate
 * first. A tap on a day button opens a dialog chosen by the day count, the week's parity and the
 * slot.
 */
package alnono.losebellyfat.workoutforwomen.Planes;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.uniquestudio.library.CircleCheckBox;

import java.util.Locale;

import app.dialogs.WorkoutPlanDialog;
import app.planes.ExerciseActivity05;
import app.plandays.PlanDayDialog;
import planes.dialog.PlanSetupDialog;

import alnono.losebellyfat.workoutforwomen.R;

/**
 * A week of plan 3, 6 or 9, whose own week pages the app lacks: the same seven day buttons and
 * check boxes as the other plans' week pages, with the same keys ("PlanNdiaNN", "PlanNPercent",
 * "PlanNDias" in "Plan0N") and the same count over 28 days. Of these plans' day dialogs only the
 * first two days of the odd weeks exist (PlanSetupDialog, WorkoutPlanDialog), so the other training
 * days open the shared PlanDayDialog; the days past the chosen number of training days open the
 * rest day, as everywhere.
 */
public class PlanWeekFragment extends Fragment implements View.OnClickListener {

    /**
     * Index i is day i+1 of the week; all three layouts must hold all fourteen ids, as the lookups
     * are used unchecked.
     */
    static final int[] BUTTONS = {R.id.Button01, R.id.Button02, R.id.Button03, R.id.Button04,
            R.id.Button05, R.id.Button06, R.id.Button07};
    static final int[] BOXES = {R.id.circle_check_box_01, R.id.circle_check_box_02, R.id.circle_check_box_03,
            R.id.circle_check_box_04, R.id.circle_check_box_05, R.id.circle_check_box_06, R.id.circle_check_box_07};

    int plan;
    int week;
    SharedPreferences prefs;

    /**
     * Plan and week travel in the arguments, so a page rebuilt by the system keeps them.
     */
    public static PlanWeekFragment newInstance(int plan, int week) {
        PlanWeekFragment fragment = new PlanWeekFragment();
        Bundle args = new Bundle();
        args.putInt("plan", plan);
        args.putInt("week", week);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        plan = getArguments().getInt("plan");
        week = getArguments().getInt("week");
        prefs = getActivity().getSharedPreferences("Plan0" + plan, Context.MODE_PRIVATE);

        int layout = R.layout.fragment_planes_w_a;
        if (prefs.getBoolean("5Dias", false)) {
            layout = R.layout.fragment_planes_w_b;
        } else if (prefs.getBoolean("6Dias", false)) {
            layout = R.layout.fragment_planes_w_c;
        }
        View view = inflater.inflate(layout, container, false);

        for (int i = 0; i < 7; i++) {
            view.findViewById(BUTTONS[i]).setOnClickListener(this);
            // Days run 1 to 28 across the plan: position 2 at index 3 is day 18, key "Plan6dia18"
            // in plan 6.
            final String key = dayKey(week * 7 + i + 1);
            CircleCheckBox box = view.findViewById(BOXES[i]);
            // Set before the listener is attached, so loading the stored state writes nothing
            // back.
            box.setChecked(prefs.getBoolean(key, false));
            box.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    prefs.edit().putBoolean(key, isChecked).apply();
                    countDays();
                }
            });
        }
        return view;
    }

    String dayKey(int day) {
        // Two-digit day, with Locale.US so the digits stay ASCII: day 5 gives "Plan6dia05".
        return String.format(Locale.US, "Plan%ddia%02d", plan, day);
    }

    void countDays() {
        int done = 0;
        // Counts the whole plan from the saved flags, other weeks' pages included.
        for (int day = 1; day <= 28; day++) {
            if (prefs.getBoolean(dayKey(day), false)) {
                done++;
            }
        }
        // 7 days done gives 25.0: bar 25, text "25", 21 days left.
        double percentage = (100.0d * done) / 28.0d;
        PlanAct.progressBar.setProgress((int) percentage);
        PlanAct.percentText.setText(String.format("%.0f", percentage));
        PlanAct.daysLeftText.setText(String.valueOf(28 - done));
        prefs.edit().putInt("Plan" + plan + "Percent", (int) percentage).putInt("Plan" + plan + "Dias", 28 - done).apply();
    }

    @Override
    public void onClick(View v) {
        int days = 4;
        if (prefs.getBoolean("5Dias", false)) {
            days = 5;
        } else if (prefs.getBoolean("6Dias", false)) {
            days = 6;
        }
        // The 1-based slot of the tapped button; only BUTTONS ids get this listener, so the search
        // ends inside the array.
        int slot = 1;
        while (BUTTONS[slot - 1] != v.getId()) {
            slot++;
        }
        // Positions 0 and 2 are weeks 1 and 3, whose days are dia01..dia06 of the family.
        if (slot > days) {
            // With 4 days chosen, slots 5, 6 and 7 open the rest day.
            new ExerciseActivity05(getContext());
        } else if (week % 2 == 0 && slot == 1) {
            new PlanSetupDialog(getContext());
        } else if (week % 2 == 0 && slot == 2) {
            new WorkoutPlanDialog(getContext());
        } else {
            // Week positions 1 and 3 continue the count: slot 3 there is day 9.
            new PlanDayDialog(getContext(), "Plan03", week % 2 == 0 ? slot : slot + 6);
        }
    }
}
