/*
 * Binds the OTP entry screen: a custom keyboard, an onboarding header, a PIN view, error and
 * description texts, and a gradient text view. Either inflate overload inflates the layout and
 * passes its root to bind, which finds the six children in order and builds the object only if all
 * are present. It holds references only and connects none of these views to each other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.co.selrira.view.custom.CustomKeyBoard;
import th.co.selrira.view.custom.CustomOnboardingHeader;
import th.co.selrira.view.custom.CustomPinView;
import th.in.robinhood.R;

public final class OtpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is spelled customKeyboard while its type is CustomKeyBoard; bind looks it up by
   * R.id.customKeyboard.
   */
  @NonNull
  public final CustomKeyBoard customKeyboard;

  @NonNull
  public final CustomOnboardingHeader customOnboardingHeader;

  @NonNull
  public final CustomPinView customPinView;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvPinDescription;

  @NonNull
  public final CustomGradientTextView tvReOtp;

  /**
   * Private, so instances come only from bind, after every lookup has passed its null check.
   */
  private OtpBinding(@NonNull ConstraintLayout rootView, @NonNull CustomKeyBoard customKeyboard,
      @NonNull CustomOnboardingHeader customOnboardingHeader,
      @NonNull CustomPinView customPinView, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvPinDescription, @NonNull CustomGradientTextView tvReOtp) {
    this.rootView = rootView;
    this.customKeyboard = customKeyboard;
    this.customOnboardingHeader = customOnboardingHeader;
    this.customPinView = customPinView;
    this.tvErrorMessage = tvErrorMessage;
    this.tvPinDescription = tvPinDescription;
    this.tvReOtp = tvReOtp;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is inflated with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    // Needs a non-null parent when attachToParent is true. Since inflate never attaches on its
    // own, bind always gets the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customKeyboard;
      // Each typed local implies a cast on assignment, so a view with the right id but another
      // class fails with ClassCastException, not the missing-view message.
      CustomKeyBoard customKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (customKeyboard == null) {
        break missingId;
      }

      id = R.id.customOnboardingHeader;
      CustomOnboardingHeader customOnboardingHeader = ViewBindings.findChildViewById(rootView, id);
      if (customOnboardingHeader == null) {
        break missingId;
      }

      id = R.id.customPinView;
      CustomPinView customPinView = ViewBindings.findChildViewById(rootView, id);
      if (customPinView == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvPinDescription;
      TextView tvPinDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPinDescription == null) {
        break missingId;
      }

      id = R.id.tvReOtp;
      CustomGradientTextView tvReOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvReOtp == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the last check and is not covered by the missing-id
      // message.
      return new OtpBinding((ConstraintLayout) rootView, customKeyboard, customOnboardingHeader,
          customPinView, tvErrorMessage, tvPinDescription, tvReOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
