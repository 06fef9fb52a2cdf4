package res.ids;

import th.in.robinhood.R;

/** The Lottie animations (raw resources) under the names the views set them by. */
public final class AnimationResources {
    public static final int messageAnimation = R.raw.animation_message;
    public static final int loading = R.raw.animation_loading;
}
