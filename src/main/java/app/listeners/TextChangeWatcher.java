/*
 * After each edit to a watched field on the main screen, sets the main screen back to calculate
 * mode and relabels its button to Calculate. Every kind value, including any beyond 0 and 1, takes
 * the same action, so the kind passed in does not change behaviour.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.brisavio.bmicalculatorapp.MainActivity;

public final class TextChangeWatcher implements TextWatcher {

    public final int kind;
    public final MainActivity activity;

    public TextChangeWatcher(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {

        switch (kind) {
            case 0: {
                activity.isCalculateMode = true;
                activity.calculateButton.setText("Calculate");
                break;
            }
            case 1: {
                activity.isCalculateMode = true;
                activity.calculateButton.setText("Calculate");
                break;
            }
            default: {
                activity.isCalculateMode = true;
                activity.calculateButton.setText("Calculate");
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
