// Stand-in for the coroutine runtime's context type.
package context;

public interface ExecutionContext {
}
