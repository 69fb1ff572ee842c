/*
 * Gets its settings one of two ways. Subclasses fix file, day and mode through the protected
 * constructor, while the public constructor leaves file null so onCreate reads them from the
 * extras that intent() puts. onCreate then turns the level and equipment flags of that preferences
 * file into indexes and fills four labels.
 */
package alnono.losebellyfat.workoutforwomen.Planes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import alnono.losebellyfat.workoutforwomen.Ejercicios.FragCounDown;
import alnono.losebellyfat.workoutforwomen.R;
import app.plandays.PlanDayDialog;

/**
 * The workout player of a plan day: it shows the mode, the plan's level, the day and the
 * equipment chosen in the day dialog, all read from the family's file ("Plan01", "Plan02" or
 * "Plan03"), and in time mode runs the countdown. The app holds no exercise list of its own for
 * a plan day. The players named by the existing dialogs (PlanN.Sw.DiaNN.DiaNNActTime/Reps) are
 * subclasses that give their file, day and mode, since those dialogs start them without extras;
 * the dialogs of app.plandays start this class with extras.
 */
public class DiaAct extends AppCompatActivity {

    /**
     * A null file after construction shows that no subclass set the values, so onCreate falls back
     * to the extras.
     */
    String file;
    int day;
    boolean reps;

    public DiaAct() {
    }

    protected DiaAct(String file, int day, boolean reps) {
        this.file = file;
        this.day = day;
        this.reps = reps;
    }

    /**
     * These extra names must match the reads in onCreate. A missing "dia" reads as 0, and a
     * missing "reps" means time mode.
     */
    public static Intent intent(Context context, String file, int day, boolean reps) {
        return new Intent(context, DiaAct.class).putExtra("file", file).putExtra("dia", day)
                .putExtra("reps", reps);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_day);
        if (file == null) {
            file = getIntent().getStringExtra("file");
            day = getIntent().getIntExtra("dia", 0);
            reps = getIntent().getBooleanExtra("reps", false);
        }
        SharedPreferences prefs = getSharedPreferences(file, Context.MODE_PRIVATE);
        // The plan cards store level1..level3 before a plan opens, and every day dialog stores one
        // of equip1..equip7 when it opens; the first of each is the fallback.
        int level = 1;
        // The highest true key wins: with level2 and level3 both true, level ends at 3.
        for (int i = 2; i <= 3; i++) {
            if (prefs.getBoolean("level" + i, false)) {
                level = i;
            }
        }
        int equip = 0;
        // Key equip(i + 1) maps to index i, so equip2 gives 1 and equip7 gives 6, and the last
        // true key wins. EQUIP_NAMES therefore needs at least seven entries.
        for (int i = 1; i < 7; i++) {
            if (prefs.getBoolean("equip" + (i + 1), false)) {
                equip = i;
            }
        }
        ((TextView) findViewById(R.id.txtModo)).setText(reps ? R.string.plandays_coach_reps : R.string.plandays_coach_time);
        ((TextView) findViewById(R.id.txtNivel)).setText(getString(R.string.plandays_level, level));
        ((TextView) findViewById(R.id.txtDia)).setText(getString(R.string.plandays_day, day));
        ((TextView) findViewById(R.id.txtEquip)).setText(PlanDayDialog.EQUIP_NAMES[equip]);
        // The countdown is added only on first creation, because after recreation the fragment
        // manager restores the existing one into contenedor.
        if (!reps && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.contenedor, new FragCounDown()).commit();
        }
    }
}
