/*
 * Inflates card_planes_02 and fills its three plan cards with one showPlan call per plan, passing
 * plan number, level, view ids and activity class; each card reads its own plan's preferences, and
 * its tap writes the level flags to one shared file before starting the activity.
 */
package bl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import alnono.losebellyfat.workoutforwomen.Planes.Plan2.Plan2Act;
import alnono.losebellyfat.workoutforwomen.Planes.Plan5.Plan5Act;
import alnono.losebellyfat.workoutforwomen.Planes.Plan8.Plan8Act;
import alnono.losebellyfat.workoutforwomen.R;

/**
 * The stretching plans 2, 5 and 8 as cards, the second page of PlanesTabsFragment. Like
 * PlanesFragment, each card shows the plan's stored progress, and a tap writes the plan's level
 * into its family's file ("Plan02": plans 2, 5 and 8 are levels 1, 2 and 3) and opens the plan.
 */
public class StretchesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.card_planes_02, container, false);
        showPlan(v, 2, 1, R.id.planes_2, R.id.progressBar_2, R.id.txt_percent_2, R.id.txt_dias_restantes_2, Plan2Act.class);
        showPlan(v, 5, 2, R.id.planes_5, R.id.progressBar_5, R.id.txt_percent_5, R.id.txt_dias_restantes_5, Plan5Act.class);
        showPlan(v, 8, 3, R.id.planes_8, R.id.progressBar_8, R.id.txt_percent_8, R.id.txt_dias_restantes_8, Plan8Act.class);
        return v;
    }

    /**
     * Fills one card from the file "Plan0" + plan: for plan 5 it reads "Plan05", with key
     * "Plan5Percent" for the bar and percent text and "Plan5Dias" for the days text.
     */
    void showPlan(View v, int plan, final int level, int cardId, int barId, int percentId, int daysId, final Class<?> act) {
        SharedPreferences planPrefs = requireActivity().getSharedPreferences("Plan0" + plan, Context.MODE_PRIVATE);
        ProgressBar prog = v.findViewById(barId);
        // A maximum of 100 lets the stored percent fill the bar directly; a plan with no entry
        // shows 0.
        prog.setMax(100);
        prog.setProgress(planPrefs.getInt("Plan" + plan + "Percent", 0));
        ((TextView) v.findViewById(percentId)).setText(String.valueOf(planPrefs.getInt("Plan" + plan + "Percent", 0)));
        ((TextView) v.findViewById(daysId)).setText(String.valueOf(planPrefs.getInt("Plan" + plan + "Dias", 28)));

        v.findViewById(cardId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences familyPrefs = requireActivity().getSharedPreferences("Plan02", Context.MODE_PRIVATE);
                // Exactly one flag is true: a tap on the level-2 card writes level1=false,
                // level2=true, level3=false, so no earlier choice survives, and apply updates the
                // in-memory values at once.
                familyPrefs.edit().putBoolean("level1", level == 1).putBoolean("level2", level == 2)
                        .putBoolean("level3", level == 3).apply();
                startActivity(new Intent(getContext(), act));
            }
        });
    }
}
