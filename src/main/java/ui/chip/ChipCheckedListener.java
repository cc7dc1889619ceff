package ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Forwards each check change with its original arguments to the listener set on the chip. When
 * none is set, nothing happens.
 */
public final class ChipCheckedListener
        implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(
            CompoundButton buttonView, boolean isChecked) {

        CompoundButton.OnCheckedChangeListener listener = chip.onCheckedChangeListenerInternal;
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
