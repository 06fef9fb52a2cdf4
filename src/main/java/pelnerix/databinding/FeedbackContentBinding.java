/*
 * View binding for a ConstraintLayout holding a header TextView and a RecyclerView. inflate builds
 * the layout without attaching it, optionally adds it to the parent, and hands it to bind. bind
 * finds both children by id in a labelled block and throws with the name of the first missing id.
 */
package pelnerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import th.in.robinhood.pelnerix.R;

public final class FeedbackContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedbackHeaderText;

  @NonNull
  public final RecyclerView feedbackList;

  private FeedbackContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedbackHeaderText, @NonNull RecyclerView feedbackList) {
    this.rootView = rootView;
    this.feedbackHeaderText = feedbackHeaderText;
    this.feedbackList = feedbackList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_rating_tipping_feedback_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; the
    // list is checked before the header, so if both are absent the list's id is reported.
    missingId: {
      id = R.id.rvFeedback;
      RecyclerView feedbackList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feedbackList == null) {
        break missingId;
      }

      id = R.id.tvRatingFeedbackHeader;
      TextView feedbackHeaderText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feedbackHeaderText == null) {
        break missingId;
      }

      return new FeedbackContentBinding((ConstraintLayout) rootView, feedbackHeaderText,
          feedbackList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
