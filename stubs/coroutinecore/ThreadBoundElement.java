// Stand-in for the coroutine runtime's thread context element: a context element bound to a thread.
package coroutinecore;

import context.ContextElement;

public interface ThreadBoundElement extends ContextElement {
}
