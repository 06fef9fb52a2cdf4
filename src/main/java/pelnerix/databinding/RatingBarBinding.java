/*
 * View binding for a ConstraintLayout holding a star RatingBar from an external widget library and
 * a TextView. inflate builds the layout and passes it to bind, which finds both children by id and
 * either returns a binding or throws, naming the first one missing.
 */
package pelnerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.whinc.widget.ratingbar.RatingBar;

import th.in.robinhood.pelnerix.R;

public final class RatingBarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView thoughtsText;

  private RatingBarBinding(@NonNull ConstraintLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView thoughtsText) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.thoughtsText = thoughtsText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is then called on it;
    // passing parent here only supplies layout params.
    View root = inflater.inflate(R.layout.item_rating_tipping_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBarBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break leaves it on the missing view; the rating bar is
    // looked up before the text.
    missingId: {
      id = R.id.rbRatingTippingStar;
      RatingBar ratingBar = (RatingBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvRatingTippingThoughts;
      TextView thoughtsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thoughtsText == null) {
        break missingId;
      }

      return new RatingBarBinding((ConstraintLayout) rootView, ratingBar, thoughtsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
