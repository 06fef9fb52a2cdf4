/*
 * Binds the fragment_terms_and_con layout: a ConstraintLayout root with an agree button, a button
 * container, a refuse text view and a WebView. Both inflate overloads end in bind. bind looks up
 * the four children in declaration order and builds the binding only when all are present;
 * otherwise it throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class TermsAndConditionBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.btAgree, not from an id matching the field name, so a rename on either side
   * must keep the lookup in bind in step.
   */
  @NonNull
  public final Button agreeButton;

  /**
   * Bound from the snake_case id R.id.cs_layout_button, unlike the other camelCase ids in this
   * layout.
   */
  @NonNull
  public final ConstraintLayout csLayoutButton;

  @NonNull
  public final CustomGradientTextView tvRefuse;

  @NonNull
  public final WebView wvTermAndCondition;

  private TermsAndConditionBinding2(@NonNull ConstraintLayout rootView, @NonNull Button agreeButton,
      @NonNull ConstraintLayout csLayoutButton, @NonNull CustomGradientTextView tvRefuse,
      @NonNull WebView wvTermAndCondition) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.csLayoutButton = csLayoutButton;
    this.tvRefuse = tvRefuse;
    this.wvTermAndCondition = wvTermAndCondition;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsAndConditionBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAndConditionBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters; addView runs only when asked and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_terms_and_con, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndConditionBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btAgree;
      Button agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.cs_layout_button;
      ConstraintLayout csLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (csLayoutButton == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      CustomGradientTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.wvTermAndCondition;
      WebView wvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (wvTermAndCondition == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException after all four
      // children were found.
      return new TermsAndConditionBinding2((ConstraintLayout) rootView, agreeButton, csLayoutButton,
          tvRefuse, wvTermAndCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
