/*
 * Binds the fragment_rating_and_tipping layout, exposing an agreement TextView, the root
 * ConstraintLayout a second time as container, and the RecyclerView that holds the rating list.
 * inflate creates the tree and defers to bind. bind checks the two looked-up children and throws,
 * naming the missing id, if either is absent.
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

public final class FragmentRatingAndTippingBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView ratingList;

  private FragmentRatingAndTippingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementButton, @NonNull ConstraintLayout container,
      @NonNull RecyclerView ratingList) {
    this.rootView = rootView;
    this.agreementButton = agreementButton;
    this.container = container;
    this.ratingList = ratingList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingAndTippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingAndTippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rating_and_tipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingAndTippingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btRatingAgreement is checked before rvRatingTipping, so it is the id reported when both
      // are missing.
      id = R.id.btRatingAgreement;
      TextView agreementButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (agreementButton == null) {
        break missingId;
      }

      // container is not looked up. It is the root itself, so container and getRoot() return the
      // same ConstraintLayout, and it can never be the missing view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rvRatingTipping;
      RecyclerView ratingList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingList == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. A non-ConstraintLayout root already fails at
      // the cast above.
      return new FragmentRatingAndTippingBinding((ConstraintLayout) rootView, agreementButton,
          container, ratingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
