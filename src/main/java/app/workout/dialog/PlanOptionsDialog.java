/*
 * Builds and shows a bottom-anchored dialog that lets the user start one of two activities and
 * pick one of seven equipment options, with the choices stored in the "Plan02" SharedPreferences
 * file. All the work happens in the constructor: it sets up the window, attaches click listeners
 * that capture the dialog, the context and the preferences, writes a default equipment choice, and
 * only then shows the dialog. The time option launches Dia12ActTime and rewrites the dia01 to
 * dia12 flags; the reps option launches Dia12ActReps and leaves those flags alone. The seven
 * equipment images act as a single-choice group: each tap updates the label, highlights one image
 * and leaves exactly one equipN key true.
 */
package app.workout.dialog;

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

import alnono.losebellyfat.workoutforwomen.Planes.Plan2.S2.Dia12.Dia12ActReps;
import alnono.losebellyfat.workoutforwomen.Planes.Plan2.S2.Dia12.Dia12ActTime;
import alnono.losebellyfat.workoutforwomen.R;

/**
 * Holds no fields, so creating an instance is what builds and shows the dialog; a caller needs
 * nothing beyond new PlanOptionsDialog(context).
 */
public class PlanOptionsDialog {

    /**
     * The context is used to build the window, and the listeners below also use it to open the
     * preferences and start activities.
     */
    public PlanOptionsDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // Android requires requestWindowFeature before setContentView and throws if content has
        // already been added, so this call has to come first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        // A transparent window background replaces the default dialog background, so only what the
        // layout itself draws is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_planes);
        // setLayout comes after setContentView: MATCH_PARENT stretches the dialog across the
        // screen width, while WRAP_CONTENT keeps its height to what the layout needs.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The animation style and Gravity.BOTTOM together make the dialog enter with that
        // animation and sit against the bottom edge instead of the centre.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        // Every write below goes to this one private file. apply() updates the in-memory values at
        // once and saves to disk in the background, so reads made later in the same process
        // already see the new values.
        SharedPreferences prefs = context.getSharedPreferences("Plan02", Context.MODE_PRIVATE);

        // The two rows are the two launch options: the coachTime row opens the timed activity and
        // the coachReps row opens the repetition one.
        LinearLayout layoutFacil =  (LinearLayout) dialog.findViewById(R.id.coachTime);
        LinearLayout layoutDificil =  (LinearLayout) dialog.findViewById(R.id.coachReps);

        layoutFacil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity only queues the launch, so the flag writes below still run within
                // this click, before the new screen is created on the main thread.
                Intent intent = new Intent(context, Dia12ActTime.class);
                context.startActivity(intent);

                // Mark day 12 as the current day of the plan
                prefs.edit().putBoolean("dia01", false).apply();
                // All twelve keys are written, not just dia12, so any day left true earlier is
                // cleared; after this tap dia12 is the only one of the twelve set to true.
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
                prefs.edit().putBoolean("dia12", true).apply();

