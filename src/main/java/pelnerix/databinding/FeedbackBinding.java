/*
 * View binding for a layout whose root is a CardView holding one custom gradient text view.
 * inflate builds the layout and calls bind. bind treats the root itself as the card, looks up the
 * text by id, and throws with the id's resource name if the text is absent.
 */
package pelnerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.in.robinhood.pelnerix.R;

public final class FeedbackBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomGradientTextView feedbackText;

  private FeedbackBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CustomGradientTextView feedbackText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.feedbackText = feedbackText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating_tipping_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // The root doubles as the cardView field, so rootView and cardView refer to the same object; a
    // root that is not a CardView fails here with a ClassCastException.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.tvRatingTippingFeedback;
      CustomGradientTextView feedbackText = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      return new FeedbackBinding((CardView) rootView, cardView, feedbackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
