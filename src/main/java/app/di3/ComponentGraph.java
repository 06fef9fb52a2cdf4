package app.di3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.Binds;
import dagger.Component;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import dagger.internal.DoubleCheck;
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
import java.util.Map;
import java.util.Set;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Qualifier;
import javax.inject.Scope;

/**
 * The graph of one Dagger component, resolved the way Dagger's generated code would (its processor does
 * not run in this build), from the same declarations, when a binding is first asked for: the @Provides and
 * @Binds methods of the component's modules (and the modules they include), the provision methods of the
 * component it depends on (with their qualifiers), instances the component is built with, @Inject
 * constructors, @Inject fields and methods, qualifiers, Provider and Lazy. A ViewModelProvider.Factory
 * that no module binds creates the view model asked for from its @Inject constructor, as the generated
 * AppViewModelFactory does. The root (app.di.DaggerAppComponentImpl) keeps one instance of each scoped
 * binding; a feature component (FeatureComponentBuilder) one of each class it creates.
 */
public final class ComponentGraph {
  private final Map<String, Method> provisions = new HashMap<>();
  private final Map<Method, Object> targets = new HashMap<>();
  private final Map<String, Object> instances = new HashMap<>();
  private final Set<Object> dependencies = new HashSet<>();
  private final boolean scopedOnly;

  /**
   * @param component the interface annotated {@code @Component(modules = ...)}
   * @param scopedOnly keep one instance of scoped bindings only (the root), else of every binding
   */
  public ComponentGraph(Class<?> component, boolean scopedOnly) {
    this.scopedOnly = scopedOnly;
    Deque<Class<?>> modules = new ArrayDeque<>();
    Collections.addAll(modules, component.getAnnotation(Component.class).modules());
    Set<Class<?>> seen = new HashSet<>();
    while (!modules.isEmpty()) {
      Class<?> module = modules.pop();
      if (!seen.add(module)) continue;
      Collections.addAll(modules, module.getAnnotation(Module.class).includes());
      index(module, moduleInstance(module));
    }
  }

  /** The component's dependency: its provision methods answer each time they are asked, unscoped here. */
  public <D> ComponentGraph dependency(Class<D> type, D component) {
    dependencies.add(component);
    for (Method method : type.getMethods()) {
      if (method.getParameterCount() == 0) {
        provisions.put(key(method.getGenericReturnType(), method.getAnnotations()), method);
        targets.put(method, component);
      }
    }
    return this;
  }

  /** An instance the component is built with (a @BindsInstance), or one it creates itself. */
  public <I> ComponentGraph instance(Class<I> type, I instance) {
    instances.put(type.getName(), instance);
    return this;
  }

  private static Object moduleInstance(Class<?> module) {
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
        provisions.put(key(method.getGenericReturnType(), method.getAnnotations()), method);
        targets.put(method, instance);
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

  private boolean keeps(Annotation[] annotations) {
    if (!scopedOnly) return true;
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(Scope.class)) return true;
    }
    return false;
  }

  public Object resolve(Type type, Annotation[] annotations) {
    Class<?> raw = raw(type);
    if (raw == Provider.class || raw == Lazy.class) {
      Type target = ((ParameterizedType) type).getActualTypeArguments()[0];
      Provider<Object> provider = () -> resolve(target, annotations);
      return raw == Provider.class ? provider : DoubleCheck.lazy(provider);
    }
    String key = key(type, annotations);
    Method provision = provisions.get(key);
    if (provision != null && dependencies.contains(targets.get(provision))) {
      return invoke(provision, targets.get(provision), new Object[0]);
    }
    Object instance = instances.get(key);
    if (instance != null) return instance;
    boolean keep;
    if (provision != null) {
      Object[] args = arguments(provision.getGenericParameterTypes(), provision.getParameterAnnotations());
      instance = provision.isAnnotationPresent(Binds.class) ? args[0] : invoke(provision, targets.get(provision), args);
      keep = keeps(provision.getAnnotations());
    } else if (raw == ViewModelProvider.Factory.class) {
      instance = new ViewModelProvider.Factory() {
        @Override
        public <V extends ViewModel> V create(Class<V> modelClass) {
          return modelClass.cast(resolve(modelClass, new Annotation[0]));
        }
      };
      keep = true;
    } else {
      instance = construct(raw);
      keep = keeps(raw.getAnnotations());
    }
    if (keep) instances.put(key, instance);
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
    throw new IllegalStateException(type.getName() + " has no @Inject constructor and no binding in the component");
  }

  /** Sets the @Inject fields and calls the @Inject methods of the instance's classes, base classes first. */
  public void injectMembers(Object instance) {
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
}
