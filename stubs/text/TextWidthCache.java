// Stand-in for the text drawable helper: caches a text width and tells its callback when it is dirty.
package text;

import java.lang.ref.WeakReference;

public class TextWidthCache {
    public boolean widthDirty;
    public final WeakReference callbackRef;

    public TextWidthCache(TextWidthCallback callback) {
        callbackRef = new WeakReference(callback);
    }
}
