/*
 * Binds an item layout holding a container, an image button and a text view. inflate creates the
 * tree, and bind resolves the three children under the root, returning a binding or throwing
 * NullPointerException that names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class ItemMyConsentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csContainerConsent;

  @NonNull
  public final ImageButton ibRightArrow;

  @NonNull
  public final TextView tvConsentName;

  /**
   * Assigns views that bind has already resolved; no checks happen here.
   */
  private ItemMyConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csContainerConsent, @NonNull ImageButton ibRightArrow,
      @NonNull TextView tvConsentName) {
    this.rootView = rootView;
    this.csContainerConsent = csContainerConsent;
    this.ibRightArrow = ibRightArrow;
    this.tvConsentName = tvConsentName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call returns this layout's root rather than parent.
    View root = inflater.inflate(R.layout.item_my_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyConsentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.csContainerConsent;
      ConstraintLayout csContainerConsent = ViewBindings.findChildViewById(rootView, id);
      if (csContainerConsent == null) {
        break missingId;
      }

      id = R.id.ibRightArrow;
      ImageButton ibRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ibRightArrow == null) {
        break missingId;
      }

      id = R.id.tvConsentName;
      TextView tvConsentName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ItemMyConsentBinding((ConstraintLayout) rootView, csContainerConsent, ibRightArrow,
          tvConsentName);
    }
    // Runs only after a break, turning the failing ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
