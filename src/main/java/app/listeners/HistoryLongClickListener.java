/*
 * Opens a yes/no confirmation when a history entry is long-pressed, wiring Yes to a
 * DeleteHistoryListener for that entry.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.brisavio.bmicalculatorapp.HistoryActivity;

import compat.DialogParams;
import dialogs.DialogBuilder;

public final class HistoryLongClickListener implements AdapterView.OnItemLongClickListener {

    public final HistoryActivity activity;

    public HistoryLongClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(
            AdapterView<?> parent, View view, int position, long id) {

        DialogBuilder builder = new DialogBuilder(activity);
        DialogParams params = builder.params;
        params.message = "Do you want to delete this history";
        // The adapter's item id is passed on as the database row id; No gets no listener.
        DeleteHistoryListener deleteListener = new DeleteHistoryListener(activity, id);
        params.positiveText = "Yes";
        params.positiveListener = deleteListener;
        params.negativeText = "No";
        builder.build().show();

        // Returning true consumes the long press, so no ordinary item click follows.
        return true;
    }
}
