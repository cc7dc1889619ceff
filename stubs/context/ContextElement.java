// Stand-in for the coroutine runtime's context element type.
package context;

public interface ContextElement {
}
