/*
 * Handles dialog buttons on the main screen, choosing the action by the kind given at
 * construction. Kind 0 runs the activity's default back-press, and any other kind dismisses
 * exitDialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.brisavio.bmicalculatorapp.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final MainActivity activity;

    public DialogClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (kind) {
            case 0: {
                // A missing key reads as 0 and is left alone; for example 51 is kept, while 52
                // removes the key so counting restarts from 0.
                int n = activity.resultSaver.prefs.getInt(
                        "SaveBMICalBtnCks", 0);
                // Reset the save-button counter once it has passed 51
                if (n > 51) {
                    SharedPreferences.Editor editor =
                            activity.resultSaver.prefs.edit();
                    editor.remove("SaveBMICalBtnCks");
                    editor.apply();
                }
                MainActivity.invokeSuperBackPress(activity);
                break;
            }
            default: {
                Dialog d = activity.exitDialog;
                // The dismiss is skipped when the dialog was never created or is already hidden.
                if (d != null && d.isShowing()) {
                    activity.exitDialog.dismiss();
                }
                break;
            }
        }
    }
}
