/*
 * Supplies NotificationLandingDisplayMapper, whose constructor takes no dependencies. All callers
 * of create share one factory object, yet each get() still constructs a new mapper.
 */
package th.co.selrira.features.landing.mapper;

import dagger.internal.Factory;

public final class NotificationLandingDisplayMapper_Factory implements Factory<NotificationLandingDisplayMapper> {
  @Override
  public NotificationLandingDisplayMapper get() {
    return newInstance();
  }

  public static NotificationLandingDisplayMapper_Factory create() {
    // Returns the factory held by InstanceHolder instead of making a new one, so repeated create
    // calls give the same object.
    return InstanceHolder.INSTANCE;
  }

  public static NotificationLandingDisplayMapper newInstance() {
    return new NotificationLandingDisplayMapper();
  }

  /**
   * The holder class is initialised only on first access to INSTANCE, so the shared factory is
   * built lazily and only once. Java's class-initialisation rules make that single build hold
   * across threads.
   */
  private static final class InstanceHolder {
    private static final NotificationLandingDisplayMapper_Factory INSTANCE = new NotificationLandingDisplayMapper_Factory();
  }
}
