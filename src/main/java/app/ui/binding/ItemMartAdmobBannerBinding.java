/*
 * Binds the item_mart_admob_banner layout: a LinearLayout whose one required child is a frame
 * container. inflate creates the tree unattached before delegating to bind. bind looks up that
 * single child without a labeled block and throws a NullPointerException with its resource name if
 * it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import th.in.robinhood.R;

public final class ItemMartAdmobBannerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adMobBannerContainer;

  private ItemMartAdmobBannerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adMobBannerContainer) {
    this.rootView = rootView;
    this.adMobBannerContainer = adMobBannerContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMartAdmobBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_mart_admob_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMartAdmobBannerBinding bind(@NonNull View rootView) {
    FrameLayout adMobBannerContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.flAdMobBanner);
    if (adMobBannerContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.flAdMobBanner);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemMartAdmobBannerBinding((LinearLayout) rootView, adMobBannerContainer);
  }
}
