/*
 * Dagger members injector that gives PlaceSearchActivity a places client and an autocomplete
 * session token. It calls each provider once per injectMembers call and assigns the results
 * straight to the activity's fields.
 */
package th.co.selrira.view.activity;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlacesAutocompleteMembersInjector implements MembersInjector<PlaceSearchActivity> {
  private final Provider<PlacesClient> placesClientProvider;

  private final Provider<AutocompleteSessionToken> sessionTokenProvider;

  public PlacesAutocompleteMembersInjector(Provider<PlacesClient> placesClientProvider,
      Provider<AutocompleteSessionToken> sessionTokenProvider) {
    this.placesClientProvider = placesClientProvider;
    this.sessionTokenProvider = sessionTokenProvider;
  }

  @Override
  public void injectMembers(PlaceSearchActivity instance) {
    injectPlacesClient(instance, placesClientProvider.get());
    // The token is fetched after the client. Injecting the same activity again replaces both, so
    // the token in use is whichever one the provider returned last.
    injectAutocompleteSessionToken(instance, sessionTokenProvider.get());
  }

  public static void injectPlacesClient(PlaceSearchActivity instance,
      PlacesClient placesClient) {
    instance.placesClient = placesClient;
  }

  public static void injectAutocompleteSessionToken(PlaceSearchActivity instance,
      AutocompleteSessionToken sessionToken) {
    instance.sessionToken = sessionToken;
  }
}
