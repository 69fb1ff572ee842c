/*
 * Shows a title-less rest-day panel from dialog_rest at the bottom of the screen as soon as it is
 * constructed. Its only control is a close button, and setCancelable(true) also lets the back key
 * close it.
 */
package app.planes;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import alnono.losebellyfat.workoutforwomen.R;

/**
 * The rest-day dialog of every plan week: the days past the chosen number of training days.
 * Building an instance builds and shows it, like the day dialogs.
 */
public class ExerciseActivity05 {

    public ExerciseActivity05(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_rest);
        // Setting the layout after setContentView stretches the panel to full width, while its
        // height follows the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.findViewById(R.id.buttonCerrar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
