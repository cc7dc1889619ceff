// Stand-in for the coroutine runtime's continuation: a stack frame that can be resumed.
package continuations;

public interface BaseContinuation extends StackFrame {
    void resumeWith(Object result);
}
