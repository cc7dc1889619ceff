/*
 * A holder that cannot be instantiated, with one compile-time int constant set to 1.
 */
package app.coroutines;

/**
 * Constants read to make sure this class is initialised before the loader runs.
 */
public final class InitConstants {
    public static final int MARKER = 1;

    private InitConstants() {
    }
}
