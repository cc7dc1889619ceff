// Stand-in for the coroutine runtime's state and debug helpers.
package coroutinecore;

import errors.FailureFactory;

public final class DebugUtils {
    private DebugUtils() {
    }

    /** A Throwable state becomes a failure result; any other state is the result itself. */
    public static Object recoverState(Object state) {
        return state instanceof Throwable ? FailureFactory.create((Throwable) state) : state;
    }

    public static String hexAddress(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
