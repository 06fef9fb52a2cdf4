/*
 * Inflates the item_read_more_and_link layout, or wraps an existing root, and exposes its single
 * required child, a CustomTextViewPartWithLink, plus the root. inflate always ends in bind. bind
 * looks up that one view and throws a NullPointerException naming its id if it is absent, then
 * casts the root to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomTextViewPartWithLink;
import th.in.robinhood.R;

public final class ReadMoreAndLinkBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.tvSeeMoreAndLink; the field name does not match the id.
   */
  @NonNull
  public final CustomTextViewPartWithLink seeMoreLinkText;

  private ReadMoreAndLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextViewPartWithLink seeMoreLinkText) {
    this.rootView = rootView;
    this.seeMoreLinkText = seeMoreLinkText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadMoreAndLinkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; attaching happens by hand, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_read_more_and_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadMoreAndLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tvSeeMoreAndLink;
      CustomTextViewPartWithLink seeMoreLinkText = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreLinkText == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing child is reported before a
      // wrong root type.
      return new ReadMoreAndLinkBinding((ConstraintLayout) rootView, seeMoreLinkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
