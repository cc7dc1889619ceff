// Stand-in for the Android dispatcher's handler helpers.
package androiddispatch;

import android.os.Handler;
import android.os.Looper;

public final class Handlers {
    private Handlers() {
    }

    /** An asynchronous Handler on the looper. */
    public static Handler createHandler(Looper looper) {
        // Handler.createAsync exists only from API level 28.
        return Handler.createAsync(looper);
    }
}
