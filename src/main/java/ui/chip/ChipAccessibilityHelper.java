/*
 * Exposes a chip to accessibility services as up to two virtual views: id 0 for the chip body and
 * id 1 for its close icon. The close icon is listed only when it exists, is visible and has a
 * click listener. Its node gets a description, the icon's touch bounds, a click action and the
 * chip's enabled state.
 */
package ui.chip;

import accessibility.NodeAction;
import accessibility.NodeInfo;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import touch.VirtualViewHelper;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends VirtualViewHelper {

    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void collectVirtualViews(ArrayList virtualViewIds) {
        // Id 0 is listed unconditionally, even for a chip with no close icon.
        virtualViewIds.add(0);

        if (chip.hasCloseIcon()) {
            ChipState drawable = chip.chipDrawable;
            // Virtual view 1 is the close icon
            if (drawable != null && drawable.closeIconVisible && chip.onCloseIconClickListener != null) {
                virtualViewIds.add(1);
            }
        }
    }

    @Override
    public final void populateVirtualViewNode(int id, NodeInfo info) {

        AccessibilityNodeInfo node = info.node;

        if (id == 1) {
            Chip c = chip;
            // A set close-icon description is used as is. Otherwise a string resource is formatted
            // with the chip's text, or with an empty string when there is no text, and then
            // trimmed.
            CharSequence desc = c.getCloseIconContentDescription();

            if (desc != null) {
                node.setContentDescription(desc);
            } else {
                CharSequence text = c.getText();
                node.setContentDescription(
                        c.getContext().getString(2131820682,
                                !TextUtils.isEmpty(text) ? text : "").trim());
            }

            node.setBoundsInParent(c.getCloseIconTouchBoundsInt());
            info.addAction(NodeAction.CLICK);
            node.setEnabled(c.isEnabled());
        } else {
            // Any other id gets an empty description and the bounds in Chip.EMPTY_BOUNDS.
            node.setContentDescription("");
            node.setBoundsInParent(Chip.EMPTY_BOUNDS);
        }
    }
}
