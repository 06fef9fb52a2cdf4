/*
 * Holds direct references to the views of the activity_tip_reciept layout: the root LinearLayout,
 * an AppBarLayout and a FrameLayout container. The inflate overloads create the tree and defer to
 * bind. bind looks up both children under the root and builds the holder only when both are
 * present. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package pelnerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;

import th.in.robinhood.pelnerix.R;

public final class ActivityTipReceiptBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout containerTipReceipt;

  private ActivityTipReceiptBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout containerTipReceipt) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.containerTipReceipt = containerTipReceipt;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so a null parent is only allowed when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_tip_reciept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipReceiptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order and stop at the first absent view. If abRatingTipping is missing,
      // flContainerTipReceipt is never checked, and the message names abRatingTipping.
      id = R.id.abRatingTipping;
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.flContainerTipReceipt;
      FrameLayout containerTipReceipt = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerTipReceipt == null) {
        break missingId;
      }

      return new ActivityTipReceiptBinding((LinearLayout) rootView, appBar, containerTipReceipt);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
