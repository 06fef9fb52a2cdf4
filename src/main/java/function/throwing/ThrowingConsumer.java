/*
 * Consumes one value and may throw any checked Exception.
 */
package function.throwing;

public interface ThrowingConsumer<T> {
    void accept(T it) throws Exception;
}
