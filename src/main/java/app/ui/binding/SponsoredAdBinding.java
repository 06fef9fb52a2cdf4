/*
 * Binds four views of a sponsored item under a root that was already inflated: a parent
 * ConstraintLayout, a card, an ad image view and a text label. This class has no inflate method,
 * so callers obtain the view themselves and pass it to bind. The root is kept as a plain View
 * without a cast. The first child that is missing is reported by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.AdsImageView;
import th.in.robinhood.R;

public final class SponsoredAdBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final CardView addAccountCard;

  @NonNull
  public final AdsImageView menuImage;

  @NonNull
  public final TextView sponsoredText;

  private SponsoredAdBinding(@NonNull View rootView, @NonNull ConstraintLayout parentLayout,
      @NonNull CardView addAccountCard, @NonNull AdsImageView menuImage,
      @NonNull TextView sponsoredText) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.addAccountCard = addAccountCard;
    this.menuImage = menuImage;
    this.sponsoredText = sponsoredText;
  }

  @NonNull
  public static SponsoredAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so only one missing id is ever reported, even if several
    // views are absent.
    missingId: {
      id = R.id.csLayoutParent;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.cvAddAccount;
      CardView addAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (addAccountCard == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      AdsImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.txtSponsored;
      TextView sponsoredText = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredText == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View type is accepted as the root.
      return new SponsoredAdBinding(rootView, parentLayout, addAccountCard, menuImage,
          sponsoredText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
