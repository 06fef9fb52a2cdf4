/*
 * Holds typed references to the container, back button and toolbar of the merchant list activity
 * layout, whose root is a LinearLayout. inflate builds the view tree from
 * R.layout.activity_merchant_list and hands its root to bind. bind looks up each required child by
 * id and either returns a new holder or throws. The single-argument inflate uses no parent and
 * never attaches.
 */
package app.mart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;
import th.in.robinhood.mart.R;

public final class ActivityMerchantListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbarWithBackButton;

  private ActivityMerchantListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack,
      @NonNull Toolbar toolbarWithBackButton) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.toolbarWithBackButton = toolbarWithBackButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards keeps the returned view the layout's own
    // root rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_merchant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantListBinding bind(@NonNull View rootView) {
    // id of the view that is looked up last, reported when it is missing
    int id = R.id.flContainer;
    // Lookups run in the order flContainer, ivBack, toolbarWithBackButton and stop at the first
    // miss, so id then names the missing view. For example, if ivBack is absent, id holds
    // R.id.ivBack and the exception reports its resource name.
    FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flContainer);
    if (flContainer != null) {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack != null) {
        id = R.id.toolbarWithBackButton;
        Toolbar toolbarWithBackButton = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbarWithBackButton);
        if (toolbarWithBackButton != null) {
          // The cast assumes the layout root is a LinearLayout.
          return new ActivityMerchantListBinding((LinearLayout) rootView, flContainer, ivBack,
              toolbarWithBackButton);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
