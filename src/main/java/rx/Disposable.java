/*
 * Contract for something that can be released by dispose() and queried with isDisposed().
 */
package rx;

public interface Disposable {
    boolean isDisposed();
    void dispose();
}
