// Stand-in for the coroutine runtime's coroutine base: keeps its context and declares the
// completion hooks that subclasses override.
package coroutinecore;

import context.ExecutionContext;

public abstract class CoroutineBase {
    public final ExecutionContext context;
    public final boolean active;

    public CoroutineBase(ExecutionContext context, boolean active) {
        this.context = context;
        this.active = active;
    }

    /** Called with the final state when the coroutine completes. */
    public void dispatchCompletion(Object state) {
    }

    public boolean isScoped() {
        return false;
    }

    /** Called with the final state when the caller's frame resumes. */
    public void resumeDirectly(Object state) {
    }
}
