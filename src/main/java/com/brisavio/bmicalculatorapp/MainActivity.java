/*
 * Builds the BMI form. onCreate opens the prefs wrapper and a writable history database, binds the
 * inputs, and gives every button a CalculateClickListener whose kind picks the action, with this
 * activity as the target. Those listeners and the dialog listeners read and write this activity's
 * public fields directly, so the fields are the state shared by the form, the save dialog and the
 * exit dialog. Back only shows the exit dialog; the real back handling is reached through
 * invokeSuperBackPress.
 */
package com.brisavio.bmicalculatorapp;

import actions.CalculateClickListener;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import compat.CompatActivity;
import compat.DialogParams;

import database.DatabaseHelper;

import dialogs.DialogBuilder;

import app.listeners.AppPrefs;
import app.listeners.DialogClickListener;
import app.listeners.SaveResultListener;
import app.listeners.TextChangeWatcher;

/**
 * The BMI form: calculates a BMI, saves it to the history and leads to every other screen. Back
 * asks before leaving.
 */
public class MainActivity extends CompatActivity {
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant, and
     * reading it initialises the class.
     */
    public static final int INITIAL_STATE;
    /**
     * Read by the click and save listeners. heightInput holds centimetres and weightInput holds
     * kilograms.
     */
    public EditText ageInput, heightInput, weightInput;
    public Spinner genderSpinner;
    public TextView bmiView, bmiStatusView;
    /**
     * Its label changes to Save after a calculation and back to Calculate when a field is edited.
     */
    public Button calculateButton;
    /** True until a BMI is calculated; then the button saves it. */
    public boolean isCalculateMode = true;
    /** The BMI shown, with two decimals. */
    public String bmi;
    /** The person's name for the row being saved. */
    public String pendingText;
    /**
     * Wraps the BMIAppSpFile prefs, which hold the result and save-click counters and the
     * LandscapeMode flag.
     */
    public AppPrefs resultSaver;
    public DatabaseHelper databaseHelper;
    /**
     * feedbackDialog takes a name and saves the current result; exitDialog asks before leaving.
     */
    public Dialog feedbackDialog, exitDialog;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Created before anything reads prefs, because the landscape setting below comes from it.
        resultSaver = new AppPrefs(this);
        databaseHelper = new DatabaseHelper(this);
        // The writable handle is stored on the helper so the save listener and queries share one
        // open database, which onDestroy closes.
        databaseHelper.database = databaseHelper.getWritableDatabase();

        ageInput = findViewById(R.id.age_et);
        heightInput = findViewById(R.id.height_et);
        weightInput = findViewById(R.id.weight_et);
        genderSpinner = findViewById(R.id.gender_spinner);
        // Entries come from a resource array. The spinner starts on the first entry, which is the
        // gender saved when the user picks none.
        genderSpinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.genders,
                android.R.layout.simple_spinner_dropdown_item));
        bmiView = findViewById(R.id.bmi_tv);
        bmiStatusView = findViewById(R.id.bmi_status_tv);
        calculateButton = findViewById(R.id.calculate_btn);
        // Each watcher gets the index of its field. Editing any of the three sends the form back
        // to calculate mode.
        ageInput.addTextChangedListener(new TextChangeWatcher(this, 0));
        heightInput.addTextChangedListener(new TextChangeWatcher(this, 1));
        weightInput.addTextChangedListener(new TextChangeWatcher(this, 2));
        // Each number here must match a case in CalculateClickListener, because the kind alone
        // selects the action.
        calculateButton.setOnClickListener(new CalculateClickListener(0, this));
        findViewById(R.id.history_btn).setOnClickListener(new CalculateClickListener(1, this));
        findViewById(R.id.know_bmi_btn).setOnClickListener(new CalculateClickListener(2, this));
        findViewById(R.id.help_btn).setOnClickListener(new CalculateClickListener(3, this));
        findViewById(R.id.about_btn).setOnClickListener(new CalculateClickListener(8, this));
        findViewById(R.id.height_convert_btn).setOnClickListener(new CalculateClickListener(10, this));
        findViewById(R.id.weight_convert_btn).setOnClickListener(new CalculateClickListener(11, this));

        CheckBox landscapeBox = findViewById(R.id.landscape_cb);
        // A missing key counts as false, which leaves the orientation to the system.
        boolean landscapeMode = resultSaver.prefs.getBoolean("LandscapeMode", false);
        landscapeBox.setChecked(landscapeMode);
        applyOrientation(landscapeMode);
        landscapeBox.setOnClickListener(new CalculateClickListener(12, this));

        // Built once and reused for every save. Its button listener gets this activity and the
        // name field.
        feedbackDialog = new Dialog(this);
        feedbackDialog.setContentView(R.layout.dialog_save_result);
        EditText nameField = feedbackDialog.findViewById(R.id.save_name_et);
        feedbackDialog.findViewById(R.id.save_result_btn)
                .setOnClickListener(new SaveResultListener(this, nameField));

        // Only the params are filled here, and build() turns them into the dialog. Yes and No use
        // DialogClickListener kinds 0 and 1, and only Yes leads to the activity finishing.
        DialogBuilder builder = new DialogBuilder(this);
        DialogParams params = builder.params;
        params.message = "Do you want to exit?";
        params.positiveText = "Yes";
        params.positiveListener = new DialogClickListener(this, 0);
        params.negativeText = "No";
        params.negativeListener = new DialogClickListener(this, 1);
        exitDialog = builder.build();
    }

    /** Stores the landscape choice in BMIAppSpFile, where every screen reads it, and applies it. */
    public final void setLandscapeMode(boolean landscape) {
        resultSaver.prefs.edit().putBoolean("LandscapeMode", landscape).apply();
        applyOrientation(landscape);
    }

    private void applyOrientation(boolean landscape) {
        // UNSPECIFIED rather than portrait, so unticking the box hands the orientation back to the
        // system.
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public final void onDestroy() {
        // Closes the database opened in onCreate.
        databaseHelper.close();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Shows the dialog instead of leaving. The Activity's own back handling runs only through
        // leave().
        exitDialog.show();
    }

    /** Runs the Activity's own back handling, which leaves the app. */
    public static void invokeSuperBackPress(MainActivity activity) {
        // Static so that a listener holding the activity can reach the private super call.
        activity.leave();
    }

    private void leave() {
        super.onBackPressed();
    }
}
