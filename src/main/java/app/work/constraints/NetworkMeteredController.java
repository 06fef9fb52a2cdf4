/*
 * Watches the shared network tracker for work specs that require NetworkType.METERED. From API 26
 * the state blocks work unless the device is connected and the network is metered. Older releases
 * check only connectivity and log a debug note.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import executor.TaskExecutor;
import model.WorkSpec;
import state.ConstraintState;
import trackers.ConstraintTrackers;
import work.Logger;
import app.work.NetworkType;

public class NetworkMeteredController extends ConstraintController<ConstraintState> {
    private static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).getNetworkTracker());
    }

    @Override
    boolean matchesConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    boolean isConstrained(@NonNull ConstraintState value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Example: on API 26 and above, an unmetered Wi-Fi connection counts as constrained,
            // because this constraint asks for a metered network.
            return !value.isConnected() || !value.isMetered();
        } else {
            // The debug line is written every time this check runs on older releases, not only
            // once.
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !value.isConnected();
        }
    }

}
