/*
 * Dagger factory with no dependencies that creates ConsentEntityMapper objects. One shared factory
 * instance is reused, but each get call returns a new mapper.
 */
package consent3;

import dagger.internal.Factory;

public final class ConsentEntityMapperFactory implements Factory<ConsentEntityMapper> {
  private static final ConsentEntityMapperFactory INSTANCE = new ConsentEntityMapperFactory();

  public static ConsentEntityMapperFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public ConsentEntityMapper get() {
    return new ConsentEntityMapper();
  }
}
