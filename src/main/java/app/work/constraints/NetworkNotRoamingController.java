/*
 * Watches the shared network tracker for work specs that require NetworkType.NOT_ROAMING. It
 * reports them as met only while the device is connected and not roaming. The check is the same on
 * every API level.
 */
package app.work.constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import executor.TaskExecutor;
import model.WorkSpec;
import state.ConstraintState;
import trackers.ConstraintTrackers;
import work.Logger;
import app.work.NetworkType;

public class NetworkNotRoamingController extends ConstraintController<ConstraintState> {
    private static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).getNetworkTracker());
    }

    @Override
    boolean matchesConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    boolean isConstrained(@NonNull ConstraintState value) {
        // Being offline blocks work even when the device is not roaming. A connected but roaming
        // network also counts as constrained.
        return !value.isConnected() || !value.isNotRoaming();
    }
}
