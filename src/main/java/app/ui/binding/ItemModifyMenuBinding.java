/*
 * Binds a modify-menu item layout with five text views (two of a custom gradient type), two
 * constraint barriers and a separator view. inflate builds the tree and passes it to bind. bind
 * resolves eight children in a fixed order and either constructs the binding or throws
 * NullPointerException with the name of the first absent ID. Barriers are layout helpers rather
 * than drawn views, yet they are looked up and required like the others.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

/**
 * Every field is final and assigned once, so a binding instance always refers to one inflated
 * tree.
 */
public final class ItemModifyMenuBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierPrice;

  @NonNull
  public final Barrier barrierQty;

  @NonNull
  public final CustomGradientTextView tvEditModifyMenu;

  @NonNull
  public final TextView tvModifyMenuDetail;

  @NonNull
  public final TextView tvModifyMenuPrice;

  @NonNull
  public final TextView tvNoteModifyMenu;

  @NonNull
  public final CustomGradientTextView tvQty;

  @NonNull
  public final View vwSeparator;

  /**
   * Only bind reaches this, after every view is found.
   */
  private ItemModifyMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierPrice,
      @NonNull Barrier barrierQty, @NonNull CustomGradientTextView tvEditModifyMenu,
      @NonNull TextView tvModifyMenuDetail, @NonNull TextView tvModifyMenuPrice,
      @NonNull TextView tvNoteModifyMenu, @NonNull CustomGradientTextView tvQty,
      @NonNull View vwSeparator) {
    this.rootView = rootView;
    this.barrierPrice = barrierPrice;
    this.barrierQty = barrierQty;
    this.tvEditModifyMenu = tvEditModifyMenu;
    this.tvModifyMenuDetail = tvModifyMenuDetail;
    this.tvModifyMenuPrice = tvModifyMenuPrice;
    this.tvNoteModifyMenu = tvNoteModifyMenu;
    this.tvQty = tvQty;
    this.vwSeparator = vwSeparator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModifyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root instead of parent, while
    // parent, if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.item_modify_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModifyMenuBinding bind(@NonNull View rootView) {
    int id;
    // Left by break at the first null lookup; the block cannot end without one because its last
    // statement returns.
    missingId: {
      id = R.id.barrierPrice;
      Barrier barrierPrice = ViewBindings.findChildViewById(rootView, id);
      if (barrierPrice == null) {
        break missingId;
      }

      id = R.id.barrierQty;
      Barrier barrierQty = ViewBindings.findChildViewById(rootView, id);
      if (barrierQty == null) {
        break missingId;
      }

      id = R.id.tvEditModifyMenu;
      CustomGradientTextView tvEditModifyMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvEditModifyMenu == null) {
        break missingId;
      }

      id = R.id.tvModifyMenuDetail;
      TextView tvModifyMenuDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyMenuDetail == null) {
        break missingId;
      }

      id = R.id.tvModifyMenuPrice;
      TextView tvModifyMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyMenuPrice == null) {
        break missingId;
      }

      id = R.id.tvNoteModifyMenu;
      TextView tvNoteModifyMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteModifyMenu == null) {
        break missingId;
      }

      id = R.id.tvQty;
      CustomGradientTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.vwSeparator;
      // vwSeparator is typed as plain View, so any view type with that ID satisfies the lookup.
      View vwSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vwSeparator == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new ItemModifyMenuBinding((ConstraintLayout) rootView, barrierPrice, barrierQty,
          tvEditModifyMenu, tvModifyMenuDetail, tvModifyMenuPrice, tvNoteModifyMenu, tvQty,
          vwSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
