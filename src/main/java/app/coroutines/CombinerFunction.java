/*
 * Folds context elements pairwise: the instance's kind picks one of three rules, which count
 * thread-bound elements, keep the first such element, or pass a SlotArray accumulator through
 * untouched.
 */
package app.coroutines;

import context.ContextElement;

import coroutinecore.ThreadBoundElement;

import functions.BinaryFunction;

import runtime.FunctionBase;

public final class CombinerFunction extends FunctionBase implements BinaryFunction {
    public static final CombinerFunction COUNTER = new CombinerFunction(2, 0);
    public static final CombinerFunction FIRST_ELEMENT = new CombinerFunction(2, 1);
    public static final CombinerFunction SLOTS_MERGER = new CombinerFunction(2, 2);
    public final int kind;

    public CombinerFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object apply(Object acc, Object element) {
        switch (kind) {
            case 0: {
                ContextElement state = (ContextElement) element;
                if (state instanceof ThreadBoundElement) {
                    // Non-thread-bound elements leave acc as it is. A non-Integer acc counts as 1,
                    // so null becomes 2 and Integer 2 becomes 3, while Integer 0 is replaced by
                    // the element itself.
                    Integer count = acc instanceof Integer ? (Integer) acc : null;
                    int value = count != null ? count : 1;
                    if (value == 0) {
                        acc = state;
                    } else {
                        acc = value + 1;
                    }
                }
                return acc;
            }
            case 1: {
                ThreadBoundElement taskSlot = (ThreadBoundElement) acc;
                ContextElement current = (ContextElement) element;
                // Once acc holds an element it is kept, so the first thread-bound element wins.
                // acc must be null or thread-bound, or the cast fails.
                if (taskSlot == null) {
                    if (current instanceof ThreadBoundElement) {
                        taskSlot = (ThreadBoundElement) current;
                    } else {
                        taskSlot = null;
                    }
                }
                return taskSlot;
            }
            default: {
                // The element is ignored here; acc must be a SlotArray or null.
                SlotArray slots = (SlotArray) acc;
                return slots;
            }
        }
    }
}
