/*
 * Watches the shared network tracker for work specs that need an unmetered network. The state is
 * blocking whenever the device is offline or the connection is metered.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import executor.TaskExecutor;
import model.WorkSpec;
import state.ConstraintState;
import trackers.ConstraintTrackers;
import app.work.NetworkType;

public class NetworkUnmeteredController extends ConstraintController<ConstraintState> {
    public NetworkUnmeteredController(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).getNetworkTracker());
    }

    @Override
    boolean matchesConstraint(@NonNull WorkSpec workSpec) {
        // && binds tighter than ||, so TEMPORARILY_UNMETERED specs match only on API 30 (R) and
        // above, while UNMETERED specs match on every API level.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && workSpec.constraints.getRequiredNetworkType() == NetworkType.TEMPORARILY_UNMETERED;
    }

    @Override
    boolean isConstrained(@NonNull ConstraintState value) {
        return !value.isConnected() || value.isMetered();
    }
}
