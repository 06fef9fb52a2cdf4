/*
 * Gives typed access to the hotel see-all fragment layout: a ConstraintLayout root and the
 * RecyclerView rvHotelAllContent. bind verifies that the list exists under the root, and inflate
 * creates the tree and then delegates to bind, so both paths end in the same check.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import th.in.robinhood.search.R;

public final class HotelSeeAllFragmentBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvHotelAllContent;

  private HotelSeeAllFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvHotelAllContent) {
    this.root = root;
    this.rvHotelAllContent = rvHotelAllContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HotelSeeAllFragmentBinding bind(@NonNull View rootView) {
    // On the first missing required view the labeled block is left and its ID is reported.
    int id;
    missingId: {
      id = R.id.rvHotelAllContent;
      // findChildViewById searches below rootView, not rootView itself, so the list must be a
      // descendant of the root.
      RecyclerView rvHotelAllContent = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rvHotelAllContent);
      if (rvHotelAllContent == null) {
        break missingId;
      }

      return new HotelSeeAllFragmentBinding((ConstraintLayout) rootView, rvHotelAllContent);
    }
    // For example, a layout lacking rvHotelAllContent leaves id at R.id.rvHotelAllContent, and
    // that resource's full name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HotelSeeAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hotel_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
