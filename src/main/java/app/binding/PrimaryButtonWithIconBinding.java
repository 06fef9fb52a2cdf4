/*
 * Holds typed references to eight child views of primary_button_with_icon under a FrameLayout
 * root. inflate builds the layout detached, adds it to the parent if asked, and hands it to bind.
 * bind looks up each id in a fixed order and passes the found views as one array to the private
 * constructor, which casts each slot by that same order, so the ids array and the constructor must
 * change together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

/** View binding of primary_button_with_icon: CustomPrimaryButtonWithIcon's food layout (icon, start, center and end text) and mart layout (icon, text). */
public final class PrimaryButtonWithIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final LinearLayout layoutFood;
  @NonNull
  public final ImageView ivStartIcon;
  @NonNull
  public final TextView tvStartText;
  @NonNull
  public final TextView tvCenterText;
  @NonNull
  public final TextView tvEndText;
  @NonNull
  public final LinearLayout layoutMart;
  @NonNull
  public final ImageView ivStartIconMart;
  @NonNull
  public final TextView tvMartText;

  /**
   * Each index matches the position of its id in bind's ids array. For example, views[5] is the
   * view found for R.id.layoutMart and is cast to LinearLayout, so a reordered array would throw
   * ClassCastException or bind the wrong views.
   */
  private PrimaryButtonWithIconBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.layoutFood = (LinearLayout) views[0];
    this.ivStartIcon = (ImageView) views[1];
    this.tvStartText = (TextView) views[2];
    this.tvCenterText = (TextView) views[3];
    this.tvEndText = (TextView) views[4];
    this.layoutMart = (LinearLayout) views[5];
    this.ivStartIconMart = (ImageView) views[6];
    this.tvMartText = (TextView) views[7];
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimaryButtonWithIconBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.primary_button_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimaryButtonWithIconBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.layoutFood, R.id.ivStartIcon, R.id.tvStartText, R.id.tvCenterText, R.id.tvEndText,
        R.id.layoutMart, R.id.ivStartIconMart, R.id.tvMartText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first id absent under the root, so a partly filled array never
      // reaches the constructor.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The cast requires the bound root to be a FrameLayout.
    return new PrimaryButtonWithIconBinding((FrameLayout) rootView, views);
  }
}
