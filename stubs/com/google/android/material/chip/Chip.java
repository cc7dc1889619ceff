// Stand-in for Material's Chip: a CheckBox with a chip state, an optional close icon and
// accessibility through ChipAccessibilityHelper.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import ui.chip.ChipAccessibilityHelper;
import ui.chip.ChipCheckedListener;
import ui.chip.ChipState;

public class Chip extends CheckBox {
    /** Empty bounds. */
    public static final Rect EMPTY_BOUNDS = new Rect();
    public ChipState chipDrawable;
    /** The close icon's click listener. */
    public View.OnClickListener onCloseIconClickListener;
    /** The checked listener set through setOnCheckedChangeListener. */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;
    public Drawable closeIcon;
    public CharSequence closeIconContentDescription;
    private final ChipAccessibilityHelper accessibilityHelper = new ChipAccessibilityHelper(this, this);

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener(new ChipCheckedListener(this));
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        onCheckedChangeListenerInternal = listener;
    }

    /** Whether the chip has a close icon. */
    public boolean hasCloseIcon() {
        // Checks only the closeIcon field; Material's Chip asks its ChipDrawable for the close
        // icon.
        return closeIcon != null;
    }

    public CharSequence getCloseIconContentDescription() {
        return closeIconContentDescription;
    }

    /** The close icon's bounds: a square at the chip's end. */
    public Rect getCloseIconTouchBoundsInt() {
        // A square as tall as the chip at its right edge, so 200 by 50 gives (150, 0, 200, 50);
        // Material takes these bounds from the chip's drawable.
        return new Rect(getWidth() - getHeight(), 0, getWidth(), getHeight());
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider() {
        return accessibilityHelper;
    }
}
