/*
 * A segment of a linked node chain that packs its pointer count and its cleaned-slot count into
 * one atomic int. It counts as removed once every slot is cleaned, no pointers remain and a next
 * node exists.
 */
package app.coroutines;

import context.ExecutionContext;

import coroutinecore.PendingMarker;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

// The upper 16 bits of cleanedAndPointers count pointers, the lower bits count cleaned slots
public abstract class Segment extends LinkedNode implements PendingMarker {
    private volatile int cleanedAndPointers;
    public final long id;
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers");

    public abstract void cleanSlot(int index, ExecutionContext context);

    public abstract int getMaxSlots();

    public Segment(long id, Segment prev, int pointers) {
        super(prev);
        this.id = id;
        this.cleanedAndPointers = pointers << 16;
    }

    @Override
    public final boolean isRemoved() {
        // Equality with getMaxSlots needs the upper bits to be zero: with 4 slots, 4 cleaned and
        // no pointers the state is 4, but one pointer makes it 65540.
        return cleanedAndPointersUpdater.get(this) == getMaxSlots() && getNext() != null;
    }

    public final boolean tryIncrementPointers() {
        while (true) {
            int curState = cleanedAndPointersUpdater.get(this);
            if (curState == getMaxSlots() && getNext() != null) {
                return false;
            }
            // Adds one pointer by compare-and-set, retrying on contention and refusing once the
            // segment is removed.
            if (cleanedAndPointersUpdater.compareAndSet(this, curState, curState + 65536)) {
                return true;
            }
        }
    }

    public final boolean decrementPointers() {
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == getMaxSlots() && getNext() != null;
    }

    public final void markCleaned() {
        if (cleanedAndPointersUpdater.incrementAndGet(this) == getMaxSlots()) {
            remove();
        }
    }
}
