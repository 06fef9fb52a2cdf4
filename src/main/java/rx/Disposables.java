/*
 * Static factories for Disposable instances: disposed() returns the shared
 * EmptyDisposable.INSTANCE, fromAction and fromRunnable reject null and build a new wrapper per
 * call, and empty() is fromRunnable with Functions.EMPTY_RUNNABLE.
 */
package rx;

import function.throwing.ThrowingAction;
import disposables.EmptyDisposable;
import functions.Functions;
import functions.ObjectHelper;

public final class Disposables {
    public static Disposable disposed() {
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable empty() {
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    public static Disposable fromAction(ThrowingAction action) {
        ObjectHelper.requireNonNull(action, "run is null");
        return new ActionDisposable(action);
    }

    public static Disposable fromRunnable(Runnable runnable) {
        ObjectHelper.requireNonNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }
}
