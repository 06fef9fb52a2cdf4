/*
 * Binds the custom_pin_view layout, a ConstraintLayout root holding six CardViews and six
 * TextViews looked up by the ids cvOtp1 to cvOtp6 and tvOtp1 to tvOtp6. inflate builds the tree
 * detached, optionally adds it to parent, and passes it to bind, which checks every card first and
 * then every text and throws at the first missing id. The root is stored both as the private
 * rootView and as the public container field, which is the only way this class exposes it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.R;

public final class PinViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the one cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Field otpCardN holds the view with id cvOtpN and otpTextN the view with id tvOtpN, one to one,
   * so index 3 means cvOtp3 and tvOtp3.
   */
  @NonNull
  public final CardView otpCard1;

  @NonNull
  public final CardView otpCard2;

  @NonNull
  public final CardView otpCard3;

  @NonNull
  public final CardView otpCard4;

  @NonNull
  public final CardView otpCard5;

  @NonNull
  public final CardView otpCard6;

  @NonNull
  public final TextView otpText1;

  @NonNull
  public final TextView otpText2;

  @NonNull
  public final TextView otpText3;

  @NonNull
  public final TextView otpText4;

  @NonNull
  public final TextView otpText5;

  @NonNull
  public final TextView otpText6;

  /**
   * Takes rootView and container separately, although its only caller, bind, passes the same root
   * for both.
   */
  private PinViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull CardView otpCard1, @NonNull CardView otpCard2, @NonNull CardView otpCard3,
      @NonNull CardView otpCard4, @NonNull CardView otpCard5, @NonNull CardView otpCard6,
      @NonNull TextView otpText1, @NonNull TextView otpText2, @NonNull TextView otpText3,
      @NonNull TextView otpText4, @NonNull TextView otpText5, @NonNull TextView otpText6) {
    this.rootView = rootView;
    this.container = container;
    this.otpCard1 = otpCard1;
    this.otpCard2 = otpCard2;
    this.otpCard3 = otpCard3;
    this.otpCard4 = otpCard4;
    this.otpCard5 = otpCard5;
    this.otpCard6 = otpCard6;
    this.otpText1 = otpText1;
    this.otpText2 = otpText2;
    this.otpText3 = otpText3;
    this.otpText4 = otpText4;
    this.otpText5 = otpText5;
    this.otpText6 = otpText6;
  }

  @NonNull
  public static PinViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params; attaching is left to the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.custom_pin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Cards are checked before texts, so if cvOtp5 and tvOtp2 are both missing the exception
      // names cvOtp5.
      id = R.id.cvOtp1;
      CardView otpCard1 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otpCard1 == null) {
        break missingId;
      }

      id = R.id.cvOtp2;
      CardView otpCard2 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otpCard2 == null) {
        break missingId;
      }

      id = R.id.cvOtp3;
      CardView otpCard3 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otpCard3 == null) {
        break missingId;
      }

      id = R.id.cvOtp4;
      CardView otpCard4 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otpCard4 == null) {
        break missingId;
      }

      id = R.id.cvOtp5;
      CardView otpCard5 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otpCard5 == null) {
        break missingId;
      }

      id = R.id.cvOtp6;
      CardView otpCard6 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otpCard6 == null) {
        break missingId;
      }

      // Reached only when all six cards were found.
      id = R.id.tvOtp1;
      TextView otpText1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otpText1 == null) {
        break missingId;
      }

      id = R.id.tvOtp2;
      TextView otpText2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otpText2 == null) {
        break missingId;
      }

      id = R.id.tvOtp3;
      TextView otpText3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otpText3 == null) {
        break missingId;
      }

      id = R.id.tvOtp4;
      TextView otpText4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otpText4 == null) {
        break missingId;
      }

      id = R.id.tvOtp5;
      TextView otpText5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otpText5 == null) {
        break missingId;
      }

      id = R.id.tvOtp6;
      TextView otpText6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otpText6 == null) {
        break missingId;
      }

      return new PinViewBinding(container, container, otpCard1, otpCard2,
          otpCard3, otpCard4, otpCard5, otpCard6, otpText1, otpText2, otpText3, otpText4, otpText5,
          otpText6);
    }
    // id holds the failing lookup's id, so a missing tvOtp6 gives a message ending in :id/tvOtp6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
