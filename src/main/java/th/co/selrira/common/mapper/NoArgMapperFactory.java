/*
 * Dagger factory whose single shared instance, from getInstance, returns a new OrderEntityMapper
 * on each get call.
 */
package th.co.selrira.common.mapper;

import dagger.internal.Factory;

public final class NoArgMapperFactory implements Factory<OrderEntityMapper> {

  private static final NoArgMapperFactory INSTANCE = new NoArgMapperFactory();

  @Override
  public OrderEntityMapper get() {
    return new OrderEntityMapper();
  }

  public static NoArgMapperFactory getInstance() {
    return INSTANCE;
  }

}
