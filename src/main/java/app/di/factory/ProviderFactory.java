package app.di.factory;

import dagger.internal.Factory;

/**
 * An implementation of {@link Factory} that does nothing but return a new instance for each call
 * to {@link #get()}.
 */
public final class ProviderFactory implements Factory<DataMapper> {
  /**
   * One stateless factory serves every caller, but it shares no mapper between them.
   */
  private static final ProviderFactory INSTANCE = new ProviderFactory();

  /**
   * Returns the shared instance of this factory.
   */
  public static ProviderFactory getInstance() {
    return INSTANCE;
  }

  /**
   * Return value will not be null.
   */
  @Override
  public DataMapper get() {
    return new DataMapper();
  }
}
