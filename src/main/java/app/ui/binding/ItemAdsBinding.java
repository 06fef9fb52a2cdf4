/*
 * Binds the item_ads layout, exposing a card, an ad image view and a sponsored label under a
 * ConstraintLayout root. inflate builds the tree unattached and defers to bind. bind first casts
 * the root, then resolves three children by ID. It throws a NullPointerException naming the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.common.view.custom.CustomAdImageView;
import th.in.robinhood.R;

public final class ItemAdsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView addAccountCard;

  @NonNull
  public final CustomAdImageView menuIcon;

  /**
   * The root itself under a second name, so getRoot and itemLayout return the same object.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView sponsoredText;

  private ItemAdsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView addAccountCard,
      @NonNull CustomAdImageView menuIcon, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView sponsoredText) {
    this.rootView = rootView;
    this.addAccountCard = addAccountCard;
    this.menuIcon = menuIcon;
    this.itemLayout = itemLayout;
    this.sponsoredText = sponsoredText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ads, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when children are absent. id is first assigned just below, before
      // any break can read it.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.cvAddAccount;
      CardView addAccountCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addAccountCard == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      CustomAdImageView menuIcon = (CustomAdImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.txtSponsored;
      TextView sponsoredText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sponsoredText == null) {
        break missingId;
      }

      return new ItemAdsBinding((ConstraintLayout) rootView, addAccountCard, menuIcon, itemLayout,
          sponsoredText);
    }
    // For example, if txtSponsored is missing, id holds R.id.txtSponsored and the message ends
    // with its package:id/txtSponsored name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
