/*
 * Binds the item_main_landing_service_list layout to a holder for a card, an image and one
 * image-title text view, with csRootItem being the ConstraintLayout root itself. inflate builds
 * the tree and passes it to bind. bind casts the root first and then looks up three children in
 * order, throwing with the resource name of the first missing one.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.features.landing.R;

public final class ItemMainLandingServiceListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csRootItem;

  @NonNull
  public final CardView cvService;

  @NonNull
  public final AppCompatImageView ivService;

  @NonNull
  public final TextView tvServiceImageTitle;

  private ItemMainLandingServiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csRootItem, @NonNull CardView cvService,
      @NonNull AppCompatImageView ivService, @NonNull TextView tvServiceImageTitle) {
    this.rootView = rootView;
    this.csRootItem = csRootItem;
    this.cvService = cvService;
    this.ivService = ivService;
    this.tvServiceImageTitle = tvServiceImageTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLandingServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLandingServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. When attachToParent is true,
    // addView is called on parent, which therefore must be non-null.
    View root = inflater.inflate(R.layout.item_main_landing_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLandingServiceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing children are checked.
      ConstraintLayout csRootItem = (ConstraintLayout) rootView;

      id = R.id.cvService;
      CardView cvService = ViewBindings.findChildViewById(rootView, id);
      if (cvService == null) {
        break missingId;
      }

      id = R.id.ivService;
      AppCompatImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.tvServiceImageTitle;
      TextView tvServiceImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceImageTitle == null) {
        break missingId;
      }

      return new ItemMainLandingServiceListBinding((ConstraintLayout) rootView, csRootItem,
          cvService, ivService, tvServiceImageTitle);
    }
    // This is reachable only by break. If cvService and tvServiceImageTitle are both absent, id is
    // R.id.cvService here because the later lookups never ran, so the message names cvService.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
