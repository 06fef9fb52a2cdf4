/*
 * Supplies ProductMapper objects through one shared factory instance whose get builds a fresh
 * mapper on every call.
 */
package app.product;

import dagger.internal.Factory;

public final class InstanceFactory2 implements Factory<ProductMapper> {
    private static final InstanceFactory2 INSTANCE = new InstanceFactory2();

    public static InstanceFactory2 create() {
        return INSTANCE;
    }

    @Override // javax.inject.Provider
    public ProductMapper get() {
        return new ProductMapper();
    }
}
