/*
 * Holds the ids of the app's Lottie animation files in res/raw as static int fields, so callers
 * can pick an animation by name without reaching into R. Each field aliases exactly one R.raw id,
 * and nothing is computed or checked here.
 */
package res.ids;

import th.in.robinhood.R;

/**
 * The Lottie animations (res/raw) under the names the order-tracking mapper and the loading view read.
 */
public final class AnimationResources {
    /**
     * loading and messageAnimation point at raw files whose names start with animation_, while
     * each anim_ field carries its raw file's own name.
     */
    public static final int loading = R.raw.animation_loading;
    public static final int anim_payment_process = R.raw.animation_payment_process;
    public static final int anim_driver_nearby = R.raw.anim_driver_nearby;
    public static final int anim_driver_finding = R.raw.anim_driver_finding;
    public static final int anim_driver_arrived = R.raw.anim_driver_arrived;
    public static final int anim_driver_picked_up = R.raw.anim_driver_picked_up;
    public static final int anim_driver_found = R.raw.anim_driver_found;
    public static final int anim_driver_complete = R.raw.anim_driver_complete;
    public static final int anim_driver_departure = R.raw.anim_driver_departure;
    public static final int anim_driver_waiting = R.raw.anim_driver_waiting;
    public static final int anim_merchant_accept = R.raw.anim_merchant_accept;
    public static final int messageAnimation = R.raw.animation_message;
}
