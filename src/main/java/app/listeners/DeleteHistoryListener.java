/*
 * Deletes one history row when the confirmation dialog's button is pressed. It then starts the
 * history screen afresh and finishes the current one, so the list is shown without the removed
 * row.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.brisavio.bmicalculatorapp.HistoryActivity;

public final class DeleteHistoryListener implements DialogInterface.OnClickListener {

    public final HistoryActivity activity;
    public final long rowId;

    public DeleteHistoryListener(HistoryActivity activity, long rowId) {
        this.activity = activity;
        this.rowId = rowId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        try {
            // Any exception in this block shows the failure toast; if the delete throws, the
            // screen is neither restarted nor finished.
            activity.dbHelper.database.delete(
                            "histTable",
                            "_id = " + rowId,
                            null);
            activity.startActivity(
                    new Intent(activity.getApplicationContext(), HistoryActivity.class));
            Toast.makeText(activity, "The selected history deleted successfully", Toast.LENGTH_SHORT).show();
            activity.finish();
        } catch (Exception e) {
            Toast.makeText(activity, "Unable to delete. Please try again later", Toast.LENGTH_SHORT).show();
        }
    }
}
