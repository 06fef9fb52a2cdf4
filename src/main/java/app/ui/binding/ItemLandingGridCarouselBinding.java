/*
 * Holds typed references to the views of the landing grid carousel item: the card root, its
 * background image and a text view. bind first checks that the root is a CardView, then looks up
 * the two children and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import th.in.robinhood.R;

public final class ItemLandingGridCarouselBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the root itself, not a child, so cardView and getRoot return the same object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvNational;

  private ItemLandingGridCarouselBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivBg, @NonNull TextView tvNational) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBg = ivBg;
    this.tvNational = tvNational;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandingGridCarouselBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_landing_grid_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandingGridCarouselBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a CardView throws ClassCastException before
    // either id is checked.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvNational;
      TextView tvNational = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNational == null) {
        break missingId;
      }

      return new ItemLandingGridCarouselBinding((CardView) rootView, cardView, ivBg, tvNational);
    }
    // For example, if only tvNational is absent, ivBg passes and the message ends with a name in
    // the form package:id/tvNational.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
