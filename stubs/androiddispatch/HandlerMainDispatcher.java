// Stand-in for the Android main dispatcher: runs dispatched work through its handler.
package androiddispatch;

import android.os.Handler;

/**
 * Only holds the handler and invokeImmediately; nothing here posts work to it.
 */
public class HandlerMainDispatcher {
    public final Handler handler;
    public final boolean invokeImmediately;

    public HandlerMainDispatcher(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
    }
}
