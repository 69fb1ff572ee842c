/*
 * Builds and shows a bottom-anchored dialog, entirely inside the constructor, that lets the user
 * pick one of two workout activities and one of seven equipment options. Every listener shares one
 * SharedPreferences file named "Plan02", which the anonymous classes capture as a final local. The
 * first option starts Dia09ActTime and rewrites twelve "diaNN" flags. The second starts
 * Dia09ActReps and leaves those flags alone. The seven equipment buttons act as a radio group:
 * each tap updates a label, highlights one icon and stores exactly one "equipN" flag as true.
 */
package app.planes.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import alnono.losebellyfat.workoutforwomen.Planes.Plan2.S2.Dia09.Dia09ActReps;
import alnono.losebellyfat.workoutforwomen.Planes.Plan2.S2.Dia09.Dia09ActTime;
import alnono.losebellyfat.workoutforwomen.R;

/**
 * No fields are kept, so callers just write new PlanChoiceDialog(context). The dialog stays alive
 * through its own window until it is dismissed.
 */
public class PlanChoiceDialog {
    /**
     * The same context hosts the dialog window and launches the next activity from either plan
     * option.
     */
    public PlanChoiceDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView, so this must
        // stay above that call.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background removes the default dialog frame, leaving only what the
        // dialog_planes layout draws.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_planes);

        // Setting the size after the content view lets the dialog span the full screen width while
        // its height follows the layout's content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // The animation style is written straight into the window attributes, so it applies when
        // show() runs at the end of the constructor.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Every write goes to this one private file, so whatever code reads "Plan02" sees the last
        // choice made here.
        final SharedPreferences prefs = context.getSharedPreferences("Plan02", Context.MODE_PRIVATE);

        // The view with id coachTime becomes plan1 and coachReps becomes plan2. Each is wired to a
        // different activity class below.
        LinearLayout plan1 = (LinearLayout) dialog.findViewById(R.id.coachTime);
        LinearLayout plan2 = (LinearLayout) dialog.findViewById(R.id.coachReps);

