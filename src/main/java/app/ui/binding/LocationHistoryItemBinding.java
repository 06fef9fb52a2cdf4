/*
 * Binds the item_location_history layout: a ConstraintLayout root with two ImageViews, a
 * LinearLayout, two TextViews and a plain View. There is only the three-argument inflate; it
 * builds the tree and passes it to bind. bind looks up the six children in declaration order and
 * throws on the first one absent, so a built instance holds them all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class LocationHistoryItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogoPlace;

  @NonNull
  public final ImageView ivSavePlace;

  @NonNull
  public final LinearLayout llLayoutSavePlace;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any widget carrying R.id.view satisfies the lookup; only the
   * presence of that id is checked, not its class.
   */
  @NonNull
  public final View view;

  private LocationHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogoPlace, @NonNull ImageView ivSavePlace,
      @NonNull LinearLayout llLayoutSavePlace, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivLogoPlace = ivLogoPlace;
    this.ivSavePlace = ivSavePlace;
    this.llLayoutSavePlace = llLayoutSavePlace;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; the root is attached by addView
    // only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_location_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivLogoPlace;
      ImageView ivLogoPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoPlace == null) {
        break missingId;
      }

      id = R.id.ivSavePlace;
      ImageView ivSavePlace = ViewBindings.findChildViewById(rootView, id);
      if (ivSavePlace == null) {
        break missingId;
      }

      id = R.id.llLayoutSavePlace;
      LinearLayout llLayoutSavePlace = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutSavePlace == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six lookups pass, so a wrong root type
      // yields ClassCastException rather than the missing-view error.
      return new LocationHistoryItemBinding((ConstraintLayout) rootView, ivLogoPlace, ivSavePlace,
          llLayoutSavePlace, tvDetail, tvTitle, view);
    }
    // id names the lookup that failed. For example, if ivLogoPlace is found and ivSavePlace is
    // not, it is R.id.ivSavePlace, rendered as its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
