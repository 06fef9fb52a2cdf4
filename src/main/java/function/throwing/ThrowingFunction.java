/*
 * A one-argument function whose apply may throw a checked Exception.
 */
package function.throwing;

public interface ThrowingFunction<T, R> {
    R apply(T t) throws Exception;
}
