/*
 * Inflates the fragment_my_order_detail layout, or wraps an existing root, and exposes a button, a
 * RecyclerView and the root, reachable both as rootContainer and through getRoot. The inflate
 * overloads end in bind. bind looks up the button, casts the root, looks up the list, and throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class MyOrderDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btReorder;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RecyclerView rvOrder;

  private MyOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btReorder,
      @NonNull ConstraintLayout rootContainer, @NonNull RecyclerView rvOrder) {
    this.rootView = rootView;
    this.btReorder = btReorder;
    this.rootContainer = rootContainer;
    this.rvOrder = rvOrder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_my_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btReorder;
      Button btReorder = ViewBindings.findChildViewById(rootView, id);
      if (btReorder == null) {
        break missingId;
      }

      // The cast sits between the two lookups. If btReorder is missing, the missing-view error
      // comes first; otherwise a root that is not a ConstraintLayout throws ClassCastException
      // here, before rvOrder is searched.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.rvOrder;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      return new MyOrderDetailBinding((ConstraintLayout) rootView, btReorder, rootContainer,
          rvOrder);
    }
    // Example: if only rvOrder is absent, id equals R.id.rvOrder here, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
