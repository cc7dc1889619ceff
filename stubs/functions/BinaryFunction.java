// Stand-in for the runtime's two-argument function type.
package functions;

public interface BinaryFunction {
    Object apply(Object first, Object second);
}
