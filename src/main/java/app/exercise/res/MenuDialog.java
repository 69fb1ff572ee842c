/*
 * Builds a bottom-anchored, title-less menu dialog from dialog_menu and shows it as soon as a
 * MenuDialog is constructed. No reference to the dialog is kept, so the caller cannot dismiss it
 * later. Home returns to MainActivity, Premium opens SubsActivity, and the close button only
 * dismisses.
 */
package app.exercise.res;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import alnono.losebellyfat.workoutforwomen.MainActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * The menu of every screen's menu button. Building an instance builds and shows the dialog at once.
 */
public class MenuDialog {

    public MenuDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background leaves the layout's own background as the only visible
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_menu);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.findViewById(R.id.buttonHome).setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(context, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity back to the front and
            // finishes the screens above it, instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        });
        dialog.findViewById(R.id.buttonPremium).setOnClickListener(view -> {
            dialog.dismiss();
            context.startActivity(new Intent(context, SubsActivity.class));
        });
        dialog.findViewById(R.id.buttonCerrarMenu).setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }
}
