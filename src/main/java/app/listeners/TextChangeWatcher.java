package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.brisavio.bmicalculatorapp.MainActivity;

/**
 * Any edit to a watched input puts MainActivity back into calculate mode and relabels the button.
 * This way a changed input needs a fresh calculation.
 */
public final class TextChangeWatcher implements TextWatcher {

    public final int kind;
    public final MainActivity activity;

    public TextChangeWatcher(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private void watchStart(int start, int before, int count, CharSequence s) {}
    private void watchEnd(int start, int before, int count, CharSequence s) {}
    private void watchCount(int start, int before, int count, CharSequence s) {}
    private void watchAfter(int start, int before, int count, CharSequence s) {}
    private void watchBefore(int start, int before, int count, CharSequence s) {}
    private void watchFinal(int start, int before, int count, CharSequence s) {}

    @Override
    public final void afterTextChanged(Editable s) {

        // Every kind, including unknown values, performs the same reset.
        switch (kind) {
            case 0: {
                MainActivity a = activity;
                a.isCalculateMode = true;
                a.calculateButton.setText("Calculate");
                break;
            }
            case 1: {
                MainActivity a = activity;
                a.isCalculateMode = true;
                a.calculateButton.setText("Calculate");
                break;
            }
            default: {
                MainActivity a = activity;
                a.isCalculateMode = true;
                a.calculateButton.setText("Calculate");
                break;
            }
        }
    }

    /**
     * Nothing is done before or during a change; only afterTextChanged acts.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int k = kind;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int k = kind;
    }
}
