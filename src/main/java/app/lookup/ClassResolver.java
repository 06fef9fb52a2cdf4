/*
 * Single-method contract returning a ViewModelHolder for a given Class.
 */
package app.lookup;

public interface ClassResolver {
    ViewModelHolder resolve(Class<?> clazz);
}
