package app.di;

import android.app.Application;
import ads.AdsProfileUpdateThread;
import app.di2.CoreProvidersModule;
import app.di3.ComponentGraph;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dagger.multibindings.ClassKey;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import th.co.selrira.AndroidApplication;

/**
 * The dagger-android root's component (app.di.AppComponent). Dagger's processor does not run in this
 * build, so its graph is resolved by app.di3.ComponentGraph from the same declarations, keeping one
 * instance per component of whatever is scoped (@Singleton). The activities', fragments' and services'
 * injectors are the @ClassKey bindings of CoreProvidersModule; each member-injects its instance from
 * this graph.
 */
public final class DaggerAppComponentImpl implements AppComponent {
  private final ComponentGraph graph;

  private DaggerAppComponentImpl(Application application) {
    graph = new ComponentGraph(AppComponent.class, true).instance(Application.class, application);
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new LinkedHashMap<>();
    for (Method method : CoreProvidersModule.class.getDeclaredMethods()) {
      ClassKey classKey = method.getAnnotation(ClassKey.class);
      if (classKey != null) {
        AndroidInjector.Factory<?> factory = instance -> graph::injectMembers;
        injectorFactories.put(classKey.value(), () -> factory);
      }
    }
    graph.instance(DispatchingAndroidInjector.class, DispatchingAndroidInjector_Factory.newInstance(
        injectorFactories, Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap()));
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void injectApplication(AndroidApplication application) {
    graph.injectMembers(application);
  }

  @Override
  public void injectTarget(AdsProfileUpdateThread target) {
    graph.injectMembers(target);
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
