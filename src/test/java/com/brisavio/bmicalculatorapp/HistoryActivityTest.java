/*
 * Fills the history through MainActivity's real save path, then reads it back through
 * HistoryActivity's list adapter, so these tests cover both screens and the database file they
 * share. Rows are read by building the adapter's view for a position. Deleting goes through a
 * long-press dialog and then restarts the history screen instead of refreshing it in place.
 * Robolectric gives each test a fresh database, so the empty case needs no cleanup.
 */
package com.brisavio.bmicalculatorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The saved results list, filled from MainActivity, and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /**
     * The first click calculates and the second opens the save dialog. Saving must open History,
     * and asserting that here makes a failed save show up at this point.
     */
    private static void save(String name, String height, String weight) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.ageInput.setText("40");
        main.heightInput.setText(height);
        main.weightInput.setText(weight);
        main.calculateButton.performClick();
        main.calculateButton.performClick();
        ((EditText) main.feedbackDialog.findViewById(R.id.save_name_et)).setText(name);
        main.feedbackDialog.findViewById(R.id.save_result_btn).performClick();
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static String rowText(HistoryActivity history, int position, int viewId) {
        // Passing null as convertView makes the adapter build a new row view for the position.
        View row = history.adapter.getView(position, null, history.listView);
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    @Test
    public void emptyHistoryShowsTheEmptyView() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(0, history.adapter.getCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.history_empty_view).getVisibility());
    }

    @Test
    public void listShowsSavedResultsLatestFirst() {
        // 160 cm and 50 kg give 19.53. 180 cm and 100 kg give 100 / 3.24 = 30.86, which is Obese.
        save("Ann", "160", "50");
        save("Bob", "180", "100");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(2, history.adapter.getCount());
        assertEquals(View.GONE, history.findViewById(R.id.history_empty_view).getVisibility());
        int[] ids = {R.id.person_tv, R.id.age_tv, R.id.height_tv, R.id.weight_tv, R.id.gen_tv, R.id.bmi_tv,
                R.id.bmi_status_tv};
        // Position 0 is the later save, so the list runs newest first. The name carries a Person:
        // prefix, the other fields are stored as typed, and the gender is the spinner's first
        // entry.
        String[] latest = {"Person: Bob", "40", "180", "100", "Male", "30.86", "Obese"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(latest[i], rowText(history, 0, ids[i]));
        }
        assertEquals("Person: Ann", rowText(history, 1, R.id.person_tv));
        // The date text depends on the clock, so only its prefix is checked.
        assertTrue(rowText(history, 1, R.id.date_tv).startsWith("Calculated on: "));
    }

    @Test
    public void leavingClosesTheCursorAndTheDatabases() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        HistoryActivity history = controller.get();
        Cursor cursor = history.adapter.getCursor();
        // Each activity owns its own helper, so each one's onDestroy must close its own database.
        controller.destroy();
        main.destroy();
        assertTrue(cursor.isClosed());
        assertFalse(history.dbHelper.database.isOpen());
        assertFalse(main.get().databaseHelper.database.isOpen());
    }

    private static AlertDialog longPress(HistoryActivity history, int position) {
        ListView list = history.listView;
        // Calls the long-click listener directly instead of going through a touch event.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, history.adapter.getItemId(position));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete this history", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void longPressDeletesOnlyTheChosenRowAfterYes() {
        save("Ann", "160", "50");
        save("Bob", "180", "100");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        // No leaves the data alone and starts nothing. Idling the main looper lets any work posted
        // by the click finish first.
        longPress(history, 1).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(history).getNextStartedActivity());

        // Yes deletes position 1, the earlier save, then finishes and restarts History so it shows
        // the new list.
        longPress(history, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The selected history deleted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(history.isFinishing());
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(history).getNextStartedActivity().getComponent().getClassName());

        // A new instance reads the database again, so only the later row remains.
        HistoryActivity reopened = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(1, reopened.adapter.getCount());
        assertEquals("Person: Bob", rowText(reopened, 0, R.id.person_tv));
    }
}
