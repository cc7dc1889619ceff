/*
 * Resumes a continuation with a result at once, on the calling thread, with no dispatching step in
 * between.
 */
package app.coroutines;

import continuations.BaseContinuation;

public final class DispatchHelpers {
    private DispatchHelpers() {
    }

    /**
     * Resumes the continuation with the result.
     */
    public static void resumeCancellable(BaseContinuation continuation, Object result) {
        continuation.resumeWith(result);
    }
}
