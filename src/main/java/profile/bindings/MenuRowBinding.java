/*
 * View binding for an account menu row, holding its LinearLayout root, icon, title, right arrow
 * and separator.
 */
package profile.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import th.in.robinhood.profile.R;

/** View binding for menu_row (an account menu row; the generated class is not in the tree). */
public final class MenuRowBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivIcon;
  @NonNull public final TextView tvTitle;
  @NonNull public final ImageView ivArrowRight;
  @NonNull public final View vSeparator;

  private MenuRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle,
      @NonNull ImageView ivArrowRight, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.ivArrowRight = ivArrowRight;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first. With attachToParent true the parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.menu_row, parent, false);
    if (attachToParent) parent.addView(root);
    // The four children are looked up by id under the new root and passed in constructor order.
    // Nothing checks them for null, despite the @NonNull fields, so the layout must contain every
    // id.
    return new MenuRowBinding((LinearLayout) root, root.findViewById(R.id.ivIcon), root.findViewById(R.id.tvTitle),
        root.findViewById(R.id.ivArrowRight), root.findViewById(R.id.vSeparator));
  }
}
