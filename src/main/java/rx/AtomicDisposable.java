/*
 * Disposable whose state is an AtomicReference: a held value means active and null means disposed.
 * dispose() swaps in null with getAndSet, so only the caller that gets the non-null value runs
 * onDisposed.
 */
package rx;

import java.util.concurrent.atomic.AtomicReference;

import functions.ObjectHelper;

abstract class AtomicDisposable<T> extends AtomicReference<T> implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    AtomicDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            final T value = getAndSet(null);
            if (value != null) {
                onDisposed(value);
            }
        }
    }

    protected abstract void onDisposed(T value);
}
