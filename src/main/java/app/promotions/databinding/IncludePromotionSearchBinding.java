/*
 * View binding for the included promotion search bar. bind looks up the custom search view and the
 * toolbar inside the given root and throws if either one is missing.
 */
package app.promotions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import th.co.selrira.common.view.custom.CustomCommonSearch;
import th.in.robinhood.promotions.R;

public final class IncludePromotionSearchBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomCommonSearch customSearch;

  @NonNull
  public final Toolbar toolbar;

  private IncludePromotionSearchBinding(@NonNull View rootView,
      @NonNull CustomCommonSearch customSearch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.customSearch = customSearch;
    this.toolbar = toolbar;
  }

  @NonNull
  public static IncludePromotionSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break reports the resource name of the
    // first missing view.
    missingId: {
      id = R.id.customSearch;
      CustomCommonSearch customSearch = (CustomCommonSearch) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (customSearch == null) {
        break missingId;
      }

      id = R.id.toolbarWithSearchPromotionCode;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new IncludePromotionSearchBinding(rootView, customSearch, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the toolbar id is absent, the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
