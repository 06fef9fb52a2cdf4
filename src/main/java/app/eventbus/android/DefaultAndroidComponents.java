package app.eventbus.android;

import android.os.Looper;

import li.c_2;
import li.e_2;
import li.g_2;
import li.k_2;

public class DefaultAndroidComponents implements g_2 {
    @Override
    public k_2 a(c_2 eventBus) {
        return new e_2(eventBus, Looper.getMainLooper(), 10);
    }

    @Override
    public boolean b() {
        // Identity comparison, true only when the calling thread's looper is the main looper
        // object.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
