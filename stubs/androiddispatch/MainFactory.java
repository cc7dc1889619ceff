// Stand-in for the Android main dispatcher factory that the loader finds.
package androiddispatch;

/**
 * Empty, so it makes no dispatcher.
 */
public class MainFactory {
}
