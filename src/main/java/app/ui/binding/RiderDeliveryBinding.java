/*
 * Binds the custom_rider_deivery layout: a ConstraintLayout root holding a chat entry view, two
 * AppCompat image views and an AppCompat text view. inflate builds the tree and hands it to bind.
 * bind looks up the four children in declaration order and constructs the binding only when all
 * are found; otherwise it throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.ChatEntryView;
import th.in.robinhood.R;

public final class RiderDeliveryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatEntryView chatEntryView;

  @NonNull
  public final AppCompatImageView ivCellPhone;

  @NonNull
  public final AppCompatImageView ivRiderProfile;

  @NonNull
  public final AppCompatTextView tvRiderName;

  private RiderDeliveryBinding(@NonNull ConstraintLayout rootView, @NonNull ChatEntryView chatEntryView,
      @NonNull AppCompatImageView ivCellPhone, @NonNull AppCompatImageView ivRiderProfile,
      @NonNull AppCompatTextView tvRiderName) {
    this.rootView = rootView;
    this.chatEntryView = chatEntryView;
    this.ivCellPhone = ivCellPhone;
    this.ivRiderProfile = ivRiderProfile;
    this.tvRiderName = tvRiderName;
  }

  @NonNull
  public static RiderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Any given parent only supplies layout parameters; the root is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_rider_deivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiderDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest;
      // chatEntryView is reported before any image view.
      id = R.id.chatEntryView;
      ChatEntryView chatEntryView = ViewBindings.findChildViewById(rootView, id);
      if (chatEntryView == null) {
        break missingId;
      }

      id = R.id.ivCellPhone;
      AppCompatImageView ivCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCellPhone == null) {
        break missingId;
      }

      id = R.id.ivRiderProfile;
      AppCompatImageView ivRiderProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivRiderProfile == null) {
        break missingId;
      }

      id = R.id.tvRiderName;
      AppCompatTextView tvRiderName = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderName == null) {
        break missingId;
      }

      // The cast follows all four lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child was found.
      return new RiderDeliveryBinding((ConstraintLayout) rootView, chatEntryView, ivCellPhone,
          ivRiderProfile, tvRiderName);
    }
    // For example, if chatEntryView and ivCellPhone are found but ivRiderProfile is not, id is
    // R.id.ivRiderProfile and its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
