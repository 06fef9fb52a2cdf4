/*
 * Holds a logger and main-thread support pair for the whole process. A static initializer builds
 * it once through AndroidComponentsFactory, and only when an Android main looper exists. If there
 * is no looper, or if createInstance fails, the shared instance stays null and isAvailable returns
 * false.
 */
package app.eventbus.android;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class AndroidComponents  {


  private static final  AndroidComponents instance;

  public final Logger logger;
  public final MainThreadSupport mainThreadSupport;

  static {
    if (AndroidComponentsFactory.hasMainLooper()) {
      instance = AndroidComponentsFactory.createInstance();
    } else {
      instance = null;
    }
  }

  public AndroidComponents(Logger logger, MainThreadSupport mainThreadSupport) {
    this.logger = logger;
    this.mainThreadSupport = mainThreadSupport;
  }

  public static boolean isAvailable() {
    return instance != null;
  }

  /**
   * Returns null when no instance was built, so callers should check isAvailable first.
   */
  public static AndroidComponents getInstance() {
    return instance;
  }

}
