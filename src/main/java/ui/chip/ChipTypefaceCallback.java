/*
 * Reacts to an asynchronous font load in one of two modes set by kind. Kind 0 expects a Chip as
 * target: once the font arrives it re-sets the chip's label and requests a new layout and redraw.
 * Any other kind expects a TextWidthCache: it marks the cached width stale and notifies the
 * callback if the reference still returns one. A target of the wrong type fails at the cast.
 */
package ui.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.resources.TextAppearanceFontCallback;

import text.TextWidthCache;
import text.TextWidthCallback;

public final class ChipTypefaceCallback extends TextAppearanceFontCallback {

    public final int kind;
    public final Object target;

    public ChipTypefaceCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrievalFailed(int result) {

        switch (kind) {
            case 0: {
                break;
            }
            default: {
                // For a failure, kind 0 does nothing, while other kinds take the same stale-width
                // path as a successful load.
                TextWidthCache self = (TextWidthCache) target;
                self.widthDirty = true;
                TextWidthCallback cb = (TextWidthCallback) self.callbackRef.get();
                if (cb != null) {
                    cb.onTextWidthChanged();
                }
                break;
            }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean isFallback) {

        switch (kind) {
            case 0: {
                Chip chip = (Chip) target;
                ChipState drawable = chip.chipDrawable;

                // The label comes from the drawable when it keeps its own text, otherwise from the
                // chip. Setting it again with requestLayout lets the chip resize to the loaded
                // font.
                CharSequence label = drawable.useOwnText
                        ? drawable.text
                        : chip.getText();
                chip.setText(label);
                chip.requestLayout();
                chip.invalidate();
                break;
            }
            default: {
                // A fallback typeface leaves the cached width as it is; only the requested font
                // marks it dirty.
                if (!isFallback) {
                    TextWidthCache self = (TextWidthCache) target;
                    self.widthDirty = true;
                    TextWidthCallback cb = (TextWidthCallback) self.callbackRef.get();
                    if (cb != null) {
                        cb.onTextWidthChanged();
                    }
                }
                break;
            }
        }
    }
}
