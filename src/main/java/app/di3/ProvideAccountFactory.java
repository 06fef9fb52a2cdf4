package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ii.a_2;

/**
 * Factory for a_2 from module.provideLogging, with no inputs. Each get() calls the module again.
 */
public final class ProvideAccountFactory implements Factory<a_2> {
  private final CommonModule module;

  public ProvideAccountFactory(CommonModule module) {
    this.module = module;
  }

  public static ProvideAccountFactory create(CommonModule module) {
    return new ProvideAccountFactory(module);
  }

  /**
   * If the module returns null, this throws NullPointerException.
   */
  public static a_2 provideAccount(CommonModule module) {
    return Preconditions.checkNotNull(module.provideLogging(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public a_2 get() {
    return provideAccount(module);
  }
}
