// Stand-in for the coroutine runtime's stack frame type.
package continuations;

public interface StackFrame {
    StackFrame getStackFrame();
}
