// Stand-in for a shrunk library class: the text appearance font callback base, and the helper
// that gives a continuation's intercepted form.
package com.google.android.gms.internal.measurement;

import android.graphics.Typeface;

import continuations.BaseContinuation;

public abstract class j1_2 {
    /** The font could not be retrieved, with its reason. */
    public abstract void s(int reason);

    /** The font was retrieved; isFallback tells a fallback typeface. */
    public abstract void t(Typeface typeface, boolean isFallback);

    /** The intercepted form of the continuation: itself, as nothing intercepts here. */
    public static BaseContinuation n(BaseContinuation continuation) {
        return continuation;
    }
}
