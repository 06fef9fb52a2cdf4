/*
 * A two-argument test that may throw a checked Exception.
 */
package function.throwing;

public interface ThrowingBiPredicate<T1, T2> {
    boolean test(T1 t1, T2 t2) throws Exception;
}
