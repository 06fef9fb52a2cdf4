/*
 * Runs its ThrowingAction when disposed; the base class hands over the action at most once, and
 * any Throwable it raises goes through ThrowableHelper.rethrow.
 */
package rx;

import function.throwing.ThrowingAction;
import util.ThrowableHelper;

final class ActionDisposable extends AtomicDisposable<ThrowingAction> {
    private static final long serialVersionUID = -8219729196779211169L;

    ActionDisposable(ThrowingAction action) {
        super(action);
    }

    @Override
    protected void onDisposed(ThrowingAction action) {
        try {
            action.run();
        } catch (Throwable e) {
            throw ThrowableHelper.rethrow(e);
        }
    }
}
