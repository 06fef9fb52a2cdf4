/*
 * Holds typed references to the views of the landing bottom order tracking layout: a content
 * section, a loading animation, title and subtitle rows, a SeekBar, and text views for duration,
 * order, shop name and status. Only the three-argument inflate exists, so callers must pass a
 * parent and an attach flag, or call bind on a tree they built. bind looks up nine children in a
 * fixed order and returns an instance only when all are present. Otherwise it throws, naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.co.selrira.view.custom.CustomLoadingAnimation;
import th.in.robinhood.R;

public final class FragmentLandingBottomOrderTrackingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csContentLayout;

  /**
   * Not a child view: bind fills it with the root itself, so rootLayout and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomLoadingAnimation customViewLoading;

  @NonNull
  public final RelativeLayout rlSubTitleLayout;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final SeekBar sbStatusBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final CustomGradientTextView tvOrder;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatusDesc;

  private FragmentLandingBottomOrderTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csContentLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull CustomLoadingAnimation customViewLoading,
      @NonNull RelativeLayout rlSubTitleLayout, @NonNull RelativeLayout rlTitleLayout,
      @NonNull SeekBar sbStatusBar, @NonNull TextView tvDuration,
      @NonNull CustomGradientTextView tvOrder, @NonNull TextView tvShopName,
      @NonNull TextView tvStatusDesc) {
    this.rootView = rootView;
    this.csContentLayout = csContentLayout;
    this.rootLayout = rootLayout;
    this.customViewLoading = customViewLoading;
    this.rlSubTitleLayout = rlSubTitleLayout;
    this.rlTitleLayout = rlTitleLayout;
    this.sbStatusBar = sbStatusBar;
    this.tvDuration = tvDuration;
    this.tvOrder = tvOrder;
    this.tvShopName = tvShopName;
    this.tvStatusDesc = tvStatusDesc;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBottomOrderTrackingBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root for bind. parent may be
    // null only when attachToParent is false; it supplies layout params until addView attaches the
    // root.
    View root = inflater.inflate(R.layout.fragment_landing_bottom_order_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBottomOrderTrackingBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labelled block with id holding the id that failed.
    missingId: {
      id = R.id.csContentLayout;
      ConstraintLayout csContentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (csContentLayout == null) {
        break missingId;
      }

      // Cast with no lookup and no null check. A root that is not a ConstraintLayout throws
      // ClassCastException here, after only the csContentLayout lookup has run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.customViewLoading;
      CustomLoadingAnimation customViewLoading =
          (CustomLoadingAnimation) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (customViewLoading == null) {
        break missingId;
      }

      id = R.id.rlSubTitleLayout;
      RelativeLayout rlSubTitleLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlSubTitleLayout == null) {
        break missingId;
      }

      id = R.id.rlTitleLayout;
      RelativeLayout rlTitleLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.sbStatusBar;
      SeekBar sbStatusBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sbStatusBar == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      CustomGradientTextView tvOrder = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvStatusDesc;
      TextView tvStatusDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; both casts yield the same object.
      return new FragmentLandingBottomOrderTrackingBinding((ConstraintLayout) rootView,
          csContentLayout, rootLayout, customViewLoading, rlSubTitleLayout, rlTitleLayout,
          sbStatusBar, tvDuration, tvOrder, tvShopName, tvStatusDesc);
    }
    // For example, if sbStatusBar is absent, the lookups for csContentLayout, customViewLoading
    // and both title rows pass. id then holds the sbStatusBar id, and the message ends with a name
    // in the form package:id/sbStatusBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
