/*
 * View binding for the tipping reward description item, whose ConstraintLayout root contains a
 * custom text input for the reward, a RecyclerView of tipping rewards and a header TextView.
 * inflate loads the layout and calls bind, which looks up the three children by id in a fixed
 * order and either builds the binding or throws, naming the first missing id.
 */
package pelnerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.edittext.CustomTextInputEditText;
import th.in.robinhood.pelnerix.R;

public final class ItemRatingTippingRewardDescriptionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextInputEditText rewardEditText;

  /**
   * The binding only stores this reference and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView tippingRecyclerView;

  @NonNull
  public final TextView headerText;

  private ItemRatingTippingRewardDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextInputEditText rewardEditText,
      @NonNull RecyclerView tippingRecyclerView, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.rewardEditText = rewardEditText;
    this.tippingRecyclerView = tippingRecyclerView;
    this.headerText = headerText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingTippingRewardDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null or addView throws NullPointerException;
    // with false, the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_rating_tipping_reward_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingTippingRewardDescriptionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Lookup order is edReward, rvTippingReward, tvRatingTippingHeader; for example, if the
    // RecyclerView and the header are both missing, only rvTippingReward is reported.
    missingId: {
      id = R.id.edReward;
      CustomTextInputEditText rewardEditText = ViewBindings.findChildViewById(rootView, id);
      if (rewardEditText == null) {
        break missingId;
      }

      id = R.id.rvTippingReward;
      RecyclerView tippingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tippingRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvRatingTippingHeader;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemRatingTippingRewardDescriptionBinding((ConstraintLayout) rootView,
          rewardEditText, tippingRecyclerView, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
