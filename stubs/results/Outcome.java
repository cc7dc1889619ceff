// Stand-in for the runtime's result helpers.
package results;

import errors.FailureFactory;

public final class Outcome {
    private Outcome() {
    }

    /** The Throwable of a failure result, null for any other value. */
    public static Throwable failureOf(Object result) {
        return result instanceof FailureFactory.Failure ? ((FailureFactory.Failure) result).exception : null;
    }
}