        // Tapping plan1 launches the activity, writes the day flags and then closes the dialog.
        plan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia09ActTime.class);
                context.startActivity(intent);
                // Only day 9 stays flagged
                prefs.edit().putBoolean("dia01", false).apply();
                // Each key is written with its own edit() and apply(). apply() updates the
                // in-memory values at once and saves to disk in the background. After this handler
                // runs, dia09 reads true and dia01 to dia08 and dia10 to dia12 read false.
                prefs.edit().putBoolean("dia02", false).apply();
                prefs.edit().putBoolean("dia03", false).apply();
                prefs.edit().putBoolean("dia04", false).apply();
                prefs.edit().putBoolean("dia05", false).apply();
                prefs.edit().putBoolean("dia06", false).apply();
                prefs.edit().putBoolean("dia07", false).apply();
                prefs.edit().putBoolean("dia08", false).apply();
                prefs.edit().putBoolean("dia09", true).apply();
                prefs.edit().putBoolean("dia10", false).apply();
                prefs.edit().putBoolean("dia11", false).apply();
                prefs.edit().putBoolean("dia12", false).apply();
                // The dialog is dismissed only after the activity has been started and the flags
                // have been written.
                dialog.dismiss();
            }
        });

        // Unlike plan1, this path writes no "diaNN" flags, so those keys keep whatever values were
        // stored before.
        plan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia09ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        // The close icon dismisses without writing anything. Because setCancelable(true) was
        // called, the back button also closes the dialog.
        ImageView cerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // These views are final so the anonymous listeners below can capture them. Every equipment
        // handler touches all eight views.
        final TextView txtEquip = (TextView) dialog.findViewById(R.id.txtEquip);
        final ImageView equip1 = (ImageView) dialog.findViewById(R.id.equip1);
        final ImageView equip2 = (ImageView) dialog.findViewById(R.id.equip2);
        final ImageView equip3 = (ImageView) dialog.findViewById(R.id.equip3);
        final ImageView equip4 = (ImageView) dialog.findViewById(R.id.equip4);
        final ImageView equip5 = (ImageView) dialog.findViewById(R.id.equip5);
        final ImageView equip6 = (ImageView) dialog.findViewById(R.id.equip6);
        final ImageView equip7 = (ImageView) dialog.findViewById(R.id.equip7);

        // The seven equipment handlers follow one pattern. Each sets the label text, gives its own
        // icon boton_red and resets the other six to espacio, then stores its own key as true and
        // the other six as false. The UI and the stored flags therefore mark the same single
        // choice.
        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtEquip.setText(R.string.sinEquipo);
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                prefs. edit().putBoolean("equip1", true).apply();
                prefs. edit().putBoolean("equip2", false).apply();
                prefs. edit().putBoolean("equip3", false).apply();
                prefs. edit().putBoolean("equip4", false).apply();
                prefs. edit().putBoolean("equip5", false).apply();
                prefs. edit().putBoolean("equip6", false).apply();
                prefs. edit().putBoolean("equip7", false).apply();
            }
        });

        // Same pattern for the second option: the label shows R.string.bandas and equip2 is the
        // only stored true key.
        equip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtEquip.setText(R.string.bandas);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.boton_red);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                prefs. edit().putBoolean("equip1", false).apply();
                prefs. edit().putBoolean("equip2", true).apply();
                prefs. edit().putBoolean("equip3", false).apply();
                prefs. edit().putBoolean("equip4", false).apply();
                prefs. edit().putBoolean("equip5", false).apply();
                prefs. edit().putBoolean("equip6", false).apply();
                prefs. edit().putBoolean("equip7", false).apply();
            }
        });

        // For example, tapping equip3 shows R.string.trx, highlights equip3 only, and leaves
        // equip3 as the single true key among the seven.
        equip3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtEquip.setText(R.string.trx);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.boton_red);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                prefs. edit().putBoolean("equip1", false).apply();
                prefs. edit().putBoolean("equip2", false).apply();
                prefs. edit().putBoolean("equip3", true).apply();
                prefs. edit().putBoolean("equip4", false).apply();
                prefs. edit().putBoolean("equip5", false).apply();
                prefs. edit().putBoolean("equip6", false).apply();
                prefs. edit().putBoolean("equip7", false).apply();
            }
        });

        // Fourth option: the label shows R.string.medBall and only equip4 is stored as true.
        equip4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtEquip.setText(R.string.medBall);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.boton_red);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                prefs. edit().putBoolean("equip1", false).apply();
                prefs. edit().putBoolean("equip2", false).apply();
                prefs. edit().putBoolean("equip3", false).apply();
                prefs. edit().putBoolean("equip4", true).apply();
                prefs. edit().putBoolean("equip5", false).apply();
                prefs. edit().putBoolean("equip6", false).apply();
                prefs. edit().putBoolean("equip7", false).apply();
            }
        });

        // Fifth option: the label shows R.string.kettbell and only equip5 is stored as true.
        equip5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtEquip.setText(R.string.kettbell);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.boton_red);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                prefs. edit().putBoolean("equip1", false).apply();
                prefs. edit().putBoolean("equip2", false).apply();
                prefs. edit().putBoolean("equip3", false).apply();
                prefs. edit().putBoolean("equip4", false).apply();
                prefs. edit().putBoolean("equip5", true).apply();
                prefs. edit().putBoolean("equip6", false).apply();
                prefs. edit().putBoolean("equip7", false).apply();
            }
        });

        // Sixth option: the label shows R.string.swisBall and only equip6 is stored as true.
        equip6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtEquip.setText(R.string.swisBall);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.boton_red);
                equip7.setImageResource(R.drawable.espacio);
                prefs. edit().putBoolean("equip1", false).apply();
                prefs. edit().putBoolean("equip2", false).apply();
                prefs. edit().putBoolean("equip3", false).apply();
                prefs. edit().putBoolean("equip4", false).apply();
                prefs. edit().putBoolean("equip5", false).apply();
                prefs. edit().putBoolean("equip6", true).apply();
                prefs. edit().putBoolean("equip7", false).apply();
            }
        });

        // Seventh option: the label shows R.string.bosu and only equip7 is stored as true.
        equip7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtEquip.setText(R.string.bosu);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.boton_red);
                prefs. edit().putBoolean("equip1", false).apply();
                prefs. edit().putBoolean("equip2", false).apply();
                prefs. edit().putBoolean("equip3", false).apply();
                prefs. edit().putBoolean("equip4", false).apply();
                prefs. edit().putBoolean("equip5", false).apply();
                prefs. edit().putBoolean("equip6", false).apply();
                prefs. edit().putBoolean("equip7", true).apply();
            }
        });

        // Default equipment selection is the first option
        prefs. edit().putBoolean("equip1", true).apply();
        // These writes run at construction, before any tap is possible. So each time the dialog is
        // built, a choice stored earlier is overwritten and equip1 is again the only true key. The
        // label and icons are not changed here, so they start as the layout defines them.
        prefs. edit().putBoolean("equip2", false).apply();
        prefs. edit().putBoolean("equip3", false).apply();
        prefs. edit().putBoolean("equip4", false).apply();
        prefs. edit().putBoolean("equip5", false).apply();
        prefs. edit().putBoolean("equip6", false).apply();
        prefs. edit().putBoolean("equip7", false).apply();

        // Showing comes last, so every listener is attached and the default equipment flags are
        // written before the user can interact.
        dialog.show();
    }
}
