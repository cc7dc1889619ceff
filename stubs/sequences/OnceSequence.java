// Stand-in for the runtime's constrained sequence: it can be iterated only once.
package sequences;

import java.util.Iterator;

public class OnceSequence implements Iterable {
    private Iterable source;

    public OnceSequence(Iterable source) {
        this.source = source;
    }

    @Override
    public synchronized Iterator iterator() {
        if (source == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        Iterable once = source;
        source = null;
        return once.iterator();
    }
}
