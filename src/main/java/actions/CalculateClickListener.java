/*
 * Dispatches clicks by an integer kind fixed at construction, so one listener class serves many
 * buttons. The target is cast to whatever type each kind needs. Kind 0 is a two-step cycle on
 * MainActivity: the first click computes and shows the BMI and relabels the button Save; the next
 * click counts the save and opens the save dialog. Screen kinds start an activity from the target
 * and may pass a converter page under the fromW extra.
 */
package actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.brisavio.bmicalculatorapp.AboutActivity;
import com.brisavio.bmicalculatorapp.HelpQueryActivity;
import com.brisavio.bmicalculatorapp.HistoryActivity;
import com.brisavio.bmicalculatorapp.KnowBmiActivity;
import com.brisavio.bmicalculatorapp.MainActivity;
import com.brisavio.bmicalculatorapp.UnitConverterActivity;

import java.util.Locale;

import util.BmiTextHelper;

/**
 * Button actions chosen by kind. Kind 0 calculates or saves on MainActivity; 1, 2, 3 and 8 open
 * History, Know BMI, Help and About; 10 and 11 open the unit converter on its height and weight
 * pages; 12 is the landscape check box; 4, 5, 6, 7 and 9 are the back buttons of About, Help,
 * History, Know BMI and the unit converter.
 */
public final class CalculateClickListener implements View.OnClickListener {

    /**
     * Selects the branch of onClick. Kinds with no case of their own, such as 4 to 7 and 9, reach
     * the default and finish the target.
     */
    public final int kind;
    /**
     * Cast to MainActivity for kinds 0 and 12 and to Activity otherwise, so a wrong pairing only
     * fails with ClassCastException when the button is clicked.
     */
    public final Object target;

    public CalculateClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                calculateOrSave((MainActivity) target);
                break;
            case 1:
                open(HistoryActivity.class, null);
                break;
            case 2:
                open(KnowBmiActivity.class, null);
                break;
            case 3:
                open(HelpQueryActivity.class, null);
                break;
            case 8:
                open(AboutActivity.class, null);
                break;
            case 10:
                open(UnitConverterActivity.class, "FtCm");
                break;
            case 11:
                open(UnitConverterActivity.class, "LbKg");
                break;
            // Reads the box after the click has toggled it, so the stored setting matches what the
            // user sees.
            case 12:
                ((MainActivity) target).setLandscapeMode(((CheckBox) v).isChecked());
                break;
            default:
                ((Activity) target).finish();
                break;
        }
    }

    /**
     * fromUnit is null for plain screens, and then no extra is added. The converter reads fromW to
     * pick its opening page.
     */
    private void open(Class<?> screen, String fromUnit) {
        Activity a = (Activity) target;
        Intent intent = new Intent(a, screen);
        if (fromUnit != null) {
            intent.putExtra("fromW", fromUnit);
        }
        a.startActivity(intent);
    }

    private static void calculateOrSave(MainActivity a) {
        // After a calculation the same button saves: it bumps the save-click count and shows the
        // dialog, whose own listener writes the row.
        if (!a.isCalculateMode) {
            a.resultSaver.incrementCheckCount();
            a.feedbackDialog.show();
            return;
        }
        // Empty fields stop the click before any parsing and leave the mode and bmi unchanged.
        // Height is checked first, so with both fields empty only the height toast shows.
        if (BmiTextHelper.textEquals(a.heightInput, "")) {
            Toast.makeText(a, "Please enter your height", Toast.LENGTH_SHORT).show();
            return;
        }
        if (BmiTextHelper.textEquals(a.weightInput, "")) {
            Toast.makeText(a, "Please enter your weight", Toast.LENGTH_SHORT).show();
            return;
        }
        // Height is entered in centimetres, so 170 becomes 1.70 m. Weight in kilograms over metres
        // squared gives the BMI, for example 65 / 2.89 = 22.49.
        double metres = Double.parseDouble(a.heightInput.getText().toString()) / 100;
        double value = Double.parseDouble(a.weightInput.getText().toString()) / (metres * metres);
        // Locale.US keeps a decimal point on every device, so bmi reads like 22.49 and never
        // 22,49.
        a.bmi = String.format(Locale.US, "%.2f", value);
        a.bmiView.setText(a.bmi);
        String status;
        // Each band includes its lower edge: 18.5 is Normal, 25 is Overweight and 30 is Obese.
        if (value < 18.5) {
            status = "Underweight";
        } else if (value < 25) {
            status = "Normal";
        } else if (value < 30) {
            status = "Overweight";
        } else {
            status = "Obese";
        }
        a.bmiStatusView.setText(status);
        a.resultSaver.incrementResultCount();
        // Switching the mode last means the next click saves. Editing any field switches it back
        // through MainActivity's text watchers.
        a.isCalculateMode = false;
        a.calculateButton.setText("Save");
    }
}
