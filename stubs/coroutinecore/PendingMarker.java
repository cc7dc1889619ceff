// Stand-in for the coroutine runtime's marker interface.
package coroutinecore;

public interface PendingMarker {
}
