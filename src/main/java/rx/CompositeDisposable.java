/*
 * Collects Disposables so they can be released together. A volatile disposed flag allows a
 * lock-free early exit, while each change to the set happens under the object's monitor with the
 * flag rechecked. Once disposed, the set is dropped and the container stays disposed, so later
 * add() calls dispose their argument at once.
 */
package rx;

import util.DisposableSet;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

import plugins.PluginHooks;

import disposables.DisposableContainer;

import functions.ObjectHelper;

import util.ThrowableHelper;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    DisposableSet<Disposable> disposables;
    volatile boolean disposed;

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        // The flag is checked before and after taking the lock because another thread may dispose
        // in between; the set is created lazily on the first add.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    DisposableSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new DisposableSet<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed; false tells the caller the
        // disposable was not kept.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            DisposableSet<Disposable> set = disposables;
            if (set != null && set.remove(disposable)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        DisposableSet<Disposable> toDispose;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            toDispose = disposables;
            disposables = null;
        }
        // Runs after the lock is released, so member dispose() code never runs while this
        // container is locked.
        disposeAll(toDispose);
    }

    void disposeAll(DisposableSet<Disposable> disposables) {
        if (disposables == null) {
            return;
        }
        List<Throwable> errors = null;
        // Iterates over a toArray() snapshot and keeps going after a failure, so each member gets
        // its dispose() call.
        for (Object o : disposables.toArray()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    PluginHooks.onError(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        // One failure is rethrown through ThrowableHelper.rethrow; two or more are wrapped
        // together in a CompositeException, each having also gone to PluginHooks.onError.
        if (errors != null) {
            if (errors.size() == 1) {
                throw ThrowableHelper.rethrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
