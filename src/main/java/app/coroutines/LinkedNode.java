/*
 * Base for list nodes whose links are volatile, so other threads see each update. A subclass
 * decides when a node counts as removed.
 */
package app.coroutines;

/**
 * A node of a doubly linked list. A new node is linked after its prev; remove() unlinks a node so
 * that its neighbours point at each other. The tail is never unlinked.
 */
public abstract class LinkedNode {
    private volatile LinkedNode next;
    private volatile LinkedNode prev;

    public LinkedNode(LinkedNode prev) {
        this.prev = prev;
        if (prev != null) {
            prev.next = this;
        }
    }

    public final LinkedNode getNext() {
        return next;
    }

    public abstract boolean isRemoved();

    /**
     * A node with no next is the tail and stays linked. Otherwise its neighbours are joined, but
     * the node keeps its own links, so getNext on it still works.
     */
    public synchronized void remove() {
        LinkedNode after = next;
        if (after == null) {
            return;
        }
        LinkedNode before = prev;
        after.prev = before;
        if (before != null) {
            before.next = after;
        }
    }
}
