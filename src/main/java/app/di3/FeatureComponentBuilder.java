package app.di3;

import dagger.internal.Preconditions;
import java.lang.reflect.Proxy;

/**
 * The builder Dagger generates for a feature component (an interface annotated
 * {@code @Component(dependencies = [CommonComponent::class], modules = [...])}). Dagger's processor
 * does not run in this build, so the component built here resolves its graph with ComponentGraph, as
 * app.di.DaggerAppComponentImpl does for the root, with CommonComponent's provision methods and one
 * instance per component of each class it creates. Each of the component's inject methods
 * member-injects its argument, base classes first.
 */
public final class FeatureComponentBuilder<T> {
  private final Class<T> component;
  private CommonComponent dependencies;

  public FeatureComponentBuilder(Class<T> component) {
    this.component = component;
  }

  public FeatureComponentBuilder<T> setDependencies(CommonComponent dependencies) {
    this.dependencies = Preconditions.checkNotNull(dependencies);
    return this;
  }

  /** The other names the screens give the common component on Dagger's builder (each feature's dependency setter). */
  public FeatureComponentBuilder<T> activityComponent(CommonComponent c) { return setDependencies(c); }
  public FeatureComponentBuilder<T> fragmentComponent(CommonComponent c) { return setDependencies(c); }
  public FeatureComponentBuilder<T> commonComponent(CommonComponent c) { return setDependencies(c); }
  public FeatureComponentBuilder<T> coreComponent(CommonComponent c) { return setDependencies(c); }
  public FeatureComponentBuilder<T> appComponent(CommonComponent c) { return setDependencies(c); }
  public FeatureComponentBuilder<T> dependencies(CommonComponent c) { return setDependencies(c); }
  public FeatureComponentBuilder<T> component(CommonComponent c) { return setDependencies(c); }
  public FeatureComponentBuilder<T> activity(CommonComponent c) { return setDependencies(c); }

  public T build() {
    Preconditions.checkBuilderRequirement(dependencies, CommonComponent.class);
    ComponentGraph graph = new ComponentGraph(component, false).dependency(CommonComponent.class, dependencies);
    return component.cast(Proxy.newProxyInstance(component.getClassLoader(), new Class<?>[] {component},
        (proxy, method, args) -> {
          if (method.getDeclaringClass() == Object.class) return method.invoke(graph, args);
          graph.injectMembers(args[0]);
          return null;
        }));
  }
}
