/*
 * Binds a menu header row with an image and name, description and price text, under a
 * ConstraintLayout root. inflate creates the row unattached and passes it to bind. bind looks up
 * the four children by id in order and returns a holder only when all exist. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class MenuModifierHeaderItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView menuDescription;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final TextView menuPrice;

  private MenuModifierHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuImage, @NonNull TextView menuDescription, @NonNull TextView menuName,
      @NonNull TextView menuPrice) {
    this.rootView = rootView;
    this.menuImage = menuImage;
    this.menuDescription = menuDescription;
    this.menuName = menuName;
    this.menuPrice = menuPrice;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuModifierHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the row's own root. Requested attachment is done
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_modifier_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuModifierHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on break, it still names the view not found. For
    // example, if tvMenuDesc is missing, the block breaks with id equal to R.id.tvMenuDesc and
    // that name goes into the message.
    missingId: {
      id = R.id.ivMenu;
      ImageView menuImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.tvMenuDesc;
      TextView menuDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuDescription == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView menuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.tvMenuPrice;
      TextView menuPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuPrice == null) {
        break missingId;
      }

      return new MenuModifierHeaderItemBinding((ConstraintLayout) rootView, menuImage,
          menuDescription, menuName, menuPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
