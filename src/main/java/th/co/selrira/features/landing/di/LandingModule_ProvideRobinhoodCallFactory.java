/*
 * Lets the object graph obtain the CallController that LandingModule builds from a Context. get()
 * asks the Context provider on each call, passes the Context through the static helper to the
 * module, and throws a NullPointerException if the module returns null. The factory keeps no
 * instance between calls.
 */
package th.co.selrira.features.landing.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.call.CallController;

public final class LandingModule_ProvideRobinhoodCallFactory implements Factory<CallController> {
  private final LandingModule module;

  private final Provider<Context> contextProvider;

  public LandingModule_ProvideRobinhoodCallFactory(LandingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CallController get() {
    return provideRobinhoodCall(module, contextProvider.get());
  }

  public static LandingModule_ProvideRobinhoodCallFactory create(LandingModule module,
      Provider<Context> contextProvider) {
    return new LandingModule_ProvideRobinhoodCallFactory(module, contextProvider);
  }

  public static CallController provideRobinhoodCall(LandingModule module, Context context) {
    // The message names the broken rule: the module method is not marked nullable, so a null
    // CallController is rejected here.
    return Preconditions.checkNotNull(module.provideRobinhoodCall(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
