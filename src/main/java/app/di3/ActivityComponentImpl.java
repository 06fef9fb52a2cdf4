/*
 * Fills the injectable fields of three activity types from a CommonComponent that is handed in
 * through the nested builder. Each public inject method hands off to a private routine that calls
 * seven TrackerDependenciesInjector setters in a fixed order. Four of the values come straight
 * from the CommonComponent and are checked for null. The other three objects (an AppPreferences, a
 * SecureTokenStore and a ContentCardManager) are built fresh from the component's Context on every
 * call. The builder must be given a CommonComponent before build(), or build() throws.
 */
package app.di3;

import app.common.prefs.AppPreferences;
import app.common.prefs.SecureTokenStore;
import app.contentcards.ContentCardManager;

import dagger.internal.Preconditions;

import th.co.selrira.common.activity.CropperImageActivity;
import th.co.selrira.common.activity.MiddlewareActivity;
import th.co.selrira.common.base.TrackerDependenciesInjector;
import th.co.selrira.common.custom.VideoPlayerActivity;

public final class ActivityComponentImpl implements AppComponent {
  /**
   * The only source of shared values; nothing is cached here, so every injection reads each
   * accessor again, and whether the same object comes back depends on the component (with
   * AppComponentImpl those accessors return memoized objects).
   */
  private final CommonComponent component;

  /**
   * Private, so instances come only from ActivityComponentBuilder.build(), which has already
   * rejected a missing component.
   */
  private ActivityComponentImpl(CommonComponent component) {
    this.component = component;

  }

  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * The public entry points delegate to the private routines and ignore the returned instance; the
   * activity passed in is changed in place.
   */
  @Override
  public void injectCropperImage(CropperImageActivity cropperImage) {
    injectCropperImageActivity(cropperImage);
  }

  @Override
  public void injectVideoPlayer(VideoPlayerActivity videoPlayer) {
    injectVideoPlayerActivity(videoPlayer);
  }

  @Override
  public void injectMiddleware(MiddlewareActivity middleware) {
    injectMiddlewareActivity(middleware);
  }

  /**
   * Builds a new ContentCardManager on each call, from the component's Context and a new
   * AppPreferences from createImageCache, so that AppPreferences is a different object from the
   * one given to setPreferencesHelper in the same injection.
   */
  private ContentCardManager createAnalyticsHelper() {
    return new ContentCardManager(Preconditions.checkNotNull(component.context(), "Cannot return null from a non-@Nullable component method"), createImageCache());
  }

  /**
   * A new SecureTokenStore on each call; a null Context from the component throws
   * NullPointerException with the given message before anything is built.
   */
  private SecureTokenStore createNetworkMonitor() {
    return new SecureTokenStore(Preconditions.checkNotNull(component.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new AppPreferences on each call; one injection runs this twice (once directly, once inside
   * createAnalyticsHelper), so each activity ends up holding two separate AppPreferences objects.
   */
  private AppPreferences createImageCache() {
    return new AppPreferences(Preconditions.checkNotNull(component.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Values from the component are checked one by one as the setters run. If, say,
   * component.localStore() returns null, the NullPointerException comes after four setters have
   * already run, which leaves the activity partly injected. Each call builds one SecureTokenStore,
   * one ContentCardManager and two AppPreferences.
   */
  private CropperImageActivity injectCropperImageActivity(CropperImageActivity instance) {
    TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(component.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(instance, createImageCache());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createNetworkMonitor());
    TrackerDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(component.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(instance, createAnalyticsHelper());
    TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Runs the same seven setters in the same order as for CropperImageActivity; a change made to
   * one routine but not the others leaves the activity types injected differently.
   */
  private MiddlewareActivity injectMiddlewareActivity(MiddlewareActivity instance) {
    TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(component.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(instance, createImageCache());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createNetworkMonitor());
    TrackerDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(component.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(instance, createAnalyticsHelper());
    TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The same sequence again, for VideoPlayerActivity.
   */
  private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
    TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(component.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(instance, createImageCache());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createNetworkMonitor());
    TrackerDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(component.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(instance, createAnalyticsHelper());
    TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the single required CommonComponent; the builder can be reused, and each build()
   * yields a new ActivityComponentImpl around whichever component was set last.
   */
  public static final class ActivityComponentBuilder {
    private CommonComponent component;

    private ActivityComponentBuilder() {
    }

    public AppComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called, so no instance can be
      // built around a null component.
      Preconditions.checkBuilderRequirement(component, CommonComponent.class);
      return new ActivityComponentImpl(component);
    }

    public ActivityComponentBuilder appComponent(CommonComponent component) {
      // Rejects null at once with NullPointerException; calling this again replaces the earlier
      // component for any later build() calls.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
