/*
 * Binds a ConstraintLayout item holding a note input, a counter view and two text views. inflate
 * builds the tree and passes it to bind, which looks up each required child by id in turn. It
 * stops at the first one absent and throws with its resource name; only when all four are found
 * does it build the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.view.custom.CustomSetupCountItemView;
import th.in.robinhood.R;

public final class MenuModifierAddToCartBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText noteEditText;

  /**
   * Typed as CustomSetupCountItemView, so the view under setupCountItemLayout must be that class,
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CustomSetupCountItemView setupCountItemView;

  @NonNull
  public final TextView maxPriceLabel;

  @NonNull
  public final TextView noteText;

  private MenuModifierAddToCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText noteEditText, @NonNull CustomSetupCountItemView setupCountItemView,
      @NonNull TextView maxPriceLabel, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.noteEditText = noteEditText;
    this.setupCountItemView = setupCountItemView;
    this.maxPriceLabel = maxPriceLabel;
    this.noteText = noteText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuModifierAddToCartBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    // Lookups run etNote, setupCountItemLayout, tvMaxPriceLabel, tvNote. If both the counter and
    // the note text are missing, the message names only setupCountItemLayout.
    missingId: {
      id = R.id.etNote;
      EditText noteEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.setupCountItemLayout;
      CustomSetupCountItemView setupCountItemView = (CustomSetupCountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (setupCountItemView == null) {
        break missingId;
      }

      id = R.id.tvMaxPriceLabel;
      TextView maxPriceLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (maxPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView noteText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      return new MenuModifierAddToCartBinding((ConstraintLayout) rootView, noteEditText,
          setupCountItemView, maxPriceLabel, noteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MenuModifierAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so inflate returns it rather than parent, and it is added to
    // parent only on request. In that case parent must not be null.
    View root = inflater.inflate(R.layout.item_menu_modifier_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
