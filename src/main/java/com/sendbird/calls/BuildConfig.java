package com.sendbird.calls;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BuildConfig {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
