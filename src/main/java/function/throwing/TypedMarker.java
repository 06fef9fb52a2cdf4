/*
 * Declares no methods; implementing it only tags a type with T.
 */
package function.throwing;

public interface TypedMarker<T> {
}
