/*
 * Binds the item_main_landing_out_of_service layout to a holder whose root and
 * ctMainLandingOutOfServiceError field are the same ConstraintLayout. inflate builds the tree and
 * bind wraps it with only a null check and a cast, since there are no children to look up.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.features.landing.R;

public final class ItemMainLandingOutOfServiceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctMainLandingOutOfServiceError;

  private ItemMainLandingOutOfServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctMainLandingOutOfServiceError) {
    this.rootView = rootView;
    this.ctMainLandingOutOfServiceError = ctMainLandingOutOfServiceError;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLandingOutOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLandingOutOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_landing_out_of_service, parent, false);
    // Inflation above uses attachToRoot false so the returned view is the layout root. Attaching
    // happens here only on request and requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLandingOutOfServiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The error field is the root itself cast to ConstraintLayout, so it is the same object as
    // rootView. Any other root type fails with ClassCastException.
    ConstraintLayout ctMainLandingOutOfServiceError = (ConstraintLayout) rootView;

    return new ItemMainLandingOutOfServiceBinding((ConstraintLayout) rootView,
        ctMainLandingOutOfServiceError);
  }
}
