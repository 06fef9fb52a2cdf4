/*
 * View binding for the profile header, holding the LinearLayout root, the profile image and the
 * title text.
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

/** View binding for header_item (the account menu's profile header; the generated class is not in the tree). */
public final class HeaderItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivImgProfile;
  @NonNull public final TextView tvTitle;

  private HeaderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImgProfile, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImgProfile = ivImgProfile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a null parent through. Passing attachToParent true
    // requires a parent, which then receives the root.
    View root = inflater.inflate(R.layout.header_item, parent, false);
    if (attachToParent) parent.addView(root);
    // Both child views come from lookups inside the new root. A layout without those ids would
    // pass nulls into fields marked @NonNull.
    return new HeaderItemBinding((LinearLayout) root, root.findViewById(R.id.ivImgProfile), root.findViewById(R.id.tvTitle));
  }
}
