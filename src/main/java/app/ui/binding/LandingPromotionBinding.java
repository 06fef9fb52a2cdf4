/*
 * Inflates the item_landing_promotion layout, or wraps a root already inflated, and exposes two
 * required children plus the root. inflate always ends in bind. bind casts the root to
 * ConstraintLayout first, then looks up the card and the image by id, and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class LandingPromotionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, taken from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Bound from R.id.cvAddAccount; the field name does not match the id.
   */
  @NonNull
  public final CardView addAccountCard;

  /**
   * Bound from R.id.ivMenu.
   */
  @NonNull
  public final ImageView menuIcon;

  private LandingPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull CardView addAccountCard,
      @NonNull ImageView menuIcon) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.addAccountCard = addAccountCard;
    this.menuIcon = menuIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws; parent always
   * supplies layout params.
   */
  @NonNull
  public static LandingPromotionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_landing_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingPromotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named in the error.
    int id;
    missingId: {
      // The cast precedes the lookups, so a wrong root type throws ClassCastException before any
      // child is searched.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      id = R.id.cvAddAccount;
      CardView addAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (addAccountCard == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      // The root goes to both rootView and rootContainer, so they are the same object.
      return new LandingPromotionBinding((ConstraintLayout) rootView, rootView0, addAccountCard,
          menuIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
