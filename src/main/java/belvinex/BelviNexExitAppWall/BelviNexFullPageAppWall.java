/*
 * Shows a full-screen dialog with the app wall list above an Exit button. Pressing Exit dismisses
 * the dialog and then finishes the activity it was built on, so the caller's screen closes along
 * with the wall.
 */
package belvinex.BelviNexExitAppWall;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import belvinex.startandexitpageads.AppWalls.StartAppWall;

/**
 * The exit app wall: a full screen dialog with the app wall and an Exit button that closes the
 * activity.
 */
public class BelviNexFullPageAppWall {

    public void ShowExitAppWall(final Activity c) {
        final Dialog dialog = new Dialog(c, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        LinearLayout layout = new LinearLayout(c);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wall = new StartAppWall().layout_recycle(c);
        // A height of 0 with weight 1 gives the wall all the height the button leaves, so the
        // button stays on screen however long the list grows.
        wall.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(wall);

        Button exit = new Button(c);
        exit.setText("Exit");
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                c.finish();
            }
        });
        layout.addView(exit);

        dialog.setContentView(layout);
        dialog.show();
    }
}
