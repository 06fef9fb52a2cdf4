/*
 * Binds a ConstraintLayout item with a RecyclerView, name and condition texts, and a gradient
 * required label. inflate creates the tree and delegates to bind, which resolves the four children
 * in order. It returns a binding only if every one exists; otherwise it throws with the name of
 * the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class MenuModifierBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menuGroupItemList;

  @NonNull
  public final TextView itemConditionText;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final CustomGradientTextView requiredText;

  private MenuModifierBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView menuGroupItemList, @NonNull TextView itemConditionText,
      @NonNull TextView itemNameText, @NonNull CustomGradientTextView requiredText) {
    this.rootView = rootView;
    this.menuGroupItemList = menuGroupItemList;
    this.itemConditionText = itemConditionText;
    this.itemNameText = itemNameText;
    this.requiredText = requiredText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuModifierBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    // Order is rvMenuGroupItemList, tvGroupItemCondition, tvGroupItemName, tvGroupItemRequired.
    // Field names differ from the ids (itemConditionText comes from tvGroupItemCondition), so
    // search by id when tracing a crash message.
    missingId: {
      id = R.id.rvMenuGroupItemList;
      RecyclerView menuGroupItemList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuGroupItemList == null) {
        break missingId;
      }

      id = R.id.tvGroupItemCondition;
      TextView itemConditionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemConditionText == null) {
        break missingId;
      }

      id = R.id.tvGroupItemName;
      TextView itemNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.tvGroupItemRequired;
      // The view under this id must be a CustomGradientTextView: a plain TextView passes the null
      // check but fails this cast with ClassCastException.
      CustomGradientTextView requiredText = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (requiredText == null) {
        break missingId;
      }

      return new MenuModifierBinding((ConstraintLayout) rootView, menuGroupItemList, itemConditionText,
          itemNameText, requiredText);
    }
    // Reached only by break. E.g. a missing tvGroupItemName gives a message ending in
    // id/tvGroupItemName, since the later lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MenuModifierBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_modifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
