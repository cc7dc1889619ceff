/*
 * Runs MainActivity under Robolectric and checks the calculate-then-save cycle, the exit dialog
 * and the navigation buttons through what they change: views, toasts, started intents, the
 * BMIAppSpFile prefs and rows in histTable. setUp builds a fresh activity for every test.
 * calculate() sets height and weight before clicking, and that edit puts the form back in
 * calculate mode first.
 */
package com.brisavio.bmicalculatorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The BMI form: calculate, save, exit and the way to the other screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same prefs file AppPrefs writes, so the counters and the landscape flag can be read
        // back directly.
        prefs = activity.getSharedPreferences("BMIAppSpFile", 0);
    }

    private void calculate(String height, String weight) {
        activity.heightInput.setText(height);
        activity.weightInput.setText(weight);
        activity.calculateButton.performClick();
    }

    @Test
    public void calculateShowsTheBmiAndItsStatus() {
        // A missing height is reported before the weight, and neither failure changes the mode or
        // sets bmi.
        calculate("", "70");
        assertEquals("Please enter your height", ShadowToast.getTextOfLatestToast());
        calculate("170", "");
        assertEquals("Please enter your weight", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isCalculateMode);
        assertNull(activity.bmi);

        // 170 cm and 65 kg give 65 / 2.89 = 22.491..., shown as 22.49 with the status Normal. A
        // successful calculation also adds one to AllResult.
        calculate("170", "65");
        assertEquals("22.49", activity.bmi);
        assertEquals("22.49", activity.bmiView.getText().toString());
        assertEquals("Normal", activity.bmiStatusView.getText().toString());
        assertEquals(1, prefs.getInt("AllResult", 0));
        assertFalse(activity.isCalculateMode);
        assertEquals("Save", activity.calculateButton.getText().toString());
    }

    @Test
    public void statusFollowsTheBoundaries() {
        // With a height of 100 cm the BMI equals the weight, so each case tests a band edge
        // directly: 18.5, 25 and 30 each start the next band. Setting the fields between rounds
        // returns the form to calculate mode, so every click calculates.
        String[][] cases = {{"18.4", "Underweight"}, {"18.5", "Normal"}, {"24.9", "Normal"},
                {"25", "Overweight"}, {"29.9", "Overweight"}, {"30", "Obese"}};
        for (String[] c : cases) {
            calculate("100", c[0]);
            assertEquals(c[0], c[1], activity.bmiStatusView.getText().toString());
        }
    }

    @Test
    public void editingAnyFieldReturnsToCalculateMode() {
        for (EditText field : new EditText[]{activity.ageInput, activity.heightInput, activity.weightInput}) {
            calculate("170", "65");
            // Any edit to age, height or weight, whatever the new value, resets the button to
            // Calculate.
            field.setText("1");
            assertTrue(activity.isCalculateMode);
            assertEquals("Calculate", activity.calculateButton.getText().toString());
        }
    }

    @Test
    public void saveStoresTheResultAndOpensHistory() {
        activity.ageInput.setText("30");
        calculate("170", "65");
        // This second click saves: it bumps SaveBMICalBtnCks and opens the name dialog without
        // calculating.
        activity.calculateButton.performClick();
        assertEquals(1, prefs.getInt("SaveBMICalBtnCks", 0));
        assertTrue(activity.feedbackDialog.isShowing());

        ((EditText) activity.feedbackDialog.findViewById(R.id.save_name_et)).setText("Ann");
        activity.feedbackDialog.findViewById(R.id.save_result_btn).performClick();
        assertFalse(activity.feedbackDialog.isShowing());
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Cursor row = activity.databaseHelper.database.rawQuery(
                "SELECT person, age, height, weight, gender, bmi, bmiStatus FROM histTable", null);
        assertTrue(row.moveToFirst());
        // The row stores display text: the Person: prefix, the field strings as typed, the default
        // gender and the formatted bmi.
        assertEquals("Person: Ann|30|170|65|Male|22.49|Normal", String.join("|", row.getString(0),
                row.getString(1), row.getString(2), row.getString(3), row.getString(4), row.getString(5),
                row.getString(6)));

        // Back on the form, Calculate calculates again instead of opening the save dialog.
        assertEquals("Calculate", activity.calculateButton.getText().toString());
        // 180 cm and 81 kg give 81 / 3.24 = 25.00 exactly. The save counter stays at 1 because
        // this click calculated.
        calculate("180", "81");
        assertEquals("25.00", activity.bmi);
        assertEquals(1, prefs.getInt("SaveBMICalBtnCks", 0));

        activity.calculateButton.performClick();
        ((EditText) activity.feedbackDialog.findViewById(R.id.save_name_et)).setText("");
        activity.feedbackDialog.findViewById(R.id.save_result_btn).performClick();
        Cursor last = activity.databaseHelper.database.rawQuery(
                "SELECT person FROM histTable ORDER BY _id DESC", null);
        assertTrue(last.moveToFirst());
        assertEquals("Person: ", last.getString(0));
    }

    /**
     * Idling the main looper lets any work posted by the dialog click run before the checks.
     */
    private AlertDialog pressBackAndAnswer(int button) {
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        AlertDialog dialog = (AlertDialog) activity.exitDialog;
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void backAsksBeforeLeaving() {
        // The exit path reads SaveBMICalBtnCks: at 51 the value is kept after Yes, and at 52 the
        // key is removed, as the two rounds show.
        prefs.edit().putInt("SaveBMICalBtnCks", 51).commit();
        assertFalse(pressBackAndAnswer(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertFalse(activity.isFinishing());

        pressBackAndAnswer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(51, prefs.getInt("SaveBMICalBtnCks", 0));

        // A new activity is needed because the first one is already finishing.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        prefs.edit().putInt("SaveBMICalBtnCks", 52).commit();
        pressBackAndAnswer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs.contains("SaveBMICalBtnCks"));
    }

    @Test
    public void buttonsOpenTheOtherScreens() {
        Object[][] cases = {{R.id.history_btn, HistoryActivity.class, null},
                {R.id.know_bmi_btn, KnowBmiActivity.class, null}, {R.id.help_btn, HelpQueryActivity.class, null},
                {R.id.about_btn, AboutActivity.class, null},
                {R.id.height_convert_btn, UnitConverterActivity.class, "FtCm"},
                {R.id.weight_convert_btn, UnitConverterActivity.class, "LbKg"}};
        for (Object[] c : cases) {
            activity.findViewById((Integer) c[0]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), started.getComponent().getClassName());
            // Only the converter buttons carry fromW; getStringExtra returns null for the others,
            // which matches the null in their cases.
            assertEquals(c[2], started.getStringExtra("fromW"));
        }
    }

    @Test
    public void landscapeBoxWritesAndAppliesTheSetting() {
        // Each click toggles the box before the listener runs. The first click stores true and
        // locks landscape; the second stores false and hands the orientation back to the system.
        activity.findViewById(R.id.landscape_cb).performClick();
        assertTrue(prefs.getBoolean("LandscapeMode", false));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        activity.findViewById(R.id.landscape_cb).performClick();
        assertFalse(prefs.getBoolean("LandscapeMode", true));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }
}
