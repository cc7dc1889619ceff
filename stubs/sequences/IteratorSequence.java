// Stand-in for the runtime's sequence over an iterator.
package sequences;

import java.util.Iterator;

public class IteratorSequence implements Iterable {
    public final int kind;
    public final Iterator iterator;

    public IteratorSequence(int kind, Iterator iterator) {
        this.kind = kind;
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        return iterator;
    }
}
