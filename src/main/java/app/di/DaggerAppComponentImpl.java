package app.di;

import android.app.Application;
import ads.AdsProfileUpdateThread;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import th.co.selrira.AndroidApplication;

/**
 * The dagger-android root's component (app.di.AppComponent), written in the style of Dagger's
 * generated code: the application instance from the builder, and the map of activity, fragment and
 * service injector factories (the app/di2 subcomponents) that the application hands out.
 */
public final class DaggerAppComponentImpl implements AppComponent {
  private final Application application;

  private DaggerAppComponentImpl(Application application) {
    this.application = application;
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    return map;
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @Override
  public void injectApplication(AndroidApplication application) {
    application.androidInjector = dispatchingAndroidInjector();
  }

  @Override
  public void injectTarget(AdsProfileUpdateThread target) {
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponentImpl(application);
    }
  }
}
