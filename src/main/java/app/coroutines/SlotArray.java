/*
 * Holds two parallel arrays of the given size, with one thread-bound handle and one value per
 * slot, both starting as nulls.
 */
package app.coroutines;

import context.ExecutionContext;

import coroutinecore.ThreadBoundElement;

public final class SlotArray {
    public final ThreadBoundElement[] handles;
    public final Object[] values;

    public SlotArray(int size, ExecutionContext context) {
        this.values = new Object[size];
        this.handles = new ThreadBoundElement[size];
    }
}
