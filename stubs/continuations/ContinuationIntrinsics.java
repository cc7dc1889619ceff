// Stand-in for the coroutine runtime's intrinsic that gives a continuation's intercepted form.
package continuations;

public final class ContinuationIntrinsics {
    private ContinuationIntrinsics() {
    }

    /** The intercepted form of the continuation: itself, as nothing intercepts here. */
    public static BaseContinuation intercepted(BaseContinuation continuation) {
        return continuation;
    }
}
