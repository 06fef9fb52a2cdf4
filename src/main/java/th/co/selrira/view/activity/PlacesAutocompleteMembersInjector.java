package th.co.selrira.view.activity;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.MembersInjector;

public final class PlacesAutocompleteMembersInjector implements MembersInjector<PlaceSearchActivity> {
  public static void injectPlacesClient(PlaceSearchActivity instance,
      PlacesClient placesClient) {
    instance.placesClient = placesClient;
  }

  /**
   * The token is stored as given. A second call overwrites the field, and nothing here creates a
   * new token.
   */
  public static void injectAutocompleteSessionToken(PlaceSearchActivity instance,
      AutocompleteSessionToken sessionToken) {
    instance.sessionToken = sessionToken;
  }
}
