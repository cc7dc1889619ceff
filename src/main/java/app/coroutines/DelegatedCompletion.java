/*
 * A coroutine completion that forwards its final state to a wrapped continuation, either through
 * the interceptor with cancellable resumption or straight into resumeWith. Both paths pass the
 * state through DebugUtils.recoverState first.
 */
package app.coroutines;

import context.ExecutionContext;

import continuations.BaseContinuation;
import continuations.ContinuationIntrinsics;
import continuations.StackFrame;

import coroutinecore.CoroutineBase;
import coroutinecore.DebugUtils;

public class DelegatedCompletion extends CoroutineBase implements StackFrame {
    public final BaseContinuation continuation;

    public DelegatedCompletion(ExecutionContext completion, BaseContinuation continuation) {
        super(completion, true);
        this.continuation = continuation;
    }

    /**
     * Exposes the wrapped continuation as the next frame, so stack walking continues into it.
     */
    @Override
    public final StackFrame getStackFrame() {
        return this.continuation;
    }

    // Resumes the delegate through its intercepted form
    @Override
    public void dispatchCompletion(Object state) {
        DispatchHelpers.resumeCancellable(ContinuationIntrinsics.intercepted(this.continuation), DebugUtils.recoverState(state));
    }

    @Override
    public final boolean isScoped() {
        return true;
    }

    /**
     * Skips interception and resumes the delegate on the calling thread.
     */
    @Override
    public void resumeDirectly(Object state) {
        this.continuation.resumeWith(DebugUtils.recoverState(state));
    }
}
