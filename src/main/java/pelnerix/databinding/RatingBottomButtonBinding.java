/*
 * View binding for a ConstraintLayout holding a gradient-text skip button, a submit Button, a
 * plain divider View, a Guideline and a LinearLayout. inflate creates the layout and hands it to
 * bind, which looks up all five children by id in turn. It returns a binding only when every child
 * is present; otherwise it throws with the first missing id's resource name.
 */
package pelnerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.pelnerix.R;

public final class RatingBottomButtonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout ratingSubmitLayout;

  @NonNull
  public final CustomGradientTextView skipRatingButton;

  @NonNull
  public final Button submitRatingButton;

  /**
   * The parameter order differs from the field declaration order: callers pass the skip and submit
   * buttons first, then the divider, the guideline and the layout.
   */
  private RatingBottomButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomGradientTextView skipRatingButton, @NonNull Button submitRatingButton,
      @NonNull View dividerView, @NonNull Guideline guideline,
      @NonNull LinearLayout ratingSubmitLayout) {
    this.rootView = rootView;
    this.skipRatingButton = skipRatingButton;
    this.submitRatingButton = submitRatingButton;
    this.dividerView = dividerView;
    this.guideline = guideline;
    this.ratingSubmitLayout = ratingSubmitLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_rating_tipping_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBottomButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so breaking out leaves id on the first view not found;
    // if a layout lacks several views, the lookup order decides which id is reported.
    missingId: {
      id = R.id.btSkipRating;
      CustomGradientTextView skipRatingButton = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (skipRatingButton == null) {
        break missingId;
      }

      id = R.id.btSubmitRating;
      Button submitRatingButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitRatingButton == null) {
        break missingId;
      }

      id = R.id.dvRattingTipping;
      // The divider is kept as a plain View, so no cast is needed and any view type with this id
      // is accepted.
      View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.llRatingSubmit;
      LinearLayout ratingSubmitLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingSubmitLayout == null) {
        break missingId;
      }

      return new RatingBottomButtonBinding((ConstraintLayout) rootView, skipRatingButton,
          submitRatingButton, dividerView, guideline, ratingSubmitLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
