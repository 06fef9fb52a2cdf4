/*
 * Dagger factory with no dependencies that creates ConsentResponseMapper objects. One shared
 * factory instance is reused, but each get call returns a new mapper.
 */
package consent3;

import dagger.internal.Factory;

public final class ConsentResponseMapperFactory implements Factory<ConsentResponseMapper> {
  private static final ConsentResponseMapperFactory INSTANCE = new ConsentResponseMapperFactory();

  public static ConsentResponseMapperFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public ConsentResponseMapper get() {
    return new ConsentResponseMapper();
  }
}
