/*
 * Watches the shared network tracker for work specs that require NetworkType.CONNECTED. The state
 * counts as blocking when the device is offline, and from API 26 also when the connection is not
 * validated. The base class passes the met or not-met result on to its listener.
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

public class NetworkConnectedController extends ConstraintController<ConstraintState> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).getNetworkTracker());
    }


    @Override
    boolean matchesConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }


    //api 26 之前只判断连接 则认为是被约束
    @Override
    boolean isConstrained(@NonNull ConstraintState value) {
        // Example: a connection that is up but not validated is constrained on API 26 and above,
        // but met on older releases, where only connectivity is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return !value.isConnected() || !value.isValidated();
        } else {
            return !value.isConnected();
        }
    }

}
