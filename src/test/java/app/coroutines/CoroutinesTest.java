/*
 * Tests coroutine internals under Robolectric, so Android's main Looper exists. Small local
 * subclasses make the abstract types usable: TestSegment allows two slots per segment, Recorder
 * keeps whatever it is resumed with, and Named inherits Describable's toString. Each test builds
 * fresh objects, so the tests share no state.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import context.ContextElement;
import context.ExecutionContext;
import continuations.BaseContinuation;
import continuations.StackFrame;
import coroutinecore.ThreadBoundElement;
import results.Outcome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coroutine internals: dispatcher loader, context fold, segments and delegated completion. */
@RunWith(RobolectricTestRunner.class)
public class CoroutinesTest {

    /**
     * Two slots per segment, so two markCleaned calls clean a segment fully. cleanSlot does
     * nothing.
     */
    static class TestSegment extends Segment {
        TestSegment(Segment prev, int pointers) {
            super(0, prev, pointers);
        }

        @Override
        public void cleanSlot(int index, ExecutionContext context) {
        }

        @Override
        public int getMaxSlots() {
            return 2;
        }
    }

    /**
     * Keeps only the last result, so each assertion checks the most recent resume.
     */
    static class Recorder implements BaseContinuation {
        Object result;

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }

        @Override
        public StackFrame getStackFrame() {
            return null;
        }
    }

    static class Named extends Describable {
        @Override
        public Object transform(Object target) {
            return target;
        }
    }

    @Test
    public void mainDispatcherRunsOnTheMainLooper() {
        // The loader's dispatcher must post through a handler bound to the main Looper, not to the
        // test thread's own.
        assertSame(Looper.getMainLooper(), MainDispatcherLoader.mainDispatcher.handler.getLooper());
    }

    @Test
    public void combinerCountsKeepsFirstAndPassesSlots() {
        ThreadBoundElement first = new ThreadBoundElement() { };
        ThreadBoundElement second = new ThreadBoundElement() { };
        ContextElement plain = new ContextElement() { };

        // COUNTER: from a zero count it keeps the first thread-bound element itself; a second one
        // turns that into the count 2, and later ones add one. Elements that are not thread-bound
        // leave the count as it is.
        assertSame(first, CombinerFunction.COUNTER.apply(0, first));
        assertEquals(2, CombinerFunction.COUNTER.apply(first, second));
        assertEquals(3, CombinerFunction.COUNTER.apply(2, second));
        assertEquals(3, CombinerFunction.COUNTER.apply(3, plain));

        // FIRST_ELEMENT skips plain elements, and once it has one it keeps it over later ones.
        assertNull(CombinerFunction.FIRST_ELEMENT.apply(null, plain));
        assertSame(first, CombinerFunction.FIRST_ELEMENT.apply(null, first));
        assertSame(first, CombinerFunction.FIRST_ELEMENT.apply(first, second));

        // SLOTS_MERGER hands back the same slot array it was given.
        SlotArray slots = new SlotArray(2, null);
        assertSame(slots, CombinerFunction.SLOTS_MERGER.apply(slots, first));
    }

    @Test
    public void segmentCountsPointersAndCleanedSlots() {
        // Each constructor links the new segment after its prev, so head, middle and tail form a
        // chain at once.
        TestSegment head = new TestSegment(null, 0);
        TestSegment middle = new TestSegment(head, 0);
        TestSegment tail = new TestSegment(middle, 0);
        assertSame(middle, head.getNext());

        // A held pointer keeps the fully cleaned segment linked until it is dropped.
        assertTrue(middle.tryIncrementPointers());
        middle.markCleaned();
        middle.markCleaned();
        assertFalse(middle.isRemoved());
        assertSame(middle, head.getNext());
        // Dropping the last pointer of a fully cleaned segment returns true. The segment then
        // counts as removed and refuses new pointers.
        assertTrue(middle.decrementPointers());
        assertTrue(middle.isRemoved());
        assertFalse(middle.tryIncrementPointers());

        // Cleaning the last slot with no pointer held unlinks the segment.
        TestSegment second = new TestSegment(tail, 0);
        TestSegment last = new TestSegment(second, 0);
        // With one of two slots cleaned the segment stays linked. The second clean unlinks it, so
        // tail now points at last.
        second.markCleaned();
        assertSame(second, tail.getNext());
        second.markCleaned();
        assertSame(last, tail.getNext());

        // The tail has no next segment and stays linked.
        last.markCleaned();
        last.markCleaned();
        assertFalse(last.isRemoved());
        assertSame(last, tail.getNext());
    }

    @Test
    public void delegatedCompletionResumesTheContinuation() {
        Recorder continuation = new Recorder();
        DelegatedCompletion completion = new DelegatedCompletion(null, continuation);
        // The completion reports the wrapped continuation as its stack frame.
        assertSame(continuation, completion.getStackFrame());

        // Both paths pass a plain value through unchanged. They wrap a Throwable as a failure
        // outcome, and failureOf unwraps it to the same instance.
        completion.dispatchCompletion("done");
        assertEquals("done", continuation.result);
        RuntimeException failure = new RuntimeException("boom");
        completion.dispatchCompletion(failure);
        assertSame(failure, Outcome.failureOf(continuation.result));

        completion.resumeDirectly("direct");
        assertEquals("direct", continuation.result);
        completion.resumeDirectly(failure);
        assertSame(failure, Outcome.failureOf(continuation.result));
    }

    @Test
    public void describableNamesItselfAndDebugUtilsLoad() throws Exception {
        Named named = new Named();
        // toString is the simple class name, an @, and the identity hash in hex.
        assertEquals("Named@" + Integer.toHexString(System.identityHashCode(named)), named.toString());
        // Loading with initialisation checks that the class's static setup runs without throwing.
        Class.forName("app.coroutines.CoroutineDebugUtils", true, getClass().getClassLoader());
    }
}
