// Stand-in for Material's text appearance font callback: told when a font load fails or succeeds.
package com.google.android.material.resources;

import android.graphics.Typeface;

public abstract class TextAppearanceFontCallback {
    /** The font could not be retrieved, with its reason. */
    public abstract void onFontRetrievalFailed(int reason);

    /** The font was retrieved; isFallback tells a fallback typeface. */
    public abstract void onFontRetrieved(Typeface typeface, boolean isFallback);
}
