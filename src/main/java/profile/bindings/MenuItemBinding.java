/*
 * View binding for a contact-us row, holding its LinearLayout root, icon, title and subtitle.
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

/** View binding for item_contact_us_menu (a contact-us row; the generated class is not in the tree). */
public final class MenuItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivIcon;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvSubTitle;

  private MenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next line, and only
    // when asked.
    View root = inflater.inflate(R.layout.item_contact_us_menu, parent, false);
    if (attachToParent) parent.addView(root);
    // The root is cast to LinearLayout, and the three children are found by id under it. The
    // argument order matches the constructor: icon, title, then subtitle.
    return new MenuItemBinding((LinearLayout) root, root.findViewById(R.id.ivIcon),
        root.findViewById(R.id.tvTitle), root.findViewById(R.id.tvSubTitle));
  }
}
