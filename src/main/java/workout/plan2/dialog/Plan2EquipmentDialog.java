/*
 * Builds and shows a dialog anchored to the bottom of the screen that lets the user start a timed
 * or a repetition-based day-10 session and pick one of seven equipment options. All the work
 * happens in the constructor: it configures the window, wires click listeners onto views from the
 * inflated layout, resets the saved equipment choice, and finally shows the dialog. State is
 * shared through the SharedPreferences file Plan02, where the listeners write boolean flags dia01
 * to dia12 and equip1 to equip7. Creating an instance is the whole API, and the dialog is
 * reachable only through the listeners that capture it.
 */
package workout.plan2.dialog;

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

import alnono.losebellyfat.workoutforwomen.Planes.Plan2.S2.Dia10.Dia10ActReps;
import alnono.losebellyfat.workoutforwomen.Planes.Plan2.S2.Dia10.Dia10ActTime;
import alnono.losebellyfat.workoutforwomen.R;

/**
 * Has no fields; the instance exists only to run the constructor, whose locals are captured by the
 * anonymous listeners, which is why they are declared final.
 */
public class Plan2EquipmentDialog {
    public Plan2EquipmentDialog(final Context context) {
        // Kept as a local captured by every listener so each can dismiss it; nothing outside the
        // constructor holds a reference.
        final Dialog dialog = new Dialog(context);

        // Definición inicial del layout
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background removes the default dialog backing, so only what the
        // content view draws is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must come after requestWindowFeature above, because Android rejects window features
        // requested once content has been set; the window calls that follow act on the window this
        // content belongs to.
        dialog.setContentView(R.layout.dialog_planes);
        // Full screen width but only as tall as the content; together with bottom gravity this
        // places the dialog along the bottom edge like a sheet.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Mutates the window attributes in place to choose the enter and exit animation style,
        // before show() is called.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final SharedPreferences sharedPreferences;
        // MODE_PRIVATE keeps the file to this app; every key written in this class lives in this
        // one Plan02 file.
        sharedPreferences = context.getSharedPreferences("Plan02", Context.MODE_PRIVATE);

        LinearLayout viewCoachTime = (LinearLayout) dialog.findViewById(R.id.coachTime);
        LinearLayout viewCoachReps = (LinearLayout) dialog.findViewById(R.id.coachReps);
        // Starts the timed day-10 activity, then stores dia10 as the only true flag among dia01 to
        // dia12 before closing. Each edit().apply() is its own commit: apply updates the in-memory
        // values at once and writes to disk in the background, so the twelve calls end in the same
        // state as one batched edit.
        viewCoachTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nuevaVentana = new Intent(context, Dia10ActTime.class);
                context.startActivity(nuevaVentana);
                sharedPreferences.edit().putBoolean("dia01", false).apply();
                sharedPreferences.edit().putBoolean("dia02", false).apply();
                sharedPreferences.edit().putBoolean("dia03", false).apply();
                sharedPreferences.edit().putBoolean("dia04", false).apply();
                sharedPreferences.edit().putBoolean("dia05", false).apply();
                sharedPreferences.edit().putBoolean("dia06", false).apply();
                sharedPreferences.edit().putBoolean("dia07", false).apply();
                sharedPreferences.edit().putBoolean("dia08", false).apply();
                sharedPreferences.edit().putBoolean("dia09", false).apply();
                sharedPreferences.edit().putBoolean("dia10", true).apply();
                sharedPreferences.edit().putBoolean("dia11", false).apply();
                sharedPreferences.edit().putBoolean("dia12", false).apply();
                // Closed last, once the launch request and all twelve flag writes have been
                // issued.
                dialog.dismiss();
            }
        });

        // Starts the repetition-based day-10 activity; unlike the timed path it writes no day
        // flags, so whatever dia values were stored before are left unchanged.
        viewCoachReps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nuevaVentana = new Intent(context, Dia10ActReps.class);
                context.startActivity(nuevaVentana);
                dialog.dismiss();
            }
        });

        // Boton para cerrar el dialog
        ImageView buttonCerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
        // Only dismisses; it launches nothing and writes no preferences.
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // segmento para cambio de equipment
        final TextView equipText = (TextView) dialog.findViewById(R.id.txtEquip);
        // The seven image views behave as one radio group: each listener below paints its own view
        // with boton_red, sets every other view to espacio, and rewrites all seven equip flags so
        // exactly one of them is true afterwards.
        final ImageView equip1 = (ImageView) dialog.findViewById(R.id.equip1);
        final ImageView equip2 = (ImageView) dialog.findViewById(R.id.equip2);
        final ImageView equip3 = (ImageView) dialog.findViewById(R.id.equip3);
        final ImageView equip4 = (ImageView) dialog.findViewById(R.id.equip4);
        final ImageView equip5 = (ImageView) dialog.findViewById(R.id.equip5);
        final ImageView equip6 = (ImageView) dialog.findViewById(R.id.equip6);
        final ImageView equip7 = (ImageView) dialog.findViewById(R.id.equip7);

        // Tapping equip1 shows the sinEquipo label and leaves equip1 true with equip2 through
        // equip7 false; every handler below repeats the same text, image and flag steps with only
        // the chosen index changed.
        equip1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                equipText.setText(R.string.sinEquipo);
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                sharedPreferences.edit().putBoolean("equip1", true).apply();
                sharedPreferences.edit().putBoolean("equip2", false).apply();
                sharedPreferences.edit().putBoolean("equip3", false).apply();
                sharedPreferences.edit().putBoolean("equip4", false).apply();
                sharedPreferences.edit().putBoolean("equip5", false).apply();
                sharedPreferences.edit().putBoolean("equip6", false).apply();
                sharedPreferences.edit().putBoolean("equip7", false).apply();
            }
        });

        // The numbers in the listener names do not follow the views: click7 is attached to equip2,
        // and click8, click9 and click10 go to equip3, equip4 and equip5.
        View.OnClickListener click7 = new View.OnClickListener() {
            public void onClick(View v) {
                equipText.setText(R.string.bandas);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.boton_red);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                sharedPreferences.edit().putBoolean("equip1", false).apply();
                sharedPreferences.edit().putBoolean("equip2", true).apply();
                sharedPreferences.edit().putBoolean("equip3", false).apply();
                sharedPreferences.edit().putBoolean("equip4", false).apply();
                sharedPreferences.edit().putBoolean("equip5", false).apply();
                sharedPreferences.edit().putBoolean("equip6", false).apply();
                sharedPreferences.edit().putBoolean("equip7", false).apply();
            }
        };
        equip2.setOnClickListener(click7);

        // Selects the third option with the trx label, following the same one-true-flag pattern as
        // the other handlers.
        View.OnClickListener click8 = new View.OnClickListener() {
            public void onClick(View v) {
                equipText.setText(R.string.trx);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.boton_red);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                sharedPreferences.edit().putBoolean("equip1", false).apply();
                sharedPreferences.edit().putBoolean("equip2", false).apply();
                sharedPreferences.edit().putBoolean("equip3", true).apply();
                sharedPreferences.edit().putBoolean("equip4", false).apply();
                sharedPreferences.edit().putBoolean("equip5", false).apply();
                sharedPreferences.edit().putBoolean("equip6", false).apply();
                sharedPreferences.edit().putBoolean("equip7", false).apply();
            }

        };
        equip3.setOnClickListener(click8);

        // Tapping equip4 sets the medBall text, paints equip4 with boton_red and equip1 to equip3
        // and equip5 to equip7 with espacio, then stores equip4 true and the other six false.
        View.OnClickListener click9 = new View.OnClickListener() {
            public void onClick(View v) {
                equipText.setText(R.string.medBall);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.boton_red);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                sharedPreferences.edit().putBoolean("equip1", false).apply();
                sharedPreferences.edit().putBoolean("equip2", false).apply();
                sharedPreferences.edit().putBoolean("equip3", false).apply();
                sharedPreferences.edit().putBoolean("equip4", true).apply();
                sharedPreferences.edit().putBoolean("equip5", false).apply();
                sharedPreferences.edit().putBoolean("equip6", false).apply();
                sharedPreferences.edit().putBoolean("equip7", false).apply();
            }
        };
        equip4.setOnClickListener(click9);

        // Selects the fifth option with the kettbell label; like every handler it writes all seven
        // keys, not just the chosen one, so a stale true from an earlier pick is always cleared.
        View.OnClickListener click10 = new View.OnClickListener() {
            public void onClick(View v) {
                equipText.setText(R.string.kettbell);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.boton_red);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                sharedPreferences.edit().putBoolean("equip1", false).apply();
                sharedPreferences.edit().putBoolean("equip2", false).apply();
                sharedPreferences.edit().putBoolean("equip3", false).apply();
                sharedPreferences.edit().putBoolean("equip4", false).apply();
                sharedPreferences.edit().putBoolean("equip5", true).apply();
                sharedPreferences.edit().putBoolean("equip6", false).apply();
                sharedPreferences.edit().putBoolean("equip7", false).apply();
            }
        };
        equip5.setOnClickListener(click10);

        // equip6 and equip7 use inline listeners with the same pattern, for the swisBall and bosu
        // labels.
        equip6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                equipText.setText(R.string.swisBall);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.boton_red);
                equip7.setImageResource(R.drawable.espacio);
                sharedPreferences.edit().putBoolean("equip1", false).apply();
                sharedPreferences.edit().putBoolean("equip2", false).apply();
                sharedPreferences.edit().putBoolean("equip3", false).apply();
                sharedPreferences.edit().putBoolean("equip4", false).apply();
                sharedPreferences.edit().putBoolean("equip5", false).apply();
                sharedPreferences.edit().putBoolean("equip6", true).apply();
                sharedPreferences.edit().putBoolean("equip7", false).apply();
            }
        });
        equip7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                equipText.setText(R.string.bosu);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.boton_red);
                sharedPreferences.edit().putBoolean("equip1", false).apply();
                sharedPreferences.edit().putBoolean("equip2", false).apply();
                sharedPreferences.edit().putBoolean("equip3", false).apply();
                sharedPreferences.edit().putBoolean("equip4", false).apply();
                sharedPreferences.edit().putBoolean("equip5", false).apply();
                sharedPreferences.edit().putBoolean("equip6", false).apply();
                sharedPreferences.edit().putBoolean("equip7", true).apply();
            }
        });
        // Runs on every construction after the listeners are attached, so each time the dialog is
        // created the stored choice is reset to equip1 whatever was picked before. The images and
        // label are not touched here, so what the views show at first comes from the inflated
        // layout rather than from these flags.
        sharedPreferences.edit().putBoolean("equip1", true).apply();
        sharedPreferences.edit().putBoolean("equip2", false).apply();
        sharedPreferences.edit().putBoolean("equip3", false).apply();
        sharedPreferences.edit().putBoolean("equip4", false).apply();
        sharedPreferences.edit().putBoolean("equip5", false).apply();
        sharedPreferences.edit().putBoolean("equip6", false).apply();
        sharedPreferences.edit().putBoolean("equip7", false).apply();

        // Shown only after all listeners and the preference reset are in place, so every view is
        // already wired when it first becomes tappable.
        dialog.show();
    }
}
