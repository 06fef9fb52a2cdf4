package app.eventbus.android;

import li.f_2;
import li.g_2;

public abstract class AndroidComponents  {


  private static final  AndroidComponents instance;

  public final f_2 logger;
  public final g_2 mainThreadSupport;

  static {
    // Fixed once at class load. It is null when there is no main looper or createInstance fails,
    // so callers check isAvailable before getInstance.
    if (AndroidComponentsFactory.hasMainLooper()) {
      instance = AndroidComponentsFactory.createInstance();
    } else {
      instance = null;
    }
  }

  public AndroidComponents(f_2 logger, g_2 mainThreadSupport) {
    this.logger = logger;
    this.mainThreadSupport = mainThreadSupport;
  }

  public static boolean isAvailable() {
    return instance != null;
  }

  public static AndroidComponents getInstance() {
    return instance;
  }

}
