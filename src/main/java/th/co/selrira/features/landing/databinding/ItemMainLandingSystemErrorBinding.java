/*
 * Binds the item_main_landing_system_error layout to a holder whose root and
 * ctMainLandingSystemError field are the same ConstraintLayout. inflate builds the tree and bind
 * wraps it after a null check and a cast, with no child lookups.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.features.landing.R;

public final class ItemMainLandingSystemErrorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctMainLandingSystemError;

  private ItemMainLandingSystemErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctMainLandingSystemError) {
    this.rootView = rootView;
    this.ctMainLandingSystemError = ctMainLandingSystemError;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLandingSystemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLandingSystemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_landing_system_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLandingSystemErrorBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException with the message rootView instead of a
    // failure inside the cast. No children are looked up, so nothing else can be missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field aliases the root, so the holder's two references point to one ConstraintLayout.
    ConstraintLayout ctMainLandingSystemError = (ConstraintLayout) rootView;

    return new ItemMainLandingSystemErrorBinding((ConstraintLayout) rootView,
        ctMainLandingSystemError);
  }
}
