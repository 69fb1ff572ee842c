/*
 * Builds and shows a bottom-anchored dialog where the user picks how to run a workout day and
 * which equipment to use, recording the choices in the private "Plan03" preferences file.
 * Everything happens in the constructor: it inflates the layout, attaches click listeners, resets
 * the stored equipment choice, and calls show last. Two of the listeners start an activity and
 * dismiss the dialog. The seven equipment icons act as a single-choice group: each click updates
 * the label, the icons and seven boolean keys together, so the last click decides which flag is
 * true.
 */
package app.dialogs;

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

import alnono.losebellyfat.workoutforwomen.Planes.Plan3.S1.Dia02.Dia02ActReps;
import alnono.losebellyfat.workoutforwomen.Planes.Plan3.S1.Dia02.Dia02ActTime;
import alnono.losebellyfat.workoutforwomen.R;

/**
 * Keeps no fields; the listeners capture the dialog, the preferences and the views as final
 * locals, so constructing an instance is enough to display the dialog.
 */
public class WorkoutPlanDialog {

    public WorkoutPlanDialog (final Context context){


        //DIALOG
        final Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView, so this call has
        // to stay above the layout inflation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawables are visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);
        // Runs after setContentView so the window spans the full screen width while its height
        // follows the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Changes the attributes object in place, which applies the DialogAnimation style to the
        // window's enter and exit transitions.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Together with full width, bottom gravity makes the dialog look like a sheet rising from
        // the lower screen edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // The single preferences handle that every listener below writes to; MODE_PRIVATE limits
        // the file to this app.
        final SharedPreferences prefs = context.getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        // These lookups only work after setContentView; if dialog_planes lacked either id, the
        // result would be null and the setOnClickListener call would throw.
        LinearLayout coachTimeLayout = dialog.findViewById(R.id.coachTime);
        LinearLayout coachRepsLayout  = dialog.findViewById(R.id.coachReps);


        // The time-based option opens Dia02ActTime and also stores which day of the plan is
        // active.
        coachTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, Dia02ActTime.class);
                context.startActivity(intent);

                // Exactly one of the twelve day flags ends up true, dia02, so code reading these
                // keys sees day two as the current day. The writes happen in the same click
                // handler, before it returns to the main loop where the new activity is created.
                prefs.edit().putBoolean("dia01", false).apply();
                prefs.edit().putBoolean("dia02", true).apply();
                prefs.edit().putBoolean("dia03", false).apply();
                prefs.edit().putBoolean("dia04", false).apply();
                prefs.edit().putBoolean("dia05", false).apply();
                prefs.edit().putBoolean("dia06", false).apply();
                prefs.edit().putBoolean("dia07", false).apply();
                prefs.edit().putBoolean("dia08", false).apply();
                prefs.edit().putBoolean("dia09", false).apply();
                prefs.edit().putBoolean("dia10", false).apply();
                prefs.edit().putBoolean("dia11", false).apply();
                prefs.edit().putBoolean("dia12", false).apply();

                // Dismissing after startActivity closes the sheet while the new screen opens on
                // top.
                dialog.dismiss();

            }
        });

        // The reps-based option opens Dia02ActReps but leaves the day flags as they were, unlike
        // the time option.
        coachRepsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, Dia02ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();

            }
        });




        //CERRAR
        ImageView buttonCerrar  = dialog.findViewById(R.id.buttonCerrar);
        // Closing only dismisses; it writes nothing, so the equipment flags keep whatever the last
        // click or the reset at construction left.
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        //SELECT EQUIPAMIENTO


        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);
        final ImageView equip3 = dialog.findViewById(R.id.equip3);
        final ImageView equip4 = dialog.findViewById(R.id.equip4);
        final ImageView equip5 = dialog.findViewById(R.id.equip5);
        final ImageView equip6 = dialog.findViewById(R.id.equip6);
        final ImageView equip7 = dialog.findViewById(R.id.equip7);


        // Each equipment handler sets all seven icons and all seven keys, not only the clicked
        // one, so any earlier choice is cleared. For example, after tapping equip4 and then
        // equip1, only equip1 is stored as true and the label reads the sinEquipo string.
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

                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });


        // Selects equip2: shows the bandas label and stores equip2 as the only true key.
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

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();

            }
        });

        // Selects equip3: shows the trx label and stores equip3 as the only true key.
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

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", true).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();

            }
        });

        // Selects equip4: shows the medBall label and stores equip4 as the only true key.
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

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", true).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();

            }
        });

        // Selects equip5: shows the kettbell label and stores equip5 as the only true key.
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

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", true).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();

            }
        });

        // Selects equip6: shows the swisBall label and stores equip6 as the only true key.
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

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", true).apply();
                prefs.edit().putBoolean("equip7", false).apply();

            }
        });

        // Selects equip7: shows the bosu label and stores equip7 as the only true key.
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

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", true).apply();

            }
        });

        //SETTING

        prefs.edit().putBoolean("equip1", true).apply();
        // Along with the equip1 write just above, these reset the stored choice to the first
        // option every time the dialog is built, whatever was saved before. They run before any
        // listener can fire, because clicks are only delivered once the dialog is shown. The icons
        // and label are not changed here, so their first appearance comes from the layout.
        prefs.edit().putBoolean("equip2", false).apply();
        prefs.edit().putBoolean("equip3", false).apply();
        prefs.edit().putBoolean("equip4", false).apply();
        prefs.edit().putBoolean("equip5", false).apply();
        prefs.edit().putBoolean("equip6", false).apply();
        prefs.edit().putBoolean("equip7", false).apply();

        // Showing comes last so every listener and the reset flags are in place before the user
        // can interact with the dialog.
        dialog.show();
    }

}
