// Stand-in for AppCompat's AlertDialog.Builder: builds a platform AlertDialog from its params.
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

import compat.DialogParams;

public class DialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Gives a platform AlertDialog; AppCompat gives its own AlertDialog class.
     */
    public AlertDialog build() {
        return new AlertDialog.Builder(context)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .create();
    }
}
