/*
 * Inflates the activity_grace_period_inform layout, or wraps a root the caller already inflated,
 * and exposes seven named child views through public final fields and the root through getRoot.
 * Both inflate overloads end in bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first missing one. Only after all seven lookups succeed does it
 * cast the root to ConstraintLayout and build the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomOnboardingHeader;
import th.in.robinhood.R;

public final class GracePeriodInformBinding {
  /**
   * Holds the same object that bind received, cast in bind, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btContact;

  @NonNull
  public final ConstraintLayout cont;

  @NonNull
  public final CustomOnboardingHeader customOnboardingHeader;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDescription;

  private GracePeriodInformBinding(@NonNull ConstraintLayout rootView, @NonNull Button btContact,
      @NonNull ConstraintLayout cont, @NonNull CustomOnboardingHeader customOnboardingHeader,
      @NonNull ImageView ivLogo, @NonNull NestedScrollView scroll, @NonNull TextView tvContact,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btContact = btContact;
    this.cont = cont;
    this.customOnboardingHeader = customOnboardingHeader;
    this.ivLogo = ivLogo;
    this.scroll = scroll;
    this.tvContact = tvContact;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout attributes get no parent to resolve against and
   * the view is attached nowhere.
   */
  @NonNull
  public static GracePeriodInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GracePeriodInformBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the view by
    // hand; parent still supplies layout params. Passing attachToParent true with a null parent
    // fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_grace_period_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only below rootView. The variable's declared type decides the cast, so a
   * view found under the right id but of another class throws ClassCastException.
   */
  @NonNull
  public static GracePeriodInformBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named in the error.
    int id;
    // Breaking out of this block skips the return, leaving id set to the view that was not found.
    missingId: {
      id = R.id.btContact;
      Button btContact = ViewBindings.findChildViewById(rootView, id);
      if (btContact == null) {
        break missingId;
      }

      id = R.id.cont;
      ConstraintLayout cont = ViewBindings.findChildViewById(rootView, id);
      if (cont == null) {
        break missingId;
      }

      id = R.id.customOnboardingHeader;
      CustomOnboardingHeader customOnboardingHeader = ViewBindings.findChildViewById(rootView, id);
      if (customOnboardingHeader == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast only after all lookups. A wrong root type therefore surfaces as
      // ClassCastException only when every child was found; otherwise the missing-view error comes
      // first.
      return new GracePeriodInformBinding((ConstraintLayout) rootView, btContact, cont,
          customOnboardingHeader, ivLogo, scroll, tvContact, tvDescription);
    }
    // Example: if scroll is missing, id equals R.id.scroll here, tvContact and tvDescription are
    // never searched, and the message names scroll's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
