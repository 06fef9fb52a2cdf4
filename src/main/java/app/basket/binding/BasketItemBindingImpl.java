/*
 * Binds one BasketOrderingReviewItemDisplay to the row's views. setItem and invalidateAll set
 * dirty bits and request a rebind. executeBindings later takes and clears those bits, reads the
 * item, works out the quantity text, discount flag and visibilities, and writes them to the views.
 * mDirtyFlags is the state shared between callers and the rebind pass, and after construction it
 * is only read or written under this object's lock.
 */
package app.basket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.basket3.BasketOrderingReviewItemDisplay;
import androidx.databinding.adapters.TextViewBindingAdapter;
import th.in.robinhood.basket.R;

public class BasketItemBindingImpl extends BasketItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists the views that are looked up by id and the array slots they fill, 7 to 11. Slots 0 to 6
   * hold the root and the views whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.barrierQty, 7);
    sViewsWithIds.put(R.id.lvPrice, 8);
    sViewsWithIds.put(R.id.lvOriginalPrice, 9);
    sViewsWithIds.put(R.id.barrierPrice, 10);
    sViewsWithIds.put(R.id.tvEdit, 11);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public BasketItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private BasketItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed. Each array slot must land on the parent constructor parameter
    // for the same view.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[10]
        , (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The views found by index have their tags cleared, setRootTag ties the root view to this
    // binding, and invalidateAll schedules the first full bind.
    this.rootLayout.setTag(null);
    this.tvTitle.setTag(null);
    this.tvPrice.setTag(null);
    this.tvChange.setTag(null);
    this.tvSubtitle.setTag(null);
    this.tvQuantity.setTag(null);
    this.tvSide.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites the flags rather than OR-ing them in. 0x2 marks a full rebind, and the
        // 0x3 mask in executeBindings covers both it and the item bit 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setItem(BasketOrderingReviewItemDisplay Item) {
    // mItem is assigned before the dirty bit is set, so whichever pass takes bit 0x1 reads this
    // item or a newer one.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports the change under the same variable id that setVariable matches.
    notifyPropertyChanged(7536643);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed inside the lock. An item set while this pass runs then
    // raises a new bit and gets its own rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    BasketOrderingReviewItemDisplay Item = mItem;
    java.lang.String itemCapacity = null;
    java.lang.String itemQuantity = null;
    java.lang.String itemQuantityText = null;
    boolean itemCapacityIsEmpty = false;
    double itemOriginalPrice = 0;
    boolean ItemNoteIsEmpty = false;
    double itemPrice = 0;
    int ItemNoteIsEmptyViewVISIBLEViewGONE = 0;
    boolean itemDiscount = false;
    java.lang.String ItemNote = null;
    int itemCapacityIsEmptyViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      int itemQuantityInt = 0;

      // With no item, the text values stay null and both prices stay 0, so no discount is shown
      // and the quantity reads x0.
      if (Item != null) {
        // read item.name
        itemName = Item.getItemName();
        // read item.originalPrice
        itemOriginalPrice = Item.getItemOriginalPrice();
        // read item.price
        itemPrice = Item.getItemPrice();
        // read item.note
        ItemNote = Item.getItemNote();
        // read item.capacity
        itemCapacity = Item.getItemCapacity();
        // read item.quantity
        itemQuantityInt = Item.getItemQuantity();
      }
      // a discount is shown when the price differs from the original price
      itemDiscount = (itemPrice) != (itemOriginalPrice);

      itemQuantity = java.lang.String.valueOf(itemQuantityInt);
      // A null note leaves ItemNoteIsEmpty false, so the title stays VISIBLE with null text; only
      // an empty string hides it. Capacity follows the same rule for the subtitle.
      if (ItemNote != null) {
        ItemNoteIsEmpty = ItemNote.equals("");
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(ItemNoteIsEmpty) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      if (itemCapacity != null) {
        itemCapacityIsEmpty = itemCapacity.equals("");
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemCapacityIsEmpty) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      // For example, a quantity of 3 becomes x3.
      itemQuantityText = ("x"+(itemQuantity));
      // an empty text hides its view
      ItemNoteIsEmptyViewVISIBLEViewGONE = ((ItemNoteIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      itemCapacityIsEmptyViewVISIBLEViewGONE = ((itemCapacityIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.tvTitle.setVisibility(ItemNoteIsEmptyViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.tvTitle, ItemNote);
      // tvPrice is given the original price and tvChange the current price. With price 80 and
      // original 100, itemDiscount is true and both helpers receive it.
      basket.coin.CoinViewBindings.setFormattedAmount(this.tvPrice, itemOriginalPrice);
      basket.coin.CoinViewBindings.bindAmountIfShown(this.tvPrice, itemOriginalPrice, itemDiscount);
      basket.coin.CoinViewBindings.setFormattedAmount(this.tvChange, itemPrice);
      basket.coin.CoinViewBindings.setDiscountTextColor(this.tvChange, itemDiscount);
      this.tvSubtitle.setVisibility(itemCapacityIsEmptyViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.tvSubtitle, itemCapacity);
      TextViewBindingAdapter.setText(this.tvQuantity, itemQuantityText);
      TextViewBindingAdapter.setText(this.tvSide, itemName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (7536643 == variableId) {
      setItem((BasketOrderingReviewItemDisplay) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
