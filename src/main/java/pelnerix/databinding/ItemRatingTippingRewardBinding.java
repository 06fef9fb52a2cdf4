/*
 * View binding for a reward item layout whose root is itself a Button; inflate loads the layout
 * and bind wraps the root, exposing it both as getRoot() and as rewardButton.
 */
package pelnerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import th.in.robinhood.pelnerix.R;

public final class ItemRatingTippingRewardBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button rewardButton;

  private ItemRatingTippingRewardBinding(@NonNull Button rootView, @NonNull Button rewardButton) {
    this.rootView = rootView;
    this.rewardButton = rewardButton;
  }

  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingTippingRewardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating_tipping_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingTippingRewardBinding bind(@NonNull View rootView) {
    // There is no child lookup here; a null root is rejected with a NullPointerException whose
    // message is "rootView", and a non-Button root fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button rewardButton = (Button) rootView;

    return new ItemRatingTippingRewardBinding((Button) rootView, rewardButton);
  }
}
