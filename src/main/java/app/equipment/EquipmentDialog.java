/*
 * Builds and shows a bottom-anchored dialog with no title from within the constructor, and keeps
 * nothing on the instance. Two rows in the layout start Dia10ActTime or Dia10ActReps and then
 * close the dialog. A close image only dismisses it. Seven images work as a single-choice
 * selector: each tap changes the txtEquip text, marks the tapped image with boton_red and the
 * other six with espacio, and writes equip1–equip7 into the "Plan01" preferences so exactly one of
 * them is true. Before the dialog is shown, the constructor stores equip1 as the default choice.
 */
package app.equipment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import alnono.losebellyfat.workoutforwomen.Planes.Plan1.S2.Dia10.Dia10ActReps;
import alnono.losebellyfat.workoutforwomen.Planes.Plan1.S2.Dia10.Dia10ActTime;
import alnono.losebellyfat.workoutforwomen.R;

public class EquipmentDialog {

    /**
     * All work happens here. The listeners capture context, dialog and prefs as effectively final
     * locals, so they still reach them after the constructor has returned and the dialog is on
     * screen.
     */
    public EquipmentDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // Android throws if a window feature is requested after content has been added, so this
        // call has to come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background means only what dialog_planes draws itself is visible,
        // not the default dialog frame behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);

        // Set dialog window layout
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // getAttributes returns the window's own params object, so assigning windowAnimations on
        // it edits the window directly without a separate setAttributes call.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        // Together with the MATCH_PARENT width set above, this makes the dialog span the full
        // width and sit on the bottom edge of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM); // Set the gravity to bottom

        // Every listener below, and the default selection at the end, writes into this one
        // "Plan01" file. The dia and equip keys are therefore shared with whatever else reads that
        // file.
        SharedPreferences prefs = context.getSharedPreferences("Plan01", Context.MODE_PRIVATE);

        // Coach Workout Time button
        LinearLayout coachTimeLayout = dialog.findViewById(R.id.coachTime);
        // The time row launches Dia10ActTime, rewrites all twelve dia keys, and then closes the
        // dialog.
        coachTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No intent flags are set. Starting an activity from a context that is not an
                // Activity requires FLAG_ACTIVITY_NEW_TASK, so the context passed in is expected
                // to be an Activity.
                Intent intent = new Intent(context, Dia10ActTime.class);
                context.startActivity(intent);
                // Each key gets its own editor and apply. apply updates the in-memory values at
                // once and writes to disk in the background, so later reads of "Plan01" in this
                // process see the new flags.
                prefs.edit().putBoolean("dia01", false).apply();
                prefs.edit().putBoolean("dia02", false).apply();
                prefs.edit().putBoolean("dia03", false).apply();
                prefs.edit().putBoolean("dia04", false).apply();
                prefs.edit().putBoolean("dia05", false).apply();
                prefs.edit().putBoolean("dia06", false).apply();
                prefs.edit().putBoolean("dia07", false).apply();
                prefs.edit().putBoolean("dia08", false).apply();
                prefs.edit().putBoolean("dia09", false).apply();
                // Of dia01 to dia12, dia10 is the only flag set to true; the other eleven are
                // cleared, so a reader finds exactly one true dia key.
                prefs.edit().putBoolean("dia10", true).apply();
                prefs.edit().putBoolean("dia11", false).apply();
                prefs.edit().putBoolean("dia12", false).apply();
                dialog.dismiss();
            }
        });

        // Coach Reps button
        LinearLayout coachRepsLayout = dialog.findViewById(R.id.coachReps);
        // Unlike the time row, this row only launches Dia10ActReps and closes the dialog, leaving
        // every dia flag as it was.
        coachRepsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Dia10ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        // The close image dismisses the dialog without touching any preference. Because
        // setCancelable(true) was set, a back press or an outside tap also closes it with no
        // writes.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss(); // Close the dialog
            }
        });

        // Obtén el TextView y los recursos ImageView
        TextView txtEquip = dialog.findViewById(R.id.txtEquip);
        // The seven images are captured by every equip listener, so each handler can repaint all
        // of them. If dialog_planes lacks one of these ids, findViewById returns null and the
        // setOnClickListener call below throws.
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);
        final ImageView equip3 = dialog.findViewById(R.id.equip3);
        final ImageView equip4 = dialog.findViewById(R.id.equip4);
        final ImageView equip5 = dialog.findViewById(R.id.equip5);
        final ImageView equip6 = dialog.findViewById(R.id.equip6);
        final ImageView equip7 = dialog.findViewById(R.id.equip7);

// Asigna los clics de los botones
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

        // Same pattern for index 2: txtEquip shows R.string.bandas, and after the writes only
        // equip2 is true.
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

        // Same pattern for index 3: txtEquip shows R.string.trx, and equip3 becomes the only true
        // key, with equip1, equip2 and equip4–equip7 false.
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

        // Same pattern for index 4: txtEquip shows R.string.medBall, only equip4 is painted
        // boton_red, and only equip4 is stored as true.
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

        // Same pattern for index 5: txtEquip shows R.string.kettbell, and only equip5 is true
        // afterward.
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

        // Same pattern for index 6: txtEquip shows R.string.swisBall, and only equip6 is true
        // afterward.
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

        // Same pattern for index 7: txtEquip shows R.string.bosu, and only equip7 is true
        // afterward. No handler clears its own image, so a second tap on the same image leaves
        // everything unchanged.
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

        // Each time the dialog is built, the stored choice is reset to equip1, whatever was saved
        // before. The images and txtEquip are not repainted here, so they show the layout's
        // initial drawables and text until the first tap. The listeners only fire after show, so
        // any tap overwrites this default.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();
        prefs.edit().putBoolean("equip3", false).apply();
        prefs.edit().putBoolean("equip4", false).apply();
        prefs.edit().putBoolean("equip5", false).apply();
        prefs.edit().putBoolean("equip6", false).apply();
        prefs.edit().putBoolean("equip7", false).apply();

        // Show dialog
        dialog.show();
    }
}
