/*
 * Provides main-thread support backed by the Android main looper: posters deliver events on that
 * looper, and isMainThread compares it with the caller's looper.
 */
package app.eventbus.android;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;

public class DefaultAndroidComponents implements MainThreadSupport {
    @Override
    public HandlerPoster createPoster(EventBus eventBus) {
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10) {};
    }

    @Override
    public boolean isMainThread() {
        // myLooper is null on a thread without a looper, which makes this false.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
