/*
 * Builds and shows a plan day's bottom dialog from its constructor. Two buttons start DiaAct for
 * the given file and day, a close button dismisses, and seven icons pick one piece of equipment.
 * The picker and the Coach Time button write into the SharedPreferences file named by file,
 * through storeEquip and a loop over the day keys, both saved with apply().
 */
package app.plandays;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import alnono.losebellyfat.workoutforwomen.Planes.DiaAct;
import alnono.losebellyfat.workoutforwomen.R;

/**
 * The day dialog of a plan day that the app lacks a dialog class for, built and shown at once like
 * EquipmentDialog and its five siblings, over the same layout and keys: "Coach Time" makes the
 * day the only true one of dia01..dia12 in the family's file and starts the player in time mode,
 * "Coach Reps" leaves those keys as they were and starts it in reps mode, and the picker stores
 * one true key of equip1..equip7, reset to equip1 on each opening. Each named day dialog is a
 * subclass that gives the family's file and the day.
 */
public class PlanDayDialog {

    /**
     * Index i here, EQUIP_NAMES[i] and the key "equip" + (i + 1) all mean the same item; the loops
     * below assume exactly seven entries.
     */
    static final int[] EQUIPS = {R.id.equip1, R.id.equip2, R.id.equip3, R.id.equip4, R.id.equip5,
            R.id.equip6, R.id.equip7};
    /** The names that the dialogs show for equip1..equip7. */
    public static final int[] EQUIP_NAMES = {R.string.sinEquipo, R.string.bandas, R.string.trx,
            R.string.medBall, R.string.kettbell, R.string.swisBall, R.string.bosu};

    public PlanDayDialog(final Context context, final String file, final int day) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);

        dialog.findViewById(R.id.coachTime).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(DiaAct.intent(context, file, day, false));
                SharedPreferences.Editor editor = prefs.edit();
                // Rewriting all twelve keys leaves exactly one true. For day 3 that is dia03, and
                // a day outside 1 to 12 leaves all twelve false.
                for (int i = 1; i <= 12; i++) {
                    // Locale.US keeps the zero-padded digits in ASCII on devices whose locale uses
                    // other numerals.
                    editor.putBoolean(String.format(Locale.US, "dia%02d", i), i == day);
                }
                // apply() updates the in-memory values at once and writes them to disk in the
                // background.
                editor.apply();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.coachReps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(DiaAct.intent(context, file, day, true));
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.buttonCerrar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);
        final ImageView[] equips = new ImageView[7];
        for (int i = 0; i < 7; i++) {
            // A layout without one of these ids would return null here and fail when its listener
            // is set.
            equips[i] = dialog.findViewById(EQUIPS[i]);
        }
        for (int i = 0; i < 7; i++) {
            // A final copy for each pass, since the anonymous listener can only capture final
            // values.
            final int chosen = i;
            equips[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtEquip.setText(EQUIP_NAMES[chosen]);
                    for (int j = 0; j < 7; j++) {
                        // Only the chosen icon gets the boton_red image; the other six are reset
                        // to espacio.
                        equips[j].setImageResource(j == chosen ? R.drawable.boton_red : R.drawable.espacio);
                    }
                    storeEquip(prefs, chosen);
                }
            });
        }
        // The icons' first look (equip1 marked) comes from the layout.
        storeEquip(prefs, 0);

        dialog.show();
    }

    /**
     * Writes all seven keys in one edit so that exactly one is true, for example chosen 2 sets
     * equip3. A chosen value outside 0 to 6 would leave every key false.
     */
    static void storeEquip(SharedPreferences prefs, int chosen) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < 7; i++) {
            editor.putBoolean("equip" + (i + 1), i == chosen);
        }
        editor.apply();
    }
}
