/*
 * Relays screen broadcasts to a ScreenStateTracker: USER_PRESENT marks the user present and
 * SCREEN_OFF marks them absent, both through ScreenStateTracker.setUserPresent.
 */
package app.ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenStateReceiver extends BroadcastReceiver {
    final ScreenStateTracker owner;

    ScreenStateReceiver(ScreenStateTracker tracker, AccessMarker marker) {
        owner = tracker;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            ScreenStateTracker.setUserPresent(owner, true);
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            ScreenStateTracker.setUserPresent(owner, false);
        }
    }
}
