/*
 * Dagger factory, shared through one static instance, whose get() builds a new LandingItemMapper
 * on every call with no dependencies.
 */
package app.injection.plain;

import dagger.internal.Factory;

public final class SimpleModelFactory implements Factory<LandingItemMapper> {
    private static final SimpleModelFactory instance = new SimpleModelFactory();

    public static SimpleModelFactory getInstance() {
        return instance;
    }

    @Override
    public LandingItemMapper get() {
        return new LandingItemMapper();
    }
}
