/*
 * Reads the owning fragment's text fields on each click, converts the value and writes it with its
 * unit to that fragment's result view. The target is cast by kind, so every kind except 5 is
 * treated as the pounds page.
 */
package app.listeners;

import android.view.View;

import java.text.DecimalFormat;

/**
 * The converter pages' buttons. Kind 5 (BmiFormFragment) turns feet and inches into centimetres;
 * kind 6 (SecondFormFragment) turns pounds into kilograms. An empty field asks for a value.
 */
public final class ConverterClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ConverterClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The pattern drops trailing zeros and keeps at most two decimals, so 70.0 prints as 70
        // and 182.88 stays 182.88.
        DecimalFormat format = new DecimalFormat("0.##");
        switch (kind) {
            case 5: {
                BmiFormFragment f = (BmiFormFragment) target;
                String feet = f.feetField.getText().toString();
                String inches = f.inchesField.getText().toString();
                // Both parts are required, so exactly 6 feet must be entered as 6 and 0.
                if (feet.isEmpty() || inches.isEmpty()) {
                    f.resultView.setText("Please enter feet and inches");
                    break;
                }
                // Feet become inches and inches become centimetres: 6 ft 0 in gives 72 × 2.54 =
                // 182.88 cm.
                double cm = (Double.parseDouble(feet) * 12 + Double.parseDouble(inches)) * 2.54;
                f.resultView.setText(format.format(cm) + " cm");
                break;
            }
            default: {
                SecondFormFragment f = (SecondFormFragment) target;
                String pounds = f.poundsField.getText().toString();
                if (pounds.isEmpty()) {
                    f.resultView.setText("Please enter the weight in pounds");
                    break;
                }
                // 0.45359237 is the exact number of kilograms in a pound. So 150 lb gives
                // 68.0388555, printed as 68.04 kg.
                double kg = Double.parseDouble(pounds) * 0.45359237;
                f.resultView.setText(format.format(kg) + " kg");
                break;
            }
        }
    }
}
