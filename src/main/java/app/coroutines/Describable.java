/*
 * An abstract transformer whose toString prints the simple class name, '@' and the hex address
 * from DebugUtils.
 */
package app.coroutines;

import coroutinecore.DebugUtils;

public abstract class Describable {
    public abstract Object transform(Object target);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugUtils.hexAddress(this);
    }
}
