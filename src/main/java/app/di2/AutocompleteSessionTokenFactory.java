/*
 * Exposes the app module's autocomplete session token through a static method that rejects a null
 * result.
 */
package app.di2;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutocompleteSessionTokenFactory implements Factory<AutocompleteSessionToken> {
  /**
   * Delegates to the module and throws a NullPointerException carrying this message if the module
   * returns null.
   */
  public static AutocompleteSessionToken provideAutocompleteSessionToken(AppModule module) {
    return Preconditions.checkNotNull(module.provideAutocompleteSessionToken(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Provision goes through the static method only.
  @Override
  public AutocompleteSessionToken get() {
    return null;
  }
}
