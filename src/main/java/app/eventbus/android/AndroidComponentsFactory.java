/*
 * Probes the runtime through reflection, so no Android class has to be loaded where Android is
 * absent. AndroidComponents calls hasMainLooper first and createInstance only if it returns true.
 */
package app.eventbus.android;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AndroidComponentsFactory {

    /**
     * Checks only that the class can be loaded; the class is not instantiated.
     */
    public static boolean isAndroidAvailable() {
        try {
            Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Any Throwable becomes null, whether the class is missing, the constructor fails or the cast
     * fails.
     */
    public static AndroidComponents createInstance() {
        try {
            Class<?> androidComponentsImplClass = Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl");
            return (AndroidComponents) androidComponentsImplClass.getConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Calls the static getMainLooper with a null receiver. Returns true only when it yields a
     * non-null looper, and false if the class or method is missing or the call throws.
     */
    public static boolean hasMainLooper() {
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            Method getMainLooper = looperClass.getDeclaredMethod("getMainLooper");
            return getMainLooper.invoke(null)!=null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }
}
