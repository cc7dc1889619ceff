/*
 * Saves the current calculation as a history row and then opens the history screen. It reads the
 * entered name, age, height, weight, selected gender, BMI and status text from the main activity.
 * It stamps the row with the local date and time and inserts it. It then closes the feedback
 * dialog if it is showing and puts the main screen back into calculate mode before navigating.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brisavio.bmicalculatorapp.HistoryActivity;
import com.brisavio.bmicalculatorapp.MainActivity;

import util.BmiTextHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class SaveResultListener implements View.OnClickListener {

    public final MainActivity activity;
    public final EditText inputField;

    public SaveResultListener(MainActivity activity, EditText inputField) {
        this.activity = activity;
        this.inputField = inputField;
    }

    @Override
    public final void onClick(View v) {

        // A blank field stores an empty name, so the person column holds just the Person: prefix.
        if (BmiTextHelper.textEquals(inputField, ""))
            activity.pendingText = "";
        else
            activity.pendingText = inputField.getText().toString();

        Calendar calendar = Calendar.getInstance();
        // Spells the month out in full, uses a twelve-hour clock with an AM/PM marker, and follows
        // the device's default locale.
        String date = new SimpleDateFormat(
                "MMMM dd, yyyy',' hh:mm a",
                Locale.getDefault()).format(calendar.getTime());

        String ageStr = activity.ageInput.getText().toString();
        String heightStr = activity.heightInput.getText().toString();
        String weightStr = activity.weightInput.getText().toString();
        String genderStr = activity.genderSpinner.getSelectedItem().toString();
        String bmiStatus = activity.bmiStatusView.getText().toString();

        ContentValues values = new ContentValues();
        values.put("person", "Person: " + activity.pendingText);
        values.put("age", BmiTextHelper.join(ageStr, ""));
        values.put("height", BmiTextHelper.join(heightStr, ""));
        values.put("weight", BmiTextHelper.join(weightStr, ""));
        values.put("gender", BmiTextHelper.join(genderStr, ""));
        // The BMI number is turned into text by string concatenation before storing.
        values.put("bmi", "" + activity.bmi);
        values.put("bmiStatus", bmiStatus);
        values.put("date", "Calculated on: " + date);
        // histTable is the same table DeleteHistoryListener removes rows from.
        activity.databaseHelper.database.insert("histTable", null, values);

        Dialog dialog = activity.feedbackDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.feedbackDialog.dismiss();
        }

        // Resets the mode and the label so the main screen asks for a new calculation when the
        // user returns.
        activity.isCalculateMode = true;
        activity.calculateButton.setText("Calculate");

        // The main activity is not finished here, so it stays below the history screen.
        activity.startActivity(new Intent(activity, HistoryActivity.class));
    }
}
