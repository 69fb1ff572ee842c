/*
 * Builds and immediately shows a bottom-anchored dialog that offers two coaching modes and a row
 * of seven equipment choices, storing the choices in the private "Plan03" preferences file. All
 * work happens in the constructor: it styles the window, looks up the views, attaches click
 * listeners, seeds the equipment flags and finally calls show(). The listeners share the one
 * dialog and prefs instance they capture. Each equipment tap rewrites all seven equip flags so
 * exactly one is true. The timed-coach tap sets dia01, clears dia02 to dia12 and dismisses.
 */
package planes.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import alnono.losebellyfat.workoutforwomen.Planes.Plan3.S1.Dia01.Dia01ActReps;
import alnono.losebellyfat.workoutforwomen.Planes.Plan3.S1.Dia01.Dia01ActTime;
import alnono.losebellyfat.workoutforwomen.R;

/**
 * The class keeps no fields; constructing it is the whole action, so callers use it only for the
 * side effect of showing the dialog, and each new instance builds a separate dialog.
 */
public class PlanSetupDialog {

    /**
     * The context must be able to start activities and supply the "Plan03" preferences; the
     * listeners below capture it and use it again when a coach option is tapped.
     */
    public PlanSetupDialog(final Context context) {

        final Dialog dialog = new Dialog(context);

        // Must come before setContentView, because Android window features can only be requested
        // before content is added; calling it later throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Lets the back key close the dialog as well as the close button.
        dialog.setCancelable(true);

        // A transparent window background leaves only the layout's own drawing visible instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_planes);


        // Makes the dialog span the full screen width while its height follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The named animation style is applied when the window appears and disappears, and the
        // gravity on the next line pins the dialog to the bottom edge.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Every flag written in this class goes to this one private file, so other screens reading
        // "Plan03" see the same keys.
        final SharedPreferences prefs = context.getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        // These lookups and those below rely on dialog_planes already being set as content, so
        // they must stay after setContentView.
        LinearLayout coachTimeLayout = dialog.findViewById(R.id.coachTime);
        LinearLayout coachRepsLayout = dialog.findViewById(R.id.coachReps);

        // The label that each equipment tap updates to name the current choice.
        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);

        // The seven image views act as one radio group: each tap shows boton_red on the tapped
        // view and espacio on the other six.
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);
        final ImageView equip3 = dialog.findViewById(R.id.equip3);
        final ImageView equip4 = dialog.findViewById(R.id.equip4);
        final ImageView equip5 = dialog.findViewById(R.id.equip5);
        final ImageView equip6 = dialog.findViewById(R.id.equip6);
        final ImageView equip7 = dialog.findViewById(R.id.equip7);


        // The timed-coach path launches Dia01ActTime and marks only dia01 among the twelve day
        // flags.
        coachTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Dia01ActTime.class);
                context.startActivity(intent);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so these flags are already visible to readers of the same file by
                // the time the new activity runs after this handler returns.
                prefs.edit().putBoolean("dia01", true).apply();
                // Clearing dia02 through dia12 leaves exactly one day flag true, whatever was
                // stored before.
                prefs.edit().putBoolean("dia02", false).apply();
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
                // Dismissing after the launch removes the sheet so it is no longer on screen
                // behind the started activity.
                dialog.dismiss();
            }
        });

        // The repetition path starts Dia01ActReps and dismisses without writing any day flag, so
        // the stored dia values stay as they were.
        coachRepsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Dia01ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        // The close button only dismisses; it writes no preference, so the equipment flags keep
        // their last values.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // For example, tapping equip1 sets txtEquip to sinEquipo, gives equip1 boton_red and the
        // rest espacio, then stores equip1=true and equip2 to equip7 false.
        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtEquip.setText(R.string.sinEquipo);
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                // Writing all seven keys, not just the new one, is what keeps a single true flag;
                // each line opens its own editor, and the seven applies take effect in order.
                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });

        // This follows the equip1 pattern with index 2 and the bandas label; across the seven
        // listeners, only the position of boton_red and of the true flag changes.
        equip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // For example, tapping equip3 shows trx, highlights equip3 and leaves equip3 as the only
        // true flag; a later tap on equip6 would set equip3 back to false.
        equip3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Index 4 with the medBall label, same image and flag pattern.
        equip4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Index 5 with the kettbell label, same image and flag pattern.
        equip5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Index 6 with the swisBall label, same image and flag pattern.
        equip6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // This is the last option, with the bosu label; changing the number of options means
        // updating every listener and the default block below together, since each one lists all
        // seven views and keys explicitly.
        equip7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // The first equipment option is selected by default.
        prefs.edit().putBoolean("equip1", true).apply();
        // These defaults run on every construction, so each new dialog stores equip1 as the choice
        // before the user taps; no image or label is changed here.
        prefs.edit().putBoolean("equip2", false).apply();
        prefs.edit().putBoolean("equip3", false).apply();
        prefs.edit().putBoolean("equip4", false).apply();
        prefs.edit().putBoolean("equip5", false).apply();
        prefs.edit().putBoolean("equip6", false).apply();
        prefs.edit().putBoolean("equip7", false).apply();

        // Called last, after all listeners and defaults are in place; the constructor then returns
        // while the dialog stays open, and later taps run the listeners above.
        dialog.show();

    }

}
