/*
 * Wraps the views of the item_express_activity layout so callers reach each child through a typed
 * final field instead of repeated lookups. inflate creates the view tree and hands it to bind,
 * which resolves every required child by id and builds the holder. A missing child ends in an
 * exception naming its id. The root view serves both as the returned root and as contentLayout.
 */
package app.order.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.in.robinhood.order.R;
import androidx.viewbinding.ViewBindings;

public final class ExpressActivityItemBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView expressIcon;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final CustomGradientTextView reorderView;

  @NonNull
  public final CustomGradientTextView statusView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View separatorView;

  @NonNull
  private final ConstraintLayout root;

  /**
   * Private, so in this class instances come only from bind, which has already checked that every
   * argument was found.
   */
  private ExpressActivityItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView expressIcon,
      @NonNull TextView dateView, @NonNull TextView priceView,
      @NonNull CustomGradientTextView reorderView, @NonNull CustomGradientTextView statusView,
      @NonNull TextView titleView, @NonNull View separatorView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.expressIcon = expressIcon;
    this.dateView = dateView;
    this.priceView = priceView;
    this.reorderView = reorderView;
    this.statusView = statusView;
    this.titleView = titleView;
    this.separatorView = separatorView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpressActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to build the layout params, and
    // attachment is left to the check below. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_express_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressActivityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      // Each step stores its id in id before searching, so a break leaves id holding the first
      // child that was not found. The checks run in this fixed order, so that order decides which
      // id is reported when several are absent.
      id = R.id.ivExpressIcon;
      ImageView expressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expressIcon == null) {
        break missingId;
      }

      id = R.id.tvExpressDate;
      TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.tvExpressPrice;
      TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tvExpressReorder;
      CustomGradientTextView reorderView =
          (CustomGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (reorderView == null) {
        break missingId;
      }

      id = R.id.tvExpressStatus;
      CustomGradientTextView statusView =
          (CustomGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvExpressTitle;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vwSeparator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new ExpressActivityItemBinding(contentLayout, contentLayout, expressIcon,
          dateView, priceView, reorderView, statusView, titleView, separatorView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
