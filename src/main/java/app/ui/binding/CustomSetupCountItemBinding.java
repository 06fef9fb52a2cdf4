/*
 * Binds the custom_setup_count_item layout: a LinearLayout row with minus and plus icons around a
 * gradient count text. inflate creates the row unattached and calls bind. bind finds the three
 * children by ID in order and throws a NullPointerException naming the first that is absent. No
 * getRoot accessor is declared, so callers reach the row only through the child fields or the view
 * they passed in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class CustomSetupCountItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView minusIcon;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final CustomGradientTextView countText;

  private CustomSetupCountItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView minusIcon, @NonNull ImageView plusIcon,
      @NonNull CustomGradientTextView countText) {
    this.rootView = rootView;
    this.minusIcon = minusIcon;
    this.plusIcon = plusIcon;
    this.countText = countText;
  }

  @NonNull
  public static CustomSetupCountItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.custom_setup_count_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSetupCountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMinus;
      ImageView minusIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (minusIcon == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView plusIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      CustomGradientTextView countText = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three children are found, so a missing child
      // is reported before a wrong root type.
      return new CustomSetupCountItemBinding((LinearLayout) rootView, minusIcon, plusIcon,
          countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