                // Dismissing last lets the launch and the writes be issued first; nothing reopens
                // this dialog afterwards, and a new instance is built for the next use.
                dialog.dismiss();
            }
        });
        // Unlike the time option, this handler writes no dia flags, so the stored day flags keep
        // whatever values they had before the tap.
        layoutDificil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia12ActReps.class);
                context.startActivity(intent);

                dialog.dismiss();
            }
        });

        // The close image only dismisses. Because the dialog is cancelable, the back key can also
        // close it, and in neither case is any preference written.
        ImageView buttonCerrar = (ImageView ) dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // This label names the selected equipment, and every equipment handler rewrites it with
        // its own string.
        final TextView equipoSelect = (TextView) dialog.findViewById(R.id.txtEquip);

        // Image N is paired with preference key equipN; the handlers below depend on that
        // one-to-one pairing.
        final ImageView ImgEquip1 = (ImageView) dialog.findViewById(R.id.equip1);
        final ImageView ImgEquip2 = (ImageView) dialog.findViewById(R.id.equip2);
        final ImageView ImgEquip3 = (ImageView) dialog.findViewById(R.id.equip3);
        final ImageView ImgEquip4 = (ImageView) dialog.findViewById(R.id.equip4);
        final ImageView ImgEquip5 = (ImageView) dialog.findViewById(R.id.equip5);
        final ImageView ImgEquip6 = (ImageView) dialog.findViewById(R.id.equip6);
        final ImageView ImgEquip7 = (ImageView) dialog.findViewById(R.id.equip7);


        // Every equipment handler follows the same three steps: set the label, give its own image
        // boton_red and the other six espacio, then write its own key true and the other six
        // false. For example, tapping ImgEquip1 shows sinEquipo and stores equip1=true with equip2
        // to equip7 false.
        ImgEquip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                equipoSelect.setText(R.string.sinEquipo);

                ImgEquip1.setImageResource(R.drawable.boton_red);
                ImgEquip2.setImageResource(R.drawable.espacio);
                ImgEquip3.setImageResource(R.drawable.espacio);
                ImgEquip4.setImageResource(R.drawable.espacio);
                ImgEquip5.setImageResource(R.drawable.espacio);
                ImgEquip6.setImageResource(R.drawable.espacio);
                ImgEquip7.setImageResource(R.drawable.espacio);

                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });


        // Second position: the label becomes bandas and only equip2 is stored as true.
        ImgEquip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                equipoSelect.setText(R.string.bandas);

                ImgEquip1.setImageResource(R.drawable.espacio);
                ImgEquip2.setImageResource(R.drawable.boton_red);
                ImgEquip3.setImageResource(R.drawable.espacio);
                ImgEquip4.setImageResource(R.drawable.espacio);
                ImgEquip5.setImageResource(R.drawable.espacio);
                ImgEquip6.setImageResource(R.drawable.espacio);
                ImgEquip7.setImageResource(R.drawable.espacio);

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });


        // Each handler rewrites all seven keys instead of toggling one, so tapping ImgEquip3 and
        // then ImgEquip5 ends with equip5 true and equip3 false, never two true at once.
        ImgEquip3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                equipoSelect.setText(R.string.trx);

                ImgEquip1.setImageResource(R.drawable.espacio);
                ImgEquip2.setImageResource(R.drawable.espacio);
                ImgEquip3.setImageResource(R.drawable.boton_red);
                ImgEquip4.setImageResource(R.drawable.espacio);
                ImgEquip5.setImageResource(R.drawable.espacio);
                ImgEquip6.setImageResource(R.drawable.espacio);
                ImgEquip7.setImageResource(R.drawable.espacio);

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", true).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });


        // Fourth position: the label shows medBall, ImgEquip4 is highlighted and only equip4 stays
        // true.
        ImgEquip4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                equipoSelect.setText(R.string.medBall);

                ImgEquip1.setImageResource(R.drawable.espacio);
                ImgEquip2.setImageResource(R.drawable.espacio);
                ImgEquip3.setImageResource(R.drawable.espacio);
                ImgEquip4.setImageResource(R.drawable.boton_red);
                ImgEquip5.setImageResource(R.drawable.espacio);
                ImgEquip6.setImageResource(R.drawable.espacio);
                ImgEquip7.setImageResource(R.drawable.espacio);

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", true).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });


        // Fifth position: the label shows kettbell, ImgEquip5 is highlighted and only equip5 stays
        // true.
        ImgEquip5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                equipoSelect.setText(R.string.kettbell);

                ImgEquip1.setImageResource(R.drawable.espacio);
                ImgEquip2.setImageResource(R.drawable.espacio);
                ImgEquip3.setImageResource(R.drawable.espacio);
                ImgEquip4.setImageResource(R.drawable.espacio);
                ImgEquip5.setImageResource(R.drawable.boton_red);
                ImgEquip6.setImageResource(R.drawable.espacio);
                ImgEquip7.setImageResource(R.drawable.espacio);

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", true).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();

            }
        });

        // Sixth position: the label shows swisBall, ImgEquip6 is highlighted and only equip6 stays
        // true.
        ImgEquip6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                equipoSelect.setText(R.string.swisBall);

                ImgEquip1.setImageResource(R.drawable.espacio);
                ImgEquip2.setImageResource(R.drawable.espacio);
                ImgEquip3.setImageResource(R.drawable.espacio);
                ImgEquip4.setImageResource(R.drawable.espacio);
                ImgEquip5.setImageResource(R.drawable.espacio);
                ImgEquip6.setImageResource(R.drawable.boton_red);
                ImgEquip7.setImageResource(R.drawable.espacio);

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", true).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });

        // Last position: the label shows bosu, ImgEquip7 is highlighted and only equip7 stays
        // true.
        ImgEquip7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                equipoSelect.setText(R.string.bosu);

                ImgEquip1.setImageResource(R.drawable.espacio);
                ImgEquip2.setImageResource(R.drawable.espacio);
                ImgEquip3.setImageResource(R.drawable.espacio);
                ImgEquip4.setImageResource(R.drawable.espacio);
                ImgEquip5.setImageResource(R.drawable.espacio);
                ImgEquip6.setImageResource(R.drawable.espacio);
                ImgEquip7.setImageResource(R.drawable.boton_red);

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", true).apply();
            }
        });


        // Default selection: no equipment
        prefs.edit().putBoolean("equip1", true).apply();
        // This block runs once for every construction, after the listeners are attached and before
        // show, so each newly opened dialog resets the stored choice to equip1 whatever was picked
        // last time. It changes no image or label.
        prefs.edit().putBoolean("equip2", false).apply();
        prefs.edit().putBoolean("equip3", false).apply();
        prefs.edit().putBoolean("equip4", false).apply();
        prefs.edit().putBoolean("equip5", false).apply();
        prefs.edit().putBoolean("equip6", false).apply();
        prefs.edit().putBoolean("equip7", false).apply();


        // show comes last, so the window appears only after its content, size, animation,
        // listeners and default preferences are all in place.
        dialog.show();
    }

}
