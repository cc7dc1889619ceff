/*
 * Robolectric tests of the chip wiring in ui.chip, run against the Chip class. They cover the
 * checked listener that forwards to whatever is set through setOnCheckedChangeListener, the
 * accessibility node provider, and ChipTypefaceCallback aimed either at a chip or at a
 * TextWidthCache. Each test sets the public chip fields it needs directly, so the expected counts
 * and texts follow from those fields alone.
 */
package ui.chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import text.TextWidthCache;

/** A chip's checked listener, accessibility nodes and typeface callback. */
@RunWith(RobolectricTestRunner.class)
public class ChipTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh chip.
     */
    private final Chip chip = new Chip(RuntimeEnvironment.getApplication());

    @Test
    public void checkingReachesTheListenerSetOnTheChip() {
        // Checking before the listener is set means only the later uncheck must reach it, with the
        // chip itself as the button.
        chip.setChecked(true);
        Object[] seen = new Object[2];
        chip.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            seen[0] = button;
            seen[1] = checked;
        });
        chip.setChecked(false);
        assertEquals(chip, seen[0]);
        assertEquals(false, seen[1]);
    }

    @Test
    public void nodeProviderListsTheCloseIconWhenItShowsAndIsClickable() {
        chip.setText("Tag");
        // A 200 by 50 layout makes the close icon's bounds a 50-wide square at the end, from 150
        // to 200.
        chip.layout(0, 0, 200, 50);
        AccessibilityNodeProvider provider = chip.getAccessibilityNodeProvider();
        // Without a close icon the host node has one child, the chip body.
        assertEquals(1, provider.createAccessibilityNodeInfo(AccessibilityNodeProvider.HOST_VIEW_ID).getChildCount());

        chip.closeIcon = new ColorDrawable();
        chip.chipDrawable = new ChipState();
        chip.chipDrawable.closeIconVisible = true;
        // A visible close icon with no click listener still adds no child; setting the listener
        // makes it the second child, virtual id 1.
        assertEquals(1, provider.createAccessibilityNodeInfo(AccessibilityNodeProvider.HOST_VIEW_ID).getChildCount());
        chip.onCloseIconClickListener = v -> { };
        assertEquals(2, provider.createAccessibilityNodeInfo(AccessibilityNodeProvider.HOST_VIEW_ID).getChildCount());

        // Disabling the chip keeps the close node's click action but marks the node not enabled.
        chip.setEnabled(false);
        AccessibilityNodeInfo close = provider.createAccessibilityNodeInfo(1);
        // The default description is "Remove " followed by the chip text;
        // closeIconContentDescription replaces it once set.
        assertEquals("Remove Tag", close.getContentDescription().toString());
        Rect bounds = new Rect();
        close.getBoundsInParent(bounds);
        assertEquals(new Rect(150, 0, 200, 50), bounds);
        assertTrue(close.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        assertFalse(close.isEnabled());
        chip.closeIconContentDescription = "Delete";
        assertEquals("Delete", provider.createAccessibilityNodeInfo(1).getContentDescription().toString());

        // Virtual id 0 is the body, expected with an empty description and empty bounds.
        AccessibilityNodeInfo body = provider.createAccessibilityNodeInfo(0);
        assertEquals("", body.getContentDescription().toString());
        body.getBoundsInParent(bounds);
        assertTrue(bounds.isEmpty());
    }

    @Test
    public void typefaceCallbackRefreshesTextOrMarksWidthDirty() {
        chip.setText("Shown");
        chip.chipDrawable = new ChipState();
        chip.chipDrawable.text = "Own";
        // With useOwnText false the shown text stays; once it is true, the callback copies
        // chipDrawable.text onto the chip.
        new ChipTypefaceCallback(0, chip).onFontRetrieved(Typeface.DEFAULT, false);
        assertEquals("Shown", chip.getText().toString());
        chip.chipDrawable.useOwnText = true;
        new ChipTypefaceCallback(0, chip).onFontRetrieved(Typeface.DEFAULT, false);
        assertEquals("Own", chip.getText().toString());

        int[] calls = new int[1];
        // The lambda counts how often the cache's callback runs.
        TextWidthCache cache = new TextWidthCache(() -> calls[0]++);
        ChipTypefaceCallback callback = new ChipTypefaceCallback(1, cache);
        // A failed load marks the width dirty and runs the callback once.
        callback.onFontRetrievalFailed(1);
        assertTrue(cache.widthDirty);
        assertEquals(1, calls[0]);
        cache.widthDirty = false;
        // A fallback typeface leaves the flag and the count alone; a non-fallback one marks the
        // width dirty and runs the callback again, making 2.
        callback.onFontRetrieved(Typeface.DEFAULT, true);
        assertFalse(cache.widthDirty);
        callback.onFontRetrieved(Typeface.DEFAULT, false);
        assertTrue(cache.widthDirty);
        assertEquals(2, calls[0]);
    }
}
