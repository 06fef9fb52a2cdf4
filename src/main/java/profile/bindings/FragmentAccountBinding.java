/*
 * View binding for the account tab layout. It keeps the LinearLayout root and its RecyclerView.
 */
package profile.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import th.in.robinhood.profile.R;

/** View binding for fragment_account (the account tab; the generated class is not in the tree). */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final RecyclerView recyclerView;

  private FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies layout params. The view is added only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) parent.addView(root);
    // The root must be a LinearLayout for this cast. The RecyclerView lookup result is passed on
    // unchecked.
    return new FragmentAccountBinding((LinearLayout) root, root.findViewById(R.id.recyclerView));
  }
}
