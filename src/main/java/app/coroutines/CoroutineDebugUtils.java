/*
 * A class initialiser that fixes RESERVED_INDEX at 0 and builds a stack trace element tagged with
 * a prefix and the simple name of ActionBarBase. It then resolves two canonical class names,
 * putting fixed names in their place when a lookup fails.
 */
package app.coroutines;

import actionbar.ActionBarBase;

import continuations.BaseContinuation;

import errors.FailureFactory;

import results.Outcome;

public abstract class CoroutineDebugUtils {
    public static final int RESERVED_INDEX;

    static {
        RESERVED_INDEX = 0;
        Throwable exception = new Exception();
        String reservedClass = ActionBarBase.class.getSimpleName();
        // The top frame of a fresh exception supplies the file name and line number, which point
        // at this initialiser.
        StackTraceElement element = exception.getStackTrace()[0];
        String str = "_COROUTINE." + reservedClass;
        new StackTraceElement(str, "_", element.getFileName(), element.getLineNumber());

        Object baseContinuationClassName;
        try {
            baseContinuationClassName = BaseContinuation.class.getCanonicalName();
        } catch (Throwable e) {
            baseContinuationClassName = FailureFactory.create(e);
        }
        // FailureFactory wraps a lookup error, so a non-null failureOf means the fixed fallback
        // string is used instead.
        String resolvedBaseContinuationClassName = Outcome.failureOf(baseContinuationClassName) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : (String) baseContinuationClassName;

        Object stackTraceRecoveryClassName;
        try {
            stackTraceRecoveryClassName = CoroutineDebugUtils.class.getCanonicalName();
        } catch (Throwable e) {
            stackTraceRecoveryClassName = FailureFactory.create(e);
        }
        stackTraceRecoveryClassName = Outcome.failureOf(stackTraceRecoveryClassName) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : stackTraceRecoveryClassName;
    }
}
