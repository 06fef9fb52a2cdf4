/*
 * Binds the item_tip_payment_total layout, a ConstraintLayout root with two CustomGradientTextView
 * children found by the ids tvTipPaymentValue and tvTipTotalTitle. inflate builds it detached,
 * optionally adds it to parent, then bind casts the root, checks both children in that order and
 * throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class TipPaymentTotalBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, passed for both rootView and container, so getRoot() and container return one
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomGradientTextView tipPaymentValue;

  @NonNull
  public final CustomGradientTextView tipTotalTitle;

  private TipPaymentTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CustomGradientTextView tipPaymentValue,
      @NonNull CustomGradientTextView tipTotalTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tipPaymentValue = tipPaymentValue;
    this.tipTotalTitle = tipTotalTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipPaymentTotalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A null parent is fine only with attachToParent false; otherwise the addView below throws.
    View root = inflater.inflate(R.layout.item_tip_payment_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipPaymentTotalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before either lookup, so a wrong root type throws ClassCastException even
      // if a child is also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvTipPaymentValue;
      CustomGradientTextView tipPaymentValue = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tipPaymentValue == null) {
        break missingId;
      }

      // Checked second, so with both children absent the message names tvTipPaymentValue, not this
      // id.
      id = R.id.tvTipTotalTitle;
      CustomGradientTextView tipTotalTitle = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tipTotalTitle == null) {
        break missingId;
      }

      return new TipPaymentTotalBinding(container, container, tipPaymentValue,
          tipTotalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
