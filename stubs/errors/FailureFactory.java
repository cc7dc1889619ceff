// Stand-in for the runtime's failure result factory.
package errors;

public final class FailureFactory {
    private FailureFactory() {
    }

    /** A failure result holding the Throwable. */
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static Object create(Throwable exception) {
        return new Failure(exception);
    }
}
