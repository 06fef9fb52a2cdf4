package app.di;

import android.app.Application;
import ads.AdsProfileUpdateThread;
import app.di2.CoreProvidersModule;
import dagger.Binds;
import dagger.Component;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Qualifier;
import javax.inject.Scope;
import th.co.selrira.AndroidApplication;

/**
 * The dagger-android root's component (app.di.AppComponent). Dagger's processor does not run in this
 * build, so this class resolves the graph the way Dagger's generated code would, from the same
 * declarations, when a binding is first asked for: the @Provides and @Binds methods of the component's
 * modules (and the modules they include), @Inject constructors, @Inject fields and methods, @Named and
 * other qualifiers, Provider and Lazy, and one instance per component of whatever is scoped
 * (@Singleton). The activities', fragments' and services' injectors are the @ClassKey bindings of
 * CoreProvidersModule; each member-injects its instance from this graph.
 */
public final class DaggerAppComponentImpl implements AppComponent {
  private final Application application;
  private final Map<String, Method> provisions = new HashMap<>();
  private final Map<Method, Object> moduleInstances = new HashMap<>();
  private final Map<String, Object> scoped = new HashMap<>();
  private final DispatchingAndroidInjector<Object> androidInjector;

  private DaggerAppComponentImpl(Application application) {
    this.application = application;
    Deque<Class<?>> modules = new ArrayDeque<>();
    Collections.addAll(modules, AppComponent.class.getAnnotation(Component.class).modules());
    Set<Class<?>> seen = new HashSet<>();
    while (!modules.isEmpty()) {
      Class<?> module = modules.pop();
      if (!seen.add(module)) continue;
      Collections.addAll(modules, module.getAnnotation(Module.class).includes());
      index(module, moduleInstance(module));
    }
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new LinkedHashMap<>();
    for (Method method : CoreProvidersModule.class.getDeclaredMethods()) {
      ClassKey classKey = method.getAnnotation(ClassKey.class);
      if (classKey != null) {
        AndroidInjector.Factory<?> factory = instance -> this::injectMembers;
        injectorFactories.put(classKey.value(), () -> factory);
      }
    }
    androidInjector = DispatchingAndroidInjector_Factory.newInstance(
        injectorFactories, Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private Object moduleInstance(Class<?> module) {
    try {
      if (Modifier.isAbstract(module.getModifiers())) return null;
      try {
        return module.getField("INSTANCE").get(null);
      } catch (NoSuchFieldException notAnObject) {
        Constructor<?> constructor = module.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create module " + module.getName(), e);
    }
  }

  private void index(Class<?> module, Object instance) {
    for (Method method : module.getDeclaredMethods()) {
      if (method.isAnnotationPresent(IntoMap.class)) continue;
      if (method.isAnnotationPresent(Provides.class) || method.isAnnotationPresent(Binds.class)) {
        method.setAccessible(true);
        String key = key(method.getGenericReturnType(), method.getAnnotations());
        provisions.put(key, method);
        moduleInstances.put(method, instance);
      }
    }
    try {
      Field companion = module.getField("Companion");
      index(companion.getType(), companion.get(null));
    } catch (ReflectiveOperationException noCompanion) {
      // Only Kotlin modules with a companion object hold provisions there.
    }
  }

  private static Class<?> raw(Type type) {
    if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
    return type instanceof Class ? (Class<?>) type : Object.class;
  }

  private static String key(Type type, Annotation[] annotations) {
    String qualifier = "";
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(Qualifier.class)) qualifier = annotation.toString();
    }
    return raw(type).getName() + qualifier;
  }

  private static boolean isScoped(Annotation[] annotations) {
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(Scope.class)) return true;
    }
    return false;
  }

  private Object resolve(Type type, Annotation[] annotations) {
    Class<?> raw = raw(type);
    if (raw == Provider.class || raw == Lazy.class) {
      Type target = ((ParameterizedType) type).getActualTypeArguments()[0];
      Provider<Object> provider = () -> resolve(target, annotations);
      return raw == Provider.class ? provider : DoubleCheck.lazy(provider);
    }
    if (raw == DispatchingAndroidInjector.class) return androidInjector;
    if (raw == Application.class) return application;
    String key = key(type, annotations);
    Object instance = scoped.get(key);
    if (instance != null) return instance;
    Method provision = provisions.get(key);
    boolean scope;
    if (provision != null) {
      Object[] args = arguments(provision.getGenericParameterTypes(), provision.getParameterAnnotations());
      instance = provision.isAnnotationPresent(Binds.class) ? args[0] : invoke(provision, moduleInstances.get(provision), args);
      scope = isScoped(provision.getAnnotations());
    } else {
      instance = construct(raw);
      scope = isScoped(raw.getAnnotations());
    }
    if (scope) scoped.put(key, instance);
    return instance;
  }

  private Object[] arguments(Type[] types, Annotation[][] annotations) {
    Object[] args = new Object[types.length];
    for (int i = 0; i < types.length; i++) args[i] = resolve(types[i], annotations[i]);
    return args;
  }

  private static Object invoke(Method method, Object target, Object[] args) {
    try {
      return method.invoke(target, args);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot provide " + method, e);
    }
  }

  private Object construct(Class<?> type) {
    for (Constructor<?> constructor : type.getDeclaredConstructors()) {
      if (!constructor.isAnnotationPresent(Inject.class)) continue;
      try {
        constructor.setAccessible(true);
        Object instance = constructor.newInstance(
            arguments(constructor.getGenericParameterTypes(), constructor.getParameterAnnotations()));
        injectMembers(instance);
        return instance;
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot construct " + type.getName(), e);
      }
    }
    throw new IllegalStateException(type.getName() + " has no @Inject constructor and no binding in AppComponent's modules");
  }

  /** Sets the @Inject fields and calls the @Inject methods of the instance's classes, base classes first. */
  private void injectMembers(Object instance) {
    Deque<Class<?>> classes = new ArrayDeque<>();
    for (Class<?> c = instance.getClass(); c != null && c != Object.class; c = c.getSuperclass()) classes.push(c);
    try {
      for (Class<?> c : classes) {
        for (Field field : c.getDeclaredFields()) {
          if (!field.isAnnotationPresent(Inject.class)) continue;
          field.setAccessible(true);
          field.set(instance, resolve(field.getGenericType(), field.getAnnotations()));
        }
        for (Method method : c.getDeclaredMethods()) {
          if (!method.isAnnotationPresent(Inject.class)) continue;
          method.setAccessible(true);
          method.invoke(instance, arguments(method.getGenericParameterTypes(), method.getParameterAnnotations()));
        }
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot inject " + instance.getClass().getName(), e);
    }
  }

  @Override
  public void injectApplication(AndroidApplication application) {
    injectMembers(application);
  }

  @Override
  public void injectTarget(AdsProfileUpdateThread target) {
    injectMembers(target);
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
